/*
 * Watches for the edited alarms to reach the tracker. takeView fires a sync-alarm-clocks event,
 * starts a once-per-second poll of the database upload flag delivered on the main thread, and
 * shows the first tracker's model. The screen moves to sync-finished either when the poll sees the
 * flag or when a tracker's sync-finished event arrives with alarms uploaded. On destroy the poll
 * stops and the animation is cancelled. Alarms are rolled back on back press, or on destroy if
 * they were not uploaded.
 */
package de.dalvezo.adevital.views.power_nap.sync_alarm;

import android.animation.ValueAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.Pair;
import android.widget.ImageView;

import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.corelib.DeviceType;
import de.dalvezo.adevital.dao.DeviceRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.events.SyncFinishedEvent;
import de.dalvezo.adevital.views.power_nap.PowerNapNavigator;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.TimeInterval;

public class SyncAlarmPresenter extends BasePresenter<ISyncAlarmView> {
  private final DbImpl db;
  private final PowerNapNavigator navigator;
  /**
   * Keeps the 30-second dialog from coming back on later ticks; it is never reset, so each
   * presenter shows it at most once.
   */
  private boolean dialogWasShown = false;
  private ValueAnimator animator;
  /**
   * Shared by the poll and onSyncFinishedEvent, so either path can stop polling.
   */
  private Subscriber<Pair<Long, Boolean>> subscriber;

  @Inject public SyncAlarmPresenter(PowerNapNavigator navigator, DbImpl db) {
    this.navigator = navigator;
    this.db = db;
  }

  private Subscriber<Pair<Long, Boolean>> createSubscriber() {
    return new Subscriber<Pair<Long, Boolean>>() {
      @Override public void onCompleted() {
      }

      @Override public void onError(Throwable e) {
      }

      @Override public void onNext(Pair<Long, Boolean> tickAndUploaded) {
        long seconds = tickAndUploaded.first;
        boolean uploaded = tickAndUploaded.second;
        if (uploaded) {
          subscriber.unsubscribe();
          navigator.navigateToSyncFinished();
        } else if (seconds > 30 && !dialogWasShown) {
          dialogWasShown = true;
          getView().displayAlarmNotSyncedDialog();
        }
      }

      @Override public void onStart() {
      }
    };
  }

  @Override public void takeView(ISyncAlarmView view) {
    super.takeView(view);
    Events.sendSyncAlarmClocksEvent();
    subscriber = createSubscriber();
    // RxJava's interval runs on the computation scheduler, so the map below queries
    // areAlarmsUploaded off the main thread; only onNext is moved to the main thread.
    Observable.interval(1, TimeUnit.SECONDS)
        .timeInterval()
        .map(new Func1<TimeInterval<Long>, Pair<Long, Boolean>>() {
          @Override public Pair<Long, Boolean> call(TimeInterval<Long> tick) {
            return new Pair<>(tick.getValue(), db.areAlarmsUploaded());
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(subscriber);
    List<DeviceRecord> trackers = db.devices().getTrackers();
    // With no trackers the view is never told a model.
    if (trackers.size() > 0) {
      getView().showDeviceWithDeviceModel(trackers.get(0).getDeviceModel());
    }
  }

  public void onResume() {
    Events.register(this);
  }

  public void onPause() {
    Events.unregister(this);
  }

  @Subscribe public void onSyncFinishedEvent(SyncFinishedEvent e) {
    if (e.deviceRecord.getType() == DeviceType.TRACKER
        || e.deviceRecord.getType() == DeviceType.HEARTRATE_TRACKER) {
      if (db.areAlarmsUploaded()) {
        // The null check covers an event that arrives before takeView has created the subscriber.
        if (subscriber != null) {
          subscriber.unsubscribe();
        }
        navigator.navigateToSyncFinished();
      } else {
        getView().displayAlarmNotSyncedTryAgainDialog();
      }
    }
  }

  public void onDestroy() {
    if (subscriber != null) {
      subscriber.unsubscribe();
    }
    // Alarms that never reached the tracker are rolled back, so the database does not keep an edit
    // the device lacks.
    if (!db.areAlarmsUploaded()) {
      db.alarms().rolloverAlarmsStateToPrevious();
    }
    if (animator != null) {
      animator.cancel();
    }
  }

  public void cancelSync() {
    db.alarms().rolloverAlarmsStateToPrevious();
  }

  /**
   * Spins the given image from 0 to -360 degrees each second, repeating without end until
   * onDestroy cancels it.
   */
  public void initAnimation(final ImageView view) {
    animator = ValueAnimator.ofFloat(0.0f, -360.0f);
    animator.setDuration(1000);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.setInterpolator(new FastOutSlowInInterpolator());
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        view.setRotation(value);
      }
    });
    animator.start();
  }
}
