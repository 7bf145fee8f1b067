package com.google.firebase.messaging

import android.os.CancellationSignal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.suspendCancellableCoroutine
import persistence.DatabaseBase
import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.UserRole
import app.viewmodel.PatientLookupViewModel
import app.viewmodel.ProfileRepository
import com.branerex.data.entity.PatientEntity

/**
 * Under this short name the generated DAO code calls Room's coroutine helpers
 * (androidx.room.CoroutinesRoom): t runs a write, u a query, both on the database's executor, and
 * n gives a flow that runs its query again after every write to the database. A caller already in
 * a transaction on this thread runs the callable at once. u takes any callable and gives the type
 * its caller expects, as the generated Kotlin code calls it with raw Java callables.
 */
object p_2 {
    /** Sets a Boolean state, under the short name the screens' actions call (R8 outlined it here). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(state: U.i0_2<*>, value: Boolean) {
        (state as U.i0_2<Any?>).value = value
    }

    @JvmStatic
    suspend fun <R> t(db: DatabaseBase, callable: Callable<R>): R = execute(db, null, callable)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> u(db: DatabaseBase, inTransaction: Boolean, cancellationSignal: CancellationSignal?, callable: Callable<*>): R =
        execute(db, cancellationSignal, callable) as R

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> n(db: DatabaseBase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<*>): Flow<R> = flow {
        val changes = Channel<Unit>(Channel.CONFLATED)
        val observer = Runnable { changes.trySend(Unit) }
        changes.trySend(Unit)
        db.addObserver(observer)
        try {
            for (change in changes) {
                emit(execute(db, null, callable) as R)
            }
        } finally {
            db.removeObserver(observer)
        }
    }

    /** When the caller is cancelled, the signal cancels the running query. */
    private suspend fun <R> execute(db: DatabaseBase, cancellationSignal: CancellationSignal?, callable: Callable<R>): R {
        if (db.isOpen && db.inTransaction()) {
            return callable.call()
        }
        return suspendCancellableCoroutine { continuation ->
            val task = db.queryExecutor.submit {
                try {
                    continuation.resume(callable.call())
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                }
            }
            continuation.invokeOnCancellation {
                cancellationSignal?.cancel()
                task.cancel(false)
            }
        }
    }

    /**
     * Le formulaire du code reçu par email : l'adresse, le champ du code ([onCodeChange]), l'erreur
     * s'il y en a une, puis « Vérifier » ([onSubmit], inactif pendant [loading]), « Renvoyer le
     * code » ([onResend]) et « Retour » ([onBack]).
     */
    @JvmStatic
    fun c(
        email: String, code: String, errorMessage: String?, loading: Boolean, onCodeChange: (String) -> Any?,
        onSubmit: () -> Any?, onResend: () -> Any?, onBack: () -> Any?, composer: androidx.compose.runtime.Composer?, changed: Int,
    ) = androidx.compose.ui.node.Nodes.call(
        @androidx.compose.runtime.Composable { EmailCodeForm(email, code, errorMessage, loading, onCodeChange, onSubmit, onResend, onBack) },
        composer!!, null,
    )

    /** Une carte de section du profil : [icon] et [title], puis [content] (lambda de la colonne, du composer et des flags). */
    @JvmStatic
    @Composable
    fun i(title: String, icon: Any?, content: Any?) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                Row {
                    if (icon is androidx.compose.ui.graphics.vector.ImageVector) Icon(icon, null)
                    if (icon is androidx.compose.ui.graphics.painter.Painter) Icon(icon, null)
                    Text(title, fontWeight = FontWeight.Bold)
                }
                Nodes.call(content, androidx.compose.runtime.currentComposer, this)
            }
        }
    }

    /** Une ligne du profil : [label] et [value], et « Modifier » ([onEdit]) quand il est donné. */
    @JvmStatic
    fun e(label: String, value: String, onEdit: Function0<*>?, composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
        Nodes.call(@Composable {
            Row {
                Column { Text(label); Text(value, fontWeight = FontWeight.Bold) }
                if (onEdit != null) TextButton(onClick = { onEdit() }) { Text("Modifier") }
            }
        }, composer!!, null)

    /** Une carte de mesure : [icon] [label], puis [value] et [unit] (« -- » seul) ; un appui lance [onClick]. */
    @JvmStatic
    fun d(icon: String, label: String, value: String, unit: String, modifier: Modifier, onClick: Function0<*>, composer: androidx.compose.runtime.Composer?, changed: Int) =
        Nodes.call(@Composable {
            Card(onClick = { onClick() }, modifier = modifier) {
                Text("$icon $label")
                Text(if (value == "--") value else "$value $unit", fontWeight = FontWeight.Bold)
            }
        }, composer!!, null)

    /**
     * « Capturer ma position » (profil du médecin) : pendant [locating], la position GPS est lue et
     * enregistrée dans users/{uid} (ville, adresse, latitude, longitude), puis relue dans les états
     * par userAddressSync, qui affiche le message.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(
        user: M4.m_2?, snackbar: R.r2_2, locating: U.X_2<*>, city: U.X_2<*>, address: U.X_2<*>, latitude: U.X_2<*>,
        longitude: U.X_2<*>, firestore: com.google.firebase.firestore.FirebaseFirestore, viewModel: PatientLookupViewModel,
        scope: kotlinx.coroutines.CoroutineScope,
    ) {
        scope.launch {
            g(locating, true)
            try {
                val position = viewModel.locationRepository.fetchLocation()
                val account = user as com.google.firebase.auth.FirebaseUser?
                if (position == null || account == null) {
                    (snackbar as androidx.compose.material3.SnackbarHostState).showSnackbar("Position indisponible")
                } else {
                    val fields = mapOf("ville" to position.city, "adresse" to position.address, "latitude" to position.latitude, "longitude" to position.longitude)
                    firestore.collection("users").document(account.uid).set(fields, com.google.firebase.firestore.SetOptions.merge()).await()
                    app.ui.screens.userAddressSync(
                        true, account, snackbar as androidx.compose.material3.SnackbarHostState, "Position enregistrée", firestore,
                        city as U.X_2<String>, address as U.X_2<String>, latitude as U.X_2<Double?>, longitude as U.X_2<Double?>,
                    )
                }
            } catch (e: Exception) {
                (snackbar as androidx.compose.material3.SnackbarHostState).showSnackbar("Erreur : ${e.message}")
            } finally {
                g(locating, false)
            }
        }
    }

    /** Le profil (route "profile") : [onBack] dépile ; sans [viewModel], celui de Hilt. */
    @JvmStatic
    fun f(onBack: () -> Unit, viewModel: PatientLookupViewModel?, composer: androidx.compose.runtime.Composer?, changed: Int) =
        Nodes.call(@Composable { app.ui.screens.ProfileRoute(onBack, viewModel ?: hiltViewModel()) }, composer!!, null)

    /** Whether two key event types are the same (KeyEventType's equals, R8 outlined it here). */
    @JvmStatic
    fun s(a: Int, b: Int): Boolean = a == b
}

@androidx.compose.runtime.Composable
private fun EmailCodeForm(
    email: String, code: String, errorMessage: String?, loading: Boolean, onCodeChange: (String) -> Any?,
    onSubmit: () -> Any?, onResend: () -> Any?, onBack: () -> Any?,
) {
    androidx.compose.foundation.layout.Column {
        androidx.compose.material3.Text("Code envoyé à $email")
        androidx.compose.material3.OutlinedTextField(
            value = code,
            onValueChange = { onCodeChange(it) },
            label = { androidx.compose.material3.Text("Code de vérification") },
            singleLine = true,
        )
        if (!errorMessage.isNullOrBlank()) androidx.compose.material3.Text(errorMessage)
        androidx.compose.material3.Button(onClick = { onSubmit() }, enabled = !loading) {
            androidx.compose.material3.Text(if (loading) "Vérification..." else "Vérifier")
        }
        androidx.compose.material3.TextButton(onClick = { onResend() }) { androidx.compose.material3.Text("Renvoyer le code") }
        androidx.compose.material3.TextButton(onClick = { onBack() }) { androidx.compose.material3.Text("Retour") }
    }
}

/** Le profil du compte connecté, puis le dossier du patient enregistré sur l'appareil. */
@Composable
private fun ProfileView(onBack: () -> Unit, viewModel: PatientLookupViewModel, authViewModel: ProfileRepository) {
    val state by authViewModel.uiState.collectAsState()
    val patient = remember { mutableStateOf<PatientEntity?>(null) }
    LaunchedEffect(viewModel) { patient.value = viewModel.fetchFirstPatient() }
    Scaffold(
        topBar = { TopAppBar(title = { Text("Mon profil") }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }) }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val profile = state.userProfile
            if (profile == null) {
                Text("Profil indisponible")
            } else {
                Text(profile.displayName, fontWeight = FontWeight.Bold)
                Text(if (profile.role == UserRole.MEDECIN) "Médecin" else "Patient")
                val lines = if (profile.role == UserRole.MEDECIN) {
                    listOf(profile.specialite, profile.structureSante, profile.numeroOrdre.let { if (it.isBlank()) it else "N° d'ordre : $it" })
                } else {
                    listOf(profile.poids?.let { "Poids : $it kg" } ?: "", profile.taille?.let { "Taille : $it cm" } ?: "")
                }
                (listOf(profile.email, profile.telephone, profile.adresse, profile.ville) + lines).filter { it.isNotBlank() }.forEach { Text(it) }
            }
            patient.value?.let { p ->
                Text("Dossier : ${p.prenom} ${p.nom}", fontWeight = FontWeight.Bold)
                Text("Diabète : ${p.typeDiabete}, né(e) le ${p.dateNaissance}")
            }
        }
    }
}
