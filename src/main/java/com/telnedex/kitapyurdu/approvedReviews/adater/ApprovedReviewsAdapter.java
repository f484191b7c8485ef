/*
 * Displays approved reviews in a RecyclerView, one row per review, combining a ReviewComponent for
 * the review itself with a product header (image, name, author, publisher) and colours taken from
 * the model's type detail. Rows come from an internal list that addItemList appends to and
 * clearList empties. Most events raised by the ReviewComponent are reduced to ids or positions and
 * handed to a weakly held listener. After the host finishes an action, the onSuccess and
 * setReplies methods update the stored model at the given index and redraw only that row.
 */
package com.telnedex.kitapyurdu.approvedReviews.adater;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ApprovedReviewModel;
import com.telnedex.kitapyurdu.model.BaseReviewModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.viewComponents.reviewReply.ReviewComponent;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ApprovedReviewsAdapter extends RecyclerView.Adapter<ApprovedReviewsAdapter.ViewHolder> implements ReviewComponent.ReviewComponentListener {

    /**
     * Held weakly so the adapter does not keep the listener alive; once it has been collected,
     * getListener substitutes a no-op implementation.
     */
    private final WeakReference<ApprovedReviewsAdapterListener> listener;
    private final Context context;
    /**
     * Null until addItemList or clearList is first called; getItemCount reports zero in that
     * state, and the index-checked methods skip their work.
     */
    private List<ApprovedReviewModel> reviews;

    public ApprovedReviewsAdapter(Context context, ApprovedReviewsAdapterListener listener) {
        this.context = context;
        this.listener = new WeakReference<>(listener);
    }

    /**
     * Lets every caller invoke the listener without a null check: if the referent is gone, a fresh
     * anonymous listener whose methods do nothing is returned, so the event is silently dropped.
     */
    private ApprovedReviewsAdapterListener getListener() {
        if (listener == null || listener.get() == null) {
            return new ApprovedReviewsAdapterListener() {
                @Override
                public void onClickGoToProduct(String productId) {
                    // empty
                }

                @Override
                public void onClickRateReview(String reviewID, String rate, int position) {
                    // empty
                }

                @Override
                public void notifyDataChange(int position) {
                    // empty
                }

                @Override
                public void openUrl(String url) {
                    // empty
                }

                @Override
                public void openInformation(String value) {
                    // empty
                }

                @Override
                public void feedbackClick(boolean agree, String reviewID) {
                    // empty
                }

                @Override
                public void onClickRateReply(int replyPosition, int replyIndex, String reviewReplyId, String rate) {
                    // empty
                }

                @Override
                public void supportClick(BaseReviewModel reviewModel, int position) {
                    // empty
                }

                @Override
                public void onClickReplyReview(String reviewID) {
                    // empty
                }

                @Override
                public void onClickShowMoreAnswers(int replyIndex, String reviewID) {
                    // empty
                }
            };
        }
        return listener.get();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_approved_reviews, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int index) {
        // The flag is set on the stored model on every bind, before the model goes to the
        // component, so it is already true when setReviewData reads it.
        final ApprovedReviewModel model = reviews.get(index);
        model.setFromApprovedReviewsFragment(true);
        holder.reviewComponent.setReviewData(model, index, false, true);
        // Routes the component's callbacks through this adapter's overrides below, which add the
        // translation to ids before reaching the host listener.
        holder.reviewComponent.setReviewComponentListener(this);

        // Starts from the light resource colour; a non-empty type-detail colour replaces it only
        // if Color.parseColor accepts it. For example, "#FFEEDD" is used, while a malformed value
        // throws IllegalArgumentException, which is swallowed, leaving the default.
        int backgroundColor = ContextCompat.getColor(context, R.color.approved_extra_light);
        if (!TextUtils.isEmpty(model.getTypeDetail().getBackgroundColor())) {
            try {
                backgroundColor = Color.parseColor(model.getTypeDetail().getBackgroundColor());
            } catch (Exception ignore) {
                // empty
            }
        }
        // The border falls back to the dark resource colour both when no colour is given and when
        // the given one fails to parse.
        if (!TextUtils.isEmpty(model.getTypeDetail().getBorderColor())) {
            try {
                holder.approvedReviewBorder.setBackgroundColor(Color.parseColor(model.getTypeDetail().getBorderColor()));
            } catch (Exception ignore) {
                holder.approvedReviewBorder.setBackgroundColor(ContextCompat.getColor(context, R.color.approved_dark));
            }
        } else {
            holder.approvedReviewBorder.setBackgroundColor(ContextCompat.getColor(context, R.color.approved_dark));
        }


        holder.itemView.setBackgroundColor(backgroundColor);
        // Visibility is reset on each bind because holders are recycled, and a state hidden for a
        // previous row would otherwise carry over.
        holder.productDetailContainer.setVisibility(View.VISIBLE);
        holder.bottomLine.setVisibility(View.VISIBLE);
        // The separator stays only between consecutive reviews of the same product. For product
        // ids A, A, B, row 0 keeps the line, row 1 hides it because B differs, and row 2, having
        // no next row, keeps the VISIBLE set above. INVISIBLE keeps the line's space, so row
        // heights stay equal.
        if (index + 1 < reviews.size()) {
            String nextProductId = reviews.get(index + 1).getProductId();
            if (model.getProductId().equals(nextProductId)) {
                holder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                holder.bottomLine.setVisibility(View.INVISIBLE);
            }
        }

        // The image URL is rewritten for the width given by the _59dp dimension, converted to
        // pixels and truncated to an int. Picasso then loads it asynchronously. Without a URL the
        // view is set to GONE, so it takes no space.
        if (!TextUtils.isEmpty(model.getProductImageUrl())) {
            holder.imageViewProduct.setVisibility(View.VISIBLE);
            // set product image
            String newImageUrl = TelnedexUtils.getNewImageUrlByWidth(
                    model.getProductImageUrl(),
                    (int) context.getResources().getDimension(R.dimen._59dp)
            );
            Picasso.get()
                    .load(newImageUrl)
                    .into(holder.imageViewProduct);
        } else {
            holder.imageViewProduct.setVisibility(View.GONE);
        }

        // setProductName
        holder.textViewProductName.setText(TelnedexUtils.fromHtml(model.getProductName().trim()));
        // setAuthorName
        holder.textViewAuthorName.setText(TelnedexUtils.fromHtml(model.getManufacturerName().trim()));
        // setPublisherName
        holder.textViewPublisherName.setText(TelnedexUtils.fromHtml(model.getPublisherName().trim()));

        // getListener is resolved at click time, not at bind time, so a click after the listener
        // is collected does nothing.
        holder.goToProductButton.setOnClickListener(v -> getListener().onClickGoToProduct(model.getProductId()));
    }

    /**
     * Only the exact, case-sensitive string "agree" marks agreement; any other value, including
     * null, marks disagreement. An index at or past the list size is ignored. The model is mutated
     * in place, and notifyItemChanged rebinds just that row.
     */
    public void onSuccessReviewRate(String rate, int index, String reviewID) {
        if (reviews != null && index < reviews.size()) {
            ApprovedReviewModel model = reviews.get(index);
            if ("agree".equals(rate)) {
                model.setAgree(reviewID);
            } else {
                model.setDisagree(reviewID);
            }
            reviews.set(index, model);
            notifyItemChanged(index);
        }
    }

    /**
     * Stores the support body returned by the host on the review at reviewIndex and redraws that
     * row; out-of-range indexes are ignored.
     */
    public void onSuccessSupportReview(int reviewIndex, String body) {
        if (reviews != null && reviewIndex < reviews.size()) {
            ApprovedReviewModel model = reviews.get(reviewIndex);
            model.setSupport(body);
            reviews.set(reviewIndex, model);
            notifyItemChanged(reviewIndex);
        }
    }

    /**
     * Checks bounds on two levels, first the review index against the review list, then the reply
     * index against that review's replies, before flipping the reply's agree or disagree state as
     * in onSuccessReviewRate.
     */
    public void onSuccessReplyRate(String rate, int reviewIndex, int replyIndex, String replyID) {
        if (reviews != null && reviewIndex < reviews.size()) {
            ApprovedReviewModel model = reviews.get(reviewIndex);
            if (replyIndex < model.getReplies().size()) {
                List<BaseReviewModel.ReplyModel> replies = model.getReplies();
                BaseReviewModel.ReplyModel replyModel = model.getReplies().get(replyIndex);
                if ("agree".equals(rate)) {
                    replyModel.setAgree(replyID);
                } else {
                    replyModel.setDisagree(replyID);
                }
                replies.set(replyIndex, replyModel);

                model.setReplies(replies);

                reviews.set(reviewIndex, model);
                notifyItemChanged(reviewIndex);
            }
        }

    }

    /**
     * Component events carry the whole model, but the host listener receives only its review id,
     * plus the rate and position.
     */
    @Override
    public void onClickRateReview(BaseReviewModel model, String rate, int position) {
        getListener().onClickRateReview(model.getReviewID(), rate, position);
    }

    @Override
    public void onClickReplyReview(BaseReviewModel model) {
        getListener().onClickReplyReview(model.getReviewID());
    }

    @Override
    public void onClickShowMoreAnswers(BaseReviewModel model, int index) {
        // The argument order is swapped here, putting the index first to match the listener's
        // signature.
        getListener().onClickShowMoreAnswers(index, model.getReviewID());
    }

    @Override
    public void notifyDataChange(BaseReviewModel model, int index) {
        getListener().notifyDataChange(index);
    }

    @Override
    public void openUrl(String url) {
        getListener().openUrl(url);
    }

    @Override
    public void openInformation(String value) {
        getListener().openInformation(value);
    }

    @Override
    public void feedbackClick(boolean agree, String reviewID) {
        getListener().feedbackClick(agree, reviewID);
    }

    @Override
    public void supportClick(BaseReviewModel reviewModel, int position) {
        getListener().supportClick(reviewModel, position);
    }

    @Override
    public void onClickRateReply(BaseReviewModel reviewModel, BaseReviewModel.ReplyModel replyModel, String rate, int replyIndex, int reviewIndex) {
        // Only the reply's own id reaches the host; the component passes replyIndex before
        // reviewIndex, and the listener receives them the other way round.
        getListener().onClickRateReply(reviewIndex, replyIndex, replyModel.getReviewReplyId(), rate);
    }

    /**
     * Unlike the other callbacks, this one is handled locally and not forwarded. The model must be
     * an ApprovedReviewModel for the cast to succeed, and the whole list is redrawn, not just one
     * row.
     */
    @Override
    public void onClickHideAnswers(BaseReviewModel reviewModel, int reviewIndex) {
        reviews.set(reviewIndex, (ApprovedReviewModel) reviewModel);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A list that was never created counts as empty.
        return reviews == null ? 0 : reviews.size();
    }

    /**
     * Appends a page after existing rows without checking for duplicates, creating the list on the
     * first call, then refreshes every row.
     */
    public void addItemList(List<ApprovedReviewModel> pages) {
        if (reviews == null) {
            reviews = new ArrayList<>();
        }
        reviews.addAll(pages);
        notifyDataSetChanged();
    }

    /**
     * Installs replies loaded for the review at index and switches it to showing them, so the next
     * bind displays the replies.
     */
    public void setReplies(List<BaseReviewModel.ReplyModel> replies, int index) {
        if (reviews != null && index < reviews.size()) {
            ApprovedReviewModel model = reviews.get(index);
            model.setReplies(replies);
            model.setShowingReplies(true);
            reviews.set(index, model);
            notifyItemChanged(index);
        }
    }

    /**
     * Replaces the list with a new empty one, so getItemCount becomes zero and every row is
     * removed on refresh.
     */
    public void clearList() {
        reviews = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Returns null, not throwing, when there is no list or the position is past its end.
     */
    public ApprovedReviewModel getItem(int position) {
        if (reviews != null && position < reviews.size()) {
            return reviews.get(position);
        }
        return null;
    }

    /**
     * Looks up each child view once per inflated row, so that rebinding a recycled row needs no
     * further findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageViewProduct;
        private final TextView textViewProductName;
        private final TextView textViewAuthorName;
        private final TextView textViewPublisherName;
        private final View bottomLine;
        private final ReviewComponent reviewComponent;
        private final View goToProductButton;
        private final View productDetailContainer;
        private final View approvedReviewBorder;

        public ViewHolder(View itemView) {
            super(itemView);
            imageViewProduct = itemView.findViewById(R.id.imageViewProduct);
            goToProductButton = itemView.findViewById(R.id.goToProductButton);
            textViewProductName = itemView.findViewById(R.id.textViewProductName);
            textViewAuthorName = itemView.findViewById(R.id.textViewAuthorName);
            textViewPublisherName = itemView.findViewById(R.id.textViewPublisherName);
            bottomLine = itemView.findViewById(R.id.bottomLine);
            productDetailContainer = itemView.findViewById(R.id.productDetailContainer);
            reviewComponent = itemView.findViewById(R.id.reviewComponent);
            approvedReviewBorder = itemView.findViewById(R.id.approvedReviewBorder);
        }

    }

    /**
     * Implemented by the host to perform actions for a row; apart from supportClick, it receives
     * ids, rates and positions rather than models.
     */
    public interface ApprovedReviewsAdapterListener {
        void onClickGoToProduct(String productId);

        void onClickRateReview(String reviewID, String rate, int position);

        void notifyDataChange(int index);

        void openUrl(String url);

        void openInformation(String value);

        void feedbackClick(boolean agree, String reviewID);

        void onClickRateReply(int reviewIndex, int replyIndex, String replyID, String rate);

        void supportClick(BaseReviewModel reviewModel, int position);

        void onClickReplyReview(String reviewID);

        void onClickShowMoreAnswers(int reviewIndex, String reviewID);
    }

}
