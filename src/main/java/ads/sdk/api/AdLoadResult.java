package ads.sdk.api;

public class AdLoadResult {
    private final Object ad;
    private final String placementId;
    private final boolean loaded;

    public AdLoadResult(Object ad, String placementId, boolean loaded) {
        this.ad = ad;
        this.placementId = placementId;
        this.loaded = loaded;
    }
}
