package de.dalvezo.adevital;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.dalvezo.adevital.dao.AuthInfo;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.backend.BackendServer;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/**
 * The backend stand-in for one test, the app pointed at it before it builds its API, and a
 * second client of the same server (another phone of the account).
 */
public final class BackendRig {
    public final String url;
    private final OkHttpClient http = new OkHttpClient();

    public BackendRig() throws IOException {
        url = BackendServer.start();
        System.setProperty("adevital.backend.url", url);
    }

    public void stop() {
        BackendServer.stop();
        System.clearProperty("adevital.backend.url");
    }

    /** Creates an account with a bare profile, as another phone's sign-up does; gives its token. */
    public String signUp(String email, String password) throws IOException {
        return call("POST", "/profile", null, RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                "email=" + email + "&password=" + password + "&name=Other&height=170&weight=70000&gender=f"
                        + "&birthday=0&settings[bpm_format]=MMHG&settings[time_format]=h24&settings[unit_system]=metric"))
                .get("token").getAsString();
    }

    /** Signs in as another client of the account would; gives its token, or null for a wrong password. */
    public String logIn(String email, String password) throws IOException {
        JsonElement token = call("POST", "/login", null, new FormBody.Builder().add("email", email)
                .add("password", password).build()).get("token");
        return token == null ? null : token.getAsString();
    }

    /** The local user that the walkthrough stores, with a profile; signed in to the account when token isn't null. */
    public static UserRecord localUser(DbImpl db, String email, String password, String token) {
        AuthInfo auth = db.auth().createNewAuthInfo();
        auth.setEmail(email);
        auth.setPassword(password);
        auth.setToken(token);
        db.auth().store(auth);
        UserRecord user = db.createUserRecord();
        user.setId(0L);
        user.setName("Ann");
        user.setHeight(1.65f);
        user.setWeight(58.5f);
        db.storeUserRecord(user);
        return db.getCurrentUser();
    }

    /** A sync POST of another client: its body as JSON. */
    public JsonObject sync(String type, String token, String since, String body) throws IOException {
        return call("POST", "/" + type + "/sync?since=" + since, token,
                RequestBody.create(MediaType.parse("application/json"), body));
    }

    public JsonObject call(String method, String path, String token, RequestBody body) throws IOException {
        Request.Builder request = new Request.Builder().url(url + path).method(method, body);
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = http.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Runs what the main looper holds and lets the app's threads work until done holds, for at most
     * 20 s; the looper's clock stands still.
     */
    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            DeviceRig.idle();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    /** The message of the dialog shown last, or null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
