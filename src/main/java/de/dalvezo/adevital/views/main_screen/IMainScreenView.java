/*
 * Contract the main-screen presenter calls on its view: hint text, a no-suggestion notice, Avi
 * animation states and an S-Health prompt.
 */
package de.dalvezo.adevital.views.main_screen;

import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.views.avi.appearance.states.BaseState;

public interface IMainScreenView extends IView {

    void updateHint(String hintString, boolean show);

    void showNoHabitAvailableToSuggest();

    void showAviState(BaseState state);
    void showSHealthPermissionsDialog();

}
