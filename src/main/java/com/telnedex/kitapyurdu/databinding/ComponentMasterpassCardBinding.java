/*
 * Binds component_masterpass_card, a LinearLayout root containing nineteen required views: five
 * ImageViews, a CheckBox, a MasterPassEditText, three ConstraintLayouts, a RelativeLayout, two
 * LinearLayouts, a RecyclerView, a Spinner, three TextViews and a plain View. Both inflate
 * overloads produce the root detached, attach it to the parent only when asked, and then pass it
 * to bind. bind resolves every child in a fixed order inside one labeled block, and the first
 * lookup that returns null exits the block to a shared throw. The binding is constructed only when
 * all nineteen are found.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.telnedex.kitapyurdu.R;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and is called solely from bind after each lookup has passed its null check.
 */
public final class ComponentMasterpassCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonTrash;

  @NonNull
  public final CheckBox checkBox3dSecure;

  @NonNull
  public final ConstraintLayout cvcContainerView;

  @NonNull
  public final MasterPassEditText editTextCvv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageViewCardType;

  @NonNull
  public final ImageView imageViewIconCvv;

  @NonNull
  public final ImageView imageViewRadioButton;

  @NonNull
  public final ConstraintLayout installmentContainer;

  @NonNull
  public final RelativeLayout installmentMessageContainer;

  @NonNull
  public final LinearLayout itemSubView;

  @NonNull
  public final RecyclerView recyclerViewCampaign;

  @NonNull
  public final LinearLayout secure3dButton;

  @NonNull
  public final ConstraintLayout selectContainerView;

  @NonNull
  public final Spinner spinnerInstallment;

  @NonNull
  public final TextView textViewCardName;

  @NonNull
  public final TextView textViewInstallment;

  @NonNull
  public final TextView textViewInstallmentMessage;

  @NonNull
  public final View whiteLine;

  /**
   * The constructor does no checking of its own and just stores the references it is given; bind
   * has already rejected null for every argument.
   */
  private ComponentMasterpassCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonTrash, @NonNull CheckBox checkBox3dSecure,
      @NonNull ConstraintLayout cvcContainerView, @NonNull MasterPassEditText editTextCvv,
      @NonNull ImageView icon, @NonNull ImageView imageViewCardType,
      @NonNull ImageView imageViewIconCvv, @NonNull ImageView imageViewRadioButton,
      @NonNull ConstraintLayout installmentContainer,
      @NonNull RelativeLayout installmentMessageContainer, @NonNull LinearLayout itemSubView,
      @NonNull RecyclerView recyclerViewCampaign, @NonNull LinearLayout secure3dButton,
      @NonNull ConstraintLayout selectContainerView, @NonNull Spinner spinnerInstallment,
      @NonNull TextView textViewCardName, @NonNull TextView textViewInstallment,
      @NonNull TextView textViewInstallmentMessage, @NonNull View whiteLine) {
    this.rootView = rootView;
    this.buttonTrash = buttonTrash;
    this.checkBox3dSecure = checkBox3dSecure;
    this.cvcContainerView = cvcContainerView;
    this.editTextCvv = editTextCvv;
    this.icon = icon;
    this.imageViewCardType = imageViewCardType;
    this.imageViewIconCvv = imageViewIconCvv;
    this.imageViewRadioButton = imageViewRadioButton;
    this.installmentContainer = installmentContainer;
    this.installmentMessageContainer = installmentMessageContainer;
    this.itemSubView = itemSubView;
    this.recyclerViewCampaign = recyclerViewCampaign;
    this.secure3dButton = secure3dButton;
    this.selectContainerView = selectContainerView;
    this.spinnerInstallment = spinnerInstallment;
    this.textViewCardName = textViewCardName;
    this.textViewInstallment = textViewInstallment;
    this.textViewInstallmentMessage = textViewInstallmentMessage;
    this.whiteLine = whiteLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMasterpassCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no layout params generated from a parent, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMasterpassCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes LayoutInflater return the card's own LinearLayout root while the
    // parent still provides layout params. When the flag is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.component_masterpass_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMasterpassCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // id is declared outside the block so its last value survives the break. For example, if
    // buttonTrash and checkBox3dSecure exist but cvcContainerView does not, id equals
    // R.id.cvcContainerView at the break, and the message names that resource.
    missingId: {
      id = R.id.buttonTrash;
      ImageView buttonTrash = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrash == null) {
        break missingId;
      }

      id = R.id.checkBox3dSecure;
      CheckBox checkBox3dSecure = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3dSecure == null) {
        break missingId;
      }

      id = R.id.cvcContainerView;
      ConstraintLayout cvcContainerView = ViewBindings.findChildViewById(rootView, id);
      if (cvcContainerView == null) {
        break missingId;
      }

      id = R.id.editTextCvv;
      // The generic result is cast to MasterPassEditText on assignment. A view with this id but of
      // another class throws ClassCastException here rather than breaking out.
      MasterPassEditText editTextCvv = ViewBindings.findChildViewById(rootView, id);
      if (editTextCvv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageViewCardType;
      ImageView imageViewCardType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCardType == null) {
        break missingId;
      }

      id = R.id.imageViewIconCvv;
      ImageView imageViewIconCvv = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconCvv == null) {
        break missingId;
      }

      id = R.id.imageViewRadioButton;
      ImageView imageViewRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRadioButton == null) {
        break missingId;
      }

      id = R.id.installmentContainer;
      ConstraintLayout installmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (installmentContainer == null) {
        break missingId;
      }

      id = R.id.installmentMessageContainer;
      RelativeLayout installmentMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (installmentMessageContainer == null) {
        break missingId;
      }

      id = R.id.itemSubView;
      LinearLayout itemSubView = ViewBindings.findChildViewById(rootView, id);
      if (itemSubView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCampaign;
      RecyclerView recyclerViewCampaign = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCampaign == null) {
        break missingId;
      }

      id = R.id.secure3dButton;
      LinearLayout secure3dButton = ViewBindings.findChildViewById(rootView, id);
      if (secure3dButton == null) {
        break missingId;
      }

      id = R.id.selectContainerView;
      ConstraintLayout selectContainerView = ViewBindings.findChildViewById(rootView, id);
      if (selectContainerView == null) {
        break missingId;
      }

      id = R.id.spinnerInstallment;
      Spinner spinnerInstallment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInstallment == null) {
        break missingId;
      }

      id = R.id.textViewCardName;
      TextView textViewCardName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardName == null) {
        break missingId;
      }

      id = R.id.textViewInstallment;
      TextView textViewInstallment = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstallment == null) {
        break missingId;
      }

      id = R.id.textViewInstallmentMessage;
      TextView textViewInstallmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstallmentMessage == null) {
        break missingId;
      }

      id = R.id.whiteLine;
      // whiteLine is last in the order, so it is reported only when all eighteen earlier views
      // were found.
      View whiteLine = ViewBindings.findChildViewById(rootView, id);
      if (whiteLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up; ClassCastException results if the view passed to
      // bind is not a LinearLayout.
      return new ComponentMasterpassCardBinding((LinearLayout) rootView, buttonTrash,
          checkBox3dSecure, cvcContainerView, editTextCvv, icon, imageViewCardType,
          imageViewIconCvv, imageViewRadioButton, installmentContainer,
          installmentMessageContainer, itemSubView, recyclerViewCampaign, secure3dButton,
          selectContainerView, spinnerInstallment, textViewCardName, textViewInstallment,
          textViewInstallmentMessage, whiteLine);
    }
    // Runs only after a break; getResourceName turns the numeric id into the package:type/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
