/*
 * Logs an analytics event on a view click. It refreshes the profile screen's FirebaseAnalytics
 * instance and builds a bundle that holds the user id under the user_id_sign_event key. The bundle
 * is sent under the show_linkedin_event name.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belvarex.fullmangement.ProfileUser;
import com.belvarex.fullmangement.R;

public final
class LinkedInClickListener implements View.OnClickListener {
    public final ProfileUser user;

    @Override
    public final void onClick(View it) {
        ProfileUser user = this.user;
        user.firebaseAnalytics = FirebaseAnalytics.getInstance(user);
        Bundle bundle = new Bundle();
        // userId may be null; Bundle accepts a null string value.
        bundle.putString(this.user.getString(R.string.user_id_sign_event), this.user.userId);
        FirebaseAnalytics analytics = this.user.firebaseAnalytics;
        // The field was just assigned from getInstance, and this check guards the read back from
        // the field.
        if (analytics != null) {
            analytics.a(this.user.getString(R.string.show_linkedin_event), bundle);
        }

    }


    public LinkedInClickListener(ProfileUser user) {
        this.user = user;
    }
}
