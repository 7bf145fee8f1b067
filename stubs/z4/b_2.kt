// Stand-in for a class of helpers merged under one short name: Navigation's composable() on a
// NavGraphBuilder, icons its callers take from it, and DataStore's edit.
package z4

import androidx.datastore.preferences.core.edit
import com.vanpra.composematerialdialogs.datetime.time.timepicker

object b_2 {
    /** NavGraphBuilder.composable(route, arguments, content); [mask] tells the defaults. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun o(builder: X1.B_2, route: String, arguments: List<*>?, content: Any?, mask: Int) =
        builder.addDestination(route, (arguments ?: emptyList<Any>()) as List<X1.e_2>, content)

    /** compose-material-dialogs' MaterialDialogScope.timepicker(initialTime, title, ..., onTimeChange). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun K(scope: O5.r_2, time: java.time.LocalTime, title: String, colors: Any?, is24: Boolean, range: Any?, wait: Boolean, onTimeChange: Any?, composer: androidx.compose.runtime.Composer?, changed: Int) =
        androidx.compose.ui.node.Nodes.call(@androidx.compose.runtime.Composable {
            scope.timepicker(time, title, onTimeChange = onTimeChange as (java.time.LocalTime) -> Unit)
        }, composer!!, null)

    @JvmStatic fun w(): t0.f_2 = t0.f_2.named("z4.b_2.w")
    @JvmStatic fun y(): t0.f_2 = t0.f_2.named("z4.b_2.y")
    @JvmStatic fun F(): t0.f_2 = t0.f_2.named("z4.b_2.F")
    @JvmStatic fun E(): t0.f_2 = t0.f_2.named("z4.b_2.E")

    /** DataStore<Preferences>.edit(transform). */
    @JvmStatic
    suspend fun u(
        store: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>,
        transform: suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit
    ): androidx.datastore.preferences.core.Preferences =
        store.edit(transform)
}
