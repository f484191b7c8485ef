package com.telnedex.kitapyurdu.newProductDetail;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.myLists.MyAuthorListFragment;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CustomClickableSpan;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.databinding.FragmentNewProductDetailBinding;
import com.telnedex.kitapyurdu.dialog.ReviewSupportDialog;
import com.telnedex.kitapyurdu.enums.AnalyticsEventEnum;
import com.telnedex.kitapyurdu.inAppMessage.InAppMessageFragment;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.AuthorListModel;
import com.telnedex.kitapyurdu.model.AuthorModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.ManufacturerContactModel;
import com.telnedex.kitapyurdu.model.ProductAlternatesModel;
import com.telnedex.kitapyurdu.model.ProductCampaignMainModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.model.ProductListDataModel;
import com.telnedex.kitapyurdu.model.SpecialCampaignModel;
import com.telnedex.kitapyurdu.newProductDetail.productOfferAdapter.VerticalProductOfferAdapter;
import com.telnedex.kitapyurdu.product.bundleProductDetail.adapter.BundleProductsAdapter;
import com.telnedex.kitapyurdu.productPriceHistory.ProductPriceHistoryFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.review.ReviewDetailFragment;
import com.telnedex.kitapyurdu.review.WriteReviewFragment;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.QueryUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.utils.ScrollViewUtils;
import com.telnedex.kitapyurdu.viewComponents.ad.AdFragment;
import com.telnedex.kitapyurdu.viewComponents.audioBook.AudioBookFragment;
import com.telnedex.kitapyurdu.viewComponents.authorDetail.AuthorDetailView;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

/**
 * Product detail screen. It receives callbacks from its adapters, dialogs and child fragments
 * through the listener interfaces below.
 */
public class NewProductDetailFragmet extends BaseFragment
        implements CouponAdapter.CouponAdapterListener
        , CategoryProductAdapter.CategoryProductAdapterListener, VerticalProductOfferAdapter.VerticalProductOfferAdapterListener
        , InAppMessageFragment.InAppMessageFragmentListener, SampleProductAdapter.SampleProductAdapterListener,
        AuthorDetailView.AuthorDetailViewListener, BannerView.BannerViewListener
        , WriteReviewFragment.RatingReviewDialogFragmentListener,
        ReviewDetailFragment.ReviewDataChangedListener, ReviewAdapter.ReviewAdapterListener, RatingDetailDialogFragment.RatingDetailChangedRating,
        ProductAlternateChildAdapter.ProductAlternateChildAdapterListener, ProductAlternateGridAdapter.ProductAlternateGridAdapterListener,
        ProductCampaignAdapter.ProductCampaignAdapterListener, ReviewSupportDialog.ReviewSupportDialogListener, AudioBookFragment.AudioBookFragmentListener, MyAuthorListFragment.MyListListener,
        AuthorDetailFragment.AuthorDetailFragmentListener, BundleProductsAdapter.BundleProductsAdapterListener, Observer, CustomClickableSpan.CustomClickableSpanListener, ButtonActionModel.InputActionListener {

    private FragmentNewProductDetailBinding binding;
    private NestedScrollView scrollView;
    private boolean isMyLibMode;
    private float calculatedThickness;
    private ProductDetailModel model;
    private TextView textViewAuthor;
    private ViewPager2 viewPager2AnimatedProduct;
    private RecyclerView recylerViewSpecialCampaigns;
    private View containerApprovedReviews;
    private View containerNoApprovedReviews;
    private View containerDiscountView;

    /**
     * is3DActive tracks whether the spine page is showing. is3DSet records that the 3D pager has
     * been set up.
     */
    private boolean is3DActive = false;
    private boolean is3DSet = false;

    /**
     * Maps each ad slot to the fragment shown in it. The scroll listener reports ad visibility
     * through this map.
     */
    private HashMap<FrameLayout, BaseFragment> adViews;



    private class ProductListCallback extends KitapyurduFragmentCallback {

        public ProductListCallback(BaseActivity baseActivity, Fragment fragment) {
            super(baseActivity, fragment, true);
        }

        @Override
        public void onSuccess(String msg, JsonElement data) {
            super.onSuccess(msg, data);

            ProductListDataModel model = new Gson().fromJson(data, ProductListDataModel.class);
            // Only a non-empty product list fills the author's product section.
            if (model != null && !ListUtils.isEmpty(model.getProducts())) {
                initAuthorProductList(model.getProducts());
            }
        }

        @Override
        public void onComplete(boolean isSuccess, String msg) {
            super.onComplete(isSuccess, msg);

            errorAuthorProductListService = isSuccess;
        }
    }

    private class AuthorDetailCallback extends KitapyurduFragmentCallback {
        AuthorDetailCallback(BaseActivity baseActivity, BaseFragment baseFragment) {
            super(baseActivity, baseFragment, true);
        }

        @Override
        public void onSuccess(String msg, JsonElement data) {
            super.onSuccess(msg, data);

            try {
                // A missing or non-object "manufacturer_contact" throws and is swallowed, so the
                // previous manufacturerContactModel is kept.
                manufacturerContactModel = new Gson().fromJson(data.getAsJsonObject().get("manufacturer_contact").toString(), ManufacturerContactModel.class);
            } catch (Exception ignored) {
            }


            // The same payload is parsed a second time as the author model itself.
            AuthorModel model = new Gson().fromJson(data, AuthorModel.class);
            if (model != null) {
                initAuthorDetailView(model);
            }
        }

        @Override
        public void onComplete(boolean isSuccess, String msg) {
            super.onComplete(isSuccess, msg);
            errorAuthorDetailService = isSuccess;
        }
    }

    private void scrollViewScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // With no ads registered, scrolling does nothing here.
        if (adViews == null || adViews.size() == 0) return;

        // Iterates over a copy of the keys, not the live key set of adViews.
        ArrayList<FrameLayout> ads = new ArrayList<>(adViews.keySet());
        for (FrameLayout frameLayout : ads) {

            int targetY = ScreenUtils.findTargetY(frameLayout, scrollView);

            //once scrolled past the add to cart bar, its height is added to the target y
            //so that the ad enters and exits correctly when it reaches the bottom of the screen
            if (scrollY > binding.addToCartContainerView.getHeight()) targetY += binding.addToCartContainerView.getHeight();

            // Visibility is updated on every scroll callback. VIEW_PROMOTION is logged on each
            // callback while the ad stays in range.
            boolean isAdInScreen = ScreenUtils.isViewPositionInRange(targetY, v, scrollY, frameLayout.getHeight());
            ((AdFragment) adViews.get(frameLayout)).setAdInScreen(isAdInScreen);

            if (isAdInScreen) {
                ((AdFragment) adViews.get(frameLayout)).addLogToAnalytics(AnalyticsEventEnum.VIEW_PROMOTION);
            }
        }
    }




    private void onClickChangeNote() {

        // Without a library record there is no note to edit.
        if (model.getMyLibProductModel() == null) return;

        List<ButtonActionModel> list = new ArrayList<>();
        String title = "Ürüne Not Ekle";
        boolean hasNote = false;

        // Button order is Save, then Delete when a note exists, then decline with no listener.
        list.add(new ButtonActionModel("Kaydet", this, ButtonActionModel.ButtonType.prime, "addOrEditNote"));

        // A note made only of whitespace counts as no note, so the dialog offers adding and no
        // delete button.
        if (!TextUtils.isEmpty(model.getMyLibProductModel().getLibNote().trim())) {
            title = "Notu Düzenle";
            hasNote = true;
            list.add(new ButtonActionModel("Notu Sil", this, ButtonActionModel.ButtonType.cancel, "deleteNote"));
        }

        list.add(new ButtonActionModel(getString(R.string.decline), null, ButtonActionModel.ButtonType.def, ""));

        // Final copies let the lambda capture the values.
        final boolean giveAction = hasNote;
        final String dialogTitle = title;
        // The input field is prefilled with the current note.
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
            // Thickness at or above 140 px scrolls by the thickness itself. Thinner books always
            // scroll a fixed 120 px.
            if(calculatedThickness >= 140){
                ((RecyclerView) viewPager2AnimatedProduct.getChildAt(0)).smoothScrollBy((int) calculatedThickness, 0);
            }else{
                ((RecyclerView) viewPager2AnimatedProduct.getChildAt(0)).smoothScrollBy(120, 0);
            }

        } else {
            is3DActive = false;
            // A zero-pixel fake drag lets the pager settle back onto a page, which undoes the
            // partial scroll and returns to the cover.
            viewPager2AnimatedProduct.beginFakeDrag();
            viewPager2AnimatedProduct.fakeDragBy(0);
            viewPager2AnimatedProduct.endFakeDrag();
        }
    }


    private void setupAnimatedProductViewPager(int width, Drawable drawable) {

        // The pager is made 50dp wider than the cover so the thickness page can slide into view
        // beside it.
        viewPager2AnimatedProduct.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen._50dp) + width;
        viewPager2AnimatedProduct.requestLayout();

        // * 0.02 is the minimum thickness that can be
        final float minThickness = width * 0.02F;

        //maximum thickness that can be
        final float maxThickness = width * 0.35F;

        // The thickness scales linearly with page count and reaches its maximum at 1250 pages. For
        // example, with width 400 the bounds are 8 and 140: 300 pages gives 300/1250*140 = 33.6,
        // 30 pages gives 3.36 and is clamped up to 8, and 2000 pages is clamped down to 140.
        float calculated = (model.getPageCount() / 1250F) * maxThickness;

        // Clamps the value into [minThickness, maxThickness], so the thickness page is never
        // narrower than 2% or wider than 35% of the cover width.
        calculatedThickness = calculated < minThickness ? minThickness : calculated > maxThickness ? maxThickness : calculated;

        List<AnimatedProductViewPager2Adapter.ViewPagerAdapterModel> list = new ArrayList<>();

        // Page 0 is the cover image and page 1 is the spine, whose width is the thickness
        // truncated to int.
        AnimatedProductViewPager2Adapter.ViewPagerAdapterModel model = new AnimatedProductViewPager2Adapter.ViewPagerAdapterModel();
        model.setImage(drawable);

        list.add(model);

        model = new AnimatedProductViewPager2Adapter.ViewPagerAdapterModel();
        model.setCalculatedPageWidth((int) calculatedThickness);
        list.add(model);

        viewPager2AnimatedProduct.setAdapter(new AnimatedProductViewPager2Adapter(list));


        is3DSet = true;

        // Only if is3DActive is still false does this first call scroll forward to the thickness
        // page.
        performImage3DAnimation();
    }

    private void setAuthorList(String authors) {
        SpannableString ss = new SpannableString(authors);

        // Each trimmed author name must occur in authors. Otherwise indexOf gives -1 and setSpan
        // rejects the range. A name that appears twice only ever gets a span on its first
        // occurrence.
        for (AuthorListModel model : this.model.getAuthor_list()) {
            String authorName = model.getName().trim();
            ss.setSpan(new CustomClickableSpan(this,model), authors.indexOf(authorName), authors.indexOf(authorName) + authorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textViewAuthor.setText(ss);
        // Without LinkMovementMethod the clickable spans receive no taps.
        textViewAuthor.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpecialCampaignAdapter specialCampaignAdapter;

    private void initSpecialCampaigns(List<SpecialCampaignModel> list) {
        // Only the first call builds the adapter from its list. Later calls with another list
        // change nothing.
        if (specialCampaignAdapter == null) {
            specialCampaignAdapter = new SpecialCampaignAdapter(list, new SpecialCampaignAdapter.SpecialCampaignAdapterListener() {

                @Override
                public void shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {

                    // Link taps are ignored once the fragment is detached or while in my-lib mode.
                    if (!isAdded() || isMyLibMode) return;

                    URLConverter urlConverter = new URLConverter(getBaseActivity(), null, request.getUrl().toString());
                    urlConverter.convert();
                }
            }, getContext());
            RecyclerViewUtils.initRecyclerView(recylerViewSpecialCampaigns, getContext(), RecyclerViewUtils.Direction.vertical, 0, specialCampaignAdapter);
        }
    }

    private ProductCampaignAdapter productCampaignAdapter;

    private void initCampaigns(ProductCampaignMainModel productCampaignMainModel, TextView textViewCampaigns,
                               RecyclerView recylerViewCampaigns) {

        // An empty or null title hides the header.
        if (!TextUtils.isEmpty(productCampaignMainModel.getTitle())) {
            textViewCampaigns.setVisibility(View.VISIBLE);
            textViewCampaigns.setText(productCampaignMainModel.getTitle());
        } else {
            textViewCampaigns.setVisibility(View.GONE);
        }

        // The adapter and RecyclerView setup happen once. The campaign list is replaced on every
        // call.
        if (productCampaignAdapter == null) {
            productCampaignAdapter = new ProductCampaignAdapter(this);
            RecyclerViewUtils.initRecyclerView(recylerViewCampaigns, getContext(), RecyclerViewUtils.Direction.vertical, 0, productCampaignAdapter);
        }
        productCampaignAdapter.setList(productCampaignMainModel.getCampaigns());
    }

    @Override
    public void onClickProductCampaign(String url) {

        // Logged-out users see the login dialog, which retries the same url afterwards.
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
        // Stacks the price container vertically and indents the price info and ky price containers
        // to match.
        priceContainer.setOrientation(LinearLayout.VERTICAL);
        priceInfoContainer.setPadding((int) getResources().getDimension(R.dimen._10dp), 0, 0, 0);
        kyPriceContainer.setPadding((int) getResources().getDimension(R.dimen._2dp), 0, 0, 0);
    }

    /**
     * Setting the orientation when the price and the discount tag shall not being collided
     *
     * @param orientation Price view group orientation
     */
    private void setPriceContainerOrientation(int orientation) {
        // Applies one orientation to every price row so they stay aligned.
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

                if (containerDiscountView.getVisibility() == View.VISIBLE) {
                    // Compares the price container's right edge, measured from the product info
                    // child's X, with the discount tag's left edge. If they overlap, the price
                    // rows stack vertically first. If that is still too wide, the rows go back to
                    // horizontal and the whole container is stacked instead.
                    if (width + binding.productInfoAllContainerChild.getX() > containerDiscountView.getX()) {
                        setPriceContainerOrientation(LinearLayout.VERTICAL);
                        priceContainer.measure(0, 0);
                        if (priceContainer.getWidth() > containerDiscountView.getX()) {
                            setPriceContainerOrientation(LinearLayout.HORIZONTAL);
                            toggleBottomProductInfoContainer();
                        }
                    }
                } else {
                    //even though there is no discount the prices may be wider than the product info container
                    if (width > binding.productInfoAllContainerChild.getWidth()) {
                        setPriceContainerOrientation(LinearLayout.VERTICAL);
                        priceContainer.measure(0, 0);
                        if (priceContainer.getWidth() > binding.productInfoAllContainerChild.getWidth()) {
                            setPriceContainerOrientation(LinearLayout.HORIZONTAL);
                            toggleBottomProductInfoContainer();
                        }
                    }
                }

                // Removing the listener makes the collision check run on the first layout pass
                // only.
                priceContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    private void goToReviews() {
        // Approved reviews take precedence. If neither container is visible, nothing scrolls.
        if (containerApprovedReviews.getVisibility() == View.VISIBLE) {
            ScrollViewUtils.scrollToView(scrollView, containerApprovedReviews);
        } else if (containerNoApprovedReviews.getVisibility() == View.VISIBLE) {
            ScrollViewUtils.scrollToView(scrollView, containerNoApprovedReviews);
        }
    }

    private void logItemViewEvent() {
        // The item-view analytics bundle is built from the product's ecommerce JSON.
        Bundle bundle = TelnedexUtils.getBundleEvent(model.getEcommerce().toString());
        AnalyticsUtils.sendAnalyticsEvent(getContext(), "view_item", bundle);
    }

    private void logAddToCartEvent(String itemsJson) {
        // The add-to-cart bundle is built from the items JSON passed in.
        Bundle bundle = TelnedexUtils.getBundleEvent(itemsJson);
        AnalyticsUtils.sendAnalyticsEvent(getContext(), "add_to_cart", bundle);
    }

    //#region requestGetAlternates
    private boolean errorGetAlternatesService;

    private class GetProductAlternates extends KitapyurduTokenFragmentCallback {

        public GetProductAlternates(BaseActivity baseActivity, Fragment fragment) {
            super(baseActivity, fragment, true);
        }

        @Override
        public void onSuccess(String msg, JsonElement data, JsonElement meta) {
            super.onSuccess(msg, data, meta);

            Type productsListType = new TypeToken<ArrayList<ProductAlternatesModel>>() {
            }.getType();
            List<ProductAlternatesModel> modelList = new Gson().fromJson(data, productsListType);

            // An empty or null alternates list leaves the section untouched.
            if (!ListUtils.isEmpty(modelList)) {
                initGetProductAlternates(modelList);
            }

        }

        @Override
        public void onComplete(boolean isSuccess, String msg) {
            super.onComplete(isSuccess, msg);

            errorGetAlternatesService = isSuccess;
        }
    }

    private void requestGetAlternates() {
        // The flag is reset before each request and set again in onComplete.
        errorGetAlternatesService = false;

        GetProductAlternates callback = new GetProductAlternates(getBaseActivity(), this);

        KitapyurduREST.getTokenServiceInterface().getProductAlternates(model.getProductId()).enqueue(callback);
    }
    //#endregion


    //#region requestGetAuthorProductList

    private void requestGetAuthorProductList() {
        // Without an author id no request is sent and the section stays empty.
        if (!TextUtils.isEmpty(model.getAuthorId())) {
            Map<String, String> params = new HashMap<>();
            params.put("manufacturer_id", model.getAuthorId());
            // Asks for the first 20 in-stock products, sorted by "purchased_365" descending.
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
    private boolean errorAuthorDetailService;

    private void requestGetAuthorDetail() {
        // Without an author id the author detail request is skipped and its flag is left
        // unchanged.
        if (!TextUtils.isEmpty(model.getAuthorId())) {
            errorAuthorDetailService = false;

            AuthorDetailCallback callback = new AuthorDetailCallback((BaseActivity) getActivity(), this);
            KitapyurduREST.getServiceInterface().getAuthorDetail(model.getAuthorId()).enqueue(callback);
        }
    }
    //#endregion

    //#region Price History

    private LinearLayout textViewKyPriceContainer, textViewListPriceContainer, textViewGainPriceContainer
            , textViewEarnPointsContainer, textViewKyPointsContainer, textViewBundleAdvantageContainer, bundleProductCountContainer;

    private LinearLayout priceContainer;
    private LinearLayout kyPriceContainer;

    private LinearLayout priceInfoContainer;

    private boolean successPriceHistoryService;
    private int priceHistoryCount;
    private View progress;

    private void onClickPriceHistory() {
        // Until one price history call succeeds, each tap sends a new request for 30. After
        // success, fewer than 30 entries shows the empty message instead of opening the history
        // screen.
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
        // The price history screen never opens in my-lib mode.
        if (isMyLibMode) return;

        ProductPriceHistoryFragment productPriceHistoryFragment = ProductPriceHistoryFragment.newInstance(model.getProductId());
        navigator().openFragment(productPriceHistoryFragment);

    }
    //#endregion
}
