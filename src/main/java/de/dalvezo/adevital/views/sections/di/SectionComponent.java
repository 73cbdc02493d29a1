/*
 * Dagger subcomponent with the PerActivity scope that fills a SectionActivity's injected members
 * from SectionModule's bindings plus those of its parent component.
 */
package de.dalvezo.adevital.views.sections.di;

import dagger.Subcomponent;

import de.dalvezo.adevital.di.qualifiers.PerActivity;
import de.dalvezo.adevital.views.sections.SectionActivity;

@Subcomponent(modules = SectionModule.class)
@PerActivity
public interface SectionComponent {

    void inject(SectionActivity activity);
}
