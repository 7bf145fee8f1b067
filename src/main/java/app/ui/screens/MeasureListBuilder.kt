/*
 * Returns a lambda whose job is picked by kind. Kinds 0 to 4 treat the argument as a LazyListScope
 * and emit list content: grouped text values, photos then videos, family aidants then owners,
 * patients then measures, and grouped phones. Any other kind treats the argument as
 * MutablePreferences and records a tagged history entry. The untyped parameters are cast inside
 * the lambda for each kind, so callers must pass the matching types. List kinds return Unit and
 * the preferences kind returns null.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.storage.TagHistoryStore
import app.viewmodel.AppointmentState
import app.viewmodel.FamilyUiState
import app.viewmodel.FamilyViewModel
import com.branerex.data.entity.PatientEntity
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * Building the lambda only captures the parameters; casts happen when the lambda is invoked.
 */
@Suppress("UNCHECKED_CAST")
fun MeasureListBuilder(kind: Int, data: Any?, items: Any?, state: Any?, extra: Any?): (Any?) -> Any? = { o: Any? ->
    if (kind == 0) {
        val scope = o as LazyListScope
        val provincesMap = data as LinkedHashMap<String, List<String>>
        // Each map key becomes a header item followed by its values, in the map's insertion order.
        for ((province, districts) in provincesMap) {
            scope.item { text(province) }
            val onItemClick = state as (String) -> Unit
            val onItemAction = extra as (String) -> Unit
            val selected = items as String
            // The string itself is the item key, so values must be unique across all groups,
            // because Compose rejects duplicate keys in one lazy list.
            scope.items(districts, key = { it }) { district ->
                ValueTextContent(district, selected, onItemClick, onItemAction)
            }
        }
        Unit
    } else if (kind == 1) {
        val scopeList = o as LazyListScope
        val photosList = data as ArrayList<PhotoEntity>
        // The photo header and rows appear only when there are photos, but mediaFooter is always
        // emitted.
        if (photosList.isNotEmpty()) {
            scopeList.item { SectionHeaderItems(photosList) }
            val photoState = state as MutableState<Any?>
            scopeList.items(photosList, key = { it.id }) { photo -> PhotoListItemContent(photo, photoState) }
        }
        val videosList = items as ArrayList<VideoEntity>
        if (videosList.isNotEmpty()) {
            // The spacer precedes the video header whether or not any photos were shown.
            scopeList.item { mediaSpacer() }
            scopeList.item { ListItemRenderer2(videosList) }
            val videoState = extra as MutableState<Any?>
            scopeList.items(videosList, key = { it.id }) { video -> VideoListItemContent(video, videoState) }
        }
        scopeList.item { mediaFooter() }
        Unit
    } else if (kind == 2) {
        val listScope = o as LazyListScope
        listScope.item { familyHeader() }
        val lastStateData = data as MutableState<FamilyUiState>
        listScope.item { ScreenSlotContent(lastStateData) }
        // The empty placeholder appears only when there are no aidants and loading has finished,
        // so during loading neither rows nor placeholder show.
        if (lastStateData.value.myAidants.isEmpty()) {
            if (!lastStateData.value.isLoading) listScope.item { empty() }
        }
        // State values are read while the builder runs, so the rows reflect the state at that
        // moment.
        val aidants = lastStateData.value.myAidants
        val aidantState = items as MutableState<Any?>
        listScope.items(aidants, key = { it.id }) { aidant -> LazyItemContent3(aidant, aidantState) }
        listScope.item { divider() }
        listScope.item { OwnersSlotContent(lastStateData) }
        if (lastStateData.value.myOwners.isEmpty()) {
            if (!lastStateData.value.isLoading) listScope.item { emptyOwners() }
        }
        val owners = lastStateData.value.myOwners
        val viewModel = state as FamilyViewModel
        val ownerState = extra as MutableState<Any?>
        listScope.items(owners, key = { it.id }) { owner -> FieldSelector(owner, viewModel, ownerState) }
        listScope.item { footer() }
        Unit
    } else if (kind == 3) {
        val listScopeMeasures = o as LazyListScope
        val patientsList = data as ArrayList<PatientEntity>
        val lastStateMeasures = state as AppointmentState
        // The patient header and divider are emitted only alongside at least one patient.
        if (patientsList.isNotEmpty()) {
            listScopeMeasures.item { LazyItemRenderer(patientsList) }
            listScopeMeasures.items(patientsList, key = { it.id }) { patient -> PatientSummary(patient, lastStateMeasures) }
            listScopeMeasures.item { patientsDivider() }
        }
        val measuresList = items as List<MeasureEntity>
        if (measuresList.isEmpty()) {
            listScopeMeasures.item { emptyMeasures() }
        } else {
            // A null extra means no measure is selected.
            val selectedId = extra as Long?
            listScopeMeasures.items(measuresList, key = { it.id }) { measure ->
                PatientDetails(measure, selectedId, lastStateMeasures)
            }
        }
        listScopeMeasures.item { tail() }
        Unit
    } else if (kind == 4) {
        val listScopeHomePatients = o as LazyListScope
        // Works like kind 0 but takes an ordered list of pairs, each giving a header and its
        // phones.
        for (patientData in data as ArrayList<Pair<String, List<String>>>) {
            val patient = patientData.first
            val phones = patientData.second
            listScopeHomePatients.item { headerText(patient) }
            val onItemClick = state as (String) -> Unit
            val onItemAction = extra as (String) -> Unit
            val selected = items as String
            listScopeHomePatients.items(phones, key = { it }) { phone ->
                GroupedValueContent(phone, selected, onItemClick, onItemAction)
            }
        }
        Unit
    } else {
        // Records the entry under the tag's set; once 30 entries are stored, the oldest one is evicted first
        val store = data as TagHistoryStore
        val entry = items as String
        val tag = state as String
        val tagKey = extra as Preferences.Key<Set<String>>
        val prefs = o as MutablePreferences
        // Repeating the last recorded entry does not count it again; it is only moved when it is
        // stored under a tag whose key name differs.
        if (preferenceOrDefault(prefs, TagHistoryStore.LAST_ENTRY_KEY, "") == entry) {
            val storedKey = store.findTagKey(prefs, entry)
            if (storedKey != null && storedKey.name != tag) {
                // The lock on store serializes this move with any other code that synchronizes on
                // the same store object.
                synchronized(store) {
                    store.removeEntry(prefs, entry)
                    // The stored set is copied into a new HashSet and written back as a fresh
                    // value.
                    val set = HashSet(preferenceOrDefault(prefs, tagKey, HashSet<String>()))
                    set.add(entry)
                    prefs[tagKey] = set
                }
            }
        } else {
            val countKey = TagHistoryStore.COUNT_KEY
            var count = preferenceOrDefault(prefs, countKey, 0L)
            // Eviction runs only when count + 1 is exactly 30. With count 29, one entry is
            // evicted, count becomes 28, and the new entry raises it to 29.
            if (count + 1L == 30L) {
                synchronized(store) {
                    // The count is read again inside the lock.
                    val currentCount = preferenceOrDefault(prefs, countKey, 0L)
                    var oldestTag = ""
                    var oldestSet: Set<String> = HashSet()
                    var oldestEntry: String? = null
                    // Scans every string-set preference, not only tag keys, and keeps the smallest
                    // string by compareTo. On ties the first one seen is kept.
                    for ((key, value) in prefs.asMap()) {
                        if (value is Set<*>) {
                            for (candidate in value as Set<String>) {
                                if (oldestEntry != null && oldestEntry.compareTo(candidate) <= 0) {
                                    continue
                                }
                                oldestTag = key.name
                                oldestEntry = candidate
                                oldestSet = value
                            }
                        }
                    }
                    val remaining = HashSet(oldestSet)
                    oldestEntry?.let { remaining.remove(it) }
                    // The chosen set is written back without the evicted entry, under a key
                    // rebuilt from its name.
                    prefs[stringSetPreferencesKey(oldestTag)] = remaining
                    count = currentCount - 1L
                    prefs[TagHistoryStore.COUNT_KEY] = count
                }
            }
            val set = HashSet(preferenceOrDefault(prefs, tagKey, HashSet<String>()))
            // add returns false for an entry already in the set, so the count grows only for new
            // entries.
            val added = set.add(entry)
            prefs[tagKey] = set
            if (added) prefs[TagHistoryStore.COUNT_KEY] = count + 1L
            // Recording the last entry makes an immediate repeat take the first branch.
            prefs[TagHistoryStore.LAST_ENTRY_KEY] = entry
        }
        null
    }
}
