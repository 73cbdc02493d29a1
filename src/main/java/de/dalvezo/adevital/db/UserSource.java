/*
 * Reads and writes the app's user record through a UserRecordDao and answers questions about it.
 * getCurrentUser underlies the other queries and yields null when no user is stored. Writes go
 * through storeUserRecord, which sets the backend-sync flag before insertOrReplace. createNewUser
 * builds an unsaved record with placeholder values that the profile check reports as incomplete.
 */
package de.dalvezo.adevital.db;

import android.support.annotation.Nullable;

import de.dalvezo.adevital.corelib.BodyConstitution;
import de.dalvezo.adevital.corelib.UserGender;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.dao.UserRecordDao;

import java.util.Random;

import javax.inject.Inject;

public class UserSource {
    private final UserRecordDao userRecordDao;

    @Inject
    UserSource(UserRecordDao userRecordDao) {
        this.userRecordDao = userRecordDao;
    }

    @Nullable
    public UserRecord getCurrentUser() {
        // unique() yields a single result, so this relies on the table holding one user row at
        // most; null means nobody is stored yet.
        return userRecordDao.queryBuilder().unique();
    }

    public void storeUserRecord(UserRecord record) {
        // Storing without a flag marks the record as not synced with the backend.
        storeUserRecord(record, false);
    }

    public void storeUserRecord(UserRecord record, boolean isSynced) {
        record.setIsSyncedToBackend(isSynced);
        userRecordDao.insertOrReplace(record);
    }

    public boolean isSomeUserProfileDataMissing() {
        boolean missing = false;
        final UserRecord user = getCurrentUser();
        if (user != null) {
            final boolean isHeightSpecified = user.getHeight() != 0F;
            final boolean isWeightSpecified = user.getWeight() != 0F;
            final boolean isGenderSpecified = user.getGender() != null;
            final boolean isAgeSpecified = user.getBirthday() != 0;
            // Zero height, weight or birthday, or a null gender, counts as missing; a record from
            // createNewUser has all three numbers at zero, so it reports true. With no user stored
            // the result stays false.
            missing = !isHeightSpecified || !isWeightSpecified || !isGenderSpecified || !isAgeSpecified;
        }
        return missing;
    }

    public UserRecord createNewUser() {
        final UserRecord user = new UserRecord();
        user.setAuthId(0L);
        user.setName("");
        new Random(System.currentTimeMillis()).nextInt();
        user.setGender(UserGender.MALE);
        user.setBirthday(0L);
        user.setWeight(0F);
        user.setConstitution(BodyConstitution.NORMAL);
        user.setHeight(0F);
        return user;
    }

    public boolean isLoggedIn() {
        return getCurrentUser() != null && getCurrentUser().getAuthInfo().getToken() != null;
    }
}
