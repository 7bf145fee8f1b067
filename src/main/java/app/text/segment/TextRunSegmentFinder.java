/*
 * Finds cursor boundaries as the paint measures the text. Next boundaries come from
 * TextCompatHelper.textRunCursor and previous ones from TextCursorHelper.precedingCursor, both
 * given the paint, the text and its current length.
 */
package app.text.segment;

import android.text.TextPaint;

import app.text.boundary.BoundaryFinder;
import app.text.compat.TextCursorHelper;

public final class TextRunSegmentFinder extends BoundaryFinder {

    public final CharSequence text;
    public final TextPaint paint;

    public TextRunSegmentFinder(CharSequence text, TextPaint paint) {
        super();
        this.text = text;
        this.paint = paint;
    }

    @Override
    public final int nextBoundary(int position) {
        // The length is read on each call, so the context tracks the text's current size.
        final var textLength = text.length();
        return TextCompatHelper.textRunCursor(paint, text, textLength, position);
    }

    @Override
    public final int previousBoundary(int position) {
        final var textLength = text.length();
        return TextCursorHelper.precedingCursor(paint, text, textLength, position);
    }
}
