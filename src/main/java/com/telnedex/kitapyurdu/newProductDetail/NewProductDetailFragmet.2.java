package com.telnedex.kitapyurdu.newProductDetail;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.telnedex.kitapyurdu.common.CustomClickableSpan;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.databinding.FragmentNewProductDetailBinding;
import com.telnedex.kitapyurdu.dialog.ReviewSupportDialog;
import com.telnedex.kitapyurdu.inAppMessage.InAppMessageFragment;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.mylib.MyLibObserver;
import com.telnedex.kitapyurdu.newProductDetail.productOfferAdapter.VerticalProductOfferAdapter;
import com.telnedex.kitapyurdu.product.bundleProductDetail.adapter.BundleProductsAdapter;
import com.telnedex.kitapyurdu.review.ReviewDetailFragment;
import com.telnedex.kitapyurdu.review.WriteReviewFragment;
import com.telnedex.kitapyurdu.utils.CartObserver;
import com.telnedex.kitapyurdu.utils.LoginObserver;
import com.telnedex.kitapyurdu.utils.LogoutObserver;
import com.telnedex.kitapyurdu.viewComponents.audioBook.AudioBookFragment;
import com.telnedex.kitapyurdu.viewComponents.authorDetail.AuthorDetailView;
import com.telnedex.kitapyurdu.viewComponents.badgeIconsView.BadgeIconsView;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;
import java.util.Observer;

/**
 * Product detail screen. It implements java.util.Observer so the cart, login, logout and my-lib
 * singletons registered in onViewCreated can notify it. The many listener interfaces let child
 * adapters, dialogs and fragments call back into it.
 */
public class NewProductDetailFragmet extends BaseFragment
        implements CouponAdapter.CouponAdapterListener, CategoryProductAdapter.CategoryProductAdapterListener,
        VerticalProductOfferAdapter.VerticalProductOfferAdapterListener, InAppMessageFragment.InAppMessageFragmentListener,
        SampleProductAdapter.SampleProductAdapterListener, AuthorDetailView.AuthorDetailViewListener, BannerView.BannerViewListener,
        WriteReviewFragment.RatingReviewDialogFragmentListener, ReviewDetailFragment.ReviewDataChangedListener,
        ReviewAdapter.ReviewAdapterListener, RatingDetailDialogFragment.RatingDetailChangedRating,
        ProductAlternateChildAdapter.ProductAlternateChildAdapterListener, ProductAlternateGridAdapter.ProductAlternateGridAdapterListener, ProductCampaignAdapter.ProductCampaignAdapterListener,
        ReviewSupportDialog.ReviewSupportDialogListener, AudioBookFragment.AudioBookFragmentListener, MyAuthorListFragment.MyListListener, AuthorDetailFragment.AuthorDetailFragmentListener,
        BundleProductsAdapter.BundleProductsAdapterListener, Observer, CustomClickableSpan.CustomClickableSpanListener, ButtonActionModel.InputActionListener {

    /**
     * Read in onViewCreated with no null check, so it must be assigned before that method runs.
     */
    private FragmentNewProductDetailBinding binding;

    /**
     * Dereferenced throughout onViewCreated, setDescription and setNote without null checks, so it
     * must be set before the view is created.
     */
    private ProductDetailModel model;

    private View viewWhatIsApprovedReviewContainer;
    private BannerView topBanner;
    private RecyclerView alternateGridRecyclerView;
    private TableLayout tableLayoutAttributes;
    private NestedScrollView scrollView;
    private View aboutAuthorContainer;
    private RecyclerView recylerViewSpecialCampaigns;
    private TextView textViewBuyItNow;
    private RecyclerView recyclerViewAlternates;
    private View buyItFromStoreViewMargin;
    private View buttonAuthorShowAllProducts;
    private RecyclerView recyclerViewAuthorProductList;
    private View authorProductListContainerView;
    private RecyclerView recyclerViewLastVisitProducts;
    private View viewLastVisitProducts;
    private RecyclerView recyclerViewRelatedProducts;
    private View viewRelatedProducts;
    private View buttonAudioApp;
    private FrameLayout frameAudioBook;
    /**
     * Defaults to false. When true, this screen skips reviews, the author product list, alternates
     * and the item-view event, and gives the note container its title.
     */
    private boolean isMyLibMode = false;
    private View buyItFromStoreView;
    private View buyItFromStoreViewContainer;
    private TextView textViewNormalCartButton;
    private ImageView imageViewNormalCart;
    private TextView textViewOfferCount;
    private View containerOffer;
    private RecyclerView recyclerViewProductOffer;
    private View noApprovedReviewTopMargin;
    private View buttonWriteReview;
    private View viewShowAllReview;
    private RecyclerView recyclerViewNoApprovedReview;
    private TextView textViewReviewCount2;
    private View containerNoFoundReview;
    private View containerApprovedReviews;
    private TextView textViewReviewCountBottom;
    private RatingBar ratingBarReview;
    private View containerNoApprovedReviews;
    private RecyclerView recyclerViewApprovedReview;
    private RecyclerView recyclerViewCategories;
    private View containerRecyclerViewCategories;
    private View containerRecyclerViewAttributes;
    private ImageView imageViewIconFavorite;
    private ImageView imageViewPriceAlarm;
    private TextView textViewPriceAlarm;
    private ImageView imageViewIconWishlist;
    private TextView textViewWishList;
    private TextView textViewAddFavorite;
    private TextView textViewFavoriteCount;
    private TextView textViewCouponCount;
    private View viewCouponInfo;
    private RecyclerView recyclerViewCoupon;
    private View progress;

    private ImageView imgRead;
    private ImageView imgReading;
    private ImageView imgWillRead;

    private ConstraintLayout bottomConstraintLayout;
    private View goToPaidProductContainerView;

    private LinearLayout priceContainer;
    private LinearLayout priceInfoContainer;
    private LinearLayout kyPriceContainer;

    private View lnReadList;
    private TextView textViewBundleProductCount;
    private LinearLayout bundleProductCountContainer;
    private RecyclerView recyclerViewBundleProducts;
    private View bundleProductsContainer;

    private ViewPager2 viewPager2AnimatedProduct;

    private View rlPreparationDesc;
    private TextView textViewPreparationDesc;

    private TextView textViewSellPriceBottom;
    private TextView textViewUserPrice;

    private TextView textViewUserPriceBottom;
    private ImageView imageViewSmallStar;
    private TextView textViewSellPrice;
    private TextView textViewKyPrice;

    private TextView textViewListPrice;
    private TextView textViewGainPrice;
    private TextView textViewEarnPoints;
    private View priceRibbonStart;
    private View priceRibbonEnd;
    private TextView textViewKyPoints;

    private TextView textViewBundleAdvantage;
    private TextView txtBundleProductCount;

    private LinearLayout textViewKyPriceContainer;
    private LinearLayout textViewListPriceContainer;
    private LinearLayout textViewGainPriceContainer;
    private LinearLayout textViewEarnPointsContainer;
    private LinearLayout textViewKyPointsContainer;
    private LinearLayout textViewBundleAdvantageContainer;

    private View containerDiscountView;
    private TextView textViewDiscount;
    private TextView textViewPreparation;
    private TextView textViewPreparation2;

    private TextView textViewStockDetail;
    private ImageView noStockImageView;

    private View shippingInDaysDescriptionButton;
    private View buttonInsidePage;
    private View viewSameDayCargo;
    private View buttonYoutubeWatch;

    private View lnRead;
    private View lnReading;
    private View lnWillRead;

    private TextView textViewAuthor;
    private TextView textViewPublisher;

    private TextView textViewReviewsCount;
    private RatingBar ratingBarProduct;

    private ImageView imageViewProduct;

    private FrameLayout frameImageSlide;

    private BadgeIconsView viewBadgeIcons;

    private TextView textViewBuyCount;

    private TextView textViewProductCampaignTitle;
    private RecyclerView recyclerViewProductCampaigns;


    /**
     * Every lookup below uses the root view passed in. findViewById returns null for an id missing
     * from the inflated layout, and nothing here checks for that.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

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

        // The section title depends on the product type: bundle products get the bundle wording,
        // all others the plain one.
        binding.descContainerView.initView(getString(!model.isBundleProduct() ? R.string.about : R.string.bundle_about));
        // The note container is only given a title in my-lib mode. Outside that mode it is left
        // uninitialised here.
        if (isMyLibMode)
            binding.noteContainerView.initView(getString(R.string.my_lib_book_note_2));


        // These registrations run before any request starts, so cart, login, logout or my-lib
        // changes that arrive while data is loading still reach this fragment's update callback.
        CartObserver.getInstance().addObserver(this);
        LoginObserver.getInstance().addObserver(this);
        LogoutObserver.getInstance().addObserver(this);
        MyLibObserver.getInstance().addObserver(this);

        // Hidden before initProductImage runs, so any visibility that call sets for the pager
        // takes effect rather than being overwritten.
        viewPager2AnimatedProduct.setVisibility(View.GONE);

        initProductImage();

        // Bundle products and my-lib mode never request reviews; the whole review section is
        // hidden instead.
        if (model.isBundleProduct() || isMyLibMode)
        {
            binding.reviewContainer.setVisibility(View.GONE);
        }
        else
        {
            requestProductReviews();
        }

        // Needs ecommerce data to log the view. A null value, or my-lib mode, skips the event
        // entirely.
        if (model.getEcommerce() != null && !isMyLibMode)
            logItemViewEvent();

        setDescription();

        // Author detail is requested in both modes, unlike the author product list and alternates
        // below.
        requestGetAuthorDetail();

        // Both requests below apply only to the normal store view. Alternates also need the
        // product's alternative flag to be set.
        if (isMyLibMode == false) {
            requestGetAuthorProductList();

            if (model.getAlternativeProductEnable())
                requestGetAlternates();
        }

        // These two visibilities are fixed here for every mode and flag value: the frame is always
        // hidden and the grid container always shown, even when alternates are never requested.
        binding.frameAlternativeProduct.setVisibility(View.GONE);
        binding.productAlternateGridContainerView.setVisibility(View.VISIBLE);

        // Runs last, after every view reference above has been assigned and all requests have been
        // started.
        refreshView();
    }

    /**
     * A null or empty description hides the section (TextUtils.isEmpty covers both). Any other
     * value is passed to the container's web view as is.
     */
    private void setDescription() {
        if (!TextUtils.isEmpty(model.getDescription())) {
            binding.descContainerView.setVisibility(View.VISIBLE);
            binding.descContainerView.setWebView(model.getDescription());
        } else {
            binding.descContainerView.setVisibility(View.GONE);
        }
    }

    /**
     * The note is shown only when the my-lib model exists and its note is non-empty. A missing
     * model or a null or empty note hides the container. The null check on the model must come
     * first because the note is read through it.
     */
    private void setNote() {
        if (model.getMyLibProductModel() != null && !TextUtils.isEmpty(model.getMyLibProductModel().getLibNote())) {
            binding.noteContainerView.setVisibility(View.VISIBLE);
            binding.noteContainerView.setWebView(model.getMyLibProductModel().getLibNote());
        } else {
            binding.noteContainerView.setVisibility(View.GONE);
        }
    }

}
