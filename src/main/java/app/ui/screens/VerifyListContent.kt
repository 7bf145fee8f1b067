/*
 * Builds the entries of a dashboard list from slot callbacks, layout numbers and a shared
 * dashboard state. The class is itself a function over LazyListScope, so an instance can be passed
 * where a lazy list's content block is expected. Each call to invoke appends items in a fixed
 * order. Which items appear depends on the online flag and user role in the state when invoke
 * runs.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.viewmodel.DashboardUiState
import app.model.UserRole

/**
 * Each constructor value is a public read-only property that is read only inside invoke.
 * stateHolder is the one shared mutable value, passed alike to the header, summary, code, phone,
 * note, settings and account items.
 */
class VerifyListContent(
    val headerSlot: () -> Unit,
    val emailSlot: () -> Unit,
    val stateHolder: MutableState<DashboardUiState>,
    val showDetails: Boolean,
    val startDelay: Long,
    val durationMillis: Long,
    val endDelay: Long,
    val codeSlot: () -> Unit,
    val resendSlot: () -> Unit,
    val phoneSlot: () -> Unit,
    val phoneActionSlot: () -> Unit,
    val doctorSlot: () -> Unit,
    val doctorActionSlot: () -> Unit,
    val infoSlot: () -> Unit,
    val infoActionSlot: () -> Unit,
    val noteSlot: () -> Unit,
    val noteActionSlot: () -> Unit,
    val buttonSlot: () -> Unit,
    val secondaryButtonSlot: () -> Unit,
    val footerSlot: () -> Unit,
    val bannerSlot: () -> Unit,
    val maxWidth: Long,
    val topPadding: Long,
    val onSettingChange: (Boolean) -> Unit,
    val bottomPadding: Long
) : Function1<LazyListScope, Unit> {
    /**
     * Items get no keys, so their positions shift when the role or online status changes. An
     * online PATIENT gets 22 items, an online MEDECIN 18 and any other role 13; being offline adds
     * 2 more.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            DashboardHeader(headerSlot, emailSlot, stateHolder)
        }
        listScope.item {
            Spacer(Modifier.height(16.dp))
        }
        // Being offline adds two extra 16 dp spacers, so the gap above the summary grows from 16
        // dp to 48 dp.
        if (!stateHolder.value.isOnline) {
            listScope.item {
                Spacer(Modifier.height(16.dp))
            }
            listScope.item {
                Spacer(Modifier.height(16.dp))
            }
        }
        listScope.item {
            SummaryCard(showDetails, startDelay, durationMillis, endDelay, stateHolder)
        }
        listScope.item {
            Spacer(Modifier.height(16.dp))
        }
        listScope.item {
            SectionTitle(durationMillis)
        }
        listScope.item {
            Spacer(Modifier.height(16.dp))
        }
        // The patient section is split in two around the MEDECIN block. A role that is neither
        // PATIENT nor MEDECIN skips both and gets two 16 dp spacers back to back before the
        // banner.
        if (stateHolder.value.userRole == UserRole.PATIENT) {
            listScope.item {
                CodeCard(stateHolder, codeSlot, resendSlot)
            }
            listScope.item {
                Spacer(Modifier.height(16.dp))
            }
            listScope.item {
                PhoneCard(stateHolder, phoneSlot, phoneActionSlot)
            }
            listScope.item {
                Spacer(Modifier.height(16.dp))
            }
            listScope.item {
                DoctorRow(doctorSlot, doctorActionSlot)
            }
            listScope.item {
                Spacer(Modifier.height(16.dp))
            }
            listScope.item {
                InfoRow(infoSlot, infoActionSlot)
            }
        }
        if (stateHolder.value.userRole == UserRole.MEDECIN) {
            listScope.item {
                // resendSlot is reused here, so the patient code card and this note card share the
                // same callback.
                NoteCard(noteSlot, stateHolder, resendSlot)
            }
            listScope.item {
                Spacer(Modifier.height(16.dp))
            }
            listScope.item {
                NoteActionRow(noteActionSlot, buttonSlot)
            }
            listScope.item {
                Spacer(Modifier.height(16.dp))
            }
            listScope.item {
                SecondaryButtonRow(secondaryButtonSlot, footerSlot)
            }
        }
        if (stateHolder.value.userRole == UserRole.PATIENT) {
            listScope.item {
                Spacer(Modifier.height(16.dp))
            }
            listScope.item {
                SecondaryButtonItem(secondaryButtonSlot)
            }
        }
        listScope.item {
            Spacer(Modifier.height(16.dp))
        }
        // Banner and settings follow each other with no spacer, as do the note item and account
        // card further down. NoteItem receives noteSlot for every role.
        listScope.item {
            BannerItem(bannerSlot)
        }
        listScope.item {
            SettingsCard(
                startDelay,
                maxWidth,
                endDelay,
                topPadding,
                showDetails,
                stateHolder,
                onSettingChange,
                durationMillis,
                bottomPadding
            )
        }
        listScope.item {
            Spacer(Modifier.height(16.dp))
        }
        listScope.item {
            NoteItem(noteSlot)
        }
        listScope.item {
            AccountCard(startDelay, maxWidth, stateHolder, onSettingChange, endDelay, topPadding, showDetails)
        }
        listScope.item {
            Spacer(Modifier.height(16.dp))
        }
    }
}
