/*
 * Holds the views of an editor screen in final public fields: two text inputs, three Spinners, a
 * SeekBar, a ProgressBar, an image button and a floating button. The constructor is the only
 * writer and stores the views it is given without lookup or checks, so the caller must already
 * have found them in the inflated layout. The toolbar arrives as a ToolbarBinding rather than as a
 * bare view.
 */
package app.tasks.databinding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class EditorLayoutBinding {
  /**
   * The layout's top-level view, passed in rather than inflated here.
   */
  public final RelativeLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final EditText firstEditText;

  public final EditText secondEditText;

  public final TextView firstTextView;

  public final ImageButton imageButton;

  public final Spinner spinner;

  public final Spinner spinner2;

  public final Spinner spinner3;

  public final TextView textView;

  public final FloatingActionButton floatingActionButton;

  public final ProgressBar progressBar;

  public final TextView textView2;

  public final SeekBar seekBar;

  public final TextView textView3;

  /**
   * Reached through its own binding; the Toolbar view is toolbar.toolbar.
   */
  public final ToolbarBinding toolbar;

  /**
   * Takes views by position, and several share a type (three Spinners, two EditTexts, several
   * TextViews), so swapping two arguments still compiles but binds the wrong view.
   */
  public EditorLayoutBinding(RelativeLayout rootView,
      CoordinatorLayout coordinatorLayout, EditText firstEditText,
      EditText secondEditText, TextView firstTextView,
      ImageButton imageButton, Spinner spinner, Spinner spinner2,
      Spinner spinner3, TextView textView,
      FloatingActionButton floatingActionButton, ProgressBar progressBar,
      TextView textView2, RelativeLayout relativeLayout,
      SeekBar seekBar, TextView textView3, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.firstTextView = firstTextView;
    this.imageButton = imageButton;
    this.spinner = spinner;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.textView = textView;
    this.floatingActionButton = floatingActionButton;
    this.progressBar = progressBar;
    this.textView2 = textView2;
    this.seekBar = seekBar;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }
}
