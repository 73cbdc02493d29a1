/*
 * Checks that an uncaught exception on a watch thread reaches a peer node as a message. Each test
 * points the wearable.dir property at a fresh temporary folder and clears it afterwards. The test
 * crashes a thread, waits for the peer's services to receive something, then reads the message
 * path, the serialized exception and the device model from its data map.
 */
package de.dalvezo.adevital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;

import de.dalvezo.adevital.service.WearDataListenerService;
import de.dalvezo.adevital.start.Host;
import de.dalvezo.adevital.start.PeerNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = WearableApp.class)
public class ErrorServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        System.setProperty("wearable.dir", folder.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("wearable.dir");
    }

    @Test
    public void sendsAWatchCrashToThePhone() throws Exception {
        final PeerNode phone = new PeerNode(RuntimeEnvironment.getApplication(),
                WearDataListenerService.class);
        Thread crashing = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("watch crash");
            }
        });
        crashing.start();
        // Joining makes sure the exception has been thrown before the wait begins.
        crashing.join();

        // Polls until the peer's services have received at least one message, or the limit of 3000
        // runs out.
        assertTrue(Host.runUntil(3000, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !phone.runServices().isEmpty();
            }
        }));
        MessageEvent event = phone.runServices().get(0);
        assertEquals("/ade_wear/error", event.getPath());
        DataMap map = DataMap.fromByteArray(event.getData());
        // The exception travels as Java-serialized bytes under the key exception; reading them
        // back must restore its message.
        Throwable crash = (Throwable) new ObjectInputStream(
                new ByteArrayInputStream(map.getByteArray("exception"))).readObject();
        assertEquals("watch crash", crash.getMessage());
        assertEquals(Build.MODEL, map.getString("model"));
    }
}
