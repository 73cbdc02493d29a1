/*
 * Dagger subcomponent created by ActivityComponent.plus(DialogFragmentModule) that fills the habit
 * dialogs' @Inject fields using fragment-scoped, activity and application bindings.
 */
package de.dalvezo.adevital.di.components;

import dagger.Subcomponent;

import de.dalvezo.adevital.di.modules.DialogFragmentModule;
import de.dalvezo.adevital.di.qualifiers.PerFragment;
import de.dalvezo.adevital.views.habits.active.HabitActiveDialog;
import de.dalvezo.adevital.views.habits.offer.HabitOfferDialog;

@Subcomponent(modules = {DialogFragmentModule.class})
@PerFragment
public interface DialogFragmentComponent {
    void inject(HabitActiveDialog dialog);

    void inject(HabitOfferDialog dialog);
}
