// Stand-in for the Kotlin runtime: kotlin.ResultKt (a coroutine step's result check) under the short
// name the decompiled callers give it.
package base;

public class MaterialIcons {
    protected MaterialIcons() {
    }

    /** Throws the failure a coroutine was resumed with; does nothing for a value. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
