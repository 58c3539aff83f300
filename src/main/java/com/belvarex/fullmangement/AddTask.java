/*
 * Lets the user fill in a new task and sends it to the database. onCreate inflates the form,
 * requires every view, copies the views into fields, fills the three spinners, hooks the end-date
 * pickers and may start a one-step tour; onStart then attaches saveTask to the floating button.
 * saveTask checks the form, shows the progress bar, schedules the offline fallback and hands the
 * collected values to AddTaskDataListener. The fields are shared state: onCreate sets them, and
 * saveTask and the objects it creates read them, so onCreate must run before any save.
 */
package com.belvarex.fullmangement;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.listeners.AddTaskDataListener;
import app.listeners.AddTaskOfflineRunnable;
import app.listeners.FirstTaskFlagCallback;
import app.tasks.databinding.FormLayoutBinding;
import app.tasks.databinding.ToolbarBinding;

import b.h.d.l.k0.m0;
import b.h.d.l.s;
import b.h.d.o.f_2;

import com.belvarex.fullmangement.Helpful.AppHelpers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Screen for adding a new task. The form is checked here; AddTaskDataListener picks the new id,
 * stores the task and closes the screen with its message.
 */
public final class AddTask extends AppCompatActivity {
    /**
     * Anchor for every message bar this screen shows; set in onCreate to the binding's coordinator
     * layout.
     */
    public CoordinatorLayout parentLayout;
    public ProgressBar progressBar;
    public EditText descEdit;
    public EditText nameEdit;
    public ImageButton endDateButton;
    /**
     * Holds the picked end date as text; saveTask sends that text on, so the pickers' output
     * format is what the listener receives.
     */
    public TextView endDateView;
    public Spinner importanceSpinner;
    public Spinner repetitionSpinner;
    public Spinner stateSpinner;
    public CheckBox hideWhenDoneCheck;
    public FloatingActionButton saveButton;
    /**
     * Set in onCreate from the firebase_node_tasks name; saveTask sends nothing while it is null.
     */
    public f_2 dbReference;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Preferences file named by prefs_quick_tour; only the is_first_task_added flag is read here.
     */
    public SharedPreferences sharedPreferences;
    /**
     * The format AppHelpers.pickDateTimeOnClick writes with mode 0 and AddTaskDataListener parses
     * the end date with.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy , HH:mm", Locale.ENGLISH);
    public FormLayoutBinding binding;
    /**
     * Null when firebaseAuth.f is null; read through the activity by the listener saveTask
     * creates.
     */
    public String userId;
    /**
     * Set when the save is sent, stored as the task's creation time.
     */
    public Long creationDate;

    /**
     * Save handler for the floating button. Order: read the form, check the name, then the end
     * date; only the first failing check shows its message and nothing is sent.
     */
    public static final void saveTask(AddTask addTask) {
        // Each read accepts a missing view and yields "", so a missing name or end-date view trips
        // its check below instead of throwing.
        String name = trimmed(addTask.nameEdit == null ? null : addTask.nameEdit.getText());
        String desc = trimmed(addTask.descEdit == null ? null : addTask.descEdit.getText());
        String endDateInput = trimmed(addTask.endDateView == null ? null : addTask.endDateView.getText());
        // Whitespace counts as empty after trimming: "   " gives length 0 and this message.
        if (name.length() == 0) {
            // finishAfter false keeps the screen open so the user can fix the field.
            AppHelpers.showMessage(addTask.parentLayout, R.color.orange_red, addTask.getString(R.string.enter_name_task_in_edit_text), addTask, false);
            return;
        }
        if (endDateInput.length() == 0) {
            AppHelpers.showMessage(addTask.parentLayout, R.color.orange_red, addTask.getString(R.string.enter_end_date_in_edit_text), addTask, false);
            return;
        }
        // String.valueOf of a missing spinner or an empty selection gives the text "null", which
        // goes on like any other choice.
        String importance = String.valueOf(addTask.importanceSpinner == null ? null : addTask.importanceSpinner.getSelectedItem());
        String repetition = String.valueOf(addTask.repetitionSpinner == null ? null : addTask.repetitionSpinner.getSelectedItem());
        String state = String.valueOf(addTask.stateSpinner == null ? null : addTask.stateSpinner.getSelectedItem());
        // A missing check box counts as unchecked, so hideWhenDone is never null.
        Boolean hideWhenDone = Boolean.valueOf(addTask.hideWhenDoneCheck != null && addTask.hideWhenDoneCheck.isChecked());
        ProgressBar progressBar = addTask.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // This device's clock in milliseconds since the epoch, set before the request starts.
        addTask.creationDate = Long.valueOf(System.currentTimeMillis());
        // Posted on every save that passes the checks, as EditTask does: after 15000 ms (15 s) it
        // hides the bar and shows the saved-offline message, then the screen closes.
        new Handler().postDelayed(new AddTaskOfflineRunnable(addTask), 15000L);
        // Offline, the same message is shown at once; the request below is still made.
        if (!AppHelpers.isNetworkConnected(addTask)) {
            new AddTaskOfflineRunnable(addTask).run();
        }
        f_2 taskReference = addTask.dbReference;
        // When it is null nothing is sent, but the delayed fallback posted above still runs.
        if (taskReference != null) {
            // The whole tasks node is read once; the listener keeps the keys holding userId.
            taskReference.b(new AddTaskDataListener(addTask, endDateInput, name, desc, importance, repetition, state, hideWhenDone));
        }
    }

    /**
     * The text without characters up to ' ' at both ends; no text gives "".
     */
    private static String trimmed(CharSequence text) {
        return text == null ? "" : text.toString().trim();
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow, enabled in onCreate, arrives as android.R.id.home and closes the
        // screen without saving.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Builds the view binding by hand; the first view the layout lacks is named in the exception.
     */
    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No parent and attachToRoot false: the tree stays detached until setContentView takes its
        // root.
        View inflate = getLayoutInflater().inflate(R.layout.activity_add_task, null, false);
        // i always holds the id about to be looked up; when a lookup gives null, control falls out
        // through the closing braces to the throw with that id. Example: without
        // edit_name_task_addactivity, i stays at that id and the exception names it.
        int i = R.id.addactivity_hide_when_completed;
        CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.addactivity_hide_when_completed);
        if (checkBox != null) {
            i = R.id.coord_layout_add_task;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate.findViewById(R.id.coord_layout_add_task);
            if (coordinatorLayout != null) {
                i = R.id.edit_description_addactivity;
                EditText editText = (EditText) inflate.findViewById(R.id.edit_description_addactivity);
                if (editText != null) {
                    i = R.id.edit_name_task_addactivity;
                    EditText editText2 = (EditText) inflate.findViewById(R.id.edit_name_task_addactivity);
                    if (editText2 != null) {
                        i = R.id.floating_button_add_task;
                        FloatingActionButton floatingActionButton = (FloatingActionButton) inflate.findViewById(R.id.floating_button_add_task);
                        if (floatingActionButton != null) {
                            i = R.id.addactivity_img_btn_end_date;
                            ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.addactivity_img_btn_end_date);
                            if (imageButton != null) {
                                i = R.id.progress_bar_add_task;
                                ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progress_bar_add_task);
                                if (progressBar != null) {
                                    i = R.id.addactivity_importance;
                                    Spinner spinner = (Spinner) inflate.findViewById(R.id.addactivity_importance);
                                    if (spinner != null) {
                                        i = R.id.addactivity_repetition;
                                        Spinner spinner2 = (Spinner) inflate.findViewById(R.id.addactivity_repetition);
                                        if (spinner2 != null) {
                                            i = R.id.addactivity_state_task;
                                            Spinner spinner3 = (Spinner) inflate.findViewById(R.id.addactivity_state_task);
                                            if (spinner3 != null) {
                                                i = R.id.addactivity_end_real_date;
                                                TextView textView = (TextView) inflate.findViewById(R.id.addactivity_end_real_date);
                                                if (textView != null) {
                                                    i = R.id.toolbar_add_task;
                                                    // Looked up as a plain View because
                                                    // ToolbarBinding.bind builds the nested binding from
                                                    // it.
                                                    View findViewById = inflate.findViewById(R.id.toolbar_add_task);
                                                    if (findViewById != null) {
                                                        // The root must be a RelativeLayout. The labels and row
                                                        // layouts the binding can also hold are not used here,
                                                        // so they stay null.
                                                        this.binding = new FormLayoutBinding((RelativeLayout) inflate, checkBox, coordinatorLayout, editText, editText2, floatingActionButton, imageButton, null, null, null, null, progressBar, spinner, spinner2, spinner3, null, textView, null, null, null, null, null, ToolbarBinding.bind(findViewById));
                                                        // Shows the inflated tree; every later view access
                                                        // in this class goes through binding rather than
                                                        // findViewById.
                                                        setContentView(this.binding.rootView);
                                                        // Keeps the keyboard closed when the screen opens,
                                                        // although the form starts with edit fields.
                                                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                                        // Needs the toolbar from the binding, so it must
                                                        // follow the binding; the title and up arrow are set
                                                        // only if an action bar results.
                                                        setSupportActionBar(this.binding.toolbar.toolbar);
                                                        ActionBar actionBar = getSupportActionBar();
                                                        if (actionBar != null) {
                                                            // Title from a string resource, so it follows the
                                                            // current language.
                                                            actionBar.setTitle(getString(R.string.toolbar_label_add_task_activity));
                                                            actionBar.setDisplayHomeAsUpEnabled(true);
                                                        }
                                                        // Copying out lets saveTask and the listeners use
                                                        // field names that say what each view holds.
                                                        this.parentLayout = this.binding.coordinatorLayout;
                                                        this.progressBar = this.binding.progressBar;
                                                        // The binding's generic names hide which is which:
                                                        // firstEditText is the description and
                                                        // secondEditText the name, and swapping them would
                                                        // store one as the other.
                                                        this.descEdit = this.binding.firstEditText;
                                                        this.nameEdit = this.binding.secondEditText;
                                                        this.saveButton = this.binding.floatingActionButton;
                                                        this.endDateButton = this.binding.imageButton;
                                                        this.endDateView = this.binding.textView;
                                                        this.importanceSpinner = this.binding.spinner;
                                                        this.repetitionSpinner = this.binding.spinner2;
                                                        this.stateSpinner = this.binding.spinner3;
                                                        this.hideWhenDoneCheck = this.binding.checkBox;
                                                        // Same node name that deleteTask and hideTask in
                                                        // AppHelpers use, so all three work on the same
                                                        // tasks.
                                                        this.dbReference = b.h.d.o.i_2.b().d(getString(R.string.firebase_node_tasks));
                                                        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                                                        s user = firebaseAuth.f;
                                                        this.userId = user == null ? null : ((m0) user).f.e;
                                                        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                                                        // Mode 0 is Context.MODE_PRIVATE.
                                                        this.sharedPreferences = getSharedPreferences(getString(R.string.prefs_quick_tour), 0);
                                                        // The spinners hold the arrays in the current language; the
                                                        // first entry of each starts selected.
                                                        AppHelpers.fillSpinner(this, getResources().getStringArray(R.array.importance), null, this.importanceSpinner);
                                                        AppHelpers.fillSpinner(this, getResources().getStringArray(R.array.repetition), null, this.repetitionSpinner);
                                                        AppHelpers.fillSpinner(this, getResources().getStringArray(R.array.stateTask), null, this.stateSpinner);
                                                        // Button and text both open the pickers in mode 0,
                                                        // whose pattern is the one dateFormat holds, so the
                                                        // text reads back with it.
                                                        AppHelpers.pickDateTimeOnClick(this.endDateButton, this, this.endDateView, 0);
                                                        AppHelpers.pickDateTimeOnClick(this.endDateView, this, this.endDateView, 0);
                                                        // First open: one tour step on the end-date button; dismissing
                                                        // it stores is_first_task_added as false.
                                                        if (this.sharedPreferences.getBoolean(getString(R.string.is_first_task_added), true)) {
                                                            b.g.a.a.c_2 tour = new b.g.a.a.c_2(this);
                                                            tour.c(R.layout.quick_tour_add_task);
                                                            tour.b(this.endDateButton).a().a().d_5 = new FirstTaskFlagCallback(this);
                                                        }
                                                        // Return skips the throw; the throw is reached only
                                                        // from a failed lookup.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, ending for example in
        // :id/toolbar_add_task.
        String resourceName = inflate.getResources().getResourceName(i);
        // Thrown from onCreate, so the screen never opens with a partial form.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The save listener is set here, as EditTask does, replacing any earlier one.
     */
    @Override // android.app.Activity
    public void onStart() {
        super.onStart();
        FloatingActionButton floatingActionButton = this.saveButton;
        // Null only if onCreate never set it; then the button has no save action.
        if (floatingActionButton != null) {
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // Passes the activity itself, as saveTask is static and reads every view from
                    // the fields onCreate set.
                    AddTask.saveTask(AddTask.this);
                }
            });
        }
    }
}
