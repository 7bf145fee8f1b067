package app.sync

/**
 * Les préférences lues ensemble par le tableau de bord (SettingsStore.settingFlow) : l'unité de
 * glycémie et le mode démo médecin.
 */
data class StoredSettings(
    val glucoseUnit: GlucoseUnit,
    val isDemoMode: Boolean
)
