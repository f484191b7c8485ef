/*
 * Relays touches on a Google map to a custom info-window view, which receives none of its own.
 * init supplies the map, the two marker icons and a snippet key. setMarkerWithInfoWindow names the
 * marker and the view that get the touches. While that marker's info window is shown,
 * dispatchTouchEvent shifts each touch into the view's coordinates and hands it over. The layout's
 * normal dispatch gets the touch only if the view does not consume it.
 */
package com.telnedex.kitapyurdu.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.telnedex.kitapyurdu.utils.MapUtils;

public class MapWrapperLayout extends RelativeLayout {

    private View info_window;
    private GoogleMap map;
    private Marker marker;

    private Drawable selected_icon, unselected_icon;

    private String isSelectedKey;

    public MapWrapperLayout(Context context) {
        super(context);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(GoogleMap map, Drawable unselected, Drawable selected, String isSelectedKey) {
        this.map = map;
        this.unselected_icon = unselected;
        this.selected_icon = selected;
        this.isSelectedKey = isSelectedKey;
    }

    public void setMarkerWithInfoWindow(Marker marker, View infoWindow) {
        this.marker = marker;
        this.info_window = infoWindow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = false;
        // make sure that the infoWindow is shown and we have all the needed references
        if (marker != null && marker.isInfoWindowShown() && map != null && info_window != null) {

            // The icon height sets the gap between the marker point and the window's bottom edge.
            // The selected icon is used when the marker's snippet data under isSelectedKey is
            // "true".
            int infoWindowHeight = MapUtils.getMarkerSnippetData(marker.getSnippet(), isSelectedKey).equals("true")
                    ? selected_icon.getMinimumHeight() : unselected_icon.getMinimumHeight();

            Point markerPoint = map.getProjection().toScreenLocation(marker.getPosition());

            // Make a copy of the MotionEvent and adjust it's location
            // so it is relative to the infoWindow.
            MotionEvent copy = MotionEvent.obtain(ev);
            // This places the window centred above the marker, with its bottom at the icon's top.
            // Example: a marker at (500, 800), a 200x100 window and an icon 60 high give an offset
            // of (-400, -640), so a touch at (450, 700) lands at (50, 60) in the window.
            copy.offsetLocation(
                    -markerPoint.x + (info_window.getWidth() / 2),
                    -markerPoint.y + info_window.getHeight() + infoWindowHeight);
            ret = info_window.dispatchTouchEvent(copy);
        }
        // With no window shown, ret stays false and the map handles the touch as usual.
        return ret || super.dispatchTouchEvent(ev);
    }
}
