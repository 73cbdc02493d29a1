/*
 * Maps UserRecord objects to rows of the USER_RECORD table for the greenDAO base class, in the
 * same way as the other DAOs: schema methods, bindValues for writing and two readEntity forms for
 * reading. Gender and constitution pass through UserGenderConverter and BodyConstitutionConverter,
 * which turn the enums into int codes when writing and back into enums when reading. Property
 * ordinals, CREATE TABLE columns, bind indices (ordinal plus one) and cursor offsets must stay
 * aligned across all these methods. updateKeyAfterInsert writes the new row id back into the
 * entity, and attachEntity hands the shared DaoSession to each attached user.
 */
package de.dalvezo.adevital.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.dalvezo.adevital.corelib.BodyConstitution;
import de.dalvezo.adevital.corelib.UserGender;
import de.dalvezo.adevital.dao.custom.BodyConstitutionConverter;
import de.dalvezo.adevital.dao.custom.UserGenderConverter;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USER_RECORD".
*/
public class UserRecordDao extends AbstractDao<UserRecord, Long> {

    public static final String TABLENAME = "USER_RECORD";

    /**
     * Properties of entity UserRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal n is bound at statement index n+1 and read at cursor offset+n; for example,
         * Weight (ordinal 7) is bound at 8 and read at offset+7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AuthId = new Property(1, Long.class, "authId", false, "AUTH_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Birthday = new Property(3, long.class, "birthday", false, "BIRTHDAY");
        /**
         * Gender and Constitution are declared as Integer because their columns hold the
         * converters' int codes, not the enum objects.
         */
        public final static Property Gender = new Property(4, Integer.class, "gender", false, "GENDER");
        public final static Property Constitution = new Property(5, Integer.class, "constitution", false, "CONSTITUTION");
        public final static Property Height = new Property(6, float.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(7, float.class, "weight", false, "WEIGHT");
        public final static Property IsSyncedToBackend = new Property(8, boolean.class, "isSyncedToBackend", false, "IS_SYNCED_TO_BACKEND");
        /**
         * Added by Migration_v1_v2, so it stays the last column.
         */
        public final static Property IsSubscribedToNewsletter = new Property(9, boolean.class, "isSubscribedToNewsletter", false, "IS_SUBSCRIBED_TO_NEWSLETTER");
    }

    /** Handed to every loaded or inserted user, so that it can resolve its AuthInfo. */
    private DaoSession daoSession;

    /**
     * One converter of each kind per DAO, used in both directions, so bindValues and readEntity
     * always share the same mapping between enum and code.
     */
    private final UserGenderConverter genderConverter = new UserGenderConverter();
    private final BodyConstitutionConverter constitutionConverter = new BodyConstitutionConverter();

    /**
     * With this constructor daoSession stays null, so attachEntity hands null to every user.
     */
    public UserRecordDao(DaoConfig config) {
        super(config);
    }
    
    public UserRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // BIRTHDAY, HEIGHT, WEIGHT and both flags are NOT NULL; AUTH_ID, NAME, GENDER and
        // CONSTITUTION may be NULL and are the fields null-checked on both write and read.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AUTH_ID\" INTEGER," + // 1: authId
                "\"NAME\" TEXT," + // 2: name
                "\"BIRTHDAY\" INTEGER NOT NULL ," + // 3: birthday
                "\"GENDER\" INTEGER," + // 4: gender
                "\"CONSTITUTION\" INTEGER," + // 5: constitution
                "\"HEIGHT\" REAL NOT NULL ," + // 6: height
                "\"WEIGHT\" REAL NOT NULL ," + // 7: weight
                "\"IS_SYNCED_TO_BACKEND\" INTEGER NOT NULL ," + // 8: isSyncedToBackend
                "\"IS_SUBSCRIBED_TO_NEWSLETTER\" INTEGER NOT NULL );"); // 9: isSubscribedToNewsletter
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserRecord entity) {
        // The statement is reused and null fields skip their bind, so clearing stops a previous
        // user's value from staying in a skipped slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // When authId, name, gender or constitution is null, its slot stays NULL in the row.
        Long authId = entity.getAuthId();
        if (authId != null) {
            stmt.bindLong(2, authId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getBirthday());
 
        UserGender gender = entity.getGender();
        if (gender != null) {
            // The stored value is the converter's int code, so changing that converter's mapping
            // changes how rows already on disk are read back.
            stmt.bindLong(5, genderConverter.convertToDatabaseValue(gender));
        }
 
        BodyConstitution constitution = entity.getConstitution();
        if (constitution != null) {
            stmt.bindLong(6, constitutionConverter.convertToDatabaseValue(constitution));
        }
        // The float height and weight are widened to double for binding and read back with
        // getFloat into REAL columns.
        stmt.bindDouble(7, entity.getHeight());
        stmt.bindDouble(8, entity.getWeight());
        stmt.bindLong(9, entity.getIsSyncedToBackend() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsSubscribedToNewsletter() ? 1L: 0L);
    }

    @Override
    protected void attachEntity(UserRecord entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the user, so the user can resolve related data
        // through the DaoSession.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset+0; a null result means the row has no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserRecord readEntity(Cursor cursor, int offset) {
        // The gender and constitution converters are called only when the column is not NULL, so a
        // missing value stays null and never reaches a converter.
        UserRecord entity = new UserRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // authId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // birthday
            cursor.isNull(offset + 4) ? null : genderConverter.convertToEntityProperty(cursor.getInt(offset + 4)), // gender
            cursor.isNull(offset + 5) ? null : constitutionConverter.convertToEntityProperty(cursor.getInt(offset + 5)), // constitution
            cursor.getFloat(offset + 6), // height
            cursor.getFloat(offset + 7), // weight
            cursor.getShort(offset + 8) != 0, // isSyncedToBackend
            cursor.getShort(offset + 9) != 0 // isSubscribedToNewsletter
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserRecord entity, int offset) {
        // Refreshes an existing object in place with the same offsets and null handling as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAuthId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBirthday(cursor.getLong(offset + 3));
        entity.setGender(cursor.isNull(offset + 4) ? null : genderConverter.convertToEntityProperty(cursor.getInt(offset + 4)));
        entity.setConstitution(cursor.isNull(offset + 5) ? null : constitutionConverter.convertToEntityProperty(cursor.getInt(offset + 5)));
        entity.setHeight(cursor.getFloat(offset + 6));
        entity.setWeight(cursor.getFloat(offset + 7));
        entity.setIsSyncedToBackend(cursor.getShort(offset + 8) != 0);
        entity.setIsSubscribedToNewsletter(cursor.getShort(offset + 9) != 0);
     }
    
    @Override
    protected Long updateKeyAfterInsert(UserRecord entity, long rowId) {
        // Copies the key SQLite assigned on insert into the entity, so getKey returns it for later
        // updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserRecord entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
