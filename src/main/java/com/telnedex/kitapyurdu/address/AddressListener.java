/*
 * Lets another screen ask its owner to reload the address list after a change.
 */
package com.telnedex.kitapyurdu.address;

public interface AddressListener {
    void refreshAddress();
}
