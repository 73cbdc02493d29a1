/*
 * Opens the Avi states slideshow, starts it with the bringIt button and pages through its nine
 * states. On a middle page the button reads cancel and a swipe hint shows; on the last page it
 * reads got it and the hint is hidden, and tapping it finishes the activity. DeviceRig.idle runs
 * the posted work after each step, so the views show the current page.
 */
package de.dalvezo.adevital.views.main_screen.avi_states_slideshow;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AviStatesSlideShowJobTest {

    @Test
    public void bringsTheStatesOneAPageUntilGotIt() {
        ActivityController<AviStatesSlideShowActivity> controller = Robolectric.buildActivity(AviStatesSlideShowActivity.class).setup();
        AviStatesSlideShowActivity activity = controller.get();
        activity.findViewById(R.id.bringIt).performClick();
        DeviceRig.idle();

        ViewPager pager = activity.findViewById(R.id.pager);
        TextView button = activity.findViewById(R.id.gotIt);
        // Nine pages are numbered 0 to 8, so setCurrentItem(8) below is the last page.
        assertEquals(9, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        DeviceRig.idle();
        // Page 1 is neither the first nor the last page, so it checks the middle-page state.
        assertEquals(activity.getString(R.string.cancel), button.getText().toString());
        assertTrue(activity.findViewById(R.id.swipeHint).isShown());
        pager.setCurrentItem(8);
        DeviceRig.idle();
        assertEquals(activity.getString(R.string.walkthrough_step_3_got_it), button.getText().toString());
        assertFalse(activity.findViewById(R.id.swipeHint).isShown());

        button.performClick();
        // Runs what the click posts: ButterKnife's clicks stay off until it has run.
        DeviceRig.idle();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
