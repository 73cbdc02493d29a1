/*
 * Sets up process-wide services when the application starts: crash reporting, a default font, a
 * native library, the dependency graph and the background collection service. onCreate builds the
 * AppComponent, injects the db field through it, and only then launches CollectionService.
 * getAppComponent returns that same component to any context in the process, and
 * maybeResetHabitsCache reaches the injected database through an activity's application.
 */
package de.dalvezo.adevital;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.getkeepsafe.relinker.ReLinker;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.bground.CollectionService;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.di.components.AppComponent;
import de.dalvezo.adevital.di.components.DaggerAppComponent;
import de.dalvezo.adevital.di.modules.AppModule;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AdeApp extends MultiDexApplication {

    /**
     * Stays null until onCreate builds it; getAppComponent throws while it is null.
     */
    private AppComponent appComponent;

    @Inject
    DbImpl db;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/proxima_nova_regular.otf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        // The logger sends ReLinker's messages to logcat at warning level under the tag Relinker.
        ReLinker.log(new ReLinker.Logger() {
            @Override
            public void log(String message) {
                Log.w("Relinker", message);
            }
        }).loadLibrary(this, "ble_jni");

        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .build();
        }

        // Fills db, which maybeResetHabitsCache reads directly and so can only use after this
        // call.
        appComponent.inject(this);

        CollectionService.launch(this);
    }

    @NonNull
    public static AppComponent getAppComponent(Context context) {
        // The cast requires the application object to be an AdeApp.
        AppComponent component = ((AdeApp) context.getApplicationContext()).appComponent;
        if (component == null) {
            throw new IllegalStateException("app component is not ready");
        }
        return component;
    }

    public static void maybeResetHabitsCache(BaseActivity activity) {
        ((AdeApp) activity.getApplication()).db.maybeResetHabitsCache();
    }

}
