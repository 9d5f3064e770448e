/*
 * Checks ProxySdk through what it makes visible: results reaching chinaImpl's listener, recorded
 * as strings in events, and messages logged under the ProxySdk tag. Both singletons keep state
 * between tests, so setUp clears initSdk and the stored user id and installs a fresh listener.
 * Platform answers are fired by hand through UCGameSdk.defaultSdk().sendEvent, so each test
 * chooses which answer arrives and when.
 */
package com.belnotec.yegameSdk.yegame.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import cn.uc.gamesdk.UCGameSdk;

import com.belnotec.yegameSdk.base.chinaImpl;
import com.belnotec.yegameSdk.yegame.IApplicationUserCallback;
import com.belnotec.yegameSdk.yegame.UserAgrementCallback;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ProxySdkTest {

    private final List<String> events = new ArrayList<>();
    private final ProxySdk sdk = ProxySdk.getInstance();
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.initSdk = false;
        chinaImpl.getInstance().setSDKUserID(null);
        chinaImpl.getInstance().setSDKListener(new chinaImpl.SDKListener() {
            public void onInit() { events.add("init"); }
            public void onResult(int code, String msg) { events.add(code + ":" + msg); }
            public void onLoginResult(String result) { events.add(result); }
            public void onLogout() { events.add("logout"); }
            public void onExit() { events.add("exit"); }
        });
    }

    /**
     * Shows the agreement, presses the given button and idles the main looper so posted work runs.
     * It joins the answers with commas, so a double answer would show.
     */
    private String agreement(int button) {
        final List<String> answers = new ArrayList<>();
        ((IApplicationUserCallback) app).showUserAgrement(activity, new UserAgrementCallback() {
            public void onAgree() { answers.add("agree"); }
            public void onDisAgree() { answers.add("disagree"); }
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return String.join(",", answers);
    }

    /**
     * This package's meta-data Bundle; changes made here are what the next init and getValue read,
     * as the game id tests show.
     */
    private Bundle metaData() {
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    /**
     * All ProxySdk-tagged messages, one per line, for assertLogged to search for key=value text.
     */
    private String log() {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ProxySdk")) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    /**
     * Clears events after login so each test asserts only its own step.
     */
    private void initAndLogin() {
        sdk.init(activity);
        sdk.login();
        events.clear();
    }

    @Test
    public void agreementAnswered() {
        assertEquals("agree", agreement(DialogInterface.BUTTON_POSITIVE));
        assertEquals("disagree", agreement(DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void agreementShownOnly() {
        ((IApplicationUserCallback) app).showUserAgrement(activity, (UserAgrementCallback) null);
        // A null callback still gives a showing dialog with the full text, including the second
        // page's title, and no visible refuse button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("隐私政策"));
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());

        ((IApplicationUserCallback) app).showUserAgrement(activity, 1);
        // Index 1 selects the second ChannelOption page, whose title becomes the dialog title.
        assertEquals("隐私政策", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void initReportsOnceAndAgreesOnce() {
        sdk.init(activity);
        sdk.init(activity);
        // Each init reports onInit, so two calls give two init events.
        assertEquals(List.of("init", "init"), events);

        final List<String> agreed = new ArrayList<>();
        sdk.initSdk(activity, new UserAgrementCallback() {
            public void onAgree() { agreed.add("agree"); }
            public void onDisAgree() { agreed.add("disagree"); }
        });
        // One INIT_SUCCEEDED event should answer the initSdk callback once, with agree.
        UCGameSdk.defaultSdk().sendEvent(UCGameSdk.INIT_SUCCEEDED, null);
        assertEquals(List.of("agree"), agreed);
    }

    @Test
    public void initWithBadGameIdFails() {
        metaData().putInt("UCGameId", 0);
        sdk.init(activity);
        // A game id of 0 should fail init with code -10 and invalid gameId: 0, with no init event.
        assertEquals(List.of("-10:invalid gameId: 0"), events);
    }

    @Test
    public void metaDataMissingKeyIsEmpty() {
        assertEquals("100001", sdk.getValue(app, "UCGameId"));
        // A present int value comes back as its text, and an absent key gives an empty string, not
        // null.
        assertEquals("", sdk.getValue(app, "UCMissing"));
    }

    @Test
    public void loginSendsToken() {
        sdk.init(activity);
        events.clear();
        sdk.login();
        // Login first reports JSON whose only key is token, with a value of lowercase hex digits
        // and dashes; the event itself serves as the failure message.
        assertTrue(events.get(0), events.get(0).matches("\\{\"token\":\"[-0-9a-f]+\"\\}"));

        UCGameSdk.defaultSdk().sendEvent(UCGameSdk.LOGIN_FAILED, "cancelled");
        // LOGIN_FAILED with a reason arrives as code -30 with that reason.
        assertEquals("-30:cancelled", events.get(1));
    }

    @Test
    public void accountSwitchLogsOutThenLogsIn() {
        initAndLogin();
        UCGameSdk.defaultSdk().sendEvent(UCGameSdk.ACCOUNT_SWITCH_REQUEST, "sid");
        // An account switch request logs out first, then reports another token.
        assertEquals("logout", events.get(0));
        assertTrue(events.get(1).startsWith("{\"token\":"));
    }

    @Test
    public void logout() {
        initAndLogin();
        sdk.logout();
        assertEquals(List.of("logout"), events);
    }

    private void pay(double price, String orderID, String extension) {
        PayParams params = new PayParams();
        params.setPrice(price);
        params.setOrderID(orderID);
        params.setExtension(extension);
        sdk.pay(params);
    }

    private void assertLogged(String... sent) {
        String log = log();
        for (String text : sent) {
            assertTrue(text + " in " + log, log.contains(text));
        }
    }

    @Test
    public void payCreatesOrder() {
        initAndLogin();
        // Set after login, as a game does once its server answers, and expected back as accountId.
        chinaImpl.getInstance().setSDKUserID("uid-7");
        pay(6, "order-1", "{\"notifyUrl\":\"http://localhost/n\",\"callbackInfo\":\"cb\",\"sign\":\"s1\",\"signType\":\"MD5\"}");
        // Expects the price with two decimals, the game order id, the user id, the four extension
        // values, order success and the pay page closing.
        assertLogged("amount=6.00", "cpOrderId=order-1", "accountId=uid-7", "callbackInfo=cb",
                "notifyUrl=http://localhost/n", "sign=s1", "signType=MD5", "createOrder succ", "pay页面关闭");
    }

    @Test
    public void payExtensionMissingKeyIsRefused() {
        initAndLogin();
        pay(9.9, "order-2", "{\"notifyUrl\":\"n\",\"callbackInfo\":\"cb\",\"signType\":\"MD5\"}");
        // A missing sign is refused with code -40 and the JSON parser's message, before any pay
        // parameters are logged or an order is made.
        assertEquals(List.of("-40:No value for sign"), events);
        assertFalse(log(), log().contains("支付参数") || log().contains("createOrder succ"));
    }

    @Test
    public void roleReport() {
        sdk.init(activity);
        UserExtraData data = new UserExtraData();
        data.setRoleID("r1");
        data.setRoleName("hero");
        data.setRoleLevel("12");
        data.setRoleCTime(1700000000L);
        data.setServerID("s1");
        data.setServerName("one");
        sdk.submitExtendData(data);
        // serverID and serverName are expected under zoneId and zoneName.
        assertLogged("roleId=r1", "roleName=hero", "roleLevel=12", "roleCTime=1700000000", "zoneId=s1", "zoneName=one");
    }

    @Test
    public void roleReportSkipsEmptyNameAndBadLevel() {
        sdk.init(activity);
        UserExtraData data = new UserExtraData();
        data.setRoleName("");
        data.setRoleLevel("12");
        sdk.submitExtendData(data);
        data.setRoleName("hero");
        data.setRoleLevel("twelve");
        sdk.submitExtendData(data);
        // Neither report may log the submit parameters: one has an empty name, the other a level
        // that is not a number.
        assertFalse(log().contains("submit参数"));
    }

    @Test
    public void exitFinishesAndKills() {
        sdk.init(activity);
        events.clear();
        sdk.exit();
        assertEquals(List.of("exit"), events);
        assertTrue(activity.isFinishing());
        // exit reports onExit, finishes the Activity and kills this process, which ShadowProcess
        // records without ending the test.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void lifecycleReachesAdapterAndDestroyUnregisters() {
        initAndLogin();
        chinaImpl.getInstance().onResume();
        // A lifecycle call on chinaImpl after init should reach ProxySdk's adapter, which logs it.
        assertLogged("onResume");

        chinaImpl.getInstance().onDestroy();
        UCGameSdk.defaultSdk().sendEvent(UCGameSdk.LOGOUT_SUCCEEDED, null);
        // After onDestroy, a platform logout no longer reaches the listener.
        assertEquals(List.of(), events);
    }
}
