/*
 * Callbacks from an address picker: a chosen item, or manual entry of typed text.
 */
package com.telnedex.kitapyurdu.dialog;

public interface AddressDialogItemSelectedListener {

    void onItemSelected(Object item);

    void openManualEntryDialog(String value);
}
