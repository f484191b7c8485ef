/*
 * Swallows the Menu key by reporting it handled; other keys go to BaseActivity's onKeyDown.
 */
package com.telnedex.kitapyurdu.common;

import android.view.KeyEvent;

public class FullScreenActivity extends BaseActivity {

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
