/*
 * Lists the seven filter groups, each carrying the display code that FilterFragment rows use and
 * that SelectedFilter.setChildData compares as literal strings.
 */
package com.telnedex.kitapyurdu.filter;

public enum FilterType {
    CATEGORY("Kategori"),
    MANUFACTURER("Yazar"),
    PUBLISHER("Yayıncı"),
    TYPE("Ürün Türü"),
    RATING("Oylama"),
    LANGUAGE("Dil"),
    PRICE("Kitapyurdu Fiyatı");

    private String code;

    FilterType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }
}
