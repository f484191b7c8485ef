/*
 * Declares an empty class with no fields or methods.
 */
package com.telnedex.kitapyurdu.product.filterDetail;

public class FilterDetailFragment {
}
