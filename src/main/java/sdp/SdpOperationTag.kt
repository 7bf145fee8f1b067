package sdp

import android.util.Log
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * Observer of one SDP step given to WebRTC ([operation] names it in the log): success and failure
 * are only logged. [kind] and [create] tell what the step is (5: a set, not a create).
 */
class SdpOperationTag(val operation: String, val kind: Int, val create: Boolean) : SdpObserver {
    override fun onCreateSuccess(sdp: SessionDescription) { Log.d("WebRTCManager", "✅ $operation created") }
    override fun onSetSuccess() { Log.d("WebRTCManager", "✅ $operation succeeded") }
    override fun onCreateFailure(error: String) { Log.e("WebRTCManager", "❌ $operation failed: $error") }
    override fun onSetFailure(error: String) { Log.e("WebRTCManager", "❌ $operation failed: $error") }
}
