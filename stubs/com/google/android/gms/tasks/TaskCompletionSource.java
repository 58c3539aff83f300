// Stand-in for com.google.android.gms.tasks.TaskCompletionSource: a task completed later with setResult or
// setException; listeners added before then run on completion.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskCompletionSource<T> {
    private final Task<T> task = new CompletionTask();
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        // A second completion is not checked, while the library throws on a second setResult or
        // setException.
        this.result = result;
        finish();
    }

    public void setException(Exception e) {
        this.exception = e;
        finish();
    }

    private void finish() {
        complete = true;
        for (Runnable r : waiting) {
            r.run();
        }
        waiting.clear();
    }

    /** The task this source completes. */
    private final class CompletionTask extends Task<T> {
        @Override
        public boolean isSuccessful() {
            return complete && exception == null;
        }

        @Override
        public T getResult() {
            // An unfinished task gives null here, while the library throws IllegalStateException.
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }

        @Override
        public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
            // The listener is not removed when the activity stops, unlike the library's
            // activity-scoped listener.
            return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        }

        @Override
        public Task<T> addOnCompleteListener(final Executor executor, final OnCompleteListener<T> listener) {
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(CompletionTask.this);
                        }
                    });
                }
            };
            if (complete) {
                call.run();
            } else {
                waiting.add(call);
            }
            return this;
        }
    }
}
