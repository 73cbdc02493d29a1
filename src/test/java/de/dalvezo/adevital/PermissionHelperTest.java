/*
 * Builds a SettingsActivity for each test, asks for permissions through PermissionHelper, and
 * answers through the activity's onRequestPermissionsResult as the system would. It then checks
 * the notification switches in SecondaryFeaturesPreferences and what the listener received.
 */
package de.dalvezo.adevital;

import android.Manifest;
import android.content.pm.PackageManager;

import de.dalvezo.adevital.db.SecondaryFeaturesPreferences;
import de.dalvezo.adevital.views.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The answers to the tracker notifications' permission requests, as BaseActivity hands them on. */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    /**
     * JUnit makes a new instance per test, so each test gets its own activity and a null result.
     */
    private final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    private final SecondaryFeaturesPreferences preferences = AdeApp.getAppComponent(activity).dbImpl().secondaryFeaturesPreferences();
    /**
     * Stays null until the listener is called, which tells an ignored answer apart from a denial.
     */
    private Boolean result;

    private final PermissionHelper.PermissionRequestListener listener = new PermissionHelper.PermissionRequestListener() {
        @Override
        public void onPermissionRequestResult(boolean permissionGranted) {
            result = permissionGranted;
        }
    };

    @Test
    public void grantedPermissionsSwitchOnOnlyTheirNotifications() {
        PermissionHelper.requestSMSAndCallPermissions(activity, listener, preferences);
        // The permissions actually asked for, passed back unchanged in the answer.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE}, asked);

        // Grants SMS and phone state but denies CALL_PHONE.
        activity.onRequestPermissionsResult(PermissionHelper.REQUEST_NOTIFICATION_PERMISSIONS, asked,
                new int[]{GRANTED, GRANTED, DENIED});

        assertTrue(preferences.getNotifySms());
        // The call switch stays off although READ_PHONE_STATE was granted, and the listener gets
        // false because one permission was denied.
        assertFalse(preferences.getNotifyCall());
        assertEquals(Boolean.FALSE, result);
    }

    @Test
    public void otherRequestCodesAreLeftToTheirOwners() {
        PermissionHelper.requestSMSPermissions(activity, listener, preferences);
        String[] sms = {Manifest.permission.RECEIVE_SMS};

        // An answer under another request code leaves the listener uncalled and the SMS switch
        // off.
        activity.onRequestPermissionsResult(100, sms, new int[]{GRANTED});
        assertNull(result);
        assertFalse(preferences.getNotifySms());

        // The same answer under the helper's own code is handled.
        activity.onRequestPermissionsResult(PermissionHelper.REQUEST_NOTIFICATION_PERMISSIONS, sms, new int[]{GRANTED});
        assertEquals(Boolean.TRUE, result);
        assertTrue(preferences.getNotifySms());
    }
}
