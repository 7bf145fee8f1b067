/*
 * Holds the app's colour constants as top-level Compose Color values, grouped by use. Theme.kt
 * builds the light and dark Material schemes and its palette objects from them, so a change here
 * reaches those objects. A name set to another constant follows that constant, while a name that
 * repeats a literal does not.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

// Couleurs de RenraLin : une seule palette, que les autres noms du thème (theme.*, app.theme.*,
// g3.*, R.AppColors ...) reprennent.

// ── Marque ──────────────────────────────────────────────────────────
val Primary = Color(0xFF6C63FF)
val PrimaryLight = Color(0xFFECEAFF)
val PrimaryDark = Color(0xFF4B44CC)
val PrimaryOnDark = Color(0xFF9D91FF)
val Secondary = Color(0xFF14B8A6)
val SecondaryLight = Color(0xFFCCFBF1)
val Accent = Color(0xFF0EA5E9)
val AccentSurface = Color(0xFFE4E1FF)
val Pink = Color(0xFFEC4899)
val PinkLight = Color(0xFFFCE7F3)

// ── Textes ──────────────────────────────────────────────────────────
val TextPrimaryLight = Color(0xFF1F2937)
val TextSecondaryLight = Color(0xFF6B7280)
val TextPrimaryDark = Color(0xFFF3F4F6)
val TextSecondaryDark = Color(0xFF9CA3AF)
/**
 * TextSecondary is bound to the light variant, so it keeps that value when the dark scheme is
 * active.
 */
val TextSecondary = TextSecondaryLight
val TextDark = Color(0xFF111827)
val TextInactive = Color(0xFF9CA3AF)
val TimestampGray = Color(0xFF8E8E93)
val DisclaimerTextColor = Color(0xFF9CA3AF)

// ── Fonds et surfaces (clair / sombre) ──────────────────────────────
val BackgroundLight = Color(0xFFF7F7FB)
val BackgroundDark = Color(0xFF121220)
val SurfaceLight = Color(0xFFFFFFFF)
val SurfaceDark = Color(0xFF1C1C2E)
val CardLight = Color(0xFFFFFFFF)
val CardDark = Color(0xFF26263A)
val InputLight = Color(0xFFF1F1F6)
val BorderLight = Color(0xFFE5E7EB)
val BorderDark = Color(0xFF3A3A50)

// ── Boutons ─────────────────────────────────────────────────────────
val ButtonLight = Primary
/**
 * Button colours alias the brand colours, so changing Primary or PrimaryOnDark changes the buttons
 * too.
 */
val ButtonDark = PrimaryOnDark
val ButtonTextColor = Primary

// ── États ───────────────────────────────────────────────────────────
val SuccessColor = Color(0xFF16A34A)
val WarningColor = Color(0xFFF59E0B)
val ErrorRed = Color(0xFFDC2626)
val InfoColor = Color(0xFF2563EB)
val PendingColor = Color(0xFFF97316)
val LowScoreColor = ErrorRed

// ── Glycémie (mg/dL) : hypo < 70, cible 70-180, hyper > 180, critique < 54 ou > 250 ──
val GlucoseLow = Color(0xFFE11D48)
/**
 * GlucoseInRange repeats SuccessColor's literal instead of referring to it, and GlucoseHigh
 * repeats WarningColor's. Editing the state colours therefore leaves these unchanged.
 */
val GlucoseInRange = Color(0xFF16A34A)
val GlucoseHigh = Color(0xFFF59E0B)
val GlucoseCritical = Color(0xFF7F1D1D)

// ── HbA1c (%) ───────────────────────────────────────────────────────
val Hba1cNormal = Color(0xFF16A34A)       // < 5.7
/**
 * Hba1cNormal above also repeats SuccessColor's literal, and Hba1cHigh repeats ErrorRed's, so each
 * of them must be changed by hand.
 */
val Hba1cPrediabetes = Color(0xFF84CC16)  // 5.7-6.4
val Hba1cControlled = Color(0xFFEAB308)   // 6.5-6.9
val Hba1cElevated = Color(0xFFF97316)     // 7.0-7.9
val Hba1cHigh = Color(0xFFDC2626)         // 8.0-8.9
val Hba1cVeryHigh = Color(0xFF7F1D1D)     // ≥ 9.0
