// Stand-in for Firebase Remote Config: values come from the app's res/xml/remote_config_defaults.xml (key/value entries).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    public final Executor b = Executors.newSingleThreadExecutor();
    private final Context context;
    private final Map<String, String> values = new HashMap<>();
    public FirebaseRemoteConfigSettings settings;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().get(RemoteConfigComponent.class).b("firebase");
    }

    /**
     * Takes no notice of the minimum fetch interval in settings, so every call reads the defaults
     * again. The task's result is true only when the loaded map differs from the current values.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(b, () -> {
            Map<String, String> loaded = readDefaults();
            synchronized (values) {
                boolean changed = !loaded.equals(values);
                values.clear();
                values.putAll(loaded);
                return changed;
            }
        });
    }

    public String getString(String key) {
        synchronized (values) {
            String value = values.get(key);
            return value == null ? "" : value;
        }
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Only "true", in any letter case, gives true here, whereas Firebase Remote Config also reads
     * 1, t, yes, y and on as true.
     */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key).trim());
    }

    private Map<String, String> readDefaults() throws Exception {
        Map<String, String> map = new HashMap<>();
        int id = context.getResources().getIdentifier("remote_config_defaults", "xml", context.getPackageName());
        if (id == 0) {
            return map;
        }
        try (XmlResourceParser parser = context.getResources().getXml(id)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    map.put(key, parser.getText().trim());
                    key = null;
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        }
        return map;
    }
}
