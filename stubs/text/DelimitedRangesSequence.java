// Stand-in: Kotlin's sequence of the index ranges between delimiters in a text (what split
// walks over). Kotlin's own is private to kotlin.text, so it is written here; it yields Kotlin's
// IntRange. A limit of 0 means no limit.
package text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class DelimitedRangesSequence implements Sequence<IntRange> {
    private final CharSequence text;
    private final String[] delimiters;
    private final boolean ignoreCase;
    private final int limit;

    public DelimitedRangesSequence(CharSequence text, String[] delimiters, boolean ignoreCase, int limit) {
        this.text = text;
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
        this.limit = limit;
    }

    @Override
    public Iterator<IntRange> iterator() {
        List<IntRange> ranges = new ArrayList<>();
        int start = 0;
        int searchFrom = 0;
        while (limit <= 0 || ranges.size() < limit - 1) {
            int found = -1;
            int length = 0;
            for (String delimiter : delimiters) {
                int index = StringsKt.indexOf(text, delimiter, searchFrom, ignoreCase);
                if (index >= 0 && (found < 0 || index < found)) {
                    found = index;
                    length = delimiter.length();
                }
            }
            // An empty delimiter matches between every pair of characters, not past the end.
            if (found < 0 || (length == 0 && found >= text.length())) {
                break;
            }
            ranges.add(new IntRange(start, found - 1));
            start = found + length;
            searchFrom = length == 0 ? found + 1 : start;
        }
        ranges.add(new IntRange(start, text.length() - 1));
        return ranges.iterator();
    }
}
