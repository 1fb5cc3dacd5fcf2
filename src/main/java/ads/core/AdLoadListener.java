package ads.core;

/**
 * ConfigListener with every event ignored; callers override the ones they need.
 */
public abstract class AdLoadListener implements ConfigListener {
    @Override
    public void onAdRequested() {
    }

    @Override
    public void onAdLoaded(AdHandle ad) {
    }

    @Override
    public void onAdFailed(String message) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdShown(AdHandle ad) {
    }

    @Override
    public void onAdClicked(AdHandle ad) {
    }

    @Override
    public void onAdClosed(AdHandle ad) {
    }
}
