/*
 * Accepts a ResultListener and registers an M_2 callback; neither method returns anything.
 */
package app.permission;

import androidx.fragment.app.M_2;

import callbacks.ResultListener;

public interface FragmentListener {

    void addResultListener(ResultListener listener);

    void registerCallbacks(M_2 callback);

}
