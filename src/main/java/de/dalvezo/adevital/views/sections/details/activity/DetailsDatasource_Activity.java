/*
 * Emits the hourly activity models for the day containing a timestamp. Each subscription loads
 * that day's intervals from the database and runs ActivityDayAnalyzer on them with a 1000-step
 * session threshold. It then emits each model in order and completes.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.sections.details.DetailsDatasource;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class DetailsDatasource_Activity extends DetailsDatasource<ActivityIntervalModel> {
  /**
   * Minimum steps for an hour to join a session; the analyzer compares inclusively, so exactly
   * 1000 qualifies.
   */
  private static final int MIN_STEPS_THRESHOLD = 1000;

  private final ActivityDayAnalyzer analyzer;

  @Inject
  public DetailsDatasource_Activity(DbImpl db, ActivityDayAnalyzer analyzer) {
    super(db);
    this.analyzer = analyzer;
  }

  @Override
  public Observable<ActivityIntervalModel> observeFor(final long timestampDate) {
    return Observable.create(new Observable.OnSubscribe<ActivityIntervalModel>() {
      @Override
      public void call(Subscriber<? super ActivityIntervalModel> observer) {
        // Both bounds come from the same timestamp, so the query covers only that day's intervals.
        long startOfTheDay = DateUtils.convertToStartOfTheDay(timestampDate);
        long endOfTheDay = DateUtils.convertToEndOfTheDay(timestampDate);

        // Runs inside call, so every subscriber triggers its own query and analysis.
        List<ActivityHourlyInterval> intervals =
          db.activity().intervalsBetween(startOfTheDay, endOfTheDay);

        List<ActivityIntervalModel> models
          = analyzer.analyze(timestampDate, intervals, MIN_STEPS_THRESHOLD);

        // Models are emitted one by one in analyzer order, which keeps hours in their input order.
        for (ActivityIntervalModel m: models) {
          observer.onNext(m);
        }

        // Signals completion only after every model is emitted, including when the day has no
        // intervals.
        observer.onCompleted();
      }
    });
  }
}
