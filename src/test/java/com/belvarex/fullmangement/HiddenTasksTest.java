/*
 * Drives the hidden-tasks screen through Robolectric against tasks seeded in the test database,
 * checking what the list shows and what each swipe writes back. Each test seeds tasks with
 * putTask, then opens HiddenTasks through openHidden, which also drains the main looper so loaded
 * data reaches the list. The title count, list order, search filter and swipe dialogs are checked
 * in sequence, because each step changes the stored data the next step reads. The second test
 * removes the first-open tour flag so the tour runs, and checks that only a tap on its overlay
 * clears the flag.
 */
package com.belvarex.fullmangement;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvarex.fullmangement.categories.HiddenTasks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static com.belvarex.fullmangement.TestSupport.DAY;
import static com.belvarex.fullmangement.TestSupport.context;
import static com.belvarex.fullmangement.TestSupport.idle;
import static com.belvarex.fullmangement.TestSupport.idleAll;
import static com.belvarex.fullmangement.TestSupport.putTask;
import static com.belvarex.fullmangement.TestSupport.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HiddenTasksTest {
    /**
     * Status label for an in-progress task; every seeded task uses it, so only the hidden flag and
     * end date vary between rows.
     */
    private final String open = context().getString(R.string.in_progress_sta_tsk);

    @Before
    public void setUp() {
        TestSupport.signedInWithToursSeen();
    }

    /**
     * The activity is fully set up before idling, so database callbacks posted during creation
     * have run before anything is asserted.
     */
    private HiddenTasks openHidden() {
        HiddenTasks hidden = Robolectric.buildActivity(HiddenTasks.class).setup().get();
        idle();
        return hidden;
    }

    @Test
    public void hiddenTasksListSearchShowAgainAndDelete() {
        // Task keys take the form user1_<n>, as the read paths show; only tasks 1 and 2 are
        // hidden, so task 3 must never appear.
        long now = new Date().getTime();
        putTask(1, "Old plan", open, now + 2 * DAY, true);
        putTask(2, "Secret", open, now + DAY, true);
        putTask(3, "Visible", open, now + DAY, false);
        HiddenTasks hidden = openHidden();
        RecyclerView rows = hidden.recyclerView;
        // The title counts only hidden tasks: 2 here, then 1 and 0 as tasks are shown again or
        // deleted.
        assertEquals("Hidden tasks(2)", hidden.getActionBar().getTitle().toString());
        // Rows come in end-date order: "Secret" ends one day from now, so it comes before "Old
        // plan", which ends in two days.
        assertEquals(Arrays.asList("Secret", "Old plan"), SearchTest.names(rows));
        assertFalse(hidden.binding.toolbar.toolbar.getMenu().findItem(R.id.clear_filter).isVisible());

        SearchView search = (SearchView) hidden.binding.toolbar.toolbar.getMenu()
                .findItem(R.id.tasks_search_action).getActionView();
        // The query "old" matches "Old plan" despite the capital letter, so the filter ignores
        // case; the empty query afterwards restores both rows for the swipes.
        search.setQuery("old", false);
        idleAll();
        assertEquals(Collections.singletonList("Old plan"), SearchTest.names(rows));
        search.setQuery("", false);
        idleAll();

        // A swipe with true on the first row is cancelled here, and the row must be drawn back at
        // a zero offset.
        TestSupport.swipe(rows, 0, true);
        assertEquals(0f, SearchTest.cancelAndDraw(rows), 0f);
        // A swipe with false asks to show the task again; the first row is still "Secret" (task
        // 2), so confirming writes false under its "a" key.
        TestSupport.swipe(rows, 0, false);
        assertEquals(hidden.getString(R.string.dialog_do_you_want_show_task_after_hide),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Boolean.FALSE, read("tasks/user1_2/a"));
        assertTrue(TestSupport.showsText(hidden, hidden.getString(R.string.show_task_in_list_tasks)));
        assertEquals("Hidden tasks(1)", hidden.getActionBar().getTitle().toString());

        // After "Secret" leaves, row 0 is "Old plan"; a swipe with true followed by OK removes its
        // whole node, so the read returns null.
        TestSupport.swipe(rows, 0, true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(read("tasks/user1_1"));
        assertEquals("Hidden tasks(0)", hidden.getActionBar().getTitle().toString());
        // With no hidden tasks left, the linearTasks view is visible.
        assertEquals(View.VISIBLE, hidden.binding.linearTasks.getVisibility());
    }

    @Test
    public void firstOpenTourClearsItsFlag() {
        String flag = context().getString(R.string.is_first_time_open_hidden_task);
        // Removing the flag makes getBoolean fall back to its default of true, which is what marks
        // the first open.
        context().getSharedPreferences(context().getString(R.string.prefs_quick_tour), Context.MODE_PRIVATE)
                .edit().remove(flag).commit();
        putTask(1, "Old plan", open, new Date().getTime() + DAY, true);
        HiddenTasks hidden = openHidden();
        // Delayed main-looper work has to run before the tour overlay exists; the flag stays true
        // until the overlay is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(hidden.prefs.getBoolean(flag, true));
        TestSupport.tapOverlay(hidden);
        assertFalse(hidden.prefs.getBoolean(flag, true));
    }
}
