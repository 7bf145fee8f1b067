package app.ui

/** Un conseil affiché en bandeau (DiaryScreenContent, cas 2) : son [text]. */
class TipEntry(val text: String)
