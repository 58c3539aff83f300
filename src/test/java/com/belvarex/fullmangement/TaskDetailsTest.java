/*
 * Checks the task details screen under Robolectric for both ways it is opened: with a whole task
 * as a parcelable extra, or with only an id string that is looked up after the main looper idles.
 * setUp seeds task user1_1, due one day ahead. Each test then starts TaskDetails with its own
 * intent and checks the shown fields, the intent the edit button starts, what the delete dialog
 * does to stored data, and the first-open quick tour.
 */
package com.belvarex.fullmangement;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;

import app.model.TaskItem;

import static com.belvarex.fullmangement.TestSupport.DAY;
import static com.belvarex.fullmangement.TestSupport.context;
import static com.belvarex.fullmangement.TestSupport.idle;
import static com.belvarex.fullmangement.TestSupport.putTask;
import static com.belvarex.fullmangement.TestSupport.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailsTest {
    /**
     * The stored task user1_1, reused as the extra in the tests that pass the whole object.
     */
    private TaskItem task;

    @Before
    public void setUp() {
        TestSupport.signedInWithToursSeen();
        task = putTask(1, "Write report", context().getString(R.string.in_progress_sta_tsk),
                new Date().getTime() + DAY, false);
    }

    private static TaskDetails start(Intent intent) {
        return Robolectric.buildActivity(TaskDetails.class, intent).setup().get();
    }

    private static Intent intent() {
        return new Intent(context(), TaskDetails.class);
    }

    @Test
    public void showsPassedTaskEditsAndDeletes() {
        // rC is set only on the passed object, not in storage, so the 40% shown proves the screen
        // renders the extra's own values.
        task.rC = 40;
        TaskDetails details = start(intent().putExtra(context().getString(R.string.pass_task_object_between_activities), task));
        assertEquals("Write report", details.nameText.getText().toString());
        // The id view shows 1 for the key user1_1.
        assertEquals("1", details.idText.getText().toString());
        assertEquals("about Write report", details.descText.getText().toString());
        assertEquals("40%", details.rateText.getText().toString());

        details.floatingButtonEdit.performClick();
        Intent edit = shadowOf(details).getNextStartedActivity();
        assertEquals(EditTask.class.getName(), edit.getComponent().getClassName());
        TaskItem passed = edit.getParcelableExtra(details.getString(R.string.pass_task_object_between_activities));
        assertEquals("user1_1", passed.id);

        // Deleting from the menu asks first; confirming removes tasks/user1_1 and shows the
        // success text among the screen's views.
        shadowOf(details).clickMenuItem(R.id.icon_delete);
        assertEquals(details.getString(R.string.dialog_do_you_want_delete_task),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(read("tasks/user1_1"));
        assertTrue(TestSupport.showsText(details, details.getString(R.string.task_deleted_successfully)));
        // The activity stays open right after the delete and is finishing only once the main
        // looper has advanced three seconds.
        assertFalse(details.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(details.isFinishing());
    }

    /** The notification's path: only the id; the task shows once the database answers. Neither: the error. */
    @Test
    public void findsTaskByIdOrShowsError() {
        // Only the id string is passed, so the fields fill in after idle lets the database lookup
        // answer.
        TaskDetails details = start(intent().putExtra(context().getString(R.string.id_fire_task), "user1_1"));
        idle();
        assertEquals("Write report", details.nameText.getText().toString());
        assertEquals("1", details.idText.getText().toString());

        details = start(intent());
        assertEquals(context().getString(R.string.error_occur_try_later), ShadowToast.getTextOfLatestToast());
        // with no task shown, confirming a delete removes nothing
        shadowOf(details).clickMenuItem(R.id.icon_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Write report", read("tasks/user1_1/nT"));
    }

    @Test
    public void firstOpenTourClearsItsFlag() {
        // Removing the flag from the quick-tour preferences makes the activity treat this as a
        // first open.
        String flag = context().getString(R.string.is_first_time_open_task_details);
        context().getSharedPreferences(context().getString(R.string.prefs_quick_tour), Context.MODE_PRIVATE)
                .edit().remove(flag).commit();
        TaskDetails details = start(intent().putExtra(context().getString(R.string.pass_task_object_between_activities), task));
        idle();
        assertTrue(TestSupport.showsText(details, details.getString(R.string.task_details_quick_tour_edit)));
        // Each overlay tap advances the tour: from the edit hint to the delete hint, then to its
        // end.
        TestSupport.tapOverlay(details);
        assertTrue(TestSupport.showsText(details, details.getString(R.string.task_details_quick_tour_delete)));
        TestSupport.tapOverlay(details);
        // Reading with a default of true passes only if false was stored, so the tour must write
        // the flag when it ends.
        assertFalse(details.prefs.getBoolean(flag, true));
    }
}
