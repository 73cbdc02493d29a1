/*
 * Contract the user info presenter drives: it receives each rebuilt list adapter, resolves string
 * resources and reports hint mode.
 */
package de.dalvezo.adevital.widgets.user_info;

import android.support.annotation.StringRes;

import de.dalvezo.adevital.base.IView;

public interface IUserInfoView extends IView {

    void updateAdapter(UserInfoAdapter adapter);

    String getString(@StringRes int stringId);

    boolean showHint();
}
