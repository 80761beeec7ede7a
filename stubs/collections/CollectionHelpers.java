// Stand-in: Kotlin's collectionSizeOrDefault under its renamed name; hands on to kotlin.collections.
package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionHelpers {
    public static int sizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
