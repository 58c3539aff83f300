package app.tasks.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list screen whose root is a LinearLayout. Fields are final and stored without null
 * checks.
 */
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
}
