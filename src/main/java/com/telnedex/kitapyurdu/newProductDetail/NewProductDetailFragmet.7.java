package com.telnedex.kitapyurdu.newProductDetail;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.telnedex.kitapyurdu.R;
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
import com.telnedex.kitapyurdu.model.BaseReviewModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.model.ReadListType;
import com.telnedex.kitapyurdu.model.TagLogoModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibAddReadListRequestModel;
import com.telnedex.kitapyurdu.newProductDetail.productOfferAdapter.VerticalProductOfferAdapter;
import com.telnedex.kitapyurdu.product.bundleProductDetail.adapter.BundleProductsAdapter;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.review.ReviewDetailFragment;
import com.telnedex.kitapyurdu.review.WriteReviewFragment;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.utils.StringUtils;
import com.telnedex.kitapyurdu.viewComponents.audioBook.AudioBookFragment;
import com.telnedex.kitapyurdu.viewComponents.authorDetail.AuthorDetailView;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observer;

/**
 * Product detail screen. It renders tag logos, read list state and counts, reviews and replies,
 * and sends wishlist, favorite, price alarm and review actions to the REST services.
 */
public class NewProductDetailFragmet extends BaseFragment implements CouponAdapter.CouponAdapterListener,
        CategoryProductAdapter.CategoryProductAdapterListener,
        VerticalProductOfferAdapter.VerticalProductOfferAdapterListener, InAppMessageFragment.InAppMessageFragmentListener,
        SampleProductAdapter.SampleProductAdapterListener,
        AuthorDetailView.AuthorDetailViewListener, BannerView.BannerViewListener, WriteReviewFragment.RatingReviewDialogFragmentListener,
        ReviewDetailFragment.ReviewDataChangedListener, ReviewAdapter.ReviewAdapterListener, RatingDetailDialogFragment.RatingDetailChangedRating,
        ProductAlternateChildAdapter.ProductAlternateChildAdapterListener, ProductAlternateGridAdapter.ProductAlternateGridAdapterListener,
        ProductCampaignAdapter.ProductCampaignAdapterListener, ReviewSupportDialog.ReviewSupportDialogListener,
        AudioBookFragment.AudioBookFragmentListener, MyAuthorListFragment.MyListListener,
        AuthorDetailFragment.AuthorDetailFragmentListener,
        BundleProductsAdapter.BundleProductsAdapterListener, Observer,
        CustomClickableSpan.CustomClickableSpanListener, ButtonActionModel.InputActionListener {

    private FragmentNewProductDetailBinding binding;
    private boolean isMyLibMode;
    private ProductDetailModel model;

    //View
    private View progress;
    private ImageView imgReading;
    private ImageView imgWillRead;
    private ImageView imgRead;

    //ReadList
    private boolean isClickReadList;
    private Map<String, TextView> mapReadTextViews;
    private Map<String, TextView> mapReadCountsTextViews;

    //Reviews
    private ReviewAdapter approvedAdapter;
    private List<BaseReviewModel> approvedReviewsList;
    private ReviewAdapter noApprovedAdapter;
    private List<BaseReviewModel> noApprovedReviewsList;

    /**
     * Builds tag views in two containers. Logo type "1" goes to the new container, and every other
     * type, including null, goes to the old one.
     */
    private void initTagViews() {

        List<TagLogoModel> newTagLogos = new ArrayList<>();
        List<TagLogoModel> oldTagLogos = new ArrayList<>();

        // Clearing first keeps repeated calls from stacking duplicate tag views.
        binding.tagLogosContainerView.removeAllViews();
        binding.newTagLogosContainerView.removeAllViews();

        // Logo type "1" uses the new tag layout, every other type the old one
        for (TagLogoModel tagLogoModel : model.getTagLogos()) {
            if ("1".equals(tagLogoModel.getLogoType())) {
                newTagLogos.add(tagLogoModel);
            } else {
                oldTagLogos.add(tagLogoModel);
            }
        }

        if (!ListUtils.isEmpty(oldTagLogos)) {
            for (final TagLogoModel tagLogoModel : oldTagLogos) {
                View tagView = getActivity().getLayoutInflater().inflate(R.layout.layout_tag_view, null, false);

                TextView textViewTitle = tagView.findViewById(R.id.textViewTitle);
                // Every spelling of a line break, including raw newlines, becomes <br> before HTML
                // parsing.
                Spanned spannedText = TelnedexUtils.fromHtml(tagLogoModel.getTitle().
                        replaceAll("<br/>", "<br>").
                        replaceAll("<br />", "<br>").
                        replaceAll("\n", "<br>"));
                textViewTitle.setText(spannedText);

                if (!TextUtils.isEmpty(tagLogoModel.getIconUrl())) {
                    ImageView imageViewIcon = tagView.findViewById(R.id.imageViewIcon);
                    Picasso.get().load(tagLogoModel.getIconUrl()).into(imageViewIcon);
                }
                // The container becomes visible only once at least one tag view has been added.
                binding.tagLogosContainerView.setVisibility(View.VISIBLE);
                binding.tagLogosContainerView.addView(tagView);

                tagView.setOnClickListener(v -> clickTagLogo(tagLogoModel.getListLink()));
            }
        } else {
            binding.tagLogosContainerView.setVisibility(View.GONE);
        }

        if (!ListUtils.isEmpty(newTagLogos)) {

            // Widths here are in dp and turned into pixels only when assigned, so padding and
            // border are dp too.
            int deviceWidth = (int) ScreenUtils.getScreenWidth(getContext());
            int padding = 30;
            int border = 20;
            int maxDeviceWidthWithPadding = deviceWidth - padding;

            int minDeviceWidthWithPadding = deviceWidth - 50;

            // Image width is capped at 430 dp or the available width, whichever is smaller
            int maxWidth = 215 * 2;
            if (minDeviceWidthWithPadding <= maxWidth) {
                maxWidth = minDeviceWidthWithPadding;
            }

            for (TagLogoModel tagLogoModel : newTagLogos) {
                ConstraintLayout tagView = (ConstraintLayout) getActivity().getLayoutInflater().inflate(R.layout.layout_new_tag_view, null, false);

                ConstraintLayout containerView = tagView.findViewById(R.id.containerView);
                TextView textViewTopTitle = tagView.findViewById(R.id.textViewTopTitle);
                ImageView imageViewLogo = tagView.findViewById(R.id.imageViewLogo);
                TextView textViewBottomTitle = tagView.findViewById(R.id.textViewBottomTitle);

                int imageWidth;
                // A non-positive image width means none was given, so the tag takes the full
                // padded width.
                if (tagLogoModel.getImageWidth() <= 0) {
                    containerView.getLayoutParams().width = ScreenUtils.dpToPx(getContext(), maxDeviceWidthWithPadding);
                    // Both branches give the same dp value, since maxWidth already holds the
                    // smaller of 430 and minDeviceWidthWithPadding.
                    if (minDeviceWidthWithPadding > maxWidth) {
                        imageWidth = ScreenUtils.dpToPx(getContext(), maxWidth);
                    } else {
                        imageWidth = ScreenUtils.dpToPx(getContext(), minDeviceWidthWithPadding);
                    }
                } else {
                    // The container adds a 20 dp border to the declared image width, capped at the
                    // padded screen width. Example: a 200 dp image gets a 220 dp container on a
                    // 360 dp screen, and a 500 dp image gets a 520 dp container on a 600 dp
                    // screen.
                    int containerViewWidth = tagLogoModel.getImageWidth() + border;
                    if (containerViewWidth > maxDeviceWidthWithPadding) {
                        containerView.getLayoutParams().width = ScreenUtils.dpToPx(getContext(), maxDeviceWidthWithPadding);
                    } else {
                        containerView.getLayoutParams().width = ScreenUtils.dpToPx(getContext(), containerViewWidth);
                    }
                    if (tagLogoModel.getImageWidth() > maxWidth) {
                        imageWidth = ScreenUtils.dpToPx(getContext(), maxWidth);
                    } else {
                        imageWidth = ScreenUtils.dpToPx(getContext(), tagLogoModel.getImageWidth());
                    }
                }
                textViewTopTitle.getLayoutParams().width = imageWidth;
                imageViewLogo.getLayoutParams().width = imageWidth;
                textViewBottomTitle.getLayoutParams().width = imageWidth;

                containerView.requestLayout();
                textViewTopTitle.requestLayout();
                imageViewLogo.requestLayout();
                textViewTopTitle.requestLayout();

                if (TextUtils.isEmpty(tagLogoModel.getTopTitle())) {
                    textViewTopTitle.setVisibility(View.GONE);
                } else {
                    textViewTopTitle.setVisibility(View.VISIBLE);
                    textViewTopTitle.setText(TelnedexUtils.fromHtml(StringUtils.getReplaceForUnderLine(tagLogoModel.getTopTitle())));
                    // An unparsable or missing color keeps the layout's default text color.
                    try {
                        textViewTopTitle.setTextColor(Color.parseColor(tagLogoModel.getTopTitleColor()));
                    } catch (Exception e) {

                    }
                    textViewTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, tagLogoModel.getTopTitleFontSize());
                }

                if (TextUtils.isEmpty(tagLogoModel.getBottomTitle())) {
                    textViewBottomTitle.setVisibility(View.GONE);
                } else {
                    textViewBottomTitle.setVisibility(View.VISIBLE);
                    textViewBottomTitle.setText(TelnedexUtils.fromHtml(StringUtils.getReplaceForUnderLine(tagLogoModel.getBottomTitle())));
                    try {
                        textViewBottomTitle.setTextColor(Color.parseColor(tagLogoModel.getBottomTitleColor()));
                    } catch (Exception e) {

                    }
                    textViewBottomTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, tagLogoModel.getBottomTitleFontSize());
                }

                // Without an icon the whole tag is clickable; with an icon only the logo is.
                if (TextUtils.isEmpty(tagLogoModel.getIconUrl())) {
                    imageViewLogo.setVisibility(View.GONE);
                    tagView.setOnClickListener(v -> clickTagLogo(tagLogoModel.getListLink()));
                } else {
                    imageViewLogo.setVisibility(View.VISIBLE);
                    Picasso.get().load(tagLogoModel.getIconUrl()).into(imageViewLogo);
                    imageViewLogo.setOnClickListener(v -> clickTagLogo(tagLogoModel.getListLink()));
                }
                binding.newTagLogosContainerView.setVisibility(View.VISIBLE);
                binding.newTagLogosContainerView.addView(tagView);
            }
        } else {
            binding.newTagLogosContainerView.setVisibility(View.GONE);
        }
    }

    private void clickTagLogo(String link) {
        new URLConverter((BaseActivity) getActivity(), link).convert();
    }

    /**
     * Every read list type id must be a key added by initReadTextViews, and that method must have
     * run first, or get returns null.
     */
    private void setNameReadList() {
        for (ReadListType item : model.getReadListTypes()) {
            TextView textview = mapReadTextViews.get(item.getReadListTypeId());
            textview.setText(item.getName());
        }
    }

    /**
     * Keys "1", "2" and "3" are read list type ids. They must match those in the model and the
     * ones changeReadListUi checks.
     */
    private void initReadCountsTextViews() {
        mapReadCountsTextViews = new HashMap<>();
        mapReadCountsTextViews.put("1", getView().findViewById(R.id.txt_will_read_count));
        mapReadCountsTextViews.put("2", getView().findViewById(R.id.txt_reading_count));
        mapReadCountsTextViews.put("3", getView().findViewById(R.id.txt_read_count));
    }

    private void initReadTextViews() {
        mapReadTextViews = new HashMap<>();
        mapReadTextViews.put("1", getView().findViewById(R.id.txt_will_read));
        mapReadTextViews.put("2", getView().findViewById(R.id.txt_reading));
        mapReadTextViews.put("3", getView().findViewById(R.id.txt_read));
    }

    private View.OnClickListener readClickListener(String readListType) {
        return v -> readListAdd(readListType);
    }

    private void readListAdd(String readListType) {
        // Re-selecting the current list does nothing. isClickReadList blocks further taps while a
        // request is pending, and nothing in this method clears it.
        if (model.getReadListTypeId().equals(readListType) || isClickReadList)
            return;
        isClickReadList = true;

        // MyLib mode posts the MyLib product id to the MyLib service instead of the product id.
        if (isMyLibMode && isBookInMyLib()) {
            requestReadListAddInMyLib(readListType);
            return;
        }

        requestReadListAdd(readListType);
    }

    private void requestReadListAdd(String readListType) {
        ReadListAddCallBack callBack = new ReadListAddCallBack(getBaseActivity(), this, progress, readListType);
        KitapyurduREST.getServiceInterface()
                .readListAdd(model.getProductId(), readListType)
                .enqueue(callBack);
    }

    private void requestReadListAddInMyLib(String readListType) {
        // Without a MyLib product model no request is sent.
        if (model.getMyLibProductModel() == null)
            return;

        ReadListAddCallBack callBack = new ReadListAddCallBack(getBaseActivity(), this, progress, readListType);

        KitapyurduREST.getMyLibServiceInterface()
                .addToReadList(new MyLibAddReadListRequestModel(model.getMyLibProductModel().getLibProductId(), readListType))
                .enqueue(callBack);
    }

    private void requestPriceAlarm() {
        // Passes itself to the login dialog so the same request can run again.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(this::requestPriceAlarm);
            return;
        }
        PriceAlarmCallback callback = new PriceAlarmCallback(getBaseActivity(), this, progress);
        // Toggles the alarm: removes it if the product already has one, otherwise adds it.
        if (model.isInProductPriceNotification()) {
            KitapyurduREST.getServiceInterface().removePriceNotificationProduct(model.getProductId()).enqueue(callback);
        } else {
            KitapyurduREST.getServiceInterface().addPriceNotificationProduct(model.getProductId()).enqueue(callback);
        }

    }

    private void requestWishlist() {
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(this::requestWishlist);
            return;
        }
        WishlistCallback callback = new WishlistCallback(getBaseActivity(), this, progress);
        // Toggles wishlist membership based on the model's current state.
        if (model.getInMyWishList()) {
            KitapyurduREST.getServiceInterface().removeWishListProduct(model.getProductId()).enqueue(callback);
        } else {
            KitapyurduREST.getServiceInterface().addWishListProduct(model.getProductId()).enqueue(callback);
        }
    }

    private void requestFavorite() {
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(this::requestFavorite);
            return;
        }
        FavoriteCallback callback = new FavoriteCallback(getBaseActivity(), this, progress);
        // Toggles favorite state based on the model's current state.
        if (model.getFavoriteProduct()) {
            KitapyurduREST.getServiceInterface().removeFromFavorites(model.getProductId()).enqueue(callback);
        } else {
            KitapyurduREST.getServiceInterface().addToFavorites(model.getProductId()).enqueue(callback);
        }
    }

    private void clearColorReadTextViews() {
        for (Map.Entry<String, TextView> item : mapReadTextViews.entrySet()) {
            item.getValue().setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
        }
    }

    /**
     * Resets all three icons and text colors before highlighting one, so exactly one list looks
     * active. "1" is will-read, "2" is reading, "3" is read.
     */
    private void changeReadListUi(String readListType) {
        imgRead.setImageResource(R.drawable.ic_read_passive);
        imgWillRead.setImageResource(R.drawable.ic_will_read_passive);
        imgReading.setImageResource(R.drawable.ic_reading_passive);

        clearColorReadTextViews();
        TextView textView = mapReadTextViews.get(readListType);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));

        if (readListType.equals("3")) {
            imgRead.setImageResource(R.drawable.ic_read_active);
        } else if (readListType.equals("2")) {
            imgReading.setImageResource(R.drawable.ic_reading_active);
        } else if (readListType.equals("1")) {
            imgWillRead.setImageResource(R.drawable.ic_will_read_active);
        }
    }

    private void setReadList(String readListType) {
        if (model == null) {
            return;
        }

        if (model.getReadListTypes() != null) {
            int i = 0;
            // Counts use "." as thousands separator: decrement the old list, increment the new one
            for (ReadListType item : model.getReadListTypes()) {

                // Each count must be digits with optional "." grouping, or parseInt throws.
                // Example: "1.234" parses to 1234; leaving that list gives "1.233", joining it
                // gives "1.235".
                int count = Integer.parseInt(item.getCount().replaceAll("\\.", ""));
                // readListAdd never passes the current type, so at most one entry is decremented
                // and a different one incremented.
                if (item.getReadListTypeId().equals(model.getReadListTypeId())) {
                    item.setCount(String.format(Locale.ENGLISH, "%,d", count - 1).replaceAll(",", "."));
                    model.getReadListTypes().set(i, item);
                }
                if (item.getReadListTypeId().equals(readListType)) {
                    item.setCount(String.format(Locale.ENGLISH, "%,d", count + 1).replaceAll(",", "."));
                    model.getReadListTypes().set(i, item);
                }
                i++;
            }

        }
        // Must run after the loop, because the loop finds the list being left by comparing against
        // the old read list type id.
        model.setReadListTypeId(readListType);
    }

    /**
     * An empty count clears the label instead of showing a bare unit.
     */
    private void setReadListCount() {
        if (model.getReadListTypes() != null) {
            for (ReadListType item : model.getReadListTypes()) {
                if (!TextUtils.isEmpty(item.getCount())) {
                    mapReadCountsTextViews.get(item.getReadListTypeId()).setText(item.getCount() + " " + getString(R.string.person));
                } else {
                    mapReadCountsTextViews.get(item.getReadListTypeId()).setText("");
                }
            }
        }
    }

    @Override
    public void onClickRateReview(BaseReviewModel review, String binaryStatus, int rating) {
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(() -> onClickRateReview(review, binaryStatus, rating));
            return;
        }
        RateReviewCallback callback = new RateReviewCallback(getBaseActivity(), this, progress, review, binaryStatus, rating);
        KitapyurduREST.getServiceInterface().rateReview(review.getReviewID(), binaryStatus).enqueue(callback);
    }

    /**
     * Runs the base handling first, then replaces the cached review in this fragment's lists.
     */
    @Override
    protected void updateReview(BaseReviewModel item, int type) {
        super.updateReview(item, type);
        updateReview(item);
    }

    /**
     * Looks for the review only in the list matching its approval state and replaces the first
     * entry with the same reviewID. If none matches, nothing changes and the adapter is not
     * refreshed.
     */
    private void updateReview(BaseReviewModel item) {
        if (item.isApprovedReview()) {

            int i = 0;
            for (BaseReviewModel review : approvedReviewsList) {
                if (review.getReviewID().equals(item.getReviewID())) {
                    approvedReviewsList.set(i, item);
                    approvedAdapter.setList(approvedReviewsList);
                    return;
                }
                i++;
            }
        } else {
            int i = 0;
            for (BaseReviewModel review : noApprovedReviewsList) {
                if (review.getReviewID().equals(item.getReviewID())) {
                    noApprovedReviewsList.set(i, item);
                    noApprovedAdapter.setList(noApprovedReviewsList);
                    return;
                }
                i++;
            }
        }
    }

    /**
     * Swaps the reply with the matching id into its parent, then pushes the parent through
     * updateReview so the adapter shows the change. An unknown reply id does nothing.
     */
    private void updateReply(BaseReviewModel parentReview, BaseReviewModel.ReplyModel replyModel) {
        List<BaseReviewModel.ReplyModel> replies = parentReview.getReplies();
        int i = 0;
        for (BaseReviewModel.ReplyModel reply : replies) {
            if (reply.getReviewReplyId().equals(replyModel.getReviewReplyId())) {
                replies.set(i, replyModel);
                parentReview.setReplies(replies);
                updateReview(parentReview);
                return;
            }
            i++;
        }
    }

    @Override
    public void onClickRateReply(BaseReviewModel review, BaseReviewModel.ReplyModel reply, String
            status, int rating, int position) {
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(() -> onClickRateReply(review, reply, status, rating, position));
            return;
        }
        ReplyReviewCallback callback = new ReplyReviewCallback(getBaseActivity(), this, progress, review, reply, status, rating, position);
        KitapyurduREST.getServiceInterface().rateReply(reply.getReviewReplyId(), status).enqueue(callback);
    }

    @Override
    public void onClickShowMoreAnswers(BaseReviewModel review, int position) {
        // Review detail navigation is disabled in MyLib mode.
        if (isMyLibMode) {
            return;
        }

        ReviewDetailFragment fragment = ReviewDetailFragment.newInstance(review, position, this);
        navigator().openFragment(fragment);
    }

    @Override
    public void onClickReplyReview(BaseReviewModel review) {
        // Replying is disabled in MyLib mode. The check comes before the login prompt, so no
        // dialog appears there.
        if (isMyLibMode) {
            return;
        }

        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(() -> onClickReplyReview(review));
            return;
        }
        WriteReviewFragment fragment = WriteReviewFragment.createInstance(review.getReviewID(), WriteReviewFragment.ReviewType.Reply, null, null);
        navigator().openFragment(fragment);
    }

    @Override
    public void openUrl(String url) {
        // Ignored once the fragment is detached, since the converter needs the activity.
        if (isAdded()) {
            URLConverter urlConverter = new URLConverter(getBaseActivity(), url);
            urlConverter.convert();
        }
    }

    @Override
    public void openInformation(String tag) {
        // The lookup still runs in MyLib mode; only the resulting navigation is skipped.
        InformationController.getInstance().getInformationIdByKey(getBaseActivity(), progress, tag, (information_id, productCategoryId, defaultInformation) -> {
            if (isMyLibMode) {
                return;
            }

            // A productCategoryId link takes precedence over the default information page.
            if (!TextUtils.isEmpty(productCategoryId)) {
                URLConverter urlConverter = new URLConverter(getBaseActivity(), productCategoryId);
                urlConverter.convert();
            } else if (!TextUtils.isEmpty(defaultInformation)) {
                navigator().openFragment(InformationWebviewFragment
                        .newInstance(defaultInformation, "", null, null, null));
            }
        });
    }

    @Override
    public void feedbackClick(boolean isReview, String reviewID) {
        // reviewID holds a reply id when isReview is false. Cancelling the alert does nothing.
        navigator().showFeedbackAlert(isReview, () -> {
            ReviewFeedbackCallback callback = new ReviewFeedbackCallback(getBaseActivity(), this, progress);
            if (isReview) {
                KitapyurduREST.getServiceInterface().reviewFeedback(reviewID).enqueue(callback);
            } else {
                KitapyurduREST.getServiceInterface().replyFeedback(reviewID).enqueue(callback);
            }
        }, () -> {
        });
    }

    @Override
    public void supportClick(BaseReviewModel review, int position) {
        GetSupportTypesCallback callback = new GetSupportTypesCallback(getBaseActivity(), this, progress, this, review, position);
        KitapyurduREST.getServiceInterface().getSupportTypes(review.getReviewID()).enqueue(callback);
    }

    @Override
    public void onReviewDataChanged(BaseReviewModel review, int rating) {
        // The review is routed to the adapter matching its approval state; rating is not used
        // here.
        if (review.isApprovedReview()) {
            approvedAdapter.setAgreeDisagreeReview(review);
        } else {
            noApprovedAdapter.setAgreeDisagreeReview(review);
        }
    }

}
