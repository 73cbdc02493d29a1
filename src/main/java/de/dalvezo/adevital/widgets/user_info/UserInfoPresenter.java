/*
 * Presenter that turns the stored current user into list rows and writes picker or event results
 * back to it. Each change follows the same cycle: read the record, update one field, store it,
 * then call updateView. updateView builds a fresh UserInfoAdapter and pushes it through the
 * attached view. Because createUserInfoAdapter calls getView() for strings and the hint flag, a
 * view must be attached through takeView before any update runs. Opening a picker passes this
 * presenter as the listener, so each onUserChosen overload receives that picker's result.
 */
package de.dalvezo.adevital.widgets.user_info;

import android.support.annotation.NonNull;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.corelib.UnitSystem;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.events.ProfileUpdateEvent;
import de.dalvezo.adevital.events.UserNameEvent;
import de.dalvezo.adevital.utils.HeightPickerModel;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.settings.SettingsNavigator;
import de.dalvezo.adevital.widgets.ADEHeightPicker;
import de.dalvezo.adevital.widgets.ADEWeightPicker;
import de.dalvezo.adevital.widgets.BirthdayChooser;
import de.dalvezo.adevital.widgets.user_info.models.UserInfoModel;
import de.dalvezo.adevital.widgets.user_info.models.UserSettingsType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class UserInfoPresenter extends BasePresenter<IUserInfoView> implements BirthdayChooser.IBirthdayChooserListener, ADEHeightPicker.IHeightChooserListener, ADEWeightPicker.IWeightChooserListener {
    private final DbImpl dbApi;
    private final SettingsNavigator navigator;
    private final ValueFormatter formatter;
    private final UserPreferences preferences;

    @Inject
    public UserInfoPresenter(DbImpl dbApi, SettingsNavigator navigator, ValueFormatter formatter, UserPreferences preferences) {
        this.dbApi = dbApi;
        this.navigator = navigator;
        this.formatter = formatter;
        this.preferences = preferences;
    }

    @Override
    public void takeView(IUserInfoView view) {
        super.takeView(view);
        // The first adapter is built as soon as a view attaches, without waiting for onResume.
        updateView();
    }

    private UserInfoAdapter createUserInfoAdapter() {
        // With no current user, the five profile rows are skipped and only the goal row can
        // appear.
        final UserRecord userRecord = dbApi.getCurrentUser();
        final List<UserInfoModel> items = new ArrayList<>();
        // Rows are added in display order: name, gender, birthday, height, weight.
        if (userRecord != null) {
            UserInfoModel nameInfoModel = new UserInfoModel();
            nameInfoModel.setType(UserSettingsType.NAME);
            nameInfoModel.setMenuName(getView().getString(R.string.user_info_name));
            nameInfoModel.setSideMenuName(userRecord.getName());
            items.add(nameInfoModel);

            UserInfoModel genderInfoModel = new UserInfoModel();
            genderInfoModel.setType(UserSettingsType.GENDER);
            genderInfoModel.setMenuName(getView().getString(R.string.user_info_gender));
            genderInfoModel.setGender(userRecord.getGender());
            items.add(genderInfoModel);

            UserInfoModel birthDayInfoModel = new UserInfoModel();
            birthDayInfoModel.setType(UserSettingsType.BIRTHDAY);
            birthDayInfoModel.setMenuName(getView().getString(R.string.user_info_birthday));
            birthDayInfoModel.setSideMenuName(DateUtils.format(userRecord.getBirthday(), DateUtils.FormatStyle.MONTH_AND_YEAR_DOTS));
            items.add(birthDayInfoModel);

            UserInfoModel heightInfoModel = new UserInfoModel();
            heightInfoModel.setType(UserSettingsType.HEIGHT);
            heightInfoModel.setMenuName(getView().getString(R.string.user_info_height));
            heightInfoModel.setSideMenuName(formatter.presentHeight(userRecord.getHeight()));
            items.add(heightInfoModel);

            UserInfoModel weightInfoModel = new UserInfoModel();
            weightInfoModel.setType(UserSettingsType.WEIGHT);
            weightInfoModel.setMenuName(getView().getString(R.string.user_info_weight));
            weightInfoModel.setSideMenuName(formatter.presentWeight(userRecord.getWeight(), true));
            items.add(weightInfoModel);
        }

        // In hint mode the goal row is left out, so the list then holds at most the five profile
        // rows.
        if (!getView().showHint()) {
            UserInfoModel goalInfoModel = new UserInfoModel();
            goalInfoModel.setType(UserSettingsType.GOAL);
            goalInfoModel.setMenuName(getView().getString(R.string.user_info_goal));
            goalInfoModel.setImpactType(preferences.getImpactType());
            items.add(goalInfoModel);
        }

        // A new adapter is built each time rather than updating the old one, so the view replaces
        // its adapter on every refresh.
        return new UserInfoAdapter(items);
    }

    public void openBirthdayChooser() {
        // Passing this presenter makes it the listener for the picker's result.
        navigator.openBirthdayChooser(this);
    }

    public void openHeightChooser() {
        navigator.openHeightChooser(this);
    }

    public void openWeightChooser() {
        navigator.openWeightChooser(this);
    }

    @Override
    public void onUserChosen(DateTime day) {
        UserRecord userRecord = dbApi.getCurrentUser();
        if (userRecord != null) {
            // The birthday is stored as epoch milliseconds from the chosen DateTime.
            userRecord.setBirthday(day.getMillis());
            dbApi.storeUserRecord(userRecord);
        }
        // The view is refreshed even when no user record exists, in which case the list simply
        // lacks profile rows.
        updateView();
    }

    @Override
    public void onUserChosen(float weight, @NonNull UnitSystem chosenUnit) {
        UserRecord userRecord = dbApi.getCurrentUser();
        if (userRecord != null) {
            userRecord.setWeight(weight);
            dbApi.storeUserRecord(userRecord);
        }
        updateView();
    }

    /**
     * Called only while the fragment has this presenter registered, between onResume and onPause.
     */
    @Subscribe
    public void onNameChangedEvent(UserNameEvent event) {
        UserRecord userRecord = dbApi.getCurrentUser();
        if (userRecord != null) {
            userRecord.setName(event.getName());
            dbApi.storeUserRecord(userRecord);
        }
        updateView();
    }

    @Subscribe
    public void onProfileUpdatedEvent(ProfileUpdateEvent event) {
        updateView();
    }

    public void updateView() {
        // Requires an attached view, because both this call and createUserInfoAdapter use
        // getView().
        getView().updateAdapter(createUserInfoAdapter());
    }

    @Override
    public void onUserChosen(HeightPickerModel pickerModel, @NonNull UnitSystem chosenUnit) {
        UserRecord userRecord = dbApi.getCurrentUser();
        if (userRecord != null) {
            // The picker reports centimetres and the record stores metres, so a choice of 180 cm
            // is saved as 1.8.
            userRecord.setHeight(pickerModel.getCm() / 100.0F);
            dbApi.storeUserRecord(userRecord);
        }
        updateView();
    }
}
