package de.dalvezo.adevital.di.components;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.backend_sync.BackendSyncService;
import de.dalvezo.adevital.backend_sync.EtagPreferences;
import de.dalvezo.adevital.backend_sync.syncers.ActivitySyncJob;
import de.dalvezo.adevital.backend_sync.syncers.BpmSyncJob;
import de.dalvezo.adevital.backend_sync.syncers.HeartRateSyncJob;
import de.dalvezo.adevital.backend_sync.syncers.SleepSyncJob;
import de.dalvezo.adevital.backend_sync.syncers.WeightSyncJob;
import de.dalvezo.adevital.bground.CollectionHandle;
import de.dalvezo.adevital.bground.CollectionService;
import de.dalvezo.adevital.ble.IBluetoothAdapter;
import de.dalvezo.adevital.ble.ScanInteractor;
import de.dalvezo.adevital.corelib.DeviceCommunication;
import de.dalvezo.adevital.dao.ActivityHourlyIntervalDao;
import de.dalvezo.adevital.dao.ActivityIntervalRecordDao;
import de.dalvezo.adevital.dao.AlarmRecordDao;
import de.dalvezo.adevital.dao.AuthInfoDao;
import de.dalvezo.adevital.dao.BpmRecordDao;
import de.dalvezo.adevital.dao.DaoMaster;
import de.dalvezo.adevital.dao.DaoSession;
import de.dalvezo.adevital.dao.DeletedRecordDao;
import de.dalvezo.adevital.dao.DeviceRecordDao;
import de.dalvezo.adevital.dao.HabitDao;
import de.dalvezo.adevital.dao.HabitReminderDao;
import de.dalvezo.adevital.dao.HeartRateRecordDao;
import de.dalvezo.adevital.dao.NamedReminderRecordDao;
import de.dalvezo.adevital.dao.ScaleRecordDao;
import de.dalvezo.adevital.dao.ServerHabitDao;
import de.dalvezo.adevital.dao.SleepIntervalDao;
import de.dalvezo.adevital.dao.SleepSessionDao;
import de.dalvezo.adevital.dao.TrackerRecordDao;
import de.dalvezo.adevital.dao.UserRecordDao;
import de.dalvezo.adevital.db.AlarmsSource;
import de.dalvezo.adevital.db.AuthSource;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.DeletedRecordsSource;
import de.dalvezo.adevital.db.DeveloperOptionsPrefs;
import de.dalvezo.adevital.db.DevicesSource;
import de.dalvezo.adevital.db.GMTPreferences;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.db.NamedRemindersSource;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.db.RemindersPreferences;
import de.dalvezo.adevital.db.SecondaryFeaturesPreferences;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.db.measurements.ActivityIntervalSource;
import de.dalvezo.adevital.db.measurements.ActivitySource;
import de.dalvezo.adevital.db.measurements.BpmSource;
import de.dalvezo.adevital.db.measurements.FitnessCache;
import de.dalvezo.adevital.db.measurements.HabitReminderSource;
import de.dalvezo.adevital.db.measurements.HeartRateSource;
import de.dalvezo.adevital.db.measurements.SleepSource;
import de.dalvezo.adevital.db.measurements.TrackerSource;
import de.dalvezo.adevital.db.measurements.WeightSource;
import de.dalvezo.adevital.fit.FitnessCacheUpdater;
import de.dalvezo.adevital.fit.FitnessCacheUpdaterService;
import de.dalvezo.adevital.fit.FitnessDataUploader;
import de.dalvezo.adevital.fit.FitnessDataUploaderService;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.fit.FitnessSessionFetcher;
import de.dalvezo.adevital.fit.FitnessUploaderApi;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.log.FileLogger;
import de.dalvezo.adevital.log.InternalFileLogger;
import de.dalvezo.adevital.service.AviStatesAnalyzer;
import de.dalvezo.adevital.service.AviStatesAnalyzerService;
import de.dalvezo.adevital.service.HabitAlarmReceiver;
import de.dalvezo.adevital.service.HabitOfferAlarmReceiver;
import de.dalvezo.adevital.service.HabitOfferAlarms;
import de.dalvezo.adevital.service.HabitOfferService;
import de.dalvezo.adevital.service.HabitReminderRefresherService;
import de.dalvezo.adevital.service.HabitTrackingEvaluator;
import de.dalvezo.adevital.service.HabitTrackingService;
import de.dalvezo.adevital.service.NotificationManagerWrapper;
import de.dalvezo.adevital.service.PhoneCallReceiver;
import de.dalvezo.adevital.service.SMSMonitor;
import de.dalvezo.adevital.service.UnverifiedWeightChecker;
import de.dalvezo.adevital.service.WearDataListenerService;
import de.dalvezo.adevital.service.WearDataTransferService;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.avi.AviShaderView;
import de.dalvezo.adevital.views.main_screen.toolbar.MainScreenToolbar;
import de.dalvezo.adevital.views.main_screen.toolbar.RemindersToolbarPresenter;
import de.dalvezo.adevital.views.sections.details.activity.DetailsAdapter_Activity;
import de.dalvezo.adevital.views.sections.details.activity.DetailsView_Activity;
import de.dalvezo.adevital.views.sections.details.sleep.DetailsAdapter_Sleep;
import de.dalvezo.adevital.views.sections.details.sleep.DetailsView_Sleep;
import de.dalvezo.adevital.views.sections.details.weight.DetailsAdapter_Weight;
import de.dalvezo.adevital.views.sections.details.weight.DetailsView_Weight;
import de.dalvezo.adevital.views.settings.main_settings.DebugSettingsView;
import de.dalvezo.adevital.views.settings.units_settings.viewholders.UnitsSettingsViewHolder;
import de.dalvezo.adevital.widgets.ADEHeightPicker;
import de.dalvezo.adevital.widgets.ADEWeightPicker;
import de.dalvezo.adevital.widgets.AviDateTimePicker;
import de.dalvezo.adevital.widgets.AviDateTimePickerView;
import de.dalvezo.adevital.widgets.BirthdayChooser;
import de.dalvezo.adevital.widgets.user_info.viewholders.GenderViewHolder;
import de.dalvezo.adevital.widgets.user_info.viewholders.GoalPresenter;
import de.dalvezo.adevital.widgets.user_info.viewholders.GoalViewHolder;

import java.util.Set;

import javax.inject.Provider;

/**
 * Wires the application's dependency graph: holds the injector and provider
 * fields and runs the graph setup from the given Builder.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field holds a javax.inject Provider whose get() yields the bound instance. Whether
   * repeated calls return the same object depends on how that binding is scoped, so the field
   * should not be assumed to hold a single shared instance.
   */
  private Provider<AlarmsSource> alarmsSourceProvider;

  private Provider<UserRecordDao> userDaoProvider;

  private Provider<NamedReminderRecordDao> namedRemindersDaoProvider;

  private Provider<HabitReminderDao> habitReminderDaoProvider;

  private Provider<DeletedRecordDao> deletedRecordDaoProvider;

  private Provider<HabitSource> habitSourceProvider;

  private Provider<ServerHabitDao> serverHabitDaoProvider;

  private Provider<NamedRemindersSource> namedRemindersSourceProvider;

  private Provider<GMTPreferences> gMTPreferencesProvider;

  private Provider<AlarmRecordDao> alarmRecordDaoProvider;

  /**
   * A MembersInjector fills the injectable fields of an instance that was created somewhere else.
   * Views, services and receivers such as this picker are constructed outside the component, so
   * they are injected after construction rather than obtained from a Provider.
   */
  private MembersInjector<ADEHeightPicker> aDEHeightPickerMembersInjector;

  private MembersInjector<ADEWeightPicker> aDEWeightPickerMembersInjector;

  private Provider<ActivityHourlyIntervalDao> activityHourlyIntervalDaoProvider;

  private Provider<ActivityIntervalRecordDao> activityIntervalRecordDaoProvider;

  private Provider<ActivityIntervalSource> activityIntervalSourceProvider;

  private Provider<ActivitySource> activitySourceProvider;

  private Provider<ActivitySyncJob> activitySyncJobProvider;

  private MembersInjector<AdeApp> adeAppMembersInjector;

  private Provider<AlarmManager> alarmManagerProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<AdeApp> appProvider;

  private Provider<AuthInfoDao> authDaoProvider;

  private Provider<AuthSource> authSourceProvider;

  private MembersInjector<AviDateTimePicker> aviDateTimePickerMembersInjector;

  private MembersInjector<AviDateTimePickerView> aviDateTimePickerViewMembersInjector;

  private MembersInjector<AviShaderView> aviShaderViewMembersInjector;

  private Provider<AviStatesAnalyzer> aviStatesAnalyzerProvider;

  /**
   * Services injected this way receive their dependencies only once injectMembers runs on them.
   * Code in the service that runs before that call sees its injected fields as null.
   */
  private MembersInjector<AviStatesAnalyzerService> aviStatesAnalyzerServiceMembersInjector;

  /**
   * This is a raw Provider with no type argument, so get() returns Object. The caller must cast
   * the result, and the compiler cannot check that the cast matches the bound type.
   */
  private Provider backendDataSyncerProvider;

  private MembersInjector<BackendSyncService> backendSyncServiceMembersInjector;

  private MembersInjector<BirthdayChooser> birthdayChooserMembersInjector;

  private Provider<BleUtility> bleUtilityProvider;

  private Provider<BpmRecordDao> bpmRecordDaoProvider;

  private Provider<BpmSource> bpmSourceProvider;

  private Provider<BpmSyncJob> bpmSyncJobProvider;

  private Provider<CollectionHandle> collectionHandleProvider;

  /**
   * This is a raw Provider like backendDataSyncerProvider. The type is checked only by the cast at
   * each use, so a wrong binding fails at runtime rather than at compile time.
   */
  private Provider collectionInteractorProvider;

  private MembersInjector<CollectionService> collectionServiceMembersInjector;

  private Provider<Context> contextProvider;

  /**
   * DaoMaster and DaoSession are separate bindings here, each held by its own provider. Whether
   * the session is built from this master is decided by the binding itself.
   */
  private Provider<DaoMaster> daoMasterProvider;

  private Provider<DaoSession> daoSessionProvider;

  private MembersInjector<DebugSettingsView> debugSettingsViewMembersInjector;

  private Provider<DeletedRecordsSource> deletedRecordsSourceProvider;

  private Provider<DetailsAdapter_Activity> detailsAdapter_ActivityProvider;

  private Provider<DetailsAdapter_Sleep> detailsAdapter_SleepProvider;

  private Provider<DetailsAdapter_Weight> detailsAdapter_WeightProvider;

  private MembersInjector<DetailsView_Activity> detailsView_ActivityMembersInjector;

  private MembersInjector<DetailsView_Sleep> detailsView_SleepMembersInjector;

  private MembersInjector<DetailsView_Weight> detailsView_WeightMembersInjector;

  private Provider<DeveloperOptionsPrefs> developerOptionsPrefsProvider;

  private Provider<DeviceRecordDao> deviceRecordDaoProvider;

  private Provider<DevicesSource> devicesSourceProvider;

  private Provider<EtagPreferences> etagPreferencesProvider;

  private Provider<FileLogger> fileLoggerProvider;

  private Provider<FitnessCache> fitnessCacheProvider;

  private Provider<FitnessCacheUpdater> fitnessCacheUpdaterProvider;

  private MembersInjector<FitnessCacheUpdaterService> fitnessCacheUpdaterServiceMembersInjector;

  private Provider<FitnessDataUploader> fitnessDataUploaderProvider;

  private MembersInjector<FitnessDataUploaderService> fitnessDataUploaderServiceMembersInjector;

  private Provider<FitnessPreferences> fitnessPreferencesProvider;

  private Provider genderPresenterProvider;

  private MembersInjector<GenderViewHolder> genderViewHolderMembersInjector;

  private Provider<GoalPresenter> goalPresenterProvider;

  private MembersInjector<GoalViewHolder> goalViewHolderMembersInjector;

  private Provider<GoogleApiClient> googleFitClientProvider;

  private Provider habitAdapterProvider;

  private MembersInjector<HabitAlarmReceiver> habitAlarmReceiverMembersInjector;

  private Provider habitAlarmsProvider;

  private Provider<HabitDao> habitDaoProvider;

  private MembersInjector<HabitOfferAlarmReceiver> habitOfferAlarmReceiverMembersInjector;

  private Provider<HabitOfferAlarms> habitOfferAlarmsProvider;

  private MembersInjector<HabitOfferService> habitOfferServiceMembersInjector;

  private Provider habitPreferencesV2Provider;

  private MembersInjector<HabitReminderRefresherService> habitReminderRefresherServiceMembersInjector;

  private Provider<HabitReminderSource> habitReminderSourceProvider;

  private Provider habitToolbarPresenterProvider;

  private Provider<HabitTrackingEvaluator> habitTrackingEvaluatorProvider;

  private MembersInjector<HabitTrackingService> habitTrackingServiceMembersInjector;

  private Provider<HeartRateRecordDao> heartRateRecordDaoProvider;

  private Provider<HeartRateSource> heartRateSourceProvider;

  private Provider<HeartRateSyncJob> heartRateSyncJobProvider;

  private Provider<InternalFileLogger> internalFileLoggerProvider;

  private Provider<AdeLogger> loggerProvider;

  private MembersInjector<MainScreenToolbar> mainScreenToolbarMembersInjector;

  private Provider<NotificationManager> nmProvider;

  /**
   * Unlike the other fields, this name has no extra Provider suffix. It holds a Provider that
   * yields a NormalityZoneProvider, not a NormalityZoneProvider itself, so call get() before using
   * it.
   */
  private Provider<NormalityZoneProvider> normalityZoneProvider;

  private Provider<NotificationManagerWrapper> notificationManagerWrapperProvider;

  private Provider pendingOperationsProvider;

  private Provider<PhoneCallReceiver> phoneCallReceiverProvider;

  private Provider<IAdeAPI> provideAdeApiProvider;

  private Provider<IBluetoothAdapter> provideBtAdapterProvider;

  private Provider<DbImpl> provideDbImplProvider;

  private Provider<DeviceCommunication> provideDeviceCommunicationProvider;

  private Provider<FitnessUploaderApi> provideFitnessDataUploaderProvider;

  private Provider<FitnessSessionFetcher> provideFitnessSessionsFetcherProvider;

  private Provider<Resources> provideResourcesProvider;

  /**
   * The binding is a whole Set of permission keys, not single keys. Whoever consumes it gets the
   * full collection that was bound.
   */
  private Provider<Set<HealthPermissionManager.PermissionKey>> provideSHealthPermissionsKeysProvider;

  /**
   * The database and its open helper are kept as two distinct providers. Code that needs the raw
   * SQLiteDatabase can take it without depending on the helper type.
   */
  private Provider<SQLiteDatabase> provideSqliteDatabaseProvider;

  private Provider<SQLiteOpenHelper> provideSqliteOpenHelperProvider;

  private Provider<RemindersPreferences> remindersPreferencesProvider;

  private Provider<RemindersToolbarPresenter> remindersToolbarPresenterProvider;

  private Provider<SMSMonitor> sMSMonitorProvider;

  private Provider<ScanInteractor> scanInteractorProvider;

  private Provider<SecondaryFeaturesPreferences> secondaryFeaturesPreferencesProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SleepIntervalDao> sleepIntervalDaoProvider;

  private Provider<SleepSessionDao> sleepSessionDaoProvider;

  private Provider<SleepSource> sleepSourceProvider;

  private Provider<SleepSyncJob> sleepSyncJobProvider;

  private Provider<SoundManager> soundManagerProvider;

  private Provider<TrackerRecordDao> trackerRecordDaoProvider;

  private Provider<TrackerSource> trackerSourceProvider;

  /**
   * This is a raw Provider, as are genderPresenterProvider, habitAdapterProvider,
   * habitAlarmsProvider, habitPreferencesV2Provider, habitToolbarPresenterProvider and
   * pendingOperationsProvider. Anything read from them needs a cast.
   */
  private Provider unitSettingsPresenterProvider;

  private MembersInjector<UnitsSettingsViewHolder> unitsSettingsViewHolderMembersInjector;

  private MembersInjector<UnverifiedWeightChecker> unverifiedWeightCheckerMembersInjector;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<UserSource> userSourceProvider;

  private Provider<ValueFormatter> valueFormatterProvider;

  private MembersInjector<WearDataListenerService> wearDataListenerServiceMembersInjector;

  private MembersInjector<WearDataTransferService> wearDataTransferServiceMembersInjector;

  private Provider<ScaleRecordDao> weightDaoProvider;

  private Provider<WeightSource> weightSourceProvider;

  private Provider<WeightSyncJob> weightSyncJobProvider;

  /**
   * Java runs initialize and then initialize2 in this order, so a provider that initialize2 reads
   * must already have been assigned by initialize. Moving a provider from one method to the other
   * without keeping that order leaves a null field at the point where it is read.
   */
  private DaggerAppComponent(Builder builder) {
    // This check only runs when the JVM has assertions enabled. With assertions off, a null
    // builder goes on into initialize and fails there instead.
    assert builder != null;
    // Until this call returns, every provider and injector field below still holds Java's default
    // null. No field may be read before the constructor has finished.
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Each call returns a fresh Builder that shares nothing with earlier calls. Because the
   * constructor is private, a component is created only from a Builder passed to it.
   */
  public static Builder builder() {
    return new Builder();
  }

}
