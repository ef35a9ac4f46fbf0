package unnamed;

/**
 * The project's own ad listener: every callback does nothing unless a subclass overrides it.
 */
public class AdListenerAdapter {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
