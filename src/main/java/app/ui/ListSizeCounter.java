package app.ui;

import java.util.List;

/**
 * Reads a value from a captured list on each call: the element count for kinds 0 and 1, otherwise
 * d() of the first element.
 */
public final class ListSizeCounter implements kotlin.jvm.functions.Function0 {
    // Selects what invoke reads from the list.
    public final int kind;
    public final List firstField;

    public ListSizeCounter(int kind, List list) {
        this.kind = kind;
        this.firstField = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.firstField.size();
            case 1:
                return this.firstField.size();
            case 2:
                // The first element must be an h7.k_2; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                return ((h7.k_2) this.firstField.get(0)).d();
            default:
                return ((h7.k_2) this.firstField.get(0)).d();
        }
    }
}
