/*
 * Three read-list tabs, each carrying the integer code sent to the server for that list.
 */
package com.telnedex.kitapyurdu.account.myReadList;

public enum MyReadListType {

    willRead(1), reading(2), read(3);

    private final int value;

    MyReadListType(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
