package T0

/** The key adapter of a lazy list (items(list, key)) under its short name. */
typealias e_2 = app.ui.screens.ItemKeyAdapter
