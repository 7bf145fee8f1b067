/*
 * Supplies six fixed button labels, each an icon, text or both, selected by an integer index. The
 * companion holds one shared instance for each index from 0 to 5. A caller invokes an instance
 * with the scope of the button content it is composing, and invoke casts that scope to the type
 * the chosen variant expects. Most texts come from string resources, but the quit label and the
 * backspace description are literal strings.
 */
package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.icons.AppIcons
import com.branerex.R

class ButtonLabels(private val indexB: Int) {

    companion object {
        @JvmField
        val openFilePicker = ButtonLabels(0)

        @JvmField
        val backspace = ButtonLabels(1)

        @JvmField
        val openFilePickerLabel = ButtonLabels(2)

        @JvmField
        val quitApp = ButtonLabels(3)

        @JvmField
        val setupDefault = ButtonLabels(4)

        @JvmField
        val setupListening = ButtonLabels(5)
    }

    /**
     * Only index 1 takes a BoxScope. Every other index, including any value above 5, which falls
     * through to textButton3, needs a RowScope or the cast throws ClassCastException.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (indexB) {
            0 -> button(scope as RowScope)
            1 -> keypadKey(scope as BoxScope)
            2 -> button2(scope as RowScope)
            3 -> textButton(scope as RowScope)
            4 -> textButton2(scope as RowScope)
            else -> textButton3(scope as RowScope)
        }
    }

    /**
     * Shows the same resource text as button2, here with an icon and an 8 dp gap in front of it.
     */
    @Composable
    fun button(button: RowScope) {
        Icon(
            imageVector = AppIcons.buttonIcon(),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(R.string.openFilePicker))
    }

    /**
     * The content description gives screen readers a label, since this key shows an icon and no
     * text.
     */
    @Composable
    fun keypadKey(text: BoxScope) {
        Icon(
            imageVector = Icons.Filled.Backspace,
            contentDescription = "Effacer",
            tint = Color.d
        )
    }

    @Composable
    fun button2(button: RowScope) {
        Text(
            text = stringResource(R.string.openFilePicker)
        )
    }

    @Composable
    fun textButton(textButton: RowScope) {
        Text(
            text = "Quitter l'application",
            color = Color.b(0.7f, Color.d)
        )
    }

    @Composable
    fun textButton2(modifier: RowScope) {
        Text(text = stringResource(R.string.setupButtonDefault))
    }

    @Composable
    fun textButton3(button: RowScope) {
        Text(
            text = stringResource(R.string.setupButtonListening),
            color = Color.b(0.7f, Color.d)
        )
    }

}
