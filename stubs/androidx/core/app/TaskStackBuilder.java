// Stand-in for androidx.core.app.TaskStackBuilder.
package androidx.core.app;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class TaskStackBuilder {
    /** The intents of the stack, first one at the bottom. */
    public final ArrayList<Intent> e = new ArrayList<>();
    /** The context the stack is built from. */
    public final Context f;

    public TaskStackBuilder(Context context) {
        f = context;
    }

    /** addNextIntentWithParentStack(Intent): adds the intent on top of the stack. */
    public TaskStackBuilder c(Intent intent) {
        e.add(intent);
        return this;
    }
}
