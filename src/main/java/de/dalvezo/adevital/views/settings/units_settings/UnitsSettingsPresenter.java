package de.dalvezo.adevital.views.settings.units_settings;

import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.views.settings.units_settings.viewholders.UnitSettingsPresenter;

import javax.inject.Inject;

/**
 * The units screen lists one row per unit; each row has its own UnitSettingsPresenter.
 */
public class UnitsSettingsPresenter extends BasePresenter<IView> {

    @Inject
    public UnitsSettingsPresenter() {
    }

    public UnitSettingsPresenter.UnitType[] getUnitTypes() {
        return UnitSettingsPresenter.UnitType.values();
    }
}
