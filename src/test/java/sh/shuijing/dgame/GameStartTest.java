package sh.shuijing.dgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    @Test
    public void grantedPermissionsMakeThePlatformAndRunInit() {
        DGame game = Game.start();

        assertNotNull(game.getPlatform());
        assertTrue(Game.logs("U8Platform").contains("u8platform.Init"));
        assertEquals("official", CrashReport.getAppChannel());
        // the SDK observer is registered: the SDK's bind result reaches the platform
        com.galnotra.sdk.LilithSDK.getInstance().bindLogin(game,
                com.galnotra.sdk.common.constant.LoginType.TYPE_GOOGLE_LOGIN);
        assertTrue(Game.logs("U8Platform").contains("bind finish: succes = false"));
    }
}
