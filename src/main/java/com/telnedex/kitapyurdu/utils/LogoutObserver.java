/*
 * Single shared Observable; userLogout marks it changed and notifies every registered observer
 * with a null argument.
 */
package com.telnedex.kitapyurdu.utils;

import java.util.Observable;

public class LogoutObserver extends Observable {

    private static LogoutObserver instance = new LogoutObserver();

    public static LogoutObserver getInstance() {
        return instance;
    }

    public void userLogout() {
        setChanged();
        notifyObservers();
    }
}
