// Stand-in for org.webrtc (WebRTC, a device and a peer): plain replacement that makes SDP text and
// ICE candidates and reports connection states so the call code runs through each step.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> sinks = new CopyOnWriteArrayList<>();
    private long frames;

    public VideoTrack(String id) {
        super(id, VIDEO_TRACK_KIND);
    }

    public void addSink(VideoSink sink) {
        if (!sinks.contains(sink)) sinks.add(sink);
        // A new sink gets the latest frame at once, as a renderer shows the track when attached.
        if (enabled()) sink.onFrame(frames);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    /** A frame from the capturer (or the peer) reaches every sink while the track is enabled. */
    void deliverFrame() {
        frames++;
        if (!enabled()) return;
        for (VideoSink sink : sinks) sink.onFrame(frames);
    }

    public List<VideoSink> sinks() {
        return sinks;
    }
}
