// Stand-in: the string template helper the compiled code calls under this renamed name.
package format;

public final class Texts {
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
