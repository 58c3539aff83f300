/*
 * Tests the AllTasks list screen, opened with a category number extra: 1 lists all of user1's
 * unhidden tasks, 2 those due within two days, 3 overdue ones and 4 completed ones, as the checked
 * titles show. openList starts the activity and idles, and the tests then read row names through
 * SearchTest.names and the titled count from the action bar. Swipes, dialogs and searches reuse
 * helpers shared with SearchTest, and putOtherUsersTask plants another user's task to prove that
 * lists show only user1's.
 */
package com.belvarex.fullmangement;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvarex.fullmangement.categories.AllTasks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import app.model.TaskItem;

import static com.belvarex.fullmangement.TestSupport.DAY;
import static com.belvarex.fullmangement.TestSupport.MINUTE;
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
public class TaskListsTest {
    private final String open = context().getString(R.string.in_progress_sta_tsk);
    private final String done = context().getString(R.string.done_sta_tsk);

    @Before
    public void setUp() {
        TestSupport.signedInWithToursSeen();
    }

    /**
     * Builds AllTasks with the category number in its intent, then idles once so rows for the
     * stored tasks are laid out before it returns.
     */
    static AllTasks openList(int category) {
        Intent intent = new Intent(context(), AllTasks.class)
                .putExtra(context().getString(R.string.category_selected_from_profile_user), category);
        AllTasks list = Robolectric.buildActivity(AllTasks.class, intent).setup().get();
        idle();
        return list;
    }

    /** A task of user2 (key user2_number), next to UID's keys. */
    static void putOtherUsersTask(int number, String name, String state, long endDate) {
        // The item is first made by putTask under user1's key; that key is passed null before id
        // and u switch to user2 and the item is passed under the user2 key.
        TaskItem other = putTask(number, name, state, endDate, false);
        TestSupport.tasks().i(other.id).k(null);
        other.id = "user2_" + number;
        other.u = "user2";
        TestSupport.tasks().i(other.id).k(other);
        idle();
    }

    static String title(AllTasks list) {
        return list.getActionBar().getTitle().toString();
    }

    /**
     * Presses the given button of the newest dialog and idles so the answer takes effect before
     * the next step.
     */
    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void allTasksListsSearchesOpensScrollsAndSwipes() {
        long now = new Date().getTime();
        for (int i = 1; i <= 10; i++) {
            // Task i is due 11 - i days ahead, so Task 10 (one day) comes first and Task 1 (ten
            // days) last; Hidden one is left out of the count of 10.
            putTask(i, "Task " + i, open, now + (11 - i) * DAY, false);
        }
        putTask(11, "Hidden one", open, now + DAY, true);
        AllTasks list = openList(1);
        RecyclerView rows = list.recyclerView;
        assertEquals("All tasks(10)", title(list));
        assertEquals("Task 10", SearchTest.names(rows).get(0));
        assertEquals("Task 1", SearchTest.names(rows).get(9));

        rows.getChildAt(0).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(TaskDetails.class.getName(), details.getComponent().getClassName());
        TaskItem passed = details.getParcelableExtra(list.getString(R.string.pass_task_object_between_activities));
        assertEquals("user1_10", passed.id);
        list.addButton.performClick();
        assertEquals(AddTask.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Scrolling down 200 pixels hides the add button, and scrolling back up 100 shows it
        // again.
        rows.scrollBy(0, 200);
        assertEquals(View.GONE, list.addButton.getVisibility());
        rows.scrollBy(0, -100);
        assertEquals(View.VISIBLE, list.addButton.getVisibility());
        rows.scrollTo(0, 0);

        SearchView search = (SearchView) list.binding.toolbar.toolbar.getMenu()
                .findItem(R.id.tasks_search_action).getActionView();
        // The search matches a prefix in any case, so task 1 matches Task 10 and Task 1, listed in
        // due order.
        search.setQuery("task 1", false);
        idleAll();
        assertEquals(Arrays.asList("Task 10", "Task 1"), SearchTest.names(rows));
        search.setQuery("", false);
        idleAll();

        TestSupport.swipe(rows, 0, true);
        // Answering the delete question with the negative button keeps all ten rows.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(10, rows.getChildCount());
        TestSupport.swipe(rows, 0, false);
        assertEquals(0f, SearchTest.cancelAndDraw(rows), 0f);
        TestSupport.swipe(rows, 0, true);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertNull(read("tasks/user1_10"));
        // After user1_10 is deleted, row 0 is Task 9; confirming the hide sets its a field,
        // leaving eight rows with Task 8 first.
        TestSupport.swipe(rows, 0, false);
        assertEquals(list.getString(R.string.dialog_do_you_want_hide_task),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Boolean.TRUE, read("tasks/user1_9/a"));
        assertEquals("All tasks(8)", title(list));
        assertEquals("Task 8", SearchTest.names(rows).get(0));
    }

    /** The windows of categories 2-4 around the moment the list opens; other users' and archived tasks never show. */
    @Test
    public void categoryWindows() {
        long now = new Date().getTime();
        // Category 2 takes In 2.5 min and Last minute but neither In 30 s nor Two days, so its
        // window starts between 30 s and 2.5 min after opening and ends within 30 s of two days.
        putTask(1, "In 30 s", open, now + MINUTE / 2, false);
        putTask(2, "In 2.5 min", open, now + 5 * MINUTE / 2, false);
        putTask(3, "Last minute", open, now + 2 * DAY - MINUTE / 2, false);
        putTask(4, "Two days", open, now + 2 * DAY + MINUTE / 2, false);
        putTask(5, "Done soon", done, now + MINUTE * 10, false);
        putTask(6, "Hidden soon", open, now + MINUTE * 10, true);
        // Category 3 takes Late 90 s but not Late 30 s, so its cutoff lies between 30 and 90
        // seconds in the past; done and hidden tasks are excluded.
        putTask(7, "Late 30 s", open, now - MINUTE / 2, false);
        putTask(8, "Late 90 s", open, now - 3 * MINUTE / 2, false);
        putTask(9, "Late done", done, now - DAY, false);
        putTask(10, "Hidden late", open, now - DAY, true);
        putTask(11, "Hidden done", done, now - DAY, true);
        putTask(12, "Undated", open, null, false); // in neither window; the tasks after it still count
        putOtherUsersTask(13, "Not mine", open, now + MINUTE * 10);
        putTask(14, "Done undated", done, null, false);

        AllTasks soon = openList(2);
        assertEquals(Arrays.asList("In 2.5 min", "Last minute"), SearchTest.names(soon.recyclerView));
        assertEquals("Due within two days(2)", title(soon));
        AllTasks late = openList(3);
        assertEquals(Collections.singletonList("Late 90 s"), SearchTest.names(late.recyclerView));
        assertEquals("Overdue(1)", title(late));
        AllTasks finished = openList(4);
        // Completed lists done, unhidden tasks of any date: the undated one first, then by due
        // time, past before future, with linearTasks gone while rows exist.
        assertEquals(Arrays.asList("Done undated", "Late done", "Done soon"), SearchTest.names(finished.recyclerView));
        assertEquals(View.GONE, finished.binding.linearTasks.getVisibility());

        // Removing all three shown completed tasks leaves the category empty, which shows
        // linearTasks.
        TestSupport.tasks().i("user1_5").k(null);
        TestSupport.tasks().i("user1_9").k(null);
        TestSupport.tasks().i("user1_14").k(null);
        idle();
        AllTasks none = openList(4);
        assertEquals("Completed(0)", title(none));
        assertEquals(View.VISIBLE, none.binding.linearTasks.getVisibility());
        // Storing a done task while the list is open updates the count and hides linearTasks
        // without reopening the list.
        putTask(15, "Done now", done, now, false);
        assertEquals("Completed(1)", title(none));
        assertEquals(View.GONE, none.binding.linearTasks.getVisibility());
    }

    @Test
    public void firstOpenTourClearsItsFlag() {
        // With the list's tour flag removed, the tour's first text shows; two overlay taps end it,
        // and reading with a default of true passes only if false was stored.
        String flag = context().getString(R.string.is_first_time_open_list_tasks);
        context().getSharedPreferences(context().getString(R.string.prefs_quick_tour), Context.MODE_PRIVATE)
                .edit().remove(flag).commit();
        putTask(1, "Task 1", open, new Date().getTime() + DAY, false);
        AllTasks list = openList(1);
        assertTrue(TestSupport.showsText(list, list.getString(R.string.list_tasks_quick_tour_title_filter)));
        TestSupport.tapOverlay(list);
        TestSupport.tapOverlay(list);
        assertFalse(list.quickTourPrefs.getBoolean(flag, true));
    }
}
