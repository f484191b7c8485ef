/*
 * Shows one product's detail page, either as a store page or, in library mode, as an entry in the
 * user's personal library. newInstance stores the ProductDetailModel and the mode. onViewCreated
 * binds the views, registers with the cart, login, logout and library observers, sends the review,
 * author and alternates requests, then calls refreshView, which rebuilds every section from the
 * model. Nested callback classes parse each service response with Gson, update the shared model or
 * a status flag, and redraw only the section concerned. refresh() re-sends any secondary request
 * whose retry flag is set, and reloads the whole product when an observer has raised
 * refreshProductDetail. Actions that need an account open a login dialog that replays the same
 * call once the user has logged in.
 */
package com.telnedex.kitapyurdu.newProductDetail;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.myCoupons.CouponTooltipFragment;
import com.telnedex.kitapyurdu.account.myCoupons.MyCouponsFragment;
import com.telnedex.kitapyurdu.account.myLists.MyAuthorListFragment;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.category.CategoryProductListFragment;
import com.telnedex.kitapyurdu.common.AppLocalStorage;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.common.CustomClickableSpan;
import com.telnedex.kitapyurdu.common.InformationController;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.databinding.FragmentNewProductDetailBinding;
import com.telnedex.kitapyurdu.deliveryPoints.DeliveryPointsFragment;
import com.telnedex.kitapyurdu.dialog.ReviewSupportDialog;
import com.telnedex.kitapyurdu.dialog.imageZoom.ImageZoomDialog;
import com.telnedex.kitapyurdu.enums.AnalyticsEventEnum;
import com.telnedex.kitapyurdu.gallery.GalleryActivity;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.inAppMessage.InAppMessageFragment;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.AdvertisementModel;
import com.telnedex.kitapyurdu.model.AttributeModel;
import com.telnedex.kitapyurdu.model.AuthorListModel;
import com.telnedex.kitapyurdu.model.AuthorModel;
import com.telnedex.kitapyurdu.model.BaseReviewModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.BuyItFromStoreShippingCompaniesModel;
import com.telnedex.kitapyurdu.model.CampaignCouponModel;
import com.telnedex.kitapyurdu.model.DiscountModel;
import com.telnedex.kitapyurdu.model.GetAppMessagesModel;
import com.telnedex.kitapyurdu.model.ImageModel;
import com.telnedex.kitapyurdu.model.InformationModel;
import com.telnedex.kitapyurdu.model.LastVisitProductModel;
import com.telnedex.kitapyurdu.model.ManufacturerContactModel;
import com.telnedex.kitapyurdu.model.PriceHistoryModel;
import com.telnedex.kitapyurdu.model.ProductAlternatesModel;
import com.telnedex.kitapyurdu.model.ProductAudioModel;
import com.telnedex.kitapyurdu.model.ProductCampaignMainModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.model.ProductListDataModel;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.model.ProductOfferOtherInformation;
import com.telnedex.kitapyurdu.model.ProductOfferProductModel;
import com.telnedex.kitapyurdu.model.ReadListType;
import com.telnedex.kitapyurdu.model.ReviewsResultModel;
import com.telnedex.kitapyurdu.model.SampleProductModel;
import com.telnedex.kitapyurdu.model.SpecialCampaignModel;
import com.telnedex.kitapyurdu.model.SupportTypesModel;
import com.telnedex.kitapyurdu.model.TagLogoModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibAddReadListRequestModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductRequestModel;
import com.telnedex.kitapyurdu.mylib.MyLibObserver;
import com.telnedex.kitapyurdu.mylib.view.MyLibAddEditBookFragment;
import com.telnedex.kitapyurdu.newProductDetail.productOfferAdapter.VerticalProductOfferAdapter;
import com.telnedex.kitapyurdu.newProductDetail.slideImage.SlideFragment;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.product.SortOrderProductListFragment;
import com.telnedex.kitapyurdu.product.bundleProductDetail.adapter.BundleProductsAdapter;
import com.telnedex.kitapyurdu.productPriceHistory.ProductPriceHistoryFragment;
import com.telnedex.kitapyurdu.publisher.PublisherDetailFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.review.ReviewDetailFragment;
import com.telnedex.kitapyurdu.review.ReviewListFragment;
import com.telnedex.kitapyurdu.review.WriteReviewFragment;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.CartObserver;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.CustomDividerItemDecoration;
import com.telnedex.kitapyurdu.utils.CustomToast;
import com.telnedex.kitapyurdu.utils.FavoriteObserver;
import com.telnedex.kitapyurdu.utils.ImageViewUtils;
import com.telnedex.kitapyurdu.utils.IntegerUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.LoginObserver;
import com.telnedex.kitapyurdu.utils.LogoutObserver;
import com.telnedex.kitapyurdu.utils.QueryUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.utils.ScrollViewUtils;
import com.telnedex.kitapyurdu.utils.SpacesItemDecoration;
import com.telnedex.kitapyurdu.utils.StringUtils;
import com.telnedex.kitapyurdu.utils.ViewUtils;
import com.telnedex.kitapyurdu.viewComponents.ad.AdFragment;
import com.telnedex.kitapyurdu.viewComponents.alternativeProduct.AlternativeProductFragment;
import com.telnedex.kitapyurdu.viewComponents.audioBook.AudioBookFragment;
import com.telnedex.kitapyurdu.viewComponents.authorDetail.AuthorDetailView;
import com.telnedex.kitapyurdu.viewComponents.badgeIconsView.BadgeIconsView;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;
import com.telnedex.kitapyurdu.viewComponents.popupInformation.PopupInformationFragment;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fragment implements the listener interfaces of its adapters, dialogs and child fragments, so
 * rows, dialogs and embedded views report taps straight back here. Every handler reads or changes
 * the same model field. Many of them return at once in library mode, where navigation away from
 * the entry is not offered.
 */
public class NewProductDetailFragmet extends BaseFragment implements
        CouponAdapter.CouponAdapterListener,
        CategoryProductAdapter.CategoryProductAdapterListener,
        VerticalProductOfferAdapter.VerticalProductOfferAdapterListener,
        InAppMessageFragment.InAppMessageFragmentListener,
        SampleProductAdapter.SampleProductAdapterListener,
        AuthorDetailView.AuthorDetailViewListener,
        BannerView.BannerViewListener,
        WriteReviewFragment.RatingReviewDialogFragmentListener,
        ReviewDetailFragment.ReviewDataChangedListener,
        ReviewAdapter.ReviewAdapterListener,
        RatingDetailDialogFragment.RatingDetailChangedRating,
        ProductAlternateChildAdapter.ProductAlternateChildAdapterListener,
        ProductAlternateGridAdapter.ProductAlternateGridAdapterListener,
        ProductCampaignAdapter.ProductCampaignAdapterListener,
        ReviewSupportDialog.ReviewSupportDialogListener,
        AudioBookFragment.AudioBookFragmentListener,
        MyAuthorListFragment.MyListListener,
        AuthorDetailFragment.AuthorDetailFragmentListener,
        BundleProductsAdapter.BundleProductsAdapterListener,
        Observer, CustomClickableSpan.CustomClickableSpanListener, ButtonActionModel.InputActionListener {

    /**
     * Tag for the child fragments this screen adds with addFragment: the ad slots, the audio book
     * player, the alternative product and the author detail view.
     */
    private static final String TAG = NewProductDetailFragmet.class.getSimpleName();

    public static final String PRODUCT_ID = "pid";

    /**
     * Read-list type ids as sent to the services. The click listeners and the two text-view maps
     * use the same literals: "1" is will-read, "2" is reading and "3" is read.
     */
    private static final String reading = "2";
    private static final String willRead = "1";
    private static final String read = "3";

    /**
     * The product on screen. newInstance sets it, GetProductDetailCallback replaces it as a whole
     * on reload, and the toggle callbacks (favorite, wishlist, price alarm, basket, notification,
     * read list, rating) change fields of it in place, so later redraws show the server's last
     * answer.
     */
    private ProductDetailModel model;
    /**
     * update() raises this flag when the cart, login or logout observer fires. refresh() clears it
     * and reloads the product, so changes made on other screens are fetched the next time this
     * screen refreshes rather than while it is hidden.
     */
    private boolean refreshProductDetail;
    private NestedScrollView scrollView;
    private AudioBookFragment audioBookFragment;
    private TextView textViewAboutTitle;

    private View progress;

    /**
     * Width in pixels of the spine page in the 3D book view. setupAnimatedProductViewPager
     * computes it from the page count, and performImage3DAnimation uses it as the scroll distance
     * when it is large enough.
     */
    private float calculatedThickness = 0F;

    private BannerView topBanner;


    private SlideFragment imageSlideFragment;
    private RecyclerView recyclerViewAlternates;
    private RecyclerView alternateGridRecyclerView;
    private LinearLayout textViewGainPriceContainer, textViewKyPriceContainer, textViewKyPointsContainer, textViewListPriceContainer, textViewEarnPointsContainer, textViewBundleAdvantageContainer;

    private TextView textViewAddFavorite, textViewWishList, textViewNormalCartButton, textViewPublisher, textViewAuthor,
            textViewListPrice, textViewSellPrice, textViewUserPrice,textViewUserPriceBottom, textViewGainPrice, textViewKyPrice, textViewKyPoints,
            textViewEarnPoints, textViewBundleAdvantage, textViewDiscount,
            textViewReviewsCount, textViewStockDetail, textViewOfferCount, textViewCouponCount, textViewSellPriceBottom, textViewReviewCountBottom,
            textViewPriceAlarm, textViewBuyItNow, textViewPreparation, textViewPreparation2, textViewBuyCount, textViewPreparationDesc,
            textViewFavoriteCount, textViewReviewCount2,
            txtBundleProductCount, textViewBundleProductCount;

    private  LinearLayout bundleProductCountContainer;
    private BadgeIconsView viewBadgeIcons;
    private View rlPreparationDesc, goToPaidProductContainerView, buyItFromStoreView, buyItFromStoreViewContainer,
            buyItFromStoreViewMargin, viewRelatedProducts, viewLastVisitProducts, viewShowAllReview, viewCouponInfo;

    private RecyclerView recyclerViewRelatedProducts, recyclerViewLastVisitProducts,
            recyclerViewCoupon, recyclerViewApprovedReview, recyclerViewNoApprovedReview,
            recyclerViewAuthorProductList, recyclerViewCategories, recyclerViewBundleProducts;

    private SampleProductAdapter relatedProductAdapter, lastVisitAdapter;
    private CouponAdapter couponAdapter;
    /**
     * Retry flags for the secondary requests. requestProductReviews, requestGetOffers,
     * requestGetAuthorDetail and requestGetAlternates clear their flag before sending. Each
     * callback's onComplete stores its first argument in the matching flag, and refresh() sends
     * every request whose flag is true again.
     */
    private boolean errorAuthorDetailService, errorReviewWebService, errorGetOfferServis,
            errorAuthorProductListService, errorGetAlternatesService;
    /**
     * True when the screen shows a personal-library entry. In that mode the tab bar is hidden,
     * refreshView builds the library controls instead of the store sections, and many click
     * handlers return without opening other screens.
     */
    private boolean isMyLibMode;
    private ConstraintLayout bottomConstraintLayout;
    private ImageView imageViewNormalCart, imageViewPriceAlarm, noStockImageView, imageViewProduct;
    private ImageView imageViewIconWishlist, imageViewIconFavorite, imageViewSmallStar;
    private View buttonInsidePage, buttonAuthorShowAllProducts, buttonYoutubeWatch, buttonAudioApp, shippingInDaysDescriptionButton;
    private View containerRecyclerViewCategories, containerRecyclerViewAttributes,
            aboutTitleContainer, aboutAuthorContainer, authorProductListContainerView,
            containerDiscountView;
    private TableLayout tableLayoutAttributes;
    private ImageView imgReading, imgRead, imgWillRead;
    /**
     * Measured width of the product image area, read after layout through onDraw or post. It is
     * passed to the slide fragment and the zoom dialog, and stays 0 until that measurement has
     * run.
     */
    private int productImageWidth = 0;
    /**
     * Blocks a second read-list tap while a request is still pending. readListAdd sets it before
     * sending, and ReadListAddCallBack.onComplete clears it whether the request succeeded or
     * failed.
     */
    private boolean isClickReadList;
    private RatingDetailDialogFragment ratingDetailDialogFragment;

    private ProductCampaignAdapter productCampaignAdapter;
    private SpecialCampaignAdapter specialCampaignAdapter;

    /**
     * State of the 3D toggle: false means the cover is showing, true means the pager has scrolled
     * toward the spine page. performImage3DAnimation flips it on every call and picks its branch
     * from the old value.
     */
    private boolean is3DActive = false;

    private View lnReadList, lnReading, lnRead, lnWillRead, bundleProductsContainer;
    private RatingBar ratingBarProduct, ratingBarReview;

    private List<BaseReviewModel> approvedReviewsList;
    private List<BaseReviewModel> noApprovedReviewsList;
    private ReviewAdapter approvedAdapter;
    private ReviewAdapter noApprovedAdapter;
    private View viewWhatIsApprovedReviewContainer;
    private View noApprovedReviewTopMargin;
    private View containerApprovedReviews;
    private View containerNoApprovedReviews;
    private View containerNoFoundReview;

    private FrameLayout frameAudioBook;
    /**
     * Set once the 3D pager has its adapter and thickness. Until then the touch listener on the
     * pager ignores taps, because there is nothing to animate before the cover image has loaded.
     */
    private boolean is3DSet = false;

    private ManufacturerContactModel manufacturerContactModel;

    private RecyclerView recylerViewSpecialCampaigns,recyclerViewProductCampaigns;
    private RecyclerView recyclerViewProductOffer;
    private VerticalProductOfferAdapter productOfferAdapter;
    private AuthorDetailView authorDetailView;
    private CategoryProductAdapter categoryProductAdapter;
    private BundleProductsAdapter bundleProductsAdapter;

    /**
     * Maps read-list type id to its label view, with a second map for the count views.
     * initReadTextViews and initReadCountsTextViews rebuild both on every refreshView, and the
     * read-list methods look views up by the ids the server sends.
     */
    private Map<String, TextView> mapReadTextViews;
    private Map<String, TextView> mapReadCountsTextViews;

    private FragmentNewProductDetailBinding binding;

    /**
     * Entry count from the last successful price history call. Together with
     * successPriceHistoryService it lets later taps choose between the toast and the history
     * screen without calling the service again.
     */
    private int priceHistoryCount = 0;
    private boolean successPriceHistoryService;

    /**
     * Highest page count for which the 3D book view is built. initProductImage and
     * setupAnimatedProductViewPager use the same bound written as the literal 1250: the first as
     * the upper limit, the second as the divisor for the thickness.
     */
    private final int maxBookPageNumber = 1250;
    private View buttonWriteReview;

    private View priceRibbonStart, priceRibbonEnd;

    private View containerOffer;

    private FrameLayout frameImageSlide;

    private AdFragment adFragment1, adFragment2, adFragment3;

    /**
     * Maps each ad frame to the AdFragment added into it. refreshView fills it, and
     * scrollViewScrollChange walks it to tell each ad whether it is on screen. Because the map is
     * keyed by frame, a later refreshView replaces the entry for a frame instead of adding a
     * second one.
     */
    private HashMap<FrameLayout, BaseFragment> adViews;

    private View viewSameDayCargo;

    private LinearLayout priceInfoContainer;
    private LinearLayout priceContainer;
    private LinearLayout kyPriceContainer;

    private TextView textViewProductCampaignTitle;

    private ViewPager2 viewPager2AnimatedProduct;


    public NewProductDetailFragmet() {
        // Created in the constructor so that scrollViewScrollChange can check the map's size
        // before refreshView has added any ad, for example in library mode where no ads are added.
        adViews = new HashMap<>();
    }


    /**
     * The model and mode go into fields rather than fragment arguments. onViewCreated reads model
     * without a null check, so the model must be set by the time the view is created.
     */
    public static NewProductDetailFragmet newInstance(ProductDetailModel model, boolean isMyLibMode) {
        NewProductDetailFragmet fragment = new NewProductDetailFragmet();
        fragment.model = model;
        if (model != null) {
            // Leaves a crash-report breadcrumb with the product id, so a crash report shows which
            // product was being opened.
            CrashLogger.getInstance().addBreadcrumb("NewProductDetailFragment Init - Product Id:" + model.getProductId());
        }
        fragment.isMyLibMode = isMyLibMode;
        // Library mode hides the tab bar through the tabbarVisible field inherited from
        // BaseFragment; store mode keeps the base class's default.
        if (isMyLibMode) {
            fragment.tabbarVisible = false;
        }
        return fragment;
    }

    public static NewProductDetailFragmet newInstance(MyLibProductModel model) {
            // Opens the same screen in library mode; the tab bar is hidden and the store sections
            // are skipped.
            return newInstance(model,true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the view binding. Some views are reached through binding and others are looked
        // up with findViewById in onViewCreated; both refer to the same inflated tree.
        binding = FragmentNewProductDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Does nothing until the base class reports the fragment as initialised through
        // isInitFragment, so a refresh before the first setup finds no unbound views.
        if (isInitFragment) {
            if (refreshProductDetail) {
                // The flag is cleared before the request, so one observer event leads to one
                // reload even if refresh runs again before the response arrives.
                refreshProductDetail = false;
                getProductDetail();
            }

            // Each ad slot asks its ad service again on every refresh. The slots are null in
            // library mode and before the first store-mode refreshView.
            if (adFragment1 != null) {
                adFragment1.requestAdService();
            }
            if (adFragment2 != null) {
                adFragment2.requestAdService();
            }
            if (adFragment3 != null) {
                adFragment3.requestAdService();
            }


            // retry the services that failed on the previous load
            if (errorReviewWebService) {
                requestProductReviews();
            }
            if (errorGetOfferServis) {
                requestGetOffers();
            }
            if (errorAuthorDetailService) {
                requestGetAuthorDetail();
            }
            if (errorAuthorProductListService) {
                requestGetAuthorProductList();
            }
            if (errorGetAlternatesService) {
                requestGetAlternates();
            }

            // The title is the bundle title for bundles, otherwise the product name with its HTML
            // markup turned into plain text, otherwise the generic product-detail title when the
            // name is empty.
            String title = getString(R.string.product_detail);
            if (model != null) {
                if (model.isBundleProduct()) {
                    title = getString(R.string.bundle_product_title);
                }else if (!TextUtils.isEmpty(model.getName())) {
                    title = TelnedexUtils.fromHtml(model.getName()).toString();
                }
            }

            // Store mode gets a share button that passes the product's name and link to the
            // navigator's share action. Library mode gets only a back button and the title.
            if (!isMyLibMode) {
                navigator().changeNavigationBar(NavigationBarType.BackButton_Text_LogoButton,
                        title, R.drawable.icon_orange_share,
                        view -> navigator().share(model.getName(), model.getHref()), "Paylaş");
                // The top banner and the last-visited strip are read from shared storage rather
                // than from the model, so they are checked again on every store-mode refresh.
                checkTopBanner();

                setLastVisitProducts();

            } else {
                navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, title);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the four registrations made in onViewCreated. java.util.Observable ignores a
        // second addObserver call for an object it already holds, so a recreated view does not
        // register this fragment twice.
        CartObserver.getInstance().deleteObserver(this);
        LoginObserver.getInstance().deleteObserver(this);
        LogoutObserver.getInstance().deleteObserver(this);
        MyLibObserver.getInstance().deleteObserver(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The author text may hold CustomClickableSpan objects created with this fragment as their
        // listener. Setting the text to null drops those spans from the view when the view is
        // destroyed.
        textViewAuthor.setText(null);
    }

    private void checkTopBanner() {
        // Asks StaticVariables for the next top banner under the key this screen passes. A null
        // result hides the banner view.
        AdvertisementModel topAd = StaticVariables.getNextTopBanner("42");

        if (topAd != null) {
            showTopBanner(topAd);
        } else {
            hideTopBanner();
        }
    }

    private void showTopBanner(AdvertisementModel topAd) {
        // topBanner is null until onViewCreated has bound it, so both show and hide check for null
        // first.
        if (topBanner != null) {
            topBanner.showView(this, topAd);
            topBanner.setVisibility(View.VISIBLE);
        }
    }

    private void hideTopBanner() {
        if (topBanner != null) {
            topBanner.hideView();
            topBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickBanner(AdvertisementModel model) {
        // Passes the banner's type, id, link and title to bannerClicked in the base fragment.
        bannerClicked(model.getType(), model.getId(), model.getHref(), model.getTitle());
    }

    private void setLastVisitProducts() {
        // Reads the visited-products history from UserLocalStorage. The horizontal adapter, with
        // spacing 10, is created only on the first call and is given the converted list every
        // time. An empty history hides the section, which is also how the clear button's refresh
        // hides it.
        List<LastVisitProductModel> lastVisitProducts = UserLocalStorage.getInstance().getLastVisitProducts();
        if (!ListUtils.isEmpty(lastVisitProducts)) {
            viewLastVisitProducts.setVisibility(View.VISIBLE);
            if (lastVisitAdapter == null) {
                lastVisitAdapter = new SampleProductAdapter(this);
                RecyclerViewUtils.initRecyclerView(recyclerViewLastVisitProducts, getActivity(),
                        RecyclerViewUtils.Direction.horizontal, 10, lastVisitAdapter);
            }
            lastVisitAdapter.setList(ConverterUtils.fromLastProductsToSampleProduct(lastVisitProducts));
        } else {
            viewLastVisitProducts.setVisibility(View.GONE);
        }
    }

    private List<ImageModel> getImagesList() {
        // Builds the list used by the slide and the zoom dialog: the main image first, always
        // marked not hidden, then every extra image that is not hidden. Example: a main image plus
        // three extras, one of them hidden, gives three entries.
        List<ImageModel> imagesList = new ArrayList<>();
        imagesList.add(0, new ImageModel(false,model.getImageUrl()));

        for (ImageModel image : model.getImages()) {
            if (!image.isHidden()) {
                imagesList.add(image);
            }
        }
        return imagesList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds every view field up front. refreshView, the callbacks and the listeners assume
        // these fields are set, so views must be bound before refreshView runs.
        viewWhatIsApprovedReviewContainer = view.findViewById(R.id.viewWhatIsApprovedReviewContainer);
        topBanner = view.findViewById(R.id.topBanner);
        alternateGridRecyclerView = view.findViewById(R.id.alternateGridRecyclerView);
        tableLayoutAttributes = view.findViewById(R.id.tableLayoutAttributes);
        scrollView = view.findViewById(R.id.productDetailScrollView);
        aboutAuthorContainer = view.findViewById(R.id.aboutAuthorContainer);
        recylerViewSpecialCampaigns = view.findViewById(R.id.recylerViewSpecialCampaigns);
        textViewBuyItNow = view.findViewById(R.id.textViewBuyItNow);
        recyclerViewAlternates = view.findViewById(R.id.recyclerViewAlternates);
        buyItFromStoreViewMargin = view.findViewById(R.id.buyItFromStoreViewMargin);
        buttonAuthorShowAllProducts = view.findViewById(R.id.buttonAuthorShowAllProducts);
        recyclerViewAuthorProductList = view.findViewById(R.id.recyclerViewAuthorProductList);
        authorProductListContainerView = view.findViewById(R.id.authorProductListContainerView);
        recyclerViewLastVisitProducts = view.findViewById(R.id.recyclerViewLastVisitProducts);
        viewLastVisitProducts = view.findViewById(R.id.viewLastVisitProducts);
        recyclerViewRelatedProducts = view.findViewById(R.id.recyclerViewRelatedProducts);
        viewRelatedProducts = view.findViewById(R.id.viewRelatedProducts);
        buttonAudioApp = view.findViewById(R.id.buttonAudioApp);
        frameAudioBook = view.findViewById(R.id.frameAudioBook);
        buyItFromStoreView = view.findViewById(R.id.buyItFromStoreView);
        buyItFromStoreViewContainer = view.findViewById(R.id.buyItFromStoreViewContainer);
        textViewNormalCartButton = view.findViewById(R.id.textViewNormalCartButton);
        imageViewNormalCart = view.findViewById(R.id.imageViewNormalCart);
        textViewOfferCount = view.findViewById(R.id.textViewOfferCount);
        containerOffer = view.findViewById(R.id.containerOffer);
        recyclerViewProductOffer = view.findViewById(R.id.recyclerViewProductOffer);
        noApprovedReviewTopMargin = view.findViewById(R.id.noApprovedReviewTopMargin);
        buttonWriteReview = view.findViewById(R.id.buttonWriteReview);
        viewShowAllReview = view.findViewById(R.id.viewShowAllReview);
        recyclerViewNoApprovedReview = view.findViewById(R.id.recyclerViewNoApprovedReview);
        textViewReviewCount2 = view.findViewById(R.id.textViewReviewCount2);
        containerNoFoundReview = view.findViewById(R.id.containerNoFoundReview);
        containerApprovedReviews = view.findViewById(R.id.containerApprovedReviews);
        textViewReviewCountBottom = view.findViewById(R.id.textViewReviewCountBottom);
        ratingBarReview = view.findViewById(R.id.ratingBarReview);
        containerNoApprovedReviews = view.findViewById(R.id.containerNoApprovedReviews);
        recyclerViewApprovedReview = view.findViewById(R.id.recyclerViewApprovedReview);
        recyclerViewCategories = view.findViewById(R.id.recyclerViewCategories);
        containerRecyclerViewCategories = view.findViewById(R.id.containerRecyclerViewCategories);
        containerRecyclerViewAttributes = view.findViewById(R.id.containerRecyclerViewAttributes);
        imageViewIconFavorite = view.findViewById(R.id.imageViewIconFavorite);
        imageViewPriceAlarm = view.findViewById(R.id.imageViewPriceAlarm);
        textViewPriceAlarm = view.findViewById(R.id.textViewPriceAlarm);
        imageViewIconWishlist = view.findViewById(R.id.imageViewIconWishlist);
        textViewWishList = view.findViewById(R.id.textViewWishList);
        textViewAddFavorite = view.findViewById(R.id.textViewAddFavorite);
        textViewFavoriteCount = view.findViewById(R.id.textViewFavoriteCount);
        textViewCouponCount = view.findViewById(R.id.textViewCouponCount);
        viewCouponInfo = view.findViewById(R.id.viewCouponInfo);
        recyclerViewCoupon = view.findViewById(R.id.recyclerViewCoupon);
        progress = view.findViewById(R.id.progress);
        imgRead = view.findViewById(R.id.img_read);
        imgReading = view.findViewById(R.id.img_reading);
        imgWillRead = view.findViewById(R.id.img_will_read);
        bottomConstraintLayout = view.findViewById(R.id.bottomConstraintLayout);
        goToPaidProductContainerView = view.findViewById(R.id.goToPaidProductContainerView);

        priceContainer = view.findViewById(R.id.priceContainer);
        priceInfoContainer = view.findViewById(R.id.priceInfoContainer);
        kyPriceContainer = view.findViewById(R.id.kyPriceContainer);
        lnReadList = view.findViewById(R.id.ln_read_list);
        textViewBundleProductCount = view.findViewById(R.id.textViewBundleProductCount);
        recyclerViewBundleProducts = view.findViewById(R.id.recyclerViewBundleProducts);
        bundleProductsContainer = view.findViewById(R.id.bundleProductsContainer);
        viewPager2AnimatedProduct = view.findViewById(R.id.viewPager2AnimatedProduct);
        rlPreparationDesc = view.findViewById(R.id.rlPreparationDesc);
        textViewPreparationDesc = view.findViewById(R.id.textViewPreparationDesc);
        textViewSellPriceBottom = view.findViewById(R.id.textViewSellPriceBottom);
        textViewUserPrice = view.findViewById(R.id.textViewUserPrice);
        textViewUserPriceBottom = view.findViewById(R.id.textViewUserPriceBottom);
        imageViewSmallStar = view.findViewById(R.id.imageViewSmallStar);
        textViewSellPrice = view.findViewById(R.id.textViewSellPrice);
        textViewKyPrice = view.findViewById(R.id.textViewKyPrice);
        textViewListPrice = view.findViewById(R.id.textViewListPrice);
        textViewGainPrice = view.findViewById(R.id.textViewGainPrice);
        textViewEarnPoints = view.findViewById(R.id.textViewEarnPoints);
        priceRibbonStart = view.findViewById(R.id.product_detail_price_ribbon_start);
        priceRibbonEnd = view.findViewById(R.id.product_detail_price_ribbon_end);
        textViewKyPoints = view.findViewById(R.id.textViewKyPoints);

        textViewBundleAdvantage = view.findViewById(R.id.textViewBundleAdvantage);
        txtBundleProductCount = view.findViewById(R.id.txtBundleProductCount);


        textViewKyPriceContainer = view.findViewById(R.id.textViewKyPriceContainer);
        textViewListPriceContainer = view.findViewById(R.id.textViewListPriceContainer);
        textViewGainPriceContainer = view.findViewById(R.id.textViewGainPriceContainer);
        textViewEarnPointsContainer = view.findViewById(R.id.textViewEarnPointsContainer);
        textViewKyPointsContainer = view.findViewById(R.id.textViewKyPointsContainer);
        textViewBundleAdvantageContainer = view.findViewById(R.id.textViewBundleAdvantageContainer);
        bundleProductCountContainer = view.findViewById(R.id.bundleProductCountContainer);

        containerDiscountView = view.findViewById(R.id.containerDiscountView);
        textViewDiscount = view.findViewById(R.id.textViewDiscount);
        textViewPreparation = view.findViewById(R.id.textViewPreparation);
        textViewPreparation2 = view.findViewById(R.id.textViewPreparation2);
        textViewStockDetail = view.findViewById(R.id.textViewStockDetail);
        noStockImageView = view.findViewById(R.id.noStockImageView);
        shippingInDaysDescriptionButton = view.findViewById(R.id.shippingInDaysDescriptionButton);
        buttonInsidePage = view.findViewById(R.id.buttonInsidePage);
        viewSameDayCargo = view.findViewById(R.id.viewSameDayCargo);
        buttonYoutubeWatch = view.findViewById(R.id.buttonYoutubeWatch);

        lnRead = view.findViewById(R.id.ln_read);
        lnReading = view.findViewById(R.id.ln_reading);
        lnWillRead = view.findViewById(R.id.ln_will_read);

        textViewAuthor = view.findViewById(R.id.textViewAuthor);
        textViewPublisher = view.findViewById(R.id.textViewPublisher);

        textViewReviewsCount = view.findViewById(R.id.textViewReviewsCount);
        ratingBarProduct = view.findViewById(R.id.ratingBarProduct);
        imageViewProduct = view.findViewById(R.id.imageViewProduct);
        frameImageSlide = view.findViewById(R.id.frameImageSlide);

        viewBadgeIcons = view.findViewById(R.id.viewBadgeIcons);
        textViewBuyCount = view.findViewById(R.id.textViewBuyCount);

        textViewProductCampaignTitle = view.findViewById(R.id.textViewProductCampaignTitle);
        recyclerViewProductCampaigns = view.findViewById(R.id.recyclerViewProductCampaigns);

        // The about section is titled for bundles or for single products. This is the first read
        // of model, which must already be non-null here.
        binding.descContainerView.initView(getString(!model.isBundleProduct() ? R.string.about : R.string.bundle_about));
        // The note section gets its title only in library mode; refreshView and setNote decide
        // whether it is shown.
        if (isMyLibMode)
            binding.noteContainerView.initView(getString(R.string.my_lib_book_note_2));


        // The fragment registers for cart, login, logout and library changes; update() turns these
        // into a pending reload or an immediate redraw.
        CartObserver.getInstance().addObserver(this);
        LoginObserver.getInstance().addObserver(this);
        LogoutObserver.getInstance().addObserver(this);
        MyLibObserver.getInstance().addObserver(this);

        // The 3D pager starts hidden; initProductImage shows it only when a 3D cover is built.
        viewPager2AnimatedProduct.setVisibility(View.GONE);

        initProductImage();

        // Bundles and library entries have no review section, so no review request is sent for
        // them.
        if (model.isBundleProduct() || isMyLibMode)
        {
            binding.reviewContainer.setVisibility(View.GONE);
        }
        else
        {
            requestProductReviews();
        }

        // The view_item analytics event is sent only in store mode and only when the product comes
        // with ecommerce data.
        if (model.getEcommerce() != null && !isMyLibMode)
            logItemViewEvent();

        setDescription();

        // The author detail request is sent in both modes. The author's other products and the
        // alternates are store-only, and alternates are requested only when the model enables
        // them.
        requestGetAuthorDetail();

        if (isMyLibMode == false) {
            requestGetAuthorProductList();

            if (model.getAlternativeProductEnable())
                requestGetAlternates();
        }

        // refreshView hides both containers again straight away. setAlternativeProduct and the
        // alternates callback show them once they have content.
        binding.frameAlternativeProduct.setVisibility(View.GONE);
        binding.productAlternateGridContainerView.setVisibility(View.VISIBLE);

        // Fills every section from the model. The same method runs again after a reload or a
        // library change.
        refreshView();
    }

    private void setDescription() {
        // An empty description hides the section; otherwise the HTML is shown in the section's web
        // view.
        if (!TextUtils.isEmpty(model.getDescription())) {
            binding.descContainerView.setVisibility(View.VISIBLE);
            binding.descContainerView.setWebView(model.getDescription());
        } else {
            binding.descContainerView.setVisibility(View.GONE);
        }
    }

    private void setNote() {
        // The note section appears only when the entry has a library model with a non-empty note.
        if (model.getMyLibProductModel() != null && !TextUtils.isEmpty(model.getMyLibProductModel().getLibNote())) {
            binding.noteContainerView.setVisibility(View.VISIBLE);
            binding.noteContainerView.setWebView(model.getMyLibProductModel().getLibNote());
        } else {
            binding.noteContainerView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the product image either as an image slide, as a 3D cube-animated page view,
     * or as a single plain image.
     */
    private void initProductImage() {

        // getImagesRealCount counts only the visible extra images, not the main image. The slide
        // is therefore used only when at least one extra image is visible; otherwise the screen
        // shows a 3D cover or a single image.
        if (getImagesRealCount() > 0) {

            imageViewProduct.setVisibility(View.GONE);
            viewPager2AnimatedProduct.setVisibility(View.GONE);

            // ViewUtils.onDraw delays the slide setup until the frame has been drawn, so the slide
            // fragment is created with the frame's real width rather than 0.
            ViewUtils.onDraw(frameImageSlide, () -> {
                productImageWidth = frameImageSlide.getWidth();
                imageSlideFragment = SlideFragment.newInstance(getImagesList(), productImageWidth, false, 0);
                addFragment(R.id.frameImageSlide, imageSlideFragment, imageSlideFragment.TAG);
            });

        } else {
            // The width is read after layout through post, so the zoom dialog gets the measured
            // width even without a slide.
            imageViewProduct.post(() -> productImageWidth = imageViewProduct.getWidth());


            // The 3D cover is built only when the model asks for it and the page count is between
            // 1 and 1250; a count of 0 or above 1250 falls back to the plain image.
            if (model.getShow3D() && model.getPageCount()>0 && model.getPageCount()<=1250) {

                // INVISIBLE rather than GONE keeps the image view laid out, so its height can be
                // used to size the pager once the image has loaded.
                imageViewProduct.setVisibility(View.INVISIBLE);
                viewPager2AnimatedProduct.setVisibility(View.VISIBLE);
                viewPager2AnimatedProduct.setPageTransformer(new CubeTransformer());
                // Swiping is turned off, so the pager moves only when performImage3DAnimation
                // scrolls or drags it.
                viewPager2AnimatedProduct.setUserInputEnabled(false);

                ((RecyclerView) viewPager2AnimatedProduct.getChildAt(0)).setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Once the pager is set up, any touch on its inner RecyclerView toggles
                        // the animation. Returning false lets the RecyclerView still receive the
                        // event.
                        if(is3DSet) {
                            performImage3DAnimation();
                        }
                        return false;
                    }
                });
                ((RecyclerView) viewPager2AnimatedProduct.getChildAt(0)).addOnScrollListener(
                        new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                // Every scroll-state change freezes the inner RecyclerView's
                                // layout; performImage3DAnimation unfreezes it before it scrolls
                                // again.
                                recyclerView.suppressLayout(true);
                            }
                        }
                );
                // The cover is first loaded into the hidden image view. Picasso's callback then
                // builds the 3D pager from the loaded drawable.
                ImageViewUtils.loadImage(imageViewProduct, model.getImageUrl(), new com.squareup.picasso.Callback() {

                    @Override
                    public void onSuccess() {
                        // The image may finish loading after the fragment has been detached, so
                        // the pager is built only while the fragment is still added.
                        if (isAdded()) {
                            // Copying the drawable through its constant state and mutating the
                            // copy gives the pager page its own instance, so changes on the page
                            // do not affect the image view's drawable.
                            Drawable drawable = imageViewProduct.getDrawable().getConstantState().newDrawable().mutate();
                            int drawableWidth = drawable.getIntrinsicWidth();
                            int drawableHeight = drawable.getIntrinsicHeight();
                            // The cover width that keeps the drawable's aspect ratio at the image
                            // view's height. Example: a view 400 px high and a 600x900 drawable
                            // give 400 × 0.667 ≈ 266.7, and 266 after the int cast.
                            float j = (((float) imageViewProduct.getHeight()) * ((float) drawableWidth / drawableHeight));

                            if (j <= 0) {
                                j = 0.58f;
                            }

                            setupAnimatedProductViewPager((int) j, drawable);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }

                });

            } else {

                // Plain mode: the image view shows the main image directly and the pager stays
                // hidden.
                imageViewProduct.setVisibility(View.VISIBLE);
                viewPager2AnimatedProduct.setVisibility(View.GONE);
                ImageViewUtils.loadImage(imageViewProduct, model.getImageUrl());

            }
        }
    }

    private void refreshView() {

        // Every optional section is hidden first, so a second call after a reload or a library
        // change does not leave sections from the previous model on screen. The branches below
        // show only what the current model supports.
        binding.containerReadNow.setVisibility(View.GONE);
        binding.popupAudioBook.setVisibility(View.GONE);
        binding.noteContainerView.setVisibility(View.GONE);
        binding.editNoteContainer.setVisibility(View.GONE);
        binding.productInfoAllContainer.setVisibility(View.GONE);
        binding.addToCartContainerView.setVisibility(View.GONE);
        binding.campaignCouponView.setVisibility(View.GONE);
        binding.normalPreparationContainerView.setVisibility(View.GONE);
        binding.sameDayPreparationContainerView.setVisibility(View.GONE);
        binding.productProcessContainerView.setVisibility(View.GONE);
        binding.editMyLibContainer.setVisibility(View.GONE);
        binding.addToMyLibContainer.setVisibility(View.GONE);
        binding.productCampaignContainerView.setVisibility(View.GONE);
        binding.newTagLogosContainerView.setVisibility(View.GONE);
        binding.tagLogosContainerView.setVisibility(View.GONE);
        binding.bundleProductsContainer.setVisibility(View.GONE);
        binding.productAlternateGridContainerView.setVisibility(View.GONE);
        binding.frameAlternativeProduct.setVisibility(View.GONE);
        binding.recylerViewSpecialCampaignsContainer.setVisibility(View.GONE);
        binding.viewLastVisitProducts.setVisibility(View.GONE);
        binding.productAlternatesContainerView.setVisibility(View.GONE);
        binding.containerOffer.setVisibility(View.GONE);

        // The zoom dialog opens at the slide's current image, or at index 0 when there is no slide
        // (single image or 3D cover).
        binding.imageViewZoomImage.setOnClickListener(v -> {

            List<ImageModel> imageModels = getImagesList();
            int selectedImageIndex = 0;

            if (imageSlideFragment != null)
            selectedImageIndex = imageSlideFragment.currentImageIndex();

            ImageZoomDialog imageZoomDialog = ImageZoomDialog.newInstance(imageModels,selectedImageIndex,productImageWidth, tabbarVisible);


           navigator().showFragment(imageZoomDialog, imageZoomDialog.TAG);
        });

        binding.ratintBarProductContainer.setOnClickListener(v -> {

            // The rating area does nothing in library mode. A logged-in user who has already rated
            // the product sees the rating detail dialog; everyone else gets the rate-only form of
            // WriteReviewFragment.
            if (isMyLibMode)return;

            if (UserLocalStorage.getInstance().isLogin() && (model.getRatingDatas().getCustomerRating() != 0)){

                ratingDetailDialogFragment =  RatingDetailDialogFragment.newInstance(model.getRatingDatas(),NewProductDetailFragmet.this);

                navigator().showFragment(ratingDetailDialogFragment, RatingDetailDialogFragment.TAG);

            }else {

                WriteReviewFragment writeReviewDialogFragment = WriteReviewFragment.createInstance(model.getProductId(), WriteReviewFragment.ReviewType.OnlyRate,model.getRatingDatas(), NewProductDetailFragmet.this);

                navigator().openFragment(writeReviewDialogFragment);
            }


        });


        if (!isMyLibMode){

            binding.productProcessContainerView.setVisibility(View.VISIBLE);
            // Store mode rebuilds the add-to-cart bar and the related products, and requests the
            // claimable coupons again on every call.
            visibleAddToCartContainerView();
            setRelatedProducts();
            requestClaimbleCampaigns();

            // Special campaigns fill their own list; without any, the container stays hidden.
            if (!ListUtils.isEmpty(model.getSpecialCampaigns())){

                binding.recylerViewSpecialCampaignsContainer.setVisibility(View.VISIBLE);

                initSpecialCampaigns(model.getSpecialCampaigns());

            }else {
                binding.recylerViewSpecialCampaignsContainer.setVisibility(View.GONE);
            }

            // In-app messages are requested at most once per 15 minutes; see checkInAppMessages.
            checkInAppMessages();

            setAudioBook();

            // A non-empty ebook URL shows the read-now component, which opens that URL through
            // URLConverter.
            if (!TextUtils.isEmpty(model.getEbookMobilUrl())){
                binding.containerReadNow.setVisibility(View.VISIBLE);

                binding.componentReadAudioView.componentContainerView.setOnClickListener(v -> {

                    if (isMyLibMode)return;


                    new URLConverter(getBaseActivity(),model.getEbookMobilUrl(),model.getName(),null).convert();

                });
            } else {
                binding.containerReadNow.setVisibility(View.GONE);
            }

            setAlternativeProduct();

            // Badge icons are drawn at 86 dp; without icons the view is hidden.
            if (ListUtils.isEmpty(model.getBadgeIcons())){
                viewBadgeIcons.setVisibility(View.GONE);
            }else {
                viewBadgeIcons.setVisibility(View.VISIBLE);
                viewBadgeIcons.initView(ScreenUtils.dpToPx(getContext() , Math.round(86)),model.getBadgeIcons());
            }

            // The video link opens with ACTION_VIEW through the navigator's secureStartActivity;
            // without a link the button is hidden.
            if (!TextUtils.isEmpty(model.getVideoLink())) {
                buttonYoutubeWatch.setVisibility(View.VISIBLE);
                buttonYoutubeWatch.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getVideoLink()));
                    navigator().secureStartActivity(intent);
                });
            } else {
                buttonYoutubeWatch.setVisibility(View.GONE);
            }
            // Inside-page images go to GalleryActivity in the "paramImages" string-list extra;
            // without images the button is hidden.
            if (!ListUtils.isEmpty(model.getPageImageList())) {
                buttonInsidePage.setVisibility(View.VISIBLE);
                buttonInsidePage.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), GalleryActivity.class);
                    intent.putStringArrayListExtra("paramImages", model.getPageImageList());
                    startActivity(intent);
                });
            } else {
                buttonInsidePage.setVisibility(View.GONE);
            }

            // Favorite, wishlist and price alarm exist only for single products. Each set*View
            // method paints its button from the model's current flag.
            if (!model.isBundleProduct()){
                binding.buttonPriceAlarm.setVisibility(View.VISIBLE);
                binding.buttonAddToWishlist.setVisibility(View.VISIBLE);
                binding.buttonAddFavorite.setVisibility(View.VISIBLE);

                binding.buttonAddFavorite.setOnClickListener(v -> requestFavorite());
                setAddFavoriteView();

                binding.buttonAddToWishlist.setOnClickListener(v -> requestWishlist());
                setAddWishListView();

                binding.buttonPriceAlarm.setOnClickListener(v -> requestPriceAlarm());
                setPriceAlarmView();
            }else {

                binding.buttonPriceAlarm.setVisibility(View.GONE);
                binding.buttonAddToWishlist.setVisibility(View.GONE);
                binding.buttonAddFavorite.setVisibility(View.GONE);

            }
            // Both preparation rows show the same text. The stock icon stays visible unless the
            // product has no shipping-days value and is not instant.
            textViewPreparation.setText(model.getPreparation());
            textViewPreparation2.setText(model.getPreparation());
            textViewStockDetail.setText(model.getInStockDetailText());
            noStockImageView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(model.getShippingInDays()) && !model.isInstantly())
                noStockImageView.setVisibility(View.GONE);

            // The info button next to the shipping text appears only when there is a description
            // to show in the toast.
            if (TextUtils.isEmpty(model.getShippingInDaysDescription())) {
                shippingInDaysDescriptionButton.setVisibility(View.GONE);
            }
            else {
                shippingInDaysDescriptionButton.setVisibility(View.VISIBLE);
                shippingInDaysDescriptionButton.setOnClickListener(v -> showShippinInDaysDesc());
            }

            // Both preparation rows are shown here; the same-day check further down hides
            // whichever one does not apply.
            binding.normalPreparationContainerView.setVisibility(View.VISIBLE);
            binding.sameDayPreparationContainerView.setVisibility(View.VISIBLE);

            // Product campaigns fill their own list; the title row is hidden when the campaign
            // model has no title.
            if (!ListUtils.isEmpty(model.getProductCampaign().getCampaigns())) {
                binding.productCampaignContainerView.setVisibility(View.VISIBLE);
                initCampaigns(model.getProductCampaign(), textViewProductCampaignTitle, recyclerViewProductCampaigns);
            } else {
                binding.productCampaignContainerView.setVisibility(View.GONE);
            }

            initTagViews();

            // For bundles, the child products go into a horizontal adapter created on the first
            // call, with the list replaced each time. When the server sends no label text, a
            // fallback is built from the set count, e.g. a count of 4 gives "Sette Bulunan 4
            // Ürün:".
            if (model.isBundleProduct()) {
                if (!ListUtils.isEmpty(model.getProductSetChild())) {
                    bundleProductsContainer.setVisibility(View.VISIBLE);

                    if (bundleProductsAdapter == null){

                        bundleProductsAdapter = new BundleProductsAdapter(getContext(),this);

                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerViewBundleProducts.setLayoutManager(layoutManager);
                        recyclerViewBundleProducts.setItemAnimator(new DefaultItemAnimator());
                        recyclerViewBundleProducts.setHasFixedSize(true);
                        recyclerViewBundleProducts.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.recycler_view_space_between)));
                        recyclerViewBundleProducts.setAdapter(bundleProductsAdapter);
                   }
                    bundleProductsAdapter.setItemList(model.getProductSetChild());

                    if (!TextUtils.isEmpty(model.getProductSetIncludesText())){
                        textViewBundleProductCount.setText(model.getProductSetIncludesText());
                    }else {
                        textViewBundleProductCount.setText("Sette Bulunan " + model.getProductSetCount() + " Ürün:");
                    }


                } else {
                    bundleProductsContainer.setVisibility(View.GONE);
                }
            } else {

                // For single products, a positive review count shows a tappable label that scrolls
                // down to the review list.
                if (model.getReviewsCount() > 0) {
                    textViewReviewsCount.setVisibility(View.VISIBLE);
                    textViewReviewsCount.setText(IntegerUtils.getFormatterSeperator(model.getReviewsCount()) + " yorum");
                    textViewReviewsCount.setOnClickListener(v -> {
                        goToReviews();
                    });
                } else {
                    textViewReviewsCount.setVisibility(View.GONE);
                }
            }

            // Same-day products keep only the same-day row and its info button. Other products
            // hide the same-day row and the same-day cargo view.
            if (model.getSameDay()) {
                binding.normalPreparationContainerView.setVisibility(View.GONE);
                binding.sameDayCargoInfo.setOnClickListener(v -> onClickSameDayCargoInfoButton());
            } else {
                binding.sameDayPreparationContainerView.setVisibility(View.GONE);
                viewSameDayCargo.setVisibility(View.GONE);
            }

            // The price area is first reset to the default orange style, so colours from a
            // previous call (another membership or a former special price) do not carry over.
            textViewSellPriceBottom.setText("");
            textViewUserPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_text_color));
            textViewUserPrice.setText("Kitapyurdu Fiyatı:");
            textViewUserPriceBottom.setText(getString(R.string.ky_price_n));
            textViewUserPriceBottom.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            imageViewSmallStar.setVisibility(View.GONE);
            imageViewSmallStar.setImageResource(R.drawable.ic_platinum_small_star);
            priceRibbonStart.setBackgroundResource(R.drawable.icon_orange_product_detail_price_ribbon_start);
            priceRibbonEnd.setBackgroundResource(R.drawable.icon_orange_product_detail_price_ribbon_end);
            textViewSellPrice.setBackgroundResource(R.color.e8_orange);
            textViewSellPriceBottom.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            textViewKyPrice.setPaintFlags(0);
            binding.textViewKyPriceContainer.setVisibility(View.VISIBLE);


            // With a special price, colours and labels follow the membership level: platinum, then
            // silver, then a generic personal-price style. The special price then fills both price
            // texts and the regular price is shown struck through.
            if (!TextUtils.isEmpty(model.getSpecPrice())) {

                if (UserLocalStorage.getInstance().isPlatinumMember()){

                    textViewUserPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.platinum_account));
                    textViewUserPrice.setText("Platine Özel Fiyat");
                    textViewUserPriceBottom.setText(getString(R.string.ky_price_platin_c));
                    textViewUserPriceBottom.setTextColor(ContextCompat.getColor(getContext(), R.color.platinum_dark));
                    imageViewSmallStar.setVisibility(View.VISIBLE);
                    priceRibbonStart.setBackgroundResource(R.drawable.icon_platinum_product_detail_price_ribbon_start);
                    priceRibbonEnd.setBackgroundResource(R.drawable.icon_platinum_product_detail_price_ribbon_end);
                    textViewSellPrice.setBackgroundResource(R.color.platinum_account);
                    textViewSellPriceBottom.setTextColor(ContextCompat.getColor(getContext(), R.color.platinum_extra_dark));

                }else if (UserLocalStorage.getInstance().isSilverMember()){

                    textViewUserPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.silver));
                    textViewUserPrice.setText("Gümüşe Özel Fiyat");
                    textViewUserPriceBottom.setText(getString(R.string.ky_price_silver_c));
                    textViewUserPriceBottom.setTextColor(ContextCompat.getColor(getContext(), R.color.silver_dark));
                    imageViewSmallStar.setVisibility(View.VISIBLE);
                    imageViewSmallStar.setImageResource(R.drawable.ic_silver_small_star);
                    priceRibbonStart.setBackgroundResource(R.drawable.icon_silver_product_detail_price_ribbon_start);
                    priceRibbonEnd.setBackgroundResource(R.drawable.icon_silver_product_detail_price_ribbon_end);
                    textViewSellPrice.setBackgroundResource(R.color.silver);
                    textViewSellPriceBottom.setTextColor(ContextCompat.getColor(getContext(), R.color.silver_extra_dark));

               }else {

                    textViewUserPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_extra_dark));
                    textViewUserPrice.setText("Size Özel Fiyat:");
                    textViewUserPriceBottom.setText(getString(R.string.ky_price_special_c));
                    textViewUserPriceBottom.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
                    priceRibbonStart.setBackgroundResource(R.drawable.icon_normal_spec_product_detail_price_ribbon_start);
                    priceRibbonEnd.setBackgroundResource( R.drawable.icon_normal_spec_product_detail_price_end);
                    textViewSellPrice.setBackgroundResource(R.color.yellow_extra_dark);
                    textViewSellPriceBottom.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_orange));
                }

                textViewSellPriceBottom.setText(model.getSpecPrice());
                textViewSellPrice.setText(model.getSpecPrice());
                textViewKyPrice.setText(model.getSellPrice());
                textViewKyPrice.setPaintFlags(textViewKyPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            } else {

                // Without a special price, the sell price fills both texts and the regular-price
                // row is hidden; bundles relabel the bottom price as the bundle total.
                textViewSellPriceBottom.setText(model.getSellPrice());
                textViewSellPrice.setText(model.getSellPrice());
                binding.textViewKyPriceContainer.setVisibility(View.GONE);

                if (model.isBundleProduct()){
                    textViewUserPriceBottom.setText(getString(R.string.bundle_total_price));
                }
            }

            binding.totalLeft.setVisibility(View.VISIBLE);

            // The bottom total is hidden only when there is no price text and the product cannot
            // be added to the cart.
            if (TextUtils.isEmpty(textViewSellPriceBottom.getText().toString()) && !model.getEnableAddToCart()) {

                binding.totalLeft.setVisibility(View.GONE);

            }

            binding.productInfoAllContainer.setVisibility(View.VISIBLE);

            // The product info block is hidden under the same rule, using the model's sell price
            // instead of the label text.
            if (model.getSellPrice().isEmpty() && !model.getEnableAddToCart()) {

                binding.productInfoAllContainer.setVisibility(View.GONE);

            }

            // The flags are cleared first, so the strike-through is set only when a list price is
            // present in this call.
            textViewListPrice.setPaintFlags(0);

            if (!TextUtils.isEmpty(model.getListPrice())) {
                textViewListPrice.setText(model.getListPrice());
                textViewListPrice.setPaintFlags(textViewListPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.textViewListPriceContainer.setVisibility(View.VISIBLE);
            } else {
                binding.textViewListPriceContainer.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(model.getGainPrice())) {
                textViewGainPrice.setText(model.getGainPrice());
                binding.textViewGainPriceContainer.setVisibility(View.VISIBLE);
            } else {
                binding.textViewGainPriceContainer.setVisibility(View.GONE);
            }

            // Points appear only for a logged-in user viewing a points-catalog product that has a
            // points value.
            if (!TextUtils.isEmpty(model.getCustomerPoints()) && model.isPointsCatalog() && UserLocalStorage.getInstance().isLogin()) {
                textViewKyPoints.setText(model.getCustomerPoints());
                textViewKyPointsContainer.setVisibility(View.VISIBLE);
            } else {
                textViewKyPointsContainer.setVisibility(View.GONE);
            }

            // Earned points are shown only when positive.
            if (model.getPoints() > 0) {
                textViewEarnPoints.setText(model.getPoints() + "");
                binding.textViewEarnPointsContainer.setVisibility(View.VISIBLE);
            } else {
                binding.textViewEarnPointsContainer.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(model.getPriceDiffOnSet())) {
                textViewBundleAdvantage.setText(model.getPriceDiffOnSet());
                textViewBundleAdvantageContainer.setVisibility(View.VISIBLE);
            } else {
                textViewBundleAdvantageContainer.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(model.getProductSetCount())){
                txtBundleProductCount.setText(model.getProductSetCount());
                bundleProductCountContainer.setVisibility(View.VISIBLE);
            }else {
                bundleProductCountContainer.setVisibility(View.GONE);
            }

            containerDiscountView.setVisibility(View.VISIBLE);

            // A non-zero customer discount comes before the general discount, and "0" counts as no
            // discount. Example: customer "15" and general "10" shows 15; customer "0" falls back
            // to 10; both empty or "0" hides the badge.
            if (!TextUtils.isEmpty(model.getCustomerDiscount()) && !"0".equals(model.getCustomerDiscount())) {

                textViewDiscount.setText(model.getCustomerDiscount());

                setContainerDiscountBackground(containerDiscountView);

            } else if (!TextUtils.isEmpty(model.getDiscount()) && !"0".equals(model.getDiscount())) {

                textViewDiscount.setText(model.getDiscount());

                setContainerDiscountBackground(containerDiscountView);

            } else{

                containerDiscountView.setVisibility(View.GONE);

            }

            // The three ad slots are created and added on every store-mode refresh, each with its
            // own ad unit string and screen name, and are registered in adViews for visibility
            // tracking.
            adFragment1 = AdFragment.newInstance(getString(R.string.urun_detay_1));
            adFragment1.setScreenName("ürün-detay-1");
            addFragment(R.id.frameAd1,adFragment1, TAG);
            adViews.put(getView().findViewById(R.id.frameAd1),adFragment1);

            adFragment2 = AdFragment.newInstance(getString(R.string.urun_detay_2));
            adFragment2.setScreenName("ürün-detay-2");
            addFragment(R.id.frameAd2,adFragment2, TAG);
            adViews.put(getView().findViewById(R.id.frameAd2),adFragment2);

            adFragment3 = AdFragment.newInstance(getString(R.string.urun_detay_3));
            adFragment3.setScreenName("ürün-detay-3");
            addFragment(R.id.frameAd3,adFragment3, TAG);
            adViews.put(getView().findViewById(R.id.frameAd3),adFragment3);

            // A one-time layout listener: on the first layout where the scroll view has a height,
            // it runs the ad visibility check at the current scroll position and then removes
            // itself.
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if(scrollView.getHeight() != 0){

                        scrollViewScrollChange(scrollView,0,scrollView.getScrollY(),0,0);

                        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

        } else {

            // In library mode, a book not yet in the library shows its badges and an add button.
            if (!isBookInMyLib()){

                if (ListUtils.isEmpty(model.getBadgeIcons())){
                    viewBadgeIcons.setVisibility(View.GONE);
                }else {
                    viewBadgeIcons.setVisibility(View.VISIBLE);
                    viewBadgeIcons.initView(ScreenUtils.dpToPx(getContext() , Math.round(86)),model.getBadgeIcons());
                }

                binding.addToMyLibContainer.setVisibility(View.VISIBLE);
                binding.addToMyLibContainer.setOnClickListener(v -> {
                    addToMyLib();
                });

            } else {

                // A book already in the library rebuilds its image and shows the edit controls.
                initProductImage();
                binding.editMyLibContainer.setVisibility(View.VISIBLE);

                // A book backed by a store product gets note editing, and the label depends on
                // whether the trimmed note is empty. A book without a store product id gets the
                // edit-book action instead.
                if (!isBookCustomInMyLib()){

                    binding.editMyLibContainer.setBackgroundResource(R.drawable.bg_transparent_border_yellow_extra_dark_2_dp_radius_3_dp);
                    binding.editMyLibTextViewEditBook.setVisibility(View.GONE);
                    binding.editMyLibTextViewInYourLib.setVisibility(View.VISIBLE);
                    binding.editNoteTextView.setText(TextUtils.isEmpty(model.getMyLibProductModel().getLibNote().trim()) ? "Not Ekle" : "Notu Düzenle");
                    binding.editNoteContainer.setVisibility(View.VISIBLE);
                    binding.editNoteContainer.setOnClickListener(v -> {
                        onClickChangeNote();
                    });

                } else {

                    binding.editMyLibTextViewEditBook.setVisibility(View.VISIBLE);
                    binding.editMyLibTextViewInYourLib.setVisibility(View.GONE);
                    binding.editMyLibContainer.setBackgroundResource(R.drawable.bg_yellow_extra_dark_radius_3_dp);
                    binding.editMyLibContainer.setOnClickListener(v -> {
                        editBookInMyLib();
                    });
                }
            }

            setNote();
        }

        // From here on, the sections are shared by both modes.
        binding.textViewProductName.setText(TelnedexUtils.fromHtml(model.getName()));
        textViewAuthor.setVisibility(View.VISIBLE);

        // Names are joined as "A, B, ". trim leaves the trailing comma as the last character,
        // which removeLastChar receives before the text is used.
        if (!ListUtils.isEmpty(model.getAuthor_list())) {

            String authors = "";

            for (AuthorListModel item : model.getAuthor_list()) {
                authors += item.getName().trim() + ", ";
            }

            String authorsCommaEnd = StringUtils.removeLastChar(authors.trim());

            if (!TextUtils.isEmpty(authorsCommaEnd)) {

                // Any exception while building the clickable name spans falls back to plain text,
                // which opens the detail of the product's main author.
                try {

                    setAuthorList(authorsCommaEnd);

                } catch (Exception e) {

                    textViewAuthor.setText(authorsCommaEnd);

                    textViewAuthor.setOnClickListener(v -> {
                        if (isMyLibMode)return;
                        navigator().openFragment(AuthorDetailFragment.newInstance(model.getAuthorId(),model.getAuthors(),"1"));
                    });
                }
            } else {

                textViewAuthor.setVisibility(View.GONE);
            }
        } else {
            textViewAuthor.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getPublishers())) {
            textViewPublisher.setVisibility(View.VISIBLE);
            textViewPublisher.setText(model.getPublishers());
            // Tapping the publisher opens the publisher page, except in library mode.
            textViewPublisher.setOnClickListener(v -> {
                if (isMyLibMode) return;

                navigator().openFragment(PublisherDetailFragment.newInstance(model.getPublisherId(),model.getPublisherName(),"1"));
            });
        } else {
            textViewPublisher.setVisibility(View.GONE);
        }

        // The star rating is shown only for single products in store mode.
        if (!model.isBundleProduct() && !isMyLibMode ){
            binding.ratingBarContainer.setVisibility(View.VISIBLE);
            ratingBarProduct.setRating(model.getRating());
        }else {
            binding.ratingBarContainer.setVisibility(View.GONE);
        }

         // The stock icon is reset to the not-same-day icon before the instant-delivery override,
         // so an icon set by an earlier call does not stay.
         noStockImageView.setImageResource(R.drawable.ic_not_same_day_20);

        if (model.isInstantly()) {
            noStockImageView.setImageResource(R.drawable.icon_preparation_insantly);
            textViewPreparation.setTextColor(ContextCompat.getColor(getContext(), R.color.red_dark));
            textViewPreparation.setTypeface(App.ROBOTO_BOLD);
        }

        // The "in your library" marker follows the model's purchased flag.
        binding.viewInYourLibrary.setVisibility(model.isPurchased() ? View.VISIBLE : View.GONE);

        // Each read-list button sends its own type id; see the read-list constants near the top.
        lnRead.setOnClickListener(readClickListener("3"));

        lnReading.setOnClickListener(readClickListener("2"));

        lnWillRead.setOnClickListener(readClickListener("1"));

        // The maps are rebuilt here, before the read-list calls below look views up in them.
        initReadCountsTextViews();
        initReadTextViews();

        lnReadList.setVisibility(View.VISIBLE);

        // When the product disables read lists, the whole row is hidden and no names or counts are
        // set.
        if (!model.isReadListEnabled()){

            lnReadList.setVisibility(View.GONE);

        }else {

            if (model.getReadListTypes() != null)
                setNameReadList();
            setReadListCount();

            // The UI changes only for type ids that have a matching text view. An unknown or
            // missing id leaves the read buttons untouched.
            if (model.getReadListTypeId() != null && mapReadTextViews.containsKey(model.getReadListTypeId()))
                changeReadListUi(model.getReadListTypeId());
        }

        initAttributes();

        // The purchase count is hidden for instant products and when nothing has been bought;
        // otherwise it is shown with a thousands separator.
        if (model.isInstantly() || model.getPurchased() <= 0) {
            getView().findViewById(R.id.containerBuyCountView).setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.containerBuyCountView).setVisibility(View.VISIBLE);

            textViewBuyCount.setText("Bugüne kadar " + IntegerUtils.getFormatterSeperator(model.getPurchased()) + " adet satın alındı.");
        }

        initCategories();

        // Offers are requested on every refresh for single products in store mode.
        if (!model.isBundleProduct() && !isMyLibMode ){

            requestGetOffers();
        }

        buttonWriteReview.setOnClickListener(v -> {
            onClickWriteReview();
        });

        binding.viewWhatIsApprovedReview.setOnClickListener(v -> {
            onClickWhatIsApprovedReview();
        });

        // For points-catalog products, the price label set above is overwritten with the
        // catalog-value text.
        if (model.isPointsCatalog()) {
            textViewUserPrice.setText("Puan Kataloğu Değeri:");
            textViewUserPriceBottom.setText(getString(R.string.ky_price_pointcatalog_c));
        }

        // The tag section's title is hidden when attributes, purchase count and categories are all
        // hidden.
        if (containerRecyclerViewAttributes.getVisibility() == View.GONE && (binding.containerBuyCountView.getVisibility() == View.GONE && containerRecyclerViewCategories.getVisibility() == View.GONE)) {
            binding.containerTagTitle.setVisibility(View.GONE);
        }

        binding.buttonMyCoupons.setOnClickListener(v -> {

            if (isMyLibMode)return;
            // My Coupons needs a login; a logged-out user sees the login dialog, which opens the
            // coupons screen afterwards.
            if (UserLocalStorage.getInstance().isLogin()) {
                navigator().openFragment(MyCouponsFragment.newInstance());
            } else {
                navigator().showLoginRequiredDialog(() -> {

                    navigator().openFragment(MyCouponsFragment.newInstance());

                });
            }
        });

        binding.buttonLastVisitClear.setOnClickListener(v -> {

            // Clears the visited-products history, saves it, and redraws the strip, which hides it
            // because the list is now empty.
            UserLocalStorage.getInstance().clearLastVisitProduct();
            UserLocalStorage.getInstance().apply();

            setLastVisitProducts();

        });

        binding.buttonPriceHistory.setOnClickListener(v -> {
            onClickPriceHistory();
        });

        // A points-catalog product links to its paid version: the same product id opened with the
        // points-catalog flag set to false.
        if (model.isPointsCatalog()) {
            goToPaidProductContainerView.setVisibility(View.VISIBLE);
            goToPaidProductContainerView.setOnClickListener(v -> {
                if (isMyLibMode)return;
                navigator().openProductDetail(model.getProductId(),"",false,false);
            });
        }else {
            goToPaidProductContainerView.setVisibility(View.GONE);
        }

        // After layout, checks whether the prices collide with the discount badge and rearranges
        // them if needed.
        checkIsSmallScreenForRibon();


        // Every scroll of the page runs the ad visibility check.
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> scrollViewScrollChange(v,scrollX,scrollY,oldScrollX,oldScrollY));

    }

    private class ProductListCallback extends KitapyurduFragmentCallback {

        public ProductListCallback(BaseActivity baseActivity, Fragment fragment) {
            // Loads the author's other products for the horizontal strip; an empty or unreadable
            // list leaves the strip hidden.
            super(baseActivity, fragment, true);
        }

        @Override
        public void onSuccess(String msg, JsonElement data) {
            super.onSuccess(msg, data);

            ProductListDataModel model = new Gson().fromJson(data, ProductListDataModel.class);
            if (model != null && !ListUtils.isEmpty(model.getProducts())) {
                initAuthorProductList(model.getProducts());
            }
        }

        @Override
        public void onComplete(boolean isSuccess, String msg) {
            super.onComplete(isSuccess, msg);

            // The first onComplete argument is stored as the retry flag that refresh() checks
            // before requesting the list again.
            errorAuthorProductListService = isSuccess;
        }
    }

    private class AuthorDetailCallback extends KitapyurduFragmentCallback {
        /**
         * Loads the author's profile for the embedded author view, together with the manufacturer
         * contact data.
         */
        AuthorDetailCallback(BaseActivity baseActivity, BaseFragment baseFragment) {
            super(baseActivity, baseFragment, true);
        }

        @Override
        public void onSuccess(String msg, JsonElement data) {
            super.onSuccess(msg, data);

            try {
                // The contact block is read on its own first, so initAuthorDetailView can pass it
                // along. A missing or malformed block is ignored and the field keeps its earlier
                // value.
                manufacturerContactModel = new Gson().fromJson(data.getAsJsonObject().get("manufacturer_contact").toString(), ManufacturerContactModel.class);
            } catch (Exception ignored) {
            }


            AuthorModel model = new Gson().fromJson(data, AuthorModel.class);
            if (model != null) {
                initAuthorDetailView(model);
            }
        }

        @Override
        public void onComplete(boolean isSuccess, String msg) {
            super.onComplete(isSuccess, msg);
            // The first onComplete argument becomes the retry flag for the author detail request.
            errorAuthorDetailService = isSuccess;
        }
    }

    private void scrollViewScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // Returns at once when no ads are registered, as in library mode.
        if (adViews == null || adViews.size() == 0) return;

        // The keys are copied so the map can be read safely while each ad is updated.
        ArrayList<FrameLayout> ads = new ArrayList<>(adViews.keySet());
        for (FrameLayout frameLayout : ads) {

            // Target Y of the ad frame inside the scroll view, from ScreenUtils.
            int targetY = ScreenUtils.findTargetY(frameLayout, scrollView);

            //once scrolled past the add to cart bar, its height is added to the target y
            //so that the ad enters and exits correctly when it reaches the bottom of the screen
            if (scrollY > binding.addToCartContainerView.getHeight()) targetY += binding.addToCartContainerView.getHeight();

            // Each ad is told whether it is inside the visible range for the current scroll. While
            // it is, addLogToAnalytics is called with a view-promotion event on every scroll
            // callback.
            boolean isAdInScreen = ScreenUtils.isViewPositionInRange(targetY, v, scrollY, frameLayout.getHeight());
            ((AdFragment) adViews.get(frameLayout)).setAdInScreen(isAdInScreen);

            if (isAdInScreen) {
                ((AdFragment) adViews.get(frameLayout)).addLogToAnalytics(AnalyticsEventEnum.VIEW_PROMOTION);
            }
        }
    }




    private void onClickChangeNote() {

        // Notes exist only for library entries, so the dialog is skipped when there is no library
        // model.
        if (model.getMyLibProductModel() == null) return;

        List<ButtonActionModel> list = new ArrayList<>();
        String title = "Ürüne Not Ekle";
        boolean hasNote = false;

        // Save sends the "addOrEditNote" action to onProgress, together with the text typed in the
        // dialog.
        list.add(new ButtonActionModel("Kaydet", this, ButtonActionModel.ButtonType.prime, "addOrEditNote"));

        // The delete button is added only when a trimmed note exists; its "deleteNote" action
        // first asks for confirmation in onProgress.
        if (!TextUtils.isEmpty(model.getMyLibProductModel().getLibNote().trim())) {
            title = "Notu Düzenle";
            hasNote = true;
            list.add(new ButtonActionModel("Notu Sil", this, ButtonActionModel.ButtonType.cancel, "deleteNote"));
        }

        // The last button has no listener and only closes the dialog.
        list.add(new ButtonActionModel(getString(R.string.decline), null, ButtonActionModel.ButtonType.def, ""));

        final boolean giveAction = hasNote;
        final String dialogTitle = title;
        // The alert gets the buttons and title chosen above, the "Notunuz" field label and the
        // current note; showAlertIfVisible guards the call.
        showAlertIfVisible(() -> navigator().showAlert("", dialogTitle, list, false, giveAction, true, true, "Notunuz", model.getMyLibProductModel().getLibNote(), App.ROBOTO_REGULAR, true));
    }

    /**
     * Performing the 3d page animation.<br>
     * Toggles between scrolling to the thickness page and dragging back to the cover.
     */
    private void performImage3DAnimation() {

        ((RecyclerView) viewPager2AnimatedProduct.getChildAt(0)).suppressLayout(false);
        if (!is3DActive) {
            is3DActive = true;
            // The scroll distance is the spine thickness, but 120 px whenever the thickness is
            // below 140. Example: a thickness of 42 scrolls 120; a thickness of 150 scrolls 150.
            if(calculatedThickness >= 140){
                ((RecyclerView) viewPager2AnimatedProduct.getChildAt(0)).smoothScrollBy((int) calculatedThickness, 0);
            }else{
                ((RecyclerView) viewPager2AnimatedProduct.getChildAt(0)).smoothScrollBy(120, 0);
            }

        } else {
            // The second state does not scroll; it runs a zero-length fake drag on the pager.
            is3DActive = false;
            viewPager2AnimatedProduct.beginFakeDrag();
            viewPager2AnimatedProduct.fakeDragBy(0);
            viewPager2AnimatedProduct.endFakeDrag();
        }
    }


    private void setupAnimatedProductViewPager(int width, Drawable drawable) {

        // The pager is widened to the cover width plus a 50 dp dimension, leaving room for the
        // spine page next to the cover.
        viewPager2AnimatedProduct.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen._50dp) + width;
        viewPager2AnimatedProduct.requestLayout();

        // * 0.02 is the minimum thickness that can be
        final float minThickness = width * 0.02F;

        //maximum thickness that can be
        final float maxThickness = width * 0.35F;

        // The spine thickness grows with the page count up to 35% of the cover width, with 2% as
        // the lower bound; model here is still the product field. Example: a 300 px cover gives
        // bounds 6 and 105, so 500 pages give 0.4 × 105 = 42, and 20 pages give 1.68, which is
        // raised to 6.
        float calculated = (model.getPageCount() / 1250F) * maxThickness;

        calculatedThickness = calculated < minThickness ? minThickness : calculated > maxThickness ? maxThickness : calculated;

        List<AnimatedProductViewPager2Adapter.ViewPagerAdapterModel> list = new ArrayList<>();

        // The adapter gets two pages: the cover drawable, then a page sized to the spine
        // thickness. The local variable named model hides the product field from this line on.
        AnimatedProductViewPager2Adapter.ViewPagerAdapterModel model = new AnimatedProductViewPager2Adapter.ViewPagerAdapterModel();
        model.setImage(drawable);

        list.add(model);

        model = new AnimatedProductViewPager2Adapter.ViewPagerAdapterModel();
        model.setCalculatedPageWidth((int) calculatedThickness);
        list.add(model);

        viewPager2AnimatedProduct.setAdapter(new AnimatedProductViewPager2Adapter(list));


        // The pager is marked ready, which enables the touch listener, and the first animation
        // runs at once.
        is3DSet = true;

        performImage3DAnimation();
    }

    private void setAuthorList(String authors) {
        // Each author's name is made clickable at the first place it occurs in the joined text. If
        // a name cannot be found, indexOf returns -1 and setSpan throws, which refreshView catches
        // with its plain-text fallback. The loop variable hides the field, so the list is read
        // through this.model.
        SpannableString ss = new SpannableString(authors);

        for (AuthorListModel model : this.model.getAuthor_list()) {
            String authorName = model.getName().trim();
            ss.setSpan(new CustomClickableSpan(this,model), authors.indexOf(authorName), authors.indexOf(authorName) + authorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textViewAuthor.setText(ss);
        textViewAuthor.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initSpecialCampaigns(List<SpecialCampaignModel> list) {
        // The adapter and its list are set only on the first call; later calls leave the existing
        // adapter as it is.
        if (specialCampaignAdapter == null) {
            specialCampaignAdapter = new SpecialCampaignAdapter(list, new SpecialCampaignAdapter.SpecialCampaignAdapterListener() {

                @Override
                public void shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {

                    // Links tapped inside a campaign's web view go through URLConverter, except
                    // when the fragment is detached or in library mode.
                    if (!isAdded() || isMyLibMode) return;

                    URLConverter urlConverter = new URLConverter(getBaseActivity(), null, request.getUrl().toString());
                    urlConverter.convert();
                }
            }, getContext());
            RecyclerViewUtils.initRecyclerView(recylerViewSpecialCampaigns, getContext(), RecyclerViewUtils.Direction.vertical, 0, specialCampaignAdapter);
        }
    }

    private void initCampaigns(ProductCampaignMainModel productCampaignMainModel, TextView textViewCampaigns,
                               RecyclerView recylerViewCampaigns) {

        if (!TextUtils.isEmpty(productCampaignMainModel.getTitle())) {
            textViewCampaigns.setVisibility(View.VISIBLE);
            textViewCampaigns.setText(productCampaignMainModel.getTitle());
        } else {
            textViewCampaigns.setVisibility(View.GONE);
        }

        // The adapter is created once, and its list is replaced on each call.
        if (productCampaignAdapter == null) {
            productCampaignAdapter = new ProductCampaignAdapter(this);
            RecyclerViewUtils.initRecyclerView(recylerViewCampaigns, getContext(), RecyclerViewUtils.Direction.vertical, 0, productCampaignAdapter);
        }
        productCampaignAdapter.setList(productCampaignMainModel.getCampaigns());
    }

    @Override
    public void onClickProductCampaign(String url) {

        // A logged-out user sees the login dialog, which calls this method again with the same URL
        // after login.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(() -> onClickProductCampaign(url));
            return;
        }

        URLConverter urlConverter = new URLConverter((BaseActivity) getActivity(), url);
        urlConverter.convert();
    }


    /**
     * Stacks the price container vertically and adjusts the padding
     * of the price info and ky price containers
     */
    private void toggleBottomProductInfoContainer() {
        priceContainer.setOrientation(LinearLayout.VERTICAL);
        // The left padding values are read as pixel dimensions and truncated to int.
        priceInfoContainer.setPadding((int) getResources().getDimension(R.dimen._10dp), 0, 0, 0);
        kyPriceContainer.setPadding((int) getResources().getDimension(R.dimen._2dp), 0, 0, 0);
    }

    /**
     * Setting the orientation when the price and the discount tag shall not being collided
     *
     * @param orientation Price view group orientation
     */
    private void setPriceContainerOrientation(int orientation) {
        textViewKyPriceContainer.setOrientation(orientation);
        textViewListPriceContainer.setOrientation(orientation);
        textViewGainPriceContainer.setOrientation(orientation);
        textViewEarnPointsContainer.setOrientation(orientation);
        textViewKyPointsContainer.setOrientation(orientation);
        textViewBundleAdvantageContainer.setOrientation(orientation);
        bundleProductCountContainer.setOrientation(orientation);
    }

    /**
     * Checking whether the price container (bottom) collides with the discount tag (right)
     * or overflows the product info container.<br>
     * If they collide, a different orientation is set for the price container components
     *
     * @see #setPriceContainerOrientation
     */
    private void checkIsSmallScreenForRibon() {

        //need to check this because on many screen sizes the discount view and the price rendering placements may cross each other
        priceContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //checking to see if prices and the discount view is conflicting
                float width = priceContainer.getWidth();

                // With the discount badge showing, the price container's right edge (its width
                // plus the x of the info container's child) is compared with the badge's x.
                // Example: width 250 at x 16 reaches 266, past a badge at 240, so the price rows
                // switch to vertical.
                if (containerDiscountView.getVisibility() == View.VISIBLE) {
                    if (width + binding.productInfoAllContainerChild.getX() > containerDiscountView.getX()) {
                        setPriceContainerOrientation(LinearLayout.VERTICAL);
                        priceContainer.measure(0, 0);
                        // If the container is still wider than the badge position, the rows go
                        // back to horizontal and the container itself is stacked vertically with
                        // new padding.
                        if (priceContainer.getWidth() > containerDiscountView.getX()) {
                            setPriceContainerOrientation(LinearLayout.HORIZONTAL);
                            toggleBottomProductInfoContainer();
                        }
                    }
                } else {
                    //even though there is no discount the prices may be wider than the product info container
                    if (width > binding.productInfoAllContainerChild.getWidth()) {
                        // Without a discount, the same two-step fallback applies, using the info
                        // container's width as the limit.
                        setPriceContainerOrientation(LinearLayout.VERTICAL);
                        priceContainer.measure(0, 0);
                        if (priceContainer.getWidth() > binding.productInfoAllContainerChild.getWidth()) {
                            setPriceContainerOrientation(LinearLayout.HORIZONTAL);
                            toggleBottomProductInfoContainer();
                        }
                    }
                }

                // The listener removes itself, so the check runs on the first layout only.
                priceContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    private void goToReviews() {
        // Scrolls to the approved reviews when they are shown, otherwise to the other reviews;
        // with neither shown, nothing happens.
        if (containerApprovedReviews.getVisibility() == View.VISIBLE) {
            ScrollViewUtils.scrollToView(scrollView, containerApprovedReviews);
        } else if (containerNoApprovedReviews.getVisibility() == View.VISIBLE) {
            ScrollViewUtils.scrollToView(scrollView, containerNoApprovedReviews);
        }
    }

    private void logItemViewEvent() {
        // The product's ecommerce JSON is turned into an analytics bundle and sent as a view_item
        // event.
        Bundle bundle = TelnedexUtils.getBundleEvent(model.getEcommerce().toString());
        AnalyticsUtils.sendAnalyticsEvent(getContext(), "view_item", bundle);
    }

    private void logAddToCartEvent(String itemsJson) {
        // The same conversion, sent as an add_to_cart event after a successful cart add.
        Bundle bundle = TelnedexUtils.getBundleEvent(itemsJson);
        AnalyticsUtils.sendAnalyticsEvent(getContext(), "add_to_cart", bundle);
    }

    //#region requestGetAlternates

    private class GetProductAlternates extends KitapyurduTokenFragmentCallback {

        /**
         * Loads the alternate products, which initGetProductAlternates splits into a list and a
         * grid.
         */
        public GetProductAlternates(BaseActivity baseActivity, Fragment fragment) {
            super(baseActivity, fragment, true);
        }

        @Override
        public void onSuccess(String msg, JsonElement data, JsonElement meta) {
            super.onSuccess(msg, data, meta);

            // A TypeToken keeps the generic list type, so Gson builds ProductAlternatesModel items
            // rather than plain maps.
            Type productsListType = new TypeToken<ArrayList<ProductAlternatesModel>>() {
            }.getType();
            List<ProductAlternatesModel> modelList = new Gson().fromJson(data, productsListType);

            if (!ListUtils.isEmpty(modelList)) {
                initGetProductAlternates(modelList);
            }

        }

        @Override
        public void onComplete(boolean isSuccess, String msg) {
            super.onComplete(isSuccess, msg);

            // The first onComplete argument becomes the retry flag for alternates.
            errorGetAlternatesService = isSuccess;
        }
    }

    private void requestGetAlternates() {
        // The flag is cleared before sending; the callback sets it again from the result.
        errorGetAlternatesService = false;

        GetProductAlternates callback = new GetProductAlternates(getBaseActivity(), this);

        KitapyurduREST.getTokenServiceInterface().getProductAlternates(model.getProductId()).enqueue(callback);
    }
    //#endregion


    //#region requestGetAuthorProductList

    private void requestGetAuthorProductList() {
        // The request goes out only when the product has an author id. It asks for 20 in-stock
        // products by that author, sorted by 365-day purchases in descending order, with the query
        // map passed through QueryUtils.getClearedQueries.
        if (!TextUtils.isEmpty(model.getAuthorId())) {
            Map<String, String> params = new HashMap<>();
            params.put("manufacturer_id", model.getAuthorId());
            params.put("sort", "purchased_365");
            params.put("order", "DESC");
            params.put("page", "0");
            params.put("limit", "20");
            params.put("filter_in_stock", "1");

            ProductListCallback callback = new ProductListCallback(getBaseActivity(), this);
            KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(params)).enqueue(callback);

        }
    }
    //#endregion

    //#region requestGetAuthorDetail

    private void requestGetAuthorDetail() {
        // Without an author id nothing is sent and the retry flag is left unchanged.
        if (!TextUtils.isEmpty(model.getAuthorId())) {
            errorAuthorDetailService = false;

            AuthorDetailCallback callback = new AuthorDetailCallback((BaseActivity) getActivity(), this);
            KitapyurduREST.getServiceInterface().getAuthorDetail(model.getAuthorId()).enqueue(callback);
        }
    }
    //#endregion

    //#region Price History

    private void onClickPriceHistory() {
        // The first tap fetches the history with the argument 30 and shows the progress view.
        // After one success, later taps use the stored count: fewer than 30 entries shows the
        // empty-history toast, otherwise the history screen opens.
        if (!successPriceHistoryService) {
            GetPriceHistoryCallback priceHistoryCallback = new GetPriceHistoryCallback(getBaseActivity(), this, progress);
            KitapyurduREST.getTokenServiceInterface().getPriceHistory(model.getProductId(), 30).enqueue(priceHistoryCallback);
        } else {
            if (priceHistoryCount < 30) {
                showToastMessage(getString(R.string.price_history_empty_error));
            } else {
                openPriceHistoryFragment();
            }
        }
    }

    private void openPriceHistoryFragment() {
        // The history screen never opens in library mode.
        if (isMyLibMode) return;

        ProductPriceHistoryFragment productPriceHistoryFragment = ProductPriceHistoryFragment.newInstance(model.getProductId());
        navigator().openFragment(productPriceHistoryFragment);

    }
    //#endregion

    private class GetAppMessagesCallback extends KitapyurduTokenFragmentCallback {

        public GetAppMessagesCallback(BaseActivity activity, Fragment fragment) {
            // An in-app message response opens the message dialog. A parse failure is caught and
            // no message is shown.
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String url, JsonElement data) {
            super.onSuccess(url, data);
            try {
                Gson gson = new Gson();
                GetAppMessagesModel resultModel = gson.fromJson(data, GetAppMessagesModel.class);
                if (resultModel != null) {
                    showInAppMessageFragment(resultModel);
                }
            } catch (Exception e) {
            }
        }
    }

    private class GetReviewsCallback extends KitapyurduFragmentCallback {

        public GetReviewsCallback(BaseActivity activity, Fragment fragment) {
            // Fills the review section from the first page of reviews.
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String url, JsonElement data, JsonElement action) {
            super.onSuccess(url, data, action);

            Gson gson = new Gson();
            ReviewsResultModel resultModel = gson.fromJson(data, ReviewsResultModel.class);
            // The parsed list goes to setReviews, which splits it into approved and other reviews.
            setReviews(resultModel.getReviewList());
        }

        @Override
        public void onComplete(boolean error, String message) {
            super.onComplete(error, message);
            // The first onComplete argument becomes the retry flag for reviews.
            errorReviewWebService = error;
        }
    }

    private void getProductDetail() {
        HashMap<String, String> params = new HashMap<>();
        // The reload asks for the same product in the same points-catalog mode, so the catalog
        // variant stays on screen; the callback swaps the model and redraws.
        params.put("product_id", model.getProductId());
        params.put("filter_points_catalog", model.isPointsCatalog() ? "true" : "false");
        GetProductDetailCallback callback = new GetProductDetailCallback(getBaseActivity(), this, progress);
        KitapyurduREST.getServiceInterface().getProductDetail(params).enqueue(callback);
    }

    private void setRelatedProducts() {
        // The related-products adapter is created once and gets the converted list on each call;
        // an empty list hides the section.
        if (!ListUtils.isEmpty(model.getRelatedProducts())) {
            viewRelatedProducts.setVisibility(VISIBLE);
            if (relatedProductAdapter == null) {
                relatedProductAdapter = new SampleProductAdapter(this);
                RecyclerViewUtils.initRecyclerView(recyclerViewRelatedProducts, getActivity(), RecyclerViewUtils.Direction.horizontal, 10, relatedProductAdapter);
            }
            relatedProductAdapter.setList(ConverterUtils.fromProductsToSampleProduct(model.getRelatedProducts()));
        } else {
            viewRelatedProducts.setVisibility(GONE);
        }
    }

    @Override
    public void onClickProduct(String productID, boolean isPointsCatalog) {
        // Ignores taps in library mode and taps on this same product in the same catalog mode.
        // Example: the paid version of the product shown in its points-catalog form still opens.
        if (!isMyLibMode && !(model.getProductId().equals(productID)
                && model.isPointsCatalog() == isPointsCatalog)) {
            navigator().openProductDetail(productID, "", isPointsCatalog);
        }
    }

    private void setAudioBook() {
        ProductAudioModel productAudioModel = model.getProductAudio();
        if (productAudioModel != null) {
            frameAudioBook.setVisibility(VISIBLE);
            // The audio player fragment is added into its frame on every call where the model has
            // audio, and the field keeps the latest one for onDisappear.
            addFragment(R.id.frameAudioBook, audioBookFragment = AudioBookFragment.newInstance(this, productAudioModel), TAG);
            // The audio-app button looks up the "audio_book" information entry. A link opens
            // through URLConverter, otherwise a non-empty key opens the information web view;
            // nothing opens in library mode.
            buttonAudioApp.setOnClickListener(view -> InformationController.getInstance().getInformationIdByKey(getBaseActivity(), progress, "audio_book", (isExternalLink, link, key) -> {
                if (!isMyLibMode) {
                    if (!TextUtils.isEmpty(link)) {
                        new URLConverter(getBaseActivity(), link).convert();
                    } else {
                        if (!TextUtils.isEmpty(key)) {
                            navigator().openFragment(InformationWebviewFragment.newInstance(key, "", null, null, null));
                        }
                    }
                }
            }));
        } else {
            frameAudioBook.setVisibility(GONE);
        }
    }

    private void setAlternativeProduct() {
        // The alternative-product fragment is added only when the model has one; otherwise the
        // frame stays hidden.
        if (model.getAlternativeProduct() != null) {
            addFragment(R.id.frameAlternativeProduct, AlternativeProductFragment.newInstance(model.getAlternativeProduct()), TAG);
            binding.frameAlternativeProduct.setVisibility(VISIBLE);
        } else {
            binding.frameAlternativeProduct.setVisibility(GONE);
        }
    }

    @Override
    public void onDisappear() {
        super.onDisappear();
        // Passes the screen's disappearance on to the audio player, if one was added.
        if (audioBookFragment != null) {
            audioBookFragment.onDisappear();
        }
    }

    private void checkInAppMessages() {
        // Times are kept in whole minutes since the epoch. A request is sent when at least 15
        // minutes have passed since the stored time, and the stored time is updated first.
        // Example: stored 1000, now 1014 skips; now 1015 sends.
        long currentTime = System.currentTimeMillis() / 1000 / 60;
        long beforeTime = currentTime - AppLocalStorage.getInstance().getLastInAppMessagesTime();

        if (beforeTime >= 15) {
            AppLocalStorage appLocalStorage = AppLocalStorage.getInstance();
            appLocalStorage.setLastInAppMessagesTime(System.currentTimeMillis() / 1000 / 60);
            appLocalStorage.apply();
            requestInAppMessages();
        }
    }

    private void showInAppMessageFragment(GetAppMessagesModel resultModel) {
        // Messages are shown only in store mode.
        if (!isMyLibMode) {
            InAppMessageFragment inAppMessageFragment = InAppMessageFragment.newInstance(resultModel, this);
            navigator().showFragment(inAppMessageFragment, InAppMessageFragment.TAG);
        }
    }

    private void requestInAppMessages() {
        GetAppMessagesCallback callback = new GetAppMessagesCallback(getBaseActivity(), NewProductDetailFragmet.this);

        // Logged-in users are identified by their token; logged-out users send the device id from
        // AppLocalStorage.
        if (UserLocalStorage.getInstance().isLogin()) {
            KitapyurduREST.getTokenServiceInterface().getAppMessages(Integer.valueOf(1)).enqueue(callback);
        } else {
            KitapyurduREST.getTokenServiceInterface().getAppMessages(Integer.valueOf(1), AppLocalStorage.getInstance().getDeviceId()).enqueue(callback);
        }
    }

    private void setIconAddToCartButton(){

        // The first matching condition picks the cart icon: already in the basket, points catalog,
        // instant, same day, then a shipping-days value. With none of these, the icon is left as
        // it is.
        if(model.getInMyBasket()){
            imageViewNormalCart.setImageResource(R.drawable.icon_add_cart_plus_32_svg);
        }else if (model.isPointsCatalog()) {
            imageViewNormalCart.setImageResource(R.drawable.icon_cart_points_catalog_32_svg);
        } else if (model.isInstantly()) {
            imageViewNormalCart.setImageResource(R.drawable.icon_cart_instantly_32_svg);
        }else if (model.getSameDay()){
            imageViewNormalCart.setImageResource(R.drawable.icon_cart_fast_40_svg);
        }else if(!TextUtils.isEmpty(model.getShippingInDays())){
            imageViewNormalCart.setImageResource(R.drawable.icon_cart_non_stock_32_svg);
        }
    }

    private void visibleAddToCartContainerView(){
        // The bar starts hidden. It is shown when the product can be added to the cart, when
        // notify-me is enabled, or when buy-from-store is available.
        binding.addToCartContainerView.setVisibility(GONE);
        if(model.getEnableAddToCart()){
            binding.addToCartContainerView.setVisibility(VISIBLE);
            binding.addToCartNormalView.setVisibility(VISIBLE);
            setAddToBasketButtonState();
            binding.addToCartNormalView.setOnClickListener(v -> onClickAddToCart());
        }else if (model.getEnableNoticeMe()){
            binding.addToCartContainerView.setVisibility(VISIBLE);
            binding.addToCartNormalView.setVisibility(VISIBLE);
            binding.addToCartNormalView.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.bg_grey_9_fill_radius3));
            textViewNormalCartButton.setText(getString(R.string.notice_me));
            imageViewNormalCart.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.ic_notice_me_32_svg));
            binding.addToCartNormalView.setOnClickListener(v -> onClickAddToCart());
        }else {
            binding.addToCartNormalView.setVisibility(GONE);
        }
        if(model.getBuyItFromStoreAvailable()){
            binding.addToCartContainerView.setVisibility(VISIBLE);
            buyItFromStoreViewContainer.setVisibility(VISIBLE);
            buyItFromStoreView.setOnClickListener(v -> onClickBuyItFromStore());
            // When buy-from-store is the only action, its button is stretched to take the cart
            // button's place.
            if(!(model.getEnableAddToCart() || model.getEnableNoticeMe())){
                setBuyItFromStoreViewLayout();
            }

        }else {
            buyItFromStoreViewContainer.setVisibility(GONE);
        }
    }

    private void setBuyItFromStoreViewLayout(){
        // Width 0 lets the constraints set the width. The start edge is tied to the end of
        // totalLeft, or to its start when there is no sell price; the spacer is hidden in that
        // case too, and the label becomes "Hemen Al".
        buyItFromStoreViewContainer.getLayoutParams().width = 0;
        buyItFromStoreViewContainer.requestLayout();
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(bottomConstraintLayout);
        int rightTarget = ConstraintSet.END;
        if (TextUtils.isEmpty(model.getSellPrice())) {
            rightTarget = ConstraintSet.START;
        }
        constraintSet.connect(R.id.buyItFromStoreViewContainer, ConstraintSet.START, R.id.totalLeft, rightTarget);
        constraintSet.applyTo(bottomConstraintLayout);
        if (TextUtils.isEmpty(model.getSellPrice())) {
            buyItFromStoreViewMargin.setVisibility(GONE);
        } else {
            buyItFromStoreViewMargin.setVisibility(VISIBLE);
        }
        textViewBuyItNow.setText("Hemen Al");
    }

    private void setAddToBasketButtonState(){
        // Sets the icon first, then the background and text: green "in my cart" when already in
        // the basket, otherwise orange, with different texts for points catalog (yellow
        // background), bundles and single products.
        setIconAddToCartButton();
        if(model.getInMyBasket()){
            binding.addToCartNormalView.setBackgroundResource(R.drawable.bg_dark_green_fill_radius3);
            textViewNormalCartButton.setText(getString(R.string.in_my_cart));
        }else{
            binding.addToCartNormalView.setBackgroundResource(R.drawable.bg_dark_orange_fill_radius3);
            if (model.isPointsCatalog()) {
                textViewNormalCartButton.setText("Puanlarınla Al");
                binding.addToCartNormalView.setBackgroundResource(R.drawable.bg_yellow_extra_dark_radius_3_dp);
            }
            else if (model.isBundleProduct()){
                textViewNormalCartButton.setText(getString(R.string.add_to_cart_together));
            }else{
                textViewNormalCartButton.setText(getString(R.string.add_cart));
            }
        }
    }

    private void onClickWhatIsApprovedReview() {
        // Looks up the "what_is_approved_review" information entry. A link opens through
        // URLConverter, otherwise a non-empty key opens the web view; nothing opens in library
        // mode.
        InformationController.getInstance().getInformationIdByKey(getBaseActivity(), progress, "what_is_approved_review", (isExternalLink, link, key) -> {
            if (!isMyLibMode) {
                if (!TextUtils.isEmpty(link)) {
                    new URLConverter(getBaseActivity(), link).convert();
                } else {
                    if (!TextUtils.isEmpty(key)) {
                        navigator().openFragment(InformationWebviewFragment.newInstance(key, "", null, null, null));
                    }
                }
            }
        });
    }

    private void onClickWriteReview() {
        // In store mode, writing a review needs a login; the login dialog calls this method again
        // afterwards.
        if (!isMyLibMode) {
            if (!UserLocalStorage.getInstance().isLogin()) {
                navigator().showLoginRequiredDialog(this::onClickWriteReview);
            } else {
                WriteReviewFragment writeReviewFragment = WriteReviewFragment.createInstance(model.getProductId(), WriteReviewFragment.ReviewType.Review, null, null);
                navigator().openFragment(writeReviewFragment);
            }
        }
    }

    private void requestProductReviews() {
        // The flag is cleared before sending; the request asks for page 0 with a limit of "5".
        errorReviewWebService = false;
        GetReviewsCallback callback = new GetReviewsCallback(getBaseActivity(), NewProductDetailFragmet.this);
        KitapyurduREST.getServiceInterface().getProductReviews(model.getProductId(), 0, "5").enqueue(callback);
    }

    private void initCategories() {
        // The category adapter is created once and gets the list on every call; without categories
        // the section is hidden.
        if (!ListUtils.isEmpty(model.getCategories())) {
            containerRecyclerViewCategories.setVisibility(VISIBLE);
            if (categoryProductAdapter == null) {
                categoryProductAdapter = new CategoryProductAdapter(this);
                RecyclerViewUtils.initRecyclerView(recyclerViewCategories, getActivity(), RecyclerViewUtils.Direction.vertical, 10, categoryProductAdapter);
            }
            categoryProductAdapter.setList(model.getCategories());
        } else {
            containerRecyclerViewCategories.setVisibility(GONE);
        }
    }

    @Override
    public void onClickCategory(String categoryId) {
        // In store mode, opens the category's product list.
        if (!isMyLibMode) {
            CategoryProductListFragment fragment = CategoryProductListFragment.newInstance(categoryId, ProductListFragment.ListType.CATEGORY, "", "1", "");
            navigator().openFragment(fragment);
        }
    }

    private void initAttributes() {
        // Old rows are removed first, so a redraw does not add a second set.
        tableLayoutAttributes.removeAllViews();

        List<AttributeModel> list = this.model.getAttributes();

        if (!ListUtils.isEmpty(list)) {
            containerRecyclerViewAttributes.setVisibility(VISIBLE);

            for (AttributeModel itemModel : list) {
                TableRow row = (TableRow) getLayoutInflater().inflate(R.layout.component_product_attribute_table_row, null);
                TextView textViewAttributeTitle = row.findViewById(R.id.textViewAttributeTitle);
                TextView textViewAttributeName = row.findViewById(R.id.textViewAttributeName);

                // Titles always end with a colon
                String title = itemModel.getName();
                if (!itemModel.getName().endsWith(":")) {
                    title += ":";
                }
                textViewAttributeTitle.setText(title.trim());
                textViewAttributeName.setText(itemModel.getText().trim());

                // Attributes with a link are underlined and open the link through URLConverter
                // when tapped.
                if (!TextUtils.isEmpty(itemModel.getLink())) {
                    textViewAttributeName.setPaintFlags(textViewAttributeName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    textViewAttributeName.setOnClickListener(view -> new URLConverter(getBaseActivity(), itemModel.getLink()).convert());
                }

                tableLayoutAttributes.addView(row);
            }

        } else {
            containerRecyclerViewAttributes.setVisibility(GONE);
        }
    }

    private void initTagViews() {

        // Tags with logo type "1" go to the new layout and all others to the old one; both
        // containers are emptied before views are added again.
        List<TagLogoModel> newTagLogos = new ArrayList<>();
        List<TagLogoModel> oldTagLogos = new ArrayList<>();

        binding.tagLogosContainerView.removeAllViews();
        binding.newTagLogosContainerView.removeAllViews();

        // Logo type "1" uses the new tag layout, every other type the old one
        for (TagLogoModel tagLogoModel : model.getTagLogos()) {
            if ("1".equals(tagLogoModel.getLogoType())) {
                newTagLogos.add(tagLogoModel);
            } else {
                oldTagLogos.add(tagLogoModel);
            }
        }

        if (!ListUtils.isEmpty(oldTagLogos)) {
            for (final TagLogoModel tagLogoModel : oldTagLogos) {
                // Old-style tags normalise the "<br/>" and "<br />" variants and raw newlines to
                // "<br>" before the title is parsed as HTML. The icon loads only when a URL is
                // given, and a tap on the tag opens its list link.
                View tagView = getActivity().getLayoutInflater().inflate(R.layout.layout_tag_view, null, false);

                TextView textViewTitle = tagView.findViewById(R.id.textViewTitle);
                Spanned spannedText = TelnedexUtils.fromHtml(tagLogoModel.getTitle().
                        replaceAll("<br/>", "<br>").
                        replaceAll("<br />", "<br>").
                        replaceAll("\n", "<br>"));
                textViewTitle.setText(spannedText);

                if (!TextUtils.isEmpty(tagLogoModel.getIconUrl())) {
                    ImageView imageViewIcon = tagView.findViewById(R.id.imageViewIcon);
                    Picasso.get().load(tagLogoModel.getIconUrl()).into(imageViewIcon);
                }
                binding.tagLogosContainerView.setVisibility(View.VISIBLE);
                binding.tagLogosContainerView.addView(tagView);

                tagView.setOnClickListener(v -> clickTagLogo(tagLogoModel.getListLink()));
            }
        } else {
            binding.tagLogosContainerView.setVisibility(View.GONE);
        }

        if (!ListUtils.isEmpty(newTagLogos)) {

            // Widths are worked out in dp and converted with dpToPx. The container may use the
            // screen width minus 30, and the image is capped at 430 or the screen width minus 50,
            // whichever is smaller. Example: a width of 360 allows 330 for the container and 310
            // for the image.
            int deviceWidth = (int) ScreenUtils.getScreenWidth(getContext());
            int padding = 30;
            int border = 20;
            int maxDeviceWidthWithPadding = deviceWidth - padding;

            int minDeviceWidthWithPadding = deviceWidth - 50;

            // Image width is capped at 430 dp or the available width, whichever is smaller
            int maxWidth = 215 * 2;
            if (minDeviceWidthWithPadding <= maxWidth) {
                maxWidth = minDeviceWidthWithPadding;
            }

            for (TagLogoModel tagLogoModel : newTagLogos) {
                ConstraintLayout tagView = (ConstraintLayout) getActivity().getLayoutInflater().inflate(R.layout.layout_new_tag_view, null, false);

                ConstraintLayout containerView = tagView.findViewById(R.id.containerView);
                TextView textViewTopTitle = tagView.findViewById(R.id.textViewTopTitle);
                ImageView imageViewLogo = tagView.findViewById(R.id.imageViewLogo);
                TextView textViewBottomTitle = tagView.findViewById(R.id.textViewBottomTitle);

                int imageWidth;
                // A tag without an image width gets the full container width and the capped image
                // width. Otherwise the container is the image width plus 20, within the limit, and
                // the image keeps its own width up to the cap. Example on 360: a width of 200
                // gives 220 and 200; a width of 400 gives 330 and 310.
                if (tagLogoModel.getImageWidth() <= 0) {
                    containerView.getLayoutParams().width = ScreenUtils.dpToPx(getContext(), maxDeviceWidthWithPadding);
                    if (minDeviceWidthWithPadding > maxWidth) {
                        imageWidth = ScreenUtils.dpToPx(getContext(), maxWidth);
                    } else {
                        imageWidth = ScreenUtils.dpToPx(getContext(), minDeviceWidthWithPadding);
                    }
                } else {
                    int containerViewWidth = tagLogoModel.getImageWidth() + border;
                    if (containerViewWidth > maxDeviceWidthWithPadding) {
                        containerView.getLayoutParams().width = ScreenUtils.dpToPx(getContext(), maxDeviceWidthWithPadding);
                    } else {
                        containerView.getLayoutParams().width = ScreenUtils.dpToPx(getContext(), containerViewWidth);
                    }
                    if (tagLogoModel.getImageWidth() > maxWidth) {
                        imageWidth = ScreenUtils.dpToPx(getContext(), maxWidth);
                    } else {
                        imageWidth = ScreenUtils.dpToPx(getContext(), tagLogoModel.getImageWidth());
                    }
                }
                // Both titles and the logo get the same width, so the text lines up with the
                // image.
                textViewTopTitle.getLayoutParams().width = imageWidth;
                imageViewLogo.getLayoutParams().width = imageWidth;
                textViewBottomTitle.getLayoutParams().width = imageWidth;

                containerView.requestLayout();
                textViewTopTitle.requestLayout();
                imageViewLogo.requestLayout();
                textViewTopTitle.requestLayout();

                if (TextUtils.isEmpty(tagLogoModel.getTopTitle())) {
                    textViewTopTitle.setVisibility(View.GONE);
                } else {
                    textViewTopTitle.setVisibility(View.VISIBLE);
                    textViewTopTitle.setText(TelnedexUtils.fromHtml(StringUtils.getReplaceForUnderLine(tagLogoModel.getTopTitle())));
                    // A colour string that Color.parseColor rejects is ignored, and the title
                    // keeps its default colour; the size is applied in sp.
                    try {
                        textViewTopTitle.setTextColor(Color.parseColor(tagLogoModel.getTopTitleColor()));
                    } catch (Exception e) {

                    }
                    textViewTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, tagLogoModel.getTopTitleFontSize());
                }

                if (TextUtils.isEmpty(tagLogoModel.getBottomTitle())) {
                    textViewBottomTitle.setVisibility(View.GONE);
                } else {
                    textViewBottomTitle.setVisibility(View.VISIBLE);
                    textViewBottomTitle.setText(TelnedexUtils.fromHtml(StringUtils.getReplaceForUnderLine(tagLogoModel.getBottomTitle())));
                    try {
                        textViewBottomTitle.setTextColor(Color.parseColor(tagLogoModel.getBottomTitleColor()));
                    } catch (Exception e) {

                    }
                    textViewBottomTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, tagLogoModel.getBottomTitleFontSize());
                }

                // Without a logo, the whole tag opens the list link; with a logo, only the logo
                // responds to taps.
                if (TextUtils.isEmpty(tagLogoModel.getIconUrl())) {
                    imageViewLogo.setVisibility(View.GONE);
                    tagView.setOnClickListener(v -> clickTagLogo(tagLogoModel.getListLink()));
                } else {
                    imageViewLogo.setVisibility(View.VISIBLE);
                    Picasso.get().load(tagLogoModel.getIconUrl()).into(imageViewLogo);
                    imageViewLogo.setOnClickListener(v -> clickTagLogo(tagLogoModel.getListLink()));
                }
                binding.newTagLogosContainerView.setVisibility(View.VISIBLE);
                binding.newTagLogosContainerView.addView(tagView);
            }
        } else {
            binding.newTagLogosContainerView.setVisibility(View.GONE);
        }
    }

    private void clickTagLogo(String link) {
        // The tag's list link is opened through URLConverter.
        new URLConverter((BaseActivity) getActivity(), link).convert();
    }

    private void setNameReadList() {
        // Each label is named from the server's read-list types, using the type id to find the
        // view.
        for (ReadListType item : model.getReadListTypes()) {
            TextView textview = mapReadTextViews.get(item.getReadListTypeId());
            textview.setText(item.getName());
        }
    }

    private void initReadCountsTextViews() {
        // Count views keyed by type id, looked up again from the current view.
        mapReadCountsTextViews = new HashMap<>();
        mapReadCountsTextViews.put("1", getView().findViewById(R.id.txt_will_read_count));
        mapReadCountsTextViews.put("2", getView().findViewById(R.id.txt_reading_count));
        mapReadCountsTextViews.put("3", getView().findViewById(R.id.txt_read_count));
    }

    private void initReadTextViews() {
        mapReadTextViews = new HashMap<>();
        mapReadTextViews.put("1", getView().findViewById(R.id.txt_will_read));
        mapReadTextViews.put("2", getView().findViewById(R.id.txt_reading));
        mapReadTextViews.put("3", getView().findViewById(R.id.txt_read));
    }

    private View.OnClickListener readClickListener(String readListType) {
        // Returns a listener that sends the fixed type id to readListAdd.
        return v -> readListAdd(readListType);
    }

    private void readListAdd(String readListType) {
        // A tap on the list the book is already in, or any tap while a request is pending, does
        // nothing. In library mode, a book already in the library uses the library service;
        // everything else uses the store read-list service.
        if (readListType.equals(model.getReadListTypeId()) || isClickReadList)
            return;
        isClickReadList = true;

        if (isMyLibMode && isBookInMyLib()) {
            requestReadListAddInMyLib(readListType);
            return;
        }

        requestReadListAdd(readListType);
    }

    private void requestReadListAdd(String readListType) {
        ReadListAddCallBack callBack = new ReadListAddCallBack(getBaseActivity(), this, progress, readListType);
        KitapyurduREST.getServiceInterface()
                .readListAdd(model.getProductId(), readListType)
                .enqueue(callBack);
    }

    private void requestReadListAddInMyLib(String readListType) {
        // Needs a library model; the request carries the library product id and the type id.
        if (model.getMyLibProductModel() == null)
            return;

        ReadListAddCallBack callBack = new ReadListAddCallBack(getBaseActivity(), this, progress, readListType);

        KitapyurduREST.getMyLibServiceInterface()
                .addToReadList(new MyLibAddReadListRequestModel(model.getMyLibProductModel().getLibProductId(), readListType))
                .enqueue(callBack);
    }

    private void requestPriceAlarm() {
        // Logged-out users see the login dialog first. The current alarm flag chooses remove or
        // add, and the callback flips the flag on success.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(this::requestPriceAlarm);
            return;
        }
        PriceAlarmCallback callback = new PriceAlarmCallback(getBaseActivity(), this, progress);
        if (model.isInProductPriceNotification()) {
            KitapyurduREST.getServiceInterface().removePriceNotificationProduct(model.getProductId()).enqueue(callback);
        } else {
            KitapyurduREST.getServiceInterface().addPriceNotificationProduct(model.getProductId()).enqueue(callback);
        }

    }

    private void requestWishlist() {
        // Same pattern as the price alarm, driven by the wishlist flag.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(this::requestWishlist);
            return;
        }
        WishlistCallback callback = new WishlistCallback(getBaseActivity(), this, progress);
        if (model.getInMyWishList()) {
            KitapyurduREST.getServiceInterface().removeWishListProduct(model.getProductId()).enqueue(callback);
        } else {
            KitapyurduREST.getServiceInterface().addWishListProduct(model.getProductId()).enqueue(callback);
        }
    }

    private void requestFavorite() {
        // Same pattern, driven by the favorite flag; the callback also adjusts the favorite count.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(this::requestFavorite);
            return;
        }
        FavoriteCallback callback = new FavoriteCallback(getBaseActivity(), this, progress);
        if (model.getFavoriteProduct()) {
            KitapyurduREST.getServiceInterface().removeFromFavorites(model.getProductId()).enqueue(callback);
        } else {
            KitapyurduREST.getServiceInterface().addToFavorites(model.getProductId()).enqueue(callback);
        }
    }

    private void clearColorReadTextViews() {
        for (Map.Entry<String, TextView> item : mapReadTextViews.entrySet()) {
            item.getValue().setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
        }
    }

    private void changeReadListUi(String readListType) {
        // Every icon is set to passive and every label to grey, then the chosen type gets orange
        // text and its active icon. An id with no label view would make textView null, which
        // refreshView avoids by checking containsKey first.
        imgRead.setImageResource(R.drawable.ic_read_passive);
        imgWillRead.setImageResource(R.drawable.ic_will_read_passive);
        imgReading.setImageResource(R.drawable.ic_reading_passive);

        clearColorReadTextViews();
        TextView textView = mapReadTextViews.get(readListType);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));

        if (readListType.equals("3")) {
            imgRead.setImageResource(R.drawable.ic_read_active);
        } else if (readListType.equals("2")) {
            imgReading.setImageResource(R.drawable.ic_reading_active);
        } else if (readListType.equals("1")) {
            imgWillRead.setImageResource(R.drawable.ic_will_read_active);
        }
    }

    private void setReadList(String readListType) {
        if (model == null) {
            return;
        }

        // Counts use "." as the thousands separator. Example: moving from "1" to "3" with counts
        // "1.234" and "56" parses 1234 and 56, writes "1.233" and "57", and stores "3" as the
        // current type. readListAdd ignores a tap on the current type, so one item is never both
        // decremented and incremented.
        if (model.getReadListTypes() != null) {
            int i = 0;
            // Counts use "." as thousands separator: decrement the old list, increment the new one
            for (ReadListType item : model.getReadListTypes()) {

                int count = Integer.parseInt(item.getCount().replaceAll("\\.", ""));
                if (item.getReadListTypeId().equals(model.getReadListTypeId())) {
                    item.setCount(String.format(Locale.ENGLISH, "%,d", count - 1).replaceAll(",", "."));
                    model.getReadListTypes().set(i, item);
                }
                if (item.getReadListTypeId().equals(readListType)) {
                    item.setCount(String.format(Locale.ENGLISH, "%,d", count + 1).replaceAll(",", "."));
                    model.getReadListTypes().set(i, item);
                }
                i++;
            }

        }
        model.setReadListTypeId(readListType);
    }

    private void setReadListCount() {
        // Each non-empty count becomes "count + person" text in the view for its type id; an empty
        // count clears the view.
        if (model.getReadListTypes() != null) {
            for (ReadListType item : model.getReadListTypes()) {
                if (!TextUtils.isEmpty(item.getCount())) {
                    mapReadCountsTextViews.get(item.getReadListTypeId()).setText(item.getCount() + " " + getString(R.string.person));
                } else {
                    mapReadCountsTextViews.get(item.getReadListTypeId()).setText("");
                }
            }
        }
    }

    @Override
    public void onClickRateReview(BaseReviewModel review, String binaryStatus, int rating) {
        // Logged-out users see the login dialog, which repeats the same rating afterwards.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(() -> onClickRateReview(review, binaryStatus, rating));
            return;
        }
        RateReviewCallback callback = new RateReviewCallback(getBaseActivity(), this, progress, review, binaryStatus, rating);
        KitapyurduREST.getServiceInterface().rateReview(review.getReviewID(), binaryStatus).enqueue(callback);
    }

    @Override
    protected void updateReview(BaseReviewModel item, int type) {
        // The base class handles the update first, then the local lists are updated.
        super.updateReview(item, type);
        updateReview(item);
    }

    private void updateReview(BaseReviewModel item) {
        // Replaces the first review with the same id in the matching list and gives the whole list
        // back to its adapter. No match leaves the list unchanged.
        if (item.isApprovedReview()) {

            int i = 0;
            for (BaseReviewModel review : approvedReviewsList) {
                if (review.getReviewID().equals(item.getReviewID())) {
                    approvedReviewsList.set(i, item);
                    approvedAdapter.setList(approvedReviewsList);
                    return;
                }
                i++;
            }
        } else {
            int i = 0;
            for (BaseReviewModel review : noApprovedReviewsList) {
                if (review.getReviewID().equals(item.getReviewID())) {
                    noApprovedReviewsList.set(i, item);
                    noApprovedAdapter.setList(noApprovedReviewsList);
                    return;
                }
                i++;
            }
        }
    }

    private void updateReply(BaseReviewModel parentReview, BaseReviewModel.ReplyModel replyModel) {
        // Replaces the reply with the same id inside its parent review, then updates that parent
        // in the lists.
        List<BaseReviewModel.ReplyModel> replies = parentReview.getReplies();
        int i = 0;
        for (BaseReviewModel.ReplyModel reply : replies) {
            if (reply.getReviewReplyId().equals(replyModel.getReviewReplyId())) {
                replies.set(i, replyModel);
                parentReview.setReplies(replies);
                updateReview(parentReview);
                return;
            }
            i++;
        }
    }

    @Override
    public void onClickRateReply(BaseReviewModel review, BaseReviewModel.ReplyModel reply, String
            status, int rating, int position) {
        // Logged-out users see the login dialog, which repeats the same call with all its
        // arguments.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(() -> onClickRateReply(review, reply, status, rating, position));
            return;
        }
        ReplyReviewCallback callback = new ReplyReviewCallback(getBaseActivity(), this, progress, review, reply, status, rating, position);
        KitapyurduREST.getServiceInterface().rateReply(reply.getReviewReplyId(), status).enqueue(callback);
    }

    @Override
    public void onClickShowMoreAnswers(BaseReviewModel review, int position) {
        // Opening the full answers screen is skipped in library mode.
        if (isMyLibMode) {
            return;
        }

        ReviewDetailFragment fragment = ReviewDetailFragment.newInstance(review, position, this);
        navigator().openFragment(fragment);
    }

    @Override
    public void onClickReplyReview(BaseReviewModel review) {
        if (isMyLibMode) {
            return;
        }

        // Replying needs a login and is skipped in library mode; the write-review screen opens in
        // reply mode for this review.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(() -> onClickReplyReview(review));
            return;
        }
        WriteReviewFragment fragment = WriteReviewFragment.createInstance(review.getReviewID(), WriteReviewFragment.ReviewType.Reply, null, null);
        navigator().openFragment(fragment);
    }

    @Override
    public void openUrl(String url) {
        // URLs are opened only while the fragment is attached.
        if (isAdded()) {
            URLConverter urlConverter = new URLConverter(getBaseActivity(), url);
            urlConverter.convert();
        }
    }

    @Override
    public void openInformation(String tag) {
        // The result's second value is tried first as a URL for URLConverter, and the third as
        // content for the information web view; nothing opens in library mode.
        InformationController.getInstance().getInformationIdByKey(getBaseActivity(), progress, tag, (information_id, productCategoryId, defaultInformation) -> {
            if (isMyLibMode) {
                return;
            }

            if (!TextUtils.isEmpty(productCategoryId)) {
                URLConverter urlConverter = new URLConverter(getBaseActivity(), productCategoryId);
                urlConverter.convert();
            } else if (!TextUtils.isEmpty(defaultInformation)) {
                navigator().openFragment(InformationWebviewFragment
                        .newInstance(defaultInformation, "", null, null, null));
            }
        });
    }

    @Override
    public void feedbackClick(boolean isReview, String reviewID) {
        // After the user confirms, feedback is sent to the review or to the reply endpoint
        // depending on isReview. Declining does nothing.
        navigator().showFeedbackAlert(isReview, () -> {
            ReviewFeedbackCallback callback = new ReviewFeedbackCallback(getBaseActivity(), this, progress);
            if (isReview) {
                KitapyurduREST.getServiceInterface().reviewFeedback(reviewID).enqueue(callback);
            } else {
                KitapyurduREST.getServiceInterface().replyFeedback(reviewID).enqueue(callback);
            }
        }, () -> {
        });
    }

    @Override
    public void supportClick(BaseReviewModel review, int position) {
        // Loads the support types for the review; the callback then opens the support dialog.
        GetSupportTypesCallback callback = new GetSupportTypesCallback(getBaseActivity(), this, progress, this, review, position);
        KitapyurduREST.getServiceInterface().getSupportTypes(review.getReviewID()).enqueue(callback);
    }

    @Override
    public void onReviewDataChanged(BaseReviewModel review, int rating) {
        // Passes the changed agree and disagree data to whichever adapter holds the review.
        if (review.isApprovedReview()) {
            approvedAdapter.setAgreeDisagreeReview(review);
        } else {
            noApprovedAdapter.setAgreeDisagreeReview(review);
        }
    }

    @Override
    public void onReplyDataChanged(final BaseReviewModel viewReview, BaseReviewModel.ReplyModel replyModel) {
        if (viewReview.isApprovedReview()) {
            approvedAdapter.setAgreeDisagreeReply(replyModel, viewReview);
        } else {
            noApprovedAdapter.setAgreeDisagreeReply(replyModel, viewReview);
        }
    }

    @Override
    public void onClickOfferProduct(String offerProductId) {
        // Offer products open their own detail screen, except in library mode.
        if (isMyLibMode) {
            return;
        }
        navigator().openProductDetail(offerProductId, "", false);
    }

    @Override
    public void onClickAddToOffer(List<String> params, String productId, String offerPrice) {
        // Adds the offer's products to the cart; the callback shows the result and updates the
        // cart count.
        AddProductOfferCallback onAddToCartCallback = new AddProductOfferCallback(getBaseActivity(), this, progress, params, productId, offerPrice);
        KitapyurduREST.getServiceInterface().addProductOffer(params, productId, offerPrice).enqueue(onAddToCartCallback);
    }

    private void showToastWithAnd(String message) {
        // The first "*" is removed and each remaining "*" becomes the localised "and". Example:
        // "*A*B" becomes "A", then "and", then "B".
        String s1 = message.replaceFirst("\\*", "").replaceAll("\\*", getString(R.string.and));
        showToastMessage(s1.trim());
    }

    @Override
    public void onActionInAppMessage(List<String> actionURLs) {
        // An empty or null list does nothing; otherwise the URLs are processed in order starting
        // from 0.
        if (!ListUtils.isEmpty(actionURLs)) {
            processActionInAppMessage(actionURLs, 0);
        }
    }

    @Override
    public void inAppMessageRedirect(String message) {
        new URLConverter(getBaseActivity(), message).convert();
    }

    private void processActionInAppMessage(final List<String> actionURLs, final int index) {
        // Each URL's conversion starts the next one from its completion callback, so the actions
        // run one after another.
        new URLConverter(getBaseActivity(), actionURLs.get(index), (aBoolean, message) -> {
            if (index + 1 < actionURLs.size()) {
                processActionInAppMessage(actionURLs, index + 1);
            }
        }).convert();
    }

    private void initAuthorProductList(List<ProductModel> responseList) {
        // Turns each product into a sample item with its badges and fills a new horizontal
        // adapter. The show-all button opens the author's list with the same sort and order as the
        // request.
        List<SampleProductModel> itemList = new ArrayList<>();
        for (ProductModel item : responseList) {
            SampleProductModel sampleProductModel = new SampleProductModel(item.getProductId(), item.getName(), item.isPointsCatalog(), item.getThumb());
            sampleProductModel.setBadgeIcons(item.getBadgeIcons());
            itemList.add(sampleProductModel);
        }
        authorProductListContainerView.setVisibility(View.VISIBLE);

        SampleProductAdapter sampleProductAdapter = new SampleProductAdapter(this);
        RecyclerViewUtils.initRecyclerView(recyclerViewAuthorProductList, getActivity(), RecyclerViewUtils.Direction.horizontal, 10, sampleProductAdapter);
        sampleProductAdapter.setList(itemList);

        buttonAuthorShowAllProducts.setVisibility(View.VISIBLE);
        buttonAuthorShowAllProducts.setOnClickListener(v -> {
            if (isMyLibMode) {
                return;
            }
            SortOrderProductListFragment sortOrderProductListFragment = SortOrderProductListFragment.newInstance(model.getAuthorId(), "purchased_365", "DESC", ProductListFragment.ListType.MANUFACTURER_SORT_ORDER, "", model.getAuthors(), "1", false, "");
            navigator().openFragment(sortOrderProductListFragment);
        });
    }

    @Override
    public void onClickChildProduct(String productId) {
        if (isMyLibMode) {
            return;
        }
        navigator().openProductDetail(productId, "", false);
    }


    @Override
    public void onProductRated(int rating) {
        // Records the rating just given, so the next tap on the stars opens the rating detail
        // instead of the rate-only form.
        model.getRatingDatas().setCustomerRating(rating);
    }

    @Override
    public void askChangeRating(BaseActivity.ProgressListener yesListener, BaseActivity.ProgressListener noListener) {
        // Shows the change-rating warning with give-up wired to yesListener and OK wired to
        // noListener.
        navigator().showAlert("", getString(R.string.rate_change_warning), false, getString(R.string.give_up), yesListener, getString(R.string.ok), noListener);
    }

    @Override
    public void setRating(float rating, BaseActivity.ProgressListener cancelListener, BaseActivity.ProgressListener failListener) {
        // The rating is truncated to a whole number, e.g. 4.5 becomes 4, before it is sent as a
        // string.
        int rate = (int) rating;
        RateProductCallback callback = new RateProductCallback(getBaseActivity(), this, progress, rate, cancelListener, failListener);
        KitapyurduREST.getServiceInterface().rateProduct(model.getProductId(), String.valueOf(rate)).enqueue(callback);
    }

    @Override
    public void clickGetInfoSupport() {
        // Looks up the "review_support_info" entry; a URL opens through URLConverter, otherwise
        // the HTML opens in the information web view, and nothing opens in library mode.
        InformationController.getInstance().getInformationIdByKey(getBaseActivity(), progress, "review_support_info", (responseOK, informationUrl, informationHtml) -> {
            if (!isMyLibMode) {
                if (!TextUtils.isEmpty(informationUrl)) {
                    new URLConverter(getBaseActivity(), informationUrl).convert();
                } else if (!TextUtils.isEmpty(informationHtml)) {
                    navigator().openFragment(InformationWebviewFragment.newInstance(informationHtml, "", null, null, null));
                }
            }
        });
    }

    @Override
    public void clickSendPoint(BaseReviewModel reviewModel, String supportType, ReviewSupportDialog dialog, int maxLimit) {
        // Passes the request to sendPointToReview in the base fragment with this screen's progress
        // view.
        sendPointToReview(progress, reviewModel, supportType, dialog, maxLimit);
    }

    @Override
    public void showMaxLimitError(int maxLimit) {
        // The limit replaces the "{point}" placeholder in the error text.
        navigator().showAlert("", getString(R.string.support_review_max_error).replace("{point}", "" + maxLimit), false, getString(R.string.ok), null);
    }

    @Override
    public void audioBookPlayClicked() {
        // The audio popup is shown while playing and hidden on pause.
        binding.popupAudioBook.setVisibility(View.VISIBLE);
    }

    @Override
    public void audioBookPauseClicked() {
        binding.popupAudioBook.setVisibility(View.GONE);
    }

    @Override
    public void onRemovedList(MyAuthorListFragment.ListType changedListType, String changedListId) {
        // The author detail is loaded again only when the removed entry is this product's author.
        if (changedListType == MyAuthorListFragment.ListType.authorList) {
            if (changedListId.equals(model.getAuthorId()))
                requestGetAuthorDetail();
        }
    }

    @Override
    public void didFollowStatusUpdate() {
        // Reloads the author detail so the follow state and count match the server.
        requestGetAuthorDetail();
    }

    @Override
    public void onProductItemClick(String productId) {
        // Bundle items open their own detail screen, except in library mode.
        if (isMyLibMode) {
            return;
        }
        navigator().openProductDetail(productId, "", false);
    }

    @Override
    public void addToCartBundleProduct(final String productId) {
        // A logged-out user adds after logging in, with fromLogin set, so the callback reloads the
        // whole product instead of marking one child.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(() -> onClickAddToCart(productId, false, true, true));
        } else {
            onClickAddToCart(productId, false, true, false);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // A library "PRODUCT_CHANGE" event merges the changed entry into the model and redraws
        // straight away. Cart, login and logout events only raise the reload flag for the next
        // refresh.
        if (o instanceof MyLibObserver) {
            if (arg instanceof Pair) {
                Pair pair = (Pair) arg;
                if ((pair.first == null || (pair.first instanceof MyLibProductModel && pair.second instanceof String))
                        && "PRODUCT_CHANGE".equals(pair.second)) {
                    ProductDetailModel.bindMylibProductModel(model, (MyLibProductModel) pair.first);
                    setDescription();
                    refreshView();
                }
            }
        }
        if (o instanceof CartObserver || o instanceof LoginObserver || o instanceof LogoutObserver) {
            refreshProductDetail = true;
        }
    }

    @Override
    public void spanClicked(Object object) {
        // Author name spans open that author's detail, except in library mode.
        if (isMyLibMode) {
            return;
        }
        if (object instanceof AuthorListModel) {
            navigator().openFragment(AuthorDetailFragment.newInstance(((AuthorListModel) object).getManufacturerId(), ((AuthorListModel) object).getName(), "1"));
        }
    }

    @Override
    public void onClickProduct(final String productId) {
        if (isMyLibMode) {
            return;
        }
        navigator().openProductDetail(productId, "", false);
    }

    private void changeFavoriteCount() {
        // Runs after the flag has been toggled, so a new favorite adds one and a removal subtracts
        // one. Example: 10 becomes 11 after adding.
        int currentCount = model.getFavoriteCount();
        if (model.getFavoriteProduct()) {
            currentCount++;
        } else {
            currentCount--;
        }
        model.setFavoriteCount(currentCount);
    }

    private void setPriceAlarmView() {
        // Red icon, text and label when an alarm is set; grey with the add label otherwise.
        if (model.isInProductPriceNotification()) {
            imageViewPriceAlarm.setImageResource(R.drawable.icon_price_alert_red_32);
            textViewPriceAlarm.setTextColor(ContextCompat.getColor(getContext(), R.color.red_dark));
            textViewPriceAlarm.setText(getString(R.string.remove_product_price_notification));
        } else {
            imageViewPriceAlarm.setImageResource(R.drawable.icon_price_alert_grey_32);
            textViewPriceAlarm.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
            textViewPriceAlarm.setText(getString(R.string.add_product_price_notification));
        }
    }

    private void setAddWishListView() {
        // Red when the product is on the wishlist, grey otherwise.
        if (model.getInMyWishList()) {
            imageViewIconWishlist.setImageResource(R.drawable.ic_shopping_list_red_32);
            textViewWishList.setTextColor(ContextCompat.getColor(getContext(), R.color.red_dark));
            textViewWishList.setText(getString(R.string.remove_to_my_shopping_list));
        } else {
            imageViewIconWishlist.setImageResource(R.drawable.ic_shopping_list_gray_32);
            textViewWishList.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
            textViewWishList.setText(getString(R.string.add_to_my_shopping_list));
        }
    }

    private void setAddFavoriteView() {
        // The favorite button colours follow the flag, and the count is shown with a thousands
        // separator followed by "kişi".
        if (model.getFavoriteProduct()) {
            textViewAddFavorite.setTextColor(ContextCompat.getColor(getContext(), R.color.red_dark));
            textViewAddFavorite.setText("Favori Listesinden Çıkar");
            imageViewIconFavorite.setImageResource(R.drawable.icon_favorite_red_32);
            textViewFavoriteCount.setTextColor(ContextCompat.getColor(getContext(), R.color.red_dark));
        } else {
            textViewAddFavorite.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
            textViewAddFavorite.setText("Favorilerime Ekle");
            imageViewIconFavorite.setImageResource(R.drawable.icon_favorite_grey_32);
            textViewFavoriteCount.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
        }

        textViewFavoriteCount.setText(IntegerUtils.getFormatterSeperator(model.getFavoriteCount()) + " kişi");
    }

    private void requestClaimbleCampaigns() {
        // The section is hidden and the old coupons are cleared before the request, so coupons
        // from a previous load are not shown.
        binding.campaignCouponView.setVisibility(View.GONE);
        if (couponAdapter != null) {
            couponAdapter.setItemList(null);
        }
        GetClaimbleCampaingsCallback getClaimableCampaignsCallback = new GetClaimbleCampaingsCallback(getBaseActivity(), this);
        KitapyurduREST.getTokenServiceInterface().getClaimbleCampaigns(model.getProductId()).enqueue(getClaimableCampaignsCallback);
    }

    private void checkCouponView(final List<CampaignCouponModel> productCouponList) {
        // A non-empty list shows the section with its count, e.g. three coupons give "(3 kupon)".
        // The adapter is created once, and the info icon shows a toast.
        if (!ListUtils.isEmpty(productCouponList)) {
            binding.campaignCouponView.setVisibility(View.VISIBLE);
            textViewCouponCount.setText("(" + productCouponList.size() + " kupon)");
            if (couponAdapter == null) {
                couponAdapter = new CouponAdapter(this);
                RecyclerViewUtils.initRecyclerView(recyclerViewCoupon, getActivity(), RecyclerViewUtils.Direction.horizontal, 15, couponAdapter);
            }
            couponAdapter.setItemList(productCouponList);
            viewCouponInfo.setOnClickListener(v -> {
                showToastMessage(getString(R.string.campaign_coupon_info_desc));
            });
        } else {
            binding.campaignCouponView.setVisibility(View.GONE);
        }
    }

    @Override
    public void claimButtonClicked(String claimableCampaignID, String claimCode, int position) {
        // Claiming needs a login; the dialog here has no callback, so the claim is not repeated
        // after login.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog();
        } else {
            requestCampaignClaim(claimableCampaignID, claimCode, position);
        }
    }

    @Override
    public void couponHelpButtonClicked(List<String> claimCodes) {
        // The coupon tooltip is skipped in library mode.
        if (isMyLibMode) {
            return;
        }
        navigator().showFragment(CouponTooltipFragment.newInstance(claimCodes), CouponTooltipFragment.TAG);
    }

    private void requestCampaignClaim(String claimableCampaignId, String claimCode, int position) {
        // The callback marks the coupon at this position as claimed.
        ClaimCampaignCallback claimCampaignCallback = new ClaimCampaignCallback(getBaseActivity(), this, progress, claimableCampaignId, claimCode, position);
        KitapyurduREST.getTokenServiceInterface().claimCampaign(claimableCampaignId, claimCode).enqueue(claimCampaignCallback);
    }

    private void onClickShowAllReview() {
        // The full review list is skipped in library mode.
        if (isMyLibMode) {
            return;
        }
        ReviewListFragment reviewListFragment = ReviewListFragment.newInstance(model.getProductId(), this);
        navigator().openFragment(reviewListFragment);
    }

    private void setReviews(final List<BaseReviewModel> reviewList) {
        // An empty result shows the no-reviews view and leaves the rest hidden.
        if (ListUtils.isEmpty(reviewList)) {
            containerNoFoundReview.setVisibility(View.VISIBLE);
            return;
        }
        viewShowAllReview.setVisibility(View.VISIBLE);
        viewShowAllReview.setOnClickListener(v -> onClickShowAllReview());
        // Reviews are split by their approved flag into two lists, each with a new adapter and
        // divider. Inside the loop the loop variable hides the field; the lines after it read the
        // product model again.
        textViewReviewCount2.setText(IntegerUtils.getFormatterSeperator(model.getReviewsCount().intValue()) + " yorum");
        approvedReviewsList = new ArrayList<>();
        noApprovedReviewsList = new ArrayList<>();
        for (BaseReviewModel model : reviewList) {
            if (model.isApprovedReview()) {
                approvedReviewsList.add(model);
            } else {
                noApprovedReviewsList.add(model);
            }
        }
        if (!ListUtils.isEmpty(approvedReviewsList)) {
            containerApprovedReviews.setVisibility(View.VISIBLE);
            approvedAdapter = new ReviewAdapter(getContext(), this);
            RecyclerViewUtils.initRecyclerView(recyclerViewApprovedReview, getActivity(), RecyclerViewUtils.Direction.vertical, 0, approvedAdapter);
            recyclerViewApprovedReview.addItemDecoration(new CustomDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_1a000000)));
            approvedAdapter.setList(approvedReviewsList);
            noApprovedReviewTopMargin.setVisibility(View.GONE);
            // The approved section's header background takes the colour of the last approved
            // review's type; an unparsable colour is ignored.
            if (!TextUtils.isEmpty(approvedReviewsList.get(approvedReviewsList.size() - 1).getTypeDetail().getBackgroundColor()))
                try {
                    viewWhatIsApprovedReviewContainer.setBackgroundColor(Color.parseColor(approvedReviewsList.get(approvedReviewsList.size() - 1).getTypeDetail().getBackgroundColor()));
                } catch (Exception e) {
                    // an unparsable color keeps the default background
                }
        }
        if (!ListUtils.isEmpty(noApprovedReviewsList)) {
            containerNoApprovedReviews.setVisibility(View.VISIBLE);
            // The other-reviews block shows the product rating as a whole number and the total
            // review count.
            ratingBarReview.setRating(model.getRating().intValue());
            textViewReviewCountBottom.setText(IntegerUtils.getFormatterSeperator(model.getReviewsCount().intValue()) + " yorum");
            noApprovedAdapter = new ReviewAdapter(getContext(), this);
            RecyclerViewUtils.initRecyclerView(recyclerViewNoApprovedReview, getActivity(), RecyclerViewUtils.Direction.vertical, 0, noApprovedAdapter);
            recyclerViewNoApprovedReview.addItemDecoration(new CustomDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_1a000000)));
            noApprovedAdapter.setList(noApprovedReviewsList);
        }
    }

    private class GetInformationCallBack extends KitapyurduFragmentCallback {

        /**
         * Loads an information entry and shows its description in a popup; a failure shows the
         * server message as a toast.
         */
        public GetInformationCallBack(@NonNull BaseActivity activity, @NonNull Fragment fragment, @Nullable View mProgressBar) {
            super(activity, fragment, mProgressBar);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            InformationModel informationModel = new Gson().fromJson(data, InformationModel.class);
            showPopupInformation(informationModel.getDescription());
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            showToast(message);
        }
    }

    private void requestGetOffers() {
        // The flag is cleared before sending; the callback stores the result flag.
        errorGetOfferServis = false;
        GetProductOfferCallback getProductOfferCallback = new GetProductOfferCallback(getBaseActivity(), this);
        KitapyurduREST.getServiceInterface().getProductOffer(model.getProductId()).enqueue(getProductOfferCallback);
    }

    private void setProductOfferView(List<List<ProductOfferProductModel>> productOfferProductModels, List<ProductOfferOtherInformation> productOfferOtherInformations) {
        // A non-empty offer list shows the section with its size, e.g. 2 offers give "2 teklif".
        // The adapter is created once.
        if (!ListUtils.isEmpty(productOfferProductModels)) {
            containerOffer.setVisibility(View.VISIBLE);
            textViewOfferCount.setText(productOfferProductModels.size() + " teklif");

            if (productOfferAdapter == null) {
                productOfferAdapter = new VerticalProductOfferAdapter(getContext(), this);
                RecyclerViewUtils.initRecyclerView(recyclerViewProductOffer, getActivity(), RecyclerViewUtils.Direction.vertical, 15, productOfferAdapter);
            }

            productOfferAdapter.setList(productOfferProductModels, productOfferOtherInformations);
        } else {
            containerOffer.setVisibility(View.GONE);
        }
    }

    private void onClickAddToCart() {
        // Needs a login. When the cart is enabled the product is added; when only notify-me is on,
        // a notify request is sent unless the product is already on the notification list.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(() -> onClickAddToCart());
            return;
        }

        if (model.getEnableAddToCart()) {
            onClickAddToCart(model.getProductId(), model.isPointsCatalog(), false, false);
        } else if (model.getEnableNoticeMe() && !model.getInMyNotificationList()) {
            AddToNotificationCallback addToNotificationCallback = new AddToNotificationCallback(getBaseActivity(), this, progress);
            KitapyurduREST.getServiceInterface().noticeProduct(model.getProductId()).enqueue(addToNotificationCallback);
        }
    }

    private void onClickAddToCart(String productId, boolean isPointsCatalog, boolean isBundleProduct, boolean isBundleMode) {
        // The cart request always sends null as its second argument; the flags travel in the
        // callback so it can tell a bundle child from the main product.
        AddToCartCallback addToCartCallback = new AddToCartCallback(getBaseActivity(), this, progress, productId, isPointsCatalog, isBundleProduct, isBundleMode);
        KitapyurduREST.getServiceInterface().addToCart(productId, null, isPointsCatalog).enqueue(addToCartCallback);
    }

    private void onClickBuyItFromStore() {
        // Loads the shipping companies for buying from a store; nothing is sent in library mode.
        if (!isMyLibMode) {
            BuyItFromStoreShippingCompaniesCallback buyItFromStoreShippingCompaniesCallback = new BuyItFromStoreShippingCompaniesCallback(getBaseActivity(), this, progress);
            KitapyurduREST.getServiceInterface().buyItFromStoreShippingCompanies(model.getProductId()).enqueue(buyItFromStoreShippingCompaniesCallback);
        }
    }

    private void showDeliveryPointsPopup(@NonNull BuyItFromStoreShippingCompaniesModel buyItFromStoreShippingCompaniesModel) {
        // Opens the delivery-points screen with the product's name and id, except in library mode.
        if (isMyLibMode) {
            return;
        }
        DeliveryPointsFragment deliveryPointsFragment = DeliveryPointsFragment.newInstance(buyItFromStoreShippingCompaniesModel, model.getName(), model.getProductId());

        navigator().openFragment(deliveryPointsFragment);
    }

    private void initAuthorDetailView(AuthorModel authorModel) {
        // Adds a new author view fragment with the profile, the contact data stored by the
        // callback and the follow state; library mode is passed on to it.
        aboutAuthorContainer.setVisibility(View.VISIBLE);
        authorDetailView = AuthorDetailView.newInstance(AuthorDetailView.DetailType.author, authorModel.getImage(), R.drawable.author_no_image, authorModel.getName(), authorModel.getDescription(), manufacturerContactModel, authorModel.isFollowing(), authorModel.getFollowCount(), this, true, isMyLibMode);
        addFragment(R.id.frameContainerAuthor, authorDetailView, TAG);
    }

    @Override
    public void shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Links from the author view's web content open through URLConverter only while attached
        // and in store mode.
        if (isAdded() && !isMyLibMode) {
            new URLConverter(getBaseActivity(), null, request.getUrl().toString()).convert();
        }
    }

    @Override
    public void onClickInstagram(String intagramUrl) {
        // Tries the Instagram app first, selected by package name, and falls back to the web
        // profile when no activity handles it.
        Uri uri = Uri.parse("http://instagram.com/_u/" + intagramUrl);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        likeIng.setPackage("com.instagram.android");
        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            navigator().secureStartActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + intagramUrl)));
        }
    }

    @Override
    public void onClickTwitter(String twitterUrl) {
        // Tries the Twitter app's user scheme and falls back to the web URL on any exception.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + twitterUrl)));
        } catch (Exception e) {
            navigator().secureStartActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/" + twitterUrl)));
        }
    }

    @Override
    public void onClickFacebook(String facebookUrl) {
        // Facebook always opens the web page through the navigator.
        navigator().secureStartActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + facebookUrl)));

    }

    @Override
    public void onClickFollow(boolean showMyAuthorListFragment) {
        // Needs a login and store mode. showMyAuthorListFragment opens the followed-authors list;
        // otherwise a follow request is sent.
        if (isMyLibMode) {
            return;
        }

        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(() -> onClickFollow(showMyAuthorListFragment));
            return;
        }

        if (showMyAuthorListFragment) {
            navigator().openFragment(MyAuthorListFragment.newInstance(this));
        } else {
            requestFollowAuthor();
        }
    }

    @Override
    public void onClickGoToAuthorDetail() {
        if (isMyLibMode) {
            return;
        }
        navigator().openFragment(AuthorDetailFragment.newInstance(model.getAuthorId(), model.getAuthors(), "1", this));
    }

    private void requestFollowAuthor() {
        // The callback switches the author view's follow button on success.
        AddAuthorNotificationCallback addAuthorNotificationCallback = new AddAuthorNotificationCallback(getBaseActivity(), this, progress);
        KitapyurduREST.getTokenServiceInterface().addAuthorNotification(model.getAuthorId()).enqueue(addAuthorNotificationCallback);
    }

    private void initGetProductAlternates(List<ProductAlternatesModel> productAlternatesModels) {
        // Grid-type alternates go to the grid adapter and every other type to the list adapter.
        // Each section is shown only when its part is non-empty, with a new adapter each time.
        List<ProductAlternatesModel> productAlternatesChildModels = new ArrayList<>();
        List<ProductAlternatesModel> productAlternatesGridModels = new ArrayList<>();
        for (ProductAlternatesModel productAlternatesModel :
                productAlternatesModels) {
            if (productAlternatesModel.getDisplayType() == ProductAlternatesModel.AlternateDisplayType.Grid) {
                productAlternatesGridModels.add(productAlternatesModel);
            } else {
                productAlternatesChildModels.add(productAlternatesModel);
            }
        }
        if (!ListUtils.isEmpty(productAlternatesChildModels)) {
            ProductAlternateAdapter productAlternateAdapter = new ProductAlternateAdapter(getContext(), this);
            RecyclerViewUtils.initRecyclerView(recyclerViewAlternates, getActivity(), RecyclerViewUtils.Direction.vertical, 10, productAlternateAdapter);


            productAlternateAdapter.setList(productAlternatesChildModels);

            binding.productAlternatesContainerView.setVisibility(View.VISIBLE);
        }

        if (!ListUtils.isEmpty(productAlternatesGridModels)) {
            ProductAlternateGridAdapter alternateGridAdapter = new ProductAlternateGridAdapter(getContext(), this);
            RecyclerViewUtils.initRecyclerView(alternateGridRecyclerView, getActivity(), RecyclerViewUtils.Direction.vertical, 10, alternateGridAdapter);

            alternateGridAdapter.setList(productAlternatesGridModels);
            binding.productAlternateGridContainerView.setVisibility(View.VISIBLE);
        }
    }

    private void showToastMessage(String description) {
        // Each "<br>" is doubled before HTML parsing, so paragraphs are separated by blank lines.
        // The toast duration is 38 per character, e.g. 100 characters give 3800.
        description = TelnedexUtils.fromHtml(description.replaceAll("<br>", "<br><br>")).toString();
        View parentView = rlPreparationDesc;
        int showTime = description.length() * 38;

        // Shrinks the blank line between paragraphs
        SpannableString spannableString = new SpannableString(description);
        // For every "\n\n", the second newline is shrunk to 7 dp, so the gap between paragraphs is
        // smaller than a full line.
        Pattern pattern = Pattern.compile("\n\n");
        Matcher matcher = pattern.matcher(description);
        while (matcher.find()) {
            spannableString.setSpan(new AbsoluteSizeSpan(7, true), matcher.start() + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textViewPreparationDesc.setText(spannableString);
        // The toast is built on the preparation description view; the same text is announced for
        // accessibility.
        CustomToast.make(parentView, showTime).show();
        navigator().announceAccessibility(spannableString + "");

    }

    private void showShippinInDaysDesc() {
        // Shows the shipping-days description in the same toast.
        showToastMessage(model.getShippingInDaysDescription());
    }

    private void onClickSameDayCargoInfoButton() {

        // Same day cargo information.
        GetInformationCallBack getInformationCallBack = new GetInformationCallBack(getBaseActivity(), this, progress);
        // Loads the same-day information entry whose id comes from the model.
        KitapyurduREST.getServiceInterface().getInformation(model.getPreparationSameDayInformationId()).enqueue(getInformationCallBack);
    }

    private void setContainerDiscountBackground(View containerDiscount) {
        // The discount badge uses the platinum, silver or normal background.
        if (UserLocalStorage.getInstance().isPlatinumMember()) {
            containerDiscount.setBackgroundResource(R.drawable.container_discount_product_detail_platinum);
        } else if (UserLocalStorage.getInstance().isSilverMember()) {
            containerDiscount.setBackgroundResource(R.drawable.container_discount_product_detail_silver);
        } else {
            containerDiscount.setBackgroundResource(R.drawable.container_discount_product_detail_normal);
        }
    }

    private int getImagesRealCount() {
        // Counts the extra images that are not hidden; the main image is not included.
        int r = 0;
        for (ImageModel imageModel :
                model.getImages()) {
            if (!imageModel.isHidden()) {
                r++;
            }
        }
        return r;
    }

    private void showPopupInformation(String description) {
        // Links inside the popup go to this fragment's handler in store mode; the popup button
        // does nothing.
        PopupInformationFragment popupInformationFragment = PopupInformationFragment.newInstance("", description, new PopupInformationFragment.PopupInformationFragmentListener() {
            @Override
            public void shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                if (!isMyLibMode) {
                    NewProductDetailFragmet.this.shouldOverrideUrlLoading(webView, request);

                }
            }

            @Override
            public void popupInformationButtonClicked() {

            }
        });

        navigator().showFragment(popupInformationFragment, PopupInformationFragment.TAG);
    }

    @Override
    public void completeView() {
    }

    //region MyLib
    private void addToMyLib() {
        // Adding to the library needs a login; the login dialog runs the add afterwards.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(this::addToMyLib);
            return;
        }

        requestAddProductFromKY(model.getProductId());
    }

    private void editBookInMyLib() {
        // Opens the library edit screen for this entry.
        navigator().openFragment(MyLibAddEditBookFragment.newInstance(model.getMyLibProductModel()));
    }

    private void requestAddProductFromKY(String productId) {
        // Adds the store product to the user's library by product id.
        AddProductFromKYCallback addProductFromKYCallback = new AddProductFromKYCallback(getBaseActivity(), this, progress);
        KitapyurduREST.getMyLibServiceInterface().addProductFromKY(productId).enqueue(addProductFromKYCallback);
    }
    //endregion

    private boolean isBookCustomInMyLib() {
        // A book counts as custom when it has no store product id: empty or "0".
        return TextUtils.isEmpty(model.getProductId()) || "0".equals(model.getProductId());
    }

    private boolean isBookInMyLib() {
        // The book is in the library when it has a library model with a non-empty library product
        // id.
        return model.getMyLibProductModel() != null && !TextUtils.isEmpty(model.getMyLibProductModel().getLibProductId());
    }

    @Override
    public void onProgress(String data, String action) {
        // The note is changed in the model before the request and the old note is kept, so
        // ProductNoteCallback can restore it. "deleteNote" only opens a confirmation, and
        // "deleteNoteConfirm" clears the note the same way.
        if ("addOrEditNote".equals(action)) {
            String oldNote = model.getMyLibProductModel().getLibNote();
            model.getMyLibProductModel().setLibNote(data.trim());
            requestProductNoteUpdate(model.getMyLibProductModel(), oldNote);
        } else if ("deleteNote".equals(action)) {
            List<ButtonActionModel> buttonActionModels = new ArrayList<>();
            ButtonActionModel buttonActionModel = new ButtonActionModel("Sil", this, ButtonActionModel.ButtonType.cancel, "deleteNoteConfirm");
            ButtonActionModel buttonActionModelCancel = new ButtonActionModel(getString(R.string.decline), null, ButtonActionModel.ButtonType.def, "");
            buttonActionModels.add(buttonActionModel);
            buttonActionModels.add(buttonActionModelCancel);
            showAlertIfVisible(() -> navigator().showAlert("", "Notu silmek istediğinize emin " + "misiniz?", buttonActionModels, false, false, true));
        } else if ("deleteNoteConfirm".equals(action)) {
            String oldNote = model.getMyLibProductModel().getLibNote();
            model.getMyLibProductModel().setLibNote("");
            requestProductNoteUpdate(model.getMyLibProductModel(), oldNote);
        }
    }

    private void requestProductNoteUpdate(final MyLibProductModel authModel, String oldNote) {
        // A null library model sends nothing.
        if (authModel == null) {
            return;
        }

        ProductNoteCallback productNoteCallback = new ProductNoteCallback(getBaseActivity(), this, progress, authModel, oldNote);
        // The library edit request is built from the whole library model, including the new note.
        MyLibProductRequestModel myLibProductRequestModel = new MyLibProductRequestModel(authModel, true);
        KitapyurduREST.getMyLibServiceInterface().editProduct(myLibProductRequestModel).enqueue(productNoteCallback);

    }

    private class GetPriceHistoryCallback extends KitapyurduTokenFragmentCallback {

        public GetPriceHistoryCallback(BaseActivity baseActivity, Fragment fragment, View view) {
            // Loads the price history entries for the product.
            super(baseActivity, fragment, view, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement, JsonElement jsonElement1) {
            super.onSuccess(message, jsonElement, jsonElement1);

            PriceHistoryModel priceHistoryModel = new Gson().fromJson(jsonElement, PriceHistoryModel.class);
            // Stores the count and chooses the toast or the history screen; marking success lets
            // later taps skip the request.
            priceHistoryCount = priceHistoryModel.getCount();
            if (priceHistoryCount < 30) {
                showToastMessage(getString(R.string.price_history_empty_error));
            } else {
                openPriceHistoryFragment();
            }
            successPriceHistoryService = true;
        }

        @Override
        public void onComplete(boolean hasError, @Nullable String message) {
            super.onComplete(hasError, message);
            if (hasError) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }
    }

    private class GetProductDetailCallback extends KitapyurduTokenFragmentCallback {

        public GetProductDetailCallback(BaseActivity baseActivity, Fragment fragment, View view) {
            // Loads the product again after cart, login or logout changes.
            super(baseActivity, fragment, view, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement, JsonElement jsonElement1) {
            super.onSuccess(message, jsonElement, jsonElement1);

            ProductDetailModel productDetailModel = (ProductDetailModel) ConverterUtils.jsonElementToModel(jsonElement, ProductDetailModel.class);
            // product_audio is read as raw JSON text; a missing field gives "null". It is parsed
            // only when it contains "file_url", so entries without a file leave the model without
            // audio.
            String productAudio = jsonElement.getAsJsonObject().get("product_audio") + "";
            if (!TextUtils.isEmpty(productAudio) && productAudio.contains("file_url")) {
                ProductAudioModel productAudioModel = new Gson().fromJson(productAudio, ProductAudioModel.class);
                productDetailModel.setProductAudio(productAudioModel);
            }

            // The whole model is replaced and every section redrawn from it.
            model = productDetailModel;
            refreshView();
        }

        @Override
        public void onComplete(boolean hasError, @Nullable String message) {
            super.onComplete(hasError, message);
            if (hasError) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }
    }

    private class ReadListAddCallBack extends KitapyurduFragmentCallback {

        private final String readListTypeId;

        public ReadListAddCallBack(BaseActivity baseActivity, Fragment fragment, View progressView, String readListTypeId) {
            // Handles read-list changes from both the store and the library service.
            super(baseActivity, fragment, progressView, true, true);
            this.readListTypeId = readListTypeId;
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement, JsonElement jsonElement1) {
            super.onSuccess(message, jsonElement, jsonElement1);
            showToastMessage(message);
            changeReadListUi(readListTypeId);
            // The read-list counts move unless the screen is in library mode and the book is
            // already in the library. The new status is stored in both cases, so readListAdd
            // compares the next tap with the status now shown.
            if (!isMyLibMode || !isBookInMyLib()) {
                setReadList(readListTypeId);
            } else {
                model.setReadListTypeId(readListTypeId);
            }
            setReadListCount();
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement jsonElement) {
            super.onFail(errorCode, message, jsonElement);
            showSimpleAlert(message, getString(R.string.info));
        }

        @Override
        public void onComplete(boolean hasError, @Nullable String message) {
            super.onComplete(hasError);
            // The tap guard is cleared on success and on failure, so the buttons work again.
            isClickReadList = false;
            if (hasError) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }
    }

    private class PriceAlarmCallback extends KitapyurduFragmentCallback {

        public PriceAlarmCallback(BaseActivity baseActivity, Fragment fragment, View progressView) {
            // Adds or removes the price alarm; success flips the model flag.
            super(baseActivity, fragment, progressView, true, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement, JsonElement jsonElement1) {
            super.onSuccess(message, jsonElement, jsonElement1);
            showToastMessage(message);
            // The flag is flipped locally rather than read back from the response, then the button
            // is repainted.
            model.setInProductPriceNotification(!model.isInProductPriceNotification());
            setPriceAlarmView();
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement jsonElement) {
            super.onFail(errorCode, message, jsonElement);
            showSimpleAlert(message, getString(R.string.info));
        }

        @Override
        public void onComplete(boolean hasError, @Nullable String message) {
            super.onComplete(hasError, message);
            if (hasError) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After an automatic re-login, the same alarm toggle is requested again.
            requestPriceAlarm();
        }
    }

    private class WishlistCallback extends KitapyurduFragmentCallback {

        public WishlistCallback(BaseActivity baseActivity, Fragment fragment, View progressView) {
            super(baseActivity, fragment, progressView, true, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement, JsonElement jsonElement1) {
            super.onSuccess(message, jsonElement, jsonElement1);
            showToastMessage(message);
            // Flips the wishlist flag and repaints the button; a re-login repeats the toggle.
            model.setInMyWishList(!model.getInMyWishList());
            setAddWishListView();
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement jsonElement) {
            super.onFail(errorCode, message, jsonElement);
            showSimpleAlert(message, getString(R.string.info));
        }

        @Override
        public void onComplete(boolean hasError, @Nullable String message) {
            super.onComplete(hasError, message);
            if (hasError) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestWishlist();
        }
    }

    private class FavoriteCallback extends KitapyurduFragmentCallback {

        public FavoriteCallback(BaseActivity baseActivity, Fragment fragment, View progressView) {
            super(baseActivity, fragment, progressView, true, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement, JsonElement jsonElement1) {
            super.onSuccess(message, jsonElement, jsonElement1);
            showToastMessage(message);
            // The flag is flipped before changeFavoriteCount, which reads the new state to decide
            // whether to add or subtract.
            model.setFavoriteProduct(!model.getFavoriteProduct());
            changeFavoriteCount();
            setAddFavoriteView();
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement jsonElement) {
            super.onFail(errorCode, message, jsonElement);
            showSimpleAlert(message, getString(R.string.info));
        }

        @Override
        public void onComplete(boolean hasError, @Nullable String message) {
            super.onComplete(hasError, message);
            if (hasError) {
                showSimpleAlert(message, getString(R.string.warning));
            }
            // Other screens are notified only when the request succeeded.
            if (isSuccessRequest()) {
                FavoriteObserver.getInstance().favoriteChanged();
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestFavorite();
        }
    }

    private class RateReviewCallback extends KitapyurduFragmentCallback {
        private final BaseReviewModel reviewModel;
        private final String action;
        private final int position;

        public RateReviewCallback(BaseActivity baseActivity,
                                  Fragment fragment,
                                  View progressView,
                                  BaseReviewModel reviewModel,
                                  String action,
                                  int position) {
            // Updates the agree or disagree count of a review.
            super(baseActivity, fragment, progressView, true, true);
            this.reviewModel = reviewModel;
            this.action = action;
            this.position = position;
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement, JsonElement jsonElement1) {
            super.onSuccess(message, jsonElement, jsonElement1);

            // The server's "new_count" replaces the agree count for "agree" and the disagree count
            // for any other action.
            String count = jsonElement.getAsJsonObject().get("new_count").getAsString();
            if ("agree".equals(action)) {
                reviewModel.setAgree(count);
            } else {
                reviewModel.setDisagree(count);
            }
            updateReview(reviewModel);
            showToastMessage(message);
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement jsonElement) {
            super.onFail(errorCode, message, jsonElement);
            showSimpleAlert(message, getString(R.string.info));
        }

        @Override
        public void onComplete(boolean hasError, @Nullable String message) {
            super.onComplete(hasError, message);
            if (hasError) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }
    }

    private class ReplyReviewCallback extends KitapyurduFragmentCallback {
        private final BaseReviewModel reviewModel;
        private final BaseReviewModel.ReplyModel replyModel;
        private final String action;
        private final int replyPosition;
        private final int reviewPosition;

        public ReplyReviewCallback(BaseActivity baseActivity,
                                   Fragment fragment,
                                   View progressView,
                                   BaseReviewModel reviewModel,
                                   BaseReviewModel.ReplyModel replyModel,
                                   String action,
                                   int replyPosition,
                                   int reviewPosition) {
            // Updates the agree or disagree count of a reply.
            super(baseActivity, fragment, progressView, true, true);
            this.reviewModel = reviewModel;
            this.replyModel = replyModel;
            this.action = action;
            this.replyPosition = replyPosition;
            this.reviewPosition = reviewPosition;
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement, JsonElement jsonElement1) {
            super.onSuccess(message, jsonElement, jsonElement1);

            String count = jsonElement.getAsJsonObject().get("new_count").getAsString();
            if ("agree".equals(action)) {
                // The count is parsed to int for the reply and the parent review is updated in its
                // list.
                replyModel.setAgree(Integer.parseInt(count));
            } else {
                replyModel.setDisagree(Integer.parseInt(count));
            }

            updateReply(reviewModel, replyModel);

            showToastMessage(message);
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement jsonElement) {
            super.onFail(errorCode, message, jsonElement);
            showSimpleAlert(message, getString(R.string.info));
        }

        @Override
        public void onComplete(boolean hasError, @Nullable String message) {
            super.onComplete(hasError, message);
            if (hasError) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }
    }

    private class GetSupportTypesCallback extends KitapyurduFragmentCallback {

        int reviewPosition;
        BaseReviewModel reviewModel;
        ReviewSupportDialog.ReviewSupportDialogListener listener;

        public GetSupportTypesCallback(BaseActivity baseActivity,
                                       Fragment fragment,
                                       View progressView,
                                       ReviewSupportDialog.ReviewSupportDialogListener listener,
                                       BaseReviewModel reviewModel,
                                       int reviewPosition) {
            // Loads the support types and opens the support dialog with this fragment as its
            // listener.
            super(baseActivity, fragment, false, progressView);
            this.listener = listener;
            this.reviewModel = reviewModel;
            this.reviewPosition = reviewPosition;
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);
            SupportTypesModel supportTypesModel = (SupportTypesModel) ConverterUtils.jsonElementToModel(jsonElement, SupportTypesModel.class);
            if (supportTypesModel != null) {
                navigator().showFragment(ReviewSupportDialog.newInstance(listener, supportTypesModel, reviewModel, reviewPosition), ReviewSupportDialog.TAG);
            }
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement jsonElement) {
            super.onFail(errorCode, message, jsonElement);
            navigator().showAlert("", message, false, getString(R.string.ok), null);

        }

        @Override
        public void onComplete(boolean hasError, @Nullable String message) {
            super.onComplete(hasError, message);
            if (hasError) {
                navigator().showAlert("", message, false, getString(R.string.ok), null);
            }
        }

        @Override
        public void onAutoLoginFail() {
            super.onAutoLoginFail();
            // When the automatic login fails, the login dialog repeats supportClick with the
            // stored review and position.
            navigator().showLoginRequiredDialog(() -> supportClick(reviewModel, reviewPosition));
        }
    }

    private class AddProductOfferCallback extends KitapyurduFragmentCallback {
        private final List<String> productIds;
        private final String offerStatus;
        private final String productOfferOtherId;

        public AddProductOfferCallback(BaseActivity baseActivity,
                                       Fragment fragment,
                                       View progressView,
                                       List<String> productIds,
                                       String offerStatus,
                                       String productOfferOtherId) {
            // Adds offer products to the cart and keeps the request's three arguments for a
            // replay.
            super(baseActivity, fragment, progressView, true, true);
            this.productIds = productIds;
            this.offerStatus = offerStatus;
            this.productOfferOtherId = productOfferOtherId;
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement, JsonElement jsonElement1) {
            super.onSuccess(message, jsonElement, jsonElement1);

            JsonObject object = jsonElement.getAsJsonObject();
            // The "success" text is turned from HTML into plain text and its "*" markers into the
            // localised "and"; the "count" value updates the cart badge.
            String successStr = object.get("success").getAsString();
            successStr = TelnedexUtils.fromHtml(successStr).toString();

            showToastWithAnd(successStr);

            int count = object.get("count").getAsInt();
            navigator().setCartCount(count);
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement jsonElement) {
            super.onFail(errorCode, message, jsonElement);
            showToastMessage(getString(R.string.fail_message));
        }

        @Override
        public void onComplete(boolean hasError, @Nullable String message) {
            super.onComplete(hasError, message);
            if (hasError) {
                showSimpleAlert(message, getString(R.string.warning));
            }

        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After a re-login, the same offer is added again with the stored arguments in their
            // original order.
            onClickAddToOffer(productIds, offerStatus, productOfferOtherId);
        }
    }

    private class RateProductCallback extends KitapyurduFragmentCallback {

        private final BaseActivity.ProgressListener success;
        private final BaseActivity.ProgressListener fail;
        private final int newValue;

        public RateProductCallback(BaseActivity baseActivity,
                                   Fragment fragment,
                                   View progressView,
                                   int newValue,
                                   BaseActivity.ProgressListener success,
                                   BaseActivity.ProgressListener fail) {
            // Sends a product rating and reports back to the rating dialog through the two
            // listeners.
            super(baseActivity, fragment, true, progressView);
            this.success = success;
            this.fail = fail;
            this.newValue = newValue;
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);
            navigator().showAlert("", message, false, getString(R.string.ok), () -> {

            });

            // The new rating is stored in the model before the dialog's success listener runs.
            model.getRatingDatas().setCustomerRating(newValue);
            this.success.onProgress();
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement jsonElement) {
            super.onFail(errorCode, message, jsonElement);
            navigator().showAlert("", message, false, getString(R.string.ok), null);
            this.fail.onProgress();
        }
    }

    private class GetClaimbleCampaingsCallback extends KitapyurduTokenFragmentCallback {
        /**
         * Loads the coupons that can be claimed for this product.
         */
        public GetClaimbleCampaingsCallback(BaseActivity activity, Fragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String message, @Nullable JsonElement data) {
            super.onSuccess(message, data);
            try {
                Type type = new TypeToken<ArrayList<CampaignCouponModel>>() {}.getType();
                List<CampaignCouponModel> claimableCampaignList = new Gson().fromJson(data, type);
                // Gson fills the list, then the raw array is walked in the same order. Each
                // element's "discount" and "lower_limit" objects fill the coupon at the same
                // position, each in its own try, so one bad object leaves the other values in
                // place.
                JsonArray jsonArray = data.getAsJsonArray();
                int position = 0;
                if (jsonArray != null) {
                    for (JsonElement jsonElement : jsonArray) {
                        try {
                            DiscountModel joinPriceModel = new Gson().fromJson(jsonElement.getAsJsonObject().get("discount"), DiscountModel.class);
                            if (joinPriceModel != null) {
                                CampaignCouponModel campaign = claimableCampaignList.get(position);
                                campaign.setDiscountPrice(joinPriceModel.getPrice());
                                campaign.setDiscountType(joinPriceModel.getType());
                                claimableCampaignList.set(position, campaign);
                            }
                        } catch (Exception ignored) { }
                        // The "lower_limit" object fills the coupon's lower limit the same way.
                        try {
                            DiscountModel joinPriceModel = new Gson().fromJson(jsonElement.getAsJsonObject().get("lower_limit"), DiscountModel.class);
                            if (joinPriceModel != null) {
                                CampaignCouponModel campaign = claimableCampaignList.get(position);
                                campaign.setLowerLimitPrice(joinPriceModel.getPrice());
                                campaign.setLowerLimitType(joinPriceModel.getType());
                                claimableCampaignList.set(position, campaign);
                            }
                        } catch (Exception ignored) { }
                        position++;
                    }
                }
                // Any failure outside those inner blocks skips the coupon view, which stays hidden
                // from requestClaimbleCampaigns.
                checkCouponView(claimableCampaignList);
            } catch (Exception ignored) {
            }
        }
    }

    private class ClaimCampaignCallback extends KitapyurduTokenFragmentCallback {
        private final String campaignId;
        private final String claimKey;
        private final int position;

        public ClaimCampaignCallback(BaseActivity activity, Fragment fragment, @Nullable View progressView, String campaignId, String claimKey, int position) {
            // Claims one coupon; success shows a toast and marks its row as claimed.
            super(activity, fragment, progressView, true, true);
            this.campaignId = campaignId;
            this.claimKey = claimKey;
            this.position = position;
        }

        @Override
        public void onSuccess(String message, JsonElement result, @Nullable JsonElement data) {
            super.onSuccess(message, result, data);
            showToastMessage("Kupon Tanımlandı");
            couponAdapter.setLoggedInCustomerJoined(position);
        }

        @Override
        public void onFail(Integer resultCode, String message, @Nullable JsonElement data) {
            super.onFail(resultCode, message, data);
            showSimpleAlert(message, getString(R.string.info));
        }

        @Override
        public void onComplete(boolean isConnectionError, String errorMessage) {
            super.onComplete(isConnectionError, errorMessage);
            if (isConnectionError) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            }
        }
    }


    /**
     * WebService Callbacks
     */
    private class GetProductOfferCallback extends KitapyurduFragmentCallback {
        /**
         * Loads the product offers, where each offer combines this product with others.
         */
        public GetProductOfferCallback(BaseActivity activity, Fragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String message, @Nullable JsonElement data, JsonElement rawData) {
            super.onSuccess(message, data, rawData);
            JsonArray products = data.getAsJsonObject().getAsJsonArray("products");
            // products[0]["0"] holds this product, which is put at the front of every offer.
            JsonObject defaultProduct = products.get(0).getAsJsonObject().getAsJsonObject("0");

            ProductOfferProductModel defaultProductModel = new Gson().fromJson(defaultProduct.toString(), ProductOfferProductModel.class);


            List<List<ProductOfferProductModel>> productOfferList = new ArrayList<>();
            List<ProductOfferOtherInformation> productOfferOtherInformationList = new ArrayList<>();

            // From index 1 on, each element is one offer with an "other_information" object and
            // products keyed "0", "1" and so on.
            for (int i = 1; i < products.size(); i++) {
                List<ProductOfferProductModel> productOfferProductList = new ArrayList<>();
                JsonObject offerProduct = products.get(i).getAsJsonObject();
                JsonObject productOfferotherInformation = offerProduct.getAsJsonObject("other_information");

                ProductOfferOtherInformation productOfferOtherInformation = new Gson().fromJson(productOfferotherInformation.toString(), ProductOfferOtherInformation.class);
                productOfferOtherInformationList.add(productOfferOtherInformation);


                // productCount - 1 products are read because this product fills the remaining
                // place. Example: a count of "3" reads keys "0" and "1", and this product is put
                // first for three items.
                int productCount = Integer.parseInt(productOfferOtherInformation.getProductCount());
                for (int j = 0; j < productCount - 1; j++) {
                    JsonObject productOfferObject = offerProduct.getAsJsonObject("" + j);

                    ProductOfferProductModel productOfferProductModel = new Gson().fromJson(productOfferObject.toString(), ProductOfferProductModel.class);
                    productOfferProductList.add(productOfferProductModel);
                }
                productOfferProductList.add(0, defaultProductModel);
                productOfferList.add(productOfferProductList);
            }
            setProductOfferView(productOfferList, productOfferOtherInformationList);
        }

        @Override
        public void onComplete(boolean hasError, @Nullable String message) {
            super.onComplete(hasError, message);
            // The first onComplete argument becomes the retry flag for offers.
            errorGetOfferServis = hasError;
        }

    }


    private class AddToNotificationCallback extends KitapyurduFragmentCallback {
        public AddToNotificationCallback(BaseActivity activity, Fragment fragment, View progressView) {
            super(activity, fragment, progressView, true, true);
        }

        @Override
        public void onSuccess(String message, @Nullable JsonElement data, JsonElement rawData) {
            super.onSuccess(message, data, rawData);
            showToastMessage(message);
            // Marks the product as on the notification list, so a later tap on the button sends
            // nothing.
            model.setInMyNotificationList(true);
        }

        @Override
        public void onFail(Integer resultCode, String message, @Nullable JsonElement data) {
            super.onFail(resultCode, message, data);
            showSimpleAlert(message, getString(R.string.warning));
        }

        @Override
        public void onComplete(boolean isConnectionError, String errorMessage) {
            super.onComplete(isConnectionError, errorMessage);
            if (isConnectionError) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After a re-login, the button action runs again.
            onClickAddToCart();
        }
    }


    private class AddToCartCallback extends KitapyurduFragmentCallback {
        private String productId;
        private boolean isPointCatalog;
        private boolean fromBundle;
        private boolean fromLogin;

        public AddToCartCallback(BaseActivity activity, Fragment fragment, View view, String productId, boolean isPointCatalog, boolean fromBundle, boolean fromLogin) {
            // Adds a product to the cart; the flags tell a bundle child from the main product and
            // whether a login just happened.
            super(activity, fragment, view, true, true);
            this.productId = productId;
            this.fromBundle = fromBundle;
            this.isPointCatalog = isPointCatalog;
            this.fromLogin = fromLogin;
        }

        @Override
        public void onSuccess(String message, @Nullable JsonElement data, JsonElement rawData) {
            super.onSuccess(message, data, rawData);
            showToastMessage(message);

            // The response's "cart_count" updates the cart badge.
            navigator().setCartCount(data.getAsJsonObject().get("cart_count").getAsInt());
            if (fromBundle) {
                if (fromLogin) {
                    // After a login, the whole product is reloaded. Otherwise only the matching
                    // child is marked as in the basket; the loop variable hides the field inside
                    // the loop, while the list itself is read from the product model.
                    getProductDetail();
                } else {
                    for (ProductDetailModel.ProductSetChild model : model.getProductSetChild()) {
                        if (model.getProductId().equals(productId)) {
                            model.setInBasket(true);
                            bundleProductsAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                // For the main product, the add_to_cart event is logged when ecommerce data
                // exists, and the button switches to its in-cart state.
                if (model.getEcommerce() != null) {
                    logAddToCartEvent(model.getEcommerce().toString());
                }
                model.setInMyBasket(true);
                setAddToBasketButtonState();
            }
        }

        @Override
        public void onFail(Integer resultCode, String message, @Nullable JsonElement data) {
            super.onFail(resultCode, message, data);
            showSimpleAlert(message, getString(R.string.warning));

        }

        @Override
        public void onComplete(boolean isConnectionError, String errorMessage) {
            super.onComplete(isConnectionError, errorMessage);
            if (isConnectionError) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After a re-login, the add is repeated with fromLogin cleared.
            onClickAddToCart(productId, isPointCatalog, fromBundle, false);
        }
    }

    private class BuyItFromStoreShippingCompaniesCallback extends KitapyurduFragmentCallback {
        public BuyItFromStoreShippingCompaniesCallback(BaseActivity activity, Fragment fragment, View progressView) {
            super(activity, fragment, progressView, true, true);
        }

        @Override
        public void onSuccess(String message, @Nullable JsonElement data) {
            super.onSuccess(message, data);
            BuyItFromStoreShippingCompaniesModel buyItFromStoreShippingCompaniesModel = null;
            try {
                // An unreadable response leaves the model null, and a null model or an empty
                // delivery-point list shows the not-found alert.
                buyItFromStoreShippingCompaniesModel = new Gson().fromJson(data, BuyItFromStoreShippingCompaniesModel.class);
            }catch (Exception exception){

            }
            if (buyItFromStoreShippingCompaniesModel != null && !ListUtils.isEmpty(buyItFromStoreShippingCompaniesModel.getDeliveryPoints())) {
                showDeliveryPointsPopup(buyItFromStoreShippingCompaniesModel);
            } else {
                showSimpleAlert(getString(R.string.not_found_delivery_points), getString(R.string.warning));
            }
        }

        @Override
        public void onFail(Integer resultCode, String message, @Nullable JsonElement data) {
            super.onFail(resultCode, message, data);
            showSimpleAlert(message, getString(R.string.warning));
        }

        @Override
        public void onComplete(boolean isConnectionError, String errorMessage) {
            super.onComplete(isConnectionError, errorMessage);
            if (isConnectionError) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After a re-login, the shipping-companies request is sent again.
            onClickBuyItFromStore();
        }
    }


    private class AddAuthorNotificationCallback extends KitapyurduTokenFragmentCallback {

        AddAuthorNotificationCallback(BaseActivity activity, BaseFragment fragment, View progressView) {
            super(activity, fragment, progressView, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // The response can arrive after the fragment has been detached, so the UI is touched
            // only while it is still added.
            if (!isAdded()) {
                return;
            }
            if (authorDetailView != null) {
                authorDetailView.setFollowButtonState(true);
            }
            // An empty server message is replaced by the default follow-success text; the fail
            // alert uses the same fallback.
            showToast(TextUtils.isEmpty(message) ?
                    getString(R.string.success_follow_author) : message);
        }

        @Override
        public void onFail(Integer resultCode, String message, @Nullable JsonElement data) {
            super.onFail(resultCode, message, data);
            if (!isAdded()) {
                return;
            }
            showSimpleAlert(TextUtils.isEmpty(message) ? 
                    getString(R.string.fail_message) : message, getString(R.string.info));
        }

        @Override
        public void onComplete(boolean isConnectionError, String errorMessage) {
            super.onComplete(isConnectionError, errorMessage);
            if (!isConnectionError) {
                return;
            }
            if (!isAdded()) {
                return;
            }
            showSimpleAlert(errorMessage, getString(R.string.warning));
        }
    }

    private class AddProductFromKYCallback extends KitapyurduFragmentCallback {

        AddProductFromKYCallback(BaseActivity activity, BaseFragment fragment, View progressView) {
            super(activity, fragment, progressView, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            // Shows the server message as plain text, hides the add button and tells the library
            // observer about the new entry.
            super.onSuccess(message, data);
            if (!TextUtils.isEmpty(message)) {
                showToast("" + TelnedexUtils.fromHtml(message));
            }
            binding.addToMyLibContainer.setVisibility(View.GONE);
            MyLibObserver.getInstance().myLibProductAdd();
        }

        @Override
        public void onFail(Integer resultCode, String message, @Nullable JsonElement data) {
            super.onFail(resultCode, message, data);
            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean isConnectionError, String errorMessage) {
            super.onComplete(isConnectionError, errorMessage);
            if (isConnectionError) {
                showSimpleAlert(errorMessage);
            }
        }
    }

    private class ProductNoteCallback extends KitapyurduFragmentCallback {
        private final MyLibProductModel productModel;
        private final String oldNote;

        ProductNoteCallback(BaseActivity activity, BaseFragment fragment,
                            View progressView, MyLibProductModel productModel, String oldNote) {
            // Saves a changed library note; the old note is kept for restoring.
            super(activity, fragment, progressView, true);
            this.productModel = productModel;
            this.oldNote = oldNote;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            showSimpleAlert(message);
            // On success, the note section is redrawn and the library observer gets the changed
            // entry.
            setNote();
            MyLibObserver.getInstance().myLibProductChange(productModel);
        }

        @Override
        public void onFail(Integer resultCode, String message, @Nullable JsonElement data) {
            super.onFail(resultCode, message, data);
            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean isConnectionError, String errorMessage) {
            super.onComplete(isConnectionError, errorMessage);
            // Restore the previous note when the update did not go through
            if (isConnectionError || !isSuccessRequest()) {
                productModel.setLibNote(oldNote);
            }
            if (isConnectionError) {
                showSimpleAlert(errorMessage);
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After a re-login, the same note update is sent again with the same old note.
            requestProductNoteUpdate(productModel, oldNote);
        }
    }

    private class ReviewFeedbackCallback extends KitapyurduFragmentCallback {

        public ReviewFeedbackCallback(BaseActivity activity, Fragment fragment, View progressView) {
            // Sends review or reply feedback and shows the result or the error in an alert.
            super(activity, fragment, true, progressView);
        }

        @Override
        public void onSuccess(String message, @Nullable JsonElement data) {
            super.onSuccess(message, data);
            navigator().showAlert("", message, false, getString(R.string.ok), () -> {
            });
        }

        @Override
        public void onFail(Integer resultCode, String message, @Nullable JsonElement data) {
            super.onFail(resultCode, message, data);
            navigator().showAlert("", message, false, getString(R.string.ok), null);
        }

        @Override
        public void onComplete(boolean isConnectionError, String errorMessage) {
            super.onComplete(isConnectionError, errorMessage);
            if (isConnectionError) {
                navigator().showAlert("", errorMessage, false, getString(R.string.ok), null);
            }
        }
    }

}
