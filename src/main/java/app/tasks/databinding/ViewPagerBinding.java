/*
 * Holds a paging screen's ViewPager, two buttons and a LinearLayout as final public fields under a
 * ConstraintLayout root. The constructor stores the views it is handed with no lookup or null
 * checks, so the caller must find them first.
 */
package app.tasks.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

public final class ViewPagerBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout linearLayout;

  public final Button buttonEnd;

  public final Button buttonIntro;

  public final ViewPager viewPager;

  public ViewPagerBinding(ConstraintLayout rootView,
      LinearLayout linearLayout, Button buttonEnd,
      Button buttonIntro, RelativeLayout relativeDotsSlideInto,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.buttonEnd = buttonEnd;
    this.buttonIntro = buttonIntro;
    this.viewPager = viewPager;
  }
}
