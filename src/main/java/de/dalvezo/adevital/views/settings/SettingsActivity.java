/*
 * Hosts the settings pages in a toolbar-and-content layout. The injected SettingsNavigator swaps
 * fragments into the container. Up acts as back, and activity results go on to the current page.
 * Analytics records entering and leaving the screen. Quick toolbar taps unlock hidden options.
 */
package de.dalvezo.adevital.views.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Inject;

public class SettingsActivity extends BaseActivity {

    @Bind(R.id.toolbar_standard)
    Toolbar toolbar;

    /**
     * Tap counter and the time of the previous tap; both are used only by onToolbarClick.
     */
    private int currentClickCount;
    private long lastClickTime;

    @Inject
    SettingsNavigator navigator;

    @Inject
    Analytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_and_content);
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Injection runs after ButterKnife.bind and before navigator and analytics are used below.
        // Calling either of them earlier would hit a null field.
        createActivityComponent().inject(this);

        // Only on a fresh start; after recreation the fragment manager already restores the pages.
        if (savedInstanceState == null) {
            navigator.navigateToMainSettings();
        }
        analytics.enter(R.string.screen_settings);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean needToCallSuper = true;
        // The isFinishing check keeps up from pressing back again on an activity already closing.
        // In that case the item falls through to super.
        if (item.getItemId() == android.R.id.home && !isFinishing()) {
            onBackPressed();
            needToCallSuper = false;
        }
        if (needToCallSuper) {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to whichever fragment currently fills the container; when there is
        // none, they stop here.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
        if (f != null) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        analytics.leave(R.string.screen_settings);
    }

    @OnClick(R.id.toolbar_standard)
    public void onToolbarClick() {
        long nowMillis = System.currentTimeMillis();
        // Taps more than 1000 ms apart restart the count at 0, and lastClickTime starts at 0, so
        // the first tap always restarts it. The 4th and 6th quick taps reach counts 3 and 5 and
        // show the countdown toasts. The 8th reaches 7, sends the unlock event and resets the
        // count.
        if (nowMillis - lastClickTime > 1000) {
            currentClickCount = 0;
        } else {
            currentClickCount++;

            if (currentClickCount == 3) {
                Toast.makeText(this, "4 more clicks!", Toast.LENGTH_SHORT).show();
            } else if (currentClickCount == 5) {
                Toast.makeText(this, "2 more clicks!", Toast.LENGTH_SHORT).show();
            } else if (currentClickCount >= 7) {
                Toast.makeText(this, "Developer options changed! Scroll down the screen", Toast.LENGTH_SHORT).show();
                currentClickCount = 0;

                Events.sendEasterEggsUnlockedEvent();
            }
        }

        lastClickTime = nowMillis;
    }

}
