/*
 * ValueTextContent draws amount as whole-number text in the given color, inside one layout node
 * whose measure policy comes from z.q_2.e with g0.b_2.e and false. It follows the same node setup
 * as the other content classes and skips everything when the flags masked with 3 equal 2 and
 * composer.C() is true.
 */
package app.ui.screens

class ValueTextContent(
    val amount: Double,
    val color: Long,
) : (Any?, Any?) -> Any {

    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any {
        val composer = rawComposer as U.p_2
        if (((rawChanged as Number).toInt() and 3) == 2 && composer.C()) {
            composer.P()
        } else {
            val center = g0.b_2.e
            val modifier = g0.o.a
            val measurePolicy = z.q_2.e(center, false)
            val currentCompositeKeyHash: Int = composer.P
            val currentCompositionLocalMap = composer.n()
            val materialize = g0.a_2.d(composer, modifier)
            val constructor = F0.i.b
            composer.Z()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.i0()
            }
            U.d_2.W(composer, F0.i.f, measurePolicy)
            U.d_2.W(composer, F0.i.e, currentCompositionLocalMap)
            val setCompositeKeyHash = F0.i.i
            // The hash is written when composer.O is true or when the value from L differs from
            // the one read before composer.Z.
            if (composer.O || composer.L() != currentCompositeKeyHash) {
                r3.c_2.l(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            U.d_2.W(composer, F0.i.c, materialize)
            // toInt truncates toward zero, so 7.9 shows "7" and -2.5 shows "-2". NaN becomes 0,
            // and values beyond Int's range are clamped to its bounds.
            val text = amount.toInt().toString()
            val fontWeight = T0.l_2.l
            val fontSize = p2.D_2.s(14)
            R.a3_2.b(
                text,
                null,
                color,
                fontSize,
                null,
                fontWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199680,
                0,
                131026,
            )
            // This call closes the node opened by composer.Z, after the text has been emitted.
            composer.q(true)
        }
        return Unit
    }
}
