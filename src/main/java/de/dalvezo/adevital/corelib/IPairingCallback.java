/*
 * Pairing listener given to DeviceCommunication.pairDevice. Besides success and failure messages,
 * it may be asked for a user choice, receiving a UserCell list and an IUserChoiceCallback.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;

public abstract class IPairingCallback
{
    public abstract void onPairingSuccess(@NonNull String aMessage);

    public abstract void onPairingFailure(@NonNull String aMessage);

    public abstract void onPairingUserChoiceNeeded(@Nullable IUserChoiceCallback aCallback, @NonNull ArrayList<UserCell> userCells);
}
