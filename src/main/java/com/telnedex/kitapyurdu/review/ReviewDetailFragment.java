/*
 * Shows one review and its replies, drawn by a ReviewComponent, and handles the actions that
 * component and the support dialog send back. newInstance sets up the fragment with a clone of the
 * review, the review's list position and a weakly held change listener. Each resume reloads the
 * replies. Rating, feedback, support-point and reply actions call REST endpoints through the inner
 * callback classes. Those callbacks update the private review copy, redraw it through
 * setReviewData and, where they do, report the change to the listener.
 */
package com.telnedex.kitapyurdu.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.InformationController;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.dialog.ReviewSupportDialog;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.model.BaseReviewModel;
import com.telnedex.kitapyurdu.model.SupportTypesModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.viewComponents.reviewReply.ReviewComponent;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ReviewDetailFragment extends BaseFragment implements
        ReviewComponent.ReviewComponentListener, ReviewSupportDialog.ReviewSupportDialogListener {

    public static final String TAG = "ReviewDetailFragment";

    /**
     * A private clone that every callback mutates. The caller's object changes only if the
     * listener applies what it is handed.
     */
    private BaseReviewModel review;
    /**
     * Stays -1 unless newInstance sets it. It is sent back with onReviewDataChanged after a
     * rating.
     */
    private int reviewPosition = -1;
    /**
     * Weak, so this fragment does not keep the listener alive. Every use checks both the reference
     * and get() for null.
     */
    private WeakReference<ReviewDataChangedListener> reviewDataChangedListener;

    /**
     * Assigned in onViewCreated. It is the progress view for reloading replies and for information
     * lookups. The rating calls pass null instead.
     */
    private View progress;
    /**
     * Progress view for feedback, support types, support info and sending points.
     */
    private View fullProgress;
    private ReviewComponent reviewDetailView;

    /**
     * review must be non-null because clone() is called on it. The fields are set directly rather
     * than through an arguments Bundle. The copy's max-lines value is raised to Integer.MAX_VALUE
     * - 1, and its tooltip flag is cleared before it is shown.
     */
    public static ReviewDetailFragment newInstance(BaseReviewModel review, int reviewPosition, ReviewDataChangedListener reviewDataChangedListener) {
        ReviewDetailFragment reviewDetailFragment = new ReviewDetailFragment();
        reviewDetailFragment.reviewPosition = reviewPosition;
        reviewDetailFragment.review = review.clone();
        reviewDetailFragment.review.setMaxLines(Integer.MAX_VALUE - 1);
        reviewDetailFragment.review.setTooltipShown(false);
        reviewDetailFragment.reviewDataChangedListener = new WeakReference<>(reviewDataChangedListener);
        return reviewDetailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_review_detail, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the replies are fetched again each time the screen comes back
        // rather than kept from the last load.
        getReviewReplies();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields set by newInstance are not saved, so a fragment created any other way has no
        // review and leaves at once.
        if (review == null) {
            navigator().back();
            return;
        }
        if (this.review.isApprovedReview())
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.approved_light));
        else
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_faf5f0));
        reviewDetailView = view.findViewById(R.id.reviewDetail);
        // The listener is attached before the first setReviewData so taps inside the component
        // reach this fragment.
        reviewDetailView.setReviewComponentListener(this);
        setReviewData(review);
        progress = view.findViewById(R.id.progressBar);
        fullProgress = view.findViewById(R.id.fragmentProgressBar);
    }

    @Override
    public void refresh() {
        super.refresh();
        // The navigation bar title changes only when isInitFragment is set.
        if (isInitFragment) navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.comment));
    }

    public void answer() {
        // A reply needs a logged-in user. Otherwise the login-required dialog is shown and nothing
        // opens.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog();
            return;
        }
        if (review != null) {
            WriteReviewFragment writeReviewFragment = WriteReviewFragment.createInstance(review.getReviewID(), WriteReviewFragment.ReviewType.Reply, null, null);
            navigator().openFragment(writeReviewFragment);
        }
    }

    private void setReviewData(BaseReviewModel reviewData) {
        // Every redraw in this class goes through here, always with index 0 and the same two
        // flags.
        reviewDetailView.setReviewData(reviewData, 0, true, false);
    }

    private void getReviewReplies() {
        // The global loader shown here is hidden in ReviewRepliesCallback.onComplete, whether the
        // request succeeds or fails.
        navigator().showLoader();
        KitapyurduREST.getServiceInterface().getReviewReplies(review.getReviewID())
                .enqueue(new ReviewRepliesCallback((BaseActivity) getActivity(), this, progress));
    }

    private void rate(String rateString) {
        navigator().showLoader();
        // rateString is also kept in the callback so the same rating can be sent again after a
        // login.
        KitapyurduREST.getServiceInterface().rateReview(review.getReviewID(), rateString)
                .enqueue(new RateReviewCallback((BaseActivity) getActivity(), this, null, rateString));
    }

    @Override
    public void onClickRateReview(BaseReviewModel review, String rateString, int position) {
        // The review and position passed in are ignored. The rating always targets this fragment's
        // own copy.
        rate(rateString);
    }

    @Override
    public void onClickReplyReview(BaseReviewModel review) {
        answer();
    }

    @Override
    public void onClickShowMoreAnswers(BaseReviewModel review, int position) {
    }

    @Override
    public void onClickHideAnswers(BaseReviewModel review, int position) {
    }

    /**
     * Redraws with the model passed in, which need not be this.review.
     */
    @Override
    public void notifyDataChange(BaseReviewModel review, int position) {
        setReviewData(review);
    }

    @Override
    public void openUrl(String url) {
        // The URL is handled only while the fragment is attached to an activity.
        if(isAdded()) {
            new URLConverter(getBaseActivity(), url).convert();
        }
    }

    @Override
    public void openInformation(String key) {
        InformationController.getInstance().getInformationIdByKey(getBaseActivity(), progress, key, (id, url, content) -> {
            // A URL wins over content. Content is shown in an InformationWebviewFragment. If both
            // are empty, nothing happens.
            if (!TextUtils.isEmpty(url)) new URLConverter(getBaseActivity(), url).convert();
            else if (!TextUtils.isEmpty(content)) {
                InformationWebviewFragment informationWebviewFragment = InformationWebviewFragment.newInstance(content, "", null, null, null);
                navigator().openFragment(informationWebviewFragment);
            }
        });
    }

    @Override
    public void feedbackClick(boolean isReview, String reviewId) {
        // Nothing is sent until the user confirms. isReview then picks the review or the reply
        // feedback endpoint for the same id. Cancel does nothing.
        navigator().showFeedbackAlert(isReview, () -> {
            ReviewFeedbackCallback reviewFeedbackCallback = new ReviewFeedbackCallback(getBaseActivity(), this, fullProgress);
            if (isReview)
                KitapyurduREST.getServiceInterface().reviewFeedback(reviewId).enqueue(reviewFeedbackCallback);
            else
                KitapyurduREST.getServiceInterface().replyFeedback(reviewId).enqueue(reviewFeedbackCallback);
        }, () -> {});
    }

    @Override
    public void supportClick(BaseReviewModel review, int position) {
        // The fragment is passed twice: as the owner of the callback and as the support dialog's
        // listener. The dialog opens only after the support types arrive.
        GetSupportTypesCallback callback = new GetSupportTypesCallback(getBaseActivity(), this, fullProgress,
                this, review, position);
        KitapyurduREST.getServiceInterface().getSupportTypes(review.getReviewID()).enqueue(callback);
    }

    @Override
    public void clickGetInfoSupport() {
        // Same URL-or-content handling as openInformation, with the fixed key
        // "review_support_info".
        InformationController.getInstance().getInformationIdByKey(getBaseActivity(), fullProgress, "review_support_info",
                (id, url, content) -> {
                    if (!TextUtils.isEmpty(url)) new URLConverter(getBaseActivity(), url).convert();
                    else if (!TextUtils.isEmpty(content)) {
                        InformationWebviewFragment informationWebviewFragment = InformationWebviewFragment.newInstance(content, "", null, null, null);
                        navigator().openFragment(informationWebviewFragment);
                    }
                });
    }

    @Override
    public void clickSendPoint(BaseReviewModel review, String point, ReviewSupportDialog reviewSupportDialog, int position) {
        sendPointToReview(fullProgress, review, point, reviewSupportDialog, position);
    }

    @Override
    public void showMaxLimitError(int point) {
        // Fills the "{point}" placeholder in the string resource with the number. For example,
        // point 5 puts "5" where "{point}" stood.
        navigator().showAlert("", getString(R.string.support_review_max_error).replace("{point}", "" + point), false, getString(R.string.ok), null);
    }

    @Override
    protected void updateReview(BaseReviewModel review, int position) {
        super.updateReview(review, position);
        // Only the support value is copied from the incoming model into this.review, turned into a
        // String. The position given here, not reviewPosition, goes to the listener.
        this.review.setSupport(String.valueOf(review.getSupport()));
        this.setReviewData(this.review);
        if (reviewDataChangedListener != null && reviewDataChangedListener.get() != null) {
            reviewDataChangedListener.get().onReviewDataChanged(this.review, position);
        }
    }

    @Override
    public void onClickRateReply(BaseReviewModel review, BaseReviewModel.ReplyModel replyModel, String rateString, int position, int replyPosition) {
        // The loader is hidden in RateReplyCallback.onComplete.
        navigator().showLoader();
        RateReplyCallback callback = new RateReplyCallback((BaseActivity) getActivity(), this, null, rateString, position);
        KitapyurduREST.getServiceInterface().rateReply(replyModel.getReviewReplyId(), rateString)
                .enqueue(callback);
    }

    /**
     * Non-static, so it writes the enclosing fragment's review directly.
     */
    private class ReviewRepliesCallback extends KitapyurduFragmentCallback {

        private ReviewRepliesCallback(BaseActivity activity, ReviewDetailFragment fragment, View progressView) {
            super(activity, fragment, progressView);
        }

        @Override
        public void onSuccess(String done, JsonElement response) {
            super.onSuccess(done, response);
            // Gson needs the full generic type through TypeToken to build ReplyModel elements. A
            // raw list type would lose the element type.
            Type listType = new TypeToken<ArrayList<BaseReviewModel.ReplyModel>>() {
            }.getType();
            ArrayList<BaseReviewModel.ReplyModel> replies = new Gson().fromJson(response,
                    listType);
            // Replaces the reply list wholesale with the server's list.
            review.setReplies(replies);

            setReviewData(review);
        }

        @Override
        public void onFail(Integer errorCode, String errorMsg, JsonElement response) {
            super.onFail(errorCode, errorMsg, response);
            showSimpleAlert(errorMsg, "");
        }

        @Override
        public void onComplete(boolean status) {
            super.onComplete(status);
            navigator().hideLoader();
        }
    }

    public class RateReviewCallback extends KitapyurduFragmentCallback {

        private final String rateString;

        private RateReviewCallback(BaseActivity activity, ReviewDetailFragment fragment, View progressView, String rateString) {
            super(activity, fragment, true, progressView);
            this.rateString = rateString;
        }

        @Override
        public void onSuccess(String done, JsonElement response) {
            super.onSuccess(done, response);
            // Reads "new_count" from the response object as a string. For example,
            // {"new_count":"12"} with rateString "agree" calls setAgree("12"). Any other
            // rateString updates the disagree count.
            String count = response.getAsJsonObject().get("new_count").getAsString();
            if ("agree".equals(rateString))
                review.setAgree(count);
            else
                review.setDisagree(count);
            setReviewData(review);
            Toast.makeText(getActivity(), done, Toast.LENGTH_SHORT).show();

            if (reviewDataChangedListener != null && reviewDataChangedListener.get() != null) {
                reviewDataChangedListener.get().onReviewDataChanged(review, reviewPosition);
            }
        }

        @Override
        public void onFail(Integer errorCode, String errorMsg, JsonElement response) {
            super.onFail(errorCode, errorMsg, response);
            showSimpleAlert(errorMsg, "");
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Sends the same rating again once a login finishes.
            rate(rateString);
        }

        @Override
        public void onComplete(boolean status) {
            super.onComplete(status);
            navigator().hideLoader();
        }
    }

    private class ReviewFeedbackCallback extends KitapyurduFragmentCallback {


        public ReviewFeedbackCallback(BaseActivity activity, Fragment fragment, View progressView) {
            super(activity, fragment, true, progressView);
        }

        @Override
        public void onSuccess(String done, JsonElement response) {
            super.onSuccess(done, response);
            // The success message is shown in an alert with an OK button that does nothing more.
            navigator().showAlert("", done, false, getString(R.string.ok), () -> {
                // EMPTY
            });
        }

        @Override
        public void onFail(Integer errorCode, String errorMsg, JsonElement response) {
            super.onFail(errorCode, errorMsg, response);
            navigator().showAlert("", errorMsg, false, getString(R.string.ok), null);
        }

        @Override
        public void onComplete(boolean status, String errorMsg) {
            super.onComplete(status, errorMsg);
            // When status is true, the end message is shown in a further alert.
            if (status)
                navigator().showAlert("", errorMsg, false, getString(R.string.ok), null);
        }
    }

    private class GetSupportTypesCallback extends KitapyurduFragmentCallback {
        /**
         * The review model and position are kept so that onAutoLoginFail can run supportClick
         * again with them.
         */
        ReviewSupportDialog.ReviewSupportDialogListener listener;
        BaseReviewModel reviewModel;
        int reviewPosition;

        public GetSupportTypesCallback(BaseActivity activity, Fragment fragment, View view, ReviewSupportDialog.ReviewSupportDialogListener listener, BaseReviewModel reviewModel, int position) {
            super(activity, fragment, false, view);
            this.listener = listener;
            this.reviewModel = reviewModel;
            this.reviewPosition = position;
        }

        @Override
        public void onSuccess(String done, JsonElement response) {
            super.onSuccess(done, response);
            SupportTypesModel supportTypesModel = (SupportTypesModel) ConverterUtils.jsonElementToModel(response, SupportTypesModel.class);
            // A response that does not convert to SupportTypesModel opens no dialog.
            if (supportTypesModel != null)
                navigator().showFragment(ReviewSupportDialog.newInstance(listener, supportTypesModel, reviewModel, reviewPosition), ReviewSupportDialog.TAG);
        }

        @Override
        public void onFail(Integer errorCode, String errorMsg, JsonElement response) {
            super.onFail(errorCode, errorMsg, response);
            navigator().showAlert("", errorMsg, false, getString(R.string.ok), null);
        }

        @Override
        public void onComplete(boolean status, String endMsg) {
            super.onComplete(status, endMsg);
            if (status)
                navigator().showAlert("", endMsg, false, getString(R.string.ok), null);
        }

        @Override
        public void onAutoLoginFail() {
            super.onAutoLoginFail();
            // The login dialog's action retries the whole support-type request.
            navigator().showLoginRequiredDialog(() -> supportClick(reviewModel, reviewPosition));
        }
    }

    private class RateReplyCallback extends KitapyurduFragmentCallback {

        private final String rateString;
        private final int position;

        private RateReplyCallback(BaseActivity activity, ReviewDetailFragment fragment, View progressView, String rateString, int position) {
            super(activity, fragment, true, progressView);
            this.rateString = rateString;
            this.position = position;
        }

        @Override
        public void onSuccess(String done, JsonElement response) {
            super.onSuccess(done, response);
            // count must hold an integer for Integer.parseInt. For example, "7" becomes 7; text
            // that is not a number throws NumberFormatException.
            String count = response.getAsJsonObject().get("new_count").getAsString();
            // position must be a valid index into review.getReplies(). The null check only covers
            // an entry that is null.
            BaseReviewModel.ReplyModel replyModel = review.getReplies().get(position);
            if (replyModel != null) {
                if ("agree".equals(rateString))
                    replyModel.setAgree(Integer.parseInt(count));
                else
                    replyModel.setDisagree(Integer.parseInt(count));
                setReviewData(review);
                if (reviewDataChangedListener != null && reviewDataChangedListener.get() != null) {
                    reviewDataChangedListener.get().onReplyDataChanged(review, replyModel);
                }
            }
            // The toast is shown even when the reply entry was null.
            Toast.makeText(getActivity(), done, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFail(Integer errorCode, String errorMsg, JsonElement response) {
            super.onFail(errorCode, errorMsg, response);
            showSimpleAlert(errorMsg, "");
        }

        @Override
        public void onComplete(boolean status) {
            super.onComplete(status);
            navigator().hideLoader();
        }
    }

    /**
     * Implementations receive this fragment's cloned review. Through a WeakReference, they are
     * called only while they are still reachable.
     */
    public interface ReviewDataChangedListener {
        void onReviewDataChanged(BaseReviewModel reviewModel, int position);
        void onReplyDataChanged(BaseReviewModel reviewModel, BaseReviewModel.ReplyModel reply);
        void onClickRateReply(BaseReviewModel reviewModel, BaseReviewModel.ReplyModel reply, String rateString, int reviewPosition, int position);
    }
}
