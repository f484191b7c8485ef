package com.telnedex.kitapyurdu.model;

/**
 * A product list entry of the home page data. No screen reads its contents.
 */
public class ProductListsModel {
}
