/*
 * Process-wide Observable singleton; remoteConfigCompleted signals every registered observer with
 * a null argument.
 */
package com.telnedex.kitapyurdu.utils;

import java.util.Observable;

public class RemoteConfigObserver extends Observable {
    private static RemoteConfigObserver instance = new RemoteConfigObserver();

    public static RemoteConfigObserver getInstance() {
        return instance;
    }

    public void remoteConfigCompleted() {
        // notifyObservers skips observers unless this flag is set, and clears the flag afterwards.
        setChanged();
        notifyObservers();
    }
}
