/*
 * Maps an order status id string to a color resource by checking four fixed id sets in the order
 * red, orange, grey, green. Any id found in none of them, including null, gets orange. For example
 * "9" gives red_dark, "8" gives green_dark and "99" gives orange. The getters return the same set
 * instances that getColor reads.
 */
package com.telnedex.kitapyurdu.orderDetail;

import com.telnedex.kitapyurdu.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class OrderColorList {

    private static final Set<String> redList = new HashSet<>(Arrays.asList("1", "3", "9", "14", "16", "17", "23", "24", "30"));
    private static final Set<String> orangeList = new HashSet<>(Arrays.asList("2", "4", "5", "6", "10", "31", "33", "37", "38", "39"));
    private static final Set<String> greyList = new HashSet<>(Arrays.asList("7", "11", "12", "13", "15", "18"));
    private static final Set<String> greenList = new HashSet<>(Collections.singleton("8"));

    /**
     * Private constructor, since only the static members are used.
     */
    private OrderColorList() { }

    public static Set<String> getRedList() {
        return redList;
    }

    public static Set<String> getOrangeList() {
        return orangeList;
    }

    public static Set<String> getGreyList() {
        return greyList;
    }

    public static Set<String> getGreenList() {
        return greenList;
    }

    public static int getColor(String statusId) {
        if (redList.contains(statusId))
            return R.color.red_dark;
        else if (orangeList.contains(statusId))
            return R.color.orange;
        else if (greyList.contains(statusId))
            return R.color.grey_a;
        else if (greenList.contains(statusId))
            return R.color.green_dark;
        else if ("1".equals(statusId))
            return R.color.orange;
        else if ("2".equals(statusId))
            return R.color.red_dark;
        else if ("3".equals(statusId))
            return R.color.green_dark;
        else
            return R.color.orange;
    }
}
