/*
 * Holds a form screen's views as final public fields assigned once: a CheckBox, two EditTexts,
 * three Spinners, three LinearLayouts, TextViews, a ProgressBar and two buttons. The constructor
 * does no lookup and no null checks; it only copies references from its arguments. It therefore
 * depends on the caller passing views in the declared parameter order. Callers reach the toolbar
 * through the nested ToolbarBinding.
 */
package app.tasks.databinding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FormLayoutBinding {
  /**
   * The form's top-level RelativeLayout, supplied by the caller.
   */
  public final RelativeLayout rootView;

  public final CheckBox checkBox;

  public final CoordinatorLayout coordinatorLayout;

  public final EditText firstEditText;

  public final EditText secondEditText;

  public final FloatingActionButton floatingActionButton;

  public final ImageButton imageButton;

  public final LinearLayout linearLayout;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final ProgressBar progressBar;

  public final Spinner spinner;

  public final Spinner spinner2;

  public final Spinner spinner3;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  /**
   * The Toolbar view itself is toolbar.toolbar.
   */
  public final ToolbarBinding toolbar;

  /**
   * Arguments are matched by position and many share a type, so mixing up linearLayout,
   * linearLayout2 and linearLayout3, or any TextView arguments, still compiles but stores the
   * wrong view in a field.
   */
  public FormLayoutBinding(RelativeLayout rootView, CheckBox checkBox,
      CoordinatorLayout coordinatorLayout, EditText firstEditText,
      EditText secondEditText, FloatingActionButton floatingActionButton,
      ImageButton imageButton, LinearLayout extraLinearLayout,
      LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3,
      ProgressBar progressBar, Spinner spinner, Spinner spinner2,
      Spinner spinner3, TextView extraTextView, TextView textView, TextView textView2,
      TextView extraTextView2, TextView textView3, TextView extraTextView3,
      TextView extraTextView4, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.coordinatorLayout = coordinatorLayout;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.floatingActionButton = floatingActionButton;
    this.imageButton = imageButton;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.progressBar = progressBar;
    this.spinner = spinner;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }
}
