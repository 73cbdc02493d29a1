/*
 * Debug settings panel that inflates its own layout, binds its views with ButterKnife and forwards
 * clicks to a MainSettingsPresenter once one is set. Every constructor runs the same setup: inject
 * the database, inflate, bind, then hide two rows. Logging and log or database sending go through
 * the presenter, while replacing the database opens ReplaceDBActivity. Adding steps writes a
 * tracker record directly through the injected database.
 */
package de.dalvezo.adevital.views.settings.main_settings;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.OperationMode;
import de.dalvezo.adevital.corelib.SleepStatus;
import de.dalvezo.adevital.dao.TrackerRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.measurements.TrackerSource;
import de.dalvezo.adevital.views.settings.debug.ReplaceDBActivity;
import de.dalvezo.adevital.widgets.AviSwitch;

import java.util.UUID;

import javax.inject.Inject;

public class DebugSettingsView extends FrameLayout {

    /**
     * Filled from the app component in initDebug, before any click handler can use it.
     */
    @Inject
    DbImpl db;
    @Bind(R.id.fileLoggingEnabled)
    AviSwitch fileLoggingSwitch;
    @Bind(R.id.add500Steps)
    View add500StepsView;
    @Bind(R.id.replaceDb)
    View replaceDb;

    /**
     * Stays null until setPresenter is called, and the click handlers do nothing while it is null.
     */
    @Nullable
    private MainSettingsPresenter presenter;

    public DebugSettingsView(Context context) {
        super(context);
        initDebug();
    }

    public DebugSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDebug();
    }

    public DebugSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDebug();
    }

    private void initDebug() {
        AdeApp.getAppComponent(getContext()).inject(this);

        // The layout is inflated into this FrameLayout itself, and binding must come after it so
        // the bound ids can be found.
        inflate(getContext(), R.layout.fragment_debug_settings, this);
        ButterKnife.bind(this);

        // Both rows start hidden, so their handlers are reachable only if something later makes
        // them visible.
        add500StepsView.setVisibility(GONE);
        replaceDb.setVisibility(GONE);
    }

    @OnClick(R.id.replaceDb)
    void replaceDb() {
        // Starts the activity from this view's context with a plain explicit intent.
        getContext().startActivity(new Intent(getContext(), ReplaceDBActivity.class));
    }

    @OnClick(R.id.sendDebugLog)
    void sendDebugLog() {
        if (presenter != null) {
            presenter.sendDebugLog();
        }
    }

    @OnClick(R.id.sendDbFile)
    void sendDbFile() {
        if (presenter != null) {
            presenter.sendDbFile();
        }
    }

    @OnClick(R.id.deleteLogAndExit)
    void deleteLogAndExit() {
        if (presenter != null) {
            presenter.deleteLogAndExit();
        }
    }

    public void setPresenter(@Nullable MainSettingsPresenter presenter) {
        this.presenter = presenter;
        if (presenter != null) {
            // The switch state is set before a listener exists on the first call, so this initial
            // setChecked does not echo back into setFileLoggingEnabled.
            fileLoggingSwitch.setChecked(presenter.isLoggingEnabled());
            fileLoggingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    presenter.setFileLoggingEnabled(isChecked);
                }
            });
        }
    }

    @OnClick(R.id.add500Steps)
    void add500Steps() {
        // Builds a record on top of the latest one. With a last record of 1000 steps, 2000
        // distance and 300 calories, the new one holds 1500, 2500 and 500; with no record it
        // starts at 500, 500 and 200.
        TrackerSource source = db.tracker();
        TrackerRecord lastRecord = source.getLastRecord();
        TrackerRecord newRecord;
        if (lastRecord == null) {
            // The null first argument and the random UUID string give the record no preset id and
            // a unique key.
            newRecord = new TrackerRecord(null, UUID.randomUUID().toString(), System.currentTimeMillis(), 500, 500, 200, SleepStatus.AWAKE_1, OperationMode.ACTIVITY, false);
        } else {
            newRecord = new TrackerRecord(null, UUID.randomUUID().toString(), System.currentTimeMillis(), lastRecord.getStep() + 500, lastRecord.getDistance() + 500, 200 + lastRecord.getCalories(), SleepStatus.AWAKE_1, OperationMode.ACTIVITY, false);
        }
        source.store(newRecord);

        // The analysis runs after the store, so it sees the record just written.
        db.analyzeNewlyReceivedActivityTrackerEntries();
    }
}
