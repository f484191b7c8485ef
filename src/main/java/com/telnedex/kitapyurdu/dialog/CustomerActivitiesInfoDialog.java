/*
 * Shows a full-screen dialog listing a customer's activity rows with a title, a description and
 * two buttons, plus an optional header for the badge the customer has earned. newInstance stores
 * the activities model, the clicked badge and a weak reference to the listener directly on the
 * fragment, and takes the earned badge from the activities model. onCreate sets the theme,
 * onCreateView inflates the layout into a transparent, untitled window, and onViewCreated binds
 * the data. After the earned badge image loads, a tooltip is placed above the header, and the
 * close button, the back key and a successful info click all go through closeDialog.
 */
package com.telnedex.kitapyurdu.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.customerActivities.CustomerActivitiesRowAdapter;
import com.telnedex.kitapyurdu.model.AccountBadgeModel;
import com.telnedex.kitapyurdu.model.CustomerActivities;
import com.telnedex.kitapyurdu.utils.ImageViewUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.view.RecyclerViewMaxHeight;
import com.telnedex.kitapyurdu.viewComponents.toolTipView.ToolTipView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

public class CustomerActivitiesInfoDialog extends BaseDialogFragment {

    /**
     * Weakly held so the dialog does not keep the listener alive; closeDialog sets it to null, so
     * a click that arrives after closing reaches no listener.
     */
    private WeakReference<AccountBadgeListener> listener;
    private CustomerActivities activitiesModel;

    /**
     * Holds the clicked badge model item which is likely to be earned to user
     */
    private AccountBadgeModel clickedBadgeModel;

    /**
     * Holds the earned badge model item. Might be null if no badge is earned to user yet
     */
    private AccountBadgeModel earnedBadgeModel;

    //region Instance

    public static CustomerActivitiesInfoDialog newInstance(AccountBadgeListener listener, AccountBadgeModel clickedBadgeModel,
                                                           CustomerActivities activitiesModel) {

        CustomerActivitiesInfoDialog fragment = new CustomerActivitiesInfoDialog();
        fragment.activitiesModel = activitiesModel;
        fragment.clickedBadgeModel = clickedBadgeModel;
        // activitiesModel must be non-null here because customerBadge() is called on it; when that
        // returns null, initFragment hides the header.
        fragment.earnedBadgeModel = activitiesModel.customerBadge();
        fragment.listener = new WeakReference<>(listener);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // Back is routed through closeDialog so that the listener is dropped as well as the dialog
        // dismissed.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                closeDialog();
            }
        };
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run in onCreate, before onCreateDialog builds the dialog, because getTheme() there
        // returns the theme set by setStyle.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_account_badge_info, null);

        if (getDialog() != null && getDialog().getWindow() != null) {

            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature has to run before the dialog's content is set, which DialogFragment
            // does only after onCreateView returns.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        setCancelable(true);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activitiesModel == null) {
            // Recreated by the system without the data passed to newInstance.
            dismissAllowingStateLoss();
            return;
        }
        initFragment(view);
    }

    private void initFragment(View view) {
        View topContainer = view.findViewById(R.id.topContainer);
        CircleImageView badgeImage = view.findViewById(R.id.imgBadge);
        TextView badgeName = view.findViewById(R.id.textBadgeName);
        TextView badgeInfo = view.findViewById(R.id.textBadgeInfo);
        TextView badgeTitle = view.findViewById(R.id.textBadgeTitle);
        TextView tvShowInfoButton = view.findViewById(R.id.textshowInfoButton);
        TextView tvCloseButton = view.findViewById(R.id.textCloseButton);
        ToolTipView badgeToolTip = view.findViewById(R.id.badgeToolTip);
        // INVISIBLE rather than GONE keeps the tooltip in layout, so it has a measured width and
        // height when tooltipInit reads them.
        badgeToolTip.setVisibility(View.INVISIBLE);

        RecyclerViewMaxHeight activitiesRecyclerView = view.findViewById(R.id.activitiesRecyclerView);
        CustomerActivitiesRowAdapter adapter = new CustomerActivitiesRowAdapter();
        activitiesRecyclerView.setMaxHeight(160.0F);
        RecyclerViewUtils.initRecyclerView(activitiesRecyclerView, getActivity(), RecyclerViewUtils.Direction.vertical, 0, adapter);
        adapter.setItemList(activitiesModel.getRows());

        badgeTitle.setText(activitiesModel.getTitle());
        badgeInfo.setText(activitiesModel.getDescription());
        // An empty server string keeps the label already in the layout: "" leaves the layout text,
        // while "Details" replaces it. A null value is not equal to "", so it is passed on to
        // setText.
        tvShowInfoButton.setText("".equals(activitiesModel.getBadgeInfoButtonText()) ? tvShowInfoButton.getText() : activitiesModel.getBadgeInfoButtonText());
        tvCloseButton.setText("".equals(activitiesModel.getCloseButtonText()) ? tvCloseButton.getText() : activitiesModel.getCloseButtonText());
        if (earnedBadgeModel != null) {
            topContainer.setVisibility(View.VISIBLE);
            badgeName.setText(earnedBadgeModel.getTitle());
            // Without an image URL the badge image is hidden and no tooltip appears, because
            // tooltipInit runs only from the image-load success callback.
            if (!TextUtils.isEmpty(earnedBadgeModel.getImage())) {
                ImageViewUtils.loadImage(badgeImage, earnedBadgeModel.getImage(), new Callback() {
                    @Override
                    public void onSuccess() {
                        // The load finishes later, so isAdded() skips placing the tooltip if the
                        // fragment has been removed in the meantime.
                        if (isAdded()) {
                            tooltipInit(badgeToolTip, topContainer, view.findViewById(R.id.mainView));
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
                Picasso.get().load(earnedBadgeModel.getImage()).into(badgeImage);
                // The 2dp border is drawn only when a colour is given; Color.parseColor accepts
                // forms such as "#RRGGBB" and throws IllegalArgumentException for text it cannot
                // parse.
                if (!TextUtils.isEmpty(earnedBadgeModel.getBorderColor())) {
                    badgeImage.setBorderWidth((int) getResources().getDimension(R.dimen._2dp));
                    badgeImage.setBorderColor(Color.parseColor(earnedBadgeModel.getBorderColor()));
                }
            } else {
                view.findViewById(R.id.imgBadge).setVisibility(View.GONE);
            }
        } else {
            // Without an earned badge the whole header is removed, and the tooltip that would
            // anchor to it stays invisible.
            topContainer.setVisibility(View.GONE);
        }

        view.findViewById(R.id.showInfoButton).setOnClickListener(v -> {
            // Does nothing once the listener has been garbage-collected or cleared by closeDialog.
            if (null != listener && null != listener.get()) {
                // The earned badge's link wins; if it is null or empty, the clicked badge's link
                // is used, and if that is empty too the click does nothing and the dialog stays
                // open.
                String link = null != earnedBadgeModel ? earnedBadgeModel.getInformationLink() : "";

                if (TextUtils.isEmpty(link)) {
                    link = clickedBadgeModel.getInformationLink();
                }

                if (!TextUtils.isEmpty(link)) {
                    listener.get().clickGetInfoBadge(link);
                    closeDialog();
                }
            }
        });

        view.findViewById(R.id.closeButton).setOnClickListener(v -> closeDialog());
    }

    /**
     * Turns the header's position into coordinates relative to dialogRoot by adding each
     * ancestor's x and y until dialogRoot is reached, or until a parent cannot be read as a View.
     * It then centres the tooltip over the header with its bottom 5dp above the header's top.
     * Example: a header at x=20 inside a parent at x=10, with width 100 and a 40-wide tooltip,
     * gives x = 30 + 50 - 20 = 60.
     */
    private void tooltipInit(ToolTipView badgeToolTip, View badgeView, View dialogRoot) {
        badgeToolTip.setVisibility(View.VISIBLE);
        float absoluteX = badgeView.getX();
        float absoluteY = badgeView.getY();

        View parent = (View) badgeView.getParent();
        while (parent != dialogRoot) {
            absoluteX += parent.getX();
            absoluteY += parent.getY();
            try {
                parent = (View) parent.getParent();
            } catch (Exception e) {
                break;
            }
        }

        // getWidth() returns ints, so the halves round down: a 101-pixel header gives an offset of
        // 50.
        badgeToolTip.setX(absoluteX + (badgeView.getWidth() / 2) - (badgeToolTip.getWidth() / 2));
        badgeToolTip.setY(absoluteY - badgeToolTip.getHeight() - getContext().getResources().getDimensionPixelSize(R.dimen._5dp));
    }

    private void closeDialog() {
        // The listener is cleared before dismissing, so later clicks find it null and do nothing.
        listener = null;
        dismissAllowingStateLoss();
    }

    //endregion

    public interface AccountBadgeListener {

        /**
         * Method for listener to handle the badge info link
         *
         * @param link web address for more info request.
         */
        void clickGetInfoBadge(String link);
    }
}
