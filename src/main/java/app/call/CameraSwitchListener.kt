/*
 * Logs the outcome of a camera switch: success at debug level with the front-camera flag, and
 * failure at error level with the description.
 */
package app.call

import android.util.Log
import org.webrtc.CameraVideoCapturer

/** Listener for camera switch events. */
class CameraSwitchListener : CameraVideoCapturer.CameraSwitchHandler {
    override fun onCameraSwitchDone(isFrontCamera: Boolean) {
        Log.d("WebRTCManager", "📷 Camera switched: front=$isFrontCamera")
    }
    override fun onCameraSwitchError(errorDescription: String) {
        Log.e("WebRTCManager", "📷 Camera switch failed: $errorDescription")
    }
}
