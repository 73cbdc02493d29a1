/*
 * Moves between settings pages, working on one activity and its fragment manager. In-screen pages
 * replace whatever fragment fills R.id.container. Main settings is committed without a back stack
 * entry, so it forms the bottom of the stack; the other pages are added to it, so back returns to
 * the page before. Pickers and editors are shown with show(manager, CHOOSER_TAG). Other flows
 * start their own activities through explicit intents. Debug helpers share the log or database
 * file, or delete the log and end the process.
 */
package de.dalvezo.adevital.views.settings;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import de.dalvezo.adevital.DebugFileSharing;
import de.dalvezo.adevital.LauncherActivity;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.corelib.DeviceType;
import de.dalvezo.adevital.views.device_settings.DeviceSettingsActivity;
import de.dalvezo.adevital.views.pairing.PairingActivity;
import de.dalvezo.adevital.views.pairing_landing.PairingLandingActivity;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailActivity;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeActivity;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordActivity;
import de.dalvezo.adevital.views.settings.main_settings.MainSettingsFragment;
import de.dalvezo.adevital.views.settings.notification_settings.NotificationSettingsFragment;
import de.dalvezo.adevital.views.settings.passcode_fingerprint.PasscodeFingerprintFragment;
import de.dalvezo.adevital.views.settings.sign_up.SignUpFragment;
import de.dalvezo.adevital.views.settings.units_settings.UnitsSettingsFragment;
import de.dalvezo.adevital.views.settings.user_info.UserInfoSettingsFragment;
import de.dalvezo.adevital.views.sign_in.SignInActivity;
import de.dalvezo.adevital.widgets.ADEHeightPicker;
import de.dalvezo.adevital.widgets.ADEWeightPicker;
import de.dalvezo.adevital.widgets.BirthdayChooser;
import de.dalvezo.adevital.widgets.FieldEditorDialog;

import javax.inject.Inject;

public class SettingsNavigator {

    /**
     * Each of the four choosers below is shown under this one tag.
     */
    public static final String CHOOSER_TAG = "chooser_tag";

    private final FragmentManager manager;
    private final BaseActivity activity;

    @Inject
    public SettingsNavigator(FragmentManager manager, BaseActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public void navigateToPairingLanding(DeviceType deviceType) {
        PairingLandingActivity.start(activity, deviceType);
    }

    /**
     * Without addToBackStack this page is the base of the container, so back from it leaves the
     * activity instead of leaving an empty container. SettingsActivity calls this only on a fresh
     * start.
     */
    public void navigateToMainSettings() {
        manager.beginTransaction()
                .replace(R.id.container, new MainSettingsFragment())
                .commit();
    }

    /**
     * The transaction is recorded on the back stack, so back pops to the page shown before, such
     * as main settings.
     */
    public void navigateToUserInfo() {
        manager.beginTransaction()
                .replace(R.id.container, new UserInfoSettingsFragment())
                .addToBackStack(null)
                .commit();
    }

    /**
     * The listener goes into the picker, which reports the chosen value through it; true is passed
     * on as the factory's second argument.
     */
    public void openHeightChooser(ADEHeightPicker.IHeightChooserListener listener) {
        ADEHeightPicker fragment = ADEHeightPicker.newInstance(listener, true);
        fragment.show(manager, CHOOSER_TAG);
    }

    public void openWeightChooser(ADEWeightPicker.IWeightChooserListener listener) {
        ADEWeightPicker fragment = ADEWeightPicker.newInstance(listener, true);
        fragment.show(manager, CHOOSER_TAG);
    }

    public void openBirthdayChooser(BirthdayChooser.IBirthdayChooserListener listener) {
        BirthdayChooser fragment = BirthdayChooser.newInstance(listener);
        fragment.show(manager, CHOOSER_TAG);
    }

    /**
     * The factory takes the title first and then the listener, the reverse of this method's
     * parameter order.
     */
    public void openNamePicker(FieldEditorDialog.FieldPickerListener listener, String title) {
        FieldEditorDialog fragment = FieldEditorDialog.newInstance(title, listener);
        fragment.show(manager, CHOOSER_TAG);
    }

    public void openUnitsSettings() {
        manager.beginTransaction()
                .replace(R.id.container, new UnitsSettingsFragment())
                .addToBackStack(null)
                .commit();
    }

    public void openPasscodeFingerprintSettings() {
        manager.beginTransaction()
                .replace(R.id.container, new PasscodeFingerprintFragment())
                .addToBackStack(null)
                .commit();
    }

    public void openNotificationSettings() {
        manager.beginTransaction()
                .replace(R.id.container, new NotificationSettingsFragment())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Passcode, sign-in, email and password changes open separate activities on top of
     * SettingsActivity instead of replacing the container, so back returns to the current settings
     * page.
     */
    public void navigateToChangePasscode() {
        Intent intent = new Intent(activity, ChangePasscodeActivity.class);
        activity.startActivity(intent);
    }

    public void navigateToSignUp() {
        manager.beginTransaction()
                .replace(R.id.container, new SignUpFragment())
                .addToBackStack(null)
                .commit();
    }

    public void navigateToSignIn() {
        Intent intent = new Intent(activity, SignInActivity.class);
        activity.startActivity(intent);
    }

    public void navigateToChangeEmail() {
        Intent intent = new Intent(activity, ChangeEmailActivity.class);
        activity.startActivity(intent);
    }

    public void navigateToChangePassword() {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The MAC address travels under the extra key "address"; the receiving activity has to read
     * that same key.
     */
    public void navigateToDeviceSettingsInfo(String mac) {
        Intent intent = new Intent(activity, DeviceSettingsActivity.class);
        intent.putExtra("address", mac);
        activity.startActivity(intent);
    }

    /**
     * getIntentForLogFile can return null; then the user sees a toast and nothing is started.
     */
    public void sendDebugLog() {
        Intent intent = DebugFileSharing.getIntentForLogFile(activity);
        if (intent == null) {
            Toast.makeText(activity, "Error: could not share", Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Same null handling as sendDebugLog, for the database file.
     */
    public void sendDbFile() {
        Intent intent = DebugFileSharing.getIntentForDbSharing(activity);
        if (intent == null) {
            Toast.makeText(activity, "Error: could not share", Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Calls deleteLogOnExit and then System.exit(0). The exit stops the process at once, so
     * activity callbacks such as onDestroy, with its analytics.leave, do not run.
     */
    public void deleteLogAndExit() {
        DebugFileSharing.deleteLogOnExit(activity);
        System.exit(0);
    }

    /**
     * finishAffinity closes this activity and those below it in the task before the launcher
     * starts, so back from the launcher cannot return to settings.
     */
    public void navigateToLauncherActivity() {
        Intent i = new Intent(activity, LauncherActivity.class);
        activity.finishAffinity();
        activity.startActivity(i);
    }

    public void navigateToPairing() {
        activity.startActivity(new Intent(activity, PairingActivity.class));
    }
}
