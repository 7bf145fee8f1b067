/*
 * Base for a context element that carries its own key and passes get, minusKey and plus to static
 * helpers on elements.MaterialIcons. fold calls the given function once, with the initial value
 * and this element, so this element is the only one visited.
 */
package coroutines;

import functions.Function2;

public abstract class AbstractContextElement implements ContextElement {
    public final Key key;

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    @Override // coroutines.CoroutineContext
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override // coroutines.CoroutineContext
    public ContextElement get(Key key) {
        return elements.MaterialIcons.get(this, key);
    }

    @Override // coroutines.ContextElement
    public final Key getKey() {
        return this.key;
    }

    @Override // coroutines.CoroutineContext
    public CoroutineContext minusKey(Key key) {
        return elements.MaterialIcons.minusKey(this, key);
    }

    @Override // coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return elements.MaterialIcons.plus(this, coroutineContext);
    }
}
