/*
 * Pairs an ImageSpan with the start and end offsets of the emoticon characters it covers, as
 * Smiley.getSmileySpans builds them and getSmiledString applies them.
 */
package im.crisp.client.internal.smiley;

import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public final class SmileySpan {
    private final ImageSpan span;

    private final int start;
    private final int end;

    public SmileySpan(@NonNull final ImageSpan span, int start, int end) {
        this.span = span;
        this.start = start;
        this.end = end;
    }

    public int getEnd() {
        return end;
    }

    /**
     * Inclusive-exclusive: text inserted at the span's start joins it; text inserted at its end
     * does not.
     */
    public int getFlags() {
        return Spanned.SPAN_INCLUSIVE_EXCLUSIVE;
    }

    @NonNull
    public ImageSpan getSpan() {
        return span;
    }

    public int getStart() {
        return start;
    }
}
