/*
 * Orders TaskItem objects by their geteDS values through AppHelpers.compareValues.
 */
package app.listeners;

import app.model.TaskItem;

import com.belvarex.fullmangement.Helpful.AppHelpers;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class TaskDateComparator<T> implements Comparator {
    /**
     * A single shared instance is enough, since the comparator holds no state.
     */
    public static final TaskDateComparator DATE_ORDER = new TaskDateComparator<>();

    @Override
    public int compare(Object first, Object second) {
        // Both arguments must be TaskItem objects, and anything else throws ClassCastException.
        TaskItem t1 = (TaskItem) first;
        TaskItem t2 = (TaskItem) second;
        Intrinsics.checkNotNullParameter(t1, "T1");
        Intrinsics.checkNotNullParameter(t2, "T2");
        return AppHelpers.compareValues(t1.geteDS(), t2.geteDS());

    }
}
