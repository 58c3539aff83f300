/*
 * Holds the views of a screen built around a DrawerLayout with a NavigationView and a search
 * field, as final public fields set once by the constructor. No lookup happens here: callers find
 * the views and pass them in, and the constructor stores them without checks. Callers reach the
 * toolbar through the nested binding.
 */
package app.tasks.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

public final class DrawerLayoutBinding {
  public final RelativeLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final DrawerLayout drawerLayout;

  public final EditText searchEditText;

  public final FloatingActionButton floatingActionButton;

  public final TextView textLogin;

  public final NavigationView navView;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  /**
   * Nested binding; the Toolbar itself is toolbar.toolbar.
   */
  public final ToolbarBinding toolbar;

  /**
   * Assigns fields straight from the arguments with no null checks, so a null passed in stays in
   * its field until a caller reads it.
   */
  public DrawerLayoutBinding(RelativeLayout rootView,
      CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout,
      EditText searchEditText, FloatingActionButton floatingActionButton,
      FrameLayout frameLayout, TextView textLogin, NavigationView navView,
      TextView textView, TextView textView2, TextView textView3,
      TextView textView4, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.searchEditText = searchEditText;
    this.floatingActionButton = floatingActionButton;
    this.textLogin = textLogin;
    this.navView = navView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.toolbar = toolbar;
  }
}
