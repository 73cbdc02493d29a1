/*
 * View calls shared by manual entry screens: deleted-record error and delete menu.
 */
package de.dalvezo.adevital.views.manual;

import de.dalvezo.adevital.base.IView;

public interface IManualView extends IView {

    void displayRecordDeletedError();

    void displayDeleteMenu();
}
