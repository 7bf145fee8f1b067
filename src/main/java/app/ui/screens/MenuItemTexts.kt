package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.Nodes
import app.model.UserProfile
import app.viewmodel.PatientOption

/** Le libellé d'un profil dans un menu déroulant (kinds 4 et 5) : son nom affiché. */
class ProfileItemText(private val profile: UserProfile, private val kind: Int) : (U.p_2, Int) -> Unit {
    override fun invoke(composer: U.p_2, changed: Int) = Nodes.call(@Composable { Text(profile.displayName) }, composer, null)
}

/** Le libellé d'un patient dans un menu déroulant (kind 1) : son nom. */
class PatientItemText(private val patient: PatientOption, private val kind: Int) : (U.p_2, Int) -> Unit {
    override fun invoke(composer: U.p_2, changed: Int) = Nodes.call(@Composable { Text(patient.nom) }, composer, null)
}
