package de.dalvezo.adevital.views.lock;

import android.os.Bundle;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseKeyboardAwareActivity;

/**
 * The unlock screen that BaseActivity opens for request 512 while the app is locked. It returns
 * RESULT_OK once unlocked; Back leaves the app instead of the lock.
 */
public class PasscodeLockActivity extends BaseKeyboardAwareActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createActivityComponent().inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new PasscodeLockFragment())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
