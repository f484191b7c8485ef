/*
 * Shared Observable that broadcasts library events as a Pair: the changed product, or null on add,
 * plus an event tag.
 */
package com.telnedex.kitapyurdu.mylib;

import android.util.Pair;

import com.telnedex.kitapyurdu.model.mylib.MyLibProductModel;

import java.util.Observable;

public class MyLibObserver extends Observable {

    private static MyLibObserver instance = new MyLibObserver();

    public static MyLibObserver getInstance() {
        return instance;
    }

    public void myLibProductChange(MyLibProductModel product) {
        // Observable's notifyObservers does nothing unless setChanged ran first.
        setChanged();
        notifyObservers(new Pair(product, "PRODUCT_CHANGE"));
    }

    public void myLibProductAdd() {
        setChanged();
        notifyObservers(new Pair(null, "PRODUCT_ADD"));
    }
}
