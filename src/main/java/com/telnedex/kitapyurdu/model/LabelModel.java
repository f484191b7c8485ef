package com.telnedex.kitapyurdu.model;

/**
 * An expiry month or year entry of the card payment data. No screen reads its contents.
 */
public class LabelModel {
}
