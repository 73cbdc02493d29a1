/*
 * Hosts the pairing flow as a passive view for PairingPresenter. Each show method swaps the
 * fragment in R.id.content through FragmentManagerWrapper and sets the toolbar title and
 * navigation icon. Lifecycle callbacks, back presses, activity results and saved state are all
 * forwarded to the presenter, and fragments extending BasePairingFragment reach that same
 * presenter through the field. Errors appear as a dialog instead of a fragment, and the flow ends
 * by starting sign-in, sign-up or device settings, or by finishing.
 */
package de.dalvezo.adevital.views.pairing;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dalvezo.adevital.PermissionHelper;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BleAwareActivity;
import de.dalvezo.adevital.bground.CollectionService;
import de.dalvezo.adevital.corelib.UserCell;
import de.dalvezo.adevital.dao.DeviceRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.device_settings.DeviceSettingsActivity;
import de.dalvezo.adevital.views.pairing.di.PairingComponent;
import de.dalvezo.adevital.views.pairing.progress.PairingAuthOfferFragment;
import de.dalvezo.adevital.views.pairing.progress.PairingDisclaimerFragment;
import de.dalvezo.adevital.views.pairing.progress.PairingFinishedFragment;
import de.dalvezo.adevital.views.pairing.progress.PairingPickMemorySlotFragment;
import de.dalvezo.adevital.views.pairing.progress.PairingProgressFragment;
import de.dalvezo.adevital.views.pairing.scanning.FoundDeviceFragment;
import de.dalvezo.adevital.views.pairing.scanning.PairingInstructionsFragment;
import de.dalvezo.adevital.views.pairing.scanning.PairingScanningFragment;
import de.dalvezo.adevital.views.settings.sign_up.SignUpActivity;
import de.dalvezo.adevital.views.sign_in.SignInActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PairingActivity
        extends BleAwareActivity
        implements IPairingView {

    @Inject
    PairingPresenter presenter;

    @Inject
    FragmentManagerWrapper fm;

    @Inject
    DbImpl db;

    /**
     * Pairing subcomponent; stays null until onCreate builds it.
     */
    public PairingComponent component;
    //Kept so the dialog can be dismissed in onDestroy
    AlertDialog dialog;

    @Bind(R.id.toolbar_standard)
    Toolbar toolbar;

    @Inject
    Analytics analytics;

    @Bind(R.id.content)
    FrameLayout container;

    @Override
    @SuppressLint("CommitTransaction")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because presenter, fm, db and analytics stay null until
        // inject runs and the lines below use them.
        component = createActivityComponent().plus(new PairingModule(this));
        component.inject(this);

        setContentView(R.layout.activity_pairing);
        // Must follow setContentView, because it looks up the toolbar and content views in the
        // inflated layout; toolbar is used right after.
        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow and the close icon both lead here, so the presenter decides what
                // either one means.
                onBackPressed();
            }
        });

        // setView precedes maybeRestoreState, so the presenter already holds this view when it
        // handles the bundle, which is null on a first launch.
        presenter.setView(this);
        presenter.maybeRestoreState(savedInstanceState);
        toolbar.setTitleTextAppearance(this, R.style.TextView_Default_ToolbarTitle_SmallerText);

        analytics.enter(R.string.screen_pairing);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back does not finish the activity by itself; the
        // presenter decides, for example through exitPairing.
        presenter.handleBackPress();
    }

    @Override
    protected void onStop() {
        presenter.onActivityStop();
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onActivityStart here and onActivityStop in onStop bracket the period when the activity
        // is started.
        presenter.onActivityStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onLeftPairing in onPause, so the service is told on every entry to and exit
        // from the foreground.
        CollectionService.onEnteredPairing();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CollectionService.onLeftPairing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from activities this screen starts, such as sign-in or sign-up, reach the
        // presenter through this call.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released first; the dialog is then dismissed so it does not outlive the
        // activity's window.
        presenter.onActivityDestroy();
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        analytics.leave(R.string.screen_pairing);
        super.onDestroy();
    }

    @Override
    public void showFoundDeviceScreen(DeviceEntry deviceEntry) {
        modifyToolbar(R.string.pairing_toolbar_device_found, true);
        // replace executes the transaction immediately, so the new fragment exists once this
        // method returns.
        fm.replace(this, R.id.content, FoundDeviceFragment.create(deviceEntry),
                FoundDeviceFragment.TAG);
    }

    @Override
    public void showSearchingForDevicesScreen(List<DeviceRecord> pairedTrackers) {
        modifyToolbar(R.string.pairing_title_new_device, true);
        fm.replace(this, R.id.content, PairingScanningFragment.create(pairedTrackers),
                PairingScanningFragment.TAG);
    }

    @Override
    public void showHowTo(InstructionType instruction) {
        fm.replace(this, R.id.content, PairingInstructionsFragment.create(instruction),
                PairingInstructionsFragment.TAG);
        // This uses the String overload with the instruction's resolved title, and the enum
        // constant's name is sent as the analytics label.
        modifyToolbar(getString(instruction.getTitleRes()), true);

        analytics.event(R.string.screen_pairing, R.string.event_pairing_click_video_instruction, instruction.toString());
    }

    @Override
    public void showDisclaimer() {
        // false swaps the back arrow for the close icon, as the progress, success, slot and
        // auth-offer steps also do.
        modifyToolbar(R.string.pairing_toolbar_disclaimer, false);
        fm.replace(this, R.id.content, new PairingDisclaimerFragment(), PairingDisclaimerFragment.TAG);
    }

    @Override
    public void showPairingInProgress() {
        fm.replace(this, R.id.content, new PairingProgressFragment(), PairingProgressFragment.TAG);
        modifyToolbar(R.string.pairing_toolbar_in_progress, false);
    }

    @Override
    public void showPairingSuccess() {
        modifyToolbar(R.string.pairing_toolbar_finish, false);
        fm.replace(this, R.id.content, new PairingFinishedFragment(), PairingFinishedFragment.TAG);
    }

    @Override
    public void showUserSlotPicker(ArrayList<UserCell> userCells) {
        fm.replace(this, R.id.content, PairingPickMemorySlotFragment.create(userCells),
                PairingPickMemorySlotFragment.TAG);
        modifyToolbar(R.string.pairing_toolbar_slot, false);
    }

    @Override
    public void showError() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.pairing_toolbar_error);
        dialogBuilder.setMessage(R.string.pairing_error_retry);
        dialogBuilder.setNegativeButton(R.string.pairing_error_retry_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.onCancel();
            }
        });
        dialogBuilder.setPositiveButton(R.string.pairing_error_retry_retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.onRetry();
            }
        });
        // Not cancelable, so the dialog closes only through Cancel or Retry; each button dismisses
        // it before calling presenter.onCancel or onRetry.
        dialogBuilder.setCancelable(false);
        dialog = dialogBuilder.create();
        dialog.show();
    }

    @Override
    public UserCell getSelectedUserCell() {
        // Fails fast instead of returning null. The slot picker must be showing and a slot must be
        // chosen, and instanceof also rejects a null lookup.
        Fragment fragment = fm.findByTag(PairingPickMemorySlotFragment.TAG);
        if (!(fragment instanceof PairingPickMemorySlotFragment)) {
            throw new IllegalStateException("PairingPickMemorySlotFragment is null when asked for slot");
        }
        PairingPickMemorySlotFragment pairingPickMemorySlotFragment = (PairingPickMemorySlotFragment) fragment;
        UserCell cell = pairingPickMemorySlotFragment.getMemorySlot();
        if (cell == null) {
            throw new IllegalStateException("selected memory slot is null!");
        }
        return cell;
    }

    private void modifyToolbar(@StringRes int title, boolean isBackNavigation) {
        modifyToolbar(getString(title), isBackNavigation);
    }

    private void modifyToolbar(String title, boolean isBackNavigation) {
        toolbar.setTitle(title);
        // true shows ic_nav_back and false shows ic_nav_close, but both icons trigger the same
        // listener set in onCreate.
        toolbar.setNavigationIcon(isBackNavigation ? R.drawable.ic_nav_back : R.drawable.ic_nav_close);
    }

    @Override
    public void goToDeviceSettings(String address) {
        DeviceSettingsActivity.start(this, address);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so the presenter writes its state into the same bundle that
        // maybeRestoreState later receives.
        presenter.saveInstanceState(outState);
    }

    @Override
    public void showAuthOffer() {
        fm.replace(this, R.id.content, new PairingAuthOfferFragment(), PairingAuthOfferFragment.TAG);
        modifyToolbar(R.string.pairing_toolbar_auth_offer, false);
    }

    @Override
    public void goToSignIn() {
        SignInActivity.startForResult(this);
    }

    @Override
    public void goToRegister() {
        SignUpActivity.startForResult(this);
    }

    @Override
    public void exitPairing() {
        finish();
    }

    @Override
    public void requestSMSAndCallPermissions() {
        // Both permission requests pass the secondary-features preferences from the database to
        // PermissionHelper.
        PermissionHelper.requestSMSAndCallPermissions(this, null, db.secondaryFeaturesPreferences());
    }

    @Override
    public void requestNotificationPermissions() {
        PermissionHelper.requestNotificationListenPermissions(this, db.secondaryFeaturesPreferences());
    }
}
