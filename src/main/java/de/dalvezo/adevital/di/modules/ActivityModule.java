/*
 * Supplies per-activity objects to a Dagger graph, all built around the one BaseActivity passed to
 * the constructor. The constructor checks once whether S Health is available, so the fitness
 * helper and the fitness data source always come from the same platform, S Health or Google Fit.
 * Providers marked @PerActivity give one shared instance per component. The user record and the
 * five main-screen interactors are built again on every request, and the interactors share one
 * type, told apart only by their @Named keys.
 */
package de.dalvezo.adevital.di.modules;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;

import dagger.Module;
import dagger.Provides;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.AviInteractionPreferences;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.di.qualifiers.PerActivity;
import de.dalvezo.adevital.fit.FitnessAvailabilityChecker;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.fit.FitnessUtil;
import de.dalvezo.adevital.fit.GoogleFitUtil;
import de.dalvezo.adevital.fit.SHealthUtil;
import de.dalvezo.adevital.fit.google_fit.GoogleFitDatasource;
import de.dalvezo.adevital.fit.s_health.SHealthDatasource;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.utils.ShareManager;
import de.dalvezo.adevital.views.main_screen.AviInteractionProvider;
import de.dalvezo.adevital.views.main_screen.regular_state.interactors.MainItemBpmInteractor;
import de.dalvezo.adevital.views.main_screen.regular_state.interactors.MainItemHeartRateInteractor;
import de.dalvezo.adevital.views.main_screen.regular_state.interactors.MainItemSleepInteractor;
import de.dalvezo.adevital.views.main_screen.regular_state.interactors.MainItemTrackerInteractor;
import de.dalvezo.adevital.views.main_screen.regular_state.interactors.MainItemWeightInteractor;
import de.dalvezo.adevital.views.main_screen.regular_state.presenters.MainItemInteractor;

import java.util.Set;

import javax.inject.Named;

@Module
public class ActivityModule {

    /**
     * Serves as the context for the S Health, Google Fit and sharing objects, and provideActivity
     * returns it as is.
     */
    private final BaseActivity activity;
    private boolean sHealthAvailable;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
        // Checked only here, so both fitness providers decide from the same answer for the
        // module's whole life.
        sHealthAvailable = FitnessAvailabilityChecker.isSHealthAvailable(activity);
    }

    @Provides
    @PerActivity
    public FragmentManager provideFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    @Provides
    @PerActivity
    public BaseActivity provideActivity() {
        return activity;
    }

    @Provides
    @PerActivity
    public FitnessUtil provideGoogleFitUtil(GoogleApiClient client, FitnessPreferences preferences, Set<HealthPermissionManager.PermissionKey> keys) {
        return sHealthAvailable ? new SHealthUtil(activity, preferences, keys) :
                new GoogleFitUtil(client, activity, GoogleApiAvailability.getInstance(), preferences);
    }

    @Provides
    @PerActivity
    ShareManager provideShareManager(AdeLogger logger) {
        return new ShareManager(activity, logger);
    }

    @Provides
    @PerActivity
    FitnessDatasource fitnessApi(GoogleApiClient client) {
        return sHealthAvailable ? new SHealthDatasource(activity) : new GoogleFitDatasource(client);
    }

    /**
     * Unscoped, so each injection asks the database for its current user again rather than reusing
     * an earlier record.
     */
    @Provides
    UserRecord user(DbImpl db) {
        return db.getCurrentUser();
    }

    @Provides
    @PerActivity
    AviInteractionProvider aviInteractionProvider(Context context, DbImpl db, AviInteractionPreferences prefs) {
        return new AviInteractionProvider(context, db, prefs);
    }

    @Provides
    @Named("trackerInteractor")
    MainItemInteractor trackerInteractor(DbImpl db, FitnessPreferences fitnessPreferences) {
        return new MainItemTrackerInteractor(db, fitnessPreferences);
    }

    @Provides
    @Named("bpmInteractor")
    MainItemInteractor bpmInteractor(DbImpl db) {
        return new MainItemBpmInteractor(db);
    }

    @Provides
    @Named("heartRateInteractor")
    MainItemInteractor heartRateInteractor(DbImpl db) {
        return new MainItemHeartRateInteractor(db);
    }

    @Provides
    @Named("weightInteractor")
    MainItemInteractor weightInteractor(DbImpl db) {
        return new MainItemWeightInteractor(db);
    }

    @Provides
    @Named("sleepInteractor")
    MainItemInteractor sleepInteractor(DbImpl db) {
        return new MainItemSleepInteractor(db);
    }
}
