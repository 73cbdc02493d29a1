/*
 * Builds DetailAdapter instances for Dagger: each get call constructs an adapter and passes it
 * through the stored members injector before returning it.
 */
package de.dalvezo.adevital.section;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DetailAdapter_Factory implements Factory<DetailAdapter> {
    private final MembersInjector<DetailAdapter> detailAdapterMembersInjector;

    public DetailAdapter_Factory(MembersInjector<DetailAdapter> detailAdapterMembersInjector) {
        assert detailAdapterMembersInjector != null;
        this.detailAdapterMembersInjector = detailAdapterMembersInjector;
    }

    @Override
    public DetailAdapter get() {
        // Every call yields a new adapter, so two callers never share one through this factory.
        return MembersInjectors.injectMembers(detailAdapterMembersInjector, new DetailAdapter());
    }

    public static Factory<DetailAdapter> create(MembersInjector<DetailAdapter> detailAdapterMembersInjector) {
        return new DetailAdapter_Factory(detailAdapterMembersInjector);
    }
}
