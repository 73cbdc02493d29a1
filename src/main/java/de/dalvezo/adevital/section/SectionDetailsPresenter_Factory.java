/*
 * Creates a new SectionDetailsPresenter on every get, taking its adapter from the provider passed
 * to create or the constructor.
 */
package de.dalvezo.adevital.section;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionDetailsPresenter_Factory implements Factory<SectionDetailsPresenter> {
    private final Provider<DetailAdapter> adapterProvider;

    public SectionDetailsPresenter_Factory(Provider<DetailAdapter> adapterProvider) {
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public SectionDetailsPresenter get() {
        // Whether presenters share an adapter rests entirely on what the adapter provider returns.
        return new SectionDetailsPresenter(adapterProvider.get());
    }

    public static Factory<SectionDetailsPresenter> create(Provider<DetailAdapter> adapterProvider) {
        return new SectionDetailsPresenter_Factory(adapterProvider);
    }
}
