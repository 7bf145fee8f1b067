/*
 * Applies one fixed change to a shared Compose state each time it is called, and the index chosen
 * at construction decides which change. Because it implements () -> Unit, an instance can be
 * passed wherever a no-argument callback is expected, such as a click handler. Most indices write
 * a constant true, false or null, while a few toggle the value, trim text or hand the state to
 * other helpers.
 */
package app.ui

import androidx.compose.runtime.MutableState

/**
 * Action générique de mise à jour d'état.
 * Selon l'indice, elle bascule, définit, réinitialise ou raccourcit la valeur de l'état associé.
 *
 * @param indexD État mutable modifié par l'action.
 * @param indexB Indice indiquant l'action à effectuer.
 */
class StateUpdater(private val indexD: MutableState<Any?>, private val indexB: Int) : () -> Unit {

    override fun invoke(): Unit {
        when (indexB) {
            0 -> {
                // Indices 0 and 21 flip the current Boolean. A null or non-Boolean value makes the
                // cast throw.
                indexD.value = !(indexD.value as Boolean)
            }
            1 -> {
                // Works like backspace: "123" becomes "12". An empty string is left alone rather
                // than written back unchanged.
                if ((indexD.value as String).isNotEmpty()) {
                    // Retire le dernier caractère saisi
                    indexD.value = (indexD.value as String).dropLast(1)
                }
            }
            2 -> {
                indexD.value = true
            }
            3 -> {
                indexD.value = false
            }
            4 -> {
                indexD.value = false
            }
            5 -> {
                indexD.value = true
            }
            6 -> {
                indexD.value = false
            }
            7 -> {
                indexD.value = false
            }
            8 -> {
                indexD.value = null
            }
            9 -> {
                indexD.value = null
            }
            10 -> {
                indexD.value = null
            }
            11 -> {
                indexD.value = null
            }
            12 -> {
                indexD.value = false
            }
            13 -> {
                indexD.value = true
            }
            14 -> {
                indexD.value = false
            }
            15 -> {
                indexD.value = null
            }
            16 -> {
                indexD.value = null
            }
            17 -> {
                indexD.value = null
            }
            18 -> {
                indexD.value = true
            }
            19 -> {
                indexD.value = null
            }
            20 -> {
                indexD.value = false
            }
            21 -> {
                indexD.value = !(indexD.value as Boolean)
            }
            22 -> {
                indexD.value = false
            }
            23 -> {
                // Indices 23 and 24 pass the state to UiStates.setFlag instead of assigning value
                // directly.
                UiStates.setFlag(indexD, false)
            }
            24 -> {
                UiStates.setFlag(indexD, true)
            }
            25 -> {
                indexD.value = false
            }
            26 -> {
                indexD.value = true
            }
            27 -> {
                indexD.value = false
            }
            28 -> {
                com.google.firebase.messaging.p_2.g(indexD, false)
            }
            else -> {
                // Any index outside 0 to 28, negatives included, ends up here.
                com.google.firebase.messaging.p_2.g(indexD, false)
            }
        }
    }

}
