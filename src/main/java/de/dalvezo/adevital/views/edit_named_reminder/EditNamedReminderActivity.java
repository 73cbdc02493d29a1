/*
 * Hosts the screen for adding a new named reminder or editing one whose id comes in the launch
 * intent, and acts as the view for EditNamedReminderPresenter. onCreate binds the views, builds
 * the injection graph with the id, and hands itself to the presenter. It then routes title edits,
 * picker changes, menu clicks and the save button to the presenter. The presenter calls back
 * through the display and setProgressVisible methods to fill fields, toggle the button and show
 * dialogs. A layout listener scrolls the form down when the soft keyboard appears, and onDestroy
 * tears down the presenter, the listener and any dialogs.
 */
package de.dalvezo.adevital.views.edit_named_reminder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.utils.Utf8ByteLengthFilter;
import de.dalvezo.adevital.widgets.ADEProgressDialog;
import de.dalvezo.adevital.widgets.AviAwareToolbar;
import de.dalvezo.adevital.widgets.AviButton;
import de.dalvezo.adevital.widgets.AviDateTimePickerView;
import de.dalvezo.adevital.widgets.AviEditText;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditNamedReminderActivity extends BaseActivity
        implements IEditNamedReminderView, ViewTreeObserver.OnGlobalLayoutListener, Toolbar.OnMenuItemClickListener {
    @Bind(R.id.addOrEditReminder) AviButton addOrEditReminderBtn;
    @Bind(R.id.dateTimePicker) AviDateTimePickerView dateTimePickerView;
    @Bind(R.id.reminderTitle) AviEditText reminderTitle;
    @Bind(R.id.toolbar_standard) AviAwareToolbar toolbar;
    @Bind(R.id.rootContainer) View rootContainer;
    @Bind(R.id.scrollView) ScrollView scrollView;
    @Inject EditNamedReminderPresenter presenter;

    /**
     * Returns -1 when the extra is absent; the presenter treats -1 as add mode.
     */
    private long getId() {
        return getIntent().getLongExtra("id", -1);
    }

    /**
     * Cleared when a layout pass sees the keyboard shown and set when it sees the keyboard hidden.
     */
    private boolean keyboardHidden = false;

    /**
     * Every dialog shown here is kept so onDestroy can dismiss any that is still open; entries are
     * never removed.
     */
    private List<AlertDialog> dialogs = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_named_reminder);
        // Views must be bound before takeView, because the presenter writes into them there.
        ButterKnife.bind(this);
        // The module carries the intent id into the graph as the "id" value that the presenter's
        // constructor receives. Injection must come before any use of presenter below.
        createActivityComponent().plus(new EditNamedReminderModule(getId())).inject(this);
        toolbar.setNavigationIcon(R.drawable.ic_nav_close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(this);
        // takeView fills the title and picker while the presenter is not yet their listener, so
        // that initial fill does not go through onTextChanged or onDateTimeChanged.
        presenter.takeView(this);
        rootContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
        dateTimePickerView.setDateTimeChangeListener(presenter);
        reminderTitle.addTextChangedListener(presenter);
        // setFilters replaces the whole filter array, so any filters the view already had are
        // dropped.
        reminderTitle.setFilters(new InputFilter[] { new Utf8ByteLengthFilter(54) });
    }

    /**
     * Opens the screen in edit mode for the reminder with this id.
     */
    public static void startEditFor(Context context, long id) {
        Intent intent = new Intent(context, EditNamedReminderActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The -1 id selects the add branch of the presenter's takeView.
     */
    public static void startAddingNewReminder(Context context) {
        Intent intent = new Intent(context, EditNamedReminderActivity.class);
        intent.putExtra("id", -1L);
        context.startActivity(intent);
    }

    @Override public void displayToolbarTitle(@StringRes int resId) {
        toolbar.setTitle(resId);
    }

    @Override public void displayButtonTitle(@StringRes int resId) {
        addOrEditReminderBtn.setText(resId);
    }

    /**
     * The presenter calls this for an existing reminder; it adds the delete item that
     * onMenuItemClick handles.
     */
    @Override public void displayDeleteMenu() {
        toolbar.inflateMenu(R.menu.item_delete);
    }

    @Override public void setAddNewEntryBtnEnabled(boolean enabled) {
        addOrEditReminderBtn.setEnabled(enabled);
    }

    @Override public void displayReminderTitle(String title) {
        reminderTitle.setText(title);
    }

    @Override public void displayReminderTimestamp(long timestamp) {
        dateTimePickerView.setCurrentTimestamp(timestamp);
    }

    /**
     * Shown when the presenter finds no slot for the chosen time. OK only dismisses, so the user
     * can pick another time.
     */
    @Override public void displayRemindersCountExceededError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.fit_error_title);
        builder.setMessage(R.string.edit_named_reminder_no_slots_available_for_reminder_today);
        builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogs.add(builder.show());
    }

    /**
     * Reads the text and picked time at click time. The retry button of the not-synced dialog also
     * calls this.
     */
    @OnClick(R.id.addOrEditReminder) void addOrEditReminder() {
        presenter.saveReminder(reminderTitle.getText().toString(), dateTimePickerView.getPickedTime());
    }

    @Override public void onGlobalLayout() {
        // A gap over 100dp between the root view and the container is taken as the soft keyboard
        // being up. fullScroll runs only when the flag was true, so once per keyboard appearance;
        // a pass without the keyboard sets it true. The flag starts false, so a keyboard already
        // up on the first pass does not scroll.
        int heightDif = rootContainer.getRootView().getHeight() - rootContainer.getHeight();
        if (heightDif > Utils.dpToPx(this, 100)) {
            if (keyboardHidden) onKeyboardShown();
        } else {
            onKeyboardHidden();
        }
    }

    private void onKeyboardShown() {
        keyboardHidden = false;
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    private void onKeyboardHidden() {
        keyboardHidden = true;
    }

    /**
     * The presenter is shut down first, while it can still hide the progress dialog through this
     * activity. The layout listener is removed so it cannot fire after destruction.
     */
    @Override protected void onDestroy() {
        presenter.onDestroy();
        rootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        for (AlertDialog d : dialogs) d.dismiss();
        super.onDestroy();
    }

    /**
     * Returns true only for the delete item, so any other item falls through to default handling.
     */
    @Override public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_delete) {
            presenter.deleteReminder();
            return true;
        }
        return false;
    }

    /**
     * Retry repeats the save with whatever the form holds now. Cancel asks the presenter to drop
     * the sync transaction and close the screen.
     */
    @Override public void displayReminderNotSyncedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setPositiveButton(R.string.pairing_error_retry_retry, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        addOrEditReminder();
                    }
                })
                .setNegativeButton(R.string.pairing_error_retry_cancel, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        presenter.finish();
                    }
                })
                .setMessage(R.string.named_reminder_sync_reminder_not_synced);
        dialogs.add(builder.show());
    }

    /**
     * The progress dialog is shown and dismissed through the support fragment manager.
     */
    @Override public void setProgressVisible(boolean show) {
        if (show) {
            ADEProgressDialog.show(getString(R.string.please_wait), getSupportFragmentManager());
        } else {
            ADEProgressDialog.dismissAny(getSupportFragmentManager());
        }
    }
}
