// Stand-in for org.webrtc (WebRTC, a device and a peer): plain replacement that makes SDP text and
// ICE candidates and reports connection states so the call code runs through each step.
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }

    @Override
    public String[] getSupportedCodecs() {
        return new String[] {"VP8", "VP9", "H264"};
    }
}
