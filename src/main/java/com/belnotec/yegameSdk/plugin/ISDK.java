/*
 * Operations the game calls on a channel, from init and login through payment, role data and exit.
 * Only getTrueNameAge returns a value, so other outcomes must reach the game another way, such as
 * chinaImpl's listener.
 */
package com.belnotec.yegameSdk.plugin;

import android.content.Context;

import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.ShareParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;

/**
 * 渠道SDK接口
 */
public interface ISDK {

    void init(Context context);

    void login();

    void loginCustom(String customInfo);

    void switchLogin();

    void logout();

    void showAccountCenter();

    void pay(PayParams params);

    void submitExtendData(UserExtraData data);

    void postGiftCode(String code);

    void share(ShareParams shareParams);

    void realNameRegister();

    void queryAntiAddiction();

    int getTrueNameAge();

    void onCpLoginRsp(String loginRsp);

    void exit();
}
