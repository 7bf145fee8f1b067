// Stand-in for Compose UI's FocusDirection (an Int value: 1 next, 2 previous, 3 left, 4 right,
// 5 up, 6 down, 7 enter, 8 exit) under the name the adapters in app.branerex.adapters use.
package app.focus

import android.view.View

@JvmInline
value class Direction(val value: Int) {
    companion object {
        fun isSame(a: Int, b: Int): Boolean = a == b

        /** The View.FOCUS_* direction of a focus direction, or null for enter, exit and others. */
        fun toAndroidDirection(value: Int): Int? = when (value) {
            1 -> View.FOCUS_FORWARD
            2 -> View.FOCUS_BACKWARD
            3 -> View.FOCUS_LEFT
            4 -> View.FOCUS_RIGHT
            5 -> View.FOCUS_UP
            6 -> View.FOCUS_DOWN
            else -> null
        }
    }
}
