package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

/** App events sent through the Facebook SDK's event logger. */
public final class AnalyticsLogger {
    private final AppEventsLogger logger;

    public AnalyticsLogger(Context context) {
        this.logger = AppEventsLogger.newLogger(context);
    }

    public void logEvent(String name, Bundle params) {
        logger.logEvent(name, params);
    }
}
