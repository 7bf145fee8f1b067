// Stand-in for org.webrtc (WebRTC, a device and a peer): plain replacement that makes SDP text and
// ICE candidates and reports connection states so the call code runs through each step.
package org.webrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule implements AudioDeviceModule {
    public static class Builder {
        private boolean echoCanceler;
        private boolean noiseSuppressor;
        private boolean stereoInput;
        private boolean stereoOutput;

        Builder(Context context) {
        }

        public Builder setUseHardwareAcousticEchoCanceler(boolean use) {
            echoCanceler = use;
            return this;
        }

        public Builder setUseHardwareNoiseSuppressor(boolean use) {
            noiseSuppressor = use;
            return this;
        }

        public Builder setUseStereoInput(boolean use) {
            stereoInput = use;
            return this;
        }

        public Builder setUseStereoOutput(boolean use) {
            stereoOutput = use;
            return this;
        }

        public AudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule();
        }
    }

    private boolean speakerMute;
    private boolean microphoneMute;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public void release() {
    }

    @Override
    public void setSpeakerMute(boolean mute) {
        speakerMute = mute;
    }

    @Override
    public void setMicrophoneMute(boolean mute) {
        microphoneMute = mute;
    }
}
