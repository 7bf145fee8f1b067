/*
 * Finishes text-to-speech setup when the engine reports its init status, recording success in
 * VoiceManager.ready. On success it applies VoiceManager.locale or the default locale, calls
 * VoiceManager.selectVoice and tunes rate and pitch. Either way, the optional callback gets the
 * final flag.
 */
package app.speech;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import kotlin.jvm.functions.Function1;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final Function1 callback;

    public TtsInitListener(Function1 callback) {
        this.callback = callback;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        Function1 callback = this.callback;
        // Only status 0, TextToSpeech.SUCCESS, counts as ready.
        VoiceManager.ready = status == 0;
        if (!VoiceManager.ready) {
            Log.e("VoiceManager", "TTS init failed: status=" + status);
        } else {
            TextToSpeech textToSpeech = VoiceManager.textToSpeech;
            Integer valueOf = textToSpeech != null ? Integer.valueOf(textToSpeech.setLanguage(VoiceManager.locale)) : null;
            // -1 and -2 are setLanguage's missing-data and not-supported results; with no engine,
            // the null result skips the fallback.
            if ((valueOf != null && valueOf.intValue() == -1) || (valueOf != null && valueOf.intValue() == -2)) {
                Log.w("VoiceManager", "Locale " + VoiceManager.locale + " not supported, fallback default");
                TextToSpeech textToSpeech3 = VoiceManager.textToSpeech;
                if (textToSpeech3 != null) {
                    textToSpeech3.setLanguage(Locale.getDefault());
                }
            }
            TextToSpeech textToSpeech4 = VoiceManager.textToSpeech;
            VoiceManager.selectVoice(VoiceManager.locale);
            TextToSpeech textToSpeech5 = VoiceManager.textToSpeech;
            if (textToSpeech5 != null) {
                // Values below 1.0 make speech slightly slower (0.92) and lower-pitched (0.95)
                // than normal.
                textToSpeech5.setSpeechRate(0.92f);
            }
            TextToSpeech textToSpeech6 = VoiceManager.textToSpeech;
            if (textToSpeech6 != null) {
                textToSpeech6.setPitch(0.95f);
            }
        }
        if (callback != null) {
            callback.invoke(Boolean.valueOf(VoiceManager.ready));
        }
    }
}
