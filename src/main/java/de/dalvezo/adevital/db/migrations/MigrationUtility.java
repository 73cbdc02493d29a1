/*
 * Collects, in ascending order, the single-step migrations that lie between oldVersion and
 * newVersion, then rejects any range outside versions 1 to 4.
 */
package de.dalvezo.adevital.db.migrations;

import java.util.ArrayList;
import java.util.List;

public class MigrationUtility {

    public static List<Migration> getUpgradeMigration(int oldVersion, int newVersion) {
        List<Migration> migrations = new ArrayList<>();
        if (oldVersion == 1 && newVersion > 1) {
            migrations.add(new Migration_v1_v2());
        }
        if (oldVersion <= 2 && newVersion > 2) {
            migrations.add(new Migration_v2_v3());
        }
        if (oldVersion <= 3 && newVersion > 3) {
            migrations.add(new Migration_v3_v4());
        }
        // This check runs after the list is built, so 1 to 5 still throws, while 2 to 4 returns
        // v2_v3 then v3_v4.
        if (oldVersion < 1 || newVersion > 4 || newVersion <= oldVersion) {
            throw new UnsupportedOperationException("Migration from: " + oldVersion + " to " + newVersion + " not supported");
        }
        return migrations;
    }
}
