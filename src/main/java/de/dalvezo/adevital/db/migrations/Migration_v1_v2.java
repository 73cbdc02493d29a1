/*
 * Adds a non-null integer newsletter flag column to USER_RECORD; rows already present get 0.
 */
package de.dalvezo.adevital.db.migrations;

import android.database.sqlite.SQLiteDatabase;

class Migration_v1_v2 implements Migration {

    @Override
    public void onUpgrade(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE USER_RECORD ADD 'IS_SUBSCRIBED_TO_NEWSLETTER' INTEGER NOT NULL default 0");
    }
}
