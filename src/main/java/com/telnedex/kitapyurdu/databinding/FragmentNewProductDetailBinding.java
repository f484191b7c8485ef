/*
 * Binds the fragment_new_product_detail layout to one object of typed, final view references, so
 * callers can reach each child view without their own findViewById calls and casts. Instances are
 * created through inflate, which inflates the layout without attaching it, optionally adds the
 * root to a parent, and then hands the root to bind; bind can also be called directly on a view
 * that is already inflated. bind looks up each required child by resource id in a fixed order and
 * stops at the first one it cannot find, throwing NullPointerException with that id's resource
 * name. When every child is found, bind passes them all to the private constructor, which only
 * stores them. The object keeps no other state and sets no listeners, adapters or data, and each
 * inflate or bind call returns a new instance.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.badgeIconsView.BadgeIconsView;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;
import com.telnedex.kitapyurdu.viewComponents.webViewWithTitle.WebViewWithTitle;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Implements ViewBinding so that code written against that interface can get the root through
 * getRoot. Because the constructor is private, bind is the only way to create an instance, so
 * every instance has all of its fields filled with views that were found.
 */
public final class FragmentNewProductDetailBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout; it is the top of the hierarchy whose
   * descendants fill every other field. It is private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public final field is assigned once by the constructor and cannot be pointed at another
   * view afterwards, but the view it refers to can still be changed freely. Holding a binding
   * keeps every referenced view reachable, so the whole tree stays in memory for as long as the
   * binding does.
   */
  @NonNull
  public final LinearLayout aboutAuthorContainer;

  @NonNull
  public final LinearLayout addToCartContainerView;

  @NonNull
  public final LinearLayout addToCartNormalView;

  @NonNull
  public final LinearLayout addToMyLibContainer;

  /**
   * Each RecyclerView field is only located here; no adapter or layout manager is attached, so the
   * calling code must set both before the list can lay out any items.
   */
  @NonNull
  public final RecyclerView alternateGridRecyclerView;

  @NonNull
  public final RelativeLayout authorProductListContainerView;

  /**
   * ConstraintLayout fields such as this one come from androidx.constraintlayout, so the layout
   * must declare that class, or a subclass, at the matching id for the cast in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout bottomConstraintLayout;

  @NonNull
  public final LinearLayout bundleProductCountContainer;

  @NonNull
  public final LinearLayout bundleProductsContainer;

  @NonNull
  public final ConstraintLayout buttonAddFavorite;

  @NonNull
  public final ConstraintLayout buttonAddToWishlist;

  @NonNull
  public final RelativeLayout buttonAudioApp;

  @NonNull
  public final RelativeLayout buttonAuthorShowAllProducts;

  @NonNull
  public final ConstraintLayout buttonInsidePage;

  @NonNull
  public final RelativeLayout buttonLastVisitClear;

  @NonNull
  public final RelativeLayout buttonMyCoupons;

  @NonNull
  public final ConstraintLayout buttonPriceAlarm;

  @NonNull
  public final ConstraintLayout buttonPriceHistory;

  @NonNull
  public final LinearLayout buttonWriteReview;

  @NonNull
  public final ConstraintLayout buttonYoutubeWatch;

  @NonNull
  public final RelativeLayout buyItFromStoreView;

  @NonNull
  public final LinearLayout buyItFromStoreViewContainer;

  /**
   * Typed as plain View, so bind accepts any view class at this id. Only the presence of the id is
   * checked, not a particular widget type.
   */
  @NonNull
  public final View buyItFromStoreViewMargin;

  @NonNull
  public final LinearLayout campaignCouponView;

  /**
   * Unlike the other fields, this one is a nested binding rather than a view. bind finds the view
   * under R.id.component_read_audio_view and wraps it with ComponentReadAudioViewBinding.bind, and
   * only that wrapper is stored here, not the raw view.
   */
  @NonNull
  public final ComponentReadAudioViewBinding componentReadAudioView;

  @NonNull
  public final LinearLayout containerApprovedReviews;

  @NonNull
  public final LinearLayout containerBuyCountView;

  @NonNull
  public final ConstraintLayout containerDiscountView;

  @NonNull
  public final LinearLayout containerNoApprovedReviews;

  @NonNull
  public final LinearLayout containerNoFoundReview;

  @NonNull
  public final LinearLayout containerOffer;

  @NonNull
  public final ConstraintLayout containerReadNow;

  @NonNull
  public final LinearLayout containerRecyclerViewAttributes;

  @NonNull
  public final LinearLayout containerRecyclerViewCategories;

  @NonNull
  public final ConstraintLayout containerTagTitle;

  /**
   * Typed as the app's own WebViewWithTitle component, so the layout must use that class at this
   * id; any other class fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final WebViewWithTitle descContainerView;

  /**
   * Another field typed as plain View; bind only needs some view to exist at this id.
   */
  @NonNull
  public final View descMarginBottom;

  /**
   * The FrameLayout fields are plain containers as far as this class is concerned; it adds nothing
   * to them, so any child content has to be added by the caller.
   */
  @NonNull
  public final FrameLayout editMyLibContainer;

  @NonNull
  public final TextView editMyLibTextViewEditBook;

  @NonNull
  public final TextView editMyLibTextViewInYourLib;

  @NonNull
  public final LinearLayout editNoteContainer;

  @NonNull
  public final TextView editNoteTextView;

  @NonNull
  public final FrameLayout frameAd1;

  @NonNull
  public final FrameLayout frameAd2;

  @NonNull
  public final FrameLayout frameAd3;

  @NonNull
  public final FrameLayout frameAlternativeProduct;

  @NonNull
  public final FrameLayout frameAudioBook;

  @NonNull
  public final FrameLayout frameContainerAuthor;

  @NonNull
  public final FrameLayout frameImageSlide;

  @NonNull
  public final ConstraintLayout goToPaidProductContainerView;

  @NonNull
  public final ImageView imageViewIconFavorite;

  @NonNull
  public final ImageView imageViewIconWishlist;

  @NonNull
  public final ImageView imageViewNormalCart;

  @NonNull
  public final ImageView imageViewPriceAlarm;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final ImageView imageViewSmallStar;

  @NonNull
  public final ImageView imageViewZoomImage;

  @NonNull
  public final ImageView imgRead;

  @NonNull
  public final ImageView imgReading;

  @NonNull
  public final ImageView imgWillRead;

  @NonNull
  public final LinearLayout kyPriceContainer;

  @NonNull
  public final LinearLayout lnRead;

  @NonNull
  public final LinearLayout lnReadList;

  @NonNull
  public final LinearLayout lnReading;

  @NonNull
  public final LinearLayout lnWillRead;

  /**
   * Typed as FlowLayout from the com.nex3z.flowlayout library rather than an Android framework
   * class. Its id uses underscores (new_tag_logos_container_view) while the field uses camelCase.
   */
  @NonNull
  public final FlowLayout newTagLogosContainerView;

  /**
   * Plain View type again; any widget class at this id satisfies bind.
   */
  @NonNull
  public final View noApprovedReviewTopMargin;

  @NonNull
  public final ImageView noStockImageView;

  @NonNull
  public final ConstraintLayout normalPreparationContainerView;

  /**
   * A second WebViewWithTitle, bound from its own id, so it is a separate instance from
   * descContainerView.
   */
  @NonNull
  public final WebViewWithTitle noteContainerView;

  @NonNull
  public final ConstraintLayout popupAudioBook;

  /**
   * Declared as plain View, so its concrete class in the layout does not matter to bind.
   */
  @NonNull
  public final View priceBottomSpace;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final LinearLayout priceInfoContainer;

  @NonNull
  public final RelativeLayout productAlternateGridContainerView;

  @NonNull
  public final LinearLayout productAlternatesContainerView;

  @NonNull
  public final LinearLayout productCampaignContainerView;

  @NonNull
  public final ImageView productDetailPriceRibbonEnd;

  @NonNull
  public final ImageView productDetailPriceRibbonStart;

  /**
   * Typed as NestedScrollView from androidx.core. Like every other field it is a descendant of the
   * root; the root itself is a RelativeLayout.
   */
  @NonNull
  public final NestedScrollView productDetailScrollView;

  @NonNull
  public final ConstraintLayout productImageAllContainer;

  @NonNull
  public final ConstraintLayout productImageCanvas;

  @NonNull
  public final ConstraintLayout productInfoAllContainer;

  @NonNull
  public final ConstraintLayout productInfoAllContainerChild;

  /**
   * The third FlowLayout field, looked up under the underscored id product_process_container_view.
   */
  @NonNull
  public final FlowLayout productProcessContainerView;

  @NonNull
  public final LinearLayout ratingBarContainer;

  /**
   * This RatingBar and ratingBarReview below are looked up under different ids, so they are two
   * separate widgets.
   */
  @NonNull
  public final RatingBar ratingBarProduct;

  @NonNull
  public final RatingBar ratingBarReview;

  /**
   * The field name matches its resource id, R.id.ratintBarProductContainer, letter for letter.
   */
  @NonNull
  public final RelativeLayout ratintBarProductContainer;

  @NonNull
  public final RecyclerView recyclerViewAlternates;

  @NonNull
  public final RecyclerView recyclerViewApprovedReview;

  @NonNull
  public final RecyclerView recyclerViewAuthorProductList;

  @NonNull
  public final RecyclerView recyclerViewBundleProducts;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final RecyclerView recyclerViewCoupon;

  @NonNull
  public final RecyclerView recyclerViewLastVisitProducts;

  @NonNull
  public final RecyclerView recyclerViewNoApprovedReview;

  @NonNull
  public final RecyclerView recyclerViewProductCampaigns;

  @NonNull
  public final RecyclerView recyclerViewProductOffer;

  @NonNull
  public final RecyclerView recyclerViewRelatedProducts;

  /**
   * The spelling of this field and of recylerViewSpecialCampaignsContainer matches their resource
   * ids exactly, so renaming a field does not change which id bind searches for.
   */
  @NonNull
  public final RecyclerView recylerViewSpecialCampaigns;

  @NonNull
  public final RelativeLayout recylerViewSpecialCampaignsContainer;

  @NonNull
  public final LinearLayout reviewContainer;

  @NonNull
  public final RelativeLayout rlPreparationDesc;

  @NonNull
  public final ImageView sameDayCargoInfo;

  @NonNull
  public final ConstraintLayout sameDayPreparationContainerView;

  @NonNull
  public final ImageView shippingInDaysDescriptionButton;

  /**
   * A TableLayout is bound here. Any rows it shows have to be added by the caller, because this
   * class creates no children.
   */
  @NonNull
  public final TableLayout tableLayoutAttributes;

  /**
   * The second FlowLayout, bound from tag_logos_container_view. It is a different view from
   * newTagLogosContainerView.
   */
  @NonNull
  public final FlowLayout tagLogosContainerView;

  @NonNull
  public final TextView textViewAddFavorite;

  @NonNull
  public final TextView textViewAuthor;

  @NonNull
  public final TextView textViewBundleAdvantage;

  /**
   * Several TextView fields have a LinearLayout partner whose name ends in Container. bind looks
   * up each one separately under its own id, and both must be present.
   */
  @NonNull
  public final LinearLayout textViewBundleAdvantageContainer;

  @NonNull
  public final TextView textViewBundleProductCount;

  @NonNull
  public final TextView textViewBuyCount;

  @NonNull
  public final TextView textViewBuyItNow;

  @NonNull
  public final TextView textViewCouponCount;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewEarnPoints;

  @NonNull
  public final LinearLayout textViewEarnPointsContainer;

  @NonNull
  public final TextView textViewFavoriteCount;

  @NonNull
  public final TextView textViewGainPrice;

  @NonNull
  public final LinearLayout textViewGainPriceContainer;

  @NonNull
  public final TextView textViewKyPoints;

  @NonNull
  public final LinearLayout textViewKyPointsContainer;

  @NonNull
  public final TextView textViewKyPrice;

  @NonNull
  public final LinearLayout textViewKyPriceContainer;

  @NonNull
  public final TextView textViewListPrice;

  @NonNull
  public final LinearLayout textViewListPriceContainer;

  @NonNull
  public final TextView textViewNormalCartButton;

  @NonNull
  public final TextView textViewOfferCount;

  @NonNull
  public final TextView textViewPaidProduct;

  @NonNull
  public final TextView textViewPreparation;

  @NonNull
  public final TextView textViewPreparation2;

  @NonNull
  public final TextView textViewPreparationDesc;

  @NonNull
  public final TextView textViewPriceAlarm;

  @NonNull
  public final TextView textViewProductCampaignTitle;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewPublisher;

  @NonNull
  public final TextView textViewReviewCount2;

  @NonNull
  public final TextView textViewReviewCountBottom;

  @NonNull
  public final TextView textViewReviewsCount;

  @NonNull
  public final TextView textViewSellPrice;

  @NonNull
  public final TextView textViewSellPriceBottom;

  @NonNull
  public final TextView textViewStockDetail;

  @NonNull
  public final TextView textViewUserPrice;

  @NonNull
  public final TextView textViewUserPriceBottom;

  @NonNull
  public final TextView textViewWishList;

  /**
   * Typed as the app's BannerView component; bind casts the found view to that class.
   */
  @NonNull
  public final BannerView topBanner;

  /**
   * Plain View type; only the presence of the id is checked.
   */
  @NonNull
  public final View topMarginView;

  @NonNull
  public final LinearLayout totalLeft;

  @NonNull
  public final TextView txtBundleProductCount;

  @NonNull
  public final TextView txtRead;

  @NonNull
  public final TextView txtReadCount;

  @NonNull
  public final TextView txtReading;

  @NonNull
  public final TextView txtReadingCount;

  @NonNull
  public final TextView txtWillRead;

  @NonNull
  public final TextView txtWillReadCount;

  /**
   * Typed as the app's BadgeIconsView component, which the layout must declare at this id.
   */
  @NonNull
  public final BadgeIconsView viewBadgeIcons;

  @NonNull
  public final ImageView viewCouponInfo;

  @NonNull
  public final LinearLayout viewInYourLibrary;

  @NonNull
  public final LinearLayout viewLastVisitProducts;

  /**
   * A ViewPager2 from androidx.viewpager2. No adapter is attached here.
   */
  @NonNull
  public final ViewPager2 viewPager2AnimatedProduct;

  @NonNull
  public final LinearLayout viewRelatedProducts;

  @NonNull
  public final LinearLayout viewSameDayCargo;

  @NonNull
  public final LinearLayout viewShowAllReview;

  @NonNull
  public final LinearLayout viewWhatIsApprovedReview;

  /**
   * The last field, and the last view that bind checks before it builds the object.
   */
  @NonNull
  public final LinearLayout viewWhatIsApprovedReviewContainer;

  /**
   * Only stores its arguments, with no checks of its own, because bind has already confirmed that
   * each one is non-null. The parameters are positional and many share a type, such as the long
   * run of TextViews, so swapping two same-typed arguments in the call from bind would compile and
   * silently attach a field to the wrong view. The parameter order must stay in step with that
   * call.
   */
  private FragmentNewProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aboutAuthorContainer, @NonNull LinearLayout addToCartContainerView,
      @NonNull LinearLayout addToCartNormalView, @NonNull LinearLayout addToMyLibContainer,
      @NonNull RecyclerView alternateGridRecyclerView,
      @NonNull RelativeLayout authorProductListContainerView,
      @NonNull ConstraintLayout bottomConstraintLayout,
      @NonNull LinearLayout bundleProductCountContainer,
      @NonNull LinearLayout bundleProductsContainer, @NonNull ConstraintLayout buttonAddFavorite,
      @NonNull ConstraintLayout buttonAddToWishlist, @NonNull RelativeLayout buttonAudioApp,
      @NonNull RelativeLayout buttonAuthorShowAllProducts,
      @NonNull ConstraintLayout buttonInsidePage, @NonNull RelativeLayout buttonLastVisitClear,
      @NonNull RelativeLayout buttonMyCoupons, @NonNull ConstraintLayout buttonPriceAlarm,
      @NonNull ConstraintLayout buttonPriceHistory, @NonNull LinearLayout buttonWriteReview,
      @NonNull ConstraintLayout buttonYoutubeWatch, @NonNull RelativeLayout buyItFromStoreView,
      @NonNull LinearLayout buyItFromStoreViewContainer,
      @NonNull View buyItFromStoreViewMargin, @NonNull LinearLayout campaignCouponView,
      @NonNull ComponentReadAudioViewBinding componentReadAudioView,
      @NonNull LinearLayout containerApprovedReviews,
      @NonNull LinearLayout containerBuyCountView, @NonNull ConstraintLayout containerDiscountView,
      @NonNull LinearLayout containerNoApprovedReviews,
      @NonNull LinearLayout containerNoFoundReview, @NonNull LinearLayout containerOffer,
      @NonNull ConstraintLayout containerReadNow,
      @NonNull LinearLayout containerRecyclerViewAttributes,
      @NonNull LinearLayout containerRecyclerViewCategories,
      @NonNull ConstraintLayout containerTagTitle, @NonNull WebViewWithTitle descContainerView,
      @NonNull View descMarginBottom, @NonNull FrameLayout editMyLibContainer,
      @NonNull TextView editMyLibTextViewEditBook,
      @NonNull TextView editMyLibTextViewInYourLib, @NonNull LinearLayout editNoteContainer,
      @NonNull TextView editNoteTextView, @NonNull FrameLayout frameAd1,
      @NonNull FrameLayout frameAd2, @NonNull FrameLayout frameAd3,
      @NonNull FrameLayout frameAlternativeProduct, @NonNull FrameLayout frameAudioBook,
      @NonNull FrameLayout frameContainerAuthor, @NonNull FrameLayout frameImageSlide,
      @NonNull ConstraintLayout goToPaidProductContainerView,
      @NonNull ImageView imageViewIconFavorite, @NonNull ImageView imageViewIconWishlist,
      @NonNull ImageView imageViewNormalCart, @NonNull ImageView imageViewPriceAlarm,
      @NonNull ImageView imageViewProduct, @NonNull ImageView imageViewSmallStar,
      @NonNull ImageView imageViewZoomImage, @NonNull ImageView imgRead,
      @NonNull ImageView imgReading, @NonNull ImageView imgWillRead,
      @NonNull LinearLayout kyPriceContainer, @NonNull LinearLayout lnRead,
      @NonNull LinearLayout lnReadList, @NonNull LinearLayout lnReading,
      @NonNull LinearLayout lnWillRead, @NonNull FlowLayout newTagLogosContainerView,
      @NonNull View noApprovedReviewTopMargin, @NonNull ImageView noStockImageView,
      @NonNull ConstraintLayout normalPreparationContainerView,
      @NonNull WebViewWithTitle noteContainerView, @NonNull ConstraintLayout popupAudioBook,
      @NonNull View priceBottomSpace, @NonNull LinearLayout priceContainer,
      @NonNull LinearLayout priceInfoContainer,
      @NonNull RelativeLayout productAlternateGridContainerView,
      @NonNull LinearLayout productAlternatesContainerView,
      @NonNull LinearLayout productCampaignContainerView,
      @NonNull ImageView productDetailPriceRibbonEnd,
      @NonNull ImageView productDetailPriceRibbonStart,
      @NonNull NestedScrollView productDetailScrollView,
      @NonNull ConstraintLayout productImageAllContainer,
      @NonNull ConstraintLayout productImageCanvas,
      @NonNull ConstraintLayout productInfoAllContainer,
      @NonNull ConstraintLayout productInfoAllContainerChild,
      @NonNull FlowLayout productProcessContainerView, @NonNull LinearLayout ratingBarContainer,
      @NonNull RatingBar ratingBarProduct, @NonNull RatingBar ratingBarReview,
      @NonNull RelativeLayout ratintBarProductContainer,
      @NonNull RecyclerView recyclerViewAlternates,
      @NonNull RecyclerView recyclerViewApprovedReview,
      @NonNull RecyclerView recyclerViewAuthorProductList,
      @NonNull RecyclerView recyclerViewBundleProducts,
      @NonNull RecyclerView recyclerViewCategories, @NonNull RecyclerView recyclerViewCoupon,
      @NonNull RecyclerView recyclerViewLastVisitProducts,
      @NonNull RecyclerView recyclerViewNoApprovedReview,
      @NonNull RecyclerView recyclerViewProductCampaigns,
      @NonNull RecyclerView recyclerViewProductOffer,
      @NonNull RecyclerView recyclerViewRelatedProducts,
      @NonNull RecyclerView recylerViewSpecialCampaigns,
      @NonNull RelativeLayout recylerViewSpecialCampaignsContainer,
      @NonNull LinearLayout reviewContainer, @NonNull RelativeLayout rlPreparationDesc,
      @NonNull ImageView sameDayCargoInfo,
      @NonNull ConstraintLayout sameDayPreparationContainerView,
      @NonNull ImageView shippingInDaysDescriptionButton,
      @NonNull TableLayout tableLayoutAttributes, @NonNull FlowLayout tagLogosContainerView,
      @NonNull TextView textViewAddFavorite, @NonNull TextView textViewAuthor,
      @NonNull TextView textViewBundleAdvantage,
      @NonNull LinearLayout textViewBundleAdvantageContainer,
      @NonNull TextView textViewBundleProductCount, @NonNull TextView textViewBuyCount,
      @NonNull TextView textViewBuyItNow, @NonNull TextView textViewCouponCount,
      @NonNull TextView textViewDiscount, @NonNull TextView textViewEarnPoints,
      @NonNull LinearLayout textViewEarnPointsContainer, @NonNull TextView textViewFavoriteCount,
      @NonNull TextView textViewGainPrice, @NonNull LinearLayout textViewGainPriceContainer,
      @NonNull TextView textViewKyPoints, @NonNull LinearLayout textViewKyPointsContainer,
      @NonNull TextView textViewKyPrice, @NonNull LinearLayout textViewKyPriceContainer,
      @NonNull TextView textViewListPrice, @NonNull LinearLayout textViewListPriceContainer,
      @NonNull TextView textViewNormalCartButton, @NonNull TextView textViewOfferCount,
      @NonNull TextView textViewPaidProduct, @NonNull TextView textViewPreparation,
      @NonNull TextView textViewPreparation2, @NonNull TextView textViewPreparationDesc,
      @NonNull TextView textViewPriceAlarm, @NonNull TextView textViewProductCampaignTitle,
      @NonNull TextView textViewProductName, @NonNull TextView textViewPublisher,
      @NonNull TextView textViewReviewCount2, @NonNull TextView textViewReviewCountBottom,
      @NonNull TextView textViewReviewsCount, @NonNull TextView textViewSellPrice,
      @NonNull TextView textViewSellPriceBottom, @NonNull TextView textViewStockDetail,
      @NonNull TextView textViewUserPrice, @NonNull TextView textViewUserPriceBottom,
      @NonNull TextView textViewWishList, @NonNull BannerView topBanner,
      @NonNull View topMarginView, @NonNull LinearLayout totalLeft,
      @NonNull TextView txtBundleProductCount, @NonNull TextView txtRead,
      @NonNull TextView txtReadCount, @NonNull TextView txtReading,
      @NonNull TextView txtReadingCount, @NonNull TextView txtWillRead,
      @NonNull TextView txtWillReadCount, @NonNull BadgeIconsView viewBadgeIcons,
      @NonNull ImageView viewCouponInfo, @NonNull LinearLayout viewInYourLibrary,
      @NonNull LinearLayout viewLastVisitProducts, @NonNull ViewPager2 viewPager2AnimatedProduct,
      @NonNull LinearLayout viewRelatedProducts, @NonNull LinearLayout viewSameDayCargo,
      @NonNull LinearLayout viewShowAllReview, @NonNull LinearLayout viewWhatIsApprovedReview,
      @NonNull LinearLayout viewWhatIsApprovedReviewContainer) {
    // The assignments follow the parameter order. Every final field must be assigned exactly once
    // here, or the class will not compile.
    this.rootView = rootView;
    this.aboutAuthorContainer = aboutAuthorContainer;
    this.addToCartContainerView = addToCartContainerView;
    this.addToCartNormalView = addToCartNormalView;
    this.addToMyLibContainer = addToMyLibContainer;
    this.alternateGridRecyclerView = alternateGridRecyclerView;
    this.authorProductListContainerView = authorProductListContainerView;
    this.bottomConstraintLayout = bottomConstraintLayout;
    this.bundleProductCountContainer = bundleProductCountContainer;
    this.bundleProductsContainer = bundleProductsContainer;
    this.buttonAddFavorite = buttonAddFavorite;
    this.buttonAddToWishlist = buttonAddToWishlist;
    this.buttonAudioApp = buttonAudioApp;
    this.buttonAuthorShowAllProducts = buttonAuthorShowAllProducts;
    this.buttonInsidePage = buttonInsidePage;
    this.buttonLastVisitClear = buttonLastVisitClear;
    this.buttonMyCoupons = buttonMyCoupons;
    this.buttonPriceAlarm = buttonPriceAlarm;
    this.buttonPriceHistory = buttonPriceHistory;
    this.buttonWriteReview = buttonWriteReview;
    this.buttonYoutubeWatch = buttonYoutubeWatch;
    this.buyItFromStoreView = buyItFromStoreView;
    this.buyItFromStoreViewContainer = buyItFromStoreViewContainer;
    this.buyItFromStoreViewMargin = buyItFromStoreViewMargin;
    this.campaignCouponView = campaignCouponView;
    // Stores the nested binding object that bind created, not a View.
    this.componentReadAudioView = componentReadAudioView;
    this.containerApprovedReviews = containerApprovedReviews;
    this.containerBuyCountView = containerBuyCountView;
    this.containerDiscountView = containerDiscountView;
    this.containerNoApprovedReviews = containerNoApprovedReviews;
    this.containerNoFoundReview = containerNoFoundReview;
    this.containerOffer = containerOffer;
    this.containerReadNow = containerReadNow;
    this.containerRecyclerViewAttributes = containerRecyclerViewAttributes;
    this.containerRecyclerViewCategories = containerRecyclerViewCategories;
    this.containerTagTitle = containerTagTitle;
    this.descContainerView = descContainerView;
    this.descMarginBottom = descMarginBottom;
    this.editMyLibContainer = editMyLibContainer;
    this.editMyLibTextViewEditBook = editMyLibTextViewEditBook;
    this.editMyLibTextViewInYourLib = editMyLibTextViewInYourLib;
    this.editNoteContainer = editNoteContainer;
    this.editNoteTextView = editNoteTextView;
    this.frameAd1 = frameAd1;
    this.frameAd2 = frameAd2;
    this.frameAd3 = frameAd3;
    this.frameAlternativeProduct = frameAlternativeProduct;
    this.frameAudioBook = frameAudioBook;
    this.frameContainerAuthor = frameContainerAuthor;
    this.frameImageSlide = frameImageSlide;
    this.goToPaidProductContainerView = goToPaidProductContainerView;
    this.imageViewIconFavorite = imageViewIconFavorite;
    this.imageViewIconWishlist = imageViewIconWishlist;
    this.imageViewNormalCart = imageViewNormalCart;
    this.imageViewPriceAlarm = imageViewPriceAlarm;
    this.imageViewProduct = imageViewProduct;
    this.imageViewSmallStar = imageViewSmallStar;
    this.imageViewZoomImage = imageViewZoomImage;
    this.imgRead = imgRead;
    this.imgReading = imgReading;
    this.imgWillRead = imgWillRead;
    this.kyPriceContainer = kyPriceContainer;
    this.lnRead = lnRead;
    this.lnReadList = lnReadList;
    this.lnReading = lnReading;
    this.lnWillRead = lnWillRead;
    this.newTagLogosContainerView = newTagLogosContainerView;
    this.noApprovedReviewTopMargin = noApprovedReviewTopMargin;
    this.noStockImageView = noStockImageView;
    this.normalPreparationContainerView = normalPreparationContainerView;
    this.noteContainerView = noteContainerView;
    this.popupAudioBook = popupAudioBook;
    this.priceBottomSpace = priceBottomSpace;
    this.priceContainer = priceContainer;
    this.priceInfoContainer = priceInfoContainer;
    this.productAlternateGridContainerView = productAlternateGridContainerView;
    this.productAlternatesContainerView = productAlternatesContainerView;
    this.productCampaignContainerView = productCampaignContainerView;
    this.productDetailPriceRibbonEnd = productDetailPriceRibbonEnd;
    this.productDetailPriceRibbonStart = productDetailPriceRibbonStart;
    this.productDetailScrollView = productDetailScrollView;
    this.productImageAllContainer = productImageAllContainer;
    this.productImageCanvas = productImageCanvas;
    this.productInfoAllContainer = productInfoAllContainer;
    this.productInfoAllContainerChild = productInfoAllContainerChild;
    this.productProcessContainerView = productProcessContainerView;
    this.ratingBarContainer = ratingBarContainer;
    this.ratingBarProduct = ratingBarProduct;
    this.ratingBarReview = ratingBarReview;
    this.ratintBarProductContainer = ratintBarProductContainer;
    this.recyclerViewAlternates = recyclerViewAlternates;
    this.recyclerViewApprovedReview = recyclerViewApprovedReview;
    this.recyclerViewAuthorProductList = recyclerViewAuthorProductList;
    this.recyclerViewBundleProducts = recyclerViewBundleProducts;
    this.recyclerViewCategories = recyclerViewCategories;
    this.recyclerViewCoupon = recyclerViewCoupon;
    this.recyclerViewLastVisitProducts = recyclerViewLastVisitProducts;
    this.recyclerViewNoApprovedReview = recyclerViewNoApprovedReview;
    this.recyclerViewProductCampaigns = recyclerViewProductCampaigns;
    this.recyclerViewProductOffer = recyclerViewProductOffer;
    this.recyclerViewRelatedProducts = recyclerViewRelatedProducts;
    this.recylerViewSpecialCampaigns = recylerViewSpecialCampaigns;
    this.recylerViewSpecialCampaignsContainer = recylerViewSpecialCampaignsContainer;
    this.reviewContainer = reviewContainer;
    this.rlPreparationDesc = rlPreparationDesc;
    this.sameDayCargoInfo = sameDayCargoInfo;
    this.sameDayPreparationContainerView = sameDayPreparationContainerView;
    this.shippingInDaysDescriptionButton = shippingInDaysDescriptionButton;
    this.tableLayoutAttributes = tableLayoutAttributes;
    this.tagLogosContainerView = tagLogosContainerView;
    this.textViewAddFavorite = textViewAddFavorite;
    this.textViewAuthor = textViewAuthor;
    this.textViewBundleAdvantage = textViewBundleAdvantage;
    this.textViewBundleAdvantageContainer = textViewBundleAdvantageContainer;
    this.textViewBundleProductCount = textViewBundleProductCount;
    this.textViewBuyCount = textViewBuyCount;
    this.textViewBuyItNow = textViewBuyItNow;
    this.textViewCouponCount = textViewCouponCount;
    this.textViewDiscount = textViewDiscount;
    this.textViewEarnPoints = textViewEarnPoints;
    this.textViewEarnPointsContainer = textViewEarnPointsContainer;
    this.textViewFavoriteCount = textViewFavoriteCount;
    this.textViewGainPrice = textViewGainPrice;
    this.textViewGainPriceContainer = textViewGainPriceContainer;
    this.textViewKyPoints = textViewKyPoints;
    this.textViewKyPointsContainer = textViewKyPointsContainer;
    this.textViewKyPrice = textViewKyPrice;
    this.textViewKyPriceContainer = textViewKyPriceContainer;
    this.textViewListPrice = textViewListPrice;
    this.textViewListPriceContainer = textViewListPriceContainer;
    this.textViewNormalCartButton = textViewNormalCartButton;
    this.textViewOfferCount = textViewOfferCount;
    this.textViewPaidProduct = textViewPaidProduct;
    this.textViewPreparation = textViewPreparation;
    this.textViewPreparation2 = textViewPreparation2;
    this.textViewPreparationDesc = textViewPreparationDesc;
    this.textViewPriceAlarm = textViewPriceAlarm;
    this.textViewProductCampaignTitle = textViewProductCampaignTitle;
    this.textViewProductName = textViewProductName;
    this.textViewPublisher = textViewPublisher;
    this.textViewReviewCount2 = textViewReviewCount2;
    this.textViewReviewCountBottom = textViewReviewCountBottom;
    this.textViewReviewsCount = textViewReviewsCount;
    this.textViewSellPrice = textViewSellPrice;
    this.textViewSellPriceBottom = textViewSellPriceBottom;
    this.textViewStockDetail = textViewStockDetail;
    this.textViewUserPrice = textViewUserPrice;
    this.textViewUserPriceBottom = textViewUserPriceBottom;
    this.textViewWishList = textViewWishList;
    this.topBanner = topBanner;
    this.topMarginView = topMarginView;
    this.totalLeft = totalLeft;
    this.txtBundleProductCount = txtBundleProductCount;
    this.txtRead = txtRead;
    this.txtReadCount = txtReadCount;
    this.txtReading = txtReading;
    this.txtReadingCount = txtReadingCount;
    this.txtWillRead = txtWillRead;
    this.txtWillReadCount = txtWillReadCount;
    this.viewBadgeIcons = viewBadgeIcons;
    this.viewCouponInfo = viewCouponInfo;
    this.viewInYourLibrary = viewInYourLibrary;
    this.viewLastVisitProducts = viewLastVisitProducts;
    this.viewPager2AnimatedProduct = viewPager2AnimatedProduct;
    this.viewRelatedProducts = viewRelatedProducts;
    this.viewSameDayCargo = viewSameDayCargo;
    this.viewShowAllReview = viewShowAllReview;
    this.viewWhatIsApprovedReview = viewWhatIsApprovedReview;
    this.viewWhatIsApprovedReviewContainer = viewWhatIsApprovedReviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to RelativeLayout, so no cast is
    // needed at the call site.
    return rootView;
  }

  /**
   * Inflates a stand-alone hierarchy. With no parent given, the root gets no layout parameters
   * from a parent and nothing is attached.
   */
  @NonNull
  public static FragmentNewProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it to build layout parameters for the root even
   * though the root is not attached during inflation. When attachToParent is true, the parent must
   * not be null, because parent.addView would then throw NullPointerException.
   */
  @NonNull
  public static FragmentNewProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent. That root is what bind needs; attaching during inflation would make inflate
    // return the parent instead.
    View root = inflater.inflate(R.layout.fragment_new_product_detail, parent, false);
    // Attaching is done by hand after inflation so that the same root view can be both added to
    // the parent and handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required child, so a layout that lacks one fails here with
    // NullPointerException, even when the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts a view that has already been inflated, for example one created elsewhere from the same
   * layout. The view must be a RelativeLayout, because the final cast to that type throws
   * ClassCastException otherwise, and it must contain every id checked below.
   */
  @NonNull
  public static FragmentNewProductDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with break
    // missingId. The return inside the block is reached only when no break was taken, which means
    // every lookup succeeded.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found. Java also accepts the read of id after the block, because this first statement
      // always assigns it.
      id = R.id.aboutAuthorContainer;
      // findChildViewById searches the descendants of rootView for the id. Its generic return type
      // is cast to the declared local type at this assignment, so a view of an unrelated class at
      // this id throws ClassCastException here rather than returning null.
      LinearLayout aboutAuthorContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutAuthorContainer == null) {
        // Leaves the block at once, so views later in the order are never looked up. Example: if
        // both frameAd2 and topBanner were missing, only frameAd2 would be named, because it is
        // checked first.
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

      id = R.id.addToMyLibContainer;
      LinearLayout addToMyLibContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToMyLibContainer == null) {
        break missingId;
      }

      id = R.id.alternateGridRecyclerView;
      RecyclerView alternateGridRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alternateGridRecyclerView == null) {
        break missingId;
      }

      id = R.id.authorProductListContainerView;
      RelativeLayout authorProductListContainerView = ViewBindings.findChildViewById(rootView, id);
      if (authorProductListContainerView == null) {
        break missingId;
      }

      id = R.id.bottomConstraintLayout;
      ConstraintLayout bottomConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomConstraintLayout == null) {
        break missingId;
      }

      // The checks run in the same order as the fields are declared, and that order decides which
      // missing id is reported when several are absent.
      id = R.id.bundleProductCountContainer;
      LinearLayout bundleProductCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (bundleProductCountContainer == null) {
        break missingId;
      }

      id = R.id.bundleProductsContainer;
      LinearLayout bundleProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bundleProductsContainer == null) {
        break missingId;
      }

      id = R.id.buttonAddFavorite;
      ConstraintLayout buttonAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddFavorite == null) {
        break missingId;
      }

      id = R.id.buttonAddToWishlist;
      ConstraintLayout buttonAddToWishlist = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToWishlist == null) {
        break missingId;
      }

      id = R.id.buttonAudioApp;
      RelativeLayout buttonAudioApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudioApp == null) {
        break missingId;
      }

      id = R.id.buttonAuthorShowAllProducts;
      RelativeLayout buttonAuthorShowAllProducts = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuthorShowAllProducts == null) {
        break missingId;
      }

      id = R.id.buttonInsidePage;
      ConstraintLayout buttonInsidePage = ViewBindings.findChildViewById(rootView, id);
      if (buttonInsidePage == null) {
        break missingId;
      }

      id = R.id.buttonLastVisitClear;
      RelativeLayout buttonLastVisitClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonLastVisitClear == null) {
        break missingId;
      }

      id = R.id.buttonMyCoupons;
      RelativeLayout buttonMyCoupons = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyCoupons == null) {
        break missingId;
      }

      id = R.id.buttonPriceAlarm;
      ConstraintLayout buttonPriceAlarm = ViewBindings.findChildViewById(rootView, id);
      if (buttonPriceAlarm == null) {
        break missingId;
      }

      id = R.id.buttonPriceHistory;
      ConstraintLayout buttonPriceHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonPriceHistory == null) {
        break missingId;
      }

      id = R.id.buttonWriteReview;
      LinearLayout buttonWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonWriteReview == null) {
        break missingId;
      }

      id = R.id.buttonYoutubeWatch;
      ConstraintLayout buttonYoutubeWatch = ViewBindings.findChildViewById(rootView, id);
      if (buttonYoutubeWatch == null) {
        break missingId;
      }

      id = R.id.buyItFromStoreView;
      RelativeLayout buyItFromStoreView = ViewBindings.findChildViewById(rootView, id);
      if (buyItFromStoreView == null) {
        break missingId;
      }

      id = R.id.buyItFromStoreViewContainer;
      LinearLayout buyItFromStoreViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyItFromStoreViewContainer == null) {
        break missingId;
      }

      // The declared type here is plain View, so this lookup can fail only because the id is
      // missing, never because of a class mismatch.
      id = R.id.buyItFromStoreViewMargin;
      View buyItFromStoreViewMargin = ViewBindings.findChildViewById(rootView, id);
      if (buyItFromStoreViewMargin == null) {
        break missingId;
      }

      id = R.id.campaignCouponView;
      LinearLayout campaignCouponView = ViewBindings.findChildViewById(rootView, id);
      if (campaignCouponView == null) {
        break missingId;
      }

      // This id uses underscores, while the stored field is named componentReadAudioView. The
      // local variable is typed as plain View because the view is wrapped before it is stored.
      id = R.id.component_read_audio_view;
      View componentReadAudioView = ViewBindings.findChildViewById(rootView, id);
      // Only the outer view is checked for null here. Any checks on its contents belong to
      // ComponentReadAudioViewBinding.bind.
      if (componentReadAudioView == null) {
        break missingId;
      }
      // Builds the nested binding before the remaining lookups run. This view's contents are
      // therefore handled by that binding's own bind call before any later id in this method is
      // checked.
      ComponentReadAudioViewBinding binding_componentReadAudioView = ComponentReadAudioViewBinding.bind(componentReadAudioView);

      id = R.id.containerApprovedReviews;
      LinearLayout containerApprovedReviews = ViewBindings.findChildViewById(rootView, id);
      if (containerApprovedReviews == null) {
        break missingId;
      }

      id = R.id.containerBuyCountView;
      LinearLayout containerBuyCountView = ViewBindings.findChildViewById(rootView, id);
      if (containerBuyCountView == null) {
        break missingId;
      }

      id = R.id.containerDiscountView;
      ConstraintLayout containerDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscountView == null) {
        break missingId;
      }

      id = R.id.containerNoApprovedReviews;
      LinearLayout containerNoApprovedReviews = ViewBindings.findChildViewById(rootView, id);
      if (containerNoApprovedReviews == null) {
        break missingId;
      }

      id = R.id.containerNoFoundReview;
      LinearLayout containerNoFoundReview = ViewBindings.findChildViewById(rootView, id);
      if (containerNoFoundReview == null) {
        break missingId;
      }

      id = R.id.containerOffer;
      LinearLayout containerOffer = ViewBindings.findChildViewById(rootView, id);
      if (containerOffer == null) {
        break missingId;
      }

      id = R.id.containerReadNow;
      ConstraintLayout containerReadNow = ViewBindings.findChildViewById(rootView, id);
      if (containerReadNow == null) {
        break missingId;
      }

      id = R.id.containerRecyclerViewAttributes;
      LinearLayout containerRecyclerViewAttributes = ViewBindings.findChildViewById(rootView, id);
      if (containerRecyclerViewAttributes == null) {
        break missingId;
      }

      id = R.id.containerRecyclerViewCategories;
      LinearLayout containerRecyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (containerRecyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.containerTagTitle;
      ConstraintLayout containerTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTagTitle == null) {
        break missingId;
      }

      // The lookup is cast to WebViewWithTitle, so the layout must place that component at this
      // id.
      id = R.id.descContainerView;
      WebViewWithTitle descContainerView = ViewBindings.findChildViewById(rootView, id);
      if (descContainerView == null) {
        break missingId;
      }

      id = R.id.descMarginBottom;
      View descMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (descMarginBottom == null) {
        break missingId;
      }

      id = R.id.editMyLibContainer;
      FrameLayout editMyLibContainer = ViewBindings.findChildViewById(rootView, id);
      if (editMyLibContainer == null) {
        break missingId;
      }

      id = R.id.editMyLibTextViewEditBook;
      TextView editMyLibTextViewEditBook = ViewBindings.findChildViewById(rootView, id);
      if (editMyLibTextViewEditBook == null) {
        break missingId;
      }

      id = R.id.editMyLibTextViewInYourLib;
      TextView editMyLibTextViewInYourLib = ViewBindings.findChildViewById(rootView, id);
      if (editMyLibTextViewInYourLib == null) {
        break missingId;
      }

      id = R.id.editNoteContainer;
      LinearLayout editNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (editNoteContainer == null) {
        break missingId;
      }

      id = R.id.editNoteTextView;
      TextView editNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (editNoteTextView == null) {
        break missingId;
      }

      // The three frameAd lookups are independent of one another. Each id must exist, and a
      // missing one stops the method at that point.
      id = R.id.frameAd1;
      FrameLayout frameAd1 = ViewBindings.findChildViewById(rootView, id);
      if (frameAd1 == null) {
        break missingId;
      }

      id = R.id.frameAd2;
      FrameLayout frameAd2 = ViewBindings.findChildViewById(rootView, id);
      if (frameAd2 == null) {
        break missingId;
      }

      id = R.id.frameAd3;
      FrameLayout frameAd3 = ViewBindings.findChildViewById(rootView, id);
      if (frameAd3 == null) {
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

      id = R.id.frameContainerAuthor;
      FrameLayout frameContainerAuthor = ViewBindings.findChildViewById(rootView, id);
      if (frameContainerAuthor == null) {
        break missingId;
      }

      id = R.id.frameImageSlide;
      FrameLayout frameImageSlide = ViewBindings.findChildViewById(rootView, id);
      if (frameImageSlide == null) {
        break missingId;
      }

      id = R.id.goToPaidProductContainerView;
      ConstraintLayout goToPaidProductContainerView = ViewBindings.findChildViewById(rootView, id);
      if (goToPaidProductContainerView == null) {
        break missingId;
      }

      id = R.id.imageViewIconFavorite;
      ImageView imageViewIconFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconFavorite == null) {
        break missingId;
      }

      id = R.id.imageViewIconWishlist;
      ImageView imageViewIconWishlist = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconWishlist == null) {
        break missingId;
      }

      id = R.id.imageViewNormalCart;
      ImageView imageViewNormalCart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNormalCart == null) {
        break missingId;
      }

      id = R.id.imageViewPriceAlarm;
      ImageView imageViewPriceAlarm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPriceAlarm == null) {
        break missingId;
      }

      id = R.id.imageViewProduct;
      ImageView imageViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct == null) {
        break missingId;
      }

      id = R.id.imageViewSmallStar;
      ImageView imageViewSmallStar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSmallStar == null) {
        break missingId;
      }

      id = R.id.imageViewZoomImage;
      ImageView imageViewZoomImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewZoomImage == null) {
        break missingId;
      }

      // Resource ids written with underscores, such as img_read, are held in camelCase locals such
      // as imgRead. The id constant is what is searched for, not the variable name.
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

      id = R.id.kyPriceContainer;
      LinearLayout kyPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (kyPriceContainer == null) {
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

      // The FlowLayout cast here needs the layout to use the com.nex3z.flowlayout class at this
      // id.
      id = R.id.new_tag_logos_container_view;
      FlowLayout newTagLogosContainerView = ViewBindings.findChildViewById(rootView, id);
      if (newTagLogosContainerView == null) {
        break missingId;
      }

      id = R.id.noApprovedReviewTopMargin;
      View noApprovedReviewTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (noApprovedReviewTopMargin == null) {
        break missingId;
      }

      id = R.id.noStockImageView;
      ImageView noStockImageView = ViewBindings.findChildViewById(rootView, id);
      if (noStockImageView == null) {
        break missingId;
      }

      id = R.id.normalPreparationContainerView;
      ConstraintLayout normalPreparationContainerView = ViewBindings.findChildViewById(rootView, id);
      if (normalPreparationContainerView == null) {
        break missingId;
      }

      // The second WebViewWithTitle lookup, under its own id, separate from descContainerView.
      id = R.id.noteContainerView;
      WebViewWithTitle noteContainerView = ViewBindings.findChildViewById(rootView, id);
      if (noteContainerView == null) {
        break missingId;
      }

      id = R.id.popupAudioBook;
      ConstraintLayout popupAudioBook = ViewBindings.findChildViewById(rootView, id);
      if (popupAudioBook == null) {
        break missingId;
      }

      id = R.id.priceBottomSpace;
      View priceBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (priceBottomSpace == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.priceInfoContainer;
      LinearLayout priceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoContainer == null) {
        break missingId;
      }

      id = R.id.productAlternateGridContainerView;
      RelativeLayout productAlternateGridContainerView = ViewBindings.findChildViewById(rootView, id);
      if (productAlternateGridContainerView == null) {
        break missingId;
      }

      id = R.id.productAlternatesContainerView;
      LinearLayout productAlternatesContainerView = ViewBindings.findChildViewById(rootView, id);
      if (productAlternatesContainerView == null) {
        break missingId;
      }

      id = R.id.productCampaignContainerView;
      LinearLayout productCampaignContainerView = ViewBindings.findChildViewById(rootView, id);
      if (productCampaignContainerView == null) {
        break missingId;
      }

      // Two more underscored ids feed camelCase locals. The start ribbon and the end ribbon are
      // looked up independently of each other.
      id = R.id.product_detail_price_ribbon_end;
      ImageView productDetailPriceRibbonEnd = ViewBindings.findChildViewById(rootView, id);
      if (productDetailPriceRibbonEnd == null) {
        break missingId;
      }

      id = R.id.product_detail_price_ribbon_start;
      ImageView productDetailPriceRibbonStart = ViewBindings.findChildViewById(rootView, id);
      if (productDetailPriceRibbonStart == null) {
        break missingId;
      }

      // Cast to NestedScrollView. A plain ScrollView at this id would fail the cast, because it is
      // not a NestedScrollView subclass.
      id = R.id.productDetailScrollView;
      NestedScrollView productDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailScrollView == null) {
        break missingId;
      }

      id = R.id.productImageAllContainer;
      ConstraintLayout productImageAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageAllContainer == null) {
        break missingId;
      }

      id = R.id.productImageCanvas;
      ConstraintLayout productImageCanvas = ViewBindings.findChildViewById(rootView, id);
      if (productImageCanvas == null) {
        break missingId;
      }

      id = R.id.productInfoAllContainer;
      ConstraintLayout productInfoAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoAllContainer == null) {
        break missingId;
      }

      id = R.id.productInfoAllContainerChild;
      ConstraintLayout productInfoAllContainerChild = ViewBindings.findChildViewById(rootView, id);
      if (productInfoAllContainerChild == null) {
        break missingId;
      }

      id = R.id.product_process_container_view;
      FlowLayout productProcessContainerView = ViewBindings.findChildViewById(rootView, id);
      if (productProcessContainerView == null) {
        break missingId;
      }

      id = R.id.ratingBarContainer;
      LinearLayout ratingBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarContainer == null) {
        break missingId;
      }

      id = R.id.ratingBarProduct;
      RatingBar ratingBarProduct = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarProduct == null) {
        break missingId;
      }

      id = R.id.ratingBarReview;
      RatingBar ratingBarReview = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarReview == null) {
        break missingId;
      }

      // The id constant is spelled exactly as the field is, so the two must change together if
      // either is renamed.
      id = R.id.ratintBarProductContainer;
      RelativeLayout ratintBarProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratintBarProductContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewAlternates;
      RecyclerView recyclerViewAlternates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAlternates == null) {
        break missingId;
      }

      id = R.id.recyclerViewApprovedReview;
      RecyclerView recyclerViewApprovedReview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewApprovedReview == null) {
        break missingId;
      }

      id = R.id.recyclerViewAuthorProductList;
      RecyclerView recyclerViewAuthorProductList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAuthorProductList == null) {
        break missingId;
      }

      id = R.id.recyclerViewBundleProducts;
      RecyclerView recyclerViewBundleProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBundleProducts == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.recyclerViewCoupon;
      RecyclerView recyclerViewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCoupon == null) {
        break missingId;
      }

      id = R.id.recyclerViewLastVisitProducts;
      RecyclerView recyclerViewLastVisitProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLastVisitProducts == null) {
        break missingId;
      }

      id = R.id.recyclerViewNoApprovedReview;
      RecyclerView recyclerViewNoApprovedReview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNoApprovedReview == null) {
        break missingId;
      }

      id = R.id.recyclerViewProductCampaigns;
      RecyclerView recyclerViewProductCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductCampaigns == null) {
        break missingId;
      }

      id = R.id.recyclerViewProductOffer;
      RecyclerView recyclerViewProductOffer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductOffer == null) {
        break missingId;
      }

      id = R.id.recyclerViewRelatedProducts;
      RecyclerView recyclerViewRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRelatedProducts == null) {
        break missingId;
      }

      // As with the rating-bar container, the field and the id share the same spelling, so
      // renaming one without the other breaks either this line or the constructor call.
      id = R.id.recylerViewSpecialCampaigns;
      RecyclerView recylerViewSpecialCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewSpecialCampaigns == null) {
        break missingId;
      }

      id = R.id.recylerViewSpecialCampaignsContainer;
      RelativeLayout recylerViewSpecialCampaignsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewSpecialCampaignsContainer == null) {
        break missingId;
      }

      id = R.id.reviewContainer;
      LinearLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = R.id.rlPreparationDesc;
      RelativeLayout rlPreparationDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlPreparationDesc == null) {
        break missingId;
      }

      id = R.id.sameDayCargoInfo;
      ImageView sameDayCargoInfo = ViewBindings.findChildViewById(rootView, id);
      if (sameDayCargoInfo == null) {
        break missingId;
      }

      id = R.id.sameDayPreparationContainerView;
      ConstraintLayout sameDayPreparationContainerView = ViewBindings.findChildViewById(rootView, id);
      if (sameDayPreparationContainerView == null) {
        break missingId;
      }

      id = R.id.shippingInDaysDescriptionButton;
      ImageView shippingInDaysDescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (shippingInDaysDescriptionButton == null) {
        break missingId;
      }

      id = R.id.tableLayoutAttributes;
      TableLayout tableLayoutAttributes = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutAttributes == null) {
        break missingId;
      }

      // The final FlowLayout lookup, again under an underscored id.
      id = R.id.tag_logos_container_view;
      FlowLayout tagLogosContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tagLogosContainerView == null) {
        break missingId;
      }

      id = R.id.textViewAddFavorite;
      TextView textViewAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddFavorite == null) {
        break missingId;
      }

      id = R.id.textViewAuthor;
      TextView textViewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthor == null) {
        break missingId;
      }

      id = R.id.textViewBundleAdvantage;
      TextView textViewBundleAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (textViewBundleAdvantage == null) {
        break missingId;
      }

      id = R.id.textViewBundleAdvantageContainer;
      LinearLayout textViewBundleAdvantageContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewBundleAdvantageContainer == null) {
        break missingId;
      }

      id = R.id.textViewBundleProductCount;
      TextView textViewBundleProductCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBundleProductCount == null) {
        break missingId;
      }

      id = R.id.textViewBuyCount;
      TextView textViewBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuyCount == null) {
        break missingId;
      }

      id = R.id.textViewBuyItNow;
      TextView textViewBuyItNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuyItNow == null) {
        break missingId;
      }

      id = R.id.textViewCouponCount;
      TextView textViewCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponCount == null) {
        break missingId;
      }

      id = R.id.textViewDiscount;
      TextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewEarnPoints;
      TextView textViewEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewEarnPoints == null) {
        break missingId;
      }

      id = R.id.textViewEarnPointsContainer;
      LinearLayout textViewEarnPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewEarnPointsContainer == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteCount;
      TextView textViewFavoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteCount == null) {
        break missingId;
      }

      id = R.id.textViewGainPrice;
      TextView textViewGainPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewGainPrice == null) {
        break missingId;
      }

      id = R.id.textViewGainPriceContainer;
      LinearLayout textViewGainPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewGainPriceContainer == null) {
        break missingId;
      }

      id = R.id.textViewKyPoints;
      TextView textViewKyPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewKyPoints == null) {
        break missingId;
      }

      id = R.id.textViewKyPointsContainer;
      LinearLayout textViewKyPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewKyPointsContainer == null) {
        break missingId;
      }

      id = R.id.textViewKyPrice;
      TextView textViewKyPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewKyPrice == null) {
        break missingId;
      }

      id = R.id.textViewKyPriceContainer;
      LinearLayout textViewKyPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewKyPriceContainer == null) {
        break missingId;
      }

      id = R.id.textViewListPrice;
      TextView textViewListPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewListPrice == null) {
        break missingId;
      }

      id = R.id.textViewListPriceContainer;
      LinearLayout textViewListPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewListPriceContainer == null) {
        break missingId;
      }

      id = R.id.textViewNormalCartButton;
      TextView textViewNormalCartButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewNormalCartButton == null) {
        break missingId;
      }

      id = R.id.textViewOfferCount;
      TextView textViewOfferCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfferCount == null) {
        break missingId;
      }

      id = R.id.textViewPaidProduct;
      TextView textViewPaidProduct = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaidProduct == null) {
        break missingId;
      }

      id = R.id.textViewPreparation;
      TextView textViewPreparation = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreparation == null) {
        break missingId;
      }

      id = R.id.textViewPreparation2;
      TextView textViewPreparation2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreparation2 == null) {
        break missingId;
      }

      id = R.id.textViewPreparationDesc;
      TextView textViewPreparationDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreparationDesc == null) {
        break missingId;
      }

      id = R.id.textViewPriceAlarm;
      TextView textViewPriceAlarm = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceAlarm == null) {
        break missingId;
      }

      id = R.id.textViewProductCampaignTitle;
      TextView textViewProductCampaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductCampaignTitle == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.textViewPublisher;
      TextView textViewPublisher = ViewBindings.findChildViewById(rootView, id);
      if (textViewPublisher == null) {
        break missingId;
      }

      id = R.id.textViewReviewCount2;
      TextView textViewReviewCount2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewCount2 == null) {
        break missingId;
      }

      id = R.id.textViewReviewCountBottom;
      TextView textViewReviewCountBottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewCountBottom == null) {
        break missingId;
      }

      id = R.id.textViewReviewsCount;
      TextView textViewReviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewsCount == null) {
        break missingId;
      }

      id = R.id.textViewSellPrice;
      TextView textViewSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellPrice == null) {
        break missingId;
      }

      id = R.id.textViewSellPriceBottom;
      TextView textViewSellPriceBottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellPriceBottom == null) {
        break missingId;
      }

      id = R.id.textViewStockDetail;
      TextView textViewStockDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewStockDetail == null) {
        break missingId;
      }

      id = R.id.textViewUserPrice;
      TextView textViewUserPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserPrice == null) {
        break missingId;
      }

      id = R.id.textViewUserPriceBottom;
      TextView textViewUserPriceBottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserPriceBottom == null) {
        break missingId;
      }

      id = R.id.textViewWishList;
      TextView textViewWishList = ViewBindings.findChildViewById(rootView, id);
      if (textViewWishList == null) {
        break missingId;
      }

      // Cast to the app's BannerView class.
      id = R.id.topBanner;
      BannerView topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.topMarginView;
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      id = R.id.totalLeft;
      LinearLayout totalLeft = ViewBindings.findChildViewById(rootView, id);
      if (totalLeft == null) {
        break missingId;
      }

      id = R.id.txtBundleProductCount;
      TextView txtBundleProductCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBundleProductCount == null) {
        break missingId;
      }

      // The run of underscored ids from txt_read to txt_will_read_count maps onto camelCase locals
      // in the same way as img_read does.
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

      // Cast to the app's BadgeIconsView class.
      id = R.id.viewBadgeIcons;
      BadgeIconsView viewBadgeIcons = ViewBindings.findChildViewById(rootView, id);
      if (viewBadgeIcons == null) {
        break missingId;
      }

      id = R.id.viewCouponInfo;
      ImageView viewCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponInfo == null) {
        break missingId;
      }

      id = R.id.viewInYourLibrary;
      LinearLayout viewInYourLibrary = ViewBindings.findChildViewById(rootView, id);
      if (viewInYourLibrary == null) {
        break missingId;
      }

      id = R.id.viewLastVisitProducts;
      LinearLayout viewLastVisitProducts = ViewBindings.findChildViewById(rootView, id);
      if (viewLastVisitProducts == null) {
        break missingId;
      }

      // Cast to ViewPager2 from androidx.viewpager2.
      id = R.id.viewPager2AnimatedProduct;
      ViewPager2 viewPager2AnimatedProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2AnimatedProduct == null) {
        break missingId;
      }

      id = R.id.viewRelatedProducts;
      LinearLayout viewRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (viewRelatedProducts == null) {
        break missingId;
      }

      id = R.id.viewSameDayCargo;
      LinearLayout viewSameDayCargo = ViewBindings.findChildViewById(rootView, id);
      if (viewSameDayCargo == null) {
        break missingId;
      }

      id = R.id.viewShowAllReview;
      LinearLayout viewShowAllReview = ViewBindings.findChildViewById(rootView, id);
      if (viewShowAllReview == null) {
        break missingId;
      }

      id = R.id.viewWhatIsApprovedReview;
      LinearLayout viewWhatIsApprovedReview = ViewBindings.findChildViewById(rootView, id);
      if (viewWhatIsApprovedReview == null) {
        break missingId;
      }

      // The last lookup. Passing this check means every required view is present.
      id = R.id.viewWhatIsApprovedReviewContainer;
      LinearLayout viewWhatIsApprovedReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewWhatIsApprovedReviewContainer == null) {
        break missingId;
      }

      // Reached only when no break was taken, so every argument is non-null. The root is cast to
      // RelativeLayout here, and a root of any other class throws ClassCastException. The nested
      // binding is passed in place of the raw component view, and the arguments must keep the
      // constructor's parameter order.
      return new FragmentNewProductDetailBinding((RelativeLayout) rootView, aboutAuthorContainer,
          addToCartContainerView, addToCartNormalView, addToMyLibContainer, alternateGridRecyclerView,
          authorProductListContainerView, bottomConstraintLayout, bundleProductCountContainer,
          bundleProductsContainer, buttonAddFavorite, buttonAddToWishlist, buttonAudioApp,
          buttonAuthorShowAllProducts, buttonInsidePage, buttonLastVisitClear, buttonMyCoupons,
          buttonPriceAlarm, buttonPriceHistory, buttonWriteReview, buttonYoutubeWatch,
          buyItFromStoreView, buyItFromStoreViewContainer, buyItFromStoreViewMargin, campaignCouponView,
          binding_componentReadAudioView, containerApprovedReviews, containerBuyCountView,
          containerDiscountView, containerNoApprovedReviews, containerNoFoundReview, containerOffer,
          containerReadNow, containerRecyclerViewAttributes, containerRecyclerViewCategories,
          containerTagTitle, descContainerView, descMarginBottom, editMyLibContainer,
          editMyLibTextViewEditBook, editMyLibTextViewInYourLib, editNoteContainer, editNoteTextView,
          frameAd1, frameAd2, frameAd3, frameAlternativeProduct, frameAudioBook, frameContainerAuthor,
          frameImageSlide, goToPaidProductContainerView, imageViewIconFavorite, imageViewIconWishlist,
          imageViewNormalCart, imageViewPriceAlarm, imageViewProduct, imageViewSmallStar,
          imageViewZoomImage, imgRead, imgReading, imgWillRead, kyPriceContainer, lnRead, lnReadList,
          lnReading, lnWillRead, newTagLogosContainerView, noApprovedReviewTopMargin, noStockImageView,
          normalPreparationContainerView, noteContainerView, popupAudioBook, priceBottomSpace,
          priceContainer, priceInfoContainer, productAlternateGridContainerView,
          productAlternatesContainerView, productCampaignContainerView, productDetailPriceRibbonEnd,
          productDetailPriceRibbonStart, productDetailScrollView, productImageAllContainer,
          productImageCanvas, productInfoAllContainer, productInfoAllContainerChild,
          productProcessContainerView, ratingBarContainer, ratingBarProduct, ratingBarReview,
          ratintBarProductContainer, recyclerViewAlternates, recyclerViewApprovedReview,
          recyclerViewAuthorProductList, recyclerViewBundleProducts, recyclerViewCategories,
          recyclerViewCoupon, recyclerViewLastVisitProducts, recyclerViewNoApprovedReview,
          recyclerViewProductCampaigns, recyclerViewProductOffer, recyclerViewRelatedProducts,
          recylerViewSpecialCampaigns, recylerViewSpecialCampaignsContainer, reviewContainer,
          rlPreparationDesc, sameDayCargoInfo, sameDayPreparationContainerView,
          shippingInDaysDescriptionButton, tableLayoutAttributes, tagLogosContainerView,
          textViewAddFavorite, textViewAuthor, textViewBundleAdvantage,
          textViewBundleAdvantageContainer, textViewBundleProductCount, textViewBuyCount,
          textViewBuyItNow, textViewCouponCount, textViewDiscount, textViewEarnPoints,
          textViewEarnPointsContainer, textViewFavoriteCount, textViewGainPrice,
          textViewGainPriceContainer, textViewKyPoints, textViewKyPointsContainer, textViewKyPrice,
          textViewKyPriceContainer, textViewListPrice, textViewListPriceContainer,
          textViewNormalCartButton, textViewOfferCount, textViewPaidProduct, textViewPreparation,
          textViewPreparation2, textViewPreparationDesc, textViewPriceAlarm,
          textViewProductCampaignTitle, textViewProductName, textViewPublisher, textViewReviewCount2,
          textViewReviewCountBottom, textViewReviewsCount, textViewSellPrice, textViewSellPriceBottom,
          textViewStockDetail, textViewUserPrice, textViewUserPriceBottom, textViewWishList, topBanner,
          topMarginView, totalLeft, txtBundleProductCount, txtRead, txtReadCount, txtReading,
          txtReadingCount, txtWillRead, txtWillReadCount, viewBadgeIcons, viewCouponInfo,
          viewInYourLibrary, viewLastVisitProducts, viewPager2AnimatedProduct, viewRelatedProducts,
          viewSameDayCargo, viewShowAllReview, viewWhatIsApprovedReview, viewWhatIsApprovedReviewContainer);
    }
    // Runs only after a break. getResourceName turns the numeric id into its resource name, so the
    // message shows a readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException rather than a checked exception,
    // so callers need no try block. Any layout that lacks one of these ids fails as soon as it is
    // bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
