package app.ui.screens

import kotlin.enums.EnumEntries

class IndexAccessor(
	val target: EnumEntries<*>,
	val variant: Int,
) : (Int) -> Any? {
	// Looks up the entry at the index; the result itself is not used
	override fun invoke(item: Int): Any? {
		// Every variant behaves alike: target.get throws when item is outside the entries' range.
		return when (variant) {
			0 -> {
				target.get(item)
				null
			}
			1 -> {
				target.get(item)
				null
			}
			else -> {
				target.get(item)
				null
			}
		}
	}
}
