/*
 * Applies a locale to a context through b.j.a.a: while its e is null it is initialised with the
 * given code, and every call then passes the locale from e's b to e's c.
 */
package com.locale.helper;

import android.content.Context;

/**
 * Sets the app's language at launch through the locale manager (b.j.a.a), which the language
 * switch later uses to change it.
 */
public final class LocaleHelper {
    /**
     * The first call initialises the locale manager with languageCode as its default language.
     * The manager keeps the language the user picks later, so that kept language, or languageCode
     * while none is kept, is applied to the context's resources.
     */
    public static void setLocale(Context context, String languageCode) {
        // Later calls skip init, so languageCode only has an effect on the first call.
        if (b.j.a.a.e == null) {
            b.j.a.a.init(context, languageCode);
        }
        b.j.a.a lingver = b.j.a.a.e;
        lingver.c.a(context, lingver.b.getLocale());
    }
}
