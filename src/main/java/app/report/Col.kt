/*
 * Table column: header title plus its fraction of the text width.
 */
package app.report

data class Col(val title: String, val ratio: Float)
