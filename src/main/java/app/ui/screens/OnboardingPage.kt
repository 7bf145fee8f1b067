/*
 * Holds the display data for one onboarding page, including its accent colour.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color

data class OnboardingPage(
        val icon: String, val title: String, val subtitle: String, val features: List<String>, val accentColor: Color)
