/*
 * Captures the arguments of the video call composable so it can be invoked again later with the
 * same state, video tracks, rendering context and callbacks.
 */
package app.call;

import app.state.Composer;
import app.state.ComposerUpdater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.webrtc.EglBase;
import org.webrtc.VideoTrack;

import core.UnitValue;

public final class VideoCallContent implements Function2 {
    public final int changed;
    public final int changedDefault;
    /**
     * modifier holds a callback, the fifth one passed to the constructor, and is forwarded in that
     * same position to CallScreens.videoCallContent.
     */
    public final Function0 modifier;
    public final Function0 onAnswer;
    public final Function0 onHangup;
    public final Function0 onReject;
    public final Function0 onToggleCamera;
    public final EglBase.Context $eglContext;
    public final VideoTrack $localVideoTrack;
    public final VideoTrack $remoteVideoTrack;
    public final CallInfo $state;

    /**
     * The callbacks are stored in order as onAnswer, onReject, onHangup, onToggleCamera and
     * modifier, and changed is the integer passed between the context and the callbacks.
     */
    public VideoCallContent(CallInfo callInfo, VideoTrack videoTrack, VideoTrack videoTrack2, EglBase.Context context, int changed, Function0 actionCallback, Function0 actionCallback2, Function0 actionCallback3, Function0 actionCallback4, Function0 actionCallback5, int changedDefault) {
        this.$state = callInfo;
        this.$localVideoTrack = videoTrack;
        this.$remoteVideoTrack = videoTrack2;
        this.$eglContext = context;
        this.changed = changed;
        this.onAnswer = actionCallback;
        this.onReject = actionCallback2;
        this.onHangup = actionCallback3;
        this.onToggleCamera = actionCallback4;
        this.modifier = actionCallback5;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer comes from the first argument; the second argument is only unboxed, and its
        // value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed is forwarded as an ordinary argument, while changedDefault gets its lowest bit
        // set and goes through ComposerUpdater.updateChangedFlags as the change bits.
        CallScreens.videoCallContent(this.$state, this.$localVideoTrack, this.$remoteVideoTrack, this.$eglContext, this.changed, this.onAnswer, this.onReject, this.onHangup, this.onToggleCamera, this.modifier, composer, ComposerUpdater.updateChangedFlags(this.changedDefault | 1));
        return UnitValue.INSTANCE;
    }
}
