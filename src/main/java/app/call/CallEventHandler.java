/*
 * Routes call events and user actions to a CallManager, picking the action by the kind fixed at
 * construction. Kinds 0 to 2 react to signaling and network events by marking the remote answer as
 * applied or by trying a reconnect. The other kinds forward button presses to end, mute, camera,
 * camera switch or speaker operations, and several kinds lead to the same call. Reconnect
 * decisions read the current CallInfo from the manager's state flow.
 */
package app.call;

import android.util.Log;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.MediaStreamTrack;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import core.UnitValue;

public final class CallEventHandler implements Function0 {
    public final int kind;
    public final CallManager this$0;

    public CallEventHandler(CallManager callManager, int kind) {
        this.kind = kind;
        this.this$0 = callManager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CallManager callManager = this.this$0;
                Log.d("CallManager", "Remote answer set successfully");
                // The description is marked as applied before the queued candidates are flushed,
                // the same order RemoteOfferHandler uses for a remote offer.
                callManager.remoteDescriptionSet = true;
                callManager.flushPendingCandidates();
                return UnitValue.INSTANCE;
            case 1:
                Log.d("CallManager", "Network changed during call");
                CallManager callManager2 = this.this$0;
                // A network change while in any state other than CONNECTED or RECONNECTING is only
                // logged, and no reconnect is started.
                if (((CallInfo) callManager2.state.getValue()).state == CallState.CONNECTED || ((CallInfo) callManager2.state.getValue()).state == CallState.RECONNECTING) {
                    callManager2.attemptReconnect();
                }
                return UnitValue.INSTANCE;
            case 2:
                Log.e("CallManager", "Heartbeat timeout — remote peer unreachable");
                CallManager callManager3 = this.this$0;
                if (((CallInfo) callManager3.state.getValue()).state == CallState.CONNECTED || ((CallInfo) callManager3.state.getValue()).state == CallState.RECONNECTING) {
                    // Give up after three reconnect attempts
                    if (callManager3.reconnectAttempts < 3) {
                        callManager3.attemptReconnect();
                    } else {
                        callManager3.endCall();
                    }
                }
                return UnitValue.INSTANCE;
            case 3:
                this.this$0.endCall();
                return UnitValue.INSTANCE;
            case 4:
                this.this$0.toggleMute();
                return UnitValue.INSTANCE;
            case 5:
                CallManager callManager4 = this.this$0;
                MutableStateFlow mutableStateFlow = callManager4.state;
                boolean isCameraOff = ((CallInfo) mutableStateFlow.getValue()).isCameraOff;
                boolean z = !isCameraOff;
                MediaStreamTrack mediaStreamTrack = callManager4.peerHolder.localVideoTrack;
                if (mediaStreamTrack != null) {
                    // The track is enabled with the old isCameraOff value: if the camera was off
                    // (true), the track is switched on and the log says ON.
                    mediaStreamTrack.setEnabled(isCameraOff);
                }
                Log.d("WebRTCManager", "📷 Camera: ".concat(isCameraOff ? "ON" : "OFF"));
                CallInfo old = (CallInfo) mutableStateFlow.getValue();
                // The state is replaced by a copy that keeps every field except isCameraOff, which
                // is flipped, so true becomes false.
                mutableStateFlow.setValue(old.copy(old.getCallId(), old.getRemoteUid(), old.getRemoteNom(), old.isVideo(), old.isOutgoing(), old.state, old.isMuted(), z, old.isSpeakerOn(), old.getDurationSeconds()));
                return UnitValue.INSTANCE;
            case 6:
                CameraVideoCapturer cameraVideoCapturer = this.this$0.peerHolder.videoCapturer;
                if (cameraVideoCapturer != null) {
                    // Without a capturer, the switch request is ignored.
                    cameraVideoCapturer.switchCamera(new CameraSwitchListener());
                }
                return UnitValue.INSTANCE;
            case 7:
                this.this$0.toggleSpeaker();
                return UnitValue.INSTANCE;
            case 8:
                this.this$0.endCall();
                return UnitValue.INSTANCE;
            case 9:
                this.this$0.toggleMute();
                return UnitValue.INSTANCE;
            default:
                this.this$0.toggleSpeaker();
                return UnitValue.INSTANCE;
        }
    }
}
