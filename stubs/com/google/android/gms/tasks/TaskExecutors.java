// Stand-in for com.google.android.gms.tasks.TaskExecutors.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {

    /** Posts each runnable to the main looper. */
    public static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
}
