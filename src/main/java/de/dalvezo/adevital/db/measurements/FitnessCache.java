/*
 * Keeps hourly activity intervals in a DAO and, separately, the timestamp of the last cached entry
 * in SharedPreferences. Nothing links the two stores, so callers must call setLastCached
 * themselves after insertAll.
 */
package de.dalvezo.adevital.db.measurements;

import android.content.SharedPreferences;

import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.ActivityHourlyIntervalDao;

import java.util.List;

import javax.inject.Inject;

public class FitnessCache {

    private static final String KEY_LAST_CACHED_TS = "last_fitness_cache_ts";

    final ActivityHourlyIntervalDao dao;

    final SharedPreferences preferences;

    @Inject
    public FitnessCache(ActivityHourlyIntervalDao dao, SharedPreferences preferences) {
        this.dao = dao;
        this.preferences = preferences;
    }

    public long getLatestCachedEntryTimestamp() {
        // Returns 0 when no timestamp has been saved yet.
        return preferences.getLong(KEY_LAST_CACHED_TS, 0);
    }

    public void insertAll(List<ActivityHourlyInterval> cache) {
        dao.insertOrReplaceInTx(cache);
    }

    public boolean isEmpty() {
        return dao.count() == 0;
    }

    public void setLastCached(long ts) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putLong(KEY_LAST_CACHED_TS, ts).apply();
    }
}
