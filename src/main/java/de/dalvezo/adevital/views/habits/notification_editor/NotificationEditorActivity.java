/*
 * Screen for editing one reminder of a habit. It forwards every user change to
 * NotificationEditorPresenter, which keeps the reminder and calls back through
 * INotificationEditorView. onCreate binds the views, injects the presenter, attaches itself as the
 * view, and asks the presenter to load the habit from the "uuid" extra and the reminder at the
 * "index" extra. Saving or deleting finishes the activity. onStop asks
 * HabitReminderRefresherService to refresh each time the screen stops.
 */
package de.dalvezo.adevital.views.habits.notification_editor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.corelib.TimeFormat;
import de.dalvezo.adevital.service.HabitReminderRefresherService;
import de.dalvezo.adevital.widgets.AviAwareToolbar;
import de.dalvezo.adevital.widgets.AviButton;
import de.dalvezo.adevital.widgets.AviSwitch;
import de.dalvezo.adevital.widgets.AviTimePickerView;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class NotificationEditorActivity extends BaseActivity implements INotificationEditorView, Toolbar.OnMenuItemClickListener, CompoundButton.OnCheckedChangeListener {

    @Inject
    NotificationEditorPresenter presenter;

    @Bind(R.id.toolbar_standard)
    AviAwareToolbar toolbar;
    @Bind(R.id.notificationEnabled)
    AviSwitch notificationEnabled;
    @Bind(R.id.timePickerView)
    AviTimePickerView timePickerView;
    @Bind(R.id.saveNotification)
    AviButton saveNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_editor);
        // Binding must follow setContentView, because the views are looked up in the layout set by
        // that call.
        ButterKnife.bind(this);
        // Injection must come before presenter.takeView below, since the presenter field is null
        // until then.
        createActivityComponent().inject(this);
        toolbar.setNavigationIcon(R.drawable.ic_nav_close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(this);
        presenter.takeView(this);
        // If the "index" extra is missing it reads as -1, which the presenter treats as creating a
        // new reminder.
        presenter.present(getIntent().getStringExtra("uuid"), getIntent().getIntExtra("index", -1));
        notificationEnabled.setOnCheckedChangeListener(this);
        timePickerView.setOnTimeChangedListener(new AviTimePickerView.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int hour, int minute) {
                // The presenter ignores these calls when it holds no reminder, for example after
                // an out-of-range index closed the screen.
                presenter.setHour(hour);
                presenter.setMinute(minute);
            }
        });
    }

    @Override
    public void displayTime(DateTime time, TimeFormat format) {
        timePickerView.setTime(time, format);
    }

    @Override

    public void displayNotificationEnabled(boolean enabled) {
        // Removing the listener first stops the programmatic setChecked from echoing back into
        // presenter.onReminderStatusChanged. The listener is restored right afterwards.
        notificationEnabled.setOnCheckedChangeListener(null);
        notificationEnabled.setChecked(enabled);
        notificationEnabled.setOnCheckedChangeListener(this);
    }

    @Override
    public void setSaveBtnText(String text) {
        saveNotification.setText(text);
    }

    @Override
    public void setToolbarTitle(String text) {
        toolbar.setTitle(text);
    }

    @Override
    public void displayDeleteMenu() {
        // The presenter calls this only for an existing reminder, so a new reminder gets no delete
        // item.
        toolbar.inflateMenu(R.menu.item_delete);
    }

    @OnClick(R.id.saveNotification)
    void saveNotification() {
        presenter.saveReminder();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning true marks the delete item as handled. Any other item returns false so other
        // handlers can process it.
        if (item.getItemId() == R.id.menu_item_delete) {
            presenter.deleteNotification();
            return true;
        }
        return false;
    }

    /**
     * Pass index -1 to create a new reminder, or a 0-based position in the habit's reminder list
     * to edit that one.
     */
    public static void startFor(Context context, String habitUUID, int index) {
        Intent intent = new Intent(context, NotificationEditorActivity.class);
        intent.putExtra("uuid", habitUUID);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.onReminderStatusChanged(isChecked);
    }

    @Override
    public void showSavedAndQuit() {
        // Both outcomes simply close the screen. The presenter has already written the change
        // through its habit source before calling this.
        finish();
    }

    @Override
    public void showDeletedAndQuit() {
        finish();
    }

    @Override
    protected void onStop() {
        // The refresh runs on every stop, whether or not anything was saved or deleted.
        HabitReminderRefresherService.refresh(this);
        super.onStop();
    }
}
