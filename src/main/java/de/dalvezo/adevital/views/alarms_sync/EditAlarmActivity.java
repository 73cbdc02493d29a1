/*
 * Screen for creating or editing one alarm. It reads an alarm id from the launching intent, where
 * NEW_ALARM_ID (-1) means create, and passes it to EditAlarmPresenter, which loads the record and
 * pushes an AlarmDetailsModel back through display. Weekday checkbox changes, the save label, the
 * pick-time control and the toolbar delete item are forwarded to the presenter, and the picked
 * time comes back through onDateTimePicked. onCreate must bind the views and inject the presenter
 * before it gives the presenter this view and asks it to display.
 */
package de.dalvezo.adevital.views.alarms_sync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.widgets.AviAwareToolbar;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class EditAlarmActivity extends BaseActivity implements IAlarmEditorView {

    static final int NEW_ALARM_ID = -1;

    @Inject EditAlarmPresenter presenter;

    @Bind(R.id.toolbar_standard) AviAwareToolbar toolbar;
    @Bind(R.id.saveAlarm) TextView saveAlarm;
    @Bind(R.id.time) TextView time;
    @Bind({R.id.mon, R.id.tue, R.id.wed, R.id.thu, R.id.fri, R.id.sat, R.id.sun})
    CheckBox[] days;

    /**
     * Fires for each of the seven checkboxes. It also fires when display changes a box's state,
     * which writes the same value back to the presenter.
     */
    @OnCheckedChanged({R.id.mon, R.id.tue, R.id.wed, R.id.thu, R.id.fri, R.id.sat, R.id.sun})
    void onDayChanged(CompoundButton btn, boolean checked) {
        int day = getWeekDayFrom(btn.getId());
        presenter.setRepeatDay(day, checked);
    }

    /**
     * Maps a checkbox id to a weekday index counted from Monday; for example, R.id.thu gives 3.
     * Any other id throws IllegalArgumentException.
     */
    private int getWeekDayFrom(int id) {
        int weekDay;
        switch (id) {
            case R.id.mon:  weekDay = 0;    break;
            case R.id.tue:  weekDay = 1;    break;
            case R.id.wed:  weekDay = 2;    break;
            case R.id.thu:  weekDay = 3;    break;
            case R.id.fri:  weekDay = 4;    break;
            case R.id.sat:  weekDay = 5;    break;
            case R.id.sun:  weekDay = 6;    break;
            default:
                throw new IllegalArgumentException();
        }
        return weekDay;
    }

    @OnClick(R.id.saveAlarm)
    void onSaveEdit() {
        presenter.saveAlarm();
    }

    @OnClick(R.id.pickTime)
    void onPickTime() {
        presenter.pickTime();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_SleepSection);
        setContentView(R.layout.activity_edit_alarm);

        // Views must be bound before display runs. Injection must come before takeView, because
        // presenter stays null until inject completes.
        ButterKnife.bind(this);
        inject();
        // An intent without an "id" extra yields -1 and opens the editor in create mode.
        int id = getIdFromArgs();
        presenter.takeView(this);
        presenter.displayAlarmWith(id);
        initToolbar();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open time picker so it does not outlive this activity, while the picker
        // still has its fragment manager: super.onDestroy destroys it.
        presenter.destroy();
        super.onDestroy();
    }

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                EditAlarmActivity.this.onBackPressed();
            }
        });
        // A new alarm has nothing to delete, so the delete menu is inflated only when an existing
        // id is being edited.
        if(getIdFromArgs() != NEW_ALARM_ID) {
            toolbar.inflateMenu(R.menu.item_delete);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override public boolean onMenuItemClick(MenuItem item) {
                    boolean handled = false;
                    if (item.getItemId() == R.id.menu_item_delete) {
                        presenter.deleteAlarm();
                        handled = true;
                    }
                    // Returning false for any other item leaves it unhandled by this listener.
                    return handled;
                }
            });
        }
    }

    private int getIdFromArgs() {
        return getIntent().getIntExtra("id", NEW_ALARM_ID);
    }

    private void inject() {
        createActivityComponent().inject(this);
    }

    @Override
    public void display(AlarmDetailsModel model) {
        time.setText(model.time);
        toolbar.setTitle(getString(R.string.section_settings_alarms_alarm_format, model.id));
        saveAlarm.setText(getString(R.string.section_settings_alarms_save_alarm_fmt, model.id));
        // Reads seven entries of repeatWeekdays, Monday first, matching the order of the days
        // array.
        for(int i = 0; i<7; i++) {
            days[i].setChecked(model.repeatWeekdays[i]);
        }
    }

    @Override
    public void onDateTimePicked(DateTime dateTime) {
        presenter.updateTime(dateTime.getHourOfDay(), dateTime.getMinuteOfHour());
    }

    @Override
    public void displayActualAlarmTime(String time) {
        this.time.setText(time);
    }

    /**
     * Both starters put the id into the "id" extra that getIdFromArgs reads back.
     */
    public static void startAddAlarm(Context c) {
        startEditAlarm(c, NEW_ALARM_ID);
    }

    public static void startEditAlarm(Context c, int id) {
        Intent starter = new Intent(c, EditAlarmActivity.class);
        starter.putExtra("id", id);
        c.startActivity(starter);
    }
}
