/*
 * Maps each suggestion reference kind to a fixed integer id and back; fromValue checks every
 * constant and returns null for an id that none of them carries.
 */
package com.telnedex.kitapyurdu.search;

public enum MultiReferenceTypeEnum {
    keyword(0),
    product(1),
    manufacturer(2),
    publisher(3),
    category(4),;
    private final int value;

    MultiReferenceTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static MultiReferenceTypeEnum fromValue(int id) {
        for (MultiReferenceTypeEnum e : MultiReferenceTypeEnum.values()) {
            if (id == e.value) {
                return e;
            }
        }
        return null;
    }
}
