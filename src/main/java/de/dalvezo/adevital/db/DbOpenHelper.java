/*
 * Opens the greenDAO database and handles schema version changes. An upgrade applies the
 * migrations chosen for the old and new versions, in list order. A downgrade has no migration
 * path, so it drops and recreates every table and clears all shared preferences.
 */
package de.dalvezo.adevital.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import de.dalvezo.adevital.dao.DaoMaster;
import de.dalvezo.adevital.db.migrations.Migration;
import de.dalvezo.adevital.db.migrations.MigrationUtility;

import java.util.List;

public class DbOpenHelper extends DaoMaster.OpenHelper {

    private final SharedPreferences sharedPreferences;

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, SharedPreferences sharedPreferences) {
        super(context, name, factory);
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The list depends only on the two versions. Each migration runs against the same open
        // database in the order MigrationUtility returns them.
        List<Migration> migrations = MigrationUtility.getUpgradeMigration(oldVersion, newVersion);

        for (Migration migration : migrations) {
            migration.onUpgrade(db);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        clearEverything(db);
    }

    private void clearEverything(SQLiteDatabase db) {
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);

        // Cleared together with the tables, so preference values never outlive the data they
        // describe.
        sharedPreferences.edit().clear().apply();
    }
}
