// Stand-in for JPush's Android client, which is not served: the answer to a tag or alias setting.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
