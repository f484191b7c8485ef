package com.telnedex.kitapyurdu.newProductDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.myLists.MyAuthorListFragment;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.common.CustomClickableSpan;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.databinding.FragmentNewProductDetailBinding;
import com.telnedex.kitapyurdu.dialog.ReviewSupportDialog;
import com.telnedex.kitapyurdu.inAppMessage.InAppMessageFragment;
import com.telnedex.kitapyurdu.model.AdvertisementModel;
import com.telnedex.kitapyurdu.model.BaseReviewModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.ImageModel;
import com.telnedex.kitapyurdu.model.LastVisitProductModel;
import com.telnedex.kitapyurdu.model.ManufacturerContactModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductModel;
import com.telnedex.kitapyurdu.mylib.MyLibObserver;
import com.telnedex.kitapyurdu.newProductDetail.productOfferAdapter.VerticalProductOfferAdapter;
import com.telnedex.kitapyurdu.newProductDetail.slideImage.SlideFragment;
import com.telnedex.kitapyurdu.product.bundleProductDetail.adapter.BundleProductsAdapter;
import com.telnedex.kitapyurdu.review.ReviewDetailFragment;
import com.telnedex.kitapyurdu.review.WriteReviewFragment;
import com.telnedex.kitapyurdu.utils.CartObserver;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.LoginObserver;
import com.telnedex.kitapyurdu.utils.LogoutObserver;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.viewComponents.ad.AdFragment;
import com.telnedex.kitapyurdu.viewComponents.audioBook.AudioBookFragment;
import com.telnedex.kitapyurdu.viewComponents.authorDetail.AuthorDetailView;
import com.telnedex.kitapyurdu.viewComponents.badgeIconsView.BadgeIconsView;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

/**
 * Product detail screen, also used in library mode. It is the listener for its many child
 * adapters, dialogs and views, and a java.util.Observer of the cart, login, logout and library
 * singletons, which it leaves in onDestroy.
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

    private static final String TAG = NewProductDetailFragmet.class.getSimpleName();

    /**
     * Argument key under which a product id is passed.
     */
    public static final String PRODUCT_ID = "pid";

    private static final String reading = "2";
    private static final String willRead = "1";
    private static final String read = "3";

    /**
     * May be null when built through newInstance with a null model; the title falls back to the
     * generic product detail text in that case.
     */
    private ProductDetailModel model;
    /**
     * One-shot flag: when set, the next refresh reloads the product detail and then clears it.
     */
    private boolean refreshProductDetail;
    private NestedScrollView scrollView;
    private AudioBookFragment audioBookFragment;
    private TextView textViewAboutTitle;

    private View progress;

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
     * Each flag marks a request that failed, so the next refresh retries only those.
     */
    private boolean errorAuthorDetailService, errorReviewWebService, errorGetOfferServis,
            errorAuthorProductListService, errorGetAlternatesService;
    /**
     * Library mode hides the tab bar, the share action, the top banner and the last-visited list.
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
    private int productImageWidth = 0;
    private boolean isClickReadList;
    private RatingDetailDialogFragment ratingDetailDialogFragment;

    private ProductCampaignAdapter productCampaignAdapter;
    private SpecialCampaignAdapter specialCampaignAdapter;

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
    private boolean is3DSet = false;

    private ManufacturerContactModel manufacturerContactModel;

    private RecyclerView recylerViewSpecialCampaigns,recyclerViewProductCampaigns;
    private RecyclerView recyclerViewProductOffer;
    private VerticalProductOfferAdapter productOfferAdapter;
    private AuthorDetailView authorDetailView;
    private CategoryProductAdapter categoryProductAdapter;
    private BundleProductsAdapter bundleProductsAdapter;

    private Map<String, TextView> mapReadTextViews;
    private Map<String, TextView> mapReadCountsTextViews;

    private FragmentNewProductDetailBinding binding;

    private int priceHistoryCount = 0;
    private boolean successPriceHistoryService;

    private final int maxBookPageNumber = 1250;
    private View buttonWriteReview;

    private View priceRibbonStart, priceRibbonEnd;

    private View containerOffer;

    private FrameLayout frameImageSlide;

    private AdFragment adFragment1, adFragment2, adFragment3;

    /**
     * Created in the constructor so it exists before any ad frame is registered.
     */
    private HashMap<FrameLayout, BaseFragment> adViews;

    private View viewSameDayCargo;

    private LinearLayout priceInfoContainer;
    private LinearLayout priceContainer;
    private LinearLayout kyPriceContainer;

    private TextView textViewProductCampaignTitle;

    private ViewPager2 viewPager2AnimatedProduct;


    public NewProductDetailFragmet() {
        // Fields set by newInstance are not kept in arguments, so they are not restored if the
        // fragment is recreated from saved state.
        adViews = new HashMap<>();
    }


    /**
     * A null model is accepted; the crash breadcrumb is only written when a product id can be
     * read.
     */
    public static NewProductDetailFragmet newInstance(ProductDetailModel model, boolean isMyLibMode) {
        NewProductDetailFragmet fragment = new NewProductDetailFragmet();
        fragment.model = model;
        if (model != null) {
            CrashLogger.getInstance().addBreadcrumb("NewProductDetailFragment Init - Product Id:" + model.getProductId());
        }
        fragment.isMyLibMode = isMyLibMode;
        if (isMyLibMode) {
            fragment.tabbarVisible = false;
        }
        return fragment;
    }

    /**
     * Always opens in library mode. MyLibProductModel must be a ProductDetailModel for this
     * overload to resolve.
     */
    public static NewProductDetailFragmet newInstance(MyLibProductModel model) {
            return newInstance(model,true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewProductDetailBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Nothing is reloaded until the base class has marked the fragment as initialised.
        if (isInitFragment) {
            if (refreshProductDetail) {
                // Cleared before the request so a second refresh during loading does not start
                // another one.
                refreshProductDetail = false;
                getProductDetail();
            }

            // Only the ad slots that were created are re-requested, each on every refresh.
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

            // Title priority: the bundle title for bundle products, then the product name, then
            // the generic title.
            String title = getString(R.string.product_detail);
            if (model != null) {
                if (model.isBundleProduct()) {
                    title = getString(R.string.bundle_product_title);
                }else if (!TextUtils.isEmpty(model.getName())) {
                    // The name can contain HTML, so it is rendered and then flattened to plain
                    // text for the bar.
                    title = TelnedexUtils.fromHtml(model.getName()).toString();
                }
            }

            if (!isMyLibMode) {
                navigator().changeNavigationBar(NavigationBarType.BackButton_Text_LogoButton,
                        title, R.drawable.icon_orange_share,
                        view -> navigator().share(model.getName(), model.getHref()), "Paylaş");
                checkTopBanner();

                // Re-read on every refresh so products visited elsewhere appear when returning
                // here.
                setLastVisitProducts();

            } else {
                navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, title);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without these removals the singleton observables would keep calling a destroyed
        // fragment. Removing an observer that was never added does nothing.
        CartObserver.getInstance().deleteObserver(this);
        LoginObserver.getInstance().deleteObserver(this);
        LogoutObserver.getInstance().deleteObserver(this);
        MyLibObserver.getInstance().deleteObserver(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        textViewAuthor.setText(null);
    }

    /**
     * Takes the next queued top banner for this screen's slot. When there is none, the banner is
     * hidden rather than left showing an earlier ad.
     */
    private void checkTopBanner() {
        AdvertisementModel topAd = StaticVariables.getNextTopBanner("42");

        if (topAd != null) {
            showTopBanner(topAd);
        } else {
            hideTopBanner();
        }
    }

    private void showTopBanner(AdvertisementModel topAd) {
        // The banner view may not be bound yet, so both show and hide skip silently when it is
        // null.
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
        // Forwards to the shared banner routing in the base fragment.
        bannerClicked(model.getType(), model.getId(), model.getHref(), model.getTitle());
    }

    private void setLastVisitProducts() {
        List<LastVisitProductModel> lastVisitProducts = UserLocalStorage.getInstance().getLastVisitProducts();
        // An empty history hides the whole section.
        if (!ListUtils.isEmpty(lastVisitProducts)) {
            viewLastVisitProducts.setVisibility(View.VISIBLE);
            // The adapter and recycler setup are created once. Later refreshes only replace the
            // list.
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

    /**
     * The main image always comes first, flagged false, followed by the gallery images not marked
     * hidden. With a main image and three gallery images, one of them hidden, the result has three
     * entries. Requires a non-null model and image list.
     */
    private List<ImageModel> getImagesList() {
        List<ImageModel> imagesList = new ArrayList<>();
        imagesList.add(0, new ImageModel(false,model.getImageUrl()));

        for (ImageModel image : model.getImages()) {
            if (!image.isHidden()) {
                imagesList.add(image);
            }
        }
        return imagesList;
    }

}
