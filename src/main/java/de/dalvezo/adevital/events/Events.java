/*
 * Static facade over the process-wide default EventBus. Listeners register and unregister here,
 * and each send method wraps its arguments in an event object and posts it. Every method goes
 * through the same bus instance, so any registered subscriber to a matching event type receives
 * every post. Only the background-state change is posted sticky; all other events reach only
 * subscribers registered at the time of the post.
 */
package de.dalvezo.adevital.events;

import de.dalvezo.adevital.corelib.IDeviceRecord;
import de.dalvezo.adevital.dao.ServerHabit;
import de.dalvezo.adevital.views.avi.appearance.states.BaseState;
import de.dalvezo.adevital.views.main_screen.viewholders.AssociatedScreen;
import de.dalvezo.adevital.views.settings.units_settings.UpdateMainUnitsEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Events {
    /**
     * EventBus rejects registering the same object twice, so this check makes repeated calls
     * harmless.
     */
    public static void register(Object listener) {
        if (!bus().isRegistered(listener)) {
            bus().register(listener);
        }
    }

    /**
     * The check makes unregistering an object that was never registered, or was already removed,
     * do nothing.
     */
    public static void unregister(Object listener) {
        if (bus().isRegistered(listener)) {
            bus().unregister(listener);
        }
    }

    /**
     * Sticky: the bus keeps the latest event of this type and delivers it to subscribers that
     * register later.
     */
    public static void sentBackgroundStateChange(BackgroundStateChangedEvent event) {
        bus().postSticky(event);
    }

    /**
     * SyncFinishedEvent's constructor is package-private, so code outside this package posts it
     * through this method.
     */
    public static void sendDeviceSyncFinished(IDeviceRecord deviceRecord) {
        bus().post(new SyncFinishedEvent(deviceRecord));
    }

    /**
     * Every method here goes through this, so all posts land on the single default bus.
     */
    static EventBus bus() {
        return EventBus.getDefault();
    }

    /**
     * The name travels inside a UserNameEvent and is read back through getName.
     */
    public static void sendUserNameEvent(String userName) {
        bus().post(new UserNameEvent(userName));
    }

    /**
     * Posts the caller's own instance rather than building a new one.
     */
    public static void sendProfileUpdatedEvent(ProfileUpdateEvent event) {
        bus().post(event);
    }

    public static void updateMainUnits() {
        bus().post(new UpdateMainUnitsEvent());
    }

    /**
     * FitnessCacheUpdater and its service post the activity section here after cache work.
     */
    public static void sendSectionChangeEvent(AssociatedScreen section) {
        bus().post(new SectionChangedEvent(section));
    }

    public static void sendHabitOffer(ServerHabit offer) {
        bus().post(new HabitOfferEvent(offer));
    }

    public static void sendUserAcceptedHabit() {
        bus().post(new HabitAcceptedEvent());
    }

    public static void sendUserBrokenHabit() {
        bus().post(new HabitBrokenEvent());
    }

    public static void sendRequestToSuggestHabit() {
        bus().post(new RequestToSuggestHabit());
    }

    public static void sendAviStates(List<BaseState> aviStates) {
        bus().post(new CurrentAviStatesEvent(aviStates));
    }

    public static void sendRequestToHandleUnverifiedMeasurements() {
        bus().post(new RequestToHandleUnverifiedWeightEvent());
    }

    public static void sendBackendSyncCompletedEvent() {
        bus().post(new BackendSyncCompleted());
    }

    public static void sendCollectionCancelEvent() {
        bus().post(new CancelCollectionEvent());
    }

    public static void sendSyncNamedRemindersEvent() {
        bus().post(new SyncNamedReminders());
    }

    public static void sendSyncAlarmClocksEvent() {
        bus().post(new SyncAlarmClocksEvent());
    }

    public static void sendUnpairDeviceEvent(String deviceAddress) {
        bus().post(new UnpairDeviceEvent(deviceAddress));
    }

    public static void sendEasterEggsUnlockedEvent() {
        bus().post(new EasterEggUnlockedEvent());
    }
}
