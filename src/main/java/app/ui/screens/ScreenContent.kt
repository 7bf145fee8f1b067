/*
 * Renders one of several small Compose UI pieces from a single callable object, picked by the
 * integer `kind`. Compose calls `invoke` with a Composer, which either skips the group or runs
 * `content`, and `content` calls `renderContent`. `renderContent` casts `payload` and `extra` to
 * the types its branch needs and draws a chat message, tab label, document row, confirm button,
 * meal row, unlock-method picker, delete button, option list, min/max range fields or deletion
 * receipt. The same `dark` flag is read as theme, selection, expansion or enablement, depending on
 * the branch.
 */
package app.ui.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Password
import androidx.compose.material.icons.filled.Pin
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel.CommunityMessage
import app.sync.CloudFile as Document
import app.viewmodel.Meal as NutritionSummary
import app.sync.AppLockMethod as LockMethod
import app.ui.theme.ButtonDark
import app.ui.theme.ButtonLight
import app.ui.theme.Primary
import app.ui.theme.TextDark
import app.ui.theme.TextInactive
import app.ui.theme.TextPrimaryDark
import app.ui.theme.TextPrimaryLight
import app.ui.theme.TextSecondaryDark
import app.ui.theme.TextSecondaryLight
import app.ui.theme.TimestampGray
import app.ui.theme.TimestampGray as SubtleGray
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

// Contenu composable partage par plusieurs ecrans : `kind` choisit le contenu a afficher.
class ScreenContent(
    val payload: Any?,  // parametre A
    val dark: Boolean,  // theme sombre ou etat selectionne, selon le contenu
    val extra: Any?,    // parametre B
    val kind: Int       // discriminateur de contenu
) : Function2<Composer, Int, Unit> {

    /**
     * Option-list form: it always sets kind 7, so `payload` must be a list of (label, chosen)
     * pairs and `extra` the index callback that `renderOptionList` casts it to.
     */
    constructor(payload: ArrayList<*>, extra: (Int) -> Unit, dark: Boolean) : this(payload, dark, extra, 7)
    /**
     * Same fields with the flag first; the order only changes which overload is picked, and every
     * value goes through unchanged.
     */
    constructor(dark: Boolean, payload: Any?, extra: Any?, kind: Int) : this(payload, dark, extra, kind)

    // Le contenu est appele avec le Composer recu, comme un lambda composable compile.
    private val content: @Composable () -> Unit = { renderContent() }

    /**
     * Draws one selectable row per pair and reports clicks by list position, leaving selection
     * state to the caller.
     */
    @Composable
    private fun renderOptionList() {
        // A wrong `payload` or `extra` type only fails here, with a ClassCastException, when the
        // list first composes.
        @Suppress("UNCHECKED_CAST")
        val options = payload as ArrayList<Pair<String, Boolean>>; val onSelect = extra as (Int) -> Unit
        // Height is capped at 420dp and anything taller scrolls; an empty list gives an empty
        // column.
        Column(modifier = Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState())) {
            // `j` is the position in `options`, so the caller gets back the index of the tapped
            // pair, not its label.
            options.forEachIndexed { j, option ->
                val (text, chosen) = option
                // A chosen row gets a faint Primary tint, and the whole row is clickable, not just
                // the radio.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (chosen) Primary.copy(alpha = 0.1f) else Color.Transparent)
                        .clickable { onSelect(j) }
                        .padding(horizontal = 12.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The radio and the row both call `onSelect(j)`, so a tap on either gives the
                    // same result; `chosen` only changes after the caller updates the list.
                    RadioButton(
                        selected = chosen,
                        onClick = { onSelect(j) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = Primary,
                            unselectedColor = if (dark) Color(0xFF6E6B7B) else TextSecondaryLight
                        )
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = text,
                        color = if (chosen) Primary else if (dark) TextPrimaryDark else TextPrimaryLight,
                        fontSize = 15.sp,
                        fontWeight = if (chosen) FontWeight.SemiBold else FontWeight.Normal
                    )
                }
                // Gaps go only between rows: 3 options give 2 spacers, and none follows the last
                // row.
                if (j < options.size - 1) Spacer(modifier = Modifier.height(2.dp))
            }
        }
    }

    /**
     * Binds two text fields to state holders owned by the caller, who reads the entered bounds
     * back from them.
     */
    @Composable
    private fun renderRangeFields() {
        @Suppress("UNCHECKED_CAST")
        val minimumRange = payload as MutableState<String>; val maximumRange = extra as MutableState<String>
        val darkStatus = if (dark) TextSecondaryDark else TextSecondaryLight
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(text = "Définissez votre plage cible (mg/dL)", fontSize = 14.sp, color = darkStatus)
            // Each keystroke is written straight into the shared state, which recomposes this
            // content with the new text.
            OutlinedTextField(
                value = minimumRange.value,
                onValueChange = { minimumRange.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Min") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = RoundedCornerShape(14.dp)
            )
            OutlinedTextField(
                value = maximumRange.value,
                onValueChange = { maximumRange.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Max") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = RoundedCornerShape(14.dp)
            )
        }
    }

    /**
     * Entry point Compose calls with the current Composer and change bits.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of `changed` equal 2 and the composer reports it may skip, the
        // whole group is skipped and nothing inside re-runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderContent() {
        // Any `kind` not 0 to 8, including negative values, falls through to the receipt branch.
        when (kind) {
            0 -> { // Item de discussion
                val message = payload as CommunityMessage
                // The formatter comes from the caller, so the timestamp pattern and locale are
                // chosen outside this class.
                val sdf = extra as SimpleDateFormat
                Column(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
                ) {
                    Text(
                        text = message.content,
                        fontSize = 14.sp,
                        color = if (dark) Color.White else MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // The message timestamp is converted to a Date only so the given formatter can
                    // print it.
                    val date = message.timestamp.toDate()
                    Text(
                        text = sdf.format(date),
                        fontSize = 10.sp,
                        modifier = Modifier.align(Alignment.End),
                        color = if (dark) Color.White.copy(alpha = 0.6f) else TimestampGray.copy(alpha = 0.5f)
                    )
                }
            }

            // Icon and label row; `dark` means selected here, turning both Primary and the label
            // bold.
            1 -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        payload as ImageVector,
                        null,
                        modifier = Modifier.size(16.dp),
                        tint = if (dark) Primary else TextInactive
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = extra as String,
                        color = if (dark) Primary else TextInactive,
                        fontSize = 13.sp,
                        fontWeight = if (dark) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }

            // `payload` is the icon and `extra` the file record, the reverse of the meal branch's
            // order.
            2 -> { // Item de document
                val doc = extra as Document
                Row(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        payload as ImageVector,
                        null,
                        modifier = Modifier.size(20.dp),
                        tint = if (dark) Color.White else Primary
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // A blank name falls back to a fixed label: a name of only spaces shows
                    // "Document".
                    Text(
                        text = doc.name.ifBlank { "Document" },
                        color = if (dark) Color.White else TextDark,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            // `payload` is the action and `extra` the visibility flag of the surrounding
            // container.
            3 -> {
                val action = payload as () -> Unit
                val visible = extra as MutableState<Boolean>
                Button(
                    onClick = { visible.value = false; action() },
                    colors = ButtonDefaults.buttonColors(containerColor = if (dark) ButtonDark else ButtonLight)
                ) {
                    Text("Continuer")
                }
            }

            // `payload` is the toggle callback and `dark` means expanded here.
            4 -> { // Item de repas
                val meal = extra as NutritionSummary
                Column(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("\uD83C\uDF7D\uFE0F", modifier = Modifier.padding(end = 10.dp), fontSize = 14.sp)
                        Column(modifier = Modifier.weight(1f)) {
                            // Title is always white whatever the theme and is cut to one line with
                            // an ellipsis.
                            Text(
                                meal.title,
                                color = Color.White,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            val date = meal.createdAt.toDate()
                            // A new formatter with a fixed day/month/year pattern and French
                            // locale is built on each composition.
                            Text(
                                SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE)
                                    .format(date),
                                color = SubtleGray,
                                fontSize = 11.sp,
                                maxLines = 1
                            )
                        }
                        // The arrow does not change state itself; the caller's callback must flip
                        // the flag that arrives as `dark`.
                        IconButton(onClick = payload as () -> Unit, modifier = Modifier.size(28.dp)) {
                            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
                        }
                    }
                    // Shows the title again, not cut off, when the row is expanded, and animates
                    // in and out.
                    AnimatedVisibility(visible = dark) {
                        Text(meal.title, fontSize = 12.sp)
                    }
                }
            }

            // Offers three unlock methods; each entry is marked chosen by comparing with
            // `current`.
            5 -> { // Choix de la methode de deverrouillage
                val current = payload as LockMethod
                val onSelect = extra as (LockMethod) -> Unit
                Column(
                    modifier = Modifier.heightIn(max = 380.dp).verticalScroll(rememberScrollState())
                ) {
                    Text("Choisissez comment vous souhaitez deverrouiller RenraLin.", fontSize = 13.sp, color = if (dark) TextSecondaryDark else TextSecondaryLight)
                    Spacer(modifier = Modifier.height(12.dp))
                    // Each call gets an icon, title, subtitle, chosen flag and a lambda that
                    // passes its own constant to `onSelect`.
                    com.google.firebase.storage.b_2.p(
                        Icons.Filled.Fingerprint,
                        "Empreinte digitale",
                        "Capteur biometrique du telephone (rapide)",
                        current == LockMethod.BIOMETRIC,
                        { onSelect(LockMethod.BIOMETRIC) }
                    )
                    com.google.firebase.storage.b_2.p(
                        Icons.Filled.Pin,
                        "Code PIN",
                        "4 chiffres",
                        current == LockMethod.PIN,
                        { onSelect(LockMethod.PIN) }
                    )
                    com.google.firebase.storage.b_2.p(
                        Icons.Filled.Password,
                        "Mot de passe",
                        "Lettres, chiffres, caracteres speciaux (8+ caracteres)",
                        current == LockMethod.PASSWORD,
                        { onSelect(LockMethod.PASSWORD) }
                    )
                }
            }

            // `dark` acts as the enable flag for this delete button.
            6 -> {
                val onConfirm = payload as (String) -> Unit
                val input = extra as MutableState<String>
                // The click re-checks `dark` and sends the text as it is at tap time, not at
                // composition time.
                TextButton(onClick = { if (dark) onConfirm(input.value) }, enabled = dark) {
                    Text("Supprimer")
                }
            }

            7 -> { // Liste d'options
                renderOptionList()
            }

            8 -> { // Champs de plage
                renderRangeFields()
            }

            else -> { // Recu de suppression de compte
                val receipt = payload as String
                val context = extra as Context
                Column {
                    Text(
                        text = "Votre compte a ete supprime. Conservez ce recu signe comme preuve legale (article 17 RGPD / loi camerounaise sur les donnees personnelles).",
                        fontSize = 13.sp,
                        color = if (dark) TextSecondaryDark else TextSecondaryLight
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Surface(
                        shape = RoundedCornerShape(10.dp),
                        color = Color(if (dark) 0xFF0F0F1F else 0xFFF5F5F7)
                    ) {
                        Text(
                            text = receipt,
                            fontSize = 14.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // Copies the receipt to the system clipboard as plain text; the copy is kept
                    // apart from the box, so the user can keep the receipt.
                    TextButton(onClick = {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("recu", receipt))
                    }) {
                        Text("Copier le recu")
                    }
                }
            }
        }
    }
}
