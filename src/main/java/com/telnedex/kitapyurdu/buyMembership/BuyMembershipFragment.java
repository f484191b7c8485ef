/*
 * Shows a platinum or silver membership screen: it loads the membership state from the REST
 * service and renders server-supplied text into transparent WebViews. The requested type travels
 * through the fragment arguments into onViewCreated, which fixes the title and the type string
 * sent with every request. Each refresh calls getLayout, and GetLayoutCallback parses the reply
 * into buyMembershipModel before checkMembershipType picks one of three states: active member,
 * enough points, or missing points. Buying a membership and switching auto-renewal send their own
 * requests, and their callbacks call getLayout again so the screen is rebuilt from the server's
 * new state. Click handlers read buyMembershipModel, so they only work after a layout reply has
 * arrived.
 */
package com.telnedex.kitapyurdu.buyMembership;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.AccountInfoModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.BuyMembershipModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BuyMembershipFragment extends LoginRequiredBaseFragment {
    public static final String TAG = "BuyMembershipFragment";
    private static final String ARG_MEMBERSHIP_TYPE = "membershipType";
    public enum MembershipType {
        platinum,
        silver
    }
    private WebView totalPointsWebView;
    private WebView customerMembershipWebView;
    private WebView missingPointsWebView;
    private Button buyPointButton;
    private Button membershipStatusButton;
    private BuyMembershipModel buyMembershipModel;
    private CheckBox checkBox;
    private WebView autoRenewalStatus;
    private View progress;
    private Button howToGainPointButton;
    /**
     * Set to true by PurchaseCallback before it reloads the layout, so the next active-member
     * screen labels its button for a first purchase instead of a returning member.
     */
    private boolean justPurchased = false;
    /**
     * Defaults used when no argument is present; whenever membershipType is non-null, one branch
     * in onViewCreated overwrites the title and the type string.
     */
    private MembershipType membershipType = MembershipType.platinum;
    /**
     * Sent as the membership type argument with the index, purchase and auto-renewal requests.
     */
    private String stringMembershipType = "platin";
    private String title = "Platin Üyelik";
    private static final String mimeType = "text/html";
    private static final String encoding = "UTF-8";
    /**
     * HTML fragments wrapped around the server texts so every WebView shares the same colours and
     * the Roboto font from the app assets.
     */
    private static String fontColor = "<span style ='color:#51606b'>";
    private static String fontColorEnd = "</span>";
    private static String totalPointColor = "<b style ='color:#FF8000'>";
    private static String totalPointColorEnd = "</b>";
    private static String header = "<html><head>" +
            "<style type=\"text/css\">" +
            "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/Roboto-Regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>";

    private static String footer = "</body></html>";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied against the container.
        return inflater.inflate(R.layout.layout_buy_membership, null);
    }

    public static BuyMembershipFragment newInstance(MembershipType membershipType) {
        BuyMembershipFragment fragment = new BuyMembershipFragment();
        // The type is also kept in the fragment arguments, so an instance the system recreates
        // through the no-arg constructor keeps the requested type.
        fragment.membershipType = membershipType;
        Bundle args = new Bundle();
        args.putSerializable(ARG_MEMBERSHIP_TYPE, membershipType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // The null check lets a missing or empty argument keep the field's default type.
        if (args != null && args.getSerializable(ARG_MEMBERSHIP_TYPE) != null) {
            membershipType = (MembershipType) args.getSerializable(ARG_MEMBERSHIP_TYPE);
        }
        // The stored membership wins over the requested type, so a user who is already a silver
        // member gets the silver screen and requests even when platinum was asked for.
        if (UserLocalStorage.getInstance().isPlatinumMember()) {
            title = getString(R.string.platinumMembership);
            stringMembershipType = "platinum";
        } else if (UserLocalStorage.getInstance().isSilverMember()) {
            title = getString(R.string.silverMembership);
            stringMembershipType = "silver";
        } else if (membershipType == MembershipType.platinum) {
            title = getString(R.string.platinumMembership);
            stringMembershipType = "platinum";
        } else if (membershipType == MembershipType.silver) {
            title = getString(R.string.silverMembership);
            stringMembershipType = "silver";
        }

        // The progress view covers the content from the start; the shown code hides it only when
        // the description WebView finishes loading.
        progress = view.findViewById(R.id.progress);
        progress.setBackgroundResource(R.color.gray_light);
        progress.setVisibility(View.VISIBLE);
        TelnedexUtils.bringToFront(progress);

        totalPointsWebView = view.findViewById(R.id.TotalPointsWebView);
        totalPointsWebView.setBackgroundColor(Color.TRANSPARENT);
        customerMembershipWebView = view.findViewById(R.id.CustomerMembershipWebViewAutoRenewal);
        customerMembershipWebView.setBackgroundColor(Color.TRANSPARENT);
        missingPointsWebView = view.findViewById(R.id.MissingPointsWebView);
        missingPointsWebView.setBackgroundColor(Color.TRANSPARENT);
        howToGainPointButton = (Button) view.findViewById(R.id.HowToGainPointButton);
        buyPointButton = (Button) view.findViewById(R.id.BuyPointButton);
        checkBox = view.findViewById(R.id.checkBoxAutoRenew);
    }

    @Override
    public void refresh() {
        super.refresh();
        // isInitFragment comes from the base fragment; each refresh after setup sends a new layout
        // request and resets the navigation bar title.
        if (isInitFragment) {
            getLayout();
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, title);
        }
    }

    private void loadInformation(View view) {
        WebView descriptionWebView = view.findViewById(R.id.DescriptionWebView);
        descriptionWebView.setBackgroundColor(Color.TRANSPARENT);
        // JavaScript and DOM storage are enabled because the description is server HTML that may
        // rely on scripts.
        descriptionWebView.getSettings().setJavaScriptEnabled(true);
        descriptionWebView.getSettings().setDomStorageEnabled(true);
        descriptionWebView.getSettings().setLoadWithOverviewMode(true);
        descriptionWebView.getSettings().setLoadsImagesAutomatically(true);
        WebViewUtils.loadDataWebView(descriptionWebView, buyMembershipModel.getTextInformationMobile().getDescription(), mimeType, encoding);
        descriptionWebView.setWebViewClient(new WebViewClient() {
            @TargetApi(24)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Only taps by the user are intercepted; returning false lets the WebView follow
                // redirects and script navigations itself. This overload is only called from API
                // 24 onward.
                if (!request.hasGesture())
                    return false;
                // isAdded guards against the fragment being detached, when getActivity would
                // return null; returning true still stops the WebView from loading the URL.
                if (isAdded()) {
                    new URLConverter((BaseActivity) getActivity(), null, request.getUrl().toString()).convert();
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This is the point where the screen counts as loaded, after the description was
                // rendered in checkMembershipType.
                progress.setVisibility(View.GONE);

            }
        });
    }

    private void getLayout() {
        KitapyurduREST.getServiceInterface()
                .index(stringMembershipType)
                .enqueue(new GetLayoutCallback((BaseActivity) getActivity(), this, progress));
    }

    /**
     * autoRenewal is "1" when the checkbox was ticked and "0" otherwise.
     */
    private void purchase(String autoRenewal) {
        KitapyurduREST.getServiceInterface()
                .purchase(autoRenewal, stringMembershipType)// 1 or 0
                .enqueue(new PurchaseCallback((BaseActivity) getActivity(), this, progress));
    }

    private void setAutoRenewal(String autoRenewal){
        KitapyurduREST.getServiceInterface()
                .setAutoRenewal(autoRenewal,stringMembershipType)
                .enqueue(new AutoRenewalCallback((BaseActivity) getActivity(), this, progress));
    }

    private void checkMembershipType() {
        LinearLayout part2 = getView().findViewById(R.id.Part2);
        Picasso.get().load(buyMembershipModel.getCustomerMembershipBackground())
                .into((ImageView) getView().findViewById(R.id.backimg));
        // The validity flag arrives as a string, and "1" marks an active membership. Otherwise
        // points decide: with a total of 1200 and 1000 required the enough-points state is chosen,
        // equal totals count as enough, and 800 leads to the missing-points state.
        if (Integer.parseInt(buyMembershipModel.getIsCustomerMembershipValid()) == 1) {
            part2.setVisibility(View.VISIBLE);
            //customer has membership
            onGoingMembership();
        } else {
            part2.setVisibility(View.GONE);
            //customer does not have membership
            if (buyMembershipModel.getTotal() >= buyMembershipModel.getMembership().getPoints()) {
                sufficentPointsNotMembership();
            } else {
                missingPointsNotMembership();
                howToGainPointButton.setVisibility(View.VISIBLE);
            }
        }

        // The description is loaded after the state views are filled, and its onPageFinished hides
        // the progress overlay.
        loadInformation(getView());
        // The main button is visible in all three states; only its text and click action differ.
        howToGainPointButton.setVisibility(View.VISIBLE);
    }


    /*
     * Customer does not have membership and total points lower than membership's points
     * */
    private void missingPointsNotMembership() {
        howToGainPointButton.setText(buyMembershipModel.getLang().getButtonHowGainPoints());
        checkBox.setVisibility(View.GONE);
        howToGainPointButton.setOnClickListener(v -> {
            // The id is converted to text and passed to the base fragment's information screen
            // with an empty title.
            showInformation(buyMembershipModel.getHowToGainPointsInformationId().toString(), "");
        });
        totalPointsWebView.loadDataWithBaseURL(null, header + totalPointColor + buyMembershipModel.getTextTotal() + totalPointColorEnd + footer, mimeType, encoding, null);
        customerMembershipWebView.loadDataWithBaseURL(null, header + fontColor + buyMembershipModel.getTextCustomerMembership() + fontColorEnd + footer, mimeType, encoding, null);
        missingPointsWebView.loadDataWithBaseURL(null, header + fontColor + buyMembershipModel.getTextMissingPoints() + fontColorEnd + footer, mimeType, encoding, null);
        missingPointsWebView.setVisibility(View.VISIBLE);
        // The buy-points button appears only when the server gives a positive product id, and it
        // opens that product's detail page.
        if (buyMembershipModel.getBuyPointsProductId() > 0) {
            buyPointButton.setText(buyMembershipModel.getLang().getButtonWouldLikeToBuyPoints());
            buyPointButton.setVisibility(View.VISIBLE);
            buyPointButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String productId = String.valueOf(buyMembershipModel.getBuyPointsProductId());
                    navigator().openProductDetail(productId,"",false);
                }
            });
        }
    }

    /*
     * Customer does not have membership and total points not lower than membership's points
     * */
    private void sufficentPointsNotMembership() {
        // Auto-renewal can only be chosen before buying, so the checkbox is shown only in this
        // state.
        checkBox.setText(buyMembershipModel.getLang().getTextAutoRenewalPlatinumMembership());
        checkBox.setVisibility(View.VISIBLE);
        missingPointsWebView.setVisibility(View.GONE);
        totalPointsWebView.loadDataWithBaseURL(null, header + totalPointColor + buyMembershipModel.getTextTotal() + totalPointColorEnd + footer, mimeType, encoding, null);
        customerMembershipWebView.loadDataWithBaseURL(null, header + fontColor + buyMembershipModel.getTextCustomerMembership() + fontColorEnd + footer, mimeType, encoding, null);
        howToGainPointButton.setText(buyMembershipModel.getLang().getButtonMembership());
        Drawable img = getContext().getResources().getDrawable(R.drawable.ic_arrow_white);
        howToGainPointButton.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        howToGainPointButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ButtonActionModel> buttons = new ArrayList<>();
                // The checkbox is read when Apply is tapped, so ticking it while the dialog is
                // open still counts; Decline has no action and only closes the dialog.
                buttons.add(new ButtonActionModel(getString(R.string.apply_membership), () -> {
                    if (checkBox.isChecked()) {
                        purchase("1");
                    } else {
                        purchase("0");
                    }
                }));
                buttons.add(new ButtonActionModel(getString(R.string.decline), null));
                showMessage(title, buyMembershipModel.getTextConfirm(), buttons, true, -1);
            }
        });
    }

    /*
     * Customer has membership
     * */
    private void onGoingMembership() {
        // autoRenewalStatus and membershipStatusButton are looked up here, and setActive and
        // setPassive use both, so those two methods may only run after this method has assigned
        // them.
        autoRenewalStatus = getView().findViewById(R.id.AutoRenewalStatusWebView);
        totalPointsWebView.loadDataWithBaseURL(null, header + totalPointColor + buyMembershipModel.getTextActiveMembership() + totalPointColorEnd + footer, mimeType, encoding, null);
        customerMembershipWebView.loadDataWithBaseURL(null, header + fontColor + buyMembershipModel.getTextActiveMembershipExpire() + fontColorEnd + footer, mimeType, encoding, null);
        // The missing-points view is reused to show the become-again text to active members.
        missingPointsWebView.loadDataWithBaseURL(null, header + fontColor + buyMembershipModel.getLang().getTextActiveMembershipBecomeAgain() + fontColorEnd + footer, mimeType, encoding, null);
        missingPointsWebView.setVisibility(View.VISIBLE);
        checkBox.setVisibility(View.GONE);
        Drawable img = getContext().getResources().getDrawable(R.drawable.ic_arrow_white);
        howToGainPointButton.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        if (justPurchased) {
            howToGainPointButton.setText(buyMembershipModel.getLang().getButtonJustStartShopping());
        } else {
            howToGainPointButton.setText(buyMembershipModel.getLang().getButtonKeepGoingShopping());
        }
        howToGainPointButton.setOnClickListener(v -> {
            // Clears the home tab's back stack before switching to it, so the user lands on the
            // home tab's root screen.
            navigator().clearStackTabbar(MainActivity.INDEX_HOME);
            navigator().switchTab(MainActivity.INDEX_HOME);
        });

        membershipStatusButton = getView().findViewById(R.id.ChangeAutoRenewalStatusButton);
        membershipStatusButton.setVisibility(View.VISIBLE);
        membershipStatusButton.setOnClickListener(v -> {
            // The toggle decides from the model of the last load and updates the button before the
            // request is sent. AutoRenewalCallback reloads the layout only on success; on failure
            // the button keeps this state until the next reload.
            if (buyMembershipModel.getCustomerMembershipModel().getIsAutoRenewal().equals("0")) {
                setActive();
                setAutoRenewal("1");
            } else {
                setPassive();
                setAutoRenewal("0");
            }

        });
        // With auto-renewal on, the become-again text is hidden, since the membership renews by
        // itself.
        if (buyMembershipModel.getCustomerMembershipModel().getIsAutoRenewal().equals("1")) {
            setActive();
            missingPointsWebView.setVisibility(View.GONE);
        } else {
            setPassive();
        }
        autoRenewalStatus.setVisibility(View.VISIBLE);
        autoRenewalStatus.setBackgroundColor(Color.TRANSPARENT);

    }

    private void setActive() {
        // The status text is loaded without the shared header and footer, so it does not get the
        // asset font or the colour spans.
        autoRenewalStatus.loadDataWithBaseURL(null, buyMembershipModel.getLang().getTextActiveMembershipAutoRenewalStatus(), mimeType, encoding, null);
        membershipStatusButton.setText(buyMembershipModel.getLang().getButtonClose());
        membershipStatusButton.setBackgroundColor(getResources().getColor(R.color.gray_dark));
        Drawable img1 = getContext().getResources().getDrawable(R.drawable.ic_pause_circle_outline);
        membershipStatusButton.setCompoundDrawablesWithIntrinsicBounds(img1, null, null, null);
    }

    private void setPassive() {
        autoRenewalStatus.loadDataWithBaseURL(null, buyMembershipModel.getLang().getTextPassiveMembershipAutoRenewalStatus(), mimeType, encoding, null);
        membershipStatusButton.setText(buyMembershipModel.getLang().getButtonOpen());
        membershipStatusButton.setBackgroundColor(getResources().getColor(R.color.secondary));
        Drawable img1 = getContext().getResources().getDrawable(R.drawable.ic_play_circle_outline);
        membershipStatusButton.setCompoundDrawablesWithIntrinsicBounds(img1, null, null, null);
    }

    private class GetLayoutCallback extends KitapyurduFragmentCallback {
        private GetLayoutCallback(BaseActivity activity, BaseFragment fragment, View progressView) {
            super(activity, fragment, progressView);
        }

        @Override
        public void onSuccess(String result, JsonElement data) {
            super.onSuccess(result, data);
            // The same JSON is parsed twice: once as account info, to pass the platinum membership
            // data to the navigator, and once as the screen model.
            AccountInfoModel accountInfo = new Gson().fromJson(data, AccountInfoModel.class);
            navigator().setPlatinumInfo(accountInfo.getCustomerPlatinumMembershipModel());
            buyMembershipModel = new Gson().fromJson(data, BuyMembershipModel.class);
            // buyMembershipModel is assigned before checkMembershipType runs, because every state
            // method reads it.
            checkMembershipType();
            // A failure while updating the account header image is only logged, so the membership
            // screen built above still stays usable.
            try {
                getNavigator().setImageAccountHeader();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }

        @Override
        public void onFail(Integer viewId, String errorMessage, JsonElement errorData) {
            super.onFail(viewId, errorMessage, errorData);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After a login that the base callback started, the layout request is sent again.
            getLayout();
        }
    }

    private class PurchaseCallback extends KitapyurduFragmentCallback {
        private PurchaseCallback(BaseActivity activity, BaseFragment fragment, View progressView) {
            super(activity, fragment, progressView);
        }

        @Override
        public void onSuccess(String result, JsonElement data) {
            super.onSuccess(result, data);
            // Set before the reload, so the active-member screen built from the reply shows the
            // just-purchased button text.
            justPurchased = true;
            getLayout();
            // The reload runs asynchronously, so this success text still comes from the model of
            // the previous load.
            showSimpleAlert(buyMembershipModel.getLang().getTextSuccess(), getString(R.string.success));
        }

        @Override
        public void onFail(Integer viewId, String errorMessage, JsonElement errorData) {
            super.onFail(viewId, errorMessage, errorData);
            // The layout is reloaded even after a failed purchase, so the screen reflects the
            // server's current state.
            getLayout();
            showSimpleAlert(errorMessage, getString(R.string.fail));
        }
    }

    private class AutoRenewalCallback extends KitapyurduFragmentCallback{
        private AutoRenewalCallback(BaseActivity activity, BaseFragment fragment, View progressView) {
            super(activity, fragment, progressView);
        }

        @Override
        public void onSuccess(String result, JsonElement data) {
            super.onSuccess(result, data);
            // Reloading brings in the new isAutoRenewal value, which the next tap on the status
            // button toggles from.
            getLayout();
        }

        @Override
        public void onFail(Integer viewId, String errorMessage, JsonElement errorData) {
            super.onFail(viewId, errorMessage, errorData);
        }
    }
}
