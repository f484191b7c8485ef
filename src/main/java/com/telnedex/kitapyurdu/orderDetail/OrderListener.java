package com.telnedex.kitapyurdu.orderDetail;

/**
 * Callback asking the owner to reload the order list.
 */
public interface OrderListener {

    void refreshOrderList();

    /**
     * An order's status changed; the list shows statuses, so it is reloaded.
     */
    default void changeOrderStatus(String orderStatusId) {
        refreshOrderList();
    }
}
