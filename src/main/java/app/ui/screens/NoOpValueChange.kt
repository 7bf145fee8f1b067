package app.ui.screens

/** A change callback that ignores the value (a read-only field's); the kind is kept as given. */
class NoOpValueChange(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
