// Stand-in for com.yariksoffice.lingver.Lingver (minified name b.j.a.a): keeps the chosen locale and applies it.
package b.j.a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

import app.locale.LocaleSettings;

public class a {
    /** instance, set by init */
    public static a e;

    private final Application application;
    /** store */
    public final PreferenceLocaleStore b;
    /** delegate */
    public final UpdateLocaleDelegate c;

    private a(Application application, PreferenceLocaleStore store, UpdateLocaleDelegate delegate) {
        this.application = application;
        this.b = store;
        this.c = delegate;
    }

    /**
     * init(context, defaultLanguage): makes the instance for the context's application, applies the
     * kept locale (the default language until one is kept) to it, and to each activity it creates.
     * A later call replaces the instance.
     */
    public static synchronized a init(Context context, String defaultLanguage) {
        Application application = (Application) context.getApplicationContext();
        boolean newApplication = e == null || e.application != application;
        a lingver = new a(application, new PreferenceLocaleStore(application, new Locale(defaultLanguage)),
                new UpdateLocaleDelegate());
        // A second init quietly replaces the instance here, while Lingver's own init throws when
        // it is already initialized.
        e = lingver;
        // The follow-system flag is never read, so the kept locale applies even when the flag is
        // set. The library switches to the system locale on a configuration change when it is set.
        lingver.c.a(application, lingver.b.getLocale());
        if (newApplication) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    a current = e;
                    current.c.a(activity, current.b.getLocale());
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
        return lingver;
    }

    /** The chosen locale and the follow-system flag, kept in the app's preferences. */
    public static class PreferenceLocaleStore implements LocaleSettings {
        private static final String KEY_LOCALE = "language_key";
        private static final String KEY_FOLLOW_SYSTEM = "follow_system_locale_key";

        private final SharedPreferences prefs;
        private final Locale defaultLocale;

        PreferenceLocaleStore(Context context, Locale defaultLocale) {
            this.prefs = context.getSharedPreferences("lingver_preference", Context.MODE_PRIVATE);
            this.defaultLocale = defaultLocale;
        }

        /** whether the system locale is followed */
        @Override
        public boolean isEnabled() {
            return prefs.getBoolean(KEY_FOLLOW_SYSTEM, false);
        }

        @Override
        public void setEnabled(boolean enabled) {
            c(enabled);
        }

        @Override
        public void setLocale(Locale locale) {
            b(locale);
        }

        @Override
        public Locale getLocale() {
            String tag = prefs.getString(KEY_LOCALE, null);
            return tag == null ? defaultLocale : Locale.forLanguageTag(tag);
        }

        /** setFollowSystemLocale */
        public void c(boolean followSystemLocale) {
            prefs.edit().putBoolean(KEY_FOLLOW_SYSTEM, followSystemLocale).apply();
        }

        /** persistLocale */
        public void b(Locale locale) {
            prefs.edit().putString(KEY_LOCALE, locale.toLanguageTag()).apply();
        }
    }

    /** Applies a locale to a context's resources and to its application's. */
    public static class UpdateLocaleDelegate {
        /** applyLocale */
        public void a(Context context, Locale locale) {
            Locale.setDefault(locale);
            update(context, locale);
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null && applicationContext != context) {
                update(applicationContext, locale);
            }
        }

        private static void update(Context context, Locale locale) {
            Resources resources = context.getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
