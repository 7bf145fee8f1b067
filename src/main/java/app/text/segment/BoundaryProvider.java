/*
 * Four offset queries that SegmentFinderAdapter forwards one for one from
 * android.text.SegmentFinder.
 */
package app.text.segment;

public interface BoundaryProvider {

    int nextEndBoundary(int position);

    int nextStartBoundary(int position);

    int previousEndBoundary(int position);

    int previousStartBoundary(int position);
}
