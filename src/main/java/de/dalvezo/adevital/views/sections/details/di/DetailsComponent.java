/*
 * Declares the activity-scoped Dagger subcomponent that uses DetailsModule to supply what
 * SectionDetailsActivity gets injected with.
 */
package de.dalvezo.adevital.views.sections.details.di;

import dagger.Subcomponent;

import de.dalvezo.adevital.di.qualifiers.PerActivity;
import de.dalvezo.adevital.views.sections.details.SectionDetailsActivity;

@PerActivity
@Subcomponent(
        modules = {
                DetailsModule.class,

        }
)
public interface DetailsComponent {

    void inject(SectionDetailsActivity activity);

}
