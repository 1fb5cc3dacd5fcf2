package ads.core;

/**
 * Told when the ad SDKs are initialized.
 */
public interface SdkInitListener {
    void onInitialized();
}
