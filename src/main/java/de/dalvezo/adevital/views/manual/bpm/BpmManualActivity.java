/*
 * Screen for entering or editing one blood pressure reading: systolic, diastolic, heart rate and
 * time. The launching intent's "timestamp" extra selects the mode: -1 means a new entry, and any
 * other value names the stored record to edit. The activity forwards input and button presses to
 * BpmManualPresenter and shows whatever the presenter hands back through the IBpmManualView
 * methods. A text listener on the four fields records unsaved edits so that Back can ask before
 * leaving, and every dialog the activity opens is kept so that onDestroy can dismiss it.
 */
package de.dalvezo.adevital.views.manual.bpm;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ArrayRes;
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

public class BpmManualActivity extends BaseManualActivity implements IBpmManualView {

    @Bind(R.id.timestamp)
    TextView timestamp;
    @Bind(R.id.systolicField)
    EditText systolicField;
    @Bind(R.id.diastolicField)
    EditText diastolicField;
    @Bind(R.id.heartRateField)
    EditText heartRateField;
    @Bind(R.id.systolicUnitHint)
    TextView systolicUnitHint;
    @Bind(R.id.diastolicUnitHint)
    TextView diastolicUnitHint;
    @Inject
    BpmManualPresenter presenter;

    /**
     * Set by any user edit and never reset, so once it is true, Back always asks before
     * discarding.
     */
    private boolean wasSomeFieldChanged = false;

    /**
     * Flags a change on any text change in the registered fields. Programmatic updates avoid this
     * by pausing the listener around their setText calls.
     */
    SimpleTextChangedListener textChangedListener = new SimpleTextChangedListener() {
        @Override
        public void onTextChanged() {
            wasSomeFieldChanged = true;
        }
    };

    /**
     * Every dialog shown here is added and none is removed, so onDestroy can dismiss whichever are
     * still open.
     */
    private List<AlertDialog> dialogs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the presenter is touched, and takeView must come before
        // initView because initView reports through getView(). The listener is registered last,
        // after initView has filled the fields.
        createActivityComponent().inject(this);
        presenter.takeView(this);
        presenter.initView(getTimestamp());
        textChangedListener.register(systolicField, diastolicField, heartRateField, timestamp);
    }

    @Override
    protected int getAccentColor() {
        return new SectionUtils(this).getSectionAccentFor(Section.BLOOD_PRESSURE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bpm_manual_measurement;
    }

    @Override
    public void displayBpmRecord(String systolic, String diastolic, String unit, String heartRate, String timestamp) {
        // Pausing the listener keeps the loaded values from counting as user edits.
        textChangedListener.pause();
        this.systolicField.setText(systolic);
        this.diastolicField.setText(diastolic);
        this.systolicUnitHint.setText(unit);
        this.diastolicUnitHint.setText(unit);
        this.heartRateField.setText(heartRate);
        this.timestamp.setText(timestamp);
        textChangedListener.resume();
    }

    @Override
    public void displayUnit(String unit) {
        this.systolicUnitHint.setText(unit);
        this.diastolicUnitHint.setText(unit);
    }

    @Override
    public void displayTimestamp(String timestamp, boolean isFromUser) {
        // isFromUser is false when initView sets the default time and true for a picked date and
        // time. The picked time therefore counts as an unsaved change, because the timestamp view
        // is watched.
        if (!isFromUser) {
            textChangedListener.pause();
            this.timestamp.setText(timestamp);
            textChangedListener.resume();
        } else {
            this.timestamp.setText(timestamp);
        }
    }

    @Override
    public String[] getStringArray(@ArrayRes int resId) {
        return getResources().getStringArray(resId);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean result;
        // The delete item opens a confirmation dialog and consumes the click; any other item goes
        // to the base class.
        if (item.getItemId() == R.id.menu_item_delete) {
            showDeleteDialog();
            result = true;
        } else {
            result = super.onMenuItemClick(item);
        }
        return result;
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_confirm_entry_delete_title);
        builder.setMessage(R.string.dialog_confirm_entry_delete_message);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The record is deleted by the timestamp in the intent, which is the one the edit
                // screen was opened with.
                presenter.deleteMeasurement(getTimestamp());
            }

        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming discards the edits and closes through the presenter, the same as Back
                // when nothing changed.
                presenter.finishWithoutChanges();
            }

        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        dialogs.add(builder.show());
    }

    @Override
    public void showValidationAlert(@StringRes int resId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.pairing_toolbar_error);
        builder.setMessage(resId);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogs.add(builder.show());
    }

    @Override
    public void quit() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        textChangedListener.unregisterAll();
        // Dialogs still open are dismissed, so none is left showing after the activity is gone.
        for (AlertDialog d : dialogs) {
            d.dismiss();
        }
    }

    @OnClick(R.id.saveMeasurement)
    void saveMeasurement() {
        // The raw field text goes to the presenter, which does all checking and parsing. The
        // timestamp tells it whether to create a record or update one.
        presenter.saveMeasurement(getTimestamp(), systolicField.getText(), diastolicField.getText(), heartRateField.getText());
    }

    @OnClick(R.id.bmpDateTime)
    void openDateTimePicker() {
        // When editing, the picker opens at the stored time until a time is picked. When -1 is
        // passed, the presenter falls back to the last picked time.
        presenter.openDateTimePicker(getTimestamp());
    }

    @Override
    public void onBackPressed() {
        if (wasSomeFieldChanged) {
            showConfirmUnsavedChangesExitDialog();
        } else {
            presenter.finishWithoutChanges();
        }
    }

    /**
     * Returns -1 when the extra is absent, so an intent without it also opens as a new entry.
     */
    private long getTimestamp() {
        return getIntent().getLongExtra("timestamp", -1L);
    }

    /**
     * Both starters use request code 0. The outcomes differ by the result code the presenter sets:
     * 103 after a save, 104 after a delete and 100 when leaving unchanged.
     */
    public static void startAddNewBpmEntry(BaseActivity activity) {
        Intent intent = new Intent(activity, BpmManualActivity.class);
        intent.putExtra("timestamp", -1L);
        activity.startActivityForResult(intent, 0);
    }

    public static void startEditFor(BaseActivity activity, long timestamp) {
        Intent intent = new Intent(activity, BpmManualActivity.class);
        intent.putExtra("timestamp", timestamp);
        activity.startActivityForResult(intent, 0);
    }
}
