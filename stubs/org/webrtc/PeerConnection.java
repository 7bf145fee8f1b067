// Stand-in for org.webrtc (WebRTC, a device and a peer): plain replacement that makes SDP text and
// ICE candidates and reports connection states so the call code runs through each step.
package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A peer connection. Offers and answers are SDP text listing the local tracks (audio, video) and
 * the data channels, with this end's session id and ICE credentials. Setting the local description
 * gathers host candidates for it (reported to the observer). The connection is made once both
 * descriptions are set and a candidate of the remote's current ICE credentials was added: ICE goes
 * CHECKING then CONNECTED, the remote tracks are reported, and the data channels are joined with
 * the peer of the same process that wrote the remote description (found by its session id).
 * {@link #dropConnection()} stands for a lost network: ICE goes DISCONNECTED until an ICE restart
 * (new credentials on both sides) connects again.
 */
public class PeerConnection {
    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public enum IceTransportsType { NONE, RELAY, NOHOST, ALL }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(Collections.singletonList(url));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    /**
     * None of these settings, the ICE servers included, is read in this stub, unlike WebRTC, which
     * applies the policies and gathers server-reflexive and relay candidates from the listed
     * servers.
     */
    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public int iceConnectionReceivingTimeout = -1;
        public int iceBackupCandidatePairPingInterval = -1;
        public boolean enableCpuOveruseDetection = true;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        default void onSignalingChange(SignalingState newState) {}

        default void onIceConnectionChange(IceConnectionState newState) {}

        default void onStandardizedIceConnectionChange(IceConnectionState newState) {}

        default void onConnectionChange(PeerConnectionState newState) {}

        default void onIceConnectionReceivingChange(boolean receiving) {}

        default void onIceGatheringChange(IceGatheringState newState) {}

        default void onIceCandidate(IceCandidate candidate) {}

        default void onIceCandidatesRemoved(IceCandidate[] candidates) {}

        default void onAddStream(MediaStream stream) {}

        default void onRemoveStream(MediaStream stream) {}

        default void onDataChannel(DataChannel dataChannel) {}

        default void onRenegotiationNeeded() {}

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {}

        default void onTrack(Object transceiver) {}
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The peers of this process by session id, so that data channels can be joined. */
    private static final Map<String, PeerConnection> PEERS = new ConcurrentHashMap<>();

    private final Observer observer;
    private final String sessionId = Long.toString(Math.abs(RANDOM.nextLong()));
    private final List<MediaStreamTrack> localTracks = new ArrayList<>();
    private final List<DataChannel> channels = new ArrayList<>();
    private int sdpVersion = 1;
    private int nextPort = 50000 + RANDOM.nextInt(10000);
    private String ufrag = newToken(4);
    private String pwd = newToken(22);
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private String remoteUfrag;
    private String remoteSessionId;
    private int remoteCandidates;
    /** Candidates of credentials not yet seen in a remote description (they may come first). */
    private final Map<String, Integer> earlyCandidates = new ConcurrentHashMap<>();
    /** Set by a lost network: connecting again needs new ICE credentials from both sides. */
    private String lostLocalUfrag;
    private String lostRemoteUfrag;
    private boolean remoteTracksReported;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private PeerConnectionState connectionState = PeerConnectionState.NEW;
    private IceGatheringState iceGatheringState = IceGatheringState.NEW;

    PeerConnection(Observer observer) {
        this.observer = observer;
        PEERS.put(sessionId, this);
    }

    private static String newToken(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        if (isClosed()) throw new IllegalStateException("PeerConnection is closed");
        localTracks.add(track);
        return new RtpSender(track);
    }

    public RtpSender addTrack(MediaStreamTrack track) {
        return addTrack(track, Collections.emptyList());
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        if (isClosed()) throw new IllegalStateException("PeerConnection is closed");
        DataChannel channel = new DataChannel(label, init != null && init.id >= 0 ? init.id : channels.size());
        channels.add(channel);
        return channel;
    }

    /**
     * The observer is called synchronously, before createOffer returns, and the same holds for
     * createAnswer and both set calls; WebRTC calls the SdpObserver later on its own signaling
     * thread.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (isClosed()) {
            sdpObserver.onCreateFailure("PeerConnection is closed");
            return;
        }
        if (constraints != null && "true".equals(constraints.find("IceRestart"))) {
            ufrag = newToken(4);
            pwd = newToken(22);
        }
        boolean audio = hasLocal(MediaStreamTrack.AUDIO_TRACK_KIND) || wants(constraints, "OfferToReceiveAudio");
        boolean video = hasLocal(MediaStreamTrack.VIDEO_TRACK_KIND) || wants(constraints, "OfferToReceiveVideo");
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, writeSdp(audio, video, !channels.isEmpty(), "actpass")));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("CreateAnswer called without a remote offer");
            return;
        }
        String offer = remoteDescription.description;
        // A remote offer with new credentials is an ICE restart: this end takes new ones too.
        if (lostLocalUfrag != null && lostLocalUfrag.equals(ufrag)) {
            ufrag = newToken(4);
            pwd = newToken(22);
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER,
                writeSdp(offer.contains("m=audio"), offer.contains("m=video"), offer.contains("m=application"), "active")));
    }

    private boolean wants(MediaConstraints constraints, String key) {
        return constraints != null && "true".equals(constraints.find(key));
    }

    private boolean hasLocal(String kind) {
        for (MediaStreamTrack track : localTracks) if (track.kind().equals(kind)) return true;
        return false;
    }

    private String writeSdp(boolean audio, boolean video, boolean application, String setup) {
        List<String> mids = new ArrayList<>();
        if (audio) mids.add("0");
        if (video) mids.add(Integer.toString(mids.size()));
        if (application) mids.add(Integer.toString(mids.size()));
        StringBuilder sb = new StringBuilder();
        sb.append("v=0\r\n");
        sb.append("o=- ").append(sessionId).append(' ').append(sdpVersion++).append(" IN IP4 127.0.0.1\r\n");
        sb.append("s=-\r\nt=0 0\r\n");
        sb.append("a=group:BUNDLE ").append(String.join(" ", mids)).append("\r\n");
        sb.append("a=msid-semantic: WMS stream\r\n");
        int mid = 0;
        if (audio) {
            sb.append("m=audio 9 UDP/TLS/RTP/SAVPF 111 103 0\r\n");
            media(sb, mid++, setup, MediaStreamTrack.AUDIO_TRACK_KIND);
            sb.append("a=rtpmap:111 opus/48000/2\r\na=fmtp:111 minptime=10;useinbandfec=1\r\n");
            sb.append("a=rtpmap:103 ISAC/16000\r\na=rtpmap:0 PCMU/8000\r\n");
        }
        if (video) {
            sb.append("m=video 9 UDP/TLS/RTP/SAVPF 96 98 102\r\n");
            media(sb, mid++, setup, MediaStreamTrack.VIDEO_TRACK_KIND);
            sb.append("a=rtpmap:96 VP8/90000\r\na=rtpmap:98 VP9/90000\r\na=rtpmap:102 H264/90000\r\n");
            sb.append("a=fmtp:102 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=640c1f\r\n");
        }
        if (application) {
            sb.append("m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\n");
            media(sb, mid, setup, null);
            sb.append("a=sctp-port:5000\r\n");
        }
        return sb.toString();
    }

    private void media(StringBuilder sb, int mid, String setup, String kind) {
        sb.append("c=IN IP4 0.0.0.0\r\n");
        sb.append("a=ice-ufrag:").append(ufrag).append("\r\n");
        sb.append("a=ice-pwd:").append(pwd).append("\r\n");
        // The fingerprint is derived from the session id's hash, not from a DTLS certificate as in
        // WebRTC, and no DTLS handshake follows the connection.
        sb.append("a=fingerprint:sha-256 ").append(fingerprint()).append("\r\n");
        sb.append("a=setup:").append(setup).append("\r\n");
        sb.append("a=mid:").append(mid).append("\r\n");
        if (kind != null) {
            sb.append(hasLocal(kind) ? "a=sendrecv\r\n" : "a=recvonly\r\n");
            sb.append("a=rtcp-mux\r\n");
        }
    }

    private String fingerprint() {
        StringBuilder sb = new StringBuilder();
        int hash = sessionId.hashCode();
        for (int i = 0; i < 32; i++) {
            if (i > 0) sb.append(':');
            sb.append(String.format("%02X", (hash >>> (i % 4 * 8)) + i & 0xFF));
        }
        return sb.toString();
    }

    private static String attribute(String sdp, String name) {
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith(name)) return line.substring(name.length()).trim();
        }
        return null;
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (isClosed()) {
            sdpObserver.onSetFailure("PeerConnection is closed");
            return;
        }
        String localUfrag = attribute(sdp.description, "a=ice-ufrag:");
        if (localUfrag == null) {
            sdpObserver.onSetFailure("SessionDescription is NULL or has no ICE credentials");
            return;
        }
        boolean newCredentials = localDescription == null || !localUfrag.equals(attribute(localDescription.description, "a=ice-ufrag:"));
        localDescription = sdp;
        setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
        sdpObserver.onSetSuccess();
        if (newCredentials) gather(localUfrag);
        checkConnected();
    }

    /** Host candidates for the bundled transport, then gathering is complete. */
    private void gather(String localUfrag) {
        setGatheringState(IceGatheringState.GATHERING);
        // Only these two fixed host candidates, on consecutive ports, are reported, and
        // synchronously, whatever the device's networks or configured servers; WebRTC gathers from
        // the real interfaces and servers in the background.
        String[] addresses = {"127.0.0.1", "10.0.2.15"};
        for (int i = 0; i < addresses.length; i++) {
            String candidate = "candidate:" + (1000 + i) + " 1 udp " + (2122260223 - i * 256) + " " + addresses[i]
                    + " " + (nextPort++) + " typ host generation 0 ufrag " + localUfrag + " network-id " + (i + 1);
            if (observer != null) observer.onIceCandidate(new IceCandidate("0", 0, candidate));
        }
        setGatheringState(IceGatheringState.COMPLETE);
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (isClosed()) {
            sdpObserver.onSetFailure("PeerConnection is closed");
            return;
        }
        // Only the ice-ufrag and origin lines are read, and the signaling state is not checked, so
        // text that WebRTC would reject as unparsable, or as set in the wrong state, is accepted
        // here.
        String newUfrag = attribute(sdp.description, "a=ice-ufrag:");
        String origin = attribute(sdp.description, "o=- ");
        if (newUfrag == null || origin == null) {
            sdpObserver.onSetFailure("Failed to parse SessionDescription.");
            return;
        }
        if (!newUfrag.equals(remoteUfrag)) {
            Integer early = earlyCandidates.remove(newUfrag);
            remoteCandidates = early == null ? 0 : early;
        }
        remoteUfrag = newUfrag;
        remoteSessionId = origin.split(" ")[0];
        remoteDescription = sdp;
        setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
        sdpObserver.onSetSuccess();
        checkConnected();
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        if (isClosed() || remoteDescription == null || candidate == null || candidate.sdp == null) return false;
        String candidateUfrag = null;
        String[] parts = candidate.sdp.split(" ");
        for (int i = 0; i + 1 < parts.length; i++) if (parts[i].equals("ufrag")) candidateUfrag = parts[i + 1];
        // A candidate of other credentials waits for the remote description that brings them
        // (an ICE restart whose offer or answer is still on its way).
        if (candidateUfrag != null && !candidateUfrag.equals(remoteUfrag)) {
            if (candidateUfrag.equals(lostRemoteUfrag)) return false;
            earlyCandidates.merge(candidateUfrag, 1, Integer::sum);
            return true;
        }
        remoteCandidates++;
        checkConnected();
        return true;
    }

    private void checkConnected() {
        if (isClosed() || localDescription == null || remoteDescription == null || remoteCandidates == 0) return;
        if (iceConnectionState == IceConnectionState.CONNECTED) return;
        String localUfrag = attribute(localDescription.description, "a=ice-ufrag:");
        if (localUfrag.equals(lostLocalUfrag) || remoteUfrag.equals(lostRemoteUfrag)) return;
        // No connectivity checks run: one added remote candidate of the current credentials passes
        // straight through CHECKING to CONNECTED. WebRTC connects only once a candidate pair
        // answers its checks.
        setIceState(IceConnectionState.CHECKING);
        setConnectionState(PeerConnectionState.CONNECTING);
        setIceState(IceConnectionState.CONNECTED);
        setConnectionState(PeerConnectionState.CONNECTED);
        if (!remoteTracksReported) {
            remoteTracksReported = true;
            reportRemoteTracks();
        }
        joinChannels();
    }

    private void reportRemoteTracks() {
        String remote = remoteDescription.description;
        MediaStream stream = new MediaStream("remote-" + remoteSessionId);
        if (remote.contains("m=audio") && sends(remote, "m=audio")) {
            AudioTrack track = new AudioTrack("remote-audio-" + remoteSessionId);
            stream.audioTracks.add(track);
            // Remote tracks are reported through onAddTrack only, while WebRTC under unified plan
            // also calls onTrack with the transceiver.
            if (observer != null) observer.onAddTrack(new RtpReceiver(track), new MediaStream[] {stream});
        }
        if (remote.contains("m=video") && sends(remote, "m=video")) {
            VideoTrack track = new VideoTrack("remote-video-" + remoteSessionId);
            stream.videoTracks.add(track);
            if (observer != null) observer.onAddTrack(new RtpReceiver(track), new MediaStream[] {stream});
            track.deliverFrame();
        }
    }

    private static boolean sends(String sdp, String section) {
        String rest = sdp.substring(sdp.indexOf(section));
        int next = rest.indexOf("\nm=", 1);
        if (next > 0) rest = rest.substring(0, next);
        return rest.contains("a=sendrecv") || rest.contains("a=sendonly");
    }

    /** Channels of the same label at both ends are joined and open once both ends are connected. */
    private void joinChannels() {
        // Peers are found through the process-wide session map, so data channels join only between
        // connections in the same process. WebRTC carries channel data over the network between
        // any two endpoints.
        PeerConnection peer = remoteSessionId == null ? null : PEERS.get(remoteSessionId);
        if (peer == null || peer.isClosed()) return;
        for (DataChannel theirs : new ArrayList<>(peer.channels)) {
            DataChannel mine = null;
            for (DataChannel channel : channels) if (channel.label().equals(theirs.label())) mine = channel;
            if (mine == null) {
                mine = new DataChannel(theirs.label(), theirs.id());
                channels.add(mine);
                mine.remote = theirs;
                theirs.remote = mine;
                if (observer != null) observer.onDataChannel(mine);
            } else {
                mine.remote = theirs;
                theirs.remote = mine;
            }
        }
        if (peer.iceConnectionState != IceConnectionState.CONNECTED) return;
        for (DataChannel channel : channels) {
            DataChannel theirs = channel.remote;
            if (theirs == null || channel.state() == DataChannel.State.CLOSED) continue;
            channel.setState(DataChannel.State.OPEN);
            theirs.setState(DataChannel.State.OPEN);
        }
    }

    /** Stands for a lost network: ICE is disconnected until an ICE restart gives new credentials. */
    public void dropConnection() {
        if (iceConnectionState != IceConnectionState.CONNECTED) return;
        lostLocalUfrag = attribute(localDescription.description, "a=ice-ufrag:");
        lostRemoteUfrag = remoteUfrag;
        setIceState(IceConnectionState.DISCONNECTED);
        setConnectionState(PeerConnectionState.DISCONNECTED);
    }

    /** Stands for a network that did not come back: ICE fails. */
    public void failConnection() {
        dropConnection();
        setIceState(IceConnectionState.FAILED);
        setConnectionState(PeerConnectionState.FAILED);
    }

    public void restartIce() {
        // This only fires onRenegotiationNeeded. The next offer keeps the same credentials unless
        // its constraints set IceRestart, unlike WebRTC, where restartIce alone makes the next
        // offer restart ICE.
        if (observer != null) observer.onRenegotiationNeeded();
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public SignalingState signalingState() {
        return signalingState;
    }

    public IceConnectionState iceConnectionState() {
        return iceConnectionState;
    }

    public PeerConnectionState connectionState() {
        return connectionState;
    }

    public IceGatheringState iceGatheringState() {
        return iceGatheringState;
    }

    private boolean isClosed() {
        return signalingState == SignalingState.CLOSED;
    }

    private void setSignalingState(SignalingState state) {
        if (signalingState == state) return;
        signalingState = state;
        if (observer != null) observer.onSignalingChange(state);
    }

    private void setGatheringState(IceGatheringState state) {
        iceGatheringState = state;
        if (observer != null) observer.onIceGatheringChange(state);
    }

    private void setIceState(IceConnectionState state) {
        if (iceConnectionState == state) return;
        iceConnectionState = state;
        if (observer != null) {
            observer.onIceConnectionChange(state);
            observer.onStandardizedIceConnectionChange(state);
        }
    }

    private void setConnectionState(PeerConnectionState state) {
        if (connectionState == state) return;
        connectionState = state;
        if (observer != null) observer.onConnectionChange(state);
    }

    /** Closes the transport and the data channels; the observer is not told, as in WebRTC. */
    public void close() {
        if (isClosed()) return;
        signalingState = SignalingState.CLOSED;
        iceConnectionState = IceConnectionState.CLOSED;
        connectionState = PeerConnectionState.CLOSED;
        for (DataChannel channel : channels) channel.close();
        PEERS.remove(sessionId);
    }

    public void dispose() {
        close();
        channels.clear();
        localTracks.clear();
    }
}
