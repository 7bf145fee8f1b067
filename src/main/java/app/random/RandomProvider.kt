/*
 * Hands out the Random obtained from randomPool, casting get()'s result.
 */
package app.random

import G0.i0_2
import app.random.a_2
import java.util.Random

class RandomProvider : a_2() {
    val randomPool = i0_2(3)

    override fun a()
            = randomPool.get() as Random
}
