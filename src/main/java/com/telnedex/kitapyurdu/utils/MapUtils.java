/*
 * Stores key-value pairs in a map marker's snippet as JSON object text. getMarkerSnippetData reads
 * one value and returns an empty string for an empty snippet or an empty value.
 * setMarkerSnippetData parses the snippet, adds or replaces the key, and writes the JSON back.
 */
package com.telnedex.kitapyurdu.utils;

import android.text.TextUtils;

import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class MapUtils {

    private MapUtils() {
        //Disable constructor
    }

    public static String getMarkerSnippetData(String snippet, String key) {
        if(!TextUtils.isEmpty(snippet)) {

            JsonElement jsonElement = JsonParser.parseString(snippet);
            String result = jsonElement.getAsJsonObject().get(key).getAsString();
            if(!TextUtils.isEmpty(result)) {
                return result;
            }
        }

        return "";
    }

    public static void setMarkerSnippetData(Marker m, String key, String value) {
        JsonElement jsonElement = JsonParser.parseString(m.getSnippet());
        jsonElement.getAsJsonObject().addProperty(key, value);
        m.setSnippet(jsonElement.toString());
    }
}
