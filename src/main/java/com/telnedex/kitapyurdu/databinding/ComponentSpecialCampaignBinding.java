/*
 * Wraps the special campaign layout, a LinearLayout root that holds a spacer view and a WebView,
 * so callers reach those children as typed fields instead of searching by id. Either inflate
 * overload builds the view tree and hands its root to bind, which looks up both children and
 * constructs the holder. Callers that already have an inflated view can call bind directly. Once
 * built, the holder only stores references and never changes them.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentSpecialCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final WebView webViewCampaign;

  private ComponentSpecialCampaignBinding(@NonNull LinearLayout rootView, @NonNull View bottomMargin,
      @NonNull WebView webViewCampaign) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.webViewCampaign = webViewCampaign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSpecialCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSpecialCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it, and
    // attaching is left to the next step. If attachToParent is true and the parent is null, the
    // next line throws a NullPointerException.
    View root = inflater.inflate(R.layout.component_special_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSpecialCampaignBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      View bottomMargin = ViewBindings.findChildViewById(rootView, R.id.bottomMargin);
      if (bottomMargin == null) {
        id = R.id.bottomMargin;
        break missingId;
      }

      WebView webViewCampaign = ViewBindings.findChildViewById(rootView, R.id.webViewCampaign);
      if (webViewCampaign == null) {
        id = R.id.webViewCampaign;
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new ComponentSpecialCampaignBinding((LinearLayout) rootView, bottomMargin,
          webViewCampaign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
