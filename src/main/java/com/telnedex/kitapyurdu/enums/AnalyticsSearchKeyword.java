/*
 * Lists the parameter keys attached to search analytics events, each with the string name it is
 * sent under.
 */
package com.telnedex.kitapyurdu.enums;

public enum AnalyticsSearchKeyword {

    ANALYTICS_VERSION("search_analytics_version"),
    SEARCH_TERM("search_term"),
    SEARCH_RESULTS("search_results"),
    PLATFORM("platform"),
    PREVIOUS_QUERY("previous_query"),
    NEW_QUERY("new_query"),
    RESULT_INDEX("result_index"),
    RESULT_NAME("result_name"),
    PAGE_NUMBER("page_number"),
    TARGET("target"),
    SEARCH_COUNT("search_count"),
    QUICK_LINK("quick_link"),
    ALTERNATIVE_SEARCH_TERM("alternative_search_term");

    private final String value;

    AnalyticsSearchKeyword(String value) {
        this.value = value;
    }

    /**
     * For example, "page_number" returns PAGE_NUMBER, while "Page_Number" returns null because the
     * match is case-sensitive. A null text throws NullPointerException.
     */
    public static AnalyticsSearchKeyword fromValue(String text){
        for (AnalyticsSearchKeyword available : AnalyticsSearchKeyword.values()) {
            if (text.equals(available.value)) {
                return available;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
