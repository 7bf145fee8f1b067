package app.ui.screens

/**
 * The content type of a lazy list row: the item at the index is looked up (an index out of range
 * throws) and no type is given, as IndexAccessor does for enum entries.
 */
class ItemContentWrapper(
	val variant: Int,
	val items: List<*>,
) : (Int) -> Any? {
	constructor(items: List<*>, variant: Int) : this(variant, items)

	override fun invoke(index: Int): Any? {
		items[index]
		return null
	}
}
