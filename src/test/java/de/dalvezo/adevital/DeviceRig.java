package de.dalvezo.adevital;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import de.dalvezo.adevital.bground.CollectionService;
import de.dalvezo.adevital.corelib.IPairingCallback;
import de.dalvezo.adevital.corelib.IUserChoiceCallback;
import de.dalvezo.adevital.corelib.ScanData;
import de.dalvezo.adevital.corelib.UserCell;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.di.components.AppComponent;
import de.dalvezo.adevital.service.NotificationListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the device jobs: Bluetooth and location on, devices advertising, a local user,
 * the screens and the collection service a test opens (closed by {@link #close()}), and the events
 * the app posts (when recorded).
 */
public final class DeviceRig {
    public final Application app = RuntimeEnvironment.getApplication();
    public final AppComponent component = AdeApp.getAppComponent(app);
    public final DbImpl db = component.dbImpl();
    public final BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    public final List<Object> posted = new CopyOnWriteArrayList<>();
    public NotificationListener listener;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private ServiceController<CollectionService> collection;

    public DeviceRig() {
        newEventBus();
        shadowOf(adapter).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * The app's event bus lives as long as the JVM, with the subscribers and sticky events that
     * earlier tests left; a test starts with a new one, as a new process would. So do the file
     * provider's roots, which hold the data folders of an earlier test.
     */
    private static void newEventBus() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Keeps the events the app posts from now on, until {@link #close()}. */
    public void recordEvents() {
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onPosted(Object event) {
        posted.add(event);
    }

    /** Closes the screens and the collection service that the test opened. */
    public void close() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        if (collection != null) {
            collection.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        System.clearProperty("ble_jni.readings");
    }

    /** Hands the devices these readings (README, "The device library ble_jni"). */
    public void readings(TemporaryFolder folder, String... lines) throws IOException {
        File file = folder.newFile("readings.properties");
        Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
        System.setProperty("ble_jni.readings", file.getPath());
    }

    /** The local user with its empty login record, as the walkthrough stores them. */
    public void createUser() {
        db.auth().store(db.auth().createNewAuthInfo());
        db.users().storeUserRecord(db.createUserRecord());
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Opens the screen that {@code from} started last, which must be a {@code type}. */
    public <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    public void startCollection() {
        collection = Robolectric.buildService(CollectionService.class).create();
    }

    /** Pairs through the device library as a pairing does, picking the first user slot offered. */
    public void pair(String address, int modelId, String name) {
        component.deviceCommunication().pairDevice(new ScanData(address, (short) modelId, name), null,
                new IPairingCallback() {
                    @Override public void onPairingSuccess(String message) {}
                    @Override public void onPairingFailure(String message) { throw new AssertionError(message); }
                    @Override public void onPairingUserChoiceNeeded(IUserChoiceCallback callback, ArrayList<UserCell> cells) {
                        callback.onUserChosen(cells.get(0));
                    }
                });
        idle();
    }

    /**
     * Pairs a heart-rate tracker and starts collection, which connects it and keeps it connected.
     * The host binds the notification listener as Android would.
     */
    public void connectHeartRateTracker() throws InterruptedException {
        createUser();
        pair("00:11:22:33:EE:FF", 0xADE6, "I6HR-P");
        listener = Robolectric.buildService(NotificationListener.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, NotificationListener.class), listener.onBind(new Intent()));
        startCollection();
        advertise("00:11:22:33:EE:FF", 0xADE6, "I6HR-EEFF");
    }

    /** Waits for a running LE scan, hands it the advertisement, then runs what it posted. */
    public void advertise(String address, int modelId, String name) throws InterruptedException {
        idle();
        for (int i = 0; i < 250 && shadowOf(adapter).getLeScanCallbacks().isEmpty(); i++) {
            Thread.sleep(20);
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            callback.onLeScan(device, -50, advertisement(modelId, name));
        }
        idle();
    }

    /** Runs the main looper until the condition holds, for up to 10 s of real time (the app polls on timers). */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Whether the app has started this service since the last call (the host runs none by itself). */
    public boolean started(Class<?> service) {
        boolean found = false;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            found |= intent.getComponent().getClassName().equals(service.getName());
        }
        return found;
    }

    public <T> T last(Class<T> type) {
        T found = null;
        for (Object event : posted) {
            if (type.isInstance(event)) {
                found = type.cast(event);
            }
        }
        return found;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static byte[] advertisement(int modelId, String name) {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[9 + n.length];
        byte[] head = {2, 0x01, 0x06, 3, 0x03, (byte) modelId, (byte) (modelId >> 8), (byte) (n.length + 1), 0x09};
        System.arraycopy(head, 0, record, 0, head.length);
        System.arraycopy(n, 0, record, head.length, n.length);
        return record;
    }
}
