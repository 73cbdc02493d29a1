package de.dalvezo.adevital.views.sections.details;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;

import rx.Observable;

/**
 * Subscribers can get the toolbar info as {@link ToolbarModel} based on different time stamps.
 *
 * Provides the title to show for a specific time stamp and the timestamps to navigate to.
 */
public abstract class ToolbarModelDatasource {

    protected final DbImpl db;
    protected final ValueFormatter valueFormatter;

    protected ToolbarModelDatasource(DbImpl db, ValueFormatter valueFormatter) {
        this.db = db;
        this.valueFormatter = valueFormatter;
    }

    /**
     * Each emitted model fully replaces the toolbar's title and menu. The presenter observes the
     * emissions on the main thread.
     */
    public abstract Observable<ToolbarModel> observeToolbarModelFor(long timestamp);
}
