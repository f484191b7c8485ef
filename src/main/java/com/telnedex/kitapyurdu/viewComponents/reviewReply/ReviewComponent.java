/*
 * Binds one review model into an inflated card: author and badge images, type icon, date, rating,
 * text, vote and support counts, and the replies list, and wires each clickable part to a listener
 * held through a WeakReference. setReviewData is the entry point and is meant to run again on
 * every rebind, so each branch sets visibility both ways instead of relying on layout defaults.
 * Most interactions first change state on the model (tooltip flag and tag, maxLines,
 * showTwoReplies) and then call notifyDataChange so the host binds again with that state.
 * Reply-row events from ReplyAdapter come back through the ReplyAdapterListener overrides, which
 * add the stored reviewPosition before forwarding. The review's line count is measured once after
 * layout via post and cached on the model.
 */
package com.telnedex.kitapyurdu.viewComponents.reviewReply;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ApprovedReviewModel;
import com.telnedex.kitapyurdu.model.BaseReviewModel;
import com.telnedex.kitapyurdu.newProductDetail.ReplyAdapter;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.viewComponents.toolTipView.ToolTipView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReviewComponent extends FrameLayout implements ReplyAdapter.ReplyAdapterListener {

    /**
     * Values stored in the model's showedTooltipTag; the tag picks the tooltip's text in
     * setReviewData and its anchor view, either the badge or the top-right type icon.
     */
    private static final String TOOLTIP_TAG_REVIEWER_STATUS = "reviewer_status";
    private static final String TOOLTIP_TAG_REVIEWER_BADGE = "reviewer_badge";

    private final Context context;
    /**
     * Held weakly, so every callback first checks isSetReviewComponentListener; with the
     * AttributeSet constructor it stays null until setReviewComponentListener is called, and
     * clicks do nothing until then.
     */
    private WeakReference<ReviewComponentListener> reviewComponentListener;
    /**
     * Holds the result of inflating with attachToRoot true, which is this FrameLayout itself; the
     * null check keeps a repeated initViews call from attaching a second copy of the layout.
     */
    private View inflater;
    private View buttonReviewReply;
    private CircleImageView imageViewProfile;
    private ImageView imageViewTopRight;
    private TextView textViewName;
    private TextView textViewTitle;
    private TextView textViewDate;
    private TextView textViewReview;
    private TextView textViewSupportCount;
    private RatingBar ratingBarReview;
    private View viewShadow;
    private LinearLayout buttonCollapse;
    private TextView textViewAgreeCount;
    private TextView textViewDisagreeCount;
    private RecyclerView recyclerViewReplies;
    private View buttonShowMoreAnswers;
    private View buttonAgree;
    private View buttonDisagree;
    private TextView textViewShowMoreAnswers;
    private TextView textViewAnswerCount;
    private TextView textViewButtonCollapse;
    private ImageView imageViewButtonCollapse;
    private ImageView imageViewShowMoreAnswers;
    private View reviewContainerParent;
    private View buttonHideAnswers;
    private CircleImageView imageViewBadge;
    private TextView textViewRepliesCount;
    private View buttonSupport;
    private View buttonFeedback;
    private View containerVote;
    private ToolTipView reviewToolTip;
    private TextView txtReviewSummaryNote;
    /**
     * Overwritten on every bind; used by the support click and by the reply callbacks, which
     * receive only a reply position from the adapter.
     */
    private int reviewPosition;
    private View dateRatingContainerView;
    /**
     * Created on the first bind that has replies and then reused, so later binds only swap its
     * list; its model, isCompact and detail arguments stay those of that first bind.
     */
    private ReplyAdapter repliesAdapter;

    public interface ReviewComponentListener {
        void onClickRateReview(BaseReviewModel reviewModel, String action, int position);

        void onClickRateReply(BaseReviewModel reviewModel, BaseReviewModel.ReplyModel replyModel, String action, int replyPosition, int reviewPosition);

        void onClickReplyReview(BaseReviewModel reviewModel);

        void onClickShowMoreAnswers(BaseReviewModel reviewModel, int position);

        void onClickHideAnswers(BaseReviewModel reviewModel, int position);

        void supportClick(BaseReviewModel reviewModel, int position);

        void feedbackClick(boolean review, String id);

        void openInformation(String type);

        void openUrl(String url);

        void notifyDataChange(BaseReviewModel reviewModel, int position);
    }

    /**
     * Wraps the listener in a WeakReference at once, so every callback in this view is active from
     * the first bind.
     */
    public ReviewComponent(Context context, ReviewComponentListener reviewComponentListener) {
        super(context);
        this.context = context;
        this.reviewComponentListener = new WeakReference<>(reviewComponentListener);
        initViews();
    }

    public ReviewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public void setReviewComponentListener(ReviewComponentListener listener) {
        this.reviewComponentListener = new WeakReference<>(listener);
    }

    /**
     * Every findViewById lookup depends on component_review_base having been inflated into this
     * view first.
     */
    private void initViews() {
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext()).inflate(R.layout.component_review_base, this, true);
        }
        buttonReviewReply = findViewById(R.id.buttonReviewReply);
        imageViewProfile = findViewById(R.id.imageViewProfile);
        imageViewTopRight = findViewById(R.id.imageViewTopRight);
        textViewName = findViewById(R.id.textViewProfileName);
        textViewTitle = findViewById(R.id.textViewTitle);
        textViewDate = findViewById(R.id.textViewDate);
        textViewReview = findViewById(R.id.textViewReview);
        ratingBarReview = findViewById(R.id.ratingBarReview);
        viewShadow = findViewById(R.id.viewShadow);
        buttonCollapse = findViewById(R.id.buttonCollapse);
        textViewAgreeCount = findViewById(R.id.textViewAgreeCount);
        textViewDisagreeCount = findViewById(R.id.textViewDisagreeCount);
        recyclerViewReplies = findViewById(R.id.recyclerViewReplies);
        buttonShowMoreAnswers = findViewById(R.id.buttonShowMoreAnswers);
        buttonAgree = findViewById(R.id.buttonAgree);
        buttonDisagree = findViewById(R.id.buttonDisagree);
        textViewShowMoreAnswers = findViewById(R.id.textViewShowMoreAnswers);
        textViewAnswerCount = findViewById(R.id.textViewAnswerCount);
        textViewButtonCollapse = findViewById(R.id.textViewButtonCollapse);
        imageViewButtonCollapse = findViewById(R.id.imageViewButtonCollapse);
        imageViewShowMoreAnswers = findViewById(R.id.imageViewShowMoreAnswers);
        reviewContainerParent = findViewById(R.id.reviewContainerParent);
        buttonHideAnswers = findViewById(R.id.buttonHideAnswers);
        imageViewBadge = findViewById(R.id.imageViewBadge);
        textViewRepliesCount = findViewById(R.id.textViewRepliesCount);
        buttonSupport = findViewById(R.id.buttonSupport);
        buttonFeedback = findViewById(R.id.buttonFeedback);
        textViewSupportCount = findViewById(R.id.textViewSupportCount);
        containerVote = findViewById(R.id.containerVote);
        txtReviewSummaryNote = findViewById(R.id.txtReviewSummaryNote);
        reviewToolTip = findViewById(R.id.reviewToolTip);
        dateRatingContainerView = findViewById(R.id.dateRatingContainerView);
    }

    /**
     * Rebinds the whole card from the model; position is captured by the click lambdas, isCompact
     * and detail pick the reply and collapse modes. The model's customer badge, type detail,
     * customer name and text are dereferenced without null checks, so they must be non-null.
     */
    public void setReviewData(BaseReviewModel reviewModel, int position, boolean isCompact, boolean detail) {
        this.reviewPosition = position;

        if (!TextUtils.isEmpty(reviewModel.getCustomerBadge().getImage())) {
            imageViewBadge.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(reviewModel.getCustomerBadge().getBorderColor())) {
                try {
                    imageViewBadge.setBorderWidth((int) getResources().getDimension(R.dimen._2dp));
                    // Color.parseColor throws on a malformed string; the catch drops the border
                    // but still loads the badge image below.
                    imageViewBadge.setBorderColor(Color.parseColor(reviewModel.getCustomerBadge().getBorderColor()));
                } catch (Exception e) {
                    imageViewBadge.setBorderWidth(0);
                }
            } else {
                imageViewBadge.setBorderWidth(0);
            }
            Picasso.get().load(reviewModel.getCustomerBadge().getImage()).into(imageViewBadge);
        } else {
            // Clears the border and the image as well as hiding the view, so a reused card shows
            // nothing from a previous review's badge.
            imageViewBadge.setBorderWidth(0);
            imageViewBadge.setImageResource(android.R.color.transparent);
            imageViewBadge.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(reviewModel.getAuthorImage())) {
            Picasso.get().load(reviewModel.getAuthorImage()).into(imageViewProfile);
        } else {
            // Cancels any Picasso load still pending from an earlier bind, so it cannot land on
            // top of the default profile icon set next.
            Picasso.get().cancelRequest(imageViewProfile);
            imageViewProfile.setImageResource(android.R.color.transparent);
            imageViewProfile.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_profile));
        }

        textViewName.setText(reviewModel.getCustomerName().trim());

        // Made visible here and hidden again below when there is no icon, because a reused view
        // may still be GONE from an earlier bind.
        imageViewTopRight.setVisibility(View.VISIBLE);
        // In detail mode the background is left untouched; otherwise it starts from the default
        // grey and is replaced only when the type's colour string parses.
        if (!detail) {
            int bgColor = ContextCompat.getColor(context, R.color.grey_faf5f0);

            if (!TextUtils.isEmpty(reviewModel.getTypeDetail().getBackgroundColor())) {
                try {
                    bgColor = Color.parseColor(reviewModel.getTypeDetail().getBackgroundColor());
                } catch (Exception ignored) {
                    // Invalid color string: keep the default background
                }
            }

            reviewContainerParent.setBackgroundColor(bgColor);
        }
        if (!TextUtils.isEmpty(reviewModel.getTypeDetail().getIcon())) {
            // Clears the previous icon before the async load so the old image is not shown while
            // the new one downloads.
            imageViewTopRight.setImageResource(0);
            Picasso.get().load(reviewModel.getTypeDetail().getIcon()).into(imageViewTopRight);
        } else {
            imageViewTopRight.setVisibility(View.GONE);
        }

        // Tooltip state lives on the model, not on the view, so it survives rebinds; the tag
        // decides which title, body and button text are shown.
        if (reviewModel.getIsToolTipShown()) {
            if (reviewModel.getShowedTooltipTag().equals(TOOLTIP_TAG_REVIEWER_STATUS)) {
                reviewToolTip.setTitleText(reviewModel.getTypeDetail().getTitle());
                reviewToolTip.setBodyText(reviewModel.getTypeDetail().getDescription());

                // Only Approved, SelectedByEditor and AI types get button text; every other status
                // type gets an empty button, and the status-tooltip click below also requires
                // reviewToolTip.buttonEnable().
                if (BaseReviewModel.ReviewTypeEnum.Approved.equals(reviewModel.getReviewTypeEnum())
                        || BaseReviewModel.ReviewTypeEnum.SelectedByEditor.equals(reviewModel.getReviewTypeEnum())
                        || BaseReviewModel.ReviewTypeEnum.AI.equals(reviewModel.getReviewTypeEnum())) {
                    reviewToolTip.setButtonText("Bilgi İçin");
                } else {
                    reviewToolTip.setButtonText("");
                }
            } else if (reviewModel.getShowedTooltipTag().equals(TOOLTIP_TAG_REVIEWER_BADGE)) {
                reviewToolTip.setTitleText(reviewModel.getCustomerBadge().getTitle());
                reviewToolTip.setBodyText("");
                reviewToolTip.setButtonText("Bilgi İçin");
            }

            // Placement is posted so it runs after layout, when the anchor views have their
            // positions; the tag is read again when the runnable runs, not captured now.
            reviewToolTip.post(new Runnable() {
                @Override
                public void run() {
                    View reviewUser = reviewModel.getShowedTooltipTag().equals(TOOLTIP_TAG_REVIEWER_BADGE) ? imageViewBadge : imageViewTopRight;
                    ScreenUtils.placeToolTip(getContext(), reviewToolTip, reviewUser, ReviewComponent.this);

                    reviewToolTip.setVisibility(VISIBLE);
                }
            });
        } else {
            reviewToolTip.setVisibility(INVISIBLE);
        }
        // The status tooltip opens a fixed information type, while the badge tooltip opens the
        // badge's own link and does nothing when that link is empty.
        reviewToolTip.setOnClickListener(v -> {
            if (reviewModel.getShowedTooltipTag().equals(TOOLTIP_TAG_REVIEWER_STATUS)) {
                if (reviewToolTip.buttonEnable() && isSetReviewComponentListener()) {
                    reviewComponentListener.get().openInformation("what_is_approved_review");
                }
            } else if (reviewModel.getShowedTooltipTag().equals(TOOLTIP_TAG_REVIEWER_BADGE)) {
                if (!TextUtils.isEmpty(reviewModel.getCustomerBadge().getInformationLink()) && isSetReviewComponentListener()) {
                    reviewComponentListener.get().openUrl(reviewModel.getCustomerBadge().getInformationLink());
                }
            }
        });

        imageViewTopRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A type with neither title nor description has nothing to show, so the click is
                // ignored.
                if (TextUtils.isEmpty(reviewModel.getTypeDetail().getTitle()) && TextUtils.isEmpty(reviewModel.getTypeDetail().getDescription()))
                    return;

                showReviewTypeTooltip(reviewModel, position);
            }

        });

        imageViewBadge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBadgeTooltip(reviewModel, position);
            }

        });

        // Review title
        if (!TextUtils.isEmpty(reviewModel.getTitle())) {
            textViewTitle.setVisibility(VISIBLE);
            textViewTitle.setText(reviewModel.getTitle());
        } else textViewTitle.setVisibility(GONE);

        // Review date
        if (!TextUtils.isEmpty(reviewModel.getDateAdded())) {
            // Rewrites a day.month.year string in the Turkish locale with the month written out in
            // full; a string that fails to parse hides the date view.
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr", "TR"));

            Date date = null;
            try {
                date = inputFormat.parse(reviewModel.getDateAdded());
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("tr", "TR"));
                textViewDate.setVisibility(VISIBLE);
                textViewDate.setText(outputFormat.format(date));
            } catch (ParseException e) {
                textViewDate.setVisibility(GONE);
            }
        } else textViewDate.setVisibility(GONE);

        // Review rating
        if (reviewModel.getRating() > 0) {
            ratingBarReview.setVisibility(VISIBLE);
            ratingBarReview.setRating(reviewModel.getRating());
        } else ratingBarReview.setVisibility(GONE);

        // The shared row is collapsed only when both the date and the rating ended up hidden,
        // which depends on the checks just above having run first.
        if (ratingBarReview.getVisibility() == GONE && textViewDate.getVisibility() == GONE) {
            dateRatingContainerView.setVisibility(GONE);
        } else {
            dateRatingContainerView.setVisibility(VISIBLE);
        }

        // Review support
        if (reviewModel.getSupport() != 0) {
            textViewSupportCount.setText(reviewModel.getSupport() + " " + context.getString(R.string.points));
        } else {
            textViewSupportCount.setText(context.getString(R.string.support_text));
        }

        // AI summaries hide the voting block and use a different name colour; the note appears
        // only when its info text is non-empty.
        if (reviewModel.getReviewTypeEnum() == BaseReviewModel.ReviewTypeEnum.AISummary) {
            txtReviewSummaryNote.setVisibility(TextUtils.isEmpty(reviewModel.getAiReviewSummaryInfoText()) ? GONE : VISIBLE);
            txtReviewSummaryNote.setText(reviewModel.getAiReviewSummaryInfoText());

            containerVote.setVisibility(GONE);
            textViewName.setTextColor(ContextCompat.getColor(context, R.color.platinum_dark));
        } else {
            txtReviewSummaryNote.setVisibility(GONE);

            containerVote.setVisibility(VISIBLE);
            textViewName.setTextColor(ContextCompat.getColor(context, R.color.black_text_color));
        }

        // Checks AI, not AISummary: plain AI reviews lose the support button while summaries keep
        // it.
        buttonSupport.setVisibility(BaseReviewModel.ReviewTypeEnum.AI.equals(reviewModel.getReviewTypeEnum()) ? GONE : VISIBLE);

        // Review text
        textViewReview.setMaxLines(reviewModel.getReviewTypeEnum() == BaseReviewModel.ReviewTypeEnum.AISummary ? 0 : reviewModel.getMaxLines());

        // Turns both self-closing br spellings and raw newlines into plain <br> so fromHtml
        // renders every break the same way.
        String html = reviewModel.getText()
                .replaceAll("<br/>", "<br>")
                .replaceAll("<br />", "<br>")
                .replaceAll("\n", "<br>");

        // When fully expanded, three extra breaks are appended after the text, adding blank lines
        // at its end.
        if (reviewModel.getMaxLines() == Integer.MAX_VALUE) {
            textViewReview.setText(TelnedexUtils.fromHtml(html + "<br>" + "<br>" + "<br>"));
        } else {
            textViewReview.setText(TelnedexUtils.fromHtml(html));
        }

        // Runs after the text and max lines are set, because it may override the line limit and
        // measures the rendered line count.
        setButtonCollapse(reviewModel, position, isCompact);

        // Review agree and disagree count
        textViewAgreeCount.setText(reviewModel.getAgree() + "");
        textViewDisagreeCount.setText(reviewModel.getDisagree() + "");

        // Runs after the counts are set; it shows or hides the replies list and its two buttons
        // according to isCompact, detail and the model's reply state.
        setButtonShowMoreAnswers(reviewModel, position, isCompact, detail);

        // Review agree and disagree button
        buttonAgree.setOnClickListener(v -> {
            if (isSetReviewComponentListener()) {
                reviewComponentListener.get().onClickRateReview(reviewModel, "agree", position);
            }
        });
        buttonDisagree.setOnClickListener(v -> {
            if (isSetReviewComponentListener()) {
                reviewComponentListener.get().onClickRateReview(reviewModel, "disagree", position);
            }
        });

        // Review reply button
        buttonReviewReply.setOnClickListener(v -> {
            if (isSetReviewComponentListener()) {
                reviewComponentListener.get().onClickReplyReview(reviewModel);
            }
        });

        // Review replies count
        textViewRepliesCount.setText(reviewModel.getReplyCount() != 0 ? reviewModel.getReplyCount() + "" : "");

        // Review support button
        buttonSupport.setOnClickListener(v -> {
            if (isSetReviewComponentListener()) {
                // Passes the reviewPosition field instead of the captured position; both hold the
                // same value for the current bind.
                reviewComponentListener.get().supportClick(reviewModel, reviewPosition);
            }
        });

        // Review feedback button
        buttonFeedback.setOnClickListener(v -> {
            if (isSetReviewComponentListener()) {
                // true marks feedback on the review itself; reply feedback arrives through
                // feedbackClick(String) and is forwarded with false.
                reviewComponentListener.get().feedbackClick(true, reviewModel.getReviewID());
            }
        });
    }

    /**
     * Hides the tooltip at once, toggles the model's tooltip state, then asks the host to rebind,
     * which redraws the tooltip from that state; without a listener nothing changes.
     */
    private void showReviewTypeTooltip(BaseReviewModel reviewModel, int position) {
        if (!isSetReviewComponentListener()) return;
        reviewToolTip.setVisibility(INVISIBLE);
        setVisibilityTooltip(reviewModel, TOOLTIP_TAG_REVIEWER_STATUS);
        reviewComponentListener.get().notifyDataChange(reviewModel, position);
    }

    private void showBadgeTooltip(BaseReviewModel reviewModel, int position) {
        if (!isSetReviewComponentListener()) return;
        reviewToolTip.setVisibility(INVISIBLE);
        setVisibilityTooltip(reviewModel, TOOLTIP_TAG_REVIEWER_BADGE);
        reviewComponentListener.get().notifyDataChange(reviewModel, position);
    }

    /**
     * Three cases: shown with another tag switches to the new tag and stays shown; shown with the
     * same tag hides it and clears the tag; not shown shows it with this tag. Tapping the badge
     * twice therefore opens and then closes the badge tooltip.
     */
    private void setVisibilityTooltip(BaseReviewModel reviewModel, String showingTag) {
        if (reviewModel.getIsToolTipShown() && !showingTag.equals(reviewModel.getShowedTooltipTag())) {
            reviewModel.setShowedTooltipTag(showingTag);
        } else if (reviewModel.getIsToolTipShown() && showingTag.equals(reviewModel.getShowedTooltipTag())) {
            reviewModel.setTooltipShown(false);
            reviewModel.setShowedTooltipTag("");
        } else {
            reviewModel.setTooltipShown(true);
            reviewModel.setShowedTooltipTag(showingTag);
        }
    }

    /**
     * The adapter only knows the reply's position, so the review's position stored at bind time is
     * added here.
     */
    @Override
    public void onClickRateReply(BaseReviewModel reviewModel, BaseReviewModel.ReplyModel replyModel, String action, int replyPosition) {
        if (isSetReviewComponentListener()) {
            reviewComponentListener.get().onClickRateReply(reviewModel, replyModel, action, replyPosition, reviewPosition);
        }
    }

    @Override
    public void openInformation(String type) {
        if (isSetReviewComponentListener()) {
            reviewComponentListener.get().openInformation(type);
        }
    }

    @Override
    public void feedbackClick(String id) {
        if (isSetReviewComponentListener()) {
            reviewComponentListener.get().feedbackClick(false, id);
        }
    }

    /**
     * Copies the replies in iteration order and stops after the second, so five replies give the
     * first two, one reply gives one and an empty list gives an empty list.
     */
    private List getTwoReplies(BaseReviewModel reviewModel) {
        List list = new ArrayList<>();

        int c = 0;
        for (BaseReviewModel.ReplyModel replyModel : reviewModel.getReplies()) {
            list.add(replyModel);
            if (++c == 2) break;
        }
        return list;
    }

    /**
     * In detail mode the model must be an ApprovedReviewModel, or the casts below throw
     * ClassCastException. Detail mode reads the string repliesCount and isShowingReplies; the
     * other modes read getReplies, getReplyCount and showTwoReplies.
     */
    private void setButtonShowMoreAnswers(BaseReviewModel reviewModel, int position, boolean isCompact, boolean detail) {

        if (detail) {
            ApprovedReviewModel approvedReviewModel = (ApprovedReviewModel) reviewModel;

            // An empty or "0" replies count hides the list and both buttons and ends the method
            // before any adapter work.
            if (TextUtils.isEmpty(approvedReviewModel.getRepliesCount()) || "0".equals(approvedReviewModel.getRepliesCount())) {
                buttonShowMoreAnswers.setVisibility(GONE);
                recyclerViewReplies.setVisibility(GONE);
                buttonHideAnswers.setVisibility(GONE);
                return;
            }
        }

        if (detail) {
            ApprovedReviewModel approvedReviewModel = (ApprovedReviewModel) reviewModel;

            // Detail mode with replies collapsed shows only the show button with its count; the
            // host decides what the click does through onClickShowMoreAnswers.
            if (!approvedReviewModel.isShowingReplies()) {
                recyclerViewReplies.setVisibility(GONE);
                buttonShowMoreAnswers.setVisibility(VISIBLE);
                buttonHideAnswers.setVisibility(GONE);

                textViewAnswerCount.setText(approvedReviewModel.getRepliesCount());
                textViewAnswerCount.setVisibility(VISIBLE);
                textViewShowMoreAnswers.setText("Yanıtları Göster");
                imageViewShowMoreAnswers.setImageResource(R.drawable.icon_down_gray_arrow_13);
                buttonShowMoreAnswers.setOnClickListener(v -> {
                    if (isSetReviewComponentListener()) {
                        reviewComponentListener.get().onClickShowMoreAnswers(reviewModel, position);
                    }
                });
                return;
            }
        }

        if (!ListUtils.isEmpty(reviewModel.getReplies())) {
            // Review replies recycler view
            if (repliesAdapter == null) {
                // Reply rows report back through this view, which is why it passes itself as the
                // adapter's listener.
                repliesAdapter = new ReplyAdapter(context, this, reviewModel, isCompact, detail);
                RecyclerViewUtils.initRecyclerView(recyclerViewReplies, context, RecyclerViewUtils.Direction.vertical, 0, repliesAdapter);
            }
            // Compact and detail modes list every reply; otherwise the list holds the first two
            // when showTwoReplies is set, or is empty.
            List list = isCompact || detail ? reviewModel.getReplies() : reviewModel.getShowTwoReplies() ? getTwoReplies(reviewModel) : new ArrayList();
            repliesAdapter.setList(list);
            recyclerViewReplies.setVisibility(VISIBLE);

            // When detail replies are open, the same show button becomes the hide toggle with an
            // up arrow, still reporting through onClickShowMoreAnswers, and the final block is
            // skipped.
            if (detail && ((ApprovedReviewModel) reviewModel).isShowingReplies()) {
                // Show more answers button
                buttonShowMoreAnswers.setVisibility(VISIBLE);
                buttonHideAnswers.setVisibility(GONE);

                textViewAnswerCount.setVisibility(GONE);
                textViewShowMoreAnswers.setText("Yanıtları Gizle");
                imageViewShowMoreAnswers.setImageResource(R.drawable.icon_up_gray_arrow_13);
                buttonShowMoreAnswers.setOnClickListener(v -> {
                    if (isSetReviewComponentListener()) {
                        reviewComponentListener.get().onClickShowMoreAnswers(reviewModel, position);
                    }
                });

                return;
            } else {
                // Outside the open detail case, a review not yet showing two replies hides the
                // list and shows the count; clicking sets showTwoReplies and rebinds, so the next
                // bind passes the first two replies.
                if (!reviewModel.getShowTwoReplies()) {
                    recyclerViewReplies.setVisibility(GONE);
                    buttonShowMoreAnswers.setVisibility(VISIBLE);
                    buttonHideAnswers.setVisibility(GONE);

                    // Answer count for showing answers text
                    textViewAnswerCount.setText(reviewModel.getReplyCount() + "");
                    textViewAnswerCount.setVisibility(VISIBLE);
                    textViewShowMoreAnswers.setText("Yanıtları Göster");
                    imageViewShowMoreAnswers.setImageResource(R.drawable.icon_down_gray_arrow_13);
                    buttonShowMoreAnswers.setOnClickListener(v -> {
                        if (isSetReviewComponentListener()) {
                            reviewModel.setShowTwoReplies(true);
                            reviewComponentListener.get().notifyDataChange(reviewModel, position);
                        }
                    });
                }
            }
        } else {
            // With no replies in the list, the list and both buttons are hidden.
            recyclerViewReplies.setVisibility(GONE);
            buttonShowMoreAnswers.setVisibility(GONE);
            buttonHideAnswers.setVisibility(GONE);
        }

        // Compact mode always ends with both buttons hidden. Otherwise, showing two of more than
        // two replies, such as 2 of 5, shows the show-all button with the count and a hide button;
        // showing two of two or fewer keeps only the hide button.
        if (isCompact) {
            buttonShowMoreAnswers.setVisibility(GONE);
            buttonHideAnswers.setVisibility(GONE);
        } else {
            if (reviewModel.getShowTwoReplies() && reviewModel.getReplyCount() > 2) {

                // Answer count for showing answers text
                textViewAnswerCount.setText(reviewModel.getReplyCount() + "");

                textViewShowMoreAnswers.setText("Tüm Yanıtları Göster");
                buttonHideAnswers.setVisibility(VISIBLE);
                imageViewShowMoreAnswers.setImageResource(R.drawable.icon_down_gray_arrow_13);
                buttonShowMoreAnswers.setVisibility(VISIBLE);
                buttonShowMoreAnswers.setOnClickListener(v -> {
                    if (isSetReviewComponentListener()) {
                        reviewComponentListener.get().onClickShowMoreAnswers(reviewModel, position);
                    }
                });

                buttonHideAnswers.setOnClickListener(v -> {
                    if (isSetReviewComponentListener()) {
                        // Hiding flips showTwoReplies back before notifying, so on the next bind
                        // the list is empty and the show button returns.
                        reviewModel.setShowTwoReplies(!reviewModel.getShowTwoReplies());
                        reviewComponentListener.get().onClickHideAnswers(reviewModel, position);
                    }
                });
            } else if (reviewModel.getShowTwoReplies() && reviewModel.getReplyCount() <= 2) {
                buttonShowMoreAnswers.setVisibility(GONE);
                buttonHideAnswers.setVisibility(VISIBLE);
                buttonHideAnswers.setOnClickListener(v -> {
                    if (isSetReviewComponentListener()) {
                        reviewModel.setShowTwoReplies(!reviewModel.getShowTwoReplies());
                        reviewComponentListener.get().onClickHideAnswers(reviewModel, position);
                    }
                });
            }
        }
    }

    /**
     * Both collapse views start hidden on every bind; compact mode and AI summaries then drop the
     * line limit and return without a button, which also replaces the zero limit set earlier for
     * summaries.
     */
    private void setButtonCollapse(BaseReviewModel reviewModel, int position, boolean isCompact) {
        viewShadow.setVisibility(GONE);
        buttonCollapse.setVisibility(GONE);

        if (isCompact) {
            textViewReview.setMaxLines(Integer.MAX_VALUE);
            return;
        }

        if (reviewModel.getReviewTypeEnum() == BaseReviewModel.ReviewTypeEnum.AISummary) {
            textViewReview.setMaxLines(Integer.MAX_VALUE);
            return;
        }

        // Expand or collapse the text view by clicking the button
        if (reviewModel.getMaxLines() == Integer.MAX_VALUE) {
            textViewButtonCollapse.setText(context.getString(R.string.hide));
            imageViewButtonCollapse.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_up_grey_arrow));
        } else {
            textViewButtonCollapse.setText(context.getString(R.string.continue_to_read_product_detail));
            imageViewButtonCollapse.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_down_grey_arrow));
        }

        // Toggles the model between a 10-line limit and unlimited lines, then relies on the rebind
        // to apply it to the text view.
        buttonCollapse.setOnClickListener(v -> {
            if (isSetReviewComponentListener()) {
                if (reviewModel.getMaxLines() == Integer.MAX_VALUE) {
                    reviewModel.setMaxLines(10);
                } else {
                    reviewModel.setMaxLines(Integer.MAX_VALUE);
                }

                reviewComponentListener.get().notifyDataChange(reviewModel, position);
            }
        });

        // Check line count of review
        if (reviewModel.getReviewLineCount() == -1) {
            textViewReview.post(() -> {
                reviewModel.setReviewLineCount(textViewReview.getLineCount());

                showButtonCollapse(reviewModel);
            });
        } else {
            showButtonCollapse(reviewModel);
        }
    }

    /**
     * Unlimited lines show the button without the shadow; more lines than the limit, for example
     * 14 against 10, show both; fewer hide both. When the count equals the limit neither branch
     * runs, and the views keep the hidden state set at the start of setButtonCollapse.
     */
    private void showButtonCollapse(BaseReviewModel reviewModel) {
        if (textViewReview.getMaxLines() == Integer.MAX_VALUE) {
            viewShadow.setVisibility(GONE);
            buttonCollapse.setVisibility(VISIBLE);
        } else if (reviewModel.getReviewLineCount() > textViewReview.getMaxLines()) {
            viewShadow.setVisibility(VISIBLE);
            buttonCollapse.setVisibility(VISIBLE);
        } else if (reviewModel.getReviewLineCount() < textViewReview.getMaxLines()) {
            viewShadow.setVisibility(GONE);
            buttonCollapse.setVisibility(GONE);
        }
    }

    /**
     * Both checks are needed: the reference is null until a listener is set, and the referent may
     * already have been collected.
     */
    private boolean isSetReviewComponentListener() {
        return reviewComponentListener != null && reviewComponentListener.get() != null;
    }

}
