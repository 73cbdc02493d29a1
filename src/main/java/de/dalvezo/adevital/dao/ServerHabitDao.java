/*
 * Stores ServerHabit entities in the SQLite table SERVER_HABIT through greenDAO's AbstractDao,
 * keyed by the text GUID that the caller supplies. The structured fields (category, type, media,
 * triggers, tracker, impact, reminders) have no column type of their own. bindValues turns each
 * one into a string with its converter's convertToDatabaseValue, and the readEntity methods parse
 * the stored string back with convertToEntityProperty. As with the other DAO, the Properties
 * ordinals, the CREATE TABLE list, the bind indexes (ordinal + 1) and the cursor offsets (offset +
 * ordinal) must keep the same column order.
 */
package de.dalvezo.adevital.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.dalvezo.adevital.dao.habit.Media;
import de.dalvezo.adevital.dao.habit.Tracker;
import de.dalvezo.adevital.dao.habit.conversion.CategoryConverter;
import de.dalvezo.adevital.dao.habit.conversion.HabitTypeConverter;
import de.dalvezo.adevital.dao.habit.conversion.ListOfImpactsConverter;
import de.dalvezo.adevital.dao.habit.conversion.ListOfRemindersConverter;
import de.dalvezo.adevital.dao.habit.conversion.ListOfTriggersConverter;
import de.dalvezo.adevital.dao.habit.conversion.MediaConverter;
import de.dalvezo.adevital.dao.habit.conversion.TrackerConverter;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SERVER_HABIT".
*/
public class ServerHabitDao extends AbstractDao<ServerHabit, String> {

    /**
     * The name is repeated as a literal in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "SERVER_HABIT";

    /**
     * Properties of entity ServerHabit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Guid = new Property(0, String.class, "guid", true, "GUID");
        /**
         * These properties are declared as String because the column holds the converted text, not
         * the entity object; a query on them must compare against converted strings.
         */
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
		/**
		 * Stored as INTEGER 1 or 0.
		 */
		public final static Property UserRefused = new Property(11, boolean.class, "userRefused", false, "USER_REFUSED");
    };

    /**
     * There is one converter per structured field, held by this DAO instance. Writing and reading
     * a field go through the same converter, so its two conversion methods must be inverses of
     * each other for a habit to round-trip.
     */
    private final CategoryConverter categoryConverter = new CategoryConverter();
    private final HabitTypeConverter typeConverter = new HabitTypeConverter();
    private final MediaConverter mediaConverter = new MediaConverter();
    private final ListOfTriggersConverter triggersConverter = new ListOfTriggersConverter();
    private final TrackerConverter trackerConverter = new TrackerConverter();
    private final ListOfImpactsConverter impactConverter = new ListOfImpactsConverter();
    private final ListOfRemindersConverter remindersConverter = new ListOfRemindersConverter();

    public ServerHabitDao(DaoConfig config) {
        super(config);
    }
    
    public ServerHabitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, creating the table a second time raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A TEXT primary key is not an alias for the SQLite row id, so the key is never generated
        // and must come from the entity. Only MEDIA, LINK and TRACKER accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVER_HABIT\" (" + //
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
                "\"USER_REFUSED\" INTEGER NOT NULL );"); // 11: userRefused
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVER_HABIT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ServerHabit entity) {
        // Bindings are cleared so that the nullable columns skipped below bind NULL rather than a
        // value from an earlier call.
        stmt.clearBindings();
 
        String guid = entity.getGuid();
        // A null guid leaves column 1 NULL, which the NOT NULL primary key rejects on insert.
        if (guid != null) {
            stmt.bindString(1, guid);
        }
 
        // Category, type, triggers, impact and reminders are converted without a null check, and
        // bindString rejects null, so each converter must return a non-null string for every value
        // passed to it.
        stmt.bindString(2, categoryConverter.convertToDatabaseValue(entity.getCategory()));
 
        stmt.bindString(3, typeConverter.convertToDatabaseValue(entity.getType()));
 
        // Media and tracker are converted only when present; otherwise their columns stay NULL,
        // matching the nullable MEDIA and TRACKER columns.
        Media media = entity.getMedia();
        if (media != null) {
            stmt.bindString(4, mediaConverter.convertToDatabaseValue(media));
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(5, link);
        }
        // The two texts are bound as they are, so a null text fails here, not at the database.
        stmt.bindString(6, entity.getTextShort());
        stmt.bindString(7, entity.getTextLong());
 
        stmt.bindString(8, triggersConverter.convertToDatabaseValue(entity.getTriggers()));
 
        Tracker tracker = entity.getTracker();
        if (tracker != null) {
            stmt.bindString(9, trackerConverter.convertToDatabaseValue(tracker));
        }
 
        stmt.bindString(10, impactConverter.convertToDatabaseValue(entity.getImpact()));
 
        stmt.bindString(11, remindersConverter.convertToDatabaseValue(entity.getReminders()));
        // true binds 1 and false binds 0.
        stmt.bindLong(12, entity.getUserRefused() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text at column offset + 0, and NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ServerHabit readEntity(Cursor cursor, int offset) {
        // Holds null and is passed when the TRACKER column is NULL, giving the same result as the
        // null branch in the second readEntity method.
        Tracker trackerTmp = null;

		// The arguments follow the column order of ServerHabit's full constructor. The NOT NULL
		// columns go straight to their converters without an isNull check.
		ServerHabit entity = new ServerHabit( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // guid
            categoryConverter.convertToEntityProperty(cursor.getString(offset + 1)), // category
            typeConverter.convertToEntityProperty(cursor.getString(offset + 2)), // type
            cursor.isNull(offset + 3) ? null : mediaConverter.convertToEntityProperty(cursor.getString(offset + 3)), // media
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // link
            cursor.getString(offset + 5), // textShort
			cursor.getString(offset + 6), // textLong
            triggersConverter.convertToEntityProperty(cursor.getString(offset + 7)), // triggers
            !cursor.isNull(offset + 8) ? trackerConverter.convertToEntityProperty(cursor.getString(offset + 8)) : trackerTmp, // tracker
            impactConverter.convertToEntityProperty(cursor.getString(offset + 9)), // impact
            remindersConverter.convertToEntityProperty(cursor.getString(offset + 10)), // reminders
            cursor.getShort(offset + 11) != 0 // userRefused
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ServerHabit entity, int offset) {
        // Refills an existing instance from the row, with the same conversions and null handling
        // as the readEntity method above.
        entity.setGuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCategory(categoryConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setType(typeConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setMedia(cursor.isNull(offset + 3) ? null : mediaConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setLink(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTextShort(cursor.getString(offset + 5));
		entity.setTextLong(cursor.getString(offset + 6));
        entity.setTriggers(triggersConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setTracker(!cursor.isNull(offset + 8) ? trackerConverter.convertToEntityProperty(cursor.getString(offset + 8)) : null);
        entity.setImpact(impactConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setReminders(remindersConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setUserRefused(cursor.getShort(offset + 11) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ServerHabit entity, long rowId) {
        // The row id from the insert is ignored, because the key is the caller's guid rather than
        // a generated number.
        return entity.getGuid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ServerHabit entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getGuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this entity.
        return true;
    }
    
}
