package de.dalvezo.adevital.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.annotation.Nullable;
import android.util.Log;

import de.dalvezo.adevital.corelib.PushGateway;

import java.util.LinkedList;
import java.util.List;

/**
 * Forwards the text of notifications from listed apps to the PushGateway and skips repeats among
 * the last few sent.
 */
public class NotificationListener extends NotificationListenerService {

    /**
     * Matched with startsWith, so any package name beginning with one of these strings is
     * accepted.
     */
    private static final String[] ACCEPTABLE_PACKAGES = new String[]{"com.facebook", "com.vkontakte", "com.twitter", "com.whatsapp", "com.google.android.gm", "com.viber", "com.instagram", "com.tencent", "com.google.android.talk"};
    private PushGateway pushGateway;
    private final IBinder binder = new NotificationListenerBinder();
    private final List<String> syncedNotifications = new LinkedList<>();


    public class NotificationListenerBinder extends Binder {
        public NotificationListener getService() {
            return NotificationListener.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The system binds with SERVICE_INTERFACE and must get the listener binder. Any other bind
        // gets the local binder, whose getService exposes setPushGateway.
        String action = intent.getAction();
        if (SERVICE_INTERFACE.equals(action))
            return super.onBind(intent);
        else
            return binder;
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        Log.d("NotificationListener", "onListenerConnected");
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        Log.d("NotificationListener", "onListenerDisconnected");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        // While no gateway is set, notifications are ignored, not queued.
        if (pushGateway != null) {
            String packageName = sbn.getPackageName();
            boolean isAcceptablePackage = false;
            for (String acceptablePackage : ACCEPTABLE_PACKAGES) {
                if (packageName.startsWith(acceptablePackage)) {
                    isAcceptablePackage = true;
                }
            }

            if (isAcceptablePackage) {
                // Prefers the expanded title and falls back to the normal one. Text falls back to
                // the info text the same way.
                CharSequence title = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE_BIG);
                if (title == null){
                    title = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);
                }
                CharSequence text = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
                if (text == null){
                    text = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_INFO_TEXT);
                }
                if (text != null || title != null) {
                    String message;
                    if (text != null && title != null){
                        // For example, title "A" with text "B" gives "A \r\nB".
                        message = title + " \r\n" + text;
                    } else if (text != null){
                        message = text.toString();
                    } else {
                        message = title.toString();
                    }
                    // The key is id plus message, so the same notification posted again with
                    // identical text is not re-sent, but changed text is.
                    if (syncedNotifications.contains(sbn.getId() + " " + message)) return;
                    pushGateway.pushMessage(message);
                    syncedNotifications.add(sbn.getId() + " " + message);
                    // Keeps at most 8 keys. Adding a ninth drops the oldest.
                    if (syncedNotifications.size() > 8){
                        syncedNotifications.remove(0);
                    }
                }
                Log.d("NotificationListener", "notification: " + sbn.getId() + " " + text);
            }
        }
    }

    public void setPushGateway(@Nullable PushGateway pushGateway) {
        this.pushGateway = pushGateway;
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }
}
