// Stand-in for an image/animation loading library on Jetpack Compose (a media state whose result
// becomes loaded, the view of a loaded source, its tap handling), as a decompiled caller uses it.
// Nothing is decoded or drawn: the view is a node of the tree, tappable.
package media

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes

/** The loading of one media: [result] becomes a [LoadedResult] once it is there. */
class MediaState(initial: Any? = null) {
    @JvmField val result: MutableState<Any?> = mutableStateOf(initial)
}

class LoadedResult(@JvmField val data: Any?)

/** A loaded media, ready to show. */
class MediaSource(@JvmField val data: Any?)

object MediaKeys {
    val INSTANCE: MediaKeys get() = this
}

/** The tap handler of a media view: a tap on it reads the state's result. */
class TapHandler(@JvmField val state: MediaState, continuation: Any?)

object MediaViews {
    /** Shows [source]; a tap calls [onSelect]. */
    @JvmStatic
    fun render(source: MediaSource, onSelect: () -> Unit, modifier: Any?, style: Any?, composer: Composer, changed: Int) {
        val node = LayoutNode("Media").also { it.text = source.data?.toString(); it.onClick = { onSelect() } }
        Nodes.emit(composer, node, modifier, null)
    }
}
