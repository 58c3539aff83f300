/*
 * Bundles the filter screen's views into one object so they travel together as fields. The
 * constructor only copies each argument into the final field of the same name, in parameter order,
 * with no lookup, cast or check. Every field therefore holds exactly what the caller passed, null
 * included, and never changes afterwards. The object adds no behaviour of its own; all reading and
 * wiring of these views happens in the code that receives it.
 */
package app.tasks.databinding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of the filter screen (R.layout.activity_actvity_filter), looked up by
 * ActivityFilter. Every field is final and set once in the constructor, and nothing is checked.
 */
public final class ActivityFilterBinding {
  /**
   * Parameter 1; linearCheckImportance through linearRepetitionTask share its type (parameters 20
   * to 23), so a misplaced argument among them still compiles.
   */
  public final LinearLayout rootLayout;

  /**
   * First of the ten CheckBoxes, which fill parameters 2 to 11: two for importance, five for
   * repetition, three for task state.
   */
  public final CheckBox checkImpHigh;

  public final CheckBox checkImpNormal;

  public final CheckBox checkRepetitionDaily;

  public final CheckBox checkRepetitionMonthly;

  public final CheckBox checkRepetitionNoThing;

  public final CheckBox checkRepetitionWekly;

  public final CheckBox checkRepetitionYearly;

  public final CheckBox checkStateTaskDone;

  public final CheckBox checkStateTaskInProgress;

  public final CheckBox checkStateTaskNotStart;

  /**
   * Parameters 12 and 13 are the only EditText and the only FloatingActionButton, so the compiler
   * catches a misplaced argument there.
   */
  public final EditText editSearchAllDialog;

  public final FloatingActionButton floatingButtonFilterTasks;

  /**
   * The six ImageButtons fill parameters 14 to 19 in declaration order.
   */
  public final ImageButton imgBtnArrowFromTo;

  public final ImageButton imgBtnEndDateFilter;

  public final ImageButton imgBtnImportFilter;

  public final ImageButton imgBtnRepeatFilter;

  public final ImageButton imgBtnStartDateFilter;

  public final ImageButton imgBtnStateTaskFilter;

  public final LinearLayout linearCheckImportance;

  public final LinearLayout linearCheckStateTask;

  public final LinearLayout linearFilterDueDate;

  public final LinearLayout linearRepetitionTask;

  /**
   * The five RadioButtons fill parameters 24 to 28 and the RadioGroup parameter 29.
   */
  public final RadioButton radioBtnFilterCustomDate;

  public final RadioButton radioBtnFilterToday;

  public final RadioButton radioBtnFilterTomorrow;

  public final RadioButton radioBtnFilterWithinMonth;

  public final RadioButton radioBtnFilterWithinWeek;

  public final RadioGroup radioGroupFilterEndDate;

  /**
   * The five TextViews fill parameters 30 to 34, and toolbarFilter is the last of the 35.
   */
  public final TextView textFromDate;

  public final TextView textImportanceDialog;

  public final TextView textRepetitionDialog;

  public final TextView textStateTaskDialog;

  public final TextView textToDate;

  /**
   * A nested binding for the included toolbar, not a view itself.
   */
  public final ToolbarBinding toolbarFilter;

  /**
   * Many parameters share a type (ten CheckBoxes, five RadioButtons), so every call must follow
   * this parameter list, which is in the order of the views' ids.
   */
  public ActivityFilterBinding(LinearLayout rootLayout, CheckBox checkImpHigh,
      CheckBox checkImpNormal, CheckBox checkRepetitionDaily, CheckBox checkRepetitionMonthly,
      CheckBox checkRepetitionNoThing, CheckBox checkRepetitionWekly,
      CheckBox checkRepetitionYearly, CheckBox checkStateTaskDone,
      CheckBox checkStateTaskInProgress, CheckBox checkStateTaskNotStart,
      EditText editSearchAllDialog, FloatingActionButton floatingButtonFilterTasks,
      ImageButton imgBtnArrowFromTo, ImageButton imgBtnEndDateFilter,
      ImageButton imgBtnImportFilter, ImageButton imgBtnRepeatFilter,
      ImageButton imgBtnStartDateFilter, ImageButton imgBtnStateTaskFilter,
      LinearLayout linearCheckImportance, LinearLayout linearCheckStateTask,
      LinearLayout linearFilterDueDate, LinearLayout linearRepetitionTask,
      RadioButton radioBtnFilterCustomDate, RadioButton radioBtnFilterToday,
      RadioButton radioBtnFilterTomorrow, RadioButton radioBtnFilterWithinMonth,
      RadioButton radioBtnFilterWithinWeek, RadioGroup radioGroupFilterEndDate,
      TextView textFromDate, TextView textImportanceDialog, TextView textRepetitionDialog,
      TextView textStateTaskDialog, TextView textToDate, ToolbarBinding toolbarFilter) {
    // Each assignment mirrors one parameter, so adding a view means a new field, a new parameter
    // in the matching place and a new line here; a final field left unassigned stops the class
    // from compiling.
    this.rootLayout = rootLayout;
    this.checkImpHigh = checkImpHigh;
    this.checkImpNormal = checkImpNormal;
    this.checkRepetitionDaily = checkRepetitionDaily;
    this.checkRepetitionMonthly = checkRepetitionMonthly;
    this.checkRepetitionNoThing = checkRepetitionNoThing;
    this.checkRepetitionWekly = checkRepetitionWekly;
    this.checkRepetitionYearly = checkRepetitionYearly;
    this.checkStateTaskDone = checkStateTaskDone;
    this.checkStateTaskInProgress = checkStateTaskInProgress;
    this.checkStateTaskNotStart = checkStateTaskNotStart;
    this.editSearchAllDialog = editSearchAllDialog;
    this.floatingButtonFilterTasks = floatingButtonFilterTasks;
    this.imgBtnArrowFromTo = imgBtnArrowFromTo;
    this.imgBtnEndDateFilter = imgBtnEndDateFilter;
    this.imgBtnImportFilter = imgBtnImportFilter;
    this.imgBtnRepeatFilter = imgBtnRepeatFilter;
    this.imgBtnStartDateFilter = imgBtnStartDateFilter;
    this.imgBtnStateTaskFilter = imgBtnStateTaskFilter;
    this.linearCheckImportance = linearCheckImportance;
    this.linearCheckStateTask = linearCheckStateTask;
    this.linearFilterDueDate = linearFilterDueDate;
    this.linearRepetitionTask = linearRepetitionTask;
    this.radioBtnFilterCustomDate = radioBtnFilterCustomDate;
    this.radioBtnFilterToday = radioBtnFilterToday;
    this.radioBtnFilterTomorrow = radioBtnFilterTomorrow;
    this.radioBtnFilterWithinMonth = radioBtnFilterWithinMonth;
    this.radioBtnFilterWithinWeek = radioBtnFilterWithinWeek;
    this.radioGroupFilterEndDate = radioGroupFilterEndDate;
    this.textFromDate = textFromDate;
    this.textImportanceDialog = textImportanceDialog;
    this.textRepetitionDialog = textRepetitionDialog;
    this.textStateTaskDialog = textStateTaskDialog;
    this.textToDate = textToDate;
    // Last assignment; from here the holder is complete and immutable.
    this.toolbarFilter = toolbarFilter;
  }
}
