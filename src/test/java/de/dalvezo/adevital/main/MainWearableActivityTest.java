/*
 * Robolectric tests of the watch's main screen against a simulated phone. Setup points the
 * "wearable.dir" system property at a temporary folder, then creates a PeerNode for the phone tied
 * to WearDataListenerService and sets up MainWearableActivity; tearDown clears the property.
 * phone.runServices() returns the messages the phone has received, and the helpers call it inside
 * Host.runUntil polls to let traffic go on while waiting. receive writes a DataFrame with Java
 * serialization and sends it on "/ade_wear/data", then waits until the progress view is gone. The
 * tests check the list's texts, the activities clicks start and the retry dialog.
 */
package de.dalvezo.adevital.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.WearableApp;
import de.dalvezo.adevital.habit.HabitDetailsActivity;
import de.dalvezo.adevital.section.SectionDetailsActivity;
import de.dalvezo.adevital.service.WearDataListenerService;
import de.dalvezo.adevital.shared.DataFrame;
import de.dalvezo.adevital.shared.entity.ActivityEntity;
import de.dalvezo.adevital.shared.entity.HabitEntity;
import de.dalvezo.adevital.shared.entity.HeartRateEntity;
import de.dalvezo.adevital.start.Host;
import de.dalvezo.adevital.start.PeerNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = WearableApp.class)
public class MainWearableActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PeerNode phone;
    private ActivityController<MainWearableActivity> main;
    private MainWearableActivity activity;

    @Before
    public void setUp() throws Exception {
        // Set before the peer node and the activity are created in this method.
        System.setProperty("wearable.dir", folder.getRoot().getPath());
        phone = new PeerNode(RuntimeEnvironment.getApplication(), WearDataListenerService.class);
        main = Robolectric.buildActivity(MainWearableActivity.class).setup();
        activity = main.get();
    }

    @After
    public void tearDown() {
        System.clearProperty("wearable.dir");
    }

    @Test
    public void asksThePhoneForDataWhenItOpens() throws Exception {
        assertTrue(phoneReceivedRequests(1));
        // The message the screen sent on opening is a data request.
        assertEquals("/ade_wear/data/request", phone.runServices().get(0).getPath());
    }

    @Test
    public void showsTheSectionsAndHabitsThePhoneSends() throws Exception {
        receive(frame(true));

        assertEquals(View.VISIBLE, activity.list.getVisibility());
        assertEquals(View.GONE, activity.progress.getVisibility());
        List<String> texts = texts(activity.list);
        // The list's texts are passed as the failure message, so a failed check shows what was on
        // screen.
        assertTrue(texts.toString(), texts.contains("5000 steps"));
        assertTrue(texts.toString(), texts.contains("No data"));
        View habits = activity.list.getChildAt(0);
        // The frame carries two habits, so the second habit slot is shown and the third hidden.
        assertEquals(View.VISIBLE, habits.findViewById(R.id.secondHabit).getVisibility());
        assertEquals(View.GONE, habits.findViewById(R.id.thirdHabit).getVisibility());

        // The next frame comes without heart rate, whose section the phone turned off.
        DataFrame next = frame(true);
        // A frame without the heart-rate entity; the test polls until the "No data" row, which
        // came from HeartRateEntity.noData(), has left the list.
        next.setHeartRateEntity(null);
        receive(next);
        assertTrue(Host.runUntil(3000, () -> {
            phone.runServices();
            return !texts(activity.list).contains("No data");
        }));
    }

    @Test
    public void aSectionWithDataOpensItsDetails() throws Exception {
        receive(frame(true));

        // The row without data opens nothing, so no activity is waiting to start.
        row("No data").performClick();
        assertNull(Host.startNextActivity());
        row("5000 steps").performClick();
        ActivityController<? extends Activity> controller = Host.startNextActivity();
        Activity details = controller.get();

        assertEquals(SectionDetailsActivity.class, details.getClass());
        // The condition never holds, so this just lets 100 ms of pending work run before the
        // details are read.
        Host.runUntil(100, done(false));
        List<String> texts = texts(details.findViewById(R.id.list));
        // The details list shows the distance and calories from the frame's activity entity.
        assertTrue(texts.toString(), texts.contains("3 km") && texts.contains("210 kcal"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aHabitOpensThePagerAtThatHabit() throws Exception {
        receive(frame(true));

        // The second habit slot of the first row holds "Drink water", the second habit added in
        // frame.
        activity.list.getChildAt(0).findViewById(R.id.secondHabit).performClick();
        ActivityController<? extends Activity> controller = Host.startNextActivity();
        Activity pager = controller.get();

        assertEquals(HabitDetailsActivity.class, pager.getClass());
        TextView title = pager.findViewById(R.id.tvTitle);
        assertEquals("Drink water", title.getText().toString());
        controller.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    @Test
    public void asksToFinishTheSetupOnThePhoneFirst() throws Exception {
        // A frame whose walkthrough is not passed shows the setup hint in place of the list.
        receive(frame(false));

        assertEquals(View.VISIBLE, activity.wtNeededText.getVisibility());
        assertEquals(View.GONE, activity.list.getVisibility());
    }

    @Test
    public void offersToAskAgainWhenThePhoneDoesNotAnswer() throws Exception {
        // With no frame sent, this lets about 5.1 s pass with the never-true condition, after
        // which the retry dialog is expected to be showing.
        Host.runUntil(5100, done(false));

        // button1 is the dialog's positive button; pressing it should send a second request.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        assertTrue(phoneReceivedRequests(2));
    }

    /**
     * True once the phone has seen at least count messages within 3 s; the >= lets extra messages
     * pass.
     */
    private boolean phoneReceivedRequests(final int count) throws Exception {
        return Host.runUntil(3000, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return phone.runServices().size() >= count;
            }
        });
    }

    private void receive(DataFrame frame) throws Exception {
        // The screen's first request must have reached the phone before a frame is sent back.
        assertTrue(phoneReceivedRequests(1));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(frame);
        phone.send("WearableApp", "/ade_wear/data", bytes.toByteArray());
        // The frame counts as shown once the progress view is gone; the assertion fails after 3 s
        // otherwise.
        assertTrue(Host.runUntil(3000, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                phone.runServices();
                return activity.progress.getVisibility() == View.GONE;
            }
        }));
        Host.runUntil(100, done(false));
    }

    /**
     * walkthroughPassed decides between the setup hint and the list. Both habits carry the same
     * small PNG as image bytes.
     */
    private static DataFrame frame(boolean walkthroughPassed) throws IOException {
        DataFrame frame = new DataFrame();
        frame.setWalkthroughPassed(walkthroughPassed);
        frame.setNoDataText("No data");
        frame.setActivityEntity(new ActivityEntity("Today 09:30", "210 kcal", "5000 steps", "3 km"));
        frame.setHeartRateEntity(HeartRateEntity.noData());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 bitmap compressed at quality 100 gives valid PNG bytes for the habit images.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        frame.addHabit(new HabitEntity("Walk more", "Today: 5000", "Keep it going", 40, png.toByteArray(), false));
        frame.addHabit(new HabitEntity("Drink water", "Today: 1 l", "3 days in a row", 80, png.toByteArray(), false));
        return frame;
    }

    /**
     * Returns the first list row with a text equal to the given one, searching the row's whole
     * view tree. It fails the test when no row has it.
     */
    private View row(String text) {
        for (int i = 0; i < activity.list.getChildCount(); i++) {
            if (texts(activity.list.getChildAt(i)).contains(text)) {
                return activity.list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Collects texts depth first in child order; a view that is neither a TextView nor a ViewGroup
     * adds nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * A condition with a fixed answer; done(false) never completes, so Host.runUntil runs for its
     * whole timeout.
     */
    private static Callable<Boolean> done(final boolean value) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return value;
            }
        };
    }
}
