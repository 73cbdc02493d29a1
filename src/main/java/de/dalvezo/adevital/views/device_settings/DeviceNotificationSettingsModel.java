/*
 * Holds one notification setting row: its channel type, display title and switch state, read by
 * the view holder when binding. All fields are final, so a changed state needs a new instance.
 */
package de.dalvezo.adevital.views.device_settings;

public class DeviceNotificationSettingsModel {

    /**
     * Identifies which setting a toggle belongs to when it is reported to the presenter.
     */
    public enum NotificationType {
        PUSH, SMS, CALL
    }

    private final NotificationType notificationType;
    private final String title;
    private final boolean on;


    public DeviceNotificationSettingsModel(NotificationType notificationType,
            String title, boolean isOn) {
        this.notificationType = notificationType;
        this.title = title;
        this.on = isOn;
    }

    public NotificationType getNotificationType() {
        return notificationType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOn() {
        return on;
    }
}
