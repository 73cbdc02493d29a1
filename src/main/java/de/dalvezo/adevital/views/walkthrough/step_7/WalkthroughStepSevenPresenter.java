/*
 * Drives the fingerprint step. On attach it either requests fingerprint permissions or, when the
 * availability check fails, moves straight on; otherwise it waits for the user. Both user outcomes
 * end in navigateFromStepSeven, and only useFingerprintAndGoNext stores the fingerprint-lock
 * preference first.
 */
package de.dalvezo.adevital.views.walkthrough.step_7;

import de.dalvezo.adevital.FingerprintHelper;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;

import javax.inject.Inject;

public class WalkthroughStepSevenPresenter extends BasePresenter<IView> {

    private final WalkthroughNavigator navigator;
    private final FingerprintHelper fingerprintHelper;
    private final DbImpl dbApi;

    @Inject
    public WalkthroughStepSevenPresenter(DbImpl dbApi, WalkthroughNavigator navigator,
                                         FingerprintHelper fingerprintHelper) {
        this.navigator = navigator;
        this.fingerprintHelper = fingerprintHelper;
        this.dbApi = dbApi;
    }

    @Override
    public void takeView(IView view) {
        super.takeView(view);
        // Without permissions it only requests them, so the availability check and the automatic
        // skip wait for a later takeView call.
        if (!fingerprintHelper.hasPermissions()) {
            fingerprintHelper.requestPermissions();
        }
        else if (!fingerprintHelper.isAvailable()) {
            skipStep();
        }
    }

    /**
     * Writes the flag before navigating. The skip path leaves the stored preference unchanged.
     */
    public void useFingerprintAndGoNext() {
        dbApi.getPreferences().setUseFingerprintLock(true);
        navigator.navigateFromStepSeven();
    }

    public void skipStep() {
        navigator.navigateFromStepSeven();
    }
}
