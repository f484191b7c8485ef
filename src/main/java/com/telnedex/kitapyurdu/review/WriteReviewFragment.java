/*
 * Shows one screen for rating a product, writing a review with a rating, or replying to a review,
 * chosen by the ReviewType given to createInstance. onViewCreated shows or hides the input, rating
 * bar and rating breakdown for that type. For OnlyRate and Review it also asks
 * InformationController for a keyed entry, which fillInformation either opens through URLConverter
 * or fetches through requestBottomInformation. The send button checks login and then dispatches to
 * sendRate, sendReply or sendReview, each of which enqueues one REST call. A successful rate or
 * review sets rated, shows the server message with an OK that goes back, and onDetach then reports
 * the rating to the listener.
 */
package com.telnedex.kitapyurdu.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.InformationController;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.InformationModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;
import com.telnedex.kitapyurdu.viewComponents.ratingList.RatingListView;

import java.lang.ref.WeakReference;

public class WriteReviewFragment extends BaseFragment {

    public static final String TAG = "com.telnedex.kitapyurdu.review.WriteReviewFragment";

    /**
     * The arguments go into instance fields, not an arguments Bundle, so they live only on this
     * object. The listener is wrapped in a WeakReference so this fragment does not keep it alive,
     * and onDetach checks for it having been cleared. productId is stored as productOrReviewId,
     * and for Reply it is sent as the first argument of writeReply.
     */
    public static WriteReviewFragment createInstance(String productId, ReviewType type, ProductDetailModel.RatingDataModel ratingModel, RatingReviewDialogFragmentListener listener) {
        WriteReviewFragment instance = new WriteReviewFragment();
        instance.listener = new WeakReference<>(listener);
        instance.productOrReviewId = productId;
        instance.type = type;
        instance.ratingDatas = ratingModel;
        return instance;
    }

    private WeakReference<RatingReviewDialogFragmentListener> listener;
    private String productOrReviewId;
    private ProductDetailModel.RatingDataModel ratingDatas;
    private ReviewType type;
    /**
     * Set to true only by the success callbacks of sendReview and sendRate, and read in onDetach
     * to decide whether to report the rating.
     */
    private boolean rated;

    private RatingBar ratingBar;
    private InputViewWithTextView reviewInput;
    private View progress;
    private WebView infoWebView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_review_rate, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View sendButton = view.findViewById(R.id.sendButton);
        infoWebView = view.findViewById(R.id.infoWebView);
        View ratingListViewContainer = view.findViewById(R.id.ratingListViewContainer);
        RatingListView ratingListView = view.findViewById(R.id.ratingListView);
        ratingBar = view.findViewById(R.id.rating);
        progress = view.findViewById(R.id.progress);
        reviewInput = view.findViewById(R.id.reviewText);
        View ratingBarContainer = view.findViewById(R.id.ratingBarContainer);

        // The web view starts hidden; BottomWebViewCallback makes it visible only when it receives
        // a non-empty description.
        infoWebView.setVisibility(View.GONE);

        // OnlyRate has no text input but shows the bar and the rating breakdown, and restyles the
        // send button's background, text colour and arrow icon.
        if (type == ReviewType.OnlyRate) {

            reviewInput.setVisibility(View.GONE);
            ratingBarContainer.setVisibility(View.VISIBLE);
            ratingListViewContainer.setVisibility(View.VISIBLE);

            // With null rating data the breakdown stays visible but unbound.
            if (ratingDatas != null) {
                ratingListView.bindData(ratingDatas, RatingListView.RatingListScreenType.inView, null);
            }
            sendButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_ffb200_fill_radius3));

            TextView sendButtonText = view.findViewById(R.id.sendButtonText);
            sendButtonText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

            ImageView sendButtonImage = view.findViewById(R.id.sendButtonImage);
            sendButtonImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_right_arrow_black_12));

            // load information
            InformationController.getInstance().getInformationIdByKey(getBaseActivity(), progress,
                    "rate_product_bottom", (cid, action_url, page_type) -> fillInformation(action_url, page_type));

        } else if (type == ReviewType.Reply) {

            reviewInput.setVisibility(View.VISIBLE);
            reviewInput.setPlaceHolder(getString(R.string.your_reply));

            ratingBarContainer.setVisibility(View.GONE);
            ratingListViewContainer.setVisibility(View.GONE);


        } else if (type == ReviewType.Review) {

            reviewInput.setVisibility(View.VISIBLE);
            reviewInput.setPlaceHolder(getString(R.string.your_comment));


            ratingBarContainer.setVisibility(View.VISIBLE);
            ratingListViewContainer.setVisibility(View.GONE);

            // load information
            InformationController.getInstance().getInformationIdByKey(getBaseActivity(), progress,
                    "write_review_bottom", (cid, action_url, page_type) -> fillInformation(action_url, page_type));
        }

        // Login is checked on every tap, before any validation, so a logged-out user gets the
        // login dialog and no request is made. If type matches no branch, a tap does nothing.
        sendButton.setOnClickListener((v) -> {
            if (!UserLocalStorage.getInstance().isLogin()) {
                navigator().showLoginRequiredDialog(null);
            } else {
                if (type == ReviewType.OnlyRate) {
                    this.sendRate();
                } else if (type == ReviewType.Reply) {
                    this.sendReply();
                } else if (type == ReviewType.Review) {
                    this.sendReview();
                }
            }
        });

    }

    @Override
    public void refresh() {
        super.refresh();

        // The title is set only once the fragment is initialised. Any type other than OnlyRate or
        // Reply, Review included, gets the write_comment title.
        if (isInitFragment) {
            String title = getString(type == ReviewType.OnlyRate ? R.string.vote :
                    (type == ReviewType.Reply ? R.string.answer : R.string.write_comment));
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, title);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This reports only after a rating or review was sent successfully. It reports the rounded
        // bar value, so 3.5 stars gives 4. Reply sends no rating, so nothing is reported.
        if (rated && this.listener != null && this.listener.get() != null)
            this.listener.get().onProductRated(Math.round(ratingBar.getRating()));
    }

    /**
     * A non-empty actionUrl takes precedence and pageType is then ignored. If both are empty
     * nothing is loaded and the web view stays hidden.
     */
    private void fillInformation(String actionUrl, String pageType) {

        if (!TextUtils.isEmpty(actionUrl)) {

            // Go action_url
            new URLConverter(getBaseActivity(), infoWebView, actionUrl).convert();

        } else if (!TextUtils.isEmpty(pageType)) {
            requestBottomInformation(pageType);
        }

    }

    /**
     * The parameter type is the page type string from fillInformation and shadows the ReviewType
     * field. The callback is given no progress view, so no spinner is shown for this request.
     */
    private void requestBottomInformation(String type) {
        BottomWebViewCallback callback = new BottomWebViewCallback(getBaseActivity(), this, null);
        KitapyurduREST.getServiceInterface().getInformation(type).enqueue(callback);
    }

    /**
     * The text check runs first, so empty text is reported even when the rating is also zero; text
     * of only spaces is not empty and passes. The rating is rounded to a whole number, so 2.5
     * becomes "3", while 0.4 becomes "0" and is rejected.
     */
    private void sendReview() {

        String reviewText = reviewInput.getText().toString();
        String rating = String.valueOf(Math.round(ratingBar.getRating()));

        if (TextUtils.isEmpty(reviewText)) {
            navigator().showAlert("", getString(R.string.please_write_review), false, getString(R.string.ok), null);
        } else if ("0".equals(rating)) {
            navigator().showAlert("", getString(R.string.rate_must_be), false, getString(R.string.ok), null);
        } else {

            SendReviewCallback callback = new SendReviewCallback(getBaseActivity(), this, progress);
            // Text, rounded rating, the id and the constant "36" are passed in that order, and the
            // progress view is handed to the callback.
            KitapyurduREST.getServiceInterface().writeReview(reviewText, rating, productOrReviewId, "36").enqueue(callback);
        }
    }

    /**
     * Uses the same rounding and zero check as sendReview, but sends only the id and the rating.
     */
    private void sendRate() {

        String rating = String.valueOf(Math.round(ratingBar.getRating()));

        if ("0".equals(rating)) {
            navigator().showAlert("", getString(R.string.rate_must_be), false, getString(R.string.ok), null);
        } else {

            RateProductCallback callback = new RateProductCallback(getBaseActivity(), this, progress);
            KitapyurduREST.getServiceInterface().rateProduct(productOrReviewId, rating).enqueue(callback);
        }
    }

    /**
     * Makes no local check before the request, and its callback never sets rated.
     */
    private void sendReply() {

        String reviewText = reviewInput.getText().toString();

        ReplyCallback callback = new ReplyCallback(getBaseActivity(), this, progress);
        KitapyurduREST.getServiceInterface().writeReply(productOrReviewId, reviewText, "36").enqueue(callback);
    }


    /**
     * Handles the writeReview response.
     */
    private class SendReviewCallback extends KitapyurduFragmentCallback {

        public SendReviewCallback(BaseActivity activity, Fragment fragment, View progress) {
            super(activity, fragment, progress);
        }

        @Override
        public void onSuccess(String message, JsonElement jsElement) {
            super.onSuccess(message, jsElement);
            // rated is set before the alert, so it is already true whenever onDetach runs after
            // the OK button's back navigation.
            WriteReviewFragment.this.rated = true;

            WriteReviewFragment.this.navigator().showAlert("", message, false, WriteReviewFragment.this.getString(R.string.ok), () -> {
                WriteReviewFragment.this.navigator().back();
            });

        }

        @Override
        public void onFail(Integer code, String message, JsonElement element) {
            super.onFail(code, message, element);
            WriteReviewFragment.this.navigator().showAlert("", message, false, WriteReviewFragment.this.getString(R.string.ok), null);
        }
    }

    /**
     * Unlike the other callbacks it passes an extra true to the base constructor. Both its alerts
     * go through showAlertIfVisible rather than straight to the navigator.
     */
    private class RateProductCallback extends KitapyurduFragmentCallback {

        public RateProductCallback(BaseActivity activity, Fragment fragment, View progress) {
            super(activity, fragment, true, progress);
        }

        @Override
        public void onSuccess(String message, JsonElement jsElement) {
            super.onSuccess(message, jsElement);
            WriteReviewFragment.this.rated = true;

            WriteReviewFragment.this.showAlertIfVisible(() -> {
                WriteReviewFragment.this.navigator().showAlert("", message, false, WriteReviewFragment.this.getString(R.string.ok), () -> {
                    WriteReviewFragment.this.navigator().back();
                });
            });
        }

        @Override
        public void onFail(Integer code, String message, JsonElement element) {
            super.onFail(code, message, element);
            WriteReviewFragment.this.showAlertIfVisible(() -> WriteReviewFragment.this.navigator().showAlert("", message, false, WriteReviewFragment.this.getString(R.string.ok), null));
        }
    }

    /**
     * Shows the server message either way, and goes back only on success.
     */
    private class ReplyCallback extends KitapyurduFragmentCallback {

        public ReplyCallback(BaseActivity activity, Fragment fragment, View progress) {
            super(activity, fragment, progress);
        }

        @Override
        public void onSuccess(String message, JsonElement jsElement) {
            super.onSuccess(message, jsElement);

            WriteReviewFragment.this.navigator().showAlert("", message, false, WriteReviewFragment.this.getString(R.string.ok), () -> {
                WriteReviewFragment.this.navigator().back();
            });
        }

        @Override
        public void onFail(Integer code, String message, JsonElement element) {
            super.onFail(code, message, element);

            WriteReviewFragment.this.navigator().showAlert("", message, false, WriteReviewFragment.this.getString(R.string.ok), null);
        }


    }

    /**
     * Overrides only onSuccess, so a failed information request is left to the base class and the
     * web view stays hidden.
     */
    private class BottomWebViewCallback extends KitapyurduFragmentCallback {

        public BottomWebViewCallback(BaseActivity activity, BaseFragment fragment, View progress) {
            super(activity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsElement) {
            super.onSuccess(message, jsElement);

            // Gson returns null for a JSON null element, which the check below covers.
            InformationModel information = new Gson().fromJson(jsElement, InformationModel.class);

            // infoWebView is checked because the response can arrive after the view was never
            // created or was torn down.
            if (infoWebView != null && information != null && !TextUtils.isEmpty(information.getDescription())) {
                infoWebView.setVisibility(View.VISIBLE);
                WebViewUtils.loadDataWebView(infoWebView, information.getDescription(), "text/html", "utf-8");
            }
        }
    }

    /**
     * Each value selects the visible views, the information key, the request sent and the
     * navigation title.
     */
    public enum ReviewType {
        OnlyRate,
        Review,
        Reply
    }

    /**
     * Receives the rounded star value, called from onDetach after a successful rate or review.
     */
    public interface RatingReviewDialogFragmentListener {
        void onProductRated(int rate);
    }

}
