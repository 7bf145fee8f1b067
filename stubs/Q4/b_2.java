// Stand-in for Firebase Crashlytics, plain and in memory (README, "Stand-ins").
package Q4;

import com.google.firebase.crashlytics.CrashlyticsCore;

/** Stands in for FirebaseCrashlytics (short name Q4.b_2): a() is getInstance, the field a its core. */
public final class b_2 {
    private static b_2 instance;

    public final CrashlyticsCore a;

    private b_2(CrashlyticsCore core) {
        this.a = core;
    }

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2(new CrashlyticsCore());
        }
        return instance;
    }
}
