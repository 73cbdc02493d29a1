/*
 * Hosts the settings screen for one tracked habit and serves as the passive view of
 * TrackableHabitSettingsPresenter. onCreate binds the views, injects the presenter, analytics and
 * notifications adapter, attaches itself as the view, and then asks the presenter to load the
 * habit named by the uuid extra. The presenter answers through the display methods. Goal picks and
 * switch toggles go straight to the presenter, which only changes its copy of the habit. Nothing
 * is stored until the save button reaches presenter.save(). Each of the two notification display
 * methods shows either the list or the single switch and hides the other.
 */
package de.dalvezo.adevital.views.habits.habit_settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.dao.habit.HabitNotification;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.widgets.AviAwareToolbar;
import de.dalvezo.adevital.widgets.AviSwitch;

import java.util.List;

import javax.inject.Inject;

/**
 * Settings of a tracked habit, chosen by the "uuid" extra: its goal and its progress
 * notifications.
 */
public class TrackableHabitSettingsActivity extends BaseActivity implements ITrackableHabitSettingsView {

    /**
     * Intent key that start() writes and onCreate reads back for the habit uuid.
     */
    private static final String EXTRA_UUID = "uuid";

    @Inject
    TrackableHabitSettingsPresenter presenter;
    @Inject
    Analytics analytics;
    @Inject
    HabitNotificationsAdapter adapter;

    @Bind(R.id.toolbar_standard)
    AviAwareToolbar toolbar;
    @Bind(R.id.goal)
    Spinner goal;
    @Bind(R.id.notificationEnabled)
    AviSwitch notificationEnabled;
    @Bind(R.id.notificationsList)
    RecyclerView notificationsList;

    /**
     * Entry point for other screens. The uuid passed here is what the presenter later looks up.
     */
    public static void start(Context context, String habitUuid) {
        Intent intent = new Intent(context, TrackableHabitSettingsActivity.class);
        intent.putExtra(EXTRA_UUID, habitUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trackable_habit_settings);
        // Views are bound before the toolbar and list are configured below, and injection must
        // finish before presenter, adapter or analytics are used.
        ButterKnife.bind(this);
        createActivityComponent().inject(this);
        toolbar.setNavigationIcon(R.drawable.ic_nav_close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        notificationsList.setLayoutManager(new LinearLayoutManager(this));
        // The injected adapter is attached now and receives its rows later, through setItems in
        // displayProgressNotifications.
        notificationsList.setAdapter(adapter);
        // takeView must precede present, because present reports straight back through getView().
        presenter.takeView(this);
        analytics.enter(R.string.screen_habit_settings);
        presenter.present(getIntent().getStringExtra(EXTRA_UUID));
    }

    @Override
    protected void onDestroy() {
        analytics.leave(R.string.screen_habit_settings);
        super.onDestroy();
    }

    @Override
    public void displayTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void displayGoals(List<String> goals, int chosenIndex) {
        goal.setAdapter(new ArrayAdapter<>(this, R.layout.spinneritem_user_info, goals));
        // Passing false sets the initial position without animating.
        goal.setSelection(chosenIndex, false);
        // The listener is attached after the initial selection. If the spinner still reports that
        // position, onGoalChosen just stores the same index again.
        goal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onGoalChosen(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void displayProgressNotifications(List<String> labels, List<HabitNotification> notifications) {
        // Steps habits get one row per notification, so the single switch is hidden.
        notificationEnabled.setVisibility(View.GONE);
        notificationsList.setVisibility(View.VISIBLE);
        adapter.setItems(labels, notifications);
    }

    @Override
    public void displayNotificationEnabled(boolean enabled) {
        notificationsList.setVisibility(View.GONE);
        notificationEnabled.setVisibility(View.VISIBLE);
        // The stored value is set before this call's listener is attached, so showing it does not
        // echo a change back to the presenter.
        notificationEnabled.setChecked(enabled);
        notificationEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onNotificationEnabledChanged(isChecked);
            }
        });
    }

    @Override
    public void close() {
        // Reached both when the uuid matches no user habit and after a save.
        finish();
    }

    @OnClick(R.id.save)
    void save() {
        presenter.save();
    }
}
