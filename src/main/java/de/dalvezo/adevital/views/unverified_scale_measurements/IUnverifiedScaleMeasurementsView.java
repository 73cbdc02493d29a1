/*
 * Screen contract for the unverified-measurement flow: show one weight record, formatted by the
 * given formatter.
 */
package de.dalvezo.adevital.views.unverified_scale_measurements;

import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.main_screen.models.MainScreenWeightModel;

public interface IUnverifiedScaleMeasurementsView extends IView {
    void displayNext(MainScreenWeightModel weight, ValueFormatter formatter);
}
