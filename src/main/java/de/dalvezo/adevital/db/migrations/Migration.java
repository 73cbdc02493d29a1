package de.dalvezo.adevital.db.migrations;

import android.database.sqlite.SQLiteDatabase;

/**
 * Each implementation upgrades the schema by exactly one version, and never skips a version.
 */
public interface Migration {
    /**
     * Applies the schema changes of a single version step to the database.
     * <p>
     * Example flow of upgrade: 1 -> 2, 2 -> 3, 3 -> 4
     */
    void onUpgrade(SQLiteDatabase db);
}
