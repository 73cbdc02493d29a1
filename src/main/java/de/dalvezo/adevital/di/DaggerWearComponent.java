/*
 * Wires the app's dependency graph. The Builder requires a WearModule, and the root component
 * holds one scoped GoogleApiClient provider. plus(WearActivityModule) creates a per-activity child
 * that reuses that client provider. Inside the child, chained providers build presenters and
 * adapters, and member injectors push them into the three activity types. Injection into
 * DataReceiverService is a no-op.
 */
package de.dalvezo.adevital.di;

import android.app.FragmentManager;
import android.support.wearable.activity.WearableActivity;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import de.dalvezo.adevital.habit.HabitDetailsActivity;
import de.dalvezo.adevital.habit.HabitDetailsActivity_MembersInjector;
import de.dalvezo.adevital.habit.HabitPagerAdapter;
import de.dalvezo.adevital.habit.HabitPagerAdapter_Factory;
import de.dalvezo.adevital.main.MainAdapter;
import de.dalvezo.adevital.main.MainAdapter_Factory;
import de.dalvezo.adevital.main.MainInteractor;
import de.dalvezo.adevital.main.MainInteractor_Factory;
import de.dalvezo.adevital.main.MainPresenter;
import de.dalvezo.adevital.main.MainPresenter_Factory;
import de.dalvezo.adevital.main.MainWearableActivity;
import de.dalvezo.adevital.main.MainWearableActivity_MembersInjector;
import de.dalvezo.adevital.section.DetailAdapter;
import de.dalvezo.adevital.section.DetailAdapter_Factory;
import de.dalvezo.adevital.section.SectionDetailsActivity;
import de.dalvezo.adevital.section.SectionDetailsActivity_MembersInjector;
import de.dalvezo.adevital.section.SectionDetailsPresenter;
import de.dalvezo.adevital.section.SectionDetailsPresenter_Factory;
import de.dalvezo.adevital.service.DataReceiverService;

import javax.inject.Provider;

public final class DaggerWearComponent implements WearComponent {

    /**
     * Wrapped in ScopedProvider so that module.client() runs at most once and every MainInteractor
     * in every child component shares the same client.
     */
    private Provider<GoogleApiClient> clientProvider;

    private DaggerWearComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // builder.wearModule is non-null here because Builder.build rejects a missing module.
        this.clientProvider = ScopedProvider
                .create(WearModule_ClientFactory.create(builder.wearModule));

    }

    @Override
    public void inject(DataReceiverService dataReceiverService) {
        MembersInjectors.<DataReceiverService>noOp().injectMembers(
                dataReceiverService);
    }

    /**
     * Each instance is tied to one WearActivityModule. Activity-scoped values (the activity and
     * its FragmentManager) are cached per instance, while unscoped providers such as
     * MainInteractor and the presenters build a new object on each get.
     */
    private final class WearActivityComponentImpl implements WearActivityComponent {
        private Provider<WearableActivity> activityProvider;

        private Provider<MainInteractor> mainInteractorProvider;

        private Provider<MainAdapter> mainAdapterProvider;

        private Provider<MainPresenter> mainPresenterProvider;

        private MembersInjector<MainWearableActivity> mainWearableActivityMembersInjector;

        private Provider<DetailAdapter> detailAdapterProvider;

        private Provider<SectionDetailsPresenter> sectionDetailsPresenterProvider;

        private MembersInjector<SectionDetailsActivity> sectionDetailsActivityMembersInjector;

        private Provider<FragmentManager> fmProvider;

        private Provider<HabitPagerAdapter> habitPagerAdapterProvider;

        private MembersInjector<HabitDetailsActivity> habitDetailsActivityMembersInjector;

        private final WearActivityModule wearActivityModule;

        private WearActivityComponentImpl(WearActivityModule wearActivityModule) {

            // Fails fast, so plus(null) throws here rather than on the first injection.
            this.wearActivityModule = Preconditions.checkNotNull(wearActivityModule);
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {

            this.activityProvider = ScopedProvider.create(WearActivityModule_ActivityFactory
                    .create(wearActivityModule));

            // Not scoped, so each get() creates a new MainInteractor, all sharing the parent's
            // single GoogleApiClient.
            this.mainInteractorProvider = MainInteractor_Factory.create(clientProvider);

            this.mainAdapterProvider = MainAdapter_Factory.create(MembersInjectors.<MainAdapter>noOp());

            // The activity, interactor and adapter providers must already be assigned above.
            // initialize follows dependency order because a provider captured while still null
            // would fail only when get is called.
            this.mainPresenterProvider = MainPresenter_Factory.create(activityProvider,
                    mainInteractorProvider, mainAdapterProvider);

            this.mainWearableActivityMembersInjector = MainWearableActivity_MembersInjector.create
                    (mainPresenterProvider);

            this.detailAdapterProvider = DetailAdapter_Factory.create(MembersInjectors
                    .<DetailAdapter>noOp());

            this.sectionDetailsPresenterProvider = SectionDetailsPresenter_Factory.create
                    (detailAdapterProvider);

            this.sectionDetailsActivityMembersInjector = SectionDetailsActivity_MembersInjector
                    .create(sectionDetailsPresenterProvider);

            // Scoped so repeated requests within one activity reuse the FragmentManager from the
            // first module.fm() call.
            this.fmProvider = ScopedProvider.create(WearActivityModule_FmFactory.create
                    (wearActivityModule));

            // The pager adapter receives the same scoped FragmentManager provider, so every
            // adapter built for this activity uses one FragmentManager.
            this.habitPagerAdapterProvider = HabitPagerAdapter_Factory.create(MembersInjectors
                    .<HabitPagerAdapter>noOp(), fmProvider);

            this.habitDetailsActivityMembersInjector = HabitDetailsActivity_MembersInjector.create(
                    habitPagerAdapterProvider);
        }

        @Override
        public void inject(MainWearableActivity activity) {

            mainWearableActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(SectionDetailsActivity sectionDetailsActivity) {

            sectionDetailsActivityMembersInjector.injectMembers(sectionDetailsActivity);
        }

        @Override
        public void inject(HabitDetailsActivity habitDetailsActivity) {

            habitDetailsActivityMembersInjector.injectMembers(habitDetailsActivity);
        }
    }

    @Override
    public WearActivityComponent plus(WearActivityModule module) {
        return new WearActivityComponentImpl(module);
    }

    public static final class Builder {
        private WearModule wearModule;

        private Builder() {
        }

        public WearComponent build() {
            // A missing module is reported at build time, with the module's class name in the
            // message, rather than surfacing later as a null during injection.
            if (wearModule == null) {
                throw new IllegalStateException(WearModule.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerWearComponent(this);
        }

        public Builder wearModule(WearModule wearModule) {
            // Null is rejected immediately; calling this twice keeps the last module given.
            this.wearModule = Preconditions.checkNotNull(wearModule);
            return this;
        }
    }
}
