// Stand-in for Firebase Realtime Database: one in-memory tree for the app's run, with its listeners; an empty
// node that is listened to starts as the app's server holds it (GET firebase?path=...).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.tornevo.core.Appx;
import com.tornevo.core.network.ApiClient;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static final Gson GSON = new Gson();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TreeMap<String, Object> root = new TreeMap<>();
    /**
     * Each listener holds one path here, so adding it again at another path moves it, and
     * removeListener drops it whatever reference asks; Firebase registers a listener on each
     * reference separately.
     */
    private final Map<Object, String> listeners = new LinkedHashMap<>();
    private final Map<ChildEventListener, Map<String, Object>> childState = new HashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.normalize(path));
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String part : DatabaseReference.parts(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        Object plain = toPlain(value == null ? null : GSON.toJsonTree(value));
        List<String> parts = DatabaseReference.parts(path);
        if (parts.isEmpty()) {
            root.clear();
            if (plain instanceof Map) root.putAll((Map<String, Object>) plain);
        } else {
            Map<String, Object> node = root;
            for (String part : parts.subList(0, parts.size() - 1)) {
                Object next = node.get(part);
                if (!(next instanceof Map)) {
                    next = new TreeMap<String, Object>();
                    node.put(part, next);
                }
                node = (Map<String, Object>) next;
            }
            if (plain == null) node.remove(parts.get(parts.size() - 1));
            else node.put(parts.get(parts.size() - 1), plain);
        }
        notifyChanged(path);
    }

    synchronized void addListener(Object listener, String path) {
        listeners.put(listener, path);
        if (listener instanceof ChildEventListener) {
            childState.put((ChildEventListener) listener, new HashMap<>());
        }
        if (read(path) == null) {
            seed(path, listener);
        } else {
            fire(listener, path);
        }
    }

    // An empty node is first asked of the server; the listener hears its data, or the empty node when it has none.
    private void seed(String path, Object listener) {
        new Thread(() -> {
            try (InputStream in = new URL(ApiClient.baseUrl(Appx.getContext()) + "firebase?path="
                    + URLEncoder.encode(path, "UTF-8")).openStream()) {
                JsonElement data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("data");
                synchronized (this) {
                    if (read(path) == null && data != null && !data.isJsonNull()) {
                        write(path, data);
                        return;
                    }
                }
            } catch (Exception e) {
                // No server: the node stays empty.
            }
            synchronized (this) {
                if (listeners.containsKey(listener)) {
                    fire(listener, path);
                }
            }
        }).start();
    }

    synchronized void removeListener(Object listener) {
        listeners.remove(listener);
        childState.remove(listener);
    }

    private void notifyChanged(String path) {
        for (Map.Entry<Object, String> entry : new ArrayList<>(listeners.entrySet())) {
            String at = entry.getValue();
            // Value listeners at, above or below the written path are told even when their data is
            // unchanged; Firebase raises value events only when that data changes.
            if (at.isEmpty() || path.isEmpty() || path.equals(at) || path.startsWith(at + "/") || at.startsWith(path + "/")) {
                fire(entry.getKey(), at);
            }
        }
    }

    private void fire(Object listener, String path) {
        DataSnapshot snapshot = new DataSnapshot(DatabaseReference.lastPart(path), copy(read(path)));
        if (listener instanceof ValueEventListener) {
            main.post(() -> ((ValueEventListener) listener).onDataChange(snapshot));
            return;
        }
        // Only added, changed and removed events are raised: onChildMoved and onCancelled are
        // never called here, unlike Firebase.
        ChildEventListener childListener = (ChildEventListener) listener;
        Map<String, Object> before = childState.get(childListener);
        Map<String, Object> after = new HashMap<>();
        String previous = null;
        for (DataSnapshot child : snapshot.getChildren()) {
            after.put(child.getKey(), child.getValue());
            final String prev = previous;
            if (!before.containsKey(child.getKey())) {
                main.post(() -> childListener.onChildAdded(child, prev));
            } else if (!before.get(child.getKey()).equals(child.getValue())) {
                main.post(() -> childListener.onChildChanged(child, prev));
            }
            previous = child.getKey();
        }
        for (Map.Entry<String, Object> old : before.entrySet()) {
            if (!after.containsKey(old.getKey())) {
                DataSnapshot removed = new DataSnapshot(old.getKey(), old.getValue());
                main.post(() -> childListener.onChildRemoved(removed));
            }
        }
        childState.put(childListener, after);
    }

    private static Object toPlain(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : json.getAsJsonArray()) list.add(toPlain(item));
            return list;
        }
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.size() == 1 && object.has(".sv") && "timestamp".equals(object.get(".sv").getAsString())) {
                return System.currentTimeMillis();
            }
            TreeMap<String, Object> map = new TreeMap<>();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                Object value = toPlain(entry.getValue());
                if (value != null) map.put(entry.getKey(), value);
            }
            return map.isEmpty() ? null : map;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isNumber()) {
            double number = primitive.getAsDouble();
            return number == Math.rint(number) && Math.abs(number) < 9e15 ? (Object) primitive.getAsLong() : (Object) number;
        }
        return primitive.getAsString();
    }

    private static Object copy(Object value) {
        return value == null ? null : toPlain(GSON.toJsonTree(value));
    }
}
