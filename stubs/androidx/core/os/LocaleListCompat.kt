// Stand-in for androidx.core (core): LocaleListCompat, handing on to android.os.LocaleList.
package androidx.core.os

import android.os.LocaleList

/**
 * Unlike androidx.core's LocaleListCompat, this stub has no get(index) or wrap.
 */
class LocaleListCompat private constructor(private val list: LocaleList) {
    val isEmpty: Boolean get() = list.isEmpty

    fun size(): Int = list.size()

    fun toLanguageTags(): String = list.toLanguageTags()

    fun unwrap(): LocaleList = list

    companion object {
        @JvmStatic
        fun forLanguageTags(list: String?): LocaleListCompat =
            LocaleListCompat(if (list.isNullOrEmpty()) LocaleList.getEmptyLocaleList() else LocaleList.forLanguageTags(list))

        @JvmStatic
        fun getEmptyLocaleList(): LocaleListCompat = LocaleListCompat(LocaleList.getEmptyLocaleList())
    }
}
