/*
 * Sends Amplitude events named after screens, each built as the screen's string resource plus a
 * suffix. The suffixes are Enter, Leave, or a formatted event string. Only event also syncs user
 * identity with the client. While someone is logged in, a hashed email is set once as the user id,
 * together with gender and age properties. After logout these properties are unset and cleared.
 * The identify field records whether properties have been sent for the current login.
 */
package de.dalvezo.adevital.utils;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Identify;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.corelib.UserGender;
import de.dalvezo.adevital.dao.AuthInfo;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;

import java.security.MessageDigest;

public class Analytics {

  private final AmplitudeClient client;

  private final DbImpl db;

  private final Resources resources;

  @Nullable
  Identify identify;

  public Analytics(AdeApp application, Resources resources, DbImpl db) {
    this.resources = resources;
    this.db = db;
    // Starts the Amplitude SDK for the application before the client instance is taken and used.
    Amplitude.getInstance().initialize(application, "YOUR_AMPLITUDE_API_KEY");
    client = AmplitudeClient.getInstance();
    client.enableForegroundTracking(application);
  }

  public void event(@StringRes int screen, @StringRes int event, Object... params) {
    maybeIdentifyUser();
    // Example: a screen string "Settings" and an event format "Toggled %s" with parameter "sound"
    // log "Settings: Toggled sound".
    client.logEvent(String.format("%s: %s", resources.getString(screen), resources.getString(event, params)));
  }

  public void enter(@StringRes int screen) {
    client.logEvent(String.format("%s: Enter", resources.getString(screen)));
  }

  public void enterWithParams(@StringRes int screen, @StringRes int paramRes, Object... params) {
    client.logEvent(String.format("%s: Enter %s", resources.getString(screen), resources.getString(paramRes, params)));
  }

  public void leave(@StringRes int screen) {
    client.logEvent(String.format("%s: Leave", resources.getString(screen)));
  }

  private void maybeIdentifyUser() {
    if (db.users().isLoggedIn()) {
      // Properties are sent at most once per login. identify is created even when the user or auth
      // info is missing, so no further attempt is made until a logout resets it.
      if (identify == null) {
        identify = new Identify();

        UserRecord user = db.getCurrentUser();
        if (user != null && user.getAuthInfo() != null) {
          AuthInfo authInfo = user.getAuthInfo();
          String email = authInfo.getEmail();
          // The email itself is never sent; only its SHA-1 hex digest is used as the user id.
          String userId = digest(email);
          client.setUserId(userId);
          identify.set("user_id", userId);
          // Any gender other than MALE is reported as "female".
          identify.set("gender", user.getGender() == UserGender.MALE ? "male" : "female");
          identify.set("age", String.valueOf(user.getAge()));
          client.identify(identify);
        }
      }
    } else {
      // On logout, user properties are dropped and identify is reset to null, so the next login
      // sends them again.
      if (identify != null) {
        identify.unset("user_id");
        identify.unset("gender");
        identify.unset("age");
        identify = null;
        client.clearUserProperties();
      }
    }
  }

  private String digest(String string) {
    String digest = "";
    try {
      MessageDigest md = MessageDigest.getInstance("SHA-1");
      md.update(string.getBytes("UTF-8"));
      byte[] messageDigest = md.digest();

      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < messageDigest.length; i++) {
        // Turns each byte into two hex digits. OR-ing with 0x100 forces three digits, and
        // substring(1, 3) keeps the last two, which preserves a leading zero. Example: 0x0A
        // becomes "10a", then "0a". The 20 SHA-1 bytes give 40 characters.
        sb.append(Integer.toHexString((messageDigest[i] & 0xFF) | 0x100).substring(1, 3));
      }
      digest = sb.toString();
    } catch (Exception e) {
      //ignore
    }

    // If hashing or encoding throws, the initial value is returned unchanged.
    return digest;
  }

}
