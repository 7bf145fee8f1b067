/*
 * Supplies small parts of the patient header, chosen by kind. Kind 1 shows the diabetes type name
 * and kind 2 shows the age followed by ans. Kind 0 and every other value draw the patient's
 * initials centred in a box in AvatarText colour, and these two initials branches differ only in
 * which field of the R.i3_2 read through composer.l(R.j3_2.a) supplies the text style. Each branch
 * casts composer to U.p_2 and changed to a Number by itself.
 */
package app.ui.screens

import com.branerex.data.entity.PatientEntity
import theme.AppColors
import r3.c_2 as ComposeHelpers

/**
 * Holds the patient being shown and the kind selector, both fixed for the instance.
 */
class PatientHeaderContent2(
    @JvmField val patient: PatientEntity,
    @JvmField val kind: Int,
) : b7.e_2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                // Centered initials in the avatar box
                val composer2 = composer as U.p_2
                // Mask 3 keeps the low two bits, and only when they equal 2 and composer2.C()
                // returns true is the body replaced by P(). A changed value of 2 or 6 gives 2 and
                // may skip, while 1 or 3 always renders.
                if (((changed as Number).toInt() and 3) == 2 && composer2.C()) {
                    composer2.P()
                } else {
                    val alignment = g0.b_2.e
                    val modifier = g0.o.a
                    // z.q_2.e builds the box policy from g0.b_2.e and false; the hash, local map
                    // and modifier are captured before Z(), so the setters apply those values.
                    val boxPolicy = z.q_2.e(alignment, false)
                    val hash = composer2.P
                    val localMap = composer2.n()
                    val boxModifier = g0.a_2.d(composer2, modifier)
                    val constructor = F0.i.b
                    // This Z() pairs with the q(true) after the initials text, which is the box's
                    // only child.
                    composer2.Z()
                    if (composer2.O) {
                        composer2.m(constructor)
                    } else {
                        composer2.i0()
                    }
                    U.d_2.W(composer2, F0.i.f, boxPolicy)
                    U.d_2.W(composer2, F0.i.e, localMap)
                    val setHash = F0.i.i
                    // The hash is written only if composer2.O is true or L() differs from the
                    // captured value.
                    if (composer2.O || composer2.L() != hash) {
                        ComposeHelpers.updateCompositeKeyHash(hash, composer2, hash, setHash)
                    }
                    U.d_2.W(composer2, F0.i.c, boxModifier)
                    val initiales = patient.initiales
                    // The style comes from field d of what composer2.l returns for R.j3_2.a; the
                    // cast throws if that value is not an R.i3_2.
                    val style = (composer2.l(R.j3_2.a) as R.i3_2).d
                    R.a3_2.b(
                        initiales, null, AppColors.AvatarText, 0L, null, T0.l_2.l, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, style, composer2, 196608, 0, 65498
                    )
                    composer2.q(true)
                }
                return Unit
            }
            1 -> {
                val composer3 = composer as U.p_2
                if (((changed as Number).toInt() and 3) == 2 && composer3.C()) {
                    composer3.P()
                } else {
                    // j7.s_2.d0 receives the declared enum constant's name together with "_" and "
                    // "; it does not use a label property.
                    R.a3_2.b(
                        j7.s_2.d0(patient.typeDiabete.name, "_", " "), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070
                    )
                }
                return Unit
            }
            2 -> {
                val composer4 = composer as U.p_2
                if (((changed as Number).toInt() and 3) == 2 && composer4.C()) {
                    composer4.P()
                } else {
                    // The age goes through string templating, so an age of 42 renders as "42 ans".
                    R.a3_2.b(
                        "${patient.age} ans", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer4, 0, 0, 131070
                    )
                }
                return Unit
            }
            else -> {
                // Centered initials in the avatar box, other text style
                val composer5 = composer as U.p_2
                if (((changed as Number).toInt() and 3) == 2 && composer5.C()) {
                    composer5.P()
                } else {
                    val alignment2 = g0.b_2.e
                    val modifier2 = g0.o.a
                    val boxPolicy2 = z.q_2.e(alignment2, false)
                    val hash2 = composer5.P
                    val localMap2 = composer5.n()
                    val boxModifier2 = g0.a_2.d(composer5, modifier2)
                    val constructor2 = F0.i.b
                    composer5.Z()
                    if (composer5.O) {
                        composer5.m(constructor2)
                    } else {
                        composer5.i0()
                    }
                    U.d_2.W(composer5, F0.i.f, boxPolicy2)
                    U.d_2.W(composer5, F0.i.e, localMap2)
                    val setHash2 = F0.i.i
                    if (composer5.O || composer5.L() != hash2) {
                        ComposeHelpers.updateCompositeKeyHash(hash2, composer5, hash2, setHash2)
                    }
                    U.d_2.W(composer5, F0.i.c, boxModifier2)
                    val initiales = patient.initiales
                    // This is the same box as kind 0; only the style field differs, g instead of
                    // d.
                    val style2 = (composer5.l(R.j3_2.a) as R.i3_2).g
                    R.a3_2.b(
                        initiales, null, AppColors.AvatarText, 0L, null, T0.l_2.l, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, style2, composer5, 196608, 0, 65498
                    )
                    composer5.q(true)
                }
                return Unit
            }
        }
    }
}
