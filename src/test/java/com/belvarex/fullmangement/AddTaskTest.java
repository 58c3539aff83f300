/*
 * Robolectric tests of the AddTask screen, driven through its views: fields are typed, pickers and
 * spinners are set, and the add button is clicked. The stored task is then read back through
 * TestSupport.read under tasks/<uid>_<n>. Each test starts from setUp's signed-in state. Delayed
 * work such as closing the screen and timing the messages is reached by moving the main looper
 * clock with idleFor.
 */
package com.belvarex.fullmangement;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import app.model.TaskItem;

import static com.belvarex.fullmangement.TestSupport.context;
import static com.belvarex.fullmangement.TestSupport.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddTaskTest {

    /**
     * Clearing the recorded analytics events lets the first test treat the last event as the one
     * its own save logged.
     */
    @Before
    public void setUp() {
        TestSupport.signedInWithToursSeen();
        FirebaseAnalytics.events.clear();
    }

    private static String s(int id) {
        return context().getString(id);
    }

    private static AddTask open() {
        return Robolectric.buildActivity(AddTask.class).setup().get();
    }

    private static void type(AddTask add, int id, String text) {
        ((TextView) add.findViewById(id)).setText(text);
    }

    private static void save(AddTask add) {
        add.findViewById(R.id.floating_button_add_task).performClick();
        // Idling runs the work the click posted to the main looper, so the stored task and the
        // messages exist before any assertion reads them.
        TestSupport.idle();
    }

    private static void idleFor(long millis) {
        // Moves the paused main looper's clock forward and runs everything scheduled inside that
        // window, such as the delayed close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void filledFormIsStoredUnderNextIdAndScreenCloses() {
        // With own numbers 1 and 3 and the key other_7, the next number is 3 + 1 = 4.
        TestSupport.putTask(1, "First", "Not started", 0L, false);
        TestSupport.putTask(3, "Third", "Not started", 0L, false);
        TestSupport.tasks().i("other_7").k(new TaskItem());
        AddTask add = open();
        type(add, R.id.edit_name_task_addactivity, " Report ");
        type(add, R.id.edit_description_addactivity, "Quarterly");
        // the end date through the date picker, then the time picker
        add.findViewById(R.id.addactivity_img_btn_end_date).performClick();
        // Clicking the button opened a DatePickerDialog, and confirming it opens the
        // TimePickerDialog read next.
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2030, Calendar.MARCH, 1);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(10, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("01-03-2030 , 10:30",
                ((TextView) add.findViewById(R.id.addactivity_end_real_date)).getText().toString());
        ((Spinner) add.findViewById(R.id.addactivity_importance)).setSelection(1);
        ((Spinner) add.findViewById(R.id.addactivity_repetition)).setSelection(2);
        ((Spinner) add.findViewById(R.id.addactivity_state_task)).setSelection(1);
        ((CheckBox) add.findViewById(R.id.addactivity_hide_when_completed)).setChecked(true);
        save(add);

        // gaps are not reused and other users' keys are ignored
        String task = "tasks/" + TestSupport.UID + "_4/";
        // The name typed as " Report " is stored trimmed.
        assertEquals("Report", read(task + "nT"));
        assertEquals("Quarterly", read(task + "desc"));
        assertEquals(TestSupport.UID, read(task + "u"));
        // Spinner positions are stored as words: importance 1 as High, repetition 2 as Weekly and
        // state 1 as In progress.
        assertEquals("High", read(task + "i"));
        assertEquals("Weekly", read(task + "r"));
        assertEquals("In progress", read(task + "sT"));
        Calendar due = Calendar.getInstance();
        // clear() zeroes every field, so seconds and milliseconds stay 0 and eDS must equal the
        // picked day at 10:30 in the default time zone exactly.
        due.clear();
        due.set(2030, Calendar.MARCH, 1, 10, 30);
        assertEquals(due.getTimeInMillis(), ((Number) read(task + "eDS")).longValue());
        assertEquals(true, read(task + "isHAComp"));
        assertEquals(false, read(task + "a"));
        assertTrue(TestSupport.showsText(add, s(R.string.task_created_successfully)));
        assertFalse(TestSupport.showsText(add, s(R.string.task_saved_when_connect_internet_will_upload)));
        // The last logged event must be add_task, carrying the user id under the key from
        // user_id_sign_event.
        FirebaseAnalytics.LoggedEvent event = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
        assertEquals("add_task", event.name);
        assertEquals(TestSupport.UID, event.params.getString(s(R.string.user_id_sign_event)));
        // The screen stays open until 3000 ms of looper time have passed after the save, and only
        // then finishes.
        assertFalse(add.isFinishing());
        idleFor(3000);
        assertTrue(add.isFinishing());
    }

    @Test
    public void emptyNameOrEndDateIsRefusedAndOfflineSaveIsKeptWithMessage() {
        // The name is checked first and then, once a name is given, the end date.
        AddTask add = open();
        save(add);
        assertTrue(TestSupport.showsText(add, s(R.string.enter_name_task_in_edit_text)));
        type(add, R.id.edit_name_task_addactivity, "Report");
        save(add);
        assertTrue(TestSupport.showsText(add, s(R.string.enter_end_date_in_edit_text)));
        // A null tasks node shows that neither refused save wrote anything.
        assertNull(read("tasks"));
        assertFalse(add.isFinishing());

        // offline: stored on the device, with the saved-offline message
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // The end date is typed straight into its text view in the pickers' format, and the save
        // accepts it as it would a picked date.
        type(add, R.id.addactivity_end_real_date, "01-03-2030 , 10:30");
        save(add);
        // With no stored tasks, numbering starts at 1.
        assertEquals("Report", read("tasks/" + TestSupport.UID + "_1/nT"));
        assertTrue(TestSupport.showsText(add, s(R.string.task_saved_when_connect_internet_will_upload)));
        // The offline message is gone 3000 ms after the save and is showing again 15000 ms after
        // it.
        idleFor(3000);
        assertFalse(TestSupport.showsText(add, s(R.string.task_saved_when_connect_internet_will_upload)));
        idleFor(12000);
        assertTrue(TestSupport.showsText(add, s(R.string.task_saved_when_connect_internet_will_upload)));
    }

    @Test
    public void firstOpenTourEndsByClearingItsFlag() {
        SharedPreferences prefs = context().getSharedPreferences(s(R.string.prefs_quick_tour), Context.MODE_PRIVATE);
        // Removing the flag makes the screen treat this as a first open, so it shows the end-date
        // tour step.
        prefs.edit().remove(s(R.string.is_first_task_added)).commit();
        AddTask add = open();
        TestSupport.idle();
        assertTrue(TestSupport.showsText(add, s(R.string.quick_tour_add_task_end_date)));
        ViewGroup decor = (ViewGroup) add.getWindow().getDecorView();
        // The view added last to the decor view is the one clicked to end the tour.
        decor.getChildAt(decor.getChildCount() - 1).performClick();
        assertFalse(TestSupport.showsText(add, s(R.string.quick_tour_add_task_end_date)));
        // Because the default is true, this passes only if false was actually written.
        assertFalse(prefs.getBoolean(s(R.string.is_first_task_added), true));

        // A fresh screen now finds the flag set and shows no tour.
        assertFalse(TestSupport.showsText(open(), s(R.string.quick_tour_add_task_end_date)));
    }
}
