/*
 * Single shared Observable; userLogin marks it changed and notifies every registered observer with
 * a null argument.
 */
package com.telnedex.kitapyurdu.utils;

import java.util.Observable;

public class LoginObserver extends Observable {

    private static LoginObserver instance = new LoginObserver();

    public static LoginObserver getInstance() {
        return instance;
    }

    public void userLogin() {
        setChanged();
        notifyObservers();
    }
}
