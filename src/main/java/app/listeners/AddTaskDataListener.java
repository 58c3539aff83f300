/*
 * Assigns the next free per-user task id and saves a new task built from the values the add screen
 * passed in. The method b walks the children of dataSnapshot, collects the numeric suffix of each
 * key that contains the activity's userId into taskNumbers, and picks one above the largest, or 1.
 * It then parses the due date, builds a TaskItem and hands it to dbReference. The completion
 * listener runs on the main thread, reports success or failure on the AddTask screen and hides its
 * progress bar, and on success it also logs an analytics event.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import app.model.TaskItem;

import b.h.d.o.t;

import com.belvarex.fullmangement.Helpful.AppHelpers;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belvarex.fullmangement.AddTask;
import com.belvarex.fullmangement.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class AddTaskDataListener implements t {

    /**
     * Holds the suffixes of this user's existing task keys. Nothing clears it, so a second call to
     * b adds to the numbers found by the first.
     */
    public List<Integer> taskNumbers;
    @NotNull
    public final AddTask activity;
    /**
     * Set by b before the task is built, and null until then.
     */
    @Nullable
    public String taskId;
    @Nullable
    public final String date;
    @Nullable
    public final String title;
    @Nullable
    public final String description;
    @Nullable
    public final String importance;
    @Nullable
    public final String repetition;
    @Nullable
    public final String state;
    @Nullable
    public final Boolean flagged;

    /**
     * Only checks databaseError for null, so a failed read shows no message.
     */
    @Override
    public void a(@NotNull b.h.d.o.b_2 databaseError) {
        Intrinsics.checkNotNullParameter(databaseError, "databaseError");
    }

    @Override
    public void b(b.h.d.o.a dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        AddTask c = this.activity;

        b.h.d.o.a$a children = (b.h.d.o.a$a) dataSnapshot.a();
        for (b.h.d.o.a$a$a it = new b.h.d.o.a$a$a(children); it.hasNext();) {
            b.h.d.o.a data = (b.h.d.o.a) it.next();
            String userId = c.userId;
            // A null userId here, or a null key below, returns from the whole of b rather than
            // skipping one entry, so no task is saved.
            if (userId == null) return;
            Intrinsics.checkNotNullExpressionValue(data, "data");
            String key = data.b();
            // Matching is by containment and is case-sensitive, because the false argument turns
            // off ignoreCase.
            Boolean valueOf = key != null ? StringsKt.contains(key, userId, false) : null;
            if (valueOf == null) {
                return;
            }
            if (valueOf) {
                String key2 = data.b();
                // Parses the text after the first underscore, so key "u1_3" gives 3. A suffix that
                // is not an integer makes parseInt throw NumberFormatException.
                Integer taskNumber = key2 != null ? Integer.parseInt(StringsKt.substringAfter(key2, "_", key2)) : null;
                if (taskNumber != null) {
                    int task = taskNumber;
                    this.taskNumbers.add(task);
                }
            }
        }

        if (this.taskNumbers.size() > 0) {
            String userId = c.userId;
            // Example: suffixes 1, 3 and 2 give a maximum of 3, so taskId becomes "u1_4". Gaps
            // below the maximum are not reused.
            String taskId = userId + "_" + (((Number) Collections.max(this.taskNumbers)).intValue() + 1);
            this.taskId = taskId;
        } else {
            String userId = c.userId;
            // With no matching keys, the user's first task is numbered 1.
            String taskId = userId + "_1";
            this.taskId = taskId;
        }

        // save task not archived
        Long dueDate = null;
        try {
            // A date the format can't parse is logged and leaves dueDate null, and the task is
            // still saved.
            Date taskDate = c.dateFormat.parse(date);
            if (taskDate != null) {
                dueDate = taskDate.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The zeros and the false are fixed for every new task, and the creation time comes from
        // the activity, not from the current time.
        TaskItem task = new TaskItem(c.userId, this.taskId, title, description, importance,
                repetition, state, dueDate, 0,
                c.creationDate, false, flagged, 0);

        b.h.d.o.f_2 dbReference = c.dbReference;
        // If there is no dbReference or no taskId, nothing is written and no completion listener
        // is attached.
        if (dbReference != null) {
            String taskId = this.taskId;
            if (taskId != null) {
                Task<Void> t = dbReference.i(taskId).k(task);
                if (t != null) {
                    OnCompleteListener<Void> listener = new OnCompleteListener<Void>() {
                        @Override
                        public final void onComplete(@NotNull Task<Void> task) {
                            Intrinsics.checkNotNullParameter(task, "task");
                            if (task.isSuccessful()) {

                                AddTask c = activity;
                                AppHelpers.showMessage(c.parentLayout, R.color.colorPrimary, c.getString(R.string.task_created_successfully), activity, true);

                                ProgressBar bar = activity.progressBar;
                                if (bar != null) {
                                    bar.setVisibility(View.GONE);
                                }

                                Bundle bundle = new Bundle();
                                // The event bundle carries the user id under the key named by
                                // R.string.user_id_sign_event. It is passed on only when the
                                // activity holds a FirebaseAnalytics instance.
                                bundle.putString(activity.getString(R.string.user_id_sign_event), activity.userId);
                                FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
                                if (firebaseAnalytics != null) {
                                    firebaseAnalytics.a(activity.getString(R.string.add_task_event), bundle);
                                }

                            } else {

                                AddTask c2 = activity;
                                AppHelpers.showMessage(c2.parentLayout, R.color.orange_red, c2.getString(R.string.error_occur_try_later), activity, true);

                                ProgressBar bar = activity.progressBar;
                                if (bar != null) {
                                    bar.setVisibility(View.GONE);
                                }

                            }
                        }
                    };
                    // MAIN_THREAD makes the callback run on the UI thread, which the view changes
                    // inside it need.
                    t.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
                }
            }
        }
    }

    public AddTaskDataListener(@NotNull AddTask activity,
                               @Nullable String date,
                               @Nullable String title,
                               @Nullable String description,
                               @Nullable String importance,
                               @Nullable String repetition,
                               @Nullable String state,
                               @Nullable Boolean flagged) {
        this.activity = activity;
        this.date = date;
        this.title = title;
        this.description = description;
        this.importance = importance;
        this.repetition = repetition;
        this.state = state;
        this.flagged = flagged;
        this.taskNumbers = new ArrayList<>();
    }
}
