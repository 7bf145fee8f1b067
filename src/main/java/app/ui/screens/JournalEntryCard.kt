/*
 * Renders one journal entry in one of three layouts chosen by kind. Kind 0 is a compact row with
 * the mood emoji, the date, a summary line and an optional coloured glycemia reading. Kind 1 hands
 * the whole entity to b_2.t. Any other kind gives a detail column with a title, a row of four
 * emoji chips and optional notes. Each layout node is built with the same fixed sequence: compute
 * the policy, hash, local map and modifier, open with Z(), apply the setters, emit the children,
 * then pair the opening with a q(true).
 */
package app.ui.screens

import com.branerex.data.entity.JournalEntity
import com.branerex.data.entity.NiveauStress
import theme.AppColors
import r3.c_2 as ComposeHelpers
import java.time.format.DateTimeFormatter

/**
 * Holds an entity and a kind selector, both fixed for the instance; kinds 0 and 1 pick their own
 * layouts, and every other value, including negatives, falls to the detail layout.
 */
class JournalEntryCard(
    @JvmField val entity: JournalEntity,
    @JvmField val kind: Int,
) : b7.f_2<Any?, Any?, Any?, Any?> {
    /**
     * Always returns Unit and never reads scope; composer must be a U.p_2 and changed a Number, or
     * the casts throw ClassCastException.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composer2 = composer as U.p_2
        val flags = (changed as Number).toInt()
        when (kind) {
            0 -> {
                // Row: mood emoji, date and summary column, optional glycemia value
                if (((flags and 17) xor 16) == 0 && composer2.C()) {
                    composer2.P()
                } else {
                    val companion = g0.o.a
                    // The row takes the 1.0f fraction through c_2.c, and the same 12f is used both
                    // as padding and below as the gap between the emoji and the text column.
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                    val spacing = 12f
                    val padded = androidx.compose.foundation.layout.a_2.j(fullWidth, spacing)
                    // rowPolicy, hash, localMap and rowModifier are all read before composer2.Z(),
                    // and the setters below apply exactly these captured values to the row.
                    val rowPolicy = z.T_2.a(z.m_2.a, g0.b_2.o, composer2, 48)
                    val hash = composer2.P
                    val localMap = composer2.n()
                    val rowModifier = g0.a_2.d(composer2, padded)
                    val constructor = F0.i.b
                    // This Z() opens the row and pairs with the last composer2.q(true) of this
                    // branch, which comes after the glycemia block.
                    composer2.Z()
                    // When composer2.O is true the node comes from constructor via m; otherwise i0
                    // is called. The setters that follow run in both cases.
                    if (composer2.O) {
                        composer2.m(constructor)
                    } else {
                        composer2.i0()
                    }
                    val setMeasurePolicy = F0.i.f
                    U.d_2.W(composer2, setMeasurePolicy, rowPolicy)
                    val setLocalMap = F0.i.e
                    U.d_2.W(composer2, setLocalMap, localMap)
                    val setHash = F0.i.i
                    // The composite key hash is pushed only when composer2.O is true or L() no
                    // longer equals the hash captured above.
                    if (composer2.O || composer2.L() != hash) {
                        ComposeHelpers.updateCompositeKeyHash(hash, composer2, hash, setHash)
                    }
                    val setModifier = F0.i.c
                    U.d_2.W(composer2, setModifier, rowModifier)
                    val rowScope = z.V_2.a
                    R.a3_2.b(
                        entity.humeur.emoji, null, 0L, p2.D_2.s(28), null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer2, 3072, 0, 131062
                    )
                    // A spacer of width spacing (12f) separates the 28 sp emoji from the text
                    // column.
                    z.e_2.b(composer2, androidx.compose.foundation.layout.c_2.o(companion, spacing))
                    // Weight 1.0f in the row scope gives the text column the width left over by
                    // the emoji and the glycemia texts.
                    val weighted = z.V_2.a(rowScope, companion, 1.0f)
                    val columnPolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer2, 0)
                    val columnHash = composer2.P
                    val columnLocalMap = composer2.n()
                    val columnModifier = g0.a_2.d(composer2, weighted)
                    // This second Z() opens the column and pairs with the q(true) right after the
                    // summary text, before the glycemia block starts.
                    composer2.Z()
                    if (composer2.O) {
                        composer2.m(constructor)
                    } else {
                        composer2.i0()
                    }
                    U.d_2.W(composer2, setMeasurePolicy, columnPolicy)
                    U.d_2.W(composer2, setLocalMap, columnLocalMap)
                    if (composer2.O || composer2.L() != columnHash) {
                        ComposeHelpers.updateCompositeKeyHash(columnHash, composer2, columnHash, setHash)
                    }
                    U.d_2.W(composer2, setModifier, columnModifier)
                    // The pattern dd/MM/yyyy zero-pads the day and month and prints a four-digit
                    // year; the formatter is rebuilt each time this branch runs.
                    R.a3_2.b(
                        entity.date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), null, 0L, p2.D_2.s(14), null,
                        T0.l_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131030
                    )
                    // The summary joins the mood label, the sleep quality label, the hours
                    // followed by h, and the stress label; heuresSommeil goes through string
                    // templating, so its toString decides the digits shown.
                    R.a3_2.b(
                        entity.humeur.label + " | " + entity.qualiteSommeil.label + " " + entity.heuresSommeil + "h | Stress: " + entity.niveauStress.label,
                        null, AppColors.TextSecondary, p2.D_2.s(12), null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer2, 3072, 0, 131058
                    )
                    composer2.q(true)
                    val glycemie = entity.glycemieCorrelation
                    // V(801493741) and the q(false) below bracket the glycemia block and run even
                    // when the value is null, so both paths make the same opening and closing
                    // calls.
                    composer2.V(801493741)
                    if (glycemie != null) {
                        // Colour rules: below 70.0 is GlycemiaLow, 70.0 to 180.0 inclusive is
                        // GlycemiaNormal, and anything higher is GlycemiaHigh. The text truncates
                        // with toInt, so 69.9 shows 69 in the low colour and 180.6 shows 180 in
                        // the high colour.
                        val value = glycemie.toDouble()
                        R.a3_2.b(
                            value.toInt().toString(),
                            null,
                            if (value < 70.0) AppColors.GlycemiaLow else if (70.0 <= value && value <= 180.0) AppColors.GlycemiaNormal else AppColors.GlycemiaHigh,
                            p2.D_2.s(14),
                            null,
                            T0.l_2.l,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer2,
                            199680,
                            0,
                            131026
                        )
                        // The 10 sp unit suffix is emitted only together with the value, so no
                        // bare unit appears when glycemieCorrelation is null.
                        R.a3_2.b(
                            " mg/dL", null, AppColors.TextSecondary, p2.D_2.s(10), null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer2, 3078, 0, 131058
                        )
                    }
                    composer2.q(false)
                    // This call pairs with the row's Z(); moving or dropping it leaves the row's
                    // opening unmatched.
                    composer2.q(true)
                }
                return Unit
            }
            1 -> {
                // List item showing the entry card
                if (((flags and 17) xor 16) == 0 && composer2.C()) {
                    composer2.P()
                } else {
                    // All rendering for this kind goes to b_2.t, which gets the entity, the
                    // composer and a changed value of 0.
                    com.google.firebase.storage.b_2.t(entity, composer2, 0)
                }
                return Unit
            }
            else -> {
                // Detail card: title, chips row and optional notes
                if (((flags and 17) xor 16) == 0 && composer2.C()) {
                    // The skip test is the same as for kind 0: only a masked value of 16 together
                    // with composer2.C() returning true bypasses the detail layout.
                    composer2.P()
                } else {
                    val companion2 = g0.o.a
                    // The detail column gets 16f of padding through a_2.j.
                    val padded2 = androidx.compose.foundation.layout.a_2.j(companion2, 16f)
                    val columnPolicy2 = z.u_2.a(z.m_2.c, g0.b_2.q, composer2, 0)
                    val hash2 = composer2.P
                    val localMap2 = composer2.n()
                    val columnModifier2 = g0.a_2.d(composer2, padded2)
                    val constructor2 = F0.i.b
                    composer2.Z()
                    if (composer2.O) {
                        composer2.m(constructor2)
                    } else {
                        composer2.i0()
                    }
                    val setMeasurePolicy2 = F0.i.f
                    U.d_2.W(composer2, setMeasurePolicy2, columnPolicy2)
                    val setLocalMap2 = F0.i.e
                    U.d_2.W(composer2, setLocalMap2, localMap2)
                    val setHash2 = F0.i.i
                    if (composer2.O || composer2.L() != hash2) {
                        ComposeHelpers.updateCompositeKeyHash(hash2, composer2, hash2, setHash2)
                    }
                    val setModifier2 = F0.i.c
                    U.d_2.W(composer2, setModifier2, columnModifier2)
                    // The title text comes from y2.e_2.y with the id shown and is drawn at 16 sp
                    // with T0.l_2.l.
                    R.a3_2.b(
                        y2.e_2.y(2131689800, composer2), null, 0L, p2.D_2.s(16), null, T0.l_2.l, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131030
                    )
                    val spacing2 = 12f
                    // a_2.g receives companion2 twice, plus spacing2 and 1.0f, to build the chips
                    // row modifier; spacing2 is used again as the height of the spacer before the
                    // notes.
                    val chipsModifier = com.google.android.recaptcha.internal.a_2.g(companion2, spacing2, composer2, companion2, 1.0f)
                    // The chips row uses z.m_2.f, g0.b_2.n and 6, unlike the compact row, which
                    // uses z.m_2.a, g0.b_2.o and 48.
                    val rowPolicy2 = z.T_2.a(z.m_2.f, g0.b_2.n, composer2, 6)
                    val rowHash = composer2.P
                    val rowLocalMap = composer2.n()
                    val rowModifier2 = g0.a_2.d(composer2, chipsModifier)
                    composer2.Z()
                    if (composer2.O) {
                        composer2.m(constructor2)
                    } else {
                        composer2.i0()
                    }
                    U.d_2.W(composer2, setMeasurePolicy2, rowPolicy2)
                    U.d_2.W(composer2, setLocalMap2, rowLocalMap)
                    if (composer2.O || composer2.L() != rowHash) {
                        ComposeHelpers.updateCompositeKeyHash(rowHash, composer2, rowHash, setHash2)
                    }
                    U.d_2.W(composer2, setModifier2, rowModifier2)
                    // Four chips are emitted in a fixed order (mood, sleep, activity, stress), and
                    // each takes an emoji and then a label.
                    com.google.firebase.storage.b_2.s(entity.humeur.emoji, entity.humeur.label, composer2, 0)
                    // The sleep chip pairs the quality emoji with the hour count, so a value of 7
                    // shows 7h; the quality label is not used.
                    com.google.firebase.storage.b_2.s(entity.qualiteSommeil.emoji, "${entity.heuresSommeil}h", composer2, 0)
                    // When activitePhysique is true, the chip shows the runner emoji and
                    // minutesActivite followed by min, for example 30 min. When it is false, the
                    // chip shows the chair emoji and Repos, and minutesActivite is ignored.
                    val activityEmoji = if (entity.activitePhysique) "🏃" else "🪑"
                    com.google.firebase.storage.b_2.s(activityEmoji, if (entity.activitePhysique) "${entity.minutesActivite} min" else "Repos", composer2, 0)
                    // This when is an expression over NiveauStress with no else branch, so adding
                    // a constant to that enum stops compilation until a case is added here.
                    val stressEmoji = when (entity.niveauStress) {
                        NiveauStress.AUCUN -> "😌"
                        NiveauStress.LEGER -> "😐"
                        NiveauStress.MODERE -> "😟"
                        NiveauStress.ELEVE -> "😰"
                        NiveauStress.EXTREME -> "🤯"
                    }
                    com.google.firebase.storage.b_2.s(stressEmoji, entity.niveauStress.label, composer2, 0)
                    composer2.q(true)
                    // V(-1129204824) and the q(false) below bracket the notes block and run
                    // whether or not the notes are shown.
                    composer2.V(-1129204824)
                    // The notes (a 12f spacer followed by 13 sp text) appear only when j7.l_2.t0
                    // returns false for entity.notes.
                    if (!j7.l_2.t0(entity.notes)) {
                        z.e_2.b(composer2, androidx.compose.foundation.layout.c_2.e(companion2, spacing2))
                        R.a3_2.b(
                            entity.notes, null, AppColors.TextSecondary, p2.D_2.s(13), null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058
                        )
                    }
                    composer2.q(false)
                    // This call pairs with the Z() that opened the outer column; the earlier
                    // q(true) after the stress chip pairs with the chips row.
                    composer2.q(true)
                }
                return Unit
            }
        }
    }
}
