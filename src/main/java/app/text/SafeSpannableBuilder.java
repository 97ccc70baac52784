package app.text;

import android.text.SpannableStringBuilder;

/**
 * A SpannableStringBuilder over the given text that keeps its spans; a span set out of range is
 * dropped instead of throwing.
 */
public class SafeSpannableBuilder extends SpannableStringBuilder {
    public SafeSpannableBuilder(CharSequence text) {
        super(text);
    }

    @Override
    public void setSpan(Object what, int start, int end, int flags) {
        if (start < 0 || end > length() || start > end) {
            return;
        }
        super.setSpan(what, start, end, flags);
    }
}
