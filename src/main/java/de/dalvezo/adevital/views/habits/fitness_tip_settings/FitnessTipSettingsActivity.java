/*
 * Screen listing a fitness tip's reminders, started by start() with the habit uuid as an extra.
 * onCreate binds views, injects the adapter, presenter and analytics, makes this activity the
 * adapter's listener and attaches it to the presenter. onResume then asks the presenter to present
 * the uuid. Row taps, switch changes and the add button go to the presenter, which answers through
 * displayTitle, displayReminders or close. Leaving the screen triggers a reminder refresh in
 * onStop.
 */
package de.dalvezo.adevital.views.habits.fitness_tip_settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.dao.habit.Reminder;
import de.dalvezo.adevital.service.HabitReminderRefresherService;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.widgets.AviAwareToolbar;

import java.util.List;

import javax.inject.Inject;

/**
 * Reminders of a fitness tip, chosen by the "uuid" extra. The list is reloaded on every resume, so
 * it shows what the reminder editor stored.
 */
public class FitnessTipSettingsActivity extends BaseActivity implements IFitnessTipSettingsView, HabitNotificationAdapter.ReminderListener {

    /**
     * Key shared by start() and onResume, so both must use the same value.
     */
    private static final String EXTRA_UUID = "uuid";

    @Inject
    HabitNotificationAdapter adapter;
    @Inject
    FitnessTipSettingsPresenter presenter;
    @Inject
    Analytics analytics;

    @Bind(R.id.toolbar_standard)
    AviAwareToolbar toolbar;
    @Bind(R.id.remindersList)
    RecyclerView remindersList;

    public static void start(Context context, String habitUuid) {
        Intent intent = new Intent(context, FitnessTipSettingsActivity.class);
        intent.putExtra(EXTRA_UUID, habitUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitness_tip_settings);
        ButterKnife.bind(this);
        // Injection must come before the adapter and presenter calls below, which would otherwise
        // find null fields.
        createActivityComponent().inject(this);
        toolbar.setNavigationIcon(R.drawable.ic_nav_close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        remindersList.setLayoutManager(new LinearLayoutManager(this));
        remindersList.setAdapter(adapter);
        // Adapter callbacks arrive here and are passed to the presenter by list index.
        adapter.setListener(this);
        // The presenter receives its view in onCreate, before the first present call in onResume.
        presenter.takeView(this);
        analytics.enter(R.string.screen_fitness_tip_settings);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getStringExtra returns null if the activity was started without the extra.
        presenter.present(getIntent().getStringExtra(EXTRA_UUID));
    }

    @Override
    protected void onStop() {
        // The alarms follow the switched reminders.
        HabitReminderRefresherService.refresh(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the enter call in onCreate and names the same screen.
        analytics.leave(R.string.screen_fitness_tip_settings);
        super.onDestroy();
    }

    @Override
    public void displayTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void displayReminders(List<String> times, List<Reminder> reminders) {
        adapter.setItems(times, reminders);
    }

    @Override
    public void close() {
        // finish() still lets onStop run, so the reminder refresh also happens when the presenter
        // closes the screen.
        finish();
    }

    @Override
    public void onReminderClicked(int index) {
        // The adapter position equals the reminder's index, because the rows are built in the
        // order of habit.getReminders().
        presenter.onReminderClicked(index);
    }

    @Override
    public void onReminderEnabledChanged(int index, boolean enabled) {
        presenter.onReminderEnabledChanged(index, enabled);
    }

    @OnClick(R.id.addReminder)
    void addReminder() {
        presenter.addReminder();
    }
}
