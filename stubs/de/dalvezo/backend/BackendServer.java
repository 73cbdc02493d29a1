/*
 * Stand-in for the app's backend server, the REST API that api/IAdeAPI calls: accounts and the
 * profile, the two-way sync of each record type, and the habit catalogue (read from habits.json
 * beside this file, with the icons under icons/). It runs in process on the JDK's HTTP server at
 * 127.0.0.1 on a free port and keeps everything in memory while it runs. start() returns the base
 * URL; the app is pointed at it with the system property "adevital.backend.url".
 */
package de.dalvezo.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    private static final int PAGE_SIZE = 100;
    private static final String HABIT = "habit";
    private static final List<String> TYPES = Arrays.asList("heart_rate", "bpm", "weight", "sleep", "activity", HABIT);
    private static final String JSON = "application/json; charset=utf-8";

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;

    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    /** Read-only for the app: it only ever downloads it. */
    private final Records catalogue = new Records();
    private final Gson gson = new Gson();
    private int lastUserId;

    /** Starts a server with no users (or returns the running one's URL) and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            String url = "http://127.0.0.1:" + http.getAddress().getPort();
            BackendServer backend = new BackendServer(url);
            http.createContext("/", backend::handle);
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "backend-server");
                thread.setDaemon(true);
                return thread;
            });
            http.setExecutor(executor);
            http.start();
            server = http;
            baseUrl = url;
        }
        return baseUrl;
    }

    /** Stops the server; its data is gone. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            baseUrl = null;
        }
    }

    private BackendServer(String url) throws IOException {
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("habits.json"), StandardCharsets.UTF_8)) {
            for (JsonElement element : new JsonParser().parse(in).getAsJsonArray()) {
                JsonObject habit = element.getAsJsonObject();
                JsonObject category = habit.getAsJsonObject("category");
                category.addProperty("icon", url + "/" + category.get("icon").getAsString());
                catalogue.put(habit.get("guid").getAsString(), habit, null);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                reply = route(exchange);
            }
        } catch (Fault fault) {
            reply = error(fault.status, fault.code, fault.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, "server_error", "Something went wrong, please try again later.");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.link != null) {
            exchange.getResponseHeaders().set("Link", reply.link);
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length);
        exchange.getResponseBody().write(reply.body);
        exchange.close();
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.split("/");
        if (path.equals("/login")) {
            allow(method, "POST");
            return json(login(form(exchange)));
        } else if (path.equals("/profile")) {
            switch (method) {
                case "GET":
                    return json(user(exchange).profile());
                case "POST":
                    return json(createProfile(form(exchange)));
                case "PATCH":
                    return json(updateProfile(exchange));
                default:
                    throw new Fault(405, "method_not_allowed", method + " is not allowed here.");
            }
        } else if (path.equals("/profile/recover")) {
            allow(method, "POST");
            userByEmail(required(form(exchange), "email"));
            // No mail goes out from this stand-in: a known address is simply acknowledged.
            return json(new JsonObject());
        } else if (parts.length == 3 && parts[2].equals("sync") && TYPES.contains(parts[1])) {
            if (!method.equals("GET")) {
                allow(method, "POST");
            }
            return sync(exchange, parts[1], method.equals("POST"));
        } else if (parts.length == 3 && parts[1].equals("icons") && method.equals("GET")) {
            InputStream icon = BackendServer.class.getResourceAsStream("icons/" + parts[2]);
            if (icon != null) {
                return new Reply(200, "image/png", read(icon), null);
            }
        }
        throw new Fault(404, "not_found", "Nothing is at " + path + ".");
    }

    private JsonObject login(Map<String, String> form) {
        User user = userByEmail(required(form, "email"));
        if (!user.password.equals(form.get("password"))) {
            throw new Fault(401, "wrong_password", "The password is wrong.");
        }
        return session(user, newToken(user));
    }

    private JsonObject createProfile(Map<String, String> form) {
        String email = required(form, "email");
        String password = required(form, "password");
        if (usersByEmail.containsKey(key(email))) {
            throw emailTaken();
        }
        JsonObject changes = profileFields(form);
        User user = new User(++lastUserId, email, password);
        user.apply(changes);
        usersByEmail.put(key(email), user);
        return session(user, newToken(user));
    }

    /** Takes the fields sent, the e-mail and the password included. */
    private JsonObject updateProfile(HttpExchange exchange) throws IOException {
        User user = user(exchange);
        Map<String, String> form = form(exchange);
        String email = form.containsKey("email") ? required(form, "email") : user.email;
        String password = form.containsKey("password") ? required(form, "password") : user.password;
        User owner = usersByEmail.get(key(email));
        if (owner != null && owner != user) {
            throw emailTaken();
        }
        JsonObject changes = profileFields(form);
        usersByEmail.remove(key(user.email));
        user.email = email;
        user.password = password;
        user.apply(changes);
        usersByEmail.put(key(email), user);
        return session(user, exchange.getRequestHeaders().getFirst("Authorization"));
    }

    /**
     * A POST first applies the deleted guids (as tombstones) and then the updated records; both
     * reply with what changed since the given version. Nobody gets back what was written with
     * their own token. Pages hold PAGE_SIZE changes; a Link header names the next one, and each
     * page's version covers only that page.
     */
    private Reply sync(HttpExchange exchange, String type, boolean upload) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        boolean habit = type.equals(HABIT);
        Records records = habit ? catalogue : user(exchange).records(type);
        long since = since(exchange);
        if (upload && !habit) {
            apply(records, body(exchange), token);
        }
        List<Entry> changed = new ArrayList<>();
        for (Entry entry : records.entries.values()) {
            if (entry.version > since && (entry.writer == null || !entry.writer.equals(token))) {
                changed.add(entry);
            }
        }
        changed.sort(Comparator.comparingLong(entry -> entry.version));
        boolean more = changed.size() > PAGE_SIZE;
        List<Entry> page = more ? changed.subList(0, PAGE_SIZE) : changed;
        long version = more ? page.get(PAGE_SIZE - 1).version : records.version;
        JsonArray updated = new JsonArray();
        JsonArray deleted = new JsonArray();
        for (Entry entry : page) {
            if (entry.record != null) {
                updated.add(entry.record);
            } else {
                deleted.add(entry.guid);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("updated", updated);
        reply.add("deleted", deleted);
        reply.addProperty("version", String.valueOf(version));
        return new Reply(200, JSON, bytes(reply), more ? "/" + type + "/sync?since=" + version + "; rel=\"next\"" : null);
    }

    private static void apply(Records records, JsonObject body, String writer) {
        JsonArray deleted = array(body, "deleted");
        JsonArray updated = array(body, "updated");
        for (JsonElement guid : deleted) {
            if (!guid.isJsonPrimitive() || guid.getAsString().isEmpty()) {
                throw new Fault(422, "invalid_record", "Each deleted entry must be a guid.");
            }
        }
        for (JsonElement record : updated) {
            if (!record.isJsonObject() || !record.getAsJsonObject().has("guid")
                    || !record.getAsJsonObject().get("guid").isJsonPrimitive()
                    || record.getAsJsonObject().get("guid").getAsString().isEmpty()) {
                throw new Fault(422, "invalid_record", "Each record needs a guid.");
            }
        }
        for (JsonElement guid : deleted) {
            records.delete(guid.getAsString(), writer);
        }
        for (JsonElement record : updated) {
            records.put(record.getAsJsonObject().get("guid").getAsString(), record.getAsJsonObject(), writer);
        }
    }

    /** The profile form's fields in the shape the profile is kept and sent back in. */
    private static JsonObject profileFields(Map<String, String> form) {
        JsonObject profile = new JsonObject();
        JsonObject settings = new JsonObject();
        for (Map.Entry<String, String> field : form.entrySet()) {
            String name = field.getKey();
            String value = field.getValue();
            switch (name) {
                case "name":
                case "gender":
                case "constitution":
                    profile.addProperty(name, value);
                    break;
                case "height":
                case "weight":
                case "birthday":
                    try {
                        profile.addProperty(name, Long.parseLong(value));
                    } catch (NumberFormatException e) {
                        throw new Fault(400, "invalid_request", "The " + name + " must be a whole number.");
                    }
                    break;
                case "subscribed":
                    profile.addProperty(name, Boolean.parseBoolean(value));
                    break;
                case "settings[bpm_format]":
                case "settings[time_format]":
                case "settings[unit_system]":
                    settings.addProperty(name.substring("settings[".length(), name.length() - 1), value);
                    break;
                default:
                    break;
            }
        }
        profile.add("settings", settings);
        return profile;
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, user);
        return token;
    }

    private static JsonObject session(User user, String token) {
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.add("profile", user.profile());
        return session;
    }

    private User user(HttpExchange exchange) {
        User user = usersByToken.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
        if (user == null) {
            throw new Fault(401, "unauthorized", "Please sign in again.");
        }
        return user;
    }

    private User userByEmail(String email) {
        User user = usersByEmail.get(key(email));
        if (user == null) {
            throw new Fault(404, "unknown_email", "No account is registered with this e-mail.");
        }
        return user;
    }

    private static Fault emailTaken() {
        return new Fault(409, "email_taken", "This e-mail is already registered.");
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static void allow(String method, String allowed) {
        if (!method.equals(allowed)) {
            throw new Fault(405, "method_not_allowed", method + " is not allowed here.");
        }
    }

    private static String required(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Fault(400, "invalid_request", "Please enter the " + name + ".");
        }
        return value;
    }

    private static long since(HttpExchange exchange) throws IOException {
        String since = query(exchange.getRequestURI().getRawQuery()).get("since");
        try {
            return since == null ? 0 : Long.parseLong(since);
        } catch (NumberFormatException e) {
            throw new Fault(400, "invalid_request", "since must be a version this server sent.");
        }
    }

    private static JsonArray array(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull()) {
            return new JsonArray();
        }
        if (!value.isJsonArray()) {
            throw new Fault(400, "invalid_request", name + " must be a list.");
        }
        return value.getAsJsonArray();
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try {
            JsonElement body = new JsonParser().parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
            if (body.isJsonObject()) {
                return body.getAsJsonObject();
            }
        } catch (JsonParseException e) {
            // answered below
        }
        throw new Fault(400, "invalid_request", "The body must be a JSON object.");
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        return query(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String encoded) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return fields;
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private byte[] bytes(JsonElement json) {
        return gson.toJson(json).getBytes(StandardCharsets.UTF_8);
    }

    private Reply json(JsonElement json) {
        return new Reply(200, JSON, bytes(json), null);
    }

    private Reply error(int status, String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return new Reply(status, JSON, bytes(error), null);
    }

    private static final class User {
        final int id;
        String email;
        String password;
        final JsonObject profile = new JsonObject();
        final Map<String, Records> records = new HashMap<>();

        User(int id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
            profile.add("settings", new JsonObject());
        }

        void apply(JsonObject changes) {
            for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
                if (change.getKey().equals("settings")) {
                    for (Map.Entry<String, JsonElement> setting : change.getValue().getAsJsonObject().entrySet()) {
                        profile.getAsJsonObject("settings").add(setting.getKey(), setting.getValue());
                    }
                } else {
                    profile.add(change.getKey(), change.getValue());
                }
            }
        }

        JsonObject profile() {
            JsonObject reply = profile.deepCopy();
            reply.addProperty("id", id);
            reply.addProperty("email", email);
            return reply;
        }

        Records records(String type) {
            Records kept = records.get(type);
            if (kept == null) {
                kept = new Records();
                records.put(type, kept);
            }
            return kept;
        }
    }

    /** One record type's records by guid, tombstones (a null record) included, and its version. */
    private static final class Records {
        final Map<String, Entry> entries = new HashMap<>();
        long version;

        void put(String guid, JsonObject record, String writer) {
            entries.put(guid, new Entry(guid, ++version, writer, record));
        }

        void delete(String guid, String writer) {
            Entry entry = entries.get(guid);
            if (entry != null && entry.record != null) {
                entries.put(guid, new Entry(guid, ++version, writer, null));
            }
        }
    }

    private static final class Entry {
        final String guid;
        final long version;
        final String writer;
        final JsonObject record;

        Entry(String guid, long version, String writer, JsonObject record) {
            this.guid = guid;
            this.version = version;
            this.writer = writer;
            this.record = record;
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final String link;

        Reply(int status, String type, byte[] body, String link) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.link = link;
        }
    }

    private static final class Fault extends RuntimeException {
        final int status;
        final String code;

        Fault(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
