/*
 * Singleton comparator whose shared INSTANCE sorts HiddenTasks lists.
 */
package app.tasks;

import app.model.TaskItem;

import com.belvarex.fullmangement.Helpful.AppHelpers;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same ordering as TaskDateComparator, by geteDS() through AppHelpers.compareValues;
 * HiddenTasksDataListener uses it.
 */
public final class HiddenTaskDateComparator<T> implements Comparator {
    public static final HiddenTaskDateComparator INSTANCE = new HiddenTaskDateComparator();

    @Override // java.util.Comparator
    public int compare(Object o, Object o1) {
        // Both arguments are cast to TaskItem, so a list holding any other type throws
        // ClassCastException during sorting.
        TaskItem t1 = (TaskItem) o;
        TaskItem t2 = (TaskItem) o1;
        // A null element fails this check and throws before any comparison.
        Intrinsics.checkNotNullParameter(t1, "T1");
        Intrinsics.checkNotNullParameter(t2, "T2");
        return AppHelpers.compareValues(t1.geteDS(), t2.geteDS());
    }
}
