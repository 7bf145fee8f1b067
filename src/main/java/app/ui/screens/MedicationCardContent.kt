/*
 * Renders one of two card bodies chosen by mode. Mode 0 lays out a card from a MedicamentEntity: a
 * header row holds a details column beside the onEdit and onDelete actions, and a reminder row
 * with a toggle and its status text follows. The details column shows the name, with an inactive
 * badge when checked is false, a dosage line and a clock icon with the intake time. Any other mode
 * shows a title, a value and a caption built from Strings, with checked picking the highlight
 * colors.
 */
package app.ui.screens

import com.branerex.data.entity.MedicamentEntity
import java.time.format.DateTimeFormatter
import theme.AppColors

/**
 * The constructor is public and takes Any, so nothing ties a field's type to mode. Mode 0 needs a
 * MedicamentEntity in entity and () -> Any? functions in onEdit, onDelete and onToggleReminders.
 * Other modes need Strings in all four fields. A mismatch throws ClassCastException when invoke
 * runs.
 */
class MedicationCardContent(
    val mode: Int,
    val entity: Any,
    val onEdit: Any,
    val onDelete: Any,
    val onToggleReminders: Any,
    val checked: Boolean,
) : (z.w_2, U.p_2, Int) -> Unit {
    /**
     * scope is not read, and changed only feeds the skip test. In each branch, every node opened
     * with composer.Z() is matched by one composer.q(true) before the branch ends.
     */
    override fun invoke(scope: z.w_2, composer: U.p_2, changed: Int) {
        when (mode) {
            0 -> {
                // nothing changed and the composer may skip this group
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val modifier = g0.o.a
                    // padding is 16f and is used twice, around the whole column and again as the
                    // clock icon size below, so changing it changes both.
                    val padding = 16f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, padding)
                    val top = z.m_2.c
                    val start = g0.b_2.q
                    val columnPolicy = z.u_2.a(top, start, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = g0.a_2.d(composer, paddedModifier)
                    val nodeFactory = F0.i.b
                    // Each Z call below is followed by m with nodeFactory when composer.O is true,
                    // or by i0 otherwise, and then the policy, locals, hash and modifier writes.
                    // The hash write happens only when composer.O is true or composer.L() differs
                    // from the saved hash.
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = F0.i.f
                    U.d_2.W(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = F0.i.e
                    U.d_2.W(composer, setLocals, columnLocals)
                    val setHash = F0.i.i
                    if (composer.O || composer.L() != columnHash) {
                        r3.c_2.l(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = F0.i.c
                    U.d_2.W(composer, setModifier, columnModifier)

                    // header row: details on the left, action buttons on the right
                    val headerModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val spaceBetween = z.m_2.g
                    val centerVertically = g0.b_2.o
                    // The header row holds two children, the details column and the actions row,
                    // and the later q(true) pairs close them.
                    val headerPolicy = z.T_2.a(spaceBetween, centerVertically, composer, 54)
                    val headerHash = composer.P
                    val headerLocals = composer.n()
                    val headerNodeModifier = g0.a_2.d(composer, headerModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, headerPolicy)
                    U.d_2.W(composer, setLocals, headerLocals)
                    if (composer.O || composer.L() != headerHash) {
                        r3.c_2.l(headerHash, composer, headerHash, setHash)
                    }
                    U.d_2.W(composer, setModifier, headerNodeModifier)

                    // The details column holds the name row, the dosage text and the time row. It
                    // is matched by the second of the two q(true) calls after the time text.
                    val detailsModifier = z.V_2.a(z.V_2.a, modifier, 1.0f)
                    val detailsPolicy = z.u_2.a(top, start, composer, 0)
                    val detailsHash = composer.P
                    val detailsLocals = composer.n()
                    val detailsNodeModifier = g0.a_2.d(composer, detailsModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, detailsPolicy)
                    U.d_2.W(composer, setLocals, detailsLocals)
                    if (composer.O || composer.L() != detailsHash) {
                        r3.c_2.l(detailsHash, composer, detailsHash, setHash)
                    }
                    U.d_2.W(composer, setModifier, detailsNodeModifier)

                    val startArrangement = z.m_2.a
                    val nameRowPolicy = z.T_2.a(startArrangement, centerVertically, composer, 48)
                    val nameRowHash = composer.P
                    val nameRowLocals = composer.n()
                    val nameRowModifier = g0.a_2.d(composer, modifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, nameRowPolicy)
                    U.d_2.W(composer, setLocals, nameRowLocals)
                    if (composer.O || composer.L() != nameRowHash) {
                        r3.c_2.l(nameRowHash, composer, nameRowHash, setHash)
                    }
                    U.d_2.W(composer, setModifier, nameRowModifier)
                    // The cast to MedicamentEntity happens here. Its nom, dosage,
                    // frequence.displayName, heurePrise and rappelActive feed the card's texts.
                    val medication = entity as MedicamentEntity
                    val name = medication.nom
                    val typographyLocal = R.j3_2.a
                    val nameStyle = (composer.l(typographyLocal) as R.i3_2).h
                    val nameWeight = T0.l_2.k
                    // checked sets the name color, TextPrimary when true and TextSecondary when
                    // false, and also decides whether the badge below is added.
                    val isActive = checked
                    R.a3_2.b(name, null, if (isActive) AppColors.TextPrimary else AppColors.TextSecondary, 0L, null, nameWeight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, nameStyle, composer, 196608, 0, 65498)
                    // The V call and the q(false) after the badge bracket the conditional badge,
                    // so the same pair runs whether or not the badge is added.
                    composer.V(387342386)
                    if (!isActive) {
                        z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, 8f))
                        R.D2_2.a(null, (composer.l(R.i2_2.a) as R.h2_2).b, n0.v_2.b(0.2f, AppColors.TextSecondary), 0L, 0.0f, 0.0f, null,
                            MedicationLambdas.inactiveBadge, composer, 12582912, 121)
                    }
                    composer.q(false)
                    composer.q(true)

                    val smallSpacing = 4f
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, smallSpacing))
                    // dosageText comes from a_2.l given medication.dosage, the bullet separator
                    // string and frequence.displayName. It is drawn in secondaryText with the k
                    // style read from typographyLocal.
                    val dosageText = com.google.android.recaptcha.internal.a_2.l(medication.dosage, " \u2022 ",
                        medication.frequence.displayName)
                    val dosageStyle = (composer.l(typographyLocal) as R.i3_2).k
                    val secondaryText = AppColors.TextSecondary
                    R.a3_2.b(dosageText, null, secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dosageStyle, composer, 0,
                        0, 65530)

                    val timeRowPolicy = z.T_2.a(startArrangement, centerVertically, composer, 48)
                    val timeRowHash = composer.P
                    val timeRowLocals = composer.n()
                    val timeRowModifier = g0.a_2.d(composer, modifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, timeRowPolicy)
                    U.d_2.W(composer, setLocals, timeRowLocals)
                    if (composer.O || composer.L() != timeRowHash) {
                        r3.c_2.l(timeRowHash, composer, timeRowHash, setHash)
                    }
                    U.d_2.W(composer, setModifier, timeRowModifier)
                    // The clock icon takes its size from padding (16f) and is passed primary, the
                    // same value the time text receives.
                    val clockIcon = a4.g_2.o()
                    val clockDescription = y2.e_2.y(2131689878, composer)
                    val iconModifier = androidx.compose.foundation.layout.c_2.k(modifier, padding)
                    val primary = AppColors.Primary
                    R.e1_2.a(clockIcon, clockDescription, iconModifier, primary, composer, 384, 0)
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, smallSpacing))
                    // The 24-hour pattern HH:mm turns a heurePrise of 9:05 into 09:05 and leaves
                    // 14:30 as 14:30.
                    val time: String = medication.heurePrise.format(DateTimeFormatter.ofPattern("HH:mm"))
                    R.a3_2.b(time, null, primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.l(typographyLocal) as R.i3_2).k, composer, 0, 0, 65530)
                    // These two calls match the time row's Z and then the details column's Z.
                    composer.q(true)
                    composer.q(true)

                    // The actions row passes g0.b_2.n where the other rows pass centerVertically.
                    val actionsPolicy = z.T_2.a(startArrangement, g0.b_2.n, composer, 0)
                    val actionsHash = composer.P
                    val actionsLocals = composer.n()
                    val actionsModifier = g0.a_2.d(composer, modifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, actionsPolicy)
                    U.d_2.W(composer, setLocals, actionsLocals)
                    if (composer.O || composer.L() != actionsHash) {
                        r3.c_2.l(actionsHash, composer, actionsHash, setHash)
                    }
                    U.d_2.W(composer, setModifier, actionsModifier)
                    // The edit icon is MedicationIconContent in mode 0 over the same medication,
                    // wrapped by c0.b_2.c with a fixed key. onEdit is cast to a function and
                    // passed with it to R.U1_2.i.
                    val editIcon = c0.b_2.c(1424344866, MedicationIconContent(medication, 0), composer)
                    R.U1_2.i(onEdit as () -> Any?, null, false, null, null, editIcon, composer, 196608, 30)
                    val deleteIcon = MedicationLambdas.deleteIcon
                    // onDelete is paired with MedicationLambdas.deleteIcon rather than with a
                    // MedicationIconContent built here.
                    R.U1_2.i(onDelete as () -> Any?, null, false, null, null, deleteIcon, composer, 196608, 30)
                    // These match the actions row's Z and the header row's Z, so the reminder row
                    // below comes next inside the outer column.
                    composer.q(true)
                    composer.q(true)

                    // The reminder row is built from c_2.c(modifier, 1.0f) like the header row,
                    // and its toggle icon is MedicationIconContent in mode 1.
                    val reminderModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val reminderPolicy = z.T_2.a(startArrangement, centerVertically, composer, 48)
                    val reminderHash = composer.P
                    val reminderLocals = composer.n()
                    val reminderNodeModifier = g0.a_2.d(composer, reminderModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, reminderPolicy)
                    U.d_2.W(composer, setLocals, reminderLocals)
                    if (composer.O || composer.L() != reminderHash) {
                        r3.c_2.l(reminderHash, composer, reminderHash, setHash)
                    }
                    U.d_2.W(composer, setModifier, reminderNodeModifier)
                    val reminderIcon = c0.b_2.c(2101279221, MedicationIconContent(medication, 1), composer)
                    R.U1_2.i(onToggleReminders as () -> Any?, null, false, null, null, reminderIcon, composer, 196608, 30)
                    // The text follows medication.rappelActive: true gives "Rappels activés" and
                    // false gives "Rappels désactivés". It does not look at checked.
                    R.a3_2.b(if (medication.rappelActive) "Rappels activ\u00e9s" else "Rappels d\u00e9sactiv\u00e9s",
                        null, secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.l(typographyLocal) as R.i3_2).l, composer, 0, 0, 65530)
                    // The last two q(true) calls match the reminder row's Z and the outer column's
                    // Z, giving seven Z and seven q(true) calls in this branch.
                    composer.q(true)
                    composer.q(true)
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val modifier = g0.o.a
                    // This branch applies 14f to modifier first and then c_2.c with 1.0f, and
                    // passes centerHorizontally to the column policy.
                    val paddedModifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.a_2.j(modifier, 14f), 1.0f)
                    val centerHorizontally = g0.b_2.r
                    val columnPolicy = z.u_2.a(z.m_2.c, centerHorizontally, composer, 48)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = g0.a_2.d(composer, paddedModifier)
                    val nodeFactory = F0.i.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, F0.i.f, columnPolicy)
                    U.d_2.W(composer, F0.i.e, columnLocals)
                    val setHash = F0.i.i
                    if (composer.O || composer.L() != columnHash) {
                        r3.c_2.l(columnHash, composer, columnHash, setHash)
                    }
                    U.d_2.W(composer, F0.i.c, columnModifier)
                    val titleFontSize = p2.D_2.s(24)
                    // entity, onEdit, onDelete and onToggleReminders are all Strings in this mode.
                    // entity is the title, drawn at titleFontSize 24.
                    val titleText = entity as String
                    R.a3_2.b(titleText, null, 0L, titleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3072, 0, 131062)
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 4f))
                    val valueFontSize = p2.D_2.s(22)
                    val valueWeight = T0.l_2.l
                    val highlighted = checked
                    // When checked is true, the value and caption use AppColors.ActiveValue and
                    // ActiveLabel. When it is false, they use InactiveValue and TextSecondary.
                    val valueColor = if (highlighted) AppColors.ActiveValue else AppColors.InactiveValue
                    R.a3_2.b(onEdit as String, null, valueColor, valueFontSize, null, valueWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 199680, 0, 131026)
                    // The builder holds onDelete followed by " (", and P4.k_2.r receives it
                    // together with onToggleReminders and ")".
                    val caption = P4.k_2.r(StringBuilder().append(onDelete as String).append(" ("), onToggleReminders as String, ")")
                    val captionFontSize = p2.D_2.s(11)
                    R.a3_2.b(caption, null, if (highlighted) AppColors.ActiveLabel else AppColors.TextSecondary, captionFontSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3072, 0, 131058)
                    composer.q(true)
                }
            }
        }
    }
}
