/*
 * Defines the calls a presenter makes to drive the reminder editor screen: show the time and
 * on/off state, set the labels, add a delete option, and close after a save or delete.
 */
package de.dalvezo.adevital.views.habits.notification_editor;

import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.corelib.TimeFormat;

import org.joda.time.DateTime;

public interface INotificationEditorView extends IView {

    void displayTime(DateTime time, TimeFormat format);

    void displayNotificationEnabled(boolean enabled);

    void setSaveBtnText(String text);

    void setToolbarTitle(String text);

    void displayDeleteMenu();

    void showSavedAndQuit();

    void showDeletedAndQuit();

}
