/*
 * Shows one task's fields on a details screen and offers edit and delete actions. onCreate
 * inflates the layout, checks each required view in turn and builds the binding, then hands off to
 * loadTask, which also runs on every onResume. loadTask takes a TaskItem parcelled into the
 * launching intent, or failing that looks the task up in the Firebase tasks node by an id extra.
 * Either path ends in displayTask, which stores the task in the shared task field and fills the
 * text views. The edit button and the delete menu item both act on that field, and the menu also
 * starts a quick tour on first open.
 */
package com.belvarex.fullmangement;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.listeners.TaskDetailsTourListener;
import app.tasks.databinding.DetailLayoutBinding;
import app.tasks.databinding.ToolbarBinding;
import app.model.TaskItem;
import b.f.a.c_2;
import b.f.a.d_2;

import com.belvarex.fullmangement.Helpful.AppHelpers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * Activity whose view fields stay null until onCreate has bound them, so displayTask checks each
 * one before writing to it.
 */
public final class TaskDetails extends AppCompatActivity {
    public TextView nameText;
    public TextView descText;
    public TextView dateEndText;
    public TextView idText;
    public TextView importanceText;
    public TextView repetitionText;
    public TextView rateText;
    public TextView stateText;
    public FloatingActionButton floatingButtonEdit;
    public CoordinatorLayout coordLayout;
    /**
     * The pattern puts the time on a second line, indented by two spaces. The English locale keeps
     * the formatted digits and separators the same on every device.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "dd-MM-yyyy\n  HH:mm",
            Locale.ENGLISH);


    /**
     * Set in onCreate before the first loadTask call. The lookup-by-id path in loadTask requires
     * it to be non-null.
     */
    public DatabaseReference mRefTasks;
    /**
     * Holds whichever task is on screen, so the edit button and delete action see the latest one.
     * It is set by loadTask from the intent and overwritten by displayTask.
     */
    public TaskItem task;
    public SharedPreferences prefs;
    public DetailLayoutBinding binding;


    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreate, so on first start the task is loaded twice. On every later
        // return the intent is read again and the screen refilled.
        loadTask();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_task_details, null, false);

        // Id of the view being looked up, reported by name if it is missing
        int viewId = R.id.coord_layout_task_details;
        // Each lookup stores its id in viewId before calling findViewById, so any break leaves
        // viewId on the missing view. Only a full pass reaches the return at the end of the block.
        // For example, if R.id.repetition is absent, the break comes straight after viewId is set
        // to it, and the thrown message names that resource.
        bind:
        {
            CoordinatorLayout coordLayoutTaskDetails = root.findViewById(viewId);
            if (coordLayoutTaskDetails == null) break bind;
            viewId = R.id.date_end;
            TextView dateEnd = root.findViewById(viewId);
            if (dateEnd == null) break bind;
            viewId = R.id.desc_task;
            TextView descTask = root.findViewById(viewId);
            if (descTask == null) break bind;
            viewId = R.id.floating_button_edit_task_details;
            FloatingActionButton floatingButtonEditTaskDetails = root.findViewById(viewId);
            if (floatingButtonEditTaskDetails == null) break bind;
            viewId = R.id.id_task;
            TextView idTask = root.findViewById(viewId);
            if (idTask == null) break bind;
            viewId = R.id.name_task;
            TextView nameTask = root.findViewById(viewId);
            if (nameTask == null) break bind;
            viewId = R.id.rate_complete;
            TextView rateComplete = root.findViewById(viewId);
            if (rateComplete == null) break bind;
            viewId = R.id.repetition;
            TextView repetition = root.findViewById(viewId);
            if (repetition == null) break bind;
            viewId = R.id.state_task;
            TextView stateTask = root.findViewById(viewId);
            if (stateTask == null) break bind;
            viewId = R.id.text_add_task_importance;
            TextView textAddTaskImportance = root.findViewById(viewId);
            if (textAddTaskImportance == null) break bind;
            viewId = R.id.text_add_task_repetition;
            TextView textAddTaskRepetition = root.findViewById(viewId);
            if (textAddTaskRepetition == null) break bind;
            viewId = R.id.text__add_task_state_task;
            TextView textAddTaskStateTask = root.findViewById(viewId);
            if (textAddTaskStateTask == null) break bind;
            viewId = R.id.text_task;
            TextView textTask = root.findViewById(viewId);
            if (textTask == null) break bind;
            viewId = R.id.text_task_desc;
            TextView textTaskDesc = root.findViewById(viewId);
            if (textTaskDesc == null) break bind;
            viewId = R.id.toolbar_task_details;
            View toolbarView = root.findViewById(viewId);
            if (toolbarView == null) break bind;
            // The toolbar is included as its own layout, so it gets its own binding, nested inside
            // the detail binding.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            viewId = R.id.type_importance;
            TextView typeImportance = root.findViewById(viewId);
            if (typeImportance == null) break bind;

            binding = new DetailLayoutBinding((RelativeLayout) root,
                    coordLayoutTaskDetails, dateEnd, descTask, floatingButtonEditTaskDetails, idTask,
                    nameTask, rateComplete, repetition, stateTask, textAddTaskImportance,
                    textAddTaskRepetition, textAddTaskStateTask, textTask, textTaskDesc, toolbarBinding,
                    typeImportance);
            setContentView(binding.rootView);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            Toolbar toolbar = binding != null && binding.toolbar != null ? binding.toolbar.toolbar : null;
            setSupportActionBar(toolbar);
            ActionBar titleBar = getSupportActionBar();
            if (titleBar != null) {
                titleBar.setTitle(getString(R.string.toolbar_label_task_details_activity));
            }
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            // Each display field is taken from a binding member whose name does not match the view
            // id, for example nameText from textView2. These pairings decide which view shows
            // which task value.
            nameText = binding != null ? binding.textView2 : null;
            descText = binding != null ? binding.secondTextView : null;
            dateEndText = binding != null ? binding.firstTextView : null;
            idText = binding != null ? binding.textView : null;
            importanceText = binding != null ? binding.eighthText : null;
            repetitionText = binding != null ? binding.textView4 : null;
            rateText = binding != null ? binding.textView3 : null;
            stateText = binding != null ? binding.textView5 : null;
            floatingButtonEdit = binding != null ? binding.floatingActionButton : null;
            coordLayout = binding != null ? binding.coordinatorLayout : null;
            // Mode 0 is private mode. These preferences hold only the quick-tour flag read in
            // onCreateOptionsMenu.
            prefs = getSharedPreferences(getString(R.string.prefs_quick_tour), 0);

            // The reference must exist before loadTask runs, because the id-lookup path goes
            // through it.
            mRefTasks = FirebaseDatabase.getInstance().getReference(getString(R.string.firebase_node_tasks));
            loadTask();

            // The task sent to the edit screen is whatever the field holds at click time. That can
            // be null if neither the intent nor the query has supplied one yet.
            Objects.requireNonNull(floatingButtonEdit).setOnClickListener(view -> {
                Intent intent = new Intent(TaskDetails.this, EditTask.class);
                intent.putExtra(getString(R.string.pass_task_object_between_activities), task);
                startActivity(intent);
            });
            return;
        }
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadTask() {

        Intent intent = getIntent();
        // The same string resource serves as the intent extra key here and as the child key
        // queried in Firebase below.
        String id = intent.getStringExtra(getString(R.string.id_fire_task));

        Parcelable parcelable = intent.getParcelableExtra(getString(R.string.pass_task_object_between_activities));
        task = (TaskItem) parcelable;

        // A parcelled task wins and no query is made. The id is used only when no task object was
        // passed.
        if (task != null) {
            displayTask(task);
        } else if (!TextUtils.isEmpty(id)) {

            // Query for children whose id child equals the given id. The listener below handles
            // the result asynchronously, and displayTask runs only once data arrives.
            Objects.requireNonNull(mRefTasks)
                    .orderByChild(getString(R.string.id_fire_task))
                    .equalTo(id)
                    .b(new ValueEventListener() {

                        // Kept on the listener rather than as a local so the loop can assign it.
                        // When several children match, each one overwrites it and the last child
                        // is the one displayed.
                        TaskItem foundTask;
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // An empty result leaves the screen untouched and shows no message.
                            if (dataSnapshot.getChildrenCount() == 0L) return;
                            for (DataSnapshot ds : dataSnapshot.getChildren()) {
                                foundTask = ds.getValue(TaskItem.class);

                            }
                            // A child that deserialises to null is skipped, so the view keeps its
                            // previous content.
                            if (foundTask != null)
                                displayTask(foundTask);
                        }


                        // A failed query shows the same error as the case with no id at all.
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(TaskDetails.this, R.string.error_occur_try_later, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(this, R.string.error_occur_try_later, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A null item clears the task field but leaves every text view as it was.
     */
    public final void displayTask(TaskItem taskItem) {

        task = taskItem;
        String name;
        String descTask;
        String i;

        String s;
        String r;
        String id;
        String endDate;
        Integer rateProgress;
        if (taskItem != null) {
            name = taskItem.getnT();
            s = task.getsT();
            r = task.getR();
            id = task.getId();
            i = task.getI();
            descTask = task.getDesc();
            // Formats the end date with the two-line pattern from the dateFormat field.
            endDate = dateFormat.format(task.geteDS());
            rateProgress = task.getrC();

            if (nameText != null) {
                nameText.setText(name);
            }
            if (idText != null) {
                // Shows only the part after the first underscore. For example, "a_b_c" becomes
                // "b_c", and an id with no underscore is shown whole.
                idText.setText(id != null ? StringsKt.substringAfter(id, "_", id) : null);
            }
            if (descText != null) {
                descText.setText(descTask);
            }
            if (dateEndText != null) {
                dateEndText.setText(endDate);
            }
            if (importanceText != null) {
                importanceText.setText(i);
            }
            if (repetitionText != null) {
                repetitionText.setText(r);
            }
            if (stateText != null) {
                stateText.setText(s);
            }
            if (rateText != null) {
                // The completion rate is shown as a percentage, so 40 is displayed as "40%".
                rateText.setText(rateProgress + "%");
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.icons_details_task, menu);

        // The work is posted to the main thread's queue instead of running inline. By the time it
        // runs, the menu just inflated may have created the delete item's view that findViewById
        // looks up.
        new Handler().post(() -> {
            final View menuItemView = findViewById(R.id.icon_delete);

            // The quick tour over the edit and delete actions is shown on first open only
            if (prefs.getBoolean(getString(R.string.is_first_time_open_task_details), true)) {
                d_2 sequence = new d_2(TaskDetails.this);
                // Two targets, edit then delete, are added in that order. Apart from the view and
                // the text, both get the same settings.
                c_2[] targets = new c_2[2];
                c_2 editTarget = c_2.d(floatingButtonEdit, getString(R.string.task_details_quick_tour_edit));
                editTarget.i = R.color.green;
                editTarget.f(0.96F);
                editTarget.j = R.color.white;
                editTarget.g(20);
                editTarget.l = R.color.white;
                editTarget.b(18);
                editTarget.m = R.color.white;
                editTarget.l = R.color.white;
                editTarget.m = R.color.white;
                editTarget.k = R.color.black;
                editTarget.w = true;
                editTarget.y = true;
                editTarget.z = true;
                editTarget.d_5 = 35;
                targets[0] = editTarget;
                c_2 deleteTarget = c_2.d(menuItemView, getString(R.string.task_details_quick_tour_delete));
                deleteTarget.i = R.color.green;
                deleteTarget.f(0.96F);
                deleteTarget.j = R.color.white;
                deleteTarget.g(20);
                deleteTarget.l = R.color.white;
                deleteTarget.b(18);
                deleteTarget.m = R.color.white;
                deleteTarget.l = R.color.white;
                deleteTarget.m = R.color.white;
                deleteTarget.k = R.color.black;
                deleteTarget.w = true;
                deleteTarget.y = true;
                deleteTarget.z = true;
                deleteTarget.d_5 = 35;
                targets[1] = deleteTarget;
                Collections.addAll(sequence.c, targets);
                // The listener gets this activity, and the sequence is started only after its
                // targets and listener are set.
                sequence.e = new TaskDetailsTourListener(TaskDetails.this);
                sequence.b();
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.icon_delete:
                // Only the positive button acts, and only on a task that is shown. Cancel just
                // lets the dialog dismiss.
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:

                            // The id is passed along with the coordinator layout, which gives the
                            // helper a parent view to work with.
                            if (task != null) AppHelpers.deleteTask(TaskDetails.this, task.getId(), coordLayout, true);

                            break;
                    }
                };
                AlertDialog.Builder builder1 = new AlertDialog.Builder(TaskDetails.this);
                builder1.setMessage(R.string.dialog_do_you_want_delete_task);
                builder1.setPositiveButton(R.string.ok_button, dialogClickListener);
                builder1.setNegativeButton(R.string.cancel_button, dialogClickListener);
                AlertDialog dialog = builder1.create();
                // AlertDialog returns its buttons only after the dialog has been shown, so the
                // colours are set after show().
                dialog.show();
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                // The delete case breaks instead of returning, so the result comes from the
                // superclass call below.
                break;
            case android.R.id.home:
                // Up navigation just closes this screen rather than starting a parent activity.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
