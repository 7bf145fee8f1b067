/*
 * Logs through android.util.Log under one tag and prefixes every message with a bracketed list of
 * labels. The constructor builds that prefix, checks the tag against a 23 character maximum, and
 * records the lowest level at which Log.isLoggable reports the tag enabled. debug and verbose
 * consult that recorded level, while warn and both error methods always log. Messages go through
 * String.format with Locale.US only when arguments are given.
 */
package logging;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Locale;

public final class TaggedLogger {
    public final String prefix;
    public final String tag;
    public final int minLoggableLevel;

    public TaggedLogger(String tag, String... strArr) {
        String str;
        int length = strArr.length;
        if (length == 0) {
            str = "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (int i = 0; i < length; i++) {
                String str2 = strArr[i];
                // A length of 1 means only the opening bracket has been written, so commas appear
                // only between labels; labels a and b give the prefix [a,b] followed by a space.
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(str2);
            }
            sb.append("] ");
            str = sb.toString();
        }
        this.prefix = str;
        this.tag = tag;
        Preconditions.checkArgument(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
        // Lowest level the tag is loggable at, or 8 when none is.
        int i2 = 2;
        // Levels 2 through 7 are tried in order, once, at construction, so later changes to
        // whether the tag is loggable are not picked up by this instance.
        while (true) {
            if (i2 > 7) {
                break;
            } else if (Log.isLoggable(this.tag, i2)) {
                break;
            } else {
                i2++;
            }
        }
        this.minLoggableLevel = i2;
    }

    public final void debug(String str, Object... objArr) {
        // Level 3 is Log.DEBUG, so debug output needs a recorded level of DEBUG or VERBOSE.
        if (this.minLoggableLevel <= 3) {
            Log.d(this.tag, formatMessage(str, objArr));
        }
    }

    public final void errorWithException(String str, Exception exc, Object... objArr) {
        Log.e(this.tag, formatMessage(str, objArr), exc);
    }

    public final void error(String str, Object... objArr) {
        Log.e(this.tag, formatMessage(str, objArr));
    }

    public final String formatMessage(String str, Object... objArr) {
        // Without arguments the message is used verbatim, so a literal percent sign in it is not
        // read as a format specifier.
        String strFormat = objArr.length > 0 ? String.format(Locale.US, str, objArr) : str;
        String str2 = this.prefix;
        return str2.concat(strFormat);
    }

    public final void verbose(String str, Object... objArr) {
        if (this.minLoggableLevel <= 2) {
            Log.v(this.tag, formatMessage(str, objArr));
        }
    }

    public final void warn(String str, Object... objArr) {
        Log.w(this.tag, formatMessage(str, objArr));
    }
}
