/*
 * Handles the two choices of step two by asking WalkthroughNavigator for the next screen. It keeps
 * no state beyond its three injected helpers.
 */
package de.dalvezo.adevital.views.walkthrough.step_2;

import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.fit.FitnessUtil;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;

import javax.inject.Inject;

/**
 * Offers the tour of Avi's states; skipping it goes on as the end of the tour does.
 */
public class WalkthroughStepTwoPresenter extends BasePresenter<IView> {

    private final WalkthroughNavigator navigator;
    private final FitnessUtil fitnessUtil;
    private final UserSource userSource;

    @Inject
    public WalkthroughStepTwoPresenter(WalkthroughNavigator navigator, FitnessUtil fitnessUtil, UserSource userSource) {
        this.navigator = navigator;
        this.fitnessUtil = fitnessUtil;
        this.userSource = userSource;
    }

    public void showAviStates() {
        navigator.navigateToStepThree();
    }

    public void skipAviStates() {
        // Both flags are read at tap time: fitnessUtil.isAvailable and whether some profile data
        // is missing decide, inside the navigator, where the tour continues.
        navigator.navigateFromStepThree(fitnessUtil.isAvailable(), userSource.isSomeUserProfileDataMissing());
    }
}
