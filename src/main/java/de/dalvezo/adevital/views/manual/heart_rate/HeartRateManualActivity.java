/*
 * Shows the manual heart-rate entry screen, used both to create a record and to edit one. The mode
 * travels in the "timestamp" intent extra: -1 for create, the record's stored time for edit.
 * onCreate injects the presenter, attaches this view, asks the presenter to fill the fields, and
 * then starts watching them for edits. Save, time picking, delete and back are passed to the
 * presenter, which calls back through the view methods at the end to show values or alerts, or to
 * quit. A change flag decides whether leaving asks for confirmation, and every dialog shown is
 * kept so onDestroy can dismiss it.
 */
package de.dalvezo.adevital.views.manual.heart_rate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.views.manual.BaseManualActivity;
import de.dalvezo.adevital.views.sections.SectionUtils;
import de.dalvezo.adevital.views.sections.models.Section;
import de.dalvezo.adevital.widgets.SimpleTextChangedListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HeartRateManualActivity extends BaseManualActivity implements IHeartRateManualView {
    /**
     * Request code used by both launchers, so the caller can match the result in onActivityResult.
     */
    public static final int REQUEST_CODE = 17;

    @Inject
    HeartRateManualPresenter presenter;

    @Bind(R.id.timestamp) TextView timestamp;
    @Bind(R.id.heartRateField) EditText heartRateField;

    /**
     * Set by any text change in the timestamp or heart-rate views while the listener is not
     * paused. It is never reset once true.
     */
    private boolean wasSomeFieldChanged = false;

    /**
     * Holds every dialog this screen has shown, and entries are never removed, so onDestroy also
     * calls dismiss on dialogs that were already closed.
     */
    private List<AlertDialog> dialogs = new ArrayList<>();

    private SimpleTextChangedListener textChangedListener = new SimpleTextChangedListener() {
        @Override public void onTextChanged() {
            wasSomeFieldChanged = true;
        }
    };

    @Override protected int getAccentColor() {
        SectionUtils sectionUtils = new SectionUtils(this);
        return sectionUtils.getSectionAccentFor(Section.HEART_RATE);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_heart_rate_manual_measurement;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: presenter stays null until the component fills it.
        createActivityComponent().inject(this);

        presenter.takeView(this);
        // initView needs the attached view; for an edit whose record is missing, it calls quit and
        // the screen finishes.
        presenter.initView(getTimestamp());

        // Registered after initView has filled the fields, so the initial values do not set the
        // change flag.
        textChangedListener.register(timestamp, heartRateField);
    }

    @Override public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_delete) {
            showDeleteDialog();
            return true;
        } else {
            return super.onMenuItemClick(item);
        }
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_confirm_entry_delete_title);
        builder.setMessage(R.string.dialog_confirm_entry_delete_message);

        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Deletes by the intent's timestamp, which is the stored time of the record being
                // edited.
                presenter.deleteMeasurement(getTimestamp());
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogs.add(builder.show());
    }

    private void showConfirmUnsavedChangesExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_confirm_unsaved_changes_exit_title);
        builder.setMessage(R.string.dialog_confirm_unsaved_changes_exit_message);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Leaving discards the edits: the presenter sets a result and finishes without
                // storing anything.
                presenter.finishWithoutChanges();
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogs.add(builder.show());
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Dialogs still open when the activity is destroyed are dismissed here so their windows
        // are not leaked.
        textChangedListener.unregisterAll();
        for (AlertDialog d : dialogs) {
            d.dismiss();
        }
    }

    @OnClick(R.id.saveMeasurement)
    void saveMeasurement() {
        // The value is -1 in create mode; the presenter uses it to choose between inserting a new
        // record and updating the stored one.
        long timestamp = getIntent().getLongExtra("timestamp", -1);
        presenter.saveMeasurement(timestamp, heartRateField.getText());
    }

    @OnClick(R.id.bmpDateTime)
    void openDateTimePicker() {
        // For edits the picker opens at the stored record time until a time is picked. Otherwise it
        // opens at the presenter's current time.
        long timestamp = getIntent().getLongExtra("timestamp", -1);
        presenter.openDateTimePicker(timestamp);
    }

    @Override public void onBackPressed() {
        // Only a user edit sets the flag, not a fill done by the presenter, so an untouched record
        // closes without asking.
        if (wasSomeFieldChanged) {
            showConfirmUnsavedChangesExitDialog();
        } else {
            presenter.finishWithoutChanges();
        }
    }

    /**
     * Returns -1 when the extra is absent, which the presenter treats as create mode.
     */
    private long getTimestamp() {
        return getIntent().getLongExtra("timestamp", -1);
    }

    /**
     * In edit mode, the record's timestamp also serves as its key for lookups in the presenter.
     */
    public static void startEditFor(BaseActivity activity, long timestamp) {
        Intent intent = new Intent(activity, HeartRateManualActivity.class);
        intent.putExtra("timestamp", timestamp);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void showCreate(BaseActivity activity) {
        Intent intent = new Intent(activity, HeartRateManualActivity.class);
        // The long literal matters: getLongExtra does not read back an int extra and would fall
        // back to its default.
        intent.putExtra("timestamp", -1L);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    // === MVP ===

    @Override public void displayTimestamp(String time, boolean fromUser) {
        // A time set by the presenter is written with the listener paused, so it does not count as
        // an edit. A time the user picked is written live and sets the change flag.
        if (!fromUser) {
            textChangedListener.pause();
            timestamp.setText(time);
            textChangedListener.resume();
        } else {
            this.timestamp.setText(time);
        }
    }

    @Override public void displayHeartRateRecord(String heartRate, String time) {
        // Pausing around both writes keeps the loaded record from counting as an unsaved change.
        textChangedListener.pause();
        heartRateField.setText(heartRate);
        timestamp.setText(time);
        textChangedListener.resume();
    }

    /**
     * Alert shown when a save fails validation; the screen stays open so the value can be
     * corrected.
     */
    @Override public void showValidationAlert(@StringRes int resId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.pairing_toolbar_error);
        builder.setMessage(resId);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogs.add(builder.show());
    }

    /**
     * initView calls this when the record to edit is not in the database.
     */
    @Override public void quit() {
        finish();
    }

}
