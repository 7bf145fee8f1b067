/*
 * Draws one card of profile rows, each with a label, display text taken from a state's string
 * value and, for editable rows, a cached edit callback. The mode decides which card is drawn and
 * how the three field states and source are read. The secondary constructor always selects the
 * account card and takes a Medecin as source. Each edit callback gets the editor, dialog, error
 * and save states that all rows share, plus the one state it edits and a number that tells the
 * rows apart.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import N4.AccountInfo as LinkedProvider
import app.model.Medecin
import N4.g_2 as MedecinAccount
import com.google.firebase.messaging.p_2.e as InfoSection
import androidx.compose.foundation.layout.ColumnScope as CardScope
import U.X_2 as MutableState2

// Mode 0 shows the professional details, mode 1 the consultation settings, any other mode the account details.
class ProfileSections(
    val nameState: MutableState2<*>,
    val editorState: MutableState2<*>,
    val dialogState: MutableState2<*>,
    val errorState: MutableState2<*>,
    val saveState: MutableState2<*>,
    val emailState: MutableState2<*>,
    val phoneState: MutableState2<*>,
    val source: Any?,
    val mode: Int,
) : Function3<CardScope, Composer, Int, Unit> {

    /**
     * Builds the account card: mode 2 falls through to the else branch, where source is read as a
     * Medecin rather than as a state.
     */
    constructor(
        source: Medecin?,
        nameState: MutableState2<*>,
        editorState: MutableState2<*>,
        dialogState: MutableState2<*>,
        errorState: MutableState2<*>,
        saveState: MutableState2<*>,
        emailState: MutableState2<*>,
        phoneState: MutableState2<*>,
    ) : this(
        nameState = nameState,
        editorState = editorState,
        dialogState = dialogState,
        errorState = errorState,
        saveState = saveState,
        emailState = emailState,
        phoneState = phoneState,
        source = source,
        mode = 2,
    )

    override fun invoke(card: CardScope, composer: Composer, changed: Int) = androidx.compose.ui.node.Nodes.call(@androidx.compose.runtime.Composable {
        when (mode) {
            0 -> {
                // Every state read here must hold a String; a null or other value makes the cast
                // throw instead of showing the placeholder.
                val specialty = nameState.value as String
                // Only the display text falls back to a placeholder when blank; the editor still
                // receives the raw state, not the placeholder.
                val specDisplay = if (specialty.isBlank()) "Non renseign\u00e9e" else specialty
                // remember has no keys, so each callback is made once for its place in the
                // composition and keeps the state objects it was first given.
                val onEdit7 = remember {
                    ProfileFieldEditor(
                        editorState,
                        dialogState,
                        nameState,
                        errorState,
                        saveState,
                        2,
                    )
                }
                InfoSection("Sp\u00e9cialit\u00e9", specDisplay, onEdit7, composer, 390, 0)

                val orderNum = emailState.value as String
                val orderDisplay = if (orderNum.isBlank()) "Non renseign\u00e9" else orderNum
                val onEdit8 = remember {
                    ProfileFieldEditor(
                        editorState,
                        dialogState,
                        emailState,
                        errorState,
                        saveState,
                        3,
                    )
                }
                InfoSection("Num\u00e9ro d'Ordre (ONMC)", orderDisplay, onEdit8, composer, 390, 0)

                val structure = phoneState.value as String
                val structDisplay = if (structure.isBlank()) "Non renseign\u00e9e" else structure
                val onEdit9 = remember {
                    ProfileFieldEditor(
                        editorState,
                        dialogState,
                        phoneState,
                        errorState,
                        saveState,
                        4,
                    )
                }
                InfoSection("Structure de sant\u00e9", structDisplay, onEdit9, composer, 390, 0)

                // In this mode source must be a state holding a String, not a Medecin, or the cast
                // fails.
                val experience = (source as MutableState2<*>).value as String
                val expDisplay = if (experience.isBlank()) "--" else experience
                // The unit is added only to real values: "12" becomes "12 ans", while a blank
                // value stays "--" with no suffix.
                val expDisplayFinal = if (expDisplay != "--") "$expDisplay ans" else expDisplay
                val onEdit10 = remember {
                    ProfileFieldEditor(
                        editorState,
                        dialogState,
                        source as MutableState2<*>,
                        errorState,
                        saveState,
                        5,
                    )
                }
                InfoSection("Ann\u00e9es d'exp\u00e9rience", expDisplayFinal, onEdit10, composer, 390, 0)
            }
            1 -> {
                val modeValue = nameState.value as String
                // Stored codes map to French labels; any value other than the three listed shows
                // "Non défini".
                val modeDisplay = when (modeValue) {
                    "CABINET" -> "En cabinet"
                    "TELECONSULTATION" -> "T\u00e9l\u00e9consultation"
                    "LES_DEUX" -> "Les deux"
                    else -> "Non d\u00e9fini"
                }
                val onEdit3 = remember {
                    ProfileFieldEditor(
                        editorState,
                        dialogState,
                        nameState,
                        errorState,
                        saveState,
                        8,
                    )
                }
                InfoSection("Mode de consultation", modeDisplay, onEdit3, composer, 390, 0)

                val availability = emailState.value as String
                // Uses the same rule as the mode row: three known codes get labels and anything
                // else falls back to "Non défini".
                val availDisplay = when (availability) {
                    "SUR_RDV" -> "Sur rendez-vous"
                    "EN_LIGNE" -> "En ligne"
                    "INDISPONIBLE" -> "Indisponible"
                    else -> "Non d\u00e9fini"
                }
                val onEdit4 = remember {
                    ProfileFieldEditor(
                        editorState,
                        dialogState,
                        emailState,
                        errorState,
                        saveState,
                        9,
                    )
                }
                InfoSection("Disponibilit\u00e9", availDisplay, onEdit4, composer, 390, 0)

                val guardHours = phoneState.value as String
                // Guard hours are shown exactly as stored once they are non-blank, with no
                // formatting applied.
                val guardDisplay = if (guardHours.isBlank()) "Non renseign\u00e9" else guardHours
                val onEdit5 = remember {
                    ProfileFieldEditor(
                        editorState,
                        dialogState,
                        phoneState,
                        errorState,
                        saveState,
                        10,
                    )
                }
                InfoSection("Jours et heures de garde", guardDisplay, onEdit5, composer, 390, 0)

                // source is again read as a String state; its edit callback receives the same
                // state object that supplies the display text.
                val langs = source as MutableState2<*>
                val langValue = langs.value as String
                val langDisplay = if (langValue.isBlank()) "Non renseign\u00e9" else langValue
                val onEdit6 = remember {
                    ProfileFieldEditor(
                        editorState,
                        dialogState,
                        langs,
                        errorState,
                        saveState,
                        11,
                    )
                }
                InfoSection("Langues parl\u00e9es", langDisplay, onEdit6, composer, 390, 0)
            }
            else -> {
                // Account card: name and phone are editable, while the email and Google rows pass
                // null in place of a callback.
                val name = nameState.value as String
                val displayName = if (name.isBlank()) "--" else name
                val onEdit = remember {
                    ProfileFieldEditor(
                        editorState,
                        dialogState,
                        nameState,
                        errorState,
                        saveState,
                        0,
                    )
                }
                InfoSection("Nom complet", displayName, onEdit, composer, 390, 0)
                val email = emailState.value as String
                // Only a blank email is replaced with "--"; any other value is shown as stored.
                InfoSection("Email", if (email.isBlank()) "--" else email, null, composer, 6, 4)
                val phone = phoneState.value as String
                val displayPhone = if (phone.isBlank()) "Non renseign\u00e9" else phone
                val onEdit2 = remember {
                    ProfileFieldEditor(
                        editorState,
                        dialogState,
                        phoneState,
                        errorState,
                        saveState,
                        1,
                    )
                }
                InfoSection("T\u00e9l\u00e9phone", displayPhone, onEdit2, composer, 390, 0)
                // A null source gives null providers, which counts as not linked; otherwise the
                // Medecin is read through its account type to get its linked providers.
                val providers = (source as Medecin?)?.let { (it as MedecinAccount).linkedProviders }
                // Counts as linked only when at least one provider reports the id "google.com".
                // For example, providers "password" and "google.com" give "Lié", while a null or
                // empty list gives "Non lié".
                val isGoogleLinked = providers != null && providers.isNotEmpty() &&
                    providers.any { (it as LinkedProvider).providerId() == "google.com" }
                InfoSection(
                    "Compte Google",
                    if (isGoogleLinked) "Li\u00e9" else "Non li\u00e9",
                    null,
                    composer,
                    6,
                    4,
                )
            }
        }
    }, composer, card)
}
