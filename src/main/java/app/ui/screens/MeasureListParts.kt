package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import app.model.RdvRequest
import app.viewmodel.AppointmentState
import app.viewmodel.FamilyUiState
import app.viewmodel.FamilyViewModel
import com.branerex.data.entity.PatientEntity
import com.google.firebase.messaging.MessagingUi
import com.google.firebase.messaging.s_2
import components.composerImpl

// The rows and headers MeasureListBuilder adds to its lazy lists, by kind, and the preference read
// of its edit lambda.

/** A photo of the media list (kind 1). */
data class PhotoEntity(val id: Long)

/** A video of the media list (kind 1). */
data class VideoEntity(val id: Long)

/** A measure of the patients' list (kind 3): a glucose reading. */
typealias MeasureEntity = com.branerex.data.entity.LectureGlucoseEntity

/** The value stored under [key], or [default] when there is none. */
internal fun <T> preferenceOrDefault(prefs: Preferences, key: Preferences.Key<T>, default: T): T = prefs[key] ?: default

@Composable
private fun header(title: String) = Text(title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 8.dp))

@Composable
private fun gap() = Spacer(Modifier.height(16.dp))

/** A value of a grouped list: checked when it is [selected]; a tap hands it to [onItemClick], then to [onItemAction]. */
@Composable
private fun choiceRow(value: String, selected: String, onItemClick: (String) -> Unit, onItemAction: (String) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onItemClick(value); onItemAction(value) }.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = value == selected, onClick = null)
        Text(value)
    }
}

// Kind 0: provinces and their districts.
@Composable
internal fun LazyItemScope.text(province: String) = header(province)

@Composable
internal fun LazyItemScope.ValueTextContent(district: String, selected: String, onItemClick: (String) -> Unit, onItemAction: (String) -> Unit) =
    choiceRow(district, selected, onItemClick, onItemAction)

// Kind 1: photos, then videos; a tap puts the item in its state.
@Composable
internal fun LazyItemScope.SectionHeaderItems(photos: List<PhotoEntity>) = header("Photos (${photos.size})")

@Composable
internal fun LazyItemScope.PhotoListItemContent(photo: PhotoEntity, state: MutableState<Any?>) =
    Text("Photo ${photo.id}", Modifier.fillMaxWidth().clickable { state.value = photo }.padding(vertical = 4.dp))

@Composable
internal fun LazyItemScope.mediaSpacer() = gap()

@Composable
internal fun LazyItemScope.ListItemRenderer2(videos: List<VideoEntity>) = header("Vidéos (${videos.size})")

@Composable
internal fun LazyItemScope.VideoListItemContent(video: VideoEntity, state: MutableState<Any?>) =
    Text("Vidéo ${video.id}", Modifier.fillMaxWidth().clickable { state.value = video }.padding(vertical = 4.dp))

@Composable
internal fun LazyItemScope.mediaFooter() = gap()

// Kind 2: the family sharing, as FamilyBody shows it: my helpers, then the patients I help. The
// header card, the empty texts and the closing gap are the StyleKeys3 items.
@Composable
internal fun LazyItemScope.familyHeader() = Nodes.call(StyleKeys3.styleKeyF, currentComposer, this)

@Composable
internal fun LazyItemScope.ScreenSlotContent(state: MutableState<FamilyUiState>) = s_2.s("Mes aidants", state.value.myAidants.size, composerImpl, 0)

@Composable
internal fun LazyItemScope.empty() = Nodes.call(StyleKeys3.styleKeyG, currentComposer, this)

/** One of my helpers; a tap asks to revoke it ([state] holds the link to revoke). */
@Composable
internal fun LazyItemScope.LazyItemContent3(aidant: RdvRequest, state: MutableState<Any?>) =
    MessagingUi.SharingStatusCard(aidant, { state.value = aidant }, composerImpl, 0)

@Composable
internal fun LazyItemScope.divider() = HorizontalDivider(Modifier.padding(vertical = 8.dp))

@Composable
internal fun LazyItemScope.OwnersSlotContent(state: MutableState<FamilyUiState>) = s_2.s("Patients que j'aide", state.value.myOwners.size, composerImpl, 0)

@Composable
internal fun LazyItemScope.emptyOwners() = Nodes.call(StyleKeys3.styleKeyI, currentComposer, this)

/** A patient I help, on its card (LazyItemContent3 0): accept, refuse, stop following ([state] holds the link to remove). */
@Composable
internal fun LazyItemScope.FieldSelector(owner: RdvRequest, viewModel: FamilyViewModel, state: MutableState<Any?>) =
    Nodes.call4(app.ui.screens.LazyItemContent3(listOf(owner), viewModel, state, 0), currentComposer, this, 0)

@Composable
internal fun LazyItemScope.footer() = Nodes.call(StyleKeys3.styleKeyH, currentComposer, this)

// Kind 3: the patients (a tap picks one for the appointment form), then the measures.
@Composable
internal fun LazyItemScope.LazyItemRenderer(patients: List<PatientEntity>) = header("Patients (${patients.size})")

@Composable
internal fun LazyItemScope.PatientSummary(patient: PatientEntity, state: AppointmentState) =
    Text("${patient.prenom} ${patient.nom}", Modifier.fillMaxWidth().clickable { state.set(patient.id, "patientId") }.padding(vertical = 4.dp))

@Composable
internal fun LazyItemScope.patientsDivider() = HorizontalDivider(Modifier.padding(vertical = 8.dp))

@Composable
internal fun LazyItemScope.emptyMeasures() = s_2.e("Aucune mesure")

/** A measure: its value and date, in bold when it is the selected one. */
@Composable
internal fun LazyItemScope.PatientDetails(measure: MeasureEntity, selectedId: Long?, state: AppointmentState) =
    Text(
        "${measure.valeur.toInt()} mg/dL - ${measure.dateHeure.toLocalDate()}",
        fontWeight = if (measure.id == selectedId) FontWeight.Bold else FontWeight.Normal
    )

@Composable
internal fun LazyItemScope.tail() = gap()

// Kind 4: values grouped under a heading.
@Composable
internal fun LazyItemScope.headerText(title: String) = header(title)

@Composable
internal fun LazyItemScope.GroupedValueContent(value: String, selected: String, onItemClick: (String) -> Unit, onItemAction: (String) -> Unit) =
    choiceRow(value, selected, onItemClick, onItemAction)
