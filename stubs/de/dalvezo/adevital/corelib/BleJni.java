/*
 * Stand-in for the device maker's native library ble_jni, with stubs/native/ble_jni.c: the C library
 * forwards each native method of corelib to the static method of the same name here. Its devices
 * speak no BLE protocol. A device is known by its advertised model id (MODEL_IDS) and local name
 * "<model>[-<tag>]" (MODELS): tag "P" means pairing mode, four hex digits the broadcast id that a
 * pairing gave it (the last four hex digits of its address). A sync hands over the readings of the
 * properties file that the system property ble_jni.readings names (README, "Stand-ins in stubs/").
 */
package de.dalvezo.adevital.corelib;

import android.os.Handler;
import android.os.Looper;

import org.joda.time.LocalDateTime;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class BleJni {
    static final String READINGS_PROPERTY = "ble_jni.readings";
    private static final String TAG = "ble_jni";
    private static final int REMINDERS_TOTAL = 10;
    private static final int REMINDERS_PER_DAY = 3;

    private static final Map<Short, DeviceProtocol> MODEL_IDS = new HashMap<>();
    private static final Map<String, Model> MODELS = new HashMap<>();

    static {
        MODEL_IDS.put((short) 0xADE2, DeviceProtocol.A2);
        MODEL_IDS.put((short) 0xADE3, DeviceProtocol.A3);
        MODEL_IDS.put((short) 0xADE4, DeviceProtocol.A4);
        MODEL_IDS.put((short) 0xADE6, DeviceProtocol.I6HR);
        model("AM1400", SupportedDeviceModel.AM1400, DeviceType.TRACKER, 0);
        model("AM1401", SupportedDeviceModel.AM1401, DeviceType.TRACKER, 0);
        model("BA1400", SupportedDeviceModel.BA1400, DeviceType.ANALYSIS_SCALES, 4);
        model("BA1401", SupportedDeviceModel.BA1401, DeviceType.ANALYSIS_SCALES, 4);
        model("BA1501", SupportedDeviceModel.BA1501, DeviceType.ANALYSIS_SCALES, 4);
        model("BA1502", SupportedDeviceModel.BA1502, DeviceType.ANALYSIS_SCALES, 4);
        model("BE1511", SupportedDeviceModel.BE1511, DeviceType.SCALES, 0);
        model("BE1512", SupportedDeviceModel.BE1512, DeviceType.SCALES, 0);
        model("BE1615", SupportedDeviceModel.BE1615, DeviceType.SCALES, 0);
        model("BE1615R", SupportedDeviceModel.BE1615_REBRAND, DeviceType.SCALES, 0);
        model("BPM1400", SupportedDeviceModel.BPM1400, DeviceType.BPM, 2);
        model("BPM1401", SupportedDeviceModel.BPM1401, DeviceType.BPM, 2);
        model("I6HR", SupportedDeviceModel.I6HR, DeviceType.HEARTRATE_TRACKER, 0);
        model("I6PRO", SupportedDeviceModel.I6PRO, DeviceType.HEARTRATE_TRACKER, 0);
    }

    /** The library's objects behind the refs that its Java proxies carry. */
    private static final Map<Long, Object> objects = new ConcurrentHashMap<>();
    private static final AtomicLong lastRef = new AtomicLong();

    private BleJni() {
    }

    private static final class Model {
        final SupportedDeviceModel model;
        final DeviceType type;
        final int userSlots;

        Model(SupportedDeviceModel model, DeviceType type, int userSlots) {
            this.model = model;
            this.type = type;
            this.userSlots = userSlots;
        }
    }

    private static void model(String name, SupportedDeviceModel model, DeviceType type, int userSlots) {
        MODELS.put(name, new Model(model, type, userSlots));
    }

    private static Model modelOf(String name) {
        int dash = name.indexOf('-');
        return MODELS.get(dash < 0 ? name : name.substring(0, dash));
    }

    private static String tagOf(String name) {
        int dash = name.indexOf('-');
        return dash < 0 ? "" : name.substring(dash + 1);
    }

    private static native Object newProxy(String className, long ref);

    @SuppressWarnings("unchecked")
    private static <T> T proxy(String type, Object object) {
        long ref = lastRef.incrementAndGet();
        objects.put(ref, object);
        return (T) newProxy("de/dalvezo/adevital/corelib/" + type + "$CppProxy", ref);
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long ref) {
        return (T) objects.get(ref);
    }

    static void destroy(long ref) {
        objects.remove(ref);
    }

    static boolean isAdeDevice(short modelId) {
        return MODEL_IDS.containsKey(modelId);
    }

    static DeviceProtocol determineDeviceProtocol(short modelId) {
        DeviceProtocol protocol = MODEL_IDS.get(modelId);
        return protocol == null ? DeviceProtocol.PROTOCOL_UNKNOWN : protocol;
    }

    static DeviceType determineDeviceType(String name) {
        Model model = modelOf(name);
        return model == null ? DeviceType.DEVICE_UNKNOWN : model.type;
    }

    static SupportedDeviceModel getDeviceModelFrom(String name) {
        Model model = modelOf(name);
        return model == null ? SupportedDeviceModel.UNKNOWN : model.model;
    }

    static boolean isPairingMode(String name) {
        return modelOf(name) != null && tagOf(name).equals("P");
    }

    static boolean isAttachedToCurrentAccount(IDeviceRecord record, String name) {
        String tag = tagOf(name);
        return record != null && tag.matches("[0-9A-Fa-f]{4}") && Integer.parseInt(tag, 16) == record.getBroadcastId();
    }

    static DeviceCommunication createWith(IDbApi db, Logger logger) {
        return proxy("DeviceCommunication", new Library(db, logger));
    }

    static OperationHandle pairDevice(long ref, final ScanData device, IBleClient client, final IPairingCallback callback) {
        final Operation operation = new Operation(BleJni.<Library>get(ref), device.getDeviceAddress(),
                determineDeviceProtocol(device.getServiceUuid()), determineDeviceType(device.getLocalName()), client);
        operation.post(new Runnable() {
            @Override
            public void run() {
                operation.pair(device.getLocalName(), callback);
            }
        });
        return proxy("OperationHandle", operation);
    }

    static boolean unpairDevice(long ref, String address) {
        Library library = get(ref);
        library.log(address + ": unpaired");
        return library.db.deleteDeviceRecordWith(address);
    }

    static OperationHandle syncDevice(long ref, IDeviceRecord record, IBleClient client, final IOperationCallback callback) {
        String address = record != null ? record.getAddress() : client != null ? client.getClientAddress() : "";
        final Operation operation = new Operation(BleJni.<Library>get(ref), address,
                record != null ? record.getProtocol() : DeviceProtocol.PROTOCOL_UNKNOWN,
                record != null ? record.getType() : DeviceType.DEVICE_UNKNOWN, client);
        if (operation.type == DeviceType.HEARTRATE_TRACKER) {
            operation.gateways.addAll(Arrays.asList("PushGateway", "CallGateway", "AlarmClocksGateway",
                    "NamedRemindersGateway", "FindPhoneGateway", "PeriodicSyncGateway"));
        } else if (operation.type == DeviceType.TRACKER) {
            operation.gateways.add("AlarmClocksGateway");
        }
        operation.post(new Runnable() {
            @Override
            public void run() {
                operation.sync(callback, this);
            }
        });
        return proxy("OperationHandle", operation);
    }

    static void cancel(long ref) {
        BleJni.<Operation>get(ref).finish("cancelled");
    }

    static DeviceProtocol deviceProtocol(long ref) {
        return BleJni.<Operation>get(ref).protocol;
    }

    static DeviceType deviceType(long ref) {
        return BleJni.<Operation>get(ref).type;
    }

    /** A gateway is a further proxy of the operation, made for each caller. */
    static Object gateway(long ref, String kind) {
        Operation operation = get(ref);
        return operation.gateways.contains(kind) ? proxy(kind, operation) : null;
    }

    static void pushMessage(long ref, String data) {
        BleJni.<Operation>get(ref).accept("shows message: " + data);
    }

    static void startCall(long ref, String callerName, final CallCallback callback) {
        Operation operation = get(ref);
        operation.accept("rings for a call from " + callerName);
        final String answer = operation.readings().getProperty("call", "");
        if (callback != null && (answer.equals("answer") || answer.equals("reject"))) {
            operation.post(new Runnable() {
                @Override
                public void run() {
                    if (answer.equals("answer")) {
                        callback.onCallStarted();
                    } else {
                        callback.onCallFinished();
                    }
                }
            });
        }
    }

    static void answerCall(long ref) {
        BleJni.<Operation>get(ref).accept("call answered");
    }

    static void finishCall(long ref) {
        BleJni.<Operation>get(ref).accept("call finished");
    }

    static void syncAlarmClocks(long ref) {
        final Operation operation = get(ref);
        operation.post(new Runnable() {
            @Override
            public void run() {
                operation.takeAlarms();
            }
        });
    }

    static void syncNamedReminders(long ref) {
        final Operation operation = get(ref);
        operation.post(new Runnable() {
            @Override
            public void run() {
                operation.takeReminders();
            }
        });
    }

    static void setFindPhoneCallback(long ref, final FindPhoneCallback callback) {
        Operation operation = get(ref);
        if (callback != null && Boolean.parseBoolean(operation.readings().getProperty("find_phone"))) {
            operation.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFindPhone();
                }
            });
        }
    }

    static void setPeriod(long ref, long periodInMillis) {
        BleJni.<Operation>get(ref).period = periodInMillis;
    }

    static void onUserChosen(long ref, final UserCell cell) {
        final Operation operation = get(ref);
        operation.post(new Runnable() {
            @Override
            public void run() {
                operation.storePairing(cell);
            }
        });
    }

    private static final class Library {
        final IDbApi db;
        final Logger logger;

        Library(IDbApi db, Logger logger) {
            this.db = db;
            this.logger = logger;
        }

        void log(String line) {
            if (logger != null) {
                logger.logProtocol(TAG, line);
            }
        }
    }

    /** A pairing or a sync with one device; its callbacks run on the main looper. */
    private static final class Operation {
        final Library library;
        final IDbApi db;
        final String address;
        final DeviceProtocol protocol;
        final DeviceType type;
        final IBleClient client;
        final List<String> gateways = new ArrayList<>();
        final Handler handler = new Handler(Looper.getMainLooper());
        volatile boolean done;
        volatile long period;
        IPairingCallback pairingCallback;
        Model model;

        Operation(Library library, String address, DeviceProtocol protocol, DeviceType type, IBleClient client) {
            this.library = library;
            this.db = library.db;
            this.address = address;
            this.protocol = protocol;
            this.type = type;
            this.client = client;
        }

        void log(String line) {
            library.log(address + ": " + line);
        }

        /** What the device is given while connected. */
        void accept(String line) {
            if (!done) {
                log(line);
            }
        }

        void post(final Runnable step) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!done) {
                        step.run();
                    }
                }
            });
        }

        void finish(String how) {
            if (!done) {
                done = true;
                handler.removeCallbacksAndMessages(null);
                log(how);
                if (client != null) {
                    client.destroy();
                }
            }
        }

        void pair(String name, IPairingCallback callback) {
            pairingCallback = callback;
            model = modelOf(name);
            if (model == null || protocol == DeviceProtocol.PROTOCOL_UNKNOWN || !isPairingMode(name)) {
                failPairing("not a known device in pairing mode: " + name);
            } else if (model.userSlots > 0) {
                ArrayList<UserCell> cells = new ArrayList<>();
                for (int id = 1; id <= model.userSlots; id++) {
                    cells.add(new UserCell(id, "User " + id));
                }
                if (callback != null) {
                    callback.onPairingUserChoiceNeeded(BleJni.<IUserChoiceCallback>proxy("IUserChoiceCallback", this), cells);
                }
            } else {
                storePairing(null);
            }
        }

        void failPairing(String message) {
            finish("pairing failed: " + message);
            if (pairingCallback != null) {
                pairingCallback.onPairingFailure(message);
            }
        }

        void storePairing(UserCell cell) {
            if (model.userSlots > 0 && cell == null) {
                failPairing("no user slot chosen");
                return;
            }
            IDeviceRecord record = db.createDeviceRecord(address);
            if (record == null) {
                failPairing("no device record");
                return;
            }
            IPreferences preferences = db.getPreferences();
            record.setAddress(address);
            record.setType(type);
            record.setProtocol(protocol);
            record.setDeviceModel(model.model);
            String hex = address.replace(":", "");
            record.setBroadcastId(Integer.parseInt(hex.substring(hex.length() - 4), 16));
            record.setDeviceUserId(cell == null ? 0 : cell.getId());
            record.setDeviceUserName(cell == null ? "" : cell.getName());
            record.setBatteryInfoSupported(type == DeviceType.TRACKER || type == DeviceType.HEARTRATE_TRACKER);
            if (type == DeviceType.BPM) {
                boolean kpa = preferences != null && preferences.getBloodPressureUnit() == BpmUnit.KPA;
                record.setDisplayedUnit(kpa ? DisplayedUnit.KPA : DisplayedUnit.MMHG);
            } else if (type == DeviceType.SCALES || type == DeviceType.ANALYSIS_SCALES) {
                boolean imperial = preferences != null && preferences.getUnitSystem() == UnitSystem.IMPERIAL;
                record.setDisplayedUnit(imperial ? DisplayedUnit.LB : DisplayedUnit.KG);
            } else {
                record.setDisplayedUnit(DisplayedUnit.DEFINED_BY_PREFERENCES);
            }
            db.storePairedDeviceRecord(record);
            finish("paired as " + model.model + (cell == null ? "" : ", user slot " + cell.getId()));
            if (pairingCallback != null) {
                pairingCallback.onPairingSuccess(address);
            }
        }

        /** Stores the readings newer than the last sync; a heart-rate tracker syncs again each period. */
        void sync(IOperationCallback callback, Runnable again) {
            IDeviceRecord record = db.getDeviceRecord(address);
            if (record == null) {
                finish("not paired");
                if (callback != null) {
                    callback.onDeviceSyncOperationOver(address);
                }
                return;
            }
            Properties readings = readings();
            long since = record.getLastSyncTimestamp();
            long newest = since;
            int count = 0;
            if (type == DeviceType.SCALES || type == DeviceType.ANALYSIS_SCALES) {
                IUserRecord user = db.getCurrentUser();
                for (String[] row : rows(readings, "weight", since)) {
                    IScaleRecord scaleRecord = db.createScaleRecord();
                    scaleRecord.setTimestamp(time(row));
                    scaleRecord.setWeight(Float.parseFloat(row[1]));
                    scaleRecord.setHeight(user == null ? 0 : user.getHeight());
                    scaleRecord.setVerifiedByUser(record.getDeviceUserId() != 0);
                    db.storeScaleRecord(scaleRecord);
                    if (type == DeviceType.ANALYSIS_SCALES && row.length >= 6) {
                        db.storeBodyAnalysis(new BodyAnalysis(time(row), Float.parseFloat(row[2]), Float.parseFloat(row[3]),
                                Float.parseFloat(row[4]), Float.parseFloat(row[5])));
                    }
                    newest = Math.max(newest, time(row));
                    count++;
                }
            } else if (type == DeviceType.BPM) {
                for (String[] row : rows(readings, "bpm", since)) {
                    IBpmRecord bpmRecord = db.createBpmRecord();
                    bpmRecord.setTimestamp(time(row));
                    bpmRecord.setSystolic(Integer.parseInt(row[1]));
                    bpmRecord.setDiastolic(Integer.parseInt(row[2]));
                    bpmRecord.setHeartRate(Integer.parseInt(row[3]));
                    db.storeBpmRecord(bpmRecord);
                    newest = Math.max(newest, time(row));
                    count++;
                }
            } else if (type == DeviceType.TRACKER || type == DeviceType.HEARTRATE_TRACKER) {
                for (String[] row : rows(readings, "tracker", since)) {
                    ITrackerRecord trackerRecord = db.createTrackerRecord();
                    trackerRecord.setTimestamp(time(row));
                    trackerRecord.setStep(Integer.parseInt(row[1]));
                    trackerRecord.setDistance(Integer.parseInt(row[2]));
                    trackerRecord.setCalories(Float.parseFloat(row[3]));
                    trackerRecord.setOperationMode(OperationMode.valueOf(row[4]));
                    trackerRecord.setSleepStatus(row.length > 5 ? SleepStatus.valueOf(row[5]) : SleepStatus.AWAKE_1);
                    db.storeTrackerRecord(trackerRecord);
                    newest = Math.max(newest, time(row));
                    count++;
                }
                if (type == DeviceType.HEARTRATE_TRACKER) {
                    for (String[] row : rows(readings, "heartrate", since)) {
                        IHeartRateRecord heartRateRecord = db.createHeartRateRecord();
                        heartRateRecord.setTimestamp(time(row));
                        heartRateRecord.setHeartRate(Integer.parseInt(row[1]));
                        db.storeHeartRateRecord(heartRateRecord);
                        newest = Math.max(newest, time(row));
                        count++;
                    }
                    takeReminders();
                }
                if (!db.areAlarmsUploaded()) {
                    takeAlarms();
                }
            }
            if (readings.getProperty("battery") != null) {
                record.setBatteryPercentage(Integer.parseInt(readings.getProperty("battery").trim()));
            }
            record.setLastSyncTimestamp(Math.max(System.currentTimeMillis(), newest));
            db.storePairedDeviceRecord(record);
            log("gave " + count + " readings");
            if (callback != null) {
                callback.onDeviceSyncOperationProgress(address);
            }
            if (gateways.contains("PeriodicSyncGateway") && period > 0) {
                handler.postDelayed(again, period);
            } else {
                finish("sync over");
                if (callback != null) {
                    callback.onDeviceSyncOperationOver(address);
                }
            }
        }

        void takeAlarms() {
            log("holds " + db.getAlarmRecords().size() + " alarm clocks");
            db.setAlarmsUploaded();
        }

        void takeReminders() {
            log("holds " + db.allUnsyncedNonExpiredReminders().size() + " new named reminders");
            db.markRemindersSynced();
            db.storeSlotsCountForReminders(REMINDERS_TOTAL, REMINDERS_PER_DAY);
        }

        Properties readings() {
            Properties readings = new Properties();
            String path = System.getProperty(READINGS_PROPERTY);
            if (path != null) {
                try (Reader in = new FileReader(path)) {
                    readings.load(in);
                } catch (IOException e) {
                    log("no readings: " + e);
                }
            }
            return readings;
        }

        /** The rows "kind.N = time, values..." newer than since, oldest first. */
        static List<String[]> rows(Properties readings, String kind, long since) {
            List<String[]> rows = new ArrayList<>();
            for (String key : readings.stringPropertyNames()) {
                if (key.startsWith(kind + ".")) {
                    String[] row = readings.getProperty(key).trim().split("\\s*,\\s*");
                    if (time(row) > since) {
                        rows.add(row);
                    }
                }
            }
            Collections.sort(rows, new Comparator<String[]>() {
                @Override
                public int compare(String[] a, String[] b) {
                    return Long.compare(time(a), time(b));
                }
            });
            return rows;
        }

        /** Epoch milliseconds, or a local date-time such as 2024-05-01T07:30. */
        static long time(String[] row) {
            return row[0].matches("\\d+") ? Long.parseLong(row[0]) : new LocalDateTime(row[0]).toDateTime().getMillis();
        }
    }
}
