package de.dalvezo.adevital.di.components;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import de.dalvezo.adevital.di.modules.AppModule;
import de.dalvezo.adevital.views.lock.PasscodeLockFragment;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesIntroductionFragment;
import de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesListingFragment;
import de.dalvezo.adevital.views.manual_settings.activity.SectionSettingsFragment_Activity;
import de.dalvezo.adevital.views.manual_settings.bpm.SectionSettingsFragment_Bpm;
import de.dalvezo.adevital.views.manual_settings.heart_rate.SectionSettingsFragment_HeartRate;
import de.dalvezo.adevital.views.manual_settings.sleep.SectionSettingsFragment_Sleep;
import de.dalvezo.adevital.views.manual_settings.weight.SectionSettingsFragment_Weight;
import de.dalvezo.adevital.views.power_nap.edit_alarm.EditNapAlarmFragment;
import de.dalvezo.adevital.views.power_nap.sync_alarm.SyncAlarmFragment;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailFragment;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeFragment;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordFragment;
import de.dalvezo.adevital.views.settings.main_settings.MainSettingsFragment;
import de.dalvezo.adevital.views.settings.notification_settings.NotificationSettingsFragment;
import de.dalvezo.adevital.views.settings.passcode_fingerprint.PasscodeFingerprintFragment;
import de.dalvezo.adevital.views.settings.sign_up.SignUpFragment;
import de.dalvezo.adevital.views.settings.units_settings.UnitsSettingsFragment;
import de.dalvezo.adevital.views.settings.user_info.UserInfoSettingsFragment;
import de.dalvezo.adevital.views.sign_in.login.LoginFragment;
import de.dalvezo.adevital.views.sign_in.recover_password.RecoverPasswordFragment;
import de.dalvezo.adevital.views.walkthrough.step_0.WalkthroughStepZeroFragment;
import de.dalvezo.adevital.views.walkthrough.step_1.WalkthroughStepOneFragment;
import de.dalvezo.adevital.views.walkthrough.step_2.WalkthroughStepTwoFragment;
import de.dalvezo.adevital.views.walkthrough.step_3.WalkthroughStepThreeFragment;
import de.dalvezo.adevital.views.walkthrough.step_4.WalkthroughStepFourFragment_GoogleFitPermissions;
import de.dalvezo.adevital.views.walkthrough.step_5.WalkthroughStepFiveFragment;
import de.dalvezo.adevital.views.walkthrough.step_6.WalkthroughStepSixFragment;
import de.dalvezo.adevital.views.walkthrough.step_7.WalkthroughStepSevenFragment;
import de.dalvezo.adevital.views.walkthrough.step_9.WalkthroughStepNineFragment;
import de.dalvezo.adevital.widgets.user_info.UserInfoFragment;

/**
 * Top-level component that the Builder below produces. It can only be built once an AppModule has
 * been supplied.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Non-static inner class, so each instance is bound to the DaggerAppComponent that created it.
   */
  private final class ActivityComponentImpl implements ActivityComponent {

    private final class FragmentComponentImpl implements FragmentComponent {
      /**
       * One MembersInjector per fragment class. None of these fields is final, and the shown code
       * never assigns them. Each must hold an injector before its inject method is called, or that
       * call throws NullPointerException.
       */
      private MembersInjector<WalkthroughStepTwoFragment> walkthroughStepTwoFragmentMembersInjector;

      private MembersInjector<WalkthroughStepZeroFragment>
          walkthroughStepZeroFragmentMembersInjector;

      private MembersInjector<WalkthroughStepSixFragment> walkthroughStepSixFragmentMembersInjector;

      private MembersInjector<UnitsSettingsFragment> unitsSettingsFragmentMembersInjector;

      private MembersInjector<NotificationSettingsFragment>
          notificationSettingsFragmentMembersInjector;

      private MembersInjector<MainSettingsFragment> mainSettingsFragmentMembersInjector;

      private MembersInjector<ChangeEmailFragment> changeEmailFragmentMembersInjector;

      private MembersInjector<EditNapAlarmFragment> editNapAlarmFragmentMembersInjector;

      private MembersInjector<SectionSettingsFragment_HeartRate>
          sectionSettingsFragment_HeartRateMembersInjector;

      private MembersInjector<SectionSettingsFragment_Sleep>
          sectionSettingsFragment_SleepMembersInjector;

      private MembersInjector<WalkthroughStepSevenFragment>
          walkthroughStepSevenFragmentMembersInjector;

      private MembersInjector<PasscodeFingerprintFragment>
          passcodeFingerprintFragmentMembersInjector;

      private MembersInjector<UserInfoFragment> userInfoFragmentMembersInjector;

      private MembersInjector<SectionSettingsFragment_Activity>
          sectionSettingsFragment_ActivityMembersInjector;

      private MembersInjector<ChangePasscodeFragment> changePasscodeFragmentMembersInjector;

      private MembersInjector<RecoverPasswordFragment> recoverPasswordFragmentMembersInjector;

      private MembersInjector<AviStatesListingFragment> aviStatesListingFragmentMembersInjector;

      private MembersInjector<SectionSettingsFragment_Bpm> sectionSettingsFragment_BpmMembersInjector;

      private MembersInjector<SectionSettingsFragment_Weight>
          sectionSettingsFragment_WeightMembersInjector;

      private MembersInjector<SignUpFragment> signUpFragmentMembersInjector;

      private MembersInjector<WalkthroughStepOneFragment> walkthroughStepOneFragmentMembersInjector;

      private MembersInjector<WalkthroughStepFiveFragment>
          walkthroughStepFiveFragmentMembersInjector;

      private MembersInjector<ChangePasswordFragment> changePasswordFragmentMembersInjector;

      private MembersInjector<AviStatesIntroductionFragment>
          aviStatesIntroductionFragmentMembersInjector;

      private MembersInjector<WalkthroughStepThreeFragment>
          walkthroughStepThreeFragmentMembersInjector;

      private MembersInjector<LoginFragment> loginFragmentMembersInjector;

      private MembersInjector<PasscodeLockFragment> passcodeLockFragmentMembersInjector;

      private MembersInjector<WalkthroughStepNineFragment>
          walkthroughStepNineFragmentMembersInjector;

      private MembersInjector<UserInfoSettingsFragment> userInfoSettingsFragmentMembersInjector;

      private MembersInjector<WalkthroughStepFourFragment_GoogleFitPermissions>
          walkthroughStepFourFragment_GoogleFitPermissionsMembersInjector;

      private MembersInjector<SyncAlarmFragment> syncAlarmFragmentMembersInjector;

      /**
       * The inject overloads are picked by the argument's compile-time type. A caller must hold
       * the fragment in a reference typed as its concrete class. A reference typed as a common
       * supertype selects no overload here and does not compile. Each method hands the instance to
       * that class's own injector and adds no checks of its own.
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
       * The parameter names here differ from the class names (bpm, weight, activity). Only the
       * declared type decides which injector runs.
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
   * The only path to an AppComponent shown in this class. Set the module, then call build.
   */
  public static final class Builder {
    private AppModule appModule;

    /**
     * Private, so a Builder can only be created from inside DaggerAppComponent.
     */
    private Builder() {}

    public AppComponent build() {
      // A missing module is caught here, before the component exists, instead of failing later
      // during injection. The message names the module class, for example
      // "de.dalvezo.adevital.di.modules.AppModule must be set".
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed on, so the component reads the module from it at construction
      // time.
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected at the moment it is passed, so the failure points at the bad caller
      // rather than at build(). Calling this again replaces the module set earlier.
      this.appModule = Preconditions.checkNotNull(appModule);
      // Returns the same builder so that the calls can be chained.
      return this;
    }
  }
}
