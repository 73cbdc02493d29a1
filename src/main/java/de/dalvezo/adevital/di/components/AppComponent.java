/*
 * Root Dagger component, singleton-scoped and fed by AppModule, from which ActivityComponent
 * descends via plus, and through it the fragment, dialog and feature components. It exposes
 * app-wide objects such as the API client, database, preferences, alarm manager and Bluetooth
 * adapter. It field-injects the application, background services, broadcast receivers, and custom
 * views and view holders. Targets injected here receive only application-level bindings; anything
 * needing the activity or fragment manager must go through ActivityComponent.
 */
package de.dalvezo.adevital.di.components;

import android.app.AlarmManager;
import android.content.Context;
import android.content.res.Resources;

import dagger.Component;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.backend_sync.BackendSyncService;
import de.dalvezo.adevital.bground.CollectionService;
import de.dalvezo.adevital.ble.IBluetoothAdapter;
import de.dalvezo.adevital.corelib.DeviceCommunication;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.di.modules.ActivityModule;
import de.dalvezo.adevital.di.modules.AppModule;
import de.dalvezo.adevital.fit.FitnessCacheUpdaterService;
import de.dalvezo.adevital.fit.FitnessDataUploaderService;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.service.AviStatesAnalyzerService;
import de.dalvezo.adevital.service.HabitAlarmReceiver;
import de.dalvezo.adevital.service.HabitOfferAlarmReceiver;
import de.dalvezo.adevital.service.HabitOfferService;
import de.dalvezo.adevital.service.HabitReminderRefresherService;
import de.dalvezo.adevital.service.HabitTrackingService;
import de.dalvezo.adevital.service.UnverifiedWeightChecker;
import de.dalvezo.adevital.service.WearDataListenerService;
import de.dalvezo.adevital.service.WearDataTransferService;
import de.dalvezo.adevital.views.avi.AviShaderView;
import de.dalvezo.adevital.views.avi.AviView;
import de.dalvezo.adevital.views.main_screen.toolbar.MainScreenToolbar;
import de.dalvezo.adevital.views.sections.details.activity.DetailsView_Activity;
import de.dalvezo.adevital.views.sections.details.sleep.DetailsView_Sleep;
import de.dalvezo.adevital.views.sections.details.weight.DetailsView_Weight;
import de.dalvezo.adevital.views.settings.main_settings.DebugSettingsView;
import de.dalvezo.adevital.views.settings.units_settings.viewholders.UnitsSettingsViewHolder;
import de.dalvezo.adevital.widgets.ADEHeightPicker;
import de.dalvezo.adevital.widgets.ADEWeightPicker;
import de.dalvezo.adevital.widgets.AviDateTimePicker;
import de.dalvezo.adevital.widgets.AviDateTimePickerView;
import de.dalvezo.adevital.widgets.AviTimePickerView;
import de.dalvezo.adevital.widgets.BirthdayChooser;
import de.dalvezo.adevital.widgets.user_info.viewholders.GenderViewHolder;
import de.dalvezo.adevital.widgets.user_info.viewholders.GoalViewHolder;

import javax.inject.Singleton;

/**
 * Singleton bindings are created once per AppComponent instance, so building a second component
 * would create second copies of them.
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    // Provision methods serve code that holds the component directly; subcomponents see all
    // bindings here whether or not they are listed.
    IAdeAPI adeApi();

    Resources resources();

    DbImpl dbImpl();

    AlarmManager am();

    AdeLogger logger();

    AdeApp application();

    Context context();

    UserPreferences preferences();

    DeviceCommunication deviceCommunication();

    IBluetoothAdapter btAdapter();

    void inject(AdeApp app);

    // Views injected here get no activity-scoped objects; the heart-rate details view is injected
    // by ActivityComponent instead.
    void inject(AviShaderView view);

    void inject(AviView view);

    void inject(ADEWeightPicker picker);

    void inject(ADEHeightPicker picker);

    void inject(AviDateTimePicker picker);

    void inject(AviDateTimePickerView view);

    void inject(BirthdayChooser view);

    void inject(AviTimePickerView view);

    void inject(MainScreenToolbar toolbar);

    void inject(DetailsView_Activity view);

    void inject(DetailsView_Sleep view);

    void inject(DetailsView_Weight view);

    void inject(DebugSettingsView view);

    // Services and receivers have no activity, so they are injected from the root component.
    void inject(WearDataTransferService service);

    void inject(WearDataListenerService service);

    void inject(BackendSyncService service);

    void inject(CollectionService service);

    void inject(FitnessCacheUpdaterService service);

    void inject(AviStatesAnalyzerService service);

    void inject(HabitReminderRefresherService service);

    void inject(HabitAlarmReceiver receiver);

    void inject(HabitOfferAlarmReceiver receiver);

    void inject(HabitOfferService service);

    void inject(HabitTrackingService service);

    void inject(UnverifiedWeightChecker service);

    void inject(FitnessDataUploaderService service);

    // Each view holder type needs its own method because injection follows the declared parameter
    // type.
    void inject(GenderViewHolder viewHolder);

    void inject(GoalViewHolder viewHolder);

    void inject(UnitsSettingsViewHolder viewHolder);

    // Each call returns a fresh ActivityComponent; PerActivity objects are shared only among
    // targets injected through the same returned instance.
    ActivityComponent plus(ActivityModule module);
}
