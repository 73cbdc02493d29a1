package de.dalvezo.adevital.di.components;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.LauncherActivity;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.db.NamedRemindersSource;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.di.modules.DialogFragmentModule;
import de.dalvezo.adevital.di.modules.FragmentModule;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.fit.FitnessUtil;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.AbstractSectionDatasource;
import de.dalvezo.adevital.views.alarms_sync.AlarmsListActivity;
import de.dalvezo.adevital.views.alarms_sync.EditAlarmActivity;
import de.dalvezo.adevital.views.device_settings.DeviceSettingsActivity;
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
import de.dalvezo.adevital.views.habits.active.HabitActiveDialog;
import de.dalvezo.adevital.views.habits.active.HabitActiveDialog_MembersInjector;
import de.dalvezo.adevital.views.habits.active.HabitActivePresenter;
import de.dalvezo.adevital.views.habits.active.HabitActivePresenter_Factory;
import de.dalvezo.adevital.views.habits.fitness_tip_settings.FitnessTipSettingsActivity;
import de.dalvezo.adevital.views.habits.habit_settings.TrackableHabitSettingsActivity;
import de.dalvezo.adevital.views.habits.notification_editor.NotificationEditorActivity;
import de.dalvezo.adevital.views.habits.offer.HabitOfferDialog;
import de.dalvezo.adevital.views.habits.offer.HabitOfferDialog_MembersInjector;
import de.dalvezo.adevital.views.habits.offer.HabitOfferPresenter;
import de.dalvezo.adevital.views.habits.offer.HabitOfferPresenter_Factory;
import de.dalvezo.adevital.views.lock.PasscodeLockActivity;
import de.dalvezo.adevital.views.main_screen.MainScreenActivity;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesSlideShowActivity;
import de.dalvezo.adevital.views.manual.bpm.BpmManualActivity;
import de.dalvezo.adevital.views.manual.heart_rate.HeartRateManualActivity;
import de.dalvezo.adevital.views.manual.weight.WeightManualActivity;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsActivity;
import de.dalvezo.adevital.views.named_reminders.NamedRemindersActivity;
import de.dalvezo.adevital.views.pairing.PairingModule;
import de.dalvezo.adevital.views.pairing.di.PairingComponent;
import de.dalvezo.adevital.views.pairing_landing.PairingLandingActivity;
import de.dalvezo.adevital.views.power_nap.PowerNapActivity;
import de.dalvezo.adevital.views.sections.SectionActivity;
import de.dalvezo.adevital.views.sections.SectionActivity_MembersInjector;
import de.dalvezo.adevital.views.sections.SectionPresenter;
import de.dalvezo.adevital.views.sections.SectionPresenter_Factory;
import de.dalvezo.adevital.views.sections.SectionUtils;
import de.dalvezo.adevital.views.sections.SectionUtils_Factory;
import de.dalvezo.adevital.views.sections.SectionsNavigator;
import de.dalvezo.adevital.views.sections.TabSelectedListener;
import de.dalvezo.adevital.views.sections.base_classes.SectionAdapter;
import de.dalvezo.adevital.views.sections.details.di.DetailsComponent;
import de.dalvezo.adevital.views.sections.details.di.DetailsModule;
import de.dalvezo.adevital.views.sections.details.heart_rate.DetailsView_HeartRate;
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
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailActivity;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeActivity;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordActivity;
import de.dalvezo.adevital.views.settings.debug.ReplaceDBActivity;
import de.dalvezo.adevital.views.settings.sign_up.SignUpActivity;
import de.dalvezo.adevital.views.sign_in.SignInActivity;
import de.dalvezo.adevital.views.unverified_scale_measurements.UnverifiedScaleMeasurementsActivity;
import de.dalvezo.adevital.views.walkthrough.WalkthroughActivity;

import javax.inject.Provider;

/**
 * Root component that holds the application-wide providers. The nested components reach these
 * fields through DaggerAppComponent.this, so each field must be assigned before any nested
 * component that uses it is built.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<Analytics> analyticsProvider;
  private Provider<ValueFormatter> valueFormatterProvider;
  private Provider<HabitSource> habitSourceProvider;
  private Provider<Resources> provideResourcesProvider;
  private Provider<NamedRemindersSource> namedRemindersSourceProvider;
  private Provider<GoogleApiClient> googleFitClientProvider;
  private Provider<BleUtility> bleUtilityProvider;
  private Provider<SoundManager> soundManagerProvider;
  private Provider<DbImpl> provideDbImplProvider;
  private Provider<Context> contextProvider;
  private Provider<NormalityZoneProvider> normalityZoneProvider;

  /**
   * Activity-level component. Every nested component below is created by one of the plus methods
   * and reads this instance's provider fields while it is being constructed. Those fields
   * therefore have to be set before plus is called; a field that is still null at that point would
   * be passed on as null.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private MembersInjector<LauncherActivity> launcherActivityMembersInjector;

    private MembersInjector<WalkthroughActivity> walkthroughActivityMembersInjector;

    private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

    private MembersInjector<SignInActivity> signInActivityMembersInjector;

    private Provider<BaseActivity> provideActivityProvider;

    private MembersInjector<ChangePasscodeActivity> changePasscodeActivityMembersInjector;

    private MembersInjector<BpmManualActivity> bpmManualActivityMembersInjector;

    private MembersInjector<WeightManualActivity> weightManualActivityMembersInjector;

    private MembersInjector<SectionSettingsActivity> sectionSettingsActivityMembersInjector;

    private MembersInjector<EditAlarmActivity> editAlarmActivityMembersInjector;

    private MembersInjector<DeviceSettingsActivity> deviceSettingsActivityMembersInjector;

    private MembersInjector<PasscodeLockActivity> passcodeLockActivityMembersInjector;

    private MembersInjector<UnverifiedScaleMeasurementsActivity> unverifiedScaleMeasurementsActivityMembersInjector;

    private MembersInjector<PowerNapActivity> powerNapActivityMembersInjector;

    private Provider<FitnessUtil> provideGoogleFitUtilProvider;

    private Provider<SectionsNavigator> sectionsNavigatorProvider;

    private Provider<FitnessDatasource> fitnessApiProvider;

    private MembersInjector<MainScreenActivity> mainScreenActivityMembersInjector;

    private MembersInjector<TrackableHabitSettingsActivity> trackableHabitSettingsActivityMembersInjector;

    private Provider<HabitsNavigator> habitsNavigatorProvider;

    private MembersInjector<FitnessTipSettingsActivity> fitnessTipSettingsActivityMembersInjector;

    private MembersInjector<NotificationEditorActivity> notificationEditorActivityMembersInjector;

    private MembersInjector<AviStatesSlideShowActivity> aviStatesSlideShowActivityMembersInjector;

    private Provider<RateAppInteractor> rateAppInteractorProvider;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    private MembersInjector<AlarmsListActivity> alarmsListActivityMembersInjector;

    private MembersInjector<PairingLandingActivity> pairingLandingActivityMembersInjector;

    private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

    private MembersInjector<ChangeEmailActivity> changeEmailActivityMembersInjector;

    private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

    private MembersInjector<HeartRateManualActivity> heartRateManualActivityMembersInjector;

    private MembersInjector<DetailsView_HeartRate> detailsView_HeartRateMembersInjector;

    private MembersInjector<ReplaceDBActivity> replaceDBActivityMembersInjector;

    private MembersInjector<NamedRemindersActivity> namedRemindersActivityMembersInjector;

    /**
     * The exposed getters hand out whatever the backing provider returns. Whether repeated calls
     * give the same instance depends on how that provider was built, not on these methods.
     */
    @Override
    public FragmentManager provideFragmentManager() {
      return provideFragmentManagerProvider.get();
    }

    @Override
    public BaseActivity provideActivity() {
      return provideActivityProvider.get();
    }

    @Override
    public FitnessUtil provideGoogleFitUtil() {
      return provideGoogleFitUtilProvider.get();
    }

    /**
     * This client comes from the root component, so every activity component reads from one shared
     * provider.
     */
    @Override
    public GoogleApiClient provideGoogleFitClient() {
      return DaggerAppComponent.this.googleFitClientProvider.get();
    }

    /**
     * Each inject overload copies providers into the fields of one concrete type. Java picks the
     * overload from the compile-time type of the argument. A subclass passed through its parent's
     * overload only gets the parent's members.
     */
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

    /**
     * DetailsView_HeartRate is injected through the activity component, so it sees the same
     * activity-level providers as the activities above.
     */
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
     * Every plus call builds a new nested component with its own providers. Two components built
     * from the same module share nothing except the providers they borrow from this component and
     * the root.
     */
    @Override
    public FragmentComponent plus(FragmentModule fragmentModule) {
      return new FragmentComponentImpl(fragmentModule);
    }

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

    @Override
    public EditNamedReminderComponent plus(
        EditNamedReminderModule editNamedReminderModule) {
      return new EditNamedReminderComponentImpl(editNamedReminderModule);
    }

    /**
     * Component for editing one named reminder. The reminder id comes from the module passed to
     * plus, so each edit screen needs its own component.
     */
    private final class EditNamedReminderComponentImpl implements EditNamedReminderComponent {
      private final EditNamedReminderModule editNamedReminderModule;

      private MembersInjector<EditNamedReminderActivity> editNamedReminderActivityMembersInjector;

      private Provider<EditNamedReminderNavigator> editNamedReminderNavigatorProvider;

      private Provider<Long> idProvider;

      private Provider<EditNamedReminderPresenter> editNamedReminderPresenterProvider;

      /**
       * A null module fails here with a NullPointerException from checkNotNull, rather than later
       * when a provider is first used.
       */
      private EditNamedReminderComponentImpl(EditNamedReminderModule editNamedReminderModuleParam) {

        this.editNamedReminderModule = Preconditions.checkNotNull(editNamedReminderModuleParam);
        initialize();
      }

      /**
       * Order matters: a provider can only be passed into a factory after its own field has been
       * assigned, because create takes the reference that exists at that moment.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {
        // The id and the navigator are built first because the presenter factory below takes both
        // of them.
        this.idProvider = EditNamedReminderModule_IdFactory.create(editNamedReminderModule);
        this.editNamedReminderNavigatorProvider =
            EditNamedReminderNavigator_Factory.create(
                ActivityComponentImpl.this.provideActivityProvider);
        // noOp means the presenter gets no field or method injection after it is constructed. All
        // of its dependencies go through the constructor, and the argument order must match the
        // factory's create signature.
        this.editNamedReminderPresenterProvider =
            EditNamedReminderPresenter_Factory.create(
                MembersInjectors.<EditNamedReminderPresenter>noOp(),
                idProvider,
                DaggerAppComponent.this.namedRemindersSourceProvider,
                editNamedReminderNavigatorProvider);
        // The first five arguments are the same root and activity providers that the section
        // activity injector receives. Only the presenter provider is specific to this screen.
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
     * Component for the habit dialogs. Both presenters take the activity provider and the habits
     * navigator, so they depend on the activity component that created this one.
     */
    private final class DialogFragmentComponentImpl implements DialogFragmentComponent {
      private final DialogFragmentModule dialogFragmentModule;

      private MembersInjector<HabitActiveDialog> habitActiveDialogMembersInjector;

      private Provider<HabitActivePresenter> habitActivePresenterProvider;

      private MembersInjector<HabitOfferDialog> habitOfferDialogMembersInjector;

      private Provider<HabitOfferPresenter> habitOfferPresenterProvider;

      /**
       * A null module throws here, at plus time.
       */
      private DialogFragmentComponentImpl(DialogFragmentModule dialogFragmentModuleParam) {

        this.dialogFragmentModule = Preconditions.checkNotNull(dialogFragmentModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The presenter providers are assigned before the dialog injectors that take them.
        // Swapping these pairs would hand a null provider to the injector.
        this.habitActivePresenterProvider =
            HabitActivePresenter_Factory.create(
                MembersInjectors.<HabitActivePresenter>noOp(),
                DaggerAppComponent.this.habitSourceProvider,
                ActivityComponentImpl.this.provideActivityProvider,
                DaggerAppComponent.this.provideResourcesProvider,
                ActivityComponentImpl.this.habitsNavigatorProvider,
                DaggerAppComponent.this.valueFormatterProvider);
        // The dialog receives its presenter and analytics as injected members, not through a
        // constructor.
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
     */
    private final class SectionComponentImpl implements SectionComponent {
      private final SectionModule sectionModule;

      private Provider<PrimaryItem> primaryItemProvider;

      private MembersInjector<SectionActivity> sectionActivityMembersInjector;

      private Provider<ChartDataset> chartDatasetProvider;

      /**
       * Declared as a raw Provider, which makes passing it to ChartPresenter_Factory an unchecked
       * call. The annotation on initialize covers that warning.
       */
      private Provider chartDataInteractorProvider;

      private Provider<ChartPresenter> chartPresenterProvider;

      private Provider<String> sectionNameProvider;

      private Provider<SectionPresenter> sectionPresenterProvider;

      private Provider<SectionUtils> sectionUtilsProvider;

      private Provider<TabSelectedListener> listenerProvider;

      private Provider<SectionAdapter> adapterProvider;

      private Provider<AbstractSectionDatasource> datasourceProvider;

      private Provider<Section> sectionProvider;

      private SectionComponentImpl(SectionModule sectionModuleParam) {

        this.sectionModule = Preconditions.checkNotNull(sectionModuleParam);
        initialize();
      }

      /**
       * Assignment order follows the dependency graph. Adapter inputs come before the adapter, the
       * section comes before the chart dataset, the chart pieces come before the chart presenter,
       * and everything comes before the section presenter and the activity injector. If a create
       * call moved above one of its inputs, it would capture null.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {
        // The primary item, the utils and the listener are all inputs to the adapter factory
        // below, so they must be set first.
        this.primaryItemProvider =
            SectionModule_PrimaryItemFactory.create(sectionModule);
        this.sectionUtilsProvider =
            SectionUtils_Factory.create(DaggerAppComponent.this.contextProvider);
        this.listenerProvider =
            SectionModule_ListenerFactory.create(sectionModule);
        // The adapter reads the root's formatter and normality zones together with this
        // component's own primary item, utils and listener.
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
        // The section is created here because the chart dataset needs it on the next step.
        this.sectionProvider = SectionModule_SectionFactory.create(sectionModule);
        this.chartDatasetProvider =
            SectionModule_ChartDatasetFactory.create(
                sectionModule,
                sectionProvider,
                DaggerAppComponent.this.contextProvider,
                DaggerAppComponent.this.provideDbImplProvider);
        // The interactor needs only user preferences from the root. It must exist before the chart
        // presenter factory takes it.
        this.chartDataInteractorProvider =
            ChartDataInteractor_Factory.create(DaggerAppComponent.this.userPreferencesProvider);
        // The chart presenter is built from the dataset and the interactor assigned just above.
        this.chartPresenterProvider =
            ChartPresenter_Factory.create(chartDatasetProvider, chartDataInteractorProvider);
        // The section name depends on sectionUtilsProvider, which was assigned at the top of this
        // method.
        this.sectionNameProvider =
            SectionModule_SectionNameFactory.create(sectionModule, sectionUtilsProvider);
        // The section presenter gathers the activity, the adapter, the datasource, the navigator,
        // the chart presenter, the name and analytics. Every one of these must already be
        // assigned, and the argument order must match the factory's create signature.
        this.sectionPresenterProvider =
            SectionPresenter_Factory.create(
                ActivityComponentImpl.this.provideActivityProvider,
                adapterProvider,
                datasourceProvider,
                ActivityComponentImpl.this.sectionsNavigatorProvider,
                chartPresenterProvider,
                sectionNameProvider,
                DaggerAppComponent.this.analyticsProvider);
        // The same five root and activity providers that every activity injector takes come first,
        // followed by the section presenter and analytics.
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

    }
  }

}
