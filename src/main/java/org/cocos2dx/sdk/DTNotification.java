/*
 * Posts a status-bar notification that opens the activity class named in the code when tapped. A
 * static counter supplies the notification id, so each call adds a new entry instead of replacing
 * the previous one.
 */
package org.cocos2dx.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

public class DTNotification {
    private static int id;

    public static void resetIndex(){
        // After a reset, ids restart at 0, so new notifications replace any still shown that have
        // the same id.
        id = 0;
    }

    public static void doNotify(Context context,String package_name, String params){
        final String CONTENT_TITLE = "刀塔传奇";
        final String TICKER = "刀塔传奇";
        doNotify(context, package_name,TICKER,CONTENT_TITLE,params);
    }

    public static void doNotify(Context context,String package_name,String ticker,String title,String params){
        Resources resources = context.getResources();
        // Looks the icon up by name in the app's own package; getIdentifier returns 0 when no such
        // drawable exists.
        int icon = resources.getIdentifier("notification_icon", "drawable", context.getPackageName());

        Intent intent = new Intent();
        // set the intent to start the activity ...
        try {
            intent = new Intent(context, Class.forName("sh.shuijing.dgame.DGame"));
        } catch (ClassNotFoundException e) {
            // If the class is missing, the empty Intent created above is used instead.
            e.printStackTrace();
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_ONE_SHOT);
        Notification notification = new Notification.Builder(context).setSmallIcon(icon).setTicker(ticker)
                .setContentTitle(title).setContentText(params).setContentIntent(pendingIntent)
                .setAutoCancel(true).build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id++, notification);
    }
}
