/*
 * Binds the component_rating_list_view layout to nineteen typed child fields under a
 * ConstraintLayout root. The fields are three LinearLayout rows, one RatingBar, five
 * RatingProgressBar views, eight TextViews and two more LinearLayouts. inflate builds the view
 * tree and hands the root to bind. bind looks up each id in declaration order and stops at the
 * first null, throwing a NullPointerException that names it. Only when all nineteen are found does
 * the private constructor run, so every field of an instance is non-null and final.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.RatingProgressBar;

/**
 * The constructor is private and only bind calls it, after checking each view for null.
 */
public final class ComponentRatingListViewBinding implements ViewBinding {
  /**
   * Unlike most of the other bindings, the root here is a ConstraintLayout. bind casts to that
   * type, so changing the layout's root tag requires changing this field, getRoot and the cast
   * together.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout countsContainer;

  @NonNull
  public final RatingBar customerRatingBar;

  @NonNull
  public final LinearLayout customerRatingContainer;

  @NonNull
  public final TextView pointTitle;

  /**
   * star1Progress through star5Progress share the RatingProgressBar type and are looked up in
   * numeric order. txtStar1Count through txtStar5Count follow the same pattern further down.
   */
  @NonNull
  public final RatingProgressBar star1Progress;

  @NonNull
  public final RatingProgressBar star2Progress;

  @NonNull
  public final RatingProgressBar star3Progress;

  @NonNull
  public final RatingProgressBar star4Progress;

  @NonNull
  public final RatingProgressBar star5Progress;

  @NonNull
  public final TextView totalDesc;

  @NonNull
  public final LinearLayout totalRatingAvarageFlow;

  @NonNull
  public final LinearLayout totalRatingCountFlow;

  @NonNull
  public final TextView txtAvaragePoint;

  @NonNull
  public final TextView txtStar1Count;

  @NonNull
  public final TextView txtStar2Count;

  @NonNull
  public final TextView txtStar3Count;

  @NonNull
  public final TextView txtStar4Count;

  @NonNull
  public final TextView txtStar5Count;

  @NonNull
  public final TextView txtTotalRatingCount;

  /**
   * It only stores references. Any check on the views has already happened in bind.
   */
  private ComponentRatingListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout countsContainer, @NonNull RatingBar customerRatingBar,
      @NonNull LinearLayout customerRatingContainer, @NonNull TextView pointTitle,
      @NonNull RatingProgressBar star1Progress, @NonNull RatingProgressBar star2Progress,
      @NonNull RatingProgressBar star3Progress, @NonNull RatingProgressBar star4Progress,
      @NonNull RatingProgressBar star5Progress, @NonNull TextView totalDesc,
      @NonNull LinearLayout totalRatingAvarageFlow, @NonNull LinearLayout totalRatingCountFlow,
      @NonNull TextView txtAvaragePoint, @NonNull TextView txtStar1Count,
      @NonNull TextView txtStar2Count, @NonNull TextView txtStar3Count,
      @NonNull TextView txtStar4Count, @NonNull TextView txtStar5Count,
      @NonNull TextView txtTotalRatingCount) {
    this.rootView = rootView;
    this.countsContainer = countsContainer;
    this.customerRatingBar = customerRatingBar;
    this.customerRatingContainer = customerRatingContainer;
    this.pointTitle = pointTitle;
    this.star1Progress = star1Progress;
    this.star2Progress = star2Progress;
    this.star3Progress = star3Progress;
    this.star4Progress = star4Progress;
    this.star5Progress = star5Progress;
    this.totalDesc = totalDesc;
    this.totalRatingAvarageFlow = totalRatingAvarageFlow;
    this.totalRatingCountFlow = totalRatingCountFlow;
    this.txtAvaragePoint = txtAvaragePoint;
    this.txtStar1Count = txtStar1Count;
    this.txtStar2Count = txtStar2Count;
    this.txtStar3Count = txtStar3Count;
    this.txtStar4Count = txtStar4Count;
    this.txtStar5Count = txtStar5Count;
    this.txtTotalRatingCount = txtTotalRatingCount;
  }

  /**
   * It narrows the return type to ConstraintLayout, so callers get constraint-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRatingListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Whatever the flag, parent is used during inflation only to build the root's layout params.
   * Attaching is done separately, by addView.
   */
  @NonNull
  public static ComponentRatingListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so this returns the layout root rather than parent. That
    // root is the view bind must receive.
    View root = inflater.inflate(R.layout.component_rating_list_view, parent, false);
    if (attachToParent) {
      // It throws NullPointerException if attachToParent is true but parent is null. If bind later
      // throws, the root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * It accepts any view that has all nineteen ids beneath it, whether or not it came from inflate.
   */
  @NonNull
  public static ComponentRatingListViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at a break it always names the lookup that just
      // failed.
      id = R.id.countsContainer;
      LinearLayout countsContainer = ViewBindings.findChildViewById(rootView, id);
      if (countsContainer == null) {
        break missingId;
      }

      id = R.id.customerRatingBar;
      RatingBar customerRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (customerRatingBar == null) {
        break missingId;
      }

      id = R.id.customerRatingContainer;
      LinearLayout customerRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerRatingContainer == null) {
        break missingId;
      }

      id = R.id.pointTitle;
      TextView pointTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointTitle == null) {
        break missingId;
      }

      // Example: with all ids up to pointTitle present and star1Progress absent, the break here
      // leaves id as R.id.star1Progress. The remaining fourteen lookups never run.
      id = R.id.star1Progress;
      RatingProgressBar star1Progress = ViewBindings.findChildViewById(rootView, id);
      if (star1Progress == null) {
        break missingId;
      }

      id = R.id.star2Progress;
      RatingProgressBar star2Progress = ViewBindings.findChildViewById(rootView, id);
      if (star2Progress == null) {
        break missingId;
      }

      id = R.id.star3Progress;
      RatingProgressBar star3Progress = ViewBindings.findChildViewById(rootView, id);
      if (star3Progress == null) {
        break missingId;
      }

      id = R.id.star4Progress;
      RatingProgressBar star4Progress = ViewBindings.findChildViewById(rootView, id);
      if (star4Progress == null) {
        break missingId;
      }

      id = R.id.star5Progress;
      RatingProgressBar star5Progress = ViewBindings.findChildViewById(rootView, id);
      if (star5Progress == null) {
        break missingId;
      }

      id = R.id.totalDesc;
      TextView totalDesc = ViewBindings.findChildViewById(rootView, id);
      if (totalDesc == null) {
        break missingId;
      }

      id = R.id.totalRatingAvarageFlow;
      LinearLayout totalRatingAvarageFlow = ViewBindings.findChildViewById(rootView, id);
      if (totalRatingAvarageFlow == null) {
        break missingId;
      }

      id = R.id.totalRatingCountFlow;
      LinearLayout totalRatingCountFlow = ViewBindings.findChildViewById(rootView, id);
      if (totalRatingCountFlow == null) {
        break missingId;
      }

      id = R.id.txtAvaragePoint;
      TextView txtAvaragePoint = ViewBindings.findChildViewById(rootView, id);
      if (txtAvaragePoint == null) {
        break missingId;
      }

      id = R.id.txtStar1Count;
      TextView txtStar1Count = ViewBindings.findChildViewById(rootView, id);
      if (txtStar1Count == null) {
        break missingId;
      }

      id = R.id.txtStar2Count;
      TextView txtStar2Count = ViewBindings.findChildViewById(rootView, id);
      if (txtStar2Count == null) {
        break missingId;
      }

      id = R.id.txtStar3Count;
      TextView txtStar3Count = ViewBindings.findChildViewById(rootView, id);
      if (txtStar3Count == null) {
        break missingId;
      }

      id = R.id.txtStar4Count;
      TextView txtStar4Count = ViewBindings.findChildViewById(rootView, id);
      if (txtStar4Count == null) {
        break missingId;
      }

      id = R.id.txtStar5Count;
      TextView txtStar5Count = ViewBindings.findChildViewById(rootView, id);
      if (txtStar5Count == null) {
        break missingId;
      }

      id = R.id.txtTotalRatingCount;
      TextView txtTotalRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalRatingCount == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups returned non-null. A non-ConstraintLayout
      // root fails the cast with ClassCastException.
      return new ComponentRatingListViewBinding((ConstraintLayout) rootView, countsContainer,
          customerRatingBar, customerRatingContainer, pointTitle, star1Progress, star2Progress,
          star3Progress, star4Progress, star5Progress, totalDesc, totalRatingAvarageFlow,
          totalRatingCountFlow, txtAvaragePoint, txtStar1Count, txtStar2Count, txtStar3Count,
          txtStar4Count, txtStar5Count, txtTotalRatingCount);
    }
    // getResourceName gives the full package:id/name string, for example
    // com.telnedex.kitapyurdu:id/star3Progress, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception comes from bind itself, so a layout missing a required id fails when binding,
    // never later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
