/*
 * Holds direct, typed references to every view of one card row so callers can reach them without
 * repeated lookups. An instance comes either from inflate, which builds the layout and then binds
 * it, or from bind on a view inflated elsewhere. bind resolves fourteen child views by id and uses
 * the root itself as the fifteenth public field, layout. Every public field is therefore non-null
 * once construction succeeds. Instances keep no other state and do no work beyond the lookups made
 * at creation.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.CheckableRelativeLayout;
import com.telnedex.kitapyurdu.view.InertCheckBox;

/**
 * Final, and constructed only through bind, so every instance has passed all of the id checks.
 */
public final class ItemMasterpassCardBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; the same object is also exposed publicly as layout.
   */
  @NonNull
  private final CheckableRelativeLayout rootView;

  @NonNull
  public final InertCheckBox checkbox;

  @NonNull
  public final LinearLayout cvc2Container;

  @NonNull
  public final MasterPassEditText edittextCvc2;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imgIconCvc;

  @NonNull
  public final ImageView imgTrash;

  /**
   * Not looked up by id: bind assigns the root view itself here, so layout and getRoot() refer to
   * one object.
   */
  @NonNull
  public final CheckableRelativeLayout layout;

  @NonNull
  public final ConstraintLayout lnMpFirstRow;

  @NonNull
  public final LinearLayout lnMpSecondRow;

  @NonNull
  public final TextView textViewInstallmentMessage;

  @NonNull
  public final TextView textviewCvc2;

  @NonNull
  public final CheckBox tsCheckbox3dSecure;

  @NonNull
  public final LinearLayout tsInstallmentLayout;

  @NonNull
  public final Spinner tsInstallmentSpinner;

  @NonNull
  public final TextView txtCardName;

  private ItemMasterpassCardBinding(@NonNull CheckableRelativeLayout rootView,
      @NonNull InertCheckBox checkbox, @NonNull LinearLayout cvc2Container,
      @NonNull MasterPassEditText edittextCvc2, @NonNull ImageView imgHelp,
      @NonNull ImageView imgIconCvc, @NonNull ImageView imgTrash,
      @NonNull CheckableRelativeLayout layout, @NonNull ConstraintLayout lnMpFirstRow,
      @NonNull LinearLayout lnMpSecondRow, @NonNull TextView textViewInstallmentMessage,
      @NonNull TextView textviewCvc2, @NonNull CheckBox tsCheckbox3dSecure,
      @NonNull LinearLayout tsInstallmentLayout, @NonNull Spinner tsInstallmentSpinner,
      @NonNull TextView txtCardName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.cvc2Container = cvc2Container;
    this.edittextCvc2 = edittextCvc2;
    this.imgHelp = imgHelp;
    this.imgIconCvc = imgIconCvc;
    this.imgTrash = imgTrash;
    this.layout = layout;
    this.lnMpFirstRow = lnMpFirstRow;
    this.lnMpSecondRow = lnMpSecondRow;
    this.textViewInstallmentMessage = textViewInstallmentMessage;
    this.textviewCvc2 = textviewCvc2;
    this.tsCheckbox3dSecure = tsCheckbox3dSecure;
    this.tsInstallmentLayout = tsInstallmentLayout;
    this.tsInstallmentSpinner = tsInstallmentSpinner;
    this.txtCardName = txtCardName;
  }

  /**
   * Returns the root with its concrete type, narrowing ViewBinding's View return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public CheckableRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root element are not turned into LayoutParams,
   * so the container that later receives the root decides its size.
   */
  @NonNull
  public static ItemMasterpassCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build LayoutParams that suit the
   * parent's type, while the actual add is left to the explicit step below.
   */
  @NonNull
  public static ItemMasterpassCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_masterpass_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the root becomes its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout by any means. A root of another type fails with
   * ClassCastException at the cast, and any absent child fails with the NullPointerException at
   * the end.
   */
  @NonNull
  public static ItemMasterpassCardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed; reaching the return means all fourteen lookups succeeded.
    missingId: {
      id = R.id.checkbox;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns null when nothing matches. Its return type is inferred from the
      // variable, so a view with this id but a different class fails with ClassCastException
      // rather than returning null.
      InertCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cvc2_container;
      LinearLayout cvc2Container = ViewBindings.findChildViewById(rootView, id);
      if (cvc2Container == null) {
        break missingId;
      }

      id = R.id.edittext_cvc2;
      MasterPassEditText edittextCvc2 = ViewBindings.findChildViewById(rootView, id);
      if (edittextCvc2 == null) {
        break missingId;
      }

      id = R.id.img_help;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_icon_cvc;
      ImageView imgIconCvc = ViewBindings.findChildViewById(rootView, id);
      if (imgIconCvc == null) {
        break missingId;
      }

      id = R.id.img_trash;
      ImageView imgTrash = ViewBindings.findChildViewById(rootView, id);
      if (imgTrash == null) {
        break missingId;
      }

      // The root is cast rather than looked up because an id lookup starts below the root and
      // could never find it.
      CheckableRelativeLayout layout = (CheckableRelativeLayout) rootView;

      id = R.id.ln_mp_first_row;
      ConstraintLayout lnMpFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (lnMpFirstRow == null) {
        break missingId;
      }

      id = R.id.ln_mp_second_row;
      LinearLayout lnMpSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (lnMpSecondRow == null) {
        break missingId;
      }

      id = R.id.textViewInstallmentMessage;
      TextView textViewInstallmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstallmentMessage == null) {
        break missingId;
      }

      id = R.id.textview_cvc2;
      TextView textviewCvc2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewCvc2 == null) {
        break missingId;
      }

      id = R.id.ts_checkbox_3d_secure;
      CheckBox tsCheckbox3dSecure = ViewBindings.findChildViewById(rootView, id);
      if (tsCheckbox3dSecure == null) {
        break missingId;
      }

      id = R.id.ts_installmentLayout;
      LinearLayout tsInstallmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsInstallmentLayout == null) {
        break missingId;
      }

      id = R.id.ts_installmentSpinner;
      Spinner tsInstallmentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tsInstallmentSpinner == null) {
        break missingId;
      }

      id = R.id.txt_card_name;
      TextView txtCardName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardName == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, so rootView and layout reference
      // the same object.
      return new ItemMasterpassCardBinding((CheckableRelativeLayout) rootView, checkbox,
          cvc2Container, edittextCvc2, imgHelp, imgIconCvc, imgTrash, layout, lnMpFirstRow,
          lnMpSecondRow, textViewInstallmentMessage, textviewCvc2, tsCheckbox3dSecure,
          tsInstallmentLayout, tsInstallmentSpinner, txtCardName);
    }
    // getResourceName gives the package-qualified name. For example, a missing
    // ts_installmentSpinner yields a message ending in :id/ts_installmentSpinner, which is easier
    // to trace to the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a layout lacking any required view always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
