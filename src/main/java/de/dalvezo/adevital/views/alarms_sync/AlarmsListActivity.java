/*
 * Screen that lists up to three synced alarms in fixed slots, with an add button and a close icon.
 * onCreate binds the views, injects the presenter and attaches itself as the presenter's view.
 * onStart asks the presenter to redraw, and the presenter calls back clearAlarms, then addAlarm
 * for each alarm, then setAddAlarmVisible. Clicks on a slot or on the add button go to the
 * presenter, which handles navigation. The two static starters open the list either plainly or
 * with an extra that forwards straight to adding an alarm.
 */
package de.dalvezo.adevital.views.alarms_sync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.widgets.AviAwareToolbar;

import java.util.List;

import javax.inject.Inject;

public class AlarmsListActivity extends BaseActivity implements ISleepSectionSettingsView {

    /**
     * Only the presence of this key is checked; its value is ignored.
     */
    private static final String EXTRA_NAVIGATE_TO_ADD_ALARM = "extra_add_alarm";

    @Inject AlarmsListPresenter presenter;

    @Bind(R.id.toolbar_standard) AviAwareToolbar toolbar;
    @Bind(R.id.alarmsList) ViewGroup alarmsList;
    @Bind(R.id.addAlarm) View addAlarmBtn;

    @Bind({R.id.alarm1, R.id.alarm2, R.id.alarm3}) List<View> alarmGroups;
    @Bind({R.id.tv_alarm1_time, R.id.tv_alarm2_time, R.id.tv_alarm3_time}) List<TextView> tvAlarms;
    @Bind({R.id.tv_alarm1_days, R.id.tv_alarm2_days, R.id.tv_alarm3_days}) List<TextView> tvAlarmsDays;

    @OnClick({R.id.alarm1, R.id.alarm2, R.id.alarm3})
    void onEditAlarm(View alarmView) {
        int alarmId = getAlarmFromViewId(alarmView.getId());
        presenter.editAlarm(alarmId);
    }

    /**
     * Maps a slot's group, time or days view id to alarm number 1 to 3; for example,
     * tv_alarm2_days gives 2. Any other id throws IllegalArgumentException.
     */
    private int getAlarmFromViewId(int viewId) {
        int alarmId;
        switch (viewId) {
            case R.id.alarm1:
            case R.id.tv_alarm1_time:
            case R.id.tv_alarm1_days:
                alarmId = 1;
                break;
            case R.id.alarm2:
            case R.id.tv_alarm2_time:
            case R.id.tv_alarm2_days:
                alarmId = 2;
                break;
            case R.id.alarm3:
            case R.id.tv_alarm3_time:
            case R.id.tv_alarm3_days:
                alarmId = 3;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return alarmId;
    }

    @OnClick(R.id.addAlarm)
    void openAddAlarm() {
        presenter.openAddAlarm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_SleepSection);
        setContentView(R.layout.activity_alarms_list);
        // Views must be bound and the presenter injected before takeView and the toolbar setup
        // below use them.
        ButterKnife.bind(this);
        createActivityComponent().inject(this);

        presenter.takeView(this);

        toolbar.setNavigationIcon(R.drawable.ic_nav_close);
        toolbar.setTitle(R.string.section_settings_alarms);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With the extra set, the list closes itself and goes directly to the add-alarm screen
        // through the presenter.
        if (getIntent().hasExtra(EXTRA_NAVIGATE_TO_ADD_ALARM)) {
            finish();
            openAddAlarm();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Redrawing on every start means that returning from the edit screen shows current data.
        presenter.displayAlarms();
    }

    @Override
    public void addAlarm(int alarmNumber, AlarmListModel alarm) {
        alarmsList.setVisibility(View.VISIBLE);
        int alarmIdx = alarmNumber - 1;
        alarmGroups.get(alarmIdx).setVisibility(View.VISIBLE);
        tvAlarmsDays.get(alarmIdx).setText(alarm.days);
        tvAlarms.get(alarmIdx).setText(alarm.time);
    }

    @Override
    public void setAddAlarmVisible(boolean canAddAlarms) {
        addAlarmBtn.setVisibility(canAddAlarms ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearAlarms() {
        // The container becomes INVISIBLE, which keeps its layout space, while each slot stays
        // GONE until addAlarm shows it again.
        alarmsList.setVisibility(View.INVISIBLE);
        for (View view : alarmGroups) {
            view.setVisibility(View.GONE);
        }
    }

    public static void showAlarms(Context context) {
        Intent intent = new Intent(context, AlarmsListActivity.class);
        context.startActivity(intent);
    }

    public static void addAlarm(Context context) {
        Intent intent = new Intent(context, AlarmsListActivity.class);
        intent.putExtra(EXTRA_NAVIGATE_TO_ADD_ALARM, "");
        context.startActivity(intent);
    }

}
