/*
 * Finds user-perceived character boundaries with the character instance of
 * java.text.BreakIterator, answering next and previous queries with following and preceding.
 */
package app.text.segment;

import java.text.BreakIterator;

import app.text.boundary.BoundaryFinder;

public final class CharacterSegmentFinder extends BoundaryFinder {

    public final BreakIterator breakIterator;

    public CharacterSegmentFinder(CharSequence text) {
        super();
        final var iterator = BreakIterator.getCharacterInstance();
        // The iterator scans the String taken from toString here, so later edits to a mutable
        // CharSequence are not seen.
        iterator.setText(text.toString());
        breakIterator = iterator;
    }

    @Override
    public final int nextBoundary(int position) {
        return breakIterator.following(position);
    }

    @Override
    public final int previousBoundary(int position) {
        return breakIterator.preceding(position);
    }
}
