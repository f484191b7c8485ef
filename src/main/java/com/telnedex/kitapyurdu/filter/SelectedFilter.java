/*
 * Holds the current filter choices as strings in one mutable object that FilterFragment passes by
 * reference to its child screens, which edit it in place. Prices are decimal strings where "0"
 * means no bound, and the stock flag is "1" or null.
 */
package com.telnedex.kitapyurdu.filter;

public class SelectedFilter {

    /**
     * Both start at "0" so Double.parseDouble in the filter screens succeeds before any price is
     * set.
     */
    private String minPrice = "0";
    private String maxPrice = "0";
    private String category;
    private String manufacturer;
    private String publisher;
    private String type;
    private String rating;
    private String language;
    private String categoryName;
    private String manufacturerName;
    private String publisherName;
    private String typeName;
    private String ratingName;
    /**
     * A new selection starts as in-stock only; setIsInStock(false) makes it null, which the filter
     * screen shows as unchecked.
     */
    private String isInStock = "1";

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getCategory() {
        return category;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getType() {
        return type;
    }

    public String getRating() {
        return rating;
    }

    public String getLanguage() {
        return language;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getRatingName() {
        return ratingName;
    }

    public String getIsInStock() {
        return this.isInStock;
    }

    /**
     * Bounds return to "0"; the stock flag comes from the argument rather than its initial "1".
     */
    public void clear(boolean inStock) {
        this.category = null;
        this.categoryName = null;
        this.manufacturer = null;
        this.manufacturerName = null;
        this.publisher = null;
        this.publisherName = null;
        this.type = null;
        this.typeName = null;
        this.rating = null;
        this.ratingName = null;
        this.language = null;
        this.minPrice = "0";
        this.maxPrice = "0";
        setIsInStock(inStock);
    }

    /**
     * type is compared with the FilterType code strings. selectedName goes into the field named
     * after the group and selectID into its Name field, which FilterFragment shows in the row.
     * Language has no Name field, and the price code or an unknown type changes nothing.
     */
    public void setChildData(String selectedName, String selectID, String type) {
        if ("Kategori".equals(type)) {
            category = selectedName;
            categoryName = selectID;
        } else if ("Yazar".equals(type)) {
            manufacturer = selectedName;
            manufacturerName = selectID;
        } else if ("Yayıncı".equals(type)) {
            publisher = selectedName;
            publisherName = selectID;
        } else if ("Ürün Türü".equals(type)) {
            this.type = selectedName;
            typeName = selectID;
        } else if ("Oylama".equals(type)) {
            rating = selectedName;
            ratingName = selectID;
        } else if ("Dil".equals(type)) {
            language = selectedName;
        }
    }

    /**
     * Stores the strings as given; FilterRangeFragment passes only text Double.parseDouble
     * accepts, or "0".
     */
    public void setPriceData(String minPrice, String maxPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    /**
     * Unchecked stores null rather than "0", so the checkbox test equals("1") is false.
     */
    public void setIsInStock(boolean isChecked) {
        this.isInStock = null;
        if (isChecked) {
            this.isInStock = "1";
        }
    }
}
