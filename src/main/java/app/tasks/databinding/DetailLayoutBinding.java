/*
 * Groups views of a detail screen that the caller has already found into final public fields, so
 * callers reach them directly instead of looking each one up. Only the constructor fills the
 * fields, and it does no lookup or checking of its own. Whatever views the caller passes, null
 * included, are stored as given.
 */
package app.tasks.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DetailLayoutBinding {
  /**
   * The layout's top-level view, supplied by the caller rather than inflated here.
   */
  public final RelativeLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final FloatingActionButton floatingActionButton;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  /**
   * A nested binding; the Toolbar view itself is toolbar.toolbar.
   */
  public final ToolbarBinding toolbar;

  public final TextView eighthText;

  public DetailLayoutBinding(RelativeLayout rootView,
      CoordinatorLayout coordinatorLayout, TextView firstTextView,
      TextView secondTextView, FloatingActionButton floatingActionButton,
      TextView textView, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, TextView textView9,
      TextView textView10, ToolbarBinding toolbar, TextView textView11) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.floatingActionButton = floatingActionButton;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.toolbar = toolbar;
    this.eighthText = textView11;
  }
}
