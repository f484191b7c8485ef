/*
 * Gives typed access to the fragment_terms_and_conditions layout: two WebViews, two containers and
 * two text views under a LinearLayout root. The inflate overloads build the view tree and pass it
 * to bind, which finds the six children by id in a fixed order. The first child not found stops
 * binding with an exception naming it, so an instance only exists when all six are present.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout preInfoContainer;

  @NonNull
  public final TextView preInfoText;

  @NonNull
  public final LinearLayout saleAggrementContainer;

  @NonNull
  public final TextView salesAggrementText;

  @NonNull
  public final WebView webViewPreInfo;

  @NonNull
  public final WebView webViewSaleAgreement;

  private FragmentTermsAndConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout preInfoContainer, @NonNull TextView preInfoText,
      @NonNull LinearLayout saleAggrementContainer, @NonNull TextView salesAggrementText,
      @NonNull WebView webViewPreInfo, @NonNull WebView webViewSaleAgreement) {
    this.rootView = rootView;
    this.preInfoContainer = preInfoContainer;
    this.preInfoText = preInfoText;
    this.saleAggrementContainer = saleAggrementContainer;
    this.salesAggrementText = salesAggrementText;
    this.webViewPreInfo = webViewPreInfo;
    this.webViewSaleAgreement = webViewSaleAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment; the caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a parent only contributes LayoutParams; attaching, if
    // asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_terms_and_conditions, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookup order matches field order, and a null result breaks out with id still holding that
    // view's id. For example, a missing webViewPreInfo is reported even if webViewSaleAgreement is
    // also absent.
    missingId: {
      id = R.id.preInfoContainer;
      LinearLayout preInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (preInfoContainer == null) {
        break missingId;
      }

      id = R.id.preInfoText;
      TextView preInfoText = ViewBindings.findChildViewById(rootView, id);
      if (preInfoText == null) {
        break missingId;
      }

      id = R.id.saleAggrementContainer;
      LinearLayout saleAggrementContainer = ViewBindings.findChildViewById(rootView, id);
      if (saleAggrementContainer == null) {
        break missingId;
      }

      id = R.id.salesAggrementText;
      TextView salesAggrementText = ViewBindings.findChildViewById(rootView, id);
      if (salesAggrementText == null) {
        break missingId;
      }

      id = R.id.webViewPreInfo;
      WebView webViewPreInfo = ViewBindings.findChildViewById(rootView, id);
      if (webViewPreInfo == null) {
        break missingId;
      }

      id = R.id.webViewSaleAgreement;
      WebView webViewSaleAgreement = ViewBindings.findChildViewById(rootView, id);
      if (webViewSaleAgreement == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentTermsAndConditionsBinding((LinearLayout) rootView, preInfoContainer,
          preInfoText, saleAggrementContainer, salesAggrementText, webViewPreInfo,
          webViewSaleAgreement);
    }
    // getResourceName converts the numeric id into a package:type/entry name so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
