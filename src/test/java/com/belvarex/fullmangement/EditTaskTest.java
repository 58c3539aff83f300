/*
 * Robolectric tests of the EditTask screen. Each test stores a task, opens the screen with that
 * task as a Parcelable extra, changes views, clicks save and reads the stored fields back by path.
 * They cover the prefilled form, the checks before saving and a failed write, and how state, rate,
 * finish date and archive flag depend on each other. They also cover the next occurrence of a
 * repeating task and the Back dialog. A successful save opens TaskDetails 2000 ms later and
 * finishes the screen.
 */
package com.belvarex.fullmangement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;

import app.model.TaskItem;

import static com.belvarex.fullmangement.TestSupport.DAY;
import static com.belvarex.fullmangement.TestSupport.MINUTE;
import static com.belvarex.fullmangement.TestSupport.context;
import static com.belvarex.fullmangement.TestSupport.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditTaskTest {
    /** A due date on a whole minute, as the form keeps it. */
    private final long due = (System.currentTimeMillis() / MINUTE + 3 * 24 * 60) * MINUTE;

    @Before
    public void setUp() {
        TestSupport.signedInWithToursSeen();
    }

    @After
    public void tearDown() {
        // Writes are made to fail only in saveChecksNameEndDateAndChanges, and clearing the
        // setting keeps that failure out of the other tests.
        FirebaseDatabase.setWritesFailWith(null);
    }

    private static String s(int id) {
        return context().getString(id);
    }

    /**
     * putTask stores the base task. The extra fields are then set and the task is written again
     * under its own id, so they are stored too.
     */
    private TaskItem stored(int number, String state, String repetition, int rate, boolean hideWhenDone, Long finished) {
        TaskItem task = TestSupport.putTask(number, "Task " + number, state, due, false);
        task.r = repetition;
        task.rC = rate;
        task.isHAComp = hideWhenDone;
        task.dTD = finished;
        TestSupport.tasks().i(task.id).k(task);
        return task;
    }

    private static EditTask open(TaskItem task) {
        // The task goes in under the key from pass_task_object_between_activities, the same key
        // TaskDetails is later read with.
        return Robolectric.buildActivity(EditTask.class, new Intent(context(), EditTask.class)
                .putExtra(s(R.string.pass_task_object_between_activities), task)).setup().get();
    }

    private static String text(EditTask edit, int id) {
        return ((TextView) edit.findViewById(id)).getText().toString();
    }

    private static void type(EditTask edit, int id, String text) {
        ((TextView) edit.findViewById(id)).setText(text);
    }

    private static void save(EditTask edit) {
        edit.findViewById(R.id.floating_button_edit_task).performClick();
        TestSupport.idle();
    }

    private static void pickState(EditTask edit, int position) {
        ((Spinner) edit.findViewById(R.id.editactivity_state_task)).setSelection(position);
    }

    /**
     * Reads one field of the user's task with that number, or null when it was never written.
     */
    private static Object field(int number, String name) {
        return read("tasks/" + TestSupport.UID + "_" + number + "/" + name);
    }

    @Test
    public void formOpensFilledAndSavedTaskReopensDetails() {
        EditTask edit = open(stored(1, "In progress", "Weekly", 40, false, null));
        assertEquals("Task 1", text(edit, R.id.edit_name_task_activityedit));
        assertEquals("about Task 1", text(edit, R.id.edit_describtion_activityedit));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy , HH:mm", Locale.ENGLISH).format(due),
                text(edit, R.id.editactivity_end_real_date));
        assertEquals("40%", text(edit, R.id.rate_completed));
        assertEquals("In progress",
                ((Spinner) edit.findViewById(R.id.editactivity_state_task)).getSelectedItem());

        type(edit, R.id.edit_name_task_activityedit, "Renamed");
        save(edit);
        assertEquals("Renamed", field(1, "nT"));
        assertTrue(TestSupport.showsText(edit, s(R.string.task_updated_successfully)));
        // After 2000 ms of looper time, the screen starts TaskDetails with the renamed task and
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent details = shadowOf(edit).getNextStartedActivity();
        assertEquals(TaskDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("Renamed", ((TaskItem) details.getParcelableExtra(
                s(R.string.pass_task_object_between_activities))).nT);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void saveChecksNameEndDateAndChanges() {
        EditTask edit = open(stored(1, "Not started", "No repeat", 0, false, null));
        // Saving the untouched form only reports that there are no changes.
        save(edit);
        assertTrue(TestSupport.showsText(edit, s(R.string.no_changes_to_save)));
        // A name made only of spaces counts as empty.
        type(edit, R.id.edit_name_task_activityedit, "  ");
        save(edit);
        assertTrue(TestSupport.showsText(edit, s(R.string.enter_name_task_in_edit_text)));
        type(edit, R.id.edit_name_task_activityedit, "Renamed");
        String date = text(edit, R.id.editactivity_end_real_date);
        type(edit, R.id.editactivity_end_real_date, "");
        save(edit);
        assertTrue(TestSupport.showsText(edit, s(R.string.enter_end_date_in_edit_text)));
        // None of the refused saves changed the stored name.
        assertEquals("Task 1", field(1, "nT"));

        // a failed write keeps the task and the screen, with the failure message
        type(edit, R.id.editactivity_end_real_date, date);
        // From here on, every write fails with the message denied until tearDown.
        FirebaseDatabase.setWritesFailWith("denied");
        save(edit);
        assertTrue(TestSupport.showsText(edit, s(R.string.task_updated_failure)));
        assertEquals("Task 1", field(1, "nT"));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void stateRateFinishDateAndArchiveRules() {
        long before = System.currentTimeMillis();
        // becoming done: rate 100 and the finish date stamped; not archived without "hide when completed"
        EditTask edit = open(stored(1, "Not started", "No repeat", 10, false, null));
        // State spinner position 2 is Done and position 1 is In progress.
        pickState(edit, 2);
        save(edit);
        assertEquals("Done", field(1, "sT"));
        assertEquals(100, ((Number) field(1, "rC")).intValue());
        assertTrue(((Number) field(1, "dTD")).longValue() >= before);
        assertEquals(false, field(1, "a"));
        // No task 2 is written, because No repeat makes no next occurrence.
        assertNull(field(2, "id"));

        // 100% means done
        edit = open(stored(2, "In progress", "No repeat", 50, false, null));
        SeekBar bar = edit.findViewById(R.id.sekbar);
        // a touch that does not move the thumb keeps the rate
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals("50%", text(edit, R.id.rate_completed));
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // A down at x 1, then a move and an up at the bar's full width, drag the thumb to its
            // end; action 0 is ACTION_DOWN.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == 0 ? 1 : bar.getWidth(), 1, 0));
        }
        assertEquals("100%", text(edit, R.id.rate_completed));
        // Saving at 100% stores Done even though the state spinner was left alone.
        save(edit);
        assertEquals("Done", field(2, "sT"));

        // leaving done resets the rate
        edit = open(stored(3, "Done", "No repeat", 100, false, 5L));
        pickState(edit, 1);
        save(edit);
        assertEquals("In progress", field(3, "sT"));
        assertEquals(0, ((Number) field(3, "rC")).intValue());

        // staying done keeps the finish date; done with "hide when completed" is archived
        edit = open(stored(4, "Done", "No repeat", 100, true, 5L));
        type(edit, R.id.edit_name_task_activityedit, "Renamed");
        save(edit);
        // dTD keeps the stored 5 instead of taking the save time.
        assertEquals(5L, ((Number) field(4, "dTD")).longValue());
        assertEquals(true, field(4, "a"));
    }

    @Test
    public void repeatingTaskSetDoneGetsNextOccurrence() {
        // Each repetition adds a fixed number of days to due: Daily 1, Weekly 7, Monthly 30,
        // Yearly 365. So Monthly gives due + 30 days whatever the month's length.
        String[] repetitions = {"Daily", "Weekly", "Monthly", "Yearly"};
        int[] days = {1, 7, 30, 365};
        for (int i = 0; i < 4; i++) {
            // Restores the signed-in state at the start of each round, as setUp does once.
            TestSupport.signedInWithToursSeen();
            EditTask edit = open(stored(1, "Not started", repetitions[i], 0, false, null));
            // Own tasks 1 and 4 plus the key other_9 make the next occurrence number 5, one past
            // 4, with 9 not counted.
            stored(4, "Not started", "No repeat", 0, false, null);
            TestSupport.tasks().i("other_9").k(new TaskItem());
            pickState(edit, 2);
            save(edit);
            assertEquals("Done", field(1, "sT"));
            // The occurrence is a copy with its own id, the same name and state Not started; only
            // its due date moves.
            assertEquals("user1_5", field(5, "id"));
            assertEquals("Task 1", field(5, "nT"));
            assertEquals("Not started", field(5, "sT"));
            assertEquals(due + days[i] * DAY, ((Number) field(5, "eDS")).longValue());
            // A separate message says that a new repeated task was added.
            assertTrue(TestSupport.showsText(edit, s(R.string.task_updated_successfully_with_add_new_task_repeated)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            assertEquals(TaskDetails.class.getName(),
                    shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backWithUnsavedChangesOffersSaveDiscardCancel() {
        EditTask edit = open(stored(1, "Not started", "No repeat", 0, false, null));
        type(edit, R.id.edit_name_task_activityedit, "Renamed");
        // Back with a changed name opens a dialog instead of leaving.
        edit.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(s(R.string.save_changes), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(s(R.string.no_save_changes), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals(s(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Cancel only dismisses the dialog; the screen and the unsaved name stay.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());
        assertFalse(edit.isFinishing());

        // Back again, and the positive button stores the typed name.
        edit.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("Renamed", field(1, "nT"));

        edit = open(stored(2, "Not started", "No repeat", 0, false, null));
        type(edit, R.id.edit_name_task_activityedit, "Renamed");
        // The neutral button leaves without writing, so task 2 keeps its stored name.
        edit.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestSupport.idle();
        assertTrue(edit.isFinishing());
        assertEquals("Task 2", field(2, "nT"));
    }
}
