/*
 * Opens the shared patient screen for a shared id and a patient name. Both kinds build the same
 * route, with only the name URL-encoded: for example, id s1 and name Marie Curie give
 * shared_patient/s1?patientNom=Marie+Curie.
 */
package app.navigation

import androidx.navigation.NavController
import java.net.URLEncoder

/** Navigation screen-shared-patient. */
internal class SharedPatientNavigator(
    private val navController: NavController,
    private val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val sharedId = p1 as String
                val nom = p2 as String
                navController.navigate("shared_patient/$sharedId?patientNom=${URLEncoder.encode(nom, "UTF-8")}")
            }
            else -> {
                val sharedId = p1 as String
                val nom = p2 as String
                navController.navigate("shared_patient/$sharedId?patientNom=${URLEncoder.encode(nom, "UTF-8")}")
            }
        }
        return Unit
    }
}
