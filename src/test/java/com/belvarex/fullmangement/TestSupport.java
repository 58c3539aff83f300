/*
 * Fixtures for Robolectric tests: each helper that writes, reads or acts on views ends by idling
 * the main looper, so whatever its calls posted there has run before the test checks anything.
 * Call signedInWithToursSeen first, since it clears the database that putTask fills and read
 * queries. idleAll also drains background loopers, and the view helpers need an activity whose
 * window is already laid out.
 */
package com.belvarex.fullmangement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.model.TaskItem;
import b.h.d.o.a;
import b.h.d.o.b_2;
import b.h.d.o.f_2;
import b.h.d.o.t;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up for the app's tests: a clean database, a signed-in user, tours already seen. */
public final class TestSupport {
    /**
     * Serves as the signed-in user's id, the owner written into each task's u field and the prefix
     * of every task id.
     */
    public static final String UID = "user1";
    public static final long MINUTE = 60000L;
    public static final long DAY = 24 * 60 * MINUTE;

    private TestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clears the process-wide database and signs UID in, with every first-open tour marked seen. */
    public static void signedInWithToursSeen() {
        FirebaseDatabase.clearAll();
        FirebaseAuth.signInDirectly(UID, "Test User", "user@example.com", "google.com");
        SharedPreferences.Editor editor = context().getSharedPreferences(
                context().getString(R.string.prefs_quick_tour), Context.MODE_PRIVATE).edit();
        for (int key : new int[]{R.string.is_first_time_open_app, R.string.is_first_time_open_profile_user,
                R.string.is_first_time_open_task_details, R.string.is_first_time_open_list_tasks,
                R.string.is_first_time_open_hidden_task, R.string.is_first_task_added}) {
            editor.putBoolean(context().getString(key), false);
        }
        // commit() writes synchronously, so the flags are stored by the time this method returns,
        // unlike apply(), which writes to disk later.
        editor.commit();
    }

    /** Stores a task of UID under tasks/UID_number and returns it. */
    public static TaskItem putTask(int number, String name, String state, Long endDate, boolean archived) {
        TaskItem task = new TaskItem();
        task.id = UID + "_" + number;
        task.u = UID;
        task.nT = name;
        task.desc = "about " + name;
        task.i = context().getString(R.string.medium_importance);
        task.r = context().getString(R.string.not_repeat_repetition);
        task.sT = state;
        task.eDS = endDate;
        task.cD = System.currentTimeMillis();
        task.a = archived;
        task.isHAComp = false;
        tasks().i(task.id).k(task);
        idle();
        return task;
    }

    public static f_2 tasks() {
        return FirebaseDatabase.getInstance().d(context().getString(R.string.firebase_node_tasks));
    }

    /** The plain value stored at a path ("tasks/user1_1/a"), or null. */
    public static Object read(String path) {
        // A holder is needed because the anonymous listener can only capture effectively final
        // locals, so the listener writes the result here.
        AtomicReference<Object> value = new AtomicReference<>();
        FirebaseDatabase.getInstance().d(path).b(new t() {
            @Override
            public void b(a snapshot) {
                value.set(snapshot.a_5.e.getValue());
            }

            // An error leaves the holder empty, so read returns null for a failure just as for a
            // missing value.
            @Override
            public void a(b_2 error) {
            }
        });
        // The value is taken only after the looper drains; if the listener has not been called by
        // then, null is returned.
        idle();
        return value.get();
    }

    public static void idle() {
        // Runs the main looper's queued tasks that are due now; tasks posted with a delay stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when a TextView with exactly this text is in the activity's window (e.g. a snackbar). */
    public static boolean showsText(android.app.Activity activity, String text) {
        return hasText(activity.getWindow().getDecorView(), text);
    }

    private static boolean hasText(android.view.View view, String text) {
        // Whole-string match: looking for "Saved" misses a view showing "Saved!".
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs what background loopers hold (a list filter's worker), then the main looper. */
    public static void idleAll() {
        for (Looper looper : org.robolectric.shadows.ShadowLooper.getAllLoopers()) {
            // The main looper is skipped here and idled last, so anything the background work
            // posts back to it also runs.
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        idle();
    }

    /** A finger drag across most of the row's width, to the left or right, on the laid-out list. */
    public static void swipe(androidx.recyclerview.widget.RecyclerView list, int row, boolean left) {
        // row indexes the children currently laid out, not adapter positions; an index past them
        // gives null and a NullPointerException on the next line.
        android.view.View child = list.getChildAt(row);
        float y = child.getTop() + child.getHeight() / 2f - list.getScrollY();
        // With a width of 1000, a left swipe runs from x 900 to 50 and a right one from 100 to
        // 950.
        float from = list.getWidth() * (left ? 0.9f : 0.1f);
        float to = list.getWidth() * (left ? 0.05f : 0.95f);
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        // Five evenly spaced moves 50 ms apart; for the left swipe above they land at 730, 560,
        // 390, 220 and 50.
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50 * i,
                    android.view.MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_UP, to, y, 0));
        idle();
    }

    /** Taps the topmost view of the activity's window, where the tours put their overlay. */
    public static void tapOverlay(android.app.Activity activity) {
        android.view.ViewGroup decor = (android.view.ViewGroup) activity.getWindow().getDecorView();
        // The last child of the decor view is drawn on top; performClick fires its click listener
        // without a touch sequence.
        decor.getChildAt(decor.getChildCount() - 1).performClick();
        idle();
    }
}
