// Stand-in for kotlinx.coroutines under a short name, handing on to the real library (README, "Stand-ins").
package m7;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Short name of kotlinx.coroutines.Dispatchers as the files read it: a is Dispatchers.Default
 * (kotlinx.coroutines' DefaultScheduler).
 */
public final class P {
    public static final DefaultScheduler a = (DefaultScheduler) Dispatchers.getDefault();

    private P() {
    }
}
