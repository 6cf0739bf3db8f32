/*
 * Broadcast receiver whose onReceive takes no action, plus a static client-id string shared across
 * the process.
 */
package org.cocos2dx.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 推送消息
 */
public class PushMessageReciever extends BroadcastReceiver {
	public static String sClientId = "";

	@Override public void onReceive(Context context, Intent intent) {
	}
}
