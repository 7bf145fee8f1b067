package app.ui.screens

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.input.KeyboardType

/**
 * Élément de liste du champ de code : le texte de [state], filtré comme DigitFilteredSetter le
 * filtre (quatre chiffres au plus avec [digitsOnly]).
 */
class AuthRepository(
    private val digitsOnly: Boolean,
    private val state: U.X_2<String>,
    private val mode: Int,
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            OutlinedTextField(
                value = state.value,
                onValueChange = DigitFilteredSetter(digitsOnly, state, 1),
                keyboardOptions = KeyboardOptions(keyboardType = if (digitsOnly) KeyboardType.NumberPassword else KeyboardType.Password),
                singleLine = true,
            )
        }
        Nodes.call(content, composer, scope)
    }
}
