/*
 * Runs a started Android service that keeps a CollectionHandle in step with Bluetooth power state
 * and with app-level events. A broadcast receiver maps adapter state changes to resuming or
 * stopping collection. EventBus subscribers forward background, pairing, cancel, reminder, alarm
 * and unpair events to the same handle. The static helpers post the state-change events that
 * onStateChanged consumes, so other code can signal the service without a reference to it. Fields
 * are injected in onCreate before anything else uses them, and onDestroy removes the receiver and
 * bus registrations.
 */
package de.dalvezo.adevital.bground;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.events.BackgroundStateChangedEvent;
import de.dalvezo.adevital.events.CancelCollectionEvent;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.events.SyncAlarmClocksEvent;
import de.dalvezo.adevital.events.SyncNamedReminders;
import de.dalvezo.adevital.events.UnpairDeviceEvent;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class CollectionService extends Service {
    @Inject CollectionHandle collectionHandle;
    @Inject AdeLogger logger;

    BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields ERROR, which falls through to the default branch and does
            // nothing.
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            switch (state) {
                case BluetoothAdapter.STATE_ON:
                    startCollection();
                    break;

                // Collection resumes only once the adapter reports STATE_ON, and the turning-on
                // state is ignored. Both the off and turning-off states stop collection at once.
                case BluetoothAdapter.STATE_TURNING_ON:
                    break;
                case BluetoothAdapter.STATE_OFF:
                case BluetoothAdapter.STATE_TURNING_OFF:
                    stopCollection();
                    break;

                default:
                    break;
            }
        }
    };

    public CollectionService() {
    }

    /**
     * Binding is not supported; the service is only started and stopped.
     */
    @Nullable @Override public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed, which runs onCreate
     * again and so re-registers and resumes collection.
     */
    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }

    @Override public void onCreate() {
        super.onCreate();
        // Injection must come first, because the receiver, startCollection and log all use the
        // injected collectionHandle and logger.
        AdeApp.getAppComponent(this).inject(this);

        registerReceiver(connectivityReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        // The receiver only reports later changes, so collection is resumed once here for the
        // adapter's current state.
        startCollection();

        log("Created collection service component");
        // Because onStateChanged is a sticky subscriber, registering delivers the most recent
        // sticky BackgroundStateChangedEvent at once, if one was posted.
        Events.register(this);
    }

    @Override public void onDestroy() {
        // Bus and receiver are detached before stopping, so no event or broadcast reaches the
        // handle through this service after it has been stopped here.
        Events.unregister(this);
        unregisterReceiver(connectivityReceiver);
        stopCollection();
        log("Destroyed collection service component");
        super.onDestroy();
    }

    private void stopCollection() {
        collectionHandle.onStop();
    }

    private void startCollection() {
        collectionHandle.onResume();
    }

    @Subscribe(sticky = true)
    public void onStateChanged(BackgroundStateChangedEvent stateChangedEvent) {
        // Any enum value not listed below is ignored.
        switch (stateChangedEvent) {
            case ENTERED_PAIRING:
                collectionHandle.onAppEnteredPairing();
                break;
            case LEFT_PAIRING:
                collectionHandle.onAppLeftPairing();
                break;
            case WENT_BACKGROUND:
                collectionHandle.onAppEnteredBackground();
                break;
            case WENT_FOREGROUND:
                collectionHandle.onAppEnteredForeground();
                break;
            case BLE_BECAME_AVAILABLE:
                collectionHandle.onBleBecameAvailable();
                break;
        }
    }

    @Subscribe
    public void onCollectionCancelEventReceived(CancelCollectionEvent collectionCancelEvent) {
        collectionHandle.stop();
    }

    @Subscribe
    public void onSyncNamedRemindersEventReceived(SyncNamedReminders reminders) {
        collectionHandle.syncNamedReminders();
    }

    @Subscribe
    public void onSyncAlarmsEventReceived(SyncAlarmClocksEvent event) {
        collectionHandle.syncAlarms();
    }

    @Subscribe
    public void onUnpairDeviceEventReceived(UnpairDeviceEvent event) {
        collectionHandle.cancelOperations(event.deviceAddress);
    }

    /**
     * Calling this again while the service runs does not create a second instance; Android only
     * delivers another onStartCommand.
     */
    public static void launch(Context context) {
        context.startService(new Intent(context, CollectionService.class));
    }

    public static void onWentBackground() {
        Events.sentBackgroundStateChange(BackgroundStateChangedEvent.WENT_BACKGROUND);
    }

    public static void onWentForeground() {
        Events.sentBackgroundStateChange(BackgroundStateChangedEvent.WENT_FOREGROUND);
    }

    public static void onEnteredPairing(){
        Events.sentBackgroundStateChange(BackgroundStateChangedEvent.ENTERED_PAIRING);
    }

    public static void onLeftPairing() {
        Events.sentBackgroundStateChange(BackgroundStateChangedEvent.LEFT_PAIRING);
    }

    public static void onBleBecameAvailable() {
        Events.sentBackgroundStateChange(BackgroundStateChangedEvent.BLE_BECAME_AVAILABLE);
    }

    private void log(String line) {
        logger.log("CollectionService", line);
    }
}
