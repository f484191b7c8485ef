package com.telnedex.kitapyurdu.utils;

import java.util.Collection;

public final class ListUtils {

    private ListUtils() {
    }

    /**
     * True for null or an empty list.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
