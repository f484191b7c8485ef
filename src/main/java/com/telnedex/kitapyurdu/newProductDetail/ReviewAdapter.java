/*
 * Lists reviews, each drawn by a ReviewComponent built in code with this adapter as its listener.
 * The adapter sits between those components and a weakly held outer listener. Rating, reply, link,
 * information, feedback and support events pass straight through. Hiding answers, generic data
 * changes, and expanding answers when the model is not in two-reply mode are handled here by
 * replacing the list entry and refreshing every row. setAgreeDisagreeReview and
 * setAgreeDisagreeReply let the host write fresh vote counts into the matching models after a
 * rating call.
 */
package com.telnedex.kitapyurdu.newProductDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.model.BaseReviewModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.viewComponents.reviewReply.ReviewComponent;

import java.lang.ref.WeakReference;
import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ViewHolder> implements ReviewComponent.ReviewComponentListener {

    /**
     * Holds the caller's list object itself; concatList and the replace methods mutate it in
     * place.
     */
    private List<BaseReviewModel> list;
    private final Context context;

    /**
     * Weak so the host is not retained; each forwarded event checks it first and is dropped once
     * the reference is cleared.
     */
    private final WeakReference<ReviewAdapterListener> reviewAdapterListener;

    public interface ReviewAdapterListener {
        void onClickRateReview(BaseReviewModel reviewModel, String type, int position);

        void onClickRateReply(BaseReviewModel reviewModel, BaseReviewModel.ReplyModel replyModel, String type, int position, int replyPosition);

        void onClickReplyReview(BaseReviewModel reviewModel);

        void onClickShowMoreAnswers(BaseReviewModel reviewModel, int position);

        void openUrl(String url);

        void openInformation(String item);

        void feedbackClick(boolean isReply, String id);

        void supportClick(BaseReviewModel reviewModel, int position);
    }

    public ReviewAdapter(Context context, ReviewAdapterListener listener) {
        this.context = context;
        this.reviewAdapterListener = new WeakReference<>(listener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row gets its own component wired back to this adapter, so its callbacks arrive at
        // the overrides below; the layout params make it span the width and wrap its height.
        ReviewComponent reviewComponent = new ReviewComponent(context, this);
        reviewComponent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(reviewComponent);
    }

    public void setList(List<BaseReviewModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list already held, which is the same object given to setList, or adopts the
     * new list when none is held yet; the whole list is refreshed either way.
     */
    public void concatList(List<BaseReviewModel> list) {
        if (this.list == null) {
            setList(list);
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Updates only the first review with the same id, copying the agree, disagree and support
     * counts as strings, then refreshes; with no match nothing changes.
     */
    public void setAgreeDisagreeReview(BaseReviewModel model) {
        for (BaseReviewModel item : list) {
            if (item.getReviewID().equals(model.getReviewID())) {
                item.setAgree(String.valueOf(model.getAgree()));
                item.setDisagree(String.valueOf(model.getDisagree()));
                item.setSupport(String.valueOf(model.getSupport()));
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Scans the replies of every review. The break leaves only the inner loop, so the scan
     * continues into later reviews, and each matching reply is updated and triggers a refresh.
     */
    public void setAgreeDisagreeReply(BaseReviewModel.ReplyModel replyModel, BaseReviewModel reviewModel) {
        for (BaseReviewModel item : list) {
            for (BaseReviewModel.ReplyModel item1 : item.getReplies()) {
                if (item1.getReviewReplyId().equals(replyModel.getReviewReplyId())) {
                    item1.setAgree(replyModel.getAgree());
                    item1.setDisagree(replyModel.getDisagree());
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BaseReviewModel model = list.get(position);
        // If setReviewData throws for this model, the row is collapsed to zero height instead of
        // failing. A later successful bind restores visibility and wrap-content height on a
        // recycled holder.
        try {
            holder.reviewComponent.setReviewData(model, position, false, false);
            holder.reviewComponent.setVisibility(View.VISIBLE);
            holder.reviewComponent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            holder.reviewComponent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
    }

    @Override
    public void onClickRateReview(BaseReviewModel reviewModel, String type, int position) {
        if (isSetReviewAdapterListener()) {
            reviewAdapterListener.get().onClickRateReview(reviewModel, type, position);
        }
    }

    @Override
    public void onClickRateReply(BaseReviewModel reviewModel, BaseReviewModel.ReplyModel replyModel, String type, int position, int replyPosition) {
        if (isSetReviewAdapterListener()) {
            reviewAdapterListener.get().onClickRateReply(reviewModel, replyModel, type, position, replyPosition);
        }
    }

    @Override
    public void onClickReplyReview(BaseReviewModel reviewModel) {
        if (isSetReviewAdapterListener()) {
            reviewAdapterListener.get().onClickReplyReview(reviewModel);
        }
    }

    /**
     * In two-reply mode the host is asked for more answers. Otherwise the given model is stored at
     * its position and all rows are redrawn locally. Both paths run only while the listener is
     * alive.
     */
    @Override
    public void onClickShowMoreAnswers(BaseReviewModel reviewModel, int position) {
        if (isSetReviewAdapterListener()) {
            if (reviewModel.getShowTwoReplies()) {
                reviewAdapterListener.get().onClickShowMoreAnswers(reviewModel, position);
            } else {
                list.set(position, reviewModel);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Handled here without the listener: the given model replaces the one at position and all rows
     * rebind.
     */
    @Override
    public void onClickHideAnswers(BaseReviewModel reviewModel, int position) {
        list.set(position, reviewModel);
        notifyDataSetChanged();
    }

    /**
     * Same local replace-and-refresh as hiding answers, used for any change the component reports.
     */
    @Override
    public void notifyDataChange(BaseReviewModel reviewModel, int position) {
        list.set(position, reviewModel);
        notifyDataSetChanged();
    }

    @Override
    public void openUrl(String url) {
        if (isSetReviewAdapterListener()) {
            reviewAdapterListener.get().openUrl(url);
        }
    }

    @Override
    public void openInformation(String item) {
        if (isSetReviewAdapterListener()) {
            reviewAdapterListener.get().openInformation(item);
        }
    }

    @Override
    public void feedbackClick(boolean isReply, String id) {
        if (isSetReviewAdapterListener()) {
            reviewAdapterListener.get().feedbackClick(isReply, id);
        }
    }

    @Override
    public void supportClick(BaseReviewModel reviewModel, int position) {
        if (isSetReviewAdapterListener()) {
            reviewAdapterListener.get().supportClick(reviewModel, position);
        }
    }

    /**
     * position must be within the current list.
     */
    public BaseReviewModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(list)) {
            return 0;
        }
        return list.size();
    }

    /**
     * True only while a listener was given and is still reachable.
     */
    private boolean isSetReviewAdapterListener() {
        return reviewAdapterListener != null && reviewAdapterListener.get() != null;
    }

    /**
     * Inner (non-static) holder. Its item view must be the ReviewComponent made in
     * onCreateViewHolder, because the constructor casts it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ReviewComponent reviewComponent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.reviewComponent = (ReviewComponent) itemView;
        }
    }
}
