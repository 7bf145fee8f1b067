/*
 * Lets any BoundaryProvider serve as an android.text.SegmentFinder. Each of the four overrides
 * passes its offset unchanged to the provider method of the same name and returns that result as
 * is, so the provider's values, including whatever it returns when no boundary exists, reach
 * callers directly.
 */
package app.text.segment;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {

    public final BoundaryProvider boundaries;

    public SegmentFinderAdapter(BoundaryProvider boundaries) {
        this.boundaries = boundaries;
    }

    @Override
    public final int nextEndBoundary(int offset) {
        return boundaries.nextEndBoundary(offset);
    }

    @Override
    public final int nextStartBoundary(int offset) {
        return boundaries.nextStartBoundary(offset);
    }

    @Override
    public final int previousEndBoundary(int offset) {
        return boundaries.previousEndBoundary(offset);
    }

    @Override
    public final int previousStartBoundary(int offset) {
        return boundaries.previousStartBoundary(offset);
    }
}
