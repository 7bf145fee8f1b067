/*
 * Builds a remembered content lambda from the settings object, the title and subtitle colors, the
 * enabled flag, the accent color and the two state holders, then passes it together with
 * sectionColor to b_2.h. When the masked changed flags equal 16 and the composer is skipping, the
 * whole group is skipped instead.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.Color
import app.viewmodel.MainViewModel as SettingsState
import com.google.firebase.storage.b_2

class SettingsListItemContent(
    val sectionColor: Color,
    val settings: SettingsState,
    val titleColor: Color,
    val subtitleColor: Color,
    val enabled: Boolean,
    val accentColor: Color,
    val primaryState: MutableState<*>,
    val secondaryState: MutableState<*>,
) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(self: Any?, p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val settings = this.settings
            val primaryState = this.primaryState
            val secondaryState = this.secondaryState
            val titleColor = this.titleColor
            val subtitleColor = this.subtitleColor
            val enabled = this.enabled
            val accentColor = this.accentColor
            // The colors reach the inner lambda as raw values, and the fixed key keeps one lambda
            // instance across recompositions.
            val content = rememberComposableLambda(
                590555605,
                true,
                DayLifeCardContent(settings, titleColor.value, subtitleColor.value, enabled, accentColor.value, primaryState as U.X_2<*>, secondaryState as U.X_2<*>),
                composer,
            )
            b_2.h(sectionColor, content, composer, 48)
        }
        return Unit
    }
}
