/*
 * Sets up process-wide state when the app starts. It builds the singleton WearComponent that other
 * classes reach through getComponent, and installs an uncaught exception handler that hands the
 * throwable to ErrorService before passing it on to the handler that was installed before. It also
 * sets the default Calligraphy font. onCreate must run before getComponent is called, otherwise
 * the component field is still null.
 */
package de.dalvezo.adevital;

import android.app.Application;
import android.content.Context;

import de.dalvezo.adevital.di.DaggerWearComponent;
import de.dalvezo.adevital.di.WearComponent;
import de.dalvezo.adevital.di.WearModule;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class WearableApp extends Application {

    private WearComponent component;
    private Thread.UncaughtExceptionHandler mDefaultUEH;
    private Thread.UncaughtExceptionHandler mWearUEH = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            ErrorService.startProcessing(WearableApp.this, ex);
            // Delegating to the handler saved in onCreate keeps that handler's behaviour after the
            // error has been handed to ErrorService.
            mDefaultUEH.uncaughtException(thread, ex);
        }
    };

    public static WearComponent getComponent(Context c) {
        // The cast requires the application context to be a WearableApp; any other Application
        // class throws ClassCastException here.
        return ((WearableApp) c.getApplicationContext()).component;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        component = DaggerWearComponent
                .builder()
                .wearModule(new WearModule(this))
                .build();

        // The previous handler must be captured before replacing it, or mWearUEH would have
        // nothing to delegate to.
        mDefaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(mWearUEH);

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/proxima_nova_regular.otf")
                .setFontAttrId(R.attr.fontPath)
                .build());
    }
}
