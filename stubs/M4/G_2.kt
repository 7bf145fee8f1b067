// Stand-in for kotlinx-coroutines-android: the block the Handler dispatcher posts to resume a
// delayed coroutine, under its short name.
package M4

class G_2(private val block: () -> Unit) : Runnable {
    override fun run() = block()
}
