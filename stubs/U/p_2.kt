// Stand-in for Jetpack Compose: the composer (ComposerImpl) under its short name, and the
// composition it runs. Layout, measuring and drawing are not rebuilt: a pass builds the tree of
// what the screen shows (androidx.compose.ui.node.LayoutNode).
package U

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.node.LayoutNode
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * A composition: `p_2().setContent { Screen() }` runs the content, keeps its remembered values and
 * effects, and [root] then holds what it shows. A state that a pass read, once changed, runs the
 * content again (right away, or through [scheduler] when a host sets one). Effects run in
 * [applyCoroutineContext]. [dispose] forgets everything and cancels the effects.
 */
@Suppress("UNCHECKED_CAST")
class p_2(
    @JvmField val root: LayoutNode = LayoutNode("Root"),
    override val applyCoroutineContext: CoroutineContext = Dispatchers.Unconfined
) : app.state.Composer, app.state.UiComposer, runtime.ComposerImpl {

    private class Group(val key: Int, val dataKey: Any?) {
        val slots = ArrayList<Any?>()
        val children = ArrayList<Group>()
        var node: LayoutNode? = null
    }

    private class Frame(val group: Group, val inserting: Boolean, val hashBefore: Int, val locals: Int) {
        var child = 0
        var slot = 0
    }

    private val rootGroup = Group(0, null)
    private val frames = ArrayList<Frame>()
    private val nodes = ArrayList<LayoutNode>()
    private val locals = ArrayList<Map<CompositionLocal<*>, Any?>>()
    private val remembering = ArrayList<RememberObserver>()
    private val forgetting = ArrayList<RememberObserver>()
    private val sideEffects = ArrayList<() -> Unit>()
    private var reads = HashSet<Any>()
    private var content: ((Composer, Int) -> Unit)? = null
    private var running = false
    private var pending = false
    private var disposed = false

    /** Where a host wants recompositions run (for instance posted to its main thread); null: right away. */
    @JvmField var scheduler: ((Runnable) -> Unit)? = null

    /** Composition locals in force at the root, e.g. LocalContext. */
    @JvmField var rootLocals: Map<CompositionLocal<*>, Any?> = emptyMap()

    /** Whether the open group is new in this pass (inserting, for the decompiled callers). */
    @JvmField var O: Boolean = false

    /** The compound key hash of the open group (compoundKeyHash, for the decompiled callers). */
    @JvmField var P: Int = 0

    /** Runs [content] as this composition's content, now and whenever what it read changes. */
    fun setContent(content: @Composable () -> Unit) {
        this.content = content as (Composer, Int) -> Unit
        synchronized(live) { if (this !in live) live.add(this) }
        recompose()
    }

    /** Runs the content again, and again while a pass leaves states it read changed. */
    fun recompose() {
        synchronized(this) {
            if (running) {
                pending = true
                return
            }
            running = true
            try {
                var passes = 0
                do {
                    pending = false
                    pass()
                } while (pending && ++passes < 20)
            } finally {
                running = false
            }
        }
    }

    /** Forgets the remembered values (ending effects) and stops recomposing. */
    fun dispose() {
        synchronized(this) {
            disposed = true
            live.remove(this)
            forgetGroup(rootGroup)
            rootGroup.children.clear()
            rootGroup.slots.clear()
            applyChanges()
            root.clearForPass()
        }
    }

    private fun pass() {
        val body = content ?: return
        if (disposed) return
        val previous = current.get()
        current.set(this)
        reads = HashSet()
        frames.clear()
        nodes.clear()
        locals.clear()
        locals.add(rootLocals)
        root.clearForPass()
        nodes.add(root)
        frames.add(Frame(rootGroup, false, 0, 1))
        P = 0
        O = false
        try {
            startGroup(ROOT_KEY, null)
            body(this, 1)
            endGroup()
            val top = frames.removeAt(frames.size - 1)
            trim(top)
        } finally {
            current.set(previous)
        }
        applyChanges()
    }

    private fun applyChanges() {
        if (forgetting.isNotEmpty()) {
            val list = forgetting.toList().asReversed()
            forgetting.clear()
            list.forEach { it.onForgotten() }
        }
        if (remembering.isNotEmpty()) {
            val list = remembering.toList()
            remembering.clear()
            list.forEach { it.onRemembered() }
        }
        if (sideEffects.isNotEmpty()) {
            val list = sideEffects.toList()
            sideEffects.clear()
            list.forEach { it() }
        }
    }

    private fun invalidate() {
        if (disposed) return
        val run = scheduler
        if (running || run == null) {
            if (running && Thread.holdsLock(this)) pending = true else recompose()
        } else {
            run(Runnable { recompose() })
        }
    }

    // ---- groups ----

    private fun startGroup(key: Int, dataKey: Any?) {
        val f = frames[frames.size - 1]
        val parent = f.group
        var group: Group? = null
        if (!f.inserting) {
            for (i in f.child until parent.children.size) {
                val c = parent.children[i]
                if (c.key == key && c.dataKey == dataKey) {
                    if (i != f.child) {
                        parent.children.removeAt(i)
                        parent.children.add(f.child, c)
                    }
                    group = c
                    break
                }
            }
        }
        val inserting = f.inserting || group == null
        if (group == null) {
            group = Group(key, dataKey)
            parent.children.add(f.child, group)
        }
        f.child++
        val before = P
        P = Integer.rotateLeft(P, 3) xor (dataKey?.hashCode() ?: key)
        frames.add(Frame(group, inserting, before, locals.size))
        O = inserting
    }

    private fun endGroup() {
        val f = frames.removeAt(frames.size - 1)
        trim(f)
        while (locals.size > f.locals) locals.removeAt(locals.size - 1)
        P = f.hashBefore
        O = frames[frames.size - 1].inserting
    }

    /** Forgets the children a pass did not reach. */
    private fun trim(f: Frame) {
        val children = f.group.children
        while (children.size > f.child) forgetGroup(children.removeAt(children.size - 1))
    }

    private fun forgetGroup(group: Group) {
        for (value in group.slots) forget(value)
        for (child in group.children) forgetGroup(child)
    }

    private fun forget(value: Any?) {
        if (value is RememberObserver) {
            if (!remembering.remove(value)) forgetting.add(value)
        }
    }

    override val inserting: Boolean get() = O
    override val skipping: Boolean get() = false
    override val defaultsInvalid: Boolean get() = false
    override val compoundKeyHash: Int get() = P
    override val currentMarker: Int get() = frames.size
    override val recomposeScope: RecomposeScope = object : RecomposeScope {
        override fun invalidate() = this@p_2.invalidate()
    }

    override fun startRestartGroup(key: Int): Composer {
        startGroup(key, null)
        return this
    }

    override fun endRestartGroup(): runtime.RecomposeScopeImpl? {
        endGroup()
        return runtime.RecomposeScopeImpl()
    }

    override fun startReplaceGroup(key: Int) = startGroup(key, null)
    override fun endReplaceGroup() = endGroup()
    override fun startReplaceableGroup(key: Int) = startGroup(key, null)
    override fun endReplaceableGroup() = endGroup()
    override fun startMovableGroup(key: Int, dataKey: Any?) = startGroup(key, dataKey)
    override fun endMovableGroup() = endGroup()
    override fun startDefaults() = startGroup(DEFAULTS_KEY, null)
    override fun endDefaults() = endGroup()

    /** Never reached while [skipping] is false; keeps the group as it was if it is. */
    override fun skipToGroupEnd() {
        val f = frames[frames.size - 1]
        f.child = f.group.children.size
        f.slot = f.group.slots.size
    }

    override fun skipCurrentGroup() {
        val f = frames[frames.size - 1]
        if (f.child < f.group.children.size) f.child++
    }

    override fun endToMarker(marker: Int) {
        while (frames.size > marker) {
            if (frames[frames.size - 1].group.node != null) endNode() else endGroup()
        }
    }

    override fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = true

    // ---- nodes ----

    override fun startNode() = startGroup(NODE_KEY, null)
    override fun startReusableNode() = startGroup(NODE_KEY, null)

    override fun <T> createNode(factory: () -> T) {
        val node = factory() as? LayoutNode ?: LayoutNode()
        frames[frames.size - 1].group.node = node
        attach(node)
    }

    override fun useNode() {
        val group = frames[frames.size - 1].group
        val node = group.node ?: LayoutNode().also { group.node = it }
        attach(node)
    }

    private fun attach(node: LayoutNode) {
        node.clearForPass()
        nodes[nodes.size - 1].add(node)
        nodes.add(node)
    }

    override fun endNode() {
        nodes.removeAt(nodes.size - 1)
        endGroup()
    }

    override fun <V, T> apply(value: V, block: T.(V) -> Unit) {
        (nodes[nodes.size - 1] as T).block(value)
    }

    /** The node being composed (the root outside any node). */
    fun currentNode(): LayoutNode = nodes[nodes.size - 1]

    /** Opens [node] in the tree under the node being composed; [endNode] closes it. */
    fun beginNode(node: LayoutNode) {
        startGroup(NODE_KEY, node.kind)
        attach(node)
    }

    // ---- slots ----

    override fun rememberedValue(): Any? {
        val f = frames[frames.size - 1]
        if (f.inserting) return l_2.a
        val i = f.slot++
        return if (i < f.group.slots.size) f.group.slots[i] else l_2.a
    }

    override fun updateRememberedValue(value: Any?) {
        val f = frames[frames.size - 1]
        val slots = f.group.slots
        val i = if (f.inserting) f.slot++ else f.slot - 1
        while (slots.size <= i) slots.add(l_2.a)
        val old = slots[i]
        slots[i] = value
        if (old !== value) {
            forget(old)
            if (value is RememberObserver) remembering.add(value)
        }
    }

    override fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old != value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    override fun changed(value: Boolean): Boolean = changed(value as Any?)
    override fun changed(value: Char): Boolean = changed(value as Any?)
    override fun changed(value: Byte): Boolean = changed(value as Any?)
    override fun changed(value: Short): Boolean = changed(value as Any?)
    override fun changed(value: Int): Boolean = changed(value as Any?)
    override fun changed(value: Float): Boolean = changed(value as Any?)
    override fun changed(value: Long): Boolean = changed(value as Any?)
    override fun changed(value: Double): Boolean = changed(value as Any?)

    override fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old !== value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    // ---- composition locals ----

    override fun <T> consume(key: CompositionLocal<T>): T {
        for (i in locals.indices.reversed()) {
            val map = locals[i]
            if (map.containsKey(key)) return map[key] as T
        }
        return key.defaultFactory()
    }

    override val currentCompositionLocalMap: CompositionLocalMap
        get() {
            val all = HashMap<CompositionLocal<*>, Any?>()
            for (map in locals) all.putAll(map)
            return h0_2(all)
        }

    override fun startProviders(values: Array<out ProvidedValue<*>>) {
        startGroup(PROVIDER_KEY, null)
        locals.add(values.associate { it.compositionLocal to it.value })
    }

    override fun endProviders() = endGroup()

    override fun startProvider(value: ProvidedValue<*>) = startProviders(arrayOf(value))

    override fun endProvider() = endProviders()

    override fun recordSideEffect(effect: () -> Unit) {
        sideEffects.add(effect)
    }

    companion object {
        private const val ROOT_KEY = 100
        private const val NODE_KEY = 125
        private const val DEFAULTS_KEY = -127
        private const val PROVIDER_KEY = 201

        private val current = ThreadLocal<p_2?>()
        private val live = CopyOnWriteArrayList<p_2>()

        /** The composition running on this thread (remember's composer). */
        @JvmStatic
        fun composing(): Composer = current.get() ?: error("remember is called outside a composition")

        /** A state is read: the composition running on this thread, if any, will follow it. */
        @JvmStatic
        fun recordRead(state: Any) {
            current.get()?.reads?.add(state)
        }

        /** A state changed: each composition that read it runs again. */
        @JvmStatic
        fun stateChanged(state: Any) {
            for (composition in live) {
                if (state in composition.reads) composition.invalidate()
            }
        }
    }
}
