// Stand-in for Dagger (dagger): LazyClassKeyMap under its short name: a map keyed by class names,
// read by classes (a class stands for its name).
package Z5;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class b_2<V> extends AbstractMap<Class<?>, V> {
    private final Map<String, V> delegate;

    @SuppressWarnings("unchecked")
    public b_2(Map<String, ? extends V> delegate) {
        this.delegate = (Map<String, V>) delegate;
    }

    @Override
    public V get(Object key) {
        if (!(key instanceof Class)) throw new IllegalArgumentException("Key must be a class");
        return delegate.get(((Class<?>) key).getName());
    }

    @Override
    public boolean containsKey(Object key) {
        if (!(key instanceof Class)) throw new IllegalArgumentException("Key must be a class");
        return delegate.containsKey(((Class<?>) key).getName());
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Set<Entry<Class<?>, V>> entrySet() {
        // The keys are only names: their classes are not loaded.
        throw new UnsupportedOperationException("LazyClassKeyMap does not support entrySet()");
    }
}
