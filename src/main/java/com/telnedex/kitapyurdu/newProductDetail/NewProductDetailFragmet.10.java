package com.telnedex.kitapyurdu.newProductDetail;
import android.text.TextUtils;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.myLists.MyAuthorListFragment;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CustomClickableSpan;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.dialog.ReviewSupportDialog;
import com.telnedex.kitapyurdu.inAppMessage.InAppMessageFragment;
import com.telnedex.kitapyurdu.model.BaseReviewModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.GetAppMessagesModel;
import com.telnedex.kitapyurdu.model.PriceHistoryModel;
import com.telnedex.kitapyurdu.model.ProductAudioModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.model.ReviewsResultModel;
import com.telnedex.kitapyurdu.model.SupportTypesModel;
import com.telnedex.kitapyurdu.newProductDetail.productOfferAdapter.VerticalProductOfferAdapter;
import com.telnedex.kitapyurdu.product.bundleProductDetail.adapter.BundleProductsAdapter;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.review.ReviewDetailFragment;
import com.telnedex.kitapyurdu.review.WriteReviewFragment;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.FavoriteObserver;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.viewComponents.audioBook.AudioBookFragment;
import com.telnedex.kitapyurdu.viewComponents.authorDetail.AuthorDetailView;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;
import java.util.List;
import java.util.Observer;

/**
 * Product detail screen. It implements the listener interfaces of its adapters, dialogs and child
 * fragments, so their events are handled here.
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

    private static final String TAG;
    /**
     * Replaced wholesale by each product detail response. The toggle and rating callbacks
     * dereference it, so they rely on a detail load having completed first.
     */
    private ProductDetailModel model;

    private boolean errorReviewWebService;

    private boolean isMyLibMode;
    private int priceHistoryCount;
    private boolean successPriceHistoryService;


    private boolean isClickReadList;

    /**
     * Loads the price history. It opens the history screen only when enough entries exist;
     * otherwise it shows a toast.
     */
    private class GetPriceHistoryCallback extends KitapyurduTokenFragmentCallback {

        public GetPriceHistoryCallback(BaseActivity baseActivity, Fragment fragment, View view) {
            super(baseActivity, fragment, view, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement, JsonElement jsonElement1) {
            super.onSuccess(message, jsonElement, jsonElement1);

            PriceHistoryModel priceHistoryModel = new Gson().fromJson(jsonElement, PriceHistoryModel.class);
            priceHistoryCount = priceHistoryModel.getCount();
            // A count below 30, e.g. 29 entries, shows a toast and does not open the screen.
            // Exactly 30 or more opens it.
            if (priceHistoryCount < 30) {
                showToastMessage(getString(R.string.price_history_empty_error));
            } else {
                openPriceHistoryFragment();
            }
            // Set only on a successful response, whichever branch ran. An error path leaves it
            // unchanged.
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

    /**
     * Loads product details and attaches a separately parsed audio model when the response carries
     * one.
     */
    private class GetProductDetailCallback extends KitapyurduTokenFragmentCallback {

        public GetProductDetailCallback(BaseActivity baseActivity, Fragment fragment, View view) {
            super(baseActivity, fragment, view, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement, JsonElement jsonElement1) {
            super.onSuccess(message, jsonElement, jsonElement1);

            ProductDetailModel productDetailModel = (ProductDetailModel) ConverterUtils.jsonElementToModel(jsonElement, ProductDetailModel.class);
            // Concatenating with "" turns the JSON value back into text. A missing key gives the
            // text "null" rather than an empty string, so the isEmpty check alone never rejects
            // it. The contains("file_url") test is what decides whether audio gets parsed.
            String productAudio = jsonElement.getAsJsonObject().get("product_audio") + "";
            if (!TextUtils.isEmpty(productAudio) && productAudio.contains("file_url")) {
                // The audio block is parsed a second time from its own JSON text and replaces
                // whatever the generic converter put on the model.
                ProductAudioModel productAudioModel = new Gson().fromJson(productAudio, ProductAudioModel.class);
                productDetailModel.setProductAudio(productAudioModel);
            }

            // The new model is stored before refreshView() so the refresh reads the data that just
            // arrived.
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

    private class GetAppMessagesCallback extends KitapyurduTokenFragmentCallback {

        public GetAppMessagesCallback(BaseActivity baseActivity, Fragment fragment) {
            super(baseActivity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);
            // Any failure while parsing or showing in-app messages is swallowed. A broken payload
            // shows nothing instead of an error.
            try {
                GetAppMessagesModel result = new Gson().fromJson(jsonElement, GetAppMessagesModel.class);
                // Gson yields null for a JSON null payload. In that case no message fragment is
                // opened.
                if (result != null) {
                    showInAppMessageFragment(result);
                }
            } catch (Exception e) {
                //ignore
            }
        }
    }

    /**
     * Loads reviews and records whether the last request failed.
     */
    private class GetReviewsCallback extends KitapyurduFragmentCallback {

        public GetReviewsCallback(BaseActivity baseActivity, Fragment fragment) {
            super(baseActivity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement, JsonElement jsonElement1) {
            super.onSuccess(message, jsonElement, jsonElement1);

            ReviewsResultModel reviewsModel = new Gson().fromJson(jsonElement, ReviewsResultModel.class);
            setReviews(reviewsModel.getReviewList());
        }

        @Override
        public void onComplete(boolean hasError, @Nullable String message) {
            super.onComplete(hasError, message);
            // Overwritten on each completion, so it reflects only the most recent reviews request.
            errorReviewWebService = hasError;
        }
    }

    /**
     * Adds the product to a reading list. The list type is kept so the success path updates the
     * same list that was requested.
     */
    private class ReadListAddCallBack extends KitapyurduFragmentCallback {

        private final String readListTypeId;

        public ReadListAddCallBack(BaseActivity baseActivity, Fragment fragment, View progressView, String readListTypeId) {
            super(baseActivity, fragment, progressView, true, true);
            this.readListTypeId = readListTypeId;
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement, JsonElement jsonElement1) {
            super.onSuccess(message, jsonElement, jsonElement1);
            showToastMessage(message);
            changeReadListUi(readListTypeId);
            // The read-list selection is stored unless the screen is in library mode and the book
            // is already in the library. The UI and the count are updated in both cases.
            if (!isMyLibMode || !isBookInMyLib()) {
                setReadList(readListTypeId);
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
            // Cleared on every completion, success or error, so the flag never outlives the
            // request.
            isClickReadList = false;
            if (hasError) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }
    }

    private class PriceAlarmCallback extends KitapyurduFragmentCallback {

        public PriceAlarmCallback(BaseActivity baseActivity, Fragment fragment, View progressView) {
            super(baseActivity, fragment, progressView, true, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement, JsonElement jsonElement1) {
            super.onSuccess(message, jsonElement, jsonElement1);
            showToastMessage(message);
            // Flips the local flag instead of reading a state from the response. Each successful
            // request must stand for exactly one toggle on the server, or the screen drifts out of
            // sync.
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
            // After a login the alarm request is sent again, so the user's original tap is not
            // lost.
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
            // Same one-success-one-flip rule as the price alarm: the wish list flag is inverted,
            // not taken from the response.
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
            // Re-sends the wish list request once login succeeds.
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
            // Inverted locally like the other toggles. The favourite count is updated before the
            // button view, so the view is redrawn with both values current.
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
            // Other observers hear about the change only when the request succeeded. An error
            // alert alone triggers no notification.
            if (isSuccessRequest()) {
                FavoriteObserver.getInstance().favoriteChanged();
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Re-sends the favourite request once login succeeds.
            requestFavorite();
        }
    }

    /**
     * Submits an agree or disagree vote on a review and stores the new count the server returns.
     */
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
            super(baseActivity, fragment, progressView, true, true);
            this.reviewModel = reviewModel;
            this.action = action;
            this.position = position;
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement, JsonElement jsonElement1) {
            super.onSuccess(message, jsonElement, jsonElement1);

            // "new_count" must be present in the response. Here it is stored as a string, unlike
            // the reply path, which parses it to an int.
            String count = jsonElement.getAsJsonObject().get("new_count").getAsString();
            // Any action other than "agree" is treated as a disagree vote.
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

    /**
     * Submits a vote on a reply, then refreshes that reply inside its review.
     */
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

            // "new_count" must be present. For replies it must also be integer text, because
            // Integer.parseInt throws NumberFormatException on anything else.
            String count = jsonElement.getAsJsonObject().get("new_count").getAsString();
            // Same rule as for reviews: any action other than "agree" updates the disagree count.
            if ("agree".equals(action)) {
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

    /**
     * Fetches support types and opens the review support dialog with them.
     */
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
            super(baseActivity, fragment, false, progressView);
            this.listener = listener;
            this.reviewModel = reviewModel;
            this.reviewPosition = reviewPosition;
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);
            SupportTypesModel supportTypesModel = (SupportTypesModel) ConverterUtils.jsonElementToModel(jsonElement, SupportTypesModel.class);
            // The dialog opens only when conversion produced a model. A null result shows nothing.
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
            // After the user logs in from the dialog, the same support request is repeated with
            // the same review and position.
            navigator().showLoginRequiredDialog(() -> supportClick(reviewModel, reviewPosition));
        }
    }

    /**
     * Adds products to the cart through an offer and updates the cart badge.
     */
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
            super(baseActivity, fragment, progressView, true, true);
            this.productIds = productIds;
            this.offerStatus = offerStatus;
            this.productOfferOtherId = productOfferOtherId;
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement, JsonElement jsonElement1) {
            super.onSuccess(message, jsonElement, jsonElement1);

            JsonObject object = jsonElement.getAsJsonObject();
            String successStr = object.get("success").getAsString();
            // The success text arrives as HTML and is converted to plain text before it is shown
            // in the toast.
            successStr = TelnedexUtils.fromHtml(successStr).toString();

            showToastWithAnd(successStr);

            // The response's count is pushed to the navigator as the new cart count.
            int count = object.get("count").getAsInt();
            navigator().setCartCount(count);
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement jsonElement) {
            super.onFail(errorCode, message, jsonElement);
            // The server message is not shown here. A fixed failure string is used instead.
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
            // Replays the add-to-offer call with the ids, status and id captured when the request
            // started.
            onClickAddToOffer(productIds, offerStatus, productOfferOtherId);
        }
    }

    /**
     * Rates the product and reports the outcome to the caller through the success or failure hook.
     */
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

            // Only the local customer rating is changed. The alert's empty callback means this
            // runs without waiting for the user to dismiss it.
            model.getRatingDatas().setCustomerRating(newValue);
            // The caller's success hook runs after the model holds the new value.
            this.success.onProgress();
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement jsonElement) {
            super.onFail(errorCode, message, jsonElement);
            navigator().showAlert("", message, false, getString(R.string.ok), null);
            // The caller's failure hook runs after the alert is shown, and the model is left
            // unchanged.
            this.fail.onProgress();
        }
    }
}
