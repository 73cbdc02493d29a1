/*
 * Runs a repeating Bluetooth LE scan and, for each scanned device that passes a chain of filters,
 * starts a sync operation and records its handle in PendingOperations. Two Runnables on a
 * main-thread Handler switch scanning on and off, with timings that reflectStateChange picks for
 * foreground or background, while pause, resume and stop gate that cycle. Every started sync gets
 * a force-cancel Runnable that fires after a timeout unless the progress or completion callbacks
 * reschedule or remove it. The push, call and find-phone gateways of an operation are wired to the
 * notification listener service, the SMS and phone-state receivers and a ringtone player, and
 * release undoes the bindings and registrations.
 */
package de.dalvezo.adevital.bground;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.ble.BleClientImpl;
import de.dalvezo.adevital.ble.IDeviceFoundCallback;
import de.dalvezo.adevital.ble.ScanInteractor;
import de.dalvezo.adevital.corelib.DeviceCommunication;
import de.dalvezo.adevital.corelib.DeviceProtocol;
import de.dalvezo.adevital.corelib.DeviceType;
import de.dalvezo.adevital.corelib.FindPhoneCallback;
import de.dalvezo.adevital.corelib.FindPhoneGateway;
import de.dalvezo.adevital.corelib.IDeviceRecord;
import de.dalvezo.adevital.corelib.IOperationCallback;
import de.dalvezo.adevital.corelib.OperationHandle;
import de.dalvezo.adevital.corelib.SupportedDeviceModel;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.fit.FitnessDataUploaderService;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.service.AviStatesAnalyzerService;
import de.dalvezo.adevital.service.HabitTrackingService;
import de.dalvezo.adevital.service.NotificationListener;
import de.dalvezo.adevital.service.PhoneCallReceiver;
import de.dalvezo.adevital.service.SMSMonitor;
import de.dalvezo.adevital.service.WearDataTransferService;

import java.util.Collection;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;

class CollectionInteractor implements IDeviceFoundCallback {

    // Active operations timeout
    private static final long CONNECTION_TTL = 120000L;

    // Scan phases
    private static final long SCAN_WINDOW_BACKGROUND = 6000L;
    /**
     * A scan runs for the window, then stays off for the period: background gives 6 s on and 3 s
     * off, foreground 10 s on and 1 s off, an 11 s cycle.
     */
    private static final long SCAN_PERIOD_BACKGROUND = 3000L;
    private static final long SCAN_WINDOW_FOREGROUND = 10000L;
    private static final long SCAN_PERIOD_FOREGROUND = 1000L;

    // Period between device tracker profile sync
    private static final long HEARTRATE_TRACKER_SYNC_PERIOD_BACKGROUND = 600000L;
    /**
     * Applied to periodic sync gateways: one minute in foreground, ten minutes in background.
     */
    private static final long HEARTRATE_TRACKER_SYNC_PERIOD_FOREGROUND = 60000L;

    /**
     * Starts with background timings until reflectStateChange picks others.
     */
    private long currentScanWindow = SCAN_WINDOW_BACKGROUND;
    private long currentScanPeriod = SCAN_PERIOD_BACKGROUND;
    private long currentHeartrateTrackerSyncPeriod = HEARTRATE_TRACKER_SYNC_PERIOD_BACKGROUND;

    /**
     * isStarted keeps startScanInternal from restarting a running scan, and isPaused turns both
     * scan Runnables into no-ops.
     */
    private boolean isStarted = false;
    private boolean isPaused = false;

    private final ScanInteractor scanner;
    private final Context context;
    private final PendingOperations pendingOperations;
    private final DbImpl db;
    private final DeviceCommunication deviceCommunication;
    private final Handler handler;
    private final SMSMonitor smsMonitor;
    private final PhoneCallReceiver phoneCallReceiver;

    /**
     * Set on first bind and cleared by release; notificationListener is non-null only while the
     * service is connected.
     */
    private ServiceConnection notificationListenerServiceConnection;
    private NotificationListener notificationListener;
    // A receiver registered twice would get each broadcast twice.
    private boolean smsMonitorRegistered;
    private boolean phoneCallReceiverRegistered;

    private final IntentFilter smsReceivedIntentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");

    private final IntentFilter phoneStateChangedIntentFilter = new IntentFilter("android.intent.action.PHONE_STATE");

    private final AdeLogger logger;
    private final BleUtility utility;

    @Inject
    CollectionInteractor(AdeApp anyCtxt,
                         ScanInteractor interactor,
                         DeviceCommunication devComm,
                         DbImpl dbApi,
                         AdeLogger logger,
                         BleUtility utility,
                         PendingOperations pendingOperations,
                         SMSMonitor smsMonitor,
                         PhoneCallReceiver phoneCallReceiver) {
        this.utility = utility;
        this.pendingOperations = pendingOperations;
        // Receivers and the service binding are made on this application context, so release
        // undoes them through the same context.
        context = anyCtxt.getApplicationContext();
        scanner = interactor;
        deviceCommunication = devComm;
        db = dbApi;
        this.logger = logger;
        this.smsMonitor = smsMonitor;
        this.phoneCallReceiver = phoneCallReceiver;
        // Bound to the main looper, so the scan Runnables, the force-cancel timeouts and the
        // ringtone stop all run on the main thread.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Ends a scan window and schedules the next one after the idle period; together with
     * startScanRunnable it forms a loop that only clearHandle or isPaused breaks.
     */
    private final Runnable stopScanAndScheduleStartRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isPaused) {
                stopScanInternal();
                handler.postDelayed(startScanRunnable, currentScanPeriod);
            }
        }
    };

    private final Runnable startScanRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isPaused) {
                startScanInternal();
                handler.postDelayed(stopScanAndScheduleStartRunnable, currentScanWindow);
            }
        }
    };

    /**
     * Removes both scan Runnables so that a later start never runs two interleaved cycles.
     */
    private void clearHandle() {
        handler.removeCallbacks(startScanRunnable);
        handler.removeCallbacks(stopScanAndScheduleStartRunnable);
    }

    public synchronized void stop() {
        clearHandle();
        stopScanInternal();
    }

    public synchronized void start() {
        // If BLE is not ready or no device is paired, nothing is posted and scanning stays off
        // until the next start or restart, for example from onBleBecameAvailable.
        clearHandle();
        if (canCollect()) {
            handler.post(startScanRunnable);
        }
    }

    synchronized void release() {
        log("cancel all pending pendingOperations and release devices");
        pendingOperations.release();

        if (notificationListenerServiceConnection != null) {
            context.unbindService(notificationListenerServiceConnection);
            notificationListenerServiceConnection = null;
        }

        // Each flag is cleared before unregistering so the next push or call gateway registers the
        // receiver again; unregisterReceiver throws IllegalArgumentException for a receiver that
        // is not registered, and that exception is ignored.
        try {
            smsMonitorRegistered = false;
            context.unregisterReceiver(smsMonitor);
        } catch (NullPointerException | IllegalArgumentException ignored) {
        }

        try {
            phoneCallReceiverRegistered = false;
            context.unregisterReceiver(phoneCallReceiver);
        } catch (NullPointerException | IllegalArgumentException ignored) {
        }
    }

    synchronized void restart() {
        stop();
        start();
    }

    synchronized void updateSyncPeriods() {
        // Pushes the current heart-rate sync period to every pending operation that has a periodic
        // sync gateway and leaves the others alone.
        Collection<OperationHandle> handles = pendingOperations.getPendingCollections().values();
        for (OperationHandle handle : handles) {
            if (handle.getPeriodicSyncGateway() != null) {
                handle.getPeriodicSyncGateway().setPeriod(currentHeartrateTrackerSyncPeriod);
            }
        }
    }

    synchronized void reflectStateChange(CollectionHandle.State newState) {
        // Foreground and background differ only in their constants; both restart so that the new
        // window and period take effect at once rather than after the running cycle.
        switch (newState) {
            case BACKGROUND:
                currentScanPeriod = SCAN_PERIOD_BACKGROUND;
                currentScanWindow = SCAN_WINDOW_BACKGROUND;
                currentHeartrateTrackerSyncPeriod = HEARTRATE_TRACKER_SYNC_PERIOD_BACKGROUND;
                updateSyncPeriods();
                restart();
                break;
            case FOREGROUND:
                currentScanPeriod = SCAN_PERIOD_FOREGROUND;
                currentScanWindow = SCAN_WINDOW_FOREGROUND;
                currentHeartrateTrackerSyncPeriod = HEARTRATE_TRACKER_SYNC_PERIOD_FOREGROUND;
                updateSyncPeriods();
                restart();
                break;
            case PAIRING_ACTIVE:
                // Pairing stops scanning and releases pending operations, the listener binding and
                // both receivers; nothing here starts scanning again, so a later FOREGROUND or
                // BACKGROUND change has to.
                stop();
                release();
                break;
        }
    }

    private void stopScanInternal() {
        scanner.setActualCallback(null);
        scanner.stopScan();
        // Clearing the flag lets the next startScanInternal begin a new scan.
        isStarted = false;
    }

    private void startScanInternal() {
        // A scan already marked as running is left alone; otherwise any earlier scan is stopped
        // before a new one starts with this object as the device callback.
        if (!isStarted) {
            isStarted = true;
            scanner.setActualCallback(null);
            scanner.stopScan();
            scanner.startScan(this);
        }
    }

    void resume() {
        // The flag is cleared before restart, because a paused Runnable would do nothing.
        isPaused = false;
        restart();
    }

    void pause() {
        // Setting the flag first makes any scan Runnable that still runs exit without
        // rescheduling.
        isPaused = true;
        stop();
    }

    private boolean canCollect() {
        return utility.isBleReady(context) && hasAtLeastOneDevice();
    }

    private boolean hasAtLeastOneDevice() {
        return db.devices().hasPairedDevices();
    }

    @Override
    public void onDeviceScanned(final BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Each failing check drops the result, in this order: no current user, busy device, no
        // service UUID (-1), empty local name, non-ADE UUID, unknown model, unpaired address, then
        // account ownership.
        if (db.getCurrentUser() == null) {
            return;
        }
        if (pendingOperations.isBusy(device)) {
            log("Skipping busy device", device);
            return;
        }

        short serviceUuid = Utils.getServiceUuid(scanRecord);
        if (serviceUuid == -1) {
            return;
        }

        String deviceLocalName = Utils.getDeviceLocalName(scanRecord);

        if (TextUtils.isEmpty(deviceLocalName)) {
            log("Skipping, null device local name: adRecords.isEmpty() || adRecords.size() < 3", device);
            return;
        }

        String deviceLocalNameAppendix = "localName=" + deviceLocalName;
        if (!DeviceCommunication.isAdeDevice(serviceUuid)) {
            log("Skipping non-ADE device: " + deviceLocalNameAppendix, device);
            return;
        }

        SupportedDeviceModel model = DeviceCommunication.getDeviceModelFrom(deviceLocalName);
        if (model == SupportedDeviceModel.UNKNOWN) {
            log("Skipping unknown device model, with local name:" + deviceLocalName, device);
            return;
        }

        boolean isPaired = db.devices().isPaired(device.getAddress());

        if (!isPaired) {
            log("Skipping, device is not paired: " + deviceLocalNameAppendix, device);
            return;
        }

        final IDeviceRecord deviceRecord = db.getDeviceRecord(device.getAddress());

        final DeviceProtocol proto = DeviceCommunication.determineDeviceProtocol(serviceUuid);
        final DeviceType type = DeviceCommunication.determineDeviceType(deviceLocalName);

        // Scales and analysis scales on protocol A2, and any I6HR device, skip the account check;
        // an A2 tracker, for example, must still be attached to the current account.
        boolean skipDeviceOwner =
                ((type == DeviceType.SCALES || type == DeviceType.ANALYSIS_SCALES) && proto == DeviceProtocol.A2) ||
                proto == DeviceProtocol.I6HR;

        if (!skipDeviceOwner && !DeviceCommunication.isAttachedToCurrentAccount(deviceRecord, deviceLocalName)) {
            log("Skipping unpaired device/different account:" + proto.name() + " " + type.name() + " " + deviceLocalNameAppendix, device);
            if (deviceRecord != null) {
                int broadcastId = deviceRecord.getBroadcastId();
                // The broadcast id is logged as eight hex digits.
                log(String.format("broadcast id = 0x%08X", broadcastId), device);
            }
            return;
        }
        // On timeout, removes the device's pending entry and cancels it; when the entry is already
        // gone, nothing happens.
        final Runnable forceCancelRunnable = new Runnable() {
            @Override
            public void run() {
                String addr = device.getAddress();
                OperationHandle handle = pendingOperations.removePending(addr);
                if (handle != null) {
                    log("Disconnecting from device because TTL elapsed", device);
                    handle.cancel();
                }
            }
        };

        // Joda's default zone is reset from the JVM default before every sync, so Joda date
        // handling matches the current system zone.
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));

        OperationHandle operationHandle = deviceCommunication.syncDevice(deviceRecord, new BleClientImpl(context, device, logger), new IOperationCallback() {

            @Override
            public void onDeviceSyncOperationOver(@NonNull String address) {
                // Completion removes the timeout and the pending entry before post-processing.
                handler.removeCallbacks(forceCancelRunnable);
                pendingOperations.removePending(address);
                log("Operation is over for: " + proto + " " + type, device);
                processSyncProgress(address);
            }

            @Override
            public void onDeviceSyncOperationProgress(@NonNull String address) {
                // Progress rearms the timeout: the old one is removed and a fresh one is scheduled
                // from now; if the handle is not in the map yet, scheduleForceCancel falls back to
                // the plain TTL.
                handler.removeCallbacks(forceCancelRunnable);
                scheduleForceCancel(pendingOperations.getPendingCollections().get(address), forceCancelRunnable);
                log("Operation is in progress for: " + proto + " " + type, device);
                processSyncProgress(address);
            }

            private void processSyncProgress(@NonNull String address) {
                // If the device was unpaired during the sync, its operation is cancelled;
                // otherwise the finished sync is announced and the follow-up services are
                // scheduled.
                if (!db.isDevicePaired(address)) {
                    handler.removeCallbacks(forceCancelRunnable);
                    cancelOperations(address);
                } else {
                    Events.sendDeviceSyncFinished(deviceRecord);

                    // Analyze new records if they come from an activity tracker
                    if (type == DeviceType.TRACKER || type == DeviceType.HEARTRATE_TRACKER) {
                        db.analyzeNewlyReceivedActivityTrackerEntries();
                    }
                    FitnessDataUploaderService.maybeScheduleExecution(context);
                    AviStatesAnalyzerService.schedule(context);
                    HabitTrackingService.schedule(context);
                    WearDataTransferService.schedule(context);
                }
            }
        });

        // A push gateway needs the notification listener, so binding starts here; the gateway is
        // handed over now if the listener is already connected, or later from onServiceConnected.
        if (operationHandle.getPushGateway() != null) {
            startNotificationListenerServiceIfNeeded();
            registerPushGatewayIfAllowed(operationHandle);

            if (smsMonitor != null) {
                try {
                    // The flag is set only after registerReceiver returns, so a failed
                    // registration is tried again with the next device.
                    if (!smsMonitorRegistered) context.registerReceiver(smsMonitor, smsReceivedIntentFilter);
                    smsMonitorRegistered = true;
                } catch (IllegalArgumentException ignored) {
                }

                // The receiver stays registered even when SMS notifications are off; only the
                // gateway hand-off depends on the preference.
                if (db.secondaryFeaturesPreferences().getNotifySms()) {
                    smsMonitor.setPushGateway(operationHandle.getPushGateway());
                }
            }
        }

        if (operationHandle.getCallGateway() != null) {
            if (phoneCallReceiver != null) {
                try {
                    // Follows the same register-once rule as the SMS monitor, with the call
                    // preference deciding the gateway hand-off.
                    if (!phoneCallReceiverRegistered) context.registerReceiver(phoneCallReceiver, phoneStateChangedIntentFilter);
                    phoneCallReceiverRegistered = true;
                } catch (IllegalArgumentException ignore) {
                }

                if (db.secondaryFeaturesPreferences().getNotifyCall()) {
                    phoneCallReceiver.setCallGateway(operationHandle.getCallGateway());
                }
            }
        }

        FindPhoneGateway findPhoneGateway = operationHandle.getFindPhoneGateway();

        if (findPhoneGateway != null) {
            findPhoneGateway.setFindPhoneCallback(new FindPhoneCallback() {
                @Override
                public void onFindPhone() {
                    // Plays the default ringtone in a loop, then stops and frees the player after
                    // 10 s; MediaPlayer.create returns null when the player cannot be prepared.
                    Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                    final MediaPlayer player = MediaPlayer.create(context, ringtoneUri);

                    if (player == null) {
                        log("Failed to create MediaPlayer with Uri: " + ringtoneUri);
                        return;
                    }

                    player.setLooping(true);
                    player.start();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            player.stop();
                            player.release();
                        }
                    }, 10000L);
                }
            });
        }

        // The timeout is scheduled and the handle recorded only after every gateway is wired.
        scheduleForceCancel(operationHandle, forceCancelRunnable);

        pendingOperations.addPending(device.getAddress(), operationHandle);
    }

    private void log(String msg) {
        logger.log("CollectionInteractor", msg);
    }

    /**
     * Prefixes the message with address and name, as in "[address]:[unknown]: msg" when the device
     * has no name.
     */
    private void log(String msg, BluetoothDevice device) {
        String name = device.getName();

        if (TextUtils.isEmpty(name)) {
            name = "unknown";
        }

        log(String.format("[%s]:[%s]: %s", device.getAddress(), name, msg));
    }

    public void syncNamedReminders() {
        // Only pending operations whose device exposes a named-reminder gateway are synced; the
        // others are skipped.
        for (OperationHandle handle : pendingOperations.getPendingCollections().values()) {
            if (handle.getNamedRemindersGateway() != null) {
                handle.getNamedRemindersGateway().syncNamedReminders();
            }
        }
    }

    public void syncAlarms() {
        // Same pattern as syncNamedReminders, for alarm clock gateways.
        for (OperationHandle handle : pendingOperations.getPendingCollections().values()) {
            if (handle.getAlarmClocksGateway() != null) {
                handle.getAlarmClocksGateway().syncAlarmClocks();
            }
        }
    }

    public void cancelOperations(String deviceAddress) {
        // An address with no pending operation is a no-op.
        OperationHandle operationHandle = pendingOperations.removePending(deviceAddress);

        if (operationHandle != null) {
            operationHandle.cancel();
        }
    }

    private void scheduleForceCancel(OperationHandle operationHandle, Runnable forceCancelRunnable) {
        // Periodic-sync devices get one sync period on top of the TTL: 60000 + 120000 = 180000 ms
        // in foreground and 600000 + 120000 = 720000 ms in background; all other devices get
        // 120000 ms.
        if (operationHandle != null && operationHandle.getPeriodicSyncGateway() != null) {
            handler.postDelayed(forceCancelRunnable, currentHeartrateTrackerSyncPeriod + CONNECTION_TTL);
            operationHandle.getPeriodicSyncGateway().setPeriod(currentHeartrateTrackerSyncPeriod);
        } else {
            handler.postDelayed(forceCancelRunnable, CONNECTION_TTL);
        }
    }

    private void startNotificationListenerServiceIfNeeded() {
        // Binds only once. If the listener service dies the binding stays: Android reconnects it
        // through onServiceConnected, and release() unbinds it.
        if (notificationListenerServiceConnection == null) {
            notificationListenerServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName className, final IBinder service) {
                    NotificationListener.NotificationListenerBinder binder = (NotificationListener.NotificationListenerBinder) service;
                    notificationListener = binder.getService();

                    // Operations that started before the binding finished get their push gateway
                    // now, since registerPushGatewayIfAllowed does nothing while the listener is
                    // null.
                    for (OperationHandle operationHandle : pendingOperations.getPendingCollections().values()) {
                        registerPushGatewayIfAllowed(operationHandle);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName arg0) {
                    // Detaches the gateway and drops the reference, so no push gateway is handed
                    // over until the service connects again.
                    if (notificationListener != null) {
                        notificationListener.setPushGateway(null);
                        notificationListener = null;
                    }
                }
            };

            Intent notificationListenerIntent = new Intent(context, NotificationListener.class);
            context.bindService(notificationListenerIntent, notificationListenerServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void registerPushGatewayIfAllowed(OperationHandle operationHandle) {
        // Needs both a gateway and a connected listener, and then the push preference; otherwise
        // nothing changes.
        if (operationHandle.getPushGateway() != null && notificationListener != null) {
            if (db.secondaryFeaturesPreferences().getNotifyPush()) {
                notificationListener.setPushGateway(operationHandle.getPushGateway());
            }
        }
    }
}
