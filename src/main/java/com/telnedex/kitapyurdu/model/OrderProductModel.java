package com.telnedex.kitapyurdu.model;

/**
 * A product line of the order summary. No screen reads its contents.
 */
public class OrderProductModel {
}
