// Stand-in for Jetpack Compose (androidx.compose.runtime.internal): what the Kotlin Compose
// compiler plugin emits around composable functions and lambdas, and the composable-lambda holder.
@file:Suppress("unused")

package androidx.compose.runtime.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class StabilityInferred(val parameters: Int)

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class FunctionKeyMeta(val key: Int, val startOffset: Int, val endOffset: Int)

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class FunctionKeyMetaClass(val file: String)

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.PROPERTY)
annotation class LiveLiteralInfo(val key: String, val offset: Int)

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class LiveLiteralFileInfo(val file: String)

/**
 * A composable lambda (ComposableLambdaImpl): it holds the lambda the compiler made and calls it
 * with its arguments, the composer and the changed flags. c0.a_2 is it under its short name.
 */
@Suppress("UNCHECKED_CAST")
open class ComposableLambda(@JvmField var block: Any?, @JvmField val tracked: Boolean, @JvmField val key: Int) :
    Function2<Composer, Int, Any?>,
    Function3<Any?, Composer, Int, Any?>,
    Function4<Any?, Any?, Composer, Int, Any?>,
    Function5<Any?, Any?, Any?, Composer, Int, Any?>,
    Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>,
    Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>,
    Function8<Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?> {

    /** Calls the held lambda with [args]: a Kotlin function of that arity, or any object's invoke. */
    fun call(vararg args: Any?): Any? {
        val b = block ?: return Unit
        // A class the Compose plugin compiled from a composable function type has only invoke(Composer, int).
        if (args.size in erasedInvokes.get(b.javaClass)) when (args.size) {
            2 -> if (b is Function2<*, *, *>) return (b as Function2<Any?, Any?, Any?>)(args[0], args[1])
            3 -> if (b is Function3<*, *, *, *>) return (b as Function3<Any?, Any?, Any?, Any?>)(args[0], args[1], args[2])
            4 -> if (b is Function4<*, *, *, *, *>) return (b as Function4<Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3])
            5 -> if (b is Function5<*, *, *, *, *, *>) return (b as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3], args[4])
        }
        val method = b.javaClass.methods.firstOrNull { it.name == "invoke" && it.parameterCount == args.size }
            ?: throw IllegalArgumentException("${b.javaClass.name} has no invoke of ${args.size} arguments")
        method.isAccessible = true
        return try {
            method.invoke(b, *args)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }

    override fun invoke(p1: Composer, p2: Int): Any? = call(p1, p2)
    override fun invoke(p1: Any?, p2: Composer, p3: Int): Any? = call(p1, p2, p3)
    override fun invoke(p1: Any?, p2: Any?, p3: Composer, p4: Int): Any? = call(p1, p2, p3, p4)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Composer, p5: Int): Any? = call(p1, p2, p3, p4, p5)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Composer, p6: Int): Any? =
        call(p1, p2, p3, p4, p5, p6)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Composer, p7: Int): Any? =
        call(p1, p2, p3, p4, p5, p6, p7)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Composer, p8: Int): Any? =
        call(p1, p2, p3, p4, p5, p6, p7, p8)
}


/** The arities of a class's invoke(Object, ...), the method a function interface calls. */
internal val erasedInvokes = object : ClassValue<Set<Int>>() {
    override fun computeValue(type: Class<*>): Set<Int> = type.methods
        .filter { m -> m.name == "invoke" && !java.lang.reflect.Modifier.isAbstract(m.modifiers) && m.parameterTypes.all { it == Any::class.java } }
        .map { it.parameterCount }.toSet()
}

fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambda =
    c0.b_2.c(key, block, composer)

@Composable
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda = c0.a_2(block, tracked, key)

/** The same, with the composer handed explicitly, as the decompiled holders pass it. */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    c0.b_2.c(key, block, composer)

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda = c0.a_2(block, tracked, key)

fun composableLambdaN(composer: Composer, key: Int, tracked: Boolean, arity: Int, block: Any): ComposableLambda =
    c0.b_2.c(key, block, composer)

@Composable
fun rememberComposableLambdaN(key: Int, tracked: Boolean, arity: Int, block: Any): ComposableLambda = c0.a_2(block, tracked, key)

fun composableLambdaNInstance(key: Int, tracked: Boolean, arity: Int, block: Any): ComposableLambda =
    c0.a_2(block, tracked, key)
