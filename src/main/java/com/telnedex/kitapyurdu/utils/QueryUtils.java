package com.telnedex.kitapyurdu.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class QueryUtils {

    private QueryUtils() {
    }

    /**
     * A copy of queries without the entries whose key or value is null or empty, so that no
     * empty parameter is sent.
     */
    public static Map<String, String> getClearedQueries(Map<String, String> queries) {
        Map<String, String> cleared = new HashMap<>();
        if (queries == null) {
            return cleared;
        }
        for (Map.Entry<String, String> entry : queries.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                cleared.put(entry.getKey(), entry.getValue());
            }
        }
        return cleared;
    }
}
