/*
 * Pair of hooks named for fragment addition and removal, each given an M_2.
 */
package app.permission;

import androidx.fragment.app.M_2;

public interface FragmentLifecycleListener {

    void onFragmentAdded(M_2 callback);

    void onFragmentRemoved(M_2 callback);

}
