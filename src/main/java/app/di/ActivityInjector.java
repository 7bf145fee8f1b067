/*
 * Runs one of two activity setup actions, chosen by kind, when a(...) is called. With kind 0 it
 * fills MainActivity's fields from the application component's providers, reached through the
 * component returned by generatedComponent(). Any other kind calls v() on the activity, then calls
 * c() on the result, passes the "androidx:appcompat" key to activity.d.b.a, and finally calls e(),
 * in that fixed order.
 */
package app.di;

import app.sync.BackupRepository;
import app.sync.SettingsStore;

import androidx.appcompat.app.AppCompatActivity;

import com.branerex.Hilt_MainActivity;
import com.branerex.MainActivity;

import app.call.CallManager;

public final class ActivityInjector implements d.a_2 {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityInjector(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void a(b.m_2 context) {
        switch (kind) {
            case 0:
                {
                    // Injects the main activity's dependencies once.
                    Hilt_MainActivity hiltActivity = (Hilt_MainActivity) activity;
                    if (!hiltActivity.injected) {
                        // The flag is set before the provider lookups, so a repeated call returns
                        // at once even if one of the lookups below throws.
                        hiltActivity.injected = true;
                        LoginViewModel component = (LoginViewModel) hiltActivity.generatedComponent();
                        MainActivity mainActivity = (MainActivity) hiltActivity;
                        // Assumes the component is a ClassKeyMapProvider. provider0, provider5 and
                        // provider7 hold ids 0, 1 and 6 in ApplicationComponent, so those are the
                        // ids these three fields come from.
                        ApplicationComponent applicationComponent = ((ClassKeyMapProvider) component).applicationComponent;
                        mainActivity.syncScheduler = (SettingsStore) applicationComponent.provider0.get();
                        mainActivity.callManager = (CallManager) applicationComponent.provider5.get();
                        mainActivity.notificationHelper = (BackupRepository) applicationComponent.provider7.get();
                    }
                    return;
                }
            default:
                {
                    AppCompatActivity appCompatActivity = activity;
                    h.k_2 delegate = appCompatActivity.v();
                    delegate.c();
                    appCompatActivity.d.b.a("androidx:appcompat");
                    delegate.e();
                    return;
                }
        }
    }
}
