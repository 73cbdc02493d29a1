/*
 * Emits one ActivitySessionModel for each daily activity interval and merges in the daily sport
 * interval that has the same timestamp. The two lists are walked together: a sport interval is
 * read only when none is pending, and it is used up when its timestamp equals the current activity
 * interval's; otherwise it waits for a later activity interval. The merge relies on both lists
 * sharing the same timestamp order.
 */
package de.dalvezo.adevital.views.sections.tracker;

import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.views.AbstractSectionDatasource;

import java.util.List;
import java.util.ListIterator;

import rx.Observable;
import rx.Subscriber;

public class ActivitySectionDatasource extends AbstractSectionDatasource<ActivitySessionModel> {
  public ActivitySectionDatasource(DbImpl db, FitnessDatasource fitnessDatasource) {
    super(db, fitnessDatasource);
  }

  @Override
  public Observable<ActivitySessionModel> observeModels() {
    return activityTrackerSessions();
  }

  private Observable<ActivitySessionModel> activityTrackerSessions() {
    // Both queries run when a subscriber subscribes, on the subscribing thread, not when the
    // Observable is built.
    return Observable.create(new Observable.OnSubscribe<ActivitySessionModel>() {
      @Override
      public void call(Subscriber<? super ActivitySessionModel> subscriber) {
        List<ActivityHourlyInterval> trackerIntervals = db.activity().aggregatedDailyIntervals();
        List<ActivityHourlyInterval> trackerSportIntervals = db.activity().aggregatedDailySportIntervals();

        ListIterator<ActivityHourlyInterval> trackerIntervalsIterator = trackerIntervals.listIterator();
        ListIterator<ActivityHourlyInterval> trackerSportIntervalsIterator = trackerSportIntervals.listIterator();

        ActivityHourlyInterval trackerSportInterval = null;
        while (trackerIntervalsIterator.hasNext()) {
          ActivityHourlyInterval trackerInterval = trackerIntervalsIterator.next();
          // Reads the next sport interval only after the previous one has been used.
          if (trackerSportInterval == null && trackerSportIntervalsIterator.hasNext()) {
            trackerSportInterval = trackerSportIntervalsIterator.next();
          }
          // Example: activity days 1, 2, 3 and sport days 2, 3: day 1 reads sport day 2, finds no
          // match and leaves it pending; day 2 matches and clears it; day 3 reads sport day 3 and
          // matches.
          if (trackerInterval != null && trackerSportInterval != null && trackerInterval.getTimestamp() == trackerSportInterval.getTimestamp()) {
            subscriber.onNext(new ActivitySessionModel(trackerInterval.getTimestamp(),
                trackerInterval.getSteps(),
                trackerInterval.getDistance(),
                trackerInterval.getCalories(),
                true,
                trackerSportInterval.getSteps(),
                trackerSportInterval.getDistance(),
                trackerSportInterval.getCalories(),
                db.getPreferences().getUnitSystem()));
            // Clearing marks the sport interval as used, so the next pass reads a new one.
            trackerSportInterval = null;
          } else {
            // A day without a matching sport entry gets hasSportData false and zero sport values.
            subscriber.onNext(new ActivitySessionModel(trackerInterval.getTimestamp(),
                trackerInterval.getSteps(),
                trackerInterval.getDistance(),
                trackerInterval.getCalories(),
                false, 0, 0, 0,
                db.getPreferences().getUnitSystem()));
          }
        }
        // Completion comes only after every activity interval is emitted; an empty activity list
        // completes at once.
        subscriber.onCompleted();
      }
    });
  }
}
