/*
 * Maps four empty-list messages from JSON: two for a list that has no items at all, and two for a
 * list that is empty after filtering. Each getter returns an empty string when its message is
 * absent.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class PriceAlarmMessagesModel {

    /**
     * These fields have package access, so other classes in this package can read the raw values,
     * including null.
     */
    @SerializedName("completely_empty_list_1")
    String completelyEmptyList1;

    @SerializedName("completely_empty_list_2")
    String completelyEmptyList2;

    @SerializedName("filtered_empty_list_1")
    String filteredEmptyList1;

    @SerializedName("filtered_empty_list_2")
    String filteredEmptyList2;

    public String getCompletelyEmptyList1() {
        return completelyEmptyList1 == null ? "" : completelyEmptyList1;
    }

    public String getCompletelyEmptyList2() {
        return completelyEmptyList2 == null ? "" : completelyEmptyList2;
    }

    public String getFilteredEmptyList1() {
        return filteredEmptyList1 == null ? "" : filteredEmptyList1;
    }

    public String getFilteredEmptyList2() {
        return filteredEmptyList2 == null ? "" : filteredEmptyList2;
    }
}
