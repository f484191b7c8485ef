/*
 * Single shared Observable; firstLoginFinished marks it changed and notifies every registered
 * observer with a null argument.
 */
package com.telnedex.kitapyurdu.utils;

import java.util.Observable;

public class HomeViewObserver extends Observable {

    private static HomeViewObserver instance = new HomeViewObserver();

    public static HomeViewObserver getInstance() {
        return instance;
    }

    public void firstLoginFinished() {
        setChanged();
        notifyObservers();
    }
}
