/*
 * Holds the app, placement and format settings for an ad call, and only its nested builder can
 * fill them. Each builder owns one request instance, and every setter writes straight into it.
 * build therefore returns that same object, and later setter calls still change it. getPlacementId
 * lets a test placement from CommonUtils take precedence over the configured one.
 */
package ads.core;

import android.text.TextUtils;

import ad.strategy.CommonUtils;

public class AdRequest2 {

    public static class AdRequestBuilder {
        /**
         * The request is created together with the builder, so calling build twice returns the
         * same instance, not two separate requests.
         */
        private AdRequest2 request = new AdRequest2();

        public AdRequestBuilder setAppId(String appId) {
            request.appId = appId;
            return this;
        }

        @Deprecated
        public AdRequestBuilder setLegacyTag(String tag) {
            request.legacyTag = tag;
            return this;
        }

        public AdRequestBuilder setCategory(String category) {
            request.category = category;
            return this;
        }

        public AdRequestBuilder setPlacementId(String placementId) {
            request.placementId = placementId;
            return this;
        }

        public AdRequestBuilder setIconUrl(String iconUrl) {
            request.iconUrl = iconUrl;
            return this;
        }

        public AdRequestBuilder setLandingUrl(String landingUrl) {
            request.landingUrl = landingUrl;
            return this;
        }

        /**
         * Options arrive as varargs, so passing only a format name stores an empty array, not
         * null.
         */
        public AdRequestBuilder setFormat(String formatName, String... options) {
            request.formatName = formatName;
            request.formatOptions = options;
            return this;
        }

        public AdRequest2 build() {
            return request;
        }
    }

    /**
     * These defaults hold when the builder never sets a field. sdkKey and mode have no setter.
     * Title, description, extra, keywords and sizes have no setter either, so they stay null.
     */
    private String sdkKey = "YOUR_SDK_KEY";
    private String appId = "";
    private int mode = 1;
    private String category;
    private String placementId;
    private String title;
    private String description;
    private String iconUrl;
    private String landingUrl;
    private String extra;
    private String[] keywords;
    private String formatName;
    private String[] formatOptions;
    private String legacyTag;
    private int[] sizes;

    /**
     * Private, so requests come only from AdRequestBuilder.
     */
    private AdRequest2() {
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getAppId() {
        return appId;
    }

    public int getMode() {
        return mode;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPlacementId() {
        // A non-empty test placement from CommonUtils replaces the configured id. For example, if
        // a test id is set and placementId holds a live id, this method returns the test id.
        String testPlacementId = CommonUtils.getTestPlacementId();
        return TextUtils.isEmpty(testPlacementId) ? placementId : testPlacementId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getExtra() {
        return extra;
    }

    public String[] getKeywords() {
        return keywords;
    }

    public int[] getSizes() {
        return sizes;
    }

    public String getFormatName() {
        return formatName;
    }

    public String[] getFormatOptions() {
        return CommonUtils.copyArray(this.formatOptions);
    }
}
