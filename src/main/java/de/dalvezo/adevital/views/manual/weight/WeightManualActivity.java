/*
 * Screen for entering or editing a manual weight measurement, acting as the view its presenter
 * drives. onCreate injects the presenter, hands it this view and asks it to fill the screen for
 * the timestamp in the launching intent; the presenter writes values back through the display
 * methods. Edits to weight and height go to the presenter as they happen, and the save button
 * sends every field's text plus the timestamp. A shared listener marks the form dirty so that back
 * press asks before leaving. Every dialog shown is kept in a list and dismissed in onDestroy.
 */
package de.dalvezo.adevital.views.manual.weight;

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
import butterknife.OnTextChanged;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.views.manual.BaseManualActivity;
import de.dalvezo.adevital.views.sections.SectionUtils;
import de.dalvezo.adevital.views.sections.models.Section;
import de.dalvezo.adevital.widgets.SimpleTextChangedListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WeightManualActivity extends BaseManualActivity implements IWeightManualView {

    /**
     * Request code used by showEdit; showCreate starts the same screen with request code 0.
     */
    public static final int REQUEST_CODE = 16;
    @Bind(R.id.waterField)
    EditText waterField;
    @Bind(R.id.muscleField)
    EditText muscleField;
    @Bind(R.id.bonesField)
    EditText bonesField;
    @Bind(R.id.bonesUnitHint)
    TextView bonesUnitHint;
    @Bind(R.id.weightField)
    EditText weightField;
    @Bind(R.id.heightField)
    EditText heightField;
    @Bind(R.id.bmiField)
    EditText bmiField;
    @Bind(R.id.fatMassField)
    EditText fatMassField;

    @Bind(R.id.weighUnitHint)
    TextView weighUnitHint;
    @Bind(R.id.bmiUnitHint)
    TextView bmiUnitHint;
    @Bind(R.id.heightUnitHint)
    TextView heightUnitHint;

    @Bind(R.id.timestamp)
    TextView timestampTv;
    @Inject
    WeightManualPresenter presenter;
    /**
     * Every dialog this screen shows, kept so onDestroy can dismiss them. Entries are never
     * removed.
     */
    private List<AlertDialog> dialogs = new ArrayList<>();
    /**
     * Set by textChangedListener on any change to a registered field, and read only by
     * onBackPressed.
     */
    private boolean wasSomeFieldChanged = false;

    @Override
    protected int getAccentColor() {
        SectionUtils sectionUtils = new SectionUtils(this);
        return sectionUtils.getSectionAccentFor(Section.WEIGHT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight_manual_measurement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the presenter is used. takeView then gives the presenter this
        // view before initView is asked to fill it.
        createActivityComponent().inject(this);
        presenter.takeView(this);
        presenter.initView(getTimestamp());
        fatMassField.addTextChangedListener(new PercentageTextWatcher());
        waterField.addTextChangedListener(new PercentageTextWatcher());
        muscleField.addTextChangedListener(new PercentageTextWatcher());
        // textChangedListener is already non-null here because field initializers run when the
        // activity is constructed, before onCreate. timestampTv is registered too, so a date
        // change also counts as an edit.
        textChangedListener.register(weightField, bmiField, waterField, muscleField, bonesField, fatMassField, heightField, timestampTv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (AlertDialog d : dialogs) {
            d.dismiss();
        }
        textChangedListener.unregisterAll();
    }

    /**
     * Returns -1 when the intent carries no timestamp. showCreate also stores -1, so create mode
     * and a missing extra give the same value, while showEdit stores a real time.
     */
    private long getTimestamp() {
        return getIntent().getLongExtra("timestamp", -1);
    }

    @Override
    public String[] getStringArray(@ArrayRes int resId) {
        return getResources().getStringArray(resId);
    }

    @Override
    public void displayMainUnits(String weight, String height, String bmi, String fatMass, String unit, CharSequence bmiUnit, String heightUnit) {
        // Field updates are made between pause and resume of textChangedListener, whose
        // onTextChanged is what sets wasSomeFieldChanged.
        textChangedListener.pause();
        weightField.setText(weight);
        heightField.setText(height);
        bmiField.setText(bmi);
        fatMassField.setText(fatMass);
        weighUnitHint.setText(unit);
        bmiUnitHint.setText(bmiUnit);
        heightUnitHint.setText(heightUnit);
        textChangedListener.resume();
    }

    @Override
    public void displayBodyAnalysis(String water, String muscle, String bones, String unit) {
        textChangedListener.pause();
        waterField.setText(water);
        muscleField.setText(muscle);
        bonesField.setText(bones);
        bonesUnitHint.setText(unit);
        textChangedListener.resume();
    }

    @Override
    public void displayDate(String date) {
        timestampTv.setText(date);
    }

    @Override
    public void displayNewBmi(String bmi) {
        bmiField.setText(bmi);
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
        // The shown dialog is stored so onDestroy dismisses it if the screen goes away while it is
        // open.
        dialogs.add(builder.show());
    }

    @OnTextChanged(R.id.weightField)
    void onWeightFieldChanged(CharSequence weight) {
        presenter.onWeightFieldChanged(weight);
    }

    @OnTextChanged(R.id.heightField)
    void onHeightFieldChanged(CharSequence height) {
        presenter.onHeightFieldChanged(height);
    }

    @OnClick(R.id.saveMeasurement)
    void saveMeasurement() {
        // Passes the raw Editable contents, empty or not, together with the intent timestamp.
        // Parsing and checking are left to the presenter, which can answer with
        // showValidationAlert.
        presenter.saveMeasurement(
                weightField.getText(),
                heightField.getText(),
                bmiField.getText(),
                fatMassField.getText(),
                waterField.getText(),
                muscleField.getText(),
                bonesField.getText(),
                getTimestamp());
    }

    @OnClick(R.id.bmiField)
    public void onTryToEditBmiField() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.manual_weight_bmi_explanation_title);
        builder.setMessage(R.string.manual_weight_bmi_explanation_message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogs.add(builder.show());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled;
        // The delete item is handled here with a confirmation; every other item falls through to
        // the base activity.
        if (item.getItemId() == R.id.menu_item_delete) {
            showDeleteDialog();
            handled = true;
        } else {
            handled = super.onMenuItemClick(item);
        }
        return handled;
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_confirm_entry_delete_title);
        builder.setMessage(R.string.dialog_confirm_entry_delete_message);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Deletion uses the intent timestamp, so for a screen started by showCreate it
                // receives -1.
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
    public void onBackPressed() {
        // With no change the screen finishes straight away. Otherwise the user must confirm, and
        // only the yes button reaches finishWithoutChanges.
        if (wasSomeFieldChanged) {
            showConfirmUnsavedChangesExitDialog();
        } else {
            presenter.finishWithoutChanges();
        }
    }

    /**
     * Both launchers store the key that getTimestamp reads. A caller's onActivityResult can tell
     * an edit by REQUEST_CODE 16 from a create by 0.
     */
    public static void showEdit(BaseActivity activity, long timestamp) {
        Intent intent = new Intent(activity, WeightManualActivity.class);
        intent.putExtra("timestamp", timestamp);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void showCreate(BaseActivity activity) {
        Intent intent = new Intent(activity, WeightManualActivity.class);
        intent.putExtra("timestamp", -1L);
        activity.startActivityForResult(intent, 0);
    }

    @OnClick(R.id.weightDateTime)
    public void openDateTimePicker() {
        presenter.openDateTimePicker(getTimestamp());
    }

    /**
     * Any registered field changing sets wasSomeFieldChanged to true. Nothing here resets it, so
     * one edit lasts until the screen closes.
     */
    SimpleTextChangedListener textChangedListener = new SimpleTextChangedListener() {
        @Override
        public void onTextChanged() {
            wasSomeFieldChanged = true;
        }
    };
}
