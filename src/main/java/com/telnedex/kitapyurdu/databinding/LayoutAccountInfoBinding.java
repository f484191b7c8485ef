/*
 * Wraps the inflated account-details form layout in a holder of typed views. inflate builds the
 * tree from the layout resource and passes it to bind, which finds twelve required descendants in
 * a fixed order, then casts the root to RelativeLayout and calls the private constructor. The
 * first absent id stops the search and becomes a NullPointerException message, and no holder is
 * built in that case. Eight of the fields share the InputViewWithTextView type.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

public final class LayoutAccountInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InputViewWithTextView birthDateView;

  @NonNull
  public final InputViewWithTextView currencyView;

  @NonNull
  public final InputViewWithTextView emailView;

  @NonNull
  public final InputViewWithTextView idView;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final LinearLayout inputViewContainer;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final InputViewWithTextView nameView;

  @NonNull
  public final InputViewWithTextView nickNameView;

  @NonNull
  public final InputViewWithTextView phoneView;

  @NonNull
  public final InputViewWithTextView surnameView;

  @NonNull
  public final FButton updateButton;

  /**
   * Parameters follow the root and then the field names in alphabetical order. Since eight share
   * the InputViewWithTextView type, a swapped argument in bind still compiles but wires the wrong
   * view to a field.
   */
  private LayoutAccountInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull InputViewWithTextView birthDateView,
      @NonNull InputViewWithTextView currencyView, @NonNull InputViewWithTextView emailView,
      @NonNull InputViewWithTextView idView, @NonNull LinearLayout inputContainer,
      @NonNull LinearLayout inputViewContainer, @NonNull NestedScrollView mainScrollView,
      @NonNull InputViewWithTextView nameView, @NonNull InputViewWithTextView nickNameView,
      @NonNull InputViewWithTextView phoneView, @NonNull InputViewWithTextView surnameView,
      @NonNull FButton updateButton) {
    this.rootView = rootView;
    this.birthDateView = birthDateView;
    this.currencyView = currencyView;
    this.emailView = emailView;
    this.idView = idView;
    this.inputContainer = inputContainer;
    this.inputViewContainer = inputViewContainer;
    this.mainScrollView = mainScrollView;
    this.nameView = nameView;
    this.nickNameView = nickNameView;
    this.phoneView = phoneView;
    this.surnameView = surnameView;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to build layout params from, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below does it. That call throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.layout_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step puts the id in id_ before its lookup and copies it into id only on a miss. That
    // lets the code after the block know which view was absent, and a successful pass returns from
    // inside the block, so it never reaches that code.
    missingId: {
      int id_ = R.id.birthDateView;
      // findChildViewById searches the views below rootView, and the result is cast to the
      // declared type. A view with this id but another class therefore throws ClassCastException.
      InputViewWithTextView birthDateView = ViewBindings.findChildViewById(rootView, id_);
      if (birthDateView == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.currencyView;
      InputViewWithTextView currencyView = ViewBindings.findChildViewById(rootView, id_);
      if (currencyView == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.emailView;
      InputViewWithTextView emailView = ViewBindings.findChildViewById(rootView, id_);
      if (emailView == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.idView;
      InputViewWithTextView idView = ViewBindings.findChildViewById(rootView, id_);
      if (idView == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id_);
      if (inputContainer == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.inputViewContainer;
      LinearLayout inputViewContainer = ViewBindings.findChildViewById(rootView, id_);
      if (inputViewContainer == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id_);
      if (mainScrollView == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.nameView;
      InputViewWithTextView nameView = ViewBindings.findChildViewById(rootView, id_);
      if (nameView == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.nickNameView;
      InputViewWithTextView nickNameView = ViewBindings.findChildViewById(rootView, id_);
      if (nickNameView == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.phoneView;
      InputViewWithTextView phoneView = ViewBindings.findChildViewById(rootView, id_);
      if (phoneView == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.surnameView;
      InputViewWithTextView surnameView = ViewBindings.findChildViewById(rootView, id_);
      if (surnameView == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.updateButton;
      FButton updateButton = ViewBindings.findChildViewById(rootView, id_);
      if (updateButton == null) {
        id = id_;
        break missingId;
      }

      // The root cast runs only after all twelve lookups pass, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new LayoutAccountInfoBinding((RelativeLayout) rootView, birthDateView, currencyView,
          emailView, idView, inputContainer, inputViewContainer, mainScrollView, nameView,
          nickNameView, phoneView, surnameView, updateButton);
    }
    // Example: if birthDateView and updateButton are both absent, the search stops at
    // birthDateView and the message names only that view. updateButton is reported on the next
    // bind, once birthDateView is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
