// Stand-in: Google Mobile Ads' cached "debug logging enabled" state.
package adsutil;

public final class AdDebugLogging {
    public static final Object lock = new Object();
    public static boolean cached;
    public static boolean enabled;
}
