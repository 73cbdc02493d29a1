/*
 * Supplies the owning activity and its FragmentManager to the per-activity component; both
 * bindings are cached once per component instance.
 */
package de.dalvezo.adevital.di;

import android.app.FragmentManager;
import android.support.wearable.activity.WearableActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class WearActivityModule {

    private final WearableActivity activity;

    public WearActivityModule(WearableActivity activity) {
        this.activity = activity;
    }

    @Provides
    @PerWearableActivity
    WearableActivity activity() {
        return activity;
    }

    @Provides
    @PerWearableActivity
    FragmentManager fm() {
        // Reads the activity's FragmentManager on each call, but the scoped provider invokes it
        // only once per component.
        return activity.getFragmentManager();
    }
}
