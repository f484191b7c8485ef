/*
 * Shows a customer's rating breakdown in a full-screen dialog and lets the user change their own
 * rating from the embedded RatingListView. The list reports rating changes back here through
 * onRatingChanged. The first user change asks the listener for confirmation, and once that is
 * accepted, later changes go straight to the listener's setRating. The success and error callbacks
 * either commit the new value as the baseline or roll the bar back to it, toggling a progress
 * overlay around the request. Data and listener are passed only as fields set in newInstance, not
 * as fragment arguments.
 */
package com.telnedex.kitapyurdu.newProductDetail;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RatingBar;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.viewComponents.ratingList.RatingListView;

import java.lang.ref.WeakReference;

public class RatingDetailDialogFragment extends BaseDialogFragment implements RatingListView.RatingListChangedRating {
    public static final String TAG = "RatingDetailDialogFragment";
    private WeakReference<RatingDetailChangedRating> listener;
    private ProductDetailModel.RatingDataModel ratingDatas;
    /**
     * False until the user accepts the confirmation once; after that, changes in this dialog
     * instance skip the prompt.
     */
    private boolean isUserAllowedChange = false;
    private View progress;
    /**
     * The last rating known to be saved, as a whole number; it is the baseline both for ignoring
     * no-op changes and for rollbacks.
     */
    private int oldRating;

    public static RatingDetailDialogFragment newInstance(ProductDetailModel.RatingDataModel ratingDatas, RatingDetailChangedRating listener) {
        RatingDetailDialogFragment fragment = new RatingDetailDialogFragment();
        fragment.listener = new WeakReference<>(listener);
        fragment.ratingDatas = ratingDatas;

        return fragment;
    }

    private void initFragment(View view) {
        RatingListView ratingListView = view.findViewById(R.id.ratingListView);
        progress = view.findViewById(R.id.progressContainer);
        ratingListView.bindData(ratingDatas, RatingListView.RatingListScreenType.Popup, this);
        // The baseline comes from the data passed in; the progress view looked up above must be
        // set before any rating callback uses it.
        oldRating = ratingDatas.getCustomerRating();
        // Tapping the main view dismisses the dialog.
        view.findViewById(R.id.mainView).setOnClickListener(v -> closeDialog());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // A back press dismisses the dialog through the same path as a tap on the main
                // view.
                closeDialog();
            }
        };

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog with
        // getTheme().
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_rating_detail_dialog_view, null);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background lets the layout draw its own backdrop; the no-title
            // feature is requested before the view is attached.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        setCancelable(true);
        if (ratingDatas == null) {
            // Recreated by the system without its data; there is nothing to show.
            closeDialog();
            return view;
        }
        initFragment(view);

        return view;
    }

    private void closeDialog() {
        // Allowing state loss keeps the dismissal from throwing if it happens after the activity's
        // state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The float is truncated before comparing: with oldRating 3, a user value of 3.0 returns
        // early, while 4.0 continues.
        if (!fromUser || (int) rating == oldRating)
            return;

        if(isUserAllowedChange) {
            if (isListenerSet()) {
                progress.setVisibility(View.VISIBLE);
                listener.get().setRating(rating,
                        () -> {
                            // Success
                            oldRating = (int) rating;
                            progress.setVisibility(View.GONE);
                        },
                        () -> {
                            // Error
                            // Rating'i eski ratinge cek
                            ratingBar.setRating(oldRating);
                            progress.setVisibility(View.GONE);
                        });
            }
        } else {
            if(isListenerSet()) {
                // Cancelling restores the bar to the old rating; accepting unlocks later changes
                // and sends this rating to the listener.
                listener.get().askChangeRating(
                        () -> ratingBar.setRating(oldRating),
                        () -> {
                            progress.setVisibility(View.VISIBLE);
                            isUserAllowedChange = true;
                            listener.get().setRating(rating,
                                    () -> {
                                        // Success
                                        oldRating = (int) rating;
                                        progress.setVisibility(View.GONE);
                                    },
                                    () -> {
                                        // Error
                                        // Rating'i eski ratinge cek
                                        ratingBar.setRating(oldRating);
                                        progress.setVisibility(View.GONE);
                                    });
                        }
                );
            }
        }
    }

    public interface RatingDetailChangedRating {
        void setRating(float rating, BaseActivity.ProgressListener successListener, BaseActivity.ProgressListener errorListener);
        void askChangeRating(BaseActivity.ProgressListener cancelListener, BaseActivity.ProgressListener acceptListener);
    }

    private boolean isListenerSet() {
        return listener != null && listener.get() != null;
    }
}
