/*
 * Plays one game session in the order a game needs: agree to the agreement, set the chinaImpl
 * listener, init and log in, report a role, pay, load and show a rewarded video, then log out,
 * exit and pass on destroy. Nothing is asserted. Each listener and ad callback prints a game:
 * line, so the console shows which events came back and in what order.
 */
package com.belnotec.yegameSdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.belnotec.yegameSdk.base.chinaImpl;
import com.belnotec.yegameSdk.yegame.AdvContract;
import com.belnotec.yegameSdk.yegame.IApplicationUserCallback;
import com.belnotec.yegameSdk.yegame.UserAgrementCallback;
import com.belnotec.yegameSdk.yegame.ad.NgRewardAdv;
import com.belnotec.yegameSdk.yegame.channel.ProxySdk;
import com.belnotec.yegameSdk.yegame.param.AdvGoods;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's part: what a game that links this adapter does, from the start to exit.
 * Run it with: mvn test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        // The cast throws ClassCastException unless the test Application implements
        // IApplicationUserCallback.
        IApplicationUserCallback app = (IApplicationUserCallback) RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Copies android.util.Log output to standard out, so SDK log lines appear between the
        // game's prints.
        ShadowLog.stream = System.out;

        app.showUserAgrement(activity, new UserAgrementCallback() {
            @Override
            public void onAgree() {
                System.out.println("game: agreement agreed");
            }

            @Override
            public void onDisAgree() {
                System.out.println("game: agreement refused");
            }
        });
        // Presses agree on the newest dialog, then idles the main looper so work posted by the
        // click runs before the next step.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Set before init, since chinaImpl drops any result that arrives while no listener is set.
        chinaImpl.getInstance().setSDKListener(new chinaImpl.SDKListener() {
            @Override
            public void onInit() {
                System.out.println("game: init");
            }

            @Override
            public void onResult(int code, String msg) {
                System.out.println("game: result " + code + " " + msg);
            }

            @Override
            public void onLoginResult(String result) {
                System.out.println("game: login " + result);
                // the game's server checks the token and answers with the platform user id
                chinaImpl.getInstance().setSDKUserID("10001");
            }

            @Override
            public void onLogout() {
                System.out.println("game: logout");
            }

            @Override
            public void onExit() {
                System.out.println("game: exit");
            }
        });
        ProxySdk sdk = ProxySdk.getInstance();
        sdk.init(activity);
        sdk.login();

        UserExtraData role = new UserExtraData();
        role.setRoleID("1");
        role.setRoleName("hero");
        role.setRoleLevel("10");
        role.setRoleCTime(System.currentTimeMillis() / 1000);
        role.setServerID("1");
        role.setServerName("server 1");
        sdk.submitExtendData(role);

        PayParams pay = new PayParams();
        // ProxySdkTest shows a price of 6 sent as amount=6.00.
        pay.setPrice(6);
        pay.setOrderID("order-1");
        // ProxySdkTest shows these four keys forwarded, and the payment refused when sign is
        // absent.
        pay.setExtension("{\"notifyUrl\":\"http://localhost/notify\",\"callbackInfo\":\"role 1\",\"sign\":\"0123abcd\",\"signType\":\"MD5\"}");
        sdk.pay(pay);

        NgRewardAdv adv = new NgRewardAdv();
        // The ad object is made apart from ProxySdk, and its init takes the Application, not the
        // Activity.
        adv.init(RuntimeEnvironment.getApplication());
        // Load comes before show, the order for which NgRewardAdvTest expects loaded, start,
        // reward and closed.
        adv.loadRewardVideoAdv(activity, new AdvContract.LoadRewardVideoAdvCallback() {
            @Override
            public void onLoaded() {
                System.out.println("game: ad loaded");
            }

            @Override
            public void onError(int code, String msg) {
                System.out.println("game: ad load error " + code + " " + msg);
            }
        });
        // onReward gets this same AdvGoods object back, which NgRewardAdvTest checks by identity.
        adv.showRewardVideoAdv(activity, new AdvGoods(), new AdvContract.RewardVideoAdvCallback() {
            @Override
            public void onStart() {
                System.out.println("game: ad start");
            }

            @Override
            public void onClosed() {
                System.out.println("game: ad closed");
            }

            @Override
            public void onReward(AdvGoods advGoods) {
                System.out.println("game: ad reward");
            }

            @Override
            public void onError(int code, String msg) {
                System.out.println("game: ad error " + code + " " + msg);
            }
        });

        sdk.logout();
        // In ProxySdkTest, exit reports onExit, finishes the Activity and records a kill of this
        // process through ShadowProcess, so the test goes on running.
        sdk.exit();
        System.out.println("game: activity finishing " + activity.isFinishing());
        // the finishing activity passes its destroy on
        chinaImpl.getInstance().onDestroy();
    }
}
