// Stand-in for io.ktor.http: the comparator ordering header values by quality, highest first.
package x6

class l_2 : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int =
        (right as g_2).quality.compareTo((left as g_2).quality)
}
