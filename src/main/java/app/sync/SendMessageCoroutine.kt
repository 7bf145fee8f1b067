/*
 * Answers a chat message as a flow of text. First comes an optional urgency notice chosen by
 * symptom keywords. Then comes one of three things: a stored local answer, an offline notice, or a
 * streamed AI reply built over a clinical context. Urgent keywords take precedence over warning
 * ones. The chosen notice is emitted alone first and then prefixed to every later emission.
 * Streamed emissions carry the whole text so far rather than single deltas, so a collector should
 * replace its bubble each time.
 */
package app.sync

import android.util.Log
import com.branerex.data.entity.HbA1cEntity
import com.branerex.data.entity.LectureGlucoseEntity
import com.branerex.data.entity.PatientEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

    suspend fun sendMessage(
        repository: AnalysisRepository,
        message: String,
        patient: PatientEntity?,
        history: List<LectureGlucoseEntity>,
        hba1c: HbA1cEntity?,
        currentGlucose: Double?,
        attachmentContext: String?
    ): Flow<String> = flow {
        // 0. Determine the urgency response first (will be shown before AI response if any)
        var urgencyResponse: String? = null
        // Keywords are matched as plain substrings of the normalized message, so a keyword inside
        // a longer word also counts.
        val normalized = app.speech.SymptomKeywords.normalize(message)

        // Check for URGENT symptoms (emergency)
        val urgentKeywords = app.speech.SymptomKeywords.urgentKeywords
        // Because the warning check is an else-if, a message containing both kinds of keyword gets
        // only the urgent notice.
        if ( urgentKeywords.any { normalized.contains(it) }) {
            urgencyResponse = """
                    ### ALERTE URGENCE DETECTEE
                    
                    Tes symptomes peuvent etre graves. Voici ce qu'il faut faire MAINTENANT :
                    
                    **1. Mesure ta glycemie tout de suite** (lecteur ou capteur)
                    
                    **2. Si HYPOGLYCEMIE (< 0.70 g/L) :**
                       - Mange/bois du sucre rapide : jus de fruit, 3 morceaux de sucre, miel, coca
                       - Repose-toi 15 min puis remesure
                       - Si toujours bas -> recommence
                    
                    **3. Si HYPERGLYCEMIE (> 3.00 g/L) :**
                       - Bois beaucoup d'eau (pas de sucre)
                       - Verifie les cetones si possible
                       - Appelle ton medecin
                    
                    **4. Si tu te sens tres mal, NE RESTE PAS SEUL(E). Appelle :**
                    
                    | Service | Numero |
                    |---------|--------|
                    | SAMU Cameroun | **119** |
                    | Police Secours | **117** |
                    | Pompiers | **118** |
                    
                    Previens une personne de confiance.
                    
                    ---
                    
                    ROLLY continue de t'aider ci-dessous, mais ta securite passe avant tout.

                """.trimIndent()
        }
        // Check for WARNING symptoms (need attention but not emergency)
        else if (app.speech.SymptomKeywords.warningKeywords.any { normalized.contains(it) }) {
            urgencyResponse = """
                    ### Attention
                    
                    Tes symptomes ne sont pas urgents mais merite surveillance.
                    Mesure ta glycemie et repose-toi. Si ca empire, appelle le **119**.
                    
                    ---

                """.trimIndent()
        }

        // If we have urgency info, send it as a separate bubble first
        if (urgencyResponse != null && urgencyResponse.isNotEmpty()) {
            Log.d("ChatbotRepository", "Urgency detected with context, showing emergency info first")
            // The notice appears here on its own and again as the prefix of the next emission.
            emit(urgencyResponse)
        }

        // 1. Try local knowledge first
        val localAnswer = if (canAnswer(repository, message) && patient == null && history.isEmpty()) {
            // A local answer is tried only when no patient is given and the history is empty;
            // otherwise the message goes to the AI even if canAnswer accepts it.
            findContextAnswer(repository, message)
        } else {
            null
        }

        if (localAnswer != null) {
            // Local answer found — return it directly
            emit(urgencyResponse.orEmpty() + localAnswer)
            // Ending here skips the connectivity check, the AI call and saveExchange.
            return@flow
        }

        // 2. Check internet connectivity
        if (!repository.isOnline()) {
            // This check comes after the local lookup, so local answers still work offline.
            emit(urgencyResponse.orEmpty() + "📴 *Pas de connexion internet*\n\nROLLY a besoin d'internet pour analyser vos donnees (glycemies, contexte clinique). Vos saisies restent enregistrees localement et seront synchronisees au retour du reseau.")
            return@flow
        }

        // 3. Build clinical context
        val clinicalContext = buildContext(
            patient = patient,
            history = history,
            hba1c = hba1c,
            currentGlucose = currentGlucose
        )
        Log.d("ChatbotRepository", "envoyerMessageAvecContexte (stream proxy): ${message.take(120)}")

        // Deltas accumulate here; for deltas "Bon" and "jour" the flow emits the prefix plus
        // "Bon", then the prefix plus "Bonjour".
        val result = StringBuilder()
        
        // The user's message is passed as system and the clinical context as prompt.
        streamAiResponse(
            context = repository.context,
            mode = "chat_context",
            system = message,
            prompt = clinicalContext,
            documentContext = attachmentContext
        ).collect { delta ->
            result.append(delta)
            emit(urgencyResponse.orEmpty() + result.toString())
        }

        val finalAnswer = result.toString()
        // A blank result covers both a stream that produced no deltas and one that produced only
        // whitespace.
        if (finalAnswer.isBlank()) {
            emit(urgencyResponse.orEmpty() + "Je n'ai pas pu générer de réponse.")
        } else {
            // canAnswer is checked again here, so only accepted messages are saved, under the
            // "general" category.
            if (canAnswer(repository, message)) saveExchange(repository, message, finalAnswer, "general")
        }
    }
