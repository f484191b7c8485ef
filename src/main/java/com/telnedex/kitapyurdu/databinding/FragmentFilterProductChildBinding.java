/*
 * Binds the views of the fragment_filter_product_child layout to typed fields. The inflate
 * overloads build the tree and pass it to bind. bind finds ten children by id, one after another,
 * and calls the private constructor only when all are present and the root is a ConstraintLayout.
 * Any gap ends in an exception naming the first missing id, so a returned binding always has every
 * field filled.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.RecyclerViewMaxHeight;

public final class FragmentFilterProductChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClearMaxPrice;

  @NonNull
  public final ImageView btnClearMinPrice;

  @NonNull
  public final ImageView btnClearSearch;

  @NonNull
  public final RelativeLayout btnShowProducts;

  @NonNull
  public final EditText editTextMaxPrice;

  @NonNull
  public final EditText editTextMinPrice;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final RelativeLayout editTextSearchContainer;

  @NonNull
  public final LinearLayout priceContainer;

  /**
   * Declared as the app's RecyclerViewMaxHeight, not a plain RecyclerView, so the view under this
   * id must be of that class.
   */
  @NonNull
  public final RecyclerViewMaxHeight recylerViewOption;

  /**
   * Only bind calls this, after all ten lookups succeed; every argument is therefore non-null and
   * each is stored once in a final field.
   */
  private FragmentFilterProductChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClearMaxPrice, @NonNull ImageView btnClearMinPrice,
      @NonNull ImageView btnClearSearch, @NonNull RelativeLayout btnShowProducts,
      @NonNull EditText editTextMaxPrice, @NonNull EditText editTextMinPrice,
      @NonNull EditText editTextSearch, @NonNull RelativeLayout editTextSearchContainer,
      @NonNull LinearLayout priceContainer, @NonNull RecyclerViewMaxHeight recylerViewOption) {
    this.rootView = rootView;
    this.btnClearMaxPrice = btnClearMaxPrice;
    this.btnClearMinPrice = btnClearMinPrice;
    this.btnClearSearch = btnClearSearch;
    this.btnShowProducts = btnShowProducts;
    this.editTextMaxPrice = editTextMaxPrice;
    this.editTextMinPrice = editTextMinPrice;
    this.editTextSearch = editTextSearch;
    this.editTextSearchContainer = editTextSearchContainer;
    this.priceContainer = priceContainer;
    this.recylerViewOption = recylerViewOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterProductChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterProductChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the returned view is the layout
    // root itself, which bind then needs as the search base.
    View root = inflater.inflate(R.layout.fragment_filter_product_child, parent, false);
    if (attachToParent) {
      // Attached by hand when asked; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterProductChildBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its id can be reported.
    int id;
    // Lookup order is the three clear buttons, btnShowProducts, the max, min and search text
    // fields, editTextSearchContainer, priceContainer, then recylerViewOption. A missing view
    // earlier in this order is reported even when later ones are also absent.
    missingId: {
      id = R.id.btnClearMaxPrice;
      ImageView btnClearMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnClearMaxPrice == null) {
        break missingId;
      }

      id = R.id.btnClearMinPrice;
      ImageView btnClearMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnClearMinPrice == null) {
        break missingId;
      }

      id = R.id.btnClearSearch;
      ImageView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.btnShowProducts;
      RelativeLayout btnShowProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnShowProducts == null) {
        break missingId;
      }

      id = R.id.editTextMaxPrice;
      EditText editTextMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextMaxPrice == null) {
        break missingId;
      }

      id = R.id.editTextMinPrice;
      EditText editTextMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextMinPrice == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.editTextSearchContainer;
      RelativeLayout editTextSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchContainer == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.recylerViewOption;
      // findChildViewById is generic, so the cast to RecyclerViewMaxHeight happens at this
      // assignment: a view of another class under this id throws ClassCastException here instead
      // of reaching the missing-view path.
      RecyclerViewMaxHeight recylerViewOption = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewOption == null) {
        break missingId;
      }

      // Reached only with all ten views found; the root cast can still fail with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentFilterProductChildBinding((ConstraintLayout) rootView, btnClearMaxPrice,
          btnClearMinPrice, btnClearSearch, btnShowProducts, editTextMaxPrice, editTextMinPrice,
          editTextSearch, editTextSearchContainer, priceContainer, recylerViewOption);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.editTextMinPrice when
    // only that view is missing, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
