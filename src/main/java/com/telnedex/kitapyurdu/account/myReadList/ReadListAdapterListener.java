/*
 * Receives the adapter's row actions, each keyed by the product id.
 */
package com.telnedex.kitapyurdu.account.myReadList;

interface ReadListAdapterListener {
    void onReadListAdd(String productId, int status);

    void removeFromList(String productId);

    void onClickProduct(String productId);
}
