// Stand-in: Kotlin's string search helpers under their renamed name; each hands on to kotlin.text.
package text;

import kotlin.text.StringsKt;

public final class StringSearch {
    public static boolean matches(String first, String second) {
        return StringsKt.equals(first, second, false);
    }

    public static int indexOf(CharSequence text, String part, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, part, startIndex, ignoreCase);
    }

    public static DelimitedRangesSequence rangesDelimitedBy(CharSequence text, String[] delimiters, boolean ignoreCase, int limit) {
        return new DelimitedRangesSequence(text, delimiters, ignoreCase, limit);
    }
}
