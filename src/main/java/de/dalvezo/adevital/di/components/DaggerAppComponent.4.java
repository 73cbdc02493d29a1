package de.dalvezo.adevital.di.components;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.android.gms.common.api.GoogleApiClient;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import de.dalvezo.adevital.BleDialogsHelper;
import de.dalvezo.adevital.BleDialogsHelper_Factory;
import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.LauncherActivity;
import de.dalvezo.adevital.LauncherActivity_MembersInjector;
import de.dalvezo.adevital.corelib.DeviceCommunication;
import de.dalvezo.adevital.db.AuthSource;
import de.dalvezo.adevital.db.AviInteractionPreferences;
import de.dalvezo.adevital.db.AviInteractionPreferences_Factory;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.DeveloperOptionsPrefs;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.db.NamedRemindersSource;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.db.UserSource;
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
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.fit.SHealthPermissionsInteractor_Factory;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.service.NotificationManagerWrapper;
import de.dalvezo.adevital.service.RateAppInteractor_Factory;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.alarms_sync.AlarmsListActivity;
import de.dalvezo.adevital.views.alarms_sync.AlarmsListActivity_MembersInjector;
import de.dalvezo.adevital.views.alarms_sync.AlarmsListPresenter_Factory;
import de.dalvezo.adevital.views.alarms_sync.AlarmsNavigator_Factory;
import de.dalvezo.adevital.views.alarms_sync.EditAlarmActivity;
import de.dalvezo.adevital.views.alarms_sync.EditAlarmActivity_MembersInjector;
import de.dalvezo.adevital.views.alarms_sync.EditAlarmPresenter;
import de.dalvezo.adevital.views.alarms_sync.EditAlarmPresenter_Factory;
import de.dalvezo.adevital.views.device_settings.DeviceSettingsActivity;
import de.dalvezo.adevital.views.device_settings.DeviceSettingsActivity_MembersInjector;
import de.dalvezo.adevital.views.device_settings.DeviceSettingsPresenter;
import de.dalvezo.adevital.views.device_settings.DeviceSettingsPresenter_Factory;
import de.dalvezo.adevital.views.habits.HabitsNavigator;
import de.dalvezo.adevital.views.habits.HabitsNavigator_Factory;
import de.dalvezo.adevital.views.habits.fitness_tip_settings.FitnessTipSettingsActivity;
import de.dalvezo.adevital.views.habits.fitness_tip_settings.FitnessTipSettingsActivity_MembersInjector;
import de.dalvezo.adevital.views.habits.fitness_tip_settings.FitnessTipSettingsPresenter;
import de.dalvezo.adevital.views.habits.fitness_tip_settings.FitnessTipSettingsPresenter_Factory;
import de.dalvezo.adevital.views.habits.fitness_tip_settings.HabitNotificationAdapter;
import de.dalvezo.adevital.views.habits.fitness_tip_settings.HabitNotificationAdapter_Factory;
import de.dalvezo.adevital.views.habits.habit_settings.HabitNotificationsAdapter;
import de.dalvezo.adevital.views.habits.habit_settings.HabitNotificationsAdapter_Factory;
import de.dalvezo.adevital.views.habits.habit_settings.TrackableHabitSettingsActivity_MembersInjector;
import de.dalvezo.adevital.views.habits.habit_settings.TrackableHabitSettingsPresenter_Factory;
import de.dalvezo.adevital.views.habits.notification_editor.NotificationEditorActivity;
import de.dalvezo.adevital.views.habits.notification_editor.NotificationEditorActivity_MembersInjector;
import de.dalvezo.adevital.views.habits.notification_editor.NotificationEditorPresenter;
import de.dalvezo.adevital.views.habits.notification_editor.NotificationEditorPresenter_Factory;
import de.dalvezo.adevital.views.lock.PasscodeLockActivity_MembersInjector;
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
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesNavigator;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesNavigator_Factory;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesSlideShowActivity;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesSlideShowActivity_MembersInjector;
import de.dalvezo.adevital.views.main_screen.regular_state.MeasurementsAdapter_Factory;
import de.dalvezo.adevital.views.main_screen.regular_state.RegularStatePresenter_Factory;
import de.dalvezo.adevital.views.main_screen.regular_state.RegularStatePresenter_MembersInjector;
import de.dalvezo.adevital.views.main_screen.regular_state.presenters.MainItemInteractor;
import de.dalvezo.adevital.views.manual.bpm.BpmManualActivity;
import de.dalvezo.adevital.views.manual.bpm.BpmManualActivity_MembersInjector;
import de.dalvezo.adevital.views.manual.bpm.BpmManualPresenter;
import de.dalvezo.adevital.views.manual.bpm.BpmManualPresenter_Factory;
import de.dalvezo.adevital.views.manual.heart_rate.HeartRateManualActivity;
import de.dalvezo.adevital.views.manual.heart_rate.HeartRateManualActivity_MembersInjector;
import de.dalvezo.adevital.views.manual.heart_rate.HeartRateManualPresenter;
import de.dalvezo.adevital.views.manual.heart_rate.HeartRateManualPresenter_Factory;
import de.dalvezo.adevital.views.manual.weight.WeightManualActivity_MembersInjector;
import de.dalvezo.adevital.views.manual.weight.WeightManualPresenter_Factory;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsActivity_MembersInjector;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsNavigator_Factory;
import de.dalvezo.adevital.views.named_reminders.NamedRemindersActivity;
import de.dalvezo.adevital.views.named_reminders.NamedRemindersActivity_MembersInjector;
import de.dalvezo.adevital.views.named_reminders.NamedRemindersAdapter;
import de.dalvezo.adevital.views.named_reminders.NamedRemindersAdapter_Factory;
import de.dalvezo.adevital.views.named_reminders.NamedRemindersNavigator_Factory;
import de.dalvezo.adevital.views.named_reminders.NamedRemindersPresenter_Factory;
import de.dalvezo.adevital.views.pairing_landing.PairingLandingActivity;
import de.dalvezo.adevital.views.pairing_landing.PairingLandingActivity_MembersInjector;
import de.dalvezo.adevital.views.power_nap.PowerNapActivity_MembersInjector;
import de.dalvezo.adevital.views.power_nap.PowerNapNavigator;
import de.dalvezo.adevital.views.power_nap.PowerNapNavigator_Factory;
import de.dalvezo.adevital.views.sections.SectionsNavigator_Factory;
import de.dalvezo.adevital.views.sections.details.heart_rate.DetailsAdapter_HeartRate;
import de.dalvezo.adevital.views.sections.details.heart_rate.DetailsAdapter_HeartRate_Factory;
import de.dalvezo.adevital.views.sections.details.heart_rate.DetailsView_HeartRate;
import de.dalvezo.adevital.views.sections.details.heart_rate.DetailsView_HeartRate_MembersInjector;
import de.dalvezo.adevital.views.settings.SettingsActivity_MembersInjector;
import de.dalvezo.adevital.views.settings.SettingsNavigator_Factory;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailActivity;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailActivity_MembersInjector;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeActivity;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeActivity_MembersInjector;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeNavigator;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeNavigator_Factory;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordActivity;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordActivity_MembersInjector;
import de.dalvezo.adevital.views.settings.debug.ReplaceDBActivity_MembersInjector;
import de.dalvezo.adevital.views.settings.sign_up.SignUpActivity_MembersInjector;
import de.dalvezo.adevital.views.sign_in.SignInActivity_MembersInjector;
import de.dalvezo.adevital.views.sign_in.SignInNavigator_Factory;
import de.dalvezo.adevital.views.unverified_scale_measurements.UnverifiedScaleMeasurementsActivity_MembersInjector;
import de.dalvezo.adevital.views.unverified_scale_measurements.UnverifiedScaleMeasurementsPresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.WalkthroughActivity_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator_Factory;
import de.dalvezo.adevital.views.walkthrough.WalkthroughRootPresenter_Factory;

import java.util.Set;

import javax.inject.Provider;

/**
 * App-wide dependency graph. Its provider fields are shared by every ActivityComponentImpl created
 * from it, so anything an activity reaches through them is shared across activities.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<AuthSource> authSourceProvider;

  private Provider<BleUtility> bleUtilityProvider;

  private Provider<DbImpl> provideDbImplProvider;

  private Provider<SoundManager> soundManagerProvider;

  private Provider<NotificationManagerWrapper> notificationManagerWrapperProvider;

  private Provider<Resources> provideResourcesProvider;

  /**
   * The same permission-key set feeds both the Google Fit utility and the S Health permissions
   * interactor. Both therefore check against one definition of which S Health permissions the app
   * asks for.
   */
  private Provider<Set<HealthPermissionManager.PermissionKey>> provideSHealthPermissionsKeysProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<ValueFormatter> valueFormatterProvider;

  private Provider<NormalityZoneProvider> normalityZoneProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<DeviceCommunication> provideDeviceCommunicationProvider;

  private Provider<NamedRemindersSource> namedRemindersSourceProvider;

  private Provider<AdeLogger> loggerProvider;

  private Provider<HabitSource> habitSourceProvider;

  private Provider<GoogleApiClient> googleFitClientProvider;

  private Provider<FitnessPreferences> fitnessPreferencesProvider;

  private Provider<UserSource> userSourceProvider;

  private Provider<DeveloperOptionsPrefs> developerOptionsPrefsProvider;

  /**
   * Non-static inner class, so each instance reads the outer provider fields directly. Any
   * instance built before those fields are assigned would capture nulls. Unqualified names such as
   * provideDbImplProvider, contextProvider or analyticsProvider resolve to the outer fields
   * because this class declares none of those names. They are the same fields as the
   * DaggerAppComponent.this forms used elsewhere.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private Provider<ActionsStateAdapter> actionsStateAdapterProvider;

    private Provider<ActionsStatePresenter> actionsStatePresenterProvider;

    private MembersInjector<AlarmsListActivity> alarmsListActivityMembersInjector;

    private Provider alarmsListPresenterProvider;

    private Provider alarmsNavigatorProvider;

    private Provider<AviInteractionPreferences> aviInteractionPreferencesProvider;

    private Provider<AviInteractionProvider> aviInteractionProvider;

    private Provider<AviStatesNavigator> aviStatesNavigatorProvider;

    private MembersInjector<AviStatesSlideShowActivity> aviStatesSlideShowActivityMembersInjector;

    private Provider<BleDialogsHelper> bleDialogsHelperProvider;

    /**
     * Several interactors share the type MainItemInteractor and differ only by which module method
     * made them. The compiler cannot tell them apart where they are passed by position.
     */
    private Provider<MainItemInteractor> bpmInteractorProvider;

    private MembersInjector<BpmManualActivity> bpmManualActivityMembersInjector;

    private Provider<BpmManualPresenter> bpmManualPresenterProvider;

    private MembersInjector<ChangeEmailActivity> changeEmailActivityMembersInjector;

    private MembersInjector<ChangePasscodeActivity> changePasscodeActivityMembersInjector;

    private Provider<ChangePasscodeNavigator> changePasscodeNavigatorProvider;

    private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

    private Provider<DetailsAdapter_HeartRate> detailsAdapter_HeartRateProvider;

    private MembersInjector<DetailsView_HeartRate> detailsView_HeartRateMembersInjector;

    private MembersInjector<DeviceSettingsActivity> deviceSettingsActivityMembersInjector;

    private Provider<DeviceSettingsPresenter> deviceSettingsPresenterProvider;

    private MembersInjector<EditAlarmActivity> editAlarmActivityMembersInjector;

    private Provider<EditAlarmPresenter> editAlarmPresenterProvider;

    private Provider<FitnessDatasource> fitnessApiProvider;

    private MembersInjector<FitnessTipSettingsActivity> fitnessTipSettingsActivityMembersInjector;

    private Provider<FitnessTipSettingsPresenter> fitnessTipSettingsPresenterProvider;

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

    private Provider measurementsAdapterProvider;

    private MembersInjector<NamedRemindersActivity> namedRemindersActivityMembersInjector;

    private Provider<NamedRemindersAdapter> namedRemindersAdapterProvider;

    private Provider namedRemindersNavigatorProvider;

    private Provider namedRemindersPresenterProvider;

    private MembersInjector<NotificationEditorActivity> notificationEditorActivityMembersInjector;

    private Provider<NotificationEditorPresenter> notificationEditorPresenterProvider;

    private MembersInjector<PairingLandingActivity> pairingLandingActivityMembersInjector;

    private Provider<PowerNapNavigator> powerNapNavigatorProvider;

    /**
     * Builds the activity-level graph. Each create call stores the provider references as they are
     * at the moment of the call, so a provider must be assigned before any factory or injector
     * that takes it. Moving a line above the assignment of something it uses passes null instead
     * of the provider. Wrapping a factory in ScopedProvider makes it hand out one cached instance
     * per component. A bare factory builds a new object on every get().
     */
    private void initialize() {
      // Scoped, so every presenter, navigator and injector in this component gets the one fragment
      // manager tied to this component's activity.
      this.provideFragmentManagerProvider = 
          ScopedProvider.create(ActivityModule_ProvideFragmentManagerFactory.create(activityModule));
      this.provideActivityProvider = 
          ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(activityModule));
      // Scoped because the utility is built from the activity module plus app-wide Fit client,
      // fitness preferences and S Health keys. The walkthrough presenter then gets one instance
      // per component rather than one per get().
      this.provideGoogleFitUtilProvider = 
          ScopedProvider.create(ActivityModule_ProvideGoogleFitUtilFactory.create(
              activityModule, googleFitClientProvider, fitnessPreferencesProvider, provideSHealthPermissionsKeysProvider));
      // Unscoped and built from the application context. Every activity injector below receives
      // this same provider, but each injection asks for a fresh interactor.
      this.rateAppInteractorProvider =
          RateAppInteractor_Factory.create(DaggerAppComponent.this.contextProvider);
      // Created before the walkthrough presenter because it is passed into that presenter's
      // factory.
      this.walkthroughNavigatorProvider =
          WalkthroughNavigator_Factory.create(
              provideFragmentManagerProvider, provideActivityProvider, provideDbImplProvider);
      this.walkthroughRootPresenterProvider =
          WalkthroughRootPresenter_Factory.create(
              walkthroughNavigatorProvider,
              DaggerAppComponent.this.userSourceProvider,
              provideGoogleFitUtilProvider,
              DaggerAppComponent.this.soundManagerProvider);
      // Every activity injector starts with the same five providers in the same order: BLE
      // utility, fragment manager, rate-app interactor, sound manager, database. Extra arguments
      // follow in the order the injector's create method declares. Two of them, analytics and the
      // presenter here, have distinct types, so a wrong order fails to compile.
      this.walkthroughActivityMembersInjector =
          WalkthroughActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              walkthroughRootPresenterProvider,
              DaggerAppComponent.this.analyticsProvider);
      // Only the five shared base providers. The launcher's injector takes nothing specific to
      // that screen.
      this.launcherActivityMembersInjector =
          LauncherActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider);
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
      // Unlike the other navigators, this factory takes the activity first and the fragment
      // manager second.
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
      // noOp means the presenter gets no field injection after construction. Everything it needs
      // comes through the constructor arguments that follow.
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
      this.alarmsNavigatorProvider = AlarmsNavigator_Factory.create(provideActivityProvider);
      // Argument order differs from the other manual-entry presenters: the value formatter comes
      // before the activity, and the alarms navigator and fragment manager follow.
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
      // Only the shared base providers, like the launcher.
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
      this.powerNapNavigatorProvider = PowerNapNavigator_Factory.create(provideFragmentManagerProvider);
      this.powerNapActivityMembersInjector =
          PowerNapActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              powerNapNavigatorProvider);
      // Needs the component's activity and the app-wide BLE utility. It is used only by the main
      // screen injector.
      this.bleDialogsHelperProvider =
          BleDialogsHelper_Factory.create(provideActivityProvider, DaggerAppComponent.this.bleUtilityProvider);
      // Unscoped, so the regular-state presenter, the actions-state presenter and the main screen
      // presenter may each get a separate navigator instance.
      this.mainScreenNavigatorProvider = MainScreenNavigator_Factory.create(provideActivityProvider);
      // Built with the application context, not the activity. It reaches the regular-state
      // presenter only through the members injector below, not through its constructor.
      this.measurementsAdapterProvider =
          MeasurementsAdapter_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.contextProvider,
              DaggerAppComponent.this.valueFormatterProvider,
              DaggerAppComponent.this.normalityZoneProvider);
      // After the regular-state presenter is constructed, this injector sets its adapter from
      // measurementsAdapterProvider. It must exist before regularStatePresenterProvider, which
      // receives it in place of noOp.
      this.regularStatePresenterMembersInjector =
          RegularStatePresenter_MembersInjector.create(measurementsAdapterProvider);
      // The tracker interactor also takes fitness preferences. The bpm, weight, sleep and
      // heart-rate interactors take only the database.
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
      // Unscoped wrapper over the app-wide SharedPreferences. It is read only while building the
      // interaction provider below.
      this.aviInteractionPreferencesProvider =
          AviInteractionPreferences_Factory.create(DaggerAppComponent.this.sharedPreferencesProvider);
      // Scoped, so the regular-state presenter and the main screen presenter share one interaction
      // state within this component.
      this.aviInteractionProvider = 
          ScopedProvider.create(ActivityModule_AviInteractionProviderFactory.create(
              activityModule,
              DaggerAppComponent.this.contextProvider,
              provideDbImplProvider,
              aviInteractionPreferencesProvider));
      // The five interactor arguments all have type MainItemInteractor. Swapping any two still
      // compiles but hands the presenter the wrong data source, so keep this order matched to the
      // factory's parameters.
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
      // Unscoped and handed straight to the actions-state presenter. A new adapter is made each
      // time that presenter is built.
      this.actionsStateAdapterProvider = 
          ActionsStateAdapter_Factory.create(MembersInjectors.noOp());
      this.actionsStatePresenterProvider = 
          ActionsStatePresenter_Factory.create(
              actionsStateAdapterProvider,
              mainScreenNavigatorProvider,
              DaggerAppComponent.this.provideDbImplProvider,
              DaggerAppComponent.this.analyticsProvider,
              DaggerAppComponent.this.habitSourceProvider);
      // Uses the same permission-key set as the Google Fit utility above, so the two cannot
      // disagree on which S Health permissions are asked for.
      this.sHealthPermissionsInteractorProvider =
          SHealthPermissionsInteractor_Factory.create(
              provideActivityProvider,
              provideDbImplProvider,
              fitnessPreferencesProvider,
              provideSHealthPermissionsKeysProvider);
      // The regular-state and actions-state presenters arrive as providers, so the main screen
      // presenter builds them through the graph. The regular one then already has its adapter set.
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
      // Beyond the base five, this injector adds the BLE dialogs helper, the main screen presenter
      // and analytics, in that order.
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
      // Depends only on app-wide providers. Nothing activity-scoped reaches this presenter.
      this.trackableHabitSettingsPresenterProvider = 
          TrackableHabitSettingsPresenter_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.habitSourceProvider,
              DaggerAppComponent.this.valueFormatterProvider,
              DaggerAppComponent.this.contextProvider,
              DaggerAppComponent.this.analyticsProvider);
      // Adapter for habit settings. It is distinct from habitNotificationAdapterProvider below,
      // which belongs to fitness tip settings. Their names differ by one letter.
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
      // Unscoped, so each fitness tip settings presenter gets its own navigator.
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
      // Uses the same alarms navigator provider as the edit-alarm presenter. Being unscoped, each
      // presenter still gets its own navigator instance.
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
      // Used only by the heart-rate details adapter below.
      this.sectionsNavigatorProvider = SectionsNavigator_Factory.create(provideActivityProvider);
      this.detailsAdapter_HeartRateProvider = 
          DetailsAdapter_HeartRate_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.valueFormatterProvider,
              DaggerAppComponent.this.normalityZoneProvider,
              sectionsNavigatorProvider);
      // Fills the fields of an existing view instead of constructing it. The view receives the
      // normality zones both directly and through its adapter.
      this.detailsView_HeartRateMembersInjector = 
          DetailsView_HeartRate_MembersInjector.create(
              detailsAdapter_HeartRateProvider,
              DaggerAppComponent.this.normalityZoneProvider,
              DaggerAppComponent.this.provideDbImplProvider);
      // Besides the base five, this injector takes developer-option preferences and the auth
      // source. Both come from the app-wide graph.
      this.replaceDBActivityMembersInjector = 
          ReplaceDBActivity_MembersInjector.create(
              DaggerAppComponent.this.bleUtilityProvider,
              provideFragmentManagerProvider,
              rateAppInteractorProvider,
              DaggerAppComponent.this.soundManagerProvider,
              provideDbImplProvider,
              developerOptionsPrefsProvider,
              authSourceProvider);
      // Scoped so the reminders adapter and presenter receive the same navigator within one
      // component.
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
      // Scoped, so every consumer in this component shares one fitness data source over the
      // app-wide Fit client.
      this.fitnessApiProvider = ScopedProvider.create(
          ActivityModule_FitnessApiFactory.create(activityModule, DaggerAppComponent.this.googleFitClientProvider));
      // Scoped, giving one share manager per component. It depends only on the app-wide logger and
      // the activity module.
      this.provideShareManagerProvider = 
          ScopedProvider.create(ActivityModule_ProvideShareManagerFactory.create(activityModule, DaggerAppComponent.this.loggerProvider));
    }
  }
}
