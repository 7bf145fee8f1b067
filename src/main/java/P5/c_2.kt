package P5

/** The content-type adapter of a lazy list (items(list, contentType)) under its short name. */
typealias c_2 = app.ui.screens.ItemContentWrapper
