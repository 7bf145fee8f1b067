// Stand-in for Guava (as bundled with Dagger): ImmutableMap.Builder under its short name: k puts an
// entry, d builds the map (throwing on a repeated key when asked to).
package C;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class i0_2<K, V> {
    private final ArrayList<Object[]> entries;

    public i0_2(int expectedSize) {
        this.entries = new ArrayList<>(expectedSize);
    }

    public i0_2<K, V> k(K key, V value) {
        if (key == null || value == null) throw new NullPointerException("null key or value: " + key + "=" + value);
        entries.add(new Object[] {key, value});
        return this;
    }

    @SuppressWarnings("unchecked")
    public u4.n_2<K, V> d(boolean throwIfDuplicateKeys) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>();
        for (Object[] entry : entries) {
            V previous = map.put((K) entry[0], (V) entry[1]);
            if (previous != null && throwIfDuplicateKeys) {
                throw new IllegalArgumentException("Multiple entries with same key: " + entry[0]);
            }
        }
        return new u4.n_2<>(map);
    }
}
