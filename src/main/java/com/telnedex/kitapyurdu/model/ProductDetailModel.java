/*
 * Holds a product's detail payload, which Gson fills from JSON through the @SerializedName keys,
 * on top of the fields inherited from ProductModel. Most getters turn a missing value into "",
 * false, 0 or a fresh empty list, so screens can read them without null checks. A few getters
 * (alternative product, in-stock text, small image, description, related products) hand back the
 * raw field, which may be null. Counts and ratings that arrive as text are parsed on each read and
 * fall back to 0 when parsing fails. The static bindMylibProductModel fills an instance from a
 * MyLibProductModel instead of JSON, writing through the same setters.
 */
package com.telnedex.kitapyurdu.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends ProductModel, so thumb, name, publishers, authors and read-list state live in the parent
 * and are reached here only through its inherited getters and setters.
 */
public class ProductDetailModel extends ProductModel {
    @SerializedName("preparation_instantly")
    private Boolean instantly;
    @SerializedName("preparation_same_day_information_id")
    private String preparationSameDayInformationId;
    @SerializedName("is_purchased")
    private Boolean isPurchased;
    @SerializedName("video")
    private VideoModel video;
    @SerializedName("favorite_count")
    private String favoriteCount;
    @SerializedName("is_signed_product_description")
    private String isSignedProductDesc;
    @SerializedName("free_shipping_description")
    private String freeShippingDesc;
    @SerializedName("discount_product_description")
    private String superOpportunityDesc;
    @SerializedName("gain_price")
    private String gainPrice;
    @SerializedName("description")
    private String description;
    @SerializedName("attributes_v2")
    private ArrayList<AttributeModel> attributes;
    @SerializedName("related_products")
    private ArrayList<ProductModel> relatedProducts;
    @SerializedName("categories")
    private List<CategoryModel> categories;
    @SerializedName("tag_logos")
    private List<TagLogoModel> tagLogos;
    @SerializedName("image_large")
    private String imageLarge;
    @SerializedName("in_stock_detail_text")
    private String inStockDetailText;
    @SerializedName("images")
    private List<ImageModel> images;
    @SerializedName("is_buy_it_from_store_available")
    private Boolean isBuyItFromStoreAvailable;
    @SerializedName("show_advantage_text")
    private Boolean showAdvantageText;
    @SerializedName("price_diff_on_set")
    private String priceDiffOnSet;
    @SerializedName("total_price_without_set")
    private String totalPriceWithoutSet;
    @SerializedName("product_set_information_text")
    private String productSetInformationText;
    @SerializedName("product_set_includes_text")
    private String productSetIncludesText;
    @SerializedName("product_set_count")
    private String productSetCount;
    @SerializedName("product_set_child")
    private List<ProductSetChild> productSetChild;
    @SerializedName("special_campaigns")
    private List<SpecialCampaignModel> specialCampaigns;
    /**
     * Typed Object because the JSON may carry either a number or text; read it only through
     * getPageCount.
     */
    @SerializedName("page_count")
    protected Object pageCount;
    @SerializedName("page_image")
    private ArrayList<String> pageImageList;
    @SerializedName("image_small")
    private String imageSmall;
    @SerializedName("product_campaign")
    private ProductCampaignMainModel productCampaign;
    @SerializedName("rating_datas")
    private RatingDataModel ratingDatas;
    @SerializedName("is_show_3d")
    private Boolean isShow3D;
    @SerializedName("alternative_product_info")
    private AlternativeProductModel alternativeProduct;

    private ProductAudioModel productAudio;

    /**
     * Stays null unless bindMylibProductModel or setMyLibProductModel sets it, so callers can tell
     * library-built models from ones built from JSON.
     */
    MyLibProductModel myLibProductModel = null;




    public ProductCampaignMainModel getProductCampaign() {
        // The default object is created on each call and never stored, so two calls on a model
        // without a campaign return different instances, and changes to one are lost.
        return productCampaign == null ? new ProductCampaignMainModel() : productCampaign;
    }

    public List<SpecialCampaignModel> getSpecialCampaigns() {
        // Like every list getter here that falls back to a new list, the empty list is not stored,
        // so adding to it does not change the model.
        return specialCampaigns == null ? new ArrayList<SpecialCampaignModel>() : specialCampaigns;
    }

    public Boolean isInstantly() {
        // Returns a boxed Boolean that is never null: a missing key reads as false.
        return instantly == null ? false : instantly.booleanValue();
    }

    public String getPreparationSameDayInformationId() {
        return preparationSameDayInformationId == null ? "" : preparationSameDayInformationId;
    }

    public List<CategoryModel> getCategories() {
        return categories == null ? new ArrayList<CategoryModel>() : categories;
    }

    public List<TagLogoModel> getTagLogos() {
        return tagLogos == null ? new ArrayList<TagLogoModel>() : tagLogos;
    }

    public Boolean isPurchased() {
        return isPurchased == null ? false : isPurchased.booleanValue();
    }

    public String getVideoId() {
        // Without a video block both video getters return "", and VideoModel itself turns null
        // members into "", so callers never see null.
        if (null == video) {
            return "";
        } else {
            return video.getVideoId();
        }
    }

    public String getVideoLink() {
        if (null == video) {
            return "";
        } else {
            return video.getLink();
        }
    }

    public int getFavoriteCount() {
        if (TextUtils.isEmpty(favoriteCount)) {
            return 0;
        } else {
            try {
                return Integer.parseInt(favoriteCount.replaceAll("\\.", ""));
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public void setFavoriteCount(int favoriteCount) {
        // Stored without separators, so getFavoriteCount parses it straight back; for example 57
        // is stored as "57" and read as 57.
        this.favoriteCount = "" + favoriteCount;
    }

    public String getIsSignedProductDesc() {
        return isSignedProductDesc == null ? "" : isSignedProductDesc;
    }

    public String getFreeShippingDesc() {
        return freeShippingDesc == null ? "" : freeShippingDesc;
    }

    public boolean isSupperOpportunity() {
        // Derived from the discount description, not from a flag: any non-empty description marks
        // the product, and TextUtils.isEmpty treats null as empty.
        return !TextUtils.isEmpty(superOpportunityDesc);
    }

    public String getSuperOpportunityDesc() {
        return superOpportunityDesc == null ? "" : superOpportunityDesc;
    }

    public String getGainPrice() {
        return gainPrice == null ? "" : gainPrice;
    }

    public String getImageUrl() {
        // Reads the inherited thumb and maps null to "".
        return getThumb() == null ? "" : getThumb();
    }

    public ArrayList<String> getPageImageList() {
        return pageImageList == null ? new ArrayList<String>() : pageImageList;
    }

    public List<ImageModel> getImages() {
        return images == null ? new ArrayList<ImageModel>() : images;
    }

    public void setImages(List<ImageModel> images) {
        this.images = images;
    }

    public Boolean getBuyItFromStoreAvailable() {
        return isBuyItFromStoreAvailable == null ? false : isBuyItFromStoreAvailable.booleanValue();
    }

    public Boolean getShowAdvantageText() {
        return showAdvantageText == null ? false : showAdvantageText.booleanValue();
    }

    public String getPriceDiffOnSet() {
        return priceDiffOnSet == null ? "" : priceDiffOnSet;
    }

    public String getTotalPriceWithoutSet() {
        return totalPriceWithoutSet == null ? "" : totalPriceWithoutSet;
    }

    public String getProductSetInformationText() {
        return productSetInformationText == null ? "" : productSetInformationText;
    }

    public String getProductSetIncludesText() {
        return productSetIncludesText == null ? "" : productSetIncludesText;
    }

    public String getProductSetCount() {
        return productSetCount == null ? "" : productSetCount;
    }

    public List<ProductSetChild> getProductSetChild() {
        return productSetChild == null ? new ArrayList<ProductSetChild>() : productSetChild;
    }

    public void setProductAudio(ProductAudioModel productAudio) {
        this.productAudio = productAudio;
    }

    public ProductAudioModel getProductAudio() {
        // A model whose audio has a null or empty file URL reads as having no audio, so a non-null
        // result always carries a file URL.
        if (productAudio == null || TextUtils.isEmpty(productAudio.getFileUrl())) {
            return null;
        }
        return productAudio;

    }

    public AlternativeProductModel getAlternativeProduct() {
        // May return null when the JSON has no alternative product, unlike most getters here.
        return alternativeProduct;
    }

    public String getInStockDetailText() {
        // Returns the raw field, so null is possible; the same holds for getImageSmall and
        // getDescription below.
        return inStockDetailText;
    }

    public String getImageSmall() {
        return imageSmall;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getShow3D() {
        // A null stored through setShow3D reads back as false.
        return isShow3D != null ? isShow3D.booleanValue() : false;
    }

    public void setShow3D(Boolean show3D) {
        isShow3D = show3D;
    }

    /**
     * JSON may send the page count as a number or as text, so the field is typed Object. Gson maps
     * a JSON number in an Object field to Double, so 250 becomes 250.0 and reads as 250, and 12.7
     * is cut to 12. A JSON string such as "250" is parsed as text, and non-numeric text reads as 0.
     */
    public Integer getPageCount() {
        if (pageCount == null) {
            return 0;
        } else if (pageCount instanceof Number) {
            return ((Number) pageCount).intValue();
        } else {
            try {
                // Trimming lets padded text such as " 250 " read as 250.
                return Integer.parseInt(pageCount.toString().trim());
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public void setPageCount(int pageCount) {
        // The int is boxed to Integer, so getPageCount takes its Number branch.
        this.pageCount = pageCount;
    }

    /**
     * A String stored here is parsed by getPageCount, and non-numeric text reads as 0.
     */
    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Non-static inner class, so each instance is tied to its outer ProductDetailModel.
     */
    public class VideoModel {
        @SerializedName("video_id")
        private String videoId;
        @SerializedName("link")
        private String link;

        public String getVideoId() {
            return videoId == null ? "" : videoId;
        }

        public String getLink() {
            return link == null ? "" : link;
        }
    }

    /**
     * Both text getters map null to "", and getItems maps null to a new empty list that is not
     * stored.
     */
    public class CategoryModel {
        @SerializedName("items")
        private List<String> items;
        @SerializedName("name")
        private String name;
        @SerializedName("category_id")
        private String categoryId;

        public List<String> getItems() {
            return items == null ? new ArrayList<String>() : items;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getCategoryId() {
            return categoryId == null ? "" : categoryId;
        }
    }

    /**
     * One member of a product set. Its text getters return raw values that may be null, while the
     * two flags read false when missing. setInBasket lets the flag be updated locally after an add
     * to cart, without reloading.
     */
    public class ProductSetChild {

        @SerializedName("product_id")
        private String productId;
        @SerializedName("name")
        private String name;
        @SerializedName("manufacturer")
        private String manufacturer;
        @SerializedName("enable_add_to_cart")
        private Boolean enableAddToCart;
        @SerializedName("publisher")
        private String publisher;
        @SerializedName("thumb")
        private String thumb;
        @SerializedName("is_in_basket")
        private Boolean isInBasket;

        public String getManufacturer() {
            return manufacturer;
        }

        public String getName() {
            return name;
        }

        public String getProductId() {
            return productId;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getThumb() {
            return thumb;
        }

        public Boolean isInBasket() {
            return isInBasket == null ? false : isInBasket.booleanValue();
        }

        public Boolean enableAddToCart() {
            return enableAddToCart == null ? false : enableAddToCart.booleanValue();
        }

        public void setInBasket(Boolean inBasket) {
            isInBasket = inBasket;
        }
    }

    public ArrayList<AttributeModel> getAttributes() {
        return attributes == null ? new ArrayList<AttributeModel>() : attributes;
    }

    public ArrayList<ProductModel> getRelatedProducts() {
        // May return null, unlike getAttributes and the other list getters, which fall back to an
        // empty list.
        return relatedProducts;
    }

    public void setInStockDetailText(String inStockDetailText) {
        this.inStockDetailText = inStockDetailText;
    }

    public RatingDataModel getRatingDatas() {
        // Unlike the other fallbacks, the default object is stored, so later calls return the same
        // instance and a value set through setCustomerRating is kept.
        if (ratingDatas == null)
            ratingDatas = new RatingDataModel();

        return ratingDatas;
    }

    public void setAttributes(ArrayList<AttributeModel> attributes) {
        this.attributes = attributes;
    }

    /**
     * Every count, percent and rating is kept as text and parsed on each read, so a missing or
     * non-numeric value reads as 0. Percents must be whole numbers: "45.5" fails Integer.parseInt
     * and reads as 0.
     */
    public class RatingDataModel {

        @SerializedName("star_1_count")
        private String star1Count;
        @SerializedName("star_2_count")
        private String star2Count;
        @SerializedName("star_3_count")
        private String star3Count;
        @SerializedName("star_4_count")
        private String star4Count;
        @SerializedName("star_5_count")
        private String star5Count;
        @SerializedName("star_1_percent")
        private String star1Percent;
        @SerializedName("star_2_percent")
        private String star2Percent;
        @SerializedName("star_3_percent")
        private String star3Percent;
        @SerializedName("star_4_percent")
        private String star4Percent;
        @SerializedName("star_5_percent")
        private String star5Percent;
        @SerializedName("average_rating")
        private String averageRating;
        @SerializedName("rating_total")
        private String ratingTotal;
        @SerializedName("customer_rating")
        private String customerRating;

        /**
         * Catching only NumberFormatException is enough here, because Integer.parseInt(null)
         * throws that exception too, so a missing value still reads as 0.
         */
        public int getStar5Percent() {
            try {
                return Integer.parseInt(star5Percent);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public int getStar4Percent() {
            try {
                return Integer.parseInt(star4Percent);
            } catch (Exception e) {
                return 0;
            }
        }

        public int getStar3Percent() {
            try {
                return Integer.parseInt(star3Percent);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public int getStar2Percent() {
            try {
                return Integer.parseInt(star2Percent);
            } catch (Exception e) {
                return 0;
            }
        }

        public int getStar1Percent() {
            try {
                return Integer.parseInt(star1Percent);
            } catch (Exception e) {
                return 0;
            }
        }

        public int getStar5Count() {
            try {
                return Integer.parseInt(star5Count);
            } catch (Exception e) {
                return 0;
            }
        }

        public int getStar4Count() {
            try {
                return Integer.parseInt(star4Count);
            } catch (Exception e) {
                return 0;
            }
        }

        public int getStar3Count() {
            try {
                return Integer.parseInt(star3Count);
            } catch (Exception e) {
                return 0;
            }
        }

        public int getStar2Count() {
            try {
                return Integer.parseInt(star2Count);
            } catch (Exception e) {
                return 0;
            }
        }

        public int getStar1Count() {
            try {
                return Integer.parseInt(star1Count);
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Float.parseFloat(null) throws NullPointerException rather than NumberFormatException, so
         * the broad catch is what turns a missing rating into 0. A value such as "4.5" reads as
         * 4.5.
         */
        public float getAverageRating() {
            try {
                return Float.parseFloat(averageRating);
            } catch (Exception e) {
                return 0;
            }
        }

        public int getRatingTotal() {
            try {
                return Integer.parseInt(ratingTotal);
            } catch (Exception e) {
                return 0;
            }
        }

        public int getCustomerRating() {
            try {
                return Integer.parseInt(customerRating);
            } catch (Exception e) {
                return 0;
            }
        }

        public void setCustomerRating(int customerRating) {
            // Stored as text so getCustomerRating parses it back; for example 4 is stored as "4".
            this.customerRating = String.valueOf(customerRating);
        }
    }

    /**
     * Text getters turn both null and "" into "", while getProductId returns the boxed id, which
     * may be null.
     */
    public class AlternativeProductModel {

        @SerializedName("product_id")
        private Integer productId;
        @SerializedName("button_text")
        private String buttonText;
        @SerializedName("name")
        private String name;
        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("publisher")
        private String publisher;
        @SerializedName("price")
        private String price;

        public String getImageUrl() {
            return TextUtils.isEmpty(imageUrl) ? "" : imageUrl;
        }

        public String getButtonText() {
            return TextUtils.isEmpty(buttonText) ? "" : buttonText;
        }

        public String getName() {
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public String getPrice() {
            return TextUtils.isEmpty(price) ? "" : price;
        }

        public Integer getProductId() {
            return productId;
        }

        public String getPublisher() {
            return TextUtils.isEmpty(publisher) ? "" : publisher;
        }
    }

    public MyLibProductModel getMyLibProductModel() {
        return myLibProductModel;
    }

    public void setMyLibProductModel(MyLibProductModel myLibProductModel) {
        this.myLibProductModel = myLibProductModel;
    }

    /**
     * Builds a detail model for a library product from MyLibProductModel, where no JSON detail
     * exists. myLibProduct must be non-null, since it is dereferenced right away. initAuthorId
     * runs first, before any field is copied. The review count is parsed with a default of 0, so
     * text that is not a number reads as 0.
     */
    public static void bindMylibProductModel(ProductDetailModel model, MyLibProductModel myLibProduct) {

        model.initAuthorId();
        model.setMyLibProductModel(myLibProduct);
        model.setReviewsCount(TelnedexUtils.safeParseInt(myLibProduct.getLibReviewCount(), 0));

        final ArrayList<AttributeModel> attributes;
        model.setThumb(myLibProduct.getThumb());
        model.setDescription(myLibProduct.getDescription());
        model.setPublishers(myLibProduct.getLibPublisher());
        model.setName(myLibProduct.getName());
        // Only non-empty year, language and page-count values become attributes, in that order,
        // and the new list replaces any attributes already on the model. If all three are empty,
        // the model ends with an empty list, not null.
        attributes = new ArrayList<>();
        if (!TextUtils.isEmpty(myLibProduct.getLibPublishYear()))
            attributes.add(new AttributeModel("Yayın Tarihi", myLibProduct.getLibPublishYear(), ""));
        if (!TextUtils.isEmpty(myLibProduct.getLibLanguage()))
            attributes.add(new AttributeModel("Dil", myLibProduct.getLibLanguage(), ""));
        if (!TextUtils.isEmpty(myLibProduct.getLibPageCount()))
            attributes.add(new AttributeModel("Sayfa Sayısı", myLibProduct.getLibPageCount(), ""));
        model.setAttributes(attributes);
        // Library products never offer the 3D view.
        model.setShow3D(false);

        final ArrayList<ReadListType> list = new ArrayList<>();
        // The list is set before it is filled and again afterwards, so the model ends up holding
        // the filled list whether or not the setter keeps the reference.
        model.setReadListTypes(list);
        // An empty or "0" product id forces the read list on. Any other id leaves whatever
        // read-list state the model already had.
        if (TextUtils.isEmpty(myLibProduct.getProductId()) || "0".equals(myLibProduct.getProductId())) {
            model.setReadListEnabled(true);
        }
        if (model.isReadListEnabled()) {
            // Three read-list states with values "1", "2" and "3", added only when the read list
            // is enabled; otherwise the model keeps an empty list.
            list.add(new ReadListType("Okuyacağım", "1"));
            list.add(new ReadListType("Okuyorum", "2"));
            list.add(new ReadListType("Okudum", "3"));
            model.setReadListTypes(list);
        }

        // The manufacturer becomes the single author entry, with an empty first argument, and also
        // the authors text. Without a manufacturer the author list is still set, but empty, and
        // the authors text is left unchanged.
        final ArrayList<AuthorListModel> authorsList = new ArrayList<>();
        if (!TextUtils.isEmpty(myLibProduct.getLibManufacturer())) {
            authorsList.add(new AuthorListModel("", myLibProduct.getLibManufacturer()));
            model.setAuthors(myLibProduct.getLibManufacturer());
        }
        model.setAuthor_list(authorsList);

    }

}
