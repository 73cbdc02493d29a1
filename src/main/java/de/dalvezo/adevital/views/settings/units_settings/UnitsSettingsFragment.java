/*
 * Builds the units settings screen. Once the view exists, it injects its dependencies and inflates
 * one row per unit type that the presenter lists into a LinearLayout. Each row's view holder then
 * handles its own choice. Entering and leaving the screen are reported to analytics around the
 * view's lifetime.
 */
package de.dalvezo.adevital.views.settings.units_settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.settings.units_settings.viewholders.UnitSettingsPresenter;
import de.dalvezo.adevital.views.settings.units_settings.viewholders.UnitsSettingsViewHolder;

import javax.inject.Inject;

public class UnitsSettingsFragment extends BaseFragment implements IView {

    @Inject UnitsSettingsPresenter presenter;
    @Inject Analytics analytics;

    @Bind(R.id.unitsList) LinearLayout unitsList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_units_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.settings_units);
        createFragmentComponent().inject(this);
        presenter.takeView(this);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (UnitSettingsPresenter.UnitType type : presenter.getUnitTypes()) {
            // The row is inflated against unitsList for its layout params but not attached
            // (false), because addView attaches it after binding.
            View row = inflater.inflate(R.layout.listitem_units_setting, unitsList, false);
            new UnitsSettingsViewHolder(row).bind(type);
            unitsList.addView(row);
        }
        analytics.enter(R.string.screen_units_settings);
    }

    @Override
    public void onDestroyView() {
        // leave is sent before super and pairs with the enter call in onViewCreated.
        analytics.leave(R.string.screen_units_settings);
        super.onDestroyView();
    }
}
