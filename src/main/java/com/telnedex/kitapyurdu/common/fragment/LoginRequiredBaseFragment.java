/*
 * Declares an empty BaseFragment subclass that adds no fields or behavior of its own.
 */
package com.telnedex.kitapyurdu.common.fragment;

public class LoginRequiredBaseFragment extends BaseFragment {}
