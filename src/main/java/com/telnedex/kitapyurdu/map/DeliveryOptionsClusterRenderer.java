/*
 * Draws delivery-option markers for a clustered Google Map using the Maps utility clustering
 * library. Single items get one of two marker icons, both built once in the constructor from the
 * drawables passed in. The icon is chosen per marker from an "isSelected" entry read out of the
 * snippet already set on the MarkerOptions. Clusters of several items keep the library's default
 * rendering.
 */
package com.telnedex.kitapyurdu.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.telnedex.kitapyurdu.utils.MapUtils;
import com.telnedex.kitapyurdu.utils.StyleUtils;

public class DeliveryOptionsClusterRenderer extends DefaultClusterRenderer<ClusterModel> {

    public DeliveryOptionsClusterRenderer(Context context, GoogleMap map, ClusterManager<ClusterModel> clusterManager, Drawable unselectedDrawable, Drawable selectedDrawable) {
        super(context, map, clusterManager);
        this.context = context;
        // Both drawables are converted to BitmapDescriptors once, so every render reuses the same
        // two icons instead of converting a drawable per marker.
        icon = StyleUtils.drawableToMarkerIcon(unselectedDrawable);
        selectedIcon = StyleUtils.drawableToMarkerIcon(selectedDrawable);
    }

    Context context;
    BitmapDescriptor icon, selectedIcon;

    // picks the marker icon from the selection flag stored in the snippet
    @Override
    protected void onBeforeClusterItemRendered(ClusterModel item, MarkerOptions markerOptions) {
        String isSelected = MapUtils.getMarkerSnippetData(markerOptions.getSnippet(), "isSelected");
        // Only the exact text "false" gives the unselected icon; any other non-null value,
        // including an empty string, gives the selected one.
        if (isSelected.equals("false")) {
            markerOptions.icon(icon);
        } else {
            markerOptions.icon(selectedIcon);
        }
    }

    /**
     * Cluster markers are left to DefaultClusterRenderer's own look, because this override only
     * delegates to super.
     */
    @Override
    protected void onBeforeClusterRendered(Cluster<ClusterModel> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
    }

}
