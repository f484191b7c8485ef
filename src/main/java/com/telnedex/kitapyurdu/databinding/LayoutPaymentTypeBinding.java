/*
 * Gives typed access to the views of layout_payment_type. inflate builds the tree and passes its
 * root to bind, which looks up fourteen views under that root by ID in a fixed order and stores
 * them in final fields. bind is the only path to an instance, and it either returns one with every
 * field filled or throws naming the first ID it failed to find. The root is cast to
 * RelativeLayout, so the layout's top element must be of that type.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;

public final class LayoutPaymentTypeBinding implements ViewBinding {
  /**
   * Held only to be returned by getRoot; it is the view bind searched, not a found child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FButton btnCampaignAction;

  @NonNull
  public final LinearLayout campaignLayout;

  @NonNull
  public final EditText editTextCampaignCode;

  @NonNull
  public final ImageView imageViewClear;

  @NonNull
  public final ImageView imageViewCollapse;

  /**
   * A ListView found by lookup; no adapter is set on it here.
   */
  @NonNull
  public final ListView list;

  /**
   * A second RelativeLayout, nested under rootView and found by ID; it is a separate object from
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlCustomToast;

  @NonNull
  public final TextView textViewCampaignMessage;

  @NonNull
  public final TextView textViewChoosePaymentType;

  @NonNull
  public final TextView textViewCustomToast;

  @NonNull
  public final TextView textViewDisclaimer;

  /**
   * Typed as plain View, so any view class under this ID is accepted and callers get only View
   * methods without casting.
   */
  @NonNull
  public final View viewMaskLine;

  /**
   * Typed ImageView, so a view of another class under this ID fails the lookup's implicit cast
   * with ClassCastException.
   */
  @NonNull
  public final ImageView viewMaskScroll;

  @NonNull
  public final View viewNonMaskLine;

  /**
   * Private; only bind calls it, after each view has been found.
   */
  private LayoutPaymentTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull FButton btnCampaignAction, @NonNull LinearLayout campaignLayout,
      @NonNull EditText editTextCampaignCode, @NonNull ImageView imageViewClear,
      @NonNull ImageView imageViewCollapse, @NonNull ListView list,
      @NonNull RelativeLayout rlCustomToast, @NonNull TextView textViewCampaignMessage,
      @NonNull TextView textViewChoosePaymentType, @NonNull TextView textViewCustomToast,
      @NonNull TextView textViewDisclaimer, @NonNull View viewMaskLine,
      @NonNull ImageView viewMaskScroll, @NonNull View viewNonMaskLine) {
    this.rootView = rootView;
    this.btnCampaignAction = btnCampaignAction;
    this.campaignLayout = campaignLayout;
    this.editTextCampaignCode = editTextCampaignCode;
    this.imageViewClear = imageViewClear;
    this.imageViewCollapse = imageViewCollapse;
    this.list = list;
    this.rlCustomToast = rlCustomToast;
    this.textViewCampaignMessage = textViewCampaignMessage;
    this.textViewChoosePaymentType = textViewChoosePaymentType;
    this.textViewCustomToast = textViewCustomToast;
    this.textViewDisclaimer = textViewDisclaimer;
    this.viewMaskLine = viewMaskLine;
    this.viewMaskScroll = viewMaskScroll;
    this.viewNonMaskLine = viewNonMaskLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot create layout params for the root, so its layout_
   * attributes are ignored until it is added to a parent.
   */
  @NonNull
  public static LayoutPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root; passing attachToParent through would
    // make it return parent, which bind would then search instead.
    View root = inflater.inflate(R.layout.layout_payment_type, parent, false);
    // Needs a non-null parent when the flag is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Any null lookup breaks to the code after this block; falling through to the return needs all
    // fourteen views present.
    missingId: {
      id = R.id.btnCampaignAction;
      // The lookup scans the children of rootView and their descendants, so rootView's own ID
      // cannot be matched.
      FButton btnCampaignAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCampaignAction == null) {
        break missingId;
      }

      id = R.id.campaignLayout;
      LinearLayout campaignLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignLayout == null) {
        break missingId;
      }

      id = R.id.editTextCampaignCode;
      EditText editTextCampaignCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextCampaignCode == null) {
        break missingId;
      }

      id = R.id.imageViewClear;
      ImageView imageViewClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClear == null) {
        break missingId;
      }

      id = R.id.imageViewCollapse;
      ImageView imageViewCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCollapse == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rlCustomToast;
      RelativeLayout rlCustomToast = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomToast == null) {
        break missingId;
      }

      id = R.id.textViewCampaignMessage;
      TextView textViewCampaignMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewCampaignMessage == null) {
        break missingId;
      }

      id = R.id.textViewChoosePaymentType;
      TextView textViewChoosePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (textViewChoosePaymentType == null) {
        break missingId;
      }

      id = R.id.textViewCustomToast;
      TextView textViewCustomToast = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomToast == null) {
        break missingId;
      }

      id = R.id.textViewDisclaimer;
      TextView textViewDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisclaimer == null) {
        break missingId;
      }

      id = R.id.viewMaskLine;
      View viewMaskLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMaskLine == null) {
        break missingId;
      }

      id = R.id.viewMaskScroll;
      ImageView viewMaskScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewMaskScroll == null) {
        break missingId;
      }

      id = R.id.viewNonMaskLine;
      View viewNonMaskLine = ViewBindings.findChildViewById(rootView, id);
      if (viewNonMaskLine == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked last; a root of another type throws ClassCastException
      // even when every child was found.
      return new LayoutPaymentTypeBinding((RelativeLayout) rootView, btnCampaignAction,
          campaignLayout, editTextCampaignCode, imageViewClear, imageViewCollapse, list,
          rlCustomToast, textViewCampaignMessage, textViewChoosePaymentType, textViewCustomToast,
          textViewDisclaimer, viewMaskLine, viewMaskScroll, viewNonMaskLine);
    }
    // Example: if the first thirteen views exist but viewNonMaskLine does not, id still holds
    // R.id.viewNonMaskLine and the message reports its full resource name, of the form
    // package:id/viewNonMaskLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
