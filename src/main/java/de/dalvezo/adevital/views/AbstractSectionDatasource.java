/*
 * Base class for section datasources. It holds a database handle and a fitness datasource, both
 * passed in through the constructor, and each subclass exposes its view models as an Observable
 * stream.
 */
package de.dalvezo.adevital.views;

import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.fit.FitnessDatasource;

import rx.Observable;

/**
 * Abstract class with common Datasource methods and fields.
 */
public abstract class AbstractSectionDatasource<M extends ViewModel> {

    protected final FitnessDatasource fitnessDatasource;
    protected final DbImpl db;

    public AbstractSectionDatasource(DbImpl db, FitnessDatasource fitnessDatasource) {
        this.fitnessDatasource = fitnessDatasource;
        this.db = db;
    }

    /**
     * Only the fitness datasource is released here; the database handle is left untouched.
     */
    public void release() {
        fitnessDatasource.release();
    }

    /**
     * @return observable stream of models
     */
    public abstract Observable<M> observeModels();
}
