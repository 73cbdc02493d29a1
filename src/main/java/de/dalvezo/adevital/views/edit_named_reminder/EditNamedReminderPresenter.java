/*
 * Drives the add-or-edit reminder screen. takeView loads the reminder by id and sets the titles,
 * delete menu, fields and save button state. The text and date-time callbacks keep the latest
 * trimmed title and timestamp, and enable the button only for a non-empty title at a future time.
 * Saving or deleting marks the record unsynced, opens a sync transaction on the source and sends a
 * sync event. It then polls once a second on the main thread until the source reports the uploads
 * done, which closes the screen, or the tick count passes 30, which offers a retry.
 */
package de.dalvezo.adevital.views.edit_named_reminder;

import android.text.Editable;
import android.text.TextWatcher;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.NamedReminderRecord;
import de.dalvezo.adevital.db.NamedRemindersSource;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.widgets.AviDateTimePickerView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.TimeInterval;

public class EditNamedReminderPresenter extends BasePresenter<IEditNamedReminderView>
        implements AviDateTimePickerView.DateTimeChangeListener, TextWatcher {

    /**
     * -1 means add mode; any other value is looked up in the source.
     */
    private final long id;
    /**
     * Each change callback sees only its own half, so both values are stored for the other
     * callback to check.
     */
    private long lastTimestamp;
    private String lastString = "";

    private final NamedRemindersSource source;
    private final EditNamedReminderNavigator navigator;
    /**
     * The current polling subscription. beginTransaction unsubscribes the old one before replacing
     * it, so only one poll runs at a time.
     */
    private Subscriber<TimeInterval<Long>> subscriber;

    @Inject public EditNamedReminderPresenter(@Named("id") long id,
                                              NamedRemindersSource source,
                                              EditNamedReminderNavigator navigator) {
        this.id = id;
        this.source = source;
        this.navigator = navigator;
    }

    private Subscriber<TimeInterval<Long>> createSubscriber() {
        return new Subscriber<TimeInterval<Long>>() {
                    @Override public void onCompleted() {}

                    @Override public void onError(Throwable e) {}

                    @Override public void onNext(TimeInterval<Long> timeInterval) {
                        // Observable.interval emits 0 after 1 s, 1 after 2 s, and so on, and
                        // timeInterval keeps that count as the value. So the timeout branch first
                        // fires on tick 31, about 32 s after the save, and each earlier tick
                        // re-queries the source.
                        boolean successful = source.areRemindersUploaded();
                        if (successful) {
                            // Polling stops before the progress dialog is hidden and the screen
                            // closes, so no later tick reaches a finished screen.
                            EditNamedReminderPresenter.this.subscriber.unsubscribe();
                            getView().setProgressVisible(false);
                            navigator.finish();
                        } else if (timeInterval.getValue() > 30) {
                            EditNamedReminderPresenter.this.subscriber.unsubscribe();
                            getView().setProgressVisible(false);
                            // The transaction stays open here. Retry saves again, and cancel goes
                            // through finish, which cancels the transaction.
                            getView().displayReminderNotSyncedDialog();
                        }
                    }

                    // onStart runs when subscribe is called, so progress appears at once rather
                    // than after the first tick.
                    @Override public void onStart() {
                        getView().setProgressVisible(true);
                    }
                };
    }

    @Override public void takeView(IEditNamedReminderView view) {
        super.takeView(view);
        NamedReminderRecord r = source.getReminderById(id);
        // Edit mode needs both a real id and a found record; otherwise the screen uses add mode.
        if (id != -1 && r != null) {
            getView().displayButtonTitle(R.string.edit_named_reminder_save_reminder);
            getView().displayToolbarTitle(R.string.edit_named_reminder_edit_reminder);
            getView().displayDeleteMenu();
            getView().displayReminderTimestamp(r.getTimestamp());
            getView().displayReminderTitle(r.getText());

            lastTimestamp = r.getTimestamp();
            lastString = r.getText().trim();

            // An expired reminder can still be viewed and deleted, but its save button starts
            // disabled.
            if (r.isExpired()) {
                getView().setAddNewEntryBtnEnabled(false);
            }
        } else {
            getView().displayButtonTitle(R.string.named_reminders_add_new_reminder);
            getView().displayToolbarTitle(R.string.edit_named_reminder_new_reminder);
            getView().setAddNewEntryBtnEnabled(false);

            // Onscreen creation time is never later than the current time at a text change, so
            // typing a title alone leaves the button disabled until a later time is picked.
            lastTimestamp = DateTime.now().getMillis();
            lastString = "";
        }
    }

    @Override public void onDateTimeChanged(long timestamp) {
        lastTimestamp = timestamp;
        // Both checks apply: a time one hour ahead with an empty title keeps the button disabled.
        if (DateTime.now().getMillis() < timestamp && !lastString.isEmpty()) {
            getView().setAddNewEntryBtnEnabled(true);
        } else {
            getView().setAddNewEntryBtnEnabled(false);
        }
    }

    public void saveReminder(String text, long timestamp) {
        NamedReminderRecord existing = id != -1 ? source.getReminderById(id) : null;
        // The save goes ahead when the source reports room at that time, or when an existing
        // reminder stays on its original day. For example, moving a reminder from 09:00 to 17:00
        // on the same date passes even if that day is full.
        if (source.canAddOrSaveReminderWithTimestamp(timestamp)
                || existing != null && DateUtils.isSameDay(timestamp, existing.getTimestamp())) {
            DateTime dt = new DateTime(timestamp);
            NamedReminderRecord r;
            if (existing == null) {
                r = new NamedReminderRecord();
            } else {
                r = existing;
                source.detach(r);
            }
            r.setTimestamp(timestamp);
            // The text is trimmed here, matching the trimmed lastString used to enable the button.
            r.setText(text.trim());
            r.setSynced(false);
            // new DateTime(timestamp) uses the default time zone, so these parts are the local
            // wall-clock date and time.
            r.setDay(dt.getDayOfMonth());
            r.setMonth(dt.getMonthOfYear());
            r.setYear(dt.getYear());
            r.setHour(dt.getHourOfDay());
            r.setMinute(dt.getMinuteOfHour());
            beginTransaction(r);
        } else {
            getView().displayRemindersCountExceededError();
        }
    }

    public void deleteReminder() {
        NamedReminderRecord r = source.getReminderById(id);
        // An expired reminder is removed at once and the screen closes. Any other reminder is
        // marked deleted and unsynced and goes through the same sync polling as a save.
        if (r.isExpired()) {
            source.deleteReminder(r);
            navigator.finish();
        } else {
            source.detach(r);
            r.setDeleted(true);
            r.setSynced(false);
            beginTransaction(r);
        }
    }

    private void beginTransaction(NamedReminderRecord r) {
        source.beginSyncTransaction(r);
        Events.sendSyncNamedRemindersEvent();
        // Without this, a retry would leave the previous subscriber ticking alongside the new one.
        if (subscriber != null) subscriber.unsubscribe();
        subscriber = createSubscriber();
        // Results are observed on the main thread because onNext touches the view and the
        // navigator.
        Observable.interval(1, TimeUnit.SECONDS)
                .timeInterval().observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Stored trimmed, so a title of only spaces counts as empty and keeps the button disabled.
        lastString = s.toString().trim();
        if (!lastString.isEmpty() && lastTimestamp > DateTime.now().getMillis()) {
            getView().setAddNewEntryBtnEnabled(true);
        } else {
            getView().setAddNewEntryBtnEnabled(false);
        }
    }

    @Override public void afterTextChanged(Editable s) {}

    /**
     * Called from the activity's onDestroy. It hides progress and stops polling before cancelling
     * the source's transaction.
     */
    public void onDestroy() {
        getView().setProgressVisible(false);
        if (subscriber != null) subscriber.unsubscribe();
        source.cancelSyncTransaction();
    }

    /**
     * Used by the not-synced dialog's cancel button: it drops the open transaction and then closes
     * the screen.
     */
    public void finish() {
        source.cancelSyncTransaction();
        navigator.finish();
    }
}
