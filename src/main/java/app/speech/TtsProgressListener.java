package app.speech;

import android.speech.tts.UtteranceProgressListener;

import functions.ActionCallback;
import functions.ValueCallback;

/**
 * Every callback is optional; a null one is skipped.
 */
public final class TtsProgressListener extends UtteranceProgressListener {
    public final ActionCallback onDoneCallback;
    public final ValueCallback onErrorCallback;
    public final ActionCallback onStartCallback;

    public TtsProgressListener(ActionCallback actionCallback, ActionCallback actionCallback2, ValueCallback valueCallback) {
        this.onStartCallback = actionCallback;
        this.onDoneCallback = actionCallback2;
        this.onErrorCallback = valueCallback;
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onDone(String utteranceId) {
        ActionCallback actionCallback = this.onDoneCallback;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String utteranceId) {
        ValueCallback valueCallback = this.onErrorCallback;
        if (valueCallback != null) {
            valueCallback.invoke("TTS error");
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String utteranceId, int errorCode) {
        ValueCallback valueCallback = this.onErrorCallback;
        if (valueCallback != null) {
            valueCallback.invoke("TTS error code=" + errorCode);
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onStart(String utteranceId) {
        ActionCallback actionCallback = this.onStartCallback;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
    }
}
