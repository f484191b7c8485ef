/*
 * Shows a dialog in which the user picks one or more support types for a review and sends them.
 * Each type from the model is inflated as a tappable item in a flow layout. Tapping an item
 * toggles that model's selected flag and rewrites the send button label with the running point
 * total. Send compares the total with the model's maximum and then either hands a comma-joined id
 * string to the listener or asks the listener to report the limit. While the stored flag is zero,
 * a one-time tooltip is placed after layout above the first type that has a nonzero count.
 */
package com.telnedex.kitapyurdu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.AppLocalStorage;
import com.telnedex.kitapyurdu.model.BaseReviewModel;
import com.telnedex.kitapyurdu.model.SupportTypeModel;
import com.telnedex.kitapyurdu.model.SupportTypesModel;
import com.telnedex.kitapyurdu.model.languageModels.SupportTypesLanguageModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.viewComponents.toolTipView.ToolTipView;
import com.nex3z.flowlayout.FlowLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ReviewSupportDialog extends BaseDialogFragment {

    public static final String TAG = "ReviewSupportDialog";
    /**
     * A weak reference does not keep the listener reachable by itself. closeDialog sets this field
     * to null, and after that the send and info clicks do nothing.
     */
    private WeakReference<ReviewSupportDialogListener> listener;
    private SupportTypesModel supportTypesModel;
    private SupportTypesLanguageModel languageModel;
    private BaseReviewModel reviewModel;
    /**
     * Holds the same model objects as supportTypesModel, in display order. Selection state lives
     * on these objects, so totals and ids are read from this list.
     */
    private final List<SupportTypeModel> listedSupportTypes = new ArrayList<>();
    private String sendPointText;
    /**
     * Not used inside the dialog; it is passed back unchanged to clickSendPoint.
     */
    private int position;
    private RelativeLayout progressBar;
    private ToolTipView supportTooltip;
    /**
     * Index of the item the tooltip points at. The value -1 means no target was found, and it also
     * keeps the layout listener from positioning the tooltip.
     */
    private int tooltipPosition = -1;
    private ConstraintLayout mainView;
    private ScrollView scrollView;
    private TextView textViewSendSupportButton;

    public ReviewSupportDialog() {

    }

    /**
     * languageModel is read from supportTypesModel here, so supportTypesModel must not be null.
     */
    public static ReviewSupportDialog newInstance(ReviewSupportDialogListener listener, SupportTypesModel supportTypesModel, BaseReviewModel baseReviewModel, int childPosition) {
        ReviewSupportDialog dialog = new ReviewSupportDialog();
        dialog.listener = new WeakReference<>(listener);
        dialog.supportTypesModel = supportTypesModel;
        dialog.languageModel = supportTypesModel.getLanguage();
        dialog.reviewModel = baseReviewModel;
        dialog.position = childPosition;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back presses go through closeDialog, so the listener is dropped before the dialog is
        // dismissed.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                closeDialog();
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_review_support, null);

        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                // A transparent window and no title bar leave only the inflated layout visible.
                // requestFeature has to run before the dialog gets its content, and DialogFragment
                // sets that content after onCreateView returns.
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
        }

        setCancelable(true);

        // A recreated instance has no models or listener, so it is closed instead of built.
        if (supportTypesModel == null) {
            dismissAllowingStateLoss();
            return v;
        }

        initFragment(v);

        return v;
    }

    private void initFragment(View view) {
        TextView headingSupportTitle = view.findViewById(R.id.textSupportTitle);
        TextView textSupportInfo = view.findViewById(R.id.textSupportInfo);
        TextView textSupportInfo2 = view.findViewById(R.id.textSupportInfo2);
        TextView headingSupportInfo = view.findViewById(R.id.textGetInfoButton);
        TextView headingSupportCancel = view.findViewById(R.id.textCloseButton);
        FlowLayout layoutSupportTypes = view.findViewById(R.id.layoutSupportTypes);
        textViewSendSupportButton = view.findViewById(R.id.textSendSupportButton);
        progressBar = view.findViewById(R.id.dialogProgressBar);
        supportTooltip = view.findViewById(R.id.supportTooltip);
        mainView = view.findViewById(R.id.mainView);
        scrollView = view.findViewById(R.id.scrollView);

        supportTooltip.setVisibility(View.INVISIBLE);
        long showedSupportTooltip = AppLocalStorage.getInstance().getSupportDialogShowedTooltip();
        boolean willShowTooltip = false;
        // Only a stored value of 0 enables the tooltip; the value 1 is written once the tooltip
        // has actually been shown.
        if (showedSupportTooltip == 0) {
            willShowTooltip = true;
        }
        // Without a language model, the headings keep the texts from the layout and only the send
        // label gets a built-in fallback.
        if (languageModel != null) {
            headingSupportTitle.setText(languageModel.getHeadingMySupportTitle());
            textSupportInfo.setText(languageModel.getTextSupportInfo1());
            // The two warnings are joined with an HTML line break, so they render on separate
            // lines.
            textSupportInfo2.setText(TelnedexUtils.fromHtml(languageModel.getTextSupportWarning1() + "<br>" + languageModel.getTextSupportWarning2()));
            headingSupportInfo.setText(languageModel.getHeadingSupportInfo());
            headingSupportCancel.setText(languageModel.getHeadingSupportCancel());
            sendPointText = languageModel.getTextSupportSend();
        } else {
            sendPointText = "Puan Gönder";
        }

        textViewSendSupportButton.setText(sendPointText);

        boolean finalWillShowTooltip = willShowTooltip;
        if (willShowTooltip) {
            // Once all items are laid out, place the tooltip above the chosen item and show it
            // only if it fits inside the visible scroll area; it is shown a single time.
            ViewTreeObserver vto = layoutSupportTypes.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Waits until every item has been added and a target index exists. Earlier
                    // layout passes return without doing anything and leave the listener
                    // registered.
                    if (layoutSupportTypes.getChildCount() == supportTypesModel.getSupportTypes().size() && tooltipPosition != -1) {
                        Rect childViewHitRect = new Rect();
                        Rect clipRect = new Rect();

                        View childView = layoutSupportTypes.getChildAt(tooltipPosition);


                        // Both rectangles are converted into mainView coordinates so the item and
                        // the visible scroll area can be compared directly.
                        childView.getDrawingRect(childViewHitRect);
                        mainView.offsetDescendantRectToMyCoords(childView, childViewHitRect);

                        scrollView.getDrawingRect(clipRect);
                        mainView.offsetDescendantRectToMyCoords(scrollView, clipRect);

                        // Centres the tooltip over the item. For example, with item left 100, item
                        // width 80 and tooltip width 120, x = 100 − 60 + 40 = 80.
                        supportTooltip.setX(childViewHitRect.left - supportTooltip.getWidth()/2 + childView.getWidth()/2);
                        // Places the tooltip's bottom edge 5dp above the item's top edge.
                        supportTooltip.setY(childViewHitRect.top - supportTooltip.getHeight() - getResources().getDimension(R.dimen._5dp));

                        // The tooltip is shown only if its bottom plus a 10dp margin lies above
                        // the scroll view's bottom. The flag is saved only in that case, so a
                        // tooltip that did not fit is tried again the next time the dialog opens.
                        if (supportTooltip.getY() + supportTooltip.getHeight() + getResources().getDimension(R.dimen._10dp) < clipRect.bottom) {

                            supportTooltip.setVisibility(View.VISIBLE);
                            AppLocalStorage appLocalStorage = AppLocalStorage.getInstance();
                            appLocalStorage.setSupportDialogShowedTooltip(1);
                            appLocalStorage.apply();
                        } else {
                            supportTooltip.setVisibility(View.INVISIBLE);
                        }
                        // Removed after the first full positioning pass, so later layouts, such as
                        // checkmark toggles, do not move or show the tooltip again.
                        layoutSupportTypes.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

            // The tooltip's position was computed once in fixed coordinates, so any scroll hides
            // it.
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    supportTooltip.setVisibility(View.INVISIBLE);
                }
            });

        }

        layoutSupportTypes.removeAllViews();
        layoutSupportTypes.setGravity(Gravity.CENTER_HORIZONTAL);

        int listIndex = 0;
        for (SupportTypeModel supportTypeModel : supportTypesModel.getSupportTypes()) {
            listedSupportTypes.add(supportTypeModel);
            View viewItem = prepareSupportView(getActivity(), listedSupportTypes.get(listIndex));
            layoutSupportTypes.addView(viewItem);

            // Picks the first type with a count above zero and fills the {person} and
            // {support_text} placeholders with its count and name. If no type has a count,
            // tooltipPosition stays at -1 and the tooltip is never shown.
            if (finalWillShowTooltip && supportTypeModel.getCount() > 0 && tooltipPosition == -1) {
                supportTooltip.setBodyText(getString(R.string.support_count_text).replace("{person}", supportTypeModel.getCount() + "").replace("{support_text}", supportTypeModel.getName()));
                tooltipPosition = listIndex;
            }

            listIndex++;
        }

        // A total equal to the maximum is accepted. For example, with a maximum of 10, selections
        // worth 4 and 6 pass, while 4 and 7 trigger showMaxLimitError. The dialog stays open; the
        // listener receives it and can call setProgressVisible or closeDialog.
        view.findViewById(R.id.sendSupportButton).setOnClickListener(v -> {
            if (listener != null && listener.get() != null) {
                int totalSupportPoint = calcTotalPoint();

                if (totalSupportPoint <= supportTypesModel.getReviewSupportMaxPoint()) {
                    String selectedSupportTypeIds = getSelectedPoints();
                    listener.get().clickSendPoint(reviewModel, selectedSupportTypeIds, this, position);
                } else {
                    listener.get().showMaxLimitError(supportTypesModel.getReviewSupportMaxPoint());
                }
            }
        });

        view.findViewById(R.id.closeButton).setOnClickListener(v -> closeDialog());

        view.findViewById(R.id.getInfoButton).setOnClickListener(v -> {
            // The dialog closes here only when a listener is still present.
            if (listener != null && listener.get() != null) {
                listener.get().clickGetInfoSupport();
                closeDialog();
            }
        });
    }

    /**
     * Sums the points of every selected type. It also hides the tooltip, so any item tap or send
     * attempt hides it.
     */
    private int calcTotalPoint() {
        if(supportTooltip!=null) this.supportTooltip.setVisibility(View.INVISIBLE);

        int selectedPointCount = 0;

        for (SupportTypeModel supportTypeModel : listedSupportTypes) {
            if (supportTypeModel.isSelected()) {
                selectedPointCount += supportTypeModel.getPoints();
            }
        }

        return selectedPointCount;
    }

    /**
     * Joins the ids of the selected types with commas and drops the trailing comma. For example,
     * ids 3 and 7 give "3,7", and an empty selection gives "".
     */
    private String getSelectedPoints() {
        String selectedIds = "";

        for (SupportTypeModel supportTypeModel : listedSupportTypes) {
            if (supportTypeModel.isSelected()) {
                selectedIds += supportTypeModel.getId() + ",";
            }
        }

        if (!TextUtils.isEmpty(selectedIds)) {
            selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
        }

        return selectedIds;
    }

    /**
     * Each item's click handler captures its own SupportTypeModel and views, so toggling one item
     * changes only that model.
     */
    private View prepareSupportView(Context context, SupportTypeModel supportTypeModel) {
        View view = LayoutInflater.from(context).inflate(R.layout.component_review_support_item, null, false);

        CircleImageView supportIcon = view.findViewById(R.id.imageSupportIcon);
        ImageView supportChecked = view.findViewById(R.id.imageSupportChecked);
        TextView totalSupportCount = view.findViewById(R.id.totalSupportCount);
        TextView supportTitle = view.findViewById(R.id.textSupportTitle);
        TextView supportCost = view.findViewById(R.id.textSupportCost);

        if (!TextUtils.isEmpty(supportTypeModel.getIconUrl())) {
            Picasso.get().load(supportTypeModel.getIconUrl()).into(supportIcon);
        } else {
            // Types without an icon URL get a fixed placeholder drawable instead of a Picasso
            // load.
            supportIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty));
        }

        if (supportTypeModel.getCount() == 0) {
            // A count of zero hides the badge entirely rather than showing "0".
            totalSupportCount.setVisibility(View.GONE);
        } else {
            totalSupportCount.setText(supportTypeModel.getCount() + "");
        }
        supportTitle.setText(supportTypeModel.getName());
        supportCost.setText(supportTypeModel.getPoints() + " " + context.getString(R.string.points));
        // Items always start with the checkmark hidden, whatever the model's selected flag holds.
        supportChecked.setVisibility(View.INVISIBLE);

        view.setContentDescription("Destek Türü "+supportTypeModel.getName());
        view.setOnClickListener(view1 -> {
            supportTypeModel.setSelected(!supportTypeModel.isSelected());
            // The border colour and checkmark follow the new state: green with a check when
            // selected, light yellow without.
            supportIcon.setBorderColor(ContextCompat.getColor(context, !supportTypeModel.isSelected() ? R.color.yellow_light : R.color.green_dark));
            supportChecked.setVisibility(supportTypeModel.isSelected() ? View.VISIBLE : View.INVISIBLE);

            int totalPoint = calcTotalPoint();
            // The label shows the total ahead of the send text, for example "15 " followed by
            // sendPointText, and reverts to the plain text when nothing is selected.
            if (totalPoint > 0) {
                textViewSendSupportButton.setText(totalPoint + " " + sendPointText);
            } else {
                textViewSendSupportButton.setText(sendPointText);
            }

        });

        return view;
    }

    public void closeDialog() {
        // The listener is dropped first so no further callbacks fire. dismissAllowingStateLoss
        // still works after the host's state has been saved.
        listener = null;
        dismissAllowingStateLoss();
    }

    public void setProgressVisible(boolean visible) {
        // The progress bar is null until the view is built, so calls made earlier have no effect.
        // GONE removes it from the layout instead of only hiding it.
        if (progressBar != null)
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Implemented by the host. The dialog calls these methods from the send and info buttons only
     * while the weak reference still resolves.
     */
    public interface ReviewSupportDialogListener {

        void clickSendPoint(BaseReviewModel baseReviewModel, String supportTypeIds, ReviewSupportDialog reviewSupportDialog, int childPosition);

        void clickGetInfoSupport();

        void showMaxLimitError(int maximumLimit);
    }
}
