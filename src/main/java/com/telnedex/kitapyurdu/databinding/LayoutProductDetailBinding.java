/*
 * Holds typed references to the views of the product detail layout, so callers need not look each
 * one up by id. A caller gets an instance from either inflate method, which inflates
 * R.layout.layout_product_detail and passes the new tree to bind, or calls bind directly on a tree
 * that is already inflated. bind looks up every required child by id in a fixed order and stops at
 * the first one that is absent, throwing with that id's resource name. Only when all are found
 * does it build the instance through the private constructor. The instance keeps no state beyond
 * these final references and the RelativeLayout root returned by getRoot.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Implements ViewBinding, whose one required method is getRoot; every other member belongs to this
 * layout alone. All fields are final and set once in the constructor, so an instance always points
 * at the same views of one inflated tree. A second tree needs a new instance from inflate or bind.
 */
public final class LayoutProductDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower RelativeLayout type. bind casts the
   * view it is given to RelativeLayout, so the layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast. cartBetweenMargin, viewAudioBookBottomMargin, viewAudioBookTopLine, viewLine and
   * viewLine2 are typed the same way.
   */
  @NonNull
  public final View ad3BottomMargin;

  @NonNull
  public final LinearLayout addToCartContainerView;

  @NonNull
  public final LinearLayout addToCartNormalView;

  @NonNull
  public final Button addToFavoritesButton;

  @NonNull
  public final Button addToShoppingListButton;

  /**
   * One of three RadioButton fields, along with descriptionButton and reviewButton. This class
   * only stores them. It attaches no listener and does not link them to tabGroup or to the layouts
   * named like them; any such wiring has to be done by the code that uses the binding.
   */
  @NonNull
  public final RadioButton attributeButton;

  /**
   * A TableLayout, so rows added to it at run time must be TableRow or other views that
   * TableLayout accepts as children.
   */
  @NonNull
  public final TableLayout attributeLayout;

  /**
   * A LinearLayout container rather than a TextView, so text cannot be set on it directly; what it
   * shows depends on the child views placed inside it.
   */
  @NonNull
  public final LinearLayout authors;

  @NonNull
  public final TextView bookText;

  @NonNull
  public final Button btnAddProductPriceNotification;

  /**
   * Looked up under the underscored id btn_share. The field name is the camel-case form of that
   * id, so searching the layout for btnShare will not find it.
   */
  @NonNull
  public final Button btnShare;

  @NonNull
  public final LinearLayout buyItFromStoreView;

  @NonNull
  public final View cartBetweenMargin;

  @NonNull
  public final RadioButton descriptionButton;

  @NonNull
  public final LinearLayout descriptionLayout;

  /**
   * A WebView that the binding only finds and stores. Settings, clients and any content loaded
   * into it are left to the caller.
   */
  @NonNull
  public final WebView descriptionWebview;

  @NonNull
  public final RelativeLayout detailContainer;

  @NonNull
  public final ScrollView detailScroll;

  @NonNull
  public final TextView discountPriceTagText;

  @NonNull
  public final FrameLayout frameAlternativeProduct;

  @NonNull
  public final FrameLayout frameAudioBook;

  @NonNull
  public final LinearLayout freeShippingView;

  @NonNull
  public final ImageView imageViewDiscountBackground;

  @NonNull
  public final ImageView imageViewNormalCart;

  @NonNull
  public final ImageView imageViewPreperationHelp;

  /**
   * Bound from the id img_read; imgReading and imgWillRead below come from img_reading and
   * img_will_read in the same way.
   */
  @NonNull
  public final ImageView imgRead;

  @NonNull
  public final ImageView imgReading;

  @NonNull
  public final ImageView imgWillRead;

  @NonNull
  public final Button innerPage;

  @NonNull
  public final LinearLayout lnAlternativeProductContainer;

  @NonNull
  public final LinearLayout lnAudioBookPopup;

  @NonNull
  public final LinearLayout lnPreperationLayout;

  /**
   * A ConstraintLayout, even though the other fields that start with ln are LinearLayouts. Code
   * that casts its layout params or children should go by this declared type, not by the prefix.
   */
  @NonNull
  public final ConstraintLayout lnProductDetail;

  /**
   * Bound from ln_read; lnReadList, lnReading and lnWillRead come from ln_read_list, ln_reading
   * and ln_will_read.
   */
  @NonNull
  public final LinearLayout lnRead;

  @NonNull
  public final LinearLayout lnReadList;

  @NonNull
  public final LinearLayout lnReading;

  @NonNull
  public final LinearLayout lnWillRead;

  @NonNull
  public final LinearLayout offerLayout;

  @NonNull
  public final TextView preparationLabel;

  @NonNull
  public final LinearLayout preperationLayout;

  @NonNull
  public final TextView priceTagText;

  /**
   * The three productDetailAd frames are FrameLayouts that bind only finds. Nothing here adds
   * content to them.
   */
  @NonNull
  public final FrameLayout productDetailAd1Frame;

  @NonNull
  public final FrameLayout productDetailAd2Frame;

  @NonNull
  public final FrameLayout productDetailAd3Frame;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout productImageContainerView;

  @NonNull
  public final ProgressBar productImageProgressBar;

  /**
   * A LinearLayout bound from the id product_offer_frame, despite the word Frame in its name. The
   * productDetailAd fields, by contrast, really are FrameLayouts.
   */
  @NonNull
  public final LinearLayout productOfferFrame;

  /**
   * The RatingBar of the layout. The differently named field rate is a RelativeLayout container,
   * not a rating value.
   */
  @NonNull
  public final RatingBar productRating;

  @NonNull
  public final TextView publisherText;

  /**
   * A RelativeLayout, so it holds child views rather than a number. Read scores from productRating
   * or scoreText, not from this field.
   */
  @NonNull
  public final RelativeLayout rate;

  @NonNull
  public final LinearLayout relatedLayout;

  /**
   * A plain LinearLayout, not an adapter-backed list, so entries are child views added to it
   * directly. It sits alongside relatedProductScroll, a HorizontalScrollView.
   */
  @NonNull
  public final LinearLayout relatedProductList;

  @NonNull
  public final HorizontalScrollView relatedProductScroll;

  @NonNull
  public final RadioButton reviewButton;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final RelativeLayout ribbonContainerView;

  @NonNull
  public final RelativeLayout rlPreparationDesc;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final LinearLayout signProductView;

  @NonNull
  public final TextView specPriceText;

  @NonNull
  public final TextView specPriceTitleText;

  /**
   * A SegmentedGroup from the info.hoang8f segmented library. bind assigns whatever view carries
   * the id tabGroup to this type, so the layout must declare this exact class or a subclass, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final SegmentedGroup tabGroup;

  /**
   * Bound from the id text_offer_count and stored under the camel-case name textOfferCount.
   */
  @NonNull
  public final TextView textOfferCount;

  @NonNull
  public final TextView textViewDiscountCustomer;

  @NonNull
  public final TextView textViewDiscountNormal;

  @NonNull
  public final TextView textViewDiscountPercent;

  @NonNull
  public final TextView textViewDiscountPlus;

  @NonNull
  public final TextView textViewDiscountText;

  @NonNull
  public final TextView textViewExtraDiscount;

  @NonNull
  public final TextView textViewListPriceTitle;

  @NonNull
  public final TextView textViewNormalCartButton;

  @NonNull
  public final TextView textViewPreparationDesc;

  @NonNull
  public final TextView textViewPreperation;

  /**
   * Bound from txt_read. The following txt fields map the same way from txt_read_count,
   * txt_reading, txt_reading_count, txt_stock_detail_text, txt_will_read and txt_will_read_count.
   */
  @NonNull
  public final TextView txtRead;

  @NonNull
  public final TextView txtReadCount;

  @NonNull
  public final TextView txtReading;

  @NonNull
  public final TextView txtReadingCount;

  @NonNull
  public final TextView txtStockDetailText;

  @NonNull
  public final TextView txtWillRead;

  @NonNull
  public final TextView txtWillReadCount;

  @NonNull
  public final View viewAudioBookBottomMargin;

  @NonNull
  public final View viewAudioBookTopLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so bind is the only way an instance is created. Parameters follow the same order as
   * the field declarations, and the argument list in bind must match them position by position.
   * Many parameters share a type such as TextView or LinearLayout, so swapping two of them would
   * still compile but would store the wrong view under a field.
   */
  private LayoutProductDetailBinding(@NonNull RelativeLayout rootView, @NonNull View ad3BottomMargin,
      @NonNull LinearLayout addToCartContainerView, @NonNull LinearLayout addToCartNormalView,
      @NonNull Button addToFavoritesButton, @NonNull Button addToShoppingListButton,
      @NonNull RadioButton attributeButton, @NonNull TableLayout attributeLayout,
      @NonNull LinearLayout authors, @NonNull TextView bookText,
      @NonNull Button btnAddProductPriceNotification, @NonNull Button btnShare,
      @NonNull LinearLayout buyItFromStoreView, @NonNull View cartBetweenMargin,
      @NonNull RadioButton descriptionButton, @NonNull LinearLayout descriptionLayout,
      @NonNull WebView descriptionWebview, @NonNull RelativeLayout detailContainer,
      @NonNull ScrollView detailScroll, @NonNull TextView discountPriceTagText,
      @NonNull FrameLayout frameAlternativeProduct, @NonNull FrameLayout frameAudioBook,
      @NonNull LinearLayout freeShippingView, @NonNull ImageView imageViewDiscountBackground,
      @NonNull ImageView imageViewNormalCart, @NonNull ImageView imageViewPreperationHelp,
      @NonNull ImageView imgRead, @NonNull ImageView imgReading, @NonNull ImageView imgWillRead,
      @NonNull Button innerPage, @NonNull LinearLayout lnAlternativeProductContainer,
      @NonNull LinearLayout lnAudioBookPopup, @NonNull LinearLayout lnPreperationLayout,
      @NonNull ConstraintLayout lnProductDetail, @NonNull LinearLayout lnRead,
      @NonNull LinearLayout lnReadList, @NonNull LinearLayout lnReading,
      @NonNull LinearLayout lnWillRead, @NonNull LinearLayout offerLayout,
      @NonNull TextView preparationLabel, @NonNull LinearLayout preperationLayout,
      @NonNull TextView priceTagText, @NonNull FrameLayout productDetailAd1Frame,
      @NonNull FrameLayout productDetailAd2Frame, @NonNull FrameLayout productDetailAd3Frame,
      @NonNull ImageView productImage, @NonNull RelativeLayout productImageContainerView,
      @NonNull ProgressBar productImageProgressBar, @NonNull LinearLayout productOfferFrame,
      @NonNull RatingBar productRating, @NonNull TextView publisherText,
      @NonNull RelativeLayout rate, @NonNull LinearLayout relatedLayout,
      @NonNull LinearLayout relatedProductList, @NonNull HorizontalScrollView relatedProductScroll,
      @NonNull RadioButton reviewButton, @NonNull LinearLayout reviewLayout,
      @NonNull RelativeLayout ribbonContainerView, @NonNull RelativeLayout rlPreparationDesc,
      @NonNull TextView scoreText, @NonNull LinearLayout signProductView,
      @NonNull TextView specPriceText, @NonNull TextView specPriceTitleText,
      @NonNull SegmentedGroup tabGroup, @NonNull TextView textOfferCount,
      @NonNull TextView textViewDiscountCustomer, @NonNull TextView textViewDiscountNormal,
      @NonNull TextView textViewDiscountPercent, @NonNull TextView textViewDiscountPlus,
      @NonNull TextView textViewDiscountText, @NonNull TextView textViewExtraDiscount,
      @NonNull TextView textViewListPriceTitle, @NonNull TextView textViewNormalCartButton,
      @NonNull TextView textViewPreparationDesc, @NonNull TextView textViewPreperation,
      @NonNull TextView txtRead, @NonNull TextView txtReadCount, @NonNull TextView txtReading,
      @NonNull TextView txtReadingCount, @NonNull TextView txtStockDetailText,
      @NonNull TextView txtWillRead, @NonNull TextView txtWillReadCount,
      @NonNull View viewAudioBookBottomMargin, @NonNull View viewAudioBookTopLine,
      @NonNull View viewLine, @NonNull View viewLine2) {
    // Plain assignments with no checks. The non-null guarantee behind the @NonNull fields comes
    // from bind, which throws before reaching the constructor if any lookup returned null.
    this.rootView = rootView;
    this.ad3BottomMargin = ad3BottomMargin;
    this.addToCartContainerView = addToCartContainerView;
    this.addToCartNormalView = addToCartNormalView;
    this.addToFavoritesButton = addToFavoritesButton;
    this.addToShoppingListButton = addToShoppingListButton;
    this.attributeButton = attributeButton;
    this.attributeLayout = attributeLayout;
    this.authors = authors;
    this.bookText = bookText;
    this.btnAddProductPriceNotification = btnAddProductPriceNotification;
    this.btnShare = btnShare;
    this.buyItFromStoreView = buyItFromStoreView;
    this.cartBetweenMargin = cartBetweenMargin;
    this.descriptionButton = descriptionButton;
    this.descriptionLayout = descriptionLayout;
    this.descriptionWebview = descriptionWebview;
    this.detailContainer = detailContainer;
    this.detailScroll = detailScroll;
    this.discountPriceTagText = discountPriceTagText;
    this.frameAlternativeProduct = frameAlternativeProduct;
    this.frameAudioBook = frameAudioBook;
    this.freeShippingView = freeShippingView;
    this.imageViewDiscountBackground = imageViewDiscountBackground;
    this.imageViewNormalCart = imageViewNormalCart;
    this.imageViewPreperationHelp = imageViewPreperationHelp;
    this.imgRead = imgRead;
    this.imgReading = imgReading;
    this.imgWillRead = imgWillRead;
    this.innerPage = innerPage;
    this.lnAlternativeProductContainer = lnAlternativeProductContainer;
    this.lnAudioBookPopup = lnAudioBookPopup;
    this.lnPreperationLayout = lnPreperationLayout;
    this.lnProductDetail = lnProductDetail;
    this.lnRead = lnRead;
    this.lnReadList = lnReadList;
    this.lnReading = lnReading;
    this.lnWillRead = lnWillRead;
    this.offerLayout = offerLayout;
    this.preparationLabel = preparationLabel;
    this.preperationLayout = preperationLayout;
    this.priceTagText = priceTagText;
    this.productDetailAd1Frame = productDetailAd1Frame;
    this.productDetailAd2Frame = productDetailAd2Frame;
    this.productDetailAd3Frame = productDetailAd3Frame;
    this.productImage = productImage;
    this.productImageContainerView = productImageContainerView;
    this.productImageProgressBar = productImageProgressBar;
    this.productOfferFrame = productOfferFrame;
    this.productRating = productRating;
    this.publisherText = publisherText;
    this.rate = rate;
    this.relatedLayout = relatedLayout;
    this.relatedProductList = relatedProductList;
    this.relatedProductScroll = relatedProductScroll;
    this.reviewButton = reviewButton;
    this.reviewLayout = reviewLayout;
    this.ribbonContainerView = ribbonContainerView;
    this.rlPreparationDesc = rlPreparationDesc;
    this.scoreText = scoreText;
    this.signProductView = signProductView;
    this.specPriceText = specPriceText;
    this.specPriceTitleText = specPriceTitleText;
    this.tabGroup = tabGroup;
    this.textOfferCount = textOfferCount;
    this.textViewDiscountCustomer = textViewDiscountCustomer;
    this.textViewDiscountNormal = textViewDiscountNormal;
    this.textViewDiscountPercent = textViewDiscountPercent;
    this.textViewDiscountPlus = textViewDiscountPlus;
    this.textViewDiscountText = textViewDiscountText;
    this.textViewExtraDiscount = textViewExtraDiscount;
    this.textViewListPriceTitle = textViewListPriceTitle;
    this.textViewNormalCartButton = textViewNormalCartButton;
    this.textViewPreparationDesc = textViewPreparationDesc;
    this.textViewPreperation = textViewPreperation;
    this.txtRead = txtRead;
    this.txtReadCount = txtReadCount;
    this.txtReading = txtReading;
    this.txtReadingCount = txtReadingCount;
    this.txtStockDetailText = txtStockDetailText;
    this.txtWillRead = txtWillRead;
    this.txtWillReadCount = txtWillReadCount;
    this.viewAudioBookBottomMargin = viewAudioBookBottomMargin;
    this.viewAudioBookTopLine = viewAudioBookTopLine;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  /**
   * Returns the RelativeLayout the layout was inflated into. Every other field was found below
   * this view, so it is the one to attach or display, and its descendants are what the fields
   * point at.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not turn
   * the root element's layout_ attributes into LayoutParams, so the caller must supply those when
   * adding the root to a container.
   */
  @NonNull
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds the root to parent, and binds the result. A non-null
   * parent lets the inflater build LayoutParams for the root even when attachToParent is false.
   */
  @NonNull
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // rather than the new root, and bind needs the layout root. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_product_detail, parent, false);
    // parent is @Nullable, but when attachToParent is true it is dereferenced without a check, so
    // a null parent with true ends in a NullPointerException from addView. The view is added
    // before bind runs, so if bind then throws, the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root. A layout missing a required id fails here, not at
    // inflation.
    return bind(root);
  }

  /**
   * Finds every required view below rootView and wraps them in a new binding. It returns a
   * non-null binding or throws. It does not inflate anything, so rootView must already be the root
   * of this layout or of a tree with the same ids and view types.
   */
  @NonNull
  public static LayoutProductDetailBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it to the error path after the block, and
    // the only normal exit is the return at its end. The first id missing, in the order listed, is
    // the one reported, even if several are absent.
    missingId: {
      // Each step first stores the id and then looks it up, so that when a break happens, id names
      // the view that was not found.
      id = R.id.ad3BottomMargin;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // Its generic return type lets the result go straight into a typed local, but a view of the
      // wrong class causes a ClassCastException on this assignment rather than a null.
      View ad3BottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (ad3BottomMargin == null) {
        break missingId;
      }

      id = R.id.addToCartContainerView;
      LinearLayout addToCartContainerView = ViewBindings.findChildViewById(rootView, id);
      if (addToCartContainerView == null) {
        break missingId;
      }

      id = R.id.addToCartNormalView;
      LinearLayout addToCartNormalView = ViewBindings.findChildViewById(rootView, id);
      if (addToCartNormalView == null) {
        break missingId;
      }

      id = R.id.addToFavoritesButton;
      Button addToFavoritesButton = ViewBindings.findChildViewById(rootView, id);
      if (addToFavoritesButton == null) {
        break missingId;
      }

      id = R.id.addToShoppingListButton;
      Button addToShoppingListButton = ViewBindings.findChildViewById(rootView, id);
      if (addToShoppingListButton == null) {
        break missingId;
      }

      id = R.id.attributeButton;
      RadioButton attributeButton = ViewBindings.findChildViewById(rootView, id);
      if (attributeButton == null) {
        break missingId;
      }

      id = R.id.attributeLayout;
      TableLayout attributeLayout = ViewBindings.findChildViewById(rootView, id);
      if (attributeLayout == null) {
        break missingId;
      }

      id = R.id.authors;
      LinearLayout authors = ViewBindings.findChildViewById(rootView, id);
      if (authors == null) {
        break missingId;
      }

      id = R.id.bookText;
      TextView bookText = ViewBindings.findChildViewById(rootView, id);
      if (bookText == null) {
        break missingId;
      }

      id = R.id.btnAddProductPriceNotification;
      Button btnAddProductPriceNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProductPriceNotification == null) {
        break missingId;
      }

      // The id resource here is btn_share, while the local and field are named btnShare; renaming
      // the id in the layout requires changing this line as well.
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.buyItFromStoreView;
      LinearLayout buyItFromStoreView = ViewBindings.findChildViewById(rootView, id);
      if (buyItFromStoreView == null) {
        break missingId;
      }

      id = R.id.cartBetweenMargin;
      View cartBetweenMargin = ViewBindings.findChildViewById(rootView, id);
      if (cartBetweenMargin == null) {
        break missingId;
      }

      id = R.id.descriptionButton;
      RadioButton descriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (descriptionButton == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionWebview;
      WebView descriptionWebview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebview == null) {
        break missingId;
      }

      id = R.id.detailContainer;
      RelativeLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.detailScroll;
      ScrollView detailScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailScroll == null) {
        break missingId;
      }

      id = R.id.discountPriceTagText;
      TextView discountPriceTagText = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTagText == null) {
        break missingId;
      }

      id = R.id.frameAlternativeProduct;
      FrameLayout frameAlternativeProduct = ViewBindings.findChildViewById(rootView, id);
      if (frameAlternativeProduct == null) {
        break missingId;
      }

      id = R.id.frameAudioBook;
      FrameLayout frameAudioBook = ViewBindings.findChildViewById(rootView, id);
      if (frameAudioBook == null) {
        break missingId;
      }

      id = R.id.freeShippingView;
      LinearLayout freeShippingView = ViewBindings.findChildViewById(rootView, id);
      if (freeShippingView == null) {
        break missingId;
      }

      id = R.id.imageViewDiscountBackground;
      ImageView imageViewDiscountBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDiscountBackground == null) {
        break missingId;
      }

      id = R.id.imageViewNormalCart;
      ImageView imageViewNormalCart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNormalCart == null) {
        break missingId;
      }

      id = R.id.imageViewPreperationHelp;
      ImageView imageViewPreperationHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreperationHelp == null) {
        break missingId;
      }

      id = R.id.img_read;
      ImageView imgRead = ViewBindings.findChildViewById(rootView, id);
      if (imgRead == null) {
        break missingId;
      }

      id = R.id.img_reading;
      ImageView imgReading = ViewBindings.findChildViewById(rootView, id);
      if (imgReading == null) {
        break missingId;
      }

      id = R.id.img_will_read;
      ImageView imgWillRead = ViewBindings.findChildViewById(rootView, id);
      if (imgWillRead == null) {
        break missingId;
      }

      id = R.id.innerPage;
      Button innerPage = ViewBindings.findChildViewById(rootView, id);
      if (innerPage == null) {
        break missingId;
      }

      id = R.id.lnAlternativeProductContainer;
      LinearLayout lnAlternativeProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnAlternativeProductContainer == null) {
        break missingId;
      }

      id = R.id.lnAudioBookPopup;
      LinearLayout lnAudioBookPopup = ViewBindings.findChildViewById(rootView, id);
      if (lnAudioBookPopup == null) {
        break missingId;
      }

      id = R.id.lnPreperationLayout;
      LinearLayout lnPreperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnPreperationLayout == null) {
        break missingId;
      }

      id = R.id.lnProductDetail;
      ConstraintLayout lnProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (lnProductDetail == null) {
        break missingId;
      }

      id = R.id.ln_read;
      LinearLayout lnRead = ViewBindings.findChildViewById(rootView, id);
      if (lnRead == null) {
        break missingId;
      }

      id = R.id.ln_read_list;
      LinearLayout lnReadList = ViewBindings.findChildViewById(rootView, id);
      if (lnReadList == null) {
        break missingId;
      }

      id = R.id.ln_reading;
      LinearLayout lnReading = ViewBindings.findChildViewById(rootView, id);
      if (lnReading == null) {
        break missingId;
      }

      id = R.id.ln_will_read;
      LinearLayout lnWillRead = ViewBindings.findChildViewById(rootView, id);
      if (lnWillRead == null) {
        break missingId;
      }

      id = R.id.offerLayout;
      LinearLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.preparationLabel;
      TextView preparationLabel = ViewBindings.findChildViewById(rootView, id);
      if (preparationLabel == null) {
        break missingId;
      }

      id = R.id.preperationLayout;
      LinearLayout preperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (preperationLayout == null) {
        break missingId;
      }

      id = R.id.priceTagText;
      TextView priceTagText = ViewBindings.findChildViewById(rootView, id);
      if (priceTagText == null) {
        break missingId;
      }

      id = R.id.productDetailAd1Frame;
      FrameLayout productDetailAd1Frame = ViewBindings.findChildViewById(rootView, id);
      if (productDetailAd1Frame == null) {
        break missingId;
      }

      id = R.id.productDetailAd2Frame;
      FrameLayout productDetailAd2Frame = ViewBindings.findChildViewById(rootView, id);
      if (productDetailAd2Frame == null) {
        break missingId;
      }

      id = R.id.productDetailAd3Frame;
      FrameLayout productDetailAd3Frame = ViewBindings.findChildViewById(rootView, id);
      if (productDetailAd3Frame == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImageContainerView;
      RelativeLayout productImageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (productImageContainerView == null) {
        break missingId;
      }

      id = R.id.productImageProgressBar;
      ProgressBar productImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productImageProgressBar == null) {
        break missingId;
      }

      // The id here is product_offer_frame, and the view must be a LinearLayout to fit the local,
      // whatever its name suggests.
      id = R.id.product_offer_frame;
      LinearLayout productOfferFrame = ViewBindings.findChildViewById(rootView, id);
      if (productOfferFrame == null) {
        break missingId;
      }

      id = R.id.productRating;
      RatingBar productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.publisherText;
      TextView publisherText = ViewBindings.findChildViewById(rootView, id);
      if (publisherText == null) {
        break missingId;
      }

      id = R.id.rate;
      RelativeLayout rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.relatedLayout;
      LinearLayout relatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedLayout == null) {
        break missingId;
      }

      id = R.id.relatedProductList;
      LinearLayout relatedProductList = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductList == null) {
        break missingId;
      }

      id = R.id.relatedProductScroll;
      HorizontalScrollView relatedProductScroll = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductScroll == null) {
        break missingId;
      }

      id = R.id.reviewButton;
      RadioButton reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.ribbonContainerView;
      RelativeLayout ribbonContainerView = ViewBindings.findChildViewById(rootView, id);
      if (ribbonContainerView == null) {
        break missingId;
      }

      id = R.id.rlPreparationDesc;
      RelativeLayout rlPreparationDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlPreparationDesc == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.signProductView;
      LinearLayout signProductView = ViewBindings.findChildViewById(rootView, id);
      if (signProductView == null) {
        break missingId;
      }

      id = R.id.specPriceText;
      TextView specPriceText = ViewBindings.findChildViewById(rootView, id);
      if (specPriceText == null) {
        break missingId;
      }

      id = R.id.specPriceTitleText;
      TextView specPriceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (specPriceTitleText == null) {
        break missingId;
      }

      // This is the only lookup typed with a class from outside the Android platform and androidx;
      // a layout that swaps it for another view type would fail at this assignment with a
      // ClassCastException.
      id = R.id.tabGroup;
      SegmentedGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.text_offer_count;
      TextView textOfferCount = ViewBindings.findChildViewById(rootView, id);
      if (textOfferCount == null) {
        break missingId;
      }

      id = R.id.textViewDiscountCustomer;
      TextView textViewDiscountCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountCustomer == null) {
        break missingId;
      }

      id = R.id.textViewDiscountNormal;
      TextView textViewDiscountNormal = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountNormal == null) {
        break missingId;
      }

      id = R.id.textViewDiscountPercent;
      TextView textViewDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountPercent == null) {
        break missingId;
      }

      id = R.id.textViewDiscountPlus;
      TextView textViewDiscountPlus = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountPlus == null) {
        break missingId;
      }

      id = R.id.textViewDiscountText;
      TextView textViewDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountText == null) {
        break missingId;
      }

      id = R.id.textViewExtraDiscount;
      TextView textViewExtraDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewExtraDiscount == null) {
        break missingId;
      }

      id = R.id.textViewListPriceTitle;
      TextView textViewListPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewListPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewNormalCartButton;
      TextView textViewNormalCartButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewNormalCartButton == null) {
        break missingId;
      }

      id = R.id.textViewPreparationDesc;
      TextView textViewPreparationDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreparationDesc == null) {
        break missingId;
      }

      id = R.id.textViewPreperation;
      TextView textViewPreperation = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreperation == null) {
        break missingId;
      }

      id = R.id.txt_read;
      TextView txtRead = ViewBindings.findChildViewById(rootView, id);
      if (txtRead == null) {
        break missingId;
      }

      id = R.id.txt_read_count;
      TextView txtReadCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReadCount == null) {
        break missingId;
      }

      id = R.id.txt_reading;
      TextView txtReading = ViewBindings.findChildViewById(rootView, id);
      if (txtReading == null) {
        break missingId;
      }

      id = R.id.txt_reading_count;
      TextView txtReadingCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReadingCount == null) {
        break missingId;
      }

      id = R.id.txt_stock_detail_text;
      TextView txtStockDetailText = ViewBindings.findChildViewById(rootView, id);
      if (txtStockDetailText == null) {
        break missingId;
      }

      id = R.id.txt_will_read;
      TextView txtWillRead = ViewBindings.findChildViewById(rootView, id);
      if (txtWillRead == null) {
        break missingId;
      }

      id = R.id.txt_will_read_count;
      TextView txtWillReadCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWillReadCount == null) {
        break missingId;
      }

      id = R.id.viewAudioBookBottomMargin;
      View viewAudioBookBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioBookBottomMargin == null) {
        break missingId;
      }

      id = R.id.viewAudioBookTopLine;
      View viewAudioBookTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioBookTopLine == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Last lookup. Passing its null check means every required view was found, and control falls
      // through to the constructor call.
      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout for the root field. If bind is given a view of another
      // type, this throws a ClassCastException after all the lookups have succeeded. The argument
      // order must match the constructor exactly.
      return new LayoutProductDetailBinding((RelativeLayout) rootView, ad3BottomMargin,
          addToCartContainerView, addToCartNormalView, addToFavoritesButton,
          addToShoppingListButton, attributeButton, attributeLayout, authors, bookText,
          btnAddProductPriceNotification, btnShare, buyItFromStoreView, cartBetweenMargin,
          descriptionButton, descriptionLayout, descriptionWebview, detailContainer, detailScroll,
          discountPriceTagText, frameAlternativeProduct, frameAudioBook, freeShippingView,
          imageViewDiscountBackground, imageViewNormalCart, imageViewPreperationHelp, imgRead,
          imgReading, imgWillRead, innerPage, lnAlternativeProductContainer, lnAudioBookPopup,
          lnPreperationLayout, lnProductDetail, lnRead, lnReadList, lnReading, lnWillRead,
          offerLayout, preparationLabel, preperationLayout, priceTagText, productDetailAd1Frame,
          productDetailAd2Frame, productDetailAd3Frame, productImage, productImageContainerView,
          productImageProgressBar, productOfferFrame, productRating, publisherText, rate,
          relatedLayout, relatedProductList, relatedProductScroll, reviewButton, reviewLayout,
          ribbonContainerView, rlPreparationDesc, scoreText, signProductView, specPriceText,
          specPriceTitleText, tabGroup, textOfferCount, textViewDiscountCustomer,
          textViewDiscountNormal, textViewDiscountPercent, textViewDiscountPlus,
          textViewDiscountText, textViewExtraDiscount, textViewListPriceTitle,
          textViewNormalCartButton, textViewPreparationDesc, textViewPreperation, txtRead,
          txtReadCount, txtReading, txtReadingCount, txtStockDetailText, txtWillRead,
          txtWillReadCount, viewAudioBookBottomMargin, viewAudioBookTopLine, viewLine, viewLine2);
    }
    // Reached only through a break, with id still holding the id that came back null. For example,
    // if the layout lacks btn_share, id is R.id.btn_share, and getResourceName turns it into a
    // name of the form package:id/btn_share for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException with the resource name appended, so the
    // failure points to the id rather than to a later null dereference in calling code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
