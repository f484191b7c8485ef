/*
 * Gives typed access to the views of layout_product_price_alarm_list. inflate builds the tree and
 * hands its root to bind, which finds twelve views beneath it by ID and keeps them in final
 * fields. The constructor is private, so bind is the only creator. bind returns a binding only
 * when every lookup succeeds and otherwise throws naming the first missing ID. The root is cast to
 * RelativeLayout after the lookups.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutProductPriceAlarmListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under borderView is accepted, and callers get only View
   * methods.
   */
  @NonNull
  public final View borderView;

  /**
   * Typed RelativeLayout, so the view under btnShowAllOfThem must be that class or the lookup's
   * implicit cast throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnShowAllOfThem;

  /**
   * Typed LinearLayout; a view of another class under this ID fails the same way.
   */
  @NonNull
  public final LinearLayout btnShowPriceDrops;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final TextView emptyTextViewBottom;

  @NonNull
  public final TextView emptyTextViewTop;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView priceDropIcon;

  /**
   * Found and stored only; no adapter or layout manager is attached to it here.
   */
  @NonNull
  public final RecyclerView recyclerViewAll;

  @NonNull
  public final LinearLayout tabGroup;

  @NonNull
  public final TextView textViewShowAllOfThem;

  @NonNull
  public final TextView textViewShowPriceDrops;

  /**
   * Private; bind calls it once all twelve lookups have returned views.
   */
  private LayoutProductPriceAlarmListBinding(@NonNull RelativeLayout rootView,
      @NonNull View borderView, @NonNull RelativeLayout btnShowAllOfThem,
      @NonNull LinearLayout btnShowPriceDrops, @NonNull ConstraintLayout containerView,
      @NonNull TextView emptyTextViewBottom, @NonNull TextView emptyTextViewTop,
      @NonNull LinearLayout emptyView, @NonNull ImageView priceDropIcon,
      @NonNull RecyclerView recyclerViewAll, @NonNull LinearLayout tabGroup,
      @NonNull TextView textViewShowAllOfThem, @NonNull TextView textViewShowPriceDrops) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.btnShowAllOfThem = btnShowAllOfThem;
    this.btnShowPriceDrops = btnShowPriceDrops;
    this.containerView = containerView;
    this.emptyTextViewBottom = emptyTextViewBottom;
    this.emptyTextViewTop = emptyTextViewTop;
    this.emptyView = emptyView;
    this.priceDropIcon = priceDropIcon;
    this.recyclerViewAll = recyclerViewAll;
    this.tabGroup = tabGroup;
    this.textViewShowAllOfThem = textViewShowAllOfThem;
    this.textViewShowPriceDrops = textViewShowPriceDrops;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductPriceAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML get no layout params until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductPriceAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not the parent, which is the view
    // bind must search.
    View root = inflater.inflate(R.layout.layout_product_price_alarm_list, parent, false);
    // A true flag with a null parent fails at addView, so callers attaching must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductPriceAlarmListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Any null lookup breaks to the throw after this block; the return is reached only with all
    // twelve views found.
    missingId: {
      id = R.id.borderView;
      // Searches only the descendants of rootView, never rootView itself.
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.btnShowAllOfThem;
      RelativeLayout btnShowAllOfThem = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAllOfThem == null) {
        break missingId;
      }

      id = R.id.btnShowPriceDrops;
      LinearLayout btnShowPriceDrops = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPriceDrops == null) {
        break missingId;
      }

      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.emptyTextViewBottom;
      TextView emptyTextViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextViewBottom == null) {
        break missingId;
      }

      id = R.id.emptyTextViewTop;
      TextView emptyTextViewTop = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextViewTop == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.priceDropIcon;
      ImageView priceDropIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceDropIcon == null) {
        break missingId;
      }

      id = R.id.recyclerViewAll;
      RecyclerView recyclerViewAll = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAll == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      LinearLayout tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.textViewShowAllOfThem;
      TextView textViewShowAllOfThem = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowAllOfThem == null) {
        break missingId;
      }

      id = R.id.textViewShowPriceDrops;
      TextView textViewShowPriceDrops = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowPriceDrops == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutProductPriceAlarmListBinding((RelativeLayout) rootView, borderView,
          btnShowAllOfThem, btnShowPriceDrops, containerView, emptyTextViewBottom,
          emptyTextViewTop, emptyView, priceDropIcon, recyclerViewAll, tabGroup,
          textViewShowAllOfThem, textViewShowPriceDrops);
    }
    // Example: if borderView is found but btnShowAllOfThem is not, id is R.id.btnShowAllOfThem and
    // getResourceName returns a name of the form package:id/btnShowAllOfThem for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
