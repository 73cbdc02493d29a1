package de.dalvezo.adevital.di.components;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;
import de.dalvezo.adevital.BleDialogsHelper;
import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.CsvSerializer;
import de.dalvezo.adevital.FingerprintHelper;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.ble.ScanInteractor;
import de.dalvezo.adevital.corelib.DeviceCommunication;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.DevicesSource;
import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.db.measurements.HeartRateSource;
import de.dalvezo.adevital.di.modules.FragmentModule;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.lock.PasscodeLockFragment;
import de.dalvezo.adevital.views.lock.PasscodeLockPresenter;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesIntroductionFragment;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesListingFragment;
import de.dalvezo.adevital.views.manual_settings.activity.SectionSettingsFragment_Activity;
import de.dalvezo.adevital.views.manual_settings.activity.SectionSettingsPresenter_Activity;
import de.dalvezo.adevital.views.manual_settings.bpm.SectionSettingsFragment_Bpm;
import de.dalvezo.adevital.views.manual_settings.bpm.SectionSettingsPresenter_Bpm;
import de.dalvezo.adevital.views.manual_settings.heart_rate.SectionSettingsFragment_HeartRate;
import de.dalvezo.adevital.views.manual_settings.heart_rate.SectionSettingsPresenter_HeartRate;
import de.dalvezo.adevital.views.manual_settings.sleep.SectionSettingsFragment_Sleep;
import de.dalvezo.adevital.views.manual_settings.sleep.SectionSettingsPresenter_Sleep;
import de.dalvezo.adevital.views.manual_settings.weight.SectionSettingsFragment_Weight;
import de.dalvezo.adevital.views.manual_settings.weight.SectionSettingsPresenter_Weight;
import de.dalvezo.adevital.views.pairing.FragmentManagerWrapper_Factory;
import de.dalvezo.adevital.views.pairing.PairingActivity;
import de.dalvezo.adevital.views.pairing.PairingActivity_MembersInjector;
import de.dalvezo.adevital.views.pairing.PairingInteractor_Factory;
import de.dalvezo.adevital.views.pairing.PairingModule;
import de.dalvezo.adevital.views.pairing.PairingModule_PresenterFactory;
import de.dalvezo.adevital.views.pairing.PairingPresenter;
import de.dalvezo.adevital.views.pairing.ScanningBlacklist_Factory;
import de.dalvezo.adevital.views.pairing.di.PairingComponent;
import de.dalvezo.adevital.views.power_nap.edit_alarm.EditNapAlarmFragment;
import de.dalvezo.adevital.views.power_nap.edit_alarm.EditNapAlarmPresenter;
import de.dalvezo.adevital.views.power_nap.sync_alarm.SyncAlarmFragment;
import de.dalvezo.adevital.views.power_nap.sync_alarm.SyncAlarmPresenter;
import de.dalvezo.adevital.views.sections.SectionActivity;
import de.dalvezo.adevital.views.sections.SectionUtils;
import de.dalvezo.adevital.views.sections.SectionUtils_Factory;
import de.dalvezo.adevital.views.sections.SectionsNavigator;
import de.dalvezo.adevital.views.sections.details.DetailsDatasource;
import de.dalvezo.adevital.views.sections.details.DetailsPresenter;
import de.dalvezo.adevital.views.sections.details.DetailsView;
import de.dalvezo.adevital.views.sections.details.SectionDetailsActivity;
import de.dalvezo.adevital.views.sections.details.SectionDetailsActivity_MembersInjector;
import de.dalvezo.adevital.views.sections.details.ToolbarModelDatasource;
import de.dalvezo.adevital.views.sections.details.activity.ActivityDayAnalyzer;
import de.dalvezo.adevital.views.sections.details.activity.ActivityDayAnalyzer_Factory;
import de.dalvezo.adevital.views.sections.details.di.DetailsComponent;
import de.dalvezo.adevital.views.sections.details.di.DetailsModule;
import de.dalvezo.adevital.views.sections.details.di.DetailsModule_DatasourceFactory;
import de.dalvezo.adevital.views.sections.details.di.DetailsModule_PresenterFactory;
import de.dalvezo.adevital.views.sections.details.di.DetailsModule_SectionFactory;
import de.dalvezo.adevital.views.sections.details.di.DetailsModule_ToolbarModelDatasourceFactory;
import de.dalvezo.adevital.views.sections.details.di.DetailsModule_ViewFactory;
import de.dalvezo.adevital.views.sections.details.heart_rate.HeartRateDayAnalyzer_Factory;
import de.dalvezo.adevital.views.sections.di.SectionComponent;
import de.dalvezo.adevital.views.sections.models.Section;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailFragment;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailPresenter;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeFragment;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodePresenter;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordFragment;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordPresenter;
import de.dalvezo.adevital.views.settings.main_settings.DevicesAdapter;
import de.dalvezo.adevital.views.settings.main_settings.MainSettingsFragment;
import de.dalvezo.adevital.views.settings.main_settings.MainSettingsPresenter;
import de.dalvezo.adevital.views.settings.notification_settings.NotificationPresenter;
import de.dalvezo.adevital.views.settings.notification_settings.NotificationSettingsFragment;
import de.dalvezo.adevital.views.settings.passcode_fingerprint.PasscodeFingerprintFragment;
import de.dalvezo.adevital.views.settings.passcode_fingerprint.PasscodeFingerprintPresenter;
import de.dalvezo.adevital.views.settings.sign_up.SignUpFragment;
import de.dalvezo.adevital.views.settings.sign_up.SignUpPresenter;
import de.dalvezo.adevital.views.settings.units_settings.UnitsSettingsFragment;
import de.dalvezo.adevital.views.settings.units_settings.UnitsSettingsPresenter;
import de.dalvezo.adevital.views.settings.user_info.UserInfoSettingsFragment;
import de.dalvezo.adevital.views.settings.user_info.UserInfoSettingsPresenter;
import de.dalvezo.adevital.views.sign_in.login.LoginFragment;
import de.dalvezo.adevital.views.sign_in.login.LoginPresenter;
import de.dalvezo.adevital.views.sign_in.recover_password.RecoverPasswordFragment;
import de.dalvezo.adevital.views.sign_in.recover_password.RecoverPasswordPresenter;
import de.dalvezo.adevital.views.walkthrough.step_0.WalkthroughStepZeroFragment;
import de.dalvezo.adevital.views.walkthrough.step_1.WalkthroughStepOneFragment;
import de.dalvezo.adevital.views.walkthrough.step_2.WalkthroughStepTwoFragment;
import de.dalvezo.adevital.views.walkthrough.step_2.WalkthroughStepTwoPresenter;
import de.dalvezo.adevital.views.walkthrough.step_3.WalkthroughStepThreeFragment;
import de.dalvezo.adevital.views.walkthrough.step_3.WalkthroughStepThreePresenter;
import de.dalvezo.adevital.views.walkthrough.step_4.WalkthroughStepFourFragment_GoogleFitPermissions;
import de.dalvezo.adevital.views.walkthrough.step_4.WalkthroughStepFourPresenter;
import de.dalvezo.adevital.views.walkthrough.step_5.WalkthroughStepFiveFragment;
import de.dalvezo.adevital.views.walkthrough.step_5.WalkthroughStepFivePresenter;
import de.dalvezo.adevital.views.walkthrough.step_6.WalkthroughStepSixFragment;
import de.dalvezo.adevital.views.walkthrough.step_6.WalkthroughStepSixPresenter;
import de.dalvezo.adevital.views.walkthrough.step_7.WalkthroughStepSevenFragment;
import de.dalvezo.adevital.views.walkthrough.step_7.WalkthroughStepSevenPresenter;
import de.dalvezo.adevital.views.walkthrough.step_9.StepNinePresenter;
import de.dalvezo.adevital.views.walkthrough.step_9.WalkthroughStepNineFragment;
import de.dalvezo.adevital.widgets.user_info.UserInfoFragment;
import de.dalvezo.adevital.widgets.user_info.UserInfoPresenter;

import javax.inject.Provider;

/**
 * Root component. It holds the app-wide providers that every nested component reads through the
 * enclosing instance. The nested components are inner classes, so they can only be built from a
 * live DaggerAppComponent, and they read these fields when they are built.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<Analytics> analyticsProvider;

    private Provider<BleUtility> bleUtilityProvider;

    private Provider<Context> contextProvider;

    private Provider<DevicesSource> devicesSourceProvider;

    private Provider<HeartRateSource> heartRateSourceProvider;

    private Provider<AdeLogger> loggerProvider;

    private Provider<DbImpl> provideDbImplProvider;

    private Provider<DeviceCommunication> provideDeviceCommunicationProvider;

    private Provider<ScanInteractor> scanInteractorProvider;

    private Provider<SoundManager> soundManagerProvider;

    private Provider<UserSource> userSourceProvider;

    private Provider<ValueFormatter> valueFormatterProvider;

    /**
     * Activity-level component. Its providers are shared by the pairing, details, section and
     * fragment components nested inside it. Those read its fields directly, so this instance must
     * have its providers assigned before any of them is built.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
        private Provider<FitnessDatasource> fitnessApiProvider;

        private Provider<BaseActivity> provideActivityProvider;

        private Provider<FragmentManager> provideFragmentManagerProvider;

        private Provider<BleDialogsHelper> bleDialogsHelperProvider;

        private Provider<RateAppInteractor> rateAppInteractorProvider;

        private Provider<SectionsNavigator> sectionsNavigatorProvider;

        /**
         * Pairing component. It takes its activity's fragment manager and helpers from the
         * enclosing ActivityComponentImpl and its data sources from DaggerAppComponent.
         */
        private final class PairingComponentImpl implements PairingComponent {
            private Provider fragmentManagerWrapperProvider;

            private Provider scanningBlacklistProvider;

            private Provider pairingInteractorProvider;

            private Provider<PairingPresenter> presenterProvider;

            private MembersInjector<PairingActivity> pairingActivityMembersInjector;

            private final PairingModule pairingModule;

            /**
             * The module is stored before initialize() runs, because the presenter factory is
             * given pairingModule there. A null module throws NullPointerException from
             * checkNotNull, and no provider gets assigned.
             */
            private PairingComponentImpl(PairingModule pairingModuleParam) {
                this.pairingModule = Preconditions.checkNotNull(pairingModuleParam);
                initialize();
            }

            /**
             * Each factory receives the provider objects that exist at the moment it is created. A
             * provider field that is assigned later would reach that factory as null. So the order
             * here follows the dependencies: wrapper and blacklist first, then the interactor that
             * uses the blacklist, then the presenter that uses the interactor, and last the
             * injector that uses all of them.
             */
            private void initialize() {
                this.fragmentManagerWrapperProvider =
                        FragmentManagerWrapper_Factory.create(
                                ActivityComponentImpl.this.provideFragmentManagerProvider);

                // The unqualified loggerProvider resolves to the same field of DaggerAppComponent
                // that is written out in full below.
                this.scanningBlacklistProvider = ScanningBlacklist_Factory.create(loggerProvider);

                // The scanningBlacklistProvider argument must already be assigned. That is why
                // this interactor is created after the blacklist.
                this.pairingInteractorProvider =
                        PairingInteractor_Factory.create(
                                DaggerAppComponent.this.scanInteractorProvider,
                                DaggerAppComponent.this.provideDeviceCommunicationProvider,
                                DaggerAppComponent.this.loggerProvider,
                                contextProvider,
                                scanningBlacklistProvider,
                                DaggerAppComponent.this.devicesSourceProvider);

                // ScopedProvider keeps the first PairingPresenter it gets and returns it on every
                // later call. Every PairingActivity injected through this component instance
                // therefore shares one presenter, while a new PairingComponentImpl gets its own.
                this.presenterProvider =
                        ScopedProvider.create(
                                PairingModule_PresenterFactory.create(
                                        pairingModule, pairingInteractorProvider, userSourceProvider));

                // The arguments are passed in the order the injector's create method declares
                // them. Swapping two providers of compatible types would inject the wrong object
                // into a field without any compile error. The unqualified presenterProvider here
                // is this component's cached one.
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

            /**
             * Fills the injectable fields of the given activity from the providers assigned in
             * initialize(), so it must not be called before the constructor finishes.
             */
            @Override
            public void inject(PairingActivity activityV2) {
                pairingActivityMembersInjector.injectMembers(activityV2);
            }
        }

        /**
         * Details component for one section screen. It uses the activity from the enclosing
         * ActivityComponentImpl for both the view and the presenter.
         */
        private final class DetailsComponentImpl implements DetailsComponent {
            private Provider<DetailsView> viewProvider;

            private Provider<ActivityDayAnalyzer> activityDayAnalyzerProvider;

            private Provider<DetailsDatasource<? extends ViewModel>> datasourceProvider;

            private Provider<ToolbarModelDatasource> toolbarModelDatasourceProvider;

            private Provider<Section> sectionProvider;

            private Provider<SectionUtils> sectionUtilsProvider;

            private Provider<DetailsPresenter> presenterProvider;

            private MembersInjector<SectionDetailsActivity> sectionDetailsActivityMembersInjector;

            private final DetailsModule detailsModule;

            /**
             * The module is stored first because nearly every factory in initialize() takes
             * detailsModule. A null module throws NullPointerException before any provider is
             * assigned.
             */
            private DetailsComponentImpl(DetailsModule detailsModuleParam) {
                this.detailsModule = Preconditions.checkNotNull(detailsModuleParam);
                initialize();
            }

            /**
             * The same rule applies as for pairing: a provider must be assigned before any factory
             * that takes it is created. The analyzer comes before the datasource, and the view,
             * datasource, toolbar, section utils and section all come before the presenter, which
             * comes before the injector.
             */
            private void initialize() {
                this.viewProvider =
                        DetailsModule_ViewFactory.create(
                                detailsModule, ActivityComponentImpl.this.provideActivityProvider);

                // Created here, ahead of the datasource, because the datasource factory receives
                // this provider.
                this.activityDayAnalyzerProvider =
                        ActivityDayAnalyzer_Factory.create(DaggerAppComponent.this.heartRateSourceProvider);

                // The heart-rate analyzer factory takes no providers, so it is created inline
                // instead of being kept in a field.
                this.datasourceProvider =
                        DetailsModule_DatasourceFactory.create(
                                detailsModule,
                                DaggerAppComponent.this.provideDbImplProvider,
                                ActivityComponentImpl.this.fitnessApiProvider,
                                activityDayAnalyzerProvider,
                                HeartRateDayAnalyzer_Factory.create());

                // The unqualified provideDbImplProvider and valueFormatterProvider are the
                // DaggerAppComponent fields, the same ones that are qualified a few lines above.
                this.toolbarModelDatasourceProvider =
                        DetailsModule_ToolbarModelDatasourceFactory.create(
                                detailsModule, provideDbImplProvider, valueFormatterProvider);

                this.sectionUtilsProvider = SectionUtils_Factory.create(contextProvider);

                // Only sectionProvider and sectionUtilsProvider have to come before
                // presenterProvider. Their order relative to each other does not matter.
                this.sectionProvider = DetailsModule_SectionFactory.create(detailsModule);

                // Unlike the pairing presenter, this one is not wrapped in ScopedProvider. This
                // component keeps no presenter instance between calls.
                this.presenterProvider =
                        DetailsModule_PresenterFactory.create(
                                detailsModule,
                                ActivityComponentImpl.this.provideActivityProvider,
                                datasourceProvider,
                                toolbarModelDatasourceProvider,
                                sectionUtilsProvider,
                                sectionProvider,
                                ActivityComponentImpl.this.sectionsNavigatorProvider);

                // viewProvider and presenterProvider both depend on provideActivityProvider, so
                // the view and the presenter injected here come from the same activity provider.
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

            /**
             * Populates the given activity's fields. It is only valid after the constructor has
             * run initialize().
             */
            @Override
            public void inject(SectionDetailsActivity activityV2) {
                sectionDetailsActivityMembersInjector.injectMembers(activityV2);
            }
        }

        /**
         * Section component with a single injector for SectionActivity.
         */
        private final class SectionComponentImpl implements SectionComponent {
            private MembersInjector<SectionActivity> sectionActivityMembersInjector;

            @Override
            public void inject(SectionActivity activityV2) {
                sectionActivityMembersInjector.injectMembers(activityV2);
            }
        }

        /**
         * Fragment-level component. It has one MembersInjector per fragment type and the presenter
         * providers those injectors use, all built from the enclosing activity component and the
         * given FragmentModule.
         */
        private final class FragmentComponentImpl implements FragmentComponent {
            private MembersInjector<AviStatesIntroductionFragment> aviStatesIntroductionFragmentMembersInjector;

            private MembersInjector<AviStatesListingFragment> aviStatesListingFragmentMembersInjector;

            private MembersInjector<ChangeEmailFragment> changeEmailFragmentMembersInjector;

            private Provider<ChangeEmailPresenter> changeEmailPresenterProvider;

            private MembersInjector<ChangePasscodeFragment> changePasscodeFragmentMembersInjector;

            private Provider<ChangePasscodePresenter> changePasscodePresenterProvider;

            private MembersInjector<ChangePasswordFragment> changePasswordFragmentMembersInjector;

            private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

            private Provider<CsvSerializer> csvSerializerProvider;

            private Provider<DevicesAdapter> devicesAdapterProvider;

            private MembersInjector<EditNapAlarmFragment> editNapAlarmFragmentMembersInjector;

            private Provider<EditNapAlarmPresenter> editNapAlarmPresenterProvider;

            private Provider<FingerprintHelper> fingerprintHelperProvider;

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
             * The module is assigned before initialize() so the factories created there can take
             * fragmentModule. A null module throws NullPointerException from checkNotNull, and
             * initialize() is never reached.
             */
            private FragmentComponentImpl(FragmentModule fragmentModuleParam) {
                this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
                initialize();
            }
        }

    }
}
