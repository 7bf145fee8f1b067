package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.Nodes

/** items(count, key, contentType, itemContent) with the item content as compiled (a ComposableLambda). */
internal fun LazyListScope.items(count: Int, key: (Int) -> Any?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    (this as A.i).O(count, key, contentType, itemContent)

/** item(content) with the content as compiled (a ComposableLambda). */
internal fun LazyListScope.item(content: ComposableLambda) = A.i.N(this as A.i, content)

/** Les messages des listes de discussion, sous le nom que lit StateUpdateLambda. */
internal val app.viewmodel.CommunityUiState.items: List<Any> get() = messages
internal val app.viewmodel.ConversationUiState.items: List<Any> get() = messages

/** Le seul élément d'une liste qui montre la valeur de [state] ([kind] 5 et 17 de StateUpdateLambda). */
class StateListItem(private val state: U.i0_2<Any?>, private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        Nodes.call(@Composable { Text(state.value?.toString().orEmpty()) }, composer as Composer, scope)
}

/** Le résultat de l'effet ([kind] 11) : à la sortie de l'écran, [state] revient à faux. */
class StateDisposable(private val state: U.i0_2<Any?>, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        state.value = false
    }
}
