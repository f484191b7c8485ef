/*
 * Holds one product as Gson reads it from the JSON keys named in the SerializedName annotations.
 * Most getters replace a missing value with a fixed default ("", "0", 0, false, an empty list or a
 * new model), so screens can read them without null checks. A second group of fields carries
 * search and UI state that the app sets through setters rather than from the product JSON. Author
 * and publisher helpers read the first entry of the parsed lists. writeObject and readObject carry
 * the ecommerce JsonElement through Java serialization as JSON text, so the two methods must read
 * in the same order they write.
 */
package com.telnedex.kitapyurdu.model;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProductModel implements Serializable {
    @SerializedName("badge_icons")
    private List<IconModel> badgeIcons;

    @SerializedName("has_note")
    private Boolean hasNote;

    @SerializedName("reviews")
    protected Integer reviewsCount;

    @SerializedName("enable_notice_me")
    private Boolean enableNoticeMe;

    /**
     * Kept as a raw JsonElement, so the whole "ecommerce" value is stored untouched, whatever its
     * shape; writeObject and readObject handle it during Java serialization.
     */
    @SerializedName("ecommerce")
    private JsonElement ecommerce;

    @SerializedName("show_only_buy_it_from_store_button")
    private Boolean showOnlyBuyIfFromStoreButton;

    @SerializedName("order")
    private ProductOrderModel order;

    @SerializedName("same_day")
    private Boolean sameDay;

    @SerializedName("is_signed_product")
    private Boolean isSignedProduct;

    @SerializedName("is_in_product_price_notification")
    private Boolean isInProductPriceNotification;

    @SerializedName("customer_discount")
    private String customerDiscount;

    @SerializedName("customer_points")
    private String customerPoints;

    @SerializedName("alternative_product_enable")
    private Boolean alternativeProductEnable;

    // May arrive as a non-boolean value; only a Boolean is honoured
    @SerializedName("list_price_strikethrough")
    private Object listPriceStrikethrough;

    /**
     * Primitive, so a missing "is_readlist_enabled" key leaves it false; the same holds for
     * enableAddToCart and isPointsCatalog, whose getters return the field directly.
     */
    @SerializedName("is_readlist_enabled")
    private boolean isReadListEnabled;

    @SerializedName("readlist_type_id")
    private String readListTypeId;

    @SerializedName("readlist_types")
    private List<ReadListType> readListTypes;

    private String value;

    @SerializedName("product_id")
    protected String productId;

    /**
     * Gson fills this from either the "thumb" or the "image" key and writes it back under "thumb".
     */
    @SerializedName(alternate = "image",value = "thumb")
    private String thumb;

    @SerializedName("name")
    private String name;

    @SerializedName("points")
    private Integer points;

    @SerializedName("list_price")
    private String listPrice;

    @SerializedName("sell_price")
    private String sellPrice;

    @SerializedName("spec_price")
    private String specPrice;

    @SerializedName("rating")
    private Integer rating;

    @SerializedName("href")
    private String href;

    @SerializedName("publish_date")
    private String publishDate;

    @SerializedName("product_type_id")
    private String productTypeID;

    @SerializedName("publishers")
    private String publishers;

    @SerializedName("shipping_in_days")
    private String shippingInDays;

    @SerializedName("shipping_in_days_description")
    private String shippingInDaysDescription;

    @SerializedName("publisher_list")
    private ArrayList<PublisherListModel> publisher_list;

    @SerializedName("author_list")
    private ArrayList<AuthorListModel> author_list;

    @SerializedName("authors")
    private String authors;

    @SerializedName("is_free_shipping")
    private Boolean isFreeShipping;

    @SerializedName("is_in_my_basket")
    private Boolean inMyBasket;
    @SerializedName("is_in_my_wishlist")
    private Boolean inMyWishList;
    /**
     * Starts false through the initializer and has no SerializedName, so Gson fills it only from a
     * key spelled like the field; otherwise only setInMyNotificationList changes it.
     */
    private Boolean inMyNotificationList = false;

    @SerializedName("enable_add_to_cart")
    private boolean enableAddToCart;

    @SerializedName("purchased")
    private Integer purchased;

    @SerializedName("discount")
    private String discount;

    @SerializedName("is_points_catalog")
    private boolean isPointsCatalog;

    @SerializedName("translator_list")
    private ArrayList<AuthorListModel> translatorList;

    @SerializedName("product_ebook_mobil_url_new")
    private String productEbookMobilUrlNew;

    @SerializedName("favorite_product")
    private Boolean favoriteProduct;
    /**
     * These fields have no SerializedName, so Gson matches them only by their Java names; the app
     * fills them through the setters below, whose getters replace null with an empty list, "" or a
     * new model.
     */
    private TextValueModel selectedSearchField;
    private ArrayList<TextValueModel> searchFields;
    private String searchKeyword;
    private ArrayList<MultiReferenceModel> searchKeywordReferences;
    private String authorId;
    private ArrayList<NameHrefModel> searchSuggestions;
    private boolean isImageLoaded;
    private SortTypeModel suggestSortModel;
    private HeaderProductModel headerProductModel;

    /**
     * When the field is null, each call returns a new empty list, so items added to that list are
     * lost; call the setter to store a list. The other null-guarded list getters here behave the
     * same way.
     */
    public ArrayList<MultiReferenceModel> getSearchKeywordReferences() {
        return searchKeywordReferences == null ? new ArrayList<>() : searchKeywordReferences;
    }

    public void setSearchKeywordReferences(ArrayList<MultiReferenceModel> searchKeywordReferences) {
        this.searchKeywordReferences = searchKeywordReferences;
    }

    public ArrayList<NameHrefModel> getSearchSuggestions() {
        return searchSuggestions == null ? new ArrayList<>() : searchSuggestions;
    }

    public void setSearchSuggestions(ArrayList<NameHrefModel> suggestionModels) {
        this.searchSuggestions = suggestionModels;
    }

    public List<IconModel> getBadgeIcons() {
        return badgeIcons == null ? new ArrayList<>() : badgeIcons;
    }

    /**
     * With no stored header, each call returns a separate new HeaderProductModel, and changes made
     * to it are not kept.
     */
    public HeaderProductModel getHeaderProductModel() {
        return headerProductModel == null ? new HeaderProductModel() : headerProductModel;
    }

    public void setHeaderProductModel(HeaderProductModel headerProductModel) {
        this.headerProductModel = headerProductModel;
    }

    public Boolean hasNote() {
        return hasNote == null ? false : hasNote;
    }

    public void setHasNote(Boolean hasNote) {
        this.hasNote = hasNote;
    }

    public Integer getReviewsCount() {
        return reviewsCount == null ? 0 : reviewsCount;
    }

    public Boolean getEnableNoticeMe() {
        return enableNoticeMe == null ? false : enableNoticeMe;
    }

    /**
     * Returns the field as stored, so it is null when the response has no "ecommerce" key.
     */
    public JsonElement getEcommerce() {
        return ecommerce;
    }

    public Boolean isShowOnlyBuyIfFromStoreButton() {
        return showOnlyBuyIfFromStoreButton==null?false:showOnlyBuyIfFromStoreButton;
    }

    /**
     * No default: this is null when the JSON has no "order" object, unlike most getters here.
     */
    public ProductOrderModel getProductOrderModel() {
        return order;
    }


    public Boolean getSameDay() {
        return sameDay == null ? false : sameDay;
    }

    public Boolean getSignedProduct() {
        return isSignedProduct == null ? false : isSignedProduct;
    }

    public Boolean isInProductPriceNotification() {
        return isInProductPriceNotification == null ? false : isInProductPriceNotification;
    }

    /**
     * Defaults to "0" rather than "", so a missing discount reads as zero; getCustomerPoints does
     * the same, while getCustomerDiscount falls back to "".
     */
    public String getDiscount() {
        return discount == null ? "0" : discount;
    }

    public String getCustomerDiscount() {
        return customerDiscount == null ? "" : customerDiscount;
    }

    public String getCustomerPoints() {
        return customerPoints == null ? "0" : customerPoints;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isImageLoaded() {
        return isImageLoaded;
    }

    public void setImageLoaded(boolean imageLoaded) {
        isImageLoaded = imageLoaded;
    }

    public boolean isReadListEnabled() {
        return isReadListEnabled;
    }

    public void setReadListEnabled(boolean readListEnabled) {
        isReadListEnabled = readListEnabled;
    }

    public String getReadListTypeId() {
        return readListTypeId==null?"":readListTypeId;
    }

    public void setReadListTypeId(final String readListTypeId) {
        this.readListTypeId = readListTypeId;
    }

    /**
     * Returns the field as stored, so callers get null rather than an empty list when
     * "readlist_types" is absent.
     */
    public List<ReadListType> getReadListTypes() {
        return readListTypes;
    }

    public void setReadListTypes(final List<ReadListType> readListTypes) {
        this.readListTypes = readListTypes;
    }

    public String getProductId() {
        return (productId == null) ? "" : productId;
    }

    /**
     * The id as a number, for older screens; throws NumberFormatException when it is missing or
     * not numeric.
     */
    public Integer getProductID() {
        return Integer.valueOf(getProductId());
    }

    public String getThumb() {
        return (thumb == null) ? "" : thumb;
    }

    /**
     * Stores the new thumbnail and returns the same string, so a caller can assign and use it in
     * one expression; a stored null is later read as "" by getThumb.
     */
    public String setThumb(String thumb) {
        this.thumb = thumb;
        return thumb;
    }

    public String getName() {
        return (name == null) ? "" : name;
    }

    public Integer getPoints() {
        return (points == null) ? 0 : points;
    }

    public String getListPrice() {
        return (listPrice == null) ? "" : listPrice;
    }

    public String getSellPrice() {
        return (sellPrice == null) ? "" : sellPrice;
    }

    public String getSpecPrice() {
        return (specPrice == null) ? "" : specPrice;
    }

    public Integer getRating() {
        return (rating == null) ? 0 : rating;
    }

    public boolean getEnableAddToCart() {
        return enableAddToCart;
    }

    public String getHref() {
        return (href == null) ? "" : href;
    }

    public String getPublishDate() {
        return (publishDate == null) ? "" : publishDate;
    }

    public String getAuthors() {
        return (authors == null) ? "" : authors;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    /**
     * A non-empty id set by initAuthorId wins. Otherwise the first author's manufacturer id from
     * author_list is used, and an empty or absent list gives "". For example, with authorId "" and
     * authors whose ids are "7" and "9", the result is "7".
     */
    public String getAuthorId() {
        if (!TextUtils.isEmpty(authorId)) {
            return authorId;
        }

        // Falls back to the first author in the list
        Iterator<AuthorListModel> iterator = getAuthor_list().iterator();
        if (iterator.hasNext()) {
            return iterator.next().getManufacturerId();
        }

        return "";
    }

    /**
     * Copies the first author's manufacturer id into authorId, so getAuthorId keeps returning it
     * even if setAuthor_list later replaces the list; with no authors it stores "", which makes
     * getAuthorId fall back to the list again.
     */
    public void initAuthorId() {
        Iterator<AuthorListModel> iterator = getAuthor_list().iterator();
        if (iterator.hasNext()) {
            authorId = iterator.next().getManufacturerId();
            return;
        }

        authorId = "";
    }

    public String getProductTypeID() {
        return (productTypeID == null) ? "" : productTypeID;
    }

    /**
     * Compares the raw productTypeID, not the getter result, with "19"; a null id gives false
     * because the literal is the receiver of equals.
     */
    public boolean isBundleProduct() {
        return "19".equals(productTypeID);
    }

    public Boolean getFavoriteProduct() {
        return favoriteProduct == null ? false : favoriteProduct;
    }

    public void setFavoriteProduct(Boolean favoriteProduct) {
        this.favoriteProduct = favoriteProduct;
    }


    public String getPublishers() {
        return (publishers == null) ? "" : publishers;
    }

    /**
     * The loop returns on its first pass, so only the first publisher is read. "" + Integer turns
     * a null publisherID into the text "null", and an empty list gives "".
     */
    public String getPublisherId() {

        ArrayList<PublisherListModel> list = getPublisher_list();
        for (PublisherListModel model : list) {
            return model.getPublisherID() + "";
        }

        return "";
    }

    /**
     * Reads only the first publisher's name, which may itself be null; an empty or absent
     * publisher_list gives "".
     */
    public String getPublisherName() {

        ArrayList<PublisherListModel> list = getPublisher_list();
        for (PublisherListModel model : list) {
            return model.getName();
        }

        return "";
    }

    public String getPreparation() {
        return (preparation == null) ? "" : preparation;
    }

    @SerializedName("preparation")
    private String preparation;

    public ArrayList<PublisherListModel> getPublisher_list() {
        return (publisher_list == null) ? new ArrayList<>() : publisher_list;
    }

    public ArrayList<AuthorListModel> getAuthor_list() {
        return (author_list == null) ? new ArrayList<>() : author_list;
    }

    public void setAuthor_list(ArrayList<AuthorListModel> list) {
        this.author_list = list;
    }

    public Integer getPurchased() {
        return (purchased == null) ? 0 : purchased;
    }

    public boolean isFreeShipping() {
        if (isFreeShipping == null)
            return false;
        else
            return isFreeShipping;
    }

    /**
     * Unlike getAuthor_list this has no null guard, so it returns null when "translator_list" is
     * absent.
     */
    public ArrayList<AuthorListModel> getTranslatorList() {
        return translatorList;
    }

    public boolean isPointsCatalog() {
        return isPointsCatalog;
    }

    public Boolean getInMyBasket() {
        return inMyBasket == null ? false : inMyBasket;
    }

    public void setInMyBasket(Boolean inMyBasket) {
        this.inMyBasket = inMyBasket;
    }

    public Boolean getInMyWishList() {
        return inMyWishList == null ? false : inMyWishList;
    }

    public void setInMyWishList(Boolean inMyWishList) {
        this.inMyWishList = inMyWishList;
    }

    public Boolean getInMyNotificationList() {
        return inMyNotificationList == null ? false : inMyNotificationList;
    }

    public void setInMyNotificationList(Boolean inMyNotificationList) {
        this.inMyNotificationList = inMyNotificationList;
    }

    public String getShippingInDays() {
        return (shippingInDays == null) ? "" : shippingInDays;
    }

    public String getShippingInDaysDescription() {
        return (shippingInDaysDescription == null) ? "" : shippingInDaysDescription;
    }

    public String getEbookMobilUrl() {
        return (productEbookMobilUrlNew == null) ? "" : productEbookMobilUrlNew;
    }

    public void setInProductPriceNotification(Boolean inProductPriceNotification) {
        isInProductPriceNotification = inProductPriceNotification;
    }

    /**
     * The only Boolean getter here that defaults to true: a missing "alternative_product_enable"
     * counts as enabled, and only an explicit false turns it off.
     */
    public Boolean getAlternativeProductEnable() {
        return alternativeProductEnable == null ? true : alternativeProductEnable;
    }

    /**
     * Gson fills an Object field with the natural Java type. JSON true becomes a Boolean and is
     * returned, while 1 becomes a Double and "true" becomes a String, and both of those read as
     * false here.
     */
    public Boolean isListPriceStrikethrough() {
        if (listPriceStrikethrough instanceof Boolean)
            return (Boolean) listPriceStrikethrough;
        else
            return false;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReviewsCount(Integer reviewsCountInteger) {
        this.reviewsCount = reviewsCountInteger;
    }

    public void setPublishers(String publishers) {
        this.publishers = publishers;
    }

    public String getSearchKeyword() {
        return searchKeyword == null ? "" : searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public TextValueModel getSelectedSearchField() {
        return selectedSearchField == null ? new TextValueModel() : selectedSearchField;
    }

    public void setSelectedSearchField(TextValueModel selectedSearchField) {
        this.selectedSearchField = selectedSearchField;
    }

    public ArrayList<TextValueModel> getSearchFields() {
        return searchFields == null ? new ArrayList<>() : searchFields;
    }

    public void setSearchFields(ArrayList<TextValueModel> searchFields) {
        this.searchFields = searchFields;
    }

    public SortTypeModel getSuggestSortModel() {
        return suggestSortModel == null ? new SortTypeModel() : suggestSortModel;
    }

    public void setSuggestSortModel(SortTypeModel suggestSortModel) {
        this.suggestSortModel = suggestSortModel;
    }

    /**
     * Keeps the default serialized form for all non-transient fields except ecommerce, which is
     * written after them as its JSON text and parsed back on read.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The field is cleared before defaultWriteObject so the default form never contains the
        // JsonElement itself. The finally block restores it even if writing throws, leaving this
        // object unchanged for the caller.
        JsonElement element = ecommerce;
        ecommerce = null;
        try {
            out.defaultWriteObject();
        } finally {
            ecommerce = element;
        }
        // Written after the default fields as a String, or as null when there is no ecommerce
        // value; readObject reads it back from this same position.
        out.writeObject(element == null ? null : element.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must run before the JSON string is read, because the stream holds the default fields
        // first. A null string restores ecommerce as null, and any other text is parsed back into
        // a JsonElement.
        in.defaultReadObject();
        String json = (String) in.readObject();
        ecommerce = json == null ? null : new JsonParser().parse(json);
    }
}
