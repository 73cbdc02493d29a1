/*
 * Keeps one static PendingRequest between asking for permissions and getting the answer. Each
 * public request method sets SMS and call flags. request stores the flags and asks for the needed
 * permissions under a single request code. onRequestPermissionsResult takes and clears the stored
 * request, checks each asked group in the results, switches the matching notification on and tells
 * the listener. Notification access goes a separate way through the settings screen and never
 * touches the pending request. Because the state is static, a result always answers the request
 * stored last.
 */
package de.dalvezo.adevital;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import de.dalvezo.adevital.db.SecondaryFeaturesPreferences;

import java.util.Arrays;
import java.util.List;

/**
 * Asks for the permissions that the tracker's SMS, call and app notifications need. A granted
 * request switches the matching notification on in SecondaryFeaturesPreferences.
 */
public class PermissionHelper {

    /**
     * The single code for every request here; results carrying any other code are ignored.
     */
    static final int REQUEST_NOTIFICATION_PERMISSIONS = 0x21;

    private static final String[] SMS_PERMISSIONS = {Manifest.permission.RECEIVE_SMS};
    /**
     * Call notifications need both permissions; allGranted fails the group if either is refused.
     */
    private static final String[] CALL_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
    private static final String NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    /**
     * The one request waiting for its answer; a newer request replaces it.
     */
    @Nullable private static PendingRequest pending;

    public interface PermissionRequestListener {
        void onPermissionRequestResult(boolean permissionGranted);
    }

    public static void requestSMSAndCallPermissions(Activity activity, @Nullable PermissionRequestListener listener,
                                                    SecondaryFeaturesPreferences preferences) {
        request(activity, new PendingRequest(listener, preferences, true, true));
    }

    public static void requestSMSPermissions(Activity activity, @Nullable PermissionRequestListener listener,
                                             SecondaryFeaturesPreferences preferences) {
        request(activity, new PendingRequest(listener, preferences, true, false));
    }

    public static void requestCallPermissions(Activity activity, @Nullable PermissionRequestListener listener,
                                              SecondaryFeaturesPreferences preferences) {
        request(activity, new PendingRequest(listener, preferences, false, true));
    }

    /**
     * Notification access is granted in the system settings, not by a permission dialog, so the
     * push notifications are switched on and the settings screen is opened.
     */
    public static void requestNotificationListenPermissions(Activity activity, SecondaryFeaturesPreferences preferences) {
        // Push notifications are switched on before the user has acted in the settings, whether or
        // not access is then granted.
        preferences.setNotifyPush(true);
        activity.startActivity(new Intent(NOTIFICATION_LISTENER_SETTINGS));
    }

    /**
     * BaseActivity hands every permission result here; only this helper's request code is used.
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults) {
        // The stored request is cleared before the listener runs, so a listener that starts a new
        // request keeps its new pending state.
        PendingRequest request = pending;
        if (requestCode != REQUEST_NOTIFICATION_PERMISSIONS || request == null) {
            return;
        }
        pending = null;
        // A group that was not asked for stays false here and is never checked.
        boolean smsGranted = request.sms && allGranted(SMS_PERMISSIONS, permissions, grantResults);
        boolean callGranted = request.call && allGranted(CALL_PERMISSIONS, permissions, grantResults);
        if (smsGranted) {
            request.preferences.setNotifySms(true);
        }
        if (callGranted) {
            request.preferences.setNotifyCall(true);
        }
        if (request.listener != null) {
            // True only when every asked group was granted. Example: SMS and call asked, only SMS
            // granted gives smsGranted true and callGranted false; call true != false, so the
            // listener gets false, yet SMS notifications are still switched on.
            request.listener.onPermissionRequestResult(request.sms == smsGranted && request.call == callGranted);
        }
    }

    private static void request(Activity activity, PendingRequest request) {
        pending = request;
        // With sms false and call true the list is READ_PHONE_STATE then CALL_PHONE; with sms true
        // and call false only RECEIVE_SMS is asked for.
        String[] permissions = request.sms ? SMS_PERMISSIONS : new String[0];
        if (request.call) {
            permissions = concat(permissions, CALL_PERMISSIONS);
        }
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_NOTIFICATION_PERMISSIONS);
    }

    /**
     * Looks each needed permission up by name in the returned arrays, not by its position in the
     * request. An empty result, as from an interrupted dialog, gives index -1 and so false.
     */
    private static boolean allGranted(String[] needed, String[] permissions, int[] grantResults) {
        List<String> asked = Arrays.asList(permissions);
        for (String permission : needed) {
            int index = asked.indexOf(permission);
            if (index < 0 || index >= grantResults.length || grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static String[] concat(String[] first, String[] second) {
        // copyOf pads the tail with nulls, which the arraycopy then fills with the second array.
        String[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * Keeps the preferences and listener of the request until the answer arrives, so the result
     * can be written back later.
     */
    private static class PendingRequest {
        @Nullable final PermissionRequestListener listener;
        final SecondaryFeaturesPreferences preferences;
        final boolean sms;
        final boolean call;

        PendingRequest(@Nullable PermissionRequestListener listener, SecondaryFeaturesPreferences preferences,
                       boolean sms, boolean call) {
            this.listener = listener;
            this.preferences = preferences;
            this.sms = sms;
            this.call = call;
        }
    }
}
