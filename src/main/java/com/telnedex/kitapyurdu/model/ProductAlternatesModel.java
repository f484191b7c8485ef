/*
 * Maps a group of related alternate products: a relation id and name, how the group is displayed,
 * whether it starts expanded, and its products. Nearly every getter replaces a missing value with
 * a default: empty strings, an empty list, Expandable display and expanded state. setExpanded is
 * the only mutator, so a group's expanded state can be changed after parsing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductAlternatesModel {

    @SerializedName("display_type")
    private Integer displayType;

    @SerializedName("is_expanded")
    private Boolean isExpanded;

    @SerializedName("product_relation_id")
    private String productRelationId;

    @SerializedName("product_relation_name")
    private String productRelationName;

    @SerializedName("products")
    private List<Product> products;


    /**
     * One alternate product. Each of its string getters returns an empty string when the JSON key
     * is absent.
     */
    public class Product {
        @SerializedName("id")
        private String productId;
        @SerializedName("name")
        private String name;
        @SerializedName("price")
        private String price;
        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("relation_attribute")
        private String relationAttribute;

        public Product() {
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public String getProductId() {
            return productId == null ? "" : productId;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getImageUrl() {
            return imageUrl == null ? "" : imageUrl;
        }

        public String getRelationAttribute() {
            return relationAttribute == null ? "" : relationAttribute;
        }
    }

    public enum AlternateDisplayType {
        Grid,
        Expandable
    }

    public String getProductRelationId() {
        return productRelationId == null ? "" : productRelationId;
    }

    /**
     * Only the value 1 maps to Grid. A null or any other number, for example 0 or 2, gives
     * Expandable.
     */
    public AlternateDisplayType getDisplayType() {
        if (displayType == null) {
            return AlternateDisplayType.Expandable;
        } else {
            switch (displayType) {
                case 1:
                    return AlternateDisplayType.Grid;
                default:
                    return AlternateDisplayType.Expandable;
            }
        }
    }

    public String getProductRelationName() {
        return productRelationName == null ? "" : productRelationName;
    }

    /**
     * Missing is_expanded counts as expanded. Setting it to null through setExpanded also brings
     * back this default of true.
     */
    public Boolean isExpanded() {
        return isExpanded == null ? true : isExpanded;
    }

    public void setExpanded(Boolean expanded) {
        isExpanded = expanded;
    }

    public List<Product> getProducts() {
        return products == null ? new ArrayList<>() : products;
    }
}
