/*
 * Listener for three callbacks of b.f.a.d_2.b_2 on the AllTasks screen. b does nothing beyond its
 * null check. a and c run the same steps. Each builds a b.g.a.a.c_2 with the quick_tour_recycler
 * layout, aimed at the first child of the task RecyclerView. Each also attaches a b_2 callback
 * that records is_first_time_open_list_tasks as false in quickTourPrefs.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.belvarex.fullmangement.R;
import com.belvarex.fullmangement.categories.AllTasks;

import kotlin.jvm.internal.Intrinsics;


public final class AllTasksTourListener implements b.f.a.d_2.b_2 {
    public final AllTasks tasks;

    public AllTasksTourListener(AllTasks allTasks) {
        this.tasks = allTasks;
    }

    @Override // b.f.a.d_2.b_2
    public void b(b.f.a.c_2 lastTarget, boolean isCanceled) {
        // Only the argument check runs. Nothing on the screen or in preferences changes for this
        // callback.
        Intrinsics.checkNotNullParameter(lastTarget, "lastTarget");
    }

    @Override // b.f.a.d_2.b_2
    public void a() {
        AllTasks allTasks = this.tasks;
        b.g.a.a.c_2 builder = new b.g.a.a.c_2(allTasks);
        builder.c(R.layout.quick_tour_recycler);
        ViewGroup recyclerView = this.tasks.recyclerView;
        // A null recyclerView makes checkNotNull throw. An empty list passes the null child that
        // getChildAt(0) returns on to b.
        Intrinsics.checkNotNull(recyclerView);
        b.g.a.a.c_2.d_2 config = builder.b(recyclerView.getChildAt(0)).a();
        config.a.c.d = 400;
        b.g.a.a.c_2.e_2 dismissOptions = config.a.c;
        dismissOptions.a = true;
        dismissOptions.e = 800;
        // When this callback's a runs, the flag is written through apply, which updates memory at
        // once and saves to disk asynchronously. If quickTourPrefs is null, nothing is recorded.
        config.a().d_5 = new b.g.a.a.c_2.b_2() {
            @Override
            public final void a() {
                SharedPreferences preferences = AllTasksTourListener.this.tasks.quickTourPrefs;
                SharedPreferences.Editor editor;
                if (preferences != null) {
                    editor = preferences.edit();
                } else {
                    editor = null;
                }
                if (editor != null) {
                    editor.putBoolean(AllTasksTourListener.this.tasks.getString(R.string.is_first_time_open_list_tasks), false);
                }
                if (editor != null) {
                    editor.apply();
                }
            }
        };
    }

    /**
     * Repeats a step for step. A change to the tour layout, target, numbers or saved flag has to
     * be made in both methods.
     */
    @Override // b.f.a.d_2.b_2
    public void c(b.f.a.c_2 lastTarget) {
        Intrinsics.checkNotNullParameter(lastTarget, "lastTarget");
        AllTasks allTasks = this.tasks;
        b.g.a.a.c_2 builder = new b.g.a.a.c_2(allTasks);
        builder.c(R.layout.quick_tour_recycler);
        ViewGroup recyclerView = this.tasks.recyclerView;
        // Same rule as in a: a null recyclerView throws here.
        Intrinsics.checkNotNull(recyclerView);
        b.g.a.a.c_2.d_2 config = builder.b(recyclerView.getChildAt(0)).a();
        config.a.c.d = 400;
        b.g.a.a.c_2.e_2 dismissOptions = config.a.c;
        dismissOptions.a = true;
        dismissOptions.e = 800;
        config.a().d_5 = new b.g.a.a.c_2.b_2() {
            @Override
            public final void a() {
                SharedPreferences preferences = AllTasksTourListener.this.tasks.quickTourPrefs;
                SharedPreferences.Editor editor;
                if (preferences != null) {
                    editor = preferences.edit();
                } else {
                    editor = null;
                }
                if (editor != null) {
                    editor.putBoolean(AllTasksTourListener.this.tasks.getString(R.string.is_first_time_open_list_tasks), false);
                }
                if (editor != null) {
                    editor.apply();
                }
            }
        };
    }
}
