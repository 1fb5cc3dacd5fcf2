// Stand-in for the picsjoin cross-promotion ad service class of this name: only the members the app calls; ads come from a local file, nothing is fetched.
package com.picsjoin.recommend.libpicsjoinad.bean;

/**
 * One promoted app: its title, gallery image, banner image and the link a click opens.
 */
public class PicsjoinAd {
    private final String adTitle;
    private final String imageUrl;
    private final String bannerImageUrl;
    private final String link;

    public PicsjoinAd(String adTitle, String imageUrl, String bannerImageUrl, String link) {
        this.adTitle = adTitle;
        this.imageUrl = imageUrl;
        this.bannerImageUrl = bannerImageUrl;
        this.link = link;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public String getLink() {
        return link;
    }
}
