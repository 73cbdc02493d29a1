/*
 * Builds and holds the app's object graph with Dagger. The Builder takes an AppModule, the
 * constructor fills every app-level provider and injector field in two ordered passes, and the
 * accessor and inject methods then hand out objects or fill the fields of objects Android created.
 * Each plus(ActivityModule) call makes an activity-level component, which in turn makes fragment,
 * dialog, pairing, details, section and named-reminder components as inner classes that read their
 * enclosing instances' fields. Scoped providers cache one instance per component object, so state
 * is shared only as far as the owning component reaches. Every field must be assigned before
 * anything passes or reads it.
 */
package de.dalvezo.adevital.di.components;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v4.app.FragmentManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.AdeApp_MembersInjector;
import de.dalvezo.adevital.BleDialogsHelper;
import de.dalvezo.adevital.BleDialogsHelper_Factory;
import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.BleUtility_Factory;
import de.dalvezo.adevital.CsvSerializer;
import de.dalvezo.adevital.CsvSerializer_Factory;
import de.dalvezo.adevital.FingerprintHelper;
import de.dalvezo.adevital.FingerprintHelper_Factory;
import de.dalvezo.adevital.LauncherActivity;
import de.dalvezo.adevital.LauncherActivity_MembersInjector;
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
import de.dalvezo.adevital.backend_sync.syncers.SleepSyncJob;
import de.dalvezo.adevital.backend_sync.syncers.SleepSyncJob_Factory;
import de.dalvezo.adevital.backend_sync.syncers.WeightSyncJob;
import de.dalvezo.adevital.backend_sync.syncers.WeightSyncJob_Factory;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.bground.CollectionHandle;
import de.dalvezo.adevital.bground.CollectionHandle_Factory;
import de.dalvezo.adevital.bground.CollectionInteractor_Factory;
import de.dalvezo.adevital.bground.CollectionService;
import de.dalvezo.adevital.bground.CollectionService_MembersInjector;
import de.dalvezo.adevital.bground.PendingOperations_Factory;
import de.dalvezo.adevital.ble.IBluetoothAdapter;
import de.dalvezo.adevital.ble.ScanInteractor;
import de.dalvezo.adevital.ble.ScanInteractor_Factory;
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
import de.dalvezo.adevital.db.AlarmsSource_Factory;
import de.dalvezo.adevital.db.AuthSource;
import de.dalvezo.adevital.db.AuthSource_Factory;
import de.dalvezo.adevital.db.AviInteractionPreferences;
import de.dalvezo.adevital.db.AviInteractionPreferences_Factory;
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
import de.dalvezo.adevital.db.RemindersPreferences;
import de.dalvezo.adevital.db.RemindersPreferences_Factory;
import de.dalvezo.adevital.db.SecondaryFeaturesPreferences;
import de.dalvezo.adevital.db.SecondaryFeaturesPreferences_Factory;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.db.UserPreferences_Factory;
import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.db.UserSource_Factory;
import de.dalvezo.adevital.db.measurements.ActivityIntervalSource;
import de.dalvezo.adevital.db.measurements.ActivityIntervalSource_Factory;
import de.dalvezo.adevital.db.measurements.ActivitySource;
import de.dalvezo.adevital.db.measurements.ActivitySource_Factory;
import de.dalvezo.adevital.db.measurements.BpmSource;
import de.dalvezo.adevital.db.measurements.BpmSource_Factory;
import de.dalvezo.adevital.db.measurements.FitnessCache;
import de.dalvezo.adevital.db.measurements.FitnessCache_Factory;
import de.dalvezo.adevital.db.measurements.HabitReminderSource;
import de.dalvezo.adevital.db.measurements.HabitReminderSource_Factory;
import de.dalvezo.adevital.db.measurements.HeartRateSource;
import de.dalvezo.adevital.db.measurements.HeartRateSource_Factory;
import de.dalvezo.adevital.db.measurements.SleepSource;
import de.dalvezo.adevital.db.measurements.SleepSource_Factory;
import de.dalvezo.adevital.db.measurements.TrackerSource;
import de.dalvezo.adevital.db.measurements.TrackerSource_Factory;
import de.dalvezo.adevital.db.measurements.WeightSource;
import de.dalvezo.adevital.db.measurements.WeightSource_Factory;
import de.dalvezo.adevital.di.modules.ActivityModule;
import de.dalvezo.adevital.di.modules.ActivityModule_AviInteractionProviderFactory;
import de.dalvezo.adevital.di.modules.ActivityModule_BpmInteractorFactory;
import de.dalvezo.adevital.di.modules.ActivityModule_FitnessApiFactory;
import de.dalvezo.adevital.di.modules.ActivityModule_HeartRateInteractorFactory;
import de.dalvezo.adevital.di.modules.ActivityModule_ProvideActivityFactory;
import de.dalvezo.adevital.di.modules.ActivityModule_ProvideFragmentManagerFactory;
import de.dalvezo.adevital.di.modules.ActivityModule_ProvideGoogleFitUtilFactory;
import de.dalvezo.adevital.di.modules.ActivityModule_ProvideShareManagerFactory;
import de.dalvezo.adevital.di.modules.ActivityModule_SleepInteractorFactory;
import de.dalvezo.adevital.di.modules.ActivityModule_TrackerInteractorFactory;
import de.dalvezo.adevital.di.modules.ActivityModule_WeightInteractorFactory;
import de.dalvezo.adevital.di.modules.AppModule;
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
import de.dalvezo.adevital.di.modules.AppModule_HabitReminderDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_HeartRateRecordDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_LoggerFactory;
import de.dalvezo.adevital.di.modules.AppModule_NamedRemindersDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_NmFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideAdeApiFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideBtAdapterFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideDbImplFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideDeviceCommunicationFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideFitnessDataUploaderFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideFitnessSessionsFetcherFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideResourcesFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideSHealthPermissionsKeysFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideSqliteDatabaseFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideSqliteOpenHelperFactory;
import de.dalvezo.adevital.di.modules.AppModule_ServerHabitDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_SharedPreferencesFactory;
import de.dalvezo.adevital.di.modules.AppModule_SleepIntervalDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_SleepSessionDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_SoundManagerFactory;
import de.dalvezo.adevital.di.modules.AppModule_TrackerRecordDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_UserDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_WeightDaoFactory;
import de.dalvezo.adevital.di.modules.DialogFragmentModule;
import de.dalvezo.adevital.di.modules.FragmentModule;
import de.dalvezo.adevital.di.modules.FragmentModule_FragmentFactory;
import de.dalvezo.adevital.fit.FitnessCacheUpdater;
import de.dalvezo.adevital.fit.FitnessCacheUpdaterService;
import de.dalvezo.adevital.fit.FitnessCacheUpdaterService_MembersInjector;
import de.dalvezo.adevital.fit.FitnessCacheUpdater_Factory;
import de.dalvezo.adevital.fit.FitnessDataUploader;
import de.dalvezo.adevital.fit.FitnessDataUploaderService;
import de.dalvezo.adevital.fit.FitnessDataUploaderService_MembersInjector;
import de.dalvezo.adevital.fit.FitnessDataUploader_Factory;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.fit.FitnessPreferences_Factory;
import de.dalvezo.adevital.fit.FitnessSessionFetcher;
import de.dalvezo.adevital.fit.FitnessUploaderApi;
import de.dalvezo.adevital.fit.FitnessUtil;
import de.dalvezo.adevital.fit.SHealthPermissionsInteractor;
import de.dalvezo.adevital.fit.SHealthPermissionsInteractor_Factory;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.log.FileLogger;
import de.dalvezo.adevital.log.InternalFileLogger;
import de.dalvezo.adevital.log.InternalFileLogger_Factory;
import de.dalvezo.adevital.service.AviStatesAnalyzer;
import de.dalvezo.adevital.service.AviStatesAnalyzerService;
import de.dalvezo.adevital.service.AviStatesAnalyzerService_MembersInjector;
import de.dalvezo.adevital.service.AviStatesAnalyzer_Factory;
import de.dalvezo.adevital.service.HabitAlarmReceiver;
import de.dalvezo.adevital.service.HabitAlarmReceiver_MembersInjector;
import de.dalvezo.adevital.service.HabitAlarms_Factory;
import de.dalvezo.adevital.service.HabitOfferAlarmReceiver;
import de.dalvezo.adevital.service.HabitOfferAlarmReceiver_MembersInjector;
import de.dalvezo.adevital.service.HabitOfferAlarms;
import de.dalvezo.adevital.service.HabitOfferAlarms_Factory;
import de.dalvezo.adevital.service.HabitOfferService;
import de.dalvezo.adevital.service.HabitOfferService_MembersInjector;
import de.dalvezo.adevital.service.HabitPreferencesV2_Factory;
import de.dalvezo.adevital.service.HabitReminderRefresherService;
import de.dalvezo.adevital.service.HabitReminderRefresherService_MembersInjector;
import de.dalvezo.adevital.service.HabitTrackingEvaluator;
import de.dalvezo.adevital.service.HabitTrackingEvaluator_Factory;
import de.dalvezo.adevital.service.HabitTrackingService;
import de.dalvezo.adevital.service.HabitTrackingService_MembersInjector;
import de.dalvezo.adevital.service.NotificationManagerWrapper;
import de.dalvezo.adevital.service.NotificationManagerWrapper_Factory;
import de.dalvezo.adevital.service.PhoneCallReceiver;
import de.dalvezo.adevital.service.PhoneCallReceiver_Factory;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.service.RateAppInteractor_Factory;
import de.dalvezo.adevital.service.SMSMonitor;
import de.dalvezo.adevital.service.SMSMonitor_Factory;
import de.dalvezo.adevital.service.UnverifiedWeightChecker;
import de.dalvezo.adevital.service.UnverifiedWeightChecker_MembersInjector;
import de.dalvezo.adevital.service.WearDataListenerService;
import de.dalvezo.adevital.service.WearDataListenerService_MembersInjector;
import de.dalvezo.adevital.service.WearDataTransferService;
import de.dalvezo.adevital.service.WearDataTransferService_MembersInjector;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.utils.ShareManager;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.utils.ValueFormatter_Factory;
import de.dalvezo.adevital.views.AbstractSectionDatasource;
import de.dalvezo.adevital.views.alarms_sync.AlarmsListActivity;
import de.dalvezo.adevital.views.alarms_sync.AlarmsListActivity_MembersInjector;
import de.dalvezo.adevital.views.alarms_sync.AlarmsListPresenter_Factory;
import de.dalvezo.adevital.views.alarms_sync.AlarmsNavigator_Factory;
import de.dalvezo.adevital.views.alarms_sync.EditAlarmActivity;
import de.dalvezo.adevital.views.alarms_sync.EditAlarmActivity_MembersInjector;
import de.dalvezo.adevital.views.alarms_sync.EditAlarmPresenter;
import de.dalvezo.adevital.views.alarms_sync.EditAlarmPresenter_Factory;
import de.dalvezo.adevital.views.avi.AviShaderView;
import de.dalvezo.adevital.views.avi.AviShaderView_MembersInjector;
import de.dalvezo.adevital.views.avi.AviView;
import de.dalvezo.adevital.views.device_settings.DeviceSettingsActivity;
import de.dalvezo.adevital.views.device_settings.DeviceSettingsActivity_MembersInjector;
import de.dalvezo.adevital.views.device_settings.DeviceSettingsPresenter;
import de.dalvezo.adevital.views.device_settings.DeviceSettingsPresenter_Factory;
import de.dalvezo.adevital.views.edit_named_reminder.EditNamedReminderActivity;
import de.dalvezo.adevital.views.edit_named_reminder.EditNamedReminderActivity_MembersInjector;
import de.dalvezo.adevital.views.edit_named_reminder.EditNamedReminderComponent;
import de.dalvezo.adevital.views.edit_named_reminder.EditNamedReminderModule;
import de.dalvezo.adevital.views.edit_named_reminder.EditNamedReminderModule_IdFactory;
import de.dalvezo.adevital.views.edit_named_reminder.EditNamedReminderNavigator;
import de.dalvezo.adevital.views.edit_named_reminder.EditNamedReminderNavigator_Factory;
import de.dalvezo.adevital.views.edit_named_reminder.EditNamedReminderPresenter;
import de.dalvezo.adevital.views.edit_named_reminder.EditNamedReminderPresenter_Factory;
import de.dalvezo.adevital.views.graphs.section_chart.ChartDataInteractor_Factory;
import de.dalvezo.adevital.views.graphs.section_chart.ChartDataset;
import de.dalvezo.adevital.views.graphs.section_chart.ChartPresenter;
import de.dalvezo.adevital.views.graphs.section_chart.ChartPresenter_Factory;
import de.dalvezo.adevital.views.habits.HabitsNavigator;
import de.dalvezo.adevital.views.habits.HabitsNavigator_Factory;
import de.dalvezo.adevital.views.habits.active.HabitActiveDialog;
import de.dalvezo.adevital.views.habits.active.HabitActiveDialog_MembersInjector;
import de.dalvezo.adevital.views.habits.active.HabitActivePresenter;
import de.dalvezo.adevital.views.habits.active.HabitActivePresenter_Factory;
import de.dalvezo.adevital.views.habits.fitness_tip_settings.FitnessTipSettingsActivity;
import de.dalvezo.adevital.views.habits.fitness_tip_settings.FitnessTipSettingsActivity_MembersInjector;
import de.dalvezo.adevital.views.habits.fitness_tip_settings.FitnessTipSettingsPresenter;
import de.dalvezo.adevital.views.habits.fitness_tip_settings.FitnessTipSettingsPresenter_Factory;
import de.dalvezo.adevital.views.habits.fitness_tip_settings.HabitNotificationAdapter;
import de.dalvezo.adevital.views.habits.fitness_tip_settings.HabitNotificationAdapter_Factory;
import de.dalvezo.adevital.views.habits.habit_settings.HabitNotificationsAdapter;
import de.dalvezo.adevital.views.habits.habit_settings.HabitNotificationsAdapter_Factory;
import de.dalvezo.adevital.views.habits.habit_settings.TrackableHabitSettingsActivity;
import de.dalvezo.adevital.views.habits.habit_settings.TrackableHabitSettingsActivity_MembersInjector;
import de.dalvezo.adevital.views.habits.habit_settings.TrackableHabitSettingsPresenter_Factory;
import de.dalvezo.adevital.views.habits.notification_editor.NotificationEditorActivity;
import de.dalvezo.adevital.views.habits.notification_editor.NotificationEditorActivity_MembersInjector;
import de.dalvezo.adevital.views.habits.notification_editor.NotificationEditorPresenter;
import de.dalvezo.adevital.views.habits.notification_editor.NotificationEditorPresenter_Factory;
import de.dalvezo.adevital.views.habits.offer.HabitOfferDialog;
import de.dalvezo.adevital.views.habits.offer.HabitOfferDialog_MembersInjector;
import de.dalvezo.adevital.views.habits.offer.HabitOfferPresenter;
import de.dalvezo.adevital.views.habits.offer.HabitOfferPresenter_Factory;
import de.dalvezo.adevital.views.lock.PasscodeLockActivity;
import de.dalvezo.adevital.views.lock.PasscodeLockActivity_MembersInjector;
import de.dalvezo.adevital.views.lock.PasscodeLockFragment;
import de.dalvezo.adevital.views.lock.PasscodeLockFragment_MembersInjector;
import de.dalvezo.adevital.views.lock.PasscodeLockPresenter;
import de.dalvezo.adevital.views.lock.PasscodeLockPresenter_Factory;
import de.dalvezo.adevital.views.main_screen.AviInteractionProvider;
import de.dalvezo.adevital.views.main_screen.MainScreenActivity;
import de.dalvezo.adevital.views.main_screen.MainScreenActivity_MembersInjector;
import de.dalvezo.adevital.views.main_screen.MainScreenNavigator;
import de.dalvezo.adevital.views.main_screen.MainScreenNavigator_Factory;
import de.dalvezo.adevital.views.main_screen.MainScreenPresenter;
import de.dalvezo.adevital.views.main_screen.MainScreenPresenter_Factory;
import de.dalvezo.adevital.views.main_screen.actions_state.ActionsStateAdapter;
import de.dalvezo.adevital.views.main_screen.actions_state.ActionsStateAdapter_Factory;
import de.dalvezo.adevital.views.main_screen.actions_state.ActionsStatePresenter;
import de.dalvezo.adevital.views.main_screen.actions_state.ActionsStatePresenter_Factory;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesIntroductionFragment;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesIntroductionFragment_MembersInjector;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesListingFragment;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesListingFragment_MembersInjector;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesNavigator;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesNavigator_Factory;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesSlideShowActivity;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesSlideShowActivity_MembersInjector;
import de.dalvezo.adevital.views.main_screen.regular_state.MeasurementsAdapter_Factory;
import de.dalvezo.adevital.views.main_screen.regular_state.RegularStatePresenter;
import de.dalvezo.adevital.views.main_screen.regular_state.RegularStatePresenter_Factory;
import de.dalvezo.adevital.views.main_screen.regular_state.RegularStatePresenter_MembersInjector;
import de.dalvezo.adevital.views.main_screen.regular_state.presenters.MainItemInteractor;
import de.dalvezo.adevital.views.main_screen.toolbar.HabitAdapter_Factory;
import de.dalvezo.adevital.views.main_screen.toolbar.HabitToolbarPresenter_Factory;
import de.dalvezo.adevital.views.main_screen.toolbar.MainScreenToolbar;
import de.dalvezo.adevital.views.main_screen.toolbar.MainScreenToolbar_MembersInjector;
import de.dalvezo.adevital.views.main_screen.toolbar.RemindersToolbarPresenter;
import de.dalvezo.adevital.views.main_screen.toolbar.RemindersToolbarPresenter_Factory;
import de.dalvezo.adevital.views.manual.bpm.BpmManualActivity;
import de.dalvezo.adevital.views.manual.bpm.BpmManualActivity_MembersInjector;
import de.dalvezo.adevital.views.manual.bpm.BpmManualPresenter;
import de.dalvezo.adevital.views.manual.bpm.BpmManualPresenter_Factory;
import de.dalvezo.adevital.views.manual.heart_rate.HeartRateManualActivity;
import de.dalvezo.adevital.views.manual.heart_rate.HeartRateManualActivity_MembersInjector;
import de.dalvezo.adevital.views.manual.heart_rate.HeartRateManualPresenter;
import de.dalvezo.adevital.views.manual.heart_rate.HeartRateManualPresenter_Factory;
import de.dalvezo.adevital.views.manual.weight.WeightManualActivity;
import de.dalvezo.adevital.views.manual.weight.WeightManualActivity_MembersInjector;
import de.dalvezo.adevital.views.manual.weight.WeightManualPresenter;
import de.dalvezo.adevital.views.manual.weight.WeightManualPresenter_Factory;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsActivity;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsActivity_MembersInjector;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsNavigator;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsNavigator_Factory;
import de.dalvezo.adevital.views.manual_settings.activity.SectionSettingsFragment_Activity;
import de.dalvezo.adevital.views.manual_settings.activity.SectionSettingsFragment_Activity_MembersInjector;
import de.dalvezo.adevital.views.manual_settings.activity.SectionSettingsPresenter_Activity;
import de.dalvezo.adevital.views.manual_settings.activity.SectionSettingsPresenter_Activity_Factory;
import de.dalvezo.adevital.views.manual_settings.bpm.SectionSettingsFragment_Bpm;
import de.dalvezo.adevital.views.manual_settings.bpm.SectionSettingsFragment_Bpm_MembersInjector;
import de.dalvezo.adevital.views.manual_settings.bpm.SectionSettingsPresenter_Bpm;
import de.dalvezo.adevital.views.manual_settings.bpm.SectionSettingsPresenter_Bpm_Factory;
import de.dalvezo.adevital.views.manual_settings.heart_rate.SectionSettingsFragment_HeartRate;
import de.dalvezo.adevital.views.manual_settings.heart_rate.SectionSettingsFragment_HeartRate_MembersInjector;
import de.dalvezo.adevital.views.manual_settings.heart_rate.SectionSettingsPresenter_HeartRate;
import de.dalvezo.adevital.views.manual_settings.heart_rate.SectionSettingsPresenter_HeartRate_Factory;
import de.dalvezo.adevital.views.manual_settings.sleep.SectionSettingsFragment_Sleep;
import de.dalvezo.adevital.views.manual_settings.sleep.SectionSettingsFragment_Sleep_MembersInjector;
import de.dalvezo.adevital.views.manual_settings.sleep.SectionSettingsPresenter_Sleep;
import de.dalvezo.adevital.views.manual_settings.sleep.SectionSettingsPresenter_Sleep_Factory;
import de.dalvezo.adevital.views.manual_settings.weight.SectionSettingsFragment_Weight;
import de.dalvezo.adevital.views.manual_settings.weight.SectionSettingsFragment_Weight_MembersInjector;
import de.dalvezo.adevital.views.manual_settings.weight.SectionSettingsPresenter_Weight;
import de.dalvezo.adevital.views.manual_settings.weight.SectionSettingsPresenter_Weight_Factory;
import de.dalvezo.adevital.views.named_reminders.NamedRemindersActivity;
import de.dalvezo.adevital.views.named_reminders.NamedRemindersActivity_MembersInjector;
import de.dalvezo.adevital.views.named_reminders.NamedRemindersAdapter;
import de.dalvezo.adevital.views.named_reminders.NamedRemindersAdapter_Factory;
import de.dalvezo.adevital.views.named_reminders.NamedRemindersNavigator_Factory;
import de.dalvezo.adevital.views.named_reminders.NamedRemindersPresenter_Factory;
import de.dalvezo.adevital.views.pairing.FragmentManagerWrapper_Factory;
import de.dalvezo.adevital.views.pairing.PairingActivity;
import de.dalvezo.adevital.views.pairing.PairingActivity_MembersInjector;
import de.dalvezo.adevital.views.pairing.PairingInteractor_Factory;
import de.dalvezo.adevital.views.pairing.PairingModule;
import de.dalvezo.adevital.views.pairing.PairingModule_PresenterFactory;
import de.dalvezo.adevital.views.pairing.PairingPresenter;
import de.dalvezo.adevital.views.pairing.ScanningBlacklist_Factory;
import de.dalvezo.adevital.views.pairing.di.PairingComponent;
import de.dalvezo.adevital.views.pairing_landing.PairingLandingActivity;
import de.dalvezo.adevital.views.pairing_landing.PairingLandingActivity_MembersInjector;
import de.dalvezo.adevital.views.power_nap.PowerNapActivity;
import de.dalvezo.adevital.views.power_nap.PowerNapActivity_MembersInjector;
import de.dalvezo.adevital.views.power_nap.PowerNapNavigator;
import de.dalvezo.adevital.views.power_nap.PowerNapNavigator_Factory;
import de.dalvezo.adevital.views.power_nap.edit_alarm.EditNapAlarmFragment;
import de.dalvezo.adevital.views.power_nap.edit_alarm.EditNapAlarmFragment_MembersInjector;
import de.dalvezo.adevital.views.power_nap.edit_alarm.EditNapAlarmPresenter;
import de.dalvezo.adevital.views.power_nap.edit_alarm.EditNapAlarmPresenter_Factory;
import de.dalvezo.adevital.views.power_nap.sync_alarm.SyncAlarmFragment;
import de.dalvezo.adevital.views.power_nap.sync_alarm.SyncAlarmFragment_MembersInjector;
import de.dalvezo.adevital.views.power_nap.sync_alarm.SyncAlarmPresenter;
import de.dalvezo.adevital.views.power_nap.sync_alarm.SyncAlarmPresenter_Factory;
import de.dalvezo.adevital.views.sections.SectionActivity;
import de.dalvezo.adevital.views.sections.SectionActivity_MembersInjector;
import de.dalvezo.adevital.views.sections.SectionPresenter;
import de.dalvezo.adevital.views.sections.SectionPresenter_Factory;
import de.dalvezo.adevital.views.sections.SectionUtils;
import de.dalvezo.adevital.views.sections.SectionUtils_Factory;
import de.dalvezo.adevital.views.sections.SectionsNavigator;
import de.dalvezo.adevital.views.sections.SectionsNavigator_Factory;
import de.dalvezo.adevital.views.sections.TabSelectedListener;
import de.dalvezo.adevital.views.sections.base_classes.SectionAdapter;
import de.dalvezo.adevital.views.sections.details.DetailsDatasource;
import de.dalvezo.adevital.views.sections.details.DetailsPresenter;
import de.dalvezo.adevital.views.sections.details.DetailsView;
import de.dalvezo.adevital.views.sections.details.SectionDetailsActivity;
import de.dalvezo.adevital.views.sections.details.SectionDetailsActivity_MembersInjector;
import de.dalvezo.adevital.views.sections.details.ToolbarModelDatasource;
import de.dalvezo.adevital.views.sections.details.activity.ActivityDayAnalyzer;
import de.dalvezo.adevital.views.sections.details.activity.ActivityDayAnalyzer_Factory;
import de.dalvezo.adevital.views.sections.details.activity.DetailsAdapter_Activity;
import de.dalvezo.adevital.views.sections.details.activity.DetailsAdapter_Activity_Factory;
import de.dalvezo.adevital.views.sections.details.activity.DetailsView_Activity;
import de.dalvezo.adevital.views.sections.details.activity.DetailsView_Activity_MembersInjector;
import de.dalvezo.adevital.views.sections.details.di.DetailsComponent;
import de.dalvezo.adevital.views.sections.details.di.DetailsModule;
import de.dalvezo.adevital.views.sections.details.di.DetailsModule_DatasourceFactory;
import de.dalvezo.adevital.views.sections.details.di.DetailsModule_PresenterFactory;
import de.dalvezo.adevital.views.sections.details.di.DetailsModule_SectionFactory;
import de.dalvezo.adevital.views.sections.details.di.DetailsModule_ToolbarModelDatasourceFactory;
import de.dalvezo.adevital.views.sections.details.di.DetailsModule_ViewFactory;
import de.dalvezo.adevital.views.sections.details.heart_rate.DetailsAdapter_HeartRate;
import de.dalvezo.adevital.views.sections.details.heart_rate.DetailsAdapter_HeartRate_Factory;
import de.dalvezo.adevital.views.sections.details.heart_rate.DetailsView_HeartRate;
import de.dalvezo.adevital.views.sections.details.heart_rate.DetailsView_HeartRate_MembersInjector;
import de.dalvezo.adevital.views.sections.details.heart_rate.HeartRateDayAnalyzer_Factory;
import de.dalvezo.adevital.views.sections.details.sleep.DetailsAdapter_Sleep;
import de.dalvezo.adevital.views.sections.details.sleep.DetailsAdapter_Sleep_Factory;
import de.dalvezo.adevital.views.sections.details.sleep.DetailsView_Sleep;
import de.dalvezo.adevital.views.sections.details.sleep.DetailsView_Sleep_MembersInjector;
import de.dalvezo.adevital.views.sections.details.weight.DetailsAdapter_Weight;
import de.dalvezo.adevital.views.sections.details.weight.DetailsAdapter_Weight_Factory;
import de.dalvezo.adevital.views.sections.details.weight.DetailsView_Weight;
import de.dalvezo.adevital.views.sections.details.weight.DetailsView_Weight_MembersInjector;
import de.dalvezo.adevital.views.sections.di.SectionComponent;
import de.dalvezo.adevital.views.sections.di.SectionModule;
import de.dalvezo.adevital.views.sections.di.SectionModule_AdapterFactory;
import de.dalvezo.adevital.views.sections.di.SectionModule_ChartDatasetFactory;
import de.dalvezo.adevital.views.sections.di.SectionModule_DatasourceFactory;
import de.dalvezo.adevital.views.sections.di.SectionModule_ListenerFactory;
import de.dalvezo.adevital.views.sections.di.SectionModule_PrimaryItemFactory;
import de.dalvezo.adevital.views.sections.di.SectionModule_SectionFactory;
import de.dalvezo.adevital.views.sections.di.SectionModule_SectionNameFactory;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;
import de.dalvezo.adevital.views.sections.models.Section;
import de.dalvezo.adevital.views.settings.SettingsActivity;
import de.dalvezo.adevital.views.settings.SettingsActivity_MembersInjector;
import de.dalvezo.adevital.views.settings.SettingsNavigator;
import de.dalvezo.adevital.views.settings.SettingsNavigator_Factory;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailActivity;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailActivity_MembersInjector;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailFragment;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailFragment_MembersInjector;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailPresenter;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailPresenter_Factory;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeActivity;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeActivity_MembersInjector;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeFragment;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeFragment_MembersInjector;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeNavigator;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeNavigator_Factory;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodePresenter;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodePresenter_Factory;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordActivity;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordActivity_MembersInjector;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordFragment;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordFragment_MembersInjector;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordPresenter;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordPresenter_Factory;
import de.dalvezo.adevital.views.settings.debug.ReplaceDBActivity;
import de.dalvezo.adevital.views.settings.debug.ReplaceDBActivity_MembersInjector;
import de.dalvezo.adevital.views.settings.main_settings.DebugSettingsView;
import de.dalvezo.adevital.views.settings.main_settings.DebugSettingsView_MembersInjector;
import de.dalvezo.adevital.views.settings.main_settings.DevicesAdapter;
import de.dalvezo.adevital.views.settings.main_settings.DevicesAdapter_Factory;
import de.dalvezo.adevital.views.settings.main_settings.MainSettingsFragment;
import de.dalvezo.adevital.views.settings.main_settings.MainSettingsFragment_MembersInjector;
import de.dalvezo.adevital.views.settings.main_settings.MainSettingsPresenter;
import de.dalvezo.adevital.views.settings.main_settings.MainSettingsPresenter_Factory;
import de.dalvezo.adevital.views.settings.notification_settings.NotificationPresenter;
import de.dalvezo.adevital.views.settings.notification_settings.NotificationPresenter_Factory;
import de.dalvezo.adevital.views.settings.notification_settings.NotificationSettingsFragment;
import de.dalvezo.adevital.views.settings.notification_settings.NotificationSettingsFragment_MembersInjector;
import de.dalvezo.adevital.views.settings.passcode_fingerprint.PasscodeFingerprintFragment;
import de.dalvezo.adevital.views.settings.passcode_fingerprint.PasscodeFingerprintFragment_MembersInjector;
import de.dalvezo.adevital.views.settings.passcode_fingerprint.PasscodeFingerprintPresenter;
import de.dalvezo.adevital.views.settings.passcode_fingerprint.PasscodeFingerprintPresenter_Factory;
import de.dalvezo.adevital.views.settings.sign_up.SignUpActivity;
import de.dalvezo.adevital.views.settings.sign_up.SignUpActivity_MembersInjector;
import de.dalvezo.adevital.views.settings.sign_up.SignUpFragment;
import de.dalvezo.adevital.views.settings.sign_up.SignUpFragment_MembersInjector;
import de.dalvezo.adevital.views.settings.sign_up.SignUpPresenter;
import de.dalvezo.adevital.views.settings.sign_up.SignUpPresenter_Factory;
import de.dalvezo.adevital.views.settings.units_settings.UnitsSettingsFragment;
import de.dalvezo.adevital.views.settings.units_settings.UnitsSettingsFragment_MembersInjector;
import de.dalvezo.adevital.views.settings.units_settings.UnitsSettingsPresenter;
import de.dalvezo.adevital.views.settings.units_settings.UnitsSettingsPresenter_Factory;
import de.dalvezo.adevital.views.settings.units_settings.viewholders.UnitSettingsPresenter_Factory;
import de.dalvezo.adevital.views.settings.units_settings.viewholders.UnitsSettingsViewHolder;
import de.dalvezo.adevital.views.settings.units_settings.viewholders.UnitsSettingsViewHolder_MembersInjector;
import de.dalvezo.adevital.views.settings.user_info.UserInfoSettingsFragment;
import de.dalvezo.adevital.views.settings.user_info.UserInfoSettingsFragment_MembersInjector;
import de.dalvezo.adevital.views.settings.user_info.UserInfoSettingsPresenter;
import de.dalvezo.adevital.views.settings.user_info.UserInfoSettingsPresenter_Factory;
import de.dalvezo.adevital.views.sign_in.SignInActivity;
import de.dalvezo.adevital.views.sign_in.SignInActivity_MembersInjector;
import de.dalvezo.adevital.views.sign_in.SignInNavigator;
import de.dalvezo.adevital.views.sign_in.SignInNavigator_Factory;
import de.dalvezo.adevital.views.sign_in.login.LoginFragment;
import de.dalvezo.adevital.views.sign_in.login.LoginFragment_MembersInjector;
import de.dalvezo.adevital.views.sign_in.login.LoginPresenter;
import de.dalvezo.adevital.views.sign_in.login.LoginPresenter_Factory;
import de.dalvezo.adevital.views.sign_in.recover_password.RecoverPasswordFragment;
import de.dalvezo.adevital.views.sign_in.recover_password.RecoverPasswordFragment_MembersInjector;
import de.dalvezo.adevital.views.sign_in.recover_password.RecoverPasswordPresenter;
import de.dalvezo.adevital.views.sign_in.recover_password.RecoverPasswordPresenter_Factory;
import de.dalvezo.adevital.views.unverified_scale_measurements.UnverifiedScaleMeasurementsActivity;
import de.dalvezo.adevital.views.unverified_scale_measurements.UnverifiedScaleMeasurementsActivity_MembersInjector;
import de.dalvezo.adevital.views.unverified_scale_measurements.UnverifiedScaleMeasurementsPresenter;
import de.dalvezo.adevital.views.unverified_scale_measurements.UnverifiedScaleMeasurementsPresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.WalkthroughActivity;
import de.dalvezo.adevital.views.walkthrough.WalkthroughActivity_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator_Factory;
import de.dalvezo.adevital.views.walkthrough.WalkthroughRootPresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.step_0.WalkthroughStepZeroFragment;
import de.dalvezo.adevital.views.walkthrough.step_0.WalkthroughStepZeroFragment_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.step_1.WalkthroughStepOneFragment;
import de.dalvezo.adevital.views.walkthrough.step_1.WalkthroughStepOneFragment_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.step_1.WalkthroughStepOnePresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.step_2.WalkthroughStepTwoFragment;
import de.dalvezo.adevital.views.walkthrough.step_2.WalkthroughStepTwoFragment_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.step_2.WalkthroughStepTwoPresenter;
import de.dalvezo.adevital.views.walkthrough.step_2.WalkthroughStepTwoPresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.step_3.WalkthroughStepThreeFragment;
import de.dalvezo.adevital.views.walkthrough.step_3.WalkthroughStepThreeFragment_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.step_3.WalkthroughStepThreePresenter;
import de.dalvezo.adevital.views.walkthrough.step_3.WalkthroughStepThreePresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.step_4.WalkthroughStepFourFragment_GoogleFitPermissions;
import de.dalvezo.adevital.views.walkthrough.step_4.WalkthroughStepFourFragment_GoogleFitPermissions_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.step_4.WalkthroughStepFourPresenter;
import de.dalvezo.adevital.views.walkthrough.step_4.WalkthroughStepFourPresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.step_5.WalkthroughStepFiveFragment;
import de.dalvezo.adevital.views.walkthrough.step_5.WalkthroughStepFiveFragment_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.step_5.WalkthroughStepFivePresenter;
import de.dalvezo.adevital.views.walkthrough.step_5.WalkthroughStepFivePresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.step_6.WalkthroughStepSixFragment;
import de.dalvezo.adevital.views.walkthrough.step_6.WalkthroughStepSixFragment_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.step_6.WalkthroughStepSixPresenter;
import de.dalvezo.adevital.views.walkthrough.step_6.WalkthroughStepSixPresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.step_7.WalkthroughStepSevenFragment;
import de.dalvezo.adevital.views.walkthrough.step_7.WalkthroughStepSevenFragment_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.step_7.WalkthroughStepSevenPresenter;
import de.dalvezo.adevital.views.walkthrough.step_7.WalkthroughStepSevenPresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.step_9.StepNinePresenter;
import de.dalvezo.adevital.views.walkthrough.step_9.StepNinePresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.step_9.WalkthroughStepNineFragment;
import de.dalvezo.adevital.views.walkthrough.step_9.WalkthroughStepNineFragment_MembersInjector;
import de.dalvezo.adevital.widgets.ADEHeightPicker;
import de.dalvezo.adevital.widgets.ADEHeightPicker_MembersInjector;
import de.dalvezo.adevital.widgets.ADEWeightPicker;
import de.dalvezo.adevital.widgets.ADEWeightPicker_MembersInjector;
import de.dalvezo.adevital.widgets.AviDateTimePicker;
import de.dalvezo.adevital.widgets.AviDateTimePickerView;
import de.dalvezo.adevital.widgets.AviDateTimePickerView_MembersInjector;
import de.dalvezo.adevital.widgets.AviDateTimePicker_MembersInjector;
import de.dalvezo.adevital.widgets.AviTimePickerView;
import de.dalvezo.adevital.widgets.BirthdayChooser;
import de.dalvezo.adevital.widgets.BirthdayChooser_MembersInjector;
import de.dalvezo.adevital.widgets.user_info.UserInfoFragment;
import de.dalvezo.adevital.widgets.user_info.UserInfoFragment_MembersInjector;
import de.dalvezo.adevital.widgets.user_info.UserInfoPresenter;
import de.dalvezo.adevital.widgets.user_info.UserInfoPresenter_Factory;
import de.dalvezo.adevital.widgets.user_info.viewholders.GenderPresenter_Factory;
import de.dalvezo.adevital.widgets.user_info.viewholders.GenderViewHolder;
import de.dalvezo.adevital.widgets.user_info.viewholders.GenderViewHolder_MembersInjector;
import de.dalvezo.adevital.widgets.user_info.viewholders.GoalPresenter;
import de.dalvezo.adevital.widgets.user_info.viewholders.GoalPresenter_Factory;
import de.dalvezo.adevital.widgets.user_info.viewholders.GoalViewHolder;
import de.dalvezo.adevital.widgets.user_info.viewholders.GoalViewHolder_MembersInjector;

import java.util.Set;

import javax.inject.Provider;

/**
 * Wires the application's dependency graph: holds the injector and provider
 * fields and runs the graph setup from the given Builder.
 *
 * Component that builds the app-wide object graph. It holds one Provider per binding and one
 * MembersInjector per type whose fields are filled after the object is created elsewhere.
 * Providers wrapped in ScopedProvider hand out a single cached instance for the life of this
 * component. Unwrapped factories build a new instance on every get().
 *
 * Dagger component for the application scope. The raw Provider fields below are why unchecked
 * warnings are suppressed for the whole class. Every inject and accessor method reads a field, so
 * each field must be set before the component is used.
 *
 * App-wide dependency graph. Its provider fields are shared by every ActivityComponentImpl created
 * from it, so anything an activity reaches through them is shared across activities.
 *
 * Root component that holds the application-wide providers. The nested components reach these
 * fields through DaggerAppComponent.this, so each field must be assigned before any nested
 * component that uses it is built.
 *
 * Root component. It holds the app-wide providers that every nested component reads through the
 * enclosing instance. The nested components are inner classes, so they can only be built from a
 * live DaggerAppComponent, and they read these fields when they are built.
 *
 * Root object graph. Providers held here are shared by every ActivityComponentImpl built from it,
 * so anything they cache lives as long as this component.
 *
 * Top-level component that the Builder below produces. It can only be built once an AppModule has
 * been supplied.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers held by this component. The ones wrapped in ScopedProvider create their value once
   * and reuse it for as long as this component instance lives. Plain factory providers build a new
   * object on every get().
   *
   * Application-wide providers. The nested components read these fields directly through their
   * implicit outer-instance references, so they must be assigned before any nested component is
   * initialised.
   *
   * Each field holds a javax.inject Provider whose get() yields the bound instance. Whether
   * repeated calls return the same object depends on how that binding is scoped, so the field
   * should not be assumed to hold a single shared instance.
   */
  private Provider<AlarmsSource> alarmsSourceProvider;

  /**
   * Scoped over the single DaoSession, so every UserSource built from userSourceProvider wraps the
   * same UserRecordDao object for the life of this component.
   */
  private Provider<UserRecordDao> userDaoProvider;

  /**
   * Its only reader is NamedRemindersSource_Factory. The DAO is cached, while each
   * NamedRemindersSource built around it is a new object on every get().
   */
  private Provider<NamedReminderRecordDao> namedRemindersDaoProvider;

  /**
   * Assigned in initialize2, not initialize, so no line of the first pass may pass it;
   * HabitReminderSource_Factory is its only reader.
   */
  private Provider<HabitReminderDao> habitReminderDaoProvider;

  /**
   * Feeds DeletedRecordsSource, which the weight, bpm and heart-rate sources each receive, so all
   * three work through this one cached DAO even though each holds its own DeletedRecordsSource.
   */
  private Provider<DeletedRecordDao> deletedRecordDaoProvider;

  /**
   * Unscoped: every get() builds a HabitSource from nine inputs, among them five other sources and
   * UserPreferences. DbImpl, the habit services and receivers and the habit presenters each hold a
   * separate HabitSource, though all of them sit on the same cached habit DAOs.
   */
  private Provider<HabitSource> habitSourceProvider;

  /**
   * The second habit DAO. It is read only where HabitSource is built, together with
   * habitDaoProvider.
   */
  private Provider<ServerHabitDao> serverHabitDaoProvider;

  /**
   * Combines the reminders DAO with RemindersPreferences. DbImpl, the reminders toolbar presenter,
   * the named-reminders presenter and the edit-named-reminder presenter each get their own
   * instance.
   */
  private Provider<NamedRemindersSource> namedRemindersSourceProvider;

  /**
   * Built only to be passed into DbImpl; no other binding in this component reads it.
   */
  private Provider<GMTPreferences> gMTPreferencesProvider;

  /**
   * Cached DAO that AlarmsSource pairs with SharedPreferences.
   */
  private Provider<AlarmRecordDao> alarmRecordDaoProvider;

  /**
   * Fills the picker from the scoped DbImpl alone. The weight picker, birthday chooser, debug
   * settings view, unverified weight checker and AdeApp injectors are built the same way, with
   * DbImpl as their only input.
   */
  private MembersInjector<ADEHeightPicker> aDEHeightPickerMembersInjector;

  private MembersInjector<ADEWeightPicker> aDEWeightPickerMembersInjector;

  /**
   * Shared by ActivitySource and FitnessCache. Both objects therefore work through one cached DAO,
   * even though each get() of either source builds a new wrapper.
   */
  private Provider<ActivityHourlyIntervalDao> activityHourlyIntervalDaoProvider;

  private Provider<ActivityIntervalRecordDao> activityIntervalRecordDaoProvider;

  /**
   * Passed to DbImpl directly and again into every ActivitySource. Each of those consumers
   * receives its own ActivityIntervalSource over the same cached interval DAO.
   */
  private Provider<ActivityIntervalSource> activityIntervalSourceProvider;

  /**
   * Unscoped. HabitSource, DbImpl, FitnessCacheUpdater, FitnessDataUploader and AviStatesAnalyzer
   * each receive a fresh ActivitySource. Because the DAOs under it are scoped, they all still see
   * the same database.
   */
  private Provider<ActivitySource> activitySourceProvider;

  /**
   * One of five sync jobs built from the same four inputs in the same order: API client, DbImpl,
   * ETag preferences and logger. BackendDataSyncer receives all five job providers.
   */
  private Provider<ActivitySyncJob> activitySyncJobProvider;

  private MembersInjector<AdeApp> adeAppMembersInjector;

  /**
   * Scoped system service read by HabitOfferAlarms, HabitAlarms and the am() accessor; all three
   * see one AlarmManager object.
   */
  private Provider<AlarmManager> alarmManagerProvider;

  /**
   * Scoped, so one Analytics object serves the whole app, including every activity, fragment,
   * section, pairing and dialog component. It is built from the app, resources and DbImpl, so the
   * first get() needs all three.
   */
  private Provider<Analytics> analyticsProvider;

  /**
   * Scoped AdeApp taken from the module. BleUtility, CollectionInteractor, Analytics and
   * application() all receive this same object.
   */
  private Provider<AdeApp> appProvider;

  /**
   * Scoped auth DAO. AuthSource wraps it, and both DbImpl and the activity-level ReplaceDBActivity
   * injector receive AuthSource instances.
   */
  private Provider<AuthInfoDao> authDaoProvider;

  private Provider<AuthSource> authSourceProvider;

  private MembersInjector<AviDateTimePicker> aviDateTimePickerMembersInjector;

  private MembersInjector<AviDateTimePickerView> aviDateTimePickerViewMembersInjector;

  /**
   * Gives the shader view the scoped SoundManager, the same object every activity injector and the
   * walkthrough presenters use.
   */
  private MembersInjector<AviShaderView> aviShaderViewMembersInjector;

  /**
   * Unscoped. It combines the five measurement sources with NormalityZoneProvider, and only
   * AviStatesAnalyzerService's injector reads it.
   */
  private Provider<AviStatesAnalyzer> aviStatesAnalyzerProvider;

  private MembersInjector<AviStatesAnalyzerService> aviStatesAnalyzerServiceMembersInjector;

  /**
   * Raw Provider, so its get() is typed Object. In this class it is only handed to
   * BackendSyncService's injector and is never read directly, so no cast is needed.
   */
  private Provider backendDataSyncerProvider;

  private MembersInjector<BackendSyncService> backendSyncServiceMembersInjector;

  private MembersInjector<BirthdayChooser> birthdayChooserMembersInjector;

  /**
   * Unscoped. Every activity injector in the nested components passes it first, and
   * CollectionInteractor, FitnessCacheUpdaterService, BleDialogsHelper and StepNinePresenter read
   * it too. Each gets a new BleUtility around the one scoped Bluetooth adapter.
   */
  private Provider<BleUtility> bleUtilityProvider;

  private Provider<BpmRecordDao> bpmRecordDaoProvider;

  private Provider<BpmSource> bpmSourceProvider;

  private Provider<BpmSyncJob> bpmSyncJobProvider;

  /**
   * Unscoped. Each CollectionHandle is built with the raw collectionInteractorProvider, which
   * pulls nine collaborators of its own.
   */
  private Provider<CollectionHandle> collectionHandleProvider;

  /**
   * Raw Provider consumed only by CollectionHandle_Factory.
   */
  private Provider collectionInteractorProvider;

  private MembersInjector<CollectionService> collectionServiceMembersInjector;

  /**
   * Scoped, and the root of many chains: SharedPreferences, the SQLite open helper, the alarm and
   * notification managers, the Google Fit client, ValueFormatter and the loggers all start from
   * this one Context.
   */
  private Provider<Context> contextProvider;

  /**
   * Scoped link between the database and the session. Only the DaoSession binding reads it.
   */
  private Provider<DaoMaster> daoMasterProvider;

  /**
   * Scoped, so every DAO provider in this class takes its DAO from one DaoSession for the life of
   * this component.
   */
  private Provider<DaoSession> daoSessionProvider;

  private MembersInjector<DebugSettingsView> debugSettingsViewMembersInjector;

  private Provider<DeletedRecordsSource> deletedRecordsSourceProvider;

  /**
   * Unscoped. The Activity, Sleep and Weight detail adapters need only ValueFormatter and
   * NormalityZoneProvider, which are app-level. The heart-rate adapter also needs an
   * activity-level SectionsNavigator, so it can only be built inside ActivityComponentImpl.
   */
  private Provider<DetailsAdapter_Activity> detailsAdapter_ActivityProvider;

  private Provider<DetailsAdapter_Sleep> detailsAdapter_SleepProvider;

  private Provider<DetailsAdapter_Weight> detailsAdapter_WeightProvider;

  /**
   * The Activity and Weight detail views receive only their adapter. The Sleep view also receives
   * ValueFormatter and NormalityZoneProvider directly.
   */
  private MembersInjector<DetailsView_Activity> detailsView_ActivityMembersInjector;

  private MembersInjector<DetailsView_Sleep> detailsView_SleepMembersInjector;

  private MembersInjector<DetailsView_Weight> detailsView_WeightMembersInjector;

  /**
   * In FragmentComponentImpl this provider reaches only MainSettingsPresenter.
   */
  private Provider<DeveloperOptionsPrefs> developerOptionsPrefsProvider;

  private Provider<DeviceRecordDao> deviceRecordDaoProvider;

  private Provider<DevicesSource> devicesSourceProvider;

  /**
   * Shared input of DbImpl, BackendDataSyncer and all five sync jobs. Each consumer gets its own
   * EtagPreferences object over whatever the SharedPreferences binding returns.
   */
  private Provider<EtagPreferences> etagPreferencesProvider;

  /**
   * Scoped wrapper over the unscoped InternalFileLogger binding. loggerProvider is built on top of
   * it, so the logging chain runs Context, developer options, internal file logger, file logger,
   * AdeLogger.
   */
  private Provider<FileLogger> fileLoggerProvider;

  /**
   * Unscoped FitnessCache over the hourly activity DAO and SharedPreferences. DbImpl and
   * FitnessCacheUpdater each receive their own cache object.
   */
  private Provider<FitnessCache> fitnessCacheProvider;

  /**
   * Joins DbImpl, FitnessCache, the Google Fit session fetcher, ActivitySource and
   * FitnessPreferences. Only the updater service's injector reads it.
   */
  private Provider<FitnessCacheUpdater> fitnessCacheUpdaterProvider;

  private MembersInjector<FitnessCacheUpdaterService> fitnessCacheUpdaterServiceMembersInjector;

  /**
   * Builds the uploader from preferences, DbImpl, the FitnessUploaderApi binding and four
   * measurement sources: bpm, weight, activity and heart rate. Sleep is not among them.
   */
  private Provider<FitnessDataUploader> fitnessDataUploaderProvider;

  private MembersInjector<FitnessDataUploaderService> fitnessDataUploaderServiceMembersInjector;

  /**
   * Unscoped and widely read. The fitness services, the Google Fit util, the S Health permissions
   * interactor, the tracker interactor, walkthrough step four, user info settings and the wear
   * transfer service each build their own FitnessPreferences.
   */
  private Provider<FitnessPreferences> fitnessPreferencesProvider;

  /**
   * Raw Provider; its factory takes a no-op injector and DbImpl, and only GenderViewHolder's
   * injector reads it.
   */
  private Provider genderPresenterProvider;

  private MembersInjector<GenderViewHolder> genderViewHolderMembersInjector;

  /**
   * Typed, unlike the gender and unit presenter providers, and built with an explicitly typed
   * no-op injector. Each get() builds a new GoalPresenter over UserPreferences.
   */
  private Provider<GoalPresenter> goalPresenterProvider;

  private MembersInjector<GoalViewHolder> goalViewHolderMembersInjector;

  /**
   * Not wrapped in ScopedProvider, so each get() runs the module method again; whether callers
   * share one GoogleApiClient depends on AppModule. Its readers are the session fetcher, the
   * uploader API, the activity-level FitnessUtil and FitnessDatasource, and
   * provideGoogleFitClient().
   */
  private Provider<GoogleApiClient> googleFitClientProvider;

  /**
   * Raw Provider whose factory takes only a no-op injector; MainScreenToolbar's injector is its
   * only reader.
   */
  private Provider habitAdapterProvider;

  private MembersInjector<HabitAlarmReceiver> habitAlarmReceiverMembersInjector;

  /**
   * Raw Provider set in initialize2 from Context, AlarmManager, HabitSource and
   * HabitReminderSource. Only the reminder refresher service's injector reads it.
   */
  private Provider habitAlarmsProvider;

  private Provider<HabitDao> habitDaoProvider;

  private MembersInjector<HabitOfferAlarmReceiver> habitOfferAlarmReceiverMembersInjector;

  /**
   * Takes habitPreferencesV2Provider as its fourth argument, so that field must be assigned first;
   * in initialize it is set on the line just before.
   */
  private Provider<HabitOfferAlarms> habitOfferAlarmsProvider;

  private MembersInjector<HabitOfferService> habitOfferServiceMembersInjector;

  /**
   * Raw Provider read twice: by HabitOfferAlarms in initialize and by the offer alarm receiver's
   * injector in initialize2.
   */
  private Provider habitPreferencesV2Provider;

  private MembersInjector<HabitReminderRefresherService> habitReminderRefresherServiceMembersInjector;

  private Provider<HabitReminderSource> habitReminderSourceProvider;

  /**
   * Raw Provider. MainScreenToolbar's injector takes it, the reminders toolbar presenter and the
   * habit adapter, in that order.
   */
  private Provider habitToolbarPresenterProvider;

  /**
   * Evaluator over HabitSource. HabitTrackingService receives it alongside its own HabitSource, so
   * the evaluator's HabitSource and the service's are separate objects over the same DAOs.
   */
  private Provider<HabitTrackingEvaluator> habitTrackingEvaluatorProvider;

  private MembersInjector<HabitTrackingService> habitTrackingServiceMembersInjector;

  private Provider<HeartRateRecordDao> heartRateRecordDaoProvider;

  private Provider<HeartRateSource> heartRateSourceProvider;

  private Provider<HeartRateSyncJob> heartRateSyncJobProvider;

  /**
   * Unscoped. It takes a no-op injector, the scoped Context and DeveloperOptionsPrefs, and only
   * the file logger binding reads it.
   */
  private Provider<InternalFileLogger> internalFileLoggerProvider;

  /**
   * Scoped AdeLogger on top of the file logger. logger(), the services, the sync jobs and many
   * presenters all share this one object.
   */
  private Provider<AdeLogger> loggerProvider;

  private MembersInjector<MainScreenToolbar> mainScreenToolbarMembersInjector;

  /**
   * Scoped NotificationManager. It is reached only through NotificationManagerWrapper, which adds
   * UserPreferences.
   */
  private Provider<NotificationManager> nmProvider;

  /**
   * The bound type's own name ends in Provider, so normalityZoneProvider.get() returns a new
   * NormalityZoneProvider object built from DbImpl. It is not a provider of zones in the
   * javax.inject sense.
   */
  private Provider<NormalityZoneProvider> normalityZoneProvider;

  /**
   * Unscoped. Habit alarms, habit offers, habit tracking and the main-screen presenter each
   * receive their own wrapper, all over the one scoped NotificationManager.
   */
  private Provider<NotificationManagerWrapper> notificationManagerWrapperProvider;

  /**
   * Raw Provider that needs only the logger; CollectionInteractor is its only reader.
   */
  private Provider pendingOperationsProvider;

  /**
   * Built with a no-op injector and no dependencies, like SMSMonitor. Each get() is a fresh
   * object, passed to CollectionInteractor.
   */
  private Provider<PhoneCallReceiver> phoneCallReceiverProvider;

  /**
   * Scoped IAdeAPI built over DbImpl. The sync jobs, BackendDataSyncer and the login, sign-up,
   * recover-password, change-email and change-password presenters share it.
   */
  private Provider<IAdeAPI> provideAdeApiProvider;

  /**
   * Scoped Bluetooth adapter that ScanInteractor and BleUtility both wrap, so every scan and BLE
   * helper talks to one IBluetoothAdapter object.
   */
  private Provider<IBluetoothAdapter> provideBtAdapterProvider;

  /**
   * Scoped, and fed by every source and preference binding. It is created on the first get() and
   * then returned to every consumer for the life of this component. For example, dbImpl() called
   * twice returns the same object.
   */
  private Provider<DbImpl> provideDbImplProvider;

  /**
   * Scoped, built from DbImpl and the logger. CollectionInteractor, the pairing interactor, the
   * device settings presenter and deviceCommunication() share it.
   */
  private Provider<DeviceCommunication> provideDeviceCommunicationProvider;

  /**
   * Despite its name it yields a FitnessUploaderApi, which FitnessDataUploader_Factory receives as
   * its third argument.
   */
  private Provider<FitnessUploaderApi> provideFitnessDataUploaderProvider;

  /**
   * Unscoped. It is built from the Google Fit client and FitnessPreferences, and only
   * FitnessCacheUpdater reads it.
   */
  private Provider<FitnessSessionFetcher> provideFitnessSessionsFetcherProvider;

  /**
   * Scoped Resources. Analytics, the wear transfer service, CsvSerializer and several presenters
   * read this one object.
   */
  private Provider<Resources> provideResourcesProvider;

  /**
   * The binding is a whole Set of permission keys, not single keys. Whoever consumes it gets the
   * full collection that was bound.
   *
   * The same permission-key set feeds both the Google Fit utility and the S Health permissions
   * interactor. Both therefore check against one definition of which S Health permissions the app
   * asks for.
   */
  private Provider<Set<HealthPermissionManager.PermissionKey>> provideSHealthPermissionsKeysProvider;

  /**
   * Scoped database taken from the open helper. DaoMaster and DbImpl both receive it, so DbImpl
   * works on the same database the DAOs use.
   */
  private Provider<SQLiteDatabase> provideSqliteDatabaseProvider;

  /**
   * Scoped helper built from Context and SharedPreferences. Only the database binding reads it, so
   * at most one helper is created through this provider per component.
   */
  private Provider<SQLiteOpenHelper> provideSqliteOpenHelperProvider;

  /**
   * Read by NamedRemindersSource and DbImpl, each receiving its own RemindersPreferences.
   */
  private Provider<RemindersPreferences> remindersPreferencesProvider;

  /**
   * Built from the named-reminders and devices sources; MainScreenToolbar's injector reads it.
   */
  private Provider<RemindersToolbarPresenter> remindersToolbarPresenterProvider;

  private Provider<SMSMonitor> sMSMonitorProvider;

  /**
   * Unscoped. CollectionInteractor and the pairing interactor each get a new ScanInteractor over
   * the shared adapter.
   */
  private Provider<ScanInteractor> scanInteractorProvider;

  private Provider<SecondaryFeaturesPreferences> secondaryFeaturesPreferencesProvider;

  /**
   * Unscoped: every get() calls the module method again. Thirteen bindings take it, from the open
   * helper and DbImpl to the preference wrappers and AviInteractionPreferences.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SleepIntervalDao> sleepIntervalDaoProvider;

  private Provider<SleepSessionDao> sleepSessionDaoProvider;

  /**
   * Combines the session and interval DAOs with DevicesSource.
   */
  private Provider<SleepSource> sleepSourceProvider;

  private Provider<SleepSyncJob> sleepSyncJobProvider;

  /**
   * Scoped, built in initialize2 from UserPreferences and Context. Every activity injector passes
   * it as its fourth argument, so all screens share one SoundManager.
   */
  private Provider<SoundManager> soundManagerProvider;

  private Provider<TrackerRecordDao> trackerRecordDaoProvider;

  private Provider<TrackerSource> trackerSourceProvider;

  /**
   * Raw Provider of the singular UnitSettingsPresenter, read only by UnitsSettingsViewHolder's
   * injector. It is a different type from UnitsSettingsPresenter in FragmentComponentImpl.
   */
  private Provider unitSettingsPresenterProvider;

  private MembersInjector<UnitsSettingsViewHolder> unitsSettingsViewHolderMembersInjector;

  private MembersInjector<UnverifiedWeightChecker> unverifiedWeightCheckerMembersInjector;

  /**
   * Unscoped and among the most widely read bindings. For example, preferences() called twice
   * returns two distinct UserPreferences objects.
   */
  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * Unscoped UserSource over the scoped user DAO. It reaches WeightSource, HabitSource,
   * UserPreferences and DbImpl, and later the walkthrough and pairing presenters.
   */
  private Provider<UserSource> userSourceProvider;

  /**
   * Unscoped. Built from Context and UserPreferences, so each formatter reads preferences through
   * its own UserPreferences object.
   */
  private Provider<ValueFormatter> valueFormatterProvider;

  private MembersInjector<WearDataListenerService> wearDataListenerServiceMembersInjector;

  private MembersInjector<WearDataTransferService> wearDataTransferServiceMembersInjector;

  /**
   * Named for weight but typed ScaleRecordDao; WeightSource is its only reader.
   */
  private Provider<ScaleRecordDao> weightDaoProvider;

  /**
   * Takes the scale DAO, DevicesSource, DeletedRecordsSource and UserSource, in that order.
   */
  private Provider<WeightSource> weightSourceProvider;

  private Provider<WeightSyncJob> weightSyncJobProvider;

  /**
   * Private, so a component comes only from Builder.build(), which has already rejected a missing
   * AppModule.
   */
  private DaggerAppComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled. Without them, a null builder fails
    // in initialize, where builder.appModule is read.
    assert builder != null;
    // initialize must run before initialize2. The second pass hands fields set by the first, such
    // as provideDbImplProvider, habitSourceProvider and userPreferencesProvider, into new
    // factories; in the other order those factories would hold null.
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Each call returns a new, empty Builder; nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills app-level fields in dependency order. Each factory receives the Provider objects held by
   * fields at the moment of the call, so a field must be assigned on an earlier line than any line
   * that passes it. Moving a line too early leaves a factory holding null, which surfaces only on
   * its first get().
   */
  private void initialize(final Builder builder) {  
    // Context is scoped and set first because preferences, the database helper and the loggers all
    // take contextProvider.
    this.contextProvider = ScopedProvider.create(AppModule_ContextFactory.create(builder.appModule));
    // Left unscoped, so every consumer's get() asks the module again.
    this.sharedPreferencesProvider = AppModule_SharedPreferencesFactory.create(builder.appModule, contextProvider);
    this.developerOptionsPrefsProvider = DeveloperOptionsPrefs_Factory.create(sharedPreferencesProvider);
    // MembersInjectors.noOp() as the first argument means no field injection runs on the new
    // object after construction. The same pattern recurs wherever a factory takes an injector
    // parameter.
    this.internalFileLoggerProvider = InternalFileLogger_Factory.create(MembersInjectors.noOp(), contextProvider, developerOptionsPrefsProvider);
    // ScopedProvider makes the file logger a single cached instance, while the InternalFileLogger
    // factory beneath it stays unscoped.
    this.fileLoggerProvider = ScopedProvider.create(AppModule_FileLoggerFactory.create(builder.appModule, internalFileLoggerProvider));
    // AdeLogger is cached on top of the file logger. ActivitySource, the device and Bluetooth
    // bindings and the sync jobs take loggerProvider later, so it must be set here.
    this.loggerProvider = ScopedProvider.create(AppModule_LoggerFactory.create(builder.appModule, fileLoggerProvider));
    // Open helper, database, DaoMaster and DaoSession are each scoped and chained. At most one of
    // each exists per component, and each is created on the first get() that reaches it.
    this.provideSqliteOpenHelperProvider = ScopedProvider.create(AppModule_ProvideSqliteOpenHelperFactory.create(builder.appModule, contextProvider, sharedPreferencesProvider));
    // The helper is passed as a provider, so the database is only created once something first
    // asks for it.
    this.provideSqliteDatabaseProvider = ScopedProvider.create(AppModule_ProvideSqliteDatabaseFactory.create(builder.appModule, provideSqliteOpenHelperProvider));
    this.daoMasterProvider = ScopedProvider.create(AppModule_DaoMasterFactory.create(builder.appModule, provideSqliteDatabaseProvider));
    this.daoSessionProvider = ScopedProvider.create(AppModule_DaoSessionFactory.create(builder.appModule, daoMasterProvider));
    // Every DAO in this pass is scoped over daoSessionProvider, so each DAO object is created at
    // most once per component.
    this.alarmRecordDaoProvider = ScopedProvider.create(AppModule_AlarmRecordDaoFactory.create(builder.appModule, daoSessionProvider));
    // AlarmsSource is unscoped; each get() wraps the cached alarm DAO and SharedPreferences anew.
    this.alarmsSourceProvider = AlarmsSource_Factory.create(sharedPreferencesProvider, alarmRecordDaoProvider);
    this.userDaoProvider = ScopedProvider.create(AppModule_UserDaoFactory.create(builder.appModule, daoSessionProvider));
    this.userSourceProvider = UserSource_Factory.create(userDaoProvider);
    this.deviceRecordDaoProvider = ScopedProvider.create(AppModule_DeviceRecordDaoFactory.create(builder.appModule, daoSessionProvider));
    // DevicesSource has to exist before the weight, bpm, sleep and heart-rate sources, which all
    // take it.
    this.devicesSourceProvider = DevicesSource_Factory.create(deviceRecordDaoProvider);
    this.weightDaoProvider = ScopedProvider.create(AppModule_WeightDaoFactory.create(builder.appModule, daoSessionProvider));
    // The deleted-record DAO and source come before WeightSource, which takes
    // deletedRecordsSourceProvider as its third argument.
    this.deletedRecordDaoProvider = ScopedProvider.create(AppModule_DeletedRecordDaoFactory.create(builder.appModule, daoSessionProvider));
    this.deletedRecordsSourceProvider = DeletedRecordsSource_Factory.create(deletedRecordDaoProvider);
    // Arguments follow the factory's parameter order: scale DAO, devices, deleted records, user.
    this.weightSourceProvider = WeightSource_Factory.create(weightDaoProvider, devicesSourceProvider, deletedRecordsSourceProvider, userSourceProvider);
    this.bpmRecordDaoProvider = ScopedProvider.create(AppModule_BpmRecordDaoFactory.create(builder.appModule, daoSessionProvider));
    // Bpm takes the same devices and deleted-records sources as weight but no UserSource.
    this.bpmSourceProvider = BpmSource_Factory.create(bpmRecordDaoProvider, devicesSourceProvider, deletedRecordsSourceProvider);
    this.trackerRecordDaoProvider = ScopedProvider.create(AppModule_TrackerRecordDaoFactory.create(builder.appModule, daoSessionProvider));
    this.trackerSourceProvider = TrackerSource_Factory.create(trackerRecordDaoProvider);
    this.activityIntervalRecordDaoProvider = ScopedProvider.create(AppModule_ActivityIntervalRecordDaoFactory.create(builder.appModule, daoSessionProvider));
    this.activityIntervalSourceProvider = ActivityIntervalSource_Factory.create(activityIntervalRecordDaoProvider);
    this.sleepSessionDaoProvider = ScopedProvider.create(AppModule_SleepSessionDaoFactory.create(builder.appModule, daoSessionProvider));
    this.sleepIntervalDaoProvider = ScopedProvider.create(AppModule_SleepIntervalDaoFactory.create(builder.appModule, daoSessionProvider));
    // Sleep uses two DAOs, sessions and intervals, plus DevicesSource. Unlike weight, bpm and
    // heart rate, it takes no DeletedRecordsSource.
    this.sleepSourceProvider = SleepSource_Factory.create(sleepSessionDaoProvider, sleepIntervalDaoProvider, devicesSourceProvider);
    this.activityHourlyIntervalDaoProvider = ScopedProvider.create(AppModule_ActivityHourlyIntervalDaoFactory.create(builder.appModule, daoSessionProvider));
    // ActivitySource takes the hourly DAO, the logger, the tracker DAO itself and an
    // ActivityIntervalSource. loggerProvider and activityIntervalSourceProvider must already be
    // set.
    this.activitySourceProvider = ActivitySource_Factory.create(activityHourlyIntervalDaoProvider, loggerProvider, trackerRecordDaoProvider, activityIntervalSourceProvider);
    this.heartRateRecordDaoProvider = ScopedProvider.create(AppModule_HeartRateRecordDaoFactory.create(builder.appModule, daoSessionProvider));
    this.heartRateSourceProvider = HeartRateSource_Factory.create(heartRateRecordDaoProvider, devicesSourceProvider, deletedRecordsSourceProvider);
    // FitnessCache shares the hourly interval DAO with ActivitySource, so both objects work on the
    // same cached DAO.
    this.fitnessCacheProvider = FitnessCache_Factory.create(activityHourlyIntervalDaoProvider, sharedPreferencesProvider);
    this.authDaoProvider = ScopedProvider.create(AppModule_AuthDaoFactory.create(builder.appModule, daoSessionProvider));
    this.authSourceProvider = AuthSource_Factory.create(authDaoProvider);
    this.habitDaoProvider = ScopedProvider.create(AppModule_HabitDaoFactory.create(builder.appModule, daoSessionProvider));
    this.serverHabitDaoProvider = ScopedProvider.create(AppModule_ServerHabitDaoFactory.create(builder.appModule, daoSessionProvider));
    // UserPreferences needs UserSource, so userSourceProvider must be set earlier. It takes a
    // no-op injector like the other preference-backed presenters.
    this.userPreferencesProvider = UserPreferences_Factory.create(MembersInjectors.noOp(), sharedPreferencesProvider, userSourceProvider);
    // HabitSource draws on five other sources and UserPreferences, so all six fields must be set
    // above. HabitsEvaluation_Factory.create() is built inline and held by no field, so it is
    // reachable only through HabitSource.
    this.habitSourceProvider = HabitSource_Factory.create(habitDaoProvider, serverHabitDaoProvider, HabitsEvaluation_Factory.create(), activitySourceProvider, sleepSourceProvider, weightSourceProvider, bpmSourceProvider, userSourceProvider, userPreferencesProvider);
    this.namedRemindersDaoProvider = ScopedProvider.create(AppModule_NamedRemindersDaoFactory.create(builder.appModule, daoSessionProvider));
    this.remindersPreferencesProvider = RemindersPreferences_Factory.create(sharedPreferencesProvider);
    this.namedRemindersSourceProvider = NamedRemindersSource_Factory.create(namedRemindersDaoProvider, remindersPreferencesProvider);
    this.etagPreferencesProvider = EtagPreferences_Factory.create(sharedPreferencesProvider);
    this.gMTPreferencesProvider = GMTPreferences_Factory.create(sharedPreferencesProvider);
    this.secondaryFeaturesPreferencesProvider = SecondaryFeaturesPreferences_Factory.create(sharedPreferencesProvider);
    // DbImpl is scoped and receives 22 providers after the module: fifteen source and cache
    // bindings, the database, SharedPreferences and five preference wrappers. Every one of them
    // must already be assigned, so this line has to follow all of them.
    this.provideDbImplProvider = ScopedProvider.create(AppModule_ProvideDbImplFactory.create(builder.appModule, alarmsSourceProvider, userSourceProvider, devicesSourceProvider, weightSourceProvider, bpmSourceProvider, trackerSourceProvider, activityIntervalSourceProvider, sleepSourceProvider, activitySourceProvider, heartRateSourceProvider, fitnessCacheProvider, authSourceProvider, habitSourceProvider, deletedRecordsSourceProvider, namedRemindersSourceProvider, provideSqliteDatabaseProvider, sharedPreferencesProvider, userPreferencesProvider, remindersPreferencesProvider, etagPreferencesProvider, gMTPreferencesProvider, secondaryFeaturesPreferencesProvider));
    // DeviceCommunication takes DbImpl and the logger, so it can only come after both.
    this.provideDeviceCommunicationProvider = ScopedProvider.create(AppModule_ProvideDeviceCommunicationFactory.create(builder.appModule, provideDbImplProvider, loggerProvider));
    this.provideBtAdapterProvider = ScopedProvider.create(AppModule_ProvideBtAdapterFactory.create(builder.appModule, loggerProvider));
    // The API client is built over DbImpl and cached.
    this.provideAdeApiProvider = ScopedProvider.create(AppModule_ProvideAdeApiFactory.create(builder.appModule, provideDbImplProvider));
    // The app instance comes straight from the module and is cached.
    this.appProvider = ScopedProvider.create(AppModule_AppFactory.create(builder.appModule));
    this.provideResourcesProvider = ScopedProvider.create(AppModule_ProvideResourcesFactory.create(builder.appModule));
    // AlarmManager is scoped and built from Context, so it follows contextProvider.
    this.alarmManagerProvider = ScopedProvider.create(AppModule_AlarmManagerFactory.create(builder.appModule, contextProvider));
    // ScanInteractor and BleUtility both wrap the scoped adapter, so both reach the same
    // IBluetoothAdapter object.
    this.scanInteractorProvider = ScanInteractor_Factory.create(provideBtAdapterProvider);
    this.bleUtilityProvider = BleUtility_Factory.create(provideBtAdapterProvider, appProvider);
    this.pendingOperationsProvider = PendingOperations_Factory.create(loggerProvider);
    // The SMSMonitor and PhoneCallReceiver factories take only a no-op injector, so each get()
    // builds a new object with nothing to inject.
    this.sMSMonitorProvider = SMSMonitor_Factory.create(MembersInjectors.noOp());
    this.phoneCallReceiverProvider = PhoneCallReceiver_Factory.create(MembersInjectors.noOp());
    // Every one of CollectionInteractor's nine providers must be assigned above. The result is raw
    // and unscoped, so each CollectionHandle gets a new interactor.
    this.collectionInteractorProvider = CollectionInteractor_Factory.create(appProvider, scanInteractorProvider, provideDeviceCommunicationProvider, provideDbImplProvider, loggerProvider, bleUtilityProvider, pendingOperationsProvider, sMSMonitorProvider, phoneCallReceiverProvider);
    this.collectionHandleProvider = CollectionHandle_Factory.create(MembersInjectors.noOp(), collectionInteractorProvider);
    // CollectionService's injector takes the handle and the logger.
    this.collectionServiceMembersInjector = CollectionService_MembersInjector.create(collectionHandleProvider, loggerProvider);
    this.genderPresenterProvider = GenderPresenter_Factory.create(MembersInjectors.noOp(), provideDbImplProvider);
    this.genderViewHolderMembersInjector = GenderViewHolder_MembersInjector.create(genderPresenterProvider);
    // Analytics needs the app, resources and DbImpl, so it must come after all three; later
    // injectors and presenters take analyticsProvider.
    this.analyticsProvider = ScopedProvider.create(AppModule_AnalyticsFactory.create(builder.appModule, appProvider, provideResourcesProvider, provideDbImplProvider));
    this.unitSettingsPresenterProvider = UnitSettingsPresenter_Factory.create(MembersInjectors.noOp(), provideDbImplProvider, analyticsProvider);
    this.unitsSettingsViewHolderMembersInjector = UnitsSettingsViewHolder_MembersInjector.create(unitSettingsPresenterProvider);
    this.aDEHeightPickerMembersInjector = ADEHeightPicker_MembersInjector.create(provideDbImplProvider);
    this.aDEWeightPickerMembersInjector = ADEWeightPicker_MembersInjector.create(provideDbImplProvider);
    this.birthdayChooserMembersInjector = BirthdayChooser_MembersInjector.create(provideDbImplProvider);
    // ValueFormatter takes UserPreferences, set further up; the detail adapters below all depend
    // on it.
    this.valueFormatterProvider = ValueFormatter_Factory.create(contextProvider, userPreferencesProvider);
    // NormalityZoneProvider depends only on DbImpl.
    this.normalityZoneProvider = NormalityZoneProvider_Factory.create(provideDbImplProvider);
    this.detailsAdapter_WeightProvider = DetailsAdapter_Weight_Factory.create(MembersInjectors.noOp(), valueFormatterProvider, normalityZoneProvider);
    this.detailsView_WeightMembersInjector = DetailsView_Weight_MembersInjector.create(detailsAdapter_WeightProvider);
    this.detailsAdapter_SleepProvider = DetailsAdapter_Sleep_Factory.create(MembersInjectors.noOp(), valueFormatterProvider, normalityZoneProvider);
    this.detailsView_SleepMembersInjector = DetailsView_Sleep_MembersInjector.create(detailsAdapter_SleepProvider, valueFormatterProvider, normalityZoneProvider);
    this.detailsAdapter_ActivityProvider = DetailsAdapter_Activity_Factory.create(MembersInjectors.noOp(), valueFormatterProvider, normalityZoneProvider);
    this.detailsView_ActivityMembersInjector = DetailsView_Activity_MembersInjector.create(detailsAdapter_ActivityProvider);
    this.fitnessPreferencesProvider = FitnessPreferences_Factory.create(sharedPreferencesProvider);
    this.googleFitClientProvider = AppModule_GoogleFitClientFactory.create(builder.appModule, contextProvider);
    this.provideFitnessSessionsFetcherProvider = AppModule_ProvideFitnessSessionsFetcherFactory.create(builder.appModule, googleFitClientProvider, fitnessPreferencesProvider);
    // FitnessCacheUpdater needs fitnessCacheProvider and activitySourceProvider, both set much
    // earlier, plus the session fetcher built just above.
    this.fitnessCacheUpdaterProvider = FitnessCacheUpdater_Factory.create(provideDbImplProvider, fitnessCacheProvider, provideFitnessSessionsFetcherProvider, activitySourceProvider, fitnessPreferencesProvider);
    this.fitnessCacheUpdaterServiceMembersInjector = FitnessCacheUpdaterService_MembersInjector.create(loggerProvider, bleUtilityProvider, fitnessPreferencesProvider, fitnessCacheUpdaterProvider);
    // The uploader API binding reuses the same unscoped Google Fit client provider, together with
    // DbImpl and FitnessPreferences.
    this.provideFitnessDataUploaderProvider = AppModule_ProvideFitnessDataUploaderFactory.create(builder.appModule, googleFitClientProvider, provideDbImplProvider, fitnessPreferencesProvider);
    this.fitnessDataUploaderProvider = FitnessDataUploader_Factory.create(fitnessPreferencesProvider, provideDbImplProvider, provideFitnessDataUploaderProvider, bpmSourceProvider, weightSourceProvider, activitySourceProvider, heartRateSourceProvider);
    this.fitnessDataUploaderServiceMembersInjector = FitnessDataUploaderService_MembersInjector.create(fitnessDataUploaderProvider, loggerProvider, fitnessPreferencesProvider);
    // The five sync jobs take identical arguments in identical order; only the factory differs.
    this.activitySyncJobProvider = ActivitySyncJob_Factory.create(provideAdeApiProvider, provideDbImplProvider, etagPreferencesProvider, loggerProvider);
    this.bpmSyncJobProvider = BpmSyncJob_Factory.create(provideAdeApiProvider, provideDbImplProvider, etagPreferencesProvider, loggerProvider);
    this.weightSyncJobProvider = WeightSyncJob_Factory.create(provideAdeApiProvider, provideDbImplProvider, etagPreferencesProvider, loggerProvider);
    this.sleepSyncJobProvider = SleepSyncJob_Factory.create(provideAdeApiProvider, provideDbImplProvider, etagPreferencesProvider, loggerProvider);
    this.heartRateSyncJobProvider = HeartRateSyncJob_Factory.create(provideAdeApiProvider, provideDbImplProvider, etagPreferencesProvider, loggerProvider);
    // BackendDataSyncer takes the four shared inputs, then the activity, bpm, weight and sleep
    // jobs, then UserPreferences, and the heart-rate job last. Its position follows the factory's
    // parameter list, not the grouping of the jobs.
    this.backendDataSyncerProvider = BackendDataSyncer_Factory.create(provideAdeApiProvider, provideDbImplProvider, etagPreferencesProvider, loggerProvider, activitySyncJobProvider, bpmSyncJobProvider, weightSyncJobProvider, sleepSyncJobProvider, userPreferencesProvider, heartRateSyncJobProvider);
    this.backendSyncServiceMembersInjector = BackendSyncService_MembersInjector.create(backendDataSyncerProvider);
    // AdeApp is injected with DbImpl only.
    this.adeAppMembersInjector = AdeApp_MembersInjector.create(provideDbImplProvider);
    // HabitPreferencesV2 must come before HabitOfferAlarms, which takes it as its fourth argument.
    this.habitPreferencesV2Provider = HabitPreferencesV2_Factory.create(sharedPreferencesProvider);
    this.habitOfferAlarmsProvider = HabitOfferAlarms_Factory.create(provideDbImplProvider, contextProvider, alarmManagerProvider, habitPreferencesV2Provider);
    this.habitOfferServiceMembersInjector = HabitOfferService_MembersInjector.create(habitOfferAlarmsProvider);
    // Both toolbar presenters and the habit adapter are built just before MainScreenToolbar's
    // injector, which takes all three.
    this.habitToolbarPresenterProvider = HabitToolbarPresenter_Factory.create(MembersInjectors.noOp(), habitSourceProvider);
    this.remindersToolbarPresenterProvider = RemindersToolbarPresenter_Factory.create(MembersInjectors.noOp(), namedRemindersSourceProvider, devicesSourceProvider);
    this.habitAdapterProvider = HabitAdapter_Factory.create(MembersInjectors.noOp());
    this.mainScreenToolbarMembersInjector = MainScreenToolbar_MembersInjector.create(habitToolbarPresenterProvider, remindersToolbarPresenterProvider, habitAdapterProvider);
  }

  /**
   * Second pass of field setup. It runs after initialize and reads many of its fields, such as
   * provideDbImplProvider, habitSourceProvider and contextProvider, so none of its lines may move
   * into initialize above the lines that set those fields.
   */
  private void initialize2(final Builder builder) {
    this.debugSettingsViewMembersInjector = DebugSettingsView_MembersInjector.create(provideDbImplProvider);
    // This DAO is scoped over the shared DaoSession like the others, even though it is assigned in
    // this second pass.
    this.habitReminderDaoProvider = ScopedProvider.create(AppModule_HabitReminderDaoFactory.create(builder.appModule, daoSessionProvider));
    this.habitReminderSourceProvider = HabitReminderSource_Factory.create(habitReminderDaoProvider);
    // HabitAlarms takes Context, AlarmManager, HabitSource and HabitReminderSource; the last is
    // set just above.
    this.habitAlarmsProvider = HabitAlarms_Factory.create(contextProvider, alarmManagerProvider, habitSourceProvider, habitReminderSourceProvider);
    this.habitReminderRefresherServiceMembersInjector = HabitReminderRefresherService_MembersInjector.create(habitAlarmsProvider);
    // Scoped with an explicit type argument; the behaviour is the same as the untyped
    // ScopedProvider.create calls in initialize.
    this.nmProvider = ScopedProvider.<NotificationManager>create(
        AppModule_NmFactory.create(builder.appModule, contextProvider));
    // The wrapper combines UserPreferences with the cached NotificationManager, so nmProvider must
    // be set first.
    this.notificationManagerWrapperProvider = NotificationManagerWrapper_Factory.create(userPreferencesProvider, nmProvider);
    this.habitAlarmReceiverMembersInjector = HabitAlarmReceiver_MembersInjector.create(habitSourceProvider, notificationManagerWrapperProvider);
    // AviStatesAnalyzer takes all five measurement sources plus NormalityZoneProvider, all set in
    // initialize.
    this.aviStatesAnalyzerProvider = AviStatesAnalyzer_Factory.create(activitySourceProvider, sleepSourceProvider, weightSourceProvider, bpmSourceProvider, heartRateSourceProvider, normalityZoneProvider);
    this.aviStatesAnalyzerServiceMembersInjector = AviStatesAnalyzerService_MembersInjector.create(aviStatesAnalyzerProvider);
    this.habitTrackingEvaluatorProvider = HabitTrackingEvaluator_Factory.create(habitSourceProvider);
    this.habitTrackingServiceMembersInjector = HabitTrackingService_MembersInjector.create(habitTrackingEvaluatorProvider, habitSourceProvider, userSourceProvider, notificationManagerWrapperProvider);
    this.unverifiedWeightCheckerMembersInjector = UnverifiedWeightChecker_MembersInjector.create(provideDbImplProvider);
    this.wearDataListenerServiceMembersInjector = WearDataListenerService_MembersInjector.create(contextProvider);
    this.wearDataTransferServiceMembersInjector = WearDataTransferService_MembersInjector.create(provideDbImplProvider, valueFormatterProvider, loggerProvider, provideResourcesProvider, fitnessPreferencesProvider);
    this.aviDateTimePickerMembersInjector = AviDateTimePicker_MembersInjector.create(userPreferencesProvider);
    // MembersInjectors.<GoalPresenter>noOp() states the type argument explicitly; the other no-op
    // calls leave it inferred.
    this.goalPresenterProvider = GoalPresenter_Factory.create(MembersInjectors.<GoalPresenter>noOp(), userPreferencesProvider);
    this.goalViewHolderMembersInjector = GoalViewHolder_MembersInjector.create(goalPresenterProvider, analyticsProvider);
    // Set late, but no earlier line in either pass passes soundManagerProvider. The nested
    // components read it only when plus() is called after construction.
    this.soundManagerProvider = ScopedProvider.create(AppModule_SoundManagerFactory.create(builder.appModule, userPreferencesProvider, contextProvider));
    this.aviShaderViewMembersInjector = AviShaderView_MembersInjector.create(soundManagerProvider);
    // The offer alarm receiver reads habitPreferencesV2Provider from the first pass and
    // notificationManagerWrapperProvider from earlier in this pass.
    this.habitOfferAlarmReceiverMembersInjector = HabitOfferAlarmReceiver_MembersInjector.create(habitSourceProvider, habitPreferencesV2Provider, notificationManagerWrapperProvider);
    this.aviDateTimePickerViewMembersInjector = AviDateTimePickerView_MembersInjector.create(userPreferencesProvider);
    // Assigned last. Only ActivityComponentImpl reads it, through the Google Fit util and the S
    // Health permissions interactor, and that class cannot be built until this constructor has
    // returned.
    this.provideSHealthPermissionsKeysProvider = AppModule_ProvideSHealthPermissionsKeysFactory.create(builder.appModule);
  }

  /**
   * Returns the scoped logger, so every call yields the same AdeLogger.
   */
  @Override
  public AdeLogger logger() {
    return loggerProvider.get();
  }

  /**
   * Scoped, so repeated calls return one DeviceCommunication object.
   */
  @Override
  public DeviceCommunication deviceCommunication() {
    return provideDeviceCommunicationProvider.get();
  }

  /**
   * The same cached adapter that ScanInteractor and BleUtility use.
   */
  @Override
  public IBluetoothAdapter btAdapter() {
    return provideBtAdapterProvider.get();
  }

  /**
   * The same cached API client that the sync jobs and the sign-in presenters receive.
   */
  @Override
  public IAdeAPI adeApi() {
    return provideAdeApiProvider.get();
  }

  /**
   * Returns the cached AdeApp from the module.
   */
  @Override
  public AdeApp application() {
    return appProvider.get();
  }

  @Override
  public Resources resources() {
    return provideResourcesProvider.get();
  }

  /**
   * The cached Context, the same one at the root of the preferences and database chains.
   */
  @Override
  public Context context() {
    return contextProvider.get();
  }

  /**
   * userPreferencesProvider is unscoped, so each call returns a new UserPreferences object.
   */
  @Override
  public UserPreferences preferences() {
    return userPreferencesProvider.get();
  }

  /**
   * The cached DbImpl; every caller and every injector shares it.
   */
  @Override
  public DbImpl dbImpl() {
    return provideDbImplProvider.get();
  }

  /**
   * The cached AlarmManager, shared with the habit alarm schedulers.
   */
  @Override
  public AlarmManager am() {
    return alarmManagerProvider.get();
  }

  /**
   * Fills the service's fields from the CollectionHandle and logger bindings.
   */
  @Override
  public void inject(CollectionService collectionService) {
    collectionServiceMembersInjector.injectMembers(collectionService);
  }

  @Override
  public void inject(GenderViewHolder genderViewHolder) {
    genderViewHolderMembersInjector.injectMembers(genderViewHolder);
  }

  @Override
  public void inject(UnitsSettingsViewHolder unitsSettingsViewHolder) {
    unitsSettingsViewHolderMembersInjector.injectMembers(unitsSettingsViewHolder);
  }

  @Override
  public void inject(ADEHeightPicker aDEHeightPicker) {
    aDEHeightPickerMembersInjector.injectMembers(aDEHeightPicker);
  }

  @Override
  public void inject(ADEWeightPicker aDEWeightPicker) {
    aDEWeightPickerMembersInjector.injectMembers(aDEWeightPicker);
  }

  @Override
  public void inject(BirthdayChooser birthdayChooser) {
    birthdayChooserMembersInjector.injectMembers(birthdayChooser);
  }

  @Override
  public void inject(DetailsView_Weight detailsView_Weight) {
    detailsView_WeightMembersInjector.injectMembers(detailsView_Weight);
  }

  @Override
  public void inject(DetailsView_Sleep detailsView_Sleep) {
    detailsView_SleepMembersInjector.injectMembers(detailsView_Sleep);
  }

  @Override
  public void inject(DetailsView_Activity detailsView_Activity) {
    detailsView_ActivityMembersInjector.injectMembers(detailsView_Activity);
  }

  /**
   * Uses a no-op injector, so the call leaves aviView unchanged.
   */
  @Override
  public void inject(AviView aviView) {
    MembersInjectors.<AviView>noOp().injectMembers(aviView);
  }

  @Override
  public void inject(FitnessCacheUpdaterService fitnessCacheUpdaterService) {
    fitnessCacheUpdaterServiceMembersInjector.injectMembers(fitnessCacheUpdaterService);
  }

  @Override
  public void inject(FitnessDataUploaderService fitnessDataUploaderService) {
    fitnessDataUploaderServiceMembersInjector.injectMembers(fitnessDataUploaderService);
  }

  @Override
  public void inject(BackendSyncService backendSyncService) {
    backendSyncServiceMembersInjector.injectMembers(backendSyncService);
  }

  /**
   * Called with the application object and fills it from DbImpl.
   */
  @Override
  public void inject(AdeApp app) {
    adeAppMembersInjector.injectMembers(app);
  }

  @Override
  public void inject(HabitOfferService habitOfferService) {
    habitOfferServiceMembersInjector.injectMembers(habitOfferService);
  }

  @Override
  public void inject(MainScreenToolbar mainScreenToolbar) {
    mainScreenToolbarMembersInjector.injectMembers(mainScreenToolbar);
  }

  @Override
  public void inject(DebugSettingsView debugSettingsView) {
    debugSettingsViewMembersInjector.injectMembers(debugSettingsView);
  }

  @Override
  public void inject(HabitReminderRefresherService habitReminderRefresherService) {
    habitReminderRefresherServiceMembersInjector.injectMembers(habitReminderRefresherService);
  }

  @Override
  public void inject(HabitAlarmReceiver habitAlarmReceiver) {
    habitAlarmReceiverMembersInjector.injectMembers(habitAlarmReceiver);
  }

  @Override
  public void inject(AviStatesAnalyzerService aviStatesAnalyzerService) {
    aviStatesAnalyzerServiceMembersInjector.injectMembers(aviStatesAnalyzerService);
  }

  @Override
  public void inject(HabitTrackingService habitTrackingService) {
    habitTrackingServiceMembersInjector.injectMembers(habitTrackingService);
  }

  @Override
  public void inject(UnverifiedWeightChecker unverifiedWeightChecker) {
    unverifiedWeightCheckerMembersInjector.injectMembers(unverifiedWeightChecker);
  }

  @Override
  public void inject(WearDataListenerService wearDataListenerService) {
    wearDataListenerServiceMembersInjector.injectMembers(wearDataListenerService);
  }

  @Override
  public void inject(WearDataTransferService wearDataTransferService) {
    wearDataTransferServiceMembersInjector.injectMembers(wearDataTransferService);
  }

  @Override
  public void inject(AviDateTimePicker aviDateTimePicker) {
    aviDateTimePickerMembersInjector.injectMembers(aviDateTimePicker);
  }

  /**
   * No-op injector: aviTimePickerView is left unchanged.
   */
  @Override
  public void inject(AviTimePickerView aviTimePickerView) {
    MembersInjectors.<AviTimePickerView>noOp().injectMembers(aviTimePickerView);
  }

  @Override
  public void inject(GoalViewHolder goalViewHolder) {
    goalViewHolderMembersInjector.injectMembers(goalViewHolder);
  }

  @Override
  public void inject(AviShaderView aviShaderView) {
    aviShaderViewMembersInjector.injectMembers(aviShaderView);
  }

  @Override
  public void inject(HabitOfferAlarmReceiver habitOfferAlarmReceiver) {
    habitOfferAlarmReceiverMembersInjector.injectMembers(habitOfferAlarmReceiver);
  }

  @Override
  public void inject(AviDateTimePickerView aviDateTimePickerView) {
    aviDateTimePickerViewMembersInjector.injectMembers(aviDateTimePickerView);
  }

  /**
   * Each call makes a new activity component with its own activity-level providers. App-level
   * scoped objects are still shared, because the new instance reads this component's fields.
   */
  @Override
  public ActivityComponent plus(ActivityModule module) {
    return new ActivityComponentImpl(module);
  }

  /**
   * Inner (non-static) class, so it holds a reference to this component and can use its providers.
   * Scoped objects of the outer component are therefore shared by every ActivityComponentImpl made
   * from it.
   *
   * Non-static inner class, so each instance reads the outer provider fields directly. Any
   * instance built before those fields are assigned would capture nulls. Unqualified names such as
   * provideDbImplProvider, contextProvider or analyticsProvider resolve to the outer fields
   * because this class declares none of those names. They are the same fields as the
   * DaggerAppComponent.this forms used elsewhere.
   *
   * Activity-level component. Every nested component below is created by one of the plus methods
   * and reads this instance's provider fields while it is being constructed. Those fields
   * therefore have to be set before plus is called; a field that is still null at that point would
   * be passed on as null.
   *
   * Activity-level component. Its providers are shared by the pairing, details, section and
   * fragment components nested inside it. Those read its fields directly, so this instance must
   * have its providers assigned before any of them is built.
   *
   * Non-static inner class, so each instance keeps its DaggerAppComponent reachable and can use
   * the outer providers without copying them.
   *
   * Non-static inner class, so each instance is bound to the DaggerAppComponent that created it.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Checked for null in the constructor; every module-backed factory in initialize reads it.
     */
    private final ActivityModule activityModule;

    /**
     * Lives here rather than at app level because its factory needs sectionsNavigatorProvider, an
     * activity binding.
     */
    private Provider<DetailsAdapter_HeartRate> detailsAdapter_HeartRateProvider;

    /**
     * Unscoped helper built from the scoped activity and BleUtility. The MainScreenActivity and
     * PairingActivity injectors receive it.
     */
    private Provider<BleDialogsHelper> bleDialogsHelperProvider;

    /**
     * Read only by the AviInteractionProvider binding.
     */
    private Provider<AviInteractionPreferences> aviInteractionPreferencesProvider;

    private MembersInjector<DetailsView_HeartRate> detailsView_HeartRateMembersInjector;

    private MembersInjector<BpmManualActivity> bpmManualActivityMembersInjector;

    private Provider<BpmManualPresenter> bpmManualPresenterProvider;

    /**
     * Raw and unscoped. EditAlarmPresenter and AlarmsListPresenter each receive their own
     * navigator.
     */
    private Provider alarmsNavigatorProvider;

    private Provider alarmsListPresenterProvider;

    private MembersInjector<AlarmsListActivity> alarmsListActivityMembersInjector;

    private Provider<EditAlarmPresenter> editAlarmPresenterProvider;

    private MembersInjector<EditAlarmActivity> editAlarmActivityMembersInjector;

    private MembersInjector<AviStatesSlideShowActivity> aviStatesSlideShowActivityMembersInjector;

    private Provider<AviStatesNavigator> aviStatesNavigatorProvider;

    /**
     * Holds a Provider of the AviInteractionProvider type. It is scoped, so RegularStatePresenter
     * and MainScreenPresenter built from one activity component receive the same object.
     */
    private Provider<AviInteractionProvider> aviInteractionProvider;

    /**
     * The field name says bpm while its type is the general MainItemInteractor.
     *
     * Several interactors share the type MainItemInteractor and differ only by which module method
     * made them. The compiler cannot tell them apart where they are passed by position.
     */
    private Provider<MainItemInteractor> bpmInteractorProvider;

    /**
     * Its factory takes no injector argument, unlike most presenter factories here.
     */
    private Provider<ActionsStatePresenter> actionsStatePresenterProvider;

    private Provider<ActionsStateAdapter> actionsStateAdapterProvider;

    private MembersInjector<DeviceSettingsActivity> deviceSettingsActivityMembersInjector;

    private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

    private MembersInjector<ChangeEmailActivity> changeEmailActivityMembersInjector;

    private MembersInjector<ChangePasscodeActivity> changePasscodeActivityMembersInjector;

    private Provider<ChangePasscodeNavigator> changePasscodeNavigatorProvider;

    private Provider<DeviceSettingsPresenter> deviceSettingsPresenterProvider;

    /**
     * Typed FitnessDatasource though named fitnessApi. It is scoped per activity component and
     * read by the section, details and fragment components.
     */
    private Provider<FitnessDatasource> fitnessApiProvider;

    private MembersInjector<FitnessTipSettingsActivity> fitnessTipSettingsActivityMembersInjector;

    private Provider<FitnessTipSettingsPresenter> fitnessTipSettingsPresenterProvider;

    /**
     * A different type from habitNotificationsAdapterProvider: this one feeds
     * FitnessTipSettingsActivity, the plural one feeds TrackableHabitSettingsActivity.
     */
    private Provider<HabitNotificationAdapter> habitNotificationAdapterProvider;

    private Provider<HabitNotificationsAdapter> habitNotificationsAdapterProvider;

    private Provider<HabitsNavigator> habitsNavigatorProvider;

    private Provider<MainItemInteractor> heartRateInteractorProvider;

    private MembersInjector<HeartRateManualActivity> heartRateManualActivityMembersInjector;

    private Provider<HeartRateManualPresenter> heartRateManualPresenterProvider;

    private MembersInjector<LauncherActivity> launcherActivityMembersInjector;

    private MembersInjector<MainScreenActivity> mainScreenActivityMembersInjector;

    private Provider<MainScreenNavigator> mainScreenNavigatorProvider;

    private Provider<MainScreenPresenter> mainScreenPresenterProvider;

    /**
     * Raw Provider read only by RegularStatePresenter's injector.
     */
    private Provider measurementsAdapterProvider;

    private MembersInjector<NamedRemindersActivity> namedRemindersActivityMembersInjector;

    private Provider<NamedRemindersAdapter> namedRemindersAdapterProvider;

    /**
     * Scoped per activity component, so the reminders adapter and the reminders presenter share
     * one navigator.
     */
    private Provider namedRemindersNavigatorProvider;

    private Provider namedRemindersPresenterProvider;

    private MembersInjector<NotificationEditorActivity> notificationEditorActivityMembersInjector;

    private Provider<NotificationEditorPresenter> notificationEditorPresenterProvider;

    private MembersInjector<PairingLandingActivity> pairingLandingActivityMembersInjector;

    private Provider<PowerNapNavigator> powerNapNavigatorProvider;

    /**
     * Unlike the presenter factories that take a no-op injector, RegularStatePresenter's factory
     * receives this real injector, so each new presenter also has its measurements adapter filled
     * in.
     */
    private MembersInjector<RegularStatePresenter> regularStatePresenterMembersInjector;

    /**
     * Unscoped, so each MainScreenPresenter gets its own RegularStatePresenter.
     */
    private Provider<RegularStatePresenter> regularStatePresenterProvider;

    private Provider<SHealthPermissionsInteractor> sHealthPermissionsInteractorProvider;

    private Provider<MainItemInteractor> sleepInteractorProvider;

    /**
     * Raw Provider read only by TrackableHabitSettingsActivity's injector.
     */
    private Provider trackableHabitSettingsPresenterProvider;

    private Provider<MainItemInteractor> trackerInteractorProvider;

    private Provider<UnverifiedScaleMeasurementsPresenter> unverifiedScaleMeasurementsPresenterProvider;

    /**
     * Raw Provider; only WalkthroughActivity's injector reads it.
     */
    private Provider walkthroughRootPresenterProvider;

    private Provider<MainItemInteractor> weightInteractorProvider;

    private Provider<WeightManualPresenter> weightManualPresenterProvider;

    private MembersInjector<WalkthroughActivity> walkthroughActivityMembersInjector;

    private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

    private MembersInjector<SignInActivity> signInActivityMembersInjector;

    /**
     * Scoped, so every navigator and presenter built in this component and its nested components
     * sees the one BaseActivity the module supplied.
     */
    private Provider<BaseActivity> provideActivityProvider;

    private MembersInjector<WeightManualActivity> weightManualActivityMembersInjector;

    private MembersInjector<SectionSettingsActivity> sectionSettingsActivityMembersInjector;

    private MembersInjector<PasscodeLockActivity> passcodeLockActivityMembersInjector;

    private MembersInjector<UnverifiedScaleMeasurementsActivity> unverifiedScaleMeasurementsActivityMembersInjector;

    private MembersInjector<PowerNapActivity> powerNapActivityMembersInjector;

    /**
     * Scoped per activity. Walkthrough steps two, three and four, the walkthrough root presenter
     * and the user info settings presenter share one FitnessUtil.
     */
    private Provider<FitnessUtil> provideGoogleFitUtilProvider;

    /**
     * Unscoped. The heart-rate details adapter, the section presenter, the details presenter and
     * the heart-rate settings fragment each get their own SectionsNavigator.
     */
    private Provider<SectionsNavigator> sectionsNavigatorProvider;

    private MembersInjector<TrackableHabitSettingsActivity> trackableHabitSettingsActivityMembersInjector;

    /**
     * Unscoped and built only from the app Context; it is the third argument to every activity
     * injector.
     */
    private Provider<RateAppInteractor> rateAppInteractorProvider;

    /**
     * Scoped, so all navigators, presenters and injectors of one activity component use the same
     * FragmentManager.
     */
    private Provider<FragmentManager> provideFragmentManagerProvider;

    private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

    private MembersInjector<ReplaceDBActivity> replaceDBActivityMembersInjector;

    private Provider<WalkthroughNavigator> walkthroughNavigatorProvider;

    private Provider<SettingsNavigator> settingsNavigatorProvider;

    private Provider<SignInNavigator> signInNavigatorProvider;

    /**
     * Scoped ShareManager, read only by the bpm and weight section-settings presenters in
     * FragmentComponentImpl.
     */
    private Provider<ShareManager> provideShareManagerProvider;

    private Provider<SectionSettingsNavigator> sectionSettingsNavigatorProvider;

    /**
     * Reached only through DaggerAppComponent.plus(ActivityModule). A null module throws
     * NullPointerException from Preconditions.checkNotNull before any field is set.
     */
    private ActivityComponentImpl(ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      initialize();
    }

    /**
     * A line here may only pass activity-level fields assigned above it. App-level fields are
     * already set, because this object cannot exist before the outer constructor has returned.
     */
    private void initialize() {
      // FragmentManager and activity are scoped and set first because most later navigators and
      // injectors take them.
      this.provideFragmentManagerProvider = 
          ScopedProvider.create(ActivityModule_ProvideFragmentManagerFactory.create(activityModule));
      this.provideActivityProvider = 
          ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(activityModule));
      // The FitnessUtil reads three app-level bindings. The permission-key set was assigned last
      // in initialize2, and it is ready by the time this runs.
      this.provideGoogleFitUtilProvider = 
          ScopedProvider.create(ActivityModule_ProvideGoogleFitUtilFactory.create(
              activityModule, googleFitClientProvider, fitnessPreferencesProvider, provideSHealthPermissionsKeysProvider));
      this.rateAppInteractorProvider =
          RateAppInteractor_Factory.create(DaggerAppComponent.this.contextProvider);
      // WalkthroughNavigator is unscoped, so the root presenter and each walkthrough step
      // presenter receive separate navigator objects over the same scoped FragmentManager and
      // activity.
      this.walkthroughNavigatorProvider =
          WalkthroughNavigator_Factory.create(
              provideFragmentManagerProvider, provideActivityProvider, provideDbImplProvider);
      this.walkthroughRootPresenterProvider =
          WalkthroughRootPresenter_Factory.create(
              walkthroughNavigatorProvider,
              DaggerAppComponent.this.userSourceProvider,
              provideGoogleFitUtilProvider,
              DaggerAppComponent.this.soundManagerProvider);
      // Activity injectors start with the same five providers in the same order: BleUtility,
      // FragmentManager, RateAppInteractor, SoundManager, DbImpl. Screen-specific providers follow
      // them.
      this.walkthroughActivityMembersInjector =
          WalkthroughActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              walkthroughRootPresenterProvider,
              DaggerAppComponent.this.analyticsProvider);
      // LauncherActivity receives only the five shared providers.
      this.launcherActivityMembersInjector =
          LauncherActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider);
      // SettingsNavigator takes the fragment manager first, while ChangePasscodeNavigator takes
      // the activity first; each follows its own factory.
      this.settingsNavigatorProvider =
          SettingsNavigator_Factory.create(provideFragmentManagerProvider, provideActivityProvider);
      this.settingsActivityMembersInjector =
          SettingsActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              settingsNavigatorProvider,
              DaggerAppComponent.this.analyticsProvider);
      this.signInNavigatorProvider =
          SignInNavigator_Factory.create(provideFragmentManagerProvider, provideActivityProvider);
      this.signInActivityMembersInjector =
          SignInActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              signInNavigatorProvider);
      this.changePasscodeNavigatorProvider =
          ChangePasscodeNavigator_Factory.create(provideActivityProvider, provideFragmentManagerProvider);
      this.changePasscodeActivityMembersInjector =
          ChangePasscodeActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              changePasscodeNavigatorProvider);
      // The bpm, weight and heart-rate manual-entry presenters share one shape: no-op injector,
      // DbImpl, activity, ValueFormatter.
      this.bpmManualPresenterProvider =
          BpmManualPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.provideDbImplProvider,
              provideActivityProvider,
              DaggerAppComponent.this.valueFormatterProvider);
      this.bpmManualActivityMembersInjector =
          BpmManualActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              bpmManualPresenterProvider);
      this.weightManualPresenterProvider =
          WeightManualPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.provideDbImplProvider,
              provideActivityProvider,
              DaggerAppComponent.this.valueFormatterProvider);
      this.weightManualActivityMembersInjector =
          WeightManualActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              weightManualPresenterProvider);
      this.sectionSettingsNavigatorProvider =
          SectionSettingsNavigator_Factory.create(provideFragmentManagerProvider, provideActivityProvider);
      this.sectionSettingsActivityMembersInjector =
          SectionSettingsActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              sectionSettingsNavigatorProvider);
      // Unscoped. It is created before EditAlarmPresenter, and AlarmsListPresenter later reuses
      // the same provider field.
      this.alarmsNavigatorProvider = AlarmsNavigator_Factory.create(provideActivityProvider);
      this.editAlarmPresenterProvider =
          EditAlarmPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.provideDbImplProvider,
              DaggerAppComponent.this.valueFormatterProvider,
              provideActivityProvider,
              alarmsNavigatorProvider,
              provideFragmentManagerProvider);
      this.editAlarmActivityMembersInjector =
          EditAlarmActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              editAlarmPresenterProvider);
      // DeviceSettingsPresenter also receives the app-level DeviceCommunication.
      this.deviceSettingsPresenterProvider =
          DeviceSettingsPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.provideDbImplProvider,
              DaggerAppComponent.this.valueFormatterProvider,
              DaggerAppComponent.this.provideDeviceCommunicationProvider,
              provideActivityProvider);
      this.deviceSettingsActivityMembersInjector =
          DeviceSettingsActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              deviceSettingsPresenterProvider);
      // The passcode lock activity gets only the shared five; the lock presenter is supplied to
      // PasscodeLockFragment in FragmentComponentImpl.
      this.passcodeLockActivityMembersInjector =
          PasscodeLockActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider);
      this.unverifiedScaleMeasurementsPresenterProvider =
          UnverifiedScaleMeasurementsPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.provideDbImplProvider,
              provideActivityProvider,
              DaggerAppComponent.this.valueFormatterProvider);
      this.unverifiedScaleMeasurementsActivityMembersInjector =
          UnverifiedScaleMeasurementsActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              unverifiedScaleMeasurementsPresenterProvider);
      // PowerNapNavigator needs only the FragmentManager; the nap fragments' presenters reuse this
      // provider.
      this.powerNapNavigatorProvider = PowerNapNavigator_Factory.create(provideFragmentManagerProvider);
      this.powerNapActivityMembersInjector =
          PowerNapActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              powerNapNavigatorProvider);
      this.bleDialogsHelperProvider =
          BleDialogsHelper_Factory.create(provideActivityProvider, DaggerAppComponent.this.bleUtilityProvider);
      // Unscoped. RegularStatePresenter, ActionsStatePresenter and MainScreenPresenter each get
      // their own MainScreenNavigator.
      this.mainScreenNavigatorProvider = MainScreenNavigator_Factory.create(provideActivityProvider);
      this.measurementsAdapterProvider =
          MeasurementsAdapter_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.contextProvider,
              DaggerAppComponent.this.valueFormatterProvider,
              DaggerAppComponent.this.normalityZoneProvider);
      // Must be set before regularStatePresenterProvider, which passes it as its first argument.
      this.regularStatePresenterMembersInjector =
          RegularStatePresenter_MembersInjector.create(measurementsAdapterProvider);
      // The tracker interactor is the only one of the five interactors that also takes
      // FitnessPreferences.
      this.trackerInteractorProvider =
          ActivityModule_TrackerInteractorFactory.create(
              activityModule, provideDbImplProvider, fitnessPreferencesProvider);
      this.bpmInteractorProvider =
          ActivityModule_BpmInteractorFactory.create(activityModule, provideDbImplProvider);
      this.weightInteractorProvider =
          ActivityModule_WeightInteractorFactory.create(activityModule, provideDbImplProvider);
      this.sleepInteractorProvider =
          ActivityModule_SleepInteractorFactory.create(activityModule, provideDbImplProvider);
      this.heartRateInteractorProvider =
          ActivityModule_HeartRateInteractorFactory.create(activityModule, provideDbImplProvider);
      this.aviInteractionPreferencesProvider =
          AviInteractionPreferences_Factory.create(DaggerAppComponent.this.sharedPreferencesProvider);
      // Scoped so that both presenters below share it; it needs the AviInteractionPreferences set
      // just above.
      this.aviInteractionProvider = 
          ScopedProvider.create(ActivityModule_AviInteractionProviderFactory.create(
              activityModule,
              DaggerAppComponent.this.contextProvider,
              provideDbImplProvider,
              aviInteractionPreferencesProvider));
      // The five interactor providers go in the order tracker, bpm, weight, sleep, heart rate; it
      // is that position that tells each one apart.
      this.regularStatePresenterProvider =
          RegularStatePresenter_Factory.create(
              regularStatePresenterMembersInjector,
              DaggerAppComponent.this.provideDbImplProvider,
              mainScreenNavigatorProvider,
              provideActivityProvider,
              DaggerAppComponent.this.userPreferencesProvider,
              trackerInteractorProvider,
              bpmInteractorProvider,
              weightInteractorProvider,
              sleepInteractorProvider,
              heartRateInteractorProvider,
              aviInteractionProvider,
              DaggerAppComponent.this.analyticsProvider);
      this.actionsStateAdapterProvider = 
          ActionsStateAdapter_Factory.create(MembersInjectors.noOp());
      this.actionsStatePresenterProvider = 
          ActionsStatePresenter_Factory.create(
              actionsStateAdapterProvider,
              mainScreenNavigatorProvider,
              DaggerAppComponent.this.provideDbImplProvider,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.habitSourceProvider);
      // Takes the same permission-key set as the FitnessUtil, together with activity, DbImpl and
      // FitnessPreferences.
      this.sHealthPermissionsInteractorProvider =
          SHealthPermissionsInteractor_Factory.create(
              provideActivityProvider,
              provideDbImplProvider,
              fitnessPreferencesProvider,
              provideSHealthPermissionsKeysProvider);
      // MainScreenPresenter brings together both state presenters, the avi interaction provider
      // and the S Health interactor, so all of those fields must be assigned above.
      this.mainScreenPresenterProvider =
          MainScreenPresenter_Factory.create(
              MembersInjectors.noOp(),
              mainScreenNavigatorProvider,
              provideDbImplProvider,
              contextProvider,
              regularStatePresenterProvider,
              actionsStatePresenterProvider,
              provideResourcesProvider,
              provideFragmentManagerProvider,
              habitSourceProvider,
              soundManagerProvider,
              notificationManagerWrapperProvider,
              analyticsProvider,
              aviInteractionProvider,
              sHealthPermissionsInteractorProvider);
      // MainScreenActivity adds the BLE dialogs helper, its presenter and Analytics after the
      // shared five.
      this.mainScreenActivityMembersInjector =
          MainScreenActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              bleDialogsHelperProvider,
              mainScreenPresenterProvider,
              DaggerAppComponent.this.analyticsProvider);
      this.trackableHabitSettingsPresenterProvider = 
          TrackableHabitSettingsPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.habitSourceProvider,
              DaggerAppComponent.this.valueFormatterProvider,
              DaggerAppComponent.this.contextProvider,
              DaggerAppComponent.this.analyticsProvider);
      this.habitNotificationsAdapterProvider = 
          HabitNotificationsAdapter_Factory.create(MembersInjectors.noOp());
      this.trackableHabitSettingsActivityMembersInjector = 
          TrackableHabitSettingsActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              trackableHabitSettingsPresenterProvider,
              DaggerAppComponent.this.analyticsProvider,
              habitNotificationsAdapterProvider);
      this.habitNotificationAdapterProvider = 
          HabitNotificationAdapter_Factory.create(MembersInjectors.noOp());
      // HabitsNavigator is unscoped. The fitness tip settings presenter here and both dialog
      // presenters in DialogFragmentComponentImpl read this field.
      this.habitsNavigatorProvider = HabitsNavigator_Factory.create(provideActivityProvider);
      this.fitnessTipSettingsPresenterProvider = 
          FitnessTipSettingsPresenter_Factory.create(
              MembersInjectors.noOp(),
              habitsNavigatorProvider,
              DaggerAppComponent.this.habitSourceProvider,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.valueFormatterProvider);
      this.fitnessTipSettingsActivityMembersInjector = 
          FitnessTipSettingsActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              habitNotificationAdapterProvider,
              fitnessTipSettingsPresenterProvider,
              DaggerAppComponent.this.analyticsProvider);
      this.notificationEditorPresenterProvider = 
          NotificationEditorPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.provideResourcesProvider,
              DaggerAppComponent.this.habitSourceProvider,
              DaggerAppComponent.this.userPreferencesProvider);
      this.notificationEditorActivityMembersInjector = 
          NotificationEditorActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              notificationEditorPresenterProvider);
      // Takes the scoped SoundManager. The slide-show activity and both avi-states fragments read
      // this provider.
      this.aviStatesNavigatorProvider = 
          AviStatesNavigator_Factory.create(
              provideFragmentManagerProvider,
              provideActivityProvider,
              DaggerAppComponent.this.soundManagerProvider);
      this.aviStatesSlideShowActivityMembersInjector = 
          AviStatesSlideShowActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              aviStatesNavigatorProvider);
      // Reuses alarmsNavigatorProvider, set well above.
      this.alarmsListPresenterProvider = 
          AlarmsListPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.valueFormatterProvider,
              DaggerAppComponent.this.provideResourcesProvider,
              DaggerAppComponent.this.provideDbImplProvider,
              alarmsNavigatorProvider);
      this.alarmsListActivityMembersInjector = 
          AlarmsListActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              alarmsListPresenterProvider);
      this.pairingLandingActivityMembersInjector = 
          PairingLandingActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              DaggerAppComponent.this.analyticsProvider);
      this.changePasswordActivityMembersInjector = 
          ChangePasswordActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider);
      this.changeEmailActivityMembersInjector = 
          ChangeEmailActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider);
      this.signUpActivityMembersInjector = 
          SignUpActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider);
      this.heartRateManualPresenterProvider = 
          HeartRateManualPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.provideDbImplProvider,
              provideActivityProvider,
              DaggerAppComponent.this.valueFormatterProvider);
      this.heartRateManualActivityMembersInjector = 
          HeartRateManualActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              heartRateManualPresenterProvider);
      this.sectionsNavigatorProvider = SectionsNavigator_Factory.create(provideActivityProvider);
      // Needs sectionsNavigatorProvider, assigned just above.
      this.detailsAdapter_HeartRateProvider = 
          DetailsAdapter_HeartRate_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.valueFormatterProvider,
              DaggerAppComponent.this.normalityZoneProvider,
              sectionsNavigatorProvider);
      // The heart-rate details view also gets NormalityZoneProvider and DbImpl, unlike the
      // app-level detail views.
      this.detailsView_HeartRateMembersInjector = 
          DetailsView_HeartRate_MembersInjector.create(
              detailsAdapter_HeartRateProvider,
              DaggerAppComponent.this.normalityZoneProvider,
              DaggerAppComponent.this.provideDbImplProvider);
      // Besides the shared five, ReplaceDBActivity gets DeveloperOptionsPrefs and AuthSource from
      // the app component.
      this.replaceDBActivityMembersInjector = 
          ReplaceDBActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              developerOptionsPrefsProvider,
              authSourceProvider);
      // Must come before the adapter and presenter, which both take it.
      this.namedRemindersNavigatorProvider = 
          ScopedProvider.create(NamedRemindersNavigator_Factory.create(provideActivityProvider));
      this.namedRemindersAdapterProvider = 
          NamedRemindersAdapter_Factory.create(
              MembersInjectors.noOp(),
              namedRemindersNavigatorProvider);
      this.namedRemindersPresenterProvider = 
          NamedRemindersPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.namedRemindersSourceProvider,
              namedRemindersNavigatorProvider);
      this.namedRemindersActivityMembersInjector = 
          NamedRemindersActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              namedRemindersAdapterProvider,
              namedRemindersPresenterProvider);
      // Assigned near the end. No earlier line in this method passes fitnessApiProvider, and the
      // nested components read it only after this method returns; a line above that passed it
      // would capture null.
      this.fitnessApiProvider = ScopedProvider.create(
          ActivityModule_FitnessApiFactory.create(activityModule, DaggerAppComponent.this.googleFitClientProvider));
      // ShareManager is scoped per activity and needs only the logger.
      this.provideShareManagerProvider = 
          ScopedProvider.create(ActivityModule_ProvideShareManagerFactory.create(activityModule, DaggerAppComponent.this.loggerProvider));
    }

    /**
     * Returns the activity's cached FragmentManager.
     */
    @Override
    public FragmentManager provideFragmentManager() {
      return provideFragmentManagerProvider.get();
    }

    @Override
    public BaseActivity provideActivity() {
      return provideActivityProvider.get();
    }

    /**
     * Cached per activity component.
     */
    @Override
    public FitnessUtil provideGoogleFitUtil() {
      return provideGoogleFitUtilProvider.get();
    }

    /**
     * Goes to the app-level unscoped provider, so each call runs the module method again.
     */
    @Override
    public GoogleApiClient provideGoogleFitClient() {
      return DaggerAppComponent.this.googleFitClientProvider.get();
    }

    @Override
    public void inject(WalkthroughActivity walkthroughActivity) {
      walkthroughActivityMembersInjector.injectMembers(walkthroughActivity);
    }

    @Override
    public void inject(LauncherActivity launcherActivity) {
      launcherActivityMembersInjector.injectMembers(launcherActivity);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      settingsActivityMembersInjector.injectMembers(settingsActivity);
    }

    @Override
    public void inject(SignInActivity signInActivity) {
      signInActivityMembersInjector.injectMembers(signInActivity);
    }

    @Override
    public void inject(ChangePasscodeActivity changePasscodeActivity) {
      changePasscodeActivityMembersInjector.injectMembers(changePasscodeActivity);
    }

    @Override
    public void inject(BpmManualActivity bpmManualActivity) {
      bpmManualActivityMembersInjector.injectMembers(bpmManualActivity);
    }

    @Override
    public void inject(WeightManualActivity weightManualActivity) {
      weightManualActivityMembersInjector.injectMembers(weightManualActivity);
    }

    @Override
    public void inject(SectionSettingsActivity sectionSettingsActivity) {
      sectionSettingsActivityMembersInjector.injectMembers(sectionSettingsActivity);
    }

    @Override
    public void inject(EditAlarmActivity editAlarmActivity) {
      editAlarmActivityMembersInjector.injectMembers(editAlarmActivity);
    }

    @Override
    public void inject(DeviceSettingsActivity deviceSettingsActivity) {
      deviceSettingsActivityMembersInjector.injectMembers(deviceSettingsActivity);
    }

    @Override
    public void inject(PasscodeLockActivity passcodeLockActivity) {
      passcodeLockActivityMembersInjector.injectMembers(passcodeLockActivity);
    }

    @Override
    public void inject(
        UnverifiedScaleMeasurementsActivity unverifiedScaleMeasurementsActivity) {
      unverifiedScaleMeasurementsActivityMembersInjector.injectMembers(unverifiedScaleMeasurementsActivity);
    }

    @Override
    public void inject(PowerNapActivity powerNapActivity) {
      powerNapActivityMembersInjector.injectMembers(powerNapActivity);
    }

    @Override
    public void inject(MainScreenActivity mainScreenActivity) {
      mainScreenActivityMembersInjector.injectMembers(mainScreenActivity);
    }

    @Override
    public void inject(TrackableHabitSettingsActivity trackableHabitSettingsActivity) {
      trackableHabitSettingsActivityMembersInjector.injectMembers(trackableHabitSettingsActivity);
    }

    @Override
    public void inject(FitnessTipSettingsActivity fitnessTipSettingsActivity) {
      fitnessTipSettingsActivityMembersInjector.injectMembers(fitnessTipSettingsActivity);
    }

    @Override
    public void inject(NotificationEditorActivity notificationEditorActivity) {
      notificationEditorActivityMembersInjector.injectMembers(notificationEditorActivity);
    }

    @Override
    public void inject(AviStatesSlideShowActivity aviStatesSlideShowActivity) {
      aviStatesSlideShowActivityMembersInjector.injectMembers(aviStatesSlideShowActivity);
    }

    @Override
    public void inject(AlarmsListActivity alarmsListActivity) {
      alarmsListActivityMembersInjector.injectMembers(alarmsListActivity);
    }

    @Override
    public void inject(PairingLandingActivity pairingLandingActivity) {
      pairingLandingActivityMembersInjector.injectMembers(pairingLandingActivity);
    }

    @Override
    public void inject(ChangePasswordActivity changePasswordActivity) {
      changePasswordActivityMembersInjector.injectMembers(changePasswordActivity);
    }

    @Override
    public void inject(ChangeEmailActivity changeEmailActivity) {
      changeEmailActivityMembersInjector.injectMembers(changeEmailActivity);
    }

    @Override
    public void inject(SignUpActivity signUpActivity) {
      signUpActivityMembersInjector.injectMembers(signUpActivity);
    }

    @Override
    public void inject(HeartRateManualActivity heartRateManualActivity) {
      heartRateManualActivityMembersInjector.injectMembers(heartRateManualActivity);
    }

    @Override
    public void inject(DetailsView_HeartRate detailsView_HeartRate) {
      detailsView_HeartRateMembersInjector.injectMembers(detailsView_HeartRate);
    }

    @Override
    public void inject(ReplaceDBActivity replaceDBActivity) {
      replaceDBActivityMembersInjector.injectMembers(replaceDBActivity);
    }

    @Override
    public void inject(NamedRemindersActivity namedRemindersActivity) {
      namedRemindersActivityMembersInjector.injectMembers(namedRemindersActivity);
    }

    /**
     * Each call creates a separate fragment component with new presenter providers, which still
     * read this activity component's scoped FragmentManager, activity and FitnessUtil.
     */
    @Override
    public FragmentComponent plus(FragmentModule fragmentModule) {
      return new FragmentComponentImpl(fragmentModule);
    }

    /**
     * A new pairing component per call, each with its own scoped PairingPresenter.
     */
    @Override
    public PairingComponent plus(PairingModule pairingModule) {
      return new PairingComponentImpl(pairingModule);
    }

    @Override
    public DetailsComponent plus(DetailsModule detailsModule) {
      return new DetailsComponentImpl(detailsModule);
    }

    @Override
    public SectionComponent plus(SectionModule sectionModule) {
      return new SectionComponentImpl(sectionModule);
    }

    @Override
    public DialogFragmentComponent plus(DialogFragmentModule dialogFragmentModule) {
      return new DialogFragmentComponentImpl(dialogFragmentModule);
    }

    /**
     * The module supplies a Long id binding, which the presenter receives.
     */
    @Override
    public EditNamedReminderComponent plus(
        EditNamedReminderModule editNamedReminderModule) {
      return new EditNamedReminderComponentImpl(editNamedReminderModule);
    }

    /**
     * Reads fields of both enclosing instances, naming each one explicitly with
     * ActivityComponentImpl.this or DaggerAppComponent.this.
     */
    private final class EditNamedReminderComponentImpl implements EditNamedReminderComponent {
      private final EditNamedReminderModule editNamedReminderModule;

      private MembersInjector<EditNamedReminderActivity> editNamedReminderActivityMembersInjector;

      private Provider<EditNamedReminderNavigator> editNamedReminderNavigatorProvider;

      /**
       * Unscoped, so the module's id method runs on each get().
       */
      private Provider<Long> idProvider;

      private Provider<EditNamedReminderPresenter> editNamedReminderPresenterProvider;

      /**
       * A null module throws NullPointerException before initialize runs.
       */
      private EditNamedReminderComponentImpl(EditNamedReminderModule editNamedReminderModuleParam) {

        this.editNamedReminderModule = Preconditions.checkNotNull(editNamedReminderModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // idProvider is set first because the presenter factory takes it as its second argument.
        this.idProvider = EditNamedReminderModule_IdFactory.create(editNamedReminderModule);
        this.editNamedReminderNavigatorProvider =
            EditNamedReminderNavigator_Factory.create(
                ActivityComponentImpl.this.provideActivityProvider);
        this.editNamedReminderPresenterProvider =
            EditNamedReminderPresenter_Factory.create(
                MembersInjectors.<EditNamedReminderPresenter>noOp(),
                idProvider,
                DaggerAppComponent.this.namedRemindersSourceProvider,
                editNamedReminderNavigatorProvider);
        // The same five shared providers as the activity injectors, followed by the presenter.
        this.editNamedReminderActivityMembersInjector =
            EditNamedReminderActivity_MembersInjector.create(
                DaggerAppComponent.this.bleUtilityProvider,
                ActivityComponentImpl.this.provideFragmentManagerProvider,
                ActivityComponentImpl.this.rateAppInteractorProvider,
                DaggerAppComponent.this.soundManagerProvider,
                DaggerAppComponent.this.provideDbImplProvider,
                editNamedReminderPresenterProvider);
      }

      @Override
      public void inject(EditNamedReminderActivity editNamedReminderActivity) {
        editNamedReminderActivityMembersInjector.injectMembers(editNamedReminderActivity);
      }
    }

    /**
     * Builds the presenters for two habit dialogs from app-level and activity-level bindings.
     */
    private final class DialogFragmentComponentImpl implements DialogFragmentComponent {
      private final DialogFragmentModule dialogFragmentModule;

      private MembersInjector<HabitActiveDialog> habitActiveDialogMembersInjector;

      private Provider<HabitActivePresenter> habitActivePresenterProvider;

      private MembersInjector<HabitOfferDialog> habitOfferDialogMembersInjector;

      private Provider<HabitOfferPresenter> habitOfferPresenterProvider;

      /**
       * A null module throws NullPointerException before initialize runs.
       */
      private DialogFragmentComponentImpl(DialogFragmentModule dialogFragmentModuleParam) {

        this.dialogFragmentModule = Preconditions.checkNotNull(dialogFragmentModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Both dialog presenters use the activity component's HabitsNavigator and scoped
        // BaseActivity, together with app-level HabitSource and resources.
        this.habitActivePresenterProvider =
            HabitActivePresenter_Factory.create(
                MembersInjectors.<HabitActivePresenter>noOp(),
                DaggerAppComponent.this.habitSourceProvider,
                ActivityComponentImpl.this.provideActivityProvider,
                DaggerAppComponent.this.provideResourcesProvider,
                ActivityComponentImpl.this.habitsNavigatorProvider,
                DaggerAppComponent.this.valueFormatterProvider);
        // Each dialog injector takes its presenter and the shared Analytics.
        this.habitActiveDialogMembersInjector =
            HabitActiveDialog_MembersInjector.create(
                habitActivePresenterProvider, DaggerAppComponent.this.analyticsProvider);
        this.habitOfferPresenterProvider =
            HabitOfferPresenter_Factory.create(
                MembersInjectors.<HabitOfferPresenter>noOp(),
                DaggerAppComponent.this.provideResourcesProvider,
                ActivityComponentImpl.this.habitsNavigatorProvider,
                DaggerAppComponent.this.habitSourceProvider,
                ActivityComponentImpl.this.provideActivityProvider);
        this.habitOfferDialogMembersInjector =
            HabitOfferDialog_MembersInjector.create(
                habitOfferPresenterProvider, DaggerAppComponent.this.analyticsProvider);
      }

      @Override
      public void inject(HabitActiveDialog habitDialog) {
        habitActiveDialogMembersInjector.injectMembers(habitDialog);
      }

      @Override
      public void inject(HabitOfferDialog habitOfferDialog) {
        habitOfferDialogMembersInjector.injectMembers(habitOfferDialog);
      }
    }

    /**
     * Component for one section screen. Most of its bindings come from the module instance, so the
     * module decides which section, datasource and chart this screen shows.
     *
     * Section component with a single injector for SectionActivity.
     */
    private final class SectionComponentImpl implements SectionComponent {
      private final SectionModule sectionModule;

      /**
       * Unscoped, so each get() calls the module method again.
       */
      private Provider<PrimaryItem> primaryItemProvider;

      private MembersInjector<SectionActivity> sectionActivityMembersInjector;

      private Provider<ChartDataset> chartDatasetProvider;

      /**
       * Raw Provider that needs only UserPreferences.
       */
      private Provider chartDataInteractorProvider;

      private Provider<ChartPresenter> chartPresenterProvider;

      /**
       * A String binding the module computes with SectionUtils.
       */
      private Provider<String> sectionNameProvider;

      private Provider<SectionPresenter> sectionPresenterProvider;

      /**
       * Unscoped, so the adapter and the section-name binding each get their own SectionUtils.
       */
      private Provider<SectionUtils> sectionUtilsProvider;

      private Provider<TabSelectedListener> listenerProvider;

      private Provider<SectionAdapter> adapterProvider;

      /**
       * Comes from the module, using DbImpl and the activity's FitnessDatasource.
       */
      private Provider<AbstractSectionDatasource> datasourceProvider;

      private Provider<Section> sectionProvider;

      /**
       * A null module throws NullPointerException before initialize runs.
       */
      private SectionComponentImpl(SectionModule sectionModuleParam) {

        this.sectionModule = Preconditions.checkNotNull(sectionModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Primary item, SectionUtils and listener come first because the adapter factory takes all
        // three.
        this.primaryItemProvider =
            SectionModule_PrimaryItemFactory.create(sectionModule);
        this.sectionUtilsProvider =
            SectionUtils_Factory.create(DaggerAppComponent.this.contextProvider);
        this.listenerProvider =
            SectionModule_ListenerFactory.create(sectionModule);
        this.adapterProvider =
            SectionModule_AdapterFactory.create(
                sectionModule,
                DaggerAppComponent.this.valueFormatterProvider,
                DaggerAppComponent.this.normalityZoneProvider,
                primaryItemProvider,
                sectionUtilsProvider,
                listenerProvider);
        this.datasourceProvider =
            SectionModule_DatasourceFactory.create(
                sectionModule,
                DaggerAppComponent.this.provideDbImplProvider,
                ActivityComponentImpl.this.fitnessApiProvider);
        // sectionProvider must be set before the chart dataset, which takes it.
        this.sectionProvider = SectionModule_SectionFactory.create(sectionModule);
        this.chartDatasetProvider =
            SectionModule_ChartDatasetFactory.create(
                sectionModule,
                sectionProvider,
                DaggerAppComponent.this.contextProvider,
                DaggerAppComponent.this.provideDbImplProvider);
        this.chartDataInteractorProvider =
            ChartDataInteractor_Factory.create(DaggerAppComponent.this.userPreferencesProvider);
        // The ChartPresenter and SectionPresenter factories take no injector argument.
        this.chartPresenterProvider =
            ChartPresenter_Factory.create(chartDatasetProvider, chartDataInteractorProvider);
        this.sectionNameProvider =
            SectionModule_SectionNameFactory.create(sectionModule, sectionUtilsProvider);
        // SectionPresenter pulls in the adapter, datasource, chart presenter and section name, all
        // set above, plus the activity-level SectionsNavigator.
        this.sectionPresenterProvider =
            SectionPresenter_Factory.create(
                ActivityComponentImpl.this.provideActivityProvider,
                adapterProvider,
                datasourceProvider,
                ActivityComponentImpl.this.sectionsNavigatorProvider,
                chartPresenterProvider,
                sectionNameProvider,
                DaggerAppComponent.this.analyticsProvider);
        this.sectionActivityMembersInjector =
            SectionActivity_MembersInjector.create(
                DaggerAppComponent.this.bleUtilityProvider,
                ActivityComponentImpl.this.provideFragmentManagerProvider,
                ActivityComponentImpl.this.rateAppInteractorProvider,
                DaggerAppComponent.this.soundManagerProvider,
                DaggerAppComponent.this.provideDbImplProvider,
                sectionPresenterProvider,
                DaggerAppComponent.this.analyticsProvider);
      }

      /**
       * The parameter is named activityV2, but it is a SectionActivity.
       */
      @Override
      public void inject(SectionActivity activityV2) {
        sectionActivityMembersInjector.injectMembers(activityV2);
      }
    }

    /**
     * Uses unqualified names such as loggerProvider, contextProvider, userSourceProvider and
     * analyticsProvider. Neither this class nor ActivityComponentImpl declares them, so each
     * resolves to the app-level field.
     */
    private final class PairingComponentImpl implements PairingComponent {
      /**
       * Raw and unscoped; wraps the activity's FragmentManager.
       */
      private Provider fragmentManagerWrapperProvider;

      private Provider scanningBlacklistProvider;

      /**
       * Raw Provider read only by the presenter binding.
       */
      private Provider pairingInteractorProvider;

      /**
       * Scoped per pairing component, so repeated injections through one component share one
       * PairingPresenter.
       */
      private Provider<PairingPresenter> presenterProvider;

      private MembersInjector<PairingActivity> pairingActivityMembersInjector;

      private final PairingModule pairingModule;

      /**
       * A null module throws NullPointerException before initialize runs.
       */
      private PairingComponentImpl(PairingModule pairingModuleParam) {
        this.pairingModule = Preconditions.checkNotNull(pairingModuleParam);
        initialize();
      }

      private void initialize() {
        this.fragmentManagerWrapperProvider =
            FragmentManagerWrapper_Factory.create(
                ActivityComponentImpl.this.provideFragmentManagerProvider);

        this.scanningBlacklistProvider = ScanningBlacklist_Factory.create(loggerProvider);

        // The interactor takes scan, device communication, logger, context, blacklist and devices,
        // in that order; the blacklist is set just above.
        this.pairingInteractorProvider =
            PairingInteractor_Factory.create(
                DaggerAppComponent.this.scanInteractorProvider,
                DaggerAppComponent.this.provideDeviceCommunicationProvider,
                DaggerAppComponent.this.loggerProvider,
                contextProvider,
                scanningBlacklistProvider,
                DaggerAppComponent.this.devicesSourceProvider);

        // The presenter comes from the module with the interactor and UserSource and is then
        // cached.
        this.presenterProvider =
            ScopedProvider.create(
                PairingModule_PresenterFactory.create(
                    pairingModule, pairingInteractorProvider, userSourceProvider));

        // PairingActivity adds the BLE dialogs helper, the fragment-manager wrapper, Analytics and
        // the presenter after the shared five.
        this.pairingActivityMembersInjector =
            PairingActivity_MembersInjector.create(
                DaggerAppComponent.this.bleUtilityProvider,
                ActivityComponentImpl.this.provideFragmentManagerProvider,
                ActivityComponentImpl.this.rateAppInteractorProvider,
                DaggerAppComponent.this.soundManagerProvider,
                DaggerAppComponent.this.provideDbImplProvider,
                ActivityComponentImpl.this.bleDialogsHelperProvider,
                fragmentManagerWrapperProvider,
                analyticsProvider,
                presenterProvider);
      }

      @Override
      public void inject(PairingActivity activityV2) {
        pairingActivityMembersInjector.injectMembers(activityV2);
      }
    }

    /**
     * Builds one injector for SectionDetailsActivity; the view, datasource, toolbar model, section
     * and presenter all come from DetailsModule.
     */
    private final class DetailsComponentImpl implements DetailsComponent {
      /**
       * Unscoped view from the module. The activity injector receives it next to the presenter,
       * while the presenter factory does not take it.
       */
      private Provider<DetailsView> viewProvider;

      private Provider<ActivityDayAnalyzer> activityDayAnalyzerProvider;

      /**
       * Wildcard type: the datasource may serve any ViewModel subtype the module chooses.
       */
      private Provider<DetailsDatasource<? extends ViewModel>> datasourceProvider;

      private Provider<ToolbarModelDatasource> toolbarModelDatasourceProvider;

      private Provider<Section> sectionProvider;

      private Provider<SectionUtils> sectionUtilsProvider;

      private Provider<DetailsPresenter> presenterProvider;

      private MembersInjector<SectionDetailsActivity> sectionDetailsActivityMembersInjector;

      private final DetailsModule detailsModule;

      /**
       * A null module throws NullPointerException before initialize runs.
       */
      private DetailsComponentImpl(DetailsModule detailsModuleParam) {
        this.detailsModule = Preconditions.checkNotNull(detailsModuleParam);
        initialize();
      }

      private void initialize() {
        this.viewProvider =
            DetailsModule_ViewFactory.create(
                detailsModule, ActivityComponentImpl.this.provideActivityProvider);

        // Takes only HeartRateSource.
        this.activityDayAnalyzerProvider =
            ActivityDayAnalyzer_Factory.create(DaggerAppComponent.this.heartRateSourceProvider);

        // The heart-rate analyzer factory is created inline with no inputs and held by no field.
        this.datasourceProvider =
            DetailsModule_DatasourceFactory.create(
                detailsModule,
                DaggerAppComponent.this.provideDbImplProvider,
                ActivityComponentImpl.this.fitnessApiProvider,
                activityDayAnalyzerProvider,
                HeartRateDayAnalyzer_Factory.create());

        // The unqualified names here resolve to the app-level fields.
        this.toolbarModelDatasourceProvider =
            DetailsModule_ToolbarModelDatasourceFactory.create(
                detailsModule, provideDbImplProvider, valueFormatterProvider);

        // A separate SectionUtils binding from the one in SectionComponentImpl, built the same way
        // from Context.
        this.sectionUtilsProvider = SectionUtils_Factory.create(contextProvider);

        this.sectionProvider = DetailsModule_SectionFactory.create(detailsModule);

        // The presenter factory takes the module first, then six providers, all assigned above.
        this.presenterProvider =
            DetailsModule_PresenterFactory.create(
                detailsModule,
                ActivityComponentImpl.this.provideActivityProvider,
                datasourceProvider,
                toolbarModelDatasourceProvider,
                sectionUtilsProvider,
                sectionProvider,
                ActivityComponentImpl.this.sectionsNavigatorProvider);

        this.sectionDetailsActivityMembersInjector =
            SectionDetailsActivity_MembersInjector.create(
                DaggerAppComponent.this.bleUtilityProvider,
                ActivityComponentImpl.this.provideFragmentManagerProvider,
                ActivityComponentImpl.this.rateAppInteractorProvider,
                DaggerAppComponent.this.soundManagerProvider,
                DaggerAppComponent.this.provideDbImplProvider,
                viewProvider,
                presenterProvider);
      }

      @Override
      public void inject(SectionDetailsActivity activityV2) {
        sectionDetailsActivityMembersInjector.injectMembers(activityV2);
      }
    }

    /**
     * Fragment-level component. It has one MembersInjector per fragment type and the presenter
     * providers those injectors use, all built from the enclosing activity component and the
     * given FragmentModule.
     *
     * Inner class of ActivityComponentImpl, so it sees both app-level and activity-level
     * providers. An instance keeps its enclosing activity component, and with it that activity's
     * providers, reachable.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
      /**
       * One MembersInjector per fragment class. None of these fields is final, and initialize()
       * assigns each of them. Each must hold an injector before its inject method is called, or that
       * call throws NullPointerException.
       */
      private MembersInjector<AviStatesIntroductionFragment> aviStatesIntroductionFragmentMembersInjector;

      private MembersInjector<AviStatesListingFragment> aviStatesListingFragmentMembersInjector;

      private MembersInjector<ChangeEmailFragment> changeEmailFragmentMembersInjector;

      private Provider<ChangeEmailPresenter> changeEmailPresenterProvider;

      private MembersInjector<ChangePasscodeFragment> changePasscodeFragmentMembersInjector;

      private Provider<ChangePasscodePresenter> changePasscodePresenterProvider;

      private MembersInjector<ChangePasswordFragment> changePasswordFragmentMembersInjector;

      private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

      /**
       * Unscoped, so the bpm and weight section-settings presenters each get their own
       * CsvSerializer.
       */
      private Provider<CsvSerializer> csvSerializerProvider;

      private Provider<DevicesAdapter> devicesAdapterProvider;

      private MembersInjector<EditNapAlarmFragment> editNapAlarmFragmentMembersInjector;

      private Provider<EditNapAlarmPresenter> editNapAlarmPresenterProvider;

      /**
       * Unscoped. Walkthrough steps six and seven, the passcode fingerprint presenter and the
       * passcode lock presenter each get a separate FingerprintHelper bound to the scoped
       * activity.
       */
      private Provider<FingerprintHelper> fingerprintHelperProvider;

      /**
       * Scoped per fragment component, so the login and sign-up presenters from one component
       * receive the same BaseFragment.
       */
      private Provider<BaseFragment> fragmentProvider;

      private MembersInjector<LoginFragment> loginFragmentMembersInjector;

      private Provider<LoginPresenter> loginPresenterProvider;

      private MembersInjector<MainSettingsFragment> mainSettingsFragmentMembersInjector;

      private Provider<MainSettingsPresenter> mainSettingsPresenterProvider;

      private Provider<NotificationPresenter> notificationPresenterProvider;

      private MembersInjector<NotificationSettingsFragment> notificationSettingsFragmentMembersInjector;

      private MembersInjector<PasscodeFingerprintFragment> passcodeFingerprintFragmentMembersInjector;

      private Provider<PasscodeFingerprintPresenter> passcodeFingerprintPresenterProvider;

      private MembersInjector<PasscodeLockFragment> passcodeLockFragmentMembersInjector;

      private Provider<PasscodeLockPresenter> passcodeLockPresenterProvider;

      private MembersInjector<RecoverPasswordFragment> recoverPasswordFragmentMembersInjector;

      private Provider<RecoverPasswordPresenter> recoverPasswordPresenterProvider;

      private MembersInjector<SectionSettingsFragment_Activity> sectionSettingsFragment_ActivityMembersInjector;

      private MembersInjector<SectionSettingsFragment_Bpm> sectionSettingsFragment_BpmMembersInjector;

      private MembersInjector<SectionSettingsFragment_HeartRate> sectionSettingsFragment_HeartRateMembersInjector;

      private MembersInjector<SectionSettingsFragment_Sleep> sectionSettingsFragment_SleepMembersInjector;

      private MembersInjector<SectionSettingsFragment_Weight> sectionSettingsFragment_WeightMembersInjector;

      private Provider<SectionSettingsPresenter_Activity> sectionSettingsPresenter_ActivityProvider;

      private Provider<SectionSettingsPresenter_Bpm> sectionSettingsPresenter_BpmProvider;

      private Provider<SectionSettingsPresenter_HeartRate> sectionSettingsPresenter_HeartRateProvider;

      private Provider<SectionSettingsPresenter_Sleep> sectionSettingsPresenter_SleepProvider;

      private Provider<SectionSettingsPresenter_Weight> sectionSettingsPresenter_WeightProvider;

      private MembersInjector<SignUpFragment> signUpFragmentMembersInjector;

      private Provider<SignUpPresenter> signUpPresenterProvider;

      private Provider<StepNinePresenter> stepNinePresenterProvider;

      private MembersInjector<SyncAlarmFragment> syncAlarmFragmentMembersInjector;

      private Provider<SyncAlarmPresenter> syncAlarmPresenterProvider;

      private MembersInjector<UnitsSettingsFragment> unitsSettingsFragmentMembersInjector;

      private Provider<UnitsSettingsPresenter> unitsSettingsPresenterProvider;

      private MembersInjector<UserInfoFragment> userInfoFragmentMembersInjector;

      private Provider<UserInfoPresenter> userInfoPresenterProvider;

      private MembersInjector<UserInfoSettingsFragment> userInfoSettingsFragmentMembersInjector;

      private Provider<UserInfoSettingsPresenter> userInfoSettingsPresenterProvider;

      private MembersInjector<WalkthroughStepFiveFragment> walkthroughStepFiveFragmentMembersInjector;

      private Provider<WalkthroughStepFivePresenter> walkthroughStepFivePresenterProvider;

      private MembersInjector<WalkthroughStepFourFragment_GoogleFitPermissions> walkthroughStepFourFragment_GoogleFitPermissionsMembersInjector;

      private Provider<WalkthroughStepFourPresenter> walkthroughStepFourPresenterProvider;

      private MembersInjector<WalkthroughStepNineFragment> walkthroughStepNineFragmentMembersInjector;

      private MembersInjector<WalkthroughStepOneFragment> walkthroughStepOneFragmentMembersInjector;

      /**
       * Raw Provider read only by the step-one fragment's injector.
       */
      private Provider walkthroughStepOnePresenterProvider;

      private MembersInjector<WalkthroughStepSevenFragment> walkthroughStepSevenFragmentMembersInjector;

      private Provider<WalkthroughStepSevenPresenter> walkthroughStepSevenPresenterProvider;

      private MembersInjector<WalkthroughStepSixFragment> walkthroughStepSixFragmentMembersInjector;

      private Provider<WalkthroughStepSixPresenter> walkthroughStepSixPresenterProvider;

      private MembersInjector<WalkthroughStepThreeFragment> walkthroughStepThreeFragmentMembersInjector;

      private Provider<WalkthroughStepThreePresenter> walkthroughStepThreePresenterProvider;

      private MembersInjector<WalkthroughStepTwoFragment> walkthroughStepTwoFragmentMembersInjector;

      private Provider<WalkthroughStepTwoPresenter> walkthroughStepTwoPresenterProvider;

      private MembersInjector<WalkthroughStepZeroFragment> walkthroughStepZeroFragmentMembersInjector;

      private final FragmentModule fragmentModule;

      /**
       * A null module throws NullPointerException before initialize runs.
       */
      private FragmentComponentImpl(FragmentModule fragmentModuleParam) {
        this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
        initialize();
      }

      /**
       * Mostly unqualified names. Activity-level ones such as walkthroughNavigatorProvider and
       * settingsNavigatorProvider resolve to the enclosing ActivityComponentImpl, the rest to
       * DaggerAppComponent. Only fragmentProvider is local and must be set before the login and
       * sign-up presenters.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {

        // Step four reads both activity-level Google Fit bindings, FitnessUtil and
        // FitnessDatasource, plus DbImpl, navigator, FitnessPreferences, UserSource and Context.
        this.walkthroughStepFourPresenterProvider =
            WalkthroughStepFourPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideGoogleFitUtilProvider,
                fitnessApiProvider,
                provideDbImplProvider,
                walkthroughNavigatorProvider,
                fitnessPreferencesProvider,
                userSourceProvider,
                contextProvider);

        this.walkthroughStepFourFragment_GoogleFitPermissionsMembersInjector =
            WalkthroughStepFourFragment_GoogleFitPermissions_MembersInjector.create(
                walkthroughStepFourPresenterProvider, analyticsProvider);

        this.walkthroughStepOnePresenterProvider =
            WalkthroughStepOnePresenter_Factory.create(
                MembersInjectors.noOp(), provideDbImplProvider, walkthroughNavigatorProvider);

        this.walkthroughStepOneFragmentMembersInjector =
            WalkthroughStepOneFragment_MembersInjector.create(walkthroughStepOnePresenterProvider);

        this.walkthroughStepFivePresenterProvider =
            WalkthroughStepFivePresenter_Factory.create(
                MembersInjectors.noOp(),
                provideDbImplProvider,
                walkthroughNavigatorProvider,
                valueFormatterProvider);

        this.walkthroughStepFiveFragmentMembersInjector =
            WalkthroughStepFiveFragment_MembersInjector.create(
                walkthroughStepFivePresenterProvider);

        this.mainSettingsPresenterProvider =
            MainSettingsPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideDbImplProvider,
                settingsNavigatorProvider,
                provideActivityProvider,
                valueFormatterProvider,
                developerOptionsPrefsProvider);

        // DevicesAdapter gets the SettingsNavigator and Analytics; MainSettingsFragment's injector
        // takes it together with the presenter.
        this.devicesAdapterProvider =
            DevicesAdapter_Factory.create(
                MembersInjectors.noOp(), settingsNavigatorProvider, analyticsProvider);

        this.mainSettingsFragmentMembersInjector =
            MainSettingsFragment_MembersInjector.create(
                mainSettingsPresenterProvider, devicesAdapterProvider, analyticsProvider);

        this.userInfoSettingsPresenterProvider =
            UserInfoSettingsPresenter_Factory.create(
                MembersInjectors.noOp(),
                contextProvider,
                provideDbImplProvider,
                settingsNavigatorProvider,
                provideResourcesProvider,
                provideGoogleFitUtilProvider,
                fitnessApiProvider,
                fitnessPreferencesProvider,
                analyticsProvider);

        this.userInfoSettingsFragmentMembersInjector =
            UserInfoSettingsFragment_MembersInjector.create(
                userInfoSettingsPresenterProvider, analyticsProvider);

        // The step-nine presenter takes BleUtility, the activity and the walkthrough navigator.
        this.stepNinePresenterProvider =
            StepNinePresenter_Factory.create(
                MembersInjectors.noOp(),
                bleUtilityProvider,
                provideActivityProvider,
                walkthroughNavigatorProvider);

        this.walkthroughStepNineFragmentMembersInjector =
            WalkthroughStepNineFragment_MembersInjector.create(
                stepNinePresenterProvider, analyticsProvider);

        // UnitsSettingsPresenter has no dependency besides the no-op injector. It is not the
        // app-level UnitSettingsPresenter used by the view holder.
        this.unitsSettingsPresenterProvider =
            UnitsSettingsPresenter_Factory.create(MembersInjectors.noOp());

        this.unitsSettingsFragmentMembersInjector =
            UnitsSettingsFragment_MembersInjector.create(
                unitsSettingsPresenterProvider, analyticsProvider);

        this.walkthroughStepTwoPresenterProvider =
            WalkthroughStepTwoPresenter_Factory.create(
                MembersInjectors.noOp(),
                walkthroughNavigatorProvider,
                provideGoogleFitUtilProvider,
                userSourceProvider);

        this.walkthroughStepTwoFragmentMembersInjector =
            WalkthroughStepTwoFragment_MembersInjector.create(
                walkthroughStepTwoPresenterProvider, analyticsProvider);

        // No injector argument here, unlike the other walkthrough presenters.
        this.walkthroughStepThreePresenterProvider =
            WalkthroughStepThreePresenter_Factory.create(
                provideGoogleFitUtilProvider,
                walkthroughNavigatorProvider,
                provideActivityProvider,
                userSourceProvider,
                soundManagerProvider);

        this.walkthroughStepThreeFragmentMembersInjector =
            WalkthroughStepThreeFragment_MembersInjector.create(
                walkthroughStepThreePresenterProvider);

        // Must be set before steps six and seven and the fingerprint and lock presenters, which
        // all take it.
        this.fingerprintHelperProvider =
            FingerprintHelper_Factory.create(provideActivityProvider);

        this.walkthroughStepSixPresenterProvider =
            WalkthroughStepSixPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideDbImplProvider,
                walkthroughNavigatorProvider,
                userSourceProvider,
                fingerprintHelperProvider,
                analyticsProvider);

        this.walkthroughStepSixFragmentMembersInjector =
            WalkthroughStepSixFragment_MembersInjector.create(
                walkthroughStepSixPresenterProvider);

        this.walkthroughStepSevenPresenterProvider =
            WalkthroughStepSevenPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideDbImplProvider,
                walkthroughNavigatorProvider,
                fingerprintHelperProvider);

        this.walkthroughStepSevenFragmentMembersInjector =
            WalkthroughStepSevenFragment_MembersInjector.create(
                walkthroughStepSevenPresenterProvider);

        // Step zero's fragment takes the navigator directly and has no presenter binding.
        this.walkthroughStepZeroFragmentMembersInjector =
            WalkthroughStepZeroFragment_MembersInjector.create(
                walkthroughNavigatorProvider, analyticsProvider);

        // Scoped fragment from the module, set before the login and sign-up presenters that read
        // it.
        this.fragmentProvider =
            ScopedProvider.create(FragmentModule_FragmentFactory.create(fragmentModule));

        this.loginPresenterProvider =
            LoginPresenter_Factory.create(
                MembersInjectors.noOp(),
                signInNavigatorProvider,
                provideFragmentManagerProvider,
                fragmentProvider,
                provideAdeApiProvider,
                provideDbImplProvider,
                loggerProvider);

        this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(loginPresenterProvider);

        // The recover-password presenter needs only the API and the logger.
        this.recoverPasswordPresenterProvider =
            RecoverPasswordPresenter_Factory.create(
                MembersInjectors.noOp(), provideAdeApiProvider, loggerProvider);

        this.recoverPasswordFragmentMembersInjector =
            RecoverPasswordFragment_MembersInjector.create(recoverPasswordPresenterProvider);

        this.passcodeFingerprintPresenterProvider =
            PasscodeFingerprintPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideDbImplProvider,
                settingsNavigatorProvider,
                fingerprintHelperProvider);

        this.passcodeFingerprintFragmentMembersInjector =
            PasscodeFingerprintFragment_MembersInjector.create(
                passcodeFingerprintPresenterProvider, analyticsProvider);

        this.changePasscodePresenterProvider =
            ChangePasscodePresenter_Factory.create(
                MembersInjectors.noOp(),
                provideDbImplProvider,
                changePasscodeNavigatorProvider,
                provideActivityProvider);

        this.changePasscodeFragmentMembersInjector =
            ChangePasscodeFragment_MembersInjector.create(changePasscodePresenterProvider);

        this.userInfoPresenterProvider =
            UserInfoPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideDbImplProvider,
                settingsNavigatorProvider,
                valueFormatterProvider,
                userPreferencesProvider);

        this.userInfoFragmentMembersInjector =
            UserInfoFragment_MembersInjector.create(userInfoPresenterProvider);

        // Sign-up takes the API before DbImpl and the fragment before the fragment manager,
        // whereas login takes the fragment manager before the fragment; each order follows its own
        // factory.
        this.signUpPresenterProvider =
            SignUpPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideAdeApiProvider,
                provideDbImplProvider,
                fragmentProvider,
                provideFragmentManagerProvider,
                loggerProvider);

        this.signUpFragmentMembersInjector =
            SignUpFragment_MembersInjector.create(signUpPresenterProvider);

        this.changeEmailPresenterProvider =
            ChangeEmailPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideDbImplProvider,
                provideAdeApiProvider,
                provideFragmentManagerProvider,
                provideActivityProvider,
                loggerProvider);

        this.changeEmailFragmentMembersInjector =
            ChangeEmailFragment_MembersInjector.create(changeEmailPresenterProvider);

        // Change-password passes the activity before the fragment manager, while change-email
        // above passes them the other way round.
        this.changePasswordPresenterProvider =
            ChangePasswordPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideDbImplProvider,
                provideAdeApiProvider,
                provideActivityProvider,
                provideFragmentManagerProvider,
                loggerProvider);

        this.changePasswordFragmentMembersInjector =
            ChangePasswordFragment_MembersInjector.create(changePasswordPresenterProvider);

        // Both avi-states fragments share the activity-level AviStatesNavigator provider.
        this.aviStatesIntroductionFragmentMembersInjector =
            AviStatesIntroductionFragment_MembersInjector.create(aviStatesNavigatorProvider);

        this.aviStatesListingFragmentMembersInjector =
            AviStatesListingFragment_MembersInjector.create(aviStatesNavigatorProvider);

        // CsvSerializer takes UserPreferences, DbImpl, ValueFormatter and resources.
        this.csvSerializerProvider = CsvSerializer_Factory.create(userPreferencesProvider, provideDbImplProvider, valueFormatterProvider, provideResourcesProvider);
        // The bpm presenter passes ShareManager before CsvSerializer; the weight presenter below
        // passes them the other way round, each matching its factory.
        this.sectionSettingsPresenter_BpmProvider =
            SectionSettingsPresenter_Bpm_Factory.create(
                MembersInjectors.noOp(),
                sectionSettingsNavigatorProvider,
                provideDbImplProvider,
                provideShareManagerProvider,
                csvSerializerProvider,
                userPreferencesProvider);

        this.sectionSettingsFragment_BpmMembersInjector =
            SectionSettingsFragment_Bpm_MembersInjector.create(
                sectionSettingsPresenter_BpmProvider);

        this.sectionSettingsPresenter_WeightProvider =
            SectionSettingsPresenter_Weight_Factory.create(
                MembersInjectors.noOp(),
                sectionSettingsNavigatorProvider,
                provideDbImplProvider,
                csvSerializerProvider,
                provideShareManagerProvider,
                userPreferencesProvider);

        this.sectionSettingsFragment_WeightMembersInjector =
            SectionSettingsFragment_Weight_MembersInjector.create(
                sectionSettingsPresenter_WeightProvider);

        this.sectionSettingsPresenter_ActivityProvider =
            SectionSettingsPresenter_Activity_Factory.create(
                MembersInjectors.noOp(),
                sectionSettingsNavigatorProvider,
                provideDbImplProvider,
                userPreferencesProvider);

        this.sectionSettingsFragment_ActivityMembersInjector =
            SectionSettingsFragment_Activity_MembersInjector.create(
                sectionSettingsPresenter_ActivityProvider);

        this.sectionSettingsPresenter_SleepProvider =
            SectionSettingsPresenter_Sleep_Factory.create(
                MembersInjectors.noOp(),
                sectionSettingsNavigatorProvider,
                provideDbImplProvider,
                provideActivityProvider,
                userPreferencesProvider);

        this.sectionSettingsFragment_SleepMembersInjector =
            SectionSettingsFragment_Sleep_MembersInjector.create(
                sectionSettingsPresenter_SleepProvider);

        this.sectionSettingsPresenter_HeartRateProvider =
            SectionSettingsPresenter_HeartRate_Factory.create(
                MembersInjectors.noOp(),
                sectionSettingsNavigatorProvider,
                provideDbImplProvider,
                provideActivityProvider,
                userPreferencesProvider);

        // The heart-rate settings fragment also gets SectionsNavigator, unlike the other four
        // section-settings fragments.
        this.sectionSettingsFragment_HeartRateMembersInjector =
            SectionSettingsFragment_HeartRate_MembersInjector.create(
                sectionSettingsPresenter_HeartRateProvider, sectionsNavigatorProvider);

        this.passcodeLockPresenterProvider =
            PasscodeLockPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideDbImplProvider,
                provideResourcesProvider,
                provideActivityProvider,
                fingerprintHelperProvider);

        this.passcodeLockFragmentMembersInjector =
            PasscodeLockFragment_MembersInjector.create(passcodeLockPresenterProvider);

        // Both power-nap presenters use the activity-level PowerNapNavigator.
        this.editNapAlarmPresenterProvider =
            EditNapAlarmPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideDbImplProvider,
                powerNapNavigatorProvider,
                userPreferencesProvider);

        this.editNapAlarmFragmentMembersInjector =
            EditNapAlarmFragment_MembersInjector.create(editNapAlarmPresenterProvider);

        this.syncAlarmPresenterProvider =
            SyncAlarmPresenter_Factory.create(
                MembersInjectors.noOp(), powerNapNavigatorProvider, provideDbImplProvider);

        this.syncAlarmFragmentMembersInjector =
            SyncAlarmFragment_MembersInjector.create(syncAlarmPresenterProvider);


        // The notification presenter needs only UserPreferences.
        this.notificationPresenterProvider =
                NotificationPresenter_Factory.create(
                        MembersInjectors.noOp(), userPreferencesProvider);

        this.notificationSettingsFragmentMembersInjector =
                NotificationSettingsFragment_MembersInjector.create(
                        notificationPresenterProvider, analyticsProvider);
      }

      /**
       * Each inject method below hands its fragment to the matching injector built in initialize.
       */
      @Override
      public void inject(WalkthroughStepFourFragment_GoogleFitPermissions fragment) {
        walkthroughStepFourFragment_GoogleFitPermissionsMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(WalkthroughStepOneFragment fragment) {
        walkthroughStepOneFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(WalkthroughStepFiveFragment fragment) {
        walkthroughStepFiveFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(MainSettingsFragment fragment) {
        mainSettingsFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(UserInfoSettingsFragment fragment) {
        userInfoSettingsFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(WalkthroughStepNineFragment walkthroughStepNineFragment) {
        walkthroughStepNineFragmentMembersInjector.injectMembers(walkthroughStepNineFragment);
      }

      @Override
      public void inject(UnitsSettingsFragment fragment) {
        unitsSettingsFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(WalkthroughStepTwoFragment walkthroughStepTwoFragment) {
        walkthroughStepTwoFragmentMembersInjector.injectMembers(walkthroughStepTwoFragment);
      }

      @Override
      public void inject(WalkthroughStepThreeFragment walkthroughStepThreeFragment) {
        walkthroughStepThreeFragmentMembersInjector.injectMembers(walkthroughStepThreeFragment);
      }

      @Override
      public void inject(WalkthroughStepSixFragment walkthroughStepSixFragment) {
        walkthroughStepSixFragmentMembersInjector.injectMembers(walkthroughStepSixFragment);
      }

      @Override
      public void inject(WalkthroughStepSevenFragment walkthroughStepSevenFragment) {
        walkthroughStepSevenFragmentMembersInjector.injectMembers(walkthroughStepSevenFragment);
      }

      @Override
      public void inject(WalkthroughStepZeroFragment walkthroughStepZeroFragment) {
        walkthroughStepZeroFragmentMembersInjector.injectMembers(walkthroughStepZeroFragment);
      }

      @Override
      public void inject(LoginFragment loginFragment) {
        loginFragmentMembersInjector.injectMembers(loginFragment);
      }

      @Override
      public void inject(RecoverPasswordFragment recoverPasswordFragment) {
        recoverPasswordFragmentMembersInjector.injectMembers(recoverPasswordFragment);
      }

      @Override
      public void inject(PasscodeFingerprintFragment passcodeFingerprintFragment) {
        passcodeFingerprintFragmentMembersInjector.injectMembers(passcodeFingerprintFragment);
      }

      @Override
      public void inject(ChangePasscodeFragment changePasscodeFragment) {
        changePasscodeFragmentMembersInjector.injectMembers(changePasscodeFragment);
      }

      @Override
      public void inject(UserInfoFragment userInfoFragment) {
        userInfoFragmentMembersInjector.injectMembers(userInfoFragment);
      }

      @Override
      public void inject(SignUpFragment signUpFragment) {
        signUpFragmentMembersInjector.injectMembers(signUpFragment);
      }

      @Override
      public void inject(ChangeEmailFragment changeEmailFragment) {
        changeEmailFragmentMembersInjector.injectMembers(changeEmailFragment);
      }

      @Override
      public void inject(ChangePasswordFragment changePasswordFragment) {
        changePasswordFragmentMembersInjector.injectMembers(changePasswordFragment);
      }

      /**
       * The parameter name says manual settings; the declared type decides which injector runs.
       */
      @Override
      public void inject(SectionSettingsFragment_Bpm bpmManualSettingsFragment) {
        sectionSettingsFragment_BpmMembersInjector.injectMembers(bpmManualSettingsFragment);
      }

      @Override
      public void inject(SectionSettingsFragment_Weight weightManualSettingsFragment) {
        sectionSettingsFragment_WeightMembersInjector.injectMembers(weightManualSettingsFragment);
      }

      @Override
      public void inject(SectionSettingsFragment_Activity activityManualSettingsFragment) {
        sectionSettingsFragment_ActivityMembersInjector.injectMembers(
            activityManualSettingsFragment);
      }

      @Override
      public void inject(SectionSettingsFragment_Sleep sectionSettingsFragment_sleep) {
        sectionSettingsFragment_SleepMembersInjector.injectMembers(sectionSettingsFragment_sleep);
      }

      @Override
      public void inject(SectionSettingsFragment_HeartRate sectionSettingsFragment_heartRate) {
        sectionSettingsFragment_HeartRateMembersInjector.injectMembers(
            sectionSettingsFragment_heartRate);
      }

      @Override
      public void inject(PasscodeLockFragment passcodeLockFragment) {
        passcodeLockFragmentMembersInjector.injectMembers(passcodeLockFragment);
      }

      @Override
      public void inject(EditNapAlarmFragment editNapAlarmFragment) {
        editNapAlarmFragmentMembersInjector.injectMembers(editNapAlarmFragment);
      }

      @Override
      public void inject(SyncAlarmFragment syncAlarmFragment) {
        syncAlarmFragmentMembersInjector.injectMembers(syncAlarmFragment);
      }

      @Override
      public void inject(AviStatesIntroductionFragment aviStatesIntroductionFragment) {
        aviStatesIntroductionFragmentMembersInjector.injectMembers(aviStatesIntroductionFragment);
      }

      @Override
      public void inject(AviStatesListingFragment aviStatesListingFragment) {
        aviStatesListingFragmentMembersInjector.injectMembers(aviStatesListingFragment);
      }

      @Override
      public void inject(NotificationSettingsFragment notificationSettingsFragment) {
        notificationSettingsFragmentMembersInjector.injectMembers(notificationSettingsFragment);
      }
    }
  }

  /**
   * Collects the AppModule. build() may be called more than once, and each call creates an
   * independent component with its own scoped database chain, logger and other cached objects.
   */
  public static final class Builder {
    /**
     * Stays null until appModule() is called; build() checks it.
     */
    private AppModule appModule;

    /**
     * Private, so builders come only from DaggerAppComponent.builder().
     */
    private Builder() {}

    public AppComponent build() {
      // A missing module is caught here, before the component exists, instead of failing later
      // during injection. The message names the module class, for example
      // "de.dalvezo.adevital.di.modules.AppModule must be set".
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; the component reads builder.appModule in both setup passes.
      return new DaggerAppComponent(this);
    }

    /**
     * A null argument fails at once with NullPointerException. Calling it again replaces the
     * module, and it returns this for chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
