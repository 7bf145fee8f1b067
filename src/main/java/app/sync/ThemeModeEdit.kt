package app.sync

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/**
 * Transformation d'édition du DataStore qui enregistre le mode d'affichage choisi (nom de la
 * constante sous « theme_mode »). The continuation argument is the one the callers pass (null);
 * it is not used.
 */
class ThemeModeEdit(private val mode: ThemeMode, completion: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PreferenceKeys.themeModeKey] = mode.name
    }
}
