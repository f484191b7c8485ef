/*
 * Shows a paged list of approved reviews from the REST service, with server-supplied sort and
 * review-type pickers, and turns row actions from the adapter (showing replies, rating, replying,
 * feedback, support) into network calls. An optional query map passed to newInstance has its sort
 * and review type lifted into selection models, and its remaining entries are merged into every
 * list request. onViewCreated builds the adapter and an endless scroll listener, then
 * requestGetApprovedReviews asks for one page at a time; its callback appends rows, fills the
 * count and picker data, and stops paging once the total is reached. Picking a new sort or type
 * clears the list, resets paging and loads from page one. Each action has its own inner callback
 * that updates the adapter row by position and repeats its action after a login.
 */
package com.telnedex.kitapyurdu.approvedReviews;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.approvedReviews.adater.ApprovedReviewsAdapter;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.InformationController;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.dialog.ReviewSupportDialog;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.model.ApprovedReviewModel;
import com.telnedex.kitapyurdu.model.ApprovedReviewResponseModel;
import com.telnedex.kitapyurdu.model.BaseReviewModel;
import com.telnedex.kitapyurdu.model.PickerDialogModel;
import com.telnedex.kitapyurdu.model.ReviewTypeModel;
import com.telnedex.kitapyurdu.model.SortTypeModel;
import com.telnedex.kitapyurdu.model.SupportTypesModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.review.WriteReviewFragment;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.EndlessRecyclerOnScrollListener;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.QueryUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.StringUtils;
import com.telnedex.kitapyurdu.viewComponents.pickerDialog.PickerDialogFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApprovedReviewsFragment extends BaseFragment implements ApprovedReviewsAdapter.ApprovedReviewsAdapterListener, PickerDialogFragment.SelectedValueChangeListener, ReviewSupportDialog.ReviewSupportDialogListener {

    /**
     * The two tags tell selectedValueChange which picker returned a value, since both pickers
     * report through the same listener method.
     */
    static final String APPROVED_REVIEW_TYPE_TAG = "ApprovedReviewTypeTag";
    static final String APPROVED_REVIEW_SORT_TAG = "ApprovedReviewSortTag";
    /**
     * These keys are used twice: to read the incoming query map in newInstance, and as the
     * parameter names in each list request.
     */
    static final String APPROVED_SORT_KEY = "sort";
    static final String APPROVED_REVIEW_TYPE_KEY = "review_type";
    private View containerView;
    private View fullProgress;
    private View smallProgress;
    private ApprovedReviewsAdapter adapter;
    private EndlessRecyclerOnScrollListener paging;
    private View sortButton;
    private View reviewTypeButton;
    private TextView textViewSortButton;
    private TextView textViewReviewTypeButton;
    private List<SortTypeModel> sortTypes;
    private SortTypeModel selectedSortType;
    private ReviewTypeModel selectedReviewType;
    private List<ReviewTypeModel> reviewTypes;
    /**
     * Set to false once every item is loaded or a page comes back empty, and back to true by
     * clearList; onLoadMore checks it before requesting another page.
     */
    private boolean paginationEnabled = true;
    private TextView textViewReviewCount;
    /**
     * Extra request parameters from newInstance, with any non-empty sort and review_type entries
     * already removed. They are merged last, so an entry such as page or limit here replaces the
     * value the fragment computed.
     */
    private Map<String, String> queries;
    private LinearLayout layoutFilterResultView;
    private TextView textViewFilterResultTitle;
    private View topView;

    /**
     * Non-empty sort and review_type values are removed from the caller's own map and stored as
     * the initial selections. Empty values stay in the map. For example, {sort: "a", q: "b"} gives
     * a selected sort "a" and leaves {q: "b"} as the extra queries.
     */
    public static ApprovedReviewsFragment newInstance(Map<String, String> queries) {
        ApprovedReviewsFragment fragment = new ApprovedReviewsFragment();
        if (queries.containsKey(APPROVED_SORT_KEY) && !TextUtils.isEmpty(queries.get(APPROVED_SORT_KEY))) {
            fragment.selectedSortType = new SortTypeModel();
            fragment.selectedSortType.setSort(queries.get(APPROVED_SORT_KEY));
            queries.remove(APPROVED_SORT_KEY);
        }

        if (queries.containsKey(APPROVED_REVIEW_TYPE_KEY) && !TextUtils.isEmpty(queries.get(APPROVED_REVIEW_TYPE_KEY))) {
            fragment.selectedReviewType = new ReviewTypeModel();
            fragment.selectedReviewType.setType(queries.get(APPROVED_REVIEW_TYPE_KEY));
            queries.remove(APPROVED_REVIEW_TYPE_KEY);
        }

        fragment.queries = queries;
        return fragment;
    }

    /**
     * No extra queries, so requests carry only page, limit and the selections that come back from
     * the server.
     */
    public static ApprovedReviewsFragment newInstance() {
        ApprovedReviewsFragment fragment = new ApprovedReviewsFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approved_reviews, null);
        return view;
    }

    @Override
    public void refresh() {
        super.refresh();

        // The navigation bar title is changed only when BaseFragment marks this as the
        // initialising fragment.
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.approved_reviews));
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fullProgress = view.findViewById(R.id.progress);
        smallProgress = view.findViewById(R.id.smallProgress);
        sortButton = view.findViewById(R.id.sortButton);
        textViewReviewCount = view.findViewById(R.id.textViewReviewCount);
        textViewSortButton = view.findViewById(R.id.textViewSortButton);
        reviewTypeButton = view.findViewById(R.id.reviewTypeButton);
        textViewReviewTypeButton = view.findViewById(R.id.textViewReviewTypeButton);
        textViewFilterResultTitle = view.findViewById(R.id.textViewFilterResultTitle);
        layoutFilterResultView = view.findViewById(R.id.layoutFilterResultView);
        topView = view.findViewById(R.id.topView);

        containerView = view.findViewById(R.id.containerView);
        // Hidden until the first successful list response makes it visible, so empty pickers and
        // count are not shown while loading.
        containerView.setVisibility(View.GONE);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new ApprovedReviewsAdapter(getContext(), this);

        RecyclerViewUtils.initRecyclerView(recyclerView, getContext(), RecyclerViewUtils.Direction.vertical, 0, adapter);


        // Turning off change animations stops rows from cross-fading when notifyItemChanged
        // rebinds them, for example when toggling replies or updating a rating. If the animator is
        // not a DefaultItemAnimator, the cast fails and the exception is ignored.
        try {
            ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Exception ignored) {
        }

        // The listener's currentPage is the page number that requestGetApprovedReviews sends.
        // onLoadMore fires as the list nears its end, but it requests more only while
        // paginationEnabled is true.
        paging = new EndlessRecyclerOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view) {
                if (paginationEnabled) {
                    requestGetApprovedReviews();
                }
            }
        };

        // The first page is requested here, before the scroll listener is attached. Scrolling
        // therefore cannot start a second request on an empty list.
        requestGetApprovedReviews();

        recyclerView.addOnScrollListener(paging);

        sortButton.setOnClickListener(view1 -> onClickSortButton());
        reviewTypeButton.setOnClickListener(view1 -> onClickReviewTypeButton());

    }

    /**
     * Does nothing until the server has sent sort types. Each type becomes a picker row of value
     * and label, the current sort is preselected, and the tag routes the result back through
     * selectedValueChange.
     */
    private void onClickSortButton() {
        if (!ListUtils.isEmpty(sortTypes)) {
            List<PickerDialogModel> models = new ArrayList<>();

            for (SortTypeModel sortTypeModel : sortTypes) {
                models.add(new PickerDialogModel(sortTypeModel.getSort(), sortTypeModel.getText()));
            }

            PickerDialogFragment fragment = PickerDialogFragment.newInstance(this,
                    TextUtils.isEmpty(textViewSortButton.getText()) ? "Sırala" : textViewSortButton.getText().toString(),
                    models,
                    selectedSortType.getSort(),
                    APPROVED_REVIEW_SORT_TAG
            );

            navigator().showFragment(fragment, PickerDialogFragment.TAG);
        }
    }

    /**
     * Same as the sort picker, but for review types: it does nothing until types are loaded and
     * returns its choice under APPROVED_REVIEW_TYPE_TAG.
     */
    private void onClickReviewTypeButton() {
        if (!ListUtils.isEmpty(reviewTypes)) {
            List<PickerDialogModel> models = new ArrayList<>();

            for (ReviewTypeModel reviewTypeModel : reviewTypes) {
                models.add(new PickerDialogModel(reviewTypeModel.getType(), reviewTypeModel.getText()));
            }

            PickerDialogFragment fragment = PickerDialogFragment.newInstance(this,
                    TextUtils.isEmpty(textViewReviewTypeButton.getText()) ? "Yorum Tipi" : textViewReviewTypeButton.getText().toString(),
                    models,
                    selectedReviewType.getType(),
                    APPROVED_REVIEW_TYPE_TAG
            );

            navigator().showFragment(fragment, PickerDialogFragment.TAG);
        }
    }

    /**
     * Waits for the next layout pass, because view widths are only known after layout. It then
     * stacks the count and filter title vertically if they would reach the review-type button. For
     * example, a count of 120px, a title of 200px and a padding of 16px give 336; adding the 10sp
     * margin (about 30px) gives 366. A button at x=350 then forces the vertical layout.
     */
    public void updateFilterResultViewLayout() {
        textViewFilterResultTitle.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        float containerWidth = textViewReviewCount.getWidth() + textViewFilterResultTitle.getWidth() + topView.getPaddingLeft();
                        if (containerWidth + getResources().getDimension(R.dimen._10sp) >= reviewTypeButton.getX()) {
                            layoutFilterResultView.setOrientation(LinearLayout.VERTICAL);
                        } else {
                            layoutFilterResultView.setOrientation(LinearLayout.HORIZONTAL);
                        }
                        // The listener removes itself, so each call measures exactly once instead
                        // of on every later layout.
                        textViewFilterResultTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The list callback checks paging for null, so a response that arrives after destruction
        // does not touch the scroll listener.
        paging = null;
    }

    @Override
    public void onClickShowMoreAnswers(int position, String reviewID) {

        ApprovedReviewModel model = adapter.getItem(position);
        if (model != null && !ListUtils.isEmpty(model.getReplies())) {
            // mevcuttaki yanıtlar gözüksün.
            boolean newState = !model.isShowingReplies();
            model.setShowingReplies(newState);
            adapter.notifyItemChanged(position);
        } else {
            ReviewRepliesCallbackCallback fragmentCallback = new ReviewRepliesCallbackCallback(getBaseActivity(), this, fullProgress, position, reviewID);
            KitapyurduREST.getServiceInterface().getReviewReplies(reviewID).enqueue(fragmentCallback);
        }
    }

    @Override
    public void onClickGoToProduct(String productID) {
        navigator().openProductDetail(productID, "", false);
    }

    /**
     * When logged out, the login dialog is given a callback that repeats this same call with the
     * same arguments after a successful login. Otherwise the rating action is sent for the review.
     */
    @Override
    public void onClickRateReview(String reviewID, String action, int reviewPosition) {
        if (!UserLocalStorage.getInstance().isLogin()) {

            navigator().showLoginRequiredDialog(() -> {
                onClickRateReview(reviewID, action, reviewPosition);
            });
        } else {
            RateReviewCallback fragmentCallback = new RateReviewCallback(getBaseActivity(), this, fullProgress, reviewID, action, reviewPosition);
            KitapyurduREST.getServiceInterface().rateReview(reviewID, action).enqueue(fragmentCallback);
        }
    }

    @Override
    public void onClickReplyReview(String reviewID) {
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(() -> onClickReplyReview(reviewID));
        } else {
            WriteReviewFragment fragment = WriteReviewFragment.createInstance(reviewID, WriteReviewFragment.ReviewType.Reply, null, null);
            navigator().openFragment(fragment);
        }
    }

    @Override
    public void onClickRateReply(int reviewPosition, int replyPosition, String replyID, String action) {
        if (!UserLocalStorage.getInstance().isLogin()) {

            navigator().showLoginRequiredDialog(() -> {
                onClickRateReply(reviewPosition, replyPosition, replyID, action);
            });

        } else {
            ReplyReviewCallback fragmentCallback = new ReplyReviewCallback(getBaseActivity(), this, fullProgress, reviewPosition, replyPosition, replyID, action);
            KitapyurduREST.getServiceInterface().rateReply(replyID, action).enqueue(fragmentCallback);
        }
    }

    @Override
    public void notifyDataChange(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void openUrl(String url) {
        // The converter is only run while the fragment is attached, because it is built from the
        // hosting activity.
        if (isAdded()) {
            URLConverter converter = new URLConverter(getBaseActivity(), url);
            converter.convert();
        }
    }

    @Override
    public void openInformation(String informationKey) {
        // Resolves the information key. A returned URL is opened first; otherwise non-empty
        // content is shown in a web view fragment; if neither is present, nothing happens.
        InformationController.getInstance().getInformationIdByKey(getBaseActivity(), fullProgress, informationKey, (id, url, content) -> {
            if (!TextUtils.isEmpty(url)) {
                URLConverter converter = new URLConverter(getBaseActivity(), url);
                converter.convert();
            } else if (!TextUtils.isEmpty(content)) {
                InformationWebviewFragment fragment = InformationWebviewFragment.newInstance(content, "", null, null, null);
                navigator().openFragment(fragment);
            }
        });
    }

    @Override
    public void feedbackClick(boolean isReview, String reviewId) {
        navigator().showFeedbackAlert(isReview, () -> {

            ReviewFeedbackCallback fragmentCallback = new ReviewFeedbackCallback(getBaseActivity(), this, fullProgress);

            if (isReview) {
                KitapyurduREST.getServiceInterface().reviewFeedback(reviewId).enqueue(fragmentCallback);
            } else {
                KitapyurduREST.getServiceInterface().replyFeedback(reviewId).enqueue(fragmentCallback);
            }

        }, () -> {

        });
    }

    @Override
    public void supportClick(BaseReviewModel review, int reviewPosition) {

        GetSupportTypesCallback fragmentCallback = new GetSupportTypesCallback(getBaseActivity(), this, fullProgress, this, review, reviewPosition);
        KitapyurduREST.getServiceInterface().getSupportTypes(review.getReviewID()).enqueue(fragmentCallback);
    }

    /**
     * Builds one page request from the current page, a fixed limit, the current sort and type
     * selections, and the extra queries, then passes the map through QueryUtils before sending it.
     */
    private void requestGetApprovedReviews() {
        // Pages start at 1, so a current page of 0 (the initial state, or after an empty result)
        // is raised to 1 and the request asks for the first page.
        if (paging.currentPage == 0) {
            paging.currentPage = 1;
        }

        Map<String, String> queries = new HashMap<>();
        queries.put("page", paging.currentPage + "");
        queries.put("limit", "10");

        if (this.selectedSortType != null && !TextUtils.isEmpty(this.selectedSortType.getSort())) {
            queries.put(APPROVED_SORT_KEY, this.selectedSortType.getSort());
        }

        if (this.selectedReviewType != null && !TextUtils.isEmpty(this.selectedReviewType.getType())) {
            queries.put(APPROVED_REVIEW_TYPE_KEY, this.selectedReviewType.getType());
        }

        if (this.queries != null) {
            queries.putAll(this.queries);
        }

        // The full-screen progress is used while the list is empty; the small one is used for
        // later pages, so the existing rows stay visible.
        GetApprovedReviewsCallback fragmentCallback = new GetApprovedReviewsCallback(getBaseActivity(), this, adapter.getItemCount() == 0 ? fullProgress : smallProgress);
        KitapyurduREST.getTokenServiceInterface().getApprovedReviews(QueryUtils.getClearedQueries(queries)).enqueue(fragmentCallback);
    }

    /**
     * Must run before a new filtered request: otherwise the new results would be appended to the
     * old rows and paging would continue from the old page.
     */
    private void clearList() {
        if (adapter != null) {
            adapter.clearList();
        }

        paging.reset();
        paginationEnabled = true;
    }

    @Override
    public void selectedValueChange(String tag, String selectedValue, String extra) {

        if (tag.equals(APPROVED_REVIEW_TYPE_TAG)) {
            for (ReviewTypeModel itm : reviewTypes) {
                if (itm.getType().equals(selectedValue)) {
                    selectedReviewType = itm;
                    break;
                }
            }
        } else if (tag.equals(APPROVED_REVIEW_SORT_TAG)) {
            for (SortTypeModel sortTypeModel : sortTypes) {
                if (sortTypeModel.getSort().equals(selectedValue)) {
                    selectedSortType = sortTypeModel;
                    break;
                }
            }
        }
        clearList();
        requestGetApprovedReviews();
    }

    @Override
    public void inputTextEntered(String text) {

    }

    @Override
    public void clickGetInfoSupport() {
        InformationController.getInstance().getInformationIdByKey(getBaseActivity(), fullProgress, "review_support_info", (id, url, content) -> {
            if (!TextUtils.isEmpty(url)) {
                URLConverter converter = new URLConverter(getBaseActivity(), url);
                converter.convert();
            } else if (!TextUtils.isEmpty(content)) {
                InformationWebviewFragment fragment = InformationWebviewFragment.newInstance(content, "", null, null, null);
                navigator().openFragment(fragment);
            }
        });
    }

    @Override
    public void clickSendPoint(BaseReviewModel reviewModel, String reviewId, ReviewSupportDialog dialog, int reviewPosition) {
        sendPointToReview(fullProgress, reviewModel, reviewId, dialog, reviewPosition);
    }

    @Override
    public void showMaxLimitError(int max_limit_point) {
        navigator().showAlert("", getString(R.string.support_review_max_error).replace("{point}", "" + max_limit_point), false, getString(R.string.ok), null);
    }

    @Override
    protected void updateReview(BaseReviewModel reviewModel, int reviewPosition) {
        super.updateReview(reviewModel, reviewPosition);
        if (adapter != null) {
            adapter.onSuccessSupportReview(reviewPosition, String.valueOf(reviewModel.getSupport()));
        }
    }

    /**
     * On success, parses the data as a list of replies and gives them to the adapter for the
     * stored row. A null or empty list leaves the row as it was. After a login, the original
     * show-replies call is repeated.
     */
    private class ReviewRepliesCallbackCallback extends KitapyurduFragmentCallback {

        private final int position;
        private final String reviewID;

        ReviewRepliesCallbackCallback(BaseActivity activity, BaseFragment fragment, View progressView, int position, String reviewID) {
            super(activity, fragment, progressView);
            this.position = position;
            this.reviewID = reviewID;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            Type listType = new TypeToken<ArrayList<BaseReviewModel.ReplyModel>>() {
            }.getType();
            List<BaseReviewModel.ReplyModel> models = new Gson().fromJson(data, listType);

            if (!ListUtils.isEmpty(models) && adapter != null) {
                adapter.setReplies(models, position);
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            onClickShowMoreAnswers(position, reviewID);
        }
    }

    /**
     * On success, reads new_count from the response object as a string and passes it, with the
     * action, to the adapter for the stored row, then shows the server message as a toast. A
     * failure shows the message in an alert, and a login replays the rating.
     */
    private class RateReviewCallback extends KitapyurduFragmentCallback {

        private final String reviewID;
        private final String action;
        private final int reviewPosition;

        RateReviewCallback(BaseActivity activity, BaseFragment fragment, View progressView, String reviewID, String action, int reviewPosition) {
            super(activity, fragment, progressView, true);
            this.reviewID = reviewID;
            this.action = action;
            this.reviewPosition = reviewPosition;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            String newScore = data.getAsJsonObject().get("new_count").getAsString();
            if (adapter != null) {
                adapter.onSuccessReviewRate(action, reviewPosition, newScore);
            }
            showToast(message);
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            showSimpleAlert(message, getString(R.string.info));
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);
            if (isSuccess) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            onClickRateReview(reviewID, action, reviewPosition);
        }
    }

    /**
     * Works like RateReviewCallback for a reply. The new count is applied at the reply position
     * inside the review position, and a login repeats onClickRateReply.
     */
    private class ReplyReviewCallback extends KitapyurduFragmentCallback {
        private final String replyID;
        private final String action;
        private final int replyPosition;
        private final int reviewPosition;

        ReplyReviewCallback(BaseActivity activity, BaseFragment fragment, View progressView, int reviewPosition, int replyPosition, String replyID, String action) {
            super(activity, fragment, progressView, true);
            this.reviewPosition = reviewPosition;
            this.replyPosition = replyPosition;
            this.replyID = replyID;
            this.action = action;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            String newScore = data.getAsJsonObject().get("new_count").getAsString();
            if (adapter != null) {
                adapter.onSuccessReplyRate(action, reviewPosition, replyPosition, newScore);
            }

            showToast(message);
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            showSimpleAlert(message, getString(R.string.info));
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);
            if (isSuccess) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            onClickRateReply(reviewPosition, replyPosition, replyID, action);
        }
    }

    /**
     * Shows the server message in an alert on success and on failure; there is no list state to
     * update after feedback.
     */
    private class ReviewFeedbackCallback extends KitapyurduFragmentCallback {

        public ReviewFeedbackCallback(BaseActivity activity, Fragment fragment, View progressView) {
            super(activity, fragment, true, progressView);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            navigator().showAlert("", message, false, getString(R.string.ok), () -> {

            });
        }


        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            navigator().showAlert("", message, false, getString(R.string.ok), null);
        }


        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);
            if (isSuccess) {
                navigator().showAlert("", message, false, getString(R.string.ok), null);
            }
        }
    }

    /**
     * Uses the token-based callback to match the token service interface used for the list
     * request.
     */
    private class GetApprovedReviewsCallback extends KitapyurduTokenFragmentCallback {
        GetApprovedReviewsCallback(BaseActivity activity, BaseFragment fragment, View progressView) {
            super(activity, fragment, progressView, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // The reviews are appended rather than replacing the list, because each response
            // carries one page.
            ApprovedReviewResponseModel responseModel = new Gson().fromJson(data, ApprovedReviewResponseModel.class);
            if (responseModel != null) {

                adapter.addItemList(responseModel.getReviews());
                // The total is formatted with thousands separators, not taken from the number of
                // rows loaded.
                textViewReviewCount.setText(StringUtils.getFormatterSeperator(responseModel.getTotalCount() + ""));
                containerView.setVisibility(View.VISIBLE);

                // If no row exists after appending, paging is reset to 0, which becomes page 1
                // again, and a retry-or-back alert offers to request once more.
                if (adapter.getItemCount() == 0) {
                    paging.currentPage = 0;

                    showRetryAlertWithBack(getString(R.string.not_found_approved_review), () -> requestGetApprovedReviews());
                }

                // Paging stops when the loaded rows reach the total or a page is empty. For
                // example, with a total of 23 and a limit of 10, page 3 brings the count to 23,
                // and no fourth request is made.
                if (adapter.getItemCount() >= responseModel.getTotalCount() || ListUtils.isEmpty(responseModel.getReviews())) {
                    paginationEnabled = false;
                }

                // Picker data is applied only while the fragment is attached and the server has
                // sent sort or filter actions.
                if (!isAdded() || responseModel.getSortAndFilterActions() == null) {
                    return;
                }

                // On each page, the sort selection is rebuilt from the server's selected value, so
                // the server's choice replaces the local one. The button is shown only when there
                // is more than one option to choose from.
                if (responseModel.getSortAndFilterActions().getSortTypeResponseModel() != null) {
                    selectedSortType = new SortTypeModel();
                    selectedSortType.setSort(responseModel.getSortAndFilterActions().getSortTypeResponseModel().getSelectedValue());
                    sortTypes = responseModel.getSortAndFilterActions().getSortTypeResponseModel().getSortTypeList();

                    if (sortTypes.size() > 1) {
                        sortButton.setVisibility(View.VISIBLE);
                        textViewSortButton.setText(TextUtils.isEmpty(responseModel.getSortAndFilterActions().getSortTypeResponseModel().getText()) ? "Sırala" : responseModel.getSortAndFilterActions().getSortTypeResponseModel().getText());
                    } else {
                        sortButton.setVisibility(View.GONE);
                    }

                }

                // The selected review type is found by comparing each type with the server's
                // selected value. If nothing matches, it stays an empty model. The button appears
                // only when more than one type exists.
                if (responseModel.getSortAndFilterActions().getReviewTypeResponseModel() != null) {
                    reviewTypes = responseModel.getSortAndFilterActions().getReviewTypeResponseModel().getSortTypeList();
                    selectedReviewType = new ReviewTypeModel();

                    for (ReviewTypeModel itm : reviewTypes) {
                        if (itm.getType().equals(responseModel.getSortAndFilterActions().getReviewTypeResponseModel().getSelectedValue())) {
                            selectedReviewType = itm;
                            break;
                        }
                    }

                    if (reviewTypes.size() > 1) {
                        reviewTypeButton.setVisibility(View.VISIBLE);
                        textViewReviewTypeButton.setText(TextUtils.isEmpty(responseModel.getSortAndFilterActions().getReviewTypeResponseModel().getText()) ? "Yorum Tipi" : responseModel.getSortAndFilterActions().getReviewTypeResponseModel().getText());
                    } else {
                        reviewTypeButton.setVisibility(View.GONE);
                    }
                }

            }
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            // The retry alert appears only when nothing is on screen; if earlier pages are loaded,
            // they stay and no alert is shown.
            if (adapter.getItemCount() == 0) {
                showRetryAlertWithBack(message, () -> requestGetApprovedReviews());
            }
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);

            // Clearing the loading flag lets the scroll listener call onLoadMore again.
            if (paging != null) {
                paging.loading = false;
            }

            if (!isSuccess) {
                if (selectedReviewType != null && !TextUtils.isEmpty(selectedReviewType.getType())) {
                    textViewFilterResultTitle.setText(selectedReviewType.getType().equals("default") ? "Yorum" : selectedReviewType.getText());
                    updateFilterResultViewLayout();
                }
            } else {
                if (paging != null) {
                    paging.currentPage--;
                }

                if (adapter.getItemCount() == 0) {
                    showRetryAlertWithBack(message, () -> requestGetApprovedReviews());
                }
            }
        }
    }

    /**
     * On success, converts the data to support types and opens the support dialog for the stored
     * review and position. If the automatic login fails, the login dialog is shown, and a
     * successful login repeats supportClick.
     */
    private class GetSupportTypesCallback extends KitapyurduFragmentCallback {

        ReviewSupportDialog.ReviewSupportDialogListener listener;
        BaseReviewModel reviewModel;
        int reviewPosition;

        public GetSupportTypesCallback(BaseActivity activity, Fragment fragment, View progressView, ReviewSupportDialog.ReviewSupportDialogListener listener, BaseReviewModel reviewModel, int reviewPosition) {
            super(activity, fragment, false, progressView);
            this.listener = listener;
            this.reviewModel = reviewModel;
            this.reviewPosition = reviewPosition;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            SupportTypesModel supportTypesModel = (SupportTypesModel) ConverterUtils.jsonElementToModel(data, SupportTypesModel.class);
            if (supportTypesModel != null) {
                ReviewSupportDialog fragment = ReviewSupportDialog.newInstance(listener, supportTypesModel, reviewModel, reviewPosition);
                navigator().showFragment(fragment, ReviewSupportDialog.TAG);
            }
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            navigator().showAlert("", message, false, getString(R.string.ok), null);
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);
            if (isSuccess) {
                navigator().showAlert("", message, false, getString(R.string.ok), null);
            }
        }

        @Override
        public void onAutoLoginFail() {
            super.onAutoLoginFail();
            navigator().showLoginRequiredDialog(() -> supportClick(reviewModel, reviewPosition));
        }
    }


}
