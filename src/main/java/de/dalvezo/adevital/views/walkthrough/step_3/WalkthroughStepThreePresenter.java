/*
 * Drives the third walkthrough step, a pager of avatar states. takeView builds the adapter over
 * aviStates, attaches a page listener and the indicator, and installs a back-press handler on the
 * activity; destroy removes that handler, so it belongs after takeView once the view goes. Each
 * page change shows that state on the activity, plays a transition from the previously selected
 * state and then that state's theme, and updates the swipe hint and button. The button hands
 * navigation to the navigator along with fitness availability and profile completeness, then plays
 * the normal theme.
 */
package de.dalvezo.adevital.views.walkthrough.step_3;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.fit.FitnessUtil;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.views.OnBackPressListener;
import de.dalvezo.adevital.views.avi.appearance.states.BaseState;
import de.dalvezo.adevital.views.avi.appearance.states.HighBloodPressureState;
import de.dalvezo.adevital.views.avi.appearance.states.HighPulseState;
import de.dalvezo.adevital.views.avi.appearance.states.HighSleepState;
import de.dalvezo.adevital.views.avi.appearance.states.HighWeightState;
import de.dalvezo.adevital.views.avi.appearance.states.LowActivityState;
import de.dalvezo.adevital.views.avi.appearance.states.LowBloodPressureState;
import de.dalvezo.adevital.views.avi.appearance.states.LowSleepState;
import de.dalvezo.adevital.views.avi.appearance.states.LowWeightState;
import de.dalvezo.adevital.views.avi.appearance.states.NormalState;
import de.dalvezo.adevital.views.walkthrough.WalkthroughActivity;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;
import de.dalvezo.adevital.views.walkthrough.step_3.pager.AviStateAdapter;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class WalkthroughStepThreePresenter {
    /**
     * Index i here is page i of the pager, and index 0 seeds the listener's previous state, so the
     * first transition played starts from it.
     */
    final BaseState[] aviStates = new BaseState[] {
            new NormalState(), new HighBloodPressureState(), new LowBloodPressureState(),
            new HighPulseState(), new LowActivityState(), new HighSleepState(), new LowSleepState(),
            new HighWeightState(), new LowWeightState()
    };
    private final UserSource userSource;
    private final FitnessUtil util;
    private final WalkthroughNavigator navigator;
    private final SoundManager soundManager;
    private final WalkthroughActivity activity;

    @Inject
    public WalkthroughStepThreePresenter(FitnessUtil util, WalkthroughNavigator navigator,
            BaseActivity activity, UserSource userSource,
            SoundManager soundManager) {
        this.userSource = userSource;
        this.util = util;
        this.navigator = navigator;
        this.soundManager = soundManager;
        // The cast throws ClassCastException unless the injected activity is a
        // WalkthroughActivity, which is needed for setOnBackPressListener and showAviState.
        this.activity = (WalkthroughActivity) activity;
    }

    public void onGotItCalled() {
        // The navigator picks the next screen from two flags: whether fitness is available and
        // whether some user profile data is missing.
        navigator.navigateFromStepThree(util.isAvailable(), userSource.isSomeUserProfileDataMissing());
        // The normal theme plays on leaving, whatever page the pager was on.
        soundManager.playTheme(new NormalState());
    }

    public void takeView(IStepThreeView view, ViewPager pager, CircleIndicator indicator,
            FragmentManager childFragmentManager) {
        AviStateAdapter adapter = new AviStateAdapter(childFragmentManager, aviStates);
        pager.setAdapter(adapter);
        // The listener starts with aviStates[0] as its previous state and gets the page count so
        // it can detect the last page.
        pager.addOnPageChangeListener(new AviPagerListener(aviStates[0], view, adapter.getCount()));

        indicator.setViewPager(pager);

        // While this step is shown, back presses call navigator.showNormalState.
        activity.setOnBackPressListener(
                new OnBackPressListener() {
                    @Override
                    public void onBackPress() {
                        navigator.showNormalState();
                    }
                }
        );
    }

    public void destroy() {
        // Clearing the listener stops the activity from calling into this presenter after the
        // fragment's view is gone.
        activity.setOnBackPressListener(null);
    }

    /**
     * Remembers the last selected state in statePrev, its only mutable field, so each page change
     * can play a transition from it.
     */
    class AviPagerListener implements ViewPager.OnPageChangeListener {
        final IStepThreeView view;
        final int count;
        BaseState statePrev;

        AviPagerListener(BaseState statePrev, IStepThreeView view, int count) {
            this.statePrev = statePrev;
            this.view = view;
            this.count = count;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // position comes from the pager whose adapter wraps this same aviStates array, so it
            // stays in range.
            BaseState stateNew = aviStates[position];
            activity.showAviState(stateNew);
            // With nine states, count is 9, so page 8 is the last one: the hint hides and the
            // button reads the got-it string, while pages 0 to 7 show the hint and the cancel
            // string.
            boolean isLast = position == count - 1;
            view.setSwipeHintVisible(!isLast);
            view.setButtonText(isLast ? R.string.walkthrough_step_3_got_it : R.string.cancel);

            // The transition must use statePrev before the reassignment below; reversing the order
            // would play a transition from the new state to itself.
            soundManager.playTransition(statePrev, stateNew);
            soundManager.playTheme(stateNew);
            statePrev = stateNew;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
