// Stand-in for kotlinx.coroutines.flow.internal: its symbols under their short name; b is NULL, the
// marker a flow sends through a channel in place of a null value.
package q7

object c_2 {
    @JvmField val b: Any = Any()
}
