/*
 * Sorts HbA1c entities in ascending order of getDateMesure, using compareValues so null dates are
 * ordered without throwing; arguments of any other type throw ClassCastException on the cast.
 */
package app.ui.screens;

import com.branerex.data.entity.HbA1cEntity;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Comparator that orders HbA1c entities by their measurement date.
public final class HbA1cDateComparator implements Comparator {

    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(
                ((HbA1cEntity) left).getDateMesure(),
                ((HbA1cEntity) right).getDateMesure());
    }
}
