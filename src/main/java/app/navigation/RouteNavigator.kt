/*
 * Turns a single argument into a navigate call on the held NavController, choosing the route by
 * kind: dashboard or onboarding after splash, the appointment editor, a patient's detail page, or
 * a messaging conversation. Each branch returns Unit.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import java.net.URLEncoder

/** Navigation vers le tableau de bord, les rendez-vous, les patients et la messagerie selon [kind]. */
internal class RouteNavigator(
    private val navController: NavController,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            1 -> {
                // A local appointment opens the editor on it (its id, then its patient).
                val rdv = argument as? com.branerex.data.entity.RendezVousEntity
                // For an entity, the patient id comes from the entity; otherwise the argument
                // itself is taken as a nullable patient id.
                val patientId = rdv?.patientId ?: argument as Long?
                val parts = mutableListOf<String>()
                rdv?.let { parts += "rdvId=${it.id}" }
                patientId?.let { parts += "patientId=${it}" }
                // Only the parts that are present form the query: rdv 5 with patient 9 gives
                // rendezvous/edit?rdvId=5&patientId=9, a bare Long 9 gives ?patientId=9, and null
                // gives plain rendezvous/edit.
                val qs = if (parts.isEmpty()) "" else "?${parts.joinToString("&")}"
                navController.navigate("rendezvous/edit$qs")
                return Unit
            }
            2 -> {
                val patientId = argument as Long?
                navController.navigate("patient/$patientId")
                return Unit
            }
            3 -> {
                val convId = argument as String
                val encoded = URLEncoder.encode("", "UTF-8")
                // No interlocutor name is known here, so the route carries only the conversation
                // id.
                navController.navigate("messagerie/$convId?interlocuteur=$encoded")
                return Unit
            }
            4 -> {
                val patientId = argument as Long?
                navController.navigate("patient/$patientId")
                return Unit
            }
            5 -> {
                val patientId = argument as Long?
                navController.navigate("patient/$patientId")
                return Unit
            }
            6 -> {
                val patientId = argument as Long?
                navController.navigate("patient/$patientId")
                return Unit
            }
            0 -> {
                val goToDashboard = argument as Boolean
                if (goToDashboard) {
                    // Both routes pop splash inclusively through NavRouteLambda, so Back cannot
                    // return to the splash screen.
                    navController.navigate("dashboard", NavRouteLambda(9) as (NavOptionsBuilder.() -> Unit))
                } else {
                    navController.navigate("onboarding", NavRouteLambda(10) as (NavOptionsBuilder.() -> Unit))
                }
                return Unit
            }
            else -> {
                // Kinds 2, 4, 5 and 6, and any unlisted kind, all open this same patient route.
                val id = argument as Long?
                navController.navigate("patient/$id")
                return Unit
            }
        }
    }
}
