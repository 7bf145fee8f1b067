// Stand-in for Room's runtime and SQLite under the names the generated code uses, handing on to Android's SQLite (README, "Stand-ins").
package dbutil;

import collection.PatientRelationMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for androidx.room.util.RelationUtil: fills a relation map whose keys are too many for
 * one query (SQLite takes at most 999 arguments) in chunks of 999, each fetched by fetchBlock.
 */
public final class RelationUtil {
    private static final int MAX_BIND_PARAMETER_CNT = 999;

    private RelationUtil() {
    }

    public static void recursiveFetchLongSparseArray(PatientRelationMap map, Function1<PatientRelationMap, Unit> fetchBlock) {
        PatientRelationMap chunk = new PatientRelationMap(null);
        int size = map.size();
        for (int index = 0; index < size; index++) {
            chunk.put(map.valueAt(index), map.keyAt(index));
            if (chunk.size() == MAX_BIND_PARAMETER_CNT || index == size - 1) {
                fetchBlock.invoke(chunk);
                for (int filled = 0; filled < chunk.size(); filled++) {
                    map.put(chunk.valueAt(filled), chunk.keyAt(filled));
                }
                chunk = new PatientRelationMap(null);
            }
        }
    }
}
