/*
 * Saves the chosen language to the data store, then switches the app's locale to the matching tag.
 */
package app.viewmodel

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.datastore.preferences.core.edit
import app.sync.AppLanguage
import app.sync.ApplyLanguage
import app.sync.getDataStore2

internal suspend fun MainViewModel.languageApplyCoroutine(lang: AppLanguage) {
    getDataStore2(preferencesRepository.context).edit(ApplyLanguage(lang))
    // The when covers every AppLanguage value, so adding one breaks compilation until it gets a
    // tag.
    val tag = when (lang) {
        AppLanguage.FR -> "fr"
        AppLanguage.EN -> "en"
        AppLanguage.AR -> "ar"
        AppLanguage.PCM -> "pcm"
        AppLanguage.DUA -> "dua"
        AppLanguage.BAS -> "bas"
        AppLanguage.FUL -> "ful"
        AppLanguage.DII -> "dii"
    }
    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag))
}
