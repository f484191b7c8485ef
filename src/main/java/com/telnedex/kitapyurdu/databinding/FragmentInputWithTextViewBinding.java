/*
 * Binds the fragment_input_with_text_view layout: a LinearLayout root with twelve children found
 * by id (an EditText, four ImageViews, five TextViews, a nested LinearLayout and a
 * RelativeLayout). inflate builds the tree and calls bind, which looks each child up in a fixed
 * order and passes them all to the private constructor only when none is missing. On the first gap
 * bind throws with that view's resource name, so no binding ever exists with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentInputWithTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnDropDown;

  @NonNull
  public final ImageView btnShowPassword;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final TextView rightTextButton;

  /**
   * A LinearLayout found among the root's descendants, separate from rootView even though both
   * share a type.
   */
  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtLeftLabel;

  @NonNull
  public final TextView txtRequire;

  @NonNull
  public final TextView txtRightLabel;

  @NonNull
  public final RelativeLayout viewInputHolder;

  /**
   * Private; bind calls it only after all twelve lookups succeed, and each argument lands in the
   * field of the same name.
   */
  private FragmentInputWithTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClear, @NonNull ImageView btnDropDown,
      @NonNull ImageView btnShowPassword, @NonNull ImageView infoIcon,
      @NonNull EditText inputEditText, @NonNull TextView rightTextButton,
      @NonNull LinearLayout topContainer, @NonNull TextView txtError, @NonNull TextView txtLeftLabel,
      @NonNull TextView txtRequire, @NonNull TextView txtRightLabel,
      @NonNull RelativeLayout viewInputHolder) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnDropDown = btnDropDown;
    this.btnShowPassword = btnShowPassword;
    this.infoIcon = infoIcon;
    this.inputEditText = inputEditText;
    this.rightTextButton = rightTextButton;
    this.topContainer = topContainer;
    this.txtError = txtError;
    this.txtLeftLabel = txtLeftLabel;
    this.txtRequire = txtRequire;
    this.txtRightLabel = txtRightLabel;
    this.viewInputHolder = viewInputHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputWithTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with a null parent and no attaching, so the root gets
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputWithTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout root, not parent, comes back and can be
    // passed to bind.
    View root = inflater.inflate(R.layout.fragment_input_with_text_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInputWithTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its id can be reported.
    int id;
    // The order is btnClear, btnDropDown, btnShowPassword, infoIcon, inputEditText,
    // rightTextButton, topContainer, txtError, txtLeftLabel, txtRequire, txtRightLabel,
    // viewInputHolder; when several are missing, only the first in this list is reported.
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDropDown;
      ImageView btnDropDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDropDown == null) {
        break missingId;
      }

      id = R.id.btnShowPassword;
      ImageView btnShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      // The EditText lookup sits fifth, so a layout missing both it and txtError reports
      // inputEditText.
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.rightTextButton;
      TextView rightTextButton = ViewBindings.findChildViewById(rootView, id);
      if (rightTextButton == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtLeftLabel;
      TextView txtLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftLabel == null) {
        break missingId;
      }

      id = R.id.txtRequire;
      TextView txtRequire = ViewBindings.findChildViewById(rootView, id);
      if (txtRequire == null) {
        break missingId;
      }

      id = R.id.txtRightLabel;
      TextView txtRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtRightLabel == null) {
        break missingId;
      }

      id = R.id.viewInputHolder;
      RelativeLayout viewInputHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewInputHolder == null) {
        break missingId;
      }

      // The root cast runs only after all twelve views are found; a root of another type raises
      // ClassCastException here.
      return new FragmentInputWithTextViewBinding((LinearLayout) rootView, btnClear, btnDropDown,
          btnShowPassword, infoIcon, inputEditText, rightTextButton, topContainer, txtError,
          txtLeftLabel, txtRequire, txtRightLabel, viewInputHolder);
    }
    // id is the value assigned just before the lookup that returned null, and getResourceName
    // gives its full package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
