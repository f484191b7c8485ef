package com.telnedex.kitapyurdu.newProductDetail;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.myLists.MyAuthorListFragment;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.category.CategoryProductListFragment;
import com.telnedex.kitapyurdu.common.AppLocalStorage;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CustomClickableSpan;
import com.telnedex.kitapyurdu.common.InformationController;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.databinding.FragmentNewProductDetailBinding;
import com.telnedex.kitapyurdu.dialog.ReviewSupportDialog;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.inAppMessage.InAppMessageFragment;
import com.telnedex.kitapyurdu.model.AttributeModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.GetAppMessagesModel;
import com.telnedex.kitapyurdu.model.ProductAudioModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.model.ReviewsResultModel;
import com.telnedex.kitapyurdu.newProductDetail.productOfferAdapter.VerticalProductOfferAdapter;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.product.bundleProductDetail.adapter.BundleProductsAdapter;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.review.ReviewDetailFragment;
import com.telnedex.kitapyurdu.review.WriteReviewFragment;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.viewComponents.alternativeProduct.AlternativeProductFragment;
import com.telnedex.kitapyurdu.viewComponents.audioBook.AudioBookFragment;
import com.telnedex.kitapyurdu.viewComponents.authorDetail.AuthorDetailView;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;
import java.util.HashMap;
import java.util.List;
import java.util.Observer;

public class NewProductDetailFragmet extends BaseFragment implements CouponAdapter.CouponAdapterListener,
        CategoryProductAdapter.CategoryProductAdapterListener,
        VerticalProductOfferAdapter.VerticalProductOfferAdapterListener,
        InAppMessageFragment.InAppMessageFragmentListener,
        SampleProductAdapter.SampleProductAdapterListener,
        AuthorDetailView.AuthorDetailViewListener,
        BannerView.BannerViewListener,
        WriteReviewFragment.RatingReviewDialogFragmentListener,
        ReviewDetailFragment.ReviewDataChangedListener,
        ReviewAdapter.ReviewAdapterListener, RatingDetailDialogFragment.RatingDetailChangedRating,
        ProductAlternateChildAdapter.ProductAlternateChildAdapterListener,
        ProductAlternateGridAdapter.ProductAlternateGridAdapterListener,
        ProductCampaignAdapter.ProductCampaignAdapterListener,
        ReviewSupportDialog.ReviewSupportDialogListener,
        AudioBookFragment.AudioBookFragmentListener,
        MyAuthorListFragment.MyListListener,
        AuthorDetailFragment.AuthorDetailFragmentListener, BundleProductsAdapter.BundleProductsAdapterListener,
        Observer, CustomClickableSpan.CustomClickableSpanListener, ButtonActionModel.InputActionListener {

    private static final String TAG = NewProductDetailFragmet.class.getSimpleName();

    private FragmentNewProductDetailBinding binding;
    private ProductDetailModel model;
    private boolean errorReviewWebService;
    private boolean isMyLibMode = false;
    private View buyItFromStoreView;
    private View buyItFromStoreViewContainer;
    private View buyItFromStoreViewMargin;
    private ConstraintLayout bottomConstraintLayout;
    private TextView textViewBuyItNow;

    private TextView textViewNormalCartButton;

    private RecyclerView recyclerViewRelatedProducts;
    private SampleProductAdapter relatedProductAdapter;
    private View containerRecyclerViewCategories;

    private ImageView imageViewNormalCart;

    private RecyclerView recyclerViewCategories;
    private CategoryProductAdapter categoryProductAdapter;
    private TableLayout tableLayoutAttributes;
    private View containerRecyclerViewAttributes;
    private View progress;
    private View viewRelatedProducts;
    private View buttonAudioApp;
    private AudioBookFragment audioBookFragment;
    private FrameLayout frameAudioBook;

    private class GetAppMessagesCallback extends KitapyurduTokenFragmentCallback {

        public GetAppMessagesCallback(BaseActivity activity, Fragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String url, JsonElement data) {
            super.onSuccess(url, data);
            try {
                Gson gson = new Gson();
                GetAppMessagesModel resultModel = gson.fromJson(data, GetAppMessagesModel.class);
                // Gson returns null for a JSON null payload, in which case no message is shown.
                if (resultModel != null) {
                    showInAppMessageFragment(resultModel);
                }
            } catch (Exception e) {
            }
        }
    }

    private class GetReviewsCallback extends KitapyurduFragmentCallback {

        public GetReviewsCallback(BaseActivity activity, Fragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String url, JsonElement data, JsonElement action) {
            super.onSuccess(url, data, action);

            Gson gson = new Gson();
            ReviewsResultModel resultModel = gson.fromJson(data, ReviewsResultModel.class);
            setReviews(resultModel.getReviewList());
        }

        @Override
        public void onComplete(boolean error, String message) {
            super.onComplete(error, message);
            // This records whether the last reviews call failed, so other code can tell a failed
            // load apart from an empty one.
            errorReviewWebService = error;
        }
    }

    private void getProductDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", model.getProductId());
        // The points-catalog flag is sent as the string "true" or "false", because the params map
        // holds only strings.
        params.put("filter_points_catalog", model.isPointsCatalog() ? "true" : "false");
        GetProductDetailCallback callback = new GetProductDetailCallback(getBaseActivity(), this, progress);
        KitapyurduREST.getServiceInterface().getProductDetail(params).enqueue(callback);
    }

    private void setRelatedProducts() {
        if (!ListUtils.isEmpty(model.getRelatedProducts())) {
            viewRelatedProducts.setVisibility(VISIBLE);
            // The adapter and RecyclerView are set up once. Later calls only replace the list.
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
        // Clicking the product already on screen does nothing, but only when both the id and the
        // points-catalog flag match. The same id in the other catalog mode still opens a new
        // detail page.
        if (!isMyLibMode && !(model.getProductId().equals(productID)
                && model.isPointsCatalog() == isPointsCatalog)) {
            navigator().openProductDetail(productID, "", isPointsCatalog);
        }
    }

    private void setAudioBook() {
        ProductAudioModel productAudioModel = model.getProductAudio();
        if (productAudioModel != null) {
            frameAudioBook.setVisibility(VISIBLE);
            // The reference is kept so onDisappear can pass the disappearance on to the audio
            // player.
            addFragment(R.id.frameAudioBook, audioBookFragment = AudioBookFragment.newInstance(this, productAudioModel), TAG);
            buttonAudioApp.setOnClickListener(view -> InformationController.getInstance().getInformationIdByKey(getBaseActivity(), progress, "audio_book", (isExternalLink, link, key) -> {
                // isMyLibMode is read when the information lookup returns, not at the moment of
                // the click.
                if (!isMyLibMode) {
                    // An external link takes precedence over the information key. If both are
                    // empty, nothing opens.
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
        if (audioBookFragment != null) {
            audioBookFragment.onDisappear();
        }
    }

    private void checkInAppMessages() {
        // Time is kept in whole minutes since the epoch, so the stored value and the 15 below are
        // both in minutes. For example, a stored 1000 and a current 1014 give 14 and no request;
        // at 1015 the request goes out.
        long currentTime = System.currentTimeMillis() / 1000 / 60;
        long beforeTime = currentTime - AppLocalStorage.getInstance().getLastInAppMessagesTime();

        if (beforeTime >= 15) {
            AppLocalStorage appLocalStorage = AppLocalStorage.getInstance();
            // The timestamp is saved before the request is sent, so a failed or empty response
            // still holds off the next request for 15 minutes.
            appLocalStorage.setLastInAppMessagesTime(System.currentTimeMillis() / 1000 / 60);
            appLocalStorage.apply();
            requestInAppMessages();
        }
    }

    private void showInAppMessageFragment(GetAppMessagesModel resultModel) {
        // In my-library mode, in-app messages are fetched but never shown.
        if (!isMyLibMode) {
            InAppMessageFragment inAppMessageFragment = InAppMessageFragment.newInstance(resultModel, this);
            navigator().showFragment(inAppMessageFragment, InAppMessageFragment.TAG);
        }
    }

    private void requestInAppMessages() {
        GetAppMessagesCallback callback = new GetAppMessagesCallback(getBaseActivity(), NewProductDetailFragmet.this);

        // Logged-in users are identified by the token alone. Guests also send the device id.
        if (UserLocalStorage.getInstance().isLogin()) {
            KitapyurduREST.getTokenServiceInterface().getAppMessages(Integer.valueOf(1)).enqueue(callback);
        } else {
            KitapyurduREST.getTokenServiceInterface().getAppMessages(Integer.valueOf(1), AppLocalStorage.getInstance().getDeviceId()).enqueue(callback);
        }
    }

    private void setIconAddToCartButton(){

        // The checks run in priority order. An item already in the basket wins over points
        // catalog, which wins over instant, same-day and shipping-in-days. If none match, the
        // current icon is left unchanged.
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
        // The container starts hidden and is shown only by a branch that has a button to display,
        // so a product with none of the three options shows no bar.
        binding.addToCartContainerView.setVisibility(GONE);
        if(model.getEnableAddToCart()){
            binding.addToCartContainerView.setVisibility(VISIBLE);
            binding.addToCartNormalView.setVisibility(VISIBLE);
            setAddToBasketButtonState();
            binding.addToCartNormalView.setOnClickListener(v -> onClickAddToCart());
        }else if (model.getEnableNoticeMe()){
            binding.addToCartContainerView.setVisibility(VISIBLE);
            binding.addToCartNormalView.setVisibility(VISIBLE);
            // Notice-me sets its own background, text and icon and does not go through
            // setAddToBasketButtonState. Its click still goes to onClickAddToCart.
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
            // The stretched layout is used only when buy-from-store is the sole button, meaning
            // neither add-to-cart nor notice-me is shown beside it.
            if(!(model.getEnableAddToCart() || model.getEnableNoticeMe())){
                setBuyItFromStoreViewLayout();
            }

        }else {
            buyItFromStoreViewContainer.setVisibility(GONE);
        }
    }

    private void setBuyItFromStoreViewLayout(){
        // A width of 0 in a ConstraintLayout means the view fills the space between its
        // constraints, so it stretches once its start is connected below.
        buyItFromStoreViewContainer.getLayoutParams().width = 0;
        buyItFromStoreViewContainer.requestLayout();
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(bottomConstraintLayout);
        int rightTarget = ConstraintSet.END;
        // With no sell price, the start is anchored to the start of totalLeft rather than its end,
        // so the button takes over the space the price would use. The margin view is hidden for
        // the same case further down.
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
        // The icon is set first and the background and text afterwards. For points catalog, the
        // orange background set below is then replaced by the yellow one.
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
        if (!isMyLibMode) {
            if (!UserLocalStorage.getInstance().isLogin()) {
                // After a successful login the dialog calls this same method again, so the
                // write-review screen opens without a second tap.
                navigator().showLoginRequiredDialog(this::onClickWriteReview);
            } else {
                WriteReviewFragment writeReviewFragment = WriteReviewFragment.createInstance(model.getProductId(), WriteReviewFragment.ReviewType.Review, null, null);
                navigator().openFragment(writeReviewFragment);
            }
        }
    }

    private void requestProductReviews() {
        // The flag is cleared before each request, and onComplete sets it from the outcome of the
        // latest call.
        errorReviewWebService = false;
        GetReviewsCallback callback = new GetReviewsCallback(getBaseActivity(), NewProductDetailFragmet.this);
        // Asks for the first page (0) with up to 5 reviews.
        KitapyurduREST.getServiceInterface().getProductReviews(model.getProductId(), 0, "5").enqueue(callback);
    }

    private void initCategories() {
        if (!ListUtils.isEmpty(model.getCategories())) {
            containerRecyclerViewCategories.setVisibility(VISIBLE);
            // The adapter is created on the first non-empty call only. Later calls reuse it and
            // swap in the new categories.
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
        // All outward navigation from this screen is suppressed in my-library mode.
        if (!isMyLibMode) {
            CategoryProductListFragment fragment = CategoryProductListFragment.newInstance(categoryId, ProductListFragment.ListType.CATEGORY, "", "1", "");
            navigator().openFragment(fragment);
        }
    }

    private void initAttributes() {
        // Existing rows are removed first, so calling this again after a reload does not duplicate
        // the table.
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

                // Only attributes with a link are underlined and made clickable. The others stay
                // plain text.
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

}
