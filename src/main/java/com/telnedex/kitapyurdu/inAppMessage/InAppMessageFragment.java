/*
 * Shows a non-cancelable dialog for one in-app message model. It fills an optional image, an
 * embedded video, a title, an HTML body and an action button from the model, and hides each part
 * whose data is empty. Button and image taps only set a flag and close the dialog; the listener is
 * called later in onDetach, with the actions list for the button or the image link for the image.
 * Links the user taps inside the video web view go to the listener at once and are not loaded in
 * place. The listener is held weakly, so callbacks are skipped once it has been collected.
 */
package com.telnedex.kitapyurdu.inAppMessage;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.model.GetAppMessagesModel;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenCallback;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.List;

public class InAppMessageFragment extends BaseDialogFragment {
    public static final String TAG = InAppMessageFragment.class.getSimpleName();
    /**
     * Weak so the dialog does not keep the listener alive; each use checks both the reference and
     * its target for null.
     */
    private WeakReference<InAppMessageFragmentListener> listener;
    private GetAppMessagesModel messageModel;
    /**
     * Set just before dismissal and read in onDetach to pick the callback; if both flags were set,
     * the action callback wins.
     */
    private boolean isClickedActions;
    private boolean isClickedImage;

    /**
     * These fields are not part of the saved fragment state, so a recreated instance has a null
     * model, which onViewCreated guards against.
     */
    public static InAppMessageFragment newInstance(GetAppMessagesModel model, InAppMessageFragmentListener listener) {
        InAppMessageFragment fragment = new InAppMessageFragment();
        fragment.messageModel = model;
        fragment.listener = new WeakReference<>(listener);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_in_app_message, null);
        // requestFeature must run before the window content is set, which is why it happens here
        // while the view is only being inflated.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Turns off cancel-on-outside-touch; the close button, back press, image and action button
        // are the only ways out.
        setCancelable(false);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Back still closes the dialog even though it is not cancelable, and neither flag
                // is set, so onDetach calls no listener method.
                dismissAllowingStateLoss();
            }
        };
        dialog.setOnShowListener(dialog1 -> {
            Window dialogWindow = ((Dialog) dialog1).getWindow();
            // Width is 80% of the screen, e.g. a 1080 px wide screen gives an 864 px dialog;
            // height follows the content.
            dialogWindow.setLayout((int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        });
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a model the inflated layout is left exactly as defined in XML.
        if (messageModel == null) {
            return;
        }

        ImageView imageViewMessage = view.findViewById(R.id.imageViewMessage);
        TextView textViewTitle = view.findViewById(R.id.textViewTitle);
        TextView textViewMessage = view.findViewById(R.id.textViewMessage);
        Button buttonAction = view.findViewById(R.id.buttonAction);
        WebView webView = view.findViewById(R.id.inAppMessageWebView);
        ConstraintLayout mainContent = view.findViewById(R.id.textMessageContainerView);

        // Hidden by default and shown below only when the model carries iframe markup.
        webView.setVisibility(View.GONE);

        view.findViewById(R.id.buttonClose).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });

        if (TextUtils.isEmpty(messageModel.getImageUrl())) {
            imageViewMessage.setVisibility(View.GONE);
        } else {
            imageViewMessage.setVisibility(View.VISIBLE);
            // The image gets a click handler only when there is a link to redirect to; otherwise
            // it is display-only.
            if (!TextUtils.isEmpty(messageModel.getImageLink())) {
                imageViewMessage.setOnClickListener(v -> {
                    isClickedImage = true;
                    dismissAllowingStateLoss();
                });
            }

            Picasso
                    .get()
                    .load(TelnedexUtils.getNewImageUrlByWidth(messageModel.getImageUrl(), 0))
                    .into(imageViewMessage);
        }

        if (!TextUtils.isEmpty(messageModel.getVideoIframe())) {
            webView.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) webView.getLayoutParams();
            // 16:9 video height for the dialog width
            params.height = (int) (getResources().getDisplayMetrics().widthPixels * 0.8 * .5625);
            // For a 1080 px screen: 1080 × 0.8 = 864, and 864 × 0.5625 = 486 px tall.
            webView.setLayoutParams(params);
            WebViewUtils.initWebView(webView, new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Navigations without a user gesture, such as the player loading its own
                    // pages, stay inside the web view; only tapped links are handed off and
                    // blocked.
                    if (!request.hasGesture()) {
                        return false;
                    }

                    if (listener != null && listener.get() != null) {
                        listener.get().inAppMessageRedirect(request.getUrl().toString());
                    }
                    return true;
                }
            });
            WebViewUtils.loadDataWebView(webView, messageModel.getVideoIframe());
        }

        if (TextUtils.isEmpty(messageModel.getTitle())) {
            textViewTitle.setVisibility(View.GONE);
        } else {
            textViewTitle.setVisibility(View.VISIBLE);
            textViewTitle.setText(messageModel.getTitle());
        }

        // Trimming makes whitespace-only content count as empty; non-empty content is rendered as
        // HTML.
        if (TextUtils.isEmpty(messageModel.getContent().trim())) {
            textViewMessage.setVisibility(View.GONE);
        } else {
            textViewMessage.setVisibility(View.VISIBLE);
            textViewMessage.setText(TelnedexUtils.fromHtml(messageModel.getContent()));
        }

        // Falls back to a string resource when the model has no button text.
        buttonAction.setText(TextUtils.isEmpty(messageModel.getButtonText()) ? getString(R.string.review_now) : messageModel.getButtonText());
        if (!messageModel.isActionsEmpty()) {
            buttonAction.setVisibility(View.VISIBLE);
            buttonAction.setOnClickListener(v -> {
                // An id of -1 means there is nothing to report, so the click request is skipped,
                // but the dialog still closes and the actions still fire.
                if (messageModel.getAppMessageId() != -1) {
                    requestAppMessageClick(messageModel.getAppMessageId());
                }
                isClickedActions = true;
                dismissAllowingStateLoss();
            });
        } else {
            buttonAction.setVisibility(View.GONE);
        }

        // When only media remains, the container padding is removed so the image or video fills
        // it.
        if (textViewTitle.getVisibility() == View.GONE &&
                textViewMessage.getVisibility() == View.GONE &&
                buttonAction.getVisibility() == View.GONE) {
            mainContent.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onDetach() {
        // Callbacks run here, after dismissal, so the listener acts once the dialog is gone; the
        // action flag is checked before the image flag.
        super.onDetach();
        if (listener != null && listener.get() != null) {
            if (isClickedActions) {
                listener.get().onActionInAppMessage(messageModel.getActions());
            } else if (isClickedImage) {
                listener.get().inAppMessageRedirect(messageModel.getImageLink());
            }
        }
    }

    private void requestAppMessageClick(int appMessageId) {
        // The click report runs asynchronously; its result is handled entirely by the base
        // callback class.
        AppMessageClickCallback callback = new AppMessageClickCallback((BaseActivity) getActivity());
        KitapyurduREST.getTokenServiceInterface().appMessageClick(appMessageId).enqueue(callback);
    }

    public interface InAppMessageFragmentListener {
        void onActionInAppMessage(List<String> actions);

        void inAppMessageRedirect(String url);
    }

    private class AppMessageClickCallback extends KitapyurduTokenCallback {

        public AppMessageClickCallback(BaseActivity activity) {
            super(activity, true);
        }
    }
}
