// Stand-in for Jetpack Compose (androidx.compose.ui.node): how composables put a node in the tree.
package androidx.compose.ui.node

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Puts [node] in the tree where it is composed, with [modifier], and composes [content] inside it. */
@Composable
fun Emit(node: LayoutNode, modifier: Modifier = Modifier, content: @Composable () -> Unit = {}) {
    node.setModifier(modifier)
    val composer = currentComposer as U.p_2
    composer.beginNode(node)
    content()
    composer.endNode()
}

/** A node of [kind] with [text] and no content. */
@Composable
fun EmitText(kind: String, text: String?, modifier: Modifier = Modifier) {
    Emit(LayoutNode(kind).also { it.text = text }, modifier)
}

/** Gives the node [modifier] and lets its acting elements mark it. */
fun LayoutNode.setModifier(modifier: Any?) {
    this.modifier = modifier
    (modifier as? Modifier)?.elements?.forEach { it.applyTo(this) }
}

/** The same for the decompiled callers, which hand the composer and their content lambdas over. */
object Nodes {
    /**
     * Puts [node] with [modifier] in the tree and composes each of [contents] inside it: a lambda
     * of the composer and flags, or of [scope], the composer and flags.
     */
    @JvmStatic
    fun emit(composer: androidx.compose.runtime.Composer?, node: LayoutNode, modifier: Any?, scope: Any?, vararg contents: Any?) {
        node.setModifier(modifier)
        val c = composer as U.p_2
        c.beginNode(node)
        for (content in contents) call(content, c, scope)
        c.endNode()
    }

    /** Calls a content lambda, with [scope] first when it takes one. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun call(content: Any?, composer: androidx.compose.runtime.Composer, scope: Any?) {
        val target = if (content is androidx.compose.runtime.internal.ComposableLambda) content.block else content
        // Kotlin's `is Function3` reads the first arity a class implements: a part of both (components.ScreenPart) would lose its scope.
        if (Function3::class.java.isInstance(target)) {
            try {
                Function3::class.java.getMethod("invoke", Any::class.java, Any::class.java, Any::class.java).invoke(target, scope, composer, 0)
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw e.targetException
            }
            return
        }
        when (target) {
            null -> {}
            is Function3<*, *, *, *> -> (target as Function3<Any?, Any?, Any?, Any?>)(scope, composer, 0)
            // A class the Compose plugin compiled from a composable function type has only invoke(Composer, int).
            is Function2<*, *, *> -> if (2 in androidx.compose.runtime.internal.erasedInvokes.get(target.javaClass)) {
                (target as Function2<Any?, Any?, Any?>)(composer, 0)
            } else {
                target.javaClass.getMethod("invoke", androidx.compose.runtime.Composer::class.java, Int::class.javaPrimitiveType).invoke(target, composer, 0)
            }
            else -> {
                val method = target.javaClass.methods.first { it.name == "invoke" && it.parameterCount in 2..3 }
                if (method.parameterCount == 3) method.invoke(target, scope, composer, 0) else method.invoke(target, composer, 0)
            }
        }
    }

    /** Calls a content lambda of a scope and an argument (a NavHost destination's), then the composer and flags. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun call4(content: Any?, composer: androidx.compose.runtime.Composer, scope: Any?, argument: Any?) {
        val target = if (content is androidx.compose.runtime.internal.ComposableLambda) content.block else content
        // A class of a composable (scope, argument) type has its invoke with typed parameters and, compiled so, no generic bridge.
        val typed = target?.javaClass?.methods?.firstOrNull { it.name == "invoke" && it.parameterCount == 4 && it.parameterTypes[2] != Any::class.java }
        if (typed == null && target is Function4<*, *, *, *, *>) (target as Function4<Any?, Any?, Any?, Any?, Any?>)(scope, argument, composer, 0)
        else (typed ?: target?.javaClass?.methods?.first { it.name == "invoke" && it.parameterCount == 4 })?.invoke(target, scope, argument, composer, 0)
    }

    /** A text of [kind] (a Text, a label). */
    @JvmStatic
    fun text(composer: androidx.compose.runtime.Composer?, kind: String, text: String?, modifier: Any?) =
        emit(composer, LayoutNode(kind).also { it.text = text }, modifier, null)
}
