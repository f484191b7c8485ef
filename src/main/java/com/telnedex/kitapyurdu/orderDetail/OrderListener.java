package com.telnedex.kitapyurdu.orderDetail;

/**
 * Callback asking the owner to reload the order list.
 */
public interface OrderListener {

    void refreshOrderList();
}
