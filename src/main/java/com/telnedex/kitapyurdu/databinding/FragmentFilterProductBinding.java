/*
 * Gives typed references to the views of the fragment_filter_product layout. Both inflate
 * overloads build the view tree and hand it to bind, which looks up nine child views by id in a
 * fixed order and passes them, with the root, to the private constructor. A binding exists only
 * when every child was found and the root is a ConstraintLayout; otherwise bind throws. Callers
 * use getRoot() as the screen's view and the public fields for its parts.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentFilterProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final RelativeLayout btnShowProducts;

  @NonNull
  public final RelativeLayout inputFilterButton;

  @NonNull
  public final EditText inputFilterEditText;

  @NonNull
  public final RecyclerView recyclerViewCheckbox;

  /**
   * Looked up under R.id.recylerViewList; recyclerViewCheckbox is a second RecyclerView, so
   * swapping their ids in bind would still compile.
   */
  @NonNull
  public final RecyclerView recylerViewList;

  @NonNull
  public final LinearLayout textFiltersContainer;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewInputFilterName;

  private FragmentFilterProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClear, @NonNull RelativeLayout btnShowProducts,
      @NonNull RelativeLayout inputFilterButton, @NonNull EditText inputFilterEditText,
      @NonNull RecyclerView recyclerViewCheckbox, @NonNull RecyclerView recylerViewList,
      @NonNull LinearLayout textFiltersContainer, @NonNull TextView textViewCount,
      @NonNull TextView textViewInputFilterName) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnShowProducts = btnShowProducts;
    this.inputFilterButton = inputFilterButton;
    this.inputFilterEditText = inputFilterEditText;
    this.recyclerViewCheckbox = recyclerViewCheckbox;
    this.recylerViewList = recylerViewList;
    this.textFiltersContainer = textFiltersContainer;
    this.textViewCount = textViewCount;
    this.textViewInputFilterName = textViewInputFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than
    // parent; parent, when given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.fragment_filter_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterProductBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its id can be reported.
    int id;
    // Each step stores its id before searching, so after a break id holds the one that failed;
    // with several views missing, only the earliest in this order is named.
    missingId: {
      id = R.id.btnClear;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnShowProducts;
      RelativeLayout btnShowProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnShowProducts == null) {
        break missingId;
      }

      id = R.id.inputFilterButton;
      RelativeLayout inputFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (inputFilterButton == null) {
        break missingId;
      }

      id = R.id.inputFilterEditText;
      EditText inputFilterEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFilterEditText == null) {
        break missingId;
      }

      id = R.id.recyclerViewCheckbox;
      RecyclerView recyclerViewCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCheckbox == null) {
        break missingId;
      }

      id = R.id.recylerViewList;
      RecyclerView recylerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewList == null) {
        break missingId;
      }

      id = R.id.textFiltersContainer;
      LinearLayout textFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (textFiltersContainer == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewInputFilterName;
      TextView textViewInputFilterName = ViewBindings.findChildViewById(rootView, id);
      if (textViewInputFilterName == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new FragmentFilterProductBinding((ConstraintLayout) rootView, btnClear, btnShowProducts,
          inputFilterButton, inputFilterEditText, recyclerViewCheckbox, recylerViewList,
          textFiltersContainer, textViewCount, textViewInputFilterName);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for example
    // ending in id/btnClear when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
