/*
 * Holds typed references to the nineteen views of the fragment_product_list layout, under a
 * CoordinatorLayout root. The views include a search EditText with its clear ImageView, two rows
 * of horizontally scrolling tag containers with spacer layouts, a banner and a header WebView.
 * Both inflate overloads inflate without attaching, optionally add the root to parent, and then
 * call bind. bind looks up every view by id in a fixed order and builds the binding only when all
 * nineteen are present. Otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;

public final class FragmentProductListBinding implements ViewBinding {
  /**
   * The inflated root, the same view handed to bind, exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Looked up with R.id.btn_clear, so the layout id differs from this field name; search the
   * layout for btn_clear, not btnClear.
   */
  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final LinearLayout childLeftSpacer;

  @NonNull
  public final LinearLayout childRightSpacer;

  @NonNull
  public final ConstraintLayout containerChildListTags;

  @NonNull
  public final ConstraintLayout containerListTags;

  @NonNull
  public final EditText editTextSearchProduct;

  @NonNull
  public final ImageView headerBannerImage;

  @NonNull
  public final LinearLayout layoutChildListTag;

  @NonNull
  public final LinearLayout leftSpacer;

  @NonNull
  public final LinearLayout listTagsContainerView;

  @NonNull
  public final LinearLayout rightSpacer;

  @NonNull
  public final HorizontalScrollView scrollViewChildListTags;

  @NonNull
  public final HorizontalScrollView scrollViewListTags;

  @NonNull
  public final RelativeLayout searchContainerView;

  @NonNull
  public final LinearLayout tagTitleContainer;

  @NonNull
  public final TextView textViewListTagDesc;

  @NonNull
  public final BannerView topBanner;

  @NonNull
  public final WebView webViewListHeader;

  /**
   * Private, so instances come only from bind, and every argument has already been checked to be
   * non-null there; the fields are final and never reassigned.
   */
  private FragmentProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnClear,
      @NonNull LinearLayout childLeftSpacer, @NonNull LinearLayout childRightSpacer,
      @NonNull ConstraintLayout containerChildListTags,
      @NonNull ConstraintLayout containerListTags, @NonNull EditText editTextSearchProduct,
      @NonNull ImageView headerBannerImage, @NonNull LinearLayout layoutChildListTag,
      @NonNull LinearLayout leftSpacer, @NonNull LinearLayout listTagsContainerView,
      @NonNull LinearLayout rightSpacer, @NonNull HorizontalScrollView scrollViewChildListTags,
      @NonNull HorizontalScrollView scrollViewListTags,
      @NonNull RelativeLayout searchContainerView, @NonNull LinearLayout tagTitleContainer,
      @NonNull TextView textViewListTagDesc, @NonNull BannerView topBanner,
      @NonNull WebView webViewListHeader) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnClear = btnClear;
    this.childLeftSpacer = childLeftSpacer;
    this.childRightSpacer = childRightSpacer;
    this.containerChildListTags = containerChildListTags;
    this.containerListTags = containerListTags;
    this.editTextSearchProduct = editTextSearchProduct;
    this.headerBannerImage = headerBannerImage;
    this.layoutChildListTag = layoutChildListTag;
    this.leftSpacer = leftSpacer;
    this.listTagsContainerView = listTagsContainerView;
    this.rightSpacer = rightSpacer;
    this.scrollViewChildListTags = scrollViewChildListTags;
    this.scrollViewListTags = scrollViewListTags;
    this.searchContainerView = searchContainerView;
    this.tagTitleContainer = tagTitleContainer;
    this.textViewListTagDesc = textViewListTagDesc;
    this.topBanner = topBanner;
    this.webViewListHeader = webViewListHeader;
  }

  /**
   * Returns the root as a CoordinatorLayout instead of the plain View that ViewBinding declares,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no LayoutParams from a container and stays detached; the
   * caller is responsible for adding it to a hierarchy.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, not parent,
    // which is what bind must receive; parent, if non-null, still supplies LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    // Attaching is done by hand here; with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. The checks run in a fixed order and stop at the
   * first failure, so at most one missing id is ever reported per call.
   */
  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so a view found with the right id but a different class
      // throws ClassCastException at this assignment instead of being treated as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Example: if both btn_clear and webViewListHeader are missing, this check breaks first, so
      // only btn_clear is named and the later absence goes unreported until this one is resolved.
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.childLeftSpacer;
      LinearLayout childLeftSpacer = ViewBindings.findChildViewById(rootView, id);
      if (childLeftSpacer == null) {
        break missingId;
      }

      id = R.id.childRightSpacer;
      LinearLayout childRightSpacer = ViewBindings.findChildViewById(rootView, id);
      if (childRightSpacer == null) {
        break missingId;
      }

      id = R.id.containerChildListTags;
      // The child tag row has its own container, scroll view and spacers, each checked under its
      // own id, separate from the ids of the top-level tag row.
      ConstraintLayout containerChildListTags = ViewBindings.findChildViewById(rootView, id);
      if (containerChildListTags == null) {
        break missingId;
      }

      id = R.id.containerListTags;
      ConstraintLayout containerListTags = ViewBindings.findChildViewById(rootView, id);
      if (containerListTags == null) {
        break missingId;
      }

      id = R.id.editTextSearchProduct;
      EditText editTextSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchProduct == null) {
        break missingId;
      }

      id = R.id.headerBannerImage;
      ImageView headerBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerBannerImage == null) {
        break missingId;
      }

      id = R.id.layoutChildListTag;
      LinearLayout layoutChildListTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildListTag == null) {
        break missingId;
      }

      id = R.id.leftSpacer;
      LinearLayout leftSpacer = ViewBindings.findChildViewById(rootView, id);
      if (leftSpacer == null) {
        break missingId;
      }

      id = R.id.listTagsContainerView;
      LinearLayout listTagsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (listTagsContainerView == null) {
        break missingId;
      }

      id = R.id.rightSpacer;
      LinearLayout rightSpacer = ViewBindings.findChildViewById(rootView, id);
      if (rightSpacer == null) {
        break missingId;
      }

      id = R.id.scrollViewChildListTags;
      HorizontalScrollView scrollViewChildListTags = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewChildListTags == null) {
        break missingId;
      }

      id = R.id.scrollViewListTags;
      HorizontalScrollView scrollViewListTags = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewListTags == null) {
        break missingId;
      }

      id = R.id.searchContainerView;
      RelativeLayout searchContainerView = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerView == null) {
        break missingId;
      }

      id = R.id.tagTitleContainer;
      LinearLayout tagTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagTitleContainer == null) {
        break missingId;
      }

      id = R.id.textViewListTagDesc;
      TextView textViewListTagDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTagDesc == null) {
        break missingId;
      }

      id = R.id.topBanner;
      BannerView topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      // Last check; if only this view is missing, all eighteen earlier lookups succeed and the
      // error names webViewListHeader.
      id = R.id.webViewListHeader;
      WebView webViewListHeader = ViewBindings.findChildViewById(rootView, id);
      if (webViewListHeader == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found. The cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new FragmentProductListBinding((CoordinatorLayout) rootView, appBarLayout, btnClear,
          childLeftSpacer, childRightSpacer, containerChildListTags, containerListTags,
          editTextSearchProduct, headerBannerImage, layoutChildListTag, leftSpacer,
          listTagsContainerView, rightSpacer, scrollViewChildListTags, scrollViewListTags,
          searchContainerView, tagTitleContainer, textViewListTagDesc, topBanner, webViewListHeader);
    }
    // Runs only after a break, so id is the first missing view's id; getResourceName turns it into
    // a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
