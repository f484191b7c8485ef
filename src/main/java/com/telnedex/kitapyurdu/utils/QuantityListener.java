/*
 * Callback that reports a quantity selection for a cart product at a list index.
 */
package com.telnedex.kitapyurdu.utils;

import com.telnedex.kitapyurdu.model.CartProductModel;

public interface QuantityListener {
    public void quantitySelected(int index, CartProductModel model);
}
