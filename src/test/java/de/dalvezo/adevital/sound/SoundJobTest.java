/*
 * Tests that Avi's screens are heard: every ShadowMediaPlayer created is recorded, so played() can
 * tell which asset files were started. MainScreenRig sets up a user and the main screen, on a 360
 * by 2600 dp screen set by the qualifiers. The first test checks the transition sound of a high
 * pressure reading, a touch effect played through the sound pool, and each story page's transition
 * and theme. The second checks that quick swiping ends on the theme of the last page.
 */
package de.dalvezo.adevital.sound;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.start.ShadowHostMediaPlayer;
import de.dalvezo.adevital.start.ShadowHostSoundPool;
import de.dalvezo.adevital.views.avi.AviShaderView;
import de.dalvezo.adevital.views.main_screen.MainScreenRig;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesSlideShowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static de.dalvezo.adevital.views.main_screen.MainScreenRig.await;
import static org.junit.Assert.assertTrue;

/** Avi is heard: a state's transition, the story's themes, a touch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2600dp")
public class SoundJobTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private MainScreenRig main;

    @Before
    public void signedUp() throws Exception {
        // The listener is set before MainScreenRig is built, so players made while the rig opens
        // screens are recorded too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        main = new MainScreenRig();
    }

    @After
    public void close() {
        main.close();
    }

    @Test
    public void aNewStateTheStoryAndATouchAreHeard() throws Exception {
        main.rig.pair("00:11:22:33:EE:01", 0xADE3, "BPM1400-P");
        // A high blood pressure reading makes the main screen play the pressure_high transition
        // once it opens, which await waits for.
        main.storeBpm(158, 96, 70);
        main.open();
        await(() -> played("transition_sounds/pressure_high_in.ogg"));

        // The touch sound starts when Avi's OpenGL renderer draws a touched frame; Robolectric draws no frames, so the test
        // reports the touched frame to the view as the renderer would.
        ViewGroup avi = main.screen.get().findViewById(R.id.aviView);
        ((AviShaderView) avi.getChildAt(0)).onTouchHappen();
        // Either of the two touch effects is accepted, and both are looked up in the latest sound
        // pool by resolved name.
        assertTrue(ShadowHostSoundPool.latest.wasPathPlayed(ShadowHostMediaPlayer.name(main.rig.app, "effects/touch_1.ogg"))
                || ShadowHostSoundPool.latest.wasPathPlayed(ShadowHostMediaPlayer.name(main.rig.app, "effects/touch_2.ogg")));

        ActivityController<AviStatesSlideShowActivity> story = Robolectric.buildActivity(AviStatesSlideShowActivity.class).setup();
        // The normal theme plays as soon as the story is set up, before any page is turned.
        assertTrue(played("themes/normal.ogg"));
        story.get().findViewById(R.id.bringIt).performClick();
        DeviceRig.idle();
        ViewPager pager = story.get().findViewById(R.id.pager);
        // Page 0 is the story's start, so page n plays pages[n - 1]: page 3 plays pulse_high.
        String[] pages = {"pressure_high", "pressure_low", "pulse_high", "activity_low", "sleep_long", "sleep_short", "weight_high", "weight_low"};
        for (int page = 1; page <= pages.length; page++) {
            pager.setCurrentItem(page);
            DeviceRig.idle();
            assertTrue(pages[page - 1], played("transition_sounds/" + pages[page - 1] + "_in.ogg"));
            assertTrue(pages[page - 1], played("themes/" + pages[page - 1] + ".ogg"));
        }
        story.pause().stop().destroy();
    }

    @Test
    public void swipingTheStoryQuicklyPlaysTheLastPagesTheme() throws Exception {
        ActivityController<AviStatesSlideShowActivity> story = Robolectric.buildActivity(AviStatesSlideShowActivity.class).setup();
        story.get().findViewById(R.id.bringIt).performClick();
        DeviceRig.idle();
        ViewPager pager = story.get().findViewById(R.id.pager);
        // Three pages one after another, before the themes of the earlier pages have been prepared.
        pager.setCurrentItem(1);
        // Pages 1, 2 and 3 are set with no idle in between, and page 3 maps to pulse_high, the
        // theme the assert expects.
        pager.setCurrentItem(2);
        pager.setCurrentItem(3);
        DeviceRig.idle();
        assertTrue(played("themes/pulse_high.ogg"));
        story.pause().stop().destroy();
    }

    /** Whether a player has started the asset and still holds it. */
    private boolean played(String asset) throws IOException {
        for (ShadowMediaPlayer player : players) {
            // A finished player counts as well as a playing one; the asset name is resolved
            // through ShadowHostMediaPlayer, as the players' data sources are, so both compare
            // equal.
            boolean started = player.getState() == ShadowMediaPlayer.State.STARTED || player.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED;
            if (started && DataSource.toDataSource(ShadowHostMediaPlayer.name(main.rig.app, asset)).equals(player.getDataSource())) {
                return true;
            }
        }
        return false;
    }
}
