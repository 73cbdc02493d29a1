/*
 * Drives the fifth walkthrough step: loads the current user's stored height, weight, birthday and
 * gender into the view, records each new value the user picks in a chooser dialog, and toggles the
 * metric or imperial unit system. Every picked value is written straight to the user record and
 * re-shown formatted. Three flags track which of birthday, height and weight have been set; once
 * all three are set the view's finish button is enabled, and finish saves the gender and moves on.
 * The unit chosen inside a height or weight dialog replaces the stored unit preference.
 */
package de.dalvezo.adevital.views.walkthrough.step_5;

import android.support.annotation.NonNull;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.corelib.UnitSystem;
import de.dalvezo.adevital.corelib.UserGender;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.utils.HeightPickerModel;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;
import de.dalvezo.adevital.widgets.ADEHeightPicker;
import de.dalvezo.adevital.widgets.ADEWeightPicker;
import de.dalvezo.adevital.widgets.AviTextChooser;
import de.dalvezo.adevital.widgets.BirthdayChooser;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class WalkthroughStepFivePresenter extends BasePresenter<IWalkthroughStepFiveView>
        implements BirthdayChooser.IBirthdayChooserListener, ADEHeightPicker.IHeightChooserListener,
        ADEWeightPicker.IWeightChooserListener {

    private final DbImpl dbApi;
    private final WalkthroughNavigator navigator;
    private final ValueFormatter formatter;

    /**
     * These flags start false for each presenter instance and become true once a value is loaded
     * from storage or picked; nothing resets them.
     */
    private boolean birthdaySelected;
    private boolean heightSelected;
    private boolean weightSelected;

    @Inject
    public WalkthroughStepFivePresenter(DbImpl dbApi, WalkthroughNavigator navigator, ValueFormatter formatter) {
        this.dbApi = dbApi;
        this.navigator = navigator;
        this.formatter = formatter;
    }

    @Override
    public void takeView(IWalkthroughStepFiveView view) {
        super.takeView(view);
        // Runs on every takeView, so reattaching a view repopulates it from storage.
        initValues();
    }

    private void initValues() {
        UserRecord user = dbApi.getCurrentUser();
        if (user != null) {
            // Zero is treated as not set; a stored zero leaves the field blank and its flag false.
            if (user.getHeight() != 0) {
                // Loading goes through the same setters as a fresh pick, so stored values are
                // written back to the record and also count towards enabling finish.
                setHeightInternal(user.getHeight());
            }

            if (user.getWeight() != 0) {
                setWeightInternal(user.getWeight());
            }

            if (user.getBirthday() != 0) {
                setBirthday(user.getBirthday());
            }

            if (user.getGender() != null) {
                // MALE maps to the left choice; any other non-null gender shows as the right
                // choice.
                getView().displayGender(user.getGender() == UserGender.MALE ?
                        AviTextChooser.UserChoice.LEFT : AviTextChooser.UserChoice.RIGHT);
            }
        }

        displayCurrentUnit();
    }

    private void displayCurrentUnit() {
        // A unit system other than these two cases shows no label.
        switch (dbApi.getPreferences().getUnitSystem()) {
            case METRIC:
                getView().displayCurrentUnit(R.string.walkthrough_units_metric);
                break;
            case IMPERIAL:
                getView().displayCurrentUnit(R.string.walkthrough_units_imperial);
                break;
        }
    }

    public void openBirthdayChooser() {
        navigator.openBirthdayChooser(this);
    }

    public void openHeightChooser() {
        navigator.openHeightChooser(this);
    }

    public void openWeightChooser() {
        navigator.openWeightChooser(this);
    }

    /**
     * Called after every value change, so the button enables as soon as the last of the three
     * values arrives, in whatever order.
     */
    private void maybeEnableDoneBtn() {
        if (canFinish()) {
            getView().enableDoneBtn();
        }
    }

    private boolean canFinish() {
        return birthdaySelected && heightSelected && weightSelected;
    }

    public void finish(AviTextChooser.UserChoice genderChoice) {
        // Until all three values are set, finish does nothing, even if the button was clicked.
        if (canFinish()) {
            UserRecord user = dbApi.getCurrentUser();
            if (user != null) {
                // Any choice other than LEFT, including null, is saved as FEMALE.
                if (genderChoice == AviTextChooser.UserChoice.LEFT) {
                    user.setGender(UserGender.MALE);
                } else {
                    user.setGender(UserGender.FEMALE);
                }
                dbApi.storeUserRecord(user);
            }

            // Navigation happens even when there is no current user, in which case nothing is
            // stored.
            navigator.navigateFromStepFive();
        }
    }

    /* BirthdayChooserListener */
    @Override
    public void onUserChosen(DateTime date) {
        setBirthday(date.getMillis());
    }

    private void setBirthday(long millis) {
        // The flag is set before the user check, so a missing user still counts the birthday as
        // chosen and it is still shown.
        birthdaySelected = true;
        UserRecord user = dbApi.getCurrentUser();
        if (user != null) {
            user.setBirthday(millis);
            dbApi.storeUserRecord(user);
        }


        // Shows only month and year in the default locale and time zone; for example a time in mid
        // March 1990 reads as Mar 1990.
        getView().displayBirthday(new DateTime().withMillis(millis).toString("MMM yyyy"));
        maybeEnableDoneBtn();
    }

    private void setHeightInternal(float heightMeters) {
        heightSelected = true;
        UserRecord user = dbApi.getCurrentUser();
        if (user != null) {
            user.setHeight(heightMeters);
            dbApi.storeUserRecord(user);

            // Unlike the birthday, height text is shown only when a user exists, though the flag
            // is set either way.
            getView().displayHeight(formatter.presentHeight(user.getHeight()));
        }
        maybeEnableDoneBtn();
    }

    private void setWeightInternal(float weightKg) {
        weightSelected = true;
        UserRecord user = dbApi.getCurrentUser();
        if (user != null) {
            user.setWeight(weightKg);
            dbApi.storeUserRecord(user);

            getView().displayWeight(formatter.presentWeight(user.getWeight(), true));
        }
        maybeEnableDoneBtn();
    }

    /* HeightChooserListener */
    @Override
    public void onUserChosen(HeightPickerModel model, @NonNull UnitSystem chosenUnit) {
        // Centimetres become meters; for example 175 cm gives 175 / 100f = 1.75.
        float meters = model.getCm() / 100f;

        // The unit picked in the dialog becomes the stored unit preference, written before the
        // value itself.
        UserPreferences pres = dbApi.getPreferences();
        pres.setUnitSystem(chosenUnit);
        displayCurrentUnit();
        setHeightInternal(meters);
    }

    /* WeightChooserListener */
    @Override
    public void onUserChosen(float kilograms, @NonNull UnitSystem chosenUnit) {
        // Same order as for height: store the dialog's unit, refresh the label, then store and
        // show the value in that unit.
        UserPreferences pres = dbApi.getPreferences();
        pres.setUnitSystem(chosenUnit);
        displayCurrentUnit();
        setWeightInternal(kilograms);
    }

    public void changeUnitSystem() {
        UserPreferences userPresentation = dbApi.getPreferences();
        // The user is read before the toggle; only the preference changes here, stored height and
        // weight stay in meters and kilograms.
        UserRecord user = dbApi.getCurrentUser();

        // Flips between the two systems; any other value is left unchanged.
        switch (userPresentation.getUnitSystem()) {
            case METRIC:
                userPresentation.setUnitSystem(UnitSystem.IMPERIAL);
                break;

            case IMPERIAL:
                userPresentation.setUnitSystem(UnitSystem.METRIC);
                break;
        }

        displayCurrentUnit();

        if (user != null) {
            // Only values already chosen are re-formatted, so an unset field stays blank instead
            // of showing a zero.
            if (heightSelected) {
                getView().displayHeight(formatter.presentHeight(user.getHeight()));
            }

            if (weightSelected) {
                getView().displayWeight(formatter.presentWeight(user.getWeight(), true));
            }
        }
    }
}
