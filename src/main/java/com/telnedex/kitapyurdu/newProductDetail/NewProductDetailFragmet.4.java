package com.telnedex.kitapyurdu.newProductDetail;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.myCoupons.MyCouponsFragment;
import com.telnedex.kitapyurdu.account.myLists.MyAuthorListFragment;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.common.CustomClickableSpan;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.databinding.FragmentNewProductDetailBinding;
import com.telnedex.kitapyurdu.dialog.ReviewSupportDialog;
import com.telnedex.kitapyurdu.dialog.imageZoom.ImageZoomDialog;
import com.telnedex.kitapyurdu.gallery.GalleryActivity;
import com.telnedex.kitapyurdu.inAppMessage.InAppMessageFragment;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.AuthorListModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.ImageModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.newProductDetail.productOfferAdapter.VerticalProductOfferAdapter;
import com.telnedex.kitapyurdu.newProductDetail.slideImage.SlideFragment;
import com.telnedex.kitapyurdu.product.bundleProductDetail.adapter.BundleProductsAdapter;
import com.telnedex.kitapyurdu.publisher.PublisherDetailFragment;
import com.telnedex.kitapyurdu.review.ReviewDetailFragment;
import com.telnedex.kitapyurdu.review.WriteReviewFragment;
import com.telnedex.kitapyurdu.utils.IntegerUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.utils.SpacesItemDecoration;
import com.telnedex.kitapyurdu.utils.StringUtils;
import com.telnedex.kitapyurdu.viewComponents.ad.AdFragment;
import com.telnedex.kitapyurdu.viewComponents.audioBook.AudioBookFragment;
import com.telnedex.kitapyurdu.viewComponents.authorDetail.AuthorDetailView;
import com.telnedex.kitapyurdu.viewComponents.badgeIconsView.BadgeIconsView;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

/**
 * Product detail screen. It works in two modes: the normal shop view, and a "my library" view
 * (isMyLibMode) that drops the shopping sections and ignores most navigation taps. It implements
 * the listener interfaces of its child adapters, dialogs and views, so their callbacks come back
 * here.
 */
public class NewProductDetailFragmet extends BaseFragment implements CouponAdapter.CouponAdapterListener , CategoryProductAdapter.CategoryProductAdapterListener, VerticalProductOfferAdapter.VerticalProductOfferAdapterListener, InAppMessageFragment.InAppMessageFragmentListener, SampleProductAdapter.SampleProductAdapterListener, AuthorDetailView.AuthorDetailViewListener, BannerView.BannerViewListener, WriteReviewFragment.RatingReviewDialogFragmentListener, ReviewDetailFragment.ReviewDataChangedListener, ReviewAdapter.ReviewAdapterListener, RatingDetailDialogFragment.RatingDetailChangedRating, ProductAlternateChildAdapter.ProductAlternateChildAdapterListener, ProductAlternateGridAdapter.ProductAlternateGridAdapterListener, ProductCampaignAdapter.ProductCampaignAdapterListener, ReviewSupportDialog.ReviewSupportDialogListener, AudioBookFragment.AudioBookFragmentListener, MyAuthorListFragment.MyListListener, AuthorDetailFragment.AuthorDetailFragmentListener, BundleProductsAdapter.BundleProductsAdapterListener, Observer, CustomClickableSpan.CustomClickableSpanListener, ButtonActionModel.InputActionListener {

    private static final String TAG;

    private FragmentNewProductDetailBinding binding;

    private ProductDetailModel model;

    /**
     * Maps each ad container to the ad fragment placed in it.
     */
    private HashMap<FrameLayout,BaseFragment> adViews;

   private View bundleProductsContainer,buttonYoutubeWatch, buttonInsidePage, buttonWriteReview,
           containerOffer, containerDiscountView, containerRecyclerViewCategories, containerRecyclerViewAttributes, priceRibbonStart, priceRibbonEnd;

   private TextView textViewGainPrice,textViewListPrice,textViewSellPrice,textViewStockDetail,textViewSellPriceBottom,textViewPreparation2,
           textViewPreparation,textViewReviewsCount,txtBundleProductCount,textViewBundleProductCount,textViewBundleAdvantage,textViewEarnPoints,
           textViewKyPrice,textViewBuyCount,textViewUserPrice,textViewUserPriceBottom,textViewDiscount,textViewKyPoints,
           textViewProductCampaignTitle,
           textViewAuthor, textViewPublisher;

    private ImageView noStockImageView, imageViewSmallStar;

    private View lnRead, lnReadList, lnReading, lnWillRead;
    private LinearLayout bundleProductCountContainer;
    private LinearLayout textViewEarnPointsContainer,textViewGainPriceContainer,textViewListPriceContainer,textViewBundleAdvantageContainer,
           textViewKyPointsContainer,textViewKyPriceContainer;
    private boolean isMyLibMode;

    private int productImageWidth;

    /**
     * Maps a read-list type id to the text view that represents it.
     */
    private Map<String, TextView> mapReadTextViews;

    private View goToPaidProductContainerView, viewLastVisitProducts, shippingInDaysDescriptionButton,viewSameDayCargo;

    private RatingDetailDialogFragment  ratingDetailDialogFragment;

    private NestedScrollView scrollView;

    private RecyclerView recyclerViewProductCampaigns, recyclerViewBundleProducts;

    private AdFragment adFragment1,adFragment2,adFragment3;

    private SlideFragment imageSlideFragment;

    private RatingBar ratingBarProduct;

    private BadgeIconsView viewBadgeIcons;

    private BundleProductsAdapter bundleProductsAdapter;

    /**
     * Rebuilds the whole screen from model. Every optional section is hidden first, so a second
     * call with a different model does not leave behind sections that only the previous model
     * needed. Each branch below turns on only what applies.
     */
    private void refreshView() {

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

        binding.imageViewZoomImage.setOnClickListener(v -> {

            List<ImageModel> imageModels = getImagesList();
            int selectedImageIndex = 0;

            // If the slider has not been created yet, the zoom opens at the first image.
            if (imageSlideFragment != null)
            selectedImageIndex = imageSlideFragment.currentImageIndex();

            ImageZoomDialog imageZoomDialog = ImageZoomDialog.newInstance(imageModels,selectedImageIndex,productImageWidth, tabbarVisible);


           navigator().showFragment(imageZoomDialog, imageZoomDialog.TAG);
        });

        binding.ratintBarProductContainer.setOnClickListener(v -> {

            if (isMyLibMode)return;

            // The rating detail dialog opens only for a logged-in user who has already rated
            // (customer rating not 0). Everyone else, including guests, gets the rate-only review
            // screen.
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
            visibleAddToCartContainerView();
            setRelatedProducts();
            requestClaimbleCampaigns();

            if (!ListUtils.isEmpty(model.getSpecialCampaigns())){

                binding.recylerViewSpecialCampaignsContainer.setVisibility(View.VISIBLE);

                initSpecialCampaigns(model.getSpecialCampaigns());

            }else {
                binding.recylerViewSpecialCampaignsContainer.setVisibility(View.GONE);
            }

            checkInAppMessages();

            setAudioBook();

            if (!TextUtils.isEmpty(model.getEbookMobilUrl())){
                binding.containerReadNow.setVisibility(View.VISIBLE);

                binding.componentReadAudioView.componentContainerView.setOnClickListener(v -> {

                    // isMyLibMode is read at click time, so this listener stops acting if the
                    // fragment later switches to library mode, even though it was registered in
                    // shop mode.
                    if (isMyLibMode)return;


                    new URLConverter(getBaseActivity(),model.getEbookMobilUrl(),model.getName(),null).convert();

                });
            } else {
                binding.containerReadNow.setVisibility(View.GONE);
            }

            setAlternativeProduct();

            if (ListUtils.isEmpty(model.getBadgeIcons())){
                viewBadgeIcons.setVisibility(View.GONE);
            }else {
                viewBadgeIcons.setVisibility(View.VISIBLE);
                // The badge width is 86 dp converted to pixels.
                viewBadgeIcons.initView(ScreenUtils.dpToPx(getContext() , Math.round(86)),model.getBadgeIcons());
            }

            if (!TextUtils.isEmpty(model.getVideoLink())) {
                buttonYoutubeWatch.setVisibility(View.VISIBLE);
                buttonYoutubeWatch.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getVideoLink()));
                    navigator().secureStartActivity(intent);
                });
            } else {
                buttonYoutubeWatch.setVisibility(View.GONE);
            }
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

            // Bundle products get no price alarm, wishlist or favorite buttons.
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
            // The same preparation text goes into both the normal and the same-day containers,
            // because only one of them stays visible.
            textViewPreparation.setText(model.getPreparation());
            textViewPreparation2.setText(model.getPreparation());
            textViewStockDetail.setText(model.getInStockDetailText());
            // The icon is visible by default. It is hidden only when there is no shipping-in-days
            // value and the product is not instantly available.
            noStockImageView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(model.getShippingInDays()) && !model.isInstantly())
                noStockImageView.setVisibility(View.GONE);

            if (TextUtils.isEmpty(model.getShippingInDaysDescription())) {
                shippingInDaysDescriptionButton.setVisibility(View.GONE);
            }
            else {
                shippingInDaysDescriptionButton.setVisibility(View.VISIBLE);
                shippingInDaysDescriptionButton.setOnClickListener(v -> showShippinInDaysDesc());
            }

            // Both preparation containers are shown here, and the same-day check further down
            // hides one of them. That check must stay after this.
            binding.normalPreparationContainerView.setVisibility(View.VISIBLE);
            binding.sameDayPreparationContainerView.setVisibility(View.VISIBLE);

            // getProductCampaign() is dereferenced without a check, so the model must always carry
            // a campaign object, even if its list is empty.
            if (!ListUtils.isEmpty(model.getProductCampaign().getCampaigns())) {
                binding.productCampaignContainerView.setVisibility(View.VISIBLE);
                initCampaigns(model.getProductCampaign(), textViewProductCampaignTitle, recyclerViewProductCampaigns);
            } else {
                binding.productCampaignContainerView.setVisibility(View.GONE);
            }

            initTagViews();

            if (model.isBundleProduct()) {
                if (!ListUtils.isEmpty(model.getProductSetChild())) {
                    bundleProductsContainer.setVisibility(View.VISIBLE);

                    // The adapter, layout manager and decoration are created only once. Later
                    // refreshes only swap the item list. addItemDecoration stacks, so repeating it
                    // would widen the spacing on every refresh.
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
                        // Fallback when the server gives no includes text. For example, a count of
                        // "3" gives "Sette Bulunan 3 Ürün:".
                        textViewBundleProductCount.setText("Sette Bulunan " + model.getProductSetCount() + " Ürün:");
                    }


                } else {
                    bundleProductsContainer.setVisibility(View.GONE);
                }
            } else {

                // The review count link is shown only for non-bundle products that have at least
                // one review.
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

            if (model.getSameDay()) {
                binding.normalPreparationContainerView.setVisibility(View.GONE);
                binding.sameDayCargoInfo.setOnClickListener(v -> onClickSameDayCargoInfoButton());
            } else {
                binding.sameDayPreparationContainerView.setVisibility(View.GONE);
                viewSameDayCargo.setVisibility(View.GONE);
            }

            // The price views are reused across refreshes, so they are reset to the default style
            // first. Each membership branch below then overrides only what differs.
            textViewSellPriceBottom.setText("");
            textViewUserPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_text_color));
            textViewUserPrice.setText("Kitapyurdu Fiyatı:");
            textViewUserPriceBottom.setText(getString(R.string.ky_price_n));
            textViewUserPriceBottom.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            imageViewSmallStar.setVisibility(View.GONE);
            // The platinum branch shows the star but never sets its image, so it depends on this
            // line choosing the platinum star. Keep this line before the branch.
            imageViewSmallStar.setImageResource(R.drawable.ic_platinum_small_star);
            priceRibbonStart.setBackgroundResource(R.drawable.icon_orange_product_detail_price_ribbon_start);
            priceRibbonEnd.setBackgroundResource(R.drawable.icon_orange_product_detail_price_ribbon_end);
            textViewSellPrice.setBackgroundResource(R.color.e8_orange);
            textViewSellPriceBottom.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            // Clears the strike-through left from an earlier render that had a special price. This
            // also drops any other paint flags on the view.
            textViewKyPrice.setPaintFlags(0);
            binding.textViewKyPriceContainer.setVisibility(View.VISIBLE);


            // When a special price exists, it becomes the shown price, and the regular sell price
            // is shown struck through as the Kitapyurdu price.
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

                textViewSellPriceBottom.setText(model.getSellPrice());
                textViewSellPrice.setText(model.getSellPrice());
                binding.textViewKyPriceContainer.setVisibility(View.GONE);

                // When a bundle has no special price, its price is labelled as the bundle total.
                if (model.isBundleProduct()){
                    textViewUserPriceBottom.setText(getString(R.string.bundle_total_price));
                }
            }

            binding.totalLeft.setVisibility(View.VISIBLE);

            // This reads the text set above, so it must stay after the price branch. The bottom
            // total is hidden only when there is no price text and add-to-cart is disabled.
            if (TextUtils.isEmpty(textViewSellPriceBottom.getText().toString()) && !model.getEnableAddToCart()) {

                binding.totalLeft.setVisibility(View.GONE);

            }

            binding.productInfoAllContainer.setVisibility(View.VISIBLE);

            // The product info block is hidden only when the sell price is empty and add-to-cart
            // is disabled. A price alone or the cart alone keeps it visible.
            if (model.getSellPrice().isEmpty() && !model.getEnableAddToCart()) {

                binding.productInfoAllContainer.setVisibility(View.GONE);

            }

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

            // Points are shown only when there is a value, the product is in the points catalog,
            // and the user is logged in.
            if (!TextUtils.isEmpty(model.getCustomerPoints()) && model.isPointsCatalog() && UserLocalStorage.getInstance().isLogin()) {
                textViewKyPoints.setText(model.getCustomerPoints());
                textViewKyPointsContainer.setVisibility(View.VISIBLE);
            } else {
                textViewKyPointsContainer.setVisibility(View.GONE);
            }

            if (model.getPoints() > 0) {
                // Concatenating with "" turns the int into text, so 25 shows as "25". Zero or
                // negative points hide the row.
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

            // The customer-specific discount takes priority over the general discount. An empty
            // value or "0" counts as no discount, and if both are missing the badge is hidden.
            if (!TextUtils.isEmpty(model.getCustomerDiscount()) && !"0".equals(model.getCustomerDiscount())) {

                textViewDiscount.setText(model.getCustomerDiscount());

                setContainerDiscountBackground(containerDiscountView);

            } else if (!TextUtils.isEmpty(model.getDiscount()) && !"0".equals(model.getDiscount())) {

                textViewDiscount.setText(model.getDiscount());

                setContainerDiscountBackground(containerDiscountView);

            } else{

                containerDiscountView.setVisibility(View.GONE);

            }

            // A new ad fragment is added for each slot on every refresh. adViews is keyed by the
            // container, so re-putting a slot replaces its old entry. getView() must be non-null
            // here, so this must only run after the view is created.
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

            // Runs the scroll handler once, at the first layout where the scroll view has a real
            // height, so scroll-dependent UI matches the starting position. Layouts with height 0
            // keep the listener registered. After the first real pass it removes itself so it
            // never fires again.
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

                initProductImage();
                binding.editMyLibContainer.setVisibility(View.VISIBLE);

                // For catalog books the user can only add or edit a note. Custom library entries
                // get an edit-book button instead.
                if (!isBookCustomInMyLib()){

                    binding.editMyLibContainer.setBackgroundResource(R.drawable.bg_transparent_border_yellow_extra_dark_2_dp_radius_3_dp);
                    binding.editMyLibTextViewEditBook.setVisibility(View.GONE);
                    binding.editMyLibTextViewInYourLib.setVisibility(View.VISIBLE);
                    // The note is trimmed, so a whitespace-only note still shows "Not Ekle".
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

        binding.textViewProductName.setText(TelnedexUtils.fromHtml(model.getName()));
        textViewAuthor.setVisibility(View.VISIBLE);

        if (!ListUtils.isEmpty(model.getAuthor_list())) {

            String authors = "";

            // Each name is followed by ", ". Trimming removes the final space, and removeLastChar
            // is relied on to drop the final comma. For example, "A", "B" becomes "A, B, ", then
            // "A, B,", then "A, B". If every name is blank, the result is empty and the author
            // line is hidden.
            for (AuthorListModel item : model.getAuthor_list()) {
                authors += item.getName().trim() + ", ";
            }

            String authorsCommaEnd = StringUtils.removeLastChar(authors.trim());

            if (!TextUtils.isEmpty(authorsCommaEnd)) {

                // If building the per-author links throws, the joined names are shown as plain
                // text. A tap then opens the model's single author id.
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
            textViewPublisher.setOnClickListener(v -> {
                if (isMyLibMode) return;

                navigator().openFragment(PublisherDetailFragment.newInstance(model.getPublisherId(),model.getPublisherName(),"1"));
            });
        } else {
            textViewPublisher.setVisibility(View.GONE);
        }

        if (!model.isBundleProduct() && !isMyLibMode ){
            binding.ratingBarContainer.setVisibility(View.VISIBLE);
            ratingBarProduct.setRating(model.getRating());
        }else {
            binding.ratingBarContainer.setVisibility(View.GONE);
        }

         // The default icon is set before the instantly check, so a refresh for a non-instant
         // product does not keep the instant icon.
         noStockImageView.setImageResource(R.drawable.ic_not_same_day_20);

        if (model.isInstantly()) {
            noStockImageView.setImageResource(R.drawable.icon_preparation_insantly);
            textViewPreparation.setTextColor(ContextCompat.getColor(getContext(), R.color.red_dark));
            textViewPreparation.setTypeface(App.ROBOTO_BOLD);
        }

        binding.viewInYourLibrary.setVisibility(model.isPurchased() ? View.VISIBLE : View.GONE);

        // These are read-list type ids: "3" means read, "2" means reading, "1" means will read.
        lnRead.setOnClickListener(readClickListener("3"));

        lnReading.setOnClickListener(readClickListener("2"));

        lnWillRead.setOnClickListener(readClickListener("1"));

        initReadCountsTextViews();
        initReadTextViews();

        lnReadList.setVisibility(View.VISIBLE);

        if (!model.isReadListEnabled()){

            lnReadList.setVisibility(View.GONE);

        }else if (model.getReadListTypeId() != null) {

            setNameReadList();
            setReadListCount();

            // The UI changes only for type ids that have a matching text view. An unknown id
            // leaves the read buttons untouched.
            if (mapReadTextViews.containsKey(model.getReadListTypeId()))
                changeReadListUi(model.getReadListTypeId());
        }

        initAttributes();

        // The buy count is hidden for instantly available products and when the purchase count is
        // zero or less.
        if (model.isInstantly() || model.getPurchased() <= 0) {
            getView().findViewById(R.id.containerBuyCountView).setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.containerBuyCountView).setVisibility(View.VISIBLE);

            textViewBuyCount.setText("Bugüne kadar " + IntegerUtils.getFormatterSeperator(model.getPurchased()) + " adet satın alındı.");
        }

        initCategories();

        // Offers are requested only for non-bundle products outside library mode.
        if (!model.isBundleProduct() && !isMyLibMode ){

            requestGetOffers();
        }

        buttonWriteReview.setOnClickListener(v -> {
            onClickWriteReview();
        });

        binding.viewWhatIsApprovedReview.setOnClickListener(v -> {
            onClickWhatIsApprovedReview();
        });

        // This must stay after the price section, because it overrides the price labels set there
        // for points-catalog products.
        if (model.isPointsCatalog()) {
            textViewUserPrice.setText("Puan Kataloğu Değeri:");
            textViewUserPriceBottom.setText(getString(R.string.ky_price_pointcatalog_c));
        }

        // This must run after attributes, buy count and categories are set up. The tag title is
        // hidden only when all three are gone.
        if (containerRecyclerViewAttributes.getVisibility() == View.GONE && (binding.containerBuyCountView.getVisibility() == View.GONE && containerRecyclerViewCategories.getVisibility() == View.GONE)) {
            binding.containerTagTitle.setVisibility(View.GONE);
        }

        binding.buttonMyCoupons.setOnClickListener(v -> {

            if (isMyLibMode)return;
            if (UserLocalStorage.getInstance().isLogin()) {
                navigator().openFragment(MyCouponsFragment.newInstance());
            } else {
                // For a guest, coupons open only after the login dialog's callback runs.
                navigator().showLoginRequiredDialog(() -> {

                    navigator().openFragment(MyCouponsFragment.newInstance());

                });
            }
        });

        binding.buttonLastVisitClear.setOnClickListener(v -> {

            // The clear is written to storage with apply(), then the last-visited list is redrawn
            // from the now-empty store.
            UserLocalStorage.getInstance().clearLastVisitProduct();
            UserLocalStorage.getInstance().apply();

            setLastVisitProducts();

        });

        binding.buttonPriceHistory.setOnClickListener(v -> {
            onClickPriceHistory();
        });

        if (model.isPointsCatalog()) {
            goToPaidProductContainerView.setVisibility(View.VISIBLE);
            goToPaidProductContainerView.setOnClickListener(v -> {
                if (isMyLibMode)return;
                // Opens the product detail for the same product id.
                navigator().openProductDetail(model.getProductId(),"",false,false);
            });
        }else {
            goToPaidProductContainerView.setVisibility(View.GONE);
        }

        checkIsSmallScreenForRibon();


        // The cast is needed because NestedScrollView has its own setOnScrollChangeListener
        // overload, and a bare lambda would be ambiguous. View.OnScrollChangeListener requires API
        // 23.
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> scrollViewScrollChange(v,scrollX,scrollY,oldScrollX,oldScrollY));

    }
}
