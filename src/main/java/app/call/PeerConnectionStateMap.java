/*
 * Builds lookup tables from the ordinals of the WebRTC peer and ICE connection states to small
 * case numbers for switch statements; any state not listed keeps 0.
 */
package app.call;

import org.webrtc.PeerConnection;

public abstract class PeerConnectionStateMap {
    public static final int[] $SwitchMap$org$webrtc$PeerConnection$PeerConnectionState;
    public static final int[] $SwitchMap$org$webrtc$PeerConnection$IceConnectionState;

    static {
        // Peer states map CONNECTED to 1 and FAILED to 2, and every other peer state stays at 0.
        int[] peerStates = new int[PeerConnection.PeerConnectionState.values().length];
        // If the running WebRTC library lacks a listed constant, the NoSuchFieldError is swallowed
        // and only that entry stays 0, so class setup still completes.
        try {
            peerStates[PeerConnection.PeerConnectionState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            peerStates[PeerConnection.PeerConnectionState.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$org$webrtc$PeerConnection$PeerConnectionState = peerStates;
        // ICE states are numbered CHECKING 1, CONNECTED 2, COMPLETED 3, DISCONNECTED 4, FAILED 5
        // and CLOSED 6, while NEW and any other state stay 0.
        int[] iceStates = new int[PeerConnection.IceConnectionState.values().length];
        try {
            iceStates[PeerConnection.IceConnectionState.CHECKING.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iceStates[PeerConnection.IceConnectionState.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iceStates[PeerConnection.IceConnectionState.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iceStates[PeerConnection.IceConnectionState.DISCONNECTED.ordinal()] = 4;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iceStates[PeerConnection.IceConnectionState.FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iceStates[PeerConnection.IceConnectionState.CLOSED.ordinal()] = 6;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$org$webrtc$PeerConnection$IceConnectionState = iceStates;
    }
}
