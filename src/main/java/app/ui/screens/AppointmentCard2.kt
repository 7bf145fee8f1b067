/*
 * Draws one appointment card: a padded column holding a header row, a title line, a schedule row,
 * an optional reply line and, for pending appointments only, a cancel button wired to onCancel.
 * The header row pairs a doctor row (icon plus "Dr. " name) with a status chip built from label
 * and color. Each nested container repeats one fixed call sequence on the composer: compute the
 * policy, read composer.P and composer.n(), call g0.a_2.d, call Z(), call m(constructor) or i0(),
 * write the four F0.i values through U.d_2.W, then later close with composer.q(true). Openings and
 * closings nest in a fixed order: column, header, doctor row, doctor closed, chip, header closed,
 * schedule opened and closed, column closed last.
 */
package app.ui.screens

import app.appointment.Appointment
import app.appointment.AppointmentStatus
import app.ui.components.ChipContent
import app.ui.theme.AppColorPalette
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Every value the card shows comes from appointment or from these fields. dateTime is an already
 * parsed date that may be null, and onCancel can only be reached when the appointment is PENDING.
 */
class AppointmentCard2(
    val appointment: Appointment,
    val onCancel: Function0<Unit>,
    val color: Long,
    val label: String,
    val dateTime: LocalDateTime?
) : Function3<z.w_2, U.p_2, Int, Unit> {
    /**
     * The body is skipped through composer.P() only when changed masked with 0x11 equals exactly
     * 16 and composer.C() returns true. For example, changed = 0x10 gives 16 and may skip, while
     * changed = 0x11 gives 17 and always rebuilds.
     */
    override fun invoke(cardScope: z.w_2, composer: U.p_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val modifier = g0.o.a
            val size16 = 16f

            // Card column
            val columnModifier = androidx.compose.foundation.layout.a_2.j(modifier, size16)
            val columnPolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer, 0)
            // The key hash is captured before composer.Z() so it can later be compared with
            // composer.L(). It is written only when composer.O is true or the stored value
            // differs.
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = g0.a_2.d(composer, columnModifier)
            val constructor = F0.i.b
            composer.Z()
            // composer.O picks the branch: when true, a node is made from constructor; otherwise
            // i0() is called. The same flag also forces the key-hash write below.
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.i0()
            }
            // F0.i.f, F0.i.e, F0.i.i and F0.i.c are read once here and reused by the header,
            // doctor and schedule rows, so these reads must stay ahead of those rows.
            val setMeasurePolicy = F0.i.f
            U.d_2.W(composer, setMeasurePolicy, columnPolicy)
            val setLocals = F0.i.e
            U.d_2.W(composer, setLocals, columnLocals)
            val setKeyHash = F0.i.i
            if (composer.O || composer.L() != columnKeyHash) {
                r3.c_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = F0.i.c
            U.d_2.W(composer, setModifier, columnMaterialized)

            // Header row: doctor on one side, status label on the other
            val headerModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val headerArrangement = z.m_2.g
            val centerVertically = g0.b_2.o
            val headerPolicy = z.T_2.a(headerArrangement, centerVertically, composer, 54)
            val headerKeyHash = composer.P
            val headerLocals = composer.n()
            val headerMaterialized = g0.a_2.d(composer, headerModifier)
            composer.Z()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.i0()
            }
            U.d_2.W(composer, setMeasurePolicy, headerPolicy)
            U.d_2.W(composer, setLocals, headerLocals)
            if (composer.O || composer.L() != headerKeyHash) {
                r3.c_2.l(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            U.d_2.W(composer, setModifier, headerMaterialized)

            // Doctor row
            val rowArrangement = z.m_2.a
            val doctorPolicy = z.T_2.a(rowArrangement, centerVertically, composer, 48)
            val doctorKeyHash = composer.P
            val doctorLocals = composer.n()
            val doctorMaterialized = g0.a_2.d(composer, modifier)
            composer.Z()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.i0()
            }
            U.d_2.W(composer, setMeasurePolicy, doctorPolicy)
            U.d_2.W(composer, setLocals, doctorLocals)
            if (composer.O || composer.L() != doctorKeyHash) {
                r3.c_2.l(doctorKeyHash, composer, doctorKeyHash, setKeyHash)
            }
            U.d_2.W(composer, setModifier, doctorMaterialized)
            val doctorIcon = X4.u0_2.v()
            val doctorIconModifier = androidx.compose.foundation.layout.c_2.k(modifier, size16)
            val primary = AppColorPalette.primary.value
            // The icon carries the description "Médecin" and uses the primary palette color, which
            // the doctor name beside it also uses.
            R.e1_2.a(doctorIcon, "Médecin", doctorIconModifier, primary, composer, 432, 0)
            val size6 = 6f
            z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, size6))
            val doctorText = com.google.android.recaptcha.internal.a_2.x("Dr. ", appointment.doctorName)
            val typographyLocal = R.j3_2.a
            val doctorStyle = (composer.l(typographyLocal) as R.i3_2).k
            R.a3_2.b(
                doctorText, null, primary, 0L, null, T0.l_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                doctorStyle, composer, 196608, 0, 65498
            )
            // This closes only the doctor row. The header row stays open, so the status chip that
            // follows is placed inside it next to the doctor row.
            composer.q(true)

            // Status label
            val shape = (composer.l(R.i2_2.a) as R.h2_2).b
            // The chip's background comes from n0.v_2.b given 0.15f and color, and its content is
            // a ChipContent holding label and color. Both tint and text therefore come from the
            // constructor arguments.
            R.D2_2.a(
                null, shape, n0.v_2.b(0.15f, color), 0L, 0.0f, 0.0f, null,
                c0.b_2.c(477184484, ChipContent(label, color, 2), composer), composer, 12582912, 121
            )
            // This closes the header row; the remaining items go straight into the column.
            composer.q(true)

            val size4 = 4f
            z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, size4))
            val reason = appointment.reason
            // A blank reason, such as "" or "   ", is shown as "Consultation"; any other reason is
            // shown as written.
            val title = if (reason.isBlank()) "Consultation" else reason
            val titleStyle = (composer.l(typographyLocal) as R.i3_2).h
            R.a3_2.b(
                title, null, 0L, 0L, null, T0.l_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 196608, 0, 65502
            )
            z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, size4))

            // Schedule row
            val schedulePolicy = z.T_2.a(rowArrangement, centerVertically, composer, 48)
            val scheduleKeyHash = composer.P
            val scheduleLocals = composer.n()
            val scheduleMaterialized = g0.a_2.d(composer, modifier)
            composer.Z()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.i0()
            }
            U.d_2.W(composer, setMeasurePolicy, schedulePolicy)
            U.d_2.W(composer, setLocals, scheduleLocals)
            if (composer.O || composer.L() != scheduleKeyHash) {
                r3.c_2.l(scheduleKeyHash, composer, scheduleKeyHash, setKeyHash)
            }
            U.d_2.W(composer, setModifier, scheduleMaterialized)
            val scheduleIcon = a4.g_2.o()
            val scheduleIconModifier = androidx.compose.foundation.layout.c_2.k(modifier, size16)
            // The secondary color is captured once here and reused for the schedule icon and the
            // reply line.
            val secondary = AppColorPalette.textSecondary.value
            R.e1_2.a(scheduleIcon, "Horaire", scheduleIconModifier, secondary, composer, 432, 0)
            // The date pattern yields the full weekday name, a two-digit day, the full month name,
            // the "à" printed as written, and 24-hour time, with names in the default locale.
            z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, size4))
            // Falls back to the stored date text when there is no parsed date
            val dateText = dateTime?.format(DateTimeFormatter.ofPattern("EEEE dd MMMM à HH:mm"))
                ?: appointment.dateTime
            val dateStyle = (composer.l(typographyLocal) as R.i3_2).k
            R.a3_2.b(
                dateText, null, AppColorPalette.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, dateStyle, composer, 0, 0, 65530
            )
            // This closes the schedule row; only the column is still open.
            composer.q(true)

            // This group is opened before the blank check and closed after it with q(false), so
            // the pair stays balanced whether or not the reply is shown.
            composer.V(676643936)
            val response = appointment.response
            // Only a non-blank response adds a 6f gap and the line "Réponse : " followed by the
            // response, in the secondary color.
            if (!response.isBlank()) {
                z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, size6))
                R.a3_2.b(
                    "Réponse : " + response, null, secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, (composer.l(typographyLocal) as R.i3_2).l, composer, 0, 0, 65530
                )
            }
            composer.q(false)

            composer.V(676655264)
            // Only PENDING appointments get the cancel button. For any other status the group
            // opens and closes with nothing inside.
            if (appointment.status == AppointmentStatus.PENDING) {
                val buttonModifier = com.google.android.recaptcha.internal.a_2.g(modifier, 8f, composer, modifier, 1.0f)
                val buttonColors = R.y_2.e(0L, AppColorPalette.error, composer, 13)
                R.U1_2.j(
                    onCancel, buttonModifier, false, null, buttonColors, null, null, null, null,
                    AppointmentSingletons.cancelButtonContent, composer, 805306416, 492
                )
            }
            composer.q(false)
            // This closes the outer column opened first, matching the three earlier q(true) calls.
            composer.q(true)
        }
    }
}
