/*
 * Lets the presenter attach its DetailAdapter to the list the view shows.
 */
package de.dalvezo.adevital.section;

public interface SectionDetailsView {
    void setAdapter(DetailAdapter adapter);
}
