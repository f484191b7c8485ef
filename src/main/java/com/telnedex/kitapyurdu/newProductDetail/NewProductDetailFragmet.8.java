package com.telnedex.kitapyurdu.newProductDetail;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.myCoupons.CouponTooltipFragment;
import com.telnedex.kitapyurdu.account.myLists.MyAuthorListFragment;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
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
import com.telnedex.kitapyurdu.model.AuthorListModel;
import com.telnedex.kitapyurdu.model.BaseReviewModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.CampaignCouponModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.model.SampleProductModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductModel;
import com.telnedex.kitapyurdu.mylib.MyLibObserver;
import com.telnedex.kitapyurdu.newProductDetail.productOfferAdapter.VerticalProductOfferAdapter;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.product.SortOrderProductListFragment;
import com.telnedex.kitapyurdu.product.bundleProductDetail.adapter.BundleProductsAdapter;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.review.ReviewDetailFragment;
import com.telnedex.kitapyurdu.review.ReviewListFragment;
import com.telnedex.kitapyurdu.review.WriteReviewFragment;
import com.telnedex.kitapyurdu.utils.CartObserver;
import com.telnedex.kitapyurdu.utils.CustomDividerItemDecoration;
import com.telnedex.kitapyurdu.utils.IntegerUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.LoginObserver;
import com.telnedex.kitapyurdu.utils.LogoutObserver;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.viewComponents.audioBook.AudioBookFragment;
import com.telnedex.kitapyurdu.viewComponents.authorDetail.AuthorDetailView;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Product detail screen that acts as the listener for its adapters, dialogs and child fragments
 * and as an Observer of library, cart and login changes. While isMyLibMode is set, handlers that
 * would open another screen return without doing anything.
 */
public class NewProductDetailFragmet extends BaseFragment
        implements CouponAdapter.CouponAdapterListener, CategoryProductAdapter.CategoryProductAdapterListener, VerticalProductOfferAdapter.VerticalProductOfferAdapterListener, InAppMessageFragment.InAppMessageFragmentListener, SampleProductAdapter.SampleProductAdapterListener, AuthorDetailView.AuthorDetailViewListener, BannerView.BannerViewListener, WriteReviewFragment.RatingReviewDialogFragmentListener, ReviewDetailFragment.ReviewDataChangedListener, ReviewAdapter.ReviewAdapterListener, RatingDetailDialogFragment.RatingDetailChangedRating, ProductAlternateChildAdapter.ProductAlternateChildAdapterListener, ProductAlternateGridAdapter.ProductAlternateGridAdapterListener, ProductCampaignAdapter.ProductCampaignAdapterListener, ReviewSupportDialog.ReviewSupportDialogListener, AudioBookFragment.AudioBookFragmentListener, MyAuthorListFragment.MyListListener, AuthorDetailFragment.AuthorDetailFragmentListener, BundleProductsAdapter.BundleProductsAdapterListener, Observer, CustomClickableSpan.CustomClickableSpanListener, ButtonActionModel.InputActionListener {

    private CouponAdapter couponAdapter;
    private ProductDetailModel model;
    private RatingBar ratingBarReview;
    private RecyclerView recyclerViewAuthorProductList;
    private RecyclerView recyclerViewApprovedReview;
    private RecyclerView recyclerViewNoApprovedReview;
    private RecyclerView recyclerViewCoupon;
    private TextView textViewWishList, textViewPriceAlarm, textViewAddFavorite;
    private ImageView imageViewIconWishlist, imageViewPriceAlarm, imageViewIconFavorite;
    private TextView textViewReviewCount2, textViewFavoriteCount, textViewReviewCountBottom, textViewCouponCount;
    private View containerApprovedReviews, containerNoApprovedReviews, containerNoFoundReview, viewShowAllReview, viewWhatIsApprovedReviewContainer, viewCouponInfo;
    private View noApprovedReviewTopMargin;
    private ReviewAdapter approvedAdapter, noApprovedAdapter;
    private List<BaseReviewModel> approvedReviewsList, noApprovedReviewsList;
    private View buttonAuthorShowAllProducts, authorProductListContainerView, progress;
    private FragmentNewProductDetailBinding binding;
    /**
     * refreshProductDetail is only raised here by cart, login and logout notifications.
     * isMyLibMode gates every navigation handler in this class.
     */
    private boolean refreshProductDetail, isMyLibMode;

    @Override
    public void onReplyDataChanged(final BaseReviewModel viewReview, BaseReviewModel.ReplyModel replyModel) {
        // Replies go to the adapter that matches the review's approval state, the same split
        // setReviews uses to fill the two lists.
        if (viewReview.isApprovedReview()) {
            approvedAdapter.setAgreeDisagreeReply(replyModel, viewReview);
        } else {
            noApprovedAdapter.setAgreeDisagreeReply(replyModel, viewReview);
        }
    }

    @Override
    public void onClickOfferProduct(String offerProductId) {
        if (isMyLibMode) {
            return;
        }
        navigator().openProductDetail(offerProductId, "", false);
    }

    @Override
    public void onClickAddToOffer(List<String> params, String productId, String offerPrice) {
        AddProductOfferCallback onAddToCartCallback = new AddProductOfferCallback(getBaseActivity(), this, progress, params, productId, offerPrice);
        KitapyurduREST.getServiceInterface().addProductOffer(params, productId, offerPrice).enqueue(onAddToCartCallback);
    }

    private void showToastWithAnd(String message) {
        // Drops the first asterisk and turns each later one into the localized "and", then trims.
        // For example "*A*B" becomes "A", then "and", then "B".
        String s1 = message.replaceFirst("\\*", "").replaceAll("\\*", getString(R.string.and));
        showToastMessage(s1.trim());
    }

    @Override
    public void onActionInAppMessage(List<String> actionURLs) {
        if (!ListUtils.isEmpty(actionURLs)) {
            // A null or empty list is ignored, so processActionInAppMessage can read index 0
            // without a bounds check.
            processActionInAppMessage(actionURLs, 0);
        }
    }

    @Override
    public void inAppMessageRedirect(String message) {
        new URLConverter(getBaseActivity(), message).convert();
    }

    /**
     * URLs run one at a time. The next one starts only inside the previous conversion's callback,
     * whatever its result, and the chain stops after the last index.
     */
    private void processActionInAppMessage(final List<String> actionURLs, final int index) {
        new URLConverter(getBaseActivity(), actionURLs.get(index), (aBoolean, message) -> {
            if (index + 1 < actionURLs.size()) {
                processActionInAppMessage(actionURLs, index + 1);
            }
        }).convert();
    }

    private void initAuthorProductList(List<ProductModel> responseList) {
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
            // The mode is checked when the button is clicked, not when the listener is set, so a
            // later switch into MyLib mode still blocks it.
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
        // Only the local model is updated here. The server call for a rating goes through
        // setRating.
        model.getRatingDatas().setCustomerRating(rating);
    }

    @Override
    public void askChangeRating(BaseActivity.ProgressListener yesListener, BaseActivity.ProgressListener noListener) {
        // The give-up button runs yesListener and the OK button runs noListener.
        navigator().showAlert("", getString(R.string.rate_change_warning), false, getString(R.string.give_up), yesListener, getString(R.string.ok), noListener);
    }

    @Override
    public void setRating(float rating, BaseActivity.ProgressListener cancelListener, BaseActivity.ProgressListener failListener) {
        // The cast truncates the rating, so 3.5 is sent as "3".
        int rate = (int) rating;
        RateProductCallback callback = new RateProductCallback(getBaseActivity(), this, progress, rate, cancelListener, failListener);
        KitapyurduREST.getServiceInterface().rateProduct(model.getProductId(), String.valueOf(rate)).enqueue(callback);
    }

    @Override
    public void clickGetInfoSupport() {
        // The result is dropped in MyLib mode. A non-empty URL takes precedence over HTML, and if
        // both are empty nothing opens.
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
        sendPointToReview(progress, reviewModel, supportType, dialog, maxLimit);
    }

    @Override
    public void showMaxLimitError(int maxLimit) {
        // Fills the "{point}" placeholder with the limit, so 50 gives "...50...".
        navigator().showAlert("", getString(R.string.support_review_max_error).replace("{point}", "" + maxLimit), false, getString(R.string.ok), null);
    }

    @Override
    public void audioBookPlayClicked() {
        binding.popupAudioBook.setVisibility(View.VISIBLE);
    }

    @Override
    public void audioBookPauseClicked() {
        binding.popupAudioBook.setVisibility(View.GONE);
    }

    @Override
    public void onRemovedList(MyAuthorListFragment.ListType changedListType, String changedListId) {
        if (changedListType == MyAuthorListFragment.ListType.authorList) {
            // changedListId must be non-null here because equals is called on it.
            if (changedListId.equals(model.getAuthorId()))
                requestGetAuthorDetail();
        }
    }

    @Override
    public void didFollowStatusUpdate() {
        requestGetAuthorDetail();
    }

    @Override
    public void onProductItemClick(String productId) {
        if (isMyLibMode) {
            return;
        }
        navigator().openProductDetail(productId, "", false);
    }

    @Override
    public void addToCartBundleProduct(final String productId) {
        if (!UserLocalStorage.getInstance().isLogin()) {
            // After a successful login the same product is retried, with the last flag set to true
            // only on this deferred path.
            navigator().showLoginRequiredDialog(() -> onClickAddToCart(productId, false, true, true));
        } else {
            onClickAddToCart(productId, false, true, false);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof MyLibObserver) {
            if (arg instanceof Pair) {
                Pair pair = (Pair) arg;
                // The product-change action in pair.second is required. pair.first may be null or
                // a MyLibProductModel, and a null first is still cast and passed on.
                if ((pair.first == null || (pair.first instanceof MyLibProductModel && pair.second instanceof String))
                        && "PRODUCT_CHANGE".equals(pair.second)) {
                    ProductDetailModel.bindMylibProductModel(model, (MyLibProductModel) pair.first);
                    setDescription();
                    refreshView();
                }
            }
        }
        // These notifications only set a flag and do not reload the screen here.
        if (o instanceof CartObserver || o instanceof LoginObserver || o instanceof LogoutObserver) {
            refreshProductDetail = true;
        }
    }

    @Override
    public void spanClicked(Object object) {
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

    /**
     * Call this after the favorite flag has been flipped, because the count moves one step toward
     * the new state. For example, 10 becomes 11 on add and 9 on remove. The count is not clamped
     * at zero.
     */
    private void changeFavoriteCount() {
        int currentCount = model.getFavoriteCount();
        if (model.getFavoriteProduct()) {
            currentCount++;
        } else {
            currentCount--;
        }
        model.setFavoriteCount(currentCount);
    }

    private void setPriceAlarmView() {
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

        // Shows the count with thousands separators plus a suffix, for example "1.234 kişi"
        // depending on the formatter.
        textViewFavoriteCount.setText(IntegerUtils.getFormatterSeperator(model.getFavoriteCount()) + " kişi");
    }

    private void requestClaimbleCampaigns() {
        // The coupon section is hidden and the old items are cleared before the request. This way
        // a previous product's coupons are never shown while waiting, and checkCouponView shows
        // the section again only when coupons arrive.
        binding.campaignCouponView.setVisibility(View.GONE);
        if (couponAdapter != null) {
            couponAdapter.setItemList(null);
        }
        GetClaimbleCampaingsCallback getClaimableCampaignsCallback = new GetClaimbleCampaingsCallback(getBaseActivity(), this);
        KitapyurduREST.getTokenServiceInterface().getClaimbleCampaigns(model.getProductId()).enqueue(getClaimableCampaignsCallback);
    }

    private void checkCouponView(final List<CampaignCouponModel> productCouponList) {
        if (!ListUtils.isEmpty(productCouponList)) {
            binding.campaignCouponView.setVisibility(View.VISIBLE);
            // For example, three coupons give "(3 kupon)".
            textViewCouponCount.setText("(" + productCouponList.size() + " kupon)");
            // The adapter and its RecyclerView setup are created once and reused on later loads.
            // Only the item list is replaced.
            if (couponAdapter == null) {
                couponAdapter = new CouponAdapter(this);
                RecyclerViewUtils.initRecyclerView(recyclerViewCoupon, getActivity(), RecyclerViewUtils.Direction.horizontal, 15, couponAdapter);
            }
            couponAdapter.setItemList(productCouponList);
            // The listener is reassigned on every call and replaces the previous one.
            viewCouponInfo.setOnClickListener(v -> {
                showToastMessage(getString(R.string.campaign_coupon_info_desc));
            });
        } else {
            binding.campaignCouponView.setVisibility(View.GONE);
        }
    }

    @Override
    public void claimButtonClicked(String claimableCampaignID, String claimCode, int position) {
        // Claiming needs a login. Unlike the bundle add-to-cart path, the claim is not retried
        // after login.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog();
        } else {
            requestCampaignClaim(claimableCampaignID, claimCode, position);
        }
    }

    @Override
    public void couponHelpButtonClicked(List<String> claimCodes) {
        if (isMyLibMode) {
            return;
        }
        navigator().showFragment(CouponTooltipFragment.newInstance(claimCodes), CouponTooltipFragment.TAG);
    }

    private void requestCampaignClaim(String claimableCampaignId, String claimCode, int position) {
        ClaimCampaignCallback claimCampaignCallback = new ClaimCampaignCallback(getBaseActivity(), this, progress, claimableCampaignId, claimCode, position);
        KitapyurduREST.getTokenServiceInterface().claimCampaign(claimableCampaignId, claimCode).enqueue(claimCampaignCallback);
    }

    private void onClickShowAllReview() {
        if (isMyLibMode) {
            return;
        }
        ReviewListFragment reviewListFragment = ReviewListFragment.newInstance(model.getProductId(), this);
        navigator().openFragment(reviewListFragment);
    }

    private void setReviews(final List<BaseReviewModel> reviewList) {
        // With no reviews, only the not-found container is shown. The review lists and adapters
        // are left as they were.
        if (ListUtils.isEmpty(reviewList)) {
            containerNoFoundReview.setVisibility(View.VISIBLE);
            return;
        }
        // The total shown comes from model.getReviewsCount(), not from the size of reviewList.
        viewShowAllReview.setVisibility(View.VISIBLE);
        viewShowAllReview.setOnClickListener(v -> onClickShowAllReview());
        textViewReviewCount2.setText(IntegerUtils.getFormatterSeperator(model.getReviewsCount().intValue()) + " yorum");
        approvedReviewsList = new ArrayList<>();
        noApprovedReviewsList = new ArrayList<>();
        // The loop variable shadows the model field. Inside the loop it is the review, and after
        // the loop model is the product again.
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
            // The extra top margin above the unapproved section is needed only when there is no
            // approved section above it.
            noApprovedReviewTopMargin.setVisibility(View.GONE);
            // The info container takes its background from the last approved review's type detail.
            // An empty color leaves the background unchanged.
            if (!TextUtils.isEmpty(approvedReviewsList.get(approvedReviewsList.size() - 1).getTypeDetail().getBackgroundColor()))
                try {
                    viewWhatIsApprovedReviewContainer.setBackgroundColor(Color.parseColor(approvedReviewsList.get(approvedReviewsList.size() - 1).getTypeDetail().getBackgroundColor()));
                } catch (Exception e) {
                    // an unparsable color keeps the default background
                }
        }
        if (!ListUtils.isEmpty(noApprovedReviewsList)) {
            containerNoApprovedReviews.setVisibility(View.VISIBLE);
            // intValue truncates the rating, so 4.7 shows as 4 stars.
            ratingBarReview.setRating(model.getRating().intValue());
            textViewReviewCountBottom.setText(IntegerUtils.getFormatterSeperator(model.getReviewsCount().intValue()) + " yorum");
            noApprovedAdapter = new ReviewAdapter(getContext(), this);
            RecyclerViewUtils.initRecyclerView(recyclerViewNoApprovedReview, getActivity(), RecyclerViewUtils.Direction.vertical, 0, noApprovedAdapter);
            recyclerViewNoApprovedReview.addItemDecoration(new CustomDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_1a000000)));
            noApprovedAdapter.setList(noApprovedReviewsList);
        }
    }
}
