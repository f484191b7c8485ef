/*
 * Gives typed access to the views of the review and rating dialog layout, so callers need no id
 * lookups of their own. The inflate methods load R.layout.dialog_review_rate and pass its root to
 * bind, and bind can also be called on a root that is already inflated. bind finds each child by
 * id in a fixed order. It then either fills all eleven public fields at once through the private
 * constructor or throws if any child is absent, so an instance never holds a partial set of views.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;
import com.telnedex.kitapyurdu.viewComponents.ratingList.RatingListView;

public final class DialogReviewRateBinding implements ViewBinding {
  /**
   * Root of the layout; it is reachable only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView infoWebView;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final LinearLayout ratingBarContainer;

  @NonNull
  public final RatingListView ratingListView;

  @NonNull
  public final LinearLayout ratingListViewContainer;

  @NonNull
  public final InputViewWithTextView reviewText;

  @NonNull
  public final LinearLayout sendButton;

  @NonNull
  public final ImageView sendButtonImage;

  @NonNull
  public final TextView sendButtonText;

  /**
   * Private, so every instance comes from bind, which has already checked that each view passed in
   * was found.
   */
  private DialogReviewRateBinding(@NonNull RelativeLayout rootView, @NonNull WebView infoWebView,
      @NonNull RelativeLayout progress, @NonNull ProgressBar progressBar, @NonNull RatingBar rating,
      @NonNull LinearLayout ratingBarContainer, @NonNull RatingListView ratingListView,
      @NonNull LinearLayout ratingListViewContainer, @NonNull InputViewWithTextView reviewText,
      @NonNull LinearLayout sendButton, @NonNull ImageView sendButtonImage,
      @NonNull TextView sendButtonText) {
    this.rootView = rootView;
    this.infoWebView = infoWebView;
    this.progress = progress;
    this.progressBar = progressBar;
    this.rating = rating;
    this.ratingBarContainer = ratingBarContainer;
    this.ratingListView = ratingListView;
    this.ratingListViewContainer = ratingListViewContainer;
    this.reviewText = reviewText;
    this.sendButton = sendButton;
    this.sendButtonImage = sendButtonImage;
    this.sendButtonText = sendButtonText;
  }

  /**
   * Declared to return RelativeLayout rather than View, so callers can use RelativeLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogReviewRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the parent's type,
    // while the false flag leaves adding the root to the step below.
    View root = inflater.inflate(R.layout.dialog_review_rate, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewRateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Each step sets id before its lookup, and the first null result breaks out, so later lookups
    // are skipped and only that first missing view is reported.
    missingId: {
      id = R.id.infoWebView;
      WebView infoWebView = ViewBindings.findChildViewById(rootView, id);
      if (infoWebView == null) {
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

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingBarContainer;
      LinearLayout ratingBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarContainer == null) {
        break missingId;
      }

      id = R.id.ratingListView;
      RatingListView ratingListView = ViewBindings.findChildViewById(rootView, id);
      if (ratingListView == null) {
        break missingId;
      }

      id = R.id.ratingListViewContainer;
      LinearLayout ratingListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingListViewContainer == null) {
        break missingId;
      }

      id = R.id.reviewText;
      InputViewWithTextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      LinearLayout sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendButtonImage;
      ImageView sendButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonImage == null) {
        break missingId;
      }

      id = R.id.sendButtonText;
      TextView sendButtonText = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogReviewRateBinding((RelativeLayout) rootView, infoWebView, progress,
          progressBar, rating, ratingBarContainer, ratingListView, ratingListViewContainer,
          reviewText, sendButton, sendButtonImage, sendButtonText);
    }
    // getResourceName turns the saved numeric id into its resource name, so the message names the
    // view. For example, if the rating bar is absent, the message ends in id/rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
