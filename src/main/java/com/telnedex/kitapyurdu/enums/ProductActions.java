/*
 * Product actions, each tied to a string name; fromValue maps such a name back to its constant.
 */
package com.telnedex.kitapyurdu.enums;

public enum ProductActions {
    ADD_TO_CART("add_to_cart"),
    ADD_TO_FAVORITES("add_to_favorites"),
    NOTICE_ME("notice_me"),
    GO_TO_PRODUCT("go_to_product"),
    ADD_TO_SHOPPING_LIST("add_to_shopping_list");

    private final String value;

    ProductActions(String value) {
        this.value = value;
    }

    /**
     * Returns null for any name not listed, and throws if text is null.
     */
    public static ProductActions fromValue(String text){
        for (ProductActions available : ProductActions.values()){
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
