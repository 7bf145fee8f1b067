/*
 * Mode 0 takes an A.i scope and hands A.i.N content built from an AuthRepository that shares
 * digitsOnly and state. Any other mode casts its argument to String and writes it into state,
 * filtered when digitsOnly is set.
 */
package app.ui.screens

class DigitFilteredSetter(
    @JvmField val digitsOnly: Boolean,
    @JvmField val state: U.X_2<String>,
    @JvmField val mode: Int,
) : b7.c_2<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val scope = p1 as A.i
                val content = AuthRepository(digitsOnly, state, 0)
                A.i.N(scope, c0.a_2(content, true, 507286171))
                return Unit
            }
            else -> {
                var value = p1 as String
                if (digitsOnly) {
                    // Keep only the digits, at most four of them
                    value = value.filter { it.isDigit() }.take(4)
                }
                // Example: "12a345" is stored as "1234" with digitsOnly and unchanged without it.
                state.value = value
                return Unit
            }
        }
    }
}
