/*
 * Builds the meal-analysis input card: a header, two buttons that start the camera or the image
 * picker, then one of two exclusive sections chosen by whether photo is null. With a photo it
 * shows a preview with a clear button and a photo-analysis button; without one it shows a divider,
 * a multi-line description field and a text-analysis button. The card keeps no state of its own:
 * photo, description and analyzing come from the caller, and every action goes back through the
 * callbacks or the three launchers the caller registered.
 */
package app.ui.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat

/** Content of the meal analysis card, with photo and text inputs. */
@Composable
fun MealAnalysisCard(
    text: Color,
    textSec: Color,
    photo: Bitmap?,
    analyzing: Boolean,
    onAnalyzePhoto: () -> Unit,
    onDesc: () -> Unit,
    isDark: Boolean,
    fieldColor: Color,
    description: String,
    onDescChange: (String) -> Unit,
    ctx: Context,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    cameraLauncher: ManagedActivityResultLauncher<Void?, Bitmap?>,
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    onClearPhoto: () -> Unit,
    dividerColor: Color,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("Analysez votre repas",
            fontSize = 16.sp, fontWeight = FontWeight.Bold,
            color = text
        )
        Text("Prenez une photo ou decrivez votre repas pour une analyse nutritionnelle IA.",
            color = textSec,
            style = MaterialTheme.typography.bodySmall
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // remember keyed on the context and both launchers keeps the same lambda across
            // recompositions, so the button's onClick changes only when one of those keys changes.
            val onTakePhoto = remember(ctx, cameraPermissionLauncher, cameraLauncher) {
                {
                    // Ask for the camera permission first when it is not granted yet
                    if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        // The launcher's input type is Void?, so null is the only argument; the
                        // resulting Bitmap reaches the caller through the launcher's own callback,
                        // not through this card.
                        cameraLauncher.launch(null)
                    } else {
                        // Only the permission request is made here; this card does not open the
                        // camera after a grant, which is left to the result callback of
                        // cameraPermissionLauncher.
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
            }
            // Both buttons take weight 1f in a full-width row, so they split the width equally
            // after the 8dp gap.
            OutlinedButton(
                onClick = onTakePhoto,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = MealPrimaryColor),
                border = BorderStroke(1.dp, MealPrimaryColor.copy(alpha = 0.4f))
            ) {
                Text("Camera")
            }
            val onPickImage = remember(galleryLauncher) {
                { galleryLauncher.launch("image/*") }
            }
            OutlinedButton(
                onClick = onPickImage,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = MealSecondaryColor),
                border = BorderStroke(1.dp, MealSecondaryColor.copy(alpha = 0.4f))
            ) {
                Text("Galerie")
            }
        }

        // The photo and description sections never show together: once a photo is set, the field
        // and its button leave the screen, while the typed text stays in the caller's description
        // state.
        if (photo != null) {
            // clip comes before border so the image corners are cut to the same 12dp shape the
            // border outlines; the fixed 200dp height bounds the preview whatever the bitmap's
            // size.
            Box(
                modifier = Modifier.fillMaxWidth().height(200.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(1.dp, MealPrimaryColor.copy(alpha = 0.3f), RoundedCornerShape(12.dp))
            ) {
                Image(
                    bitmap = photo.asImageBitmap(),
                    contentDescription = "Photo du repas",
                    modifier = Modifier.fillMaxSize()
                )
                // padding is applied before size and background, so the 32dp dark circle sits 4dp
                // in from the top-right corner, drawn above the image because it comes later in
                // the Box.
                IconButton(
                    onClick = onClearPhoto,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp).size(32.dp)
                        .background(Color.Black.copy(alpha = 0.6f), CircleShape)
                ) {
                    Text("x",
                        color = Color.White, fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // Disabled while analyzing is true, so no new analysis starts until the caller sets it
            // back to false.
            Button(
                onClick = onAnalyzePhoto,
                modifier = Modifier.fillMaxWidth(),
                enabled = !analyzing,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MealSecondaryColor)
            ) {
                Text("Analyser la photo")
            }
        }

        if (photo == null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                HorizontalDivider(modifier = Modifier.weight(1f), color = dividerColor)
                Text("  ou decrivez  ",
                    fontSize = 11.sp, color = textSec
                )
                HorizontalDivider(modifier = Modifier.weight(1f), color = dividerColor)
            }

            // Remembered on onDesc so KeyboardActions gets a stable lambda; the Done key calls
            // onDesc directly, without the blank and analyzing conditions that gate the button
            // below.
            val onDone: KeyboardActionScope.() -> Unit = remember(onDesc) { { onDesc() } }
            // The field opens three lines high and grows to six before its content scrolls.
            OutlinedTextField(
                value = description,
                onValueChange = onDescChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Ex: 200g riz, 150g poulet grille, salade verte...", color = textSec) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = onDone),
                maxLines = 6,
                minLines = 3,
                shape = RoundedCornerShape(12.dp),
                colors = mealTextFieldColors(isDark, fieldColor)
            )
            // isBlank treats empty or whitespace-only text as missing, so a description of "   "
            // keeps the button disabled, as does analyzing being true.
            Button(
                onClick = onDesc,
                modifier = Modifier.fillMaxWidth(),
                enabled = !description.isBlank() && !analyzing,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MealPrimaryColor)
            ) {
                Text("Analyser")
            }
        }
    }
}
