/*
 * Single shared Observable. Both event methods send the same notification with a null argument, so
 * observers cannot tell which one fired.
 */
package com.telnedex.kitapyurdu.utils;

import java.util.Observable;

public class HomeSectionObserver extends Observable {

    private static HomeSectionObserver instance = new HomeSectionObserver();

    public static HomeSectionObserver getInstance() {
        return instance;
    }

    public void challangeCompleted() {
        setChanged();
        notifyObservers();
    }

    public void retryClicked() {
        setChanged();
        notifyObservers();
    }
}
