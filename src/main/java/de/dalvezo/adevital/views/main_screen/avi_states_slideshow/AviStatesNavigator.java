/*
 * Runs the slideshow of avatar states. start shows the intro fragment, bringStates replaces it
 * with the listing fragment, and takeView fills that fragment's pager with the states. A page
 * listener then shows each selected state on the activity and updates the hint and button. It also
 * plays a transition sound from the previous state, followed by the new state's theme. The
 * activity passed in must be an AviStatesSlideShowActivity.
 */
package de.dalvezo.adevital.views.main_screen.avi_states_slideshow;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.sound.SoundManager;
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
import de.dalvezo.adevital.views.walkthrough.step_3.pager.AviStateAdapter;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class AviStatesNavigator {
    /**
     * The first entry is the state that the page listener and startPlayingMusic treat as the
     * starting one.
     */
    final BaseState[] aviStates = {new NormalState(),
            new HighBloodPressureState(),
            new LowBloodPressureState(),
            new HighPulseState(),
            new LowActivityState(),
            new HighSleepState(),
            new LowSleepState(),
            new HighWeightState(),
            new LowWeightState()
    };
    private final FragmentManager fragmentManager;
    private final SoundManager soundManager;
    private final AviStatesSlideShowActivity activity;

    @Inject
    public AviStatesNavigator(FragmentManager fragmentManager, BaseActivity activity, SoundManager soundManager) {
        this.fragmentManager = fragmentManager;
        this.soundManager = soundManager;
        // The cast throws ClassCastException when the injected activity is of another type.
        this.activity = (AviStatesSlideShowActivity) activity;
    }

    public void start() {
        fragmentManager.beginTransaction()
                .replace(R.id.container, new AviStatesIntroductionFragment(), AviStatesIntroductionFragment.TAG)
                .commit();
    }

    /**
     * Replacing in the same container removes the intro fragment, and no back stack entry is
     * added.
     */
    public void bringStates() {
        fragmentManager
                .beginTransaction()
                .replace(R.id.container, new AviStatesListingFragment(), AviStatesListingFragment.TAG)
                .commit();
    }

    public void quit() {
        activity.finish();
    }

    public void onGotItCalled() {
        quit();
    }

    public void takeView(IAviStatesListingView iView, ViewPager viewPager,
                         CircleIndicator indicator, FragmentManager childFragmentManager) {
        AviStateAdapter adapter = new AviStateAdapter(childFragmentManager, aviStates);
        viewPager.setAdapter(adapter);
        // The listener starts with the first state as the previous one. A ViewPager opens on page
        // zero, and onPageSelected is not called for that initial page.
        viewPager.addOnPageChangeListener(new AviPagerListener(aviStates[0], iView, adapter.getCount()));
        indicator.setViewPager(viewPager);
    }

    /**
     * Plays the first state's theme, matching the page the pager opens on.
     */
    public void startPlayingMusic() {
        soundManager.playTheme(aviStates[0]);
    }

    public void suspend() {
        soundManager.stopThemes();
    }

    class AviPagerListener implements ViewPager.OnPageChangeListener {
        final IAviStatesListingView view;
        final int count;
        BaseState statePrev;
        AviPagerListener(BaseState statePrev, IAviStatesListingView view, int count) {
            this.statePrev = statePrev;
            this.view = view;
            this.count = count;
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
        @Override
        public void onPageSelected(int position) {
            BaseState stateNew = aviStates[position];
            activity.showAviState(stateNew);
            // For a count of 9, position 8 is the last page: the hint is hidden and the button
            // shows the got-it text. Positions 0 to 7 show the hint and a cancel label.
            boolean isLast = position == count - 1;
            view.setSwipeHintVisible(!isLast);
            view.setButtonText(isLast ? R.string.walkthrough_step_3_got_it : R.string.cancel);
            // The transition uses the state being left, so statePrev is updated only after both
            // sounds have started. For example, swiping from position 2 to position 3 plays the
            // transition from LowBloodPressureState to HighPulseState.
            soundManager.playTransition(statePrev, stateNew);
            soundManager.playTheme(stateNew);
            statePrev = stateNew;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
