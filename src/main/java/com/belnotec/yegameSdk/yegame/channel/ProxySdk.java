/*
 * Connects the game's chinaImpl layer to the UC game SDK through one eager singleton. init stores
 * the activity, attaches the lifecycle adapter and initializes the UC SDK once. Later init calls
 * only report success to chinaImpl. UC results come back as events on the receiver, which turns
 * them into chinaImpl calls: onInit, onLoginResult, onLogout, onExit, and onResult with negative
 * codes. login, logout, pay, role reports and exit all use the stored activity and sdkImpl, so
 * init must run first. The receiver is registered in initSdk and unregistered when the activity is
 * destroyed.
 */
package com.belnotec.yegameSdk.yegame.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.belnotec.yegameSdk.base.chinaImpl;
import com.belnotec.yegameSdk.impl.ActivityLifecycleCallbackAdapter;
import com.belnotec.yegameSdk.impl.ChannelOption;
import com.belnotec.yegameSdk.yegame.UserAgrementCallback;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;
import com.shenghuan.core.agreement.AgreementManager;
import com.shenghuan.core.agreement.SHAgrementCallback;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UC
 */
public class ProxySdk extends ProxyAbsSdk {

    private final String TAG = "ProxySdk";

    /**
     * Set by init and passed to every UC call. It keeps the last activity init received.
     */
    private Activity activity;
    private chinaImpl sdkImpl;
    private PayParams payParams;

    /**SDK初始化成功时回调*/
    private UserAgrementCallback userAgrementCallback;

    private static final ProxySdk PROXY_SDK = new ProxySdk();
    public static ProxySdk getInstance(){
        return PROXY_SDK;
    }

    /**展示用户协议*/
    @Override
    public void showUserAgrement(Activity ac, final UserAgrementCallback callback){
        Log.i(TAG, "showUserAgrement");
        ChannelOption.getAgreement();
        AgreementManager.getInstance().showAgreement(ac, new SHAgrementCallback() {
            @Override
            public void onAgree() {
                // callback is used without a null check, so callers must pass one.
                // ProxyGameApplication only calls here with a non-null callback.
                callback.onAgree();
            }

            @Override
            public void onDisAgree() {
                callback.onDisAgree();
            }
        });
    }

    /**初始化SDK*/
    @Override
    public void init(Context context){
        // Throws ClassCastException when the context is not an Activity.
        this.activity = (Activity)context;
        this.sdkImpl = chinaImpl.getInstance();
        sdkImpl.setActivityCallback(activityCallbackAdapter);
        //执行SDK初始化
        if (!initSdk) {
            // On the first call, initSdk runs with no callback. Once initSdk is true, UC init is
            // skipped and chinaImpl is told about init right away.
            initSdk(this.activity, null);
        } else {
            this.sdkImpl.onInit();
        }
        Log.i(TAG, "init");
    }

    /**初始化SDK*/
    @Override
    public boolean initSdk(Activity ac, UserAgrementCallback callback) {

        // Kept until onInitSucc calls onAgree once and then clears it.
        this.userAgrementCallback = callback;
        // Registered before initSdk is called so that the init result events reach the receiver.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
        ParamInfo gameParamInfo = new ParamInfo();
        // UCGameId must be numeric. A missing key gives "", so parseInt throws
        // NumberFormatException, which is not caught here.
        gameParamInfo.setGameId(Integer.parseInt(getValue(ac, "UCGameId")));//必须项
        // "0" selects portrait. Any other value, including a missing key, selects landscape.
        gameParamInfo.setOrientation(getValue(ac, "UCOrientation").equals("0") ? UCOrientation.PORTRAIT : UCOrientation.LANDSCAPE);
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams",gameParamInfo);
        sdkParams.put("game_had_request_permission",false);

        try {
            UCGameSdk.defaultSdk().initSdk(ac,sdkParams);
        } catch (AliLackActivityException e) {
            Log.i(TAG, "init", e);
        }
        // Set even when AliLackActivityException was caught, so init will not try UC init again.
        initSdk = true;
        return true;
    }

    /**登录*/
    @Override
    public void login(){
        Log.i(TAG, "login");
        try{
            // The login result arrives through the receiver's login events, not here.
            UCGameSdk.defaultSdk().login(activity,null);
        }catch(Exception e)
        {
            Log.i(TAG, "login", e);
        }
    }

    /**登出*/
    @Override
    public void logout(){
        Log.i(TAG, "logout");
            try {
                UCGameSdk.defaultSdk().logout(activity,null);
            } catch (AliNotInitException | AliLackActivityException e) {
                // ignore
            }
    }

    /**充值*/
    @Override
    public void pay(PayParams params){
        this.payParams = params;
        Log.i(TAG, "pay:"+params.toString());
        Log.i(TAG, "aid:"+sdkImpl.getSDKUserID());
        // Always two decimals: a price of 6 becomes "6.00" and 0.5 becomes ".50". The separator
        // follows the default locale.
        DecimalFormat df = new DecimalFormat( "#.00");
        String price = df.format(params.getPrice());
        SDKParams sdkParams = new SDKParams();
        // An extension that is not JSON or lacks a key reaches the game as result code -40, and
        // nothing is sent.
        try {
            JSONObject js = new JSONObject(params.getExtension());
            String notifyUrl = js.getString("notifyUrl");
            String callbackInfo = js.getString("callbackInfo");
            sdkParams.put("callbackInfo",callbackInfo);
            String sign = js.getString("sign");
            String signType = js.getString("signType");
            sdkParams.put("notifyUrl",notifyUrl);
            sdkParams.put("signType",signType);
            sdkParams.put("sign",sign);
        }catch (Exception e){
            Log.i(TAG, "pay", e);
            sdkImpl.onResult(-40, ""+e.getMessage());
            return;
        }
        // Added only after the extension has been parsed. accountId is the user id chinaImpl
        // holds.
        sdkParams.put("amount", price);
        sdkParams.put("cpOrderId",params.getOrderID());
        sdkParams.put("accountId",sdkImpl.getSDKUserID());
        Log.i(TAG, "支付参数============="+sdkParams.toString());
        try {
            // Exceptions here are only printed, and the game gets no result code from this path.
            UCGameSdk.defaultSdk().pay(activity, sdkParams);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    /**角色信息上报
     * roleId 角色id
     * roleLevel 角色等级
     * zoneId 所在区服
     * zoneName 所在区服名
     * roleName 角色名
     * roleCTime 角色创建时间
     */
    @Override
    public void submitExtendData(UserExtraData data){
        Log.i(TAG, "submitExtendData "+data.toString());
        try {
            // An empty role name returns without reporting anything to the game.
            if(TextUtils.isEmpty(data.getRoleName())){
                Log.i(TAG, "submitExtendData:roleName is empty");
                return ;
            }
            SDKParams params = new SDKParams();
            params.put("roleId", data.getRoleID());//角色id
            params.put("roleName", data.getRoleName());//角色名
            // roleLevel must parse as a long. If it does not, the outer catch logs the error and
            // nothing is submitted.
            params.put("roleLevel", Long.parseLong(data.getRoleLevel()));//角色等级
            params.put("roleCTime", data.getRoleCTime());//角色创建时间
            params.put("zoneId", data.getServerID());//服务器id
            params.put("zoneName", data.getServerName());//服务器名称
            Log.i(TAG, "submit参数============="+params.toString());
            try {
                // The inner catch drops UC exceptions without logging. The outer catch logs
                // everything else.
                UCGameSdk.defaultSdk().submitRoleData(activity,params);
            } catch (IllegalArgumentException | AliNotInitException | AliLackActivityException e) {
                // ignore
            }

        }catch (Exception e){
            Log.i(TAG, "submitExtendData", e);
        }
    }

    /**退出*/
    @Override
    public void exit() {
        Log.i(TAG, "exit");
        try{
            // The exit confirmation result arrives as receiver events.
            UCGameSdk.defaultSdk().exit(activity,null);
        }catch(Exception e){
            // ignore
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }


    /**
     * Most overrides only log. onDestroy is the only one that does real work.
     */
    ActivityLifecycleCallbackAdapter activityCallbackAdapter = new ActivityLifecycleCallbackAdapter() {

        @Override
        public void onCreate() {
            super.onCreate();
        }

        @Override
        public void onCreate(Activity activity) {
            super.onCreate();
            Log.i(TAG, "onCreate");
        }

        @Override
        public void onActivityResult(int request, int resultCode, Intent intent) {
            super.onActivityResult(request, resultCode, intent);
            Log.i(TAG, "onActivityResult");
        }

        @Override
        public void onPause() {
            super.onPause();
            Log.i(TAG, "onPause");
        }

        @Override
        public void onResume() {
            super.onResume();
            Log.i(TAG, "onResume");
        }

        @Override
        public void onStop() {
            super.onStop();
            Log.i(TAG, "onStop");
        }

        @Override
        public void onStart() {
            super.onStart();
            Log.i(TAG, "onStart");
        }

        @Override
        public void onDestroy() {
            super.onDestroy();

            Log.i(TAG, "onDestroy");
            // Once this runs, UC events stop arriving. Only initSdk registers the receiver again.
            UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
        }

        @Override
        public void onRestart() {
            super.onRestart();
            Log.i(TAG, "onRestart");
        }

        @Override
        public void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            Log.i(TAG, "onNewIntent");
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            Log.i(TAG, "onConfigurationChanged");
        }

    };

    SDKEventReceiver receiver = new SDKEventReceiver() {

        @Subscribe(event = 1)
        private void onInitSucc() {

            Log.i(TAG, "onInitSucc");

            if (userAgrementCallback != null) {
                userAgrementCallback.onAgree();
                // Cleared so that the agree callback fires at most once per initSdk call.
                userAgrementCallback = null;
            }
            // sdkImpl is set only in init, so it is null if initSdk ran before init.
            if (ProxySdk.this.sdkImpl != null) {
                ProxySdk.this.sdkImpl.onInit();
            }
        }

        @Subscribe(event = 2)
        private void onInitFailed(String data) {
            Log.i(TAG, "onInitFailed:"+data);
            // Init failures reach the game as code -10, login failures as -30, and pay extension
            // errors as -40.
            ProxySdk.this.sdkImpl.onResult(-10,data);
        }

        @Subscribe(event = 4)
        private void onLoginSucc(String sid ) {
            Log.i(TAG, "onLoginSucc");
            JSONObject jsonObject = new JSONObject();
            try{
                // The session id reaches the game as a JSON object with a single key, token.
                jsonObject.put("token", sid);
            }
            catch (JSONException e){
                // do nothing
            }
            ProxySdk.this.sdkImpl.onLoginResult(jsonObject.toString());
        }

        @Subscribe(event = 5)
        private void onLoginFailed(String desc) {
            Log.i(TAG, "onLoginFailed:"+desc);
            ProxySdk.this.sdkImpl.onResult(-30,""+desc);
        }

        @Subscribe(event = 13)
        private void onLogoutSucc() {
            Log.i(TAG, "onLogoutSucc");
            ProxySdk.this.sdkImpl.onLogout();
        }

        @Subscribe(event = 14)
        private void onLogoutFailed() {
            Log.i(TAG, "onLogoutFailed");
        }

        @Subscribe(event = 15)
        private void onExit(String desc) {
            Log.i(TAG, "onExit");
            // The game hears about the exit before the activity finishes and the process is
            // killed.
            ProxySdk.this.sdkImpl.onExit();
            ProxySdk.this.activity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String desc) {
        }

        @Subscribe(event = 23)
        private void onAccountSwitchRequest( final String sid ) {
            // 先通知游戏登出，再重新登录
            ProxySdk.this.sdkImpl.onLogout();
            login();
        }

        @Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo info) {
            // Order creation and closing the pay page are only logged and not forwarded to the
            // game.
            Log.i(TAG, "createOrder succ");
        }

        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo info) {
            Log.i(TAG, "pay页面关闭");

        }
    };

}
