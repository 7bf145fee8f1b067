/*
 * Turns one edited value into a named field update sent through callback, with kind choosing both
 * the field key and the type the input is cast to. It always returns Unit.
 */
package app.ui.screens

import java.time.LocalDate
import java.time.LocalTime

class EventFieldUpdater(
    val callback: (field: String, value: Any) -> Unit,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        val result = Unit
        when (kind) {
            // Kinds 0 and 3 both send "date", and 1 and 4 both send "heure". Any kind outside 0–7
            // sends "notes". An input of the wrong type throws a ClassCastException.
            0 -> { callback("date", input as LocalDate) }
            1 -> { callback("heure", input as LocalTime) }
            2 -> { callback("motif", input as String) }
            3 -> { callback("date", input as LocalDate) }
            4 -> { callback("heure", input as LocalTime) }
            5 -> { callback("titre", input as String) }
            // Durée saisie en texte, 30 par défaut si ce n'est pas un entier
            6 -> { callback("duree", (input as String).toIntOrNull() ?: 30) }
            7 -> { callback("lieu", input as String) }
            else -> { callback("notes", input as String) }
        }
        return result
    }
}
