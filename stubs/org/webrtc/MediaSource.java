// Stand-in for org.webrtc (WebRTC, a device and a peer): plain replacement that makes SDP text and
// ICE candidates and reports connection states so the call code runs through each step.
package org.webrtc;

public class MediaSource {
    public enum State { INITIALIZING, LIVE, ENDED, MUTED }

    State state = State.LIVE;

    public State state() {
        return state;
    }

    public void dispose() {
        state = State.ENDED;
    }
}
