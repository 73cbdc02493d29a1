// Stand-in for the Google Play services app, a host program these machines lack: a Robolectric
// shadow (named in src/test/resources/robolectric.properties) under which play-services-base
// finds Play services installed and up to date, so GoogleApiAvailability reports SUCCESS and
// a GoogleApiClient connects its APIs.
package com.google.android.gms.common;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GooglePlayServicesUtilLight.class, isInAndroidSdk = false)
public class ShadowGooglePlayServicesUtilLight {
    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
