/*
 * Reacts to an asynchronous result by casting it to the object held as appUpdateInfo. When that
 * object's field c equals 2 and its lookup a(...) returns non-null, it calls b(...) on the
 * activity's appUpdateManager with that object, mode 1, the activity and the activity's
 * updateRequestCode.
 */
package app.listeners;

import android.content.IntentSender;

import com.belvarex.fullmangement.MainActivity;

import java.util.Objects;

public final
class AppUpdateListener<ResultT> implements b.h.a.e.a.h.b_2 {

    public final MainActivity activity;

    @Override
    public void d(Object result) {
            // The cast throws ClassCastException if a result of another type is delivered.
            b.h.a.e.a.a.a appUpdateInfo = (b.h.a.e.a.a.a) result;
            if (((b.h.a.e.a.a.r) appUpdateInfo).c == 2) {

                // The ternary turns a non-null lookup into 1 and null into 0, so the call below
                // runs only when the lookup yields an object.
                if ((appUpdateInfo.a(b.h.a.e.a.a.c_2.a(1)) != null ? 1 :
                        0) != 0) {
                    try {
                        // requireNonNull throws NullPointerException before any call if the
                        // activity has no manager set.
                        b.h.a.e.a.a.b_2 appUpdateManager = Objects.requireNonNull(this.activity.appUpdateManager);
                        appUpdateManager.b(appUpdateInfo, 1, this.activity, this.activity.updateRequestCode);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }

                }
            }
    }
    public AppUpdateListener(MainActivity activity) {
        this.activity = activity;
    }
}
