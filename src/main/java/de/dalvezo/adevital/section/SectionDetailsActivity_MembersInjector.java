/*
 * Fills SectionDetailsActivity's injected presenter field: injectMembers rejects a null activity
 * and then takes a presenter from the provider, while the static injectPresenter does the same
 * assignment for a given provider without the null check.
 */
package de.dalvezo.adevital.section;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionDetailsActivity_MembersInjector implements MembersInjector<SectionDetailsActivity> {
    private final Provider<SectionDetailsPresenter> presenterProvider;

    public SectionDetailsActivity_MembersInjector(Provider<SectionDetailsPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SectionDetailsActivity> create(Provider<SectionDetailsPresenter> presenterProvider) {
        return new SectionDetailsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SectionDetailsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider anew, so whether activities share a presenter depends on
        // that provider.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(SectionDetailsActivity instance, Provider<SectionDetailsPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
