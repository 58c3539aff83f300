/*
 * Drives the profile screen's task search end to end under Robolectric: each test seeds tasks
 * through TestSupport, opens the search by clicking the profile's search box, types queries into
 * the search field and reads the row names the RecyclerView lays out. Typing always runs idleAll
 * so the filter settles before rows are read. Swipes are answered through the latest AlertDialog,
 * and the outcome is checked in the stored task data and the latest toast.
 */
package com.belvarex.fullmangement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.TaskItem;

import static com.belvarex.fullmangement.TestSupport.DAY;
import static com.belvarex.fullmangement.TestSupport.idle;
import static com.belvarex.fullmangement.TestSupport.idleAll;
import static com.belvarex.fullmangement.TestSupport.putTask;
import static com.belvarex.fullmangement.TestSupport.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Set by openSearch, and read by type and by the tests for views and started intents, so
     * openSearch must run before either.
     */
    private ProfileUser profile;

    @Before
    public void setUp() {
        TestSupport.signedInWithToursSeen();
    }

    /** Opens the search the way the profile does: a tap on its search box. */
    private RecyclerView openSearch() {
        profile = Robolectric.buildActivity(ProfileUser.class).setup().get();
        profile.searchEdit.performClick();
        idle();
        return profile.findViewById(R.id.recycler_task_fragment);
    }

    /**
     * Reads the name of every row currently attached to the list, in on-screen order, so an empty
     * result means no rows are attached.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.list_name_task)).getText().toString());
        }
        return names;
    }

    private void type(String text) {
        ((EditText) profile.findViewById(R.id.edit_search_fragment)).setText(text);
        idleAll();
    }

    /** Cancels the latest dialog as Back does, draws the list and gives its first row's shift. */
    static float cancelAndDraw(RecyclerView list) {
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle();
        // Drawing onto a bitmap of the list's own size gives the list a draw pass before the first
        // row's translationX is read.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        return list.getChildAt(0).getTranslationX();
    }

    /**
     * Presses the newest dialog's positive button, then lets the main looper run so the confirmed
     * action finishes before any assertion.
     */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void searchListsFiltersOpensDeletesAndHides() {
        long now = System.currentTimeMillis();
        String open = TestSupport.context().getString(R.string.in_progress_sta_tsk);
        putTask(1, "Write report", open, now + 3 * DAY, false);
        putTask(2, "Buy milk", open, now + DAY, false);
        putTask(3, "Archived plan", open, now + 2 * DAY, true);
        RecyclerView list = openSearch();
        // Buy milk is due one day out and Write report three days out, so rows come in ascending
        // due order; task 3, stored with the last argument true, is not listed.
        assertEquals(Arrays.asList("Buy milk", "Write report"), names(list));

        type("wri");
        assertEquals(Arrays.asList("Write report"), names(list));
        // Clicking the only filtered row starts TaskDetails with that task as a parcelable extra,
        // keyed by the shared string resource.
        list.getChildAt(0).performClick();
        Intent started = shadowOf(profile).getNextStartedActivity();
        assertEquals(TaskDetails.class.getName(), started.getComponent().getClassName());
        TaskItem passed = started.getParcelableExtra(profile.getString(R.string.pass_task_object_between_activities));
        assertEquals("user1_1", passed.id);

        type("");
        // Back or a tap outside the dialog brings the swiped row back
        TestSupport.swipe(list, 0, true);
        assertEquals(0f, cancelAndDraw(list), 0f);
        // With the query cleared, row 0 is Buy milk again; a true swipe raises the delete
        // question, and confirming removes tasks/user1_2 so no row starts with b.
        TestSupport.swipe(list, 0, true);
        assertEquals(profile.getString(R.string.dialog_do_you_want_delete_task),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        assertNull(read("tasks/user1_2"));
        assertEquals(profile.getString(R.string.task_deleted_successfully), ShadowToast.getTextOfLatestToast());
        type("b");
        assertEquals(0, list.getChildCount());
        type("");
        assertEquals(Arrays.asList("Write report"), names(list));

        // A false swipe asks about hiding instead; confirming sets the task's a field to true, and
        // the hidden task drops out of the search.
        TestSupport.swipe(list, 0, false);
        assertEquals(profile.getString(R.string.dialog_do_you_want_hide_task),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        assertEquals(Boolean.TRUE, read("tasks/user1_1/a"));
        assertEquals(profile.getString(R.string.task_moved_to_hidden_tasks), ShadowToast.getTextOfLatestToast());
        type("w");
        assertEquals(0, list.getChildCount());
    }

    /** Matches the start of the id or the name, any case, trimmed; a blank query shows all; others' tasks never. */
    @Test
    public void searchMatchesIdOrNamePrefixOnly() {
        long now = System.currentTimeMillis();
        String open = TestSupport.context().getString(R.string.in_progress_sta_tsk);
        putTask(1, "Write report", open, now + DAY, false);
        putTask(2, "Buy milk", open, now + 2 * DAY, false);
        putTask(12, "Rewrite plan", open, now + 3 * DAY, false);
        TaskListsTest.putOtherUsersTask(3, "Buy bread", open, now + DAY);
        RecyclerView list = openSearch();
        assertEquals(Arrays.asList("Write report", "Buy milk", "Rewrite plan"), names(list));
        // The word report appears inside Write report but not at the start of any name or id, so
        // nothing matches.
        type("report");
        assertEquals(0, list.getChildCount());
        type("  BUY ");
        assertEquals(Arrays.asList("Buy milk"), names(list));
        // user1_1 is a prefix of both user1_1 and user1_12, so both tasks match and are listed in
        // due order.
        type("user1_1");
        assertEquals(Arrays.asList("Write report", "Rewrite plan"), names(list));
        // A query of only spaces trims to blank and shows all three of user1's tasks, while
        // user2's Buy bread stays excluded.
        type("   ");
        assertEquals(3, list.getChildCount());
    }
}
