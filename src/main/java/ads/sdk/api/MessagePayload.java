package ads.sdk.api;

/**
 * A push message handed to the ad layer.
 */
public interface MessagePayload {
    Object getPayload();
}
