/*
 * Inflates R.layout.activity_list_tasks and collects its coordinator layout, floating button,
 * empty-list LinearLayout, RecyclerView and toolbar into the final fields of one object. inflate
 * looks each view up by id in a fixed order. On the first one missing, it throws
 * NullPointerException naming that id. When all are found, it wraps the toolbar in a
 * ToolbarBinding and calls the constructor, which does no lookup itself.
 */
package app.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvarex.fullmangement.R;

public final class ListTasksBinding {
  public final RelativeLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final FloatingActionButton floatingActionButton;

  public final LinearLayout linearTasks;

  public final RecyclerView recyclerTask;

  public final ToolbarBinding toolbar;

  public ListTasksBinding(RelativeLayout rootView,
      CoordinatorLayout coordinatorLayout,
      FloatingActionButton floatingActionButton,
      LinearLayout linearTasks, RecyclerView recyclerTask,
      ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.floatingActionButton = floatingActionButton;
    this.linearTasks = linearTasks;
    this.recyclerTask = recyclerTask;
    this.toolbar = toolbar;
  }

  public static ListTasksBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must put rootView on screen.
    View rootView = inflater.inflate(R.layout.activity_list_tasks, null, false);
    // On the first missing view, break out with its id for the error message.
    int id;
    // For example, if recycler_task is absent, id still holds R.id.recycler_task when the break
    // runs, and the exception message ends with that id's resource name.
    missingId: {
      id = R.id.coord_layout_list_tasks;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.floating_button_add_task_list;
      FloatingActionButton floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.linear_show_box_when_empty_list;
      LinearLayout linearTasks = rootView.findViewById(id);
      if (linearTasks == null) {
        break missingId;
      }

      id = R.id.recycler_task;
      RecyclerView recyclerTask = rootView.findViewById(id);
      if (recyclerTask == null) {
        break missingId;
      }

      id = R.id.toolbar_list_tasks;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // bind casts the found view to Toolbar, so a view of another type under this id throws
      // ClassCastException.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Casting rootView throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ListTasksBinding((RelativeLayout) rootView, coordinatorLayout,
          floatingActionButton, linearTasks, recyclerTask, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
