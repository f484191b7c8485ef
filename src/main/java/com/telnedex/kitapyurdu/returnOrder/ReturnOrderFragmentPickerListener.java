/*
 * Callback through which a number picker returns the chosen quantity and the id it was opened
 * with.
 */
package com.telnedex.kitapyurdu.returnOrder;

public interface ReturnOrderFragmentPickerListener {
    void quantitySelected(int selectedQuantity, int productId);
}
