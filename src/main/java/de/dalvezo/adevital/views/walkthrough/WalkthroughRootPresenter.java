package de.dalvezo.adevital.views.walkthrough;

import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.fit.FitnessUtil;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.views.avi.appearance.states.NormalState;

import javax.inject.Inject;

/**
 * Picks the first step and keeps Avi's theme playing while the walkthrough is open.
 */
public class WalkthroughRootPresenter {

    private final WalkthroughNavigator navigator;
    private final UserSource userSource;
    private final FitnessUtil fitnessUtil;
    private final SoundManager soundManager;

    @Inject
    public WalkthroughRootPresenter(WalkthroughNavigator navigator, UserSource userSource,
                                    FitnessUtil fitnessUtil, SoundManager soundManager) {
        this.navigator = navigator;
        this.userSource = userSource;
        this.fitnessUtil = fitnessUtil;
        this.soundManager = soundManager;
    }

    /**
     * A user that already exists (signed in, or created before the walkthrough was left) skips
     * the steps that create one. A recreated activity keeps its restored step.
     */
    public void start(boolean firstStart) {
        soundManager.playTheme(new NormalState());
        if (firstStart) {
            if (userSource.getCurrentUser() == null) {
                navigator.navigateToStepZero();
            } else {
                navigator.navigateFromStepOne();
            }
        }
    }

    public void destroy() {
        soundManager.stopThemes();
        fitnessUtil.onDestroy();
    }
}
