// Stand-in for a class of small Kotlin helpers merged under one short name (string concatenation,
// a data class hash step, Compose sequences R8 outlined). Members as the app's files call them.
package com.google.android.recaptcha.internal

object a_2 {
    /** remember { SnackbarHostState() } as R8 outlined it: a new host state, stored in the open slot. */
    @JvmStatic
    fun e(composer: androidx.compose.runtime.Composer): androidx.compose.material3.SnackbarHostState = SnackbarStateFactory.create(composer)

    /** Concatenates two strings, "null" standing for a null one, as Kotlin's string template. */
    @JvmStatic
    fun x(prefix: String?, value: Any?): String = "$prefix$value"

    /** Concatenates a string and a number, as Kotlin's string template. */
    @JvmStatic
    fun h(value: Int, prefix: String?): String = "$prefix$value"

    /** A parameter declared non-null checked as Kotlin does: a null one throws NullPointerException. */
    @JvmStatic
    fun t(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    /** Concatenates two strings as a Kotlin string template does. */
    @JvmStatic
    fun k(prefix: String?, value: String?): String = "$prefix$value"

    /** Concatenates three strings as a Kotlin string template does. */
    @JvmStatic
    fun l(first: String?, second: String?, third: String?): String = "$first$second$third"

    /** One step of a data class hashCode: (hash + the double's hash) * factor. */
    @JvmStatic
    fun b(value: Double, hash: Int, factor: Int): Int = (hash + java.lang.Double.hashCode(value)) * factor

    /*
     * Compose sequences R8 outlined under this name. A Spacer takes no room in the stand-in's tree,
     * so only what each sequence gives back is kept: the next modifier, or the string of a resource.
     */

    /** Spacer(modifier.height(space)), then [next].fillMaxWidth([fraction]). */
    @JvmStatic
    fun g(modifier: g0.r_2?, space: Float, composer: androidx.compose.runtime.Composer?, next: g0.r_2, fraction: Float): g0.r_2 =
        androidx.compose.foundation.layout.c_2.c(next, fraction)

    /** Spacer(modifier.height(space)), then stringResource([id]). */
    @JvmStatic
    fun j(modifier: g0.r_2?, space: Float, composer: androidx.compose.runtime.Composer?, id: Int, stringComposer: androidx.compose.runtime.Composer?): String =
        y2.e_2.y(id, stringComposer)

    @JvmStatic
    fun j(modifier: g0.r_2?, space: Int, composer: androidx.compose.runtime.Composer?, id: Int, stringComposer: androidx.compose.runtime.Composer?): String =
        y2.e_2.y(id, stringComposer)

    /** stringResource([id]) inside a replaceable group of [key]. */
    @JvmStatic
    fun w(composer: androidx.compose.runtime.Composer?, key: Int, id: Int, stringComposer: androidx.compose.runtime.Composer?, flag: Boolean): String =
        y2.e_2.y(id, stringComposer)

    @JvmStatic
    fun i(composer: androidx.compose.runtime.Composer?, key: Int, id: Int, stringComposer: androidx.compose.runtime.Composer?, flag: Boolean): String =
        y2.e_2.y(id, stringComposer)

    /**
     * Between two remembered values: closes the group of the previous one, opens the group [key]
     * of the next, and tells whether [value] changed since the last composition (changedInstance).
     */
    @JvmStatic
    fun v(composer: U.p_2, isNode: Boolean, key: Int, value: Any?): Boolean {
        composer.q(isNode)
        composer.V(key)
        return composer.i(value)
    }
}
