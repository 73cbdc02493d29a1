/*
 * Decides when to prompt the user to rate the app, keeping all state in a private "rate_app"
 * preference file. registerAppLaunch increments a launch counter, and shouldShowDialog compares
 * that counter with the count saved by setShownDialog plus a delta. The user's choice either
 * widens the delta through notNow or turns the prompt off for good through never or
 * openRateActivity.
 */
package de.dalvezo.adevital.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import javax.inject.Inject;

public class RateAppInteractor {

    private static final String KEY_COUNT_LAUNCHES = "KEY_COUNT_LAUNCHES";
    private static final String KEY_LAST_COUNT_WHEN_SHOWN = "KEY_LAST_COUNT_WHEN_SHOWN";
    private static final String KEY_COUNT_DELTA_TO_SHOW = "KEY_COUNT_DELTA_TO_SHOW";
    private static final String KEY_DONT_SHOW = "KEY_DONT_SHOW";

    private final Context context;
    private final SharedPreferences prefs;

    @Inject
    public RateAppInteractor(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
    }

    private int countAppLaunches(){
        return prefs.getInt(KEY_COUNT_LAUNCHES, 0);
    }

    private int countWhenLastShown(){
        return prefs.getInt(KEY_LAST_COUNT_WHEN_SHOWN, 0);
    }

    private int countDeltaToShow(){
        // The gap defaults to 3 launches until notNow raises it to 6.
        return prefs.getInt(KEY_COUNT_DELTA_TO_SHOW, 3);
    }

    private boolean isShowDisabled(){
        return prefs.getBoolean(KEY_DONT_SHOW, false);
    }

    private void setShowNoMore(){
        prefs.edit().putBoolean(KEY_DONT_SHOW, true).apply();
    }

    private void setCountDeltaToShow(int val){
        prefs.edit().putInt(KEY_COUNT_DELTA_TO_SHOW, val).apply();
    }

    public void registerAppLaunch() {
        prefs.edit().putInt(KEY_COUNT_LAUNCHES, countAppLaunches() + 1).apply();
    }

    /**
     * With defaults the prompt first appears at launch 3; if it was shown at launch 4 and notNow
     * was chosen, it returns true again from launch 10 (4 + 6), unless prompts were disabled.
     */
    public boolean shouldShowDialog(){
        return !isShowDisabled() && countAppLaunches() >= countWhenLastShown()+countDeltaToShow();
    }

    public void setShownDialog(){
        prefs.edit().putInt(KEY_LAST_COUNT_WHEN_SHOWN, countAppLaunches()).apply();
    }

    /**
     * Disables further prompts before anything else, then starts the store page only when some
     * activity resolves the market URI, so a device with no handler sees neither a crash nor
     * another prompt.
     */
    public void openRateActivity(Activity activity){
        setShowNoMore();
        final String appPackageName = "de.dalvezo.fitvigo";

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + appPackageName));

        List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(intent, 0);
        if (resolveInfos.size() > 0){
            activity.startActivity(intent);
        }
    }

    public void notNow(){
        setCountDeltaToShow(6);
    }

    public void never(){
        setShowNoMore();
    }
}
