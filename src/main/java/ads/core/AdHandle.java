package ads.core;

/**
 * A loaded ad, handed to a ConfigListener and shown through AdHelper.
 */
public interface AdHandle {
}
