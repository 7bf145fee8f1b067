/*
 * Invokes i with an icon from RdvMapper, a fixed color, two string resources and the stored light
 * color, dark color and content callback to produce the card body.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.google.firebase.storage.b_2.i
import app.mapper.RdvMapper

// Content of DayLifeSettingsCard.
class DayLifeSettingsCardContent2(private val lightColor: Long, private val darkColor: Long, private val content: () -> Unit) {
    @Composable
    operator fun invoke(CardScope: ColumnScope) {
        i(RdvMapper.icon(), Color(0xFFEC4899), stringResource(2131690125), stringResource(2131690126), lightColor, darkColor, content)
    }
}
