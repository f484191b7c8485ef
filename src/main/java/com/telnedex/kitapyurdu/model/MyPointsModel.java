/*
 * Gson model of a points summary: reward and point totals, an order string, and a list of reward
 * entries. Each reward entry gives an order id, points, a description, a date, a link and a
 * product id. Null strings read as empty, and a null reward list reads as a new empty list.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.ArrayList;

public class MyPointsModel {

    /**
     * Primitive ints stay 0 when their key is missing.
     */
    @SerializedName("total_reward")
    private int totalReward;

    @SerializedName("total_point")
    private int totalPoint;

    @SerializedName("order")
    private String order;

    @SerializedName("rewards")
    private ArrayList<MyPointsReward> rewardList;

    public int getTotalReward() {
        return totalReward;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public String getOrder() {
        return order == null ? "" : order;
    }

    /**
     * The empty list returned for a null field is not stored, so additions made to it are lost;
     * setRewardList replaces the stored list.
     */
    public ArrayList<MyPointsReward> getRewardList() {
        return rewardList == null ? new ArrayList<>() : rewardList;
    }

    public void setRewardList(ArrayList<MyPointsReward> rewardList) {
        this.rewardList = rewardList;
    }

    public class MyPointsReward {

        @SerializedName("order_id")
        private String orderId;

        /**
         * The points value is kept exactly as the text received; nothing here parses it as a
         * number.
         */
        @SerializedName("points")
        private String points;

        @SerializedName("description")
        private String description;

        @SerializedName("date_added")
        private String dateAdded;

        @SerializedName("href")
        private String href;

        @SerializedName("product_id")
        private String productId;

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public String getPoints() {
            return points == null ? "" : points;
        }

        public String getDescription() {
            // The description is converted with TelnedexUtils.fromHtml and returned as a plain
            // String.
            return description == null ? "" : TelnedexUtils.fromHtml(description).toString();
        }

        public String getDateAdded() {
            return dateAdded == null ? "" : dateAdded;
        }

        public String getHref() {
            return href == null ? "" : href;
        }

        public String getProductId() {
            return productId == null ? "" : productId;
        }
    }
}
