/*
 * Emits one clickable labelled item per choice, from four fixed strings when variant is 0 and from
 * every TypeRendezVous entry in declaration order otherwise. Each item's click handler is kept in
 * the composer and rebuilt through B7.w0_2 from onSelect, the item and selectedState only when
 * onSelect or the item changed, or when the stored value is U.l_2.a.
 */
package app.ui.screens

import com.branerex.data.entity.TypeRendezVous
import app.ui.screens.TypeRendezVousLabel as l5_2

class ConsultationTypeDropdownContent(
	val onSelect: Function2<*, *, *>,
	val selectedState: U.X_2<*>,
	val variant: Int,
) : (z.w_2, Any?, Any?) -> Any? {
	override fun invoke(scope: z.w_2, composerArg: Any?, changedArg: Any?): Any? {
		when (variant) {
			0 -> {
				val composer = composerArg as U.p_2
				val changed = (changedArg as Number).toInt()
				// The loop is skipped only when changedArg has bit 0x10 set and bit 0x01 clear (16
				// or 48 qualify, 17 does not) and composer.C() returns true.
				if ((changed and 0x11) == 16 && composer.C()) {
					composer.P()
				} else {
					for (item in listOf("CONSULTATION", "TELECONSULTATION", "SUIVI", "URGENCE")) {
						val label = c0.b_2.c(-1865293068, app.ui.P(item, 8), composer)
						composer.V(-1236226667)
						val onSelect = this.onSelect
						// Re-creates the click handler only when its inputs changed
						val invalid = composer.g(onSelect) or composer.g(item)
						var onClick = composer.L()
						// The check is by identity, so U.l_2.a being stored forces a new handler
						// even when neither input changed.
						if (invalid || onClick === U.l_2.a) {
							onClick = B7.w0_2(onSelect, item, selectedState, 10)
							composer.f0(onClick)
						}
						val onClickAction = onClick as Function0<*>
						composer.q(false)
						R.n_2.b(label, onClickAction, null, null, null, false, null, null, null, composer, 6)
					}
				}
			}
			else -> {
				val composer = composerArg as U.p_2
				val changed = (changedArg as Number).toInt()
				if ((changed and 0x11) == 16 && composer.C()) {
					composer.P()
				} else {
					for (type in TypeRendezVous.entries) {
						val label = c0.b_2.c(-1335570039, l5_2(type, 1), composer)
						composer.V(1983749031)
						val onSelect = this.onSelect
						// Re-creates the click handler only when its inputs changed
						val invalid = composer.g(onSelect) or composer.g(type)
						var onClick = composer.L()
						if (invalid || onClick === U.l_2.a) {
							// Same construction as the fixed-string branch, but it gets the enum
							// value and 14 instead of the string and 10.
							onClick = B7.w0_2(onSelect, type, selectedState, 14)
							composer.f0(onClick)
						}
						val onClickAction = onClick as Function0<*>
						composer.q(false)
						R.n_2.b(label, onClickAction, null, null, null, false, null, null, null, composer, 6)
					}
				}
			}
		}
		return Unit
	}
}
