package de.dalvezo.adevital.views.sections.details;

import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.db.DbImpl;

import rx.Observable;

/**
 * Contract for providing {@link ViewModel}s based on time stamp. This is the most general
 * approach for providing {@link ViewModel}s for implementing the Details interfaces.
 *
 * Needs to be implemented for every specific {@link ViewModel} that wants to be shown in the
 * view.
 * */
public abstract class DetailsDatasource<M extends ViewModel> {

    /**
     * Kept for subclasses to build their observables from; this class only stores it.
     */
    protected final DbImpl db;

    /**
     * The database is supplied by the caller and is not checked for null here.
     */
    public DetailsDatasource(DbImpl db) {
        this.db = db;
    }

    /**
     * Creates an {@link Observable} (source) of {@link ViewModel}
     * emitted in the order intended to be shown in the view.
     *
     * @param selectedTimestamp - the time stamp the details should be shown for
     * @return the source of view models for the given time stamp
     */
    public abstract Observable<M> observeFor(long selectedTimestamp);
}
