/*
 * Maps a reading-list reply into three shelf counts and a product list. When Gson leaves a field
 * null, each getter falls back on a fresh empty object. So the chain from the reply, through the
 * shelf holder, to a shelf's total text never meets null. Each count method then turns that text
 * into an int, giving 0 when the text is not a number.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReadListResponseModel {

    @SerializedName("readlist_types")
    private ReadlistTypesModel readlistTypesModel;

    @SerializedName("products")
    private List<ProductModel> products;

    private int willReadCount;
    private int readCount;
    private int readingCount;

    /**
     * Private, so callers reach the shelves only as ints through the three count methods below.
     */
    private ReadlistTypesModel getReadlistTypesModel() {
        return readlistTypesModel == null ? new ReadlistTypesModel() : readlistTypesModel;
    }

    public List<ProductModel> getProducts() {
        return products == null ? new ArrayList<>() : products;
    }

    /**
     * Example: readlist_1 with total "12" gives 12. A missing readlist_1 yields the default "0". A
     * total such as "12a" makes parseInt throw, and the catch turns that into 0.
     */
    public int getWillReadCount() {
        try {
            return Integer.parseInt(getReadlistTypesModel().getWillReadModel().getCount());
        } catch (Exception e) {
            return 0;
        }
    }

    public int getReadCount() {
        try {
            return Integer.parseInt(getReadlistTypesModel().getReadModel().getCount());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The reading shelf is readlist_2 while getReadCount reads readlist_3, so the JSON key order
     * does not follow the method order.
     */
    public int getReadingCount() {
        try {
            return Integer.parseInt(getReadlistTypesModel().getReadingModel().getCount());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Each readlist_N key holds one shelf. An absent key gives a new empty ReadListModel, whose
     * getCount then falls back to "0".
     */
    class ReadlistTypesModel {

        @SerializedName("readlist_1")
        private ReadListModel willReadModel;

        @SerializedName("readlist_2")
        private ReadListModel readingModel;

        @SerializedName("readlist_3")
        private ReadListModel readModel;

        public ReadListModel getWillReadModel() {
            return willReadModel == null ? new ReadListModel() : willReadModel;
        }

        public ReadListModel getReadingModel() {
            return readingModel == null ? new ReadListModel() : readingModel;
        }

        public ReadListModel getReadModel() {
            return readModel == null ? new ReadListModel() : readModel;
        }
    }

    class ReadListModel {

        @SerializedName("readlist_type_id")
        private Integer readlistTypeId;

        @SerializedName("total")
        private String count;

        public Integer getReadlistTypeId() {
            return readlistTypeId == null ? 0 : readlistTypeId;
        }

        /**
         * The total arrives as text; "0" on null lets Integer.parseInt in the outer count methods
         * succeed.
         */
        public String getCount() {
            return count == null ? "0" : count;
        }
    }

    /**
     * One product on the list; its getters return "" for absent fields.
     */
    public class ProductModel {

        @SerializedName("product_id")
        private String productId;

        @SerializedName("thumb")
        private String imageUrl;

        @SerializedName("name")
        private String name;

        public String getProductId() {
            return productId == null ? "" : productId;
        }

        public String getImageUrl() {
            return imageUrl == null ? "" : imageUrl;
        }

        public String getName() {
            return name == null ? "" : name;
        }
    }
}
