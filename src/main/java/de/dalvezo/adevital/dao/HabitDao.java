/*
 * Maps Habit objects to rows of the SQLite table HABIT through greenDAO's AbstractDao, keyed by
 * the GUID string. On write, bindValues turns each structured field (category, type, media,
 * triggers, tracker, impact, reminders, notifications) into a TEXT column with its own converter.
 * On read, readEntity turns those columns back with the same converters. The column order must
 * agree in four places: Properties ordinal n, the n-th column in createTable, SQL parameter n+1 in
 * bindValues, and cursor column offset+n in readEntity. createTable has to run before any insert
 * or query on this DAO.
 */
package de.dalvezo.adevital.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.dalvezo.adevital.dao.habit.Media;
import de.dalvezo.adevital.dao.habit.Tracker;
import de.dalvezo.adevital.dao.habit.conversion.CategoryConverter;
import de.dalvezo.adevital.dao.habit.conversion.HabitTypeConverter;
import de.dalvezo.adevital.dao.habit.conversion.ListOfHabitNotificationConverter;
import de.dalvezo.adevital.dao.habit.conversion.ListOfImpactsConverter;
import de.dalvezo.adevital.dao.habit.conversion.ListOfRemindersConverter;
import de.dalvezo.adevital.dao.habit.conversion.ListOfTriggersConverter;
import de.dalvezo.adevital.dao.habit.conversion.MediaConverter;
import de.dalvezo.adevital.dao.habit.conversion.TrackerConverter;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "HABIT".
*/
public class HabitDao extends AbstractDao<Habit, String> {

    /**
     * Must match the quoted table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "HABIT";

    /**
     * Properties of entity Habit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Guid passes true as the primary-key flag, which matches the String key type of this
         * DAO.
         */
        public final static Property Guid = new Property(0, String.class, "guid", true, "GUID");
        public final static Property Category = new Property(1, String.class, "category", false, "CATEGORY");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Media = new Property(3, String.class, "media", false, "MEDIA");
        public final static Property Link = new Property(4, String.class, "link", false, "LINK");
        public final static Property TextShort = new Property(5, String.class, "textShort", false, "TEXT_SHORT");
        public final static Property TextLong = new Property(6, String.class, "textLong", false, "TEXT_LONG");
        public final static Property Triggers = new Property(7, String.class, "triggers", false, "TRIGGERS");
        public final static Property Tracker = new Property(8, String.class, "tracker", false, "TRACKER");
        public final static Property Impact = new Property(9, String.class, "impact", false, "IMPACT");
        public final static Property Reminders = new Property(10, String.class, "reminders", false, "REMINDERS");
        public final static Property Notifications = new Property(11, String.class, "notifications", false, "NOTIFICATIONS");
        /**
         * A Java boolean stored as an INTEGER column that holds 1 or 0.
         */
        public final static Property NotificationEnabled = new Property(12, boolean.class, "notificationEnabled", false, "NOTIFICATION_ENABLED");
        public final static Property LastUpdatedStreakDays = new Property(13, int.class, "lastUpdatedStreakDays", false, "LAST_UPDATED_STREAK_DAYS");
        /**
         * A 64-bit value, bound with bindLong and read with getLong, so it is not truncated.
         */
        public final static Property LastTrackingTimestamp = new Property(14, long.class, "lastTrackingTimestamp", false, "LAST_TRACKING_TIMESTAMP");
    }

    /**
     * Each converter is used both ways: convertToDatabaseValue in bindValues and
     * convertToEntityProperty in readEntity. Changing the text format in one direction without the
     * other breaks reading of rows already stored.
     */
    private final CategoryConverter categoryConverter = new CategoryConverter();
    private final HabitTypeConverter typeConverter = new HabitTypeConverter();
    private final MediaConverter mediaConverter = new MediaConverter();
    private final ListOfTriggersConverter triggersConverter = new ListOfTriggersConverter();
    private final TrackerConverter trackerConverter = new TrackerConverter();
    private final ListOfImpactsConverter impactConverter = new ListOfImpactsConverter();
    private final ListOfRemindersConverter remindersConverter = new ListOfRemindersConverter();
    private final ListOfHabitNotificationConverter notificationsConverter = new ListOfHabitNotificationConverter();

    public HabitDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor also hands the owning DaoSession to AbstractDao.
     */
    public HabitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts "CREATE TABLE IF NOT EXISTS "HABIT" (", so calling
        // it again is harmless. With false, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MEDIA, LINK and TRACKER are the only nullable columns, which is why bindValues and
        // readEntity null-check exactly those three.
        db.execSQL("CREATE TABLE " + constraint + "\"HABIT\" (" +
                "\"GUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: guid
                "\"CATEGORY\" TEXT NOT NULL ," + // 1: category
                "\"TYPE\" TEXT NOT NULL ," + // 2: type
                "\"MEDIA\" TEXT," + // 3: media
                "\"LINK\" TEXT," + // 4: link
                "\"TEXT_SHORT\" TEXT NOT NULL ," + // 5: textShort
                "\"TEXT_LONG\" TEXT NOT NULL ," + // 6: textLong
                "\"TRIGGERS\" TEXT NOT NULL ," + // 7: triggers
                "\"TRACKER\" TEXT," + // 8: tracker
                "\"IMPACT\" TEXT NOT NULL ," + // 9: impact
                "\"REMINDERS\" TEXT NOT NULL ," + // 10: reminders
                "\"NOTIFICATIONS\" TEXT NOT NULL ," + // 11: notifications
                "\"NOTIFICATION_ENABLED\" INTEGER NOT NULL ," + // 12: notificationEnabled
                "\"LAST_UPDATED_STREAK_DAYS\" INTEGER NOT NULL ," + // 13: lastUpdatedStreakDays
                "\"LAST_TRACKING_TIMESTAMP\" INTEGER NOT NULL );"); // 14: lastTrackingTimestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, ifExists false gives DROP TABLE "HABIT", which fails if the table is
        // absent. Either way, all stored habits are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HABIT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Habit entity) {
        // Resets every parameter to NULL, so slots skipped below (guid, media, link, tracker) do
        // not keep values from the previous entity on a reused statement.
        stmt.clearBindings();
 
        // A null guid leaves parameter 1 as NULL, which the NOT NULL primary key rejects on
        // insert, so a GUID must be set beforehand.
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(1, guid);
        }
        // bindString rejects null, so these converters must return a non-null string for the NOT
        // NULL columns.
        stmt.bindString(2, categoryConverter.convertToDatabaseValue(entity.getCategory()));
        stmt.bindString(3, typeConverter.convertToDatabaseValue(entity.getType()));
 
        // Media is optional. When null, parameter 4 stays NULL from clearBindings instead of going
        // through the converter.
        Media media = entity.getMedia();
        if (media != null) {
            stmt.bindString(4, mediaConverter.convertToDatabaseValue(media));
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(5, link);
        }
        // textShort and textLong are bound without a null check, so both must be non-null or
        // binding fails.
        stmt.bindString(6, entity.getTextShort());
        stmt.bindString(7, entity.getTextLong());
        stmt.bindString(8, triggersConverter.convertToDatabaseValue(entity.getTriggers()));
 
        Tracker tracker = entity.getTracker();
        if (tracker != null) {
            stmt.bindString(9, trackerConverter.convertToDatabaseValue(tracker));
        }
        stmt.bindString(10, impactConverter.convertToDatabaseValue(entity.getImpact()));
        stmt.bindString(11, remindersConverter.convertToDatabaseValue(entity.getReminders()));
        stmt.bindString(12, notificationsConverter.convertToDatabaseValue(entity.getNotifications()));
        // true becomes 1 and false becomes 0. readEntity maps any non-zero value back to true.
        stmt.bindLong(13, entity.getNotificationEnabled() ? 1L: 0L);
        stmt.bindLong(14, entity.getLastUpdatedStreakDays());
        stmt.bindLong(15, entity.getLastTrackingTimestamp());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the GUID in the first column of this entity's block of columns, at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Habit readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the HABIT block's first column, for example 0 for a plain
        // select. Property n is then read at offset+n. Only media, link and tracker are
        // null-checked, matching the nullable columns.
        Habit entity = new Habit(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // guid
            categoryConverter.convertToEntityProperty(cursor.getString(offset + 1)), // category
            typeConverter.convertToEntityProperty(cursor.getString(offset + 2)), // type
            cursor.isNull(offset + 3) ? null : mediaConverter.convertToEntityProperty(cursor.getString(offset + 3)), // media
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // link
            cursor.getString(offset + 5), // textShort
            cursor.getString(offset + 6), // textLong
            triggersConverter.convertToEntityProperty(cursor.getString(offset + 7)), // triggers
            cursor.isNull(offset + 8) ? null : trackerConverter.convertToEntityProperty(cursor.getString(offset + 8)), // tracker
            impactConverter.convertToEntityProperty(cursor.getString(offset + 9)), // impact
            remindersConverter.convertToEntityProperty(cursor.getString(offset + 10)), // reminders
            notificationsConverter.convertToEntityProperty(cursor.getString(offset + 11)), // notifications
            cursor.getShort(offset + 12) != 0, // notificationEnabled
            cursor.getInt(offset + 13), // lastUpdatedStreakDays
            cursor.getLong(offset + 14) // lastTrackingTimestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Habit entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping and converters as
        // the constructor-based readEntity above.
        entity.setGuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCategory(categoryConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setType(typeConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setMedia(cursor.isNull(offset + 3) ? null : mediaConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setLink(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTextShort(cursor.getString(offset + 5));
        entity.setTextLong(cursor.getString(offset + 6));
        entity.setTriggers(triggersConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setTracker(cursor.isNull(offset + 8) ? null : trackerConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setImpact(impactConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setReminders(remindersConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setNotifications(notificationsConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setNotificationEnabled(cursor.getShort(offset + 12) != 0);
        entity.setLastUpdatedStreakDays(cursor.getInt(offset + 13));
        entity.setLastTrackingTimestamp(cursor.getLong(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Habit entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied GUID, not the SQLite rowid.
        return entity.getGuid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Habit entity) {
        // Null-safe: a null entity yields a null key instead of throwing.
        return entity != null ? entity.getGuid() : null;
    }

    /** @inheritdoc */    
    @Override
    protected boolean isEntityUpdateable() {
        // Tells AbstractDao that Habit instances may be written to by the DAO.
        return true;
    }
    
}
