package app.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** The database answers on its own threads: run the main looper until [done] or 5 s. */
fun settle(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
}
