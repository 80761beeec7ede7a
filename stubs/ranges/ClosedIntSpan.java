// Stand-in: the closed int range type Kotlin's delimited-ranges sequence yields, renamed.
package ranges;

public final class ClosedIntSpan extends IntSpan {
    public ClosedIntSpan(int first, int last) {
        super(first, last);
    }
}
