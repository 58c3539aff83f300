/*
 * Declares getters and setters for an enabled flag and a Locale.
 */
package app.locale;

import java.util.Locale;

public interface LocaleSettings {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    void setLocale(Locale locale);

    Locale getLocale();
}
