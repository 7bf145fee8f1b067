// Stand-in for Compose UI's key event (a wrapper of android.view.KeyEvent) and its type
// (KeyEventType: 0 unknown, 1 key up, 2 key down), under the names app.branerex.adapters uses.
package keyinput

import android.view.KeyEvent

@JvmInline
value class ComposeKeyEvent(val nativeEvent: KeyEvent)

object KeyEvents {
    fun typeOf(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
