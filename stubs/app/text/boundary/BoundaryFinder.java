// Stand-in for Jetpack Compose text: the segment finder of its Android layout helpers (the next and
// previous boundary from a position, or -1 when there is none) under the name the decompiled
// app.text.segment finders give it.
package app.text.boundary;

public abstract class BoundaryFinder {
    public abstract int nextBoundary(int position);

    public abstract int previousBoundary(int position);
}
