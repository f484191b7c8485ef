/*
 * Lists the parameter keys used for promotion analytics, each paired with its string name.
 */
package com.telnedex.kitapyurdu.enums;

public enum AnalyticsPromotionsEnum {
    PLATFORM("platform"),
    CREATIVE_NAME("creative_name"),
    CREATIVE_SLOT("creative_slot"),
    PROMOTION_ID("promotion_id"),
    PROMOTION_NAME("promotion_name");
    
    private final String value;

    AnalyticsPromotionsEnum(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive lookup by name, returning null for no match; a null argument throws,
     * since equals is called on it.
     */
    public static AnalyticsPromotionsEnum fromValue(String text){
        for (AnalyticsPromotionsEnum available : AnalyticsPromotionsEnum.values()){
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
