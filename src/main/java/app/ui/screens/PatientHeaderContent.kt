/*
 * Emits a review card: a column padded by 12f holding a row with an icon, the patient's name and
 * the rating, then the comment when it is not blank, then a French relative date. Both variant
 * branches do identical work and differ only in the group key passed to composer.V, so any change
 * must be made in both. The column and then the row are each set up by the same sequence of calls:
 * Z(), a branch on composer.O, then U.d_2.W for the measure policy, the locals and the modifier,
 * with the key hash written between the locals and the modifier. Review fields are read through
 * the private extension properties at the end of the file.
 */
package app.ui.screens

import app.sync.DoctorReview
import com.google.firebase.Timestamp
import java.util.Date

class PatientHeaderContent(
	val patient: DoctorReview,
	val variant: Int,
) : (Any?, Any?) -> Any? {
	override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
		when (variant) {
			0 -> {
				val composer = composerArg as U.p_2
				// The body is skipped only when bits 0 and 1 of changedArg equal exactly binary 10
				// and composer.C() returns true; 2 or 6 qualify, 3 does not.
				if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
					composer.P()
				} else {
					val modifier = g0.o.a
					// Only the outer column gets the 12f padding; the row, spacers and icon size
					// start from the bare modifier.
					val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, 12f)
					// Outer column node
					val columnPolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer, 0)
					val columnHash = composer.P
					val columnLocals = composer.n()
					val columnModifier = g0.a_2.d(composer, paddedModifier)
					val nodeFactory = F0.i.b
					composer.Z()
					// The row repeats this branch and reuses nodeFactory and the setter values
					// fetched here, so they are read once per call.
					if (composer.O) {
						composer.m(nodeFactory)
					} else {
						composer.i0()
					}
					val setMeasurePolicy = F0.i.f
					U.d_2.W(composer, setMeasurePolicy, columnPolicy)
					val setLocals = F0.i.e
					U.d_2.W(composer, setLocals, columnLocals)
					val setCompositeKeyHash = F0.i.i
					// The hash is written through r3.c_2.l when composer.O is true or when
					// composer.L() differs from the value read from composer.P before the node was
					// started.
					if (composer.O || composer.L() != columnHash) {
						r3.c_2.l(columnHash, composer, columnHash, setCompositeKeyHash)
					}
					val setModifier = F0.i.c
					U.d_2.W(composer, setModifier, columnModifier)
					// Row with icon, name and badge
					val centerVertically = g0.b_2.o
					val rowPolicy = z.T_2.a(z.m_2.a, centerVertically, composer, 48)
					val rowHash = composer.P
					val rowLocals = composer.n()
					val rowModifier = g0.a_2.d(composer, modifier)
					composer.Z()
					if (composer.O) {
						composer.m(nodeFactory)
					} else {
						composer.i0()
					}
					U.d_2.W(composer, setMeasurePolicy, rowPolicy)
					U.d_2.W(composer, setLocals, rowLocals)
					if (composer.O || composer.L() != rowHash) {
						r3.c_2.l(rowHash, composer, rowHash, setCompositeKeyHash)
					}
					U.d_2.W(composer, setModifier, rowModifier)
					val rowScope = z.V_2.a
					val icon = Y3.b_2.t()
					val accentColor = g3.AppColors.secondaryTextColor
					R.e1_2.a(icon, null, androidx.compose.foundation.layout.c_2.k(modifier, 16f), accentColor, composer, 432, 0)
					val spacing = 6f
					z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, spacing))
					val name = patient.d
					// isBlank also covers whitespace only, so a name of two spaces shows
					// "Patient".
					val displayName = if (name.isBlank()) "Patient" else name
					val nameSize = p2.D_2.s(13)
					val nameWeight = T0.l_2.k
					// Only the name passes through z.V_2.a with rowScope and 1.0f; the note and
					// date texts pass null in that position.
					R.a3_2.b(displayName, z.V_2.a(rowScope, modifier, 1.0f), 0L, nameSize, null, nameWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
						null, null, composer, 199680, 0, 131028)
					// The rating is passed with 13 and 48; this call is made after the name,
					// inside the row.
					com.google.firebase.messaging.e_2.B(patient.e, 13, composer, 48)
					composer.q(true)
					// This key, -514211000, is the only thing that differs from the other branch,
					// which uses -21340374.
					composer.V(-514211000)
					val note = patient.f
					// A blank comment emits neither its 6f spacer nor its text, so the date
					// follows the row with only its own 4f spacer.
					if (!note.isBlank()) {
						z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
						R.a3_2.b(note, null, accentColor, p2.D_2.s(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
							null, null, composer, 3072, 0, 131058)
					}
					composer.q(false)
					// Age of the entry in whole days
					val days = ((System.currentTimeMillis() - patient.g.a().time) / 86400000L).toInt()
					// Months and years count as 30 and 365 days and are truncated: 29 days gives
					// "Il y a 29 j", 45 gives "Il y a 1 mois", 400 gives "Il y a 1 an(s)".
					val relativeDate = if (days <= 0) "Aujourd'hui"
						else if (days == 1) "Hier"
						else if (days < 30) "Il y a $days j"
						else if (days < 365) "Il y a ${days / 30} mois"
						else "Il y a ${days / 365} an(s)"
					z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 4f))
					val dateSize = p2.D_2.s(11)
					// The date colour comes from n0.v_2.b applied to 0.7f and the accent colour,
					// at size 11 against 13 for the name and the note.
					R.a3_2.b(relativeDate, null, n0.v_2.b(0.7f, accentColor), dateSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
						null, null, composer, 3072, 0, 131058)
					composer.q(true)
				}
			}
			else -> {
				// Same cast and skip rule as variant 0.
				val composer = composerArg as U.p_2
				if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
					composer.P()
				} else {
					val modifier = g0.o.a
					val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, 12f)
					// Outer column node
					val columnPolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer, 0)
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
					val setMeasurePolicy = F0.i.f
					U.d_2.W(composer, setMeasurePolicy, columnPolicy)
					val setLocals = F0.i.e
					U.d_2.W(composer, setLocals, columnLocals)
					val setCompositeKeyHash = F0.i.i
					if (composer.O || composer.L() != columnHash) {
						r3.c_2.l(columnHash, composer, columnHash, setCompositeKeyHash)
					}
					val setModifier = F0.i.c
					U.d_2.W(composer, setModifier, columnModifier)
					// Row with icon, name and badge
					val centerVertically = g0.b_2.o
					val rowPolicy = z.T_2.a(z.m_2.a, centerVertically, composer, 48)
					val rowHash = composer.P
					val rowLocals = composer.n()
					val rowModifier = g0.a_2.d(composer, modifier)
					composer.Z()
					if (composer.O) {
						composer.m(nodeFactory)
					} else {
						composer.i0()
					}
					U.d_2.W(composer, setMeasurePolicy, rowPolicy)
					U.d_2.W(composer, setLocals, rowLocals)
					if (composer.O || composer.L() != rowHash) {
						r3.c_2.l(rowHash, composer, rowHash, setCompositeKeyHash)
					}
					U.d_2.W(composer, setModifier, rowModifier)
					val rowScope = z.V_2.a
					val icon = Y3.b_2.t()
					val accentColor = g3.AppColors.secondaryTextColor
					R.e1_2.a(icon, null, androidx.compose.foundation.layout.c_2.k(modifier, 16f), accentColor, composer, 432, 0)
					val spacing = 6f
					z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, spacing))
					val name = patient.d
					val displayName = if (name.isBlank()) "Patient" else name
					val nameSize = p2.D_2.s(13)
					val nameWeight = T0.l_2.k
					R.a3_2.b(displayName, z.V_2.a(rowScope, modifier, 1.0f), 0L, nameSize, null, nameWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
						null, null, composer, 199680, 0, 131028)
					com.google.firebase.messaging.e_2.B(patient.e, 13, composer, 48)
					composer.q(true)
					composer.V(-21340374)
					val note = patient.f
					if (!note.isBlank()) {
						z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
						R.a3_2.b(note, null, accentColor, p2.D_2.s(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
							null, null, composer, 3072, 0, 131058)
					}
					composer.q(false)
					// Age of the entry in whole days
					val days = ((System.currentTimeMillis() - patient.g.a().time) / 86400000L).toInt()
					val relativeDate = if (days <= 0) "Aujourd'hui"
						else if (days == 1) "Hier"
						else if (days < 30) "Il y a $days j"
						else if (days < 365) "Il y a ${days / 30} mois"
						else "Il y a ${days / 365} an(s)"
					z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 4f))
					val dateSize = p2.D_2.s(11)
					R.a3_2.b(relativeDate, null, n0.v_2.b(0.7f, accentColor), dateSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
						null, null, composer, 3072, 0, 131058)
					composer.q(true)
				}
			}
		}
		// Every variant returns Unit, so callers get no value from the result.
		return Unit
	}
}

// V2.f_2 is the doctor review under its short name: d the patient's name, e the rating, f the comment, g the date.
private val DoctorReview.d get() = patientName
private val DoctorReview.e get() = rating
private val DoctorReview.f get() = comment
/**
 * createdAt goes through a Date into a Firebase Timestamp, and a() turns it back with toDate(), so
 * the day count reads createdAt in the form Date(createdAt) takes, milliseconds since the epoch.
 */
private val DoctorReview.g get() = Timestamp(Date(createdAt))
private fun Timestamp.a() = toDate()
