package de.dalvezo.adevital.views.sections.details;

import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.widgets.AviAwareToolbar;

/**
 * ListView containing {@link ViewModel}s and holding one toolbar.
 */
public interface DetailsView<M extends ViewModel> {

    /**
     * Append a new item to the View
     * @param item The item to add at the end of the view.
     */
    void addListItem(M item);

    /**
     * Clear all data from the view
     */
    public void clearItems();

    /**
     * @return The toolbar, which this view holds
     */
    AviAwareToolbar getToolbar();

    /**
     * Scrolls the View to the given list position.
     * @param position The lists position to scroll to.
     */
    void scrollToListPosition(int position);
}
