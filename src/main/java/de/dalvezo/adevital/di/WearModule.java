/*
 * Provides application-wide values derived from the WearableApp: a GoogleApiClient registered for
 * the Wearable API, the app as Context, its Resources, a Gson, and the default SharedPreferences.
 * The Singleton scope lets the component cache each one. Calling client() or gson() directly
 * returns a new object every time.
 */
package de.dalvezo.adevital.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import de.dalvezo.adevital.WearableApp;

import javax.inject.Singleton;

@Module
public class WearModule {

    final WearableApp app;

    public WearModule(WearableApp app) {
        this.app = app;
    }

    @Provides
    @Singleton
    GoogleApiClient client() {
        // The client is built here but not connected.
        return new GoogleApiClient.Builder(app)
                .addApi(Wearable.API)
                .build();
    }

    @Provides
    @Singleton
    Context context() {
        return app;
    }

    @Provides
    @Singleton
    Resources resources() {
        return app.getResources();
    }

    @Provides
    @Singleton
    Gson gson() {
        return new Gson();
    }

    @Provides
    @Singleton
    SharedPreferences storage() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }
}
