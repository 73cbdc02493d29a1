/*
 * Robolectric tests drive the main screen through MainScreenRig. Each test first pairs devices or
 * stores readings in the rig's database, then opens the screen and reads the card list back. The
 * list is read as adapter view types, as row texts and as the activity that each tap starts. The
 * helpers work on the open RecyclerView: types and actions turn rows into lists that can be
 * compared, drag feeds in a touch gesture while advancing the main looper, and tracker stores
 * records that the database analyses before the screen opens. signedUp builds a fresh rig before
 * each test, and close pauses, stops and destroys the screen afterwards.
 */
package de.dalvezo.adevital.views.main_screen;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.ITrackerRecord;
import de.dalvezo.adevital.corelib.OperationMode;
import de.dalvezo.adevital.corelib.SleepStatus;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesSlideShowActivity;
import de.dalvezo.adevital.views.pairing.PairingActivity;
import de.dalvezo.adevital.views.power_nap.PowerNapActivity;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static de.dalvezo.adevital.views.main_screen.MainScreenRig.await;
import static de.dalvezo.adevital.views.main_screen.MainScreenRig.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 2600dp tall window lets every card in these lists get laid out; row reads
 * findViewHolderForAdapterPosition, which gives null for a row that is not laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2600dp")
public class MainScreenJobTest {
    private MainScreenRig main;

    @Before
    public void signedUp() throws Exception {
        main = new MainScreenRig();
    }

    @After
    public void close() {
        main.close();
    }

    @Test
    public void showsTheActiveSectionsCardsAndTheAvatarsState() throws Exception {
        main.rig.pair("00:11:22:33:EE:01", 0xADE3, "BPM1400-P");
        main.rig.pair("00:11:22:33:EE:02", 0xADE3, "BA1400-P");
        main.rig.pair("00:11:22:33:EE:03", 0xADE6, "I6HR-P");
        // The stored reading is a minute old, with systolic 190, diastolic 120 and pulse 80; its
        // card is asserted below as "190/120 mmHg".
        main.storeBpm(190, 120, 80);
        RecyclerView list = main.open();
        await(() -> avi(list).equals("Shall we pair one of your devices now?"));

        // Avi's question, the tracker, heart rate, sleep, weight and BPM cards; all devices paired, so no banners.
        assertEquals(Arrays.asList(6, 1, 2, 3, 4, 5), types(list));
        // Position 5 is the blood-pressure card, view type 5 in the list asserted above.
        assertEquals("190/120 mmHg", ((TextView) row(list, 5).findViewById(R.id.tv_bloodPressure)).getText().toString());
        // A positive answer to Avi's question in row 0 starts PairingActivity; nextActivity takes
        // that intent off Robolectric's queue.
        row(list, 0).findViewById(R.id.answerPositive).performClick();
        assertEquals(PairingActivity.class.getName(), nextActivity());
        // The analysed state reaches the avatar, and Avi says it.
        await(() -> avi(list).equals(main.rig.app.getString(R.string.avi_state_text_bpm_high_max)));
    }

    @Test
    public void draggedCardsKeepTheirOrderAndADismissedBannerStaysAwayAfterAReload() throws Exception {
        // With nothing paired, the list holds Avi's question, the tracker card and the three
        // banners 10, 11 and 12.
        RecyclerView list = main.open();
        assertEquals(Arrays.asList(6, 1, 10, 11, 12), types(list));
        // A scale paired meanwhile brings its card and takes its banner away; the banner would come back without it.
        main.screen.pause();
        main.rig.pair("00:11:22:33:EE:02", 0xADE3, "BA1400-P");
        main.screen.resume();
        await(() -> types(list).equals(Arrays.asList(6, 1, 4, 10, 12)));
        // The scale invitation preference is still true, so banner 11 left because of the pairing
        // and not because it was dismissed.
        assertTrue(main.rig.db.getPreferences().getShowPairScalesInvitation());

        // Dragged up over the tracker and Avi's question, the weight card trades places with the tracker only.
        drag(list, row(list, 2), 0, -row(list, 1).getHeight() - row(list, 0).getHeight(), true);
        assertEquals(Arrays.asList(6, 4, 1, 10, 12), types(list));
        // No long press here: a horizontal move of 80% of the list width swipes away row 3, the
        // banner of type 10.
        drag(list, row(list, 3), list.getWidth() * 0.8f, 0, false);
        assertEquals(Arrays.asList(6, 4, 1, 12), types(list));
        // Dismissing banner 10 clears the tracker invitation preference, and this is what keeps
        // that banner away after the reload below.
        assertFalse(main.rig.db.getPreferences().getShowPairTrackerInvitation());

        // A new screen reads the order and the banners back from storage: the dragged order and
        // the missing banner 10 both survive.
        main.screen.pause().stop().destroy();
        assertEquals(Arrays.asList(6, 4, 1, 12), types(main.open()));
    }

    @Test
    public void aTapOnTheAvatarOpensTheActionsMenuWhichSurvivesRecreation() throws Exception {
        RecyclerView list = main.open();
        // tapAvatar taps at (180, 200), above the first card; the hint then greets the rig's user
        // by name.
        main.tapAvatar();
        assertEquals("What can I do for you, Ann?", ((TextView) main.screen.get().findViewById(R.id.hint)).getText().toString());
        // With no tracker paired there is no nap action, so the menu has four entries and habit
        // comes first.
        assertEquals(Arrays.asList(R.string.actions_habit, R.string.actions_pair, R.string.actions_show_states, R.string.actions_bye), actions(list));

        // Recreation replaces the views, so the list has to be looked up again, and idle runs the
        // posted work before the rows are counted.
        main.screen.recreate();
        list = main.screen.get().findViewById(R.id.measurementsList);
        DeviceRig.idle();
        assertEquals(4, list.getAdapter().getItemCount());
        row(list, 1).performClick();
        assertEquals(PairingActivity.class.getName(), nextActivity());
        row(list, 2).performClick();
        assertEquals(AviStatesSlideShowActivity.class.getName(), nextActivity());
        // The last action, bye, closes the menu: the cards come back and the hint is hidden.
        row(list, 3).performClick();
        DeviceRig.idle();
        assertEquals(Arrays.asList(6, 1, 10, 11, 12), types(list));
        assertFalse(main.screen.get().findViewById(R.id.hint).isShown());
    }

    @Test
    public void onlyATrackerBringsANap() throws Exception {
        // With only the tracker paired, the nap action heads the menu.
        main.rig.pair("00:11:22:33:EE:04", 0xADE4, "AM1400-P");
        RecyclerView list = main.open();
        main.tapAvatar();
        assertEquals(R.string.actions_nap, (int) actions(list).get(0));
        row(list, 0).performClick();
        assertEquals(PowerNapActivity.class.getName(), nextActivity());
    }

    @Test
    public void theSleepCardShowsTheLastNightWhileTheNextSleepIsOpen() throws Exception {
        main.rig.pair("00:11:22:33:EE:04", 0xADE4, "AM1400-P");
        // day is local midnight two days ago and hour is in milliseconds, so each record below
        // sits a whole number of hours from that midnight.
        long day = new DateTime().minusDays(2).withTimeAtStartOfDay().getMillis(), hour = 3_600_000L;
        // Last night: 2 hours of light sleep, then 4 of deep sleep.
        tracker(day - hour, OperationMode.ENTER_SLEEP, SleepStatus.AWAKE_1);
        tracker(day + hour, OperationMode.SLEEP, SleepStatus.LIGHT_SLEEP_1);
        tracker(day + 5 * hour, OperationMode.SLEEP, SleepStatus.DEEP_SLEEP_1);
        tracker(day + 6 * hour, OperationMode.ENTER_ACTIVITY, SleepStatus.AWAKE_1);
        // The next sleep began after midnight; the tracker has not seen its end yet.
        tracker(day + 25 * hour, OperationMode.ENTER_SLEEP, SleepStatus.AWAKE_1);
        tracker(day + 26 * hour, OperationMode.SLEEP, SleepStatus.LIGHT_SLEEP_1);
        // Analysis runs before the screen opens, so the card reads results that have already been
        // analysed.
        main.rig.db.analyzeNewlyReceivedActivityTrackerEntries();
        RecyclerView list = main.open();

        // Position 2 must be the sleep card, type 3.
        assertEquals(3, (int) types(list).get(2));
        // The text is awaited because the card can fill in after the list first shows.
        await(() -> "6 hours 0 minutes".equals(((TextView) row(list, 2).findViewById(R.id.tv_sleepHours)).getText().toString()));
    }

    /** A record of the tracker as its sync stores it. */
    private void tracker(long time, OperationMode mode, SleepStatus status) {
        // The database creates the record, the test fills it and then stores it; nothing is
        // analysed until the test calls the analysis itself.
        ITrackerRecord record = main.rig.db.createTrackerRecord();
        record.setTimestamp(time);
        record.setOperationMode(mode);
        record.setSleepStatus(status);
        main.rig.db.storeTrackerRecord(record);
    }

    private String nextActivity() {
        // Each call takes one intent off the queue of started activities. If nothing was started,
        // getNextStartedActivity gives null and this line throws.
        return shadowOf(main.screen.get()).getNextStartedActivity().getComponent().getClassName();
    }

    private static String avi(RecyclerView list) {
        // This reads row 0, so it only gives Avi's text while the question is the first row.
        return ((TextView) row(list, 0).findViewById(R.id.text)).getText().toString();
    }

    /**
     * The list covers every adapter position, laid out or not; as the first test shows, 6 is the
     * question, 1 to 5 are the tracker, heart-rate, sleep, weight and BPM cards, and 10 to 12 are
     * banners.
     */
    private static List<Integer> types(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        return types;
    }

    /**
     * Each row's action text is matched against the five action strings; a row that matches none
     * is left out, so the result can be shorter than the row count.
     */
    private List<Integer> actions(RecyclerView list) {
        List<Integer> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String text = ((TextView) row(list, i).findViewById(R.id.action)).getText().toString();
            for (int id : new int[]{R.string.actions_nap, R.string.actions_habit, R.string.actions_pair, R.string.actions_show_states, R.string.actions_bye}) {
                if (main.rig.app.getString(id).equals(text)) {
                    labels.add(id);
                }
            }
        }
        return labels;
    }

    /** Touches the card, holds it for a long press when asked, moves it by dx/dy and lets go. */
    private static void drag(RecyclerView list, View card, float dx, float dy, boolean longPress) {
        // getLeft and getTop are relative to the list, so the touch lands 20 px inside the card's
        // top-left corner in the list's coordinates.
        float x = card.getLeft() + 20, y = card.getTop() + 20;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A hold of 800 ms is past the platform's long-press timeout and starts a drag; 16 ms,
        // about one frame, is only a touch before a swipe.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(longPress ? 800 : 16));
        // The move is split into ten equal steps. For example, with dy = -300 each step rises 30
        // px, and step 10 reaches the full offset.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Two seconds of looper time let the drop or swipe-out animation finish before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
