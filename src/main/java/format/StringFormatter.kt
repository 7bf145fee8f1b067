package format

import android.util.Log

/**
 * Journalise un message fait d'un préfixe et d'un détail (null s'écrit "null").
 */
object StringFormatter {
    @JvmStatic
    fun log(prefix: String, detail: String?, tag: String) {
        Log.w(tag, prefix + detail)
    }
}
