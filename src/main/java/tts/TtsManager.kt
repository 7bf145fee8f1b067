package tts

/** VoiceManager, sous le nom qu'emploie TtsInitCoroutine. */
typealias TtsManager = app.speech.VoiceManager
