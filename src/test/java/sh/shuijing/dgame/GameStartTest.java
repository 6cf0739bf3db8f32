/*
 * Robolectric tests of DGame's startup and lifecycle, driven by the Game helpers, which launch the
 * activity and answer its permission request. The tests cover several startup rules. The
 * application starts push and the SDK; a granted request builds the platform and runs its init,
 * while a denial leaves no platform and kills the process. An app targeting below API 23 skips the
 * request, and lifecycle calls reach the SDK and push only once the platform exists. The back key
 * and the launch extras also reach the game. Results are read from the messages each library logs
 * under its own tag.
 */
package sh.shuijing.dgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.view.View;

import com.galnotra.sdk.LilithSDK;
import com.galnotra.sdk.common.constant.LoginType;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    @Test
    public void appStartsPushAndTheSdkAndTerminateUnInitsIt() {
        // No activity is launched in this test; these entries come from the application's own
        // startup, which Robolectric runs for each test.
        assertTrue(Game.logs("JPushInterface").contains("init com.garretro.kos.fanti"));
        String sdk = Game.logs("LilithSDK");
        assertTrue(sdk.contains("setLocale [" + java.util.Locale.getDefault() + "]"));
        assertTrue(sdk.contains("setOrientation [6]")); // sensor landscape

        // The application's terminate hook is called directly to reach the SDK's unInit.
        RuntimeEnvironment.getApplication().onTerminate();
        assertTrue(Game.logs("LilithSDK").contains("unInit"));
    }

    @Test
    public void grantedPermissionsMakeThePlatformAndRunInit() {
        DGame game = Game.start();

        assertNotNull(game.getPlatform());
        assertTrue(Game.logs("U8Platform").contains("u8platform.Init"));
        // By the time the platform exists, the crash reporter's channel has been set.
        assertEquals("official", CrashReport.getAppChannel());
        // the SDK observer is registered: the SDK's bind result reaches the platform
        LilithSDK.getInstance().bindLogin(game, LoginType.TYPE_GOOGLE_LOGIN);
        // A failed bind still reaches the platform's log, which is what shows the observer link
        // exists.
        assertTrue(Game.logs("U8Platform").contains("bind finish: succes = false"));
    }

    @Test
    public void deniedPermissionEndsTheProcess() {
        DGame game = Game.launch(null, PackageManager.PERMISSION_DENIED);

        assertNull(game.getPlatform());
        // ShadowProcess records the kill rather than ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void belowTargetSdk23InitRunsAtOnce() {
        // Declaring a target below 23 makes DGame skip the runtime permission request, which
        // applies only from API 23.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.garretro.kos.fanti").applicationInfo.targetSdkVersion = 22;

        DGame game = Robolectric.setupActivity(DGame.class);

        assertNull(shadowOf(game).getLastRequestedPermission());
        assertNotNull(game.getPlatform());
    }

    @Test
    public void lifecycleReachesThePlatformOnlyOnceItIsMade() {
        ActivityController<DGame> controller = Robolectric.buildActivity(DGame.class).setup();
        // The permission request is still unanswered, so there is no platform, and pausing and
        // resuming must reach neither the SDK nor push.
        controller.pause().resume();
        assertFalse(Game.logs("LilithSDK").contains("reportPause"));
        assertFalse(Game.logs("JPushInterface").contains("onPause"));

        DGame game = Game.answer(controller.get(), PackageManager.PERMISSION_GRANTED);
        // After the answer, the same pause and resume must reach both.
        controller.pause().resume();
        String sdk = Game.logs("LilithSDK");
        assertTrue(sdk.contains("reportPause") && sdk.contains("reportResume"));
        String push = Game.logs("JPushInterface");
        assertTrue(push.contains("onPause") && push.contains("onResume"));

        View decor = game.getWindow().getDecorView();
        // The flags are cleared first, so the focus change alone must set all six immersive and
        // layout flags.
        decor.setSystemUiVisibility(0);
        game.onWindowFocusChanged(true);
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE,
                decor.getSystemUiVisibility());
    }

    @Test
    public void backKeyTellsTheGameLogoutDialog() throws InterruptedException {
        Game.start().onBackPressed();

        // told polls the bridge log for the type; the back key sends the type as its own info.
        assertEquals("logoutDialog", Game.told("logoutDialog"));
    }

    @Test
    public void testinExtrasTurnOnAutoLoginOnlyAsAPair() {
        // A username alone leaves auto-login off.
        Game.launch(new Intent().putExtra("testin-username", "alice"), PackageManager.PERMISSION_GRANTED);
        assertFalse(Testin.isAutoLogin());

        // With both extras, the pair is stored and auto-login turns on.
        Game.launch(new Intent().putExtra("testin-username", "alice").putExtra("testin-password", "pw"),
                PackageManager.PERMISSION_GRANTED);
        assertTrue(Testin.isAutoLogin());
        assertEquals("alice", Testin.getUserName());
        assertEquals("pw", Testin.getPassword());
    }
}
