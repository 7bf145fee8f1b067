package app.speech

import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * La synthèse vocale des réponses : le moteur (créé avec un TtsInitListener), la langue voulue et
 * la voix choisie quand le moteur est prêt.
 */
object VoiceManager {
    @JvmField
    var textToSpeech: TextToSpeech? = null

    /** true une fois le moteur initialisé avec succès. */
    @JvmField
    var ready: Boolean = false

    @JvmField
    var locale: Locale = Locale.FRANCE

    val isReady: Boolean get() = ready

    /**
     * Choisit parmi les voix installées de la langue de [locale] la meilleure : la plus haute qualité,
     * puis le pays de [locale], puis la France, la Belgique, la Suisse et le Canada.
     */
    @JvmStatic
    fun selectVoice(locale: Locale) {
        val tts = textToSpeech ?: return
        val countries = listOf(locale.country, "FR", "BE", "CH", "CA").distinct()
        tts.voices.orEmpty()
            .filter { it.locale?.language == locale.language }
            .sortedWith(VoiceComparator(VoiceQualityComparator(), countries))
            .firstOrNull()
            ?.let { tts.voice = it }
    }
}
