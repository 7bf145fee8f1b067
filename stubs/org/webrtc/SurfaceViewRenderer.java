// Stand-in for org.webrtc (WebRTC, a device and a peer): plain replacement that makes SDP text and
// ICE candidates and reports connection states so the call code runs through each step.
package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

/** A view showing a video track: it counts the frames it is given. */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private boolean initialized;
    private boolean mirror;
    private long framesRendered;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public void init(EglBase.Context sharedContext, Object rendererEvents) {
        initialized = true;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setEnableHardwareScaler(boolean enabled) {
    }

    @Override
    public void onFrame(long frameNumber) {
        if (initialized) framesRendered++;
    }

    public long getFramesRendered() {
        return framesRendered;
    }

    public void release() {
        initialized = false;
    }
}
