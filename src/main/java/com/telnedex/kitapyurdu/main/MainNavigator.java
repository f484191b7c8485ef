/*
 * Declares every host operation that a screen may call, across tabs, the header and navigation
 * bar, loaders and progress, alerts, login, product detail, funnel history and customer state.
 * Only getCurrentFragment has a body, so every implementor must provide all the rest. Many
 * operations come as overload families that differ in their trailing parameters. A change to any
 * signature has to be made in every implementor.
 */
package com.telnedex.kitapyurdu.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.AccountInfoModel;
import com.telnedex.kitapyurdu.model.BirthdayCampaignModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.CustomerPlatinumMembershipModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductModel;

import java.util.HashMap;
import java.util.List;

/**
 * What a screen asks of the host activity: tabs, header, alerts, loaders, login and navigation.
 * MainActivity implements it; EmptyNavigator is the no-op stand-in for other hosts.
 */
public interface MainNavigator {

    void share(String subject, String content);

    void secureStartActivity(Intent intent);

    void goHome();

    void completeLogoutUser();

    void setVisibleTabbar(int visibility);

    void setBirthdayInfo(BirthdayCampaignModel birthdayCampaign);

    BirthdayCampaignModel getBirthdayCampaignInfo();

    void clearBirthdayInfo();

    void clearCurrentStackTabbar();

    void setImageAccountHeader();

    void refreshHeaderLogos();

    void clearStackTabbar(int index);

    int getActiveTabIndex();

    void switchTab(int index);

    void hideKeyboard();

    void showLoader();

    void hideLoader();

    void showFragment(DialogFragment fragment, String tag);

    void addFragment(int containterId, Fragment fragment, String tag, boolean addToBackStack);

    void processToken();

    void refreshCurrentFragment();

    void removeCartCount();

    /**
     * The parameter is a boxed Integer, so callers can pass null and implementations must allow
     * for it.
     */
    void setCartCount(Integer response);

    void getCartCount();

    boolean isShowingGlobalProgress();

    /**
     * There are two forms; the one-argument form below leaves isCancelable to the implementation.
     */
    void showGlobalProgress(String message, boolean isCancelable);

    void showGlobalProgress(String message);

    void hideGlobalProgress();

    View getProgress();

    void openDialScreen(String phoneNumber);

    void openMap(String adress);

    void showLoginFragment();

    /**
     * There are three forms: this one, one adding a LoginSuccessListener, and one further down
     * that also takes a LoginPopupListener.
     */
    void showLoginRequiredDialog();

    void showLoginRequiredDialog(BaseActivity.LoginSuccessListener listener);

    void showFullLoader();

    void showFullLoaderWithText(String message);

    void hideFullLoader();

    void hideFullLoaderWithText();

    void setFirebaseAnalyticsCurrentScreen(String currentScreen);

    void copyTextToClipboard(String message);

    void openFragment(Fragment fragment);

    void back();

    void setSubTitle(String subTitle);

    void openMailApp(String email);

    /**
     * Four openProductDetail overloads take different inputs: a scan result with an error and a
     * success flag, a product id with flags, a parameter map, or an id with a MyLibProductModel.
     */
    void openProductDetail(String scanResult, String error, boolean isSuccess);

    void openProductDetail(String productId, String name, boolean isDiscount, boolean isRefresh);

    /**
     * First of seven showAlert overloads. Two take ButtonActionModel buttons with a custom layout
     * id, two take ButtonActionModel buttons with showClose and verticalButtons flags, and three
     * take text labels with ProgressListener callbacks.
     */
    void showAlert(String title, String msg, List<ButtonActionModel> buttonActionModels, boolean cancelable, int customLayoutResId);

    /**
     * Same as the form above, plus the storeAlert flag.
     */
    void showAlert(String title, String msg, List<ButtonActionModel> buttonActionModels, boolean cancelable, int customLayoutResId, boolean storeAlert);

    void showAlert(String title, String msg, List<ButtonActionModel> buttonActionModels, boolean cancelable, boolean showClose, boolean verticalButtons);

    /**
     * The widest form: it adds htmlMessage, button labels, a Typeface and storeAlert to the form
     * above.
     */
    void showAlert(String title, String msg, List<ButtonActionModel> buttonActionModels, boolean cancelable, boolean showClose, boolean verticalButtons, boolean htmlMessage, String positiveText, String negativeText, Typeface typeface, boolean storeAlert);

    void showAlert(String title, String msg, boolean refresh, String positiveText, BaseActivity.ProgressListener closeListener, String negativeText, BaseActivity.ProgressListener okListener, boolean cancelable);

    /**
     * Each shorter listener form drops trailing parameters; this one drops cancelable, and the
     * next also drops negativeText and okListener.
     */
    void showAlert(String title, String msg, boolean refresh, String positiveText, BaseActivity.ProgressListener closeListener, String negativeText, BaseActivity.ProgressListener okListener);

    void showAlert(String title, String msg, boolean refresh, String positiveText, BaseActivity.ProgressListener closeListener);

    void setPlatinumInfo(CustomerPlatinumMembershipModel platinumCustomer);

    boolean isTimeToRefreshCustomer();

    void setAccountInfoToPrefs(AccountInfoModel accountInfo);

    void showInAppRating(int mode);

    void announceAccessibility(String message);

    /**
     * One of six changeNavigationBar overloads, all starting with a NavigationBarType; the others
     * add a title, an icon, click listeners or a type string.
     */
    void changeNavigationBar(NavigationBarType navigationBartype, String message);

    void requestGetCustomer();

    void changeNavigationBar(NavigationBarType navigationBartype);

    void changeNavigationBar(NavigationBarType navigationBartype, String title, @DrawableRes int imageRes, View.OnClickListener onClickListener, String type);

    void showFeedbackAlert(boolean isPositive, BaseActivity.ProgressListener yesListener, BaseActivity.ProgressListener noListener);

    void showLoginRequiredDialog(BaseActivity.LoginSuccessListener listener, BaseActivity.LoginPopupListener popupListener);

    void changeNavigationBar(NavigationBarType navigationBartype, String title, View.OnClickListener deliveyTabListener, String finalHeaderTitleDelivery, String finalHeaderTitleLater, View.OnClickListener showLaterTabListener);

    void putFunnelHistoryItem(String funnelName, String value);

    String getFunnelHistoryItem(String funnelName, String value);

    void clearFunnelHistory();

    void openProductDetail(HashMap<String, String> params);

    /**
     * Receives the customer as a raw Gson JsonElement rather than a parsed AccountInfoModel.
     */
    void loginSuccess(JsonElement customer);

    void openProductDetail(String productId, boolean onlyShow, MyLibProductModel model);

    void changeNavigationBar(NavigationBarType navigationBartype, String title, boolean setPaddingMore, View.OnClickListener centerSecondToSecondTabListener);

    void changeNavigationBar(NavigationBarType navigationBartype, String title, String type, View.OnClickListener onClickListener);

    void securityRedirect(String message, String url);

    /**
     * The fragment on top of the current tab's stack, or null where the host keeps no stacks.
     */
    default Fragment getCurrentFragment() {
        // Callers must null-check the result, since any implementor that does not override this
        // method returns null.
        return null;
    }
}
