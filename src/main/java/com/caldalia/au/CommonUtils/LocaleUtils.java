package com.caldalia.au.CommonUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * The app's display language. The chosen language code ("en" or "hi") is kept in its own
 * SharedPreferences file; activities wrap their base context with it in attachBaseContext, so a
 * change shows once an activity is created again.
 */
public class LocaleUtils {

    private static final String PREFS_NAME = "app_language";
    private static final String KEY_LANGUAGE = "selected_language";
    public static final String DEFAULT_LANGUAGE = "en";

    private LocaleUtils() {
    }

    /**
     * The saved language code, or "en" when none has been chosen yet.
     */
    public static String getLanguage(Context context) {
        String language = prefs(context).getString(KEY_LANGUAGE, DEFAULT_LANGUAGE);
        return (language == null || language.isEmpty()) ? DEFAULT_LANGUAGE : language;
    }

    /**
     * Saves the language and applies it at once to the given context and the application context,
     * so strings read before the next recreate already use it.
     */
    public static void setLocale(Context context, String language) {
        if (language == null || language.isEmpty()) {
            language = DEFAULT_LANGUAGE;
        }
        prefs(context).edit().putString(KEY_LANGUAGE, language).apply();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        updateResources(context.getResources(), locale);
        Context app = context.getApplicationContext();
        if (app != null && app.getResources() != context.getResources()) {
            updateResources(app.getResources(), locale);
        }
    }

    /**
     * Returns a context whose configuration carries the saved language. Meant for
     * attachBaseContext.
     */
    public static Context applyLocale(Context base) {
        Locale locale = new Locale(getLanguage(base));
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        setConfigurationLocale(configuration, locale);
        return base.createConfigurationContext(configuration);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        setConfigurationLocale(configuration, locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static void setConfigurationLocale(Configuration configuration, Locale locale) {
        configuration.setLocale(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(locale));
        }
    }
}
