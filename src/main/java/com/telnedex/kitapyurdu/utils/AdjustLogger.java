/*
 * Reports add-to-cart, purchase and order-cancel events to the Adjust SDK through static methods
 * only. Each method builds an event from a fixed token string, attaches its data and tracks it at
 * once.
 */
package com.telnedex.kitapyurdu.utils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

public final class AdjustLogger {

    private AdjustLogger() { }

    public static void sendAddToCartEvent(String productId) {
        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_ADD_TO_CART_EVENT_TOKEN");
        adjustEvent.addCallbackParameter("product_id", productId);
        // The product id is added both as a callback and as a partner parameter, so it is sent
        // through both channels.
        adjustEvent.addPartnerParameter("product_id", productId);
        Adjust.trackEvent(adjustEvent);
    }

    public static void sendPurchaseEvent(double totalAmount, String currency, String orderId) {
        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_PURCHASE_EVENT_TOKEN");
        // The revenue amount is paired with its currency code, and the order id is attached to the
        // same purchase event.
        adjustEvent.setRevenue(totalAmount, currency);
        adjustEvent.setOrderId(orderId);
        Adjust.trackEvent(adjustEvent);
    }

    public static void sendOrderCancelEvent(String orderId) {
        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_ORDER_CANCEL_EVENT_TOKEN");
        adjustEvent.setOrderId(orderId);
        Adjust.trackEvent(adjustEvent);
    }
}
