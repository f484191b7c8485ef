package com.telnedex.kitapyurdu.main;

import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.model.ButtonActionModel;

import java.util.List;

/**
 * What every screen fragment offers: banner routing, alerts and messages, its analytics screen
 * name and its arguments.
 */
public interface MainFragmentNavigator {

    void bannerClicked(String type, String data, String url, String postTitle);

    void showSimpleAlert(String message, String title);

    void showCartErrorAlert(int errorCode, String message);

    void setFirebaseAnalyticsCurrentScreen();

    BaseFragment getFragmentInstance();

    String getParamString(String key);

    void showMessage(String title, String message, List<ButtonActionModel> listButton, boolean openAsSheet, int hideIcon);

    void showInformation(String informationId, String title);
}
