// Stand-in for Jetpack Compose: Color(Long) under a short name: the ARGB long is the colour.
package n0

object M_2 {
    @JvmStatic
    fun d(argb: Long): Long = argb
}
