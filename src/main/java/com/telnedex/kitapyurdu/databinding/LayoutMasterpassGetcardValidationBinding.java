/*
 * Wraps one inflated layout and holds a typed, non-null reference to each of twenty-one required
 * children, plus its RelativeLayout root. Callers either call inflate, which inflates the layout
 * resource and hands the new root to bind, or call bind directly on a tree they already have. bind
 * looks up every id in a fixed order. It then either builds the instance through the private
 * constructor or throws naming the first id it could not find, so an instance never holds a null
 * child. Nineteen children are stored as views, and two are wrapped in ProgressBinding objects
 * built from the views found.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.telnedex.kitapyurdu.R;

public final class LayoutMasterpassGetcardValidationBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot. Because bind casts the view it receives to
   * RelativeLayout, a tree with another root type fails with ClassCastException, but only after
   * all child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnConfirmBig;

  @NonNull
  public final ConstraintLayout contentMiddleBig;

  @NonNull
  public final ConstraintLayout contentMiddleSmall;

  @NonNull
  public final EditText edittextCardName;

  @NonNull
  public final EditText edittextCardSavePhone;

  @NonNull
  public final EditText edittextPhoneNumber;

  @NonNull
  public final MasterPassEditText edittextSmsCode;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgWhatIsMasterpassBig;

  @NonNull
  public final TextView notFoundMasterpassAccount;

  /**
   * Holds the result of ProgressBinding.bind on the view found under id progressBig, not that view
   * itself; progressSmall below is built the same way from its own id.
   */
  @NonNull
  public final ProgressBinding progressBig;

  @NonNull
  public final ProgressBinding progressSmall;

  @NonNull
  public final ConstraintLayout smallContainer;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView txtAgainSend;

  @NonNull
  public final TextView txtCardSavePhone;

  @NonNull
  public final TextView txtExplanationMesssage;

  @NonNull
  public final TextView txtGiveUpSmall;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, once every lookup has returned non-null; each
   * argument is stored as given into the field of the same name.
   */
  private LayoutMasterpassGetcardValidationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnConfirmBig,
      @NonNull ConstraintLayout contentMiddleBig, @NonNull ConstraintLayout contentMiddleSmall,
      @NonNull EditText edittextCardName, @NonNull EditText edittextCardSavePhone,
      @NonNull EditText edittextPhoneNumber, @NonNull MasterPassEditText edittextSmsCode,
      @NonNull ImageView imgClose, @NonNull ImageView imgWhatIsMasterpassBig,
      @NonNull TextView notFoundMasterpassAccount, @NonNull ProgressBinding progressBig,
      @NonNull ProgressBinding progressSmall, @NonNull ConstraintLayout smallContainer,
      @NonNull TextView textTimer, @NonNull ConstraintLayout titleContainer,
      @NonNull TextView txtAgainSend, @NonNull TextView txtCardSavePhone,
      @NonNull TextView txtExplanationMesssage, @NonNull TextView txtGiveUpSmall,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnConfirmBig = btnConfirmBig;
    this.contentMiddleBig = contentMiddleBig;
    this.contentMiddleSmall = contentMiddleSmall;
    this.edittextCardName = edittextCardName;
    this.edittextCardSavePhone = edittextCardSavePhone;
    this.edittextPhoneNumber = edittextPhoneNumber;
    this.edittextSmsCode = edittextSmsCode;
    this.imgClose = imgClose;
    this.imgWhatIsMasterpassBig = imgWhatIsMasterpassBig;
    this.notFoundMasterpassAccount = notFoundMasterpassAccount;
    this.progressBig = progressBig;
    this.progressSmall = progressSmall;
    this.smallContainer = smallContainer;
    this.textTimer = textTimer;
    this.titleContainer = titleContainer;
    this.txtAgainSend = txtAgainSend;
    this.txtCardSavePhone = txtCardSavePhone;
    this.txtExplanationMesssage = txtExplanationMesssage;
    this.txtGiveUpSmall = txtGiveUpSmall;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the RelativeLayout passed to the constructor, which is the same view that was given to
   * bind or produced by inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * the caller must add it wherever it is needed.
   */
  @NonNull
  public static LayoutMasterpassGetcardValidationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static LayoutMasterpassGetcardValidationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the inflater can build the root's
    // layout params for that parent's type, while adding it to the parent is left to the next
    // step.
    View root = inflater.inflate(R.layout.layout_masterpass_getcard_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing id throws with the root already attached to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a RelativeLayout holding every required id;
   * nothing is inflated here.
   */
  @NonNull
  public static LayoutMasterpassGetcardValidationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order, and id is overwritten before each one, so when several views
      // are missing the error names the first in this order. For example, if btn_confirm is found
      // but btn_confirm_big is not, id still holds R.id.btn_confirm_big when the block is left.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm_big;
      Button btnConfirmBig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmBig == null) {
        break missingId;
      }

      id = R.id.content_middle_big;
      ConstraintLayout contentMiddleBig = ViewBindings.findChildViewById(rootView, id);
      if (contentMiddleBig == null) {
        break missingId;
      }

      id = R.id.content_middle_small;
      ConstraintLayout contentMiddleSmall = ViewBindings.findChildViewById(rootView, id);
      if (contentMiddleSmall == null) {
        break missingId;
      }

      id = R.id.edittext_cardName;
      EditText edittextCardName = ViewBindings.findChildViewById(rootView, id);
      if (edittextCardName == null) {
        break missingId;
      }

      id = R.id.edittext_card_save_phone;
      EditText edittextCardSavePhone = ViewBindings.findChildViewById(rootView, id);
      if (edittextCardSavePhone == null) {
        break missingId;
      }

      id = R.id.edittext_phone_number;
      EditText edittextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edittextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edittext_sms_code;
      MasterPassEditText edittextSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (edittextSmsCode == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_what_is_masterpass_big;
      ImageView imgWhatIsMasterpassBig = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatIsMasterpassBig == null) {
        break missingId;
      }

      id = R.id.not_found_masterpass_account;
      TextView notFoundMasterpassAccount = ViewBindings.findChildViewById(rootView, id);
      if (notFoundMasterpassAccount == null) {
        break missingId;
      }

      // Fetched as a plain View, because only the binding built from it is kept.
      id = R.id.progressBig;
      View progressBig = ViewBindings.findChildViewById(rootView, id);
      if (progressBig == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ProgressBinding.bind is never handed a null
      // view.
      ProgressBinding binding_progressBig = ProgressBinding.bind(progressBig);

      id = R.id.progressSmall;
      View progressSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressSmall == null) {
        break missingId;
      }
      ProgressBinding binding_progressSmall = ProgressBinding.bind(progressSmall);

      id = R.id.small_container;
      ConstraintLayout smallContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallContainer == null) {
        break missingId;
      }

      id = R.id.text_timer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.txt_again_send;
      TextView txtAgainSend = ViewBindings.findChildViewById(rootView, id);
      if (txtAgainSend == null) {
        break missingId;
      }

      id = R.id.txt_card_save_phone;
      TextView txtCardSavePhone = ViewBindings.findChildViewById(rootView, id);
      if (txtCardSavePhone == null) {
        break missingId;
      }

      id = R.id.txt_explanation_messsage;
      TextView txtExplanationMesssage = ViewBindings.findChildViewById(rootView, id);
      if (txtExplanationMesssage == null) {
        break missingId;
      }

      id = R.id.txt_give_up_small;
      TextView txtGiveUpSmall = ViewBindings.findChildViewById(rootView, id);
      if (txtGiveUpSmall == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of the root happens here, after all
      // child lookups.
      return new LayoutMasterpassGetcardValidationBinding((RelativeLayout) rootView, btnConfirm,
          btnConfirmBig, contentMiddleBig, contentMiddleSmall, edittextCardName,
          edittextCardSavePhone, edittextPhoneNumber, edittextSmsCode, imgClose,
          imgWhatIsMasterpassBig, notFoundMasterpassAccount, binding_progressBig,
          binding_progressSmall, smallContainer, textTimer, titleContainer, txtAgainSend,
          txtCardSavePhone, txtExplanationMesssage, txtGiveUpSmall, txtTitle);
    }
    // Reached only through a break, so id holds the id whose lookup failed; getResourceName turns
    // it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that resource name, so a crash points at the exact view absent from
    // the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
