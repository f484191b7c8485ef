/*
 * Single-method callback that the cancel and support screens invoke on detach to request an
 * order-detail reload.
 */
package com.telnedex.kitapyurdu.orderDetail;

public interface OrderDetailFragmentListener {

    void refreshOrderDetail();
}
