package de.dalvezo.adevital.views.manual;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;

/**
 * Base of the screens that enter or edit one measurement by hand: the layout with its toolbar in
 * the section's accent colour, back through onBackPressed, and the delete item for an existing
 * entry.
 */
public abstract class BaseManualActivity extends BaseActivity implements IManualView, Toolbar.OnMenuItemClickListener {

    @Bind(R.id.toolbar_standard) Toolbar toolbar;

    protected abstract int getLayoutId();

    protected abstract int getAccentColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(getAccentColor());
        toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void displayDeleteMenu() {
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_manual_delete);
    }

    /**
     * The entry being edited is gone, so the screen closes as after a delete.
     */
    @Override
    public void displayRecordDeletedError() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.pairing_toolbar_error)
                .setMessage(R.string.manual_record_deleted_message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setResult(104);
                        finish();
                    }
                })
                .show();
    }
}
