/*
 * Wear screen that lists the health sections. onCreate injects the presenter and passes itself to
 * take; from then on the presenter switches the progress, list and walkthrough views through the
 * MainView methods. Ambient mode changes the background colour. A connection error dialog lets the
 * user either retry, which calls take again, or close the screen.
 */
package de.dalvezo.adevital.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.view.BoxInsetLayout;
import android.support.wearable.view.WearableListView;
import android.view.View;

import butterknife.Bind;

import de.dalvezo.adevital.InjectedWearableActivity;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.shared.HorizontalDividerDecoration;

import javax.inject.Inject;

public class MainWearableActivity extends InjectedWearableActivity implements MainView {

    @Bind(R.id.container)
    BoxInsetLayout mContainerView;
    @Bind(R.id.list)
    WearableListView list;
    @Bind(R.id.progress)
    View progress;
    @Bind(R.id.wtNeededText)
    View wtNeededText;
    @Inject
    MainPresenter presenter;
    /**
     * Holds the last dialog shown, so onDestroy can dismiss it before the window goes away.
     */
    @Nullable
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter is null until injection, so this must precede take.
        getComponent().inject(this);
        presenter.take(this);
        setAmbientEnabled();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_wearable;
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so no dialog outlives the activity.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void updateDisplay() {
        if (isAmbient()) {
            // Black in ambient mode, white otherwise.
            mContainerView.setBackgroundColor(getResources().getColor(android.R.color.black));
        } else {
            mContainerView.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        list.setAdapter(adapter);
        // Adds the divider decoration between the list rows.
        list.addItemDecoration(new HorizontalDividerDecoration());
    }

    @Override
    public void displayWalkthroughNeeded() {
        // Hides both the spinner and the list, leaving only the walkthrough text.
        progress.setVisibility(View.GONE);
        wtNeededText.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        wtNeededText.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    @Override
    public void displayErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_connection_error_message);
        builder.setNegativeButton(R.string.dialog_connection_error_negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Declining closes the screen.
                finish();
            }
        });
        builder.setPositiveButton(R.string.dialog_connection_error_positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Retry re-runs take, which restarts the subscription and its 5000 ms timeout.
                presenter.take(MainWearableActivity.this);
            }
        });
        // show returns the dialog, kept so it can be dismissed later.
        alertDialog = builder.show();
    }

    @Override
    public void scrollListByOnePositionDown() {
        // Position 1 is the second section.
        list.scrollToPosition(1);
    }
}
