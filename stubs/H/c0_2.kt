// Stand-in for Jetpack Compose: KeyboardOptions' constructor with defaults, as compiled under a
// short name: the keyboard type and the IME action, each kept only where the defaults mask does
// not mark it (bit 2 the type, bit 3 the action).
package H

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

fun c0_2(keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = if (defaults and 4 == 0) KeyboardType(keyboardType) else KeyboardType.Text,
    imeAction = if (defaults and 8 == 0) ImeAction(imeAction) else ImeAction.Default,
)
