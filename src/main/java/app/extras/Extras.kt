package app.extras

/** The creation extras InitialExtras copies and the factories read (R1.a_2). */
typealias Extras = R1.a_2

object ExtrasDefaults {
    /** The extras that hold nothing. */
    val empty: Extras get() = R1.a_2.b
}
