/*
 * Creates the heart-rate, activity-interval and named-reminder tables through their DAO classes,
 * then adds a TYPE column to ACTIVITY_HOURLY_INTERVAL.
 */
package de.dalvezo.adevital.db.migrations;

import android.database.sqlite.SQLiteDatabase;

import de.dalvezo.adevital.corelib.SportType;
import de.dalvezo.adevital.dao.ActivityIntervalRecordDao;
import de.dalvezo.adevital.dao.HeartRateRecordDao;
import de.dalvezo.adevital.dao.NamedReminderRecordDao;
import de.dalvezo.adevital.dao.custom.SportTypeConverter;

public class Migration_v3_v4 implements Migration {
    @Override
    public void onUpgrade(SQLiteDatabase db) {
        HeartRateRecordDao.createTable(db, true);
        ActivityIntervalRecordDao.createTable(db, true);
        NamedReminderRecordDao.createTable(db, true);

        // Existing hourly rows receive the converter's text form of WALKING, placed inside single
        // quotes as the column's literal default.
        db.execSQL("ALTER TABLE ACTIVITY_HOURLY_INTERVAL ADD 'TYPE'"
                + " TEXT NOT NULL default '" + new SportTypeConverter().convertToDatabaseValue(SportType.WALKING) + "'");
    }
}
