/*
 * Wraps a view already known to be a Toolbar so layout bindings can expose it as toolbar.toolbar;
 * bind does the cast, and a view that is not a Toolbar throws ClassCastException.
 */
package app.tasks.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarBinding {
  public final Toolbar toolbar;

  public ToolbarBinding(Toolbar rootView, Toolbar tbToolbar) {
    this.toolbar = tbToolbar;
  }

  public static ToolbarBinding bind(View rootView) {
    Toolbar tbToolbar = (Toolbar) rootView;

    return new ToolbarBinding((Toolbar) rootView, tbToolbar);
  }
}
