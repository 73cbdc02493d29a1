/*
 * Runs a two-entry passcode setup: the first approve stores a code, the second must match it, and
 * only a match saves the passcode and the lock flag before moving on. The code field holds the
 * first entry, with -1 meaning none yet; reset and skipStepOrReenter return it to -1 and show the
 * first-entry screen. A view must be attached before approve, reset or skipStepOrReenter is
 * called, since each of them may call getView.
 */
package de.dalvezo.adevital.views.walkthrough.step_6;

import de.dalvezo.adevital.FingerprintHelper;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;

import javax.inject.Inject;

public class WalkthroughStepSixPresenter extends BasePresenter<IPasscodeView> {
    private final DbImpl dbApi;
    private final WalkthroughNavigator navigator;
    private final UserSource userSource;
    private final FingerprintHelper fingerprintHelper;
    private final Analytics analytics;
    /**
     * -1 marks that no first entry is held.
     */
    private int code = -1;

    @Inject
    public WalkthroughStepSixPresenter(DbImpl dbApi, WalkthroughNavigator navigator, UserSource userSource,
                                       FingerprintHelper fingerprintHelper, Analytics analytics) {
        this.dbApi = dbApi;
        this.navigator = navigator;
        this.userSource = userSource;
        this.fingerprintHelper = fingerprintHelper;
        this.analytics = analytics;
    }

    public void approve(int code) {
        // Trace: approve(1234) stores 1234 and asks for confirmation. approve(5678) then shows the
        // mismatch and keeps 1234, so the user can retry. approve(1234) finishes with the lock
        // enabled.
        if (this.code == -1) {
            this.code = code;
            getView().showEnterConfirmation();
        } else if (this.code != code) {
            getView().showConfirmationWasWrong();
        } else nextStep(true);
    }

    private void nextStep(boolean usePasscodeLock) {
        if (usePasscodeLock) {
            UserRecord record = dbApi.getCurrentUser();
            dbApi.getPreferences().setPassCode(code);
            dbApi.getPreferences().setUsePasscodeLock(true);

            dbApi.storeUserRecord(record);
        }

        if (usePasscodeLock) {
            analytics.event(R.string.screen_walkthrough, R.string.event_wt_passcode_done);
        } else {
            analytics.event(R.string.screen_walkthrough, R.string.event_wt_passcode_skip);
        }

        // The lock flag is read back from the stored preferences rather than taken from the
        // argument, so on skip the navigator gets whatever value was stored before.
        navigator.navigateFromStepSix(dbApi.getPreferences().getUsePasscodeLock(), fingerprintHelper.isFingerprintAvailable());
    }

    /**
     * With no first entry stored, the button skips the step. After a first entry, it discards the
     * stored code and restarts entry.
     */
    public void skipStepOrReenter() {
        if (code == -1) nextStep(false);
        else {
            code = -1;
            getView().showEnterPasscodeFromBegin();
        }
    }

    public void reset() {
        code = -1;
        getView().showEnterPasscodeFromBegin();
    }
}
