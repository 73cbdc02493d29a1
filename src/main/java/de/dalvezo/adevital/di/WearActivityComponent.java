/*
 * Per-activity child of WearComponent, obtained through WearComponent.plus. Its inject methods
 * fill the three activity types from WearActivityModule bindings and the parent's singletons.
 */
package de.dalvezo.adevital.di;

import dagger.Subcomponent;

import de.dalvezo.adevital.habit.HabitDetailsActivity;
import de.dalvezo.adevital.main.MainWearableActivity;
import de.dalvezo.adevital.section.SectionDetailsActivity;

@Subcomponent(modules = {WearActivityModule.class})
@PerWearableActivity
public interface WearActivityComponent {

    void inject(MainWearableActivity target);
    void inject(SectionDetailsActivity target);
    void inject(HabitDetailsActivity target);
}
