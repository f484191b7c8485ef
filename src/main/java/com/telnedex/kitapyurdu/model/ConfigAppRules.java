/*
 * Maps app rule settings from JSON into nested groups: form field lengths, a push permission day
 * count and home page list limits. Every getter except getValidation replaces a missing value with
 * a fixed default instead of returning null. Callers can therefore chain reads such as
 * getHomePageListLimits().getAuthorListLimit() without null checks.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConfigAppRules
{
    @SerializedName("validation")
    private ValidationModel validation;

    @SerializedName("push_notification_permission_delta_day")
    private Integer pushNotificationPermissionDeltaDay;

    @SerializedName("home_page_list_limits")
    private HomePageListLimitsModel homePageListLimits;

    /**
     * Returns the raw field, so it is null when the validation key is missing; check it before
     * relying on the length defaults below.
     */
    public ValidationModel getValidation()
    {
        return validation;
    }

    public Integer getPushNotificationPermissionDeltaDay()
    {
        // A missing value reads as 0 days.
        return pushNotificationPermissionDeltaDay == null ? 0 : pushNotificationPermissionDeltaDay;
    }

    public HomePageListLimitsModel getHomePageListLimits()
    {
        // When absent, a new empty limits object is built on each call. Its own getters then
        // supply the defaults: an empty product list, and limits of 20 for authors and publishers.
        return homePageListLimits  == null ? new HomePageListLimitsModel() : homePageListLimits;
    }

    public class ValidationModel
    {
        @SerializedName("password")
        private LengthModel password;

        @SerializedName("firstname")
        private LengthModel firstname;

        @SerializedName("lastname")
        private LengthModel lastname;

        @SerializedName("email")
        private LengthModel email;

        public LengthModel getPassword()
        {
            // Defaults used when a key is missing: password 10 to 20, first and last name 2 to 30,
            // email 1 to 50.
            return password == null ? new LengthModel(10,20) : password;
        }

        public LengthModel getFirstname()
        {
            return firstname == null ? new LengthModel(2,30) : firstname;
        }

        public LengthModel getLastname()
        {
            return lastname == null ? new LengthModel(2,30) : lastname;
        }

        public LengthModel getEmail()
        {
            return email == null ? new LengthModel(1,50) : email;
        }
    }

    public class LengthModel
    {
        @SerializedName("min_length")
        private Integer minLength;

        @SerializedName("max_length")
        private Integer maxLength;

        /**
         * Called by the validation defaults above; a null bound passed in reads back as 0 through
         * the getters.
         */
        public LengthModel(Integer minLength, Integer maxLength)
        {
            this.minLength = minLength;
            this.maxLength = maxLength;
        }

        public Integer getMaxLength()
        {
            return maxLength == null ? 0 : maxLength;
        }

        public Integer getMinLength()
        {
            return minLength == null ? 0 : minLength;
        }
    }

    public class HomePageListLimitsModel
    {
        @SerializedName("horizontal_products")
        private List<HorizontalProductsModel> horizontalProducts;

        @SerializedName("author_list_limit")
        private Integer authorListLimit;

        @SerializedName("publisher_list_limit")
        private Integer publisherListLimit;

        public List<HorizontalProductsModel> getHorizontalProducts()
        {
            return horizontalProducts == null ? new ArrayList<>() : horizontalProducts;
        }

        public Integer getAuthorListLimit()
        {
            return authorListLimit == null ? 20 : authorListLimit;
        }

        public Integer getPublisherListLimit()
        {
            return publisherListLimit == null ? 20 : publisherListLimit;
        }
    }

    public class HorizontalProductsModel
    {
        @SerializedName("list_id")
        private String listId;

        @SerializedName("limit")
        private Integer limit;

        /**
         * A missing list id becomes the empty string, and a missing limit becomes 20.
         */
        public String getListId()
        {
            return listId == null ? "" : listId;
        }

        public Integer getLimit()
        {
            return limit == null ? 20 : limit;
        }
    }
}
