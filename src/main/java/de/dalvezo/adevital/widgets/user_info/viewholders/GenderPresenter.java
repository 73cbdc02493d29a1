package de.dalvezo.adevital.widgets.user_info.viewholders;

import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.corelib.UserGender;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Inject;

/**
 * Stores the gender chosen in the profile's gender row on the current user.
 */
public class GenderPresenter extends BasePresenter<IView> {
    private final DbImpl dbApi;

    @Inject
    public GenderPresenter(DbImpl dbApi) {
        this.dbApi = dbApi;
    }

    /**
     * Does nothing without a current user or when the gender is unchanged.
     */
    public void onGenderChosen(UserGender gender) {
        UserRecord user = dbApi.getCurrentUser();
        if (user != null && user.getGender() != gender) {
            user.setGender(gender);
            dbApi.storeUserRecord(user);
        }
    }
}
