/*
 * Filters the search fragment's task list as the user types. After each edit, it runs a new
 * TaskAdapter.TaskFilter over the full text of the field.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.onboarding.TaskAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TaskSearchWatcher implements TextWatcher {
    public final TaskSearchFragment fragment;

    @Override
    public void afterTextChanged(@NotNull Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Reads the fragment's adapter on each edit, so filtering always uses the adapter most
        // recently built by TaskListListener.
        TaskAdapter adapter = fragment.adapter;
        // Until a snapshot has built an adapter, there is nothing to filter and the text is
        // ignored.
        if (adapter != null) {
            adapter.new TaskFilter().filter(s);
        }
    }

    public TaskSearchWatcher(@NotNull TaskSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The other two TextWatcher callbacks only check their argument for null.
     */
    @Override
    public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
