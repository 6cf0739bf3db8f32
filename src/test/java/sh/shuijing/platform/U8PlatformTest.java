/*
 * Robolectric tests of the platform that DGame builds after a granted start. Each test drives it
 * through getParam, doExtra, OpenLoginCenter, Login, Purchase and exit. Results are read from what
 * the game's Lua side is told and from the SDK, push and crash-reporter logs. start launches a
 * fresh game for each test. unpaid resets billing afterwards, so a paid answer set in one test
 * cannot carry into the next.
 */
package sh.shuijing.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.galnotra.sdk.Billing;
import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.sdk.DTPlatform;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import sh.shuijing.dgame.DGame;
import sh.shuijing.dgame.Game;

@RunWith(RobolectricTestRunner.class)
public class U8PlatformTest {
    private DGame game;
    private DTPlatform platform;

    @Before
    public void start() {
        game = Game.start();
        platform = DGame.instance.getPlatform();
    }

    @After
    public void unpaid() {
        Billing.setPaid(false);
    }

    private String login() throws InterruptedException {
        // Clearing the log first makes told wait for this login's message instead of returning an
        // older one.
        ShadowLog.clear();
        platform.OpenLoginCenter();
        return Game.told("loginSuccess");
    }

    @Test
    public void getParamAnswersEachName() {
        // Each supported name has a fixed answer. Before any login, the user and login type are
        // empty, and an unknown name falls back to "".
        assertEquals("true", platform.getParam("useSDKLogin"));
        assertEquals(Settings.Secure.getString(game.getContentResolver(), Settings.Secure.ANDROID_ID),
                platform.getParam("android_id"));
        assertEquals("", platform.getParam("google_aid"));
        assertEquals("android", platform.getParam("os_type"));
        assertEquals(Build.VERSION.RELEASE, platform.getParam("os_version"));
        assertEquals("android", platform.getParam("getPaySystem"));
        assertEquals("", platform.getParam("getCurrentUser"));
        assertEquals("", platform.getParam("getLoginType"));
        assertEquals("", platform.getParam("no such name"));
    }

    @Test
    public void loginTellsTheGameTheUserAndClearAutoLoginMakesANewOne() throws Exception {
        String told = login();

        // getCurrentUser returns the very JSON sent with loginSuccess, and the crash reporter's
        // user id is that JSON's appUid.
        assertEquals(told, platform.getParam("getCurrentUser"));
        String uid = new JSONObject(told).getString("appUid");
        assertFalse(new JSONObject(told).getString("appToken").isEmpty());
        // The login opened from the center is recorded as a quick login.
        assertEquals("TYPE_QUICK_LOGIN", platform.getParam("getLoginType"));
        assertEquals(uid, CrashReport.getUserId());

        assertEquals(told, login()); // signed in already: the same user
        // Clearing auto-login drops the saved account, so the next Login produces a user with a
        // different appUid.
        platform.doExtra("clearAutoLogin", "");
        ShadowLog.clear();
        platform.Login("name", "password");
        assertNotEquals(uid, new JSONObject(Game.told("loginSuccess")).getString("appUid"));
    }

    @Test
    public void bindAddsTheTypeToTheBoundList() throws Exception {
        login();
        assertEquals("false", platform.getParam("isBound")); // quick login, bound to itself only

        // A type the platform does not know, such as weibo, leaves the list unchanged; google
        // appends its type after a '|' separator.
        platform.doExtra("boundLogin", "weibo");
        assertEquals("TYPE_QUICK_LOGIN", platform.getParam("getBoundList"));
        platform.doExtra("boundLogin", "google");
        assertEquals("TYPE_QUICK_LOGIN|TYPE_GOOGLE_LOGIN", platform.getParam("getBoundList"));
    }

    @Test
    public void purchasePaysWithTheOrderIdAndReportsTheFirstPrice() throws Exception {
        // Billing starts unpaid, so this purchase fails. startPay receives the product id and a
        // JSON holding only the order id, and a failure reports no revenue.
        platform.Purchase("{\"pid\":\"gem\",\"price\":0.99,\"oid\":\"o1\"}");
        assertTrue(Game.logs("LilithSDK").contains("startPay [gem, {\"oid\":\"o1\"}]"));
        assertEquals("lilithsdk pay failed.", Game.told("payFail"));
        assertFalse(Game.logs("LilithSDK").contains("reportWithRevenue"));

        Billing.setPaid(true);
        platform.Purchase("{\"pid\":\"gem\",\"price\":4.99,\"oid\":\"o2\"}");
        assertEquals("lilithsdk pay success.", Game.told("paySuccess"));
        // The revenue reported after the paid purchase is 0.99, the price from the first purchase,
        // not this one's 4.99.
        assertTrue(Game.logs("LilithSDK").contains("reportWithRevenue [Purchase, tagnjv, USD, 0.99,"));

        ShadowLog.clear();
        // A request without a price never reaches startPay.
        platform.Purchase("{\"pid\":\"gem\",\"oid\":\"o3\"}");
        assertFalse(Game.logs("LilithSDK").contains("startPay"));
    }

    @Test
    public void showServiceOpensTheFaqsWithTheBundle() {
        // Each field shows up under its label in the FAQ bundle. isEnterGame "true" becomes yes
        // plus an EnterGameYes tag, and vip 10 adds a second tag.
        platform.doExtra("showService", "{\"isEnterGame\":\"true\",\"id\":\"7\",\"name\":\"Hero\","
                + "\"serverid\":\"3\",\"level\":\"20\",\"vip\":10,\"guildid\":\"g\"}");
        String faqs = Game.logs("LilithSDK");
        for (String field : new String[] {"isEnterGame=yes", "actor ID=7", "actor name=Hero", "server ID=3",
                "actor Level=20", "VIP Level=10", "guild id=g", "tags=[EnterGameYes, 无双V10]"}) {
            assertTrue(field, faqs.contains(field));
        }

        // With "no" the tag is EnterGameNo, and vip 9 adds no VIP tag.
        platform.doExtra("showService", "{\"isEnterGame\":\"no\",\"vip\":9}");
        assertTrue(Game.logs("LilithSDK").contains("tags=[EnterGameNo]"));

        ShadowLog.clear();
        // Without isEnterGame the bundle stays empty, even though an id is given.
        platform.doExtra("showService", "{\"id\":\"7\"}");
        assertTrue(Game.logs("LilithSDK").contains("showFAQs [Bundle[{}]]"));
    }

    @Test
    public void pushTagIsSetAndItsResultLogged() {
        // Result code 0 from the push library is logged as success, while an empty tag logs
        // failure.
        platform.doExtra("initJpushTag", "server3");
        assertTrue(Game.logs("JPushInterface").contains("setTags [server3] -> 0"));
        assertEquals("setTag success\n", Game.logs("Jpush"));

        platform.doExtra("initJpushTag", "");
        assertTrue(Game.logs("Jpush").endsWith("setTag failed\n"));
    }

    @Test
    public void reportSendsEachEventAndLoginTagsTheCrashReporter() {
        // Six reports go in but only five are logged, because the levelup without a level is
        // dropped. Each type maps to its own event name and fixed token, and the purchase goes
        // through reportWithRevenue in USD with its cost.
        platform.doExtra("report", "{\"type\":\"create\",\"sid\":\"s1\",\"uid\":\"u1\"}");
        platform.doExtra("report", "{\"type\":\"levelup\",\"level\":\"5\"}");
        platform.doExtra("report", "{\"type\":\"viplevelup\",\"viplevel\":\"2\"}");
        platform.doExtra("report", "{\"type\":\"login\",\"sid\":\"s1\",\"uid\":\"u1\"}");
        platform.doExtra("report", "{\"type\":\"purchase\",\"pid\":\"gem\",\"cost\":1.5}");
        platform.doExtra("report", "{\"type\":\"levelup\"}");

        String sdk = Game.logs("LilithSDK");
        assertEquals("report [role_create, za94pg, [s1, u1]]\n"
                + "report [role_levelup, wjdp06, [5]]\n"
                + "report [vip_levelup, jfxq0z, [2]]\n"
                + "report [role_login, khv03c, [s1, u1]]\n"
                + "reportWithRevenue [Purchase, tagnjv, USD, 1.5, [gem]]\n",
                sdk.substring(sdk.indexOf("report [")));
        // The crash reporter's user data holds the uid as displayid and the sid as server.
        assertEquals("u1", CrashReport.getUserData(game, "displayid"));
        assertEquals("s1", CrashReport.getUserData(game, "server"));
    }

    @Test
    public void pushBuglyDataPutsTheValue() {
        // The key and value from the JSON become one crash-reporter user-data entry.
        platform.doExtra("pushBuglyData", "{\"key\":\"stage\",\"value\":\"boss\"}");

        assertEquals("boss", CrashReport.getUserData(game, "stage"));
    }

    @Test
    public void socialCallsReachTheSdkWithTheirFields() {
        // link true selects a link share with its four fields. Otherwise sharePath is shared as a
        // photo, even when it is empty.
        platform.doExtra("share", "{\"link\":true,\"linkurl\":\"l\",\"imageurl\":\"i\",\"title\":\"t\",\"desc\":\"d\"}");
        platform.doExtra("share", "{\"path\":\"p\",\"sharePath\":\"sp\"}");
        platform.doExtra("share", "{\"path\":\"\",\"sharePath\":\"\"}");
        // browser true picks the browser form of like. An invite with an empty url logs nothing,
        // so only u3 is invited.
        platform.doExtra("like", "{\"url\":\"u1\",\"browser\":true}");
        platform.doExtra("like", "{\"url\":\"u2\"}");
        platform.doExtra("invite", "{\"url\":\"\"}");
        platform.doExtra("invite", "{\"url\":\"u3\"}");
        platform.doExtra("request", "{\"typeid\":\"ty\",\"title\":\"ti\",\"message\":\"m\",\"ext\":\"e\",\"flag\":1}");
        platform.doExtra("pullRequest", "{\"typeid\":\"ty\",\"pageindex\":2}");

        String sdk = Game.logs("LilithSDK");
        // From the first social-call line on, the log must hold exactly these eight calls, in
        // order, with their fields.
        assertEquals("facebookShareLink [l, i, t, d]\n"
                + "facebookSharePhoto [sp]\n"
                + "facebookSharePhoto []\n"
                + "facebookLikeWithBrowser [u1]\n"
                + "facebookLike [u2]\n"
                + "facebookAppInvite [u3]\n"
                + "facebookGameRequest [ty, ti, m, e, 1]\n"
                + "facebookPullGameRequests [ty, 2]\n", sdk.substring(sdk.indexOf("facebook")));
    }

    @Test
    public void openWebOpensTheUrl() {
        // An empty url starts no activity, while a real one starts an ACTION_VIEW intent for that
        // address.
        platform.doExtra("openweb", "{\"url\":\"\",\"title\":\"none\"}");
        assertNull(shadowOf(game).getNextStartedActivity());

        platform.doExtra("openweb", "{\"url\":\"https://example.com/news\",\"title\":\"News\"}");
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/news", intent.getDataString());
    }

    @Test
    public void exitEndsTheProcess() {
        // exit kills the process, which ShadowProcess records instead of ending the run.
        platform.exit();

        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
