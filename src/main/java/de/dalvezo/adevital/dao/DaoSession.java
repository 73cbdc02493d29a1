/*
 * Builds and holds one DAO per entity type for a single session over a shared database. For each
 * DAO, the constructor copies the base DaoConfig from the map that DaoMaster supplies and gives
 * the copy its own identity scope of the requested type. It then creates the DAO on that copy with
 * a reference back to this session and registers the DAO under its entity class, so that the base
 * session's entity-typed calls can find it. Because the configs are copied, two sessions keep
 * separate entity caches while sharing one database, and clear() empties only this session's
 * caches.
 */
package de.dalvezo.adevital.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the base configs; each carries the identity scope that the matching
     * DAO uses and that clear() empties.
     */
    private final DaoConfig deviceRecordDaoConfig;
    private final DaoConfig authInfoDaoConfig;
    private final DaoConfig userRecordDaoConfig;
    private final DaoConfig scaleRecordDaoConfig;
    private final DaoConfig bpmRecordDaoConfig;
    private final DaoConfig trackerRecordDaoConfig;
    private final DaoConfig activityIntervalRecordDaoConfig;
    private final DaoConfig heartRateRecordDaoConfig;
    private final DaoConfig alarmRecordDaoConfig;
    private final DaoConfig namedReminderRecordDaoConfig;
    private final DaoConfig sleepSessionDaoConfig;
    private final DaoConfig sleepIntervalDaoConfig;
    private final DaoConfig activityHourlyIntervalDaoConfig;
    private final DaoConfig habitDaoConfig;
    private final DaoConfig serverHabitDaoConfig;
    private final DaoConfig deletedRecordDaoConfig;
    private final DaoConfig habitReminderDaoConfig;

    /**
     * One DAO per entity, built in the constructor on the matching config above; the fields are
     * final, so each getter returns the same instance for the whole life of the session.
     */
    private final DeviceRecordDao deviceRecordDao;
    private final AuthInfoDao authInfoDao;
    private final UserRecordDao userRecordDao;
    private final ScaleRecordDao scaleRecordDao;
    private final BpmRecordDao bpmRecordDao;
    private final TrackerRecordDao trackerRecordDao;
    private final ActivityIntervalRecordDao activityIntervalRecordDao;
    private final HeartRateRecordDao heartRateRecordDao;
    private final AlarmRecordDao alarmRecordDao;
    private final NamedReminderRecordDao namedReminderRecordDao;
    private final SleepSessionDao sleepSessionDao;
    private final SleepIntervalDao sleepIntervalDao;
    private final ActivityHourlyIntervalDao activityHourlyIntervalDao;
    private final HabitDao habitDao;
    private final ServerHabitDao serverHabitDao;
    private final DeletedRecordDao deletedRecordDao;
    private final HabitReminderDao habitReminderDao;

    /**
     * daoConfigMap is keyed by DAO class and must have an entry for every DAO listed below; a
     * missing entry makes get return null and the following clone() throw NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map's entries are reused by every later newSession call, so cloning before
        // initIdentityScope puts the scope on this session's own copy rather than on the shared
        // entry.
        deviceRecordDaoConfig = daoConfigMap.get(DeviceRecordDao.class).clone();
        // type is the value given to DaoMaster.newSession, Session by default, and the same type
        // is applied to every config below.
        deviceRecordDaoConfig.initIdentityScope(type);

        authInfoDaoConfig = daoConfigMap.get(AuthInfoDao.class).clone();
        authInfoDaoConfig.initIdentityScope(type);

        userRecordDaoConfig = daoConfigMap.get(UserRecordDao.class).clone();
        userRecordDaoConfig.initIdentityScope(type);

        scaleRecordDaoConfig = daoConfigMap.get(ScaleRecordDao.class).clone();
        scaleRecordDaoConfig.initIdentityScope(type);

        // Same clone-then-init pair as the others; adding an entity type needs a pair like this, a
        // config field, a DAO field, the DAO construction, a registerDao call and a getter, plus a
        // line in clear().
        bpmRecordDaoConfig = daoConfigMap.get(BpmRecordDao.class).clone();
        bpmRecordDaoConfig.initIdentityScope(type);

        trackerRecordDaoConfig = daoConfigMap.get(TrackerRecordDao.class).clone();
        trackerRecordDaoConfig.initIdentityScope(type);

        activityIntervalRecordDaoConfig = daoConfigMap.get(ActivityIntervalRecordDao.class).clone();
        activityIntervalRecordDaoConfig.initIdentityScope(type);

        heartRateRecordDaoConfig = daoConfigMap.get(HeartRateRecordDao.class).clone();
        heartRateRecordDaoConfig.initIdentityScope(type);

        alarmRecordDaoConfig = daoConfigMap.get(AlarmRecordDao.class).clone();
        alarmRecordDaoConfig.initIdentityScope(type);

        namedReminderRecordDaoConfig = daoConfigMap.get(NamedReminderRecordDao.class).clone();
        namedReminderRecordDaoConfig.initIdentityScope(type);

        sleepSessionDaoConfig = daoConfigMap.get(SleepSessionDao.class).clone();
        sleepSessionDaoConfig.initIdentityScope(type);

        sleepIntervalDaoConfig = daoConfigMap.get(SleepIntervalDao.class).clone();
        sleepIntervalDaoConfig.initIdentityScope(type);

        activityHourlyIntervalDaoConfig = daoConfigMap.get(ActivityHourlyIntervalDao.class).clone();
        activityHourlyIntervalDaoConfig.initIdentityScope(type);

        habitDaoConfig = daoConfigMap.get(HabitDao.class).clone();
        habitDaoConfig.initIdentityScope(type);

        serverHabitDaoConfig = daoConfigMap.get(ServerHabitDao.class).clone();
        serverHabitDaoConfig.initIdentityScope(type);

        deletedRecordDaoConfig = daoConfigMap.get(DeletedRecordDao.class).clone();
        deletedRecordDaoConfig.initIdentityScope(type);

        habitReminderDaoConfig = daoConfigMap.get(HabitReminderDao.class).clone();
        habitReminderDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config is set up; each one takes its cloned config,
        // and so this session's identity scope, along with a reference to this session.
        deviceRecordDao = new DeviceRecordDao(deviceRecordDaoConfig, this);
        authInfoDao = new AuthInfoDao(authInfoDaoConfig, this);
        userRecordDao = new UserRecordDao(userRecordDaoConfig, this);
        scaleRecordDao = new ScaleRecordDao(scaleRecordDaoConfig, this);
        bpmRecordDao = new BpmRecordDao(bpmRecordDaoConfig, this);
        trackerRecordDao = new TrackerRecordDao(trackerRecordDaoConfig, this);
        activityIntervalRecordDao = new ActivityIntervalRecordDao(activityIntervalRecordDaoConfig, this);
        heartRateRecordDao = new HeartRateRecordDao(heartRateRecordDaoConfig, this);
        alarmRecordDao = new AlarmRecordDao(alarmRecordDaoConfig, this);
        namedReminderRecordDao = new NamedReminderRecordDao(namedReminderRecordDaoConfig, this);
        sleepSessionDao = new SleepSessionDao(sleepSessionDaoConfig, this);
        sleepIntervalDao = new SleepIntervalDao(sleepIntervalDaoConfig, this);
        activityHourlyIntervalDao = new ActivityHourlyIntervalDao(activityHourlyIntervalDaoConfig, this);
        habitDao = new HabitDao(habitDaoConfig, this);
        serverHabitDao = new ServerHabitDao(serverHabitDaoConfig, this);
        deletedRecordDao = new DeletedRecordDao(deletedRecordDaoConfig, this);
        habitReminderDao = new HabitReminderDao(habitReminderDaoConfig, this);

        // registerDao maps each entity class to its DAO, so entity-typed calls on the base
        // session, such as inserting or deleting a BpmRecord, are routed to the right DAO; an
        // entity class left out here cannot be handled by those calls.
        registerDao(DeviceRecord.class, deviceRecordDao);
        registerDao(AuthInfo.class, authInfoDao);
        registerDao(UserRecord.class, userRecordDao);
        registerDao(ScaleRecord.class, scaleRecordDao);
        registerDao(BpmRecord.class, bpmRecordDao);
        registerDao(TrackerRecord.class, trackerRecordDao);
        registerDao(ActivityIntervalRecord.class, activityIntervalRecordDao);
        registerDao(HeartRateRecord.class, heartRateRecordDao);
        registerDao(AlarmRecord.class, alarmRecordDao);
        registerDao(NamedReminderRecord.class, namedReminderRecordDao);
        registerDao(SleepSession.class, sleepSessionDao);
        registerDao(SleepInterval.class, sleepIntervalDao);
        registerDao(ActivityHourlyInterval.class, activityHourlyIntervalDao);
        registerDao(Habit.class, habitDao);
        registerDao(ServerHabit.class, serverHabitDao);
        registerDao(DeletedRecord.class, deletedRecordDao);
        registerDao(HabitReminder.class, habitReminderDao);
    }
    
    /**
     * Empties the entity cache of every config in this session, so later loads build objects from
     * the database again instead of returning cached ones; rows in the database are not touched,
     * and other sessions' caches are unaffected.
     */
    public void clear() {
        deviceRecordDaoConfig.getIdentityScope().clear();
        authInfoDaoConfig.getIdentityScope().clear();
        userRecordDaoConfig.getIdentityScope().clear();
        scaleRecordDaoConfig.getIdentityScope().clear();
        bpmRecordDaoConfig.getIdentityScope().clear();
        trackerRecordDaoConfig.getIdentityScope().clear();
        activityIntervalRecordDaoConfig.getIdentityScope().clear();
        heartRateRecordDaoConfig.getIdentityScope().clear();
        alarmRecordDaoConfig.getIdentityScope().clear();
        namedReminderRecordDaoConfig.getIdentityScope().clear();
        sleepSessionDaoConfig.getIdentityScope().clear();
        sleepIntervalDaoConfig.getIdentityScope().clear();
        activityHourlyIntervalDaoConfig.getIdentityScope().clear();
        habitDaoConfig.getIdentityScope().clear();
        serverHabitDaoConfig.getIdentityScope().clear();
        deletedRecordDaoConfig.getIdentityScope().clear();
        habitReminderDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the instance made in the constructor, so repeated calls within one
     * session give the same DAO and the same cache.
     */
    public DeviceRecordDao getDeviceRecordDao() {
        return deviceRecordDao;
    }

    public AuthInfoDao getAuthInfoDao() {
        return authInfoDao;
    }

    public UserRecordDao getUserRecordDao() {
        return userRecordDao;
    }

    public ScaleRecordDao getScaleRecordDao() {
        return scaleRecordDao;
    }

    /**
     * A BpmRecordDao taken from another session uses a separate cache, so loading the same row
     * through both gives two different objects.
     */
    public BpmRecordDao getBpmRecordDao() {
        return bpmRecordDao;
    }

    public TrackerRecordDao getTrackerRecordDao() {
        return trackerRecordDao;
    }

    public ActivityIntervalRecordDao getActivityIntervalRecordDao() {
        return activityIntervalRecordDao;
    }

    public HeartRateRecordDao getHeartRateRecordDao() {
        return heartRateRecordDao;
    }

    public AlarmRecordDao getAlarmRecordDao() {
        return alarmRecordDao;
    }

    public NamedReminderRecordDao getNamedReminderRecordDao() {
        return namedReminderRecordDao;
    }

    public SleepSessionDao getSleepSessionDao() {
        return sleepSessionDao;
    }

    public SleepIntervalDao getSleepIntervalDao() {
        return sleepIntervalDao;
    }

    public ActivityHourlyIntervalDao getActivityHourlyIntervalDao() {
        return activityHourlyIntervalDao;
    }

    public HabitDao getHabitDao() {
        return habitDao;
    }

    public ServerHabitDao getServerHabitDao() {
        return serverHabitDao;
    }

    public DeletedRecordDao getDeletedRecordDao() {
        return deletedRecordDao;
    }

    /**
     * Last of the getters; every DAO built in the constructor has a matching getter here.
     */
    public HabitReminderDao getHabitReminderDao() {
        return habitReminderDao;
    }

}
