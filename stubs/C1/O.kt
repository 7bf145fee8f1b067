// Stand-in for Jetpack Compose: a holder whose state (h.r()) a flow collector checks, under its
// short name; e(holder, true) marks it for update.
package C1

class O {
    @JvmField val h = StateRef()
    var invalidated = false

    class StateRef {
        var current: Any? = null

        fun r(): Any? = current
    }

    companion object {
        @JvmStatic
        fun e(holder: O, invalidate: Boolean) {
            holder.invalidated = invalidate
        }
    }
}
