/*
 * Holds a ConfigModel: refreshes it for an activity, optionally with a view, and checks settings;
 * getConfig may throw.
 */
package com.telnedex.kitapyurdu.common;

import android.view.View;

import com.telnedex.kitapyurdu.model.config.ConfigModel;

public interface IConfigService {

    void refresh(BaseActivity base);

    void refresh(BaseActivity base, View view);

    ConfigModel getConfig() throws Exception;

    void setConfig(ConfigModel configModel);

    void checkConfigSettings(BaseActivity base);
}
