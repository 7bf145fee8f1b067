/*
 * Contract for a context whose entries can be folded over, looked up, removed and combined by key.
 */
package coroutines;

import functions.Function2;

public interface CoroutineContext {
    Object fold(Object obj, Function2 function2);
    ContextElement get(Key key);
    CoroutineContext minusKey(Key key);
    CoroutineContext plus(CoroutineContext context);
}
