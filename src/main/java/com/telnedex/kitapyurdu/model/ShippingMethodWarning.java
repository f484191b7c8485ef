package com.telnedex.kitapyurdu.model;

/**
 * The shipping method warning of the shipping answer. No screen reads its contents.
 */
public class ShippingMethodWarning {
}
