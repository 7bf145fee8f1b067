// Stand-in for androidx.activity (activity): the default scrims of edge-to-edge navigation bars
// (EdgeToEdge's DefaultLightScrim a and DefaultDarkScrim b) under their short name.
package b

object o {
    /** White at 90% (0xE6 alpha). */
    @JvmField
    val a: Int = 0xE6FFFFFF.toInt()

    /** Dark grey at 50%. */
    @JvmField
    val b: Int = 0x801B1B1B.toInt()
}
