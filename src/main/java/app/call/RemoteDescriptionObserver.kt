/*
 * Reports the result of setting a remote description. On success it logs the description's type
 * and then runs onSuccess, which may be null; a failure is only logged.
 */
package app.call

import android.util.Log
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/** Generic observer for setting remote descriptions. */
class RemoteDescriptionObserver(
    private val description: SessionDescription,
    private val onSuccess: (() -> Unit)?
) : SdpObserver {
    override fun onSetSuccess() {
        Log.d("WebRTCManager", "✅ Remote description set (type=${description.type})")
        onSuccess?.invoke()
    }
    override fun onSetFailure(error: String) { Log.e("WebRTCManager", "❌ Set remote description FAILED: $error") }
    override fun onCreateSuccess(sdp: SessionDescription) {}
    override fun onCreateFailure(error: String) {}
}
