// Stand-in for the picsjoin cross-promotion ad service class of this name: only the members the app calls; ads come from a local file, nothing is fetched.
package com.picsjoin.recommend.libpicsjoinad.bean;

import java.util.List;

public class PicsjoinAdData {
    /**
     * The ads of one slot, e.g. "snapgridgallery".
     */
    public static class PicsjoinAdDataUnit {
        private final List<PicsjoinAd> adinfo;

        public PicsjoinAdDataUnit(List<PicsjoinAd> adinfo) {
            this.adinfo = adinfo;
        }

        public List<PicsjoinAd> getAdinfo() {
            return adinfo;
        }
    }
}
