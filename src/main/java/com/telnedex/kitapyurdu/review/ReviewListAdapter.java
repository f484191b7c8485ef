/*
 * Binds a list of review models to the rows of a list view in the same way as the reply list,
 * adding a star rating, an optional title and a replies link to each row. Callers hand in the list
 * through setItemList or concatItemList, and getView fills each recycled row from the item at its
 * position. Taps on the row or on the replies link call onContinueButtonClicked, and the agree and
 * disagree areas call onRateReview, each with the row position. The list reference is shared with
 * the caller, and every update method ends in notifyDataSetChanged so the list redraws.
 */
package com.telnedex.kitapyurdu.review;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.BaseReviewModel;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Generic over the review model, so getItem returns the caller's own BaseReviewModel subtype.
 */
public class ReviewListAdapter<T extends BaseReviewModel> extends BaseAdapter {

    public static final String TAG = ReviewListAdapter.class.getSimpleName();
    private final Activity activity;
    private final ReviewListAdapterListener actionListener;
    /**
     * Null before setItemList and after clear. getCount then returns 0, so the list view asks for
     * no rows; getItem itself has no null check.
     */
    private List<T> commentList;

    public ReviewListAdapter(Activity activity, ReviewListAdapterListener actionListener) {
        this.activity = activity;
        this.actionListener = actionListener;
    }

    /**
     * Callbacks carry only the row position; the receiver maps it back to an item.
     */
    public interface ReviewListAdapterListener {
        void onRateReview(int position, String action);

        void onContinueButtonClicked(int position);
    }

    @Override
    public int getCount() {
        if (commentList != null) {
            return commentList.size();
        } else {
            return 0;
        }
    }

    @Override
    public T getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids change whenever items are inserted or removed.
        return position;
    }

    public void clear() {
        commentList = null;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            view = inflater.inflate(R.layout.component_comment_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nickname = (TextView) view.findViewById(R.id.nicknameText);
            viewHolder.message = (TextView) view.findViewById(R.id.commentMessage);
            viewHolder.plus = (TextView) view.findViewById(R.id.commentPlus);
            viewHolder.minus = (TextView) view.findViewById(R.id.commentMinus);
            viewHolder.date = (TextView) view.findViewById(R.id.date);
            viewHolder.rating = (RatingBar) view.findViewById(R.id.rating);
            viewHolder.replies = (TextView) view.findViewById(R.id.replies);
            viewHolder.continueButton = (TextView) view.findViewById(R.id.continueButton);
            viewHolder.approvedIcon = (ImageView) view.findViewById(R.id.imageview_approved_logo_text);
            viewHolder.container = (RelativeLayout) view.findViewById(R.id.container);
            viewHolder.commentTitle = (TextView) view.findViewById(R.id.commentTitle);
            viewHolder.purchaseIcon = (ImageView) view.findViewById(R.id.imageview_purchase);
            viewHolder.lnReplies = (LinearLayout) view.findViewById(R.id.ln_replies);
            viewHolder.lnAgree = (LinearLayout) view.findViewById(R.id.ln_agree);
            viewHolder.lnDisagree = (LinearLayout) view.findViewById(R.id.ln_disagree);
            viewHolder.authorImage = (ImageView) view.findViewById(R.id.imageview_profile);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        T comment = getItem(position);

        viewHolder.nickname.setSelected(true);
        viewHolder.nickname.setText(comment.getCustomerName());
        //comment text is maybe html special edgecase

        String commentText = comment.getText()
                .replaceAll("<br/>", "<br>")
                .replaceAll("<br />", "<br>")
                .replaceAll("\n", "<br>");
        // Line breaks were first reduced to a single <br> form before the HTML conversion.
        Spanned commentSpanned = TelnedexUtils.fromHtml(commentText);

        // The cut applies to the length of the converted text, not of the HTML source.
        int limit = activity.getResources().getInteger(R.integer.comment_max_character_count);
        //show continue button
        if (commentSpanned.length() > limit) {
            viewHolder.continueButton.setVisibility(View.VISIBLE);
            // Example: with a limit of 150 and 180 converted characters, 147 characters plus "..."
            // are kept, 150 in total. Converting to a String on the way drops any formatting
            // spans.
            commentSpanned = new SpannableStringBuilder(
                    commentSpanned.toString().subSequence(0, limit - 3).toString() + "..."
            );
        } else {
            viewHolder.continueButton.setVisibility(View.GONE);
        }

        viewHolder.message.setText(commentSpanned);

        viewHolder.plus.setText("(" + comment.getAgree() + ")");
        viewHolder.minus.setText("(" + comment.getDisagree() + ")");

        // The rating is written only when present, so a recycled row may keep the previous item's
        // stars. The visibility step further down hides the bar when the rating is null or 0.
        if (comment.getRating() != null) {
            viewHolder.rating.setRating(comment.getRating());
        }

        // Both null and 0 hide the replies row. A count of 3 shows "Yanıtlar (3)", and tapping it
        // calls the same onContinueButtonClicked callback as tapping the row.
        if (comment.getReplyCount() != null) {
            if (comment.getReplyCount() == 0) {
                viewHolder.lnReplies.setVisibility(View.GONE);
            } else {
                viewHolder.lnReplies.setVisibility(View.VISIBLE);
                viewHolder.replies.setText("Yanıtlar (" + comment.getReplyCount() + ")");
                viewHolder.lnReplies.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onContinueButtonClicked(position);
                    }
                });
            }
        } else {
            viewHolder.lnReplies.setVisibility(View.GONE);
        }

        // Each count view carries its row position as a tag.
        viewHolder.plus.setTag(position);
        viewHolder.minus.setTag(position);

        // Parses dd.MM.yyyy and shows the Turkish month name. If parsing fails, the exception is
        // logged and the date view is left empty.
        viewHolder.date.setText("");
        if (comment.getDateAdded() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr", "TR"));

            try {
                Date d = sdf.parse(comment.getDateAdded());
                SimpleDateFormat format = new SimpleDateFormat("dd MMMM yyyy", new Locale("tr", "TR"));
                viewHolder.date.setText(format.format(d));
            } catch (ParseException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }

        viewHolder.commentTitle.setSelected(true);

        // A title made only of spaces counts as empty, so "   " hides the title view. The text is
        // also cleared so that a recycled row shows no leftover title.
        if (comment.getTitle() != null && comment.getTitle().trim().length() != 0) {
            viewHolder.commentTitle.setText(comment.getTitle());
            viewHolder.commentTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.commentTitle.setText("");
            viewHolder.commentTitle.setVisibility(View.GONE);
        }

        // Approved reviews always hide the purchase icon and get the approved background; the
        // others show the purchase icon only when the item is marked purchased.
        if (comment.isApprovedReview()) {
            viewHolder.approvedIcon.setVisibility(View.VISIBLE);
            viewHolder.purchaseIcon.setVisibility(View.GONE);
            viewHolder.container.setBackground(activity.getResources().getDrawable(R.drawable.bg_approved_review));
        } else {
            if (comment.getPurchased()) {
                viewHolder.purchaseIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.purchaseIcon.setVisibility(View.GONE);
            }

            viewHolder.approvedIcon.setVisibility(View.GONE);

            viewHolder.container.setBackground(activity.getResources().getDrawable(R.drawable.bg_not_approved_review));
        }

        if (comment.getRating() != null && comment.getRating() != 0) {
            viewHolder.rating.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rating.setVisibility(View.GONE);
        }

        // Repeats the reply count check for the text view inside the replies row, so both are
        // hidden for null or 0.
        if (comment.getReplyCount() != null && comment.getReplyCount() != 0) {
            viewHolder.replies.setVisibility(View.VISIBLE);
        } else {
            viewHolder.replies.setVisibility(View.GONE);
        }

        // Picasso loads asynchronously. With no image URL, any pending load is cancelled and the image cleared.
        if (comment.getAuthorImage() != null) {
            String authorImage = comment.getAuthorImage();
            Picasso.get().load(authorImage).into(viewHolder.authorImage);
        } else {
            Picasso.get().cancelRequest(viewHolder.authorImage);
            viewHolder.authorImage.setImageDrawable(null);
        }

        // Listeners are set again on every bind so that the captured position belongs to the
        // current item, not to whatever this recycled row showed before.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onContinueButtonClicked(position);
            }
        });

        // The action text, "disagree" here and "agree" below, is the only thing that tells
        // onRateReview which button was pressed.
        viewHolder.lnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onRateReview(position, "disagree");
            }
        });

        viewHolder.lnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onRateReview(position, "agree");
            }
        });

        return view;
    }

    /**
     * Swaps in an updated item at its old position. After clear the count is 0, so any position is
     * ignored and nothing is redrawn.
     */
    public void updateSelectedItem(T commentModel, int selectedListItemPosition) {
        if (selectedListItemPosition >= getCount()) {
            // Current list is either cleared or modified
            return;
        }
        commentList.set(selectedListItemPosition, commentModel);
        notifyDataSetChanged();
    }

    /**
     * Each key is a row position. Out-of-range keys are skipped, and a single notifyDataSetChanged
     * follows all the replacements.
     */
    public void updateSelectedItems(SparseArray<T> selectedComments) {
        for (int i = 0; i < selectedComments.size(); i++) {
            int key = selectedComments.keyAt(i);
            if (key < getCount()) {
                commentList.set(key, selectedComments.get(key));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list object, not a copy, so edits made through this adapter appear in
     * that list.
     */
    public void setItemList(List<T> commentList) {
        this.commentList = commentList;
        notifyDataSetChanged();
    }

    /**
     * Adds further items to the end of the current list; when no list is held, the given list
     * becomes the list.
     */
    public void concatItemList(List<T> commentList) {
        if (this.commentList == null) {
            setItemList(commentList);
        } else {
            this.commentList.addAll(commentList);
        }
        notifyDataSetChanged();
    }

    /**
     * Caches a row's child views between binds of a recycled row.
     */
    private static class ViewHolder {
        private TextView nickname;
        private TextView message;
        private TextView date;
        private TextView plus;
        private TextView minus;
        private RatingBar rating;
        private TextView replies;
        private TextView continueButton;
        private ImageView approvedIcon;
        private RelativeLayout container;
        private TextView commentTitle;
        private ImageView purchaseIcon;
        private LinearLayout lnReplies;
        private LinearLayout lnAgree;
        private LinearLayout lnDisagree;
        private ImageView authorImage;
    }
}
