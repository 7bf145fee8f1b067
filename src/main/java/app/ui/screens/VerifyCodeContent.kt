/*
 * Draws a card that asks for a six-digit emailed code and hands every user action back to the
 * caller through callbacks. The composable keeps no state of its own. codeText is shown as given
 * and each edit goes to onCodeChange, so the field only changes when the caller passes the new
 * text back in. codeComplete puts the whole card into a busy mode: it disables the field and all
 * three buttons and swaps the confirm label for a spinner. helperText can add a message box under
 * the field.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MarkEmailRead
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * email is added after a line break in the prompt, so a long address wraps on its own line;
 * nothing here checks its format or whether it is empty.
 */
@Composable
fun VerifyCodeContent(
    email: String,
    codeText: String,
    onCodeChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onResend: () -> Unit,
    onDismiss: () -> Unit,
    helperText: String?,
    codeComplete: Boolean
) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        shape = RoundedCornerShape(28.dp),
        color = Color.White,
        shadowElevation = 16.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color(0xFFF3F0FF)),
                contentAlignment = Alignment.Center
            ) {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative.
                Icon(
                    Icons.Filled.MarkEmailRead,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = Color(0xFF6771E4)
                )
            }
            Spacer(Modifier.height(16.dp))
            Text(
                "Verification email",
                color = Color(0xFF1A2B4B),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(6.dp))
            Text(
                "Entrez le code a 6 chiffres envoye a\n" + email,
                color = Color(0xFF4A5A78),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp
            )
            Spacer(Modifier.height(20.dp))
            // Only the keyboard type is set to a numeric password pad and no visual transformation
            // is given, so the digits stay visible as typed. onValueChange passes raw input with
            // no length or digit filtering, which leaves any trimming to onCodeChange. No
            // keyboardActions are set, so the Done key does not call onConfirm; confirmation goes
            // only through the button.
            OutlinedTextField(
                value = codeText,
                onValueChange = onCodeChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = !codeComplete,
                readOnly = false,
                textStyle = TextStyle(
                    color = Color(0xFF1A2B4B),
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 12.sp,
                    textAlign = TextAlign.Center
                ),
                placeholder = { Text("000000") },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                singleLine = true,
                shape = RoundedCornerShape(14.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color(0xFFFAFBFC),
                    unfocusedContainerColor = Color(0xFFFAFBFC),
                    focusedBorderColor = Color(0xFF6771E4),
                    unfocusedBorderColor = Color(0xFFE4E8F0)
                )
            )
            // Optional message shown below the code field
            if (!helperText.isNullOrBlank()) {
                // isNullOrBlank hides both this spacer and the box for null, empty or
                // whitespace-only text. Past that check the compiler treats helperText as
                // non-null, so it can be passed straight to Text.
                Spacer(Modifier.height(12.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0xFFEFF6FF))
                        .border(1.dp, Color(0xFFBFDBFE), RoundedCornerShape(10.dp))
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                ) {
                    Text(
                        helperText,
                        color = Color(0xFF1E40AF),
                        fontSize = 12.sp,
                        lineHeight = 16.sp
                    )
                }
            }
            Spacer(Modifier.height(20.dp))
            // Enabled only when the card is not busy and codeText has exactly six characters. With
            // 5 or 7 characters, or with any text while codeComplete is true, the button stays
            // disabled. Length is counted in chars, so non-digit text of length six also enables
            // it.
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth().height(50.dp),
                enabled = !codeComplete && codeText.length == 6,
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF6771E4))
            ) {
                // The spinner replaces the label while codeComplete is true; the button is
                // disabled in that state, so it cannot be pressed again.
                if (codeComplete) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White)
                } else {
                    Text("Verifier")
                }
            }
            Spacer(Modifier.height(10.dp))
            // Resend and cancel share the busy flag, so neither can fire while codeComplete is
            // true.
            TextButton(
                onClick = onResend,
                modifier = Modifier.fillMaxWidth(),
                enabled = !codeComplete
            ) {
                Text("Renvoyer le code")
            }
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                enabled = !codeComplete
            ) {
                Text("Annuler")
            }
        }
    }
}
