package de.dalvezo.adevital.views.power_nap;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.views.OnBackPressListener;

import javax.inject.Inject;

/**
 * Sets a power nap alarm, then waits until a tracker has taken it. Back is passed to the shown
 * step first, so it can undo its pending change.
 */
public class PowerNapActivity extends BaseActivity {

    @Inject
    protected PowerNapNavigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_and_content);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_standard);
        toolbar.setNavigationIcon(R.drawable.ic_nav_close);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        createActivityComponent().inject(this);
        // A recreated activity gets its step back from the fragment manager.
        if (savedInstanceState == null) {
            maybeNavigateToFirstScreen();
        }
    }

    protected void maybeNavigateToFirstScreen() {
        navigator.navigateToEditNapAlarm();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof OnBackPressListener) {
            ((OnBackPressListener) fragment).onBackPress();
        }
        super.onBackPressed();
    }
}
