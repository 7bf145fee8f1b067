// Stand-in for org.webrtc (WebRTC, a device and a peer): plain replacement that makes SDP text and
// ICE candidates and reports connection states so the call code runs through each step.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Frames from the capturer go to the tracks made from this source. */
public class VideoSource extends MediaSource {
    final List<VideoTrack> tracks = new CopyOnWriteArrayList<>();
    private final boolean screencast;

    VideoSource(boolean screencast) {
        this.screencast = screencast;
    }

    public CapturerObserver getCapturerObserver() {
        return new CapturerObserver() {
            @Override
            public void onCapturerStarted(boolean success) {
                state = success ? State.LIVE : State.ENDED;
            }

            @Override
            public void onCapturerStopped() {
                state = State.ENDED;
            }

            @Override
            public void onFrameCaptured() {
                for (VideoTrack track : tracks) track.deliverFrame();
            }
        };
    }

    public boolean isScreencast() {
        return screencast;
    }
}
