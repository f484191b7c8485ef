/*
 * Binds the fragment_my_list layout, a LinearLayout root holding seven Buttons, to typed fields.
 * inflate builds the tree and calls bind. bind finds each button by id in declaration order and
 * builds the binding through the private constructor, or throws an exception naming the first id
 * not found. The instance keeps only these final references.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentMyListBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMyAuthorList;

  @NonNull
  public final Button btnMyFavorites;

  @NonNull
  public final Button btnMyProductList;

  @NonNull
  public final Button btnMyPublisherList;

  @NonNull
  public final Button btnMyShoppingList;

  @NonNull
  public final Button btnPriceAlarmList;

  @NonNull
  public final Button btnReadList;

  /**
   * All seven button parameters share the Button type, so the compiler cannot catch a reordering.
   * The call in bind must list them in exactly this order, or a field would hold a different
   * button than its name says.
   */
  private FragmentMyListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMyAuthorList, @NonNull Button btnMyFavorites,
      @NonNull Button btnMyProductList, @NonNull Button btnMyPublisherList,
      @NonNull Button btnMyShoppingList, @NonNull Button btnPriceAlarmList,
      @NonNull Button btnReadList) {
    this.rootView = rootView;
    this.btnMyAuthorList = btnMyAuthorList;
    this.btnMyFavorites = btnMyFavorites;
    this.btnMyProductList = btnMyProductList;
    this.btnMyPublisherList = btnMyPublisherList;
    this.btnMyShoppingList = btnMyShoppingList;
    this.btnPriceAlarmList = btnPriceAlarmList;
    this.btnReadList = btnReadList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself. Attaching is
    // done through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in the order the fields are declared, and the first null stops the rest. With
    // btnMyFavorites and btnReadList both missing, the error names only btnMyFavorites.
    missingId: {
      id = R.id.btnMyAuthorList;
      Button btnMyAuthorList = ViewBindings.findChildViewById(rootView, id);
      if (btnMyAuthorList == null) {
        break missingId;
      }

      id = R.id.btnMyFavorites;
      Button btnMyFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btnMyFavorites == null) {
        break missingId;
      }

      id = R.id.btnMyProductList;
      Button btnMyProductList = ViewBindings.findChildViewById(rootView, id);
      if (btnMyProductList == null) {
        break missingId;
      }

      id = R.id.btnMyPublisherList;
      Button btnMyPublisherList = ViewBindings.findChildViewById(rootView, id);
      if (btnMyPublisherList == null) {
        break missingId;
      }

      id = R.id.btnMyShoppingList;
      Button btnMyShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (btnMyShoppingList == null) {
        break missingId;
      }

      id = R.id.btnPriceAlarmList;
      Button btnPriceAlarmList = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceAlarmList == null) {
        break missingId;
      }

      id = R.id.btnReadList;
      Button btnReadList = ViewBindings.findChildViewById(rootView, id);
      if (btnReadList == null) {
        break missingId;
      }

      return new FragmentMyListBinding((LinearLayout) rootView, btnMyAuthorList, btnMyFavorites,
          btnMyProductList, btnMyPublisherList, btnMyShoppingList, btnPriceAlarmList, btnReadList);
    }
    // Only a break reaches this line, so id is the missing view's id. getResourceName converts it
    // to package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
