// Stand-in: Google Mobile Ads' bridge from the remote ad to the app's full-screen callback.
package remoteads;

import ads.FullscreenCallback;

public final class ContentCallbackAdapter {
    public final FullscreenCallback callback;

    public ContentCallbackAdapter(FullscreenCallback callback) {
        this.callback = callback;
    }
}
