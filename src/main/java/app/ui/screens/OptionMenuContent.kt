/*
 * Emits one menu entry per element of items. Elements are read as UserProfile for kind 0 and as
 * patient records for any other kind. Each entry pairs a text from ProfileItemText or
 * PatientItemText with a SelectItemAction holding onSelect, the element and selection, kept across
 * calls through composer.L() and composer.f0.
 */
package app.ui.screens

import app.model.UserProfile
import app.branerex.ui.ViewActionTask as SelectItemAction
import app.viewmodel.PatientOption as PatientRecord

/** Entrées d'un menu déroulant : profils (kind 0) ou patients (autres). */
@Suppress("UNCHECKED_CAST")
class OptionMenuContent(
    val items: List<*>,
    val onSelect: Function2<*, *, *>,
    val selection: U.X_2<*>,
    val kind: Int,
) : (z.w_2, U.p_2, Int) -> Unit {
    override fun invoke(scope: z.w_2, composer: U.p_2, changed: Int) {
        when (kind) {
            0 -> {
                // Skips when changed masked with 0x11 equals 16, as for changed = 16 or 18;
                // changed = 17 gives 17 and renders. An empty items list emits nothing.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The list cast is unchecked, so an element of another type fails only when
                    // the loop reaches it.
                    for (profile in items as List<UserProfile>) {
                        val text = c0.b_2.c(-2040035052, ProfileItemText(profile, 4), composer)
                        composer.V(-1236332162)
                        // The stored action is replaced when composer.g(onSelect) or
                        // composer.i(profile) reports true, or when the stored value is U.l_2.a.
                        // The patient branch tests both values with composer.g.
                        val invalid = composer.g(onSelect) or composer.i(profile)
                        var onClick = composer.L()
                        if (invalid || onClick === U.l_2.a) {
                            onClick = SelectItemAction(onSelect, profile, selection, 9)
                            composer.f0(onClick)
                        }
                        composer.q(false)
                        R.n_2.b(text, onClick as () -> Unit, null, null, null, false, null, null, null, composer, 6)
                    }
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    for (patient in items as List<PatientRecord>) {
                        val text = c0.b_2.c(-1172767751, PatientItemText(patient, 1), composer)
                        composer.V(1983634400)
                        val invalid = composer.g(onSelect) or composer.g(patient)
                        var onClick = composer.L()
                        if (invalid || onClick === U.l_2.a) {
                            onClick = SelectItemAction(onSelect, patient, selection, 13)
                            composer.f0(onClick)
                        }
                        composer.q(false)
                        R.n_2.b(text, onClick as () -> Unit, null, null, null, false, null, null, null, composer, 6)
                    }
                }
            }
        }
    }
}
