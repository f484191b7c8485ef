/*
 * A fragment that shows the header of an author or publisher: image, name, follower count, an HTML
 * description in a WebView that can be expanded or collapsed, social contact links and a follow
 * button. The newInstance factories set fields directly, and onViewCreated reads those fields to
 * fill the views. After the description page finishes loading, checkHeightDescWebViewContainer
 * decides whether the text is clipped and whether to show the expand button, then calls
 * completeView. Each user action is passed to a listener held through a weak reference, and
 * getListener substitutes a no-op listener when that reference is empty.
 */
package com.telnedex.kitapyurdu.viewComponents.authorDetail;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.databinding.FragmentAuthorDetailViewBinding;
import com.telnedex.kitapyurdu.model.ManufacturerContactModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.StringUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class AuthorDetailView extends Fragment {

    /**
     * The binding is used only to inflate the root and to reach followContainer; every other view
     * is looked up with findViewById in onViewCreated.
     */
    FragmentAuthorDetailViewBinding binding;

    private String imageUrl = "";
    private String name = "";
    private String description = "";
    /**
     * A drawable resource id, shown in place of the image when imageUrl is null or empty.
     */
    private int noFoundImageId = 0;

    /**
     * Held weakly so the fragment does not keep the listener strongly reachable; getListener
     * covers the case where it has been cleared.
     */
    private WeakReference<AuthorDetailViewListener> listener;

    private ConstraintLayout webViewDescContainer;
    private WebView webViewDesc;
    private View viewMaskScroll;
    private Button buttonCollapse;
    private View btnFollow;

    /**
     * Defaults to author; publisher only differs by hiding textViewResume in onViewCreated.
     */
    private DetailType detailType = DetailType.author;
    /**
     * Mirrors the button's current look and is sent to the listener on click; it changes only
     * through setFollowButtonState, never by the click itself.
     */
    private boolean isFollowing;
    private int followCount = 0;

    private View contantInformationContainerView;
    private View lnInstagramView;
    private View lnTwitterView;
    private View lnFacebookView;
    private TextView textViewInstagram;
    private TextView textViewTwitter;
    private TextView textViewFacebook;

    private ManufacturerContactModel manufacturerContactModel;
    /**
     * Set to true when at least one of the three usernames is non-empty and never reset;
     * onClickButtonCollapse shows the contact container on expand only when this is true.
     */
    private boolean isFoundContactInformation;

    private boolean isWhiteBackground;
    private boolean isMyLib;

    private ImageView imageViewFollowArrow;
    private TextView textViewAuthorFollow;

    public enum DetailType {
        author,
        publisher
    }

    /**
     * Builds through the base factory, then adds the contact model; isWhiteBackground and isMyLib
     * keep their false defaults.
     */
    public static AuthorDetailView newInstance(DetailType detailType, String imageUrl, int noFoundImageId, String name,
                                               String description, ManufacturerContactModel manufacturerContactModel,
                                               boolean isFollowing, int followCount, AuthorDetailViewListener listener) {
        AuthorDetailView authorDetailView = newInstance(detailType, imageUrl, noFoundImageId, name, description,
                isFollowing, followCount, listener);
        authorDetailView.manufacturerContactModel = manufacturerContactModel;
        return authorDetailView;
    }


    /**
     * Same as the overload above, but also sets the white background mode and the isMyLib flag,
     * which hides the follow area and disables the author navigation clicks.
     */
    public static AuthorDetailView newInstance(DetailType detailType, String imageUrl, int noFoundImageId, String name,
                                               String description, ManufacturerContactModel manufacturerContactModel,
                                               boolean isFollowing, int followCount, AuthorDetailViewListener listener,
                                               boolean isWhiteBackground, boolean isMyLib) {
        AuthorDetailView authorDetailView = newInstance(detailType, imageUrl, noFoundImageId, name, description,
                isFollowing, followCount, listener);
        authorDetailView.manufacturerContactModel = manufacturerContactModel;
        authorDetailView.isWhiteBackground = isWhiteBackground;
        authorDetailView.isMyLib = isMyLib;
        return authorDetailView;
    }

    /**
     * Base factory that the other overloads call. A null listener is still wrapped, and its get()
     * then returns null, so getListener falls back to the no-op.
     */
    public static AuthorDetailView newInstance(DetailType detailType, String imageUrl, int noFoundImageId, String name,
                                               String description, boolean isFollowing, int followCount, AuthorDetailViewListener listener) {
        AuthorDetailView authorDetailView = new AuthorDetailView();
        authorDetailView.detailType = detailType;
        authorDetailView.imageUrl = imageUrl;
        authorDetailView.noFoundImageId = noFoundImageId;
        authorDetailView.name = name;
        authorDetailView.description = description;
        authorDetailView.listener = new WeakReference<>(listener);
        authorDetailView.isFollowing = isFollowing;
        authorDetailView.followCount = followCount;
        return authorDetailView;
    }

    /**
     * Returns the live listener, or a new empty implementation on each call, so callers never need
     * a null check and events are dropped once the listener is gone.
     */
    private AuthorDetailViewListener getListener() {
        return listener != null && listener.get() != null ? listener.get() : new AuthorDetailViewListener() {
            @Override
            public void shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {

            }

            @Override
            public void completeView() {

            }

            @Override
            public void onClickFollow(boolean isFollowing) {

            }

            @Override
            public void onClickInstagram(String username) {

            }

            @Override
            public void onClickTwitter(String username) {

            }

            @Override
            public void onClickFacebook(String username) {

            }

            @Override
            public void onClickGoToAuthorDetail() {

            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentAuthorDetailViewBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageViewFollowArrow = view.findViewById(R.id.imageViewFollowArrow);

        View containerView = view.findViewById(R.id.containerView);
        ImageView imageViewAuthor = view.findViewById(R.id.imageViewAuthor);
        TextView textViewName = view.findViewById(R.id.textViewName);
        TextView textViewResume = view.findViewById(R.id.textViewResume);
        View textViewDescContainerView = view.findViewById(R.id.textViewDescContainerView);
        webViewDescContainer = view.findViewById(R.id.webViewDescContainer);
        webViewDesc = view.findViewById(R.id.webViewDesc);
        viewMaskScroll = view.findViewById(R.id.viewMaskScroll);
        buttonCollapse = view.findViewById(R.id.buttonCollapse);
        contantInformationContainerView = view.findViewById(R.id.contantInformationContainerView);
        lnInstagramView = view.findViewById(R.id.lnInstagramView);
        lnTwitterView = view.findViewById(R.id.lnTwitterView);
        lnFacebookView = view.findViewById(R.id.lnFacebookView);
        textViewInstagram = view.findViewById(R.id.textViewInstagram);
        textViewTwitter = view.findViewById(R.id.textViewTwitter);
        textViewFacebook = view.findViewById(R.id.textViewFacebook);
        btnFollow = view.findViewById(R.id.btnFollowAuthor);
        textViewAuthorFollow = view.findViewById(R.id.textViewAuthorFollow);

        // In isMyLib mode the whole follow area is removed from the layout.
        binding.followContainer.setVisibility(isMyLib ? View.GONE : View.VISIBLE);

        // Only the white background variant makes the image and name clickable; even then the
        // click does nothing in isMyLib mode.
        if (isWhiteBackground) {
            containerView.setBackgroundResource(R.drawable.bg_bgcolor_white_radius3);

            imageViewAuthor.setOnClickListener(v -> {
                if(isMyLib)
                    return;
                getListener().onClickGoToAuthorDetail();});
            textViewName.setOnClickListener(v -> {
                if(isMyLib)
                    return;

                getListener().onClickGoToAuthorDetail();});
        }

        TextView textViewFollowCount = view.findViewById(R.id.textViewFollowCount);
        // The count is turned into a string before formatting, for example 12345 becomes "12345"
        // passed to getFormatterSeperator, followed by a fixed suffix; zero or negative counts
        // clear the text.
        if (followCount > 0) {
            textViewFollowCount.setText(StringUtils.getFormatterSeperator(followCount + "")  + " kişi takip ediyor.");
        } else {
            textViewFollowCount.setText("");
        }

        // The image URL is rewritten to request a width equal to the one_hundred dimension in
        // pixels before Picasso loads it.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.get()
                    .load(TelnedexUtils.getNewImageUrlByWidth(imageUrl,
                            (int) getResources().getDimension(R.dimen.one_hundred)))
                    .into(imageViewAuthor);
        } else {
            imageViewAuthor.setImageResource(noFoundImageId);
        }
        // An empty name leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(name)) {
            textViewName.setText(name);
        }
        if (detailType == DetailType.publisher) {
            textViewResume.setVisibility(View.GONE);
        }

        // The description is raw HTML placed between a header resource, formatted with the value
        // 10, and a footer resource, and the result is loaded as one page.
        if (!TextUtils.isEmpty(description)) {
            String productDescriptionHtml = getString(R.string.html_product_detail_roboto_header_dynamic_font_size_author_detail, 10);
            productDescriptionHtml = productDescriptionHtml + description;
            productDescriptionHtml = productDescriptionHtml + getString(R.string.html_product_detail_roboto_footer);
            WebViewUtils.initWebView(webViewDesc,  new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Only link loads started by a user gesture are consumed and handed to the
                    // listener; returning false for other loads lets the WebView handle them
                    // itself.
                    if (!request.hasGesture()) {
                        return false;
                    }
                    getListener().shouldOverrideUrlLoading(view, request);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Posting waits for the view to be laid out after the page finishes, and
                    // checkHeightDescWebViewContainer adds a further 100 ms before it measures.
                    webViewDesc.post(() -> checkHeightDescWebViewContainer());
                }
            });

            WebViewUtils.loadDataWebView(webViewDesc, productDescriptionHtml);

            buttonCollapse.setOnClickListener((view1) -> {
                onClickButtonCollapse();
            });
        } else {
            // With no description there is no page load, so completeView is called here directly
            // instead of from checkHeightDescWebViewContainer.
            textViewDescContainerView.setVisibility(View.GONE);
            textViewResume.setVisibility(View.GONE);
            buttonCollapse.setVisibility(View.GONE);
            getListener().completeView();
        }

        btnFollow.setOnClickListener(v -> onClickFollow());

        setContactView();

        // Runs last, after all views are bound, because it dereferences btnFollow,
        // textViewAuthorFollow and imageViewFollowArrow.
        setFollowButtonState(isFollowing);
    }


    /**
     * Sends the current state so the listener can choose follow or unfollow; the host is expected
     * to report the outcome back through setFollowButtonState.
     */
    private void onClickFollow() {
        getListener().onClickFollow(isFollowing);
    }

    /**
     * Public entry point for the host after a follow change. It can be called only after
     * onViewCreated, because it uses views bound there and getContext.
     */
    public void setFollowButtonState(boolean isFollowing) {
        this.isFollowing = isFollowing;
        if (this.isFollowing) {
            btnFollow.setBackgroundResource(R.drawable.bg_grey_9_fill_radius3);
            textViewAuthorFollow.setText(getString(R.string.followed));
            textViewAuthorFollow.setTextColor(ContextCompat.getColor(
                            getContext(), R.color.white));
            imageViewFollowArrow.setImageResource(R.drawable.icon_right_arrow_white_12);
        } else {
            btnFollow.setBackgroundResource(R.drawable.bg_ffb200_fill_radius3);
            textViewAuthorFollow.setText(getString(R.string.follow));
            textViewAuthorFollow.setTextColor(ContextCompat.getColor(
                            getContext(), R.color.black));
            imageViewFollowArrow.setImageResource(R.drawable.icon_right_arrow_black_12);
        }
    }

    private void onClickInstagram(String instagramUsername) {
        getListener().onClickInstagram(instagramUsername);
    }

    private void onClickTwitter(String twitterUsername) {
        getListener().onClickTwitter(twitterUsername);
    }

    private void onClickFacebook(String facebookUsername) {
        getListener().onClickFacebook(facebookUsername);
    }


    /**
     * For each of the three networks, a non-empty username is shown as "@" plus the name with a
     * click handler, and an empty one hides its row; with a null model every row keeps its layout
     * state.
     */
    private void setContactView() {
        if (manufacturerContactModel != null) {
            String instagramUsername = manufacturerContactModel.getInstagramUsername();
            String twitterUsername = manufacturerContactModel.getTwitterUsername();
            String facebookUsername = manufacturerContactModel.getFacebookUsername();

            if (!TextUtils.isEmpty(instagramUsername)) {
                isFoundContactInformation = true;
                textViewInstagram.setText("@"+instagramUsername);
                lnInstagramView.setOnClickListener((View view) -> onClickInstagram(instagramUsername));
            } else {
                lnInstagramView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(twitterUsername)) {
                isFoundContactInformation = true;
                textViewTwitter.setText("@"+twitterUsername);
                lnTwitterView.setOnClickListener((view) -> onClickTwitter(twitterUsername));
            } else {
                lnTwitterView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(facebookUsername)) {
                isFoundContactInformation = true;
                textViewFacebook.setText("@"+facebookUsername);
                lnFacebookView.setOnClickListener((view) -> onClickFacebook(facebookUsername));
            } else {
                lnFacebookView.setVisibility(View.GONE);
            }

        }

        // Contact info stays hidden until the description is expanded
        contantInformationContainerView.setVisibility(View.GONE);
    }

    /**
     * The 100 ms delay gives the container time to settle at its final height; the isAdded check
     * skips the work if the fragment was detached in the meantime.
     */
    private void checkHeightDescWebViewContainer() {
        new Handler().postDelayed(() -> {
            if (isAdded()) {
                // Container reached its max height, so the description is clipped
                if (webViewDescContainer.getMaxHeight() == webViewDescContainer.getHeight()) {
                    buttonCollapse.setText(getString(R.string.show_all_of_them));
                    buttonCollapse.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.icon_down_grey_arrow),null);
                    viewMaskScroll.setVisibility(View.VISIBLE);
                    buttonCollapse.setVisibility(View.VISIBLE);
                } else {
                    viewMaskScroll.setVisibility(View.GONE);
                    buttonCollapse.setVisibility(View.GONE);
                }
                // Called whether or not the text is clipped, so the host is notified once the
                // description has been measured.
                getListener().completeView();
            }
        }, 100);
    }

    private void onClickButtonCollapse() {
        // The expanded or collapsed state is not stored; it is read from the button text, so the
        // text must always match the show_all_of_them resource exactly when collapsed.
        if (buttonCollapse.getText().toString().equals(getString(R.string.show_all_of_them))) {
            // Integer.MAX_VALUE removes the height cap so the container grows to the full WebView
            // content.
            webViewDescContainer.setMaxHeight(Integer.MAX_VALUE);
            buttonCollapse.setText(getString(R.string.hide));

            if (isFoundContactInformation)
                contantInformationContainerView.setVisibility(View.VISIBLE);

            buttonCollapse.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.icon_up_grey_arrow),null);
            viewMaskScroll.setVisibility(View.GONE);
        } else {
            // Collapsing restores the cap to the _92dp dimension and hides the contact links
            // again, whatever contact data exists.
            int minheight = (int) getResources().getDimension(R.dimen._92dp);
            webViewDescContainer.setMaxHeight(minheight);
            buttonCollapse.setText(getString(R.string.show_all_of_them));
            buttonCollapse.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.icon_down_grey_arrow),null);
            viewMaskScroll.setVisibility(View.VISIBLE);

            contantInformationContainerView.setVisibility(View.GONE);
        }

    }

    /**
     * Callbacks from this fragment to its host: link taps from the description, the end of layout
     * measurement, the follow click with the current state, the three social taps with the raw
     * username without "@", and navigation to author detail.
     */
    public interface AuthorDetailViewListener {
        void shouldOverrideUrlLoading(WebView webView, WebResourceRequest request);
        void completeView();
        void onClickFollow(boolean isFollowing);
        void onClickInstagram(String instagramUsername);
        void onClickTwitter(String twitterUsername);
        void onClickFacebook(String facebookUsername);
        void onClickGoToAuthorDetail();
    }
}
