// Stand-in for androidx.activity (activity): ComponentActivity under its short name: an Activity
// that has a lifecycle, keeps its view models across configuration changes, tells listeners
// (o = addOnContextAvailableListener) when its context is there, and holds its composed content.
package b;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.j_2;

import java.util.ArrayList;

public class m_2 extends Activity implements LifecycleOwner, ViewModelStoreOwner, j_2 {

    /** SavedStateRegistryController: d.b is the registry. */
    public final SavedStateController d = new SavedStateController();

    /** The composition setContent started (androidx.activity.compose), null before. */
    public U.p_2 composition;

    /** The nav host's back handling (its OnBackPressedCallback): true when it took the back press. */
    public kotlin.jvm.functions.Function0<Boolean> backHandler;

    @Override
    public void onBackPressed() {
        if (backHandler == null || !backHandler.invoke()) super.onBackPressed();
    }

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final ArrayList<d.a_2> contextListeners = new ArrayList<>();
    private final int contentLayoutId;
    private boolean contextAvailable;
    private ViewModelStore viewModelStore;
    private ViewModelProvider.Factory defaultFactory;

    public m_2() {
        this(0);
    }

    public m_2(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    /** addOnContextAvailableListener: at once if the context is already there. */
    public final void o(d.a_2 listener) {
        if (contextAvailable) listener.a(this);
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        d.performRestore(savedInstanceState);
        contextAvailable = true;
        for (d.a_2 listener : new ArrayList<>(contextListeners)) listener.a(this);
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (contentLayoutId != 0) setContentView(contentLayoutId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        contextAvailable = false;
        if (!isChangingConfigurations() && viewModelStore != null) viewModelStore.clear();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        d.performSave(outState);
    }

    /** The answer to an activity a launcher (androidx.activity.compose) started goes back to it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (!androidx.activity.compose.ManagedActivityResultLauncher.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return getViewModelStore();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            Object last = getLastNonConfigurationInstance();
            viewModelStore = last instanceof ViewModelStore ? (ViewModelStore) last : new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory is built from the application alone, with no saved-state owner or intent
        // extras, unlike ComponentActivity, which also hands the factory itself and its intent's
        // extras.
        if (defaultFactory == null) defaultFactory = new SavedStateViewModelFactory(getApplication());
        return defaultFactory;
    }

    @Override
    public R1.a_2 getDefaultViewModelCreationExtras() {
        // Unlike ComponentActivity, the activity is not put under the saved-state-registry-owner
        // and view-model-store-owner keys, so these extras cannot create a SavedStateHandle.
        R1.c_2 extras = new R1.c_2();
        Application application = getApplication();
        if (application != null) extras.set(ViewModelProvider.APPLICATION_KEY, application);
        if (getIntent() != null && getIntent().getExtras() != null) {
            extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, getIntent().getExtras());
        }
        return extras;
    }

    /** SavedStateRegistryController: restores and saves the registry with the activity's state. */
    public static final class SavedStateController {
        /** The registry. */
        public final SavedStateRegistry b = new SavedStateRegistry();

        public void performRestore(Bundle savedState) {
            b.restored = savedState == null ? null : savedState.getBundle(SavedStateRegistry.KEY);
        }

        public void performSave(Bundle outBundle) {
            // Only restored state that nobody consumed is saved again, because this registry has
            // no providers; the real registry also adds each registered provider's state.
            Bundle saved = new Bundle();
            if (b.restored != null) saved.putAll(b.restored);
            outBundle.putBundle(SavedStateRegistry.KEY, saved);
        }
    }

    /** SavedStateRegistry: a = consumeRestoredStateForKey. */
    public static final class SavedStateRegistry {
        static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";
        Bundle restored;

        /** The state saved under [key] before the activity was recreated, once; null else. */
        public Bundle a(String key) {
            // Before any restore this gives null, where the real registry throws.
            if (restored == null) return null;
            Bundle state = restored.getBundle(key);
            restored.remove(key);
            if (restored.isEmpty()) restored = null;
            return state;
        }
    }
}
