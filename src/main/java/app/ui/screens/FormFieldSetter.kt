/*
 * Adapts a one-argument function to a single profile field: the `kind` fixed at construction picks
 * the field key, and the value is forwarded to `form.updateField`. Kinds 0 and 1 take a LocalDate,
 * kinds 2 to 10 take a String, and any other kind writes "telephone".
 */
package app.ui.screens

import app.viewmodel.ContactRepository
import java.time.LocalDate

/**
 * Met à jour un champ du formulaire de profil ; [kind] choisit le champ.
 */
class FormFieldSetter(
    private val form: ContactRepository,
    private val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * The casts are to non-null types, so a null or wrongly typed `p1` throws instead of updating
     * the field.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                form.updateField(p1 as LocalDate, "dateNaissance")
            }
            1 -> {
                form.updateField(p1 as LocalDate, "dateDiagnostic")
            }
            2 -> {
                form.updateField(p1 as String, "nom")
            }
            3 -> {
                form.updateField(p1 as String, "email")
            }
            4 -> {
                form.updateField(p1 as String, "adresse")
            }
            5 -> {
                // Measurements such as "poids" arrive as raw strings, and no number parsing
                // happens here.
                form.updateField(p1 as String, "poids")
            }
            6 -> {
                form.updateField(p1 as String, "taille")
            }
            7 -> {
                form.updateField(p1 as String, "tourDeTaille")
            }
            8 -> {
                form.updateField(p1 as String, "masseGrasse")
            }
            9 -> {
                form.updateField(p1 as String, "notes")
            }
            10 -> {
                form.updateField(p1 as String, "prenom")
            }
            else -> {
                // Every kind outside 0 to 10, for example 11 or -1, ends up here and updates
                // "telephone".
                form.updateField(p1 as String, "telephone")
            }
        }
    }
}
