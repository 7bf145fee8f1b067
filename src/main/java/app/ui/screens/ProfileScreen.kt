/*
 * Renders a user profile screen from state holders passed into the constructor. While isLoading is
 * set it shows only a centered spinner; otherwise it shows a scrolling column with an avatar, a
 * name, a contact line, a role line, titled sections, a logout button and a version label. The
 * avatar comes from one of three sources: an inline base64 image decoded on the device, a remote
 * URL loaded with Coil, or the name's first letter. The role decides the sections: "medecin" in
 * any case gets account, professional, location and consultation sections, and every other role
 * gets account and morphometric sections. The editing state (editingField, editingValue,
 * showEditDialog, isSaving) is handed to every section, so all sections share one edit dialog
 * state.
 */
package app.ui.screens

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import U.X_2 as MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Medecin as ProfileController
import app.ui.theme.AppColorPalette
import app.viewmodel.PatientLookupViewModel as LocationViewModel
import coil.compose.AsyncImage
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.p_2
import kotlinx.coroutines.CoroutineScope

/**
 * The screen keeps no state of its own; every value it shows lives in a holder owned by the
 * caller, so changes made elsewhere recompose the screen.
 */
class ProfileScreen(
    val isLoading: MutableState<Boolean>,
    val auth: FirebaseAuth,
    val onLogout: () -> Unit,
    val versionColor: Color,
    val photoUrl: MutableState<String>,
    val photoPicker: ManagedActivityResultLauncher<String, Uri?>,
    val name: MutableState<String>,
    val isUploadingPhoto: MutableState<Boolean>,
    val role: MutableState<String>,
    val email: MutableState<String>,
    val phone: MutableState<String>,
    val specialty: MutableState<String>,
    val profileController: ProfileController,
    val editingField: MutableState<String>,
    val editingValue: MutableState<String>,
    val showEditDialog: MutableState<Boolean>,
    val isSaving: MutableState<Boolean>,
    val registrationNumber: MutableState<String>,
    val workplace: MutableState<String>,
    val yearsOfExperience: MutableState<String>,
    val locationViewModel: LocationViewModel,
    val coroutineScope: CoroutineScope,
    val firestore: FirebaseFirestore,
    val locationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    val address: MutableState<String>,
    val city: MutableState<String>,
    val latitude: MutableState<String>,
    val longitude: MutableState<String>,
    val isLocating: MutableState<Boolean>,
    val snackbarHostState: SnackbarHostState,
    val consultationPrice: MutableState<String>,
    val consultationDuration: MutableState<String>,
    val workingDays: MutableState<String>,
    val workingHours: MutableState<String>,
    val userId: String,
    val patientWeight: MutableState<String>,
    val patientHeight: MutableState<String>,
    val birthDate: MutableState<String>,
    val gender: MutableState<String>
) {
    // Composable entry point; padding is applied to the content column only, not to the loading
    // spinner.
    @Composable
    operator fun invoke(padding: PaddingValues) {

        // The spinner replaces the whole layout instead of overlaying it, so no section is
        // composed until loading ends.
        if (isLoading.value) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = AppColorPalette.primary)
            }
        } else {
            // The outer padding(padding) keeps the content clear of the given insets, and the
            // 16.dp padding comes after verticalScroll, so it scrolls with the content as an inner
            // margin.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Photos stored inline as a data URI are decoded locally instead of being loaded over the network
                val imageBitmap: Bitmap? = remember(photoUrl.value) {
                    // The remember key is photoUrl.value, so the base64 decode runs again only
                    // when the URL string changes and not on every recomposition.
                    if (photoUrl.value.startsWith("data:image")) {
                        try {
                            // substringAfter returns the whole string when "base64," is missing,
                            // so a non-base64 data URI reaches the decoder unchanged and usually
                            // fails there.
                            val base64Data = photoUrl.value.substringAfter("base64,")
                            // Base64.decode throws IllegalArgumentException on malformed input;
                            // the catch below turns that into a null bitmap.
                            val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)
                            // decodeByteArray returns null when the bytes are not a supported
                            // image, which also leads to the fallback branches.
                            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                        } catch (e: Exception) {
                            // Any decode failure falls through to the branches below instead of
                            // crashing the composition.
                            null
                        }
                    } else {
                        null
                    }
                }

                Box(contentAlignment = Alignment.BottomEnd) {
                    if (imageBitmap != null) {
                        Image(
                            bitmap = imageBitmap.asImageBitmap(),
                            contentDescription = stringResource(2131689591),
                            modifier = Modifier
                                .size(100.dp)
                                .clip(CircleShape)
                                .border(3.dp, AppColorPalette.primary, CircleShape),
                            contentScale = ContentScale.Crop
                        )
                    } else if (photoUrl.value.isNotBlank() && !photoUrl.value.startsWith("data:")) {
                        // A data URI that failed to decode is excluded from this branch, so it is
                        // never handed to Coil and shows the initial placeholder instead.
                        AsyncImage(
                            model = photoUrl.value,
                            contentDescription = stringResource(2131689591),
                            modifier = Modifier
                                .size(100.dp)
                                .clip(CircleShape)
                                .border(3.dp, AppColorPalette.primary, CircleShape),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // Placeholder avatar used when the URL is blank or is a data URI that
                        // could not be decoded.
                        Box(
                            modifier = Modifier
                                .size(100.dp)
                                .clip(CircleShape)
                                .background(AppColorPalette.avatarBackground)
                                .border(3.dp, AppColorPalette.primary, CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            // For example, the name "marie" gives "M", and an empty name gives
                            // "?".
                            val initial = name.value.firstOrNull()?.toString()?.uppercase() ?: "?"
                            Text(
                                text = initial,
                                color = AppColorPalette.onAvatar,
                                fontSize = 36.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }

                    // In a Box the spinner is drawn over the avatar, and BottomEnd alignment
                    // places it in the bottom-end corner.
                    if (isUploadingPhoto.value) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp),
                            color = AppColorPalette.primary,
                            strokeWidth = 2.dp
                        )
                    }

                    // Declared after the avatar and the spinner, so it is drawn on top of both in
                    // the bottom-end corner.
                    IconButton(
                        onClick = {
                            if (!isUploadingPhoto.value) {
                                // Clicks are ignored while an upload is running, so a second
                                // picker cannot start during an upload. The picked Uri goes to
                                // whatever callback registered this launcher.
                                photoPicker.launch("image/*")
                            }
                        },
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(AppColorPalette.primary)
                    ) {
                        Icon(Icons.Default.Edit, contentDescription = null, tint = Color.White)
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                // The comparison ignores case, so "Medecin" and "MEDECIN" both select the doctor
                // layout.
                val isMedecin = role.value.equals("medecin", ignoreCase = true)
                // A doctor named "Ali" is shown as "Dr. Ali". A blank name shows "Utilisateur" for
                // every role, so a blank name never becomes "Dr. ".
                val displayTitle = if (isMedecin && name.value.isNotBlank()) "Dr. ${name.value}" else name.value.ifBlank { "Utilisateur" }
                Text(text = displayTitle, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                // The phone number is shown only when the email is blank; if both are blank the
                // line is empty.
                Text(
                    text = email.value.ifBlank { phone.value },
                    color = AppColorPalette.textSecondary,
                    fontSize = 13.sp
                )
                // Any role other than "medecin", including an empty one, is labeled "Patient".
                val displayRole = if (isMedecin) {
                    specialty.value.ifBlank { "Médecin" }
                } else {
                    "Patient"
                }
                Text(
                    text = displayRole,
                    color = AppColorPalette.primary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )

                Spacer(modifier = Modifier.height(20.dp))
                // The account section is shown for every role; it alone of the sections receives
                // profileController together with the name, email and phone holders.
                p_2.i(
                    "Informations du compte",
                    Y3.b_2.t(),
                    ProfileSections(profileController, name, editingField, editingValue, showEditDialog, isSaving, email, phone)
                )
                Spacer(modifier = Modifier.height(12.dp))

                if (isMedecin) {
                    // This ProfileSections call and the consultation one below take arguments of
                    // the same shape and differ only in their holders and the trailing 0 or 1.
                    p_2.i(
                        "Informations professionnelles",
                        X4.u0_2.v(),
                        ProfileSections(specialty, editingField, editingValue, showEditDialog, isSaving, registrationNumber, workplace, yearsOfExperience, 0)
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The location section receives the permission launcher, the location view
                    // model, a coroutine scope and Firestore along with the address and coordinate
                    // holders, and snackbarHostState to report results.
                    p_2.i(
                        "Localisation",
                        Y3.b_2.r(),
                        ProfileSectionContent(
                            locationViewModel, coroutineScope, profileController, firestore, locationPermissionLauncher,
                            address, editingField, editingValue, showEditDialog, isSaving, city, latitude, longitude,
                            isLocating, snackbarHostState
                        )
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    p_2.i(
                        "Paramètres de consultation",
                        p2.D_2.n(),
                        ProfileSections(consultationPrice, editingField, editingValue, showEditDialog, isSaving, consultationDuration, workingDays, workingHours, 1)
                    )
                } else {
                    // Any role that is not a doctor gets this section instead of the three
                    // doctor-only ones; it receives userId along with the weight, height, birth
                    // date and gender holders.
                    p_2.i(
                        "Données morphométriques",
                        p2.D_2.m(),
                        ProfileMeasuresContent(userId, patientWeight, editingField, editingValue, showEditDialog, isSaving, patientHeight, birthDate, gender)
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))

                // signOut runs before onLogout, so the callback already sees the signed-out
                // FirebaseAuth state.
                OutlinedButton(
                    onClick = {
                        auth.signOut()
                        onLogout()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = AppColorPalette.danger),
                    border = BorderStroke(1.dp, AppColorPalette.danger)
                ) {
                    Text("Se déconnecter")
                }

                Spacer(modifier = Modifier.height(24.dp))

                // The label color comes from the caller through versionColor, not from the
                // palette.
                Text(text = "RenraLin v1.9.3", color = versionColor, fontSize = 11.sp)
            }
        }
    }
}
