// Stand-in for Room's runtime and SQLite under the names the generated code uses, handing on to Android's SQLite (README, "Stand-ins").
package collection;

import android.util.LongSparseArray;

/**
 * Stands in for androidx.collection.LongSparseArray (the generated code also calls put and get by
 * their short names e and c). put takes the value first and the key second, as the callers pass
 * them. The constructor's argument is unused; the callers pass null.
 */
public final class PatientRelationMap {
    private final LongSparseArray<Object> entries = new LongSparseArray<>();

    public PatientRelationMap(Object unused) {
    }

    public void put(Object value, long key) {
        entries.put(key, value);
    }

    public void e(Object value, long key) {
        put(value, key);
    }

    public Object get(long key) {
        return entries.get(key);
    }

    public Object c(long key) {
        return get(key);
    }

    public boolean containsKey(long key) {
        return entries.indexOfKey(key) >= 0;
    }

    public int size() {
        return entries.size();
    }

    public long keyAt(int index) {
        return entries.keyAt(index);
    }

    public Object valueAt(int index) {
        return entries.valueAt(index);
    }
}
