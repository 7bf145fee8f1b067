// Stand-in for Kotlin's AbstractPlatformRandom (internal to kotlin-stdlib): a kotlin.random.Random
// drawing its bits from the java.util.Random that a() gives.
package app.random

abstract class a_2 : kotlin.random.Random() {
    abstract fun a(): java.util.Random

    override fun nextBits(bitCount: Int): Int =
        a().nextInt().ushr(32 - bitCount).and((-bitCount).shr(31))

    override fun nextInt(): Int = a().nextInt()
}
