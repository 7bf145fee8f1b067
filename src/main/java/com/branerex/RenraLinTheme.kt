package com.branerex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import app.ui.theme.isSystemDarkTheme
import app.ui.theme.themeValues

/**
 * Thème de l'application : schéma clair ou sombre selon [darkTheme] (par défaut celui du système),
 * formes et typographie, et les valeurs du thème que les écrans lisent. [dynamicColor] (couleurs
 * du fond d'écran, Android 12+) n'a pas de source ici : le schéma reste celui de RenraLin.
 */
@Composable
fun RenraLinTheme(
    darkTheme: Boolean = isSystemDarkTheme(currentComposer),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(*themeValues(darkTheme), content = content)
}
