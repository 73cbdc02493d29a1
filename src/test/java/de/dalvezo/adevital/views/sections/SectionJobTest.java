/*
 * Exercises the section screens reached from the main screen. Readings are written through
 * SectionRig, a section is opened with MainScreenNavigator, and every started activity is built by
 * rig.next and torn down by rig.finish, so pauses, results and resumes follow the chain of
 * starters. Assertions wait on row counts, tab counts, the chart's latest value and toolbar titles
 * through the rig's polling helpers. One test feeds raw touch events to the chart and reads its
 * private viewport by reflection to see whether a drag still pans it after a one-finger zoom
 * gesture.
 */
package de.dalvezo.adevital.views.sections;

import android.app.Activity;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.OperationMode;
import de.dalvezo.adevital.corelib.SleepStatus;
import de.dalvezo.adevital.views.graphs.section_chart.GraphView;
import de.dalvezo.adevital.views.main_screen.MainScreenActivity;
import de.dalvezo.adevital.views.main_screen.MainScreenNavigator;
import de.dalvezo.adevital.views.manual.bpm.BpmManualActivity;
import de.dalvezo.adevital.views.sections.details.SectionDetailsActivity;
import de.dalvezo.adevital.views.sections.models.Section;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static de.dalvezo.adevital.views.sections.SectionRig.DAY;
import static de.dalvezo.adevital.views.sections.SectionRig.HOUR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SectionJobTest {
    private final SectionRig rig = new SectionRig();
    /**
     * Opened while the fields initialise, so every test begins on a resumed main screen that the
     * rig tracks and closes in close().
     */
    private final MainScreenActivity main = rig.open(MainScreenActivity.class);

    @After
    public void close() {
        rig.close();
    }

    @Test
    public void opensEachSectionWithChartTabsAndMonthList() throws Exception {
        // These four entries form one sleep that runs from two hours before DAY into five hours
        // after it and ends when activity mode is entered.
        rig.tracker(DAY - 2 * HOUR, 0, OperationMode.ENTER_SLEEP, SleepStatus.AWAKE_1);
        rig.tracker(DAY - HOUR, 0, OperationMode.SLEEP, SleepStatus.LIGHT_SLEEP_1);
        rig.tracker(DAY + HOUR, 0, OperationMode.SLEEP, SleepStatus.DEEP_SLEEP_1);
        rig.tracker(DAY + 5 * HOUR, 0, OperationMode.ENTER_ACTIVITY, SleepStatus.AWAKE_1);
        rig.tracker(DAY + 8 * HOUR, 1200, OperationMode.ACTIVITY, SleepStatus.AWAKE_1);
        rig.tracker(DAY + 9 * HOUR, 3400, OperationMode.ACTIVITY, SleepStatus.AWAKE_1);
        // Runs the analysis over the stored tracker entries before any screen reads the sleep and
        // activity data.
        rig.db.analyzeNewlyReceivedActivityTrackerEntries();
        rig.heartRate(DAY + 10 * HOUR, 72);
        // This weighing falls on the day before DAY, so together with the next one the weight list
        // holds two rows.
        rig.weight(DAY - 30 * HOUR, 83.5f);
        rig.weight(DAY + 7 * HOUR, 81.5f);
        rig.bloodPressure(DAY + 7 * HOUR, 128, 84, 66);
        // Rows, tabs and the latest value the chart shows.
        Object[][] expected = {{Section.WEIGHT, 2, 2, 81.5f}, {Section.ACTIVITY, 2, 3, 3400f}, {Section.SLEEP, 1, 3, 3f},
                {Section.BLOOD_PRESSURE, 1, 0, 128f}, {Section.HEART_RATE, 1, 0, 72f}};

        // Each entry is section, expected row count, expected tab count, latest charted value; for
        // example 3400 is the step count of the last tracker entry, 81.5 the later weighing and
        // 128 the systolic value.
        for (Object[] e : expected) {
            // Navigation always starts from the main screen, which the previous pass leaves
            // behind.
            new MainScreenNavigator(main).navigateToSection((Section) e[0]);
            SectionActivity screen = rig.next(main, SectionActivity.class);
            RecyclerView list = SectionRig.rows(screen, (Integer) e[1]);
            assertEquals(e[2], ((TabLayout) screen.findViewById(R.id.tabs)).getTabCount());
            SectionRig.charted(screen, (Float) e[3]);
            // A row opens its day details (blood pressure: its editor).
            SectionRig.tapRow(list, 0);
            // A blood-pressure row starts BpmManualActivity; the other sections start
            // SectionDetailsActivity, and rig.next asserts which one was started.
            Activity row = rig.next(screen, e[0] == Section.BLOOD_PRESSURE ? BpmManualActivity.class : SectionDetailsActivity.class);
            RecyclerView details = (RecyclerView) row.findViewById(R.id.list);
            // A started screen with no list view passes at once; otherwise this waits until its
            // list has at least one row.
            SectionRig.await(() -> details == null || details.getAdapter().getItemCount() > 0);
            row.onBackPressed();
            // The back press must have finished the screen with result code 100, which rig.finish
            // returns after tearing it down.
            assertEquals(100, rig.finish(row));
            screen.onBackPressed();
            // The section screen is finished and destroyed before the next entry navigates again
            // from main.
            rig.finish(screen);
        }
    }

    @Test
    public void aTabShowsItsValueInTheChart() throws Exception {
        rig.tracker(DAY + 9 * HOUR, 3400, OperationMode.ACTIVITY, SleepStatus.AWAKE_1);
        rig.db.analyzeNewlyReceivedActivityTrackerEntries();
        new MainScreenNavigator(main).navigateToSection(Section.ACTIVITY);
        SectionActivity screen = rig.next(main, SectionActivity.class);
        SectionRig.rows(screen, 1);

        // Tab 0 charts steps, so the latest point is the 3400 stored above.
        SectionRig.charted(screen, 3400f);

        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        // The rig stores calories as steps / 20, so tab 1 charting 3400 / 20 = 170 shows it is the
        // calories tab.
        SectionRig.charted(screen, 170f);
    }

    @Test
    public void aSleepOfAnHourAndAHalfIsChartedAsOneAndAHalfHours() throws Exception {
        // The sleep starts with ENTER_SLEEP and ends at ENTER_ACTIVITY two hours later; the
        // expected 1.5 shows the chart value is in hours and keeps its fraction.
        rig.tracker(DAY + HOUR, 0, OperationMode.ENTER_SLEEP, SleepStatus.AWAKE_1);
        rig.tracker(DAY + 2 * HOUR, 0, OperationMode.SLEEP, SleepStatus.LIGHT_SLEEP_1);
        rig.tracker(DAY + 2 * HOUR + HOUR / 2, 0, OperationMode.SLEEP, SleepStatus.DEEP_SLEEP_1);
        rig.tracker(DAY + 3 * HOUR, 0, OperationMode.ENTER_ACTIVITY, SleepStatus.AWAKE_1);
        rig.db.analyzeNewlyReceivedActivityTrackerEntries();
        new MainScreenNavigator(main).navigateToSection(Section.SLEEP);
        SectionActivity screen = rig.next(main, SectionActivity.class);
        SectionRig.rows(screen, 1);

        SectionRig.charted(screen, 1.5f);
    }

    @Test
    public void aOneFingerZoomTheChartRefusesLeavesItFreeToPan() throws Exception {
        rig.weight(DAY - 30 * HOUR, 83.5f);
        rig.weight(DAY + 7 * HOUR, 81.5f);
        new MainScreenNavigator(main).navigateToSection(Section.WEIGHT);
        SectionActivity screen = rig.next(main, SectionActivity.class);
        // Waits until the chart holds its points before any touch is sent.
        SectionRig.charted(screen, 81.5f);
        GraphView chart = screen.findViewById(R.id.chart);

        // Double tap and drag down: the scale detector asks to begin with one finger.
        long tap = SystemClock.uptimeMillis();
        touch(chart, tap, tap, MotionEvent.ACTION_DOWN, 300, 100);
        touch(chart, tap, tap + 50, MotionEvent.ACTION_UP, 300, 100);
        // The second down lands 150 ms after the first at the same spot, so it forms a double tap;
        // the 300 px move down that follows is the one-finger zoom gesture.
        touch(chart, tap + 150, tap + 150, MotionEvent.ACTION_DOWN, 300, 100);
        touch(chart, tap + 150, tap + 200, MotionEvent.ACTION_MOVE, 300, 400);
        touch(chart, tap + 150, tap + 250, MotionEvent.ACTION_UP, 300, 400);

        // A drag then pans the chart.
        RectF before = viewport(chart);
        // Two seconds later, well outside the double-tap sequence, so this down starts a plain
        // drag.
        long drag = tap + 2000;
        touch(chart, drag, drag, MotionEvent.ACTION_DOWN, 100, 100);
        touch(chart, drag, drag + 50, MotionEvent.ACTION_MOVE, 200, 100);
        // A 100 px drag to the right must move the viewport's left edge by more than the
        // tolerance.
        assertNotEquals(before.left, viewport(chart).left, 0.0001f);
        touch(chart, drag, drag + 100, MotionEvent.ACTION_UP, 200, 100);
    }

    /**
     * Sends the event straight to onTouchEvent with no modifier keys; down is the gesture's start
     * time and at is this event's time.
     */
    private static void touch(GraphView chart, long down, long at, int action, float x, float y) {
        chart.onTouchEvent(MotionEvent.obtain(down, at, action, x, y, 0));
    }

    /**
     * Reads the private viewportConfig field and then that object's viewport rectangle. The result
     * is copied into a new RectF so that later panning does not change the snapshot taken before
     * the drag.
     */
    private static RectF viewport(GraphView chart) throws Exception {
        Field config = GraphView.class.getDeclaredField("viewportConfig");
        config.setAccessible(true);
        Field viewport = config.getType().getDeclaredField("viewport");
        viewport.setAccessible(true);
        return new RectF((RectF) viewport.get(config.get(chart)));
    }

    @Test
    public void stepsThroughDayDetailsWithPreviousAndNext() throws Exception {
        for (int day = 0; day < 3; day++) {
            // One activity entry at 9:00 on each of three consecutive days, with 1000, 2000 and
            // 3000 steps, gives three rows.
            rig.tracker(DAY + day * 24 * HOUR + 9 * HOUR, 1000 * (day + 1), OperationMode.ACTIVITY, SleepStatus.AWAKE_1);
        }
        rig.db.analyzeNewlyReceivedActivityTrackerEntries();
        new MainScreenNavigator(main).navigateToSection(Section.ACTIVITY);
        SectionActivity section = rig.next(main, SectionActivity.class);
        RecyclerView list = SectionRig.rows(section, 3);

        // Row 1 is the middle day whatever the list order, so both previous and next stay
        // available.
        SectionRig.tapRow(list, 1);
        SectionDetailsActivity details = rig.next(section, SectionDetailsActivity.class);
        SectionRig.titled(details, rig.formatter.presentDate(DAY + 24 * HOUR));
        SectionRig.tapMenu(details, R.id.menu_activity_section_daily__next);
        Toolbar toolbar = SectionRig.titled(details, rig.formatter.presentDate(DAY + 48 * HOUR));
        // On the last day the next item is removed from the menu rather than disabled.
        assertNull(toolbar.getMenu().findItem(R.id.menu_activity_section_daily__next));
        SectionRig.tapMenu(details, R.id.menu_activity_section_daily__prev);
        SectionRig.titled(details, rig.formatter.presentDate(DAY + 24 * HOUR));
        SectionRig.tapMenu(details, R.id.menu_activity_section_daily__prev);
        toolbar = SectionRig.titled(details, rig.formatter.presentDate(DAY));
        // On the first day only previous is gone; next is back.
        assertNull(toolbar.getMenu().findItem(R.id.menu_activity_section_daily__prev));
        assertNotNull(toolbar.getMenu().findItem(R.id.menu_activity_section_daily__next));
    }

    @Test
    public void stepsThroughWeightDetailsWithPreviousAndNext() throws Exception {
        rig.weight(DAY - 30 * HOUR, 83.5f);
        rig.weight(DAY + 7 * HOUR, 81.5f);
        new MainScreenNavigator(main).navigateToSection(Section.WEIGHT);
        SectionActivity section = rig.next(main, SectionActivity.class);

        // Tapping row 1 opens the earlier weighing, so the weight list shows the newest reading
        // first.
        SectionRig.tapRow(SectionRig.rows(section, 2), 1);
        SectionDetailsActivity details = rig.next(section, SectionDetailsActivity.class);
        SectionRig.titled(details, rig.formatter.presentDateTime(DAY - 30 * HOUR));
        // The details list of a weighing holds two rows; its first shows the weight with its unit.
        assertEquals("83.5 kg", SectionRig.text(SectionRig.rows(details, 2).findViewHolderForAdapterPosition(0).itemView, R.id.tv_Value));
        SectionRig.tapMenu(details, R.id.menu_activity_section_daily__next);
        Toolbar toolbar = SectionRig.titled(details, rig.formatter.presentDateTime(DAY + 7 * HOUR));
        // From the later weighing there is no next, but previous remains.
        assertNull(toolbar.getMenu().findItem(R.id.menu_activity_section_daily__next));
        assertNotNull(toolbar.getMenu().findItem(R.id.menu_activity_section_daily__prev));
    }
}
