package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Tracks how long the lifecycle owner spends stopped, using three shared U.X_2 holders: ON_STOP
 * records the time in startedAt, and ON_START compares against it to set expandedState and clear
 * clearState. Other events are ignored.
 */
public final class ScreenTimeObserver implements LifecycleEventObserver {
    public final U.X_2 startedAt;
    public final U.X_2 expandedState;
    public final U.X_2 clearState;

    public ScreenTimeObserver(U.X_2 startedAt, U.X_2 expandedState, U.X_2 clearState) {
        this.startedAt = startedAt;
        this.expandedState = expandedState;
        this.clearState = clearState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_STOP:
                // Overwrites any earlier value, so only the latest stop counts.
                this.startedAt.setValue(Long.valueOf(System.currentTimeMillis()));
                return;
            // Worked case: stop at 1000 ms and start at 32001 ms gives 31001, above 30000, so both
            // holders change; exactly 30000, or a stored value of 0 or less, changes nothing.
            case ON_START:
                // back after more than 30 seconds away: raise the flag and clear the held value
                if (System.currentTimeMillis() - ((Number) this.startedAt.getValue()).longValue() > 30000L && ((Number) this.startedAt.getValue()).longValue() > 0L) {
                    this.expandedState.setValue(Boolean.TRUE);
                    this.clearState.setValue(null);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
