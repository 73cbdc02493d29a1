/*
 * Supplies the sleep section with one SleepSessionModel for each stored sleep session, reading
 * each session from the database and converting it.
 */
package de.dalvezo.adevital.views.sections.sleep;

import de.dalvezo.adevital.dao.SleepSession;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.views.AbstractSectionDatasource;
import de.greenrobot.dao.query.LazyList;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SleepSectionDatasource extends AbstractSectionDatasource<SleepSessionModel>
{
	public SleepSectionDatasource(DbImpl db, FitnessDatasource fitnessDatasource)
	{
		super(db, fitnessDatasource);
	}

	@Override
	public Observable<SleepSessionModel> observeModels()
	{
		return Observable
				.create(new Observable.OnSubscribe<SleepSession>()
				{
					@Override
					public void call(Subscriber<? super SleepSession> subscriber)
					{
						// Runs on each subscribe, so every subscription queries the database
						// again. All sessions are emitted before onCompleted, and the lazy list is
						// closed after the loop to release its cursor.
						LazyList<SleepSession> sessions = db.sleep().allSleepSessions();
						for (SleepSession s : sessions) subscriber.onNext(s);
						sessions.close();

						subscriber.onCompleted();
					}
				})
				.map(new Func1<SleepSession, SleepSessionModel>()
				{
					@Override
					public SleepSessionModel call(SleepSession sleepSession)
					{
						return sleepSession.toSleepSessionModel();
					}
				});
	}
}
