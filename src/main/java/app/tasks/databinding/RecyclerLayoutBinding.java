/*
 * Inflates R.layout.fragment_for_search and gathers its coordinator layout, search EditText and
 * RecyclerView into one object with final fields. inflate can attach the root to parent, then
 * looks up the three views by id in order. The first missing view ends the labelled block and
 * becomes a NullPointerException naming that id.
 */
package app.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belvarex.fullmangement.R;

public final class RecyclerLayoutBinding {
  public final LinearLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final EditText searchEditText;

  public final RecyclerView recyclerView;

  public RecyclerLayoutBinding(LinearLayout rootView,
      CoordinatorLayout coordinatorLayout, EditText searchEditText,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.searchEditText = searchEditText;
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates R.layout.fragment_for_search into parent's layout params, adding it to parent only
   * when attachToParent is true.
   */
  public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_for_search, parent, false);
    if (attachToParent) {
      // Attaching happens before the lookups, so if a view is missing the root stays added to
      // parent even though the method throws. parent must be non-null whenever attachToParent is
      // true.
      parent.addView(rootView);
    }
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.coord_layout_fragment_search;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.edit_search_fragment;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.recycler_task_fragment;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new RecyclerLayoutBinding((LinearLayout) rootView, coordinatorLayout,
          searchEditText, recyclerView);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
