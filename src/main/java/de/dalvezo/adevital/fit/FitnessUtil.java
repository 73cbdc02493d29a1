/*
 * Contract for connecting to a fitness service and reporting the outcome through callbacks. It
 * also covers checking availability and detaching from the service asynchronously. The connect
 * parameter is marked as nullable.
 */
package de.dalvezo.adevital.fit;

import android.support.annotation.Nullable;

import rx.Single;

public interface FitnessUtil {
    void connect(@Nullable FitnessUtilCallbacks callback);
    void onDestroy();
    boolean isAvailable();
    Single<Void> detach();

    interface FitnessUtilCallbacks {
        void onSuccess();

        void onError();

        void requiredPermissionsWereMissed();
    }
}
