/*
 * Creates, once at class load, every preference key the app's preference actions share, each from
 * a fixed name string through one of three y2.e_2 factories: x, d or w. Because the fields are
 * static final, every caller, such as the onboarding and pending-update lambdas, works with the
 * same key objects.
 */
package app.sync;

import G1.e_2;

public abstract class PreferenceKeys {
   public static final e_2 appLockCredentialKey;
   public static final e_2 appLockEnabledKey;
   public static final e_2 appLockMethodKey;
   public static final e_2 appointmentRemindersKey;
   public static final e_2 glucoseUnitKey;
   public static final e_2 glycemicTargetMaxKey;
   public static final e_2 glycemicTargetMinKey;
   public static final e_2 languageKey;
   public static final e_2 lastSyncAtKey;
   public static final e_2 measureTypeKey;
   public static final e_2 measurementRemindersKey;
   public static final e_2 medicationRemindersKey;
   public static final e_2 notificationsEnabledKey;
   public static final e_2 onboardingDashboardSeenKey;
   public static final e_2 onboardingGlucoseSeenKey;
   public static final e_2 onboardingMessagerieSeenKey;
   public static final e_2 onboardingReportsSeenKey;
   public static final e_2 onboardingRollySeenKey;
   public static final e_2 pendingUpdateChangelogKey;
   public static final e_2 pendingUpdateForceKey;
   public static final e_2 pendingUpdateUrlKey;
   public static final e_2 pendingUpdateVersionKey;
   public static final e_2 themeModeKey;

   static {
      // x builds the text-named keys: theme_mode, language, glucose_unit, measure_type, both
      // glycemic targets, three of the pending-update keys and the two app-lock method and
      // credential keys.
      themeModeKey = y2.e_2.x("theme_mode");
      languageKey = y2.e_2.x("language");
      // d builds the four reminder and notification keys here, plus pending_update_force,
      // app_lock_enabled and the five onboarding keys further down.
      notificationsEnabledKey = y2.e_2.d("notifications_enabled");
      medicationRemindersKey = y2.e_2.d("medication_reminders");
      measurementRemindersKey = y2.e_2.d("measurement_reminders");
      appointmentRemindersKey = y2.e_2.d("appointment_reminders");
      glucoseUnitKey = y2.e_2.x("glucose_unit");
      measureTypeKey = y2.e_2.x("measure_type");
      glycemicTargetMinKey = y2.e_2.x("glycemic_target_min");
      glycemicTargetMaxKey = y2.e_2.x("glycemic_target_max");
      pendingUpdateVersionKey = y2.e_2.x("pending_update_version");
      pendingUpdateUrlKey = y2.e_2.x("pending_update_url");
      pendingUpdateChangelogKey = y2.e_2.x("pending_update_changelog");
      // Built with d, unlike the other three pending-update keys, yet ClearPendingUpdateAction
      // clears all four together.
      pendingUpdateForceKey = y2.e_2.d("pending_update_force");
      appLockEnabledKey = y2.e_2.d("app_lock_enabled");
      appLockMethodKey = y2.e_2.x("app_lock_method");
      appLockCredentialKey = y2.e_2.x("app_lock_credential");
      // Onboarding keys are the ones the Mark lambdas write with Boolean.TRUE.
      onboardingDashboardSeenKey = y2.e_2.d("onboarding_dashboard_seen");
      onboardingGlucoseSeenKey = y2.e_2.d("onboarding_glucose_seen");
      onboardingRollySeenKey = y2.e_2.d("onboarding_rolly_seen");
      onboardingMessagerieSeenKey = y2.e_2.d("onboarding_messagerie_seen");
      onboardingReportsSeenKey = y2.e_2.d("onboarding_reports_seen");
      // The only key built with w.
      lastSyncAtKey = y2.e_2.w("last_sync_at");
   }
}
