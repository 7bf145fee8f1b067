// Stand-in for a class of helpers merged under one short name: Navigation's composable() on a
// NavGraphBuilder, icons its callers take from it, and DataStore's edit.
package z4

import androidx.datastore.preferences.core.edit

object b_2 {
    /** NavGraphBuilder.composable(route, arguments, content); [mask] tells the defaults. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun o(builder: X1.B_2, route: String, arguments: List<*>?, content: Any?, mask: Int) =
        builder.addDestination(route, (arguments ?: emptyList<Any>()) as List<X1.e_2>, content)

    @JvmStatic fun w(): t0.f_2 = t0.f_2.named("z4.b_2.w")
    @JvmStatic fun y(): t0.f_2 = t0.f_2.named("z4.b_2.y")
    @JvmStatic fun F(): t0.f_2 = t0.f_2.named("z4.b_2.F")

    /** DataStore<Preferences>.edit(transform). */
    @JvmStatic
    suspend fun u(
        store: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>,
        transform: suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit
    ): androidx.datastore.preferences.core.Preferences =
        store.edit(transform)
}
