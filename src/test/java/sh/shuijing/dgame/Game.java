package sh.shuijing.dgame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * Does the phone's part: launches DGame and answers its permission request.
 */
public final class Game {
    private Game() {
    }

    /** Launches DGame with the intent (or a plain one) and answers its permission request. */
    public static DGame launch(Intent intent, int answer) {
        return answer(Robolectric.buildActivity(DGame.class, intent).setup().get(), answer);
    }

    /** Answers the permission request of a launched DGame. */
    public static DGame answer(DGame game, int answer) {
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, answer);
        game.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(game).clearNextStartedActivities(); // the permission dialog, answered
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    public static DGame start() {
        return launch(null, PackageManager.PERMISSION_GRANTED);
    }

    /** The messages logged under the tag, joined by new lines. */
    public static String logs(String tag) {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }

    /** What the game's Lua side was told with the type, waiting up to 5 s; null if nothing. */
    public static String told(String type) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge")) {
                if (item.msg.startsWith(type + " ")) {
                    return item.msg.substring(type.length() + 1);
                }
            }
            Thread.sleep(10);
        }
        return null;
    }
}
