/*
 * Renders invite-related text fields bound to two mutable states. Variant 0 draws a column with an
 * instruction text, an email field and a name field. Each field writes back through a StateSetter
 * kept by the composer. Any other variant draws a single field whose text comes from emailState,
 * while nameState supplies a field key that picks the keyboard type. The two states therefore
 * carry different meanings depending on the variant.
 */
package app.ui.screens

import H.c0_2
import O6.B_2
import U.X_2
import U.p_2
import app.ui.StateSetter
import R.AppColors

class InviteFormContent(
    val emailState: X_2<*>,
    val nameState: X_2<*>,
    val variant: Int,
) : b7.e_2<Any?, Any?, Any> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as p_2
        val changed = (changedArg as Number).toInt()

        when (variant) {
            0 -> {
                // The body is skipped, with only composer.P() called, when changed masked with 3
                // equals 2 and composer.C() is true.
                if ((changed and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val spacing = z.m_2.g(10)
                    val modifier = g0.o.a
                    val measurePolicy = z.u_2.a(spacing, g0.b_2.q, composer, 6)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = g0.a_2.d(composer, modifier)
                    val factory = F0.i.b
                    // Emits the column layout node
                    composer.Z()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, F0.i.f, measurePolicy)
                    U.d_2.W(composer, F0.i.e, locals)
                    val setKeyHash = F0.i.i
                    if (composer.O || composer.L() != keyHash) {
                        r3.c_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    U.d_2.W(composer, F0.i.c, materialized)

                    val textSize = p2.D_2.s(13)
                    R.a3_2.b(
                        "L'aidant doit deja avoir un compte GlucoTrack pour etre invite. Saisis son email :",
                        null, AppColors.textSecondary, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3078, 0, 131058
                    )

                    // Both fields cast their state value to String, so a non-String value throws
                    // here or at the name field.
                    val emailValue = emailState.value as String
                    // The email field options use 6 as their first argument, while the name field
                    // passes null options.
                    val emailOptions = c0_2(6, 0, 123)
                    val emailModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    // Each setter lookup is bracketed by V with its own key and a following
                    // q(false), so the email and name lookups use distinct keys.
                    composer.V(-1869609848)
                    // The value from composer.L() is used as the setter unless it is identical to
                    // U.l_2.a. Only then is a new StateSetter built and handed to f0, so a stored
                    // setter is reused on later calls.
                    var emailSetter = composer.L()
                    val empty = U.l_2.a
                    if (emailSetter === empty) {
                        emailSetter = StateSetter(emailState, 5)
                        composer.f0(emailSetter)
                    }
                    composer.q(false)
                    R.K1_2.a(
                        emailValue, emailSetter as b7.c_2<Any?, Unit>, emailModifier, false, false, null,
                        InviteFormLabels.emailLabel, null, null, null, null, null, null, false, null, emailOptions,
                        null, true, 0, 0, null, null, null, composer, 1573296, 12779520, 0, 8224696
                    )

                    val nameValue = nameState.value as String
                    val nameModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    composer.V(-1869595541)
                    var nameSetter = composer.L()
                    if (nameSetter === empty) {
                        nameSetter = StateSetter(nameState, 6)
                        composer.f0(nameSetter)
                    }
                    composer.q(false)
                    R.K1_2.a(
                        nameValue, nameSetter as b7.c_2<Any?, Unit>, nameModifier, false, false, null,
                        InviteFormLabels.nameLabel, null, null, null, null, null, null, false, null, null,
                        null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464
                    )
                    // Closes the column node opened before the instruction text.
                    composer.q(true)
                }
            }
            else -> {
                // keyboardType starts at 3 and keeps that value only for the key anneesExperience.
                // The four listed keys set it to 9, and every other key sets it to 1.
                var keyboardType = 3
                if ((changed and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    // In this branch emailState holds the edited text and nameState holds the
                    // field key, not a name.
                    val value = emailState.value as String
                    val fieldModifier = androidx.compose.foundation.layout.c_2.c(g0.o.a, 1.0f)
                    val fieldKey = nameState.value as String
                    // The keyboard type depends on the edited field
                    if (P6.n_2.L(arrayOf("taille", "poids", "tourTaille", "masseGrasse")).contains(fieldKey)) {
                        keyboardType = 9
                    } else if (fieldKey != "anneesExperience") {
                        keyboardType = 1
                    }
                    val options = c0_2(keyboardType, 0, 123)
                    composer.V(25759110)
                    var setter = composer.L()
                    if (setter === U.l_2.a) {
                        // The setter writes to emailState, the same state that supplies the
                        // displayed value.
                        setter = StateSetter(emailState, 13)
                        composer.f0(setter)
                    }
                    composer.q(false)
                    R.K1_2.a(
                        value, setter as b7.c_2<Any?, Unit>, fieldModifier, false, false, null, null, null, null, null, null,
                        null, null, false, null, options, null, true, 0, 0, null, null, null, composer, 432,
                        12582912, 0, 8224760
                    )
                }
            }
        }

        return B_2.a
    }
}
