/*
 * Handles callbacks from a tour sequence on the profile screen. Callbacks a() and c() both write
 * false under is_first_time_open_profile_user in the prefs_quick_tour preferences file, so the
 * flag is cleared whichever of the two runs. Callback b() ignores its arguments.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.belvarex.fullmangement.ProfileUser;
import com.belvarex.fullmangement.R;

public final class ProfileTourListener implements b.f.a.d_2.b_2 {
    public final ProfileUser activity;

    @Override
    public void b(b.f.a.c_2 lastTarget, boolean rectClicked) {
    }

    @Override
    public void a() {
        // Mode 0 opens the file as private to the app. apply() commits to memory at once and
        // writes to disk in the background.
        SharedPreferences.Editor editor = this.activity.getSharedPreferences(this.activity.getString(R.string.prefs_quick_tour), 0).edit();
        editor.putBoolean(this.activity.getString(R.string.is_first_time_open_profile_user), false);
        editor.apply();
    }

    @Override
    public void c(b.f.a.c_2 lastTarget) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences(this.activity.getString(R.string.prefs_quick_tour), 0).edit();
        editor.putBoolean(this.activity.getString(R.string.is_first_time_open_profile_user), false);
        editor.apply();
    }


    public ProfileTourListener(ProfileUser activity) {
        this.activity = activity;
    }
}
