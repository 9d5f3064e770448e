/*
 * Drives NgRewardAdv through init, load, show and destroy, recording each callback as a string in
 * events so whole sequences can be compared. setUp clears the static SHAdvCompat.isReady and makes
 * a fresh adv, so no test starts in a state left by another. appInfo edits the meta-data so tests
 * can run with configuration removed.
 */
package com.belnotec.yegameSdk.yegame.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.belnotec.yegameSdk.SHAdvCompat;
import com.belnotec.yegameSdk.yegame.AdvContract;
import com.belnotec.yegameSdk.yegame.param.AdvGoods;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NgRewardAdvTest {

    private final List<String> events = new ArrayList<>();
    private final AdvGoods goods = new AdvGoods();
    private Application app;
    private Activity activity;
    private NgRewardAdv adv;

    private final AdvContract.LoadRewardVideoAdvCallback loadCallback = new AdvContract.LoadRewardVideoAdvCallback() {
        public void onLoaded() { events.add("loaded"); }
        public void onError(int code, String msg) { events.add("load error " + code + " " + msg); }
    };

    private final AdvContract.RewardVideoAdvCallback showCallback = new AdvContract.RewardVideoAdvCallback() {
        public void onStart() { events.add("start"); }
        public void onClosed() { events.add("closed"); }
        // Compares by identity, so only the very AdvGoods passed to show counts as reward.
        public void onReward(AdvGoods advGoods) { events.add(advGoods == goods ? "reward" : "other reward"); }
        public void onError(int code, String msg) { events.add("error " + code); }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SHAdvCompat.isReady = false;
        adv = new NgRewardAdv();
    }

    /**
     * Robolectric's mutable ApplicationInfo for this package; later reads within the test see
     * edits to its metaData or labelRes.
     */
    private ApplicationInfo appInfo() {
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
    }

    /**
     * Leaves the adv loaded with the load events cleared, so only what follows is asserted.
     */
    private void initAndLoad() {
        adv.init(app);
        adv.loadRewardVideoAdv(activity, loadCallback);
        events.clear();
    }

    @Test
    public void initStartsSdk() {
        adv.init(app);
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SHAdvCompat")) {
            logs.add(item.msg);
        }
        // Exactly these two messages under the SHAdvCompat tag, init before start.
        assertEquals(List.of("TNGAdSdk init", "TNGAdSdk start"), logs);
    }

    @Test
    public void initWithoutAppIdIsNotLoaded() {
        appInfo().metaData.remove("SlotAd_Id");
        adv.init(app);
        adv.loadRewardVideoAdv(activity, loadCallback);
        adv.showRewardVideoAdv(activity, goods, showCallback);
        // Without SlotAd_Id, the last event after load and show is expected to be error 404.
        assertEquals("error 404", events.get(events.size() - 1));
    }

    @Test
    public void loadAndShowRewards() {
        adv.init(app);
        adv.loadRewardVideoAdv(activity, loadCallback);
        adv.showRewardVideoAdv(activity, goods, showCallback);
        // Load then show should give exactly loaded, start, reward and closed, in that order.
        assertEquals(List.of("loaded", "start", "reward", "closed"), events);
    }

    @Test
    public void loadWithoutPosIdFails() {
        appInfo().metaData.remove("SlotAd_PosId");
        adv.init(app);
        adv.loadRewardVideoAdv(activity, loadCallback);
        // Without SlotAd_PosId, load fails with 40002 and codeId is empty, and a toast shows the
        // same message after Error:.
        assertEquals(List.of("load error 40002 codeId is empty"), events);
        assertEquals("Error:codeId is empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showChecksInOrder() {
        adv.init(app);
        adv.showRewardVideoAdv(null, goods, showCallback);
        adv.loadRewardVideoAdv(activity, loadCallback);
        adv.showRewardVideoAdv(null, goods, showCallback);
        SHAdvCompat.isReady = false;
        adv.showRewardVideoAdv(activity, goods, showCallback);
        // The first show, before any load, gives error 404; the two shows after load give a single
        // error 500 between them.
        assertEquals(List.of("error 404", "loaded", "error 500"), events);
    }

    @Test
    public void destroyStopsShowUntilNextLoad() {
        initAndLoad();
        adv.destroy();
        adv.showRewardVideoAdv(activity, goods, showCallback);
        // After destroy, show reports nothing at all, not even an error, until the next load
        // restores the full sequence.
        assertEquals(List.of(), events);

        adv.loadRewardVideoAdv(activity, loadCallback);
        adv.showRewardVideoAdv(activity, goods, showCallback);
        assertEquals(List.of("loaded", "start", "reward", "closed"), events);
    }

    @Test
    public void configReaderRules() {
        NgAdConfigReader reader = new NgAdConfigReader(app);
        // Defaults from the test meta-data: app id ng_app_id, and not portrait.
        assertEquals("ng_app_id", reader.getAppId());
        assertFalse(reader.isPortrait());
        appInfo().metaData.remove("SlotAd_PosId");
        // A removed position id comes back as the text null, not a Java null.
        assertEquals("null", reader.getPosId());
        appInfo().metaData.putString("SlotAd_Ort", "Portrait");
        // Matching is case sensitive: Portrait does not count, only lower-case portrait does.
        assertFalse(reader.isPortrait());
        appInfo().metaData.putString("SlotAd_Ort", "portrait");
        assertTrue(reader.isPortrait());

        appInfo().labelRes = android.R.string.ok;
        assertEquals(app.getString(android.R.string.ok), reader.getAppName());
        appInfo().labelRes = 0;
        // labelRes 0 falls back to SlotAdn, while a label resource gives that resource's string.
        assertEquals("SlotAdn", reader.getAppName());
    }
}
