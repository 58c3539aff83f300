/*
 * Records a language picked in a dialog by storing a language-code string resource in the profile
 * screen's userName field, where LanguageSelectListener later reads it as the pending language.
 */
package app.listeners;

import android.content.DialogInterface;

import com.belvarex.fullmangement.ProfileUser;
import com.belvarex.fullmangement.R;

import java.util.Objects;

public final
class LanguageChoiceListener implements DialogInterface.OnClickListener {

    public final ProfileUser user;
    public final String[] languages;

    public LanguageChoiceListener(ProfileUser user, String[] languages) {
        this.user = user;
        this.languages = languages;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProfileUser user = this.user;
        String[] languages = this.languages;
        String languageCode;
        // The comparison is by value, so an entry equal to languages[0] maps to the English code
        // and every other entry to Arabic. An index outside the array throws.
        if (Objects.equals(languages[which], languages[0])) {
            languageCode = this.user.getString(R.string.language_code_en);
        } else {
            languageCode = this.user.getString(R.string.language_code_ar);
        }

        user.userName = languageCode;
    }
}
