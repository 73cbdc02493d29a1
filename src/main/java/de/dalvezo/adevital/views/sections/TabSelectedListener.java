/*
 * Callback through which SectionAdapter reports a chosen tab's PrimaryItem.
 */
package de.dalvezo.adevital.views.sections;

import de.dalvezo.adevital.views.sections.models.PrimaryItem;

public interface TabSelectedListener {
    void onTabChosen(PrimaryItem primaryItem);
}
