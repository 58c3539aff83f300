// Stand-in for com.google.android.gms.tasks.Task.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    public abstract T getResult();

    /** The listener runs on the main thread. */
    public abstract Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener);

    public abstract Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener);
}
