// Stand-in for kotlinx.coroutines under a short name, handing on to the real library (README, "Stand-ins").
package r7;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Short name of kotlinx.coroutines.internal.MainDispatcherLoader as the files read it: a is the
 * loaded main dispatcher (MainDispatcherLoader.dispatcher).
 */
public final class m_2 {
    public static final MainCoroutineDispatcher a = MainDispatcherLoader.dispatcher;

    private m_2() {
    }
}
