/*
 * Callers reach this by casting the Application, as the tests do. The three showUserAgrement
 * overloads show the agreement with an answer callback, show one page by index, or show it with a
 * force-init flag.
 */
package com.belnotec.yegameSdk.yegame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * 游戏Application对外提供的接口
 */
public interface IApplicationUserCallback {

    void showUserAgrement(Activity activity, UserAgrementCallback callback);

    void showUserAgrement(Activity activity, int idx);

    void showUserAgrement(Activity activity, UserAgrementCallback callback, boolean bForceInit);

    void onProxyCreate(Application app);

    void onProxyAttachBaseContext(Application app, Context iBase);

    void onProxyConfigurationChanged(Configuration iConfig);
}
