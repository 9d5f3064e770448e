/*
 * Game Application subclass whose only active callbacks are the agreement dialogs. These go either
 * straight to AgreementManager or through the ProxySdk singleton. The proxy lifecycle hooks are
 * empty.
 */
package com.belnotec.yegameSdk.yegame.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.belnotec.yegameSdk.impl.ChannelOption;
import com.belnotec.yegameSdk.yegame.IApplicationUserCallback;
import com.belnotec.yegameSdk.yegame.UserAgrementCallback;
import com.shenghuan.core.agreement.AgreementManager;

/**
 * 游戏代理Application
 */
public class ProxyGameApplication extends Application implements IApplicationUserCallback {

    @Override
    public void showUserAgrement(Activity activity, UserAgrementCallback callback) {
        // With no callback, the dialog is shown and no result is reported. With a callback,
        // ProxySdk passes agree or disagree on to it. ChannelOption.getAgreement runs before
        // showAgreement here, just as it does in ProxySdk.
        if (callback == null) {
            ChannelOption.getAgreement();
            AgreementManager.getInstance().showAgreement(activity);
        } else {
            ProxySdk.getInstance().showUserAgrement(activity, callback);
        }
    }

    @Override
    public void showUserAgrement(Activity activity, int idx) {
        // Passes idx through unchanged to select which agreement to show.
        AgreementManager.getInstance().showAgreement(activity, idx);
    }

    /**
     * This variant does nothing, and bForceInit is ignored.
     */
    @Override
    public void showUserAgrement(Activity activity, UserAgrementCallback callback, boolean bForceInit) {
        // do nothing
    }

    /**代理游戏Application的onCreate方法*/
    @Override
    public void onProxyCreate(Application app) {
        // do nothing
    }

    /**初始化Application的时候触发*/
    @Override
    public void onProxyAttachBaseContext(Application app, Context iBase) {
        // do nothing
    }

    /**配置变化的时候触发*/
    @Override
    public void onProxyConfigurationChanged(Configuration iConfig) {
        // do nothing
    }
}
