// Stand-in for org.webrtc (WebRTC, a device and a peer): plain replacement that makes SDP text and
// ICE candidates and reports connection states so the call code runs through each step.
package org.webrtc;

import java.nio.ByteBuffer;

/** A data channel: once both peers are connected, what one end sends reaches the other end's observer. */
public class DataChannel {
    public static class Init {
        public boolean ordered = true;
        public int maxRetransmitTimeMs = -1;
        public int maxRetransmits = -1;
        public String protocol = "";
        public boolean negotiated;
        public int id = -1;
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    private final String label;
    private final int id;
    private volatile State state = State.CONNECTING;
    private Observer observer;
    DataChannel remote;

    DataChannel(String label, int id) {
        this.label = label;
        this.id = id;
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public void unregisterObserver() {
        this.observer = null;
    }

    public String label() {
        return label;
    }

    public int id() {
        return id;
    }

    public State state() {
        return state;
    }

    public long bufferedAmount() {
        return 0;
    }

    /** False when the channel is not open; the peer gets a copy of the bytes. */
    public boolean send(Buffer buffer) {
        DataChannel peer = remote;
        if (state != State.OPEN || peer == null || peer.state != State.OPEN) return false;
        ByteBuffer copy = ByteBuffer.allocate(buffer.data.remaining());
        copy.put(buffer.data.duplicate());
        copy.flip();
        Observer peerObserver = peer.observer;
        if (peerObserver != null) peerObserver.onMessage(new Buffer(copy, buffer.binary));
        return true;
    }

    void setState(State newState) {
        if (state == newState) return;
        state = newState;
        Observer current = observer;
        if (current != null) current.onStateChange();
    }

    public void close() {
        if (state == State.CLOSED) return;
        setState(State.CLOSED);
        DataChannel peer = remote;
        remote = null;
        if (peer != null) {
            peer.remote = null;
            peer.setState(State.CLOSED);
        }
    }

    public void dispose() {
        close();
        observer = null;
    }
}
