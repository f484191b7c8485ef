/*
 * Binds the fragment_base_detail layout to its RelativeLayout root and 21 child views, including a
 * ScrollView, two HorizontalScrollViews, two FButtons, an ExpandableTextView and an ImageButton.
 * Both inflate methods funnel into bind, which can also take a view inflated elsewhere. bind
 * resolves each child by ID in a fixed order. It either returns a holder whose 21 fields are all
 * non-null or throws for the first ID it cannot find. The fields are final and set once by the
 * private constructor, so the holder reflects a single view tree.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public final class FragmentBaseDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, the class that bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button all;

  @NonNull
  public final FButton allBestSellers;

  @NonNull
  public final FButton allNewProducts;

  @NonNull
  public final HorizontalScrollView bestSellersContainerBaseDetail;

  @NonNull
  public final RelativeLayout bestSellersLayout;

  @NonNull
  public final TextView bestSellersTitle;

  @NonNull
  public final RelativeLayout bestSellersTitleLayout;

  /**
   * Typed as ExpandableTextView from an external library, so bind demands that class or a subclass
   * under this ID.
   */
  @NonNull
  public final ExpandableTextView description;

  @NonNull
  public final View divider;

  /**
   * Its layout ID is expand_collapse in snake_case, while the field uses the camelCase form, so
   * search the layout for the underscored name.
   */
  @NonNull
  public final ImageButton expandCollapse;

  /**
   * Likewise bound from the snake_case ID expandable_text.
   */
  @NonNull
  public final TextView expandableText;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HorizontalScrollView newProductsContainerBaseDetail;

  @NonNull
  public final RelativeLayout newProductsLayout;

  @NonNull
  public final TextView newProductsTitle;

  @NonNull
  public final RelativeLayout newProductsTitleLayout;

  @NonNull
  public final ScrollView scrollViewMain;

  @NonNull
  public final TextView textviewErrorMessage;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewShadow;

  /**
   * Only bind calls this, passing the 22 views in parameter order. That order must stay in step
   * with the call at the end of bind.
   */
  private FragmentBaseDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button all,
      @NonNull FButton allBestSellers, @NonNull FButton allNewProducts,
      @NonNull HorizontalScrollView bestSellersContainerBaseDetail,
      @NonNull RelativeLayout bestSellersLayout, @NonNull TextView bestSellersTitle,
      @NonNull RelativeLayout bestSellersTitleLayout, @NonNull ExpandableTextView description,
      @NonNull View divider, @NonNull ImageButton expandCollapse,
      @NonNull TextView expandableText, @NonNull RelativeLayout header, @NonNull ImageView image,
      @NonNull HorizontalScrollView newProductsContainerBaseDetail,
      @NonNull RelativeLayout newProductsLayout, @NonNull TextView newProductsTitle,
      @NonNull RelativeLayout newProductsTitleLayout, @NonNull ScrollView scrollViewMain,
      @NonNull TextView textviewErrorMessage, @NonNull TextView title, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.all = all;
    this.allBestSellers = allBestSellers;
    this.allNewProducts = allNewProducts;
    this.bestSellersContainerBaseDetail = bestSellersContainerBaseDetail;
    this.bestSellersLayout = bestSellersLayout;
    this.bestSellersTitle = bestSellersTitle;
    this.bestSellersTitleLayout = bestSellersTitleLayout;
    this.description = description;
    this.divider = divider;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.header = header;
    this.image = image;
    this.newProductsContainerBaseDetail = newProductsContainerBaseDetail;
    this.newProductsLayout = newProductsLayout;
    this.newProductsTitle = newProductsTitle;
    this.newProductsTitleLayout = newProductsTitleLayout;
    this.scrollViewMain = scrollViewMain;
    this.textviewErrorMessage = textviewErrorMessage;
    this.title = title;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes get no LayoutParams, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false whatever attachToParent says, so the parent only shapes
    // layout params. A true flag with a null parent then fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_base_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a view already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentBaseDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup, so a break leaves it holding the failed ID, and with
    // several views absent only the first in this sequence is named. For example, if title and
    // viewShadow are both absent, the message names title because it is checked first.
    missingId: {
      id = R.id.all;
      Button all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.allBestSellers;
      // The assignment to FButton checks the type, so a view with this ID that is not an FButton
      // throws ClassCastException rather than breaking out.
      FButton allBestSellers = ViewBindings.findChildViewById(rootView, id);
      if (allBestSellers == null) {
        break missingId;
      }

      id = R.id.allNewProducts;
      FButton allNewProducts = ViewBindings.findChildViewById(rootView, id);
      if (allNewProducts == null) {
        break missingId;
      }

      id = R.id.bestSellersContainerBaseDetail;
      HorizontalScrollView bestSellersContainerBaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (bestSellersContainerBaseDetail == null) {
        break missingId;
      }

      id = R.id.bestSellersLayout;
      RelativeLayout bestSellersLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestSellersLayout == null) {
        break missingId;
      }

      id = R.id.bestSellersTitle;
      TextView bestSellersTitle = ViewBindings.findChildViewById(rootView, id);
      if (bestSellersTitle == null) {
        break missingId;
      }

      id = R.id.bestSellersTitleLayout;
      RelativeLayout bestSellersTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestSellersTitleLayout == null) {
        break missingId;
      }

      id = R.id.description;
      ExpandableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageButton expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.newProductsContainerBaseDetail;
      HorizontalScrollView newProductsContainerBaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (newProductsContainerBaseDetail == null) {
        break missingId;
      }

      id = R.id.newProductsLayout;
      RelativeLayout newProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newProductsLayout == null) {
        break missingId;
      }

      id = R.id.newProductsTitle;
      TextView newProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newProductsTitle == null) {
        break missingId;
      }

      id = R.id.newProductsTitleLayout;
      RelativeLayout newProductsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (newProductsTitleLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewMain;
      ScrollView scrollViewMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMain == null) {
        break missingId;
      }

      id = R.id.textviewErrorMessage;
      TextView textviewErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewErrorMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new FragmentBaseDetailBinding((RelativeLayout) rootView, all, allBestSellers,
          allNewProducts, bestSellersContainerBaseDetail, bestSellersLayout, bestSellersTitle,
          bestSellersTitleLayout, description, divider, expandCollapse, expandableText, header,
          image, newProductsContainerBaseDetail, newProductsLayout, newProductsTitle,
          newProductsTitleLayout, scrollViewMain, textviewErrorMessage, title, viewShadow);
    }
    // Resolved only on failure, because getResourceName turns the int ID into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller cannot tell this failure apart by type from
    // other null dereferences and has to read the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
