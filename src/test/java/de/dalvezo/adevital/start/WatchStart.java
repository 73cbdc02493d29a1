package de.dalvezo.adevital.start;

import de.dalvezo.adevital.WearableApp;
import de.dalvezo.adevital.main.MainWearableActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the watch program (README, "Start the watch program"): not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WearableApp.class, qualifiers = "w320dp-h320dp-round")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchStart {

    @Test
    public void start() throws Exception {
        Host.start(MainWearableActivity.class, "watch", 6000);
    }
}
