// Stand-in for WorkManager: its helper reading a finished future's value (getUninterruptibly)
// under its short name.
package q2

import java.util.concurrent.Future

object F_2 {
    /** The future's value, waiting through interrupts and keeping the interrupt for the thread. */
    @JvmStatic
    fun <V> b(future: Future<out V>): V {
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }
}
