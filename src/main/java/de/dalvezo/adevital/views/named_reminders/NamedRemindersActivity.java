/*
 * Screen that shows the named reminders. onCreate injects the adapter and presenter, sets up the
 * toolbar and list, and sends add clicks to the presenter. Each onResume hands the view to the
 * presenter, and the presenter answers through displayItems and the count-exceeded dialog.
 */
package de.dalvezo.adevital.views.named_reminders;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.views.named_reminders.models.INamedReminderItem;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the upcoming and the past named reminders; a tap edits one, the button adds one. The list
 * is loaded again on every resume, so it shows what the editor saved.
 */
public class NamedRemindersActivity extends BaseActivity implements INamedRemindersView {

    @Inject
    NamedRemindersAdapter adapter;

    @Inject
    NamedRemindersPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_named_reminders);
        // Injection must precede the setAdapter call below, since the adapter field is null until
        // then.
        createActivityComponent().inject(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_standard);
        toolbar.setTitle(R.string.named_reminders_title);
        toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes this screen directly.
                finish();
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.remindersList);
        // A vertical list with one reminder per row.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.addReminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only forwards to the presenter, which decides what adding means.
                presenter.maybeAddNewReminder();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view is handed to the presenter on each resume, not once in onCreate.
        presenter.takeView(this);
    }

    @Override
    public void displayItems(List<INamedReminderItem> items) {
        // The adapter gets the presenter's list whole, replacing what it showed before.
        adapter.setItems(items);
    }

    @Override
    public void displayRemindersCountExceededError() {
        // A message with a single OK button; a null listener means OK just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.named_reminders_count_exceeded)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
