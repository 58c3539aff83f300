/*
 * Applies the language held in the profile screen's userName field when a dialog button is
 * pressed. A null value does nothing, and a value equal to the current languageCode only shows a
 * message. Otherwise the language is written under userReference, child userId, then the
 * firebase_user_language key. The locale is then set through the Lingver instance, and ProfileUser
 * is restarted.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.belvarex.fullmangement.Helpful.AppHelpers;
import com.belvarex.fullmangement.ProfileUser;
import com.belvarex.fullmangement.R;

import java.util.Locale;
import java.util.Objects;

public final
class LanguageSelectListener implements DialogInterface.OnClickListener {
    public final ProfileUser user;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String language = this.user.userName;
        if (language != null) {
            // Objects.equals treats a null current languageCode as different from any chosen
            // value, so the new language is applied.
            boolean alreadyUsed = Objects.equals(this.user.languageCode, language);
            boolean initialized = true;
            if (!alreadyUsed) {
                b.h.d.o.f_2 userReference = this.user.userReference;
                if (userReference != null) {
                    // Reached only when a reference exists; requireNonNull throws if userId is
                    // null, before anything is written.
                    String userId = Objects.requireNonNull(this.user.userId);
                    userReference.i(userId).i(this.user.getString(R.string.firebase_user_language)).k(language);
                }

                // While the static instance is null, the IllegalStateException below is thrown and
                // the locale is not changed.
                if (b.j.a.a.e == null) {
                    initialized = false;
                }

                if (!initialized) {
                    throw new IllegalStateException("Lingver should be initialized first".toString());
                }

                b.j.a.a lingver = b.j.a.a.e;
                if (lingver == null) {
                    throw new kotlin.UninitializedPropertyAccessException("lateinit property instance has not been initialized");
                }

                // Applies the chosen locale through Lingver, then restarts the screen.
                ProfileUser context = this.user;
                Locale locale = new Locale(language, "", "");
                lingver.b.c(false);
                lingver.b.b(locale);
                lingver.c.a(context, locale);
                // Finishing and then starting a fresh ProfileUser makes the screen come back after
                // the locale calls above.
                this.user.finish();
                this.user.startActivity(new Intent(this.user, ProfileUser.class));
            } else {
                // Picking the language already in use leaves preferences and the database
                // untouched and only shows this message.
                AppHelpers.showMessage(this.user.coordinatorLayout, R.color.colorPrimary, this.user.getString(R.string.message_when_select_language_already_used), this.user, false);
            }

        }

    }

    public LanguageSelectListener(ProfileUser user) {
        this.user = user;
    }
}
