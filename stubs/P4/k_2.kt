// Stand-in for a class of small Kotlin helpers merged under one short name (string building R8
// outlined). Members as the app's files call them; others add theirs.
package P4

object k_2 {
    /** Appends [value] then [suffix] to [builder] and gives the whole text. */
    @JvmStatic
    fun r(builder: StringBuilder, value: String?, suffix: String?): String = builder.append(value).append(suffix).toString()

    /** Appends [value] then [suffix] to [builder] and gives the whole text. */
    @JvmStatic
    fun l(value: Int, suffix: String?, builder: StringBuilder): String = builder.append(value).append(suffix).toString()

    /** Ends three open groups, in order, each as q takes its flag. */
    @JvmStatic
    fun v(composer: U.p_2, first: Boolean, second: Boolean, third: Boolean) {
        composer.q(first)
        composer.q(second)
        composer.q(third)
    }

    /** Ends the open replace group ([flag] as q takes it), starts the one of [key] and gives its remembered value. */
    @JvmStatic
    fun i(composer: U.p_2, flag: Boolean, key: Int): Any? {
        composer.q(flag)
        composer.V(key)
        return composer.L()
    }
}
