// Stand-in for org.webrtc (WebRTC, a device and a peer): plain replacement that makes SDP text and
// ICE candidates and reports connection states so the call code runs through each step.
package org.webrtc;

import android.content.Context;
import org.webrtc.audio.AudioDeviceModule;

/**
 * Builder settings are stored but never used, so every factory is alike; initialize only sets a
 * flag that createPeerConnectionFactory checks.
 */
public class PeerConnectionFactory {
    public static class InitializationOptions {
        final String fieldTrials;

        InitializationOptions(String fieldTrials) {
            this.fieldTrials = fieldTrials;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder();
        }

        public static class Builder {
            private String fieldTrials = "";
            private boolean tracer;

            public Builder setEnableInternalTracer(boolean enable) {
                tracer = enable;
                return this;
            }

            public Builder setFieldTrials(String fieldTrials) {
                this.fieldTrials = fieldTrials;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(fieldTrials);
            }
        }
    }

    public static class Options {
        public int networkIgnoreMask;
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    public static class Builder {
        private AudioDeviceModule audioDeviceModule;
        private VideoEncoderFactory encoderFactory;
        private VideoDecoderFactory decoderFactory;
        private Options options;

        public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
            this.audioDeviceModule = audioDeviceModule;
            return this;
        }

        public Builder setVideoEncoderFactory(VideoEncoderFactory encoderFactory) {
            this.encoderFactory = encoderFactory;
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory decoderFactory) {
            this.decoderFactory = decoderFactory;
            return this;
        }

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            return new PeerConnectionFactory();
        }
    }

    private static volatile boolean initialized;
    private boolean disposed;
    private int tracks;

    /**
     * WebRTC loads its native library and applies field trials here; this stub ignores the
     * options.
     */
    public static void initialize(InitializationOptions options) {
        initialized = true;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The configuration is ignored, unlike in WebRTC.
     */
    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
        if (disposed) throw new IllegalStateException("PeerConnectionFactory has been disposed.");
        return new PeerConnection(observer);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        tracks++;
        return new AudioTrack(id);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource(isScreencast);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        tracks++;
        VideoTrack track = new VideoTrack(id);
        source.tracks.add(track);
        return track;
    }

    /**
     * Only marks disposal, whereas WebRTC also frees its native object.
     */
    public void dispose() {
        disposed = true;
    }
}
