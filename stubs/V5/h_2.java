// Stand-in for Hilt (hilt-android): RetainedLifecycleImpl under its short name, the lifecycle of a
// retained or view-model component: its listeners are told once, when it is cleared.
package V5;

import java.util.LinkedHashSet;

public final class h_2 {
    public interface OnClearedListener {
        void onCleared();
    }

    private final LinkedHashSet<OnClearedListener> listeners = new LinkedHashSet<>();
    private boolean onClearedDispatched;

    public void addOnClearedListener(OnClearedListener listener) {
        if (onClearedDispatched) throw new IllegalStateException("There was a race between the call to add/remove an OnClearedListener and onCleared(). This can happen when posting to the Main thread from a background thread, which is not supported.");
        listeners.add(listener);
    }

    public void removeOnClearedListener(OnClearedListener listener) {
        if (onClearedDispatched) throw new IllegalStateException("There was a race between the call to add/remove an OnClearedListener and onCleared(). This can happen when posting to the Main thread from a background thread, which is not supported.");
        listeners.remove(listener);
    }

    public void dispatchOnCleared() {
        onClearedDispatched = true;
        for (OnClearedListener listener : listeners) listener.onCleared();
    }
}
