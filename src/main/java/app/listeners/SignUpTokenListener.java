/*
 * Finishes sign-up once a token request completes. On success it stores the token in the userData
 * map under firebase_user_token. It then sends that map as an updateChildren merge into a child of
 * the activity's userRef, logs a sign_up event with the given bundle and calls openProfile. On
 * failure it only shows an error toast.
 */
package app.listeners;

import android.os.Bundle;
import android.widget.Toast;

import b.h.d.l.k0.m0;
import b.h.d.u.v;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.belvarex.fullmangement.MainActivity;
import com.belvarex.fullmangement.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final
class SignUpTokenListener<TResult> implements OnCompleteListener<v> {
    public final MainActivity activity;
    public final HashMap userData;
    public final Bundle bundle;
    public SignUpTokenListener(MainActivity activity, HashMap userData, Bundle bundle) {
        this.activity = activity;
        this.userData = userData;
        this.bundle = bundle;
    }

    @Override
    public final void onComplete(Task<v> task) {
        if (task.isSuccessful()) {
            Map userData = this.userData;
            String tokenKey = this.activity.getString(R.string.firebase_user_token);
            Object tokenResult = task.getResult();
            // The map is the one passed to the constructor, so the token is added to the caller's
            // map before the merge below sends it.
            userData.put(tokenKey, ((v) tokenResult).a());
            b.h.d.o.f_2 userRef = this.activity.userRef;
            if (userRef != null) {
                // requireNonNull throws if auth or its field f is null; the child key is then read
                // from field e of that object's field f.
                FirebaseAuth auth = Objects.requireNonNull(this.activity.auth);
                b.h.d.l.s user = Objects.requireNonNull(auth.f);
                b.h.d.o.f_2 userNode = userRef.i(((m0) user).f.e);
                // Merges the user data into the current user's node (updateChildren).
                HashMap update = this.userData;
                // A null map throws here, before anything is converted or queued.
                if (update == null) {
                    throw new NullPointerException("Can't pass null for argument 'update' in updateChildren()");
                }
                // The map is converted first, and the converted value is checked to be a Map
                // before the cast below.
                Object converted = b.h.d.o.x.y0.p.a.f(update);
                b.h.d.o.x.y0.n.d(converted instanceof Map, "");

                Map updateMap = (Map) converted;
                // The merge is built against the child node's path field b_4, so the keys land
                // under that child rather than under userRef itself.
                b.h.d.o.x.b_2 merge = b.h.d.o.x.b_2.m(b.h.d.o.x.y0.o.a(userNode.b_4, updateMap));
                b.h.d.o.x.y0.h_2 completion = b.h.d.o.x.y0.n.i(null);
                userNode.a_5.q(new b.h.d.o.e_2(userNode, merge, completion, updateMap));
                Task updateTask = completion.a_5;
            }

            // A missing analytics instance skips only the event; openProfile still runs.
            FirebaseAnalytics analytics = this.activity.analytics;
            if (analytics != null) {

                analytics.a("sign_up", this.bundle);
            }

            this.activity.openProfile();
        } else {
            // The failure path leaves userData and the database untouched and stays on the current
            // screen.
            Toast.makeText(this.activity, "error", Toast.LENGTH_LONG).show();
        }

    }
}
