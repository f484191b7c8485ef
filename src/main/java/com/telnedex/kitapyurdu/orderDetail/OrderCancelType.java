/*
 * Cancellation modes, each carrying the integer value sent to the server as cancel type.
 */
package com.telnedex.kitapyurdu.orderDetail;

public enum OrderCancelType {
    None(0),
    CancelDirect(1),
    CancelWithBankInfo(2);

    private final int value;

    OrderCancelType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
