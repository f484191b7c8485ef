/*
 * Wraps one inflated R.layout.fragment_delivery_options tree in an object that holds a typed,
 * final reference to each required child view plus the root ConstraintLayout. Callers get an
 * instance either through inflate, which inflates the layout and can add it to a parent, or
 * through bind, which takes a root that already exists. Both paths end in bind, which looks up
 * every child id in a fixed order. It then either hands all the views to the private constructor
 * or throws NullPointerException naming the first id it could not find. No listeners, adapters,
 * text or web content are set here, so every behavior of these views comes from the caller.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.CustomNestedScrollView;
import com.telnedex.kitapyurdu.view.MapWrapperLayout;
import com.telnedex.kitapyurdu.view.RecyclerViewMaxHeight;
import com.telnedex.kitapyurdu.viewComponents.addressView.AddressView;

/**
 * Implementing ViewBinding lets callers reach the root through getRoot like any other binding.
 * Every field is final and set once by the constructor, so an instance describes exactly one
 * inflation; inflating again creates new views and needs a new binding. The object holds strong
 * references to all of its views, so anything that keeps the binding reachable also keeps the
 * whole tree reachable.
 */
public final class FragmentDeliveryOptionsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind fills it by casting the view it was given, so
   * the layout's root element must be a ConstraintLayout or that cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.addNewBillingAddress. Like every public field here it is never null after
   * construction, because bind throws before calling the constructor if any id is absent.
   */
  @NonNull
  public final LinearLayout addNewBillingAddress;

  /**
   * Comes from R.id.addNewBillingAddressKtp, an id separate from addNewBillingAddress; the two are
   * looked up independently and both must be present.
   */
  @NonNull
  public final LinearLayout addNewBillingAddressKtp;

  /**
   * LinearLayout from R.id.addNewDeliveryAddress; the binding attaches no click listener, so a tap
   * does nothing unless the caller adds one.
   */
  @NonNull
  public final LinearLayout addNewDeliveryAddress;

  /**
   * LinearLayout from R.id.allKtpCompanies; its visibility and children are left exactly as the
   * layout declares them.
   */
  @NonNull
  public final LinearLayout allKtpCompanies;

  /**
   * The declared RelativeLayout type must match the layout element with
   * R.id.billingAddressAddView, since another class there fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout billingAddressAddView;

  /**
   * Typed as plain View, so the element with R.id.billingAddressBehindMargin may be any view class
   * without breaking bind.
   */
  @NonNull
  public final View billingAddressBehindMargin;

  /**
   * RelativeLayout from R.id.billingAddressChooseView; it is required alongside
   * billingAddressAddView, whichever of the two the caller shows.
   */
  @NonNull
  public final RelativeLayout billingAddressChooseView;

  /**
   * Custom AddressView from R.id.billingAddressKtpView. The layout element must be that class or a
   * subclass, and its constructor has already run during inflation by the time bind finds it.
   */
  @NonNull
  public final AddressView billingAddressKtpView;

  /**
   * AddressView from R.id.billingAddressView; it is a distinct view from billingAddressKtpView and
   * deliveryAddressView, and each needs its own id in the layout.
   */
  @NonNull
  public final AddressView billingAddressView;

  /**
   * Despite the btn prefix this is held as a LinearLayout, so only View and ViewGroup methods are
   * available on it without a cast.
   */
  @NonNull
  public final LinearLayout btnBillingAddAddress;

  /**
   * TextView from R.id.btnBillingAddressEdit; text the caller sets on it replaces whatever the
   * layout declares.
   */
  @NonNull
  public final TextView btnBillingAddressEdit;

  /**
   * TextView from R.id.btnBillingAddressEditKtp, looked up separately from btnBillingAddressEdit
   * and required in its own right.
   */
  @NonNull
  public final TextView btnBillingAddressEditKtp;

  /**
   * LinearLayout from R.id.btnBillingChooseAddress; the binding gives it no click handling.
   */
  @NonNull
  public final LinearLayout btnBillingChooseAddress;

  /**
   * LinearLayout from R.id.btnChangeBillingAddress; a sibling id, btnChangeBillingAddressKtp, is
   * bound into its own field below.
   */
  @NonNull
  public final LinearLayout btnChangeBillingAddress;

  @NonNull
  public final LinearLayout btnChangeBillingAddressKtp;

  /**
   * LinearLayout from R.id.btnChangeDeliveryAddress, kept apart from the billing variants above.
   */
  @NonNull
  public final LinearLayout btnChangeDeliveryAddress;

  /**
   * The field name and id differ: this comes from R.id.btn_clear, so searching the layout for
   * btnClear finds nothing. Renaming that id in the layout breaks the R.id.btn_clear reference in
   * bind until it is changed to match.
   */
  @NonNull
  public final ImageView btnClear;

  /**
   * ImageView from R.id.btnClearGiftNote; the binding does not clear editTextGiftNote or react to
   * taps, so any clearing is up to the caller.
   */
  @NonNull
  public final ImageView btnClearGiftNote;

  /**
   * ImageView from R.id.btnClearGiftNoteKtp, paired by name with editTextGiftNoteKtp but not
   * connected to it by any code here.
   */
  @NonNull
  public final ImageView btnClearGiftNoteKtp;

  /**
   * Held as a RelativeLayout, not a Button. btnContinue and btnContinue2 come from separate ids,
   * and both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout btnContinue;

  @NonNull
  public final RelativeLayout btnContinue2;

  /**
   * LinearLayout from R.id.btnDeliveryAddAddress; the binding attaches nothing to it.
   */
  @NonNull
  public final LinearLayout btnDeliveryAddAddress;

  /**
   * TextView from R.id.btnDeliveryAddressEdit, a separate view from btnBillingAddressEdit.
   */
  @NonNull
  public final TextView btnDeliveryAddressEdit;

  /**
   * ConstraintLayout from R.id.btnPayWithPoint. It is bound apart from checkBoxPayWithPoint and
   * payWithPointView, which each have their own id.
   */
  @NonNull
  public final ConstraintLayout btnPayWithPoint;

  /**
   * LinearLayout from R.id.cargoContentView, a container whose children are whatever the layout or
   * caller puts in it.
   */
  @NonNull
  public final LinearLayout cargoContentView;

  /**
   * WebView from R.id.cargoInfoWebView. The binding loads no URL and changes no settings, so it
   * shows nothing until the caller loads content.
   */
  @NonNull
  public final WebView cargoInfoWebView;

  /**
   * TextView from R.id.cargoInformationBottomTextView, held separately from the WebView above it.
   */
  @NonNull
  public final TextView cargoInformationBottomTextView;

  /**
   * CheckBox from R.id.checkBoxPayWithPoint. Its starting checked state is whatever the layout
   * declares, because the binding neither reads nor sets it.
   */
  @NonNull
  public final CheckBox checkBoxPayWithPoint;

  /**
   * CheckBox from R.id.checkBoxSameBilling; no change listener is attached here, so no code in
   * this class reacts when it is toggled.
   */
  @NonNull
  public final CheckBox checkBoxSameBilling;

  /**
   * LinearLayout from R.id.checkBoxSameBillingContainer, bound in addition to the CheckBox it is
   * named after.
   */
  @NonNull
  public final LinearLayout checkBoxSameBillingContainer;

  /**
   * ConstraintLayout from R.id.chooseCargoView; like the other choose views it has no click
   * handling from the binding.
   */
  @NonNull
  public final ConstraintLayout chooseCargoView;

  /**
   * ConstraintLayout from R.id.chooseCodView; its container chooseCodViewContainer is a separate
   * required id.
   */
  @NonNull
  public final ConstraintLayout chooseCodView;

  @NonNull
  public final LinearLayout chooseCodViewContainer;

  /**
   * ConstraintLayout from R.id.choosePackageView; the Ktp variant below has its own id and field.
   */
  @NonNull
  public final ConstraintLayout choosePackageView;

  @NonNull
  public final ConstraintLayout choosePackageViewKtp;

  /**
   * LinearLayout from R.id.codContentView.
   */
  @NonNull
  public final LinearLayout codContentView;

  /**
   * LinearLayout from R.id.containerBottomContinue; containerBottomContinue2 is a second required
   * container with its own id.
   */
  @NonNull
  public final LinearLayout containerBottomContinue;

  @NonNull
  public final LinearLayout containerBottomContinue2;

  /**
   * LinearLayout from R.id.containerView; despite the generic name it is just one required child,
   * not the root, which is held in rootView.
   */
  @NonNull
  public final LinearLayout containerView;

  /**
   * LinearLayout from R.id.contentTotals; contentTotals2 is looked up separately.
   */
  @NonNull
  public final LinearLayout contentTotals;

  @NonNull
  public final LinearLayout contentTotals2;

  /**
   * Spinner from R.id.countySpinner. No adapter is set here, so it has no items until the caller
   * supplies one.
   */
  @NonNull
  public final Spinner countySpinner;

  /**
   * ConstraintLayout from R.id.countySpinnerContainer, held separately from the Spinner inside its
   * name.
   */
  @NonNull
  public final ConstraintLayout countySpinnerContainer;

  /**
   * ConstraintLayout from R.id.deliveryAddressSelectView.
   */
  @NonNull
  public final ConstraintLayout deliveryAddressSelectView;

  /**
   * Third AddressView, from R.id.deliveryAddressView; the layout element must be an AddressView
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final AddressView deliveryAddressView;

  /**
   * LinearLayout from R.id.deliveryContainerView.
   */
  @NonNull
  public final LinearLayout deliveryContainerView;

  /**
   * RelativeLayout from R.id.deliveryEmptyAddressContainer; it and deliveryFillAddressContainer
   * are both required, whichever one is visible at a given time.
   */
  @NonNull
  public final RelativeLayout deliveryEmptyAddressContainer;

  /**
   * LinearLayout from R.id.deliveryFillAddressContainer, a different view type from its
   * empty-address counterpart.
   */
  @NonNull
  public final LinearLayout deliveryFillAddressContainer;

  /**
   * ConstraintLayout from R.id.deliveryPointClick; the binding adds no click listener despite the
   * name.
   */
  @NonNull
  public final ConstraintLayout deliveryPointClick;

  /**
   * ConstraintLayout from R.id.deliveryPointCodClick, required alongside deliveryPointClick.
   */
  @NonNull
  public final ConstraintLayout deliveryPointCodClick;

  /**
   * LinearLayout from R.id.deliveryPointCodSelectSubView.
   */
  @NonNull
  public final LinearLayout deliveryPointCodSelectSubView;

  /**
   * LinearLayout from R.id.deliveryPointSelectSubView.
   */
  @NonNull
  public final LinearLayout deliveryPointSelectSubView;

  /**
   * EditText from R.id.editTextDeliverySearch; no TextWatcher, input filter or action listener is
   * attached by the binding.
   */
  @NonNull
  public final EditText editTextDeliverySearch;

  /**
   * EditText from R.id.editTextGiftNote. The binding sets no length limit; any limit comes from
   * the layout's attributes or from caller code.
   */
  @NonNull
  public final EditText editTextGiftNote;

  /**
   * EditText from R.id.editTextGiftNoteKtp, an input independent of editTextGiftNote.
   */
  @NonNull
  public final EditText editTextGiftNoteKtp;

  /**
   * androidx CardView from R.id.freeContainerView; the element in the layout must be that class or
   * a subclass.
   */
  @NonNull
  public final CardView freeContainerView;

  /**
   * LinearLayout from R.id.freeShippingProductAllContainerView.
   */
  @NonNull
  public final LinearLayout freeShippingProductAllContainerView;

  /**
   * ConstraintLayout from R.id.freeShippingProductContainerView, a different type from the two
   * free-shipping LinearLayouts around it.
   */
  @NonNull
  public final ConstraintLayout freeShippingProductContainerView;

  /**
   * LinearLayout from R.id.freeShippingProductContentView.
   */
  @NonNull
  public final LinearLayout freeShippingProductContentView;

  /**
   * ConstraintLayout from R.id.fullProgress; the binding only holds it and does not show or hide
   * it.
   */
  @NonNull
  public final ConstraintLayout fullProgress;

  /**
   * LinearLayout from R.id.giftContainerView; giftContainerViewKtp is a second required id.
   */
  @NonNull
  public final LinearLayout giftContainerView;

  @NonNull
  public final LinearLayout giftContainerViewKtp;

  /**
   * LinearLayout from R.id.haveBillingAddressContainer, required together with
   * notHaveBillingAddressContainer.
   */
  @NonNull
  public final LinearLayout haveBillingAddressContainer;

  /**
   * ImageView from R.id.icon.
   */
  @NonNull
  public final ImageView icon;

  /**
   * ImageView from R.id.imageView1; the field name is taken from the id exactly as written.
   */
  @NonNull
  public final ImageView imageView1;

  /**
   * ImageView from R.id.imageViewCargoCollapse; no rotation or image change is applied here.
   */
  @NonNull
  public final ImageView imageViewCargoCollapse;

  @NonNull
  public final ImageView imageViewCodCollapse;

  /**
   * ImageView from R.id.imageViewCollapse; imageViewCollapse2 is a separate required id.
   */
  @NonNull
  public final ImageView imageViewCollapse;

  @NonNull
  public final ImageView imageViewCollapse2;

  /**
   * ImageView from R.id.imageViewDeliveryPointCodSelection.
   */
  @NonNull
  public final ImageView imageViewDeliveryPointCodSelection;

  /**
   * ImageView from R.id.imageViewDeliveryPointSelection.
   */
  @NonNull
  public final ImageView imageViewDeliveryPointSelection;

  /**
   * ImageView from R.id.imageViewDeliveryRadio; its drawable is whatever the layout sets until the
   * caller changes it.
   */
  @NonNull
  public final ImageView imageViewDeliveryRadio;

  /**
   * ImageView from R.id.imageViewDeliveryRadio2, required alongside imageViewDeliveryRadio.
   */
  @NonNull
  public final ImageView imageViewDeliveryRadio2;

  /**
   * ImageView from R.id.imageViewFirstArrow.
   */
  @NonNull
  public final ImageView imageViewFirstArrow;

  /**
   * ImageView from R.id.imageViewFreeShippingCollapse.
   */
  @NonNull
  public final ImageView imageViewFreeShippingCollapse;

  /**
   * ImageView from R.id.imageViewPackageCollapse; the Ktp variant has its own id.
   */
  @NonNull
  public final ImageView imageViewPackageCollapse;

  @NonNull
  public final ImageView imageViewPackageCollapseKtp;

  /**
   * ImageView from R.id.imageViewSecondArrow.
   */
  @NonNull
  public final ImageView imageViewSecondArrow;

  /**
   * LinearLayout from R.id.ktpAddressContainer.
   */
  @NonNull
  public final LinearLayout ktpAddressContainer;

  /**
   * ConstraintLayout from R.id.ktpInfoContainer, holding a reference only.
   */
  @NonNull
  public final ConstraintLayout ktpInfoContainer;

  /**
   * Second WebView, from R.id.ktpInfoWebView; like cargoInfoWebView it is given no URL or settings
   * here.
   */
  @NonNull
  public final WebView ktpInfoWebView;

  /**
   * TextView from R.id.ktpInformationBottomTextView.
   */
  @NonNull
  public final TextView ktpInformationBottomTextView;

  /**
   * Bound from the snake_case id R.id.list_layout; the camelCase field name does not appear in the
   * layout.
   */
  @NonNull
  public final LinearLayout listLayout;

  /**
   * Bound from R.id.map_layout; as with listLayout, the layout uses the snake_case form.
   */
  @NonNull
  public final ConstraintLayout mapLayout;

  /**
   * Custom MapWrapperLayout from R.id.mapWrapper; the layout element must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MapWrapperLayout mapWrapper;

  /**
   * LinearLayout from R.id.notFoundAllKptView; the field and id are spelled identically, so code
   * and layout must keep that exact spelling.
   */
  @NonNull
  public final LinearLayout notFoundAllKptView;

  /**
   * LinearLayout from R.id.notFoundCargoView.
   */
  @NonNull
  public final LinearLayout notFoundCargoView;

  /**
   * LinearLayout from R.id.notHaveBillingAddressContainer.
   */
  @NonNull
  public final LinearLayout notHaveBillingAddressContainer;

  /**
   * LinearLayout from R.id.packageContentView.
   */
  @NonNull
  public final LinearLayout packageContentView;

  @NonNull
  public final LinearLayout packageContentViewKtp;

  /**
   * ConstraintLayout from R.id.payWithPointView.
   */
  @NonNull
  public final ConstraintLayout payWithPointView;

  /**
   * LinearLayout from R.id.pickUpContainerView.
   */
  @NonNull
  public final LinearLayout pickUpContainerView;

  /**
   * ConstraintLayout from R.id.pickUpSelectView.
   */
  @NonNull
  public final ConstraintLayout pickUpSelectView;

  /**
   * LinearLayout from R.id.recommendedKtpContainerView.
   */
  @NonNull
  public final LinearLayout recommendedKtpContainerView;

  /**
   * Typed as RecyclerViewMaxHeight rather than RecyclerView, so the element with
   * R.id.recyclerViewAllKtp must use that custom class.
   */
  @NonNull
  public final RecyclerViewMaxHeight recyclerViewAllKtp;

  /**
   * RecyclerView from R.id.recyclerViewCargoContent. This binding sets neither a LayoutManager nor
   * an adapter, so the list shows no rows until the caller sets both.
   */
  @NonNull
  public final RecyclerView recyclerViewCargoContent;

  /**
   * RecyclerView from R.id.recyclerViewCod; recyclerViewCod2 is a separate view of the custom
   * RecyclerViewMaxHeight type.
   */
  @NonNull
  public final RecyclerView recyclerViewCod;

  /**
   * RecyclerViewMaxHeight from R.id.recyclerViewCod2, differing in type from recyclerViewCod.
   */
  @NonNull
  public final RecyclerViewMaxHeight recyclerViewCod2;

  /**
   * RecyclerView from R.id.recyclerViewFreeShipping, left without adapter or LayoutManager.
   */
  @NonNull
  public final RecyclerView recyclerViewFreeShipping;

  /**
   * RecyclerView from R.id.recyclerViewPackage.
   */
  @NonNull
  public final RecyclerView recyclerViewPackage;

  @NonNull
  public final RecyclerView recyclerViewPackageKtp;

  /**
   * RecyclerViewMaxHeight from R.id.recyclerViewRecommendedKtp.
   */
  @NonNull
  public final RecyclerViewMaxHeight recyclerViewRecommendedKtp;

  /**
   * RecyclerView from R.id.recyclerViewTotal; recyclerViewTotal2 is a second required list.
   */
  @NonNull
  public final RecyclerView recyclerViewTotal;

  @NonNull
  public final RecyclerView recyclerViewTotal2;

  /**
   * CustomNestedScrollView from R.id.scrollView; the layout element must be that class, since the
   * field type does not accept a plain scroll view.
   */
  @NonNull
  public final CustomNestedScrollView scrollView;

  /**
   * Bound from R.id.select_from_list, a snake_case id behind a camelCase field.
   */
  @NonNull
  public final LinearLayout selectFromList;

  /**
   * Bound from R.id.select_from_map, the counterpart of select_from_list.
   */
  @NonNull
  public final LinearLayout selectFromMap;

  /**
   * LinearLayout from R.id.tabbar.
   */
  @NonNull
  public final LinearLayout tabbar;

  /**
   * TextView from R.id.textView3; textView3 through textView7 and textView4Ktp each have their own
   * id, and all must be present.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView4Ktp;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * TextView from R.id.textViewBadge; the binding sets no text on it.
   */
  @NonNull
  public final TextView textViewBadge;

  /**
   * TextView from R.id.textViewCodCargo.
   */
  @NonNull
  public final TextView textViewCodCargo;

  /**
   * TextView from R.id.textViewCodNote; textViewCodNote2 is a separate required id.
   */
  @NonNull
  public final TextView textViewCodNote;

  @NonNull
  public final TextView textViewCodNote2;

  /**
   * TextView from R.id.textViewContinue; its text is separate from the btnContinue layout that
   * shares part of its name.
   */
  @NonNull
  public final TextView textViewContinue;

  @NonNull
  public final TextView textViewContinue2;

  /**
   * The field follows the id R.id.textViewDeliveryAddresName letter for letter, so code referring
   * to it must use that exact spelling.
   */
  @NonNull
  public final TextView textViewDeliveryAddresName;

  /**
   * TextView from R.id.textViewDeliveryAddress.
   */
  @NonNull
  public final TextView textViewDeliveryAddress;

  /**
   * TextView from R.id.textViewDeliveryAddressTitle.
   */
  @NonNull
  public final TextView textViewDeliveryAddressTitle;

  @NonNull
  public final TextView textViewDeliveryAddressType;

  /**
   * TextView from R.id.textViewDeliveryIdentityNumber; it starts with whatever text the layout
   * declares.
   */
  @NonNull
  public final TextView textViewDeliveryIdentityNumber;

  /**
   * TextView from R.id.textViewDeliveryLandPhoneNumber.
   */
  @NonNull
  public final TextView textViewDeliveryLandPhoneNumber;

  /**
   * TextView from R.id.textViewDeliveryMobilePhoneNumber.
   */
  @NonNull
  public final TextView textViewDeliveryMobilePhoneNumber;

  /**
   * TextView from R.id.textViewDeliveryTaxOffice.
   */
  @NonNull
  public final TextView textViewDeliveryTaxOffice;

  /**
   * TextView from R.id.textViewGiftNoteMax; nothing here links it to the text length of
   * editTextGiftNote.
   */
  @NonNull
  public final TextView textViewGiftNoteMax;

  @NonNull
  public final TextView textViewGiftNoteMaxKtp;

  /**
   * TextView from R.id.textViewKtpCargo.
   */
  @NonNull
  public final TextView textViewKtpCargo;

  @NonNull
  public final TextView textViewKtpCodCargo;

  /**
   * TextView from R.id.textViewPriceTotalText; the numbered twins below come from their own ids.
   */
  @NonNull
  public final TextView textViewPriceTotalText;

  @NonNull
  public final TextView textViewPriceTotalText2;

  @NonNull
  public final TextView textViewPriceTotalTitle;

  @NonNull
  public final TextView textViewPriceTotalTitle2;

  /**
   * TextView from R.id.textViewSelectedCargo.
   */
  @NonNull
  public final TextView textViewSelectedCargo;

  /**
   * TextView from R.id.textViewSelectedCounty; it is not linked to countySpinner by any code here.
   */
  @NonNull
  public final TextView textViewSelectedCounty;

  @NonNull
  public final TextView textViewSelectedPackage;

  @NonNull
  public final TextView textViewSelectedPackageKtp;

  /**
   * TextView from R.id.textViewSelectedZone; no code here copies the zoneSpinner selection into
   * it.
   */
  @NonNull
  public final TextView textViewSelectedZone;

  /**
   * TextView from R.id.textViewTotalPrice.
   */
  @NonNull
  public final TextView textViewTotalPrice;

  @NonNull
  public final TextView textViewTotalPrice2;

  /**
   * LinearLayout from R.id.totalCollapse; totalCollapse2 is a second required id.
   */
  @NonNull
  public final LinearLayout totalCollapse;

  @NonNull
  public final LinearLayout totalCollapse2;

  /**
   * ConstraintLayout from R.id.viewChangeAddContainer.
   */
  @NonNull
  public final ConstraintLayout viewChangeAddContainer;

  /**
   * RelativeLayout from R.id.viewCodNoteContainer.
   */
  @NonNull
  public final RelativeLayout viewCodNoteContainer;

  @NonNull
  public final RelativeLayout viewCodNoteContainer2;

  /**
   * RelativeLayout from R.id.viewShippingMethodInfo.
   */
  @NonNull
  public final RelativeLayout viewShippingMethodInfo;

  /**
   * Typed as plain View, so the element with R.id.yellowLine can be any view class.
   */
  @NonNull
  public final View yellowLine;

  /**
   * Spinner from R.id.zoneSpinner; like countySpinner it gets no adapter here.
   */
  @NonNull
  public final Spinner zoneSpinner;

  /**
   * ConstraintLayout from R.id.zoneSpinnerContainer, the last field in the order that bind also
   * follows.
   */
  @NonNull
  public final ConstraintLayout zoneSpinnerContainer;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. Being
   * private, it stops callers from building a binding with missing views. The call in bind must
   * pass arguments in exactly this parameter order, because many share a type and a swap would
   * compile yet bind the wrong view.
   */
  private FragmentDeliveryOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addNewBillingAddress, @NonNull LinearLayout addNewBillingAddressKtp,
      @NonNull LinearLayout addNewDeliveryAddress, @NonNull LinearLayout allKtpCompanies,
      @NonNull RelativeLayout billingAddressAddView, @NonNull View billingAddressBehindMargin,
      @NonNull RelativeLayout billingAddressChooseView, @NonNull AddressView billingAddressKtpView,
      @NonNull AddressView billingAddressView, @NonNull LinearLayout btnBillingAddAddress,
      @NonNull TextView btnBillingAddressEdit, @NonNull TextView btnBillingAddressEditKtp,
      @NonNull LinearLayout btnBillingChooseAddress, @NonNull LinearLayout btnChangeBillingAddress,
      @NonNull LinearLayout btnChangeBillingAddressKtp,
      @NonNull LinearLayout btnChangeDeliveryAddress, @NonNull ImageView btnClear,
      @NonNull ImageView btnClearGiftNote, @NonNull ImageView btnClearGiftNoteKtp,
      @NonNull RelativeLayout btnContinue, @NonNull RelativeLayout btnContinue2,
      @NonNull LinearLayout btnDeliveryAddAddress, @NonNull TextView btnDeliveryAddressEdit,
      @NonNull ConstraintLayout btnPayWithPoint, @NonNull LinearLayout cargoContentView,
      @NonNull WebView cargoInfoWebView, @NonNull TextView cargoInformationBottomTextView,
      @NonNull CheckBox checkBoxPayWithPoint, @NonNull CheckBox checkBoxSameBilling,
      @NonNull LinearLayout checkBoxSameBillingContainer,
      @NonNull ConstraintLayout chooseCargoView, @NonNull ConstraintLayout chooseCodView,
      @NonNull LinearLayout chooseCodViewContainer, @NonNull ConstraintLayout choosePackageView,
      @NonNull ConstraintLayout choosePackageViewKtp, @NonNull LinearLayout codContentView,
      @NonNull LinearLayout containerBottomContinue,
      @NonNull LinearLayout containerBottomContinue2, @NonNull LinearLayout containerView,
      @NonNull LinearLayout contentTotals, @NonNull LinearLayout contentTotals2,
      @NonNull Spinner countySpinner, @NonNull ConstraintLayout countySpinnerContainer,
      @NonNull ConstraintLayout deliveryAddressSelectView,
      @NonNull AddressView deliveryAddressView, @NonNull LinearLayout deliveryContainerView,
      @NonNull RelativeLayout deliveryEmptyAddressContainer,
      @NonNull LinearLayout deliveryFillAddressContainer,
      @NonNull ConstraintLayout deliveryPointClick,
      @NonNull ConstraintLayout deliveryPointCodClick,
      @NonNull LinearLayout deliveryPointCodSelectSubView,
      @NonNull LinearLayout deliveryPointSelectSubView, @NonNull EditText editTextDeliverySearch,
      @NonNull EditText editTextGiftNote, @NonNull EditText editTextGiftNoteKtp,
      @NonNull CardView freeContainerView,
      @NonNull LinearLayout freeShippingProductAllContainerView,
      @NonNull ConstraintLayout freeShippingProductContainerView,
      @NonNull LinearLayout freeShippingProductContentView,
      @NonNull ConstraintLayout fullProgress, @NonNull LinearLayout giftContainerView,
      @NonNull LinearLayout giftContainerViewKtp,
      @NonNull LinearLayout haveBillingAddressContainer, @NonNull ImageView icon,
      @NonNull ImageView imageView1, @NonNull ImageView imageViewCargoCollapse,
      @NonNull ImageView imageViewCodCollapse, @NonNull ImageView imageViewCollapse,
      @NonNull ImageView imageViewCollapse2,
      @NonNull ImageView imageViewDeliveryPointCodSelection,
      @NonNull ImageView imageViewDeliveryPointSelection,
      @NonNull ImageView imageViewDeliveryRadio, @NonNull ImageView imageViewDeliveryRadio2,
      @NonNull ImageView imageViewFirstArrow, @NonNull ImageView imageViewFreeShippingCollapse,
      @NonNull ImageView imageViewPackageCollapse,
      @NonNull ImageView imageViewPackageCollapseKtp, @NonNull ImageView imageViewSecondArrow,
      @NonNull LinearLayout ktpAddressContainer, @NonNull ConstraintLayout ktpInfoContainer,
      @NonNull WebView ktpInfoWebView, @NonNull TextView ktpInformationBottomTextView,
      @NonNull LinearLayout listLayout, @NonNull ConstraintLayout mapLayout,
      @NonNull MapWrapperLayout mapWrapper, @NonNull LinearLayout notFoundAllKptView,
      @NonNull LinearLayout notFoundCargoView,
      @NonNull LinearLayout notHaveBillingAddressContainer,
      @NonNull LinearLayout packageContentView, @NonNull LinearLayout packageContentViewKtp,
      @NonNull ConstraintLayout payWithPointView, @NonNull LinearLayout pickUpContainerView,
      @NonNull ConstraintLayout pickUpSelectView,
      @NonNull LinearLayout recommendedKtpContainerView,
      @NonNull RecyclerViewMaxHeight recyclerViewAllKtp,
      @NonNull RecyclerView recyclerViewCargoContent, @NonNull RecyclerView recyclerViewCod,
      @NonNull RecyclerViewMaxHeight recyclerViewCod2,
      @NonNull RecyclerView recyclerViewFreeShipping, @NonNull RecyclerView recyclerViewPackage,
      @NonNull RecyclerView recyclerViewPackageKtp,
      @NonNull RecyclerViewMaxHeight recyclerViewRecommendedKtp,
      @NonNull RecyclerView recyclerViewTotal, @NonNull RecyclerView recyclerViewTotal2,
      @NonNull CustomNestedScrollView scrollView, @NonNull LinearLayout selectFromList,
      @NonNull LinearLayout selectFromMap, @NonNull LinearLayout tabbar,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView4Ktp,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textViewBadge, @NonNull TextView textViewCodCargo,
      @NonNull TextView textViewCodNote, @NonNull TextView textViewCodNote2,
      @NonNull TextView textViewContinue, @NonNull TextView textViewContinue2,
      @NonNull TextView textViewDeliveryAddresName,
      @NonNull TextView textViewDeliveryAddress,
      @NonNull TextView textViewDeliveryAddressTitle,
      @NonNull TextView textViewDeliveryAddressType,
      @NonNull TextView textViewDeliveryIdentityNumber,
      @NonNull TextView textViewDeliveryLandPhoneNumber,
      @NonNull TextView textViewDeliveryMobilePhoneNumber,
      @NonNull TextView textViewDeliveryTaxOffice, @NonNull TextView textViewGiftNoteMax,
      @NonNull TextView textViewGiftNoteMaxKtp, @NonNull TextView textViewKtpCargo,
      @NonNull TextView textViewKtpCodCargo, @NonNull TextView textViewPriceTotalText,
      @NonNull TextView textViewPriceTotalText2, @NonNull TextView textViewPriceTotalTitle,
      @NonNull TextView textViewPriceTotalTitle2, @NonNull TextView textViewSelectedCargo,
      @NonNull TextView textViewSelectedCounty, @NonNull TextView textViewSelectedPackage,
      @NonNull TextView textViewSelectedPackageKtp, @NonNull TextView textViewSelectedZone,
      @NonNull TextView textViewTotalPrice, @NonNull TextView textViewTotalPrice2,
      @NonNull LinearLayout totalCollapse, @NonNull LinearLayout totalCollapse2,
      @NonNull ConstraintLayout viewChangeAddContainer,
      @NonNull RelativeLayout viewCodNoteContainer,
      @NonNull RelativeLayout viewCodNoteContainer2,
      @NonNull RelativeLayout viewShippingMethodInfo, @NonNull View yellowLine,
      @NonNull Spinner zoneSpinner, @NonNull ConstraintLayout zoneSpinnerContainer) {
    // The root is stored first; each later line copies one argument into the field of the same
    // name, with no checks.
    this.rootView = rootView;
    this.addNewBillingAddress = addNewBillingAddress;
    this.addNewBillingAddressKtp = addNewBillingAddressKtp;
    this.addNewDeliveryAddress = addNewDeliveryAddress;
    this.allKtpCompanies = allKtpCompanies;
    this.billingAddressAddView = billingAddressAddView;
    this.billingAddressBehindMargin = billingAddressBehindMargin;
    this.billingAddressChooseView = billingAddressChooseView;
    this.billingAddressKtpView = billingAddressKtpView;
    this.billingAddressView = billingAddressView;
    this.btnBillingAddAddress = btnBillingAddAddress;
    this.btnBillingAddressEdit = btnBillingAddressEdit;
    this.btnBillingAddressEditKtp = btnBillingAddressEditKtp;
    this.btnBillingChooseAddress = btnBillingChooseAddress;
    this.btnChangeBillingAddress = btnChangeBillingAddress;
    this.btnChangeBillingAddressKtp = btnChangeBillingAddressKtp;
    this.btnChangeDeliveryAddress = btnChangeDeliveryAddress;
    this.btnClear = btnClear;
    this.btnClearGiftNote = btnClearGiftNote;
    this.btnClearGiftNoteKtp = btnClearGiftNoteKtp;
    this.btnContinue = btnContinue;
    this.btnContinue2 = btnContinue2;
    this.btnDeliveryAddAddress = btnDeliveryAddAddress;
    this.btnDeliveryAddressEdit = btnDeliveryAddressEdit;
    this.btnPayWithPoint = btnPayWithPoint;
    this.cargoContentView = cargoContentView;
    this.cargoInfoWebView = cargoInfoWebView;
    this.cargoInformationBottomTextView = cargoInformationBottomTextView;
    this.checkBoxPayWithPoint = checkBoxPayWithPoint;
    this.checkBoxSameBilling = checkBoxSameBilling;
    this.checkBoxSameBillingContainer = checkBoxSameBillingContainer;
    this.chooseCargoView = chooseCargoView;
    this.chooseCodView = chooseCodView;
    this.chooseCodViewContainer = chooseCodViewContainer;
    this.choosePackageView = choosePackageView;
    this.choosePackageViewKtp = choosePackageViewKtp;
    this.codContentView = codContentView;
    this.containerBottomContinue = containerBottomContinue;
    this.containerBottomContinue2 = containerBottomContinue2;
    this.containerView = containerView;
    this.contentTotals = contentTotals;
    this.contentTotals2 = contentTotals2;
    this.countySpinner = countySpinner;
    this.countySpinnerContainer = countySpinnerContainer;
    this.deliveryAddressSelectView = deliveryAddressSelectView;
    this.deliveryAddressView = deliveryAddressView;
    this.deliveryContainerView = deliveryContainerView;
    this.deliveryEmptyAddressContainer = deliveryEmptyAddressContainer;
    this.deliveryFillAddressContainer = deliveryFillAddressContainer;
    this.deliveryPointClick = deliveryPointClick;
    this.deliveryPointCodClick = deliveryPointCodClick;
    this.deliveryPointCodSelectSubView = deliveryPointCodSelectSubView;
    this.deliveryPointSelectSubView = deliveryPointSelectSubView;
    this.editTextDeliverySearch = editTextDeliverySearch;
    this.editTextGiftNote = editTextGiftNote;
    this.editTextGiftNoteKtp = editTextGiftNoteKtp;
    this.freeContainerView = freeContainerView;
    this.freeShippingProductAllContainerView = freeShippingProductAllContainerView;
    this.freeShippingProductContainerView = freeShippingProductContainerView;
    this.freeShippingProductContentView = freeShippingProductContentView;
    this.fullProgress = fullProgress;
    this.giftContainerView = giftContainerView;
    this.giftContainerViewKtp = giftContainerViewKtp;
    this.haveBillingAddressContainer = haveBillingAddressContainer;
    this.icon = icon;
    this.imageView1 = imageView1;
    this.imageViewCargoCollapse = imageViewCargoCollapse;
    this.imageViewCodCollapse = imageViewCodCollapse;
    this.imageViewCollapse = imageViewCollapse;
    this.imageViewCollapse2 = imageViewCollapse2;
    this.imageViewDeliveryPointCodSelection = imageViewDeliveryPointCodSelection;
    this.imageViewDeliveryPointSelection = imageViewDeliveryPointSelection;
    this.imageViewDeliveryRadio = imageViewDeliveryRadio;
    this.imageViewDeliveryRadio2 = imageViewDeliveryRadio2;
    this.imageViewFirstArrow = imageViewFirstArrow;
    this.imageViewFreeShippingCollapse = imageViewFreeShippingCollapse;
    this.imageViewPackageCollapse = imageViewPackageCollapse;
    this.imageViewPackageCollapseKtp = imageViewPackageCollapseKtp;
    this.imageViewSecondArrow = imageViewSecondArrow;
    this.ktpAddressContainer = ktpAddressContainer;
    this.ktpInfoContainer = ktpInfoContainer;
    this.ktpInfoWebView = ktpInfoWebView;
    this.ktpInformationBottomTextView = ktpInformationBottomTextView;
    this.listLayout = listLayout;
    this.mapLayout = mapLayout;
    this.mapWrapper = mapWrapper;
    this.notFoundAllKptView = notFoundAllKptView;
    this.notFoundCargoView = notFoundCargoView;
    this.notHaveBillingAddressContainer = notHaveBillingAddressContainer;
    this.packageContentView = packageContentView;
    this.packageContentViewKtp = packageContentViewKtp;
    this.payWithPointView = payWithPointView;
    this.pickUpContainerView = pickUpContainerView;
    this.pickUpSelectView = pickUpSelectView;
    this.recommendedKtpContainerView = recommendedKtpContainerView;
    this.recyclerViewAllKtp = recyclerViewAllKtp;
    this.recyclerViewCargoContent = recyclerViewCargoContent;
    this.recyclerViewCod = recyclerViewCod;
    this.recyclerViewCod2 = recyclerViewCod2;
    this.recyclerViewFreeShipping = recyclerViewFreeShipping;
    this.recyclerViewPackage = recyclerViewPackage;
    this.recyclerViewPackageKtp = recyclerViewPackageKtp;
    this.recyclerViewRecommendedKtp = recyclerViewRecommendedKtp;
    this.recyclerViewTotal = recyclerViewTotal;
    this.recyclerViewTotal2 = recyclerViewTotal2;
    this.scrollView = scrollView;
    this.selectFromList = selectFromList;
    this.selectFromMap = selectFromMap;
    this.tabbar = tabbar;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView4Ktp = textView4Ktp;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textViewBadge = textViewBadge;
    this.textViewCodCargo = textViewCodCargo;
    this.textViewCodNote = textViewCodNote;
    this.textViewCodNote2 = textViewCodNote2;
    this.textViewContinue = textViewContinue;
    this.textViewContinue2 = textViewContinue2;
    this.textViewDeliveryAddresName = textViewDeliveryAddresName;
    this.textViewDeliveryAddress = textViewDeliveryAddress;
    this.textViewDeliveryAddressTitle = textViewDeliveryAddressTitle;
    this.textViewDeliveryAddressType = textViewDeliveryAddressType;
    this.textViewDeliveryIdentityNumber = textViewDeliveryIdentityNumber;
    this.textViewDeliveryLandPhoneNumber = textViewDeliveryLandPhoneNumber;
    this.textViewDeliveryMobilePhoneNumber = textViewDeliveryMobilePhoneNumber;
    this.textViewDeliveryTaxOffice = textViewDeliveryTaxOffice;
    this.textViewGiftNoteMax = textViewGiftNoteMax;
    this.textViewGiftNoteMaxKtp = textViewGiftNoteMaxKtp;
    this.textViewKtpCargo = textViewKtpCargo;
    this.textViewKtpCodCargo = textViewKtpCodCargo;
    this.textViewPriceTotalText = textViewPriceTotalText;
    this.textViewPriceTotalText2 = textViewPriceTotalText2;
    this.textViewPriceTotalTitle = textViewPriceTotalTitle;
    this.textViewPriceTotalTitle2 = textViewPriceTotalTitle2;
    this.textViewSelectedCargo = textViewSelectedCargo;
    this.textViewSelectedCounty = textViewSelectedCounty;
    this.textViewSelectedPackage = textViewSelectedPackage;
    this.textViewSelectedPackageKtp = textViewSelectedPackageKtp;
    this.textViewSelectedZone = textViewSelectedZone;
    this.textViewTotalPrice = textViewTotalPrice;
    this.textViewTotalPrice2 = textViewTotalPrice2;
    this.totalCollapse = totalCollapse;
    this.totalCollapse2 = totalCollapse2;
    this.viewChangeAddContainer = viewChangeAddContainer;
    this.viewCodNoteContainer = viewCodNoteContainer;
    this.viewCodNoteContainer2 = viewCodNoteContainer2;
    this.viewShippingMethodInfo = viewShippingMethodInfo;
    this.yellowLine = yellowLine;
    this.zoneSpinner = zoneSpinner;
    // This is the last assignment; after it the object is complete and, since every field is
    // final, nothing in it changes again.
    this.zoneSpinnerContainer = zoneSpinnerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast and stored, not a copy or a new view.
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so layout_
    // attributes on the root element are not applied. Passing false means the absent parent is
    // never touched.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. If attachToParent is true, parent must be non-null, because
   * it is dereferenced to add the view. With false, parent only supplies LayoutParams for the root
   * and may be null.
   */
  @NonNull
  public static FragmentDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false even when attaching makes the call return the layout's own
    // root rather than parent. When parent is given it still supplies LayoutParams for that root,
    // which addView keeps.
    View root = inflater.inflate(R.layout.fragment_delivery_options, parent, false);
    // Adding happens before bind, so if bind throws, the new view is already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached, so the lookups behave the same
    // in both cases.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that already exists; inflate ends here too. rootView must be the
   * root ConstraintLayout of this layout, since a child view or another layout's root makes
   * lookups fail or the final cast throw. Example: if R.id.btnContinue2 is missing but every
   * earlier id is present, the lookups through btnContinue succeed, the btnContinue2 lookup
   * returns null, and the method throws naming that id without checking the rest.
   */
  @NonNull
  public static FragmentDeliveryOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing aborts with its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with break. id is
    // declared outside the block, so the failing value survives the jump and reaches the error
    // path.
    missingId: {
      // Each step stores the id before the lookup, so when a lookup returns null, id already names
      // the missing view.
      id = R.id.addNewBillingAddress;
      // findChildViewById searches the views below rootView, not rootView itself, and returns the
      // first match. If two views share an id, only that first one is bound. Its generic result is
      // cast to the local's type, so a mismatched element class throws ClassCastException here.
      LinearLayout addNewBillingAddress = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id is absent below rootView; breaking out skips every later
      // lookup.
      if (addNewBillingAddress == null) {
        break missingId;
      }

      id = R.id.addNewBillingAddressKtp;
      LinearLayout addNewBillingAddressKtp = ViewBindings.findChildViewById(rootView, id);
      if (addNewBillingAddressKtp == null) {
        break missingId;
      }

      id = R.id.addNewDeliveryAddress;
      LinearLayout addNewDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (addNewDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.allKtpCompanies;
      LinearLayout allKtpCompanies = ViewBindings.findChildViewById(rootView, id);
      if (allKtpCompanies == null) {
        break missingId;
      }

      id = R.id.billingAddressAddView;
      RelativeLayout billingAddressAddView = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressAddView == null) {
        break missingId;
      }

      id = R.id.billingAddressBehindMargin;
      // Assigned to a plain View, so this lookup can only fail through a missing id, never through
      // a type mismatch.
      View billingAddressBehindMargin = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressBehindMargin == null) {
        break missingId;
      }

      id = R.id.billingAddressChooseView;
      RelativeLayout billingAddressChooseView = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressChooseView == null) {
        break missingId;
      }

      id = R.id.billingAddressKtpView;
      // AddressView is a custom class. If the element with this id has another type, the
      // assignment throws ClassCastException instead of taking the missing-id path.
      AddressView billingAddressKtpView = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressKtpView == null) {
        break missingId;
      }

      id = R.id.billingAddressView;
      AddressView billingAddressView = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressView == null) {
        break missingId;
      }

      id = R.id.btnBillingAddAddress;
      LinearLayout btnBillingAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnBillingAddAddress == null) {
        break missingId;
      }

      id = R.id.btnBillingAddressEdit;
      TextView btnBillingAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnBillingAddressEdit == null) {
        break missingId;
      }

      id = R.id.btnBillingAddressEditKtp;
      TextView btnBillingAddressEditKtp = ViewBindings.findChildViewById(rootView, id);
      if (btnBillingAddressEditKtp == null) {
        break missingId;
      }

      id = R.id.btnBillingChooseAddress;
      LinearLayout btnBillingChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnBillingChooseAddress == null) {
        break missingId;
      }

      id = R.id.btnChangeBillingAddress;
      LinearLayout btnChangeBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeBillingAddress == null) {
        break missingId;
      }

      id = R.id.btnChangeBillingAddressKtp;
      LinearLayout btnChangeBillingAddressKtp = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeBillingAddressKtp == null) {
        break missingId;
      }

      id = R.id.btnChangeDeliveryAddress;
      LinearLayout btnChangeDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      // The constant here is R.id.btn_clear while the local and field are named btnClear; the
      // lookup follows the layout's id, not the field name.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnClearGiftNote;
      ImageView btnClearGiftNote = ViewBindings.findChildViewById(rootView, id);
      if (btnClearGiftNote == null) {
        break missingId;
      }

      id = R.id.btnClearGiftNoteKtp;
      ImageView btnClearGiftNoteKtp = ViewBindings.findChildViewById(rootView, id);
      if (btnClearGiftNoteKtp == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      // btnContinue is checked before btnContinue2, so if both are missing the error names only
      // btnContinue.
      RelativeLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnContinue2;
      RelativeLayout btnContinue2 = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue2 == null) {
        break missingId;
      }

      id = R.id.btnDeliveryAddAddress;
      LinearLayout btnDeliveryAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliveryAddAddress == null) {
        break missingId;
      }

      id = R.id.btnDeliveryAddressEdit;
      TextView btnDeliveryAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliveryAddressEdit == null) {
        break missingId;
      }

      id = R.id.btnPayWithPoint;
      ConstraintLayout btnPayWithPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnPayWithPoint == null) {
        break missingId;
      }

      id = R.id.cargoContentView;
      LinearLayout cargoContentView = ViewBindings.findChildViewById(rootView, id);
      if (cargoContentView == null) {
        break missingId;
      }

      id = R.id.cargoInfoWebView;
      // A WebView found here was already created during inflation, so any cost of creating it has
      // been paid even if a later lookup fails.
      WebView cargoInfoWebView = ViewBindings.findChildViewById(rootView, id);
      if (cargoInfoWebView == null) {
        break missingId;
      }

      id = R.id.cargoInformationBottomTextView;
      TextView cargoInformationBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (cargoInformationBottomTextView == null) {
        break missingId;
      }

      id = R.id.checkBoxPayWithPoint;
      CheckBox checkBoxPayWithPoint = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPayWithPoint == null) {
        break missingId;
      }

      id = R.id.checkBoxSameBilling;
      CheckBox checkBoxSameBilling = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSameBilling == null) {
        break missingId;
      }

      id = R.id.checkBoxSameBillingContainer;
      LinearLayout checkBoxSameBillingContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSameBillingContainer == null) {
        break missingId;
      }

      id = R.id.chooseCargoView;
      ConstraintLayout chooseCargoView = ViewBindings.findChildViewById(rootView, id);
      if (chooseCargoView == null) {
        break missingId;
      }

      id = R.id.chooseCodView;
      ConstraintLayout chooseCodView = ViewBindings.findChildViewById(rootView, id);
      if (chooseCodView == null) {
        break missingId;
      }

      id = R.id.chooseCodViewContainer;
      LinearLayout chooseCodViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseCodViewContainer == null) {
        break missingId;
      }

      id = R.id.choosePackageView;
      ConstraintLayout choosePackageView = ViewBindings.findChildViewById(rootView, id);
      if (choosePackageView == null) {
        break missingId;
      }

      id = R.id.choosePackageViewKtp;
      ConstraintLayout choosePackageViewKtp = ViewBindings.findChildViewById(rootView, id);
      if (choosePackageViewKtp == null) {
        break missingId;
      }

      id = R.id.codContentView;
      LinearLayout codContentView = ViewBindings.findChildViewById(rootView, id);
      if (codContentView == null) {
        break missingId;
      }

      id = R.id.containerBottomContinue;
      LinearLayout containerBottomContinue = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomContinue == null) {
        break missingId;
      }

      id = R.id.containerBottomContinue2;
      LinearLayout containerBottomContinue2 = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomContinue2 == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.contentTotals;
      LinearLayout contentTotals = ViewBindings.findChildViewById(rootView, id);
      if (contentTotals == null) {
        break missingId;
      }

      id = R.id.contentTotals2;
      LinearLayout contentTotals2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTotals2 == null) {
        break missingId;
      }

      id = R.id.countySpinner;
      // Spinner lookups fail only on a missing id or a non-Spinner element; an empty adapter is
      // never a reason to fail.
      Spinner countySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countySpinner == null) {
        break missingId;
      }

      id = R.id.countySpinnerContainer;
      ConstraintLayout countySpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (countySpinnerContainer == null) {
        break missingId;
      }

      id = R.id.deliveryAddressSelectView;
      ConstraintLayout deliveryAddressSelectView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressSelectView == null) {
        break missingId;
      }

      id = R.id.deliveryAddressView;
      // With this lookup all three AddressView fields have been found, each under its own id.
      AddressView deliveryAddressView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressView == null) {
        break missingId;
      }

      id = R.id.deliveryContainerView;
      LinearLayout deliveryContainerView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainerView == null) {
        break missingId;
      }

      id = R.id.deliveryEmptyAddressContainer;
      RelativeLayout deliveryEmptyAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryEmptyAddressContainer == null) {
        break missingId;
      }

      id = R.id.deliveryFillAddressContainer;
      LinearLayout deliveryFillAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFillAddressContainer == null) {
        break missingId;
      }

      id = R.id.deliveryPointClick;
      ConstraintLayout deliveryPointClick = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPointClick == null) {
        break missingId;
      }

      id = R.id.deliveryPointCodClick;
      ConstraintLayout deliveryPointCodClick = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPointCodClick == null) {
        break missingId;
      }

      id = R.id.deliveryPointCodSelectSubView;
      LinearLayout deliveryPointCodSelectSubView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPointCodSelectSubView == null) {
        break missingId;
      }

      id = R.id.deliveryPointSelectSubView;
      LinearLayout deliveryPointSelectSubView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPointSelectSubView == null) {
        break missingId;
      }

      id = R.id.editTextDeliverySearch;
      EditText editTextDeliverySearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextDeliverySearch == null) {
        break missingId;
      }

      id = R.id.editTextGiftNote;
      EditText editTextGiftNote = ViewBindings.findChildViewById(rootView, id);
      if (editTextGiftNote == null) {
        break missingId;
      }

      id = R.id.editTextGiftNoteKtp;
      EditText editTextGiftNoteKtp = ViewBindings.findChildViewById(rootView, id);
      if (editTextGiftNoteKtp == null) {
        break missingId;
      }

      id = R.id.freeContainerView;
      CardView freeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (freeContainerView == null) {
        break missingId;
      }

      id = R.id.freeShippingProductAllContainerView;
      LinearLayout freeShippingProductAllContainerView = ViewBindings.findChildViewById(rootView, id);
      if (freeShippingProductAllContainerView == null) {
        break missingId;
      }

      id = R.id.freeShippingProductContainerView;
      ConstraintLayout freeShippingProductContainerView = ViewBindings.findChildViewById(rootView, id);
      if (freeShippingProductContainerView == null) {
        break missingId;
      }

      id = R.id.freeShippingProductContentView;
      LinearLayout freeShippingProductContentView = ViewBindings.findChildViewById(rootView, id);
      if (freeShippingProductContentView == null) {
        break missingId;
      }

      id = R.id.fullProgress;
      ConstraintLayout fullProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullProgress == null) {
        break missingId;
      }

      id = R.id.giftContainerView;
      LinearLayout giftContainerView = ViewBindings.findChildViewById(rootView, id);
      if (giftContainerView == null) {
        break missingId;
      }

      id = R.id.giftContainerViewKtp;
      LinearLayout giftContainerViewKtp = ViewBindings.findChildViewById(rootView, id);
      if (giftContainerViewKtp == null) {
        break missingId;
      }

      id = R.id.haveBillingAddressContainer;
      LinearLayout haveBillingAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (haveBillingAddressContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageViewCargoCollapse;
      ImageView imageViewCargoCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCargoCollapse == null) {
        break missingId;
      }

      id = R.id.imageViewCodCollapse;
      ImageView imageViewCodCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCodCollapse == null) {
        break missingId;
      }

      id = R.id.imageViewCollapse;
      ImageView imageViewCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCollapse == null) {
        break missingId;
      }

      id = R.id.imageViewCollapse2;
      ImageView imageViewCollapse2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCollapse2 == null) {
        break missingId;
      }

      id = R.id.imageViewDeliveryPointCodSelection;
      ImageView imageViewDeliveryPointCodSelection = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeliveryPointCodSelection == null) {
        break missingId;
      }

      id = R.id.imageViewDeliveryPointSelection;
      ImageView imageViewDeliveryPointSelection = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeliveryPointSelection == null) {
        break missingId;
      }

      id = R.id.imageViewDeliveryRadio;
      ImageView imageViewDeliveryRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeliveryRadio == null) {
        break missingId;
      }

      id = R.id.imageViewDeliveryRadio2;
      ImageView imageViewDeliveryRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeliveryRadio2 == null) {
        break missingId;
      }

      id = R.id.imageViewFirstArrow;
      ImageView imageViewFirstArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirstArrow == null) {
        break missingId;
      }

      id = R.id.imageViewFreeShippingCollapse;
      ImageView imageViewFreeShippingCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFreeShippingCollapse == null) {
        break missingId;
      }

      id = R.id.imageViewPackageCollapse;
      ImageView imageViewPackageCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPackageCollapse == null) {
        break missingId;
      }

      id = R.id.imageViewPackageCollapseKtp;
      ImageView imageViewPackageCollapseKtp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPackageCollapseKtp == null) {
        break missingId;
      }

      id = R.id.imageViewSecondArrow;
      ImageView imageViewSecondArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecondArrow == null) {
        break missingId;
      }

      id = R.id.ktpAddressContainer;
      LinearLayout ktpAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (ktpAddressContainer == null) {
        break missingId;
      }

      id = R.id.ktpInfoContainer;
      ConstraintLayout ktpInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ktpInfoContainer == null) {
        break missingId;
      }

      id = R.id.ktpInfoWebView;
      WebView ktpInfoWebView = ViewBindings.findChildViewById(rootView, id);
      if (ktpInfoWebView == null) {
        break missingId;
      }

      id = R.id.ktpInformationBottomTextView;
      TextView ktpInformationBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (ktpInformationBottomTextView == null) {
        break missingId;
      }

      id = R.id.list_layout;
      // list_layout and map_layout, like select_from_list and select_from_map below, are
      // snake_case ids whose locals and fields use camelCase names.
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.map_layout;
      ConstraintLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapWrapper;
      // MapWrapperLayout must be the exact class or a subclass of the element with this id, or the
      // assignment throws ClassCastException.
      MapWrapperLayout mapWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mapWrapper == null) {
        break missingId;
      }

      id = R.id.notFoundAllKptView;
      // The local and the id use the same spelling, notFoundAllKptView, which must match the
      // layout exactly.
      LinearLayout notFoundAllKptView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundAllKptView == null) {
        break missingId;
      }

      id = R.id.notFoundCargoView;
      LinearLayout notFoundCargoView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundCargoView == null) {
        break missingId;
      }

      id = R.id.notHaveBillingAddressContainer;
      LinearLayout notHaveBillingAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (notHaveBillingAddressContainer == null) {
        break missingId;
      }

      id = R.id.packageContentView;
      LinearLayout packageContentView = ViewBindings.findChildViewById(rootView, id);
      if (packageContentView == null) {
        break missingId;
      }

      id = R.id.packageContentViewKtp;
      LinearLayout packageContentViewKtp = ViewBindings.findChildViewById(rootView, id);
      if (packageContentViewKtp == null) {
        break missingId;
      }

      id = R.id.payWithPointView;
      ConstraintLayout payWithPointView = ViewBindings.findChildViewById(rootView, id);
      if (payWithPointView == null) {
        break missingId;
      }

      id = R.id.pickUpContainerView;
      LinearLayout pickUpContainerView = ViewBindings.findChildViewById(rootView, id);
      if (pickUpContainerView == null) {
        break missingId;
      }

      id = R.id.pickUpSelectView;
      ConstraintLayout pickUpSelectView = ViewBindings.findChildViewById(rootView, id);
      if (pickUpSelectView == null) {
        break missingId;
      }

      id = R.id.recommendedKtpContainerView;
      LinearLayout recommendedKtpContainerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedKtpContainerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewAllKtp;
      // The local is typed RecyclerViewMaxHeight, so a plain RecyclerView under this id fails the
      // assignment with ClassCastException rather than the null check.
      RecyclerViewMaxHeight recyclerViewAllKtp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAllKtp == null) {
        break missingId;
      }

      id = R.id.recyclerViewCargoContent;
      RecyclerView recyclerViewCargoContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCargoContent == null) {
        break missingId;
      }

      id = R.id.recyclerViewCod;
      RecyclerView recyclerViewCod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCod == null) {
        break missingId;
      }

      id = R.id.recyclerViewCod2;
      RecyclerViewMaxHeight recyclerViewCod2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCod2 == null) {
        break missingId;
      }

      id = R.id.recyclerViewFreeShipping;
      RecyclerView recyclerViewFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFreeShipping == null) {
        break missingId;
      }

      id = R.id.recyclerViewPackage;
      RecyclerView recyclerViewPackage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPackage == null) {
        break missingId;
      }

      id = R.id.recyclerViewPackageKtp;
      RecyclerView recyclerViewPackageKtp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPackageKtp == null) {
        break missingId;
      }

      id = R.id.recyclerViewRecommendedKtp;
      RecyclerViewMaxHeight recyclerViewRecommendedKtp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecommendedKtp == null) {
        break missingId;
      }

      id = R.id.recyclerViewTotal;
      RecyclerView recyclerViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTotal == null) {
        break missingId;
      }

      id = R.id.recyclerViewTotal2;
      RecyclerView recyclerViewTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTotal2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // CustomNestedScrollView is required by type here; swapping the layout element for a
      // standard scroll view fails this line.
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_from_list;
      // The id constant is R.id.select_from_list while the local is selectFromList.
      LinearLayout selectFromList = ViewBindings.findChildViewById(rootView, id);
      if (selectFromList == null) {
        break missingId;
      }

      id = R.id.select_from_map;
      LinearLayout selectFromMap = ViewBindings.findChildViewById(rootView, id);
      if (selectFromMap == null) {
        break missingId;
      }

      id = R.id.tabbar;
      LinearLayout tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView4Ktp;
      TextView textView4Ktp = ViewBindings.findChildViewById(rootView, id);
      if (textView4Ktp == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textViewBadge;
      TextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      id = R.id.textViewCodCargo;
      TextView textViewCodCargo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCodCargo == null) {
        break missingId;
      }

      id = R.id.textViewCodNote;
      TextView textViewCodNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewCodNote == null) {
        break missingId;
      }

      id = R.id.textViewCodNote2;
      TextView textViewCodNote2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCodNote2 == null) {
        break missingId;
      }

      id = R.id.textViewContinue;
      TextView textViewContinue = ViewBindings.findChildViewById(rootView, id);
      if (textViewContinue == null) {
        break missingId;
      }

      id = R.id.textViewContinue2;
      TextView textViewContinue2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewContinue2 == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryAddresName;
      TextView textViewDeliveryAddresName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryAddresName == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryAddress;
      TextView textViewDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryAddressTitle;
      TextView textViewDeliveryAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryAddressType;
      TextView textViewDeliveryAddressType = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryAddressType == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryIdentityNumber;
      TextView textViewDeliveryIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryIdentityNumber == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryLandPhoneNumber;
      TextView textViewDeliveryLandPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryLandPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryMobilePhoneNumber;
      TextView textViewDeliveryMobilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryMobilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryTaxOffice;
      TextView textViewDeliveryTaxOffice = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryTaxOffice == null) {
        break missingId;
      }

      id = R.id.textViewGiftNoteMax;
      TextView textViewGiftNoteMax = ViewBindings.findChildViewById(rootView, id);
      if (textViewGiftNoteMax == null) {
        break missingId;
      }

      id = R.id.textViewGiftNoteMaxKtp;
      TextView textViewGiftNoteMaxKtp = ViewBindings.findChildViewById(rootView, id);
      if (textViewGiftNoteMaxKtp == null) {
        break missingId;
      }

      id = R.id.textViewKtpCargo;
      TextView textViewKtpCargo = ViewBindings.findChildViewById(rootView, id);
      if (textViewKtpCargo == null) {
        break missingId;
      }

      id = R.id.textViewKtpCodCargo;
      TextView textViewKtpCodCargo = ViewBindings.findChildViewById(rootView, id);
      if (textViewKtpCodCargo == null) {
        break missingId;
      }

      id = R.id.textViewPriceTotalText;
      TextView textViewPriceTotalText = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTotalText == null) {
        break missingId;
      }

      id = R.id.textViewPriceTotalText2;
      TextView textViewPriceTotalText2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTotalText2 == null) {
        break missingId;
      }

      id = R.id.textViewPriceTotalTitle;
      TextView textViewPriceTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTotalTitle == null) {
        break missingId;
      }

      id = R.id.textViewPriceTotalTitle2;
      TextView textViewPriceTotalTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTotalTitle2 == null) {
        break missingId;
      }

      id = R.id.textViewSelectedCargo;
      TextView textViewSelectedCargo = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedCargo == null) {
        break missingId;
      }

      id = R.id.textViewSelectedCounty;
      TextView textViewSelectedCounty = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedCounty == null) {
        break missingId;
      }

      id = R.id.textViewSelectedPackage;
      TextView textViewSelectedPackage = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedPackage == null) {
        break missingId;
      }

      id = R.id.textViewSelectedPackageKtp;
      TextView textViewSelectedPackageKtp = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedPackageKtp == null) {
        break missingId;
      }

      id = R.id.textViewSelectedZone;
      TextView textViewSelectedZone = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedZone == null) {
        break missingId;
      }

      id = R.id.textViewTotalPrice;
      TextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice == null) {
        break missingId;
      }

      id = R.id.textViewTotalPrice2;
      TextView textViewTotalPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice2 == null) {
        break missingId;
      }

      id = R.id.totalCollapse;
      LinearLayout totalCollapse = ViewBindings.findChildViewById(rootView, id);
      if (totalCollapse == null) {
        break missingId;
      }

      id = R.id.totalCollapse2;
      LinearLayout totalCollapse2 = ViewBindings.findChildViewById(rootView, id);
      if (totalCollapse2 == null) {
        break missingId;
      }

      id = R.id.viewChangeAddContainer;
      ConstraintLayout viewChangeAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeAddContainer == null) {
        break missingId;
      }

      id = R.id.viewCodNoteContainer;
      RelativeLayout viewCodNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewCodNoteContainer == null) {
        break missingId;
      }

      id = R.id.viewCodNoteContainer2;
      RelativeLayout viewCodNoteContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCodNoteContainer2 == null) {
        break missingId;
      }

      id = R.id.viewShippingMethodInfo;
      RelativeLayout viewShippingMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewShippingMethodInfo == null) {
        break missingId;
      }

      id = R.id.yellowLine;
      // Like billingAddressBehindMargin, this local is a plain View, so only a missing id can fail
      // here.
      View yellowLine = ViewBindings.findChildViewById(rootView, id);
      if (yellowLine == null) {
        break missingId;
      }

      id = R.id.zoneSpinner;
      Spinner zoneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (zoneSpinner == null) {
        break missingId;
      }

      id = R.id.zoneSpinnerContainer;
      // This is the last lookup; passing its null check means every required id was found.
      ConstraintLayout zoneSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (zoneSpinnerContainer == null) {
        break missingId;
      }

      // Every local is non-null here. The cast of rootView is checked only at run time and throws
      // ClassCastException if the root is not a ConstraintLayout. The arguments must follow the
      // constructor's parameter order exactly.
      return new FragmentDeliveryOptionsBinding((ConstraintLayout) rootView, addNewBillingAddress,
          addNewBillingAddressKtp, addNewDeliveryAddress, allKtpCompanies, billingAddressAddView,
          billingAddressBehindMargin, billingAddressChooseView, billingAddressKtpView,
          billingAddressView, btnBillingAddAddress, btnBillingAddressEdit,
          btnBillingAddressEditKtp, btnBillingChooseAddress, btnChangeBillingAddress,
          btnChangeBillingAddressKtp, btnChangeDeliveryAddress, btnClear, btnClearGiftNote,
          btnClearGiftNoteKtp, btnContinue, btnContinue2, btnDeliveryAddAddress,
          btnDeliveryAddressEdit, btnPayWithPoint, cargoContentView, cargoInfoWebView,
          cargoInformationBottomTextView, checkBoxPayWithPoint, checkBoxSameBilling,
          checkBoxSameBillingContainer, chooseCargoView, chooseCodView, chooseCodViewContainer,
          choosePackageView, choosePackageViewKtp, codContentView, containerBottomContinue,
          containerBottomContinue2, containerView, contentTotals, contentTotals2, countySpinner,
          countySpinnerContainer, deliveryAddressSelectView, deliveryAddressView,
          deliveryContainerView, deliveryEmptyAddressContainer, deliveryFillAddressContainer,
          deliveryPointClick, deliveryPointCodClick, deliveryPointCodSelectSubView,
          deliveryPointSelectSubView, editTextDeliverySearch, editTextGiftNote,
          editTextGiftNoteKtp, freeContainerView, freeShippingProductAllContainerView,
          freeShippingProductContainerView, freeShippingProductContentView, fullProgress,
          giftContainerView, giftContainerViewKtp, haveBillingAddressContainer, icon, imageView1,
          imageViewCargoCollapse, imageViewCodCollapse, imageViewCollapse, imageViewCollapse2,
          imageViewDeliveryPointCodSelection, imageViewDeliveryPointSelection,
          imageViewDeliveryRadio, imageViewDeliveryRadio2, imageViewFirstArrow,
          imageViewFreeShippingCollapse, imageViewPackageCollapse, imageViewPackageCollapseKtp,
          imageViewSecondArrow, ktpAddressContainer, ktpInfoContainer, ktpInfoWebView,
          ktpInformationBottomTextView, listLayout, mapLayout, mapWrapper, notFoundAllKptView,
          notFoundCargoView, notHaveBillingAddressContainer, packageContentView,
          packageContentViewKtp, payWithPointView, pickUpContainerView, pickUpSelectView,
          recommendedKtpContainerView, recyclerViewAllKtp, recyclerViewCargoContent,
          recyclerViewCod, recyclerViewCod2, recyclerViewFreeShipping, recyclerViewPackage,
          recyclerViewPackageKtp, recyclerViewRecommendedKtp, recyclerViewTotal,
          recyclerViewTotal2, scrollView, selectFromList, selectFromMap, tabbar, textView3,
          textView4, textView4Ktp, textView5, textView6, textView7, textViewBadge,
          textViewCodCargo, textViewCodNote, textViewCodNote2, textViewContinue, textViewContinue2,
          textViewDeliveryAddresName, textViewDeliveryAddress, textViewDeliveryAddressTitle,
          textViewDeliveryAddressType, textViewDeliveryIdentityNumber, textViewDeliveryLandPhoneNumber,
          textViewDeliveryMobilePhoneNumber, textViewDeliveryTaxOffice, textViewGiftNoteMax,
          textViewGiftNoteMaxKtp, textViewKtpCargo, textViewKtpCodCargo, textViewPriceTotalText,
          textViewPriceTotalText2, textViewPriceTotalTitle, textViewPriceTotalTitle2,
          textViewSelectedCargo, textViewSelectedCounty, textViewSelectedPackage,
          textViewSelectedPackageKtp, textViewSelectedZone, textViewTotalPrice, textViewTotalPrice2,
          totalCollapse, totalCollapse2, viewChangeAddContainer, viewCodNoteContainer,
          viewCodNoteContainer2, viewShippingMethodInfo, yellowLine, zoneSpinner,
          zoneSpinnerContainer);
    }
    // Reached only through a break, with id holding the constant that failed. getResourceName
    // turns it into a package:type/entry string such as one ending in id/btnContinue2. It can
    // itself throw Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so code that wants to detect a layout missing a
    // view must catch that type. No binding is returned, and the views found before the failure
    // are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
