/*
 * Shows the account screen and switches between a logged-out panel and a logged-in panel filled
 * from an asynchronous account-info request. refresh drives each visit: it checks the login state,
 * fetches account info, and loads the footer HTML and chatbot status when they are not yet known.
 * The account-info callback stores the model in accountInfo, and the profile image, badges and
 * membership rows are then rebuilt from that shared field. Every arrow-button row reports a string
 * key to onClickButton, which either opens a server-supplied redirect URL or a fixed screen.
 * Logout runs as a chain of callbacks: deregister the notification token, invalidate the refresh
 * token, log out, then reset local state.
 */
package com.telnedex.kitapyurdu.account;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.myAppMessages.MyAppMessagesFragment;
import com.telnedex.kitapyurdu.account.myCoupons.MyCouponsFragment;
import com.telnedex.kitapyurdu.account.myPoints.MyPointsListFragment;
import com.telnedex.kitapyurdu.account.myWallet.MyWalletFragment;
import com.telnedex.kitapyurdu.account.orderList.OrderListFragment;
import com.telnedex.kitapyurdu.address.AddressListFragment;
import com.telnedex.kitapyurdu.buyMembership.BuyMembershipFragment;
import com.telnedex.kitapyurdu.common.AppLocalStorage;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.ConfigService;
import com.telnedex.kitapyurdu.common.InformationController;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.dialog.CustomerActivitiesInfoDialog;
import com.telnedex.kitapyurdu.giftCard.GiftCardFragment;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.model.AccountBadgeModel;
import com.telnedex.kitapyurdu.model.AccountInfoModel;
import com.telnedex.kitapyurdu.model.ArrowButtonModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.ChatBotModel;
import com.telnedex.kitapyurdu.model.InformationModel;
import com.telnedex.kitapyurdu.model.MembershipOptionModel;
import com.telnedex.kitapyurdu.model.ScreenOpenParams;
import com.telnedex.kitapyurdu.myFavorites.MyFavoritesFragment;
import com.telnedex.kitapyurdu.mylib.view.MyLibMainFragment;
import com.telnedex.kitapyurdu.notification.NotificationProcessing;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.ImageUtils;
import com.telnedex.kitapyurdu.utils.ImageViewUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.TextViewUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.telnedex.kitapyurdu.viewComponents.arrowButtonAdapter.ArrowButtonAdapter;
import com.telnedex.kitapyurdu.viewComponents.toolTipView.ToolTipView;
import com.nex3z.flowlayout.FlowLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Each implemented interface is one entry point: onClick handles the settings and logout rows,
 * onClickButton the arrow-button rows, clickGetInfoBadge the badge info dialog, update the
 * notification observer, and selectedPhoto the photo picker.
 */
public class AccountFragment extends BaseFragment implements View.OnClickListener,
        ArrowButtonAdapter.ArrowButtonAdapterListener,
        CustomerActivitiesInfoDialog.AccountBadgeListener, Observer, BaseFragment.PhotoListener {

    public static final String TAG = "AccountFragment";

    /**
     * Holds the state last shown by setLoginView, so the scroll view jumps back to the top only
     * when the state actually flips.
     */
    private boolean loginState = false;
    /**
     * True from requestFooterInformation until FooterWebViewCallback.onComplete, so refresh does
     * not start a second footer lookup while one is still in flight.
     */
    private boolean isFooterRequesting = false;
    /**
     * Set once footer content has been put into the WebView; after that, refresh never requests
     * the footer again for this fragment instance.
     */
    private boolean isFooterHtmlInitilised = false;

    private RecyclerView recyclerViewStateLoginSecond;
    private View lnPassiveLogin;
    private View lnActiveLogin;
    private TextView textUserName;
    private TextView textViewMail;
    private View localProgress;
    private View fullProgress;
    private NestedScrollView scrollViewAccount;
    private View mailConfirmedView;
    private FlowLayout badgesFlowLayout;
    private ToolTipView badgeToolTip;
    private WebView footerInfoWebView;
    private ImageView chatbotImage;
    private View bigProfileImageContainerView;
    private View smallProfileContainerView;
    private ImageView imageViewCircleBigProfile;
    private ImageView imageViewNormalBigProfile;
    private ImageView imageViewSmallProfile;

    //Navigation Button
    private HashMap<String, String> dynamicButtons = new HashMap<>();
    /**
     * Kept in a field, unlike the other adapters, so changeAppMessagesCount can re-bind this group
     * on every refresh.
     */
    private ArrowButtonAdapter stateLoginThirdButtonsAdapter;
    /**
     * Null until setAccountInfo is called from a successful account-info response. showBadges and
     * the tooltip click read it without a null check, and both are reached only after that
     * response has arrived.
     */
    private AccountInfoModel accountInfo;
    /**
     * The badge whose tooltip is open, or null when the tooltip is hidden; tapping the same badge
     * again closes the tooltip.
     */
    private AccountBadgeModel selectedBadgeModel;


    public static AccountFragment newInstance() {
        AccountFragment fragment = new AccountFragment();

        fragment.ignoreLastHappenedAlert();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout's root attributes are not resolved against the container;
        // the framework attaches the returned view itself.
        View layoutRoot = inflater.inflate(R.layout.layout_account_menu, null);
        return layoutRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mailConfirmedView = view.findViewById(R.id.mailConfirmedView);
        TextView mailConfirmDescView = view.findViewById(R.id.textViewMailConfirmDesc);

        //recyclerView
        recyclerViewStateLoginSecond = view.findViewById(R.id.recyclerViewStateLoginSecond);

        //Views
        bigProfileImageContainerView = view.findViewById(R.id.bigProfileImageContainerView);
        smallProfileContainerView = view.findViewById(R.id.smallProfileContainerView);
        imageViewCircleBigProfile = view.findViewById(R.id.imageViewCircleBigProfile);
        imageViewNormalBigProfile = view.findViewById(R.id.imageViewNormalBigProfile);
        imageViewSmallProfile = view.findViewById(R.id.imageViewSmallProfile);
        fullProgress = view.findViewById(R.id.fullProgress);
        textViewMail = view.findViewById(R.id.textViewMail);
        lnPassiveLogin = view.findViewById(R.id.ln_passive_login);
        lnActiveLogin = view.findViewById(R.id.ln_active_login);
        footerInfoWebView = view.findViewById(R.id.footerInfoWebView);
        chatbotImage = view.findViewById(R.id.chatBotImage);
        badgesFlowLayout = view.findViewById(R.id.badgesFlowLayout);
        badgeToolTip = view.findViewById(R.id.badgeToolTip);
        // The tooltip starts invisible and is raised above its siblings so that, once placed with
        // setX/setY, it draws over the badges it points at.
        badgeToolTip.setVisibility(View.INVISIBLE);
        TelnedexUtils.bringToFront(badgeToolTip);
        chatbotImage.setVisibility(View.GONE);
        // Opens the info dialog for the selected badge together with the full activity list, then
        // hides the tooltip and clears the selection, so the next badge tap opens the tooltip
        // again instead of toggling it off.
        badgeToolTip.setOnClickListener(v -> {
            CustomerActivitiesInfoDialog infoDialog = CustomerActivitiesInfoDialog.newInstance(this, selectedBadgeModel, accountInfo.getCustomerActivities());
            navigator().showFragment(infoDialog, "AccountBadgeInfoDialog");
            badgeToolTip.setVisibility(View.INVISIBLE);
            selectedBadgeModel = null;
        });

        textUserName = view.findViewById(R.id.txt_username);
        view.findViewById(R.id.lnAccountSettings).setOnClickListener(this);
        view.findViewById(R.id.ln_logout).setOnClickListener(this);

        // Cleared here and filled again by changeBuyMembershipButtonVisible once account info
        // arrives.
        dynamicButtons = new HashMap<>();

        view.findViewById(R.id.btnLogin).setOnClickListener(v -> showLoginFragment());

        scrollViewAccount = view.findViewById(R.id.scroll_account);
        localProgress = view.findViewById(R.id.progress);

        // Paired with deleteObserver in onDestroy, so the shared notification source stops calling
        // update once this fragment is destroyed.
        NotificationProcessing.getInstance().addObserver(this);

        setAppVersionText((TextView) view.findViewById(R.id.txt_app_version));

        // Bold text
        TextViewUtils.setBoldText(mailConfirmDescView, "güvenliğini sağlamanız için", R.color.black_text_color, getContext());

        // Resend mail button
        view.findViewById(R.id.btnResendMail).setOnClickListener(v -> onClickBtnResendMail());

        //*************************** LOGIN CHECK VIEW BAR BUTTONS ***************************
        List<ArrowButtonModel> buttons = new ArrayList<>();

        // The first argument of each model is the key passed back to onClickButton, so it must
        // match a case in that switch. The icon resource and the three color resources are handed
        // on to ArrowButtonAdapter.
        buttons.add(new ArrowButtonModel("myFavorites", R.drawable.left_icon_favorites, getString(R.string.my_favories), R.color.red_dark, R.color.red_dark, R.color.e8_orange));
        buttons.add(new ArrowButtonModel("myOrders", R.drawable.left_icon_my_orders, getString(R.string.my_orders), R.color.e8_orange, R.color.e8_orange, R.color.e8_orange));
        buttons.add(new ArrowButtonModel("myAddress", R.drawable.left_icon_address, getString(R.string.myAddresses), R.color.e8_orange, R.color.e8_orange, R.color.e8_orange));
        buttons.add(new ArrowButtonModel("giftCard", R.drawable.left_icon_gift_card, getString(R.string.gift_card_activation), R.color.e8_orange, R.color.e8_orange, R.color.e8_orange));

        ArrowButtonAdapter arrowButtonAdapter = new ArrowButtonAdapter(buttons, this);
        RecyclerViewUtils.initRecyclerView((RecyclerView) view.findViewById(R.id.recyclerViewStateLoginFirst), getContext(), RecyclerViewUtils.Direction.vertical, 0, arrowButtonAdapter);

        //*************************** LOGIN CHECK VIEW BAR BUTTONS ***************************
        //*************************** LOGIN CHECK THIRD VIEW BAR BUTTONS ***************************
        buttons= new ArrayList<>();
        // This group also contains rows that pass -1 in place of an icon resource; its adapter is
        // stored for later re-binding.
        buttons.add(new ArrowButtonModel("myLibrary", R.drawable.ic_my_library_point_dark, getString(R.string.my_library), R.color.point_dark, R.color.point_dark_50_opacity, R.color.grey_text_color));
        buttons.add(new ArrowButtonModel("myLists", -1, getString(R.string.my_lists), R.color.grey_text_color, R.color.grey_text_color, R.color.grey_text_color));
        buttons.add(new ArrowButtonModel("appMessages", -1, getString(R.string.my_notifications), R.color.grey_text_color, R.color.grey_text_color, R.color.grey_text_color));

        stateLoginThirdButtonsAdapter = new ArrowButtonAdapter(buttons, this);
        RecyclerViewUtils.initRecyclerView((RecyclerView) view.findViewById(R.id.recyclerViewStateLoginThird), getContext(), RecyclerViewUtils.Direction.vertical, 0, stateLoginThirdButtonsAdapter);
        //*************************** LOGIN CHECK THIRD VIEW BAR BUTTONS ***************************

        //*************************** LOGIN CHECK FOURTH VIEW BAR BUTTONS ***************************
        buttons= new ArrayList<>();
        // The wallet, coupon and points rows; this adapter is local because nothing refreshes the
        // group afterwards.
        buttons.add(new ArrowButtonModel("myWallet", -1, "Kitapyurdu Çeklerim", R.color.grey_text_color, R.color.grey_text_color, R.color.grey_text_color));
        buttons.add(new ArrowButtonModel("myCoupons", -1, getString(R.string.my_discount_coupons), R.color.grey_text_color, R.color.grey_text_color, R.color.grey_text_color));
        buttons.add(new ArrowButtonModel("myPoints", -1, getString(R.string.my_points), R.color.grey_text_color, R.color.grey_text_color, R.color.grey_text_color));

        ArrowButtonAdapter arrowButtonCheckMemberAdapter = new ArrowButtonAdapter(buttons, this);
        RecyclerViewUtils.initRecyclerView((RecyclerView) view.findViewById(R.id.recyclerViewStateLoginFourth), getContext(), RecyclerViewUtils.Direction.vertical, 0, arrowButtonCheckMemberAdapter);
        //*************************** LOGIN CHECK FOURTH VIEW BAR BUTTONS ***************************

        scrollViewAccount.smoothScrollTo(0, 0);

        // Registers this fragment as the PhotoListener, so a picked or captured bitmap comes back
        // through selectedPhoto.
        registerLauncherPhoto(this);

        View editPhotoButton = view.findViewById(R.id.btnEditProfilPhoto);
        editPhotoButton.setOnClickListener(v -> onClickEditProfilPhoto());

        // Looks up the chatbot information entry. A non-empty first value is treated as a URL and
        // routed through URLConverter; otherwise a non-empty second value is opened as an
        // information id in InformationWebviewFragment. When both values are empty, the tap does
        // nothing.
        chatbotImage.setOnClickListener(v -> {
            InformationController.getInstance().getInformationIdByKey(getBaseActivity(), fullProgress, "chatbot_information", (key, val1, val2) -> {
                if (!TextUtils.isEmpty(val1)) {
                    ScreenOpenParams params = new ScreenOpenParams(false, true, false);
                    URLConverter urlConverter = new URLConverter(getBaseActivity(), val1);
                    urlConverter.setWebviewParams(params);
                    urlConverter.convert();
                } else if (!TextUtils.isEmpty(val2)) {
                    HashMap extras = new HashMap<>();
                    extras.put("information_id", val2);
                    extras.put("is_link", "1");

                    ScreenOpenParams params = new ScreenOpenParams(false, true, false);

                    openFragment(InformationWebviewFragment.newInstance(val2, "", extras, InformationWebviewFragment.WebViewLoadDataType.InformationId, params));
                }
            });
        });

        // Runs after footerInfoWebView has been looked up, because initWebView configures that
        // field directly.
        initWebView();
    }

    //Copies the text of the given view to the clipboard
    private boolean onMailLongClick(TextView view, final View v) {
        navigator().copyTextToClipboard(view.getText().toString());
        showToast(getString(R.string.text_was_copied_to_clipboard));
        return false;
    }

    /**
     * The transparent background lets the fragment's own background show behind the footer page.
     * JavaScript and DOM storage are switched on for the content loaded later in refresh or
     * FooterWebViewCallback.
     */
    private void initWebView() {
        footerInfoWebView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = footerInfoWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);

        footerInfoWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Loads the user did not tap, such as redirects or script-driven navigation,
                // return false so the WebView performs them itself. Tapped links are handed to
                // URLConverter and return true, so the WebView does not also load them.
                if (!request.hasGesture()) {
                    return false;
                }

                // After detach, getActivity would be null, so the tap is consumed without being
                // routed.
                if (AccountFragment.this.isAdded()) {
                    URLConverter converter = new URLConverter((BaseActivity) AccountFragment.this.getActivity(), null, request.getUrl().toString());
                    converter.convert();
                }
                return true;
            }
        });
    }

    /**
     * localProgress is passed to the callback, and the callback reports both success and failure
     * through a simple alert.
     */
    private void onClickBtnResendMail() {
        //CALLBACK
        SendConfirmationMailCallback callback = new SendConfirmationMailCallback(getBaseActivity(), this, localProgress);

        //REQUEST
        KitapyurduREST.getServiceInterface().sendConfirmationMail().enqueue(callback);
    }

    //Request footer information on fragment
    private void requestFooterInformation(String informationId) {
        // Set before the request is enqueued, so a refresh that runs before the response arrives
        // skips the footer lookup; FooterWebViewCallback.onComplete clears it.
        isFooterRequesting = true;
        //CALLBACK
        FooterWebViewCallback callback = new FooterWebViewCallback(getBaseActivity(), this, null);

        //REQUEST
        KitapyurduREST.getServiceInterface().getInformation(informationId).enqueue(callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the shared notification source that onViewCreated subscribed to.
        NotificationProcessing.getInstance().deleteObserver(this);
    }

    /**
     * Shrinks the picked image to 200×200 and encodes it as base64. If the string is longer than
     * 110536 characters, it is encoded again with convertBitmapToBase64 using that limit. For
     * example, a 150000-character result is re-encoded, while an 80000-character one is sent as
     * is. A null bitmap, a failed resize or an empty encoding sends nothing.
     */
    private void checkImageSize(Bitmap selectedImage){
        if(selectedImage != null) {
            Bitmap resizedImage = ImageUtils.resizeImage(selectedImage, 200, 200);
            if(resizedImage != null) {
                String base64Image = ImageUtils.convert(resizedImage);

                if (!TextUtils.isEmpty(base64Image) && base64Image.length() > 110536) {
                    base64Image = ImageUtils.convertBitmapToBase64(resizedImage, 110536);
                }

                if (!TextUtils.isEmpty(base64Image)) {
                    requestAddImageProfile(base64Image);
                }
            }
        }
    }

    private void requestAddImageProfile(String base64Image) {
        // The progress stays visible after a successful upload, because AccountImageAddCallback
        // then calls getAccountInfo, which is handed the same localProgress view; it is hidden
        // here only when the request fails.
        localProgress.setVisibility(View.VISIBLE);
        AccountImageAddCallback callback = new AccountImageAddCallback(getBaseActivity(), this);
        KitapyurduREST.getTokenServiceInterface().accountImageAdd(base64Image).enqueue(callback);
    }

    private void onClickEditProfilPhoto() {
        // Builds a dialog whose first button reads add or update depending on whether a photo URL
        // exists. Without a photo the dialog has two buttons (add, decline); with one it has three
        // (update, delete, decline). The decline button has a null action.
        showAlertIfVisible(()->{
            String accountImage = accountInfo != null ? accountInfo.getImageUrl() : "";

            List<ButtonActionModel> btnList = new ArrayList<>();
            btnList.add(new ButtonActionModel(getString(TextUtils.isEmpty(accountImage) ? R.string.add_photo : R.string.update_photo), () -> openPhotoPickerOrTake(true)));

            if (!TextUtils.isEmpty(accountImage)) {
                btnList.add(new ButtonActionModel(getString(R.string.delete_photo), this::requestDeleteImageProfile));
            }

            btnList.add(new ButtonActionModel(getString(R.string.decline), null));

            navigator().showAlert(
                    "",
                    getString(R.string.can_update_or_delete_photo),
                    btnList,
                    true,
                    -1,
                    true
            );
        });

    }

    private void requestDeleteImageProfile() {
        // The progress is hidden in AccountImageDeleteCallback.onComplete, whatever the outcome.
        localProgress.setVisibility(View.VISIBLE);
        AccountImageDeleteCallback callback = new AccountImageDeleteCallback(getBaseActivity(), this);
        KitapyurduREST.getTokenServiceInterface().accountImageDelete().enqueue(callback);
    }

    private void setAppVersionText(TextView txtAppVersion) {
        // A fixed literal, not read from package info, so it changes only when this line is
        // edited.
        txtAppVersion.setText("ver. 9.6.2 (74490)");
    }

    /**
     * Only stores the model. The UI reflects it after changeProfileImage, showBadges,
     * changeBuyMembershipButtonVisible or setLoginView read it.
     */
    public void setAccountInfo(AccountInfoModel accountInfo) {
        this.accountInfo = accountInfo;
    }

    @Override
    public void refresh() {
        super.refresh();

        // isInitFragment comes from BaseFragment; before it is set, none of the view fields used
        // below are touched.
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.myAccount));

            // loginControl hides the content until the account request settles. changeProfileImage
            // then draws from the cached accountInfo, which may be stale until AccountInfoCallback
            // redraws it.
            loginControl();
            changeAppMessagesCount();
            changeProfileImage();

            // Load the footer information once
            if(!isFooterRequesting) {
                // When the lookup returns a URL, it is loaded straight into the footer WebView and
                // marked done at once. An information id instead goes through
                // requestFooterInformation and is marked done only in its callback. If both values
                // are empty, nothing is marked, so the next refresh tries again.
                if (!isFooterHtmlInitilised) {
                    InformationController.getInstance().getInformationIdByKey(getBaseActivity(), fullProgress, "footer_information", (key, val1, val2) -> {
                        if (!TextUtils.isEmpty(val1)) {
                            URLConverter converter = new URLConverter(getBaseActivity(), footerInfoWebView, val1);
                            converter.convert();
                            footerInfoWebView.setVisibility(View.VISIBLE);
                            isFooterHtmlInitilised = true;
                        } else if (!TextUtils.isEmpty(val2)) {
                            requestFooterInformation(val2);
                        }
                    });
                }
            }

            // The chatbot status is cached in StaticVariables across fragment instances, and it is
            // requested again until a request completes without error. After that, the cached flag
            // alone decides whether the icon is shown.
            if(!StaticVariables.getIsChatBotStatusRequested()) {
                getChatBotStatus();
            } else {
                chatbotImage.setVisibility(StaticVariables.getChatBotStatus() ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void changeProfileImage() {
        // Picks the tier artwork: platinum wins over silver, and anyone else gets the normal icon.
        int resId = R.drawable.icon_account_page_header_normal_99;

        if(UserLocalStorage.getInstance().isPlatinumMember()) {
            resId = R.drawable.icon_account_page_header_platinum_99;
        } else if(UserLocalStorage.getInstance().isSilverMember()) {
            resId = R.drawable.icon_account_page_header_silver_99;
        }

        // With a photo URL, the photo fills the circular view and the tier icon moves to the small
        // overlay, which appears only for platinum or silver members. Without one, the big plain
        // view shows the tier icon and the background is removed (resource 0). For example, a
        // silver member with no photo sees the silver header icon in the large view and no
        // overlay.
        if(accountInfo != null && !TextUtils.isEmpty(accountInfo.getImageUrl())) {
            bigProfileImageContainerView.setBackgroundResource(R.drawable.bg_bgcolor_border_ddd_full_radius);
            imageViewNormalBigProfile.setVisibility(View.GONE);
            imageViewCircleBigProfile.setVisibility(View.VISIBLE);
            Picasso.get().load(accountInfo.getImageUrl()).into(imageViewCircleBigProfile);

            if(UserLocalStorage.getInstance().isPlatinumMember() || UserLocalStorage.getInstance().isSilverMember()) {
                smallProfileContainerView.setVisibility(View.VISIBLE);
                imageViewSmallProfile.setImageResource(resId);
            } else {
                smallProfileContainerView.setVisibility(View.GONE);
            }
        } else {
            bigProfileImageContainerView.setBackgroundResource(0);
            imageViewNormalBigProfile.setVisibility(View.VISIBLE);
            imageViewCircleBigProfile.setVisibility(View.GONE);
            imageViewNormalBigProfile.setImageResource(resId);
            smallProfileContainerView.setVisibility(View.GONE);
        }
    }

    private void changeBuyMembershipButtonVisible() {
        // The whole list and its adapter are rebuilt on each call, so rows never pile up across
        // several account-info responses.
        List<ArrowButtonModel> buttons = new ArrayList<>();

        dynamicButtons = new HashMap<>();

        // Silver members do not get the platinum row, and platinum members do not get the silver
        // row; a user who is neither sees both rows, and each tier sees its own row.
        if(!UserLocalStorage.getInstance().isSilverMember()) {
            buttons.add(new ArrowButtonModel("platinum", R.drawable.left_icon_platinum, getString(R.string.platinumMembership), R.color.platinum_dark, R.color.platinum_dark, R.color.grey_text_color));
        }
        if(!UserLocalStorage.getInstance().isPlatinumMember()) {
            buttons.add(new ArrowButtonModel("silver", R.drawable.left_icon_silver, getString(R.string.silverMembership), R.color.silver_dark, R.color.silver_dark, R.color.grey_text_color));
        }

        if(accountInfo != null) {
            // Each server membership gets a numeric key equal to the map size before insertion,
            // and the same value is used for the row and the map entry. With two memberships, the
            // keys are "0" and "1", which cannot clash with the word keys in onClickButton.
            for(MembershipOptionModel model : accountInfo.getCustomerMemberships()) {
                buttons.add(new ArrowButtonModel(String.valueOf(dynamicButtons.size()), model.getIconUrl(), model.getTitle(), model.getColor(), R.color.grey_text_color));
                dynamicButtons.put(String.valueOf(dynamicButtons.size()), model.getRedirectUrl()); // Son eklenen dynamic redirect url
            }
        }

        ArrowButtonAdapter arrowButtonAdapter = new ArrowButtonAdapter(buttons, this);
        RecyclerViewUtils.initRecyclerView(recyclerViewStateLoginSecond, getContext(), RecyclerViewUtils.Direction.vertical, 0, arrowButtonAdapter);
    }

    //Login control
    private void loginControl() {
        // The content is hidden until setLoginView is called, either right away for a logged-out
        // user or from AccountInfoCallback once the account request settles.
        scrollViewAccount.setVisibility(View.GONE);
        if (UserLocalStorage.getInstance().isLogin()) {
            getAccountInfo();
        } else {
            setLoginView(false);
        }
    }

    //Change app message count
    private void changeAppMessagesCount() {
        // Re-binds the third button group so its rows pick up current data. Before onViewCreated
        // creates the adapter, this does nothing.
        if (stateLoginThirdButtonsAdapter != null) {
            stateLoginThirdButtonsAdapter.notifyDataSetChanged();
        }
    }

    public void setLoginView(boolean isLogin) {
        scrollViewAccount.setVisibility(View.VISIBLE);

        // The scroll is posted to the view's handler so it runs after the panel switch below has
        // been laid out.
        if(loginState != isLogin){
            this.scrollViewAccount.getHandler().post(() -> scrollViewAccount.smoothScrollTo(0, 0));
        }
        loginState = isLogin;
        if (isLogin) {
            lnActiveLogin.setVisibility((View.VISIBLE));
            lnPassiveLogin.setVisibility(View.GONE);

            // Name, email and the confirm-mail banner are filled only when account info is
            // present. The banner's visibility comes from the locally stored confirmation flag,
            // not from the model.
            if(accountInfo != null){
                textUserName.setText(accountInfo.getFirstName() + " " + accountInfo.getLastName());
                textViewMail.setText(accountInfo.getEmail());

                mailConfirmedView.setVisibility(UserLocalStorage.getInstance().isMailConfirmed() ? View.GONE : View.VISIBLE);
            }
        }
        else{
            lnPassiveLogin.setVisibility(View.VISIBLE);
            lnActiveLogin.setVisibility(View.GONE);

            // The logged-out branch also leaves this screen through the navigator, so a failed or
            // missing login closes the account page.
            navigator().back();
        }
    }

    private void showBadges() {
        // The layout stays hidden until at least one badge image loads successfully; if no image
        // loads, or every badge lacks an image, the row never appears.
        badgesFlowLayout.removeAllViews();
        badgesFlowLayout.setVisibility(View.GONE);

        if(!ListUtils.isEmpty(accountInfo.getAccountBadges())) {
            for(AccountBadgeModel model : accountInfo.getAccountBadges()) {
                CircleImageView imageView = new CircleImageView(getContext());
                // Badges the customer has not earned are drawn at half opacity.
                imageView.setAlpha(model.isCustomerEarned() ? 1f : 0.5f);
                imageView.setOnClickListener(v -> {
                    if(selectedBadgeModel != null && selectedBadgeModel.equals(model)) {
                        selectedBadgeModel = null;
                        badgeToolTip.setVisibility(View.INVISIBLE);
                    } else {
                        badgeToolTip.setVisibility(View.VISIBLE);

                        selectedBadgeModel = model;
                        badgeToolTip.setTitleText(model.getTitle());
                        badgeToolTip.setBodyText("");

                        // Adds each ancestor's offset up to the scroll view to get the badge's
                        // position inside it, then centers the tooltip under the badge. For
                        // example, a 44px badge at x=100 inside a parent at x=20, with a 200px
                        // tooltip, gives 120 - 100 + 22 = 42.
                        double xPos = v.getX();
                        double yPos = v.getY();

                        badgeToolTip.bringToFront();

                        View viewY = (View) v.getParent();

                        // Sum the offsets of the parents up to the scroll view
                        while (viewY != scrollViewAccount) {
                            xPos += viewY.getX();
                            yPos += viewY.getY();

                            // The topmost getParent result is not a View, so the cast throws and
                            // the loop stops there if the scroll view is never reached.
                            try {
                                viewY = (View) viewY.getParent();
                            } catch (Exception e) {
                                break;
                            }
                        }

                        badgeToolTip.setX((float) (xPos - badgeToolTip.getWidth() / 2 + v.getWidth() / 2));
                        badgeToolTip.setY((float) (yPos + v.getHeight()));
                    }
                });

                if(!TextUtils.isEmpty(model.getBorderColor())) {
                    // Color.parseColor throws IllegalArgumentException on a malformed value; the
                    // exception is swallowed, so such a badge is shown without a border.
                    try {
                        int borderWidth = (int) getResources().getDimension(R.dimen._2dp);
                        imageView.setBorderWidth(borderWidth);
                        imageView.setBorderColor(Color.parseColor(model.getBorderColor()));
                    } catch (Exception ignored) {

                    }
                }

                if(!TextUtils.isEmpty(model.getImage())) {
                    ImageViewUtils.loadImage(imageView, model.getImage(), new Callback() {
                        @Override
                        public void onSuccess() {
                            if(badgesFlowLayout.getVisibility() != View.VISIBLE)
                                badgesFlowLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
                }

                // The size is set only after addView, because a freshly created view has no
                // LayoutParams until its parent assigns them.
                badgesFlowLayout.addView(imageView);
                imageView.getLayoutParams().height = (int) getResources().getDimension(R.dimen._44dp);
                imageView.getLayoutParams().width = (int) getResources().getDimension(R.dimen._44dp);
                imageView.requestLayout();
            }
        }
    }

    //Request from AccountInfo
    private void getAccountInfo() {
        // If the full-screen progress is already showing, the callback gets no view of its own,
        // which avoids a second spinner. onComplete hides the full-screen one in either case.
        View progress = fullProgress.getVisibility() == View.VISIBLE ? null : localProgress;
        AccountInfoCallback callback = new AccountInfoCallback((BaseActivity) getActivity(), this, progress);
        KitapyurduREST.getServiceInterface().getAccountInfo().enqueue(callback);
    }

    private void getChatBotStatus() {
        // The icon stays hidden while the request is in flight; ChatBotStatusCallback shows it
        // only on a true status.
        chatbotImage.setVisibility(View.GONE);
        ChatBotStatusCallback callback = new ChatBotStatusCallback((BaseActivity) getActivity(), this);
        KitapyurduREST.getServiceInterface().chatbot().enqueue(callback);
    }

    @Override
    public void onClick(View view) {
        // Only the settings and logout rows are routed here; the arrow-button rows report through
        // onClickButton.
        switch (view.getId()) {
            case R.id.lnAccountSettings:
                AccountSettingsFragment accountSettingsFragment = AccountSettingsFragment.newInstance();
                openFragment(accountSettingsFragment);
                break;

            case R.id.ln_logout:
                logoutWarning();
                break;
        }
    }

    private void openFragment(Fragment fragment) {
        navigator().openFragment(fragment);
    }

    //Show logout warning
    private void logoutWarning() {
        // Confirming starts the logout chain at deactiveNotification; declining has no action.
        String title = getString(R.string.warning);
        String message = getString(R.string.logout_process);

        List<ButtonActionModel> btnList = new ArrayList<>();
        btnList.add(new ButtonActionModel(getString(R.string.ok), this::deactiveNotification));
        btnList.add(new ButtonActionModel(getString(R.string.decline), null));

        showMessage(title, message, btnList, false, -1);
    }

    //Request invalidate token
    private void requestInvalidateToken() {
        // Second step of logout: the stored refresh token is sent for invalidation, and the
        // callback moves on to requestLogout.
        localProgress.setVisibility(View.VISIBLE);
        InvalidateTokenCallback callback = new InvalidateTokenCallback(getBaseActivity(), this);
        KitapyurduREST.getTokenServiceInterface().invalidateToken(UserLocalStorage.getInstance().getRefreshToken()).enqueue(callback);
    }

    //Request logout
    private void requestLogout() {
        // Third step of logout. LogoutCallback resets local state whatever the server answers.
        LogoutCallback callback = new LogoutCallback((BaseActivity) getActivity(), this, localProgress);
        KitapyurduREST.getServiceInterface().logout().enqueue(callback);
    }

    //Show Login Fragment
    private void showLoginFragment(){
        navigator().showLoginFragment();
    }

    //Button Adapter Listener
    @Override
    public void onClickButton(String buttonTitle) {
        // Server-supplied membership keys are checked before the fixed names. A key that matches
        // neither does nothing, because the switch has no default case.
        if(dynamicButtons != null && dynamicButtons.keySet().contains(buttonTitle) && !TextUtils.isEmpty(buttonTitle)) {
            //Open dynamic link
            URLConverter converter = new URLConverter(getBaseActivity(), dynamicButtons.get(buttonTitle));
            converter.convert();
        } else {
            switch (buttonTitle) {
                case "myOrders":
                    openFragment(OrderListFragment.newInstance());
                    break;

                case "myAddress":
                    openFragment(AddressListFragment.newInstance());
                    break;

                case "silver":
                   openFragment(BuyMembershipFragment.newInstance(BuyMembershipFragment.MembershipType.silver));
                   break;

                case "platinum":
                   openFragment(BuyMembershipFragment.newInstance(BuyMembershipFragment.MembershipType.platinum));
                   break;

                case "myFavorites":
                    openFragment(MyFavoritesFragment.newInstance());
                    break;

                case "myPoints":
                    openFragment(MyPointsListFragment.newInstance());
                    break;

                case "myWallet":
                    openFragment(MyWalletFragment.newInstance());
                    break;

                case "giftCard":
                    openFragment(GiftCardFragment.newInstance());
                    break;

                case "myCoupons":
                    openFragment(MyCouponsFragment.newInstance());
                    break;

                case "myLibrary":
                    openFragment(MyLibMainFragment.newInstance());
                    break;

                case "myLists":
                    openFragment(MyListFragment.newInstance());
                    break;

                case "appMessages":
                    openFragment(MyAppMessagesFragment.newInstance());
                    break;
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // The callback can arrive off the UI thread, so the change is posted to it. Any update
        // from this source hides the confirm-mail banner.
        if(o instanceof NotificationProcessing) {
            if(mailConfirmedView != null) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        mailConfirmedView.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    @Override
    public void clickGetInfoBadge(String url) {
        // Called back from CustomerActivitiesInfoDialog; openUrl ignores the request once the
        // fragment is detached.
        openUrl(url);
    }

    private void openUrl(String url) {

        if (isAdded()) {
            URLConverter converter = new URLConverter(getBaseActivity(), url);
            converter.convert();
        }
    }

    @Override
    public void selectedPhoto(Bitmap selectedImage) {
        // Entry point from BaseFragment's photo launcher; checkImageSize decides whether anything
        // is uploaded.
        checkImageSize(selectedImage);
    }

    private void deactiveNotification() {
        // With a stored device id, the notification token is deregistered first, and
        // DeactiveNotificationCallback then continues to invalidation. Without one, invalidation
        // starts at once.
        String token = AppLocalStorage.getInstance().getDeviceId();
        if(!TextUtils.isEmpty(token)) {
            localProgress.setVisibility(View.VISIBLE);
            DeactiveNotificationCallback callback = new DeactiveNotificationCallback((BaseActivity) getActivity(), this);
            KitapyurduREST.getTokenServiceInterface().deactiveNotificationToken(token).enqueue(callback);
        } else {
            requestInvalidateToken();
        }
    }

    //CALLBACKS HERE
    private class AccountInfoCallback extends KitapyurduFragmentCallback{
        public AccountInfoCallback(BaseActivity baseActivity, BaseFragment fragment, View view) {
            super(baseActivity, fragment, view, true);
        }

        @Override
        public void onSuccess(String resultMessage, JsonElement jsonElement) {
            super.onSuccess(resultMessage, jsonElement);

            AccountFragment fragment = (AccountFragment) getFragment();

            AccountInfoModel accountInfo = (new Gson()).fromJson(jsonElement, AccountInfoModel.class);
            AccountFragment.this.navigator().setAccountInfoToPrefs(accountInfo);
            fragment.setAccountInfo(accountInfo);
            fragment.setLoginView(true);

            AccountFragment.this.navigator().setImageAccountHeader();
            AccountFragment.this.changeProfileImage();
            AccountFragment.this.showBadges();
            AccountFragment.this.changeBuyMembershipButtonVisible();
        }

        @Override
        public void onFail(Integer code, String message, JsonElement jsonElement) {
            super.onFail(code, message, jsonElement);
            // Failure falls back to the logged-out view, which also navigates back.
            AccountFragment.this.setLoginView(false);
        }

        @Override
        public void onAutoLoginFail() {
            super.onAutoLoginFail();
            AccountFragment.this.setLoginView(false);
        }

        @Override
        public void onComplete(boolean hasError, String message) {
            super.onComplete(hasError, message);
            // The full-screen progress is hidden after every outcome. On error, a retry alert
            // re-runs getAccountInfo.
            fullProgress.setVisibility(View.GONE);

            if(hasError) {
                AccountFragment.this.showRetryAlertWithBack(message, AccountFragment.this::getAccountInfo);
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After the base callback logs in again, the same request is simply repeated.
            AccountFragment.this.getAccountInfo();
        }
    }

    /**
     * Loads the footer HTML for an information id. The initialised flag is set only for a
     * non-empty description. onComplete clears the in-flight flag whether the call succeeded or
     * not, so an empty or failed response is retried on the next refresh.
     */
    private class FooterWebViewCallback extends KitapyurduFragmentCallback {

        public FooterWebViewCallback(BaseActivity baseActivity, BaseFragment baseFragment, View view) {
            super(baseActivity, baseFragment, view, true);
        }

        @Override
        public void onSuccess(String resultMessage, JsonElement jsonElement) {
            super.onSuccess(resultMessage, jsonElement);

            Gson gson = new Gson();
            InformationModel model = gson.fromJson(jsonElement, InformationModel.class);

            if(footerInfoWebView != null && model != null && !TextUtils.isEmpty(model.getDescription())) {
                footerInfoWebView.setVisibility(View.VISIBLE);
                WebViewUtils.loadDataWebView(footerInfoWebView, model.getDescription(), "text/html", "utf-8");

                isFooterHtmlInitilised = true;
            }
        }

        @Override
        public void onComplete(boolean hasError) {
            super.onComplete(hasError);
            isFooterRequesting = false;
        }
    }

    /**
     * Handles the photo upload. On success it shows the server message or a default one and
     * reloads account info, so the new image URL comes from the server. Errors are titled as
     * warnings, and failures as information.
     */
    private class AccountImageAddCallback extends KitapyurduTokenFragmentCallback {

        public AccountImageAddCallback(BaseActivity baseActivity, BaseFragment baseFragment) {
            super(baseActivity, baseFragment, true);
        }

        @Override
        public void onComplete(boolean hasError, String message) {
            super.onComplete(hasError, message);
            if (AccountFragment.this.isAdded()) {

                if(!isSuccessRequest()) {
                    localProgress.setVisibility(View.GONE);
                }

                if (hasError) {
                    AccountFragment.this.showSimpleAlert(message, AccountFragment.this.getString(R.string.warning));
                }
            }
        }

        @Override
        public void onSuccess(String resultMessage, JsonElement jsonElement) {
            super.onSuccess(resultMessage, jsonElement);
            if (AccountFragment.this.isAdded()) {
                AccountFragment.this.showToast(TextUtils.isEmpty(resultMessage) ? AccountFragment.this.getString(R.string.success_update_photo_message) : resultMessage);
                AccountFragment.this.getAccountInfo();
            }
        }

        @Override
        public void onFail(Integer statusCode, String resultMessage, JsonElement jsonElement) {
            super.onFail(statusCode, resultMessage, jsonElement);
            if (AccountFragment.this.isAdded()) {
                AccountFragment.this.showSimpleAlert(resultMessage, AccountFragment.this.getString(R.string.info));
            }
        }
    }

    /**
     * Handles photo deletion. Instead of reloading, it clears the image URL locally and redraws,
     * which switches back to the tier icon.
     */
    private class AccountImageDeleteCallback extends KitapyurduTokenFragmentCallback {

        public AccountImageDeleteCallback(BaseActivity baseActivity, BaseFragment baseFragment) {
            super(baseActivity, baseFragment, true);
        }

        @Override
        public void onComplete(boolean hasError, String message) {
            super.onComplete(hasError, message);
            if (AccountFragment.this.isAdded()) {
                localProgress.setVisibility(View.GONE);
                if (hasError) {
                    AccountFragment.this.showSimpleAlert(message);
                }
            }
        }

        @Override
        public void onSuccess(String resultMessage, JsonElement jsonElement) {
            super.onSuccess(resultMessage, jsonElement);

            if (AccountFragment.this.isAdded()) {
                if(accountInfo != null)
                    accountInfo.setImageUrl("");

                AccountFragment.this.changeProfileImage();
                AccountFragment.this.showToast(TextUtils.isEmpty(resultMessage) ? AccountFragment.this.getString(R.string.success_delete_photo_message) : resultMessage);
            }
        }

        @Override
        public void onFail(Integer statusCode, String resultMessage, JsonElement jsonElement) {
            super.onFail(statusCode, resultMessage, jsonElement);
            if (AccountFragment.this.isAdded()) {
                AccountFragment.this.showSimpleAlert(resultMessage);
            }
        }
    }

    /**
     * Success applies and caches the returned status. Any failure path forces the cached status to
     * false. The requested flag is set only when the call completes without error, so refresh asks
     * again after a failure.
     */
    private class ChatBotStatusCallback extends KitapyurduFragmentCallback {

        public ChatBotStatusCallback(BaseActivity baseActivity, BaseFragment baseFragment) {
            super(baseActivity, baseFragment, true);
        }

        @Override
        public void onSuccess(String resultMessage, JsonElement jsonElement) {
            super.onSuccess(resultMessage, jsonElement);

            ChatBotModel chatBotModel = (ChatBotModel) ConverterUtils.jsonElementToModel(jsonElement, ChatBotModel.class);
            if(chatBotModel != null) {
                chatbotImage.setVisibility(chatBotModel.getStatus() ? View.VISIBLE : View.GONE);
                StaticVariables.setChatBotStatus(chatBotModel.getStatus());
            }
        }

        @Override
        public void onComplete(boolean hasError) {
            super.onComplete(hasError);
            if(hasError) {
                StaticVariables.setChatBotStatus(false);
            } else {
                StaticVariables.setIsChatBotStatusRequested(true);
            }
        }

        @Override
        public void onFail(Integer statusCode, String resultMessage, JsonElement jsonElement, JsonElement errorMessages) {
            super.onFail(statusCode, resultMessage, jsonElement, errorMessages);
            StaticVariables.setChatBotStatus(false);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            AccountFragment.this.getChatBotStatus();
        }

        @Override
        public void onAutoLoginFail() {
            super.onAutoLoginFail();
            StaticVariables.setChatBotStatus(false);
        }
    }

    /**
     * Second link of logout: it moves on to token invalidation whether or not deregistration
     * failed, and only while the fragment is still added.
     */
    public class DeactiveNotificationCallback extends KitapyurduTokenFragmentCallback {

        private DeactiveNotificationCallback(BaseActivity activity, Fragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onComplete(boolean hasError) {
            if(AccountFragment.this.isAdded()) {
                AccountFragment.this.requestInvalidateToken();
            }
        }
    }

    /**
     * Moves on to the logout request whatever the invalidation result, as long as the fragment is
     * still added.
     */
    private class InvalidateTokenCallback extends KitapyurduTokenFragmentCallback {
        public InvalidateTokenCallback(BaseActivity baseActivity, Fragment fragment) {
            super(baseActivity, fragment, true);
        }

        @Override
        public void onComplete(boolean hasError) {
            super.onComplete(hasError);

            if(AccountFragment.this.isAdded()) {
                AccountFragment.this.requestLogout();
            }
        }
    }

    /**
     * Runs after every logout response, even a failed one. It completes the logout locally, and
     * loginControl then finds no login and leaves the screen. It also refreshes config, asks for
     * the chatbot status again and clears saved responses.
     */
    private class LogoutCallback extends KitapyurduFragmentCallback {
        public LogoutCallback(BaseActivity baseActivity, BaseFragment fragment, View view) {
            super(baseActivity, fragment, view, true);
        }

        @Override
        public void onComplete(boolean hasError, String message) {
            super.onComplete(hasError, message);

            AccountFragment.this.navigator().completeLogoutUser();
            AccountFragment.this.loginControl();
            ConfigService.getInstance().refresh(getActivity());
            AccountFragment.this.getChatBotStatus();

            AppLocalStorage.getInstance().clearSavedResponse();
        }
    }

    /**
     * Shows the server's message for both success and failure, plus the completion message when
     * the call ended with an error.
     */
    private class SendConfirmationMailCallback extends KitapyurduFragmentCallback {
        public SendConfirmationMailCallback(BaseActivity baseActivity, Fragment fragment, View view) {
            super(baseActivity, fragment, view, true);
        }

        @Override
        public void onSuccess(String resultMessage, JsonElement jsonElement) {
            super.onSuccess(resultMessage, jsonElement);
            AccountFragment.this.showSimpleAlert(resultMessage);
        }

        @Override
        public void onFail(Integer statusCode, String resultMessage, JsonElement jsonElement) {
            super.onFail(statusCode, resultMessage, jsonElement);
            AccountFragment.this.showSimpleAlert(resultMessage);
        }

        @Override
        public void onComplete(boolean hasError, String message) {
            super.onComplete(hasError, message);
            if(hasError){
                AccountFragment.this.showSimpleAlert(message);
            }
        }
    }

}
