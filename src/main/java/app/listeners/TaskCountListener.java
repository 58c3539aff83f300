/*
 * Recomputes task counters on the profile screen each time a data snapshot arrives. It resets four
 * counts and the categories list, then keeps tasks whose getA() is false and whose id prefix
 * matches the user's id. It then splits those tasks into overdue ones, ones due within two days,
 * and completed ones, using their getsT() label and their due time relative to createdTime. Each
 * count is appended in parentheses to the current text of its TextView.
 */
package app.listeners;

import android.widget.TextView;

import b.h.d.o.t;

import com.belvarex.fullmangement.ProfileUser;

import app.model.TaskItem;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.text.StringsKt;

public final
class TaskCountListener implements t {

    public final ProfileUser user;

    /**
     * Errors are ignored, so the counters and labels keep their previous values.
     */
    @Override
    public void a(b.h.d.o.b_2 error) {
    }

    @Override
    public void b(b.h.d.o.a snapshot) {
        ProfileUser user = this.user;
        // Resetting first keeps counts from an earlier snapshot from carrying over, and leaves all
        // four at zero when the snapshot is empty.
        user.beforeDateCount = 0;
        user.dueDateCount = 0;
        user.completedCount = 0;
        user.allTasksCount = 0;
        user.categories.clear();
        String allTasksLabel = null;
        // An empty snapshot skips counting, but the labels below are still updated with zeros.
        if (!snapshot.a_5.e.isEmpty()) {
            b.h.d.o.a$a children = (b.h.d.o.a$a) snapshot.a();
            b.h.d.o.a$a$a iterator = new b.h.d.o.a$a$a(children);
            while (iterator.hasNext()) {
                // A child that converts to null gives a null task, which fails both checks below
                // and is skipped.
                TaskItem task = b.h.d.o.x.y0.p.a.b(((b.h.d.o.a) iterator.next()).a_5.e.getValue(), TaskItem.class);
                String id;
                String ownerId;
                if (task != null && (id = task.getId()) != null) {
                    // substringBefore returns the whole id when there is no underscore. For
                    // example, "u42_7" gives "u42" and "abc" stays "abc".
                    ownerId = StringsKt.substringBefore(id, "_", id);
                } else {
                    ownerId = null;
                }
                // Comparing with Boolean.FALSE excludes tasks whose getA() is null or true.
                if (Objects.equals(task != null ? task.getA() : null, Boolean.FALSE) && Objects.equals(ownerId, this.user.userId)) {
                    this.user.categories.add(task);
                }
            }

            // The all-tasks count is taken after filtering, so it counts only this user's tasks
            // with getA() false.
            user.allTasksCount = user.categories.size();
            ArrayList overdueTasks = new ArrayList<>();
            for (Object item : user.categories) {
                TaskItem task = (TaskItem) item;
                // Integer division truncates toward zero. For example, -5000 / 60000 = 0, so a task
                // due less than 60000 ms before createdTime is not counted. A null due time throws.
                if (!Objects.equals(task.getsT(), user.arabicLanguageLabel) && !Objects.equals(task.getsT(), user.secondaryLabel)
                        && (task.geteDS().longValue() - user.createdTime) / 60000 < 0L) {
                    overdueTasks.add(item);
                }
            }
            user.dueDateCount = overdueTasks.size();

            ArrayList upcomingTasks = new ArrayList<>();
            for (Object item : user.categories) {
                TaskItem task = (TaskItem) item;
                boolean upcoming;
                if (!Objects.equals(task.getsT(), user.arabicLanguageLabel) && !Objects.equals(task.getsT(), user.secondaryLabel)) {
                    // geteDS() is unboxed, so a null due time throws here too.
                    long remaining = task.geteDS() - user.createdTime;
                    long minute = 60000;
                    // Due within the next 2880 minutes (two days).
                    upcoming = remaining / minute >= 0L && (task.geteDS() - user.createdTime) / minute < 2880;
                } else {
                    upcoming = false;
                }
                if (upcoming) {
                    upcomingTasks.add(item);
                }
            }
            user.beforeDateCount = upcomingTasks.size();

            ArrayList completedTasks = new ArrayList<>();
            for (Object item : user.categories) {
                TaskItem task = (TaskItem) item;
                // This is the label test that the two loops above exclude, so a task falls into at
                // most one of the three counts.
                if (Objects.equals(task.getsT(), user.arabicLanguageLabel) || Objects.equals(task.getsT(), user.secondaryLabel)) {
                    completedTasks.add(item);
                }
            }
            user.completedCount = completedTasks.size();
        }

        // Each count is appended to whatever text the view currently holds. For example, "Done"
        // with three completed tasks becomes "Done(3)".
        TextView completedTasksText = this.user.completedTasksText;
        if (completedTasksText != null) {
            StringBuilder builder = new StringBuilder();
            CharSequence text = completedTasksText.getText();
            String label = text != null ? text.toString() : null;
            completedTasksText.setText(builder.append(label).append('(').append(this.user.completedCount).append(')').toString());
        }

        TextView dueDateTasksText = this.user.dueDateTasksText;
        if (dueDateTasksText != null) {
            StringBuilder builder = new StringBuilder();
            CharSequence text = dueDateTasksText.getText();
            String label = text != null ? text.toString() : null;
            dueDateTasksText.setText(builder.append(label).append('(').append(this.user.dueDateCount).append(')').toString());
        }

        TextView beforeDateTasksText = this.user.beforeDateTasksText;
        if (beforeDateTasksText != null) {
            StringBuilder builder = new StringBuilder();
            CharSequence text = beforeDateTasksText.getText();
            String label = text != null ? text.toString() : null;
            // The before-date and all-tasks labels end with a trailing space after the closing
            // parenthesis, while the other two do not.
            beforeDateTasksText.setText(builder.append(label).append('(').append(this.user.beforeDateCount).append(") ").toString());
        }

        TextView allTasksText = this.user.allTasksText;
        if (allTasksText != null) {
            StringBuilder builder = new StringBuilder();
            CharSequence text = allTasksText.getText();
            if (text != null) {
                allTasksLabel = text.toString();
            }
            // allTasksLabel stays null unless the view returned text.
            allTasksText.setText(builder.append(allTasksLabel).append('(').append(this.user.allTasksCount).append(") ").toString());
        }

    }

    public TaskCountListener(ProfileUser user) {
        this.user = user;
    }
}
