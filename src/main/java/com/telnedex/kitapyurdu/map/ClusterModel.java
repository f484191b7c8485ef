package com.telnedex.kitapyurdu.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * A delivery point on the map. The snippet carries the point's data as JSON (see
 * MapUtils.getMarkerSnippetData) and is updated when the point is selected.
 */
public class ClusterModel implements ClusterItem {

    private final LatLng position;
    private final String title;
    private String snippet;

    public ClusterModel(double latitude, double longitude, String title, String snippet) {
        this.position = new LatLng(latitude, longitude);
        this.title = title;
        this.snippet = snippet;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    /**
     * No z-index: the renderer's default order applies.
     */
    @Override
    public Float getZIndex() {
        return null;
    }
}
