package com.telnedex.kitapyurdu.model;

/**
 * One row of the filter screen: the filter group, an optional secondary label (null hides it) and
 * the current selection shown beside it.
 */
public class SecondFieldModel {

    private final String primaryField;

    private final String secondaryField;

    private final String fieldValue;

    public SecondFieldModel(String primaryField, String fieldValue) {
        this(primaryField, null, fieldValue);
    }

    public SecondFieldModel(String primaryField, String secondaryField, String fieldValue) {
        this.primaryField = primaryField;
        this.secondaryField = secondaryField;
        this.fieldValue = fieldValue;
    }

    public String getPrimaryField() {
        return primaryField;
    }

    public String getSecondaryField() {
        return secondaryField;
    }

    public String getFieldValue() {
        return fieldValue;
    }
}
