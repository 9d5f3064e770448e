// Stand-in for the UC game platform SDK, which can't be had here: only what ProxySdk calls.
// It keeps the platform's state in memory and answers through events, as the platform does;
// what the platform's own screens do comes in through sendEvent.
package cn.uc.gamesdk;

import android.app.Activity;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class UCGameSdk {

    public static final int INIT_SUCCEEDED = 1;
    public static final int INIT_FAILED = 2;
    public static final int LOGIN_SUCCEEDED = 4;
    public static final int LOGIN_FAILED = 5;
    public static final int CREATE_ORDER_SUCCEEDED = 7;
    public static final int PAY_USER_EXIT = 8;
    public static final int LOGOUT_SUCCEEDED = 13;
    public static final int LOGOUT_FAILED = 14;
    public static final int EXIT_SUCCEEDED = 15;
    public static final int ACCOUNT_SWITCH_REQUEST = 23;

    private static final String[] ROLE_KEYS = {"roleId", "roleName", "roleLevel", "roleCTime", "zoneId", "zoneName"};
    private static final UCGameSdk SDK = new UCGameSdk();

    private final Set<SDKEventReceiver> receivers = new CopyOnWriteArraySet<>();
    private boolean initialized;
    private String sid;

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException("initSdk needs an activity");
        }
        ParamInfo gameParams = (ParamInfo) params.get("gameParams");
        initialized = gameParams != null && gameParams.getGameId() > 0;
        if (initialized) {
            sendEvent(INIT_SUCCEEDED, null);
        } else {
            sendEvent(INIT_FAILED, "invalid gameId: " + (gameParams == null ? null : gameParams.getGameId()));
        }
    }

    public void login(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        check(activity);
        // The stub logs in without any user: it makes a random sid and reports success at once,
        // where the platform first shows its own login screen.
        sid = UUID.randomUUID().toString();
        sendEvent(LOGIN_SUCCEEDED, sid);
    }

    public void logout(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        check(activity);
        if (sid == null) {
            sendEvent(LOGOUT_FAILED, null);
            return;
        }
        sid = null;
        sendEvent(LOGOUT_SUCCEEDED, null);
    }

    /** Creates the order; nothing is paid here, so the user leaves the pay page. */
    public void pay(Activity activity, SDKParams params)
            throws IllegalArgumentException, AliNotInitException, AliLackActivityException {
        check(activity);
        require(params, "amount", "cpOrderId");
        OrderInfo order = new OrderInfo(UUID.randomUUID().toString(), (String) params.get("amount"));
        sendEvent(CREATE_ORDER_SUCCEEDED, order);
        sendEvent(PAY_USER_EXIT, order);
    }

    public void submitRoleData(Activity activity, SDKParams params)
            throws IllegalArgumentException, AliNotInitException, AliLackActivityException {
        check(activity);
        require(params, ROLE_KEYS);
    }

    public void exit(Activity activity, SDKParams params) {
        sendEvent(EXIT_SUCCEEDED, "exit");
    }

    /** Delivers a platform event to every registered receiver, as the platform's own screens do. */
    public void sendEvent(int event, Object arg) {
        for (SDKEventReceiver receiver : receivers) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || subscribe.event() != event) {
                    continue;
                }
                method.setAccessible(true);
                try {
                    if (method.getParameterCount() == 0) {
                        method.invoke(receiver);
                    } else {
                        method.invoke(receiver, arg);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }

    private void check(Activity activity) throws AliNotInitException, AliLackActivityException {
        if (!initialized) {
            throw new AliNotInitException("initSdk has not succeeded");
        }
        if (activity == null) {
            throw new AliLackActivityException("no activity");
        }
    }

    private static void require(SDKParams params, String... keys) {
        for (String key : keys) {
            if (params.get(key) == null) {
                throw new IllegalArgumentException(key + " is missing");
            }
        }
    }
}
