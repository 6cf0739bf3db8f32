/*
 * Robolectric tests of DTNotification and DTURLTools. The first test posts through both doNotify
 * forms and reads the notifications back from the shadow manager by id. It checks title, text,
 * icon and the intent that reopens DGame, and that resetting the index makes the next post reuse
 * id 0. The second test checks that open starts an ACTION_VIEW activity for the address it is
 * given.
 */
package org.cocos2dx.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.garretro.kos.fanti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import sh.shuijing.dgame.DGame;

@RunWith(RobolectricTestRunner.class)
public class NotificationAndURLToolsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static String text(Notification notification, String key) {
        return notification.extras.getCharSequence(key).toString();
    }

    @Test
    public void doNotifyPostsNotificationsThatBringTheGameForward() {
        ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
        // The index is static, so it is reset first to make this test's ids 0 and 1 regardless of
        // earlier tests.
        DTNotification.resetIndex();
        DTNotification.doNotify(activity, activity.getPackageName(), "ticker", "Title", "first");
        // The three-argument form carries only the text; its title is checked below against the
        // ticker.
        DTNotification.doNotify(activity, activity.getPackageName(), "second");

        Notification first = notifications.getNotification(0);
        assertEquals("Title", text(first, Notification.EXTRA_TITLE));
        assertEquals("first", text(first, Notification.EXTRA_TEXT));
        assertEquals(R.drawable.notification_icon, first.getSmallIcon().getResId());
        Intent opens = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(DGame.class.getName(), opens.getComponent().getClassName());
        // CLEAR_TOP together with SINGLE_TOP brings a running DGame to the front instead of
        // stacking a new copy.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, opens.getFlags());
        Notification second = notifications.getNotification(1);
        assertEquals("second", text(second, Notification.EXTRA_TEXT));
        assertEquals(second.tickerText.toString(), text(second, Notification.EXTRA_TITLE)); // the fixed title

        DTNotification.resetIndex();
        DTNotification.doNotify(activity, activity.getPackageName(), "ticker", "Title", "third");
        // Posting again under id 0 replaces the first notification rather than adding one, so the
        // count stays at 2 and id 0 now shows the new text.
        assertEquals(2, notifications.size());
        assertEquals("third", text(notifications.getNotification(0), Notification.EXTRA_TEXT));
    }

    @Test
    public void openHandsTheUrlToTheViewer() {
        DTConfigure config = new DTConfigure();
        // open starts the viewer through the config's context, the only field set here.
        config.setContext(activity);

        new DTURLTools(config).open("https://example.com/page");

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/page", intent.getDataString());
    }
}
