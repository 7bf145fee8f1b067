// Stand-in for Jetpack Compose: a holder of an animated float (its a_3 is the float state; f sets
// it), under its short name, as a flow collector of the merged lambdas writes it.
package G0

class M0_2 {
    @JvmField val a_3 = FloatState()

    class FloatState {
        var value: Float = 0f

        fun f(newValue: Float) {
            value = newValue
        }
    }
}
