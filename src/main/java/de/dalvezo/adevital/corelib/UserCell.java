package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;

/**
 * One user slot of a device, offered through IPairingCallback.onPairingUserChoiceNeeded and handed
 * back through IUserChoiceCallback.onUserChosen.
 */
public final class UserCell {
    final int mId;
    final String mName;

    public UserCell(int id, @NonNull String name) {
        mId = id;
        mName = name;
    }

    public int getId() {
        return mId;
    }

    @NonNull
    public String getName() {
        return mName;
    }
}
