/*
 * Runnable that starts the HiddenTasks screen's quick tour. It builds a b.g.a.a.c_2 with the
 * quick_tour_recycler_show_task layout, aimed at the first child of the RecyclerView. It attaches
 * a b_2 callback whose a saves is_first_time_open_hidden_task as false in prefs.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.belvarex.fullmangement.R;
import com.belvarex.fullmangement.categories.HiddenTasks;

public final class HiddenTasksTourRunnable implements Runnable {
    public final HiddenTasks tasks;

    public HiddenTasksTourRunnable(HiddenTasks hiddenTasks) {
        this.tasks = hiddenTasks;
    }

    @Override
    public final void run() {
        HiddenTasks hiddenTasks = this.tasks;
        b.g.a.a.c_2 builder = new b.g.a.a.c_2(hiddenTasks);
        builder.c(R.layout.quick_tour_recycler_show_task);
        ViewGroup recyclerView = this.tasks.recyclerView;
        // No checkNotNull guards this call. A null recyclerView, or one with no children, passes
        // null to b.
        builder.b(recyclerView != null ? recyclerView.getChildAt(0) : null).a().a().d_5 = new b.g.a.a.c_2.b_2() {
            @Override
            public final void a() {
                // With a null prefs, the flag is never written. When prefs exists, apply updates
                // memory at once and saves to disk asynchronously.
                SharedPreferences preferences = HiddenTasksTourRunnable.this.tasks.prefs;
                SharedPreferences.Editor editor;
                if (preferences != null) {
                    editor = preferences.edit();
                } else {
                    editor = null;
                }
                if (editor != null) {
                    editor.putBoolean(HiddenTasksTourRunnable.this.tasks.getString(R.string.is_first_time_open_hidden_task), false);
                }
                if (editor != null) {
                    editor.apply();
                }
            }
        };
    }
}
