package de.dalvezo.adevital.di.components;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.CsvSerializer;
import de.dalvezo.adevital.CsvSerializer_Factory;
import de.dalvezo.adevital.FingerprintHelper;
import de.dalvezo.adevital.FingerprintHelper_Factory;
import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.DeveloperOptionsPrefs;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.di.modules.FragmentModule_FragmentFactory;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.fit.FitnessUtil;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.utils.ShareManager;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.lock.PasscodeLockFragment;
import de.dalvezo.adevital.views.lock.PasscodeLockFragment_MembersInjector;
import de.dalvezo.adevital.views.lock.PasscodeLockPresenter;
import de.dalvezo.adevital.views.lock.PasscodeLockPresenter_Factory;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesIntroductionFragment;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesIntroductionFragment_MembersInjector;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesListingFragment;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesListingFragment_MembersInjector;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesNavigator;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsNavigator;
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
import de.dalvezo.adevital.views.manual_settings.weight.SectionSettingsPresenter_Weight_Factory;
import de.dalvezo.adevital.views.power_nap.PowerNapNavigator;
import de.dalvezo.adevital.views.power_nap.edit_alarm.EditNapAlarmFragment;
import de.dalvezo.adevital.views.power_nap.edit_alarm.EditNapAlarmFragment_MembersInjector;
import de.dalvezo.adevital.views.power_nap.edit_alarm.EditNapAlarmPresenter;
import de.dalvezo.adevital.views.power_nap.edit_alarm.EditNapAlarmPresenter_Factory;
import de.dalvezo.adevital.views.power_nap.sync_alarm.SyncAlarmFragment_MembersInjector;
import de.dalvezo.adevital.views.power_nap.sync_alarm.SyncAlarmPresenter_Factory;
import de.dalvezo.adevital.views.sections.SectionsNavigator;
import de.dalvezo.adevital.views.settings.SettingsNavigator;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailFragment;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailFragment_MembersInjector;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailPresenter;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailPresenter_Factory;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeFragment;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeFragment_MembersInjector;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeNavigator;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodePresenter;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodePresenter_Factory;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordFragment;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordFragment_MembersInjector;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordPresenter;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordPresenter_Factory;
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
import de.dalvezo.adevital.views.settings.sign_up.SignUpFragment_MembersInjector;
import de.dalvezo.adevital.views.settings.sign_up.SignUpPresenter_Factory;
import de.dalvezo.adevital.views.settings.units_settings.UnitsSettingsFragment_MembersInjector;
import de.dalvezo.adevital.views.settings.units_settings.UnitsSettingsPresenter_Factory;
import de.dalvezo.adevital.views.settings.user_info.UserInfoSettingsFragment_MembersInjector;
import de.dalvezo.adevital.views.settings.user_info.UserInfoSettingsPresenter_Factory;
import de.dalvezo.adevital.views.sign_in.SignInNavigator;
import de.dalvezo.adevital.views.sign_in.login.LoginFragment;
import de.dalvezo.adevital.views.sign_in.login.LoginFragment_MembersInjector;
import de.dalvezo.adevital.views.sign_in.login.LoginPresenter;
import de.dalvezo.adevital.views.sign_in.login.LoginPresenter_Factory;
import de.dalvezo.adevital.views.sign_in.recover_password.RecoverPasswordFragment;
import de.dalvezo.adevital.views.sign_in.recover_password.RecoverPasswordFragment_MembersInjector;
import de.dalvezo.adevital.views.sign_in.recover_password.RecoverPasswordPresenter;
import de.dalvezo.adevital.views.sign_in.recover_password.RecoverPasswordPresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;
import de.dalvezo.adevital.views.walkthrough.step_0.WalkthroughStepZeroFragment_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.step_1.WalkthroughStepOneFragment_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.step_1.WalkthroughStepOnePresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.step_2.WalkthroughStepTwoFragment_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.step_2.WalkthroughStepTwoPresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.step_3.WalkthroughStepThreeFragment_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.step_3.WalkthroughStepThreePresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.step_4.WalkthroughStepFourFragment_GoogleFitPermissions_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.step_4.WalkthroughStepFourPresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.step_5.WalkthroughStepFiveFragment_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.step_5.WalkthroughStepFivePresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.step_6.WalkthroughStepSixFragment_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.step_6.WalkthroughStepSixPresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.step_7.WalkthroughStepSevenFragment_MembersInjector;
import de.dalvezo.adevital.views.walkthrough.step_7.WalkthroughStepSevenPresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.step_9.StepNinePresenter_Factory;
import de.dalvezo.adevital.views.walkthrough.step_9.WalkthroughStepNineFragment_MembersInjector;
import de.dalvezo.adevital.widgets.user_info.UserInfoFragment_MembersInjector;
import de.dalvezo.adevital.widgets.user_info.UserInfoPresenter_Factory;

import javax.inject.Provider;

/**
 * Root object graph. Providers held here are shared by every ActivityComponentImpl built from it,
 * so anything they cache lives as long as this component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Application-wide providers. The nested components read these fields directly through their
   * implicit outer-instance references, so they must be assigned before any nested component is
   * initialised.
   */
  private Provider<AdeLogger> loggerProvider;
  private Provider<IAdeAPI> provideAdeApiProvider;
  private Provider<Resources> provideResourcesProvider;
  private Provider<Context> contextProvider;
  private Provider<DbImpl> provideDbImplProvider;
  private Provider<FitnessPreferences> fitnessPreferencesProvider;
  private Provider<UserSource> userSourceProvider;
  private Provider<ValueFormatter> valueFormatterProvider;
  private Provider<Analytics> analyticsProvider;
  private Provider<SoundManager> soundManagerProvider;
  private Provider<BleUtility> bleUtilityProvider;
  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * In this file this provider reaches only MainSettingsPresenter.
   */
  private Provider<DeveloperOptionsPrefs> developerOptionsPrefsProvider;

  /**
   * Non-static inner class, so each instance keeps its DaggerAppComponent reachable and can use
   * the outer providers without copying them.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private Provider<WalkthroughNavigator> walkthroughNavigatorProvider;
    private Provider<SectionsNavigator> sectionsNavigatorProvider;
    private Provider<SettingsNavigator> settingsNavigatorProvider;
    private Provider<SignInNavigator> signInNavigatorProvider;
    private Provider<PowerNapNavigator> powerNapNavigatorProvider;
    private Provider<ChangePasscodeNavigator> changePasscodeNavigatorProvider;
    private Provider<AviStatesNavigator> aviStatesNavigatorProvider;
    /**
     * Activity-level providers. BaseActivity, FragmentManager and ShareManager all come from here,
     * so anything built through them is tied to one activity instance.
     */
    private Provider<BaseActivity> provideActivityProvider;
    private Provider<FitnessUtil> provideGoogleFitUtilProvider;
    private Provider<FitnessDatasource> fitnessApiProvider;
    private Provider<FragmentManager> provideFragmentManagerProvider;
    private Provider<ShareManager> provideShareManagerProvider;

    /**
     * Read by all five section-settings presenters, so it must be set before
     * FragmentComponentImpl.initialize runs.
     */
    private Provider<SectionSettingsNavigator> sectionSettingsNavigatorProvider;

    /**
     * Inner class of ActivityComponentImpl, so it sees both app-level and activity-level
     * providers. An instance keeps its enclosing activity component, and with it that activity's
     * providers, reachable.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
      private Provider<SectionSettingsPresenter_Bpm> sectionSettingsPresenter_BpmProvider;
      private Provider<SectionSettingsPresenter_Activity>
          sectionSettingsPresenter_ActivityProvider;
      private Provider<SectionSettingsPresenter_Sleep> sectionSettingsPresenter_SleepProvider;
      private Provider<SectionSettingsPresenter_HeartRate>
          sectionSettingsPresenter_HeartRateProvider;
      private MembersInjector<SectionSettingsFragment_Bpm>
          sectionSettingsFragment_BpmMembersInjector;
      private MembersInjector<SectionSettingsFragment_Weight>
          sectionSettingsFragment_WeightMembersInjector;
      private MembersInjector<SectionSettingsFragment_Activity>
          sectionSettingsFragment_ActivityMembersInjector;
      private MembersInjector<SectionSettingsFragment_Sleep>
          sectionSettingsFragment_SleepMembersInjector;
      private MembersInjector<SectionSettingsFragment_HeartRate>
          sectionSettingsFragment_HeartRateMembersInjector;
      private Provider<MainSettingsPresenter> mainSettingsPresenterProvider;
      private Provider<DevicesAdapter> devicesAdapterProvider;
      private MembersInjector<MainSettingsFragment> mainSettingsFragmentMembersInjector;
      private Provider<FingerprintHelper> fingerprintHelperProvider;
      /**
       * Wrapped in ScopedProvider below, so every consumer within one FragmentComponentImpl gets
       * the same BaseFragment instance.
       */
      private Provider<BaseFragment> fragmentProvider;
      private Provider<LoginPresenter> loginPresenterProvider;
      private MembersInjector<LoginFragment> loginFragmentMembersInjector;
      private Provider<RecoverPasswordPresenter> recoverPasswordPresenterProvider;
      private MembersInjector<RecoverPasswordFragment>
          recoverPasswordFragmentMembersInjector;
      private Provider<PasscodeFingerprintPresenter> passcodeFingerprintPresenterProvider;
      private MembersInjector<PasscodeFingerprintFragment>
          passcodeFingerprintFragmentMembersInjector;
      private Provider<ChangePasscodePresenter> changePasscodePresenterProvider;
      private MembersInjector<ChangePasscodeFragment>
          changePasscodeFragmentMembersInjector;
      private Provider<ChangeEmailPresenter> changeEmailPresenterProvider;
      private MembersInjector<ChangeEmailFragment> changeEmailFragmentMembersInjector;
      private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;
      private MembersInjector<ChangePasswordFragment> changePasswordFragmentMembersInjector;
      private MembersInjector<AviStatesIntroductionFragment>
          aviStatesIntroductionFragmentMembersInjector;
      private MembersInjector<AviStatesListingFragment> aviStatesListingFragmentMembersInjector;
      private Provider<PasscodeLockPresenter> passcodeLockPresenterProvider;
      private MembersInjector<PasscodeLockFragment> passcodeLockFragmentMembersInjector;
      private Provider<EditNapAlarmPresenter> editNapAlarmPresenterProvider;
      private MembersInjector<EditNapAlarmFragment> editNapAlarmFragmentMembersInjector;

      /**
       * Shared by the Bpm and Weight section presenters. It must be assigned before either of them
       * is created.
       */
      private Provider<CsvSerializer> csvSerializerProvider;

      private Provider<NotificationPresenter> notificationPresenterProvider;
      private MembersInjector<NotificationSettingsFragment> notificationSettingsFragmentMembersInjector;

      /**
       * Builds the fragment-level graph. Java passes each provider field's current value into
       * create(), so a provider has to be assigned above every line that uses it. Moving a
       * consumer above its dependency would give that factory null, and nothing re-reads the field
       * afterwards. Examples: fingerprintHelperProvider before the step-six presenter,
       * fragmentProvider before LoginPresenter, csvSerializerProvider before the Bpm presenter.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {

        // Most presenter factories take MembersInjectors.noOp() as their first argument, which
        // leaves them no member injection beyond their constructor arguments. Each argument list
        // follows its factory's own parameter order, not the order of the fields.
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

        // Each fragment injector receives its presenter's provider, not a presenter instance. The
        // presenter is obtained only when the fragment is injected, so the provider must be
        // assigned by then.
        this.walkthroughStepFourFragment_GoogleFitPermissionsMembersInjector =
            WalkthroughStepFourFragment_GoogleFitPermissions_MembersInjector.create(
                walkthroughStepFourPresenterProvider, analyticsProvider);

        // Pairs of presenter factory and fragment injector below follow the same pattern. The
        // presenter provider is created first because the fragment injector captures it.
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

        // The only consumer of developerOptionsPrefsProvider in this graph. It also takes the
        // activity provider, so this presenter is bound to the current activity.
        this.mainSettingsPresenterProvider =
            MainSettingsPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideDbImplProvider,
                settingsNavigatorProvider,
                provideActivityProvider,
                valueFormatterProvider,
                developerOptionsPrefsProvider);

        // DevicesAdapter is built through a factory, not constructed by hand. MainSettingsFragment
        // therefore receives it through its injector together with the presenter.
        this.devicesAdapterProvider =
            DevicesAdapter_Factory.create(
                MembersInjectors.noOp(), settingsNavigatorProvider, analyticsProvider);

        this.mainSettingsFragmentMembersInjector =
            MainSettingsFragment_MembersInjector.create(
                mainSettingsPresenterProvider, devicesAdapterProvider, analyticsProvider);

        // Uses both app-wide Context and Resources as well as activity-level fitness providers, so
        // it depends on both outer components being initialised.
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

        // Takes bleUtilityProvider, which no other presenter here uses.
        this.stepNinePresenterProvider =
            StepNinePresenter_Factory.create(
                MembersInjectors.noOp(),
                bleUtilityProvider,
                provideActivityProvider,
                walkthroughNavigatorProvider);

        this.walkthroughStepNineFragmentMembersInjector =
            WalkthroughStepNineFragment_MembersInjector.create(
                stepNinePresenterProvider, analyticsProvider);

        // No dependencies beyond the no-op members injector, so this presenter can be created in
        // any position.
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

        // Unlike its neighbours, this factory takes no MembersInjector argument; its first
        // parameter is the fitness util provider. Adding noOp() here would not match its
        // signature.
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

        // Must stay above the step-six, step-seven, passcode-fingerprint and passcode-lock
        // presenters, which all capture this provider. It depends only on the activity provider.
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

        // Step zero has no presenter. Its fragment receives the walkthrough navigator and
        // analytics directly.
        this.walkthroughStepZeroFragmentMembersInjector =
            WalkthroughStepZeroFragment_MembersInjector.create(
                walkthroughNavigatorProvider, analyticsProvider);

        // ScopedProvider caches the first instance it returns. Login and sign-up presenters
        // therefore share a single BaseFragment per FragmentComponentImpl. Replacing it with the
        // bare factory would give each consumer its own instance.
        this.fragmentProvider =
            ScopedProvider.create(FragmentModule_FragmentFactory.create(fragmentModule));

        // Depends on fragmentProvider, so it must follow the ScopedProvider assignment above.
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

        // Shares the scoped fragmentProvider with LoginPresenter. Note that this factory takes the
        // fragment provider before the FragmentManager provider, the reverse of LoginPresenter's
        // order.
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

        // Both avi-states fragments inject only the navigator and have no presenter provider.
        this.aviStatesIntroductionFragmentMembersInjector =
            AviStatesIntroductionFragment_MembersInjector.create(aviStatesNavigatorProvider);

        this.aviStatesListingFragmentMembersInjector =
            AviStatesListingFragment_MembersInjector.create(aviStatesNavigatorProvider);

        // Must precede the Bpm and Weight section presenters. It combines user preferences, the
        // database, formatting and resources.
        this.csvSerializerProvider = CsvSerializer_Factory.create(userPreferencesProvider, provideDbImplProvider, valueFormatterProvider, provideResourcesProvider);
        // Argument order here is share manager, then CSV serializer.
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

        // Argument order here is CSV serializer, then share manager, the opposite of the Bpm
        // factory. The two providers have different types, so swapping them would not compile.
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

        // The Sleep and HeartRate presenters take the activity provider, unlike Activity and
        // Weight. This ties their instances to the current BaseActivity.
        this.sectionSettingsPresenter_HeartRateProvider =
            SectionSettingsPresenter_HeartRate_Factory.create(
                MembersInjectors.noOp(),
                sectionSettingsNavigatorProvider,
                provideDbImplProvider,
                provideActivityProvider,
                userPreferencesProvider);

        // This fragment injector alone also takes sectionsNavigatorProvider, in addition to its
        // presenter provider.
        this.sectionSettingsFragment_HeartRateMembersInjector =
            SectionSettingsFragment_HeartRate_MembersInjector.create(
                sectionSettingsPresenter_HeartRateProvider, sectionsNavigatorProvider);

        // Combines the fingerprint helper with activity and resources, so it must follow
        // fingerprintHelperProvider.
        this.passcodeLockPresenterProvider =
            PasscodeLockPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideDbImplProvider,
                provideResourcesProvider,
                provideActivityProvider,
                fingerprintHelperProvider);

        this.passcodeLockFragmentMembersInjector =
            PasscodeLockFragment_MembersInjector.create(passcodeLockPresenterProvider);

        this.editNapAlarmPresenterProvider =
            EditNapAlarmPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideDbImplProvider,
                powerNapNavigatorProvider,
                userPreferencesProvider);

        this.editNapAlarmFragmentMembersInjector =
            EditNapAlarmFragment_MembersInjector.create(editNapAlarmPresenterProvider);

        // Both power-nap presenters use powerNapNavigatorProvider, but this factory takes the
        // navigator before the database provider, while EditNapAlarmPresenter takes the database
        // first.
        this.syncAlarmPresenterProvider =
            SyncAlarmPresenter_Factory.create(
                MembersInjectors.noOp(), powerNapNavigatorProvider, provideDbImplProvider);

        this.syncAlarmFragmentMembersInjector =
            SyncAlarmFragment_MembersInjector.create(syncAlarmPresenterProvider);


        // Depends only on user preferences. Its fragment injector additionally receives analytics.
        this.notificationPresenterProvider =
                NotificationPresenter_Factory.create(
                        MembersInjectors.noOp(), userPreferencesProvider);

        this.notificationSettingsFragmentMembersInjector =
                NotificationSettingsFragment_MembersInjector.create(
                        notificationPresenterProvider, analyticsProvider);
      }
    }
  }
}
