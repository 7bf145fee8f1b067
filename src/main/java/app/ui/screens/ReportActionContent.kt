/*
 * Groups several unrelated composables behind one class whose three untyped slots and one flag are
 * read according to kind. Kind 0 is a submit button, 1 a chat bubble with an optional attachment,
 * 2 a column of export rows, 3 an icon row with title and subtitle, and anything else a top app
 * bar. The secondary constructors fix kind and place their arguments into the slots; kinds 0 and 3
 * are reached only through the primary constructor. Each branch casts the slots to the types it
 * needs, so a slot holding another type fails with ClassCastException when composed.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.TableChart
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ChatMessageItem
import app.ui.actions.ChatClick
import app.ui.components.ButtonLabel
import app.ui.StateUpdater
import R.AppColors

/** Plusieurs contenus composables regroupés ; [kind] choisit celui qui est rendu. */
class ReportActionContent(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val enabled: Boolean
) {
    /**
     * Chat bubble: notice becomes second, context third, and fromMe drives the white styling
     * through enabled.
     */
    constructor(chat: ChatMessageItem, fromMe: Boolean, context: Context, notice: MutableState<*>) : this(1, chat, notice, context, fromMe)

    /**
     * Export rows: profile, configuration and code become the CSV, PDF and email actions in that
     * order, with patient as the rows' enabled flag.
     */
    constructor(patient: Boolean, profile: () -> Unit, configuration: () -> Unit, code: () -> Unit) : this(2, profile, configuration, code, patient)
    /**
     * Uses kind 4, which has no branch of its own and is rendered by the else branch as a top app
     * bar.
     */
    constructor(enabled: Boolean, title: String, onExport: () -> Unit, onPdf: MutableState<*>) : this(4, title, onPdf, onExport, enabled)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val callback = first as Function2<*, *, *>
                val textState = third as MutableState<*>
                val emailState = second as MutableState<*>
                // Keyed only on callback, so the handler and the state objects it captured are
                // kept until a different callback arrives.
                val onClick = remember(callback) { SubmitCallback(callback, emailState, textState, 0) }
                Button(
                    onClick = onClick,
                    enabled = !enabled && (emailState.value as String).contains("@") && !(textState.value as String).isBlank(),
                    content = { ButtonLabel(2, enabled)(this) }
                )
            }

            1 -> {
                Column(Modifier.padding(horizontal = 14.dp, vertical = 10.dp)) {
                    val chat = first as ChatMessageItem
                    val text = chat.text
                    if (!text.isBlank()) {
                        Text(chat.text, color = if (enabled) Color.White else AppColors.BubbleText, style = MaterialTheme.typography.bodyMedium)
                    }
                    if (!chat.attachmentUrl.isBlank()) {
                        if (!text.isBlank()) Spacer(Modifier.height(8.dp))
                        val type = chat.attachmentType
                        // Both tests ignore case and either one suffices, so an empty type with
                        // the name "Report.PDF" still counts as PDF; PDF takes priority over
                        // image, and anything else gets a generic icon.
                        val isPdf = type.startsWith("application/pdf", true) || chat.attachmentName.endsWith(".pdf", true)
                        val isImage = type.startsWith("image/", true)
                        val asset = if (isPdf) p2.D_2.o() else if (isImage) Icons.Filled.Image else a.a_2.p()
                        val iconColor = if (enabled) Color.White.copy(alpha = 0.18f) else Color(0xFFF3F0FF)
                        // Remembered without keys, so the first notice state seen here is kept for
                        // the lifetime of this call site.
                        val onLongClick = remember { StateUpdater(second as MutableState<Any?>, 24) }
                        val context = third as Context
                        // Rebuilt when the context or message changes, so a tap acts on the
                        // current attachment.
                        val onClick = remember(context, chat) { ChatClick(9, context, chat) }
                        Surface(
                            modifier = Modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick),
                            shape = RoundedCornerShape(10.dp),
                            color = iconColor
                        ) {
                            PdfRow(enabled, asset, chat, 2)()
                        }
                    }
                }
            }

            2 -> {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each row receives its icon, accent colour, title, subtitle, the shared
                    // enabled flag and its own action from the matching slot.
                    com.google.firebase.storage.b_2.l(Icons.Filled.TableChart, Color(0xFF10B981), "Export CSV", "Tableur compatible Excel, Google Sheets", enabled, first as () -> Unit)
                    com.google.firebase.storage.b_2.l(p2.D_2.o(), Color(0xFFEF4444), "Export PDF", "Rapport médical formaté avec graphiques", enabled, second as () -> Unit)
                    com.google.firebase.storage.b_2.l(J5.G_2.t(), Color(0xFF3B82F6), "Envoyer par email", "Partager directement avec votre médecin", enabled, third as () -> Unit)
                }
            }

            3 -> {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(first as ImageVector, null, Modifier.size(24.dp), AppColors.Primary)
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(second as String, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                        Text(third as String, color = AppColors.TextSecondary, fontSize = 12.sp)
                    }
                    // The trailing icon is shown only when the flag is set.
                    if (enabled) {
                        Icon(X4.u0_2.t(), null, tint = AppColors.Primary)
                    }
                }
            }

            else -> {
                // third holds the export action and second the state; both are passed to the
                // navigation icon and to the actions slot.
                val onExport = third as () -> Unit
                val state = second as MutableState<*>
                TopAppBar(
                    title = { TitleRow(first as String, 5, enabled)() },
                    navigationIcon = { BodyRow(onExport, state, 5)() },
                    actions = { FooterRow(onExport, state, 1)(this) },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.TopBar)
                )
            }
        }
    }
}
