/*
 * Dagger module that holds one BaseDialogFragment and offers it for injection under the
 * PerFragment scope.
 */
package de.dalvezo.adevital.di.modules;

import dagger.Module;
import dagger.Provides;

import de.dalvezo.adevital.base.BaseDialogFragment;
import de.dalvezo.adevital.di.qualifiers.PerFragment;

@Module
public class DialogFragmentModule {

    private final BaseDialogFragment dialogFragment;

    public DialogFragmentModule(BaseDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Provides
    @PerFragment
    BaseDialogFragment fragment() {
        // Returns the instance given to the constructor, never a new one.
        return dialogFragment;
    }
}
