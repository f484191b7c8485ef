/*
 * Binds the activity_main layout, whose nineteen required children are looked up once and kept in
 * final fields; among them are two WebViews, a BottomNavigationView and an included toolbar.
 * inflate creates the tree and always ends in bind. bind checks the children in a fixed order and
 * either returns a complete binding or throws a NullPointerException naming the first missing ID.
 * The toolbar is the one child wrapped in its own binding rather than stored as a view, so its
 * children are reached through the toolbar field.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnedex.kitapyurdu.R;

/**
 * A view binding Class for the layout: layout/activity_main.xml.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomNavigationPlaceholder;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView buttonCloseCloudfare;

  /**
   * Typed as WebView, so a view with this ID that is not a WebView fails with a ClassCastException
   * at the assignment in bind.
   */
  @NonNull
  public final WebView cloudfareWebView;

  @NonNull
  public final ConstraintLayout cloudfareWebViewContainer;

  @NonNull
  public final RelativeLayout containerParkView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout fullProgress;

  @NonNull
  public final LinearLayout fullProgressWithText;

  @NonNull
  public final RelativeLayout globalProgress;

  @NonNull
  public final LinearLayout lnNavigation;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View tabbarLine;

  @NonNull
  public final TextView textViewProgressText;

  /**
   * Holds a ToolbarBinding built from the included toolbar view, rather than the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View toolbarLine;

  @NonNull
  public final WebView webViewPark;

  /**
   * Private so that instances come only from bind, which passes a non-null value for every
   * parameter.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomNavigationPlaceholder, @NonNull ImageView buttonClose,
      @NonNull ImageView buttonCloseCloudfare, @NonNull WebView cloudfareWebView,
      @NonNull ConstraintLayout cloudfareWebViewContainer,
      @NonNull RelativeLayout containerParkView, @NonNull FrameLayout contentFrame,
      @NonNull RelativeLayout fullProgress, @NonNull LinearLayout fullProgressWithText,
      @NonNull RelativeLayout globalProgress, @NonNull LinearLayout lnNavigation,
      @NonNull BottomNavigationView navigation, @NonNull RelativeLayout progress,
      @NonNull ProgressBar progressBar, @NonNull View tabbarLine,
      @NonNull TextView textViewProgressText, @NonNull ToolbarBinding toolbar,
      @NonNull View toolbarLine, @NonNull WebView webViewPark) {
    this.rootView = rootView;
    this.bottomNavigationPlaceholder = bottomNavigationPlaceholder;
    this.buttonClose = buttonClose;
    this.buttonCloseCloudfare = buttonCloseCloudfare;
    this.cloudfareWebView = cloudfareWebView;
    this.cloudfareWebViewContainer = cloudfareWebViewContainer;
    this.containerParkView = containerParkView;
    this.contentFrame = contentFrame;
    this.fullProgress = fullProgress;
    this.fullProgressWithText = fullProgressWithText;
    this.globalProgress = globalProgress;
    this.lnNavigation = lnNavigation;
    this.navigation = navigation;
    this.progress = progress;
    this.progressBar = progressBar;
    this.tabbarLine = tabbarLine;
    this.textViewProgressText = textViewProgressText;
    this.toolbar = toolbar;
    this.toolbarLine = toolbarLine;
    this.webViewPark = webViewPark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand below, so bind sees the layout root itself.
    // Passing attach true to the inflater would make it return the parent instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, so when several views are missing only
      // the first in this order is reported.
      id = R.id.bottomNavigationPlaceholder;
      View bottomNavigationPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationPlaceholder == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonCloseCloudfare;
      ImageView buttonCloseCloudfare = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseCloudfare == null) {
        break missingId;
      }

      id = R.id.cloudfareWebView;
      WebView cloudfareWebView = ViewBindings.findChildViewById(rootView, id);
      if (cloudfareWebView == null) {
        break missingId;
      }

      id = R.id.cloudfareWebViewContainer;
      ConstraintLayout cloudfareWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cloudfareWebViewContainer == null) {
        break missingId;
      }

      id = R.id.containerParkView;
      RelativeLayout containerParkView = ViewBindings.findChildViewById(rootView, id);
      if (containerParkView == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.fullProgress;
      RelativeLayout fullProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullProgress == null) {
        break missingId;
      }

      id = R.id.fullProgressWithText;
      LinearLayout fullProgressWithText = ViewBindings.findChildViewById(rootView, id);
      if (fullProgressWithText == null) {
        break missingId;
      }

      id = R.id.globalProgress;
      RelativeLayout globalProgress = ViewBindings.findChildViewById(rootView, id);
      if (globalProgress == null) {
        break missingId;
      }

      id = R.id.lnNavigation;
      LinearLayout lnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (lnNavigation == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The layout ID tabbar_line is mapped to the camel-case field tabbarLine.
      id = R.id.tabbar_line;
      View tabbarLine = ViewBindings.findChildViewById(rootView, id);
      if (tabbarLine == null) {
        break missingId;
      }

      id = R.id.textViewProgressText;
      TextView textViewProgressText = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View because it is handed to ToolbarBinding.bind next
      // rather than stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found. Anything this nested bind throws propagates
      // from here rather than through the missingId report below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // id is reassigned after the nested bind, so a missing toolbar_line is reported under its
      // own ID.
      id = R.id.toolbar_line;
      View toolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.webViewPark;
      WebView webViewPark = ViewBindings.findChildViewById(rootView, id);
      if (webViewPark == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. binding_toolbar, not the raw
      // toolbar view, fills the toolbar field.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationPlaceholder,
          buttonClose, buttonCloseCloudfare, cloudfareWebView, cloudfareWebViewContainer,
          containerParkView, contentFrame, fullProgress, fullProgressWithText, globalProgress,
          lnNavigation, navigation, progress, progressBar, tabbarLine, textViewProgressText,
          binding_toolbar, toolbarLine, webViewPark);
    }
    // id still holds the ID of the failed lookup. getResourceName turns it into a readable name,
    // such as com.telnedex.kitapyurdu:id/webViewPark, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
