/*
 * Gson model that maps a numeric cancel type code to an OrderCancelType and reports whether the
 * order can be cancelled.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;
import com.telnedex.kitapyurdu.orderDetail.OrderCancelType;

public class OrderDetailCancelModel {

    @SerializedName("cancel_type")
    private Integer cancelType;

    @SerializedName("cancellable")
    private Boolean cancellable;

    /**
     * Code 1 maps to CancelDirect and 2 to CancelWithBankInfo; null or any other code, such as 0
     * or 3, maps to None.
     */
    public OrderCancelType getCancelType() {
        if (cancelType == null) {
            return OrderCancelType.None;
        }

        switch (cancelType) {
            case 1:
                return OrderCancelType.CancelDirect;
            case 2:
                return OrderCancelType.CancelWithBankInfo;
            default:
                return OrderCancelType.None;
        }
    }

    /**
     * A missing cancellable value reads as false.
     */
    public Boolean isCancellable() {
        return cancellable == null ? false : cancellable;
    }
}
