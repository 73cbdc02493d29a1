/*
 * Hosts the sign-up screen under a toolbar and reports the outcome to the starting activity as a
 * result code. onCreate sets the layout, injects dependencies and binds the toolbar. It then
 * either adds a fresh SignUpFragment or, after recreation, re-attaches itself as the listener of
 * the existing fragment found by tag. The back arrow finishes with RESULT_CANCELED, and
 * onSignUpSuccess finishes with RESULT_OK.
 */
package de.dalvezo.adevital.views.settings.sign_up;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;

public class SignUpActivity extends BaseActivity implements SignUpFragment.OnSignUpListener {
    @Bind(R.id.toolbar_standard)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_and_content);
        createActivityComponent().inject(this);
        // Binding must follow setContentView, since the toolbar is looked up in the layout set
        // just above.
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        toolbar.setTitle(R.string.sign_up);

        if (savedInstanceState == null) {
            SignUpFragment fragment = new SignUpFragment();
            fragment.setSignUpListener(this);
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.container, fragment, SignUpFragment.TAG).
                    commitNow();
        } else {
            // A recreated fragment comes back without its listener, which is a plain field, so the
            // listener is set again on the fragment the manager kept.
            SignUpFragment fragment = (SignUpFragment) getSupportFragmentManager().findFragmentByTag(SignUpFragment.TAG);
            fragment.setSignUpListener(this);
        }
    }

    @Override
    public void onSignUpSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Starts {@link SignUpActivity}
     * @param activity Activity which is used as parent.
     */
    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}
