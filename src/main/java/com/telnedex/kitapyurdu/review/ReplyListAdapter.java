/*
 * Binds a list of reply models to the rows of a list view. A caller hands in the list through
 * setItemList or concatItemList, and getView fills each recycled row from the item at that
 * position. Taps on a row, or on its agree and disagree areas, go back to the listener with the
 * row position. The list reference is shared with the caller, so the update methods change the
 * caller's list in place and then call notifyDataSetChanged to redraw. Long reply text is cut to a
 * configured length with a continue button shown, and approved replies get their own background
 * and icon in place of the purchase icon.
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
 * Generic over the review model, so callers can pass a list of any BaseReviewModel subtype and get
 * that type back from getItem.
 */
public class ReplyListAdapter<T extends BaseReviewModel> extends BaseAdapter {

    public static final String TAG = ReplyListAdapter.class.getSimpleName();

    private final Activity activity;
    private final ReplyListAdapterListener actionListener;
    /**
     * Null until a list is set and again after clear; getCount reports 0 in that state, and
     * getItem must not be called then.
     */
    private List<T> commentList;

    public ReplyListAdapter(Activity activity, ReplyListAdapterListener actionListener) {
        this.activity = activity;
        this.actionListener = actionListener;
    }

    /**
     * Both callbacks receive the row position rather than the item, so the receiver looks the item
     * up itself, for instance through getItem.
     */
    public interface ReplyListAdapterListener {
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
        // Ids are the positions themselves, so an id does not stay with an item when the list
        // changes.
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
            view = inflater.inflate(R.layout.component_reply_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nickname = view.findViewById(R.id.nicknameText);
            viewHolder.message = view.findViewById(R.id.commentMessage);
            viewHolder.plus = view.findViewById(R.id.commentPlus);
            viewHolder.minus = view.findViewById(R.id.commentMinus);
            viewHolder.date = view.findViewById(R.id.date);
            viewHolder.continueButton = view.findViewById(R.id.continueButton);
            viewHolder.approvedIcon = view.findViewById(R.id.imageview_approved_logo_text);
            viewHolder.container = view.findViewById(R.id.container);
            viewHolder.purchaseIcon = view.findViewById(R.id.imageview_purchase);
            viewHolder.lnAgree = view.findViewById(R.id.ln_agree);
            viewHolder.lnDisagree = view.findViewById(R.id.ln_disagree);
            viewHolder.authorImage = view.findViewById(R.id.imageview_profile);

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
        // The three line break forms were first turned into one <br> tag, so the HTML conversion
        // sees every break in the same form.
        Spanned commentSpanned = TelnedexUtils.fromHtml(commentText);

        // The limit counts characters of the converted text, not of the raw HTML.
        int limit = activity.getResources().getInteger(R.integer.comment_max_character_count);
        //show continue button
        if (commentSpanned.length() > limit) {
            viewHolder.continueButton.setVisibility(View.VISIBLE);
            // With a limit of 200 and 250 converted characters, the first 197 characters plus
            // "..." give exactly 200. Going through toString drops any styling spans from the
            // shortened text.
            commentSpanned = new SpannableStringBuilder(
                    commentSpanned.toString().subSequence(0, limit - 3).toString() + "..."
            );
        } else {
            viewHolder.continueButton.setVisibility(View.GONE);
        }

        viewHolder.message.setText(commentSpanned);

        viewHolder.plus.setText("(" + comment.getAgree() + ")");
        viewHolder.minus.setText("(" + comment.getDisagree() + ")");

        // The row position is stored as a tag on both count views.
        viewHolder.plus.setTag(position);
        viewHolder.minus.setTag(position);

        // The stored text is dd.MM.yyyy and is shown again with the Turkish month name spelled
        // out, so month 03 becomes "Mart". Text that does not match is logged, and the date view
        // is left empty.
        viewHolder.date.setText(null);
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

        // isApprovedReply returns a Boolean, so null counts as not approved. Approved rows always
        // hide the purchase icon; other rows show it only when the item is marked purchased.
        if (comment.isApprovedReply() != null && comment.isApprovedReply()) {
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

        if (comment.getAuthorImage() != null) {
            String authorImage = comment.getAuthorImage();
            // Picasso loads the image asynchronously. With no image URL set, any pending load is
            // cancelled and the image is cleared.
            Picasso.get().load(authorImage).into(viewHolder.authorImage);
        } else {
            Picasso.get().cancelRequest(viewHolder.authorImage);
            viewHolder.authorImage.setImageDrawable(null);
        }

        // Listeners are replaced on every bind so that the captured position matches the item now
        // in this row; otherwise a recycled row would report its old position. A tap anywhere on
        // the container opens the item through onContinueButtonClicked, not only a tap on the
        // continue button.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onContinueButtonClicked(position);
            }
        });

        // The receiver tells the two ratings apart only by the action text, "disagree" here and
        // "agree" below.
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
     * Replaces one item in place after it was edited elsewhere. The guard compares against the
     * current count, which is 0 after clear, so a position left over from an older or longer list
     * is dropped without error.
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
     * Keys of the sparse array are row positions. Keys at or past the current count are skipped,
     * and one redraw covers all replacements.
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
     * Keeps the caller's list object itself, so later set and addAll calls here write into that
     * same list.
     */
    public void setItemList(List<T> commentList) {
        this.commentList = commentList;
        notifyDataSetChanged();
    }

    /**
     * Appends further items to the current list, or adopts the given list when none is set yet.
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
     * Holds a row's child views so getView can skip findViewById on recycled rows.
     */
    private static class ViewHolder {
        private TextView nickname;
        private TextView message;
        private TextView date;
        private TextView plus;
        private TextView minus;
        private TextView continueButton;
        private ImageView approvedIcon;
        private RelativeLayout container;
        private ImageView purchaseIcon;
        private LinearLayout lnAgree;
        private LinearLayout lnDisagree;
        private ImageView authorImage;
    }
}
