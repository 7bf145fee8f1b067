// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
package P6;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Short name of kotlin.collections.EmptyList as the files read it: a is the empty list
 * (emptyList()).
 */
public final class u_2 {
    public static final List a = CollectionsKt.emptyList();

    private u_2() {
    }
}
