/*
 * Holds layout settings that are computed once, when getInstance() is first called. The product
 * list uses 4 columns on tablets and 2 otherwise, and the value is not recalculated afterwards.
 */
package com.telnedex.kitapyurdu.common;

import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.utils.UIUtils;

public final class AppSettings {

    private static AppSettings instance;
    private static final Object lock = new Object();
    private final int _productListNumberOfColumns;

    private AppSettings() {
        _productListNumberOfColumns = UIUtils.isTablet(App.getAppContext()) ? 4 : 2;
    }

    public static AppSettings getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new AppSettings();
            }
        }
        return instance;
    }

    public int getProductListNumberOfColumns() {
        return _productListNumberOfColumns;
    }

}
