/*
 * Holds one row of the actions list and shows an ActionType in it. The action field is filled by
 * the generated binder.
 */
package de.dalvezo.adevital.views.main_screen.actions_state;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.main_screen.viewholders.BaseViewHolder;

class ActionViewHolder extends BaseViewHolder<ActionType> {
    @Bind(R.id.action) TextView action;

    public ActionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ActionType object) {
        // value() returns a string resource id, so setText(int) resolves it to the localized
        // label.
        action.setText(object.value());
    }
}
