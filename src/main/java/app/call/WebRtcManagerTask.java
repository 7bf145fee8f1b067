/*
 * Runs peer-connection work for a PeerConnectionHolder as a Runnable, picking the job by kind.
 * Kinds 0 and 1 both invoke the holder's current event handler and do nothing when none is set.
 * Any other kind reapplies the holder's capture width, height and frame rate to a running
 * capturer, and falls back to a restart if that fails.
 */
package app.call;

import android.util.Log;

import org.webrtc.VideoCapturer;

public final class WebRtcManagerTask implements Runnable {
    public final int kind;
    public final PeerConnectionHolder this$0;

    public WebRtcManagerTask(PeerConnectionHolder peerConnectionHolder, int kind) {
        this.kind = kind;
        this.this$0 = peerConnectionHolder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The handler is read when the task runs, not when it is created, so the handler
                // set at run time is the one invoked.
                CallEventHandler callEventHandler = this.this$0.eventHandler;
                if (callEventHandler != null) {
                    callEventHandler.invoke();
                }
                return;
            case 1:
                CallEventHandler callEventHandler2 = this.this$0.eventHandler;
                if (callEventHandler2 != null) {
                    callEventHandler2.invoke();
                }
                return;
            default:
                PeerConnectionHolder peerConnectionHolder = this.this$0;
                // The format change is tried only while capturing and with a capturer present;
                // otherwise the task returns without touching the camera.
                if (peerConnectionHolder.capturing && peerConnectionHolder.videoCapturer != null) {
                    // The capture state is saved before the change so the fallback can restore it;
                    // if the change succeeds, the saved state goes unused.
                    CaptureState captureState = peerConnectionHolder.saveCaptureState();
                    try {
                        VideoCapturer videoCapturer = peerConnectionHolder.videoCapturer;
                        if (videoCapturer != null) {
                            videoCapturer.changeCaptureFormat(peerConnectionHolder.captureWidth, peerConnectionHolder.captureHeight, peerConnectionHolder.captureFps);
                        }
                    } catch (Exception e) {
                        // Format change failed: stop the capturer and restart it from the saved state
                        try {
                            VideoCapturer videoCapturer2 = peerConnectionHolder.videoCapturer;
                            if (videoCapturer2 != null) {
                                videoCapturer2.stopCapture();
                            }
                            peerConnectionHolder.restoreCaptureState(captureState);
                        } catch (Exception e2) {
                            // An error while stopping or restoring the capturer is logged and not
                            // rethrown.
                            Log.e("WebRTCManager", "Failed to adapt video quality", e2);
                        }
                    }
                }
                return;
        }
    }
}
