/*
 * Dagger subcomponent that ActivityComponent.plus(FragmentModule) creates, so the fragments listed
 * here can inject FragmentModule bindings alongside the activity, fragment manager, fitness
 * objects and application bindings of the parent chain. It covers login and sign-up, walkthrough
 * steps, section and app settings, passcode screens, power-nap alarms and the avi states
 * slideshow. Objects marked PerFragment are made once per FragmentComponent instance.
 */
package de.dalvezo.adevital.di.components;

import dagger.Subcomponent;

import de.dalvezo.adevital.di.modules.FragmentModule;
import de.dalvezo.adevital.di.qualifiers.PerFragment;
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
 * DialogFragmentComponent uses the same PerFragment scope, but as a sibling child it keeps its own
 * scoped objects.
 */
@Subcomponent(modules = {FragmentModule.class})
@PerFragment
public interface FragmentComponent {
    // The order of these methods has no effect; Dagger generates a members injector for each
    // listed type.
    void inject(UserInfoFragment fragment);

    void inject(EditNapAlarmFragment fragment);

    void inject(SyncAlarmFragment fragment);

    void inject(LoginFragment fragment);

    void inject(SignUpFragment fragment);

    void inject(RecoverPasswordFragment fragment);

    // The five section-settings fragments each have their own method because injection follows the
    // declared parameter type; a method taking a supertype would fill only that supertype's
    // fields.
    void inject(SectionSettingsFragment_HeartRate fragment);

    void inject(SectionSettingsFragment_Weight fragment);

    void inject(SectionSettingsFragment_Bpm fragment);

    void inject(SectionSettingsFragment_Sleep fragment);

    void inject(SectionSettingsFragment_Activity fragment);

    void inject(WalkthroughStepNineFragment fragment);

    void inject(WalkthroughStepZeroFragment fragment);

    void inject(WalkthroughStepOneFragment fragment);

    void inject(WalkthroughStepTwoFragment fragment);

    void inject(WalkthroughStepThreeFragment fragment);

    // This step can inject the FitnessUtil and GoogleApiClient that ActivityComponent exposes,
    // since a child sees its parent's bindings.
    void inject(WalkthroughStepFourFragment_GoogleFitPermissions fragment);

    void inject(WalkthroughStepFiveFragment fragment);

    void inject(WalkthroughStepSixFragment fragment);

    void inject(WalkthroughStepSevenFragment fragment);

    // This fragment shares PerActivity objects with PasscodeLockActivity only when this component
    // was made from the same ActivityComponent instance that injected the activity.
    void inject(PasscodeLockFragment fragment);

    void inject(AviStatesIntroductionFragment fragment);

    void inject(AviStatesListingFragment fragment);

    void inject(PasscodeFingerprintFragment fragment);

    void inject(UnitsSettingsFragment fragment);

    void inject(UserInfoSettingsFragment fragment);

    // MainSettingsFragment and SettingsActivity are injected by different components; the
    // activity's scoped objects reach the fragment only through the parent link.
    void inject(MainSettingsFragment fragment);

    void inject(NotificationSettingsFragment fragment);

    void inject(ChangePasswordFragment fragment);

    void inject(ChangeEmailFragment fragment);

    void inject(ChangePasscodeFragment fragment);
}
