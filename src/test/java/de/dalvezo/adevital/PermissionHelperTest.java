package de.dalvezo.adevital;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import de.dalvezo.adevital.db.SecondaryFeaturesPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A plain Application until AdeApp starts (it needs the whole component graph).
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionHelperTest {

    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    private final SecondaryFeaturesPreferences preferences =
            new SecondaryFeaturesPreferences(PreferenceManager.getDefaultSharedPreferences(activity));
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
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE}, asked);

        PermissionHelper.onRequestPermissionsResult(PermissionHelper.REQUEST_NOTIFICATION_PERMISSIONS, asked,
                new int[]{GRANTED, GRANTED, DENIED});

        assertTrue(preferences.getNotifySms());
        assertFalse(preferences.getNotifyCall());
        assertEquals(Boolean.FALSE, result);
    }

    @Test
    public void otherRequestCodesAreLeftToTheirOwners() {
        PermissionHelper.requestSMSPermissions(activity, listener, preferences);
        String[] sms = {Manifest.permission.RECEIVE_SMS};

        PermissionHelper.onRequestPermissionsResult(100, sms, new int[]{GRANTED});
        assertNull(result);
        assertFalse(preferences.getNotifySms());

        PermissionHelper.onRequestPermissionsResult(PermissionHelper.REQUEST_NOTIFICATION_PERMISSIONS, sms, new int[]{GRANTED});
        assertEquals(Boolean.TRUE, result);
        assertTrue(preferences.getNotifySms());
    }
}
