/*
 * Holds the settings screen's values, with read-only aliases that the screens use. The companion
 * provides a static, Java-callable copy in which a bit mask chooses, field by field, between the
 * existing state and the passed value. items and isLoading cannot be changed through that path.
 */
package app.viewmodel

data class SettingsUiState(
    val themeMode: app.sync.ThemeMode,
    val language: app.sync.AppLanguage,
    val notificationsEnabled: Boolean,
    val medicationReminders: Boolean,
    val measurementReminders: Boolean,
    val appointmentReminders: Boolean,
    val glucoseUnit: app.sync.GlucoseUnit,
    val measureType: app.sync.MeasurementType,
    val targetMin: Double,
    val targetMax: Double,
    val appLockEnabled: Boolean,
    val appLockMethod: app.sync.AppLockMethod,
    val appLockHasCredential: Boolean,
    val isMedecin: Boolean,
    // The list a settings flow delivers (StateFlowCollector kind 11) and its loading flag
    val items: List<Any?> = emptyList(),
    val isLoading: Boolean = false,
) {
    // Names the settings screens read
    val lockEnabled: Boolean get() = appLockEnabled
    /**
     * Same value as appLockMethod, under the name the lock screen reads.
     */
    val lockType: app.sync.AppLockMethod get() = appLockMethod

    /** A doctor's account has no health reminders to set. */
    val hideHealthReminders: Boolean get() = isMedecin

    /**
     * In copy$default each bit of mask keeps one field from state, in declaration order: 1 is
     * themeMode, 2 is language, and so on up to 8192 for isMedecin. For example, mask 3 keeps
     * themeMode and language and takes the other twelve fields from the arguments. If the bit of a
     * nullable argument is clear, that argument must not be null, or the !! throws a
     * NullPointerException. items and isLoading are always copied from state.
     */
    companion object {
        /** copy with the fields whose bit is set in [mask] kept from [state], as the Java callers pass it. */
        @JvmStatic
        fun `copy$default`(
            state: SettingsUiState, themeMode: app.sync.ThemeMode?, language: app.sync.AppLanguage?,
            notificationsEnabled: Boolean, medicationReminders: Boolean, measurementReminders: Boolean,
            appointmentReminders: Boolean, glucoseUnit: app.sync.GlucoseUnit?, measureType: app.sync.MeasurementType?,
            targetMin: Double, targetMax: Double, appLockEnabled: Boolean, appLockMethod: app.sync.AppLockMethod?,
            appLockHasCredential: Boolean, isMedecin: Boolean, mask: Int,
        ): SettingsUiState = SettingsUiState(
            if (mask and 1 != 0) state.themeMode else themeMode!!,
            if (mask and 2 != 0) state.language else language!!,
            if (mask and 4 != 0) state.notificationsEnabled else notificationsEnabled,
            if (mask and 8 != 0) state.medicationReminders else medicationReminders,
            if (mask and 16 != 0) state.measurementReminders else measurementReminders,
            if (mask and 32 != 0) state.appointmentReminders else appointmentReminders,
            if (mask and 64 != 0) state.glucoseUnit else glucoseUnit!!,
            if (mask and 128 != 0) state.measureType else measureType!!,
            if (mask and 256 != 0) state.targetMin else targetMin,
            if (mask and 512 != 0) state.targetMax else targetMax,
            if (mask and 1024 != 0) state.appLockEnabled else appLockEnabled,
            if (mask and 2048 != 0) state.appLockMethod else appLockMethod!!,
            if (mask and 4096 != 0) state.appLockHasCredential else appLockHasCredential,
            if (mask and 8192 != 0) state.isMedecin else isMedecin,
            state.items,
            state.isLoading,
        )
    }
}
