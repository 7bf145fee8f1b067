// Stand-in for androidx.core's ActivityOptionsCompat under its short name: the files only name the
// type (app.activity.ResultContract.createOptions gives none).
package d6

open class I0_2
