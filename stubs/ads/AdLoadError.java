// Stand-in: Google Mobile Ads' LoadAdError as banner listeners receive it.
package ads;

public final class AdLoadError extends LoadError {
    public AdLoadError(int code, String message) {
        super(code, message);
    }
}
