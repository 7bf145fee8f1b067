// Stand-in for kotlinx.coroutines under a short name, handing on to the real library (README, "Stand-ins").
package m7;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Short name of kotlinx.coroutines' builders (BuildersKt) as the files call them: B is launch with
 * its defaults (bit 1 of mask: no context given, bit 2: no start given).
 */
public final class G_2 {
    private G_2() {
    }

    public static Job B(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }
}
