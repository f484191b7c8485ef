/*
 * Keeps the signed-in user's state in the "KitapyurduLoginPrefs" file. This covers the login flag,
 * customer id, mail, password, phone numbers, tokens, membership, recently viewed products,
 * per-order messages and birthday campaign fields. Only the mail, password and two phone keys go
 * through encryption, and the file is opened with the mail migration enabled. Objects and lists
 * are saved as Gson JSON strings, and setters only stage edits until apply(), so a
 * read-modify-write method called before apply() starts from the previous value. The old-search
 * list lives only in this singleton's memory and never reaches the preferences file.
 */
package com.telnedex.kitapyurdu.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.model.CustomerPlatinumMembershipModel;
import com.telnedex.kitapyurdu.model.LastVisitProductModel;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.model.config.OrderMessageModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserLocalStorage {
    private static final String LOGIN_PREFERENCES = "KitapyurduLoginPrefs";
    private static final String IS_LOGIN = "IsLogin";
    private static final String MAIL_CONFIRMED = "MailConfirmedPrefs";
    private static final String CUSTOMER_ID = "CustomerIdPrefs";
    private static final String LAST_VISIT_PRODUCTS = "LastVisitProducts";
    private static final String ENCRYPT_MAIL = "EncryptMailPrefs";
    private static final String ENCRYPT_PASS = "EncryptPassPrefs";
    private static final String PHONE_NUMBER = "PhoneNumber";
    private static final String ADDRESS_PHONE_NUMBER = "AddressPhoneNumber";
    private static final String ORDER_MESSAGE = "orderMessage";
    private static final String MEMBERSHIP_MODEL = "MembershipModel";
    private static final String UNREAD_APP_MESSAGES_COUNT = "UnreadAppMessagesCount";
    private static final String BIRTHDAY_LIST_HEADER_MESSAGE_INFORMATION_ID = "birthdayListHeaderMessageInformationId";
    private static final String BIRTHDAY_CAMPAIGN_IS_ENABLED = "campaignIsEnabled";
    private static final String BIRTHDAY_HAS_CAMPAIGN_USED = "hasCampaignUsed";
    private static final String BIRTHDAY_CAMPAIGN_LIST_ID = "campaignListId";
    private static final String ACCESS_TOKEN = "accessToken";
    private static final String REFRESH_TOKEN = "refreshToken";

    private static UserLocalStorage instance;
    private static final Object lock = new Object();

    private final LocalStorage localStorage;
    private List<String> listOldSearchData;

    public static UserLocalStorage getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new UserLocalStorage();
            }
        }
        return instance;
    }

    private UserLocalStorage() {
        // These four keys are encrypted, and every other key is stored as given.
        final Set<String> encryptedList = new HashSet<>(Arrays.asList(ENCRYPT_MAIL, ENCRYPT_PASS, PHONE_NUMBER, ADDRESS_PHONE_NUMBER));
        // true enables the one-time move of mail and password to the encrypted keys when the file
        // has no storage version yet.
        this.localStorage = new LocalStorage(encryptedList, LOGIN_PREFERENCES, true);
    }

    public void setUnreadAppMessagesCount(final int unreadAppMessagesCount) {
        // The int is widened and stored as a long; the getter returns 0 when nothing was applied.
        localStorage.setLong(UNREAD_APP_MESSAGES_COUNT, unreadAppMessagesCount);
    }

    public long getUnreadAppMessagesCount() {
        return localStorage.getLong(UNREAD_APP_MESSAGES_COUNT);
    }

    public void setMembershipModel(final CustomerPlatinumMembershipModel customerMembershipModel) {
        localStorage.setString(MEMBERSHIP_MODEL, new Gson().toJson(customerMembershipModel));
    }

    /**
     * Never returns null: empty or unparseable JSON yields a freshly constructed model.
     */
    private CustomerPlatinumMembershipModel getMembershipModel() {
        String json = localStorage.getString(MEMBERSHIP_MODEL);
        if (TextUtils.isEmpty(json)) {
            return new CustomerPlatinumMembershipModel();
        }
        try {
            return new Gson().fromJson(json, CustomerPlatinumMembershipModel.class);
        } catch (Exception e) {
            return new CustomerPlatinumMembershipModel();
        }
    }

    /**
     * Moves the product to the front of a most-recent-first list capped at 20. Two entries are the
     * same only if both product id and points-catalog flag match. With 20 entries and a match at
     * index 5, the list drops to 19 and the new entry goes to index 0, giving 20. With 20 entries
     * and no match, the last and oldest entry is dropped first.
     */
    public void addLastVisitProduct(ProductModel productModel) {
        LastVisitProductModel lastVisitProductModel = new LastVisitProductModel(productModel.getProductId(), productModel.getThumb(), productModel.isPointsCatalog(), productModel.getName());
        List<LastVisitProductModel> list = getLastVisitProducts();
        // Counts the entries before the match; it is used only when a match is found.
        int removeIndex = 0;
        boolean isFound = false;
        for (LastVisitProductModel model : list) {
            if (model.getProductId().equals(lastVisitProductModel.getProductId()) && model.isPointCatalog() == lastVisitProductModel.isPointCatalog()) {
                isFound = true;
                break;
            }
            removeIndex++;
        }

        if (isFound) {
            list.remove(removeIndex);
        }
        if (list.size() == 20) {
            list.remove(list.size() - 1);
        }
        list.add(0, lastVisitProductModel);
        // The list was read from applied preferences, so an earlier add that is not yet applied is
        // not part of what is staged here.
        localStorage.setString(LAST_VISIT_PRODUCTS, new Gson().toJson(list));
    }

    public void clearLastVisitProduct() {
        // An empty string makes getLastVisitProducts return an empty list.
        localStorage.setString(LAST_VISIT_PRODUCTS, "");
    }

    /**
     * Returns a new mutable list when nothing is stored or the JSON fails to parse.
     */
    public List<LastVisitProductModel> getLastVisitProducts() {
        String json = localStorage.getString(LAST_VISIT_PRODUCTS);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            Type listType = new TypeToken<ArrayList<LastVisitProductModel>>() {
            }.getType();
            return new Gson().fromJson(json, listType);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Maps order id to its message; returns null when nothing is stored, and a parse error is not
     * caught here.
     */
    private Map<String, OrderMessageModel> getOrderMessageMap() {
        String json = localStorage.getString(ORDER_MESSAGE);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type listType = new TypeToken<HashMap<String, OrderMessageModel>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }

    public OrderMessageModel getOrderMessage(final String orderId) {
        Map<String, OrderMessageModel> orderMessageModelMap = getOrderMessageMap();
        if (orderMessageModelMap == null) {
            return null;
        } else {
            return orderMessageModelMap.get(orderId);
        }
    }

    /**
     * Replaces any message already stored for the same order id, and starts a new map when none is
     * stored.
     */
    public void setOrderMessage(final String orderId, final OrderMessageModel orderMessageModel) {
        Map<String, OrderMessageModel> orderMessageModelMap = getOrderMessageMap();
        if (orderMessageModelMap == null) {
            orderMessageModelMap = new HashMap<>();
        }
        orderMessageModelMap.put(orderId, orderMessageModel);
        localStorage.setString(ORDER_MESSAGE, new Gson().toJson(orderMessageModelMap));
    }

    public void setMailConfirmed(boolean isMailConfirmed) {
        localStorage.setBoolean(MAIL_CONFIRMED, isMailConfirmed);
    }

    public boolean isMailConfirmed() {
        return localStorage.getBoolean(MAIL_CONFIRMED);
    }

    /**
     * Unlike the other setters, this applies immediately.
     */
    public void clearOrderMessageAndApply() {
        localStorage.remove(ORDER_MESSAGE);
        localStorage.apply();
    }

    public void setBirthdayListHeaderMessageInformationId(final String birthdayListHeaderMessageInformationId) {
        localStorage.setString(BIRTHDAY_LIST_HEADER_MESSAGE_INFORMATION_ID, birthdayListHeaderMessageInformationId);
    }

    public String getBirthdayListHeaderMessageInformationId() {
        return localStorage.getString(BIRTHDAY_LIST_HEADER_MESSAGE_INFORMATION_ID);
    }

    public void setBirthdayCampaignIsEnabled(final boolean birthdayCampaignIsEnabled) {
        localStorage.setBoolean(BIRTHDAY_CAMPAIGN_IS_ENABLED, birthdayCampaignIsEnabled);
    }

    public boolean getBirthdayCampaignIsEnabled() {
        return localStorage.getBoolean(BIRTHDAY_CAMPAIGN_IS_ENABLED);
    }

    public void setBirthdayHasCampaignUsed(final boolean birthdayCampaignHasUsed) {
        localStorage.setBoolean(BIRTHDAY_HAS_CAMPAIGN_USED, birthdayCampaignHasUsed);
    }

    public boolean getBirthdayHasCampaignUsed() {
        return localStorage.getBoolean(BIRTHDAY_HAS_CAMPAIGN_USED);
    }

    public void setBirthdayCampaignListId(final String birthdayCampaignListId) {
        localStorage.setString(BIRTHDAY_CAMPAIGN_LIST_ID, birthdayCampaignListId);
    }

    public String getBirthdayCampaignListId() {
        return localStorage.getString(BIRTHDAY_CAMPAIGN_LIST_ID);
    }

    public boolean isPlatinumMember() {
        return isMember("platinum");
    }

    public boolean isSilverMember() {
        return isMember("silver");
    }

    /**
     * Every check must pass: TelnedexUtils.isPlatinumMember on timezone, start and end (used for
     * both tiers), getValid(), and an exact match of type against
     * getType().getCustomerMembershipModel().
     */
    private boolean isMember(final String type) {
        // getMembershipModel falls back to a default model, so with nothing stored the checks
        // below run against that model's defaults.
        CustomerPlatinumMembershipModel customerPlatinumMembershipModel = getMembershipModel();
        return customerPlatinumMembershipModel != null &&
                TelnedexUtils.isPlatinumMember(customerPlatinumMembershipModel.getTimezone(),
                        customerPlatinumMembershipModel.getDateStart(), customerPlatinumMembershipModel.getDateEnd()) &&
                customerPlatinumMembershipModel.getValid() &&
                customerPlatinumMembershipModel.getType().getCustomerMembershipModel().equals(type);
    }

    /**
     * Only the exact lowercase string "true" counts as logged in; anything else, including a
     * missing key, is false.
     */
    public boolean isLogin() {
        return "true".equals(localStorage.getString(IS_LOGIN));
    }

    public void setIsLogin(final String isLogin) {
        localStorage.setString(IS_LOGIN, isLogin);
    }

    public void setPhoneNumber(final String phoneNumber) {
        // Null and empty both become "", which hasPhoneNumber treats as no number.
        if (TextUtils.isEmpty(phoneNumber)) {
            localStorage.setString(PHONE_NUMBER, "");
        } else {
            localStorage.setString(PHONE_NUMBER, phoneNumber);
        }
    }

    public String getPhoneNumber() {
        return localStorage.getString(PHONE_NUMBER);
    }

    public boolean hasPhoneNumber() {
        // Reads the applied, decrypted value, so a number that is set but not yet applied is not
        // seen.
        return !TextUtils.isEmpty(getPhoneNumber());
    }

    /**
     * The phone number taken from an address; null or empty input is stored as "".
     */
    public void setAddressPhoneNumber(final String addressPhoneNumber) {
        localStorage.setString(ADDRESS_PHONE_NUMBER, TextUtils.isEmpty(addressPhoneNumber) ? "" : addressPhoneNumber);
    }

    public String getCustomerId() {
        return localStorage.getString(CUSTOMER_ID);
    }

    public void setCustomerId(final String customerId) {
        localStorage.setString(CUSTOMER_ID, customerId);
    }

    public String getEmail() {
        return localStorage.getString(ENCRYPT_MAIL);
    }

    public void setEmail(final String encryptMail) {
        // The argument is encrypted before storage because this key is in the encrypted set.
        localStorage.setString(ENCRYPT_MAIL, encryptMail);
    }

    public String getPassword() {
        return localStorage.getString(ENCRYPT_PASS);
    }

    public void clearPassword() {
        // Stores an encrypted empty string rather than removing the key.
        localStorage.setString(ENCRYPT_PASS, "");
    }

    /**
     * Returns a new empty list, not the field, when the field is null or empty, so adding to that
     * result changes nothing here; use setListOldSearchData.
     */
    public List<String> getListOldSearchData() {
        if (ListUtils.isEmpty(listOldSearchData)) {
            return new ArrayList<>();
        }
        return listOldSearchData;
    }

    public void setListOldSearchData(final List<String> listOldSearchData) {
        // Keeps the caller's list reference, held in memory only.
        this.listOldSearchData = listOldSearchData;
    }

    public void apply() {
        localStorage.apply();
    }

    public void setAccessToken(final String accessToken) {
        localStorage.setString(ACCESS_TOKEN, accessToken);
    }

    public String getAccessToken() {
        return localStorage.getString(ACCESS_TOKEN);
    }

    public void setRefreshToken(final String refreshToken) {
        localStorage.setString(REFRESH_TOKEN, refreshToken);
    }

    public String getRefreshToken() {
        return localStorage.getString(REFRESH_TOKEN);
    }

    /**
     * Wipes the whole file, including the storage version key, and resets the in-memory search
     * list. The migration does not run again for this singleton, and a later LocalStorage on the
     * cleared file finds no old mail or password to move.
     */
    public void clear() {
        localStorage.clear();
        localStorage.apply();
        listOldSearchData = new ArrayList<>();
    }
}
