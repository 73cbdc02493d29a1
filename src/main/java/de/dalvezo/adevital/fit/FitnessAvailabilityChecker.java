/*
 * Reports whether a given app package is installed by asking the PackageManager for its package
 * info.
 */
package de.dalvezo.adevital.fit;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Utility class for checking fitness-related services.
 */
public class FitnessAvailabilityChecker {
    /**
     * Returns true when the lookup succeeds; the NameNotFoundException thrown for an uninstalled
     * package maps to false.
     */
    public static boolean isSHealthAvailable(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.sec.android.app.shealth", PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}
