// Stand-in for org.webrtc (WebRTC, a device and a peer): plain replacement that makes SDP text and
// ICE candidates and reports connection states so the call code runs through each step.
package org.webrtc;

public interface VideoSink {
    /** A frame of the track; the stand-in passes the track's frame number. */
    void onFrame(long frameNumber);
}
