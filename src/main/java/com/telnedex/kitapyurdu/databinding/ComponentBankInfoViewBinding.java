/*
 * Wraps a view tree inflated from the component_bank_info_view layout and exposes four
 * InputViewWithTextView children together with a container field. The container is not looked up:
 * it is the root itself, so bankInfoContainer and getRoot return the same object. Both inflate
 * methods end in bind, which checks each input view in alphabetical order and throws on the first
 * one absent. Every field of a returned binding is non-null.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

public final class ComponentBankInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A project view class; a view of another class with this id makes bind throw ClassCastException
   * at the lookup instead of the missing-id error.
   */
  @NonNull
  public final InputViewWithTextView bankInfoBankName;

  /**
   * Same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout bankInfoContainer;

  @NonNull
  public final InputViewWithTextView bankInfoFullName;

  @NonNull
  public final InputViewWithTextView bankInfoIban;

  @NonNull
  public final InputViewWithTextView bankInfoLastName;

  /**
   * Private; only bind creates instances, after all four lookups succeed.
   */
  private ComponentBankInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputViewWithTextView bankInfoBankName,
      @NonNull ConstraintLayout bankInfoContainer,
      @NonNull InputViewWithTextView bankInfoFullName, @NonNull InputViewWithTextView bankInfoIban,
      @NonNull InputViewWithTextView bankInfoLastName) {
    this.rootView = rootView;
    this.bankInfoBankName = bankInfoBankName;
    this.bankInfoContainer = bankInfoContainer;
    this.bankInfoFullName = bankInfoFullName;
    this.bankInfoIban = bankInfoIban;
    this.bankInfoLastName = bankInfoLastName;
  }

  /**
   * Returns the same object as bankInfoContainer, typed ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBankInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBankInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, the addView below attaches the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_bank_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBankInfoViewBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup so the error after the block names it.
    int id;
    missingId: {
      // Checked before the root cast below, so a tree missing this view fails with the missing-id
      // message even if its root is not a ConstraintLayout.
      id = R.id.bankInfoBankName;
      InputViewWithTextView bankInfoBankName = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoBankName == null) {
        break missingId;
      }

      // The root view itself is the container.
      ConstraintLayout bankInfoContainer = (ConstraintLayout) rootView;

      // Reached only after the root cast succeeds: a non-ConstraintLayout root that has
      // bankInfoBankName throws ClassCastException before this lookup runs.
      id = R.id.bankInfoFullName;
      InputViewWithTextView bankInfoFullName = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoFullName == null) {
        break missingId;
      }

      id = R.id.bankInfoIban;
      InputViewWithTextView bankInfoIban = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoIban == null) {
        break missingId;
      }

      id = R.id.bankInfoLastName;
      InputViewWithTextView bankInfoLastName = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoLastName == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail once execution
      // gets here.
      return new ComponentBankInfoViewBinding((ConstraintLayout) rootView, bankInfoBankName,
          bankInfoContainer, bankInfoFullName, bankInfoIban, bankInfoLastName);
    }
    // Only the first missing input is reported; a tree lacking both bankInfoIban and
    // bankInfoLastName names bankInfoIban.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
