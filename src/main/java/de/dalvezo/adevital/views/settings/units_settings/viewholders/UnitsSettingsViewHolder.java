/*
 * One row of the units screen. The constructor injects the row's presenter from the app component.
 * bind then fills the title and labels from a UnitType, checks the stored side and listens for the
 * user's pick.
 */
package de.dalvezo.adevital.views.settings.units_settings.viewholders;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.AViewHolder;

import javax.inject.Inject;

/**
 * A unit with its two choices.
 */
public class UnitsSettingsViewHolder extends AViewHolder {

    @Inject UnitSettingsPresenter presenter;

    @Bind(R.id.unitTitle) TextView title;
    @Bind(R.id.unitChoices) RadioGroup choices;
    @Bind(R.id.unitLeft) RadioButton left;
    @Bind(R.id.unitRight) RadioButton right;

    public UnitsSettingsViewHolder(View itemView) {
        super(itemView);
        // Injection happens in the constructor, so presenter is set before bind can be called.
        AdeApp.getAppComponent(itemView.getContext()).inject(this);
    }

    public void bind(final UnitSettingsPresenter.UnitType type) {
        title.setText(type.title);
        left.setText(type.left);
        right.setText(type.right);
        // Removing the listener first keeps check() from reporting the initial selection as a user
        // choice. Otherwise that choice would be stored again, logged and broadcast as a units
        // update.
        choices.setOnCheckedChangeListener(null);
        choices.check(presenter.isRightChosen(type) ? R.id.unitRight : R.id.unitLeft);
        choices.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                presenter.onUnitChosen(type, checkedId == R.id.unitRight);
            }
        });
    }
}
