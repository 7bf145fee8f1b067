// Stand-in for the Kotlin runtime: kotlin.jvm.internal.FunctionBase (a function that knows its
// arity) under the short name the decompiled callers give it.
package base;

public interface FunctionBase extends kotlin.jvm.internal.FunctionBase {
}
