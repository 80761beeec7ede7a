// Stand-in: Kotlin's Sequence.asIterable() wrapper under its renamed name; hands on to kotlin.sequences.
package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SequenceIterable implements Iterable {
    private final Iterable delegate;

    public SequenceIterable(Sequence sequence) {
        this.delegate = SequencesKt.asIterable(sequence);
    }

    @Override
    public Iterator iterator() {
        return delegate.iterator();
    }
}
