/*
 * Holds direct references to the views of the component_cart layout, so callers do not have to
 * repeat id lookups. inflate turns the layout resource into a view tree and passes its root to
 * bind. bind looks up every other field's view by id among the root's descendants, takes the root
 * itself as content, and hands all of them to the private constructor. All fields are final and
 * set once, so one binding stays tied to one view tree, and a new tree needs a new bind call. A
 * lookup that finds nothing ends binding with a NullPointerException that names the missing id, so
 * no caller ever receives a half-filled binding.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Instances come only from bind, through the private constructor, so a caller cannot build one
 * from views of different trees or with null fields.
 */
public final class ComponentCartBinding implements ViewBinding {
  /**
   * Same object as content; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activeCheck;

  /**
   * Declared as plain View, so the lookup accepts whatever view class the layout puts at this id,
   * and only View methods are reachable without a cast; viewBottomLine and the three
   * viewContainerCart line fields are typed the same way.
   */
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final LinearLayout buttonAddToShipping;

  @NonNull
  public final LinearLayout buttonDelete;

  @NonNull
  public final ImageView buttonMinus;

  @NonNull
  public final ImageView buttonPlus;

  @NonNull
  public final ConstraintLayout containerCart;

  @NonNull
  public final RelativeLayout containerQuantity;

  @NonNull
  public final ConstraintLayout containerView;

  /**
   * The root view itself rather than a child, assigned in bind by casting the root, so it and
   * rootView always refer to one object.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RelativeLayout imageViewContainer;

  @NonNull
  public final ImageView imageViewPointProduct;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final ImageView imageViewShipping;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView platinumCartTotalInfoText;

  @NonNull
  public final TextView platinumCartTotalText;

  @NonNull
  public final ImageView platinumImage;

  @NonNull
  public final TextView platinumInfoBottomText;

  @NonNull
  public final LinearLayout platinumInfoButton;

  @NonNull
  public final ConstraintLayout platinumInfoPopup;

  @NonNull
  public final LinearLayout platinumMembershipBenefitsContainer;

  @NonNull
  public final TextView platinumPopupBottomText;

  @NonNull
  public final TextView platinumPopupTopText;

  @NonNull
  public final ImageView popupTriangle;

  /**
   * The binding only stores the two lists; it sets no adapter or layout manager, so the caller
   * must attach those before either list can show items.
   */
  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final RecyclerView recylerViewSpecialCampaigns;

  @NonNull
  public final LinearLayout startPlatinumMembershipContainer;

  @NonNull
  public final TextView startPlatinumText;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewProductError;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewProductType;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final RelativeLayout textViewQuantityBackground;

  @NonNull
  public final TextView textViewShipping;

  @NonNull
  public final TextView textViewTotal;

  @NonNull
  public final TextView textViewUnitPrice;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final LinearLayout viewCampaign;

  @NonNull
  public final View viewContainerCartLeftLine;

  @NonNull
  public final View viewContainerCartRightLine;

  @NonNull
  public final View viewContainerCartTopLine;

  @NonNull
  public final ConstraintLayout viewHeaderContainer;

  @NonNull
  public final LinearLayout viewInYourLibrary;

  @NonNull
  public final LinearLayout viewProductType;

  /**
   * Private and does no checks of its own; it relies on bind having already rejected every null
   * lookup before any argument arrives here.
   */
  private ComponentCartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView activeCheck,
      @NonNull View bottomMargin, @NonNull LinearLayout buttonAddToShipping,
      @NonNull LinearLayout buttonDelete, @NonNull ImageView buttonMinus,
      @NonNull ImageView buttonPlus, @NonNull ConstraintLayout containerCart,
      @NonNull RelativeLayout containerQuantity, @NonNull ConstraintLayout containerView,
      @NonNull ConstraintLayout content, @NonNull RelativeLayout imageViewContainer,
      @NonNull ImageView imageViewPointProduct, @NonNull ImageView imageViewProduct,
      @NonNull ImageView imageViewShipping, @NonNull LinearLayout linearLayout,
      @NonNull TextView platinumCartTotalInfoText, @NonNull TextView platinumCartTotalText,
      @NonNull ImageView platinumImage, @NonNull TextView platinumInfoBottomText,
      @NonNull LinearLayout platinumInfoButton, @NonNull ConstraintLayout platinumInfoPopup,
      @NonNull LinearLayout platinumMembershipBenefitsContainer,
      @NonNull TextView platinumPopupBottomText, @NonNull TextView platinumPopupTopText,
      @NonNull ImageView popupTriangle, @NonNull RecyclerView recyclerViewList,
      @NonNull RecyclerView recylerViewSpecialCampaigns,
      @NonNull LinearLayout startPlatinumMembershipContainer, @NonNull TextView startPlatinumText,
      @NonNull TextView textViewPrice, @NonNull TextView textViewProductError,
      @NonNull TextView textViewProductName, @NonNull TextView textViewProductType,
      @NonNull TextView textViewQuantity, @NonNull RelativeLayout textViewQuantityBackground,
      @NonNull TextView textViewShipping, @NonNull TextView textViewTotal,
      @NonNull TextView textViewUnitPrice, @NonNull View viewBottomLine,
      @NonNull LinearLayout viewCampaign, @NonNull View viewContainerCartLeftLine,
      @NonNull View viewContainerCartRightLine, @NonNull View viewContainerCartTopLine,
      @NonNull ConstraintLayout viewHeaderContainer, @NonNull LinearLayout viewInYourLibrary,
      @NonNull LinearLayout viewProductType) {
    // Plain reference stores in parameter order; the views are not copied, so any change made
    // through a field acts on the live view in the tree.
    this.rootView = rootView;
    this.activeCheck = activeCheck;
    this.bottomMargin = bottomMargin;
    this.buttonAddToShipping = buttonAddToShipping;
    this.buttonDelete = buttonDelete;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.containerCart = containerCart;
    this.containerQuantity = containerQuantity;
    this.containerView = containerView;
    this.content = content;
    this.imageViewContainer = imageViewContainer;
    this.imageViewPointProduct = imageViewPointProduct;
    this.imageViewProduct = imageViewProduct;
    this.imageViewShipping = imageViewShipping;
    this.linearLayout = linearLayout;
    this.platinumCartTotalInfoText = platinumCartTotalInfoText;
    this.platinumCartTotalText = platinumCartTotalText;
    this.platinumImage = platinumImage;
    this.platinumInfoBottomText = platinumInfoBottomText;
    this.platinumInfoButton = platinumInfoButton;
    this.platinumInfoPopup = platinumInfoPopup;
    this.platinumMembershipBenefitsContainer = platinumMembershipBenefitsContainer;
    this.platinumPopupBottomText = platinumPopupBottomText;
    this.platinumPopupTopText = platinumPopupTopText;
    this.popupTriangle = popupTriangle;
    this.recyclerViewList = recyclerViewList;
    this.recylerViewSpecialCampaigns = recylerViewSpecialCampaigns;
    this.startPlatinumMembershipContainer = startPlatinumMembershipContainer;
    this.startPlatinumText = startPlatinumText;
    this.textViewPrice = textViewPrice;
    this.textViewProductError = textViewProductError;
    this.textViewProductName = textViewProductName;
    this.textViewProductType = textViewProductType;
    this.textViewQuantity = textViewQuantity;
    this.textViewQuantityBackground = textViewQuantityBackground;
    this.textViewShipping = textViewShipping;
    this.textViewTotal = textViewTotal;
    this.textViewUnitPrice = textViewUnitPrice;
    this.viewBottomLine = viewBottomLine;
    this.viewCampaign = viewCampaign;
    this.viewContainerCartLeftLine = viewContainerCartLeftLine;
    this.viewContainerCartRightLine = viewContainerCartRightLine;
    this.viewContainerCartTopLine = viewContainerCartTopLine;
    this.viewHeaderContainer = viewHeaderContainer;
    this.viewInYourLibrary = viewInYourLibrary;
    this.viewProductType = viewProductType;
  }

  /**
   * Narrows the View return type of the ViewBinding interface, so callers get the root as a
   * ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so the layout_
   * attributes on the root element are not applied.
   */
  @NonNull
  public static ComponentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the returned root detached for the
    // caller to add wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater build layout params from parent,
    // and it returns the inflated root rather than the parent, which bind needs as its starting
    // view.
    View root = inflater.inflate(R.layout.component_cart, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, or addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, but its lookups start from root, so views that sit elsewhere in
    // parent are never picked up.
    return bind(root);
  }

  /**
   * Looks up each child view in the same order as the constructor's parameters and returns a
   * binding only when all of them are found. Besides those lookups, the root must be a
   * ConstraintLayout, since both content and the constructor's first argument come from casting
   * rootView.
   */
  @NonNull
  public static ComponentCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Only the first missing id is reported: if buttonMinus and textViewTotal were both absent,
      // the buttonMinus lookup breaks out first, the later lookup never runs, and the message
      // names buttonMinus alone.
      id = R.id.activeCheck;
      // findChildViewById is generic in its return type, so a view of another class at this id
      // fails as a ClassCastException at this assignment, not as the NullPointerException at the
      // end.
      ImageView activeCheck = ViewBindings.findChildViewById(rootView, id);
      if (activeCheck == null) {
        break missingId;
      }

      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.buttonAddToShipping;
      LinearLayout buttonAddToShipping = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToShipping == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      LinearLayout buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonMinus;
      ImageView buttonMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinus == null) {
        break missingId;
      }

      id = R.id.buttonPlus;
      ImageView buttonPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlus == null) {
        break missingId;
      }

      id = R.id.containerCart;
      ConstraintLayout containerCart = ViewBindings.findChildViewById(rootView, id);
      if (containerCart == null) {
        break missingId;
      }

      id = R.id.containerQuantity;
      RelativeLayout containerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (containerQuantity == null) {
        break missingId;
      }

      // The @NonNull on each field is backed by these null checks, not by the annotation, which
      // does not stop a null at run time.
      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // content is the root itself and is not searched for among its children. This cast sits
      // between lookups, so a root that is not a ConstraintLayout throws ClassCastException here
      // only after the nine earlier lookups have succeeded; a view missing before this point is
      // reported first.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.imageViewContainer;
      RelativeLayout imageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContainer == null) {
        break missingId;
      }

      id = R.id.imageViewPointProduct;
      ImageView imageViewPointProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPointProduct == null) {
        break missingId;
      }

      id = R.id.imageViewProduct;
      ImageView imageViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct == null) {
        break missingId;
      }

      id = R.id.imageViewShipping;
      ImageView imageViewShipping = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShipping == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.platinumCartTotalInfoText;
      TextView platinumCartTotalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (platinumCartTotalInfoText == null) {
        break missingId;
      }

      id = R.id.platinumCartTotalText;
      TextView platinumCartTotalText = ViewBindings.findChildViewById(rootView, id);
      if (platinumCartTotalText == null) {
        break missingId;
      }

      id = R.id.platinumImage;
      ImageView platinumImage = ViewBindings.findChildViewById(rootView, id);
      if (platinumImage == null) {
        break missingId;
      }

      id = R.id.platinumInfoBottomText;
      TextView platinumInfoBottomText = ViewBindings.findChildViewById(rootView, id);
      if (platinumInfoBottomText == null) {
        break missingId;
      }

      id = R.id.platinumInfoButton;
      LinearLayout platinumInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (platinumInfoButton == null) {
        break missingId;
      }

      // The popup views are required like every other lookup, so a layout without any one of them
      // fails bind rather than leaving that field null.
      id = R.id.platinumInfoPopup;
      ConstraintLayout platinumInfoPopup = ViewBindings.findChildViewById(rootView, id);
      if (platinumInfoPopup == null) {
        break missingId;
      }

      id = R.id.platinumMembershipBenefitsContainer;
      LinearLayout platinumMembershipBenefitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (platinumMembershipBenefitsContainer == null) {
        break missingId;
      }

      id = R.id.platinumPopupBottomText;
      TextView platinumPopupBottomText = ViewBindings.findChildViewById(rootView, id);
      if (platinumPopupBottomText == null) {
        break missingId;
      }

      id = R.id.platinumPopupTopText;
      TextView platinumPopupTopText = ViewBindings.findChildViewById(rootView, id);
      if (platinumPopupTopText == null) {
        break missingId;
      }

      id = R.id.popupTriangle;
      ImageView popupTriangle = ViewBindings.findChildViewById(rootView, id);
      if (popupTriangle == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.recylerViewSpecialCampaigns;
      RecyclerView recylerViewSpecialCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewSpecialCampaigns == null) {
        break missingId;
      }

      id = R.id.startPlatinumMembershipContainer;
      LinearLayout startPlatinumMembershipContainer = ViewBindings.findChildViewById(rootView, id);
      if (startPlatinumMembershipContainer == null) {
        break missingId;
      }

      id = R.id.startPlatinumText;
      TextView startPlatinumText = ViewBindings.findChildViewById(rootView, id);
      if (startPlatinumText == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewProductError;
      TextView textViewProductError = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductError == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.textViewProductType;
      TextView textViewProductType = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductType == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      // Typed as RelativeLayout, so the class check at the assignment expects a RelativeLayout at
      // this id.
      id = R.id.textViewQuantityBackground;
      RelativeLayout textViewQuantityBackground = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantityBackground == null) {
        break missingId;
      }

      id = R.id.textViewShipping;
      TextView textViewShipping = ViewBindings.findChildViewById(rootView, id);
      if (textViewShipping == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.textViewUnitPrice;
      TextView textViewUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnitPrice == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.viewCampaign;
      LinearLayout viewCampaign = ViewBindings.findChildViewById(rootView, id);
      if (viewCampaign == null) {
        break missingId;
      }

      id = R.id.viewContainerCartLeftLine;
      View viewContainerCartLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerCartLeftLine == null) {
        break missingId;
      }

      id = R.id.viewContainerCartRightLine;
      View viewContainerCartRightLine = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerCartRightLine == null) {
        break missingId;
      }

      id = R.id.viewContainerCartTopLine;
      View viewContainerCartTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerCartTopLine == null) {
        break missingId;
      }

      // Views may sit at any depth below the root, since each lookup searches the whole subtree
      // under every child of the root, not only its direct children.
      id = R.id.viewHeaderContainer;
      ConstraintLayout viewHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderContainer == null) {
        break missingId;
      }

      id = R.id.viewInYourLibrary;
      LinearLayout viewInYourLibrary = ViewBindings.findChildViewById(rootView, id);
      if (viewInYourLibrary == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call only after this one also succeeds.
      id = R.id.viewProductType;
      LinearLayout viewProductType = ViewBindings.findChildViewById(rootView, id);
      if (viewProductType == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null; the first argument
      // repeats the cast already made for content, so both refer to the root.
      return new ComponentCartBinding((ConstraintLayout) rootView, activeCheck, bottomMargin,
          buttonAddToShipping, buttonDelete, buttonMinus, buttonPlus, containerCart,
          containerQuantity, containerView, content, imageViewContainer, imageViewPointProduct,
          imageViewProduct, imageViewShipping, linearLayout, platinumCartTotalInfoText,
          platinumCartTotalText, platinumImage, platinumInfoBottomText, platinumInfoButton,
          platinumInfoPopup, platinumMembershipBenefitsContainer, platinumPopupBottomText,
          platinumPopupTopText, popupTriangle, recyclerViewList, recylerViewSpecialCampaigns,
          startPlatinumMembershipContainer, startPlatinumText, textViewPrice, textViewProductError,
          textViewProductName, textViewProductType, textViewQuantity, textViewQuantityBackground,
          textViewShipping, textViewTotal, textViewUnitPrice, viewBottomLine, viewCampaign,
          viewContainerCartLeftLine, viewContainerCartRightLine, viewContainerCartTopLine,
          viewHeaderContainer, viewInYourLibrary, viewProductType);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers of bind and of both inflate
    // methods get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
