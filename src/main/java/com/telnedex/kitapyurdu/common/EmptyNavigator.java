/*
 * Implements MainNavigator with bodies that do nothing, so code that needs a navigator can be
 * given one when no screen host is present. Void methods drop their arguments, and methods with a
 * result return a fixed value (null, false or -1). No state is kept, so repeated or out-of-order
 * calls change nothing and a getter never reflects an earlier setter.
 */
package com.telnedex.kitapyurdu.common;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.main.MainNavigator;
import com.telnedex.kitapyurdu.model.AccountInfoModel;
import com.telnedex.kitapyurdu.model.BirthdayCampaignModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.CustomerPlatinumMembershipModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductModel;

import java.util.HashMap;
import java.util.List;

public class EmptyNavigator implements MainNavigator {

    /**
     * Both strings are dropped; no share intent is built or shown.
     */
    @Override
    public void share(String subject, String content) {

    }

    /**
     * The intent is never started, so no activity opens and no result comes back from this call.
     */
    @Override
    public void secureStartActivity(Intent intent) {

    }

    @Override
    public void goHome() {

    }

    /**
     * No session data is cleared here, so a logout routed through this navigator leaves stored
     * state as it was.
     */
    @Override
    public void completeLogoutUser() {

    }

    @Override
    public void setVisibleTabbar(int visibility) {

    }

    @Override
    public void setBirthdayInfo(BirthdayCampaignModel birthdayCampaign) {

    }

    /**
     * Returns null even right after setBirthdayInfo, because that setter stores nothing; callers
     * must handle null.
     */
    @Override
    public BirthdayCampaignModel getBirthdayCampaignInfo() {
        return null;
    }

    @Override
    public void clearBirthdayInfo() {

    }

    @Override
    public void clearCurrentStackTabbar() {

    }

    @Override
    public void setImageAccountHeader() {

    }

    @Override
    public void refreshHeaderLogos() {

    }

    @Override
    public void clearStackTabbar(int index) {

    }

    @Override
    public int getActiveTabIndex() {
        // -1 equals no non-negative index, so a check such as index == getActiveTabIndex() is
        // false for every tab from 0 up.
        return -1;
    }

    @Override
    public void switchTab(int index) {

    }

    @Override
    public void hideKeyboard() {

    }

    /**
     * Neither loader call keeps a count or a view, so showLoader and hideLoader need no pairing
     * here.
     */
    @Override
    public void showLoader() {

    }

    @Override
    public void hideLoader() {

    }

    /**
     * The dialog fragment is never shown or added to any fragment manager.
     */
    @Override
    public void showFragment(DialogFragment fragment, String tag) {

    }

    /**
     * Neither container nor back stack is touched, whatever addToBackStack says.
     */
    @Override
    public void addFragment(int containterId, Fragment fragment, String tag, boolean addToBackStack) {

    }

    @Override
    public void processToken() {

    }

    @Override
    public void refreshCurrentFragment() {

    }

    @Override
    public void removeCartCount() {

    }

    @Override
    public void setCartCount(Integer response) {

    }

    /**
     * Void and triggers nothing, so a count passed to setCartCount is never reported back.
     */
    @Override
    public void getCartCount() {

    }

    @Override
    public boolean isShowingGlobalProgress() {
        // False even after showGlobalProgress, since no progress state is tracked.
        return false;
    }

    @Override
    public void showGlobalProgress(String message, boolean isCancelable) {

    }

    @Override
    public void showGlobalProgress(String message) {

    }

    @Override
    public void hideGlobalProgress() {

    }

    @Override
    public View getProgress() {
        // No progress view exists; callers must check for null before using the result.
        return null;
    }

    @Override
    public void openDialScreen(String phoneNumber) {

    }

    @Override
    public void openMap(String adress) {
    }

    @Override
    public void showLoginFragment() {

    }

    @Override
    public void showLoginRequiredDialog() {

    }

    /**
     * The listener is never called, so work waiting for a successful login does not run.
     */
    @Override
    public void showLoginRequiredDialog(BaseActivity.LoginSuccessListener listener) {

    }

    @Override
    public void showFullLoader() {

    }

    @Override
    public void showFullLoaderWithText(String message) {

    }

    @Override
    public void hideFullLoader() {

    }

    @Override
    public void hideFullLoaderWithText() {

    }

    @Override
    public void setFirebaseAnalyticsCurrentScreen(String currentScreen) {

    }

    /**
     * The clipboard is left unchanged.
     */
    @Override
    public void copyTextToClipboard(String message) {

    }

    @Override
    public void openFragment(Fragment fragment) {

    }

    @Override
    public void back() {

    }

    @Override
    public void setSubTitle(String subTitle) {

    }

    @Override
    public void openMailApp(String email) {

    }

    /**
     * No openProductDetail overload opens a screen; ids, scan results and parameter maps are
     * discarded.
     */
    @Override
    public void openProductDetail(String scanResult, String error, boolean isSuccess) {

    }

    @Override
    public void openProductDetail(String productId, String name, boolean isDiscount, boolean isRefresh) {

    }

    /**
     * No showAlert overload shows a dialog, so button actions in ButtonActionModel lists and
     * ProgressListener callbacks are never invoked.
     */
    @Override
    public void showAlert(String title, String msg, List<ButtonActionModel> buttonActionModels, boolean cancelable, int customLayoutResId) {

    }

    @Override
    public void showAlert(String title, String msg, List<ButtonActionModel> buttonActionModels, boolean cancelable, int customLayoutResId, boolean storeAlert) {

    }

    @Override
    public void showAlert(String title, String msg, List<ButtonActionModel> buttonActionModels, boolean cancelable, boolean showClose, boolean verticalButtons) {

    }

    @Override
    public void showAlert(String title, String msg, List<ButtonActionModel> buttonActionModels, boolean cancelable, boolean showClose, boolean verticalButtons, boolean htmlMessage, String positiveText, String negativeText, Typeface typeface, boolean storeAlert) {

    }

    @Override
    public void showAlert(String title, String msg, boolean refresh, String positiveText, BaseActivity.ProgressListener closeListener, String negativeText, BaseActivity.ProgressListener okListener, boolean cancelable) {

    }

    @Override
    public void showAlert(String title, String msg, boolean refresh, String positiveText, BaseActivity.ProgressListener closeListener, String negativeText, BaseActivity.ProgressListener okListener) {

    }

    @Override
    public void showAlert(String title, String msg, boolean refresh, String positiveText, BaseActivity.ProgressListener closeListener) {

    }

    @Override
    public void setPlatinumInfo(CustomerPlatinumMembershipModel platinumCustomer) {

    }

    @Override
    public boolean isTimeToRefreshCustomer() {
        // False means a customer refresh is never reported as due.
        return false;
    }

    @Override
    public void setAccountInfoToPrefs(AccountInfoModel accountInfo) {

    }

    @Override
    public void showInAppRating(int mode) {

    }

    /**
     * Nothing is announced to accessibility services.
     */
    @Override
    public void announceAccessibility(String message) {

    }

    /**
     * The click listeners passed to the changeNavigationBar overloads are never attached, so their
     * handlers cannot fire.
     */
    @Override
    public void changeNavigationBar(NavigationBarType navigationBartype, String message) {

    }

    /**
     * Sends no request; account data stays as it was.
     */
    @Override
    public void requestGetCustomer() {

    }

    @Override
    public void changeNavigationBar(NavigationBarType navigationBartype) {

    }

    @Override
    public void changeNavigationBar(NavigationBarType navigationBartype, String title, @DrawableRes int imageRes, View.OnClickListener onClickListener, String type) {

    }

    @Override
    public void showFeedbackAlert(boolean isPositive, BaseActivity.ProgressListener yesListener, BaseActivity.ProgressListener noListener) {

    }

    @Override
    public void showLoginRequiredDialog(BaseActivity.LoginSuccessListener listener, BaseActivity.LoginPopupListener popupListener) {

    }

    @Override
    public void changeNavigationBar(NavigationBarType navigationBartype, String title, View.OnClickListener deliveyTabListener, String finalHeaderTitleDelivery, String finalHeaderTitleLater, View.OnClickListener showLaterTabListener) {

    }

    /**
     * Nothing is recorded, which is why getFunnelHistoryItem below finds nothing.
     */
    @Override
    public void putFunnelHistoryItem(String funnelName, String value) {

    }

    @Override
    public String getFunnelHistoryItem(String funnelName, String value) {
        // Null for any funnel name and value, e.g. after putFunnelHistoryItem("cart", "1") a
        // lookup of "cart" still yields null.
        return null;
    }

    @Override
    public void clearFunnelHistory() {

    }

    @Override
    public void openProductDetail(HashMap<String, String> params) {

    }

    /**
     * The customer JSON is ignored and no login state changes.
     */
    @Override
    public void loginSuccess(JsonElement customer) {

    }

    @Override
    public void openProductDetail(String productId, boolean onlyShow, MyLibProductModel model) {

    }

    @Override
    public void changeNavigationBar(NavigationBarType navigationBartype, String title, boolean setPaddingMore, View.OnClickListener centerSecondToSecondTabListener) {

    }

    @Override
    public void changeNavigationBar(NavigationBarType navigationBartype, String title, String type, View.OnClickListener onClickListener) {

    }

    /**
     * The message is not shown and the url is not opened.
     */
    @Override
    public void securityRedirect(String message, String url) {

    }
}
