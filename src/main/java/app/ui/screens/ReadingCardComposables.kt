package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Les libellés fixes de la carte de saisie d'une lecture : les deux champs et le bouton. */
object ReadingCardComposables {
    @JvmField
    val valueLabel: @Composable () -> Unit = { Text("Glycémie (mg/dL)") }

    @JvmField
    val contextLabel: @Composable () -> Unit = { Text("Contexte") }

    @JvmField
    val saveButtonContent: @Composable RowScope.() -> Unit = { Text("Enregistrer") }
}
