package de.dalvezo.adevital.di.components;

import android.app.AlarmManager;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.AdeApp_MembersInjector;
import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.BleUtility_Factory;
import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.backend_sync.BackendDataSyncer_Factory;
import de.dalvezo.adevital.backend_sync.BackendSyncService;
import de.dalvezo.adevital.backend_sync.BackendSyncService_MembersInjector;
import de.dalvezo.adevital.backend_sync.EtagPreferences;
import de.dalvezo.adevital.backend_sync.EtagPreferences_Factory;
import de.dalvezo.adevital.backend_sync.syncers.ActivitySyncJob;
import de.dalvezo.adevital.backend_sync.syncers.ActivitySyncJob_Factory;
import de.dalvezo.adevital.backend_sync.syncers.BpmSyncJob;
import de.dalvezo.adevital.backend_sync.syncers.BpmSyncJob_Factory;
import de.dalvezo.adevital.backend_sync.syncers.HeartRateSyncJob;
import de.dalvezo.adevital.backend_sync.syncers.HeartRateSyncJob_Factory;
import de.dalvezo.adevital.backend_sync.syncers.SleepSyncJob_Factory;
import de.dalvezo.adevital.backend_sync.syncers.WeightSyncJob_Factory;
import de.dalvezo.adevital.bground.CollectionHandle;
import de.dalvezo.adevital.bground.CollectionHandle_Factory;
import de.dalvezo.adevital.bground.CollectionInteractor_Factory;
import de.dalvezo.adevital.bground.CollectionService;
import de.dalvezo.adevital.bground.CollectionService_MembersInjector;
import de.dalvezo.adevital.bground.PendingOperations_Factory;
import de.dalvezo.adevital.ble.ScanInteractor_Factory;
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
import de.dalvezo.adevital.dao.HeartRateRecordDao;
import de.dalvezo.adevital.dao.NamedReminderRecordDao;
import de.dalvezo.adevital.db.AlarmsSource;
import de.dalvezo.adevital.db.AlarmsSource_Factory;
import de.dalvezo.adevital.db.AuthSource;
import de.dalvezo.adevital.db.AuthSource_Factory;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.DeletedRecordsSource;
import de.dalvezo.adevital.db.DeletedRecordsSource_Factory;
import de.dalvezo.adevital.db.DeveloperOptionsPrefs;
import de.dalvezo.adevital.db.DeveloperOptionsPrefs_Factory;
import de.dalvezo.adevital.db.DevicesSource;
import de.dalvezo.adevital.db.DevicesSource_Factory;
import de.dalvezo.adevital.db.GMTPreferences;
import de.dalvezo.adevital.db.GMTPreferences_Factory;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.db.HabitSource_Factory;
import de.dalvezo.adevital.db.HabitsEvaluation_Factory;
import de.dalvezo.adevital.db.NamedRemindersSource;
import de.dalvezo.adevital.db.NamedRemindersSource_Factory;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.db.NormalityZoneProvider_Factory;
import de.dalvezo.adevital.db.RemindersPreferences_Factory;
import de.dalvezo.adevital.db.SecondaryFeaturesPreferences_Factory;
import de.dalvezo.adevital.db.UserPreferences_Factory;
import de.dalvezo.adevital.db.UserSource_Factory;
import de.dalvezo.adevital.db.measurements.ActivityIntervalSource;
import de.dalvezo.adevital.db.measurements.ActivityIntervalSource_Factory;
import de.dalvezo.adevital.db.measurements.ActivitySource;
import de.dalvezo.adevital.db.measurements.ActivitySource_Factory;
import de.dalvezo.adevital.db.measurements.BpmSource;
import de.dalvezo.adevital.db.measurements.BpmSource_Factory;
import de.dalvezo.adevital.db.measurements.FitnessCache;
import de.dalvezo.adevital.db.measurements.FitnessCache_Factory;
import de.dalvezo.adevital.db.measurements.HeartRateSource;
import de.dalvezo.adevital.db.measurements.HeartRateSource_Factory;
import de.dalvezo.adevital.db.measurements.SleepSource_Factory;
import de.dalvezo.adevital.db.measurements.TrackerSource_Factory;
import de.dalvezo.adevital.db.measurements.WeightSource_Factory;
import de.dalvezo.adevital.di.modules.AppModule_ActivityHourlyIntervalDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_ActivityIntervalRecordDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_AlarmManagerFactory;
import de.dalvezo.adevital.di.modules.AppModule_AlarmRecordDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_AnalyticsFactory;
import de.dalvezo.adevital.di.modules.AppModule_AppFactory;
import de.dalvezo.adevital.di.modules.AppModule_AuthDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_BpmRecordDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_ContextFactory;
import de.dalvezo.adevital.di.modules.AppModule_DaoMasterFactory;
import de.dalvezo.adevital.di.modules.AppModule_DaoSessionFactory;
import de.dalvezo.adevital.di.modules.AppModule_DeletedRecordDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_DeviceRecordDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_FileLoggerFactory;
import de.dalvezo.adevital.di.modules.AppModule_GoogleFitClientFactory;
import de.dalvezo.adevital.di.modules.AppModule_HabitDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_HeartRateRecordDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_LoggerFactory;
import de.dalvezo.adevital.di.modules.AppModule_NamedRemindersDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideAdeApiFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideBtAdapterFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideDbImplFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideDeviceCommunicationFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideFitnessDataUploaderFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideFitnessSessionsFetcherFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideResourcesFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideSqliteDatabaseFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideSqliteOpenHelperFactory;
import de.dalvezo.adevital.di.modules.AppModule_ServerHabitDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_SharedPreferencesFactory;
import de.dalvezo.adevital.di.modules.AppModule_SleepIntervalDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_SleepSessionDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_TrackerRecordDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_UserDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_WeightDaoFactory;
import de.dalvezo.adevital.fit.FitnessCacheUpdater;
import de.dalvezo.adevital.fit.FitnessCacheUpdaterService;
import de.dalvezo.adevital.fit.FitnessCacheUpdaterService_MembersInjector;
import de.dalvezo.adevital.fit.FitnessCacheUpdater_Factory;
import de.dalvezo.adevital.fit.FitnessDataUploader;
import de.dalvezo.adevital.fit.FitnessDataUploaderService;
import de.dalvezo.adevital.fit.FitnessDataUploaderService_MembersInjector;
import de.dalvezo.adevital.fit.FitnessDataUploader_Factory;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.fit.FitnessPreferences_Factory;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.log.FileLogger;
import de.dalvezo.adevital.log.InternalFileLogger;
import de.dalvezo.adevital.log.InternalFileLogger_Factory;
import de.dalvezo.adevital.service.HabitOfferAlarms;
import de.dalvezo.adevital.service.HabitOfferAlarms_Factory;
import de.dalvezo.adevital.service.HabitOfferService;
import de.dalvezo.adevital.service.HabitOfferService_MembersInjector;
import de.dalvezo.adevital.service.HabitPreferencesV2_Factory;
import de.dalvezo.adevital.service.PhoneCallReceiver;
import de.dalvezo.adevital.service.PhoneCallReceiver_Factory;
import de.dalvezo.adevital.service.SMSMonitor_Factory;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.utils.ValueFormatter_Factory;
import de.dalvezo.adevital.views.main_screen.toolbar.HabitAdapter_Factory;
import de.dalvezo.adevital.views.main_screen.toolbar.HabitToolbarPresenter_Factory;
import de.dalvezo.adevital.views.main_screen.toolbar.MainScreenToolbar;
import de.dalvezo.adevital.views.main_screen.toolbar.MainScreenToolbar_MembersInjector;
import de.dalvezo.adevital.views.main_screen.toolbar.RemindersToolbarPresenter_Factory;
import de.dalvezo.adevital.views.sections.details.activity.DetailsAdapter_Activity;
import de.dalvezo.adevital.views.sections.details.activity.DetailsAdapter_Activity_Factory;
import de.dalvezo.adevital.views.sections.details.activity.DetailsView_Activity;
import de.dalvezo.adevital.views.sections.details.activity.DetailsView_Activity_MembersInjector;
import de.dalvezo.adevital.views.sections.details.sleep.DetailsAdapter_Sleep;
import de.dalvezo.adevital.views.sections.details.sleep.DetailsAdapter_Sleep_Factory;
import de.dalvezo.adevital.views.sections.details.sleep.DetailsView_Sleep;
import de.dalvezo.adevital.views.sections.details.sleep.DetailsView_Sleep_MembersInjector;
import de.dalvezo.adevital.views.sections.details.weight.DetailsAdapter_Weight;
import de.dalvezo.adevital.views.sections.details.weight.DetailsAdapter_Weight_Factory;
import de.dalvezo.adevital.views.sections.details.weight.DetailsView_Weight;
import de.dalvezo.adevital.views.sections.details.weight.DetailsView_Weight_MembersInjector;
import de.dalvezo.adevital.views.settings.units_settings.viewholders.UnitSettingsPresenter_Factory;
import de.dalvezo.adevital.views.settings.units_settings.viewholders.UnitsSettingsViewHolder_MembersInjector;
import de.dalvezo.adevital.widgets.ADEHeightPicker;
import de.dalvezo.adevital.widgets.ADEHeightPicker_MembersInjector;
import de.dalvezo.adevital.widgets.ADEWeightPicker;
import de.dalvezo.adevital.widgets.ADEWeightPicker_MembersInjector;
import de.dalvezo.adevital.widgets.BirthdayChooser;
import de.dalvezo.adevital.widgets.BirthdayChooser_MembersInjector;
import de.dalvezo.adevital.widgets.user_info.viewholders.GenderPresenter_Factory;
import de.dalvezo.adevital.widgets.user_info.viewholders.GenderViewHolder;
import de.dalvezo.adevital.widgets.user_info.viewholders.GenderViewHolder_MembersInjector;

import javax.inject.Provider;

/**
 * Component that builds the app-wide object graph. It holds one Provider per binding and one
 * MembersInjector per type whose fields are filled after the object is created elsewhere.
 * Providers wrapped in ScopedProvider hand out a single cached instance for the life of this
 * component. Unwrapped factories build a new instance on every get().
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<DeveloperOptionsPrefs> developerOptionsPrefsProvider;

  private Provider<InternalFileLogger> internalFileLoggerProvider;

  private Provider<FileLogger> fileLoggerProvider;

  private Provider<AdeLogger> loggerProvider;

  private Provider<DaoMaster> daoMasterProvider;

  private Provider<DaoSession> daoSessionProvider;

  private Provider<AlarmRecordDao> alarmRecordDaoProvider;

  private Provider<AlarmsSource> alarmsSourceProvider;

  private Provider<DeviceRecordDao> deviceRecordDaoProvider;

  private Provider<DevicesSource> devicesSourceProvider;

  private Provider<DeletedRecordDao> deletedRecordDaoProvider;

  private Provider<DeletedRecordsSource> deletedRecordsSourceProvider;

  private Provider<BpmRecordDao> bpmRecordDaoProvider;

  private Provider<BpmSource> bpmSourceProvider;

  private Provider<ActivityIntervalRecordDao> activityIntervalRecordDaoProvider;

  private Provider<ActivityIntervalSource> activityIntervalSourceProvider;

  private Provider<ActivityHourlyIntervalDao> activityHourlyIntervalDaoProvider;

  private Provider<ActivitySource> activitySourceProvider;

  private Provider<HeartRateRecordDao> heartRateRecordDaoProvider;

  private Provider<HeartRateSource> heartRateSourceProvider;

  private Provider<FitnessCache> fitnessCacheProvider;

  private Provider<AuthInfoDao> authDaoProvider;

  private Provider<AuthSource> authSourceProvider;

  private Provider<HabitDao> habitDaoProvider;

  private Provider<HabitSource> habitSourceProvider;

  private Provider<NamedReminderRecordDao> namedRemindersDaoProvider;

  private Provider<NamedRemindersSource> namedRemindersSourceProvider;

  private Provider<EtagPreferences> etagPreferencesProvider;

  private Provider<GMTPreferences> gMTPreferencesProvider;

  private Provider<DbImpl> provideDbImplProvider;

  private Provider<IAdeAPI> provideAdeApiProvider;

  private Provider<AdeApp> appProvider;

  private Provider<AlarmManager> alarmManagerProvider;

  private Provider<BleUtility> bleUtilityProvider;

  /**
   * Kept as a raw Provider, so get() yields Object. In this class it is only passed on to other
   * factories and never read directly.
   */
  private Provider pendingOperationsProvider;

  private Provider<PhoneCallReceiver> phoneCallReceiverProvider;

  private Provider collectionInteractorProvider;

  private Provider<CollectionHandle> collectionHandleProvider;

  /**
   * Members injectors fill the injected fields of an instance created elsewhere. Each inject call
   * pulls fresh values from the providers passed in here, so unscoped dependencies are new per
   * injection.
   */
  private MembersInjector<CollectionService> collectionServiceMembersInjector;

  private Provider genderPresenterProvider;

  private MembersInjector<GenderViewHolder> genderViewHolderMembersInjector;

  private Provider<Analytics> analyticsProvider;

  private MembersInjector<ADEHeightPicker> aDEHeightPickerMembersInjector;

  private MembersInjector<ADEWeightPicker> aDEWeightPickerMembersInjector;

  private MembersInjector<BirthdayChooser> birthdayChooserMembersInjector;

  private Provider<NormalityZoneProvider> normalityZoneProvider;

  private Provider<DetailsAdapter_Weight> detailsAdapter_WeightProvider;

  private MembersInjector<DetailsView_Weight> detailsView_WeightMembersInjector;

  private Provider<DetailsAdapter_Sleep> detailsAdapter_SleepProvider;

  private MembersInjector<DetailsView_Sleep> detailsView_SleepMembersInjector;

  private Provider<DetailsAdapter_Activity> detailsAdapter_ActivityProvider;

  private MembersInjector<DetailsView_Activity> detailsView_ActivityMembersInjector;

  private Provider<FitnessPreferences> fitnessPreferencesProvider;

  private Provider<GoogleApiClient> googleFitClientProvider;

  private Provider<FitnessCacheUpdater> fitnessCacheUpdaterProvider;

  private MembersInjector<FitnessCacheUpdaterService> fitnessCacheUpdaterServiceMembersInjector;

  private Provider<FitnessDataUploader> fitnessDataUploaderProvider;

  private MembersInjector<FitnessDataUploaderService> fitnessDataUploaderServiceMembersInjector;

  private Provider<ActivitySyncJob> activitySyncJobProvider;

  private Provider<BpmSyncJob> bpmSyncJobProvider;

  private Provider<HeartRateSyncJob> heartRateSyncJobProvider;

  private Provider backendDataSyncerProvider;

  private MembersInjector<BackendSyncService> backendSyncServiceMembersInjector;

  private MembersInjector<AdeApp> adeAppMembersInjector;

  private Provider habitPreferencesV2Provider;

  private Provider<HabitOfferAlarms> habitOfferAlarmsProvider;

  private MembersInjector<HabitOfferService> habitOfferServiceMembersInjector;

  private Provider habitToolbarPresenterProvider;

  private Provider habitAdapterProvider;

  private MembersInjector<MainScreenToolbar> mainScreenToolbarMembersInjector;

  /**
   * Assignment order matters. Each create call captures the provider fields as they are at that
   * moment, so a provider must be assigned before any line that passes it on. If you move a line
   * above its dependencies, a factory captures null and fails only later, on its first get().
   */
  private void initialize(final Builder builder) {  
    // Context is cached once. Nearly every preference, logger and database binding below depends
    // on it.
    this.contextProvider = ScopedProvider.create(AppModule_ContextFactory.create(builder.appModule));
    // Not scoped, so the module method runs on every request. Any sharing of the preferences
    // object depends on the module method itself.
    this.sharedPreferencesProvider = AppModule_SharedPreferencesFactory.create(builder.appModule, contextProvider);
    this.developerOptionsPrefsProvider = DeveloperOptionsPrefs_Factory.create(sharedPreferencesProvider);
    // The no-op injector means nothing is injected into this logger after construction. Its only
    // consumer in this wiring is the scoped FileLogger on the next line.
    this.internalFileLoggerProvider = InternalFileLogger_Factory.create(MembersInjectors.noOp(), contextProvider, developerOptionsPrefsProvider);
    this.fileLoggerProvider = ScopedProvider.create(AppModule_FileLoggerFactory.create(builder.appModule, internalFileLoggerProvider));
    // A single AdeLogger instance is shared by the sources, sync jobs, services and device code
    // below.
    this.loggerProvider = ScopedProvider.create(AppModule_LoggerFactory.create(builder.appModule, fileLoggerProvider));
    // The open helper, database, DaoMaster and DaoSession are each scoped. This chain guarantees
    // that every DAO below comes from one session over one database handle.
    this.provideSqliteOpenHelperProvider = ScopedProvider.create(AppModule_ProvideSqliteOpenHelperFactory.create(builder.appModule, contextProvider, sharedPreferencesProvider));
    this.provideSqliteDatabaseProvider = ScopedProvider.create(AppModule_ProvideSqliteDatabaseFactory.create(builder.appModule, provideSqliteOpenHelperProvider));
    this.daoMasterProvider = ScopedProvider.create(AppModule_DaoMasterFactory.create(builder.appModule, provideSqliteDatabaseProvider));
    this.daoSessionProvider = ScopedProvider.create(AppModule_DaoSessionFactory.create(builder.appModule, daoMasterProvider));
    // Every DAO is scoped. Every source created for the same table wraps the same DAO instance,
    // even though the sources themselves are unscoped.
    this.alarmRecordDaoProvider = ScopedProvider.create(AppModule_AlarmRecordDaoFactory.create(builder.appModule, daoSessionProvider));
    this.alarmsSourceProvider = AlarmsSource_Factory.create(sharedPreferencesProvider, alarmRecordDaoProvider);
    this.userDaoProvider = ScopedProvider.create(AppModule_UserDaoFactory.create(builder.appModule, daoSessionProvider));
    this.userSourceProvider = UserSource_Factory.create(userDaoProvider);
    this.deviceRecordDaoProvider = ScopedProvider.create(AppModule_DeviceRecordDaoFactory.create(builder.appModule, daoSessionProvider));
    this.devicesSourceProvider = DevicesSource_Factory.create(deviceRecordDaoProvider);
    this.weightDaoProvider = ScopedProvider.create(AppModule_WeightDaoFactory.create(builder.appModule, daoSessionProvider));
    this.deletedRecordDaoProvider = ScopedProvider.create(AppModule_DeletedRecordDaoFactory.create(builder.appModule, daoSessionProvider));
    this.deletedRecordsSourceProvider = DeletedRecordsSource_Factory.create(deletedRecordDaoProvider);
    // WeightSource needs the devices, deleted-records and user sources, so those three must be
    // assigned above it.
    this.weightSourceProvider = WeightSource_Factory.create(weightDaoProvider, devicesSourceProvider, deletedRecordsSourceProvider, userSourceProvider);
    this.bpmRecordDaoProvider = ScopedProvider.create(AppModule_BpmRecordDaoFactory.create(builder.appModule, daoSessionProvider));
    this.bpmSourceProvider = BpmSource_Factory.create(bpmRecordDaoProvider, devicesSourceProvider, deletedRecordsSourceProvider);
    this.trackerRecordDaoProvider = ScopedProvider.create(AppModule_TrackerRecordDaoFactory.create(builder.appModule, daoSessionProvider));
    this.trackerSourceProvider = TrackerSource_Factory.create(trackerRecordDaoProvider);
    this.activityIntervalRecordDaoProvider = ScopedProvider.create(AppModule_ActivityIntervalRecordDaoFactory.create(builder.appModule, daoSessionProvider));
    this.activityIntervalSourceProvider = ActivityIntervalSource_Factory.create(activityIntervalRecordDaoProvider);
    this.sleepSessionDaoProvider = ScopedProvider.create(AppModule_SleepSessionDaoFactory.create(builder.appModule, daoSessionProvider));
    this.sleepIntervalDaoProvider = ScopedProvider.create(AppModule_SleepIntervalDaoFactory.create(builder.appModule, daoSessionProvider));
    this.sleepSourceProvider = SleepSource_Factory.create(sleepSessionDaoProvider, sleepIntervalDaoProvider, devicesSourceProvider);
    this.activityHourlyIntervalDaoProvider = ScopedProvider.create(AppModule_ActivityHourlyIntervalDaoFactory.create(builder.appModule, daoSessionProvider));
    // ActivitySource takes the tracker DAO directly as well as through TrackerSource. It also
    // needs the logger and the activity interval source, which are already assigned.
    this.activitySourceProvider = ActivitySource_Factory.create(activityHourlyIntervalDaoProvider, loggerProvider, trackerRecordDaoProvider, activityIntervalSourceProvider);
    this.heartRateRecordDaoProvider = ScopedProvider.create(AppModule_HeartRateRecordDaoFactory.create(builder.appModule, daoSessionProvider));
    this.heartRateSourceProvider = HeartRateSource_Factory.create(heartRateRecordDaoProvider, devicesSourceProvider, deletedRecordsSourceProvider);
    // FitnessCache shares the same scoped hourly-interval DAO instance as ActivitySource.
    this.fitnessCacheProvider = FitnessCache_Factory.create(activityHourlyIntervalDaoProvider, sharedPreferencesProvider);
    this.authDaoProvider = ScopedProvider.create(AppModule_AuthDaoFactory.create(builder.appModule, daoSessionProvider));
    this.authSourceProvider = AuthSource_Factory.create(authDaoProvider);
    this.habitDaoProvider = ScopedProvider.create(AppModule_HabitDaoFactory.create(builder.appModule, daoSessionProvider));
    this.serverHabitDaoProvider = ScopedProvider.create(AppModule_ServerHabitDaoFactory.create(builder.appModule, daoSessionProvider));
    this.userPreferencesProvider = UserPreferences_Factory.create(MembersInjectors.noOp(), sharedPreferencesProvider, userSourceProvider);
    // HabitSource pulls in the activity, sleep, weight, bpm and user sources plus user
    // preferences. All of them must be assigned above this line. HabitsEvaluation gets a fresh
    // dependency-free factory that is not stored in any field.
    this.habitSourceProvider = HabitSource_Factory.create(habitDaoProvider, serverHabitDaoProvider, HabitsEvaluation_Factory.create(), activitySourceProvider, sleepSourceProvider, weightSourceProvider, bpmSourceProvider, userSourceProvider, userPreferencesProvider);
    this.namedRemindersDaoProvider = ScopedProvider.create(AppModule_NamedRemindersDaoFactory.create(builder.appModule, daoSessionProvider));
    this.remindersPreferencesProvider = RemindersPreferences_Factory.create(sharedPreferencesProvider);
    this.namedRemindersSourceProvider = NamedRemindersSource_Factory.create(namedRemindersDaoProvider, remindersPreferencesProvider);
    this.etagPreferencesProvider = EtagPreferences_Factory.create(sharedPreferencesProvider);
    this.gMTPreferencesProvider = GMTPreferences_Factory.create(sharedPreferencesProvider);
    this.secondaryFeaturesPreferencesProvider = SecondaryFeaturesPreferences_Factory.create(sharedPreferencesProvider);
    // DbImpl is scoped and receives 22 providers: 15 sources, the SQLite database, shared
    // preferences and 5 preference wrappers. It must therefore be created after all of them.
    // Everything below that takes provideDbImplProvider shares this one instance.
    this.provideDbImplProvider = ScopedProvider.create(AppModule_ProvideDbImplFactory.create(builder.appModule, alarmsSourceProvider, userSourceProvider, devicesSourceProvider, weightSourceProvider, bpmSourceProvider, trackerSourceProvider, activityIntervalSourceProvider, sleepSourceProvider, activitySourceProvider, heartRateSourceProvider, fitnessCacheProvider, authSourceProvider, habitSourceProvider, deletedRecordsSourceProvider, namedRemindersSourceProvider, provideSqliteDatabaseProvider, sharedPreferencesProvider, userPreferencesProvider, remindersPreferencesProvider, etagPreferencesProvider, gMTPreferencesProvider, secondaryFeaturesPreferencesProvider));
    // Device communication and the API client below are scoped, and both are built on the single
    // DbImpl.
    this.provideDeviceCommunicationProvider = ScopedProvider.create(AppModule_ProvideDeviceCommunicationFactory.create(builder.appModule, provideDbImplProvider, loggerProvider));
    this.provideBtAdapterProvider = ScopedProvider.create(AppModule_ProvideBtAdapterFactory.create(builder.appModule, loggerProvider));
    this.provideAdeApiProvider = ScopedProvider.create(AppModule_ProvideAdeApiFactory.create(builder.appModule, provideDbImplProvider));
    // Only the module is needed here. It still has to precede the BLE utility, collection
    // interactor and analytics, which all take it.
    this.appProvider = ScopedProvider.create(AppModule_AppFactory.create(builder.appModule));
    this.provideResourcesProvider = ScopedProvider.create(AppModule_ProvideResourcesFactory.create(builder.appModule));
    this.alarmManagerProvider = ScopedProvider.create(AppModule_AlarmManagerFactory.create(builder.appModule, contextProvider));
    // ScanInteractor is unscoped, so each get() builds a new one over the shared scoped Bluetooth
    // adapter.
    this.scanInteractorProvider = ScanInteractor_Factory.create(provideBtAdapterProvider);
    this.bleUtilityProvider = BleUtility_Factory.create(provideBtAdapterProvider, appProvider);
    // Unscoped, so each CollectionInteractor built below gets its own pending-operations object.
    this.pendingOperationsProvider = PendingOperations_Factory.create(loggerProvider);
    // Neither of these two types has fields injected after construction, so a no-op injector is
    // passed.
    this.sMSMonitorProvider = SMSMonitor_Factory.create(MembersInjectors.noOp());
    this.phoneCallReceiverProvider = PhoneCallReceiver_Factory.create(MembersInjectors.noOp());
    // The interactor takes nine providers. Both it and the CollectionHandle below are unscoped, so
    // every CollectionService injection gets a new handle wrapping a new interactor.
    this.collectionInteractorProvider = CollectionInteractor_Factory.create(appProvider, scanInteractorProvider, provideDeviceCommunicationProvider, provideDbImplProvider, loggerProvider, bleUtilityProvider, pendingOperationsProvider, sMSMonitorProvider, phoneCallReceiverProvider);
    this.collectionHandleProvider = CollectionHandle_Factory.create(MembersInjectors.noOp(), collectionInteractorProvider);
    this.collectionServiceMembersInjector = CollectionService_MembersInjector.create(collectionHandleProvider, loggerProvider);
    this.genderPresenterProvider = GenderPresenter_Factory.create(MembersInjectors.noOp(), provideDbImplProvider);
    this.genderViewHolderMembersInjector = GenderViewHolder_MembersInjector.create(genderPresenterProvider);
    // Analytics is scoped. The units presenter below receives this one instance.
    this.analyticsProvider = ScopedProvider.create(AppModule_AnalyticsFactory.create(builder.appModule, appProvider, provideResourcesProvider, provideDbImplProvider));
    // Presenters are unscoped, so each injected view holder gets its own presenter over the shared
    // DbImpl.
    this.unitSettingsPresenterProvider = UnitSettingsPresenter_Factory.create(MembersInjectors.noOp(), provideDbImplProvider, analyticsProvider);
    this.unitsSettingsViewHolderMembersInjector = UnitsSettingsViewHolder_MembersInjector.create(unitSettingsPresenterProvider);
    // The three pickers need only DbImpl, which the injector pulls when each picker is injected.
    this.aDEHeightPickerMembersInjector = ADEHeightPicker_MembersInjector.create(provideDbImplProvider);
    this.aDEWeightPickerMembersInjector = ADEWeightPicker_MembersInjector.create(provideDbImplProvider);
    this.birthdayChooserMembersInjector = BirthdayChooser_MembersInjector.create(provideDbImplProvider);
    // ValueFormatter and NormalityZoneProvider are unscoped. Each details adapter and view gets
    // its own copies.
    this.valueFormatterProvider = ValueFormatter_Factory.create(contextProvider, userPreferencesProvider);
    this.normalityZoneProvider = NormalityZoneProvider_Factory.create(provideDbImplProvider);
    this.detailsAdapter_WeightProvider = DetailsAdapter_Weight_Factory.create(MembersInjectors.noOp(), valueFormatterProvider, normalityZoneProvider);
    this.detailsView_WeightMembersInjector = DetailsView_Weight_MembersInjector.create(detailsAdapter_WeightProvider);
    this.detailsAdapter_SleepProvider = DetailsAdapter_Sleep_Factory.create(MembersInjectors.noOp(), valueFormatterProvider, normalityZoneProvider);
    // Unlike the weight and activity views, the sleep view also receives the formatter and zone
    // provider directly, next to its adapter.
    this.detailsView_SleepMembersInjector = DetailsView_Sleep_MembersInjector.create(detailsAdapter_SleepProvider, valueFormatterProvider, normalityZoneProvider);
    this.detailsAdapter_ActivityProvider = DetailsAdapter_Activity_Factory.create(MembersInjectors.noOp(), valueFormatterProvider, normalityZoneProvider);
    this.detailsView_ActivityMembersInjector = DetailsView_Activity_MembersInjector.create(detailsAdapter_ActivityProvider);
    this.fitnessPreferencesProvider = FitnessPreferences_Factory.create(sharedPreferencesProvider);
    // The Google Fit client is not wrapped in ScopedProvider, so the module method runs on every
    // request. The sessions fetcher and data uploader each call it through their own factories.
    this.googleFitClientProvider = AppModule_GoogleFitClientFactory.create(builder.appModule, contextProvider);
    this.provideFitnessSessionsFetcherProvider = AppModule_ProvideFitnessSessionsFetcherFactory.create(builder.appModule, googleFitClientProvider, fitnessPreferencesProvider);
    // The cache updater needs the FitnessCache and ActivitySource declared far above, along with
    // the sessions fetcher from the previous line.
    this.fitnessCacheUpdaterProvider = FitnessCacheUpdater_Factory.create(provideDbImplProvider, fitnessCacheProvider, provideFitnessSessionsFetcherProvider, activitySourceProvider, fitnessPreferencesProvider);
    this.fitnessCacheUpdaterServiceMembersInjector = FitnessCacheUpdaterService_MembersInjector.create(loggerProvider, bleUtilityProvider, fitnessPreferencesProvider, fitnessCacheUpdaterProvider);
    this.provideFitnessDataUploaderProvider = AppModule_ProvideFitnessDataUploaderFactory.create(builder.appModule, googleFitClientProvider, provideDbImplProvider, fitnessPreferencesProvider);
    // The uploader reads the bpm, weight, activity and heart-rate sources directly, and also goes
    // through DbImpl.
    this.fitnessDataUploaderProvider = FitnessDataUploader_Factory.create(fitnessPreferencesProvider, provideDbImplProvider, provideFitnessDataUploaderProvider, bpmSourceProvider, weightSourceProvider, activitySourceProvider, heartRateSourceProvider);
    this.fitnessDataUploaderServiceMembersInjector = FitnessDataUploaderService_MembersInjector.create(fitnessDataUploaderProvider, loggerProvider, fitnessPreferencesProvider);
    // All five sync jobs take the same API, DbImpl, etag preferences and logger. Only the API,
    // DbImpl and logger are scoped, so the etag preferences wrapper is new per job.
    this.activitySyncJobProvider = ActivitySyncJob_Factory.create(provideAdeApiProvider, provideDbImplProvider, etagPreferencesProvider, loggerProvider);
    this.bpmSyncJobProvider = BpmSyncJob_Factory.create(provideAdeApiProvider, provideDbImplProvider, etagPreferencesProvider, loggerProvider);
    this.weightSyncJobProvider = WeightSyncJob_Factory.create(provideAdeApiProvider, provideDbImplProvider, etagPreferencesProvider, loggerProvider);
    this.sleepSyncJobProvider = SleepSyncJob_Factory.create(provideAdeApiProvider, provideDbImplProvider, etagPreferencesProvider, loggerProvider);
    this.heartRateSyncJobProvider = HeartRateSyncJob_Factory.create(provideAdeApiProvider, provideDbImplProvider, etagPreferencesProvider, loggerProvider);
    // The syncer receives the five job providers, not job instances. Each get() on the syncer
    // builds fresh jobs with it. The user preferences argument sits between the sleep and
    // heart-rate jobs, so keep the argument order in step with the factory signature.
    this.backendDataSyncerProvider = BackendDataSyncer_Factory.create(provideAdeApiProvider, provideDbImplProvider, etagPreferencesProvider, loggerProvider, activitySyncJobProvider, bpmSyncJobProvider, weightSyncJobProvider, sleepSyncJobProvider, userPreferencesProvider, heartRateSyncJobProvider);
    this.backendSyncServiceMembersInjector = BackendSyncService_MembersInjector.create(backendDataSyncerProvider);
    // The app object itself comes from the module through appProvider. This injector only fills
    // its DbImpl field.
    this.adeAppMembersInjector = AdeApp_MembersInjector.create(provideDbImplProvider);
    this.habitPreferencesV2Provider = HabitPreferencesV2_Factory.create(sharedPreferencesProvider);
    // HabitOfferAlarms needs the scoped AlarmManager and the HabitPreferencesV2 wrapper, so both
    // must be assigned above this line.
    this.habitOfferAlarmsProvider = HabitOfferAlarms_Factory.create(provideDbImplProvider, contextProvider, alarmManagerProvider, habitPreferencesV2Provider);
    this.habitOfferServiceMembersInjector = HabitOfferService_MembersInjector.create(habitOfferAlarmsProvider);
    this.habitToolbarPresenterProvider = HabitToolbarPresenter_Factory.create(MembersInjectors.noOp(), habitSourceProvider);
    this.remindersToolbarPresenterProvider = RemindersToolbarPresenter_Factory.create(MembersInjectors.noOp(), namedRemindersSourceProvider, devicesSourceProvider);
    this.habitAdapterProvider = HabitAdapter_Factory.create(MembersInjectors.noOp());
    // The toolbar gets a new habit presenter, a new reminders presenter and a new adapter each
    // time it is injected. None of the three is scoped.
    this.mainScreenToolbarMembersInjector = MainScreenToolbar_MembersInjector.create(habitToolbarPresenterProvider, remindersToolbarPresenterProvider, habitAdapterProvider);
  }
}
