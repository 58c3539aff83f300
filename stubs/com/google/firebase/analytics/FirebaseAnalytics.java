// Stand-in for com.google.firebase.analytics.FirebaseAnalytics: records and logs each event.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseAnalytics {
    /** One logged event: its name and a copy of its parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    /** Events logged in the running application, oldest first (tests read it). */
    public static final List<LoggedEvent> events = Collections.synchronizedList(new ArrayList<>());

    private static FirebaseAnalytics instance;

    private final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            // A new application starts with an empty record.
            events.clear();
            instance = new FirebaseAnalytics(appContext);
        }
        return instance;
    }

    /** logEvent */
    public void a(String name, Bundle params) {
        logEvent(name, params);
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? null : new Bundle(params);
        // Events are only stored in the static list and written to the log, with no check on the
        // name; the real SDK checks names and queues events for upload.
        events.add(new LoggedEvent(name, copy));
        Log.i("FA", "Logging event: name=" + name + ", params=" + copy);
    }

    public static class Param {
        public static final String METHOD = "method";
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_NAME = "item_name";
    }
}
