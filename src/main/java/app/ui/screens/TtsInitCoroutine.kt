/*
 * TtsInitCoroutine makes sure TtsManager holds a ready TextToSpeech. When none exists or isReady
 * is false, it shuts down any old engine and creates a new one on the application context with a
 * TtsInitListener.
 */
package app.ui.screens

import android.content.Context
import android.speech.tts.TextToSpeech
import app.speech.TtsInitListener
import tts.TtsManager

class TtsInitCoroutine(
    val appContext: Context,
) : suspend (m7.E_2) -> Unit {

    override suspend fun invoke(scope: m7.E_2) {
        // Create the engine if missing or not yet ready
        if (TtsManager.textToSpeech == null || !TtsManager.isReady) {
            // The old instance, if there is one, is shut down before the field is overwritten, so
            // it is released rather than dropped while still open.
            TtsManager.textToSpeech?.shutdown()
            TtsManager.textToSpeech = TextToSpeech(
                appContext.applicationContext,
                TtsInitListener(null),
            )
        }
    }
}
