/*
 * Maps each analytics event to the lowercase string name it is logged under. fromValue turns such
 * a name back into its constant.
 */
package com.telnedex.kitapyurdu.enums;

public enum AnalyticsEventEnum {
    SEARCH("search"),
    SEARCH_ZERO_RESULT("search_zero_result"),
    SEARCH_REFINEMENT("search_refinement"),
    SEARCH_RESULT_CLICK("search_result_click"),
    SEARCH_SUGGESTION_CLICK("search_suggestion_click"),
    SEARCH_ALTERNATIVE_TERM_CLICK("search_alternative_term_click"),
    SEARCH_QUICK_LINK_CLICK("search_quick_link_click"),
    VIEW_PROMOTION("view_promotion"),
    SELECT_PROMOTION("select_promotion");

    private final String value;

    AnalyticsEventEnum(String value) {
        this.value = value;
    }

    /**
     * Scans the constants in order for an exact, case-sensitive match and returns null for an
     * unknown name. A null text throws NullPointerException, because equals is called on it.
     */
    public static AnalyticsEventEnum fromValue(String text){
        for (AnalyticsEventEnum available : AnalyticsEventEnum.values()){
            if (text.equals(available.value)){
                return available;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
