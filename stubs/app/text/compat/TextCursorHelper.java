// Stand-in for Jetpack Compose text: the cursor helper of its Android layout code under the name the
// decompiled TextRunSegmentFinder gives it.
package app.text.compat;

import android.graphics.Paint;
import android.text.TextPaint;

public final class TextCursorHelper {
    private TextCursorHelper() {
    }

    /** The cursor position before position within text[0, contextEnd), or -1 when there is none. */
    public static int precedingCursor(TextPaint paint, CharSequence text, int contextEnd, int position) {
        return paint.getTextRunCursor(text, 0, contextEnd, false, position, Paint.CURSOR_BEFORE);
    }
}
