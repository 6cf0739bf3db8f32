/*
 * Logs whether a JPush tag-setting request succeeded, using one lazily created shared callback
 * instance.
 */
package sh.shuijing.platform;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * 接收极光消息推送设置TAG回调函数
 */
class JpushTagCallBack implements TagAliasCallback {

	private static JpushTagCallBack uniqueInstance = null;

	public static JpushTagCallBack getInstance() {
        // Created on the first call; every later call returns that same object.
        if( uniqueInstance == null ) {
            uniqueInstance = new JpushTagCallBack();
        }
        return uniqueInstance ;
    }

	@Override
	public void gotResult(int code, String alias, Set tags) {
		// Zero counts as success and any other code as failure; alias and tags are not read.
		if ( code == 0 )
			Log.i("Jpush", "setTag success");
		else
			Log.i("Jpush", "setTag failed");
	}
}
