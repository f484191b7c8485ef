/*
 * Shows a single dialog with three modes chosen by argument flags: rating only, reply, or a full
 * review with stars and text. The factories put the product id and the flags in the argument
 * bundle. onViewCreated hides the widgets the mode does not use, and the send button routes to
 * sendRate, sendReply or sendReview, with the rate flag taking precedence over reply. Each send
 * builds a callback bound to this fragment and its progress view and enqueues a REST call. The
 * callbacks show the server's message, dismiss the dialog, and resend the same request after a
 * login succeeds.
 */
package com.telnedex.kitapyurdu.review;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

public class RatingReviewDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public final static String TAG = RatingReviewDialogFragment.class.getCanonicalName();
    /**
     * Assigned in onViewCreated and handed to every callback; it stays null until the view exists.
     */
    public View progress;
    public static final String PRODUCT_ID = "productId";
    public static final String RATE = "rate";
    public static final String REPLY = "reply";
    /**
     * Set only by the listener overload of createInstance. It lives in a field rather than the
     * bundle and is read by RateProductCallback after a successful rating.
     */
    private RatingReviewDialogFragmentListener listener;

    public interface RatingReviewDialogFragmentListener {
        void onProductRated(float rate);
    }

    public static RatingReviewDialogFragment createInstance(RatingReviewDialogFragmentListener listener, String productId, boolean rate) {
        RatingReviewDialogFragment f = createInstance(productId, rate);
        f.listener = listener;
        return f;
    }
    public static RatingReviewDialogFragment createInstance(String productId, boolean rate) {
        RatingReviewDialogFragment fragment = new RatingReviewDialogFragment();

        Bundle args = new Bundle();
        args.putString(PRODUCT_ID, productId);
        args.putBoolean(RATE, rate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the reply flag to the bundle built by the two-argument factory; if rate is also true,
     * rate mode still wins in onViewCreated and onClick.
     */
    public static RatingReviewDialogFragment createInstance(String productId, boolean rate, boolean reply) {
        RatingReviewDialogFragment f = createInstance(productId, rate);
        Bundle args = f.getArguments();
        args.putBoolean(REPLY, reply);
        f.setArguments(args);
        return f;
    }

    /**
     * Falls back to false when the arguments or the key are missing, so without flags the dialog
     * behaves as review mode.
     */
    public boolean isRate() {
        Bundle b = getArguments();
        if (b != null && b.containsKey(RATE)) {
            return b.getBoolean(RATE);
        } else {
            return false;
        }
    }

    public boolean isReply() {
        Bundle b = getArguments();
        if (b != null && b.containsKey(REPLY)) {
            return b.getBoolean(REPLY);
        } else {
            return false;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // dialog without a title bar
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup viewGroup, Bundle savedState) {
        return inflater.inflate(R.layout.dialog_review_rate, viewGroup, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedState) {
        super.onViewCreated(v, savedState);
        Button sendButton = (Button) v.findViewById(R.id.sendButton);
        sendButton.setOnClickListener(this);
        RatingBar ratingBar =(RatingBar)getView().findViewById(R.id.rating);
        progress = v.findViewById(R.id.progress);
        EditText reviewText = (EditText) getView().findViewById(R.id.reviewText);
        TextView title = (TextView) getView().findViewById(R.id.title);
        reviewText.setTypeface(App.MUSEO_100);
        title.setTypeface(App.MUSEO_300);
        // Rate mode hides the text box and clears the button's compound drawables. Reply mode
        // hides the stars. Review mode keeps both visible.
        if (isRate()) {
            reviewText.setVisibility(View.GONE);
            title.setText(getString(R.string.vote));
            sendButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        else {
            if (isReply()) {
                ratingBar.setVisibility(View.GONE);
                title.setText(getString(R.string.answer));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendButton: {
                if (isRate()) {
                    sendRate();
                } else {
                    if (isReply()) {
                        sendReply();
                    } else {
                        sendReview();
                    }
                }
                break;
            }
        }
    }

    private void sendReview() {
        EditText reviewText = (EditText) getView().findViewById(R.id.reviewText);
        RatingBar ratingBar =(RatingBar)getView().findViewById(R.id.rating);
        String reviewT = reviewText.getText().toString();
        // Math.round turns the float stars into a whole number, e.g. 3.5 becomes 4 and 0.4 becomes
        // 0; the string "0" is treated as no rating.
        String rating = String.valueOf(Math.round(ratingBar.getRating()));
        String productId = getArguments().getString(PRODUCT_ID);
        // The text must be 10 to 1000 characters inclusive and is checked before the rating, so a
        // 9-character review gets the length message even when stars are set.
        if (reviewT.length() >= 10 && reviewT.length() <= 1000) {
           if ("0".equals(rating)) {
                Toast.makeText(getActivity(), R.string.rate_must_be, Toast.LENGTH_LONG).show();
                return;
           }
            SendReviewCallback callback = new SendReviewCallback((BaseActivity) getActivity(), RatingReviewDialogFragment.this, progress);
            KitapyurduREST.getServiceInterface().writeReview(reviewT, rating, productId,"36").enqueue(callback);
        } else {
            Toast.makeText(getActivity(), R.string.review_length_must_be, Toast.LENGTH_LONG).show();
        }
    }

    private void sendRate() {
        RatingBar ratingBar =(RatingBar)getView().findViewById(R.id.rating);
        String rating = String.valueOf(Math.round(ratingBar.getRating()));
        String productId = getArguments().getString(PRODUCT_ID);
        if ("0".equals(rating)) {
            Toast.makeText(getActivity(), R.string.rate_must_be, Toast.LENGTH_LONG).show();
            return;
        }
        BaseActivity activity = (BaseActivity) getActivity();
        RateProductCallback callback = new RateProductCallback(activity, RatingReviewDialogFragment.this, progress);
        KitapyurduREST.getServiceInterface().rateProduct(productId, rating).enqueue(callback);
    }

    private void sendReply() {
        EditText reviewText = (EditText) getView().findViewById(R.id.reviewText);
        String reviewT = reviewText.getText().toString();
        // In reply mode the id stored under PRODUCT_ID goes as the first writeReply argument,
        // which the local name treats as the review being answered; the reply text is sent without
        // a length check.
        String reviewId = getArguments().getString(PRODUCT_ID);
        BaseActivity activity = (BaseActivity) getActivity();
        ReplyCallback callback = new ReplyCallback(activity, RatingReviewDialogFragment.this, progress);
        KitapyurduREST.getServiceInterface().writeReply(reviewId, reviewT, "36").enqueue(callback);
    }

    /**
     * On success it closes the dialog and toasts the server text. On failure it leaves the dialog
     * open with the typed text. After login it calls sendReply again, which rereads the current
     * text.
     */
    private class ReplyCallback extends KitapyurduFragmentCallback {
        public ReplyCallback(BaseActivity activity, Fragment fragment, View progress) {
            super(activity, fragment, progress);
        }

        @Override
        public void onSuccess(String success, JsonElement json) {
            super.onSuccess(success, json);
            dismissAllowingStateLoss();
            Toast.makeText(getActivity(), success, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement json) {
            super.onFail(errorCode, errorMessage, json);
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            RatingReviewDialogFragment.this.sendReply();
        }
    }

    private class RateProductCallback extends KitapyurduFragmentCallback {
        public RateProductCallback(BaseActivity activity, Fragment fragment, View progress) {
            super(activity, fragment, true, progress);
        }

        @Override
        public void onSuccess(String success, JsonElement json) {
            super.onSuccess(success, json);
            dismissAllowingStateLoss();
            Toast.makeText(getActivity(), success, Toast.LENGTH_SHORT).show();
            // The response must hold a numeric new_rating field; that server value, not the
            // locally rounded one, goes to the listener.
            float rating = json.getAsJsonObject().get("new_rating").getAsFloat();
            if (listener != null) {
                listener.onProductRated(rating);
            }
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement json) {
            super.onFail(errorCode, errorMessage, json);
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            RatingReviewDialogFragment.this.sendRate();
        }

        /**
         * Dismisses whenever the base callback calls onComplete, whatever the success flag, so a
         * failed rating can also close the dialog after its error toast.
         */
        @Override
        public void onComplete(boolean success) {
            super.onComplete(success);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Unlike the reply callback, onSuccess here does not dismiss; closing is left to onFail and
     * onComplete.
     */
    private class SendReviewCallback extends KitapyurduFragmentCallback {

        public SendReviewCallback(BaseActivity activity, Fragment fragment, View progress) {
            super(activity, fragment, progress);
        }

        @Override
        public void onSuccess(String success, JsonElement json) {
            super.onSuccess(success, json);
            Toast.makeText(getActivity(), success, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement json) {
            super.onFail(errorCode, errorMessage, json);
            dismissAllowingStateLoss();
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Rebuilds the review from the current widgets, so the length and rating checks run
            // again before the retry.
            RatingReviewDialogFragment.this.sendReview();
        }

        @Override
        public void onComplete(boolean success) {
            super.onComplete(success);
            dismissAllowingStateLoss();
        }
    }
}
