package de.dalvezo.adevital;

import android.content.Intent;
import android.os.Bundle;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.views.main_screen.MainScreenActivity;
import de.dalvezo.adevital.views.walkthrough.WalkthroughActivity;

/**
 * The app's first screen. It shows nothing itself: until the walkthrough has been done it opens
 * the walkthrough, afterwards the main screen, and then it finishes.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createActivityComponent().inject(this);

        boolean walkthroughDone = getAppComponent().dbImpl().hasWalktroughDone();
        startActivity(new Intent(this, walkthroughDone ? MainScreenActivity.class : WalkthroughActivity.class));
        finish();
    }
}
