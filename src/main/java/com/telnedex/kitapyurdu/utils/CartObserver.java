/*
 * App-wide singleton Observable that tells registered observers the cart has changed.
 */
package com.telnedex.kitapyurdu.utils;

import java.util.Observable;

public class CartObserver extends Observable {
    private static CartObserver instance = new CartObserver();

    public static CartObserver getInstance() {
        return instance;
    }

    public void cartChanged() {
        // notifyObservers does nothing unless the changed flag is set first.
        setChanged();
        notifyObservers();
    }
}
