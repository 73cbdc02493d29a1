/*
 * Dagger subcomponent for one activity: AppComponent.plus(ActivityModule) creates it, it sees
 * every application binding plus those of ActivityModule, and bindings marked PerActivity are made
 * once per instance. Its inject methods fill the @Inject fields of activities and one details
 * view, and its provision methods hand out the activity, fragment manager and fitness objects. Its
 * plus methods create the child components for fragments, dialogs, details, pairing, sections and
 * named-reminder editing, which in turn see everything bound here.
 */
package de.dalvezo.adevital.di.components;

import android.support.v4.app.FragmentManager;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.Subcomponent;

import de.dalvezo.adevital.LauncherActivity;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.di.modules.ActivityModule;
import de.dalvezo.adevital.di.modules.DialogFragmentModule;
import de.dalvezo.adevital.di.modules.FragmentModule;
import de.dalvezo.adevital.di.qualifiers.PerActivity;
import de.dalvezo.adevital.fit.FitnessUtil;
import de.dalvezo.adevital.views.alarms_sync.AlarmsListActivity;
import de.dalvezo.adevital.views.alarms_sync.EditAlarmActivity;
import de.dalvezo.adevital.views.device_settings.DeviceSettingsActivity;
import de.dalvezo.adevital.views.edit_named_reminder.EditNamedReminderComponent;
import de.dalvezo.adevital.views.edit_named_reminder.EditNamedReminderModule;
import de.dalvezo.adevital.views.habits.fitness_tip_settings.FitnessTipSettingsActivity;
import de.dalvezo.adevital.views.habits.habit_settings.TrackableHabitSettingsActivity;
import de.dalvezo.adevital.views.habits.notification_editor.NotificationEditorActivity;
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
import de.dalvezo.adevital.views.sections.details.di.DetailsComponent;
import de.dalvezo.adevital.views.sections.details.di.DetailsModule;
import de.dalvezo.adevital.views.sections.details.heart_rate.DetailsView_HeartRate;
import de.dalvezo.adevital.views.sections.di.SectionComponent;
import de.dalvezo.adevital.views.sections.di.SectionModule;
import de.dalvezo.adevital.views.settings.SettingsActivity;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailActivity;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeActivity;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordActivity;
import de.dalvezo.adevital.views.settings.debug.ReplaceDBActivity;
import de.dalvezo.adevital.views.settings.sign_up.SignUpActivity;
import de.dalvezo.adevital.views.sign_in.SignInActivity;
import de.dalvezo.adevital.views.unverified_scale_measurements.UnverifiedScaleMeasurementsActivity;
import de.dalvezo.adevital.views.walkthrough.WalkthroughActivity;

@Subcomponent(modules = {ActivityModule.class})
@PerActivity
public interface ActivityComponent {
    // Dagger injects by the parameter's declared type, so each activity needs its own method;
    // passing a subclass here would fill only the fields declared on the listed class.
    void inject(LauncherActivity activity);

    void inject(AlarmsListActivity activity);

    void inject(EditAlarmActivity activity);

    void inject(DeviceSettingsActivity activity);

    void inject(FitnessTipSettingsActivity activity);

    void inject(TrackableHabitSettingsActivity activity);

    void inject(NotificationEditorActivity activity);

    void inject(PasscodeLockActivity activity);

    void inject(MainScreenActivity activity);

    void inject(AviStatesSlideShowActivity activity);

    void inject(BpmManualActivity activity);

    void inject(HeartRateManualActivity activity);

    void inject(WeightManualActivity activity);

    void inject(SectionSettingsActivity activity);

    void inject(NamedRemindersActivity activity);

    void inject(PairingLandingActivity activity);

    void inject(PowerNapActivity activity);

    // Unlike the activity, sleep and weight details views, which AppComponent injects, this
    // heart-rate view is injected here and can therefore receive activity-scoped bindings.
    void inject(DetailsView_HeartRate view);

    void inject(SettingsActivity activity);

    void inject(ChangeEmailActivity activity);

    void inject(ChangePasscodeActivity activity);

    void inject(ChangePasswordActivity activity);

    void inject(ReplaceDBActivity activity);

    void inject(SignUpActivity activity);

    void inject(SignInActivity activity);

    void inject(UnverifiedScaleMeasurementsActivity activity);

    void inject(WalkthroughActivity activity);

    // Provision methods let code that holds this component fetch these objects directly; child
    // components reach them, and all other bindings here, without them.
    BaseActivity provideActivity();

    FragmentManager provideFragmentManager();

    FitnessUtil provideGoogleFitUtil();

    GoogleApiClient provideGoogleFitClient();

    // Each plus call builds a new child from the given module instance; objects scoped in the
    // child are shared only among targets injected through that same child.
    DialogFragmentComponent plus(DialogFragmentModule module);

    // DialogFragmentComponent and FragmentComponent both carry PerFragment, but as separate
    // children they never share each other's scoped objects.
    FragmentComponent plus(FragmentModule module);

    DetailsComponent plus(DetailsModule module);

    PairingComponent plus(PairingModule module);

    SectionComponent plus(SectionModule module);

    // Like the other children, the returned component sees the activity, fragment manager and
    // fitness bindings of this particular instance.
    EditNamedReminderComponent plus(EditNamedReminderModule module);
}
