/*
 * Receives a profile read from a fitness service and copies its set values onto the current user
 * record. It then stores the record and tells a callback whether activation succeeded. Any error
 * from the source also ends in the failure callback.
 */
package de.dalvezo.adevital.fit;

import de.dalvezo.adevital.base.BaseSubscriber;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.walkthrough.step_4.UserFitnessProfile;

public class FitnessProfileSubscriber extends BaseSubscriber<UserFitnessProfile> {
    private final DbImpl db;
    private final Callback callback;

    public FitnessProfileSubscriber(DbImpl db, Callback callback) {
        this.db = db;
        this.callback = callback;
    }

    @Override
    public void onNext(UserFitnessProfile data) {
        UserRecord user = db.getCurrentUser();
        // Without a current user there is nothing to update, so activation counts as failed and
        // nothing is stored.
        if (user == null) {
            callback.onApiActivationFailed();
        } else {
            // A zero number or a null gender means the value was not provided, so the user's
            // existing value is kept. For example, a profile with weight 72 and height 0 changes
            // only the weight.
            if (data.weight != 0) {
                user.setWeight(data.weight);
            }

            if (data.height != 0) {
                user.setHeight(data.height);
            }

            if (data.gender != null) {
                user.setGender(data.gender);
            }

            if (data.birthdate != 0) {
                user.setBirthday(data.birthdate);
            }

            // The record is stored even when no field changed, and this happens before the success
            // callback.
            db.storeUserRecord(user);

            callback.onApiActivated();
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onApiActivationFailed();
    }

    public interface Callback {
        void onApiActivated();
        void onApiActivationFailed();
    }
}
