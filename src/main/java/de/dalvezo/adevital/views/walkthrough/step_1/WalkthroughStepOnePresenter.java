package de.dalvezo.adevital.views.walkthrough.step_1;

import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.AuthSource;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;

import javax.inject.Inject;

/**
 * Either signs in to an existing account or starts with a local user and no account.
 */
public class WalkthroughStepOnePresenter extends BasePresenter<IView> {

    private final DbImpl db;
    private final WalkthroughNavigator navigator;

    @Inject
    public WalkthroughStepOnePresenter(DbImpl db, WalkthroughNavigator navigator) {
        this.db = db;
        this.navigator = navigator;
    }

    /**
     * Stores the local user (id 0) with its empty auth info (id 0, no token), as a sign-in does
     * with a server profile. An existing user is kept.
     */
    public void startWithoutAccount() {
        if (db.getCurrentUser() == null) {
            AuthSource authSource = db.auth();
            authSource.store(authSource.createNewAuthInfo());

            UserRecord user = db.createUserRecord();
            user.setId(0L);
            db.storeUserRecord(user);
        }
        navigator.navigateFromStepOne();
    }

    public void signIn() {
        navigator.navigateToSignIn();
    }
}
