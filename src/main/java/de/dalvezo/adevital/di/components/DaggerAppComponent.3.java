package de.dalvezo.adevital.di.components;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.BleDialogsHelper;
import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.backend_sync.BackendSyncService;
import de.dalvezo.adevital.bground.CollectionService;
import de.dalvezo.adevital.ble.IBluetoothAdapter;
import de.dalvezo.adevital.corelib.DeviceCommunication;
import de.dalvezo.adevital.dao.DaoSession;
import de.dalvezo.adevital.dao.HabitReminderDao;
import de.dalvezo.adevital.db.AviInteractionPreferences;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.db.measurements.ActivitySource;
import de.dalvezo.adevital.db.measurements.BpmSource;
import de.dalvezo.adevital.db.measurements.HabitReminderSource;
import de.dalvezo.adevital.db.measurements.HabitReminderSource_Factory;
import de.dalvezo.adevital.db.measurements.HeartRateSource;
import de.dalvezo.adevital.db.measurements.SleepSource;
import de.dalvezo.adevital.db.measurements.WeightSource;
import de.dalvezo.adevital.di.modules.ActivityModule;
import de.dalvezo.adevital.di.modules.AppModule_HabitReminderDaoFactory;
import de.dalvezo.adevital.di.modules.AppModule_NmFactory;
import de.dalvezo.adevital.di.modules.AppModule_ProvideSHealthPermissionsKeysFactory;
import de.dalvezo.adevital.di.modules.AppModule_SoundManagerFactory;
import de.dalvezo.adevital.fit.FitnessCacheUpdaterService;
import de.dalvezo.adevital.fit.FitnessDataUploaderService;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.service.AviStatesAnalyzer;
import de.dalvezo.adevital.service.AviStatesAnalyzerService;
import de.dalvezo.adevital.service.AviStatesAnalyzerService_MembersInjector;
import de.dalvezo.adevital.service.AviStatesAnalyzer_Factory;
import de.dalvezo.adevital.service.HabitAlarmReceiver;
import de.dalvezo.adevital.service.HabitAlarmReceiver_MembersInjector;
import de.dalvezo.adevital.service.HabitAlarms_Factory;
import de.dalvezo.adevital.service.HabitOfferAlarmReceiver;
import de.dalvezo.adevital.service.HabitOfferAlarmReceiver_MembersInjector;
import de.dalvezo.adevital.service.HabitOfferService;
import de.dalvezo.adevital.service.HabitReminderRefresherService;
import de.dalvezo.adevital.service.HabitReminderRefresherService_MembersInjector;
import de.dalvezo.adevital.service.HabitTrackingEvaluator;
import de.dalvezo.adevital.service.HabitTrackingEvaluator_Factory;
import de.dalvezo.adevital.service.HabitTrackingService;
import de.dalvezo.adevital.service.HabitTrackingService_MembersInjector;
import de.dalvezo.adevital.service.NotificationManagerWrapper;
import de.dalvezo.adevital.service.NotificationManagerWrapper_Factory;
import de.dalvezo.adevital.service.UnverifiedWeightChecker;
import de.dalvezo.adevital.service.UnverifiedWeightChecker_MembersInjector;
import de.dalvezo.adevital.service.WearDataListenerService;
import de.dalvezo.adevital.service.WearDataListenerService_MembersInjector;
import de.dalvezo.adevital.service.WearDataTransferService;
import de.dalvezo.adevital.service.WearDataTransferService_MembersInjector;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.alarms_sync.AlarmsListActivity;
import de.dalvezo.adevital.views.alarms_sync.EditAlarmActivity;
import de.dalvezo.adevital.views.alarms_sync.EditAlarmPresenter;
import de.dalvezo.adevital.views.avi.AviShaderView;
import de.dalvezo.adevital.views.avi.AviShaderView_MembersInjector;
import de.dalvezo.adevital.views.avi.AviView;
import de.dalvezo.adevital.views.device_settings.DeviceSettingsActivity;
import de.dalvezo.adevital.views.device_settings.DeviceSettingsPresenter;
import de.dalvezo.adevital.views.main_screen.AviInteractionProvider;
import de.dalvezo.adevital.views.main_screen.actions_state.ActionsStateAdapter;
import de.dalvezo.adevital.views.main_screen.actions_state.ActionsStatePresenter;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesNavigator;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesSlideShowActivity;
import de.dalvezo.adevital.views.main_screen.regular_state.presenters.MainItemInteractor;
import de.dalvezo.adevital.views.main_screen.toolbar.MainScreenToolbar;
import de.dalvezo.adevital.views.manual.bpm.BpmManualActivity;
import de.dalvezo.adevital.views.manual.bpm.BpmManualPresenter;
import de.dalvezo.adevital.views.sections.details.activity.DetailsView_Activity;
import de.dalvezo.adevital.views.sections.details.heart_rate.DetailsAdapter_HeartRate;
import de.dalvezo.adevital.views.sections.details.heart_rate.DetailsView_HeartRate;
import de.dalvezo.adevital.views.sections.details.sleep.DetailsView_Sleep;
import de.dalvezo.adevital.views.sections.details.weight.DetailsView_Weight;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailActivity;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeActivity;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeNavigator;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordActivity;
import de.dalvezo.adevital.views.settings.main_settings.DebugSettingsView;
import de.dalvezo.adevital.views.settings.main_settings.DebugSettingsView_MembersInjector;
import de.dalvezo.adevital.views.settings.units_settings.viewholders.UnitsSettingsViewHolder;
import de.dalvezo.adevital.widgets.ADEHeightPicker;
import de.dalvezo.adevital.widgets.ADEWeightPicker;
import de.dalvezo.adevital.widgets.AviDateTimePicker;
import de.dalvezo.adevital.widgets.AviDateTimePickerView;
import de.dalvezo.adevital.widgets.AviDateTimePickerView_MembersInjector;
import de.dalvezo.adevital.widgets.AviDateTimePicker_MembersInjector;
import de.dalvezo.adevital.widgets.AviTimePickerView;
import de.dalvezo.adevital.widgets.BirthdayChooser;
import de.dalvezo.adevital.widgets.user_info.viewholders.GenderViewHolder;
import de.dalvezo.adevital.widgets.user_info.viewholders.GoalPresenter;
import de.dalvezo.adevital.widgets.user_info.viewholders.GoalPresenter_Factory;
import de.dalvezo.adevital.widgets.user_info.viewholders.GoalViewHolder;
import de.dalvezo.adevital.widgets.user_info.viewholders.GoalViewHolder_MembersInjector;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger component for the application scope. The raw Provider fields below are why unchecked
 * warnings are suppressed for the whole class. Every inject and accessor method reads a field, so
 * each field must be set before the component is used.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers held by this component. The ones wrapped in ScopedProvider create their value once
   * and reuse it for as long as this component instance lives. Plain factory providers build a new
   * object on every get().
   */
  private Provider<AdeApp> appProvider;
  private Provider<Context> contextProvider;
  private Provider<Resources> provideResourcesProvider;
  private Provider<NotificationManager> nmProvider;
  private Provider<UserPreferences> userPreferencesProvider;
  private Provider<SoundManager> soundManagerProvider;
  private Provider<HabitSource> habitSourceProvider;
  private MembersInjector<AviDateTimePicker> aviDateTimePickerMembersInjector;
  /**
   * Raw type, so get() returns Object here. The receiver's members injector has to take it as it
   * is.
   */
  private Provider habitPreferencesV2Provider;
  private Provider<FitnessPreferences> fitnessPreferencesProvider;
  private Provider<DaoSession> daoSessionProvider;
  private Provider<HabitReminderDao> habitReminderDaoProvider;
  private Provider<HabitReminderSource> habitReminderSourceProvider;
  /**
   * Raw type, like habitPreferencesV2Provider. It is passed only to
   * HabitReminderRefresherService_MembersInjector.
   */
  private Provider habitAlarmsProvider;
  private MembersInjector<HabitReminderRefresherService> habitReminderRefresherServiceMembersInjector;
  private Provider<NotificationManagerWrapper> notificationManagerWrapperProvider;
  private MembersInjector<HabitAlarmReceiver> habitAlarmReceiverMembersInjector;
  private Provider<ActivitySource> activitySourceProvider;
  private Provider<SleepSource> sleepSourceProvider;
  private Provider<WeightSource> weightSourceProvider;
  private Provider<BpmSource> bpmSourceProvider;
  private Provider<HeartRateSource> heartRateSourceProvider;
  private Provider<NormalityZoneProvider> normalityZoneProvider;
  private Provider<AviStatesAnalyzer> aviStatesAnalyzerProvider;
  private MembersInjector<AviStatesAnalyzerService> aviStatesAnalyzerServiceMembersInjector;
  private Provider<Analytics> analyticsProvider;
  private Provider<HabitTrackingEvaluator> habitTrackingEvaluatorProvider;
  private MembersInjector<HabitTrackingService> habitTrackingServiceMembersInjector;
  private MembersInjector<UnverifiedWeightChecker> unverifiedWeightCheckerMembersInjector;
  private MembersInjector<WearDataListenerService> wearDataListenerServiceMembersInjector;
  private Provider<ValueFormatter> valueFormatterProvider;
  private MembersInjector<WearDataTransferService> wearDataTransferServiceMembersInjector;
  private Provider<GoalPresenter> goalPresenterProvider;
  private MembersInjector<GoalViewHolder> goalViewHolderMembersInjector;
  private MembersInjector<AviShaderView> aviShaderViewMembersInjector;
  private MembersInjector<HabitOfferAlarmReceiver> habitOfferAlarmReceiverMembersInjector;
  private MembersInjector<AdeApp> adeAppMembersInjector;
  private MembersInjector<BackendSyncService> backendSyncServiceMembersInjector;
  private MembersInjector<BirthdayChooser> birthdayChooserMembersInjector;
  private MembersInjector<DetailsView_Activity> detailsView_ActivityMembersInjector;
  private MembersInjector<DetailsView_Sleep> detailsView_SleepMembersInjector;
  private MembersInjector<DetailsView_Weight> detailsView_WeightMembersInjector;
  private MembersInjector<ADEHeightPicker> aDEHeightPickerMembersInjector;
  private MembersInjector<ADEWeightPicker> aDEWeightPickerMembersInjector;
  private MembersInjector<GenderViewHolder> genderViewHolderMembersInjector;
  private MembersInjector<UnitsSettingsViewHolder> unitsSettingsViewHolderMembersInjector;
  private MembersInjector<CollectionService> collectionServiceMembersInjector;
  private Provider<DeviceCommunication> provideDeviceCommunicationProvider;
  private Provider<IBluetoothAdapter> provideBtAdapterProvider;
  private Provider<IAdeAPI> provideAdeApiProvider;
  private Provider<DbImpl> provideDbImplProvider;
  private MembersInjector<DebugSettingsView> debugSettingsViewMembersInjector;
  private Provider<UserSource> userSourceProvider;
  private MembersInjector<MainScreenToolbar> mainScreenToolbarMembersInjector;
  private MembersInjector<HabitOfferService> habitOfferServiceMembersInjector;
  private MembersInjector<AviDateTimePickerView> aviDateTimePickerViewMembersInjector;
  private Provider<AlarmManager> alarmManagerProvider;
  private Provider<Set<HealthPermissionManager.PermissionKey>> provideSHealthPermissionsKeysProvider;
  private MembersInjector<FitnessDataUploaderService> fitnessDataUploaderServiceMembersInjector;
  private MembersInjector<FitnessCacheUpdaterService> fitnessCacheUpdaterServiceMembersInjector;
  private Provider<AdeLogger> loggerProvider;

  /**
   * Second part of the wiring. Factories keep the Provider reference they are given at create
   * time, so a field still null at that moment stays null inside the factory and fails only later,
   * on get(). For that reason every provider read here must be assigned before this method runs or
   * earlier in it. This applies to contextProvider, alarmManagerProvider, habitSourceProvider,
   * daoSessionProvider, userPreferencesProvider, provideDbImplProvider, the measurement sources,
   * normalityZoneProvider, userSourceProvider, valueFormatterProvider, loggerProvider,
   * provideResourcesProvider, fitnessPreferencesProvider, analyticsProvider and
   * habitPreferencesV2Provider. Reordering lines inside this method is only safe while each field
   * keeps being assigned above its first use.
   */
  private void initialize2(final Builder builder) {
    this.debugSettingsViewMembersInjector = DebugSettingsView_MembersInjector.create(provideDbImplProvider);
    // Scoped, so every HabitReminderSource built from it shares one HabitReminderDao. This line
    // must stay above the HabitReminderSource_Factory call that captures it.
    this.habitReminderDaoProvider = ScopedProvider.create(AppModule_HabitReminderDaoFactory.create(builder.appModule, daoSessionProvider));
    this.habitReminderSourceProvider = HabitReminderSource_Factory.create(habitReminderDaoProvider);
    // Unscoped. Each get() builds new HabitAlarms from the four captured providers, so the
    // refresher service gets a fresh instance per injection.
    this.habitAlarmsProvider = HabitAlarms_Factory.create(contextProvider, alarmManagerProvider, habitSourceProvider, habitReminderSourceProvider);
    this.habitReminderRefresherServiceMembersInjector = HabitReminderRefresherService_MembersInjector.create(habitAlarmsProvider);
    this.nmProvider = ScopedProvider.<NotificationManager>create(
        AppModule_NmFactory.create(builder.appModule, contextProvider));
    // Unscoped wrapper. HabitAlarmReceiver, HabitTrackingService and HabitOfferAlarmReceiver each
    // get their own instance, all backed by the single scoped NotificationManager.
    this.notificationManagerWrapperProvider = NotificationManagerWrapper_Factory.create(userPreferencesProvider, nmProvider);
    this.habitAlarmReceiverMembersInjector = HabitAlarmReceiver_MembersInjector.create(habitSourceProvider, notificationManagerWrapperProvider);
    // Takes six providers in this fixed argument order. Swapping two providers of compatible type
    // would still compile but hand the analyzer the wrong data source.
    this.aviStatesAnalyzerProvider = AviStatesAnalyzer_Factory.create(activitySourceProvider, sleepSourceProvider, weightSourceProvider, bpmSourceProvider, heartRateSourceProvider, normalityZoneProvider);
    this.aviStatesAnalyzerServiceMembersInjector = AviStatesAnalyzerService_MembersInjector.create(aviStatesAnalyzerProvider);
    this.habitTrackingEvaluatorProvider = HabitTrackingEvaluator_Factory.create(habitSourceProvider);
    this.habitTrackingServiceMembersInjector = HabitTrackingService_MembersInjector.create(habitTrackingEvaluatorProvider, habitSourceProvider, userSourceProvider, notificationManagerWrapperProvider);
    this.unverifiedWeightCheckerMembersInjector = UnverifiedWeightChecker_MembersInjector.create(provideDbImplProvider);
    this.wearDataListenerServiceMembersInjector = WearDataListenerService_MembersInjector.create(contextProvider);
    this.wearDataTransferServiceMembersInjector = WearDataTransferService_MembersInjector.create(provideDbImplProvider, valueFormatterProvider, loggerProvider, provideResourcesProvider, fitnessPreferencesProvider);
    this.aviDateTimePickerMembersInjector = AviDateTimePicker_MembersInjector.create(userPreferencesProvider);
    // GoalPresenter gets its dependencies only through the constructor. The no-op members injector
    // sets no fields, and the provider is unscoped, so each GoalViewHolder receives a new
    // presenter.
    this.goalPresenterProvider = GoalPresenter_Factory.create(MembersInjectors.<GoalPresenter>noOp(), userPreferencesProvider);
    this.goalViewHolderMembersInjector = GoalViewHolder_MembersInjector.create(goalPresenterProvider, analyticsProvider);
    this.soundManagerProvider = ScopedProvider.create(AppModule_SoundManagerFactory.create(builder.appModule, userPreferencesProvider, contextProvider));
    this.aviShaderViewMembersInjector = AviShaderView_MembersInjector.create(soundManagerProvider);
    this.habitOfferAlarmReceiverMembersInjector = HabitOfferAlarmReceiver_MembersInjector.create(habitSourceProvider, habitPreferencesV2Provider, notificationManagerWrapperProvider);
    this.aviDateTimePickerViewMembersInjector = AviDateTimePickerView_MembersInjector.create(userPreferencesProvider);
    // Unscoped, so each get() asks the module again for the permission key set.
    this.provideSHealthPermissionsKeysProvider = AppModule_ProvideSHealthPermissionsKeysFactory.create(builder.appModule);
  }

  /**
   * Accessors below return whatever their provider gives. Scoped providers return the same object
   * on every call, and unscoped ones a new object each time.
   */
  @Override
  public AdeLogger logger() {
    return loggerProvider.get();
  }

  @Override
  public DeviceCommunication deviceCommunication() {
    return provideDeviceCommunicationProvider.get();
  }

  @Override
  public IBluetoothAdapter btAdapter() {
    return provideBtAdapterProvider.get();
  }

  @Override
  public IAdeAPI adeApi() {
    return provideAdeApiProvider.get();
  }

  @Override
  public AdeApp application() {
    return appProvider.get();
  }

  @Override
  public Resources resources() {
    return provideResourcesProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public UserPreferences preferences() {
    return userPreferencesProvider.get();
  }

  @Override
  public DbImpl dbImpl() {
    return provideDbImplProvider.get();
  }

  @Override
  public AlarmManager am() {
    return alarmManagerProvider.get();
  }

  /**
   * Each inject method fills the annotated fields of an already created object. It does not
   * construct anything, and it needs the matching injector field to be set first.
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
   * No-op injector, so this call changes nothing on the view and needs no field of this component.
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

  /**
   * Gets HabitAlarms through habitAlarmsProvider, which is raw typed in this class.
   */
  @Override
  public void inject(HabitReminderRefresherService habitReminderRefresherService) {
    habitReminderRefresherServiceMembersInjector.injectMembers(habitReminderRefresherService);
  }

  /**
   * The receiver's NotificationManagerWrapper comes from the unscoped factory. The
   * NotificationManager inside it is shared.
   */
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
   * No-op injector, so nothing is set on the view.
   */
  @Override
  public void inject(AviTimePickerView aviTimePickerView) {
    MembersInjectors.<AviTimePickerView>noOp().injectMembers(aviTimePickerView);
  }

  /**
   * Each call gets a new GoalPresenter, because goalPresenterProvider is unscoped.
   */
  @Override
  public void inject(GoalViewHolder goalViewHolder) {
    goalViewHolderMembersInjector.injectMembers(goalViewHolder);
  }

  /**
   * The SoundManager is the same instance for every view injected by this component.
   */
  @Override
  public void inject(AviShaderView aviShaderView) {
    aviShaderViewMembersInjector.injectMembers(aviShaderView);
  }

  /**
   * habitPreferencesV2Provider is raw typed, so its value reaches the receiver unchecked.
   */
  @Override
  public void inject(HabitOfferAlarmReceiver habitOfferAlarmReceiver) {
    habitOfferAlarmReceiverMembersInjector.injectMembers(habitOfferAlarmReceiver);
  }

  @Override
  public void inject(AviDateTimePickerView aviDateTimePickerView) {
    aviDateTimePickerViewMembersInjector.injectMembers(aviDateTimePickerView);
  }

  /**
   * Each call returns a new subcomponent for the given module. Nothing created inside one of them
   * is shared with another.
   */
  @Override
  public ActivityComponent plus(ActivityModule module) {
    return new ActivityComponentImpl(module);
  }

  /**
   * Inner (non-static) class, so it holds a reference to this component and can use its providers.
   * Scoped objects of the outer component are therefore shared by every ActivityComponentImpl made
   * from it.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private Provider<DetailsAdapter_HeartRate> detailsAdapter_HeartRateProvider;
    private Provider<BleDialogsHelper> bleDialogsHelperProvider;
    private Provider<AviInteractionPreferences> aviInteractionPreferencesProvider;
    private MembersInjector<DetailsView_HeartRate> detailsView_HeartRateMembersInjector;
    private MembersInjector<BpmManualActivity> bpmManualActivityMembersInjector;
    private Provider<BpmManualPresenter> bpmManualPresenterProvider;
    /**
     * Raw types, like habitPreferencesV2Provider and habitAlarmsProvider in the outer class.
     */
    private Provider alarmsNavigatorProvider;
    private Provider alarmsListPresenterProvider;
    private MembersInjector<AlarmsListActivity> alarmsListActivityMembersInjector;
    private Provider<EditAlarmPresenter> editAlarmPresenterProvider;
    private MembersInjector<EditAlarmActivity> editAlarmActivityMembersInjector;
    private MembersInjector<AviStatesSlideShowActivity> aviStatesSlideShowActivityMembersInjector;
    private Provider<AviStatesNavigator> aviStatesNavigatorProvider;
    private Provider<AviInteractionProvider> aviInteractionProvider;
    /**
     * The field name says bpm while its type is the general MainItemInteractor.
     */
    private Provider<MainItemInteractor> bpmInteractorProvider;
    private Provider<ActionsStatePresenter> actionsStatePresenterProvider;
    private Provider<ActionsStateAdapter> actionsStateAdapterProvider;
    private MembersInjector<DeviceSettingsActivity> deviceSettingsActivityMembersInjector;
    private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;
    private MembersInjector<ChangeEmailActivity> changeEmailActivityMembersInjector;
    private MembersInjector<ChangePasscodeActivity> changePasscodeActivityMembersInjector;
    private Provider<ChangePasscodeNavigator> changePasscodeNavigatorProvider;
    private Provider<DeviceSettingsPresenter> deviceSettingsPresenterProvider;
    private Provider<FitnessDatasource> fitnessApiProvider;
  }
}
