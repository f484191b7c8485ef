/*
 * Shows one review reply, parsed from a JSON string in the arguments, and lets the user vote agree
 * or disagree on it. onViewCreated fills in the name, HTML text, vote counts, approval or purchase
 * badge, formatted date and profile image, then wires up the two vote layouts. A click stores the
 * chosen count view and side in fields. rate then shows the loader and enqueues rateReply. The
 * callback writes the server's new count into both the view and the model, and passes the model
 * back to the listener with the original list position.
 */
package com.telnedex.kitapyurdu.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.ReviewReplyModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReplyDetailFragment extends BaseFragment {
    public final static String TAG = ReplyDetailFragment.class.getSimpleName();

    private View progress;

    public static final String REPLY = "reply";
    private ReviewReplyModel replyModel;
    /**
     * The listener and list position live in fields, not the bundle, and are handed back unchanged
     * so the caller can update the matching row.
     */
    private IReplyDetailFragmentListener replyListener;
    private int selectedItemPosition;
    private TextView selectedView;
    /**
     * Set by the vote click handlers before rate runs; the callback reads it to decide whether the
     * new count belongs to agree or disagree.
     */
    private Boolean isAgree;

    public interface IReplyDetailFragmentListener {
        void onReplyDetailFragmentClosed(ReviewReplyModel reviewReplyModel, int selectedItemPosition);
    }


    public static ReplyDetailFragment newInstance(String reply, IReplyDetailFragmentListener replyListener, int selectedItemPosition) {
        ReplyDetailFragment fragment = new ReplyDetailFragment();
        fragment.replyListener = replyListener;
        fragment.selectedItemPosition = selectedItemPosition;
        Bundle args = new Bundle();
        args.putString(REPLY, reply);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reply_detail, container, false);
    }

    @Override
    public void refresh() {
        super.refresh();
        // The navigation bar changes only once the base class marks the fragment initialised; any
        // failure there is logged rather than thrown.
        if (isInitFragment) {
            try {
                getNavigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.reply));
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progress = view.findViewById(R.id.progress);


        String reply = getArguments().getString(REPLY);
        Gson gson = new Gson();
        // Re-parsed from the argument JSON each time the view is created, replacing any model
        // updated by earlier votes.
        replyModel = gson.fromJson(reply, ReviewReplyModel.class);
        TextView nicknameText = (TextView) view.findViewById(R.id.nicknameText);
        TextView commentMessage = (TextView) view.findViewById(R.id.commentMessage);
        TextView dateText = (TextView) view.findViewById(R.id.date);
        TextView commentPlus = (TextView) view.findViewById(R.id.commentPlus);
        ImageView logo = (ImageView) view.findViewById(R.id.imageview_approved_logo_text);
        ImageView purchase = (ImageView) view.findViewById(R.id.imageview_purchase);
        RelativeLayout containerLayout = (RelativeLayout) view.findViewById(R.id.container);
        LinearLayout lnAgree = (LinearLayout) view.findViewById(R.id.ln_agree);
        LinearLayout lnDisagree = (LinearLayout) view.findViewById(R.id.ln_disagree);
        TextView commentMinus = (TextView) view.findViewById(R.id.commentMinus);
        ImageView profileImg = (ImageView) view.findViewById(R.id.imageview_profile);

        nicknameText.setSelected(true);
        nicknameText.setText(replyModel.getCustomerName());
        // All three line-break forms are collapsed to <br> so fromHtml receives breaks in a single
        // form.
        commentMessage.setText(TelnedexUtils.fromHtml(replyModel.getText().replaceAll("<br/>", "<br>").replaceAll("<br />", "<br>").replaceAll("\n", "<br>")));
        commentPlus.setText("(" + replyModel.getAgree() + ")");
        commentMinus.setText("(" + replyModel.getDisagree() + ")");
        // An approved reply shows the logo and the approved background and always hides the
        // purchase badge; otherwise the badge follows getPurchased.
        if (replyModel.isApprovedReply() != null && replyModel.isApprovedReply()) {
            logo.setVisibility(View.VISIBLE);
            purchase.setVisibility(View.GONE);
            containerLayout.setBackground(getResources().getDrawable(R.drawable.bg_approved_review));
        } else {
            if (replyModel.getPurchased()) {
                purchase.setVisibility(View.VISIBLE);
            } else {
                purchase.setVisibility(View.GONE);
            }
            logo.setVisibility(View.GONE);
            containerLayout.setBackground(getResources().getDrawable(R.drawable.bg_not_approved_review));
        }

        if (replyModel.getDateAdded() != null) {

            // Reparses the stored dd.MM.yyyy text and rewrites it with the full Turkish month
            // name; on a parse error the date view keeps its layout text.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr", "TR"));
            Date d = null;
            try {
                d = sdf.parse(replyModel.getDateAdded());
                sdf = new SimpleDateFormat("dd MMMM yyyy", new Locale("tr", "TR"));
                dateText.setText(sdf.format(d));
            } catch (ParseException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }

        String profilePath;
        // Picasso loads the image into the view only when a path exists; otherwise the layout's
        // image stays.
        if (replyModel.getAuthorImage() != null) {
            profilePath = replyModel.getAuthorImage();

            Picasso.get()
                    .load(profilePath)
                    .into(profileImg);
        }

        lnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count view is looked up at click time and kept in a field so the callback
                // can update it later.
                selectedView = (TextView) getView().findViewById(R.id.commentMinus);
                isAgree = false;
                rate("disagree");
            }
        });
        lnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedView = (TextView) getView().findViewById(R.id.commentPlus);
                isAgree = true;
                rate("agree");
            }
        });

    }

    /**
     * The value goes to the server and is also kept in the callback, so a retry after login
     * repeats the same vote.
     */
    private void rate(String value) {
        navigator().showLoader();
        RateReplyCallback callback = new RateReplyCallback((BaseActivity) getActivity(), ReplyDetailFragment.this, progress, value);
        KitapyurduREST.getServiceInterface().rateReply(replyModel.getReplyID(), value).enqueue(callback);
    }

    private class RateReplyCallback extends KitapyurduFragmentCallback {
        private final String rateStr;

        private RateReplyCallback(BaseActivity activity, ReplyDetailFragment fragment, View progress, String rateStr) {
            super(activity, fragment, true, progress);
            this.rateStr = rateStr;
        }

        @Override
        public void onSuccess(String success, JsonElement json) {
            super.onSuccess(success, json);
            // new_count is read as text and shown, e.g. 12 as (12); the same string is stored in
            // agree or disagree according to isAgree.
            String rate = json.getAsJsonObject().get("new_count").getAsString();
            String text;
            if (isAgree) {
                text = "(" + rate + ")";
                replyModel.setAgree(rate);
            } else {
                text = "(" + rate + ")";
                replyModel.setDisagree(rate);
            }
            Toast.makeText(getActivity(), success, Toast.LENGTH_SHORT).show();
            selectedView.setText(text);
            // Called after every successful vote, passing the updated model and the stored
            // position.
            if (replyListener != null) {
                replyListener.onReplyDetailFragmentClosed(replyModel, selectedItemPosition);
            }
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement json) {
            super.onFail(errorCode, errorMessage, json);
            showSimpleAlert(errorMessage, "");
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            ReplyDetailFragment.this.rate(rateStr);
        }

        /**
         * Hides the loader that rate showed, pairing showLoader and hideLoader for each request.
         */
        @Override
        public void onComplete(boolean success) {
            super.onComplete(success);
            navigator().hideLoader();
        }
    }


}
