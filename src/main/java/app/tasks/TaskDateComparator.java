package app.tasks;

import app.model.TaskItem;

import com.belvarex.fullmangement.Helpful.AppHelpers;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Compares tasks by their geteDS() values through AppHelpers.compareValues; AllTasksDataListener
 * uses it to order its list.
 */
public final class TaskDateComparator<T> implements Comparator {
    public static final TaskDateComparator INSTANCE = new TaskDateComparator();

    @Override // java.util.Comparator
    public int compare(Object o, Object o1) {
        TaskItem t1 = (TaskItem) o;
        TaskItem t2 = (TaskItem) o1;
        Intrinsics.checkNotNullParameter(t1, "T1");
        Intrinsics.checkNotNullParameter(t2, "T2");
        return AppHelpers.compareValues(t1.geteDS(), t2.geteDS());
    }
}
