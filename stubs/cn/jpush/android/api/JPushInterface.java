// Stand-in for JPush's Android client, which is not served: there is no push server here, so the
// service's calls are written to the log, and tags are checked as the client checks them.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    /** A tag is empty or not valid. */
    public static final int ERROR_TAG_INVALID = 6005;
    /** A tag is longer than 40 bytes. */
    public static final int ERROR_TAG_TOO_LONG = 6006;

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause");
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        int code = 0;
        for (String tag : tags) {
            if (tag == null || tag.isEmpty()) {
                code = ERROR_TAG_INVALID;
            } else if (tag.getBytes(StandardCharsets.UTF_8).length > 40) {
                code = ERROR_TAG_TOO_LONG;
            }
        }
        Log.i(TAG, "setTags " + tags + " -> " + code);
        callback.gotResult(code, null, tags);
    }
}
