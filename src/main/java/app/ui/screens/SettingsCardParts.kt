package app.ui.screens

import androidx.compose.ui.graphics.Color
import app.ui.theme.Primary
import app.ui.theme.SuccessColor

// The colours SettingsCardContent's recommendations card passes as Color.

/** The bullet before each recommendation. */
val ScreenColors.recommendationBulletColor: Color get() = Primary

/** The heading and arrows of the healthier alternatives. */
val ScreenColors.alternativesColor: Color get() = SuccessColor
