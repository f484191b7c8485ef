/*
 * Holds a product's id, name, image and points-catalog flag, all fixed in the constructor, plus
 * badge icons that may be set later. The getters swap null for "", false or an empty list.
 */
package com.telnedex.kitapyurdu.model;

import java.util.ArrayList;
import java.util.List;

public class SampleProductModel {

    private final String imageUrl;
    private final String productId;
    private final String productName;
    private final Boolean isPointsCatalog;

    /**
     * Not final and not set by the constructor, so it stays null until setBadgeIcons runs.
     */
    private List<IconModel> badgeIcons;

    public SampleProductModel(String productId, String productName, Boolean isPointsCatalog, String imageUrl) {
        this.productId = productId;
        this.productName = productName;
        this.isPointsCatalog = isPointsCatalog;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    /**
     * Unboxes with false for null, so the primitive return never throws on a missing flag.
     */
    public boolean isPointsCatalog() {
        return isPointsCatalog == null ? false : isPointsCatalog;
    }

    /**
     * When no icons were set, each call returns a new empty list, so adding to that list stores
     * nothing in this object.
     */
    public List<IconModel> getBadgeIcons() {
        return badgeIcons == null ? new ArrayList<>() : badgeIcons;
    }

    public void setBadgeIcons(List<IconModel> badgeIcons) {
        this.badgeIcons = badgeIcons;
    }

}
