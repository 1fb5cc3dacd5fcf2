package ads.sdk.api;

/**
 * A loaded video ad that can be shown.
 */
public interface VideoAdFactory extends AdFactory {
}
