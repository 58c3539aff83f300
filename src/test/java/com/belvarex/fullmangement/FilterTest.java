/*
 * Robolectric tests of ActivityFilter, opened both from the AllTasks list and directly on a task
 * list. The list-based tests share list, shadowList and request: openAllTasks must run first,
 * openFromList records the intent the list started for a result, and returnToList delivers the
 * filter's result to the list against that intent. The direct tests pass tasks as a Parcelable
 * list, apply the filter and compare the returned task numbers as one string. That string checks
 * both which tasks match and their order.
 */
package com.belvarex.fullmangement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.TextView;

import com.belvarex.fullmangement.categories.AllTasks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.model.TaskItem;

import static com.belvarex.fullmangement.TestSupport.DAY;
import static com.belvarex.fullmangement.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    /**
     * One hour in milliseconds, built from TestSupport.MINUTE.
     */
    private static final long HOUR = 60 * TestSupport.MINUTE;
    /**
     * Range texts with a line break and a 12-hour time, four days apart at the same hour.
     */
    private static final String FROM = "01-03-2030\n, 10:00 AM";
    private static final String TO = "05-03-2030\n, 10:00 AM";
    private AllTasks list;
    private ShadowActivity shadowList;
    private Intent request;

    @Before
    public void setUp() {
        TestSupport.signedInWithToursSeen();
    }

    private static String s(int id) {
        return context().getString(id);
    }

    private void openAllTasks() {
        // Category 1 is the one the titles below show as All tasks.
        list = Robolectric.buildActivity(AllTasks.class, new Intent(context(), AllTasks.class)
                .putExtra(s(R.string.category_selected_from_profile_user), 1)).setup().get();
        shadowList = shadowOf(list);
        TestSupport.idle();
    }

    /** Opens the filter as AllTasks does: from its filter item, or by Back while filtered. */
    private ActivityController<ActivityFilter> openFromList(boolean back) {
        if (back) {
            list.onBackPressed();
        } else {
            shadowList.clickMenuItem(R.id.filter_action);
        }
        // The list must have started the filter for a result, and its intent is kept in request
        // for returnToList.
        request = shadowList.getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ActivityFilter.class, request).setup();
    }

    private void returnToList(ActivityFilter filter) {
        assertTrue(filter.isFinishing());
        // The filter must have finished, and its result code and data reach the list as if it were
        // returning from the started activity.
        shadowList.receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    private String title() {
        return list.getActionBar().getTitle().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void filterFromAllTasksNarrowsClearsAndCancels() {
        // The due dates are 3, 2 and 1 day ahead, the reverse of the order in which the list shows
        // them.
        long now = System.currentTimeMillis();
        TestSupport.putTask(1, "Report", "Not started", now + 3 * DAY, false);
        TestSupport.putTask(2, "Shopping", "In progress", now + 2 * DAY, false);
        TestSupport.putTask(3, "Gym", "Done", now + DAY, false);
        openAllTasks();
        // The title carries the count of listed tasks.
        assertEquals("All tasks(3)", title());

        ActivityFilter filter = openFromList(false).get();
        type(filter, R.id.edit_search_all_dialog, "Gym");
        // Gym matches only task 3, by its name.
        assertEquals("3", apply(filter));
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        returnToList(filter);
        assertEquals("Filtered results(1)", title());
        // a search then looks only through the filtered tasks
        SearchView search = (SearchView) list.binding.toolbar.toolbar.getMenu()
                .findItem(R.id.tasks_search_action).getActionView();
        // S would match Shopping by name, yet no rows appear because Shopping was filtered out.
        search.setQuery("S", false);
        TestSupport.idleAll();
        assertEquals(0, list.recyclerView.getChildCount());
        search.setQuery("", false);
        TestSupport.idleAll();
        // Clearing the query returns to the filtered list, not the whole one.
        assertEquals(Arrays.asList("Gym"), SearchTest.names(list.recyclerView));
        // Clearing the filter restores all three, ordered by due date: Gym, Shopping, Report.
        shadowList.clickMenuItem(R.id.clear_filter);
        assertEquals("All tasks(3)", title());
        assertEquals(Arrays.asList("Gym", "Shopping", "Report"), SearchTest.names(list.recyclerView));

        filter = openFromList(false).get();
        type(filter, R.id.edit_search_all_dialog, "Nothing");
        apply(filter);
        returnToList(filter);
        // A filter that matches nothing still counts as filtered, with 0 in the title and the
        // no-match message shown.
        assertEquals("Filtered results(0)", title());
        assertTrue(TestSupport.showsText(list, s(R.string.there_is_no_tasks_match_filter)));

        // Back in the filter cancels and the list is whole again
        filter = openFromList(true).get();
        filter.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(filter).getResultCode());
        returnToList(filter);
        assertEquals("All tasks(3)", title());
    }

    private static TaskItem task(int number, String name, String importance, String state, String repetition, long due) {
        // Builds a task owned by TestSupport.UID with the id UID_number, so apply can strip the
        // prefix back to the number.
        TaskItem task = new TaskItem();
        task.id = TestSupport.UID + "_" + number;
        task.u = TestSupport.UID;
        task.nT = name;
        task.i = importance;
        task.sT = state;
        task.r = repetition;
        task.eDS = due;
        return task;
    }

    private static ActivityController<ActivityFilter> openFilter(List<TaskItem> tasks) {
        // The tasks go in under the firebase_node_tasks key with request code 1, without passing
        // through AllTasks.
        Intent intent = new Intent(context(), ActivityFilter.class)
                .putParcelableArrayListExtra(s(R.string.firebase_node_tasks), new ArrayList<>(tasks))
                .putExtra(s(R.string.request_code_string), 1);
        return Robolectric.buildActivity(ActivityFilter.class, intent).setup();
    }

    /** Opens the filter on tasks, types search, clicks the given views, applies; the matching ids. */
    private static String filter(List<TaskItem> tasks, String search, int... clicks) {
        ActivityFilter filter = openFilter(tasks).get();
        type(filter, R.id.edit_search_all_dialog, search);
        // The clicks toggle checkboxes or choose radio buttons before the filter is applied.
        for (int id : clicks) {
            filter.findViewById(id).performClick();
        }
        return apply(filter);
    }

    /** Applies the filter; the numbers of the returned task ids, e.g. "13" for user1_1 and user1_3. */
    private static String apply(ActivityFilter filter) {
        filter.findViewById(R.id.floating_button_filter_tasks).performClick();
        StringBuilder numbers = new StringBuilder();
        for (TaskItem task : shadowOf(filter).getResultIntent()
                .<TaskItem>getParcelableArrayListExtra(s(R.string.firebase_node_tasks))) {
            // The returned order is kept, so 13 and 31 are different results.
            numbers.append(task.id.substring(TestSupport.UID.length() + 1));
        }
        return numbers.toString();
    }

    @Test
    public void searchAndGroupsEachNarrowTheList() {
        long now = System.currentTimeMillis();
        List<TaskItem> tasks = Arrays.asList(
                task(1, "Report", "High", "Not started", "Daily", now),
                task(2, "Shop", "Normal", "In progress", "Weekly", now),
                task(3, "Gym", "Normal", "Done", "No repeat", now),
                task(4, "Tax", "High", "Done", "Yearly", now));
        // With no search text and nothing checked, every task passes.
        assertEquals("1234", filter(tasks, ""));
        // search: name part (case-sensitive), importance or repetition (any case), state part, exact id
        assertEquals("1", filter(tasks, "Rep"));
        // Lowercase rep matches nothing although task 3's No repeat contains it, so repetition is
        // not matched by containment and names match only with the same case.
        assertEquals("", filter(tasks, "rep"));
        // high matches the importance High of tasks 1 and 4.
        assertEquals("14", filter(tasks, "high"));
        assertEquals("2", filter(tasks, "weekly"));
        assertEquals("2", filter(tasks, "progress"));
        assertEquals("3", filter(tasks, "user1_3"));
        // within a group any checked value passes; groups and search must all pass
        assertEquals("14", filter(tasks, "", R.id.check_imp_high));
        assertEquals("1234", filter(tasks, "", R.id.check_imp_high, R.id.check_imp_normal));
        assertEquals("234", filter(tasks, "", R.id.check_state_task_done, R.id.check_state_task_in_progress));
        // check_repetition_no_thing selects No repeat, so task 3 passes together with Daily task 1
        // and Yearly task 4.
        assertEquals("134", filter(tasks, "",
                R.id.check_repetition_daily, R.id.check_repetition_no_thing, R.id.check_repetition_yearly));
        // High keeps 1 and 4 and Done keeps 3 and 4, so both groups together leave only 4.
        assertEquals("4", filter(tasks, "", R.id.check_imp_high, R.id.check_state_task_done));
    }

    /**
     * Numbers the tasks 1, 2 and so on in order and gives them identical other fields, so only the
     * due date decides the date modes. Done, High and Daily still pass when nothing is checked.
     */
    private static List<TaskItem> dues(long... dues) {
        List<TaskItem> tasks = new ArrayList<>();
        for (long due : dues) {
            tasks.add(task(tasks.size() + 1, "t", "High", "Done",
                    "Daily", due));
        }
        return tasks;
    }

    @Test
    public void dateModesKeepTheirWindow() {
        long now = System.currentTimeMillis();
        // Today keeps only now; a day later or a day earlier falls outside.
        assertEquals("1", filter(dues(now, now + DAY, now - DAY), "", R.id.radio_btn_filter_today));
        // Tomorrow keeps only the task one day ahead.
        assertEquals("2", filter(dues(now, now + DAY, now + 2 * DAY), "", R.id.radio_btn_filter_tomorrow));
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        // Moves to midnight on the first day of the current week, as the default locale defines
        // it.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        long week = calendar.getTimeInMillis();
        // The week window runs from that midnight to just before 7 days. One hour after and 6 days
        // 22 hours after are inside; one hour before and exactly 7 days after are outside.
        assertEquals("12", filter(dues(week + HOUR, week + 6 * DAY + 22 * HOUR, week - HOUR, week + 7 * DAY),
                "", R.id.radio_btn_filter_within_week));
        // Only day and hour are set next, so the minutes and seconds come from now again.
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 1);
        long month = calendar.getTimeInMillis();
        calendar.add(Calendar.MONTH, 1);
        long next = calendar.getTimeInMillis();
        // Month keeps the 1st at 01:xx (task 1) and the last day at 23:xx, 2 hours before next
        // month's 1st (task 4). Two hours before this month's 1st falls in the previous month, and
        // next month's 1st is outside.
        assertEquals("14", filter(dues(month, month - 2 * HOUR, next, next - 2 * HOUR),
                "", R.id.radio_btn_filter_within_month));

        // custom range: the from/to texts as the pickers write them, both ends inclusive
        calendar.set(2030, Calendar.MARCH, 1, 10, 0, 0);
        // The six-argument set leaves the milliseconds from now. Zeroing them makes from + 4 days
        // equal the TO instant exactly, so task 3 tests the inclusive end.
        calendar.set(Calendar.MILLISECOND, 0);
        long from = calendar.getTimeInMillis();
        ActivityFilter filter = openFilter(dues(from, from + 2 * DAY, from + 4 * DAY, from - HOUR, from + 5 * DAY)).get();
        filter.findViewById(R.id.radio_btn_filter_custom_date).performClick();
        type(filter, R.id.text_from_date, FROM);
        type(filter, R.id.text_to_date, TO);
        // Tasks 1 to 3 lie from FROM to TO, while one hour before and five days after are outside.
        assertEquals("123", apply(filter));

        // custom range with no dates chosen: the screen stays and asks for them
        filter = openFilter(dues(from)).get();
        filter.findViewById(R.id.radio_btn_filter_custom_date).performClick();
        filter.findViewById(R.id.floating_button_filter_tasks).performClick();
        // With custom chosen but both texts empty, the filter stays open and shows a hint toast.
        assertFalse(filter.isFinishing());
        assertEquals(s(R.string.hint_choose_date), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sectionsToggleAndFilterIsRestoredFromFilteredList() {
        TestSupport.putTask(1, "Report", "Not started", System.currentTimeMillis(), false);
        openAllTasks();
        ActivityController<ActivityFilter> controller = openFromList(false);
        ActivityFilter filter = controller.get();
        // a section's label and its arrow each open and close it
        int[][] sections = {{R.id.linear_check_importance, R.id.text_importance_dialog, R.id.img_btn_import_filter},
                {R.id.linear_check_state_task, R.id.text_state_task_dialog, R.id.img_btn_state_task_filter},
                {R.id.linear_repetition_task, R.id.text_repetition_dialog, R.id.img_btn_repeat_filter}};
        for (int[] section : sections) {
            // Indexes 1 and 2 are the label and the arrow, each clicked twice, and every click
            // must flip the section between GONE and VISIBLE.
            for (int click : new int[]{1, 1, 2, 2}) {
                int before = filter.findViewById(section[0]).getVisibility();
                filter.findViewById(section[click]).performClick();
                assertEquals(before == View.GONE ? View.VISIBLE : View.GONE, filter.findViewById(section[0]).getVisibility());
            }
        }
        // the custom date choice toggles the range, another date choice closes it
        View range = filter.findViewById(R.id.linear_filter_due_date);
        filter.findViewById(R.id.radio_btn_filter_custom_date).performClick();
        assertEquals(View.VISIBLE, range.getVisibility());
        filter.findViewById(R.id.radio_btn_filter_today).performClick();
        // Choosing Today hides the custom range again.
        assertEquals(View.GONE, range.getVisibility());

        // apply a filter; leaving saves it on pause
        type(filter, R.id.edit_search_all_dialog, "Rep");
        filter.findViewById(R.id.check_imp_high).performClick();
        filter.findViewById(R.id.radio_btn_filter_custom_date).performClick();
        type(filter, R.id.text_from_date, FROM);
        type(filter, R.id.text_to_date, TO);
        apply(filter);
        returnToList(filter);
        // Taking the finished filter through pause, stop and destroy runs the save that the next
        // opening reads.
        controller.pause().stop().destroy();

        // Back on the filtered list reopens the filter with the saved choice
        filter = openFromList(true).get();
        assertEquals("Rep", ((TextView) filter.findViewById(R.id.edit_search_all_dialog)).getText().toString());
        assertTrue(((CheckBox) filter.findViewById(R.id.check_imp_high)).isChecked());
        assertFalse(((CheckBox) filter.findViewById(R.id.check_imp_normal)).isChecked());
        assertEquals(View.VISIBLE, filter.findViewById(R.id.linear_check_importance).getVisibility());
        assertTrue(((RadioButton) filter.findViewById(R.id.radio_btn_filter_custom_date)).isChecked());
        assertEquals(View.VISIBLE, filter.findViewById(R.id.linear_filter_due_date).getVisibility());
        assertEquals(TO, ((TextView) filter.findViewById(R.id.text_to_date)).getText().toString());

        // opened from the unfiltered list's menu, the filter starts empty
        shadowList.clickMenuItem(R.id.clear_filter);
        filter = openFromList(false).get();
        assertEquals("", ((TextView) filter.findViewById(R.id.edit_search_all_dialog)).getText().toString());
        assertFalse(((CheckBox) filter.findViewById(R.id.check_imp_high)).isChecked());
    }
}
