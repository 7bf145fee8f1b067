package app.ui.screens

/**
 * The key of a lazy list row: the selector applied to the item at the index. variant tells the
 * lists apart; every variant reads the key the same way.
 */
class ItemKeyAdapter(
	val variant: Int,
	val selector: Function1<*, Any?>,
	val items: List<*>,
) : (Int) -> Any? {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(index: Int): Any? = (selector as (Any?) -> Any?).invoke(items[index])
}
