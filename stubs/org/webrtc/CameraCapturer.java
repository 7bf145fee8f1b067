// Stand-in for org.webrtc (WebRTC, a device and a peer): plain replacement that makes SDP text and
// ICE candidates and reports connection states so the call code runs through each step.
package org.webrtc;

import android.content.Context;

/** A camera: it reports start and stop to its observer and switches between the enumerator's devices. */
class CameraCapturer implements CameraVideoCapturer {
    private final CameraEnumerator enumerator;
    private final CameraEventsHandler events;
    private String deviceName;
    private CapturerObserver observer;
    private boolean capturing;
    int width;
    int height;
    int framerate;

    CameraCapturer(CameraEnumerator enumerator, String deviceName, CameraEventsHandler events) {
        this.enumerator = enumerator;
        this.deviceName = deviceName;
        this.events = events;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.observer = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        if (observer == null) throw new IllegalStateException("CameraCapturer must be initialized before calling startCapture.");
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        capturing = true;
        if (events != null) events.onCameraOpening(deviceName);
        observer.onCapturerStarted(true);
        // Only one frame is delivered, at once and on the caller's thread, unlike WebRTC's camera
        // capturer, which opens the camera on its own thread and keeps delivering frames until
        // capture stops.
        observer.onFrameCaptured();
        if (events != null) events.onFirstFrameAvailable();
    }

    @Override
    public void stopCapture() {
        if (!capturing) return;
        capturing = false;
        if (observer != null) observer.onCapturerStopped();
        if (events != null) events.onCameraClosed();
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
        if (!capturing) throw new IllegalStateException("Camera is not capturing");
        this.width = width;
        this.height = height;
        this.framerate = framerate;
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        String[] names = enumerator.getDeviceNames();
        if (names.length < 2) {
            if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchError("No camera to switch to.");
            return;
        }
        String next = null;
        for (String name : names) {
            if (!name.equals(deviceName)) {
                next = name;
                break;
            }
        }
        deviceName = next;
        if (capturing && observer != null) observer.onFrameCaptured();
        if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchDone(enumerator.isFrontFacing(deviceName));
    }

    @Override
    public void dispose() {
        stopCapture();
    }

    @Override
    public boolean isScreencast() {
        return false;
    }
}
