/*
 * Sends one chatbot question. It checks the quota, gathers patient context, streams the reply into
 * state chunk by chunk, then saves the exchange and publishes the final message. It reads and
 * writes the view model's _state and patientContext. Any exception along the way becomes an error
 * bubble in the conversation.
 */
package app.viewmodel

import android.util.Log
import app.model.ChatMessage
import com.branerex.data.entity.HbA1cEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

/**
 * Envoie le message de l'utilisateur au chatbot, sauvegarde l'échange
 * et met à jour l'état de la conversation.
 */
internal suspend fun ChatbotViewModel.envoyerMessage(messageText: String, userMessage: ChatMessage) {
        try {
            // ── Vérifier le quota ───────────────────────────────
            val hasQuota = firebaseAuthRepository.isQuotaAvailable()
            // Without quota the call stops here: a warning bubble showing the limit is appended,
            // the flags are cleared, and the user message is neither sent nor saved.
            if (!hasQuota) {
                val quota = firebaseAuthRepository.getUsageQuota()
                _state.update {
                    it.copy(
                        messages = it.messages + ChatMessage(
                            content = "⚠️ Vous avez atteint votre limite de ${quota.limit} requêtes pour aujourd'hui. Revenez demain !",
                            isUser = false
                        ),
                        isLoading = false,
                        isStreaming = false,
                        quota = quota
                    )
                }
                return
            }

            // ── Charger les données contexte ─────────────────────
            val pid = patientId
            Log.d("ChatbotViewModel", "envoyerMessage: patientId=$pid, text=${messageText.take(50)}")
            // Each context source is fetched only when a patient id is set, and null results fall
            // back to empty lists or null.
            val patient = if (pid != null) patientSync.patientDao.getPatientById(pid) else null
            val lectures = if (pid != null) glucoseRepository.getReadings(pid) ?: emptyList() else emptyList()
            val hba1cs = if (pid != null) glucoseRepository.getLastHbA1c(pid) ?: emptyList() else emptyList()
            // Only the first HbA1c entry is passed to the chatbot.
            val hba1c = hba1cs.firstOrNull()
            val stats = if (pid != null) glucoseRepository.getStatistics(pid, 30) else null

            // The estimate needs at least 10 readings and a positive mean, so with 9 readings, or
            // with no patient, it stays null.
            val avecStatsValides = stats != null && stats.totalLectures >= 10 && stats.moyenne > 0
            val hba1cEstime = if (avecStatsValides) {
                // This truncates to one decimal: a raw 6.87 becomes 68, then 6.8.
                val raw = HbA1cEntity.estimerDepuisGlycemieMoyenne(stats.moyenne)
                (raw * 10).toInt() / 10.0
            } else null

            // ── Envoyer au chatbot ──────────────────────────────
            // Streaming de la réponse : chaque fragment reçu s'ajoute
            // au texte accumulé.
            val stringBuilder = Ref.ObjectRef<String>().apply { element = "" }
            chatbot.streamResponse(
                question = messageText,
                patient = patient,
                lectures = lectures,
                hba1c = hba1c,
                hba1cEstime = hba1cEstime,
                contexteEvolutif = patientContext
            ).collect { chunk ->
                stringBuilder.element += chunk
                // Each chunk republishes the whole accumulated text, so the UI sees the reply
                // grow.
                _state.update { it.copy(streamingText = stringBuilder.element) }
            }

            // This is built only after the flow completes, so it holds the full reply.
            val response = ChatMessage(content = stringBuilder.element, isUser = false)

            // ── Sauvegarder l'échange ───────────────────────────
            chatRepository.saveExchange(userMessage, response)

            // ── Recalculer le contexte évolutif ─────────────────
            patientContext = chatRepository.loadPatientContext()

            // ── Rafraîchir l'état ───────────────────────────────
            val quota = firebaseAuthRepository.getUsageQuota()
            val lastSync = chatRepository.getLastUpdateMillis()
            // The pattern is matched against the question and the reply, joined by a space.
            val wasEmergency = emergencyPattern.containsMatchIn("$messageText ${stringBuilder.element}")
            // An empty quick-reply list suppresses the emergency banner even when the pattern
            // matches.
            val wasFirstTime = _state.value.quickReplies.isEmpty()

            _state.update {
                it.copy(
                    messages = it.messages + response,
                    isLoading = false,
                    quota = quota,
                    lastSyncMillis = lastSync,
                    showEmergency = wasEmergency && !wasFirstTime,
                    lastQuestion = messageText,
                    lastResponse = stringBuilder.element,
                    isStreaming = false,
                    modelName = chatRepository.modelName
                )
            }

        } catch (e: Exception) {
            Log.e("ChatbotViewModel", "Erreur envoyerMessage", e)
            val errorMsg = ChatMessage(
                content = "❌ Erreur : ${e.javaClass.simpleName} — ${e.message}",
                isUser = false
            )

            // Partial streamed text is discarded, and the error is shown both as a bubble and in
            // the error field.
            _state.update {
                it.copy(
                    messages = it.messages + errorMsg,
                    isLoading = false,
                    isStreaming = false,
                    streamingText = "",
                    error = e.message
                )
            }
        }
    }
