/*
 * Supplies one lazy-list item that builds DayLifeSettingsContent from the primary, secondary and
 * accent colours and passes it, with background, to com.google.firebase.storage.b_2.h.
 */
package app.ui.screens

class LazyItemContent(
    val background: Long,
    val primary: Long,
    val secondary: Long,
    val accent: Long
) : Function3<androidx.compose.foundation.lazy.a_2, U.p_2, Int, Unit> {

    override fun invoke(scope: androidx.compose.foundation.lazy.a_2, composer: U.p_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val content = c0.b_2.c(384021108, DayLifeSettingsContent(primary, secondary, accent), composer)
            com.google.firebase.storage.b_2.h(background, content, composer, 48)
        }
    }
}
