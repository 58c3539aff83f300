// Stand-in for androidx.core.app.TaskStackBuilder.
package androidx.core.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class TaskStackBuilder {
    /** The intents of the stack, first one at the bottom. */
    private final ArrayList<Intent> intents = new ArrayList<>();
    private final Context context;

    private TaskStackBuilder(Context context) {
        this.context = context;
    }

    public static TaskStackBuilder create(Context context) {
        return new TaskStackBuilder(context);
    }

    /** Adds the intent on top of the stack. */
    public TaskStackBuilder addNextIntentWithParentStack(Intent intent) {
        // Only the intent is added; androidx also puts its manifest parent activities beneath it.
        intents.add(intent);
        return this;
    }

    /**
     * One pending intent for the whole stack. The first intent is copied so the list is left as is;
     * NEW_TASK is required when starting an activity from a service, and CLEAR_TASK replaces any
     * existing task.
     */
    public PendingIntent getPendingIntent(int requestCode, int flags) {
        if (intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] stack = intents.toArray(new Intent[intents.size()]);
        stack[0] = new Intent(stack[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        return PendingIntent.getActivities(context, requestCode, stack, flags, null);
    }
}
