package app.tasks;

import app.model.TaskItem;

import b.h.d.v.c0.s2;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Compares tasks by their geteDS() values through s2.k; AllTasksDataListener uses it to order its
 * list.
 */
public final class TaskDateComparator<T> implements Comparator {
    public static final TaskDateComparator INSTANCE = new TaskDateComparator();

    @Override // java.util.Comparator
    public int compare(Object o, Object o1) {
        TaskItem t1 = (TaskItem) o;
        TaskItem t2 = (TaskItem) o1;
        Intrinsics.checkNotNullParameter(t1, "T1");
        Intrinsics.checkNotNullParameter(t2, "T2");
        return s2.k(t1.geteDS(), t2.geteDS());
    }
}
