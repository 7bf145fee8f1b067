/*
 * Renders one of three login form sections from a shared MutableState<AuthUiState>, picked by the
 * integer kind fixed at construction. Each field shows a value read from state.value and passes
 * edits to a ProfileRepository handler; the fields never write the state themselves. The
 * phone-number section contains a second LoginFormContent built with kind 1, wrapped in an
 * AnimatedVisibility driven by isCodeSent, so the SMS code field fades and expands in below the
 * phone field once that flag is true. Both instances share one viewModel and one state object, so
 * both sections read and update the same AuthUiState.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Badge
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Sms
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.PhoneIcons
import app.model.UserRole
import app.ui.components.LoginFormField
import app.ui.theme.AppColors
import app.viewmodel.AuthUiState
import app.viewmodel.ProfileRepository

/**
 * Content shown inside an AnimatedVisibility of the login form.
 * kind 0: name fields and role choice, kind 1: SMS code entry, otherwise: phone number entry.
 */
class LoginFormContent(
    private val viewModel: ProfileRepository,
    private val state: MutableState<AuthUiState>,
    private val kind: Int
) {
    /**
     * Each call to invoke reads state.value again. The nested instance receives the
     * AnimatedVisibility content receiver as its scope.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {

            // Any kind other than 0 or 1, such as 2 or -1, falls through to the phone-number
            // branch.
            when (kind) {
                0 -> {
                    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // Both name fields take Modifier.weight(1f), so after the 10.dp gap
                            // the Row splits its width equally between them. ImeAction.Next moves
                            // the keyboard's action on from each field.
                            LoginFormField(
                                state.value.firstName,
                                viewModel::onPrenomChange,
                                "Prénom",
                                Icons.Outlined.Person,
                                Modifier.weight(1f),
                                imeAction = ImeAction.Next
                            )
                            LoginFormField(
                                state.value.lastName,
                                viewModel::onNomChange,
                                "Nom",
                                Icons.Outlined.Badge,
                                Modifier.weight(1f),
                                imeAction = ImeAction.Next
                            )
                        }

                        // Shown between the name row and the role cards. Its text comes from a
                        // string resource looked up by numeric id.
                        Text(
                            stringResource(2131689524),
                            color = AppColors.text,
                            fontWeight = FontWeight.k,
                            style = MaterialTheme.typography.k
                        )

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // Builds one selectable card per UserRole entry, in declaration order.
                            // Each card has weight 1f, so with two entries each takes half of the
                            // width left after the 12.dp gap.
                            UserRole.entries.forEach { opt ->
                                val selected = state.value.role == opt
                                // Selection is not stored in this class. It is recomputed from
                                // state.value.role each time this runs, so at most one card
                                // matches and looks selected. A click only calls onRoleChange, and
                                // the highlight moves only once state.value.role changes.
                                Surface(
                                    modifier = Modifier
                                        .weight(1f)
                                        .selectable(
                                            selected = selected,
                                            role = Role.RadioButton,
                                            onClick = { viewModel.onRoleChange(opt) }
                                        ),
                                    shape = RoundedCornerShape(14.dp),
                                    color = if (selected) AppColors.primaryContainer else AppColors.outline,
                                    border = BorderStroke(
                                        if (selected) 2.dp else 1.dp,
                                        if (selected) AppColors.primary else AppColors.outlineVariant
                                    )
                                ) {
                                    // Builds an OptionCardContent for this role and invokes it
                                    // right away as the Surface's content, passing the selection
                                    // flag and the constant 2.
                                    OptionCardContent(opt, selected, 2)()
                                }
                            }
                        }

                    }
                }

                // Reached directly, or through the nested instance created by the phone branch
                // once isCodeSent is true.
                1 -> {
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // The hint is centred across the full width, in the secondary colour at
                        // 13.sp, above the code field.
                        Text(
                            stringResource(2131689541),
                            modifier = Modifier.fillMaxWidth(),
                            color = AppColors.secondary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.f,
                            textAlign = TextAlign.Center,
                        )
                        // Takes the full column width because no modifier is passed. It uses a
                        // number keyboard with a Done action. The placeholder text is only a hint
                        // and is not stored in the state.
                        LoginFormField(
                            state.value.smsCode,
                            viewModel::onSmsCodeChange,
                            "Code de vérification",
                            Icons.Outlined.Sms,
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done,
                            placeholder = "123456"
                        )
                    }
                }

                else -> {
                    Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
                        // Uses a phone keyboard with Done as its action. The icon comes from
                        // PhoneIcons.phone() instead of the Icons set used by the other fields.
                        LoginFormField(
                            state.value.phoneNumber,
                            viewModel::onPhoneNumberChange,
                            "Numéro de téléphone",
                            PhoneIcons.phone(),
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Done,
                            placeholder = "0555 12 34 56"
                        )
                        // Fully qualified so the plain overload is used instead of ColumnScope's.
                        androidx.compose.animation.AnimatedVisibility(
                            visible = state.value.isCodeSent,
                            enter = fadeIn() + expandVertically()
                        ) {
                            // Creates a new kind 1 instance on each recomposition and invokes it
                            // at once, passing the AnimatedVisibility content receiver as scope.
                            LoginFormContent(viewModel, state, 1)(this)
                        }

                    }
                }
            }
        }

}
