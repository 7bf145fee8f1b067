// Stand-in for Guava (as bundled with Dagger): ImmutableMap under its short name, a map fixed at
// build time that keeps its insertion order.
package u4;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class n_2<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> map;

    public n_2(Map<K, V> entries) {
        this.map = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }
}
