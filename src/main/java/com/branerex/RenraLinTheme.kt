package com.branerex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.sync.SettingsStore
import app.sync.ThemeMode
import app.ui.theme.isSystemDarkTheme
import app.ui.theme.themeValues

/**
 * Thème de l'application : schéma clair ou sombre selon [darkTheme] (par défaut le mode d'affichage
 * choisi dans les paramètres, « theme_mode » ; SYSTEM suit le système),
 * formes et typographie, et les valeurs du thème que les écrans lisent. [dynamicColor] (couleurs
 * du fond d'écran, Android 12+) n'a pas de source ici : le schéma reste celui de RenraLin.
 */
@Composable
fun RenraLinTheme(
    darkTheme: Boolean = storedDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(*themeValues(darkTheme), content = content)
}

/** Le mode d'affichage enregistré (SettingsStore.themeMode) : sombre, clair, ou celui du système. */
@Composable
private fun storedDarkTheme(): Boolean {
    val context = LocalContext.current
    val mode by remember(context) { SettingsStore(context).themeMode }.collectAsState(ThemeMode.SYSTEM)
    return when (mode) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        ThemeMode.SYSTEM -> isSystemDarkTheme(currentComposer)
    }
}
