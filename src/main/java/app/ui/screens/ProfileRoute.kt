/*
 * Loads the signed-in user's profile from users/{uid} in Firestore into local Compose states and
 * renders them through ProfileScreen inside a Scaffold with a snackbar host. Three actions write
 * back to the same document with merge: a picked photo, stored inline as a base64 data URI; the
 * location permission result, handled by LocationPermissionResult; and the edit dialog.
 * ProfileScreen's field editor fills editKey, editLabel and editValue and opens showDialog, so the
 * dialog at the end of this function reads those shared states. Logging out restarts MainActivity
 * in a cleared task.
 */
package app.ui.screens

import android.net.Uri
import android.util.Base64
import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.viewmodel.PatientLookupViewModel
import com.google.firebase.auth.FirebaseAuth
import com.branerex.MainActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * La route "profile" : les états du profil, remplis par loadPatientProfile depuis users/{uid},
 * rendus par ProfileScreen ; la boîte de modification enregistre le champ choisi par
 * ProfileFieldEditor (clé, titre, valeur) dans users/{uid}. Après la déconnexion, l'app repart de
 * son écran de démarrage.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun ProfileRoute(onBack: () -> Unit, viewModel: PatientLookupViewModel) {
    // remember keeps the same Firebase instances across recompositions.
    val auth = remember { FirebaseAuth.getInstance() }
    val firestore = remember { FirebaseFirestore.getInstance() }
    val user = auth.currentUser
    // With no signed-in user, only this text is drawn, and no states, loading or launchers below
    // are set up.
    if (user == null) {
        Text("Profil indisponible")
        return
    }
    val context = LocalContext.current
    // Signed out, the app starts again from its splash, which leads to the sign-in.
    val onLogout = {
        context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        (context as? Activity)?.finish()
        Unit
    }
    // Coroutines run in the view model's scope, so they are not cancelled when this composable
    // leaves the composition.
    val scope = viewModel.viewModelScope
    val snackbarHostState = remember { SnackbarHostState() }
    // Starts true and is passed to loadPatientProfile together with the fields it fills.
    val isLoading = remember { mutableStateOf(true) }
    // Eighteen text states are created once; the lines below fix each index's meaning, with
    // photoUrl at index 17.
    val texts = remember { List(18) { mutableStateOf("") } }
    val nom = texts[0]; val telephone = texts[1]; val role = texts[2]; val taille = texts[3]; val poids = texts[4]
    val tourTaille = texts[5]; val masseGrasse = texts[6]; val specialite = texts[7]; val numeroOrdre = texts[8]
    val structureSante = texts[9]; val annees = texts[10]; val modeConsultation = texts[11]; val disponibilite = texts[12]
    val joursGarde = texts[13]; val langues = texts[14]; val ville = texts[15]; val adresse = texts[16]; val photoUrl = texts[17]
    // The email comes from the auth account, not from Firestore, and is empty when the account has
    // none.
    val email = remember { mutableStateOf(user.email ?: "") }
    // The coordinates stay null until the profile load or the location result sets them.
    val latitude = remember { mutableStateOf<Double?>(null) }
    val longitude = remember { mutableStateOf<Double?>(null) }
    val editKey = remember { mutableStateOf("") }
    val editLabel = remember { mutableStateOf("") }
    val editValue = remember { mutableStateOf("") }
    val showDialog = remember { mutableStateOf(false) }
    val isUploading = remember { mutableStateOf(false) }
    val isLocating = remember { mutableStateOf(false) }
    // Keyed on the user, so the load runs once per signed-in user and not on every recomposition.
    LaunchedEffect(user) {
        loadPatientProfile(
            user, firestore, viewModel, nom, telephone, role, taille, poids, tourTaille, masseGrasse, specialite, numeroOrdre,
            structureSante, annees, modeConsultation, disponibilite, joursGarde, langues, ville, adresse, latitude, longitude,
            photoUrl as androidx.compose.runtime.MutableState<String?>, isLoading,
        )
    }
    // Une photo choisie est gardée en ligne (data URI), comme ProfileScreen la lit.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) scope.launch {
            // The finally block resets the flag on success and on failure alike.
            isUploading.value = true
            try {
                // The whole file is read into memory; a null stream or a read error ends in the
                // catch and is shown in the snackbar.
                val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
                // NO_WRAP keeps the base64 text on a single line, so the stored value is one data
                // URI string.
                val data = "data:image/jpeg;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)
                // The merge option writes only photoURL and keeps the document's other fields.
                firestore.collection("users").document(user.uid).set(mapOf("photoURL" to data), SetOptions.merge()).await()
                // The local photo changes only after Firestore has accepted the write.
                photoUrl.value = data
            } catch (e: Exception) {
                snackbarHostState.showSnackbar("Erreur : ${e.message}")
            } finally {
                isUploading.value = false
            }
        }
    }
    val locationLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        LocationPermissionResult(user, snackbarHostState, isLocating, ville, adresse, latitude, longitude, firestore, viewModel, scope),
    )
    // This is the BMI, with height in centimetres and weight in kilograms, and a comma accepted as
    // the decimal mark. For example, 170 and 68 give 68 / (1.7 × 1.7) = 23.53, shown as "23.5"
    // with the default locale's separator. A missing value, a value that is not a number or a
    // height of zero or less gives "--".
    val imc = run {
        val t = taille.value.replace(',', '.').toDoubleOrNull()
        val p = poids.value.replace(',', '.').toDoubleOrNull()
        if (t != null && p != null && t > 0) String.format("%.1f", p / (t / 100 * t / 100)) else "--"
    }
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = { TopAppBar(title = { Text("Mon profil") }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }) },
    ) { padding ->
        // Les états passent dans l'ordre où ProfileSections, ProfileSectionContent et ProfileMeasuresContent les lisent :
        // ProfileFieldEditor met la clé, le titre et la valeur du champ dans editKey, editLabel et editValue, puis ouvre showDialog.
        ProfileScreen(
            isLoading, auth, onLogout, Color.Gray, photoUrl, photoPicker as ManagedActivityResultLauncher<String, Uri?>, nom, isUploading,
            role, email, telephone, specialite, user, editKey, editLabel, editValue as U.X_2<Boolean>, showDialog, numeroOrdre, structureSante, annees,
            viewModel, scope, firestore, locationLauncher as ManagedActivityResultLauncher<String, Boolean>, ville, adresse,
            latitude as U.X_2<String>, longitude as U.X_2<String>, isLocating, snackbarHostState, modeConsultation, disponibilite,
            joursGarde, langues, imc, taille, poids, tourTaille, masseGrasse,
        )(padding)
    }
    // The dialog stays in the composition as long as showDialog is true.
    if (showDialog.value) {
        // Maps each Firestore key to the local state it refreshes after a save. A key missing from
        // this map is still written, but no local state changes.
        val states = mapOf(
            "name" to nom, "phone" to telephone, "specialite" to specialite, "numeroOrdre" to numeroOrdre,
            "structureSante" to structureSante, "anneesExperience" to annees, "ville" to ville, "adresse" to adresse,
            "modeConsultation" to modeConsultation, "disponibilite" to disponibilite, "joursGarde" to joursGarde,
            "languesParlees" to langues, "taille" to taille, "poids" to poids, "tourTaille" to tourTaille, "masseGrasse" to masseGrasse,
        )
        // Dismissing or cancelling only closes the dialog; nothing is written.
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            title = { Text(editLabel.value) },
            text = { OutlinedTextField(value = editValue.value, onValueChange = { editValue.value = it }, singleLine = true) },
            confirmButton = {
                TextButton(onClick = {
                    val key = editKey.value
                    val text = editValue.value.trim()
                    // Les mesures sont enregistrées en nombres, comme loadPatientProfile les relit ; une valeur
                    // qui n'est pas un nombre est refusée et l'ancienne reste.
                    val value: Any? = when (key) {
                        "taille", "poids", "tourTaille", "masseGrasse" -> text.replace(',', '.').toDoubleOrNull()
                        "anneesExperience" -> text.toLongOrNull()
                        else -> text
                    }
                    scope.launch {
                        // Only the numeric keys can yield null. For example, "1,75" for taille
                        // becomes 1.75, while "abc" for anneesExperience is refused and the dialog
                        // stays open.
                        if (value == null) {
                            snackbarHostState.showSnackbar("Valeur invalide : un nombre est attendu")
                            return@launch
                        }
                        try {
                            // The merge option writes only this one key.
                            firestore.collection("users").document(user.uid).set(mapOf(key to value), SetOptions.merge()).await()
                            // The local state takes the trimmed text and not the parsed number, so
                            // "1,75" is saved as 1.75 but still shown as "1,75".
                            states[key]?.value = text
                            // The dialog closes only after a successful write; after an error it
                            // stays open with the entered value.
                            showDialog.value = false
                            snackbarHostState.showSnackbar("Modification enregistrée")
                        } catch (e: Exception) {
                            snackbarHostState.showSnackbar("Erreur : ${e.message}")
                        }
                    }
                }) { Text("Enregistrer") }
            },
            dismissButton = { TextButton(onClick = { showDialog.value = false }) { Text("Annuler") } },
        )
    }
}
