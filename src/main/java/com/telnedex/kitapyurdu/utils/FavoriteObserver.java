/*
 * Single shared Observable; favoriteChanged marks it changed and notifies every registered
 * observer with a null argument.
 */
package com.telnedex.kitapyurdu.utils;

import java.util.Observable;

public class FavoriteObserver extends Observable {

    private static FavoriteObserver instance = new FavoriteObserver();

    public static FavoriteObserver getInstance() {
        return instance;
    }

    public void favoriteChanged() {
        setChanged();
        notifyObservers();
    }
}
