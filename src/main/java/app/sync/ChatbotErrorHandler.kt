/*
 * Turns a failed chat stream into one final message for the user. Flow.catch calls it, and it logs
 * the throwable under a label picked by the constructor's branch value. It then emits a French
 * text built from the message of the error that repository.unwrapError returns, and branch 2
 * checks connectivity first.
 */
package app.sync

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class ChatbotErrorHandler(
    private val repository: RiskPredictor,
    private val branch: Int,
) : suspend (FlowCollector<String>, Throwable) -> Unit {
    /** Flow.catch takes the handler as its action. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<String>, error: Throwable) = handle(collector as FlowCollector<Any?>, error)

    suspend fun handle(collector: FlowCollector<Any?>, error: Throwable) {
        when (branch) {
            0 -> {
                Log.e("ChatbotRepository", "Erreur analyse glycemie stream", error)
                collector.emit("Erreur lors de l'analyse : ${repository.unwrapError(error).message}")
            }
            1 -> {
                Log.e("ChatbotRepository", "Erreur conseils nutritionnels stream", error)
                collector.emit("Erreur : ${repository.unwrapError(error).message}")
            }
            2 -> {
                Log.e("ChatbotRepository", "Erreur envoyerMessageAvecContexte", error)
                // If the device is offline or the message shows a host lookup failure, the
                // no-connection notice is sent, and the return keeps the AI error text from
                // following it.
                if (!repository.isNetworkAvailable() || error.message?.contains("Unable to resolve host") == true) {
                    collector.emit("📴 *Pas de connexion internet*\n\nReessayez quand votre signal sera retabli.")
                    return
                }
                collector.emit("❌ Erreur IA : ${repository.unwrapError(error).message}")
            }
            else -> {
                Log.e("ChatbotRepository", "Erreur prevision risque stream", error)
                collector.emit("Erreur : ${repository.unwrapError(error).message}")
            }
        }
    }
}
