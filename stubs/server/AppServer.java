// Stand-in for the app's server: answers the endpoints of com.tornevo.core.network.ApiService from data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the whole data set in memory as the parsed JSON. Nothing shown here writes it back to a
 * file, so changes last only as long as the process. Each request is parsed into a Req, then
 * routed by the key "METHOD path" to a Handler, which reads and changes db directly.
 */
public final class AppServer {
    /** One request: its query, JSON body, raw body and the signed-in user (or null). */
    static final class Req {
        /**
         * Filled from the URL's raw query in dispatch. Each name and value is URL-decoded. When a
         * name appears twice, the last value wins.
         */
        final Map<String, String> query = new HashMap<>();
        /**
         * Replaced only when the Content-Type is JSON and the body is non-empty. Otherwise it
         * stays an empty object, so q falls back to null.
         */
        JsonObject body = new JsonObject();
        byte[] raw = new byte[0];
        String contentType = "";
        /**
         * This is the live element of db's users array, not a copy. Routes that change it, such as
         * user/profile, change the stored user.
         */
        JsonObject user;

        /**
         * A query parameter wins over a body field of the same name. With ?id=3 and body
         * {"id":"5"} the result is "3". Body numbers come back as text, so 5 gives "5".
         */
        String q(String key) {
            String v = query.get(key);
            return v != null ? v : str(body, key);
        }
    }

    /** An answer with a status other than 200. */
    static final class Fail extends RuntimeException {
        /**
         * Sent both as the HTTP status and as the "status" field of the JSON reply.
         */
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        /**
         * Returns only the "data" part of the reply. dispatch wraps it in the status/message
         * envelope, unless the route is listed in RAW.
         */
        JsonElement handle(Req r);
    }

    /** Endpoints whose answer is a model of its own rather than {"status","message","data"}. */
    private static final java.util.Set<String> RAW = new java.util.HashSet<>(java.util.Arrays.asList(
            "GET popups", "POST payments/checksum", "POST payments/interested", "GET video/key"));
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    /**
     * Maps an OTP key (the login, or a "reset:" or "demo:" key) to its pending code. A new code
     * for the same key replaces the old one.
     */
    private final Map<String, String> otps = new HashMap<>();
    /**
     * Maps a session token to a user id. Every sign-in adds a token, and nothing shown here
     * removes one, so earlier tokens keep working.
     */
    private final Map<String, String> sessions = new HashMap<>();
    /** One-time tokens from a verified password-reset OTP: token to user id. */
    private final Map<String, String> resets = new HashMap<>();
    /**
     * Maps a sanitised file name to its bytes, served under uploads/. Uploading the same name
     * again overwrites the earlier file.
     */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /**
     * Also serves as the lock that dispatch holds while a handler runs.
     */
    private final JsonObject db;
    private HttpServer http;
    /**
     * Stays null until listen runs. Upload links, test PDF links and the rewriting of data.json's
     * own address all build on it.
     */
    private String base;

    public AppServer(JsonObject data) {
        // Only registers the routes. listen must be called before requests are served and before
        // base is set.
        this.db = data;
        routes();
    }

    /** Loads the data file from the given path, else stubs/server/data.json, else the class path. */
    public static JsonObject loadData(String path) throws IOException {
        // A relative path is resolved against the working directory. The class-path copy is tried
        // only when the file is absent.
        Path file = Paths.get(path != null ? path : "stubs/server/data.json");
        if (Files.exists(file)) {
            return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try (InputStream in = AppServer.class.getResourceAsStream("/server/data.json")) {
            if (in == null) {
                throw new IOException("data file not found: " + file.toAbsolutePath());
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public static AppServer start(int port) throws IOException {
        // The server.data system property chooses the data file. When it is unset, loadData falls
        // back to its default path.
        return new AppServer(loadData(System.getProperty("server.data"))).listen(port);
    }

    public AppServer listen(int port) throws IOException {
        // Binds to the loopback address only. Port 0 lets the system choose a free port, which
        // base and port() then report.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::dispatch);
        http.start();
        log("listening on " + base);
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        // The first argument is the port (8080 when absent) and the second is the data file path.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new AppServer(loadData(args.length > 1 ? args[1] : null)).listen(port);
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    // ---- dispatch -------------------------------------------------------------------------

    private void dispatch(HttpExchange ex) throws IOException {
        // Every outcome reaches the single write at the end: a served file, a wrapped or RAW
        // handler result, or an error envelope.
        int code = 200;
        JsonObject out = new JsonObject();
        byte[] file = null;
        try {
            Req r = new Req();
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int i = pair.indexOf('=');
                    // A pair without '=' or with an empty name (i <= 0) is dropped. So "a=1&b&=2"
                    // keeps only a.
                    if (i > 0) {
                        r.query.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                    }
                }
            }
            r.raw = readAll(ex.getRequestBody());
            // String.valueOf turns a missing header into the text "null". The startsWith check
            // then fails instead of throwing.
            r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (r.contentType.startsWith("application/json") && r.raw.length > 0) {
                // A body that is not a JSON object, such as an array or invalid JSON, throws here
                // and ends as a 400.
                r.body = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            // A missing header becomes "null", which matches no stored token, because tokens are
            // UUIDs. The user is looked up again on every request, so profile edits show at once.
            String userId = sessions.get(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
            r.user = userId != null ? find(arr("users"), "id", userId) : null;
            // Strips leading and trailing slashes, so "/courses/" and "courses" reach the same
            // route.
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            log(ex.getRequestMethod() + " /" + path + (rawQuery != null ? "?" + rawQuery : ""));
            // Files are checked before routes. Uploads come first, then base64 files held in
            // data.json, then generated samples. Any path under files/ therefore never reaches a
            // handler.
            if (path.startsWith("uploads/") && uploads.containsKey(path.substring(8))) {
                file = uploads.get(path.substring(8));
            } else if (path.startsWith("files/") && db.has("files") && db.getAsJsonObject("files").has(path.substring(6))) {
                file = Base64.getDecoder().decode(str(db.getAsJsonObject("files"), path.substring(6)));
            } else if (path.startsWith("files/")) {
                file = sampleFile(path.substring(6));
            } else {
                Handler h = routes.get(ex.getRequestMethod() + " " + path);
                if (h == null) {
                    throw new Fail(404, "No such endpoint");
                }
                JsonElement data;
                // Handlers run one at a time under this lock. That also keeps the HashMaps they
                // change (otps, sessions, resets, uploads) from being changed by two handlers at
                // once.
                synchronized (db) {
                    data = h.handle(r);
                }
                if (RAW.contains(ex.getRequestMethod() + " " + path)) {
                    // A RAW handler must return a JSON object. Anything else makes getAsJsonObject
                    // throw, and the request ends as a 400.
                    out = data.getAsJsonObject();
                } else {
                    out.addProperty("status", 200);
                    out.addProperty("message", "Success");
                    out.add("data", data);
                }
            }
        } catch (Fail f) {
            // A Fail keeps its own status. Any other RuntimeException from parsing or a handler,
            // such as a bad number, a missing field or a wrong JSON type, becomes a 400 carrying
            // the exception text.
            code = f.code;
            out.addProperty("status", f.code);
            out.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            out.addProperty("status", 400);
            out.addProperty("message", "Bad request: " + e);
        }
        // data.json names this server as http://127.0.0.1:8080/; its links lead to the port it listens on.
        byte[] bytes = file != null ? file : gson.toJson(out).replace("http://127.0.0.1:8080/", base).getBytes(StandardCharsets.UTF_8);
        // Files are always sent as octet-stream, whatever their name.
        ex.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json; charset=utf-8");
        // The exact length is known before writing, so the reply is sent with a fixed
        // Content-Length.
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A file that data.json links to under files/ and does not hold: a one-page PDF naming it (padded to 320 KB, as notes are), or 256 KB standing for a video. */
    static byte[] sampleFile(String name) {
        // A name not ending in ".pdf" gets 256 KB of zero bytes.
        if (!name.endsWith(".pdf")) {
            return new byte[256 * 1024];
        }
        // Parentheses and backslashes are removed because they delimit and escape a PDF string
        // literal. "a(b).pdf" is shown as "ab.pdf".
        String text = "BT /F1 24 Tf 72 720 Td (" + name.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        // The padding is 320 × 1024 spaces after '%'. A '%' starts a PDF comment, so the padding
        // is ignored by readers and only adds size.
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n%").append(new String(new char[320 * 1024]).replace('\0', ' ')).append('\n');
        // The table has six entries: object 0 (the free head of the list) and the five objects
        // below.
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // The offset is taken before the object is appended, so it is where that object
            // starts. Each entry must be exactly 20 bytes, hence the ten-digit zero padding.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // This is the byte offset of the xref table, which startxref must point to.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        // ISO-8859-1 gives one byte per char. That keeps every offset counted in chars equal to
        // the byte offset in the file.
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // The loop ends when read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- data helpers ---------------------------------------------------------------------

    JsonArray arr(String key) {
        // A collection missing from the data is created empty and added to db, so later writes to
        // it are kept.
        if (!db.has(key)) {
            db.add(key, new JsonArray());
        }
        return db.getAsJsonArray(key);
    }

    static String str(JsonObject o, String key) {
        // Returns null for a null object, a missing key or a JSON null. Numbers come back as text:
        // 5 gives "5" and 5.0 gives "5.0". An object or array value makes getAsString throw.
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static double num(JsonObject o, String key) {
        String v = str(o, key);
        // Null or empty text counts as 0. Non-numeric text throws NumberFormatException, which
        // dispatch answers with a 400.
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /**
     * Returns the first match as the live element of db, so callers that change it change the
     * data. A null value never matches.
     */
    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The items whose fields equal every non-empty filter value given. */
    static JsonArray filter(JsonArray a, Map<String, String> filters) {
        // Each kept item is a deep copy, so callers may change the results (as GET content blanks
        // links) without touching db. Empty filters keep every item.
        JsonArray out = new JsonArray();
        for (JsonElement e : a) {
            boolean keep = true;
            for (Map.Entry<String, String> f : filters.entrySet()) {
                keep &= f.getValue() == null || f.getValue().isEmpty() || f.getValue().equals(str(e.getAsJsonObject(), f.getKey()));
            }
            if (keep) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        // Reads key/value pairs. An odd trailing key is dropped, and null values are kept, to be
        // ignored by filter.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // A JsonElement is added as it is, not copied. Numbers and booleans keep their JSON type,
        // null becomes JSON null, and anything else becomes its toString() text. For example,
        // obj("a", 1, "b", null) gives {"a":1,"b":null}.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? null : v.toString());
            }
        }
        return o;
    }

    private JsonObject user(Req r) {
        // Routes call this only when they need a signed-in user. A request without a valid session
        // gets a 401 from here.
        if (r.user == null) {
            throw new Fail(401, "Unauthorized");
        }
        return r.user;
    }

    private String nextId(String key) {
        // Takes the largest numeric id and adds one. ids "2", "x" and "7" give "8", and an empty
        // collection gives "1". A missing id also fails parseInt and is skipped.
        int max = 0;
        for (JsonElement e : arr(key)) {
            try {
                max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "id")));
            } catch (NumberFormatException ignored) {
                // non-numeric ids do not take part
            }
        }
        return String.valueOf(max + 1);
    }

    private String otp(String key) {
        // A zero-padded code from 0000 to 9999; nextInt giving 42 yields "0042". The code is only
        // logged to the console, with no message sent.
        String otp = String.format("%04d", random.nextInt(10_000));
        otps.put(key, otp);
        log("OTP for " + key + ": " + otp);
        return otp;
    }

    private void checkOtp(String key, String otp) {
        // A code can be used once: it is removed only on success. A wrong try leaves the pending
        // code valid.
        if (otp == null || !otp.equals(otps.get(key))) {
            throw new Fail(400, "Invalid OTP");
        }
        otps.remove(key);
    }

    private boolean purchased(JsonObject user, String itemId) {
        // Counts only a purchase row for this user and item whose status is "paid". No user gives
        // false.
        return user != null && !filter(arr("purchases"), map("user_id", str(user, "id"), "item_id", itemId, "status", "paid")).isEmpty();
    }

    /** The user as the app sees it: no password, with a new session token. */
    private JsonObject session(JsonObject user) {
        // Each call issues a new token, so signing in again does not end older sessions.
        String token = UUID.randomUUID().toString();
        sessions.put(token, str(user, "id"));
        // Works on a copy, so removing the password does not touch the stored user.
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.addProperty("token", token);
        return out;
    }

    /** An add-on of a course (an upsell, its study material) costs its discount price when it has one. */
    private static double offerPrice(JsonObject offer) {
        // A discount_price key with a non-null value is used, even when it is empty (which counts
        // as 0). {"price":"500","discount_price":"350"} costs 350.
        return num(offer, str(offer, "discount_price") != null ? "discount_price" : "price");
    }

    /** Marks a course "is_paid" "1" for a user who bought it. */
    private JsonObject paid(JsonObject course, JsonObject user) {
        // Changes and returns the object passed in. Callers pass copies, either from filter or
        // from deepCopy.
        course.addProperty("is_paid", purchased(user, str(course, "id")) ? "1" : "0");
        return course;
    }

    private JsonObject message(String text) {
        return obj("message", text);
    }

    // ---- routes ---------------------------------------------------------------------------

    private void routes() {
        routes.put("GET config", r -> {
            // Works on a copy, so broker_course never sticks to the stored config. An unknown
            // broker_course_id adds JSON null.
            JsonObject config = db.getAsJsonObject("config").deepCopy();
            config.add("broker_course", find(arr("courses"), "id", str(config, "broker_course_id")));
            return config;
        });
        // A key with no entry in versions reports version "1".
        routes.put("GET version", r -> obj("key", r.q("key"), "version", db.getAsJsonObject("versions").has(r.q("key"))
                ? str(db.getAsJsonObject("versions"), r.q("key")) : "1"));
        // This route is in RAW, so it builds its own envelope. Only popups with active "1" are
        // listed.
        routes.put("GET popups", r -> obj("status", 200, "message", "Success", "data", filter(arr("popups"), map("active", "1"))));
        authRoutes();
        courseRoutes();
        paymentRoutes();
        testRoutes();
        mediaRoutes();
        routes.put("GET market", r -> market());
        routes.put("GET firebase", r -> {
            JsonElement node = db.get("firebase");
            // Walks the path one segment at a time through nested objects. With path "a/b" and
            // data {"a":{"b":5}} the result is 5. A missing segment or a non-object step gives
            // JSON null.
            for (String part : r.q("path").split("/")) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(part) : null;
            }
            return node != null ? node.deepCopy() : JsonNull.INSTANCE;
        });
    }

    private void authRoutes() {
        routes.put("POST auth/check_user", r -> {
            String login = r.q("login");
            // The OTP is sent whether or not the login exists. The login itself is the OTP key,
            // which auth/otp/verify checks.
            boolean exists = find(arr("users"), "phone", login) != null || find(arr("users"), "email", login) != null;
            otp(login);
            return obj("exists", exists, "otp_sent", true);
        });
        routes.put("POST auth/login", r -> {
            JsonObject u = find(arr("users"), "email", r.q("login"));
            u = u != null ? u : find(arr("users"), "phone", r.q("login"));
            // Email is tried before phone. The stored password is the SHA-256 hex from hash, so
            // the given password is hashed before comparing.
            if (u == null || !hash(r.q("password")).equals(str(u, "password"))) {
                throw new Fail(401, "Wrong email/phone or password");
            }
            return session(u);
        });
        routes.put("POST auth/signup", r -> {
            String email = r.q("email");
            String phone = r.q("phone");
            String password = r.q("password");
            // The checks run in order: password length, then a ten-digit phone, then duplicates
            // (409). The email is checked for duplicates only when it is given.
            if (password == null || password.length() < 6) {
                throw new Fail(400, "Password must have at least 6 characters");
            }
            if (phone == null || !phone.matches("\\d{10}")) {
                throw new Fail(400, "Invalid phone number");
            }
            if (find(arr("users"), "phone", phone) != null || (email != null && !email.isEmpty() && find(arr("users"), "email", email) != null)) {
                throw new Fail(409, "User already registered");
            }
            // The whole body is stored, then id, password and blocked are overwritten, so the body
            // cannot set them.
            JsonObject u = r.body.deepCopy();
            u.addProperty("id", nextId("users"));
            u.addProperty("password", hash(password));
            u.addProperty("blocked", false);
            arr("users").add(u);
            return session(u);
        });
        routes.put("POST auth/social", r -> {
            // Matches on email only. An existing user is signed in unchanged. A new one is created
            // without a password.
            JsonObject u = find(arr("users"), "email", r.q("email"));
            if (u == null) {
                u = obj("id", nextId("users"), "name", r.q("name"), "email", r.q("email"), "phone", r.q("phone"),
                        "photo", r.q("photo"), "source", r.q("source"), "blocked", false);
                arr("users").add(u);
            }
            return session(u);
        });
        routes.put("POST auth/otp/verify", r -> {
            // The OTP is consumed first. An unknown login becomes a new user whose phone is the
            // login, even when the login was an email.
            checkOtp(r.q("login"), r.q("otp"));
            JsonObject u = find(arr("users"), "phone", r.q("login"));
            u = u != null ? u : find(arr("users"), "email", r.q("login"));
            boolean created = u == null;
            if (created) {
                u = obj("id", nextId("users"), "phone", r.q("login"), "blocked", false);
                arr("users").add(u);
            }
            JsonObject out = session(u);
            out.addProperty("new_user", created);
            return out;
        });
        routes.put("POST auth/password/otp", r -> {
            if (find(arr("users"), "phone", r.q("login")) == null && find(arr("users"), "email", r.q("login")) == null) {
                throw new Fail(404, "No user with this phone or email");
            }
            // The "reset:" prefix keeps reset codes apart from sign-in codes sent to the same
            // login.
            otp("reset:" + r.q("login"));
            return message("OTP sent");
        });
        routes.put("POST auth/password/verify", r -> {
            checkOtp("reset:" + r.q("login"), r.q("otp"));
            JsonObject u = find(arr("users"), "phone", r.q("login"));
            String token = UUID.randomUUID().toString();
            // The token maps to the user's id and is consumed once by user/password.
            resets.put(token, str(u != null ? u : find(arr("users"), "email", r.q("login")), "id"));
            return obj("message", "OTP verified", "token", token);
        });
        routes.put("POST user/profile", r -> {
            JsonObject u = user(r);
            for (String k : r.body.keySet()) {
                // Every other body field is copied onto the stored user. A password sent here is
                // hashed on the next step, not stored as sent.
                if (!java.util.Arrays.asList("userid", "update_type", "password", "id", "blocked").contains(k)) {
                    u.add(k, r.body.get(k));
                }
            }
            if (r.q("password") != null && !r.q("password").isEmpty()) {
                u.addProperty("password", hash(r.q("password")));
            }
            return session(u);
        });
        routes.put("POST user/password", r -> {
            // String.valueOf turns a missing token into "null", which matches no UUID. remove
            // makes each reset token single-use.
            String resetId = resets.remove(String.valueOf(r.q("token")));
            JsonObject u = resetId != null ? find(arr("users"), "id", resetId) : user(r);
            // The reset-token path skips the old-password check. Otherwise a signed-in user is
            // required, and the old password is checked only when the account has one, which
            // social and OTP users may lack.
            if (resetId == null && u.has("password") && !hash(r.q("old_password")).equals(str(u, "password"))) {
                throw new Fail(400, "Old password is wrong");
            }
            u.addProperty("password", hash(r.q("new_password")));
            return message("Password changed");
        });
        routes.put("POST user/address", r -> {
            JsonObject a = r.body.deepCopy();
            // The session's user id overrides any user_id sent in the body.
            a.addProperty("user_id", str(user(r), "id"));
            arr("addresses").add(a);
            return message("Address saved");
        });
        routes.put("POST doubts", r -> {
            // This check runs before user(r), so a blank doubt gets a 400 even without a session.
            if (r.q("doubt") == null || r.q("doubt").trim().isEmpty()) {
                throw new Fail(400, "Please write your doubt");
            }
            arr("doubts").add(obj("id", nextId("doubts"), "user_id", str(user(r), "id"), "doubt", r.q("doubt"),
                    "image", r.q("image"), "audio", r.q("audio")));
            return message("Your doubt has been posted");
        });
        routes.put("GET doubts", r -> filter(arr("doubts"), map("user_id", str(user(r), "id"))));
        routes.put("POST testimonials", r -> {
            arr("testimonials").add(obj("user_id", str(user(r), "id"), "rating", r.q("rating"), "review", r.q("review")));
            return message("Thank you for your review");
        });
        routes.put("GET user/purchases", r -> filter(arr("purchases"), map("user_id", str(user(r), "id"), "status", "paid")));
        routes.put("GET user/details", r -> {
            // Returns a copy without the password, plus each course the user bought, each marked
            // is_paid.
            JsonObject out = user(r).deepCopy();
            out.remove("password");
            JsonArray courses = new JsonArray();
            for (JsonElement c : arr("courses")) {
                if (purchased(r.user, str(c.getAsJsonObject(), "id"))) {
                    courses.add(paid(c.getAsJsonObject().deepCopy(), r.user));
                }
            }
            out.add("courses", courses);
            return out;
        });
    }

    static String hash(String text) {
        try {
            // SHA-256 over UTF-8, written as 64 lower-case hex digits. String.valueOf makes a null
            // input hash the text "null".
            byte[] d = MessageDigest.getInstance("SHA-256").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void courseRoutes() {
        routes.put("GET courses", r -> {
            JsonArray out = new JsonArray();
            if ("sub_categories".equals(r.q("type"))) {
                // The course types of a category, each once.
                for (JsonElement e : filter(arr("courses"), map("exam_category", r.q("category")))) {
                    // JsonArray.contains compares by JSON equality, so each type is listed once,
                    // in first-seen order.
                    if (!out.contains(e.getAsJsonObject().get("type"))) {
                        out.add(e.getAsJsonObject().get("type"));
                    }
                }
                return obj("types", out);
            }
            String param = r.q("param");
            // Filters given as null or empty are ignored. category_id is used as the folder,
            // unless it is missing or "-1", in which case folder_id is used.
            for (JsonElement e : filter(arr("courses"), map("id", r.q("id"), "teacher_id", r.q("teacher_id"), "class_id", r.q("class_id"),
                    "folder_id", r.q("category_id") == null || "-1".equals(r.q("category_id")) ? r.q("folder_id") : r.q("category_id"), // the feed's category is an exam's folder
                    "type", "feed".equals(r.q("type")) ? null : r.q("type")))) { // the feed holds courses of every type
                JsonObject c = e.getAsJsonObject();
                // mine=1 needs a session (a 401 otherwise) and keeps only bought courses. free=1
                // keeps price 0. param matches exam_category exactly, or a case-insensitive part
                // of course_name.
                boolean mine = "1".equals(r.q("mine"));
                if ((!mine || purchased(user(r), str(c, "id"))) && (!"1".equals(r.q("free")) || num(c, "price") == 0)
                        && (param == null || param.equals(str(c, "exam_category")) || String.valueOf(str(c, "course_name")).toLowerCase().contains(param.toLowerCase()))) {
                    out.add(paid(c, r.user));
                }
            }
            return out;
        });
        routes.put("GET folders/courses", r -> {
            // offset is required; a missing one makes parseInt throw, giving a 400.
            int offset = Integer.parseInt(r.q("offset"));
            boolean free = "1".equals(r.q("free"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : arr("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "folder_id") != null && (!free || num(c, "price") == 0)) {
                    all.add(paid(c.deepCopy(), r.user));
                }
            }
            int page = db.getAsJsonObject("config").get("page_size").getAsInt();
            JsonArray courses = new JsonArray();
            // The bounds are clamped, so an offset past the end gives an empty page. With 25
            // courses, page size 10 and offset 20, items 20 to 24 are returned.
            all.subList(Math.min(offset, all.size()), Math.min(offset + page, all.size())).forEach(courses::add);
            // total is the size of this page. In the 25-course example it is 5.
            return obj("courses", courses, "total", courses.size());
        });
        routes.put("GET content", r -> {
            // "free" asks for the records marked free.
            boolean free = "free".equals(r.q("type"));
            String type = free ? "records" : r.q("type");
            if (!db.getAsJsonObject("content").has(type)) {
                throw new Fail(404, "No such content");
            }
            JsonArray items = filter(db.getAsJsonObject("content").getAsJsonArray(type), map("course_id", r.q("course_id"),
                    "subject_id", r.q("subject_id"), "topic_id", r.q("topic_id"), "teacher_id", r.q("teacher_id"), "category", r.q("category"),
                    "is_free", free ? "1" : null));
            JsonObject course = find(arr("courses"), "id", r.q("course_id"));
            // Links stay as stored when the course is unknown, free, or bought by the session's
            // user.
            boolean open = course == null || num(course, "price") == 0 || purchased(r.user, r.q("course_id"));
            for (JsonElement e : items) {
                // Links of a paid course reach only its buyers, except items marked free.
                if (!open && !"1".equals(str(e.getAsJsonObject(), "is_free")) && e.getAsJsonObject().has("file_link")) {
                    // items are copies from filter, so blanking here leaves db unchanged.
                    e.getAsJsonObject().addProperty("file_link", "");
                }
            }
            return items;
        });
        routes.put("POST courses/like", r -> {
            JsonObject c = find(arr("courses"), "id", r.q("course_id"));
            if (c == null) {
                throw new Fail(404, "No such course");
            }
            // The stored course is changed. likes may be text or a number and is written back as
            // an integer.
            c.addProperty("likes", (int) num(c, "likes") + 1);
            return obj("course_id", str(c, "id"), "likes", c.get("likes"));
        });
        routes.put("POST courses/access_request", r -> {
            JsonObject u = user(r);
            // A repeated request for the same course succeeds with a message instead of an error.
            if (!filter(arr("access_requests"), map("user_id", str(u, "id"), "course_id", r.q("course_id"))).isEmpty()) {
                return message("Access already requested");
            }
            arr("access_requests").add(obj("user_id", str(u, "id"), "course_id", r.q("course_id"), "status", "pending"));
            return message("Access requested");
        });
        routes.put("POST demo/request", r -> {
            if (find(arr("courses"), "id", r.q("course_id")) == null || r.q("phone") == null || !r.q("phone").matches("\\d{10}")) {
                throw new Fail(400, "Invalid course or phone");
            }
            // The OTP key is the course, not the phone. A second request for the same course
            // replaces the first code.
            otp("demo:" + r.q("course_id"));
            arr("demo_requests").add(obj("course_id", r.q("course_id"), "phone", r.q("phone"), "verified", false));
            return message("OTP sent to " + r.q("phone"));
        });
        routes.put("POST demo/verify", r -> {
            checkOtp("demo:" + r.q("course_id"), r.q("otp"));
            // Once the code is verified, every request for the course is marked. Each copy is
            // matched back to the first stored request with its phone.
            for (JsonElement e : filter(arr("demo_requests"), map("course_id", r.q("course_id")))) {
                find(arr("demo_requests"), "phone", str(e.getAsJsonObject(), "phone")).addProperty("verified", true);
            }
            return message("Demo request verified");
        });
        routes.put("POST demo/leads", r -> {
            JsonObject lead = r.body.deepCopy();
            // Leads from users without a session get an empty user_id.
            lead.addProperty("user_id", r.user != null ? str(r.user, "id") : "");
            arr("leads").add(lead);
            return message("Lead saved");
        });
        routes.put("GET pincode", r -> {
            JsonObject p = find(arr("pincodes"), "pincode", r.q("pincode"));
            if (p == null) {
                throw new Fail(404, "Delivery not available at this pincode");
            }
            JsonObject out = p.deepCopy();
            out.addProperty("message", "Delivery available in " + str(p, "city") + ", " + str(p, "state"));
            return out;
        });
    }

    private void paymentRoutes() {
        routes.put("POST payments/discount", r -> {
            String code = r.q("coupon_code") != null ? r.q("coupon_code") : r.q("code");
            JsonObject coupon = find(arr("coupons"), "code", code);
            // The coupon must exist and have active "1".
            if (coupon == null || !"1".equals(str(coupon, "active"))) {
                throw new Fail(404, "Invalid coupon code");
            }
            JsonObject course = find(arr("courses"), "id", r.q("item_id") != null ? r.q("item_id") : r.q("course_id"));
            // The price comes from the course when the id names one, otherwise from the body.
            double price = course != null ? num(course, "price") : num(r.body, "price");
            boolean percent = "percent".equals(str(coupon, "type"));
            // A percent coupon takes value% of the price: 10 on 1000 gives 100, final 900. A flat
            // coupon is capped at the price: 1500 on 1000 gives 1000, final 0. Without a price the
            // whole value applies. The final amount never goes below 0.
            double amount = percent ? price * num(coupon, "value") / 100 : Math.min(num(coupon, "value"), price > 0 ? price : num(coupon, "value"));
            return obj("coupon_code", code, "final_amount", Math.max(0, price - amount), "discount_type", str(coupon, "type"), "discount_value", str(coupon, "value"),
                    "discount_percent", percent ? num(coupon, "value") : 0, "discount_amount", percent ? amount : num(coupon, "value") > 0 ? amount : 0,
                    "message", "Coupon applied");
        });
        routes.put("POST payments/order", r -> {
            JsonObject u = user(r);
            double amount = 0;
            JsonArray items = r.body.has("items") ? r.body.getAsJsonArray("items") : new JsonArray();
            if (items.size() == 0) {
                // A body without an items array is priced as a single item.
                items.add(r.body);
            }
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                // A known item is charged at its own price, never at the price the app sends.
                // A store product or a test series (item_type Store, TestSeries) is looked up among its own kind, whose ids a course's can share.
                String kind = str(item, "item_type");
                JsonObject known = find("Store".equals(kind) ? db.getAsJsonObject("content").getAsJsonArray("store")
                        : "TestSeries".equals(kind) ? db.getAsJsonObject("tests").getAsJsonArray("series") : arr("courses"), "id", str(item, "item_id"));
                // If the item's own kind finds nothing, the test series and then the test pass are
                // tried, whatever its item_type.
                known = known != null ? known : find(db.getAsJsonObject("tests").getAsJsonArray("series"), "id", str(item, "item_id"));
                known = known != null ? known : str(db.getAsJsonObject("test_pass"), "id").equals(str(item, "item_id")) ? db.getAsJsonObject("test_pass") : null;
                // A pricing plan picked for a course (price_plan_id or plan_id) is charged at the plan's price, an instalment (its number as plan_id) at its amount.
                String planId = item.has("price_plan_id") ? str(item, "price_plan_id") : str(item, "plan_id");
                JsonObject plan = known != null && known.has("pricing_plans") ? find(known.getAsJsonArray("pricing_plans"), "id", planId) : null;
                JsonObject instalment = plan == null && known != null && known.has("installments") ? find(known.getAsJsonArray("installments"), "ins_no", planId) : null;
                // An instalment's amount wins, then a plan's price, then the known item's price.
                // Only an unknown item is charged what it sends. For example, a 5000 course with
                // plan "2" priced 3000 adds 3000.
                amount += instalment != null ? num(instalment, "amount") : num(plan != null ? plan : known != null ? known : item, "price");
                // A course's book (book_selected "1"), its study material (study_material_selected 1) and its upsells picked on the sheet are charged at their own prices.
                JsonObject picks = item.has("up_sell_items") ? item.getAsJsonObject("up_sell_items") : new JsonObject();
                for (JsonElement offer : known != null && known.has("up_sell_model_list") ? known.getAsJsonArray("up_sell_model_list") : new JsonArray()) {
                    JsonObject upSell = offer.getAsJsonObject();
                    // An upsell is charged only when its id is a key of the item's up_sell_items
                    // object.
                    amount += picks.has(str(upSell, "id")) ? offerPrice(upSell) : 0;
                }
                if ("1".equals(str(item, "book_selected")) && known != null && known.has("book_model")) {
                    amount += num(known.getAsJsonObject("book_model"), "price");
                }
                if ("1".equals(str(item, "study_material_selected")) && known != null && known.has("study_material")) {
                    amount += offerPrice(known.getAsJsonObject("study_material"));
                }
            }
            // order_id counts the orders stored before this one, so the first order is ORD1000.
            // Nothing shown here moves an order from "unpaid" to paid.
            JsonObject order = obj("id", nextId("orders"), "order_id", "ORD" + (1000 + arr("orders").size()), "user_id", str(u, "id"),
                    "items", items, "amount", amount, "status", "unpaid", "message", "Payment pending");
            arr("orders").add(order);
            return order;
        });
        routes.put("POST payments/checksum", r -> {
            JsonObject order = find(arr("orders"), "order_id", r.q("order_id"));
            if (order == null) {
                throw new Fail(404, "No such order");
            }
            // Hashes "order_id|amount|merchant_salt". amount is read back as stored text, so 4500
            // is hashed as "4500.0".
            return obj("status", 200, "order_id", str(order, "order_id"),
                    "checksum_hash", hash(str(order, "order_id") + "|" + str(order, "amount") + "|" + str(db.getAsJsonObject("config"), "merchant_salt")),
                    "payment_status", str(order, "status"));
        });
        routes.put("POST payments/interested", r -> {
            // One call-back per phone, item and type. A repeat gets a 409, and the whole body is
            // stored.
            if (!filter(arr("interested"), map("phone", r.q("phone"), "item_id", r.q("item_id"), "item_type", r.q("item_type"))).isEmpty()) {
                throw new Fail(409, "A call back for this item was already requested");
            }
            arr("interested").add(r.body.deepCopy());
            return obj("status", 200, "message", "We will call you on " + r.q("phone"));
        });
    }

    private void testRoutes() {
        routes.put("GET tests/series", r -> {
            JsonArray out = new JsonArray();
            String search = r.q("search");
            int offset = r.q("offset") != null ? Integer.parseInt(r.q("offset")) : 0;
            JsonArray found = filter(db.getAsJsonObject("tests").getAsJsonArray("series"), map("course_id", r.q("course_id"),
                    "folder_id", r.q("folder_id"), "is_live", r.q("live")));
            // offset skips matches of the filter before the search and free checks apply. The
            // series are copies, so is_paid is not stored.
            for (int i = offset; i < found.size(); i++) {
                JsonObject s = found.get(i).getAsJsonObject();
                if ((search == null || String.valueOf(str(s, "title")).toLowerCase().contains(search.toLowerCase()))
                        && (!"1".equals(r.q("free")) || num(s, "price") == 0)) {
                    s.addProperty("is_paid", num(s, "price") == 0 || purchased(r.user, str(s, "id")) ? "1" : "0");
                    out.add(s);
                }
            }
            return out;
        });
        routes.put("GET tests/sections", r -> {
            JsonArray sections = filter(db.getAsJsonObject("tests").getAsJsonArray("sections"), map("test_id", r.q("test_id")));
            if (sections.isEmpty()) {
                throw new Fail(404, "No such test");
            }
            // Once the user has submitted the test, its key and the user's last answers come with it (the solutions).
            JsonArray mine = r.user == null ? new JsonArray() : filter(arr("attempts"), map("user_id", str(r.user, "id"), "test_id", r.q("test_id"), "type", "test"));
            // The last attempt in the list is the latest, because attempts are only appended.
            JsonObject given = mine.isEmpty() ? null : mine.get(mine.size() - 1).getAsJsonObject().getAsJsonObject("answers");
            int n = 0;
            // n numbers questions across sections in the order score builds its key, so
            // user_answer lines up with the stored answers. The sections are copies from filter.
            for (JsonElement s : sections) {
                for (JsonElement q : s.getAsJsonObject().getAsJsonArray("questions")) {
                    if (given == null) {
                        q.getAsJsonObject().remove("answer");
                    } else {
                        q.getAsJsonObject().addProperty("user_answer", str(given, String.valueOf(++n)));
                    }
                }
            }
            return sections;
        });
        routes.put("GET tests/titles", r -> {
            JsonObject tests = db.getAsJsonObject("tests");
            JsonObject series = find(tests.getAsJsonArray("series"), "id", r.q("test_series_id"));
            if (series == null) {
                throw new Fail(404, "No such test series");
            }
            // A priced series needs a paid purchase by the session's user; a request without a
            // session gets the 403 too.
            if (num(series, "price") != 0 && !purchased(r.user, str(series, "id"))) {
                throw new Fail(403, "Buy the test series to take its tests");
            }
            JsonArray pdfs = filter(tests.getAsJsonArray("pdfs"), map("test_series_id", str(series, "id")));
            // The PDFs are copies, so removing answer_key and making urls absolute against base
            // leaves db unchanged.
            for (JsonElement p : pdfs) {
                p.getAsJsonObject().remove("answer_key");
                if (!str(p.getAsJsonObject(), "url").startsWith("http")) {
                    p.getAsJsonObject().addProperty("url", base + str(p.getAsJsonObject(), "url"));
                }
            }
            return obj("tests", filter(tests.getAsJsonArray("titles"), map("test_series_id", str(series, "id"))), "pdfs", pdfs);
        });
        routes.put("GET tests/attempt", r -> {
            JsonArray mine = filter(arr("attempts"), map("user_id", str(user(r), "id"), "test_id", r.q("test_id")));
            if (mine.isEmpty()) {
                throw new Fail(404, "No attempt of this test");
            }
            // Returns the latest attempt of any type for this test.
            return mine.get(mine.size() - 1);
        });
        routes.put("POST tests/submit", r -> score(user(r), r.body));
        routes.put("GET tests/pass", r -> {
            JsonObject pass = db.getAsJsonObject("test_pass").deepCopy();
            pass.addProperty("is_subscribed", purchased(user(r), str(pass, "id")) ? "1" : "0");
            return pass;
        });
    }

    /** Scores a test (answers by question number), an OMR sheet, or one live question. */
    private JsonObject score(JsonObject user, JsonObject b) {
        String type = str(b, "type") != null ? str(b, "type") : "test";
        int correct = 0;
        int wrong = 0;
        int total = 0;
        // A live answer is only checked; no attempt is stored for it.
        if ("live".equals(type)) {
            JsonObject q = find(arr("live_questions"), "id", str(b, "question_id"));
            if (q == null) {
                throw new Fail(404, "No such question");
            }
            boolean right = str(q, "answer").equals(str(b, "answer"));
            return obj("correct", right, "message", right ? "Correct answer" : "Wrong answer");
        }
        List<String> key = new ArrayList<>();
        JsonObject given = new JsonObject();
        if ("omr".equals(type)) {
            JsonObject pdf = find(db.getAsJsonObject("tests").getAsJsonArray("pdfs"), "id", str(b, "test_id"));
            if (pdf == null) {
                throw new Fail(404, "No such test");
            }
            // OMR answers are numbered 1, 2, ... in sheet order, to match the PDF's answer key.
            pdf.getAsJsonArray("answer_key").forEach(a -> key.add(a.getAsString()));
            JsonArray sheet = b.has("sheet") && b.getAsJsonObject("sheet").has("test_attempt") ? b.getAsJsonObject("sheet").getAsJsonArray("test_attempt") : new JsonArray();
            for (int i = 0; i < sheet.size(); i++) {
                given.addProperty(String.valueOf(i + 1), str(sheet.get(i).getAsJsonObject(), "option_selected"));
            }
        } else {
            JsonObject answers = b.has("answers") ? b.getAsJsonObject("answers") : new JsonObject();
            for (JsonElement s : filter(db.getAsJsonObject("tests").getAsJsonArray("sections"), map("test_id", str(b, "test_id")))) {
                for (JsonElement q : s.getAsJsonObject().getAsJsonArray("questions")) {
                    key.add(str(q.getAsJsonObject(), "answer"));
                    // Answers arrive keyed by question_number and are re-keyed by position. A
                    // missing answer is stored as JSON null and counts as unattempted.
                    given.add(String.valueOf(key.size()), answers.get(str(q.getAsJsonObject(), "question_number")));
                }
            }
        }
        // Every key entry counts toward total. Empty or missing answers are unattempted, and
        // answers beyond the key are ignored.
        for (int i = 0; i < key.size(); i++) {
            String answer = str(given, String.valueOf(i + 1));
            total++;
            if (answer != null && !answer.isEmpty()) {
                if (answer.equals(key.get(i))) {
                    correct++;
                } else {
                    wrong++;
                }
            }
        }
        // The score is correct minus wrong times negative_marking. 10 correct and 4 wrong at 0.25
        // give 9.0.
        double negative = num(db.getAsJsonObject("tests"), "negative_marking");
        JsonObject attempt = obj("id", nextId("attempts"), "user_id", str(user, "id"), "test_id", str(b, "test_id"), "type", type,
                "total_questions", total, "correct", correct, "wrong", wrong, "unattempted", total - correct - wrong,
                "score", correct - wrong * negative, "answers", given, "message", "Test submitted");
        arr("attempts").add(attempt);
        return attempt;
    }

    private void mediaRoutes() {
        routes.put("GET live", r -> {
            JsonArray out = new JsonArray();
            int offset = r.q("offset") != null ? Integer.parseInt(r.q("offset")) : 0;
            boolean previous = "previous".equals(r.q("type"));
            JsonArray found = filter(arr("live"), map("course_id", r.q("course_id"), "subject_id", r.q("subject_id")));
            for (JsonElement e : found) {
                JsonObject v = e.getAsJsonObject();
                // live_status as the app reads it: "1" live, "0" upcoming, "2" a past class; the offset counts the kept ones.
                if (previous == "2".equals(str(v, "live_status")) && offset-- <= 0) {
                    out.add(v);
                }
            }
            return out;
        });
        routes.put("GET quiz", r -> {
            JsonObject quiz = find(arr("quizzes"), "title_id", r.q("title_id"));
            if (quiz == null) {
                throw new Fail(404, "No quiz for this video");
            }
            quiz = quiz.deepCopy();
            // Works on a copy, so the stored quiz keeps its answers for scoring.
            quiz.getAsJsonArray("questions").forEach(q -> q.getAsJsonObject().remove("answer"));
            return quiz;
        });
        routes.put("POST quiz/response", r -> {
            JsonObject quiz = find(arr("quizzes"), "quiz_id", r.q("quiz_id"));
            if (quiz == null) {
                throw new Fail(404, "No such quiz");
            }
            // response is a JSON object in text form, mapping question_id to the chosen answer.
            JsonObject given = JsonParser.parseString(r.q("response")).getAsJsonObject();
            int correct = 0;
            for (JsonElement q : quiz.getAsJsonArray("questions")) {
                if (str(q.getAsJsonObject(), "answer").equals(str(given, str(q.getAsJsonObject(), "question_id")))) {
                    correct++;
                }
            }
            // user(r) is called only after scoring, so a request without a session still gets a
            // 401 and nothing is stored.
            JsonObject result = obj("quiz_id", r.q("quiz_id"), "user_id", str(user(r), "id"), "correct", correct,
                    "total", quiz.getAsJsonArray("questions").size(), "message", "Quiz submitted");
            arr("quiz_responses").add(result);
            // The solutions: the questions with their answers.
            return obj("questions", quiz.getAsJsonArray("questions").deepCopy(), "quiz_id", r.q("quiz_id"), "correct", correct,
                    "total", quiz.getAsJsonArray("questions").size(), "message", "Quiz submitted");
        });
        routes.put("POST comments", r -> {
            if (user(r).get("blocked").getAsBoolean()) {
                throw new Fail(403, "Comments are disabled for this user");
            }
            JsonObject c = r.body.deepCopy();
            // The key is a random UUID and posted_at is the time in milliseconds. count includes
            // the new comment.
            c.addProperty("key", UUID.randomUUID().toString());
            c.addProperty("posted_at", System.currentTimeMillis());
            arr("comments").add(c);
            return obj("node", r.q("node"), "key", str(c, "key"), "count", filter(arr("comments"), map("node", r.q("node"))).size());
        });
        // The comments under a node as the realtime database holds them: each under its key, oldest first, with its replies.
        routes.put("GET comments", r -> {
            // A JsonObject keeps insertion order, and comments are only appended, so keys come out
            // oldest first.
            JsonObject out = new JsonObject();
            for (JsonElement e : filter(arr("comments"), map("node", r.q("node")))) {
                JsonObject c = e.getAsJsonObject();
                out.add(str(c, "key"), c);
            }
            return out;
        });
        routes.put("POST video/rating", r -> {
            arr("ratings").add(obj("user_id", str(user(r), "id"), "course_id", r.q("course_id"), "video_id", r.q("video_id"),
                    "yt_flag", r.q("yt_flag"), "rating", r.q("rating"), "comment", r.q("comment")));
            // The new rating is already stored, so count is at least 1 and the average never
            // divides by zero.
            JsonArray all = filter(arr("ratings"), map("video_id", r.q("video_id")));
            double sum = 0;
            for (JsonElement e : all) {
                sum += num(e.getAsJsonObject(), "rating");
            }
            return obj("video_id", r.q("video_id"), "count", all.size(), "average", sum / all.size());
        });
        routes.put("GET quick_links", r -> {
            int size = db.getAsJsonObject("config").get("page_size").getAsInt();
            // page is zero-based and required: page 2 with size 10 returns items 20 to 29.
            int from = Integer.parseInt(r.q("page")) * size;
            JsonArray links = new JsonArray();
            for (int i = from; i < Math.min(from + size, arr("quick_links").size()); i++) {
                links.add(arr("quick_links").get(i));
            }
            return links;
        });
        // The chat is chosen by the user_id parameter, not by the session.
        routes.put("GET chat", r -> chat(r.q("user_id")));
        routes.put("POST chat", r -> {
            JsonObject chat = chat(r.q("user_id"));
            if (chat.get("blocked").getAsBoolean()) {
                throw new Fail(403, "You are blocked from this chat");
            }
            // An "init" call only creates or returns the chat. Other calls append the body as a
            // message from the app user (user_flag "1"), unread.
            if (!"init".equals(r.q("type"))) {
                JsonObject m = r.body.deepCopy();
                m.addProperty("key", UUID.randomUUID().toString());
                m.addProperty("user_flag", "1");
                m.addProperty("read_status", "0");
                m.addProperty("posted_at", System.currentTimeMillis());
                chat.getAsJsonArray("messages").add(m);
            }
            return chat;
        });
        routes.put("POST chat/read", r -> {
            int marked = 0;
            for (JsonElement m : chat(r.q("user_id")).getAsJsonArray("messages")) {
                JsonObject msg = m.getAsJsonObject();
                // Only messages with user_flag "0", those not from the app user, are marked read.
                // A key limits marking to that one message.
                if ("0".equals(str(msg, "user_flag")) && (r.q("key") == null || r.q("key").equals(str(msg, "key")))) {
                    msg.addProperty("read_status", "1");
                    marked++;
                }
            }
            return obj("marked", marked);
        });
        routes.put("POST upload", r -> {
            // ISO-8859-1 maps each byte to one char and back, so binary data survives the string
            // handling. Only the first part of the multipart body is read.
            String text = new String(r.raw, StandardCharsets.ISO_8859_1);
            String boundary = "--" + r.contentType.replaceAll(".*boundary=", "");
            int head = text.indexOf("\r\n\r\n") + 4;
            int end = text.indexOf("\r\n" + boundary, head);
            // Takes the first filename and replaces every character other than word characters,
            // dots and dashes with '_'. "my photo.png" becomes my_photo.png.
            String name = text.replaceAll("(?s).*?filename=\"([^\"]*)\".*", "$1").replaceAll("[^\\w.-]", "_");
            // head < 4 means no blank line ended the part headers, since indexOf returned -1.
            if (head < 4 || end < 0 || name.isEmpty()) {
                throw new Fail(400, "No file part");
            }
            uploads.put(name, text.substring(head, end).getBytes(StandardCharsets.ISO_8859_1));
            // size is the byte count of the stored file.
            return obj("url", base + "uploads/" + name, "size", end - head);
        });
        routes.put("GET video/key", r -> {
            JsonObject video = find(arr("videos"), "url", r.q("url"));
            if (video == null) {
                throw new Fail(404, "No such video");
            }
            JsonObject course = find(arr("courses"), "id", str(video, "course_id"));
            // A priced course needs a paid purchase, so a request without a session gets a 401
            // here.
            if (course != null && num(course, "price") > 0 && !purchased(user(r), str(course, "id"))) {
                throw new Fail(403, "Course not purchased");
            }
            byte[] key = new byte[16];
            String hex = str(video, "key_hex");
            // key_hex must hold at least 32 hex digits. Each pair becomes one of the 16 key bytes,
            // which are returned base64-encoded in a data URI.
            for (int i = 0; i < 16; i++) {
                key[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            return obj("status", 200, "message", "Success", "data", "data:application/octet-stream;base64," + Base64.getEncoder().encodeToString(key));
        });
    }

    private JsonObject chat(String userId) {
        if (find(arr("users"), "id", userId) == null) {
            throw new Fail(404, "No such user");
        }
        JsonObject chats = db.getAsJsonObject("chats");
        // A chat is created empty for a known user on first access. The data must already hold a
        // "chats" object.
        if (!chats.has(userId)) {
            chats.add(userId, obj("user_id", userId, "blocked", false, "messages", new JsonArray()));
        }
        return chats.getAsJsonObject(userId);
    }

    /** Index moves, top gainers/losers and the featured stocks, computed from each figure's price and previous close. */
    private JsonObject market() {
        JsonObject m = db.getAsJsonObject("market");
        JsonArray indices = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("indices")) {
            indices.add(change(e.getAsJsonObject()));
        }
        List<JsonObject> stocks = new ArrayList<>();
        m.getAsJsonArray("stocks").forEach(e -> stocks.add(change(e.getAsJsonObject())));
        // Sorted by percent_change, largest first.
        stocks.sort((a, b) -> Double.compare(num(b, "percent_change"), num(a, "percent_change")));
        int top = m.get("top_count").getAsInt();
        JsonArray gainers = new JsonArray();
        JsonArray losers = new JsonArray();
        // One pass fills both lists, gainers from the top and losers from the bottom. Each is
        // capped at top_count. Only a positive change counts as a gain and only a negative one as
        // a loss.
        for (int i = 0; i < stocks.size(); i++) {
            if (num(stocks.get(i), "change") > 0 && gainers.size() < top) {
                gainers.add(stocks.get(i));
            }
            JsonObject low = stocks.get(stocks.size() - 1 - i);
            if (num(low, "change") < 0 && losers.size() < top) {
                losers.add(low);
            }
        }
        JsonArray featured = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonObject stock : stocks) {
            all.add(stock);
            // featured holds ticker_id values compared as JSON, so "5" and 5 differ. Featured
            // stocks follow the sorted order.
            if (m.getAsJsonArray("featured").contains(stock.get("ticker_id"))) {
                featured.add(stock);
            }
        }
        JsonArray commodities = new JsonArray();
        m.getAsJsonArray("commodities").forEach(e -> commodities.add(change(e.getAsJsonObject())));
        JsonArray currencies = new JsonArray();
        m.getAsJsonArray("currencies").forEach(e -> currencies.add(change(e.getAsJsonObject())));
        return obj("sensex_nifty", indices, "top_gainers", gainers, "top_losers", losers, "trending_news", m.get("trending_news"),
                "commodities", commodities, "currencies", currencies, "featured_stocks", featured, "all_shares", all);
    }

    private static JsonObject change(JsonObject item) {
        JsonObject out = item.deepCopy();
        double price = num(item, "price");
        double close = num(item, "prev_close");
        // Rounded to two decimals. Price 99.333 against close 100 gives -0.67, and 105 against 100
        // gives 5.0.
        out.addProperty("change", Math.round((price - close) * 100) / 100.0);
        // A zero prev_close gives 0 instead of dividing by zero.
        out.addProperty("percent_change", close == 0 ? 0 : Math.round((price - close) / close * 10000) / 100.0);
        return out;
    }
}
