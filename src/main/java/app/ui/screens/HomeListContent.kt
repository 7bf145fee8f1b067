/*
 * Builds the rows of the doctor's profile form when invoked with a LazyListScope. It adds one
 * outlined text field per profile state, in a fixed order, and then a full-width save button. Each
 * field reads its state's value as a String and writes every edit straight back into that same
 * state. The caller that shares these states therefore sees the form's data as it is typed.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.state.MutableState2
import app.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * La liste de ProfileContent : un champ par information du profil du médecin, puis
 * « Enregistrer » ([onSave], actif avec [enabled]).
 */
class HomeListContent(
    val color: Long, val tint: Long, val borderColor: Long, val textColor: Long, val iconColor: Long,
    val titleState: MutableState2<*>, val specialtyState: MutableState2<*>, val modeState: MutableState2<*>,
    val availabilityState: MutableState2<*>, val emailFieldState: MutableState2<*>, val phoneState: MutableState2<*>,
    val addressState: MutableState2<*>, val languagesState: MutableState2<*>, val ageState: MutableState2<*>,
    val structureState: MutableState2<*>, val guardState: MutableState2<*>, val context: Context, val onSave: () -> Unit,
    val profile: MainViewModel, val scope: CoroutineScope, val enabled: Boolean,
) : (LazyListScope) -> Unit {
    /**
     * The cast to MutableState2<Any?> is what lets an edited String be assigned back into a state
     * of unknown type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: LazyListScope) {
        // The order of these label and state pairs sets the order of the rows on screen.
        val fields = listOf(
            "Nom" to titleState, "Spécialité" to specialtyState, "Mode de consultation" to modeState,
            "Disponibilité" to availabilityState, "Email" to emailFieldState, "Téléphone" to phoneState,
            "Adresse" to addressState, "Langues parlées" to languagesState, "Années d'expérience" to ageState,
            "Structure de santé" to structureState, "Jours et heures de garde" to guardState,
        )
        for ((label, state) in fields) {
            list.item {
                // A state holding null or a non-String makes the value cast throw.
                OutlinedTextField(
                    value = state.value as String,
                    onValueChange = { (state as MutableState2<Any?>).value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(label) },
                )
            }
        }
        // The button always comes after the eleven fields, and onSave runs only while enabled is
        // true.
        list.item { Button(onClick = onSave, enabled = enabled, modifier = Modifier.fillMaxWidth()) { Text("Enregistrer") } }
    }
}
