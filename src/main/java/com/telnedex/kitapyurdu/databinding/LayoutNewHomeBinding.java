/*
 * Gives typed access to seven required views inside one inflated layout whose root is a
 * RelativeLayout, among them a nested scroll view, a web view and a banner view. inflate inflates
 * the layout and passes the root to bind. bind looks up each id in turn and either constructs the
 * binding through the private constructor or throws naming the first absent id. The fields are
 * final and set once, so a binding keeps pointing at the views it was built from.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;

public final class LayoutNewHomeBinding implements ViewBinding {
  /**
   * Private root. Because of the cast in bind, the view handed to bind must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearHome;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textviewBirthday;

  @NonNull
  public final BannerView topBanner;

  @NonNull
  public final LinearLayout topBannerContainer;

  @NonNull
  public final ConstraintLayout viewBirthday;

  @NonNull
  public final WebView webViewHeader;

  private LayoutNewHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearHome,
      @NonNull NestedScrollView scrollView, @NonNull TextView textviewBirthday,
      @NonNull BannerView topBanner, @NonNull LinearLayout topBannerContainer,
      @NonNull ConstraintLayout viewBirthday, @NonNull WebView webViewHeader) {
    this.rootView = rootView;
    this.linearHome = linearHome;
    this.scrollView = scrollView;
    this.textviewBirthday = textviewBirthday;
    this.topBanner = topBanner;
    this.topBannerContainer = topBannerContainer;
    this.viewBirthday = viewBirthday;
    this.webViewHeader = webViewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static LayoutNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only to build layout params. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * An instance is returned only when all seven ids resolve under the given root.
   */
  @NonNull
  public static LayoutNewHomeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The order of the lookups decides which id the error reports: if both scrollView and
      // webViewHeader are absent, the block is left at scrollView and that name is reported.
      id = R.id.linearHome;
      LinearLayout linearHome = ViewBindings.findChildViewById(rootView, id);
      if (linearHome == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textview_birthday;
      TextView textviewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textviewBirthday == null) {
        break missingId;
      }

      id = R.id.topBanner;
      BannerView topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.topBannerContainer;
      LinearLayout topBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBannerContainer == null) {
        break missingId;
      }

      id = R.id.view_birthday;
      ConstraintLayout viewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthday == null) {
        break missingId;
      }

      id = R.id.webViewHeader;
      WebView webViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (webViewHeader == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only here, after every lookup, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new LayoutNewHomeBinding((RelativeLayout) rootView, linearHome, scrollView,
          textviewBirthday, topBanner, topBannerContainer, viewBirthday, webViewHeader);
    }
    // id still holds the value set just before the failed lookup, which getResourceName maps to
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
