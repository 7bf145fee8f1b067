// Stand-in for Jetpack Compose: holder of the composer's empty slot marker (Composer.Empty).
package U

object l_2 {
    /** What a slot not yet written reads as. */
    @JvmField val a: Q_2 = Q_2.e
}
