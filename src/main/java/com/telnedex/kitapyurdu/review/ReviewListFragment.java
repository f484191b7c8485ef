/*
 * Shows a product's reviews in a paged vertical list and lets the user rate, reply to, report and
 * support reviews and replies. The product id is stored in the fragment arguments. Each list
 * request sends the paging listener's current page with a limit of 20. ProductReviewCallback
 * appends each page to the adapter and turns paging off once a page holds fewer than 20 items.
 * Rate, feedback and support actions show the navigator's loader and enqueue a REST call whose
 * inner callback updates the adapter or shows an alert. Review and reply changes, made here or in
 * ReviewDetailFragment, are also forwarded to the listener passed to newInstance.
 */
package com.telnedex.kitapyurdu.review;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import com.telnedex.kitapyurdu.model.ReviewsResultModel;
import com.telnedex.kitapyurdu.model.SupportTypesModel;
import com.telnedex.kitapyurdu.newProductDetail.ReviewAdapter;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.CustomDividerItemDecoration;
import com.telnedex.kitapyurdu.utils.EndlessRecyclerOnScrollListener;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import java.lang.ref.WeakReference;

public class ReviewListFragment extends BaseFragment implements ReviewAdapter.ReviewAdapterListener, ReviewDetailFragment.ReviewDataChangedListener, ReviewSupportDialog.ReviewSupportDialogListener {

    public static final String TAG = "ReviewListFragment";
    /**
     * Holds only the most recently loaded page and is replaced on every successful list call; the
     * adapter holds the accumulated list.
     */
    private ReviewsResultModel reviews;
    /**
     * Gate checked by onLoadMore: set false when a page comes back with fewer than 20 items, and
     * set true again in onResume.
     */
    private boolean pagingEnabled = true;
    private ReviewAdapter adapter;
    private static final String PRODUCT_ID = "productId";
    /**
     * Created in initViews and set to null in onDestroy; onResume, getProductReviews and
     * ProductReviewCallback check it for null before reading its page or loading state.
     */
    EndlessRecyclerOnScrollListener paging;

    private View progress;
    private View view;

    /**
     * Held weakly so this fragment does not keep the listener alive. It is set only by
     * newInstance, so a fragment rebuilt by the framework through its no-argument constructor has
     * null here. Every use checks both the reference and its target.
     */
    private WeakReference<ReviewDetailFragment.ReviewDataChangedListener> reviewDataChangedListener;

    /**
     * The product id goes into the arguments bundle, where getProductId reads it later for list
     * requests and new reviews.
     */
    public static ReviewListFragment newInstance(String product_id, ReviewDetailFragment.ReviewDataChangedListener listener) {
        ReviewListFragment fragment = new ReviewListFragment();
        fragment.reviewDataChangedListener = new WeakReference<>(listener);
        Bundle args = new Bundle();
        args.putString(PRODUCT_ID, product_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after onViewCreated has stored the root view, because every lookup here goes
     * through the view field.
     */
    private void initViews() {
        RecyclerView reviewListRecyclerView = view.findViewById(R.id.reviewListRecyclerView);

        adapter = new ReviewAdapter(getContext(), this);
        RecyclerViewUtils.initRecyclerView(reviewListRecyclerView, getContext(), RecyclerViewUtils.Direction.vertical, 0, adapter);
        final Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.divider_1a000000);
        reviewListRecyclerView.addItemDecoration(new CustomDividerItemDecoration(divider));

        progress = view.findViewById(R.id.progress);

        // The cast requires the layout manager installed by RecyclerViewUtils.initRecyclerView to
        // be a LinearLayoutManager, otherwise it throws ClassCastException. onLoadMore ignores its
        // page argument; getProductReviews reads paging.currentPage itself.
        paging = new EndlessRecyclerOnScrollListener((LinearLayoutManager) reviewListRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView recyclerView) {
                if (pagingEnabled) {
                    getProductReviews();
                }
            }
        };
        // setOnScrollListener replaces any scroll listener already set, so this is the only one
        // attached.
        reviewListRecyclerView.setOnScrollListener(paging);
        reviewListRecyclerView.setBackgroundColor(Color.WHITE);
        reviewListRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_review_list, null);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before initViews because initViews reads this field.
        this.view = view;
        initViews();
    }

    /**
     * Reads the id that newInstance put into the arguments.
     */
    private String getProductId() {
        return getArguments().getString(PRODUCT_ID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping paging makes the paging null checks in onResume, getProductReviews and
        // ProductReviewCallback skip their paging work from here on.
        paging = null;
        adapter = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (paging != null) {
            // Resets the scroll paging state so that no request is counted as in flight. The page
            // counter restarts from 0 only while the list is empty.
            if (adapter.getItemCount() == 0) {
                paging.currentPage = 0;
            }
            paging.loading = false;
            pagingEnabled = true;
        }

        // A load on resume happens only while the list is empty, so coming back from a detail or
        // write screen keeps the loaded rows instead of fetching page 0 again.
        if (adapter.getItemCount() == 0) {
            getProductReviews();
        }
    }

    private void showReviewDetail(BaseReviewModel reviewModel, int position) {
        ReviewDetailFragment reviewDetailFragment = ReviewDetailFragment.newInstance(reviewModel, position, this);
        navigator().openFragment(reviewDetailFragment);
    }

    /**
     * Without a paging listener the page is 0. For example, the first resume with an empty list
     * sends page 0 and limit "20". The limit is sent as a string.
     */
    public void getProductReviews() {
        int page = paging != null ? paging.currentPage : 0;
        int limit = 20;
        // The progress view is handed to the callback, which shrinks it after the first page.
        KitapyurduREST.getServiceInterface().getProductReviews(getProductId(), page, String.valueOf(limit)).enqueue(new ProductReviewCallback((BaseActivity) getActivity(), this, progress));

    }

    /**
     * rateStr is compared with "agree" in RateReviewCallback; any other value updates the disagree
     * count. The model and its position are captured now and used when the response arrives.
     */
    public void onClickRateReview(BaseReviewModel reviewModel, String rateStr, int modelPosition) {
        navigator().showLoader();
        String id = reviewModel.getReviewID().toString();
        RateReviewCallback callback = new RateReviewCallback((BaseActivity) getActivity(), this, rateStr, reviewModel, modelPosition);
        KitapyurduREST.getServiceInterface().rateReview(id, rateStr).enqueue(callback);
    }

    public void onClickRateReply(BaseReviewModel reviewModel, BaseReviewModel.ReplyModel replyModel, String rateStr, int replyPosition, int modelPosition) {
        navigator().showLoader();
        // No progress view is passed because the navigator loader shown above covers the request.
        // The reply's own id is sent, not the review id.
        RateReplyCallback callback = new RateReplyCallback((BaseActivity) getActivity(), this, null, rateStr, reviewModel, replyModel, replyPosition, modelPosition);
        KitapyurduREST.getServiceInterface().rateReply(replyModel.getReviewReplyId(), rateStr).enqueue(callback);
    }

    /**
     * The detail fragment gets this fragment as its listener, so changes made there come back
     * through onReviewDataChanged and onReplyDataChanged.
     */
    @Override
    public void onClickShowMoreAnswers(BaseReviewModel reviewModel, int position) {
        showReviewDetail(reviewModel, position);
    }

    @Override
    public void onClickReplyReview(BaseReviewModel model) {
        answer(model);
    }

    @Override
    public void openUrl(String url) {
        // Skips the call when the fragment is not attached, since getBaseActivity would have no
        // activity to use.
        if (isAdded()) {
            new URLConverter(getBaseActivity(), url).convert();
        }
    }

    @Override
    public void openInformation(String key) {
        // A non-empty title is treated as a URL and takes precedence over informationId. When both
        // are empty nothing opens, and the status argument is not read.
        InformationController.getInstance().getInformationIdByKey(getBaseActivity(), progress, key, (status, title, informationId) -> {
            if (!TextUtils.isEmpty(title)) {
                new URLConverter(getBaseActivity(), title).convert();
            } else if (!TextUtils.isEmpty(informationId)) {
                navigator().openFragment(InformationWebviewFragment.newInstance(informationId, "", null, null, null));
            }
        });
    }

    @Override
    public void feedbackClick(boolean reviewFeedback, String reviewId) {
        // The loader shows only after the user confirms; the second lambda handles cancel and does
        // nothing. The flag selects the review or reply feedback endpoint, and both calls share
        // one callback type.
        navigator().showFeedbackAlert(reviewFeedback, () -> {
            navigator().showLoader();
            ReviewFeedbackCallback callback = new ReviewFeedbackCallback(getBaseActivity(), this, null);
            if (reviewFeedback) {
                KitapyurduREST.getServiceInterface().reviewFeedback(reviewId).enqueue(callback);
            } else {
                KitapyurduREST.getServiceInterface().replyFeedback(reviewId).enqueue(callback);
            }
        }, () -> {
        });
    }

    @Override
    public void supportClick(BaseReviewModel reviewModel, int position) {
        // Support types are fetched first; the support dialog opens only from
        // GetSupportTypesCallback once they arrive.
        navigator().showLoader();
        GetSupportTypesCallback callback = new GetSupportTypesCallback(getBaseActivity(), this, null, this, reviewModel, position);
        KitapyurduREST.getServiceInterface().getSupportTypes(reviewModel.getReviewID()).enqueue(callback);
    }

    @Override
    public void onReviewDataChanged(BaseReviewModel reviewModel, int modelPosition) {
        // Called back by ReviewDetailFragment. The local row is updated first, then the same
        // change is forwarded so the screen that opened this list stays in step.
        adapter.setAgreeDisagreeReview(reviewModel);
        if (reviewDataChangedListener != null && reviewDataChangedListener.get() != null) {
            reviewDataChangedListener.get().onReviewDataChanged(reviewModel, modelPosition);
        }
    }

    @Override
    public void onReplyDataChanged(BaseReviewModel reviewModel, BaseReviewModel.ReplyModel replyModel) {
        adapter.setAgreeDisagreeReply(replyModel, reviewModel);
        if (reviewDataChangedListener != null && reviewDataChangedListener.get() != null) {
            reviewDataChangedListener.get().onReplyDataChanged(reviewModel, replyModel);
        }
    }

    @Override
    public void clickGetInfoSupport() {
        // Resolves the fixed key "review_support_info" the same way as openInformation: the title
        // as a URL first, then the information id.
        InformationController.getInstance().getInformationIdByKey(getBaseActivity(), progress, "review_support_info", (status, title, informationId) -> {
            if (!TextUtils.isEmpty(title)) {
                new URLConverter(getBaseActivity(), title).convert();
            } else if (!TextUtils.isEmpty(informationId)) {
                navigator().openFragment(InformationWebviewFragment.newInstance(informationId, "", null, null, null));
            }
        });
    }

    @Override
    public void clickSendPoint(BaseReviewModel model, String point, ReviewSupportDialog fragment, int position) {
        sendPointToReview(progress, model, point, fragment, position);
    }

    @Override
    public void showMaxLimitError(int maxPointLimit) {
        // Fills the "{point}" placeholder with the limit; for example, 50 turns "{point}" into
        // "50".
        navigator().showAlert("", getString(R.string.support_review_max_error).replace("{point}", maxPointLimit + ""), false, getString(R.string.ok), null);
    }

    @Override
    protected void updateReview(BaseReviewModel model, int position) {
        // The base implementation runs first, then the row at position is redrawn and the change
        // is forwarded to the outer listener.
        super.updateReview(model, position);
        adapter.notifyDataChange(model, position);
        if (reviewDataChangedListener != null && reviewDataChangedListener.get() != null) {
            reviewDataChangedListener.get().onReviewDataChanged(model, position);
        }
    }

    /**
     * Handles one page of reviews: it appends the page, clears the paging loading flag and decides
     * whether scrolling may load more.
     */
    private class ProductReviewCallback extends KitapyurduFragmentCallback {

        private ProductReviewCallback(BaseActivity activity, ReviewListFragment fragment, View progress) {
            super(activity, fragment, progress);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // Parsed with a fresh Gson into the page model, overwriting the previous page.
            reviews = new Gson().fromJson(data, ReviewsResultModel.class);
            adapter.concatList(reviews.getReviewList());
            if (paging != null) {
                paging.loading = false;
                // A full page keeps paging on: 20 items gives true and the next scroll loads more,
                // while 7 items gives false and stops loading until onResume re-enables it.
                pagingEnabled = reviews.getReviewList().size() >= 20;
                // While currentPage is 0, the progress view loses its top constraint and is scaled
                // to half size, so loads after the first use a smaller indicator.
                if (paging.currentPage == 0) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) progress.getLayoutParams();
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                    progress.setLayoutParams(layoutParams);
                    progress.setScaleX(.5f);
                    progress.setScaleY(.5f);
                }
            }
        }
    }

    /**
     * Applies the server's new agree or disagree count to the captured review model and redraws
     * its row. The loader shown by onClickRateReview is hidden in onComplete.
     */
    public class RateReviewCallback extends KitapyurduFragmentCallback {
        private final String rateStr;
        private final BaseReviewModel model;
        private final int position;

        private RateReviewCallback(BaseActivity activity, ReviewListFragment fragment, String rateStr, BaseReviewModel model, int position) {
            super(activity, fragment, true, null);
            this.rateStr = rateStr;
            this.model = model;
            this.position = position;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            JsonObject jsonObject = data.getAsJsonObject();
            // The server returns the updated count under "new_count"; here it is passed on as a
            // string, while RateReplyCallback parses it to an int.
            String newCount = jsonObject.get("new_count").getAsString();
            if ("agree".equals(rateStr)) {
                model.setAgree(newCount);

            } else {
                model.setDisagree(newCount);
            }
            // Uses the position captured at click time; if rows move before the response, this
            // redraws whichever row is now at that index.
            adapter.notifyDataChange(model, position);

            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            if (reviewDataChangedListener != null && reviewDataChangedListener.get() != null) {
                reviewDataChangedListener.get().onReviewDataChanged(model, position);
            }
        }

        @Override
        public void onFail(@Nullable Integer code, String subErrorMsg, JsonElement data) {
            super.onFail(code, subErrorMsg, data);
            // The server's sub-error message is shown as a simple alert with an empty second
            // argument.
            showSimpleAlert(subErrorMsg, "");
        }

        @Override
        public void onComplete(boolean success) {
            super.onComplete(success);
            navigator().hideLoader();
        }
    }

    /**
     * Applies a new reply count. The reply is looked up again through the adapter by review and
     * reply index, and the captured replyModel is not updated.
     */
    private class RateReplyCallback extends KitapyurduFragmentCallback {
        private final String rateStr;
        private final int replyPosition;
        private final int reviewPosition;
        private final BaseReviewModel.ReplyModel replyModel;
        private final BaseReviewModel reviewModel;

        private RateReplyCallback(BaseActivity activity, ReviewListFragment fragment, View progress, String rateStr, BaseReviewModel reviewModel, BaseReviewModel.ReplyModel replyModel, int replyPosition, int reviewPosition) {
            super(activity, fragment, true, progress);
            this.rateStr = rateStr;
            this.replyPosition = replyPosition;
            this.reviewPosition = reviewPosition;
            this.replyModel = replyModel;
            this.reviewModel = reviewModel;
        }


        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // The get calls throw IndexOutOfBoundsException if either index no longer exists in
            // the adapter's data.
            BaseReviewModel.ReplyModel reply = adapter.getItem(reviewPosition).getReplies().get(replyPosition);
            if (reply != null) {
                JsonObject jsonObject = data.getAsJsonObject();
                String newCount = jsonObject.get("new_count").getAsString();
                if ("agree".equals(rateStr)) {
                    // Integer.parseInt throws NumberFormatException when "new_count" is not a
                    // whole number.
                    reply.setAgree(Integer.parseInt(newCount));

                } else {
                    reply.setDisagree(Integer.parseInt(newCount));
                }
                // The whole list is redrawn because the reply sits inside a review row and has no
                // position of its own in the adapter.
                adapter.notifyDataSetChanged();
                if (reviewDataChangedListener != null && reviewDataChangedListener.get() != null) {
                    reviewDataChangedListener.get().onReplyDataChanged(reviewModel, reply);
                }
            }
            // The message toast shows even when the lookup found no reply.
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onFail(@Nullable Integer code, String subErrorMsg, JsonElement data) {
            super.onFail(code, subErrorMsg, data);
            showSimpleAlert(subErrorMsg, "");
        }

        @Override
        public void onComplete(boolean success) {
            super.onComplete(success);
            navigator().hideLoader();
        }
    }

    /**
     * Without a login, the login dialog runs this method again on success. A null parent does
     * nothing. The reply is written against the review's id with ReviewType.Reply.
     */
    public void answer(BaseReviewModel parent) {
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(() -> {
                answer(parent);
            });
        } else {

            if (parent != null) {
                WriteReviewFragment fragment = WriteReviewFragment.createInstance(parent.getReviewID(), WriteReviewFragment.ReviewType.Reply, null, null);
                navigator().openFragment(fragment);
            }
        }
    }

    @Override
    public void refresh() {
        // Does nothing until isInitFragment is set. Any exception from changing the navigation bar
        // is logged and not rethrown, so refresh never fails here.
        if (isInitFragment) {
            super.refresh();
            try {
                getNavigator().changeNavigationBar(NavigationBarType.BackButton_Text_TextButton, getString(R.string.comments), getString(R.string.write_comment), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickWriteReview();
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    /**
     * Opens the writer for a new review of this product using the argument product id and
     * ReviewType.Review, retrying after login the same way as answer.
     */
    private void clickWriteReview() {
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(() -> {
                clickWriteReview();
            });
        } else {
            WriteReviewFragment fragment = WriteReviewFragment.createInstance(getProductId(), WriteReviewFragment.ReviewType.Review, null, null);
            navigator().openFragment(fragment);
        }
    }

    /**
     * Reports a review or reply; the loader from feedbackClick is hidden in onComplete, and
     * failures are shown as an alert with the sub-error message.
     */
    private class ReviewFeedbackCallback extends KitapyurduFragmentCallback {

        public ReviewFeedbackCallback(@NonNull BaseActivity activity, @NonNull Fragment fragment, View progressView) {
            super(activity, fragment, true, progressView);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            navigator().showAlert("", message, false, getString(R.string.ok), () -> {
            });
        }

        @Override
        public void onFail(@Nullable Integer code, String subErrorMsg, JsonElement data) {
            super.onFail(code, subErrorMsg, data);
            navigator().showAlert("", subErrorMsg, false, getString(R.string.ok), null);
        }

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            navigator().hideLoader();
            if (success) {
                navigator().showAlert("", message, false, getString(R.string.ok), null);
            }
        }
    }

    /**
     * Fetches the support options for one review and opens ReviewSupportDialog with this fragment
     * as its listener. Unlike the other callbacks it passes false to the base class.
     */
    private class GetSupportTypesCallback extends KitapyurduFragmentCallback {
        ReviewSupportDialog.ReviewSupportDialogListener listener;
        BaseReviewModel reviewModel;
        int reviewPosition;

        public GetSupportTypesCallback(@NonNull BaseActivity activity, @NonNull Fragment fragment, View progressView, ReviewSupportDialog.ReviewSupportDialogListener listener, BaseReviewModel reviewModel, int reviewPosition) {
            super(activity, fragment, false, progressView);
            this.listener = listener;
            this.reviewModel = reviewModel;
            this.reviewPosition = reviewPosition;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            SupportTypesModel supportTypesModel = ConverterUtils.jsonElementToModel(data, SupportTypesModel.class);
            // The dialog opens only when the data converts to a non-null SupportTypesModel;
            // otherwise success shows no dialog.
            if (supportTypesModel != null) {
                navigator().showFragment(ReviewSupportDialog.newInstance(listener, supportTypesModel, reviewModel, reviewPosition), ReviewSupportDialog.TAG);
            }

        }

        @Override
        public void onFail(@Nullable Integer code, String subErrorMsg, JsonElement data) {
            super.onFail(code, subErrorMsg, data);
            navigator().showAlert("", subErrorMsg, false, getString(R.string.ok), null);
        }

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            navigator().hideLoader();
            if (success) {
                navigator().showAlert("", message, false, getString(R.string.ok), null);
            }
        }

        @Override
        public void onAutoLoginFail() {
            super.onAutoLoginFail();
            navigator().showLoginRequiredDialog(() -> {
                supportClick(reviewModel, reviewPosition);
            });
        }
    }
}
