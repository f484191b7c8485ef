/*
 * Wraps the top banner advertisements of a response; a missing top_banners key reads as a new
 * empty list.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetHeaderBannerResponseModel {

    @SerializedName("top_banners")
    private List<AdvertisementModel> topBanners;

    public List<AdvertisementModel> getTopBanners() {
        return topBanners == null ? new ArrayList<>() : topBanners;
    }
}
