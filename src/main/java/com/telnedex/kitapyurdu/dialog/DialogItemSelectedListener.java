/*
 * Callback that receives a dialog's selected item and an int request type.
 */
package com.telnedex.kitapyurdu.dialog;

public interface DialogItemSelectedListener {
    void onItemSelected(Object item, int requestType);
}
