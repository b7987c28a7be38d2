/*
 * Wraps a string in a SpannableStringBuilder and paints one range in a foreground color.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpanColorizer {
    public static SpannableStringBuilder colorize(String value, int color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        // Example: colorize("Total 12", c, 6, 8) colors "12"; text later inserted at the end
        // offset is colored too.
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }
}
