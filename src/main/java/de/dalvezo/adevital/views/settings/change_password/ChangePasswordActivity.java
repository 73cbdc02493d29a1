/*
 * Hosts the password-change screen: after the base setup it injects its dependencies through the
 * activity component, then places a new ChangePasswordFragment into R.id.container.
 */
package de.dalvezo.adevital.views.settings.change_password;

import android.os.Bundle;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseKeyboardAwareActivity;

public class ChangePasswordActivity extends BaseKeyboardAwareActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        createActivityComponent().inject(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new ChangePasswordFragment())
                .commit();
    }

}
