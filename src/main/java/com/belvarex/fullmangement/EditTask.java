/*
 * Edits one task received as a TaskItem in the launching Intent. onCreate binds the views, keeps
 * the task's values as originals and fills the form, and onStart wires the save button and the
 * rate bar. saveTask runs from the button or the dialog: it calls readFormFields to copy trimmed
 * input into fields, validates name and end date, and calls checkChanges to compare those fields
 * with the originals. It then queues a delayed offline notice on handler and sends the update with
 * dbReference. onBackPressed runs the same read-and-compare pair, then either asks through an
 * EditTaskDialogListener dialog or leaves.
 */
package com.belvarex.fullmangement;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.listeners.EditTaskListener;
import app.listeners.EditTaskOfflineRunnable;
import app.model.TaskItem;
import app.tasks.databinding.EditorLayoutBinding;
import app.tasks.databinding.ToolbarBinding;

import b.h.d.l.k0.m0;
import b.h.d.l.s;
import b.h.d.o.f_2;

import com.belvarex.fullmangement.Helpful.AppHelpers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.Regex;

/**
 * Fields fall into three groups: views copied from binding in onCreate, originals taken from the
 * TaskItem, and current values written by readFormFields. checkChanges compares the last two
 * groups, so a new editable field needs both an original and a current field plus a flag there.
 */
public final class EditTask extends AppCompatActivity {
    public CoordinatorLayout parentLayout;
    /**
     * Set only by saveTask, from parsing endDateInput.
     */
    public Date endDate;
    /**
     * The task's end date in epoch milliseconds, read from the TaskItem. onCreate turns it into
     * endDateText with dateFormat, and that text is the baseline for the end-date comparison.
     */
    public Long endDateMillis;
    /**
     * Epoch milliseconds of endDate, written together with it in saveTask.
     */
    public Long endDateValue;
    public ProgressBar progressBar;
    public EditText descEdit;
    public EditText nameEdit;
    public ImageButton endDateButton;
    public FloatingActionButton saveButton;
    public SeekBar rateSeekBar;
    public Spinner importanceSpinner;
    public Spinner repetitionSpinner;
    public Spinner stateSpinner;
    public TextView endDateView;
    public TextView rateText;
    public Boolean archived;
    public f_2 dbReference;
    public Long finishDate;
    /**
     * Result of checkChanges: true when at least one field differs from its original. Both
     * saveTask and onBackPressed call checkChanges right before reading it, so it always reflects
     * the latest read of the form.
     */
    public boolean hasChanges;
    public Boolean isCompleted;
    public Intent returnIntent;
    /**
     * Read by onBackPressed: when true, back starts returnIntent and finishes without the dialog,
     * even if the form was changed again after the save.
     */
    public boolean saved;
    /**
     * Pattern: two-digit day and month, four-digit year, then " , " and 24-hour hours and minutes.
     * The same instance formats endDateText in onCreate and parses endDateInput in saveTask, so
     * the end-date view must hold text of exactly this shape for the parse to succeed.
     * Locale.ENGLISH keeps the text independent of the device language.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy , HH:mm", Locale.ENGLISH);
    public EditorLayoutBinding binding;
    public String taskId;
    public String userId;
    public String desc;
    public String endDateInput;
    public String endDateText;
    /**
     * importance, repetition and state hold the task's original values. importanceValue,
     * repetitionValue and stateValue hold the current spinner selections as text. checkChanges
     * compares each pair with Objects.equals.
     */
    public String importance;
    public String importanceValue;
    public String name;
    public String originalDesc;
    public String originalName;
    public String repetition;
    public String repetitionValue;
    public String state;
    public String stateValue;
    public Long creationDate;
    /**
     * Reset at the start of every saveTask call, and set to TRUE by either validation failure.
     */
    public Boolean hasError = Boolean.FALSE;
    /**
     * Original completion percent from the TaskItem. onCreate replaces the default 0, and sets it
     * to null when no TaskItem was passed.
     */
    public Integer rateCompleted = 0;
    /**
     * Delay in days from the TaskItem. checkChanges sets it to 0 as soon as the end date on screen
     * differs from the original.
     */
    public Integer numDaysDelay = 0;
    /**
     * Current completion percent, parsed by readFormFields from the digits of rateText.
     */
    public Integer rateValue = 0;
    /**
     * These seven flags stay null until the first checkChanges call, which assigns all of them.
     * Nothing in this file reads them before that.
     */
    public Boolean nameChanged = null;
    public Boolean descChanged = null;
    public Boolean importanceChanged = null;
    public Boolean stateChanged = null;
    public Boolean repetitionChanged = null;
    public Boolean rateChanged = null;
    public Boolean endDateChanged = null;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity, which is the main thread here. saveTask queues the offline runnable on it.
     */
    public final Handler handler = new Handler();

    /**
     * Static entry point, called by the save button set in onStart and by the dialog's save button
     * (kind 0). The steps run in a fixed order: show progress, read the form, validate, compare,
     * queue the delayed notice, check the network, send. Each early return hides the progress bar
     * again.
     */
    public static final void saveTask(EditTask editTask) {
        Long reference;
        ProgressBar progressBar = editTask.progressBar;
        if (progressBar != null) {
            // The bar is made INVISIBLE below, so it keeps its space in the layout while hidden.
            progressBar.setVisibility(View.VISIBLE);
        }
        // Validation and checkChanges below read only fields, never the views, so this refresh
        // must come first. Without it, a save would test the values from the previous read.
        editTask.readFormFields();
        // Reset so that an error from an earlier attempt does not block this one.
        editTask.hasError = Boolean.FALSE;
        // The name is already trimmed, so a name of only spaces counts as empty. The checks form
        // an else-if chain, so an empty name skips the end-date check and only one message is
        // shown per attempt.
        if (editTask.name == null || editTask.name.length() == 0) {
            CoordinatorLayout coordinatorLayout = editTask.parentLayout;
            AppHelpers.showMessage(coordinatorLayout, R.color.orange_red, editTask.getString(R.string.enter_name_task_in_edit_text), editTask, false);
            editTask.hasError = Boolean.TRUE;
        } else if (editTask.endDateInput != null && editTask.endDateInput.length() != 0) {
            try {
                // Parses the trimmed end-date text with dateFormat. On success, endDate and
                // endDateValue both describe that moment.
                Date parse = editTask.dateFormat.parse(editTask.endDateInput);
                editTask.endDate = parse;
                if (parse == null) {
                    reference = null;
                } else {
                    // getTime gives epoch milliseconds, the same unit as endDateMillis from the
                    // task.
                    reference = Long.valueOf(parse.getTime());
                }
                editTask.endDateValue = reference;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Reached when the trimmed end-date text is empty, for example a view that holds only
            // spaces.
            CoordinatorLayout coordinatorLayout2 = editTask.parentLayout;
            AppHelpers.showMessage(coordinatorLayout2, R.color.orange_red, editTask.getString(R.string.enter_end_date_in_edit_text), editTask, false);
            editTask.hasError = Boolean.TRUE;
        }
        Boolean bool = editTask.hasError;
        // On any validation error the bar is hidden and the method ends. The failing check has
        // already shown its message.
        if (bool.booleanValue()) {
            ProgressBar progressBar2 = editTask.progressBar;
            if (progressBar2 != null) {
                progressBar2.setVisibility(View.INVISIBLE);
            }
        } else {
            // Compares the fields just read with the originals. When nothing was edited,
            // no_changes_to_save is shown and the method returns before the delayed runnable is
            // queued or any request is made.
            editTask.checkChanges();
            if (!editTask.hasChanges) {
                ProgressBar progressBar3 = editTask.progressBar;
                if (progressBar3 != null) {
                    progressBar3.setVisibility(View.INVISIBLE);
                }
                CoordinatorLayout coordinatorLayout3 = editTask.parentLayout;
                AppHelpers.showMessage(coordinatorLayout3, R.color.orange_red, editTask.getString(R.string.no_changes_to_save), editTask, false);
                return;
            }
            // Posted before the network check, so it runs 15000 ms (15 s) later on every attempt that
            // reaches this point, whatever the check returns, unless the screen is left first.
            editTask.handler.postDelayed(new EditTaskOfflineRunnable(editTask), 15000L);
            // When the network check returns false, the bar is hidden and the saved-offline message is
            // shown, but the request below is still made. When it returns true, the bar stays visible.
            if (!AppHelpers.isNetworkConnected(editTask)) {
                ProgressBar progressBar4 = editTask.progressBar;
                if (progressBar4 != null) {
                    progressBar4.setVisibility(View.INVISIBLE);
                }
                CoordinatorLayout coordinatorLayout4 = editTask.parentLayout;
                AppHelpers.showMessage(coordinatorLayout4, R.color.colorPrimary, editTask.getString(R.string.task_saved_when_connect_internet_will_upload), editTask, true);
            }
            // dbReference is set in onCreate. The taskId from the passed TaskItem goes into the
            // chained call, together with an EditTaskListener built with this activity.
            f_2 taskReference = editTask.dbReference;
            if (taskReference != null) {
                String str = editTask.taskId;
                taskReference.i(str).b(new EditTaskListener(editTask));
            }
        }
    }

    /**
     * Reads the form again so the unsaved check sees the current input. Unsaved changes open a
     * three-button dialog. After a save, returnIntent is started and this activity finishes.
     * Otherwise only the back dispatcher's onBackPressed() is called.
     */
    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onBackPressed() {
        readFormFields();
        checkChanges();
        // The dialog appears only when something differs and no save is recorded. Once saved is
        // true, back leaves at once.
        if (this.hasChanges && !this.saved) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_alert_title_edit_task_save_changes);
            builder.setMessage(R.string.alert_desc_dow_you_want_save_changes);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            // The positive button runs saveTask through kind 0, and the neutral button finishes
            // without saving through kind 1. The negative button has no listener, so it only
            // closes the dialog and the user stays on the form.
            builder.setPositiveButton(R.string.save_changes, new EditTaskDialogListener(0, this));
            EditTaskDialogListener noSaveListener = new EditTaskDialogListener(1, this);
            builder.setNeutralButton(R.string.no_save_changes, noSaveListener);
            builder.setNegativeButton(R.string.cancel, null);
            AlertDialog create = builder.create();
            create.show();
            // AlertDialog returns its buttons only after show() has created them, so the colours
            // are set after that call.
            create.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            create.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.GREEN);
            create.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.RED);
        } else if (this.saved) {
            // Queued work, such as the delayed offline runnable, is removed before returnIntent is
            // started, so it does not fire after leaving.
            this.handler.removeCallbacksAndMessages(null);
            startActivity(this.returnIntent);
            finish();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * hasChanges becomes true when at least one flag is false. For example, if only the
     * description was edited, descChanged is false and hasChanges is set to true. When every
     * field holds its original value again, hasChanges is set back to false.
     */
    public final void checkChanges() {
        // each flag is true when the field still holds its original value
        this.nameChanged = Boolean.valueOf(Objects.equals(this.name, this.originalName));
        this.descChanged = Boolean.valueOf(Objects.equals(this.desc, this.originalDesc));
        boolean z = true;
        // Objects.equals treats two nulls as equal and is symmetric, so the order within each pair
        // does not change the result. The spinner values are strings made by String.valueOf,
        // compared with the task's stored strings.
        this.importanceChanged = Boolean.valueOf(Objects.equals(this.importanceValue, this.importance));
        this.stateChanged = Boolean.valueOf(Objects.equals(this.stateValue, this.state));
        this.repetitionChanged = Boolean.valueOf(Objects.equals(this.repetitionValue, this.repetition));
        // rateValue comes from the digits of rateText and rateCompleted from the task. Both are
        // Integers, compared by value: an original of 40 with rateText "70%" gives false.
        this.rateChanged = Boolean.valueOf(Objects.equals(this.rateValue, this.rateCompleted));
        // endDateText is the original millis formatted with dateFormat, and endDateInput is the
        // trimmed on-screen text. Both are at minute precision, so an original with seconds still
        // matches when the same minute is shown.
        Boolean valueOf = Boolean.valueOf(Objects.equals(this.endDateText, this.endDateInput));
        this.endDateChanged = valueOf;
        // numDaysDelay is reset to 0 whenever the end date differs. An unchanged date keeps the
        // value from the task.
        if (!valueOf.booleanValue()) {
            this.numDaysDelay = 0;
        }
        // z starts true and is cleared only when all seven flags are true. If only the rate was
        // edited, rateChanged is false, the innermost branch is not reached and z stays true.
        Boolean bool = this.nameChanged;
        if (bool.booleanValue()) {
            Boolean bool2 = this.descChanged;
            if (bool2.booleanValue()) {
                Boolean bool3 = this.importanceChanged;
                if (bool3.booleanValue()) {
                    Boolean bool4 = this.stateChanged;
                    if (bool4.booleanValue()) {
                        Boolean bool5 = this.repetitionChanged;
                        if (bool5.booleanValue()) {
                            Boolean bool6 = this.endDateChanged;
                            if (bool6.booleanValue()) {
                                Boolean bool7 = this.rateChanged;
                                if (bool7.booleanValue()) {
                                    z = false;
                                }
                            }
                        }
                    }
                }
            }
        }
        this.hasChanges = z;
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow, enabled in onCreate, runs the same unsaved-changes check as the
        // back key and consumes the event by returning true.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, then each required view is looked up in turn in the nested
        // checks. i always holds the id being looked up, so a null result falls through to the end
        // and the exception names that view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_edit_task, null, false);
        int i = R.id.coord_layout_edit_task;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate.findViewById(R.id.coord_layout_edit_task);
        if (coordinatorLayout != null) {
            i = R.id.edit_describtion_activityedit;
            EditText editText = (EditText) inflate.findViewById(R.id.edit_describtion_activityedit);
            if (editText != null) {
                i = R.id.edit_name_task_activityedit;
                EditText editText2 = (EditText) inflate.findViewById(R.id.edit_name_task_activityedit);
                if (editText2 != null) {
                    i = R.id.editactivity_end_real_date;
                    TextView textView = (TextView) inflate.findViewById(R.id.editactivity_end_real_date);
                    if (textView != null) {
                        i = R.id.editactivity_img_btn_end_date;
                        ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.editactivity_img_btn_end_date);
                        if (imageButton != null) {
                            i = R.id.editactivity_importance;
                            Spinner spinner = (Spinner) inflate.findViewById(R.id.editactivity_importance);
                            if (spinner != null) {
                                i = R.id.editactivity_repetition;
                                Spinner spinner2 = (Spinner) inflate.findViewById(R.id.editactivity_repetition);
                                if (spinner2 != null) {
                                    i = R.id.editactivity_state_task;
                                    Spinner spinner3 = (Spinner) inflate.findViewById(R.id.editactivity_state_task);
                                    if (spinner3 != null) {
                                        i = R.id.editactivity_text_end_date;
                                        TextView textView2 = (TextView) inflate.findViewById(R.id.editactivity_text_end_date);
                                        if (textView2 != null) {
                                            i = R.id.floating_button_edit_task;
                                            FloatingActionButton floatingActionButton = (FloatingActionButton) inflate.findViewById(R.id.floating_button_edit_task);
                                            if (floatingActionButton != null) {
                                                i = R.id.progress_bar_edit_task;
                                                ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progress_bar_edit_task);
                                                if (progressBar != null) {
                                                    i = R.id.rate_completed;
                                                    TextView textView3 = (TextView) inflate.findViewById(R.id.rate_completed);
                                                    if (textView3 != null) {
                                                        // The root view is itself the RelativeLayout, and it
                                                        // is passed to the binding twice: as its root and in
                                                        // the list of children.
                                                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                        i = R.id.sekbar;
                                                        SeekBar seekBar = (SeekBar) inflate.findViewById(R.id.sekbar);
                                                        if (seekBar != null) {
                                                            i = R.id.text_name_task_edit;
                                                            TextView textView4 = (TextView) inflate.findViewById(R.id.text_name_task_edit);
                                                            if (textView4 != null) {
                                                                i = R.id.toolbar_edit_task;
                                                                View findViewById = inflate.findViewById(R.id.toolbar_edit_task);
                                                                if (findViewById != null) {
                                                                    // Reached only when every view was found. The
                                                                    // binding takes the root, each view in lookup order
                                                                    // and the bound toolbar.
                                                                    EditorLayoutBinding editorLayoutBinding = new EditorLayoutBinding(relativeLayout, coordinatorLayout, editText, editText2, textView, imageButton, spinner, spinner2, spinner3, textView2, floatingActionButton, progressBar, textView3, relativeLayout, seekBar, textView4, ToolbarBinding.bind(findViewById));
                                                                    this.binding = editorLayoutBinding;
                                                                    setContentView(editorLayoutBinding.rootView);
                                                                    // The keyboard does not open by itself when the screen
                                                                    // appears.
                                                                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                                                    EditorLayoutBinding editorLayoutBinding2 = this.binding;
                                                                    ToolbarBinding toolbarBinding;
                                                                    TextView textView5 = null;
                                                                    // The bound toolbar's view becomes the support
                                                                    // action bar, and the title and up arrow below apply
                                                                    // to it.
                                                                    setSupportActionBar((editorLayoutBinding2 == null || (toolbarBinding = editorLayoutBinding2.toolbar) == null) ? null : toolbarBinding.toolbar);
                                                                    ActionBar actionBar = getSupportActionBar();
                                                                    if (actionBar != null) {
                                                                        actionBar.setTitle(getString(R.string.toolbar_label_edit_task_activity));
                                                                    }
                                                                    ActionBar actionBar2 = getSupportActionBar();
                                                                    if (actionBar2 != null) {
                                                                        actionBar2.setDisplayHomeAsUpEnabled(true);
                                                                    }
                                                                    EditorLayoutBinding editorLayoutBinding3 = this.binding;
                                                                    // binding was assigned just above and is not null,
                                                                    // so each of these ternaries takes the view from it.
                                                                    this.progressBar = editorLayoutBinding3 == null ? null : editorLayoutBinding3.progressBar;
                                                                    this.parentLayout = editorLayoutBinding3 == null ? null : editorLayoutBinding3.coordinatorLayout;
                                                                    this.nameEdit = editorLayoutBinding3 == null ? null : editorLayoutBinding3.secondEditText;
                                                                    EditorLayoutBinding editorLayoutBinding4 = this.binding;
                                                                    this.descEdit = editorLayoutBinding4 == null ? null : editorLayoutBinding4.firstEditText;
                                                                    EditorLayoutBinding editorLayoutBinding5 = this.binding;
                                                                    this.endDateView = editorLayoutBinding5 == null ? null : editorLayoutBinding5.firstTextView;
                                                                    EditorLayoutBinding editorLayoutBinding6 = this.binding;
                                                                    this.importanceSpinner = editorLayoutBinding6 == null ? null : editorLayoutBinding6.spinner;
                                                                    EditorLayoutBinding editorLayoutBinding7 = this.binding;
                                                                    this.repetitionSpinner = editorLayoutBinding7 == null ? null : editorLayoutBinding7.spinner2;
                                                                    EditorLayoutBinding editorLayoutBinding8 = this.binding;
                                                                    this.stateSpinner = editorLayoutBinding8 == null ? null : editorLayoutBinding8.spinner3;
                                                                    EditorLayoutBinding editorLayoutBinding9 = this.binding;
                                                                    this.rateSeekBar = editorLayoutBinding9 == null ? null : editorLayoutBinding9.seekBar;
                                                                    EditorLayoutBinding editorLayoutBinding10 = this.binding;
                                                                    this.saveButton = editorLayoutBinding10 == null ? null : editorLayoutBinding10.floatingActionButton;
                                                                    EditorLayoutBinding editorLayoutBinding11 = this.binding;
                                                                    this.rateText = editorLayoutBinding11 == null ? null : editorLayoutBinding11.textView2;
                                                                    EditorLayoutBinding editorLayoutBinding12 = this.binding;
                                                                    this.endDateButton = editorLayoutBinding12 == null ? null : editorLayoutBinding12.imageButton;
                                                                    // Built from the string resource
                                                                    // firebase_node_tasks. saveTask later uses it with
                                                                    // taskId when sending.
                                                                    this.dbReference = b.h.d.o.i_2.b().d(getString(R.string.firebase_node_tasks));
                                                                    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                                                                    s user = firebaseAuth.f;
                                                                    // userId stays null when firebaseAuth.f is null.
                                                                    this.userId = user == null ? null : ((m0) user).f.e;
                                                                    EditText editText5 = this.nameEdit;
                                                                    if (editText5 != null) {
                                                                        // The keyboard treats the name as plain text and offers
                                                                        // a Next action.
                                                                        editText5.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                                                                    }
                                                                    EditText editText6 = this.nameEdit;
                                                                    if (editText6 != null) {
                                                                        editText6.setRawInputType(InputType.TYPE_CLASS_TEXT);
                                                                    }
                                                                    // On API 24 and above, the first entry of the
                                                                    // configuration's locale list is taken. Older
                                                                    // versions read the single locale field.
                                                                    Locale locale = Build.VERSION.SDK_INT < 24 ? getResources().getConfiguration().locale : getResources().getConfiguration().getLocales().get(0);
                                                                    locale.getLanguage();
                                                                    EditorLayoutBinding editorLayoutBinding13 = this.binding;
                                                                    // These two labels get the required-field star
                                                                    // below, each with 15 px between its text and the
                                                                    // star.
                                                                    TextView textView8 = editorLayoutBinding13 == null ? null : editorLayoutBinding13.textView3;
                                                                    EditorLayoutBinding editorLayoutBinding14 = this.binding;
                                                                    if (editorLayoutBinding14 != null) {
                                                                        textView5 = editorLayoutBinding14.textView;
                                                                    }
                                                                    if (textView8 != null) {
                                                                        textView8.setCompoundDrawablePadding(15);
                                                                    }
                                                                    // the required-field star goes on the start side of the label
                                                                    if (Objects.equals(getResources().getConfiguration().locale.getLanguage(), getString(R.string.language_code_ar))) {
                                                                        if (textView8 != null) {
                                                                            textView8.setCompoundDrawablesWithIntrinsicBounds(R.drawable.star_required_field, 0, 0, 0);
                                                                        }
                                                                    } else {
                                                                        // English puts the star at the end (right side). For
                                                                        // a language other than the two codes, neither
                                                                        // branch sets a drawable, so no star is shown.
                                                                        if (Objects.equals(getResources().getConfiguration().locale.getLanguage(), getString(R.string.language_code_en)) && textView8 != null) {
                                                                            textView8.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.star_required_field, 0);
                                                                        }
                                                                    }
                                                                    if (textView5 != null) {
                                                                        textView5.setCompoundDrawablePadding(15);
                                                                    }
                                                                    // Same star rule as above, applied to the second
                                                                    // label.
                                                                    if (Objects.equals(getResources().getConfiguration().locale.getLanguage(), getString(R.string.language_code_ar))) {
                                                                        if (textView5 != null) {
                                                                            textView5.setCompoundDrawablesWithIntrinsicBounds(R.drawable.star_required_field, 0, 0, 0);
                                                                        }
                                                                    } else {
                                                                        if (Objects.equals(getResources().getConfiguration().locale.getLanguage(), getString(R.string.language_code_en)) && textView5 != null) {
                                                                            textView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.star_required_field, 0);
                                                                        }
                                                                    }
                                                                    // Read as a Parcelable extra under the key from
                                                                    // pass_task_object_between_activities. If the extra
                                                                    // is absent, every original below becomes null.
                                                                    TaskItem taskItem = getIntent().getParcelableExtra(getString(R.string.pass_task_object_between_activities));
                                                                    this.taskId = taskItem == null ? null : taskItem.getId();
                                                                    this.originalName = taskItem == null ? null : taskItem.getnT();
                                                                    this.originalDesc = taskItem == null ? null : taskItem.getDesc();
                                                                    this.endDateMillis = taskItem == null ? null : taskItem.geteDS();
                                                                    this.state = taskItem == null ? null : taskItem.getsT();
                                                                    this.repetition = taskItem == null ? null : taskItem.getR();
                                                                    this.importance = taskItem == null ? null : taskItem.getI();
                                                                    // The completion rate and delay are read as ints and
                                                                    // boxed.
                                                                    this.rateCompleted = taskItem == null ? null : Integer.valueOf(taskItem.getrC());
                                                                    this.numDaysDelay = taskItem == null ? null : Integer.valueOf(taskItem.getnDD());
                                                                    this.archived = taskItem == null ? null : taskItem.getA();
                                                                    this.isCompleted = taskItem == null ? null : taskItem.getHAComp();
                                                                    this.creationDate = taskItem == null ? null : taskItem.getcD();
                                                                    this.finishDate = taskItem != null ? taskItem.getdTD() : null;
                                                                    SimpleDateFormat simpleDateFormat = this.dateFormat;
                                                                    Long l = this.endDateMillis;
                                                                    // longValue() needs a non-null endDateMillis, so the
                                                                    // intent must carry a TaskItem with an end date.
                                                                    // endDateText is the baseline that checkChanges
                                                                    // compares with the on-screen date.
                                                                    this.endDateText = simpleDateFormat.format(new Date(l.longValue()));
                                                                    EditText editText7 = this.nameEdit;
                                                                    if (editText7 != null) {
                                                                        editText7.setText(this.originalName);
                                                                    }
                                                                    EditText editText8 = this.descEdit;
                                                                    if (editText8 != null) {
                                                                        editText8.setText(this.originalDesc);
                                                                    }
                                                                    TextView textView9 = this.endDateView;
                                                                    if (textView9 != null) {
                                                                        textView9.setText(this.endDateText);
                                                                    }
                                                                    TextView textView10 = this.rateText;
                                                                    if (textView10 != null) {
                                                                        // Shows the percent with a sign, so 40 appears as
                                                                        // "40%". readFormFields later strips everything but
                                                                        // digits to get 40 back.
                                                                        textView10.setText(this.rateCompleted + "%");
                                                                    }
                                                                    // The bar takes its progress from the text just
                                                                    // written rather than from rateCompleted: "40%"
                                                                    // loses its non-digits and parses to 40.
                                                                    SeekBar seekBar3 = this.rateSeekBar;
                                                                    if (seekBar3 != null) {
                                                                        TextView textView11 = this.rateText;
                                                                        String str = null;
                                                                        if (textView11 == null) {
                                                                            AppHelpers.pickDateTimeOnClick(this.endDateButton, this, this.endDateView, 0);
                                                                            TextView textView12 = this.endDateView;
                                                                            AppHelpers.pickDateTimeOnClick(textView12, this, textView12, 0);
                                                                            return;
                                                                        }
                                                                        CharSequence text = textView11.getText();
                                                                        if (text != null) {
                                                                            str = text.toString();
                                                                        }
                                                                        if (str == null) {
                                                                            AppHelpers.pickDateTimeOnClick(this.endDateButton, this, this.endDateView, 0);
                                                                            TextView textView13 = this.endDateView;
                                                                            AppHelpers.pickDateTimeOnClick(textView13, this, textView13, 0);
                                                                            return;
                                                                        }
                                                                        seekBar3.setProgress(Integer.parseInt(new Regex("[^0-9]").replace(str, "")));
                                                                    }
                                                                    // a state stored in Latin characters selects the English arrays
                                                                    Regex latinPattern = new Regex("^[A-Za-z0-9. ]+$");
                                                                    String str3 = this.state;
                                                                    // Matches only text of at least one character made
                                                                    // of Latin letters, digits, dots and spaces. Any
                                                                    // other character, or an empty string, fails. The
                                                                    // choice rests on state alone but sets the language
                                                                    // for all three spinners.
                                                                    if (latinPattern.matches(str3)) {
                                                                        // Each spinner receives the array for the chosen
                                                                        // language, together with the task's stored value,
                                                                        // through AppHelpers.fillSpinner.
                                                                        String[] stateArray = AppHelpers.localizedStringArray(R.array.stateTask, getString(R.string.language_code_en), this);
                                                                        Spinner spinner7 = this.stateSpinner;
                                                                        String str4 = this.state;
                                                                        AppHelpers.fillSpinner(this, stateArray, str4, spinner7);
                                                                        String[] repetArray = AppHelpers.localizedStringArray(R.array.repetition, getString(R.string.language_code_en), this);
                                                                        Spinner spinner8 = this.repetitionSpinner;
                                                                        String str5 = this.repetition;
                                                                        AppHelpers.fillSpinner(this, repetArray, str5, spinner8);
                                                                        String[] importanceArray = AppHelpers.localizedStringArray(R.array.importance, getString(R.string.language_code_en), this);
                                                                        Spinner spinner9 = this.importanceSpinner;
                                                                        String str6 = this.importance;
                                                                        AppHelpers.fillSpinner(this, importanceArray, str6, spinner9);
                                                                    } else {
                                                                        String[] stateArray = AppHelpers.localizedStringArray(R.array.stateTask, getString(R.string.language_code_ar), this);
                                                                        Spinner spinner10 = this.stateSpinner;
                                                                        String str7 = this.state;
                                                                        AppHelpers.fillSpinner(this, stateArray, str7, spinner10);
                                                                        String[] repetArray = AppHelpers.localizedStringArray(R.array.repetition, getString(R.string.language_code_ar), this);
                                                                        Spinner spinner11 = this.repetitionSpinner;
                                                                        String str8 = this.repetition;
                                                                        AppHelpers.fillSpinner(this, repetArray, str8, spinner11);
                                                                        String[] importanceArray = AppHelpers.localizedStringArray(R.array.importance, getString(R.string.language_code_ar), this);
                                                                        Spinner spinner12 = this.importanceSpinner;
                                                                        String str9 = this.importance;
                                                                        AppHelpers.fillSpinner(this, importanceArray, str9, spinner12);
                                                                    }
                                                                    // The end-date button and the end-date text both get
                                                                    // the date-time picker handler, each with
                                                                    // endDateView as the target view and 0 as the last
                                                                    // argument.
                                                                    AppHelpers.pickDateTimeOnClick(this.endDateButton, this, this.endDateView, 0);
                                                                    TextView textView14 = this.endDateView;
                                                                    AppHelpers.pickDateTimeOnClick(textView14, this, textView14, 0);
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
                }
            }
        }
        // i still holds the id whose lookup failed. getResourceName turns it into its full
        // package:type/name form for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Drops what is still queued on handler, such as the 15 s offline message, once the screen is
     * gone.
     */
    @Override // android.app.Activity
    public void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override // android.app.Activity
    public void onStart() {
        super.onStart();
        // Listeners are attached in onStart, so they are set again each time the activity becomes
        // visible. Each setter replaces the earlier listener.
        FloatingActionButton floatingActionButton = this.saveButton;
        if (floatingActionButton != null) {
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    EditTask.saveTask(EditTask.this);
                }
            });
        }
        SeekBar seekBar = this.rateSeekBar;
        if (seekBar == null) {
            return;
        }
        // rateProgress follows the bar while it moves, but rateText changes only when a touch
        // ends: drag to 70 and release, and the text becomes "70%". setProgress from onCreate
        // updates rateProgress only and leaves the text as written there.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public int rateProgress;

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStartTrackingTouch(SeekBar seekBar2) {
                // Taken at touch start, so a tap without movement writes back the current value.
                this.rateProgress = seekBar2.getProgress();
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onProgressChanged(SeekBar seekBar2, int i, boolean z) {
                this.rateProgress = i;
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStopTrackingTouch(SeekBar seekBar2) {
                TextView textView = EditTask.this.rateText;
                // readFormFields reads the rate from this text, so checkChanges sees a new rate
                // only after the bar is released.
                textView.setText(this.rateProgress + "%");
            }
        });
    }

    /**
     * Copies the form into name, desc, importanceValue, repetitionValue, stateValue, endDateInput
     * and rateValue, which saveTask validates and checkChanges compares. It only reads the views
     * and changes none of them.
     */
    public final void readFormFields() {
        // each text is trimmed of characters up to ' ' on both ends
        EditText editText = this.nameEdit;
        // String.valueOf gives the text "null" for a missing view, so the field would then hold
        // those four letters rather than null.
        String valueOf = String.valueOf(editText == null ? null : editText.getText());
        int nameEnd = valueOf.length() - 1;
        int nameStart = 0;
        boolean nameStartFound = false;
        // Trace for "  ab ": start moves from 0 to 2 and stops at 'a', end moves from 4 to 3 and
        // stops at 'b', and subSequence(2, 4) is "ab". For empty or all-blank text, start passes
        // end and the result is "".
        while (nameStart <= nameEnd) {
            boolean isBlank = valueOf.charAt(!nameStartFound ? nameStart : nameEnd) <= ' ';
            if (!nameStartFound) {
                if (!isBlank) {
                    nameStartFound = true;
                } else {
                    nameStart++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                nameEnd--;
            }
        }
        String obj = valueOf.subSequence(nameStart, nameEnd + 1).toString();
        this.name = obj;
        EditText editText2 = this.descEdit;
        String valueOf2 = String.valueOf(editText2 == null ? null : editText2.getText());
        int descEnd = valueOf2.length() - 1;
        int descStart = 0;
        boolean descStartFound = false;
        while (descStart <= descEnd) {
            boolean isBlank = valueOf2.charAt(!descStartFound ? descStart : descEnd) <= ' ';
            if (!descStartFound) {
                if (!isBlank) {
                    descStartFound = true;
                } else {
                    descStart++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                descEnd--;
            }
        }
        String obj2 = valueOf2.subSequence(descStart, descEnd + 1).toString();
        this.desc = obj2;
        Spinner spinner4 = this.importanceSpinner;
        // The selected item is turned into text. With no selection, String.valueOf gives "null".
        this.importanceValue = String.valueOf(spinner4 == null ? null : spinner4.getSelectedItem());
        Spinner spinner5 = this.repetitionSpinner;
        this.repetitionValue = String.valueOf(spinner5 == null ? null : spinner5.getSelectedItem());
        Spinner spinner6 = this.stateSpinner;
        this.stateValue = String.valueOf(spinner6 == null ? null : spinner6.getSelectedItem());
        TextView textView = this.endDateView;
        // Same trimming loop as above. The result is what saveTask parses with dateFormat and what
        // checkChanges compares with endDateText.
        String valueOf3 = String.valueOf(textView == null ? null : textView.getText());
        int dateEnd = valueOf3.length() - 1;
        int dateStart = 0;
        boolean dateStartFound = false;
        while (dateStart <= dateEnd) {
            boolean isBlank = valueOf3.charAt(!dateStartFound ? dateStart : dateEnd) <= ' ';
            if (!dateStartFound) {
                if (!isBlank) {
                    dateStartFound = true;
                } else {
                    dateStart++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                dateEnd--;
            }
        }
        String obj3 = valueOf3.subSequence(dateStart, dateEnd + 1).toString();
        this.endDateInput = obj3;
        TextView textView2 = this.rateText;
        String valueOf4 = String.valueOf(textView2 != null ? textView2.getText() : null);
        // Every non-digit is removed before parsing, so "70%" gives 70. Text with no digits leaves
        // "", which Integer.parseInt rejects with NumberFormatException.
        this.rateValue = Integer.valueOf(Integer.parseInt(new Regex("[^0-9]").replace(valueOf4, "")));
    }
}
