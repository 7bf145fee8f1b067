package app.notify

import android.util.Log

/**
 * Callback run when the peer connection reports that a step it was given has completed; [kind]
 * names the step in the log. 9 is the remote answer of an ICE restart.
 */
class NotifyHandler(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> Log.d("CallManager", "ICE restart answer set successfully")
            else -> Log.d("CallManager", "Step $kind completed")
        }
    }
}
