// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager: answers from a local store stand-in.
package b.h.a.e.a.a;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import java.util.ArrayList;
import java.util.List;

import b.h.a.e.a.h.e;

public class b_2 {
    /** An update flow started through b(...). */
    public static final class StartedFlow {
        public final int appUpdateType;
        public final int requestCode;

        StartedFlow(int appUpdateType, int requestCode) {
            this.appUpdateType = appUpdateType;
            this.requestCode = requestCode;
        }
    }

    // The store's answer; it starts over as "no update" in each new application.
    private static Application storeOwner;
    private static int storeAvailability;
    private static boolean storeImmediateAllowed;
    private static final List<StartedFlow> startedFlows = new ArrayList<>();

    private final Context context;

    b_2(Context context) {
        this.context = context;
    }

    private static void checkStoreOwner() {
        Application application = ActivityThread.currentApplication();
        if (storeOwner != application) {
            storeOwner = application;
            // Each new application starts with availability 1 and immediate flows refused, and
            // forgets the flows started earlier.
            storeAvailability = 1;
            storeImmediateAllowed = false;
            startedFlows.clear();
        }
    }

    /** Test hook: what the store answers from now on (availability 1, 2 or 3; immediate flow allowed). */
    public static synchronized void setStoreState(int updateAvailability, boolean immediateAllowed) {
        checkStoreOwner();
        storeAvailability = updateAvailability;
        storeImmediateAllowed = immediateAllowed;
    }

    /** Test hook: the update flows started so far in this application. */
    public static synchronized List<StartedFlow> getStartedFlows() {
        checkStoreOwner();
        return new ArrayList<>(startedFlows);
    }

    /** getAppUpdateInfo */
    public e<a> a() {
        synchronized (b_2.class) {
            checkStoreOwner();
            // The immediate intent only opens this app's own package with ACTION_VIEW; the library
            // returns the store's update flow.
            PendingIntent immediate = storeImmediateAllowed
                    ? PendingIntent.getActivity(context, 0,
                            new Intent(Intent.ACTION_VIEW).setPackage(context.getPackageName()),
                            PendingIntent.FLAG_IMMUTABLE)
                    : null;
            // The task is complete when returned, unlike the library's, which completes after the
            // store answers.
            return new e<a>(new r(storeAvailability, immediate));
        }
    }

    /** startUpdateFlowForResult: records the flow when that type is allowed; nothing is started outside */
    public boolean b(a appUpdateInfo, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (appUpdateInfo.a(c_2.a(appUpdateType)) == null) {
            return false;
        }
        synchronized (b_2.class) {
            checkStoreOwner();
            startedFlows.add(new StartedFlow(appUpdateType, requestCode));
        }
        return true;
    }
}
