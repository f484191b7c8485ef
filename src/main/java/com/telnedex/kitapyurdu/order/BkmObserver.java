/*
 * Process-wide singleton Observable that forwards a received URI to every registered observer,
 * calling setChanged first so delivery happens.
 */
package com.telnedex.kitapyurdu.order;

import android.net.Uri;

import java.util.Observable;

public class BkmObserver extends Observable {

    private static BkmObserver instance = new BkmObserver();

    public static BkmObserver getInstance() {
        return instance;
    }

    public void bkmAction(Uri uri) {
        setChanged();
        notifyObservers(uri);
    }
}
