// Stand-in: Kotlin's IntRange (first..last, both inclusive) under its renamed name.
package ranges;

public class IntSpan {
    public final int first;
    public final int last;

    public IntSpan(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
