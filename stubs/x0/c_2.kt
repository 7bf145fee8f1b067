// Stand-in for Jetpack Compose (material icons): the icons of a class merged under one short name,
// as the decompiled callers take them (an icon is its name); its other members belong to other
// stand-ins.
package x0

import com.vanpra.composematerialdialogs.datetime.date.datepicker

object c_2 {
    /** compose-material-dialogs' MaterialDialogScope.datepicker(initialDate, title, ..., onDateChange). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun p(scope: O5.r_2, date: java.time.LocalDate, title: String, colors: Any?, yearRange: Any?, wait: Boolean, validator: Any?, locale: Any?, onDateChange: Any?, composer: androidx.compose.runtime.Composer?, changed: Int, default: Int) =
        androidx.compose.ui.node.Nodes.call(@androidx.compose.runtime.Composable {
            scope.datepicker(date, title, onDateChange = onDateChange as (java.time.LocalDate) -> Unit)
        }, composer!!, null)

    @JvmStatic fun w(): t0.f_2 = t0.f_2.named("x0.c_2.w")
    @JvmStatic fun u(): t0.f_2 = t0.f_2.named("x0.c_2.u")
    @JvmStatic fun y(): t0.f_2 = t0.f_2.named("x0.c_2.y")

    /** The MenuBook icon, kept once a caller has built it. */
    @JvmField var e: t0.f_2? = null
}
