// Stand-in for androidx.lifecycle (lifecycle-viewmodel): the view models of one owner, by key.
package androidx.lifecycle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

public class ViewModelStore {
    private final LinkedHashMap<String, c0_2> map = new LinkedHashMap<>();

    public final void put(String key, c0_2 viewModel) {
        c0_2 old = map.put(key, viewModel);
        if (old != null) old.clear();
    }

    public final c0_2 get(String key) {
        return map.get(key);
    }

    public final Set<String> keys() {
        return new HashSet<>(map.keySet());
    }

    /** Clears every view model and forgets them. */
    public final void clear() {
        for (c0_2 vm : map.values()) vm.clear();
        map.clear();
    }
}
