/*
 * Immutable toolbar state for one shown time stamp. A null prevTimestamp or nextTimestamp means
 * there is no neighbour, and the presenter then shows an empty slot in the menu.
 */
package de.dalvezo.adevital.views.sections.details;

import android.support.annotation.Nullable;

import de.dalvezo.adevital.base.ViewModel;

public class ToolbarModel implements ViewModel {

    public final long currentTimestamp;

    public final String title;

    public final @Nullable Long prevTimestamp;

    public final @Nullable Long nextTimestamp;

    public ToolbarModel(long now, String title, @Nullable Long prevTimestamp, @Nullable Long nextTimestamp) {
        this.currentTimestamp = now;
        this.title = title;
        this.prevTimestamp = prevTimestamp;
        this.nextTimestamp = nextTimestamp;
    }

    @Override
    public long getTimestamp() {
        return currentTimestamp;
    }
}
