// Stand-in for kotlinx.coroutines' channel internals under short names: the "no element" sentinel and
// the holder of a channel's undelivered-element callback (ToastResultHandler's default branch).
package flows

object Sentinels {
    @JvmField val UNDEFINED = Any()
}

class Wrapper(@JvmField val value: ((Any?) -> Unit)?)
