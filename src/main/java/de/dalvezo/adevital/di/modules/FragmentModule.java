/*
 * Dagger module that hands out, within the PerFragment scope, the very BaseFragment instance
 * passed to its constructor; it creates nothing itself.
 */
package de.dalvezo.adevital.di.modules;

import dagger.Module;
import dagger.Provides;

import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.di.qualifiers.PerFragment;

@Module
public class FragmentModule {

    private final BaseFragment fragment;

    public FragmentModule(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @PerFragment
    BaseFragment fragment() {
        return fragment;
    }
}
