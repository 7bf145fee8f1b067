/*
 * Draws the item for patients[index] inside a lazy list. caseIndex 0 gives a simple row with a
 * title and subtitle; any other value gives a full-width card whose body is PatientCardContent.
 * Both layouts build a combined flags value, draw unless the skip test passes, and attach a click
 * action made from PatientIdAction, which captures onPatientClick and the patient. That action is
 * kept between calls through composer.L and composer.f0. It is replaced when
 * composer.g(onPatientClick) or composer.i(patient) returns true, or when composer.L returns
 * U.l_2.a.
 */
package app.ui.screens

import com.branerex.data.entity.PatientEntity
import kotlin.jvm.internal.Lambda

/** Lazy list item showing a patient; caseIndex selects the list layout. */
class PatientListItem(@JvmField val patients: List<PatientEntity>, @JvmField val onPatientClick: Function1<*, *>, @JvmField val caseIndex: Int) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * The arguments are the lazy item scope, the item index, the composer and the Int flags. index
     * must lie within patients, or the list lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val items = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as U.p_2
                val flags = (p4 as Number).toInt()
                var combinedFlags = flags
                    // Compute which parameters changed since the last composition
                    if ((flags and 6) == 0) {
                        combinedFlags = combinedFlags or (if (composer.g(items)) 4 else 2)
                    }
                    if ((flags and 48) == 0) {
                        combinedFlags = combinedFlags or (if (composer.e(index)) 32 else 16)
                    }
                    // Example: with incoming flags 0, and composer.g(items) and composer.e(index)
                    // both false, combinedFlags becomes 2 or 16 = 18. Since 18 and 147 is 18, not
                    // 146, the row is drawn. If the incoming flags already set the 6 or 48 bits,
                    // those bits are kept as passed.
                    if ((combinedFlags and 147) != 146 || !composer.C()) {
                        val patient = patients[index]
                        composer.V(1750197104)
                        val title = patient.nomComplet
                        // The subtitle is the age followed by "ans", so age 42 gives "42 ans".
                        val subtitle = "${patient.age} ans"
                        composer.V(56463490)
                        val onClickCallback = onPatientClick
                        val onClickChanged = composer.g(onClickCallback)
                        val patientChanged = composer.i(patient)
                        var clickAction: Any? = composer.L()
                        // The stored action is replaced whenever either check returns true. If
                        // PatientIdAction is given more captured values, add matching checks to
                        // this condition.
                        if (onClickChanged or patientChanged || clickAction == U.l_2.a) {
                            // This row uses mode 0 and the card layout uses mode 1. Both capture
                            // the same callback and patient.
                            clickAction = PatientIdAction(onClickCallback, patient, 0)
                            composer.f0(clickAction)
                        }
                        val onClickLambda = clickAction as () -> Unit
                        composer.q(false)
                        com.google.android.gms.common.api.internal.z_2.i(title, subtitle, onClickLambda, composer, 0)
                        composer.q(false)
                    } else {
                        composer.P()
                    }
            }
            else -> {
                val items = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as U.p_2
                val flags = (p4 as Number).toInt()
                var combinedFlags = flags
                    if ((flags and 6) == 0) {
                        combinedFlags = combinedFlags or (if (composer.g(items)) 4 else 2)
                    }
                    if ((flags and 48) == 0) {
                        combinedFlags = combinedFlags or (if (composer.e(index)) 32 else 16)
                    }
                    if ((combinedFlags and 147) != 146 || !composer.C()) {
                        // This is the same lookup as the simple row, so the same index bound
                        // applies.
                        val patient = patients[index]
                        composer.V(1761014065)
                        composer.V(888090684)
                        val onClickCallback = onPatientClick
                        val onClickChanged = composer.g(onClickCallback)
                        val patientChanged = composer.i(patient)
                        var clickAction: Any? = composer.L()
                        if (onClickChanged or patientChanged || clickAction == U.l_2.a) {
                            clickAction = PatientIdAction(onClickCallback, patient, 1)
                            composer.f0(clickAction)
                        }
                        val onClickLambda = clickAction as () -> Unit
                        composer.q(false)
                        // The card gets a modifier filling the full width (fraction 1.0f), and its
                        // body is PatientCardContent for this patient with caseIndex 2.
                        R.U1_2.c(onClickLambda, androidx.compose.foundation.layout.c_2.c(g0.o.a, 1.0f), false, null, null, R.U1_2.n(62, 2), null, null, c0.b_2.c(-1313983975, PatientCardContent(patient, 2), composer), composer, 100663344, 220)
                        composer.q(false)
                    } else {
                        composer.P()
                    }
            }
        }
        return Unit
    }

}
