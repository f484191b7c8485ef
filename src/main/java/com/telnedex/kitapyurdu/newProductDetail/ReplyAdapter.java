/*
 * Binds the replies under one review into rows inflated from component_reply. Each row shows the
 * author, a profile picture, a type icon with a toggleable tooltip, a Turkish-formatted date, HTML
 * reply text that collapses to a line limit, and agree/disagree counts. The ReplyModel objects
 * given to setList are mutated in place: clicks flip the tooltip flag and the max-lines value,
 * then the whole list is refreshed so onBindViewHolder redraws from them. Rating, information and
 * feedback clicks are forwarded, together with the parent review, to a listener held only by a
 * weak reference.
 */
package com.telnedex.kitapyurdu.newProductDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.BaseReviewModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.viewComponents.toolTipView.ToolTipView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ViewHolder> {

    private final Context context;
    /**
     * Replaced wholesale by setList; its ReplyModel entries are also edited in place by the
     * tooltip and collapse clicks.
     */
    private List<BaseReviewModel.ReplyModel> list;
    /**
     * Together with fromApprovedFragment, decides when the profile image URL is loaded; see the
     * branches at the top of onBindViewHolder.
     */
    private final boolean fromDetail;
    private final boolean fromApprovedFragment;
    /**
     * Parent review of every reply shown here; passed back unchanged with each rate callback.
     */
    private final BaseReviewModel reviewModel;
    /**
     * Weak so the adapter does not keep the listener alive; every use goes through
     * isSetReplyAdapterListener, and clicks are dropped once the reference is cleared.
     */
    private final WeakReference<ReplyAdapterListener> replyAdapterListener;

    public interface ReplyAdapterListener {
        /**
         * type is "agree" or "disagree" as sent from this adapter, and position is the reply's
         * position captured when its row was bound.
         */
        void onClickRateReply(BaseReviewModel reviewModel, BaseReviewModel.ReplyModel replyModel, String type, int position);

        void openInformation(String key);

        void feedbackClick(String reviewReplyId);
    }

    public ReplyAdapter(Context context, ReplyAdapterListener listener, BaseReviewModel reviewModel, boolean fromDetail, boolean fromApprovedFragment) {
        this.context = context;
        this.replyAdapterListener = new WeakReference<>(listener);
        this.reviewModel = reviewModel;
        this.fromDetail = fromDetail;
        this.fromApprovedFragment = fromApprovedFragment;
    }

    @NonNull
    @Override
    public ReplyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReplyAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyAdapter.ViewHolder holder, int position) {
        BaseReviewModel.ReplyModel model = list.get(position);
        // In approved or detail mode a non-empty URL is enough; otherwise an image id is also
        // required. Example: fromDetail false, fromApprovedFragment false, URL set but image id
        // empty, so the row falls through to the default icon.
        if (fromApprovedFragment && !TextUtils.isEmpty(model.getImageUrl())) {
            Picasso.get().load(model.getImageUrl()).into(holder.imageViewProfile);
        } else if (fromDetail && !TextUtils.isEmpty(model.getImageUrl())) {
            Picasso.get().load(model.getImageUrl()).into(holder.imageViewProfile);
        } else if (!fromDetail && !TextUtils.isEmpty(model.getImageId()) && !TextUtils.isEmpty(model.getImageUrl())) {
            Picasso.get().load(model.getImageUrl()).into(holder.imageViewProfile);
        } else {
            // Cancelling any pending Picasso load keeps an earlier request for this recycled view
            // from overwriting the default icon.
            Picasso.get().cancelRequest(holder.imageViewProfile);
            holder.imageViewProfile.setImageResource(android.R.color.transparent);
            holder.imageViewProfile.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_profile));
        }

        holder.textViewName.setText(model.getAuthor());
        // Reset to visible on every bind because a recycled holder may have been hidden below when
        // its previous reply had no icon.
        holder.imageViewTopLeft.setVisibility(View.VISIBLE);
        // The tooltip flag lives on the model, so its open or closed state survives rebinding and
        // scrolling.
        if (model.getIsToolTipShown()) {
            holder.replyToolTip.setBodyText(model.getTypeDetail().getDescription());
            holder.replyToolTip.setTitleText(model.getTypeDetail().getTitle());
            // Only these three review types get a button label; any other type gets an empty one.
            if (BaseReviewModel.ReviewTypeEnum.Approved.equals(model.getReviewTypeEnum())
                    || BaseReviewModel.ReviewTypeEnum.SelectedByEditor.equals(model.getReviewTypeEnum())
                    || BaseReviewModel.ReviewTypeEnum.AI.equals(model.getReviewTypeEnum())) {
                holder.replyToolTip.setButtonText("Bilgi İçin");
            } else {
                holder.replyToolTip.setButtonText("");
            }
            holder.replyToolTip.setVisibility(View.VISIBLE);
        } else {
            holder.replyToolTip.setVisibility(View.GONE);
        }

        // The information screen opens only when the tooltip reports its button as enabled and the
        // listener is still alive; the key is the same whatever the reply's type.
        holder.replyToolTip.setOnClickListener(v -> {
            if (holder.replyToolTip.buttonEnable() && isSetReplyAdapterListener()) {
                replyAdapterListener.get().openInformation("what_is_approved_review");
            }
        });

        holder.imageViewTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With neither a title nor a description there is nothing to show, so the tooltip
                // is not toggled.
                if (TextUtils.isEmpty(model.getTypeDetail().getTitle()) && TextUtils.isEmpty(model.getTypeDetail().getDescription()))
                    return;

                showTooltip(model);
            }
        });
        if (!TextUtils.isEmpty(model.getTypeDetail().getIcon())) {
            Picasso.get().load(model.getTypeDetail().getIcon()).into(holder.imageViewTopLeft);
        } else {
            holder.imageViewTopLeft.setVisibility(View.GONE);
        }

        // An empty date hides the label. Otherwise the dd.MM.yyyy value is reparsed and shown with
        // the full Turkish month name, and a value that fails to parse is shown as received.
        if (TextUtils.isEmpty(model.getDateAdded())) {
            holder.textViewDate.setVisibility(View.GONE);
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr", "TR"));
            try {
                Date myDate = simpleDateFormat.parse(model.getDateAdded());
                SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", new Locale("tr", "TR"));
                holder.textViewDate.setVisibility(View.VISIBLE);
                holder.textViewDate.setText(formatter.format(myDate));
            } catch (ParseException e) {
                holder.textViewDate.setText(model.getDateAdded());
                holder.textViewDate.setVisibility(View.VISIBLE);
            }
        }
        // maxLines doubles as the expanded flag: Integer.MAX_VALUE means expanded, and any other
        // value (10 after a collapse click) means collapsed.
        holder.textViewReply.setMaxLines(model.getMaxLines());
        // Both self-closing break spellings and raw newlines are normalised to <br> before HTML
        // conversion, so every line break renders the same way.
        String html = model.getText()
                .replaceAll("<br/>", "<br>")
                .replaceAll("<br />", "<br>")
                .replaceAll("\n", "<br>");
        // When expanded, three extra breaks add blank lines after the text.
        if (model.getMaxLines() == Integer.MAX_VALUE) {
            holder.textViewReply.setText(TelnedexUtils.fromHtml(html + "<br><br><br>"));
        } else {
            holder.textViewReply.setText(TelnedexUtils.fromHtml(html));
        }

        // Shadow and collapse button start hidden. The layout listener below shows them once the
        // text is measured and found to overflow, and the expanded branch after it shows the
        // button again.
        holder.viewShadow.setVisibility(View.GONE);
        holder.buttonCollapse.setVisibility(View.GONE);

        if (model.getMaxLines() == Integer.MAX_VALUE) {
            holder.textViewButtonCollapse.setText(context.getString(R.string.hide));
            holder.imageViewButtonCollapse.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_up_grey_arrow));
        } else {
            holder.textViewButtonCollapse.setText(context.getString(R.string.continue_to_read_product_detail));
            holder.imageViewButtonCollapse.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_down_grey_arrow));
        }
        // The direction comes from the button's current label, not from maxLines: the "continue to
        // read" label expands to unlimited lines, and any other label collapses to 10. setItem
        // then rebinds so the new limit and labels apply.
        holder.buttonCollapse.setOnClickListener(view -> {
            if (holder.textViewButtonCollapse.getText().toString().equals(context.getString(R.string.continue_to_read_product_detail)))
                model.setMaxLines(Integer.MAX_VALUE);
            else
                model.setMaxLines(10);
            setItem(model);
        });
        // Line count is only known after layout, so overflow is checked in a one-shot global
        // layout listener. Example: maxLines 10 with 14 measured lines shows the shadow and the
        // "continue to read" button, while 8 lines leaves them hidden. The listener removes itself
        // after its first pass.
        holder.textViewReply.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (holder.textViewReply.getLineCount() > 1) {
                    if (holder.textViewReply.getLineCount() > holder.textViewReply.getMaxLines()) {
                        holder.viewShadow.setVisibility(View.VISIBLE);
                        holder.textViewButtonCollapse.setText(context.getString(R.string.continue_to_read_product_detail));
                        holder.imageViewButtonCollapse.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_down_grey_arrow));
                        holder.buttonCollapse.setVisibility(View.VISIBLE);
                    }
                }
                if (holder.textViewReply.getViewTreeObserver().isAlive()) {
                    holder.textViewReply.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // An expanded reply keeps the collapse button so it can be folded back, and shows no fade
        // shadow.
        if (model.getMaxLines() == Integer.MAX_VALUE) {
            holder.buttonCollapse.setVisibility(View.VISIBLE);
            holder.viewShadow.setVisibility(View.GONE);
        }
        // Counts are concatenated with an empty string only to turn them into text.
        holder.textViewAgreeCount.setText(model.getAgree() + "");
        holder.textViewDisagreeCount.setText(model.getDisagree() + "");
        // position is the one captured when this row was bound, and it is passed on as the reply's
        // position.
        holder.buttonAgree.setOnClickListener(v -> {
            if (isSetReplyAdapterListener()) {
                replyAdapterListener.get().onClickRateReply(reviewModel, model, "agree", position);
            }
        });
        holder.buttonDisagree.setOnClickListener(v -> {
            if (isSetReplyAdapterListener()) {
                replyAdapterListener.get().onClickRateReply(reviewModel, model, "disagree", position);
            }
        });

        // Feedback is keyed by the reply id rather than by position.
        holder.buttonFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSetReplyAdapterListener()) {
                    replyAdapterListener.get().feedbackClick(model.getReviewReplyId());
                }
            }
        });

    }

    /**
     * Flips the model's tooltip flag and refreshes every row, so the change appears on the next
     * bind.
     */
    private void showTooltip(BaseReviewModel.ReplyModel model) {
        model.setToolTipShown(!model.getIsToolTipShown());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Yields no rows when ListUtils reports the list empty, so binding never runs before
        // setList has supplied data.
        if (ListUtils.isEmpty(list)) {
            return 0;
        }
        return list.size();
    }

    /**
     * Stores the caller's list reference without copying it, so in-place edits made here are
     * visible to the caller and vice versa.
     */
    public void setList(List<BaseReviewModel.ReplyModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces every entry whose reply id matches, not just the first, then refreshes all rows.
     * The collapse click passes the same object it already changed, so here the replacement mainly
     * triggers the rebind.
     */
    public void setItem(BaseReviewModel.ReplyModel model) {
        int index = 0;
        for (BaseReviewModel.ReplyModel r : list) {
            if (r.getReviewReplyId().equals(model.getReviewReplyId())) {
                list.set(index, model);
            }
            index++;
        }
        notifyDataSetChanged();
    }

    /**
     * True only while a listener was given and has not been garbage-collected.
     */
    private boolean isSetReplyAdapterListener() {
        return replyAdapterListener != null && replyAdapterListener.get() != null;
    }

    /**
     * Looks each child view up once, when the row is inflated, so binding does not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final View buttonAgree;
        private final View buttonDisagree;
        private final TextView textViewName;
        private final TextView textViewDate;
        private final TextView textViewReply;
        private final TextView textViewAgreeCount;
        private final TextView textViewDisagreeCount;
        private final CircleImageView imageViewProfile;
        private final ImageView imageViewTopLeft;
        private final View viewShadow;
        private final LinearLayout buttonCollapse;
        private final TextView textViewButtonCollapse;
        private final ImageView imageViewButtonCollapse;
        private final ToolTipView replyToolTip;
        private final ImageView buttonFeedback;

        public ViewHolder(View view) {
            super(view);
            this.buttonAgree = view.findViewById(R.id.buttonAgree);
            this.buttonDisagree = view.findViewById(R.id.buttonDisagree);
            this.imageViewProfile = view.findViewById(R.id.imageViewProfile);
            this.imageViewTopLeft = view.findViewById(R.id.imageViewTopLeft);
            this.textViewName = view.findViewById(R.id.textViewName);
            this.textViewDate = view.findViewById(R.id.textViewDate);
            this.textViewReply = view.findViewById(R.id.textViewReply);
            this.textViewAgreeCount = view.findViewById(R.id.textViewAgreeCount);
            this.textViewDisagreeCount = view.findViewById(R.id.textViewDisagreeCount);
            this.viewShadow = view.findViewById(R.id.viewShadow);
            this.buttonCollapse = view.findViewById(R.id.buttonCollapse);
            this.textViewButtonCollapse = view.findViewById(R.id.textViewButtonCollapse);
            this.imageViewButtonCollapse = view.findViewById(R.id.imageViewButtonCollapse);
            this.replyToolTip = view.findViewById(R.id.replyToolTip);
            this.buttonFeedback = view.findViewById(R.id.buttonFeedback);
        }
    }
}
