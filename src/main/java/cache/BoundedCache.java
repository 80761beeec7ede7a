package cache;

/**
 * The companion objects of the screens, merged into one class. They hold no state and serve as
 * log tags; kind tells them apart.
 */
public final class BoundedCache {
    public final int kind;

    public BoundedCache(int kind) {
        this.kind = kind;
    }
}
