/*
 * Forwards text-to-speech utterance progress to three optional Kotlin callbacks for start,
 * completion and error. The utterance id is dropped, so the callbacks can't tell utterances apart.
 */
package app.speech;

import android.speech.tts.UtteranceProgressListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TtsProgressListener extends UtteranceProgressListener {
    public final Function0 onDoneCallback;
    public final Function1 onErrorCallback;
    public final Function0 onStartCallback;

    /**
     * Argument order is start, done, then error; any may be null, and each event silently skips a
     * missing callback.
     */
    public TtsProgressListener(Function0 actionCallback, Function0 actionCallback2, Function1 valueCallback) {
        this.onStartCallback = actionCallback;
        this.onDoneCallback = actionCallback2;
        this.onErrorCallback = valueCallback;
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onDone(String utteranceId) {
        Function0 actionCallback = this.onDoneCallback;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String utteranceId) {
        Function1 valueCallback = this.onErrorCallback;
        if (valueCallback != null) {
            // The single-argument error path reports a fixed message with no detail.
            valueCallback.invoke("TTS error");
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String utteranceId, int errorCode) {
        Function1 valueCallback = this.onErrorCallback;
        if (valueCallback != null) {
            // The code is appended to the text; for example, code -4 gives "TTS error code=-4".
            valueCallback.invoke("TTS error code=" + errorCode);
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onStart(String utteranceId) {
        Function0 actionCallback = this.onStartCallback;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
    }
}
