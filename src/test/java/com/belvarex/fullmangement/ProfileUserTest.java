/*
 * Exercises ProfileUser, the signed-in home screen: the four category counters, navigation from
 * the categories, search, drawer actions, sign-out and the first-open tour. setUp only builds the
 * controller, so each test can seed tasks against activity.createdTime before open() runs the
 * lifecycle and drains the looper. Views are located by shown text through find, and drawer
 * entries through openDrawerAndTap. Resuming the controller reloads the counts, which is how tests
 * see tasks added after the screen opened. Analytics assertions read the last entry of
 * FirebaseAnalytics.events, so each one must follow directly after the action that logs it.
 */
package com.belvarex.fullmangement;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import app.listeners.TaskSearchFragment;
import app.model.TaskItem;
import com.belvarex.fullmangement.Helpful.ApplicationSelectorReceiver;
import com.belvarex.fullmangement.categories.AllTasks;
import com.belvarex.fullmangement.categories.HiddenTasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import static com.belvarex.fullmangement.TestSupport.DAY;
import static com.belvarex.fullmangement.TestSupport.MINUTE;
import static com.belvarex.fullmangement.TestSupport.UID;
import static com.belvarex.fullmangement.TestSupport.context;
import static com.belvarex.fullmangement.TestSupport.idle;
import static com.belvarex.fullmangement.TestSupport.putTask;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileUserTest {
    private ActivityController<ProfileUser> controller;
    private ProfileUser activity;

    @Before
    public void setUp() {
        TestSupport.signedInWithToursSeen();
        // Built but not created yet: tasks seeded before open() are already in the database when
        // the screen first loads.
        controller = Robolectric.buildActivity(ProfileUser.class, new Intent(context(), ProfileUser.class));
        activity = controller.get();
    }

    private ProfileUser open() {
        activity = controller.setup().get();
        idle();
        return activity;
    }

    private static String s(int res) {
        return context().getString(res);
    }

    /**
     * Label texts in the order all, upcoming, overdue, done; the first two end with a space after
     * the count and the last two do not.
     */
    private String[] labels() {
        return new String[]{activity.allTasksText.getText().toString(), activity.beforeDateTasksText.getText().toString(),
                activity.dueDateTasksText.getText().toString(), activity.completedTasksText.getText().toString()};
    }

    /** The shown TextView with this text under view, or null. */
    static TextView find(View view, String text) {
        // contentEquals compares the text as a CharSequence, so styled text still matches; a view
        // only counts if it is actually shown.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        // Depth-first search that stops at the first match, so with duplicate texts the earliest
        // match in view order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private TextView onScreen(String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private void openDrawerAndTap(int title) {
        // The home item has to be handled and open the drawer; the tapped entry must then close it
        // again.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        onScreen(s(title)).performClick();
        assertFalse(activity.navigationView.isShown());
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void countersAppendCountsAndRefreshOnResume() {
        // createdTime is read before open(), which the seeded end dates are measured from.
        long now = activity.createdTime;
        String open = s(R.string.in_progress_sta_tsk);
        putTask(1, "late", open, now - DAY, false);
        putTask(2, "soon", open, now + DAY, false);
        putTask(3, "later", open, now + 10 * DAY, false);
        putTask(4, "done", s(R.string.done_sta_tsk), now - DAY, false);
        putTask(5, "hidden", open, now - DAY, true);
        // Task 6 is rewritten under another user's id and key and removed from this user's key, so
        // it must not be counted.
        TaskItem other = putTask(6, "other user's", open, now - DAY, false); // moved to another user's id
        other.id = "other_1";
        other.u = "other";
        TestSupport.tasks().i(other.id).k(other);
        TestSupport.tasks().i(UID + "_6").k(null);
        open();
        String all = s(R.string.category_all_tasks_label_profile);
        String before = s(R.string.category_before_due_date_profile);
        String due = s(R.string.category_due_date_tasks_profile);
        String done = s(R.string.category_done_tasks_profile);
        // Counts: all 4 (tasks 1 to 4; the hidden task 5 and the other user's task are left out),
        // upcoming 1 (task 2, one day ahead; task 3 at ten days is outside the window), overdue 1
        // (task 1), done 1 (task 4).
        assertArrayEquals(new String[]{all + "(4) ", before + "(1) ", due + "(1)", done + "(1)"}, labels());

        putTask(7, "soon too", open, now + DAY, false);
        // Pausing and resuming recounts: task 7, one day ahead, raises all to 5 and upcoming to 2.
        controller.pause().resume();
        idle();
        assertArrayEquals(new String[]{all + "(5) ", before + "(2) ", due + "(1)", done + "(1)"}, labels());
    }

    @Test
    public void countWindowsFollowTheMinuteAndTwoDayBoundaries() {
        long now = activity.createdTime;
        String open = s(R.string.Not_started_sta_tsk);
        // An end one millisecond less than a minute ago still counts as upcoming; overdue starts
        // at exactly one minute past the end.
        putTask(1, "just ended", open, now - MINUTE + 1, false);      // within the first minute: still upcoming
        putTask(2, "a minute ago", open, now - MINUTE, false);        // overdue
        // 2880 minutes is two days: one millisecond before that edge is upcoming, while exactly at
        // it (task 4) the task is counted in neither window.
        putTask(3, "edge of two days", open, now + 2880 * MINUTE - 1, false); // upcoming
        putTask(4, "two days", open, now + 2880 * MINUTE, false);     // neither
        putTask(5, "done long ago", s(R.string.done_sta_tsk), now - 30 * DAY, false);
        putTask(6, "done later", s(R.string.done_sta_tsk), now + DAY, false);
        android.content.res.Configuration arabic = new android.content.res.Configuration(context().getResources().getConfiguration());
        arabic.setLocale(new java.util.Locale("ar"));
        String arabicDone = context().createConfigurationContext(arabic).getString(R.string.done_sta_tsk);
        // The done status is matched in Arabic too, and a done task with no end date is still
        // counted as done.
        putTask(7, "done in arabic", arabicDone, null, false); // no end date: counted as done only
        open();
        // Totals: all 7; overdue 1 (task 2); upcoming 2 (tasks 1 and 3); done 3 (tasks 5, 6 and
        // 7), whatever their end dates.
        assertEquals(7, activity.allTasksCount);
        assertEquals(1, activity.dueDateCount);
        assertEquals(2, activity.beforeDateCount);
        assertEquals(3, activity.completedCount);
    }

    @Test
    public void categoriesOpenTheirListOrSayThereIsNothing() {
        open();
        String key = s(R.string.category_selected_from_profile_user);
        activity.allTasksText.performClick();
        Intent started = nextStarted();
        assertEquals(AllTasks.class.getName(), started.getComponent().getClassName());
        // All-tasks opens its list with code 1 even when the count is 0, unlike the other three
        // categories.
        assertEquals(1, started.getIntExtra(key, 0));
        // An empty category starts nothing and shows the no-tasks message instead.
        for (TextView empty : new TextView[]{activity.beforeDateTasksText, activity.dueDateTasksText, activity.completedTasksText}) {
            empty.performClick();
            assertNull(nextStarted());
        }
        assertNotNull(onScreen(s(R.string.no_tasks_to_show_it)));

        long now = activity.createdTime;
        putTask(1, "soon", s(R.string.in_progress_sta_tsk), now + DAY, false);
        putTask(2, "late", s(R.string.in_progress_sta_tsk), now - DAY, false);
        putTask(3, "done", s(R.string.done_sta_tsk), now, false);
        controller.pause().resume();
        idle();
        TextView[] views = {activity.beforeDateTasksText, activity.dueDateTasksText, activity.completedTasksText};
        for (int i = 0; i < 3; i++) {
            views[i].performClick();
            // Once each has one task, upcoming, overdue and done pass codes 2, 3 and 4 to the
            // list.
            assertEquals(i + 2, nextStarted().getIntExtra(key, 0));
        }
    }

    @Test
    public void addSearchAndDrawerNavigation() {
        open();
        activity.addTaskButton.performClick();
        assertEquals(AddTask.class.getName(), nextStarted().getComponent().getClassName());

        activity.searchEdit.performClick();
        // Tapping the search field puts TaskSearchFragment into the frame and disables the field,
        // so it cannot be opened twice.
        assertTrue(activity.fragmentManager.findFragmentById(R.id.frame_categories_fragment_search) instanceof TaskSearchFragment);
        ViewGroup frame = activity.findViewById(R.id.frame_categories_fragment_search);
        assertEquals(1, frame.getChildCount());
        assertFalse(activity.searchEdit.isEnabled());
        // Back first removes the search fragment and enables the field again, without leaving the
        // screen.
        activity.onBackPressed();
        assertNull(activity.fragmentManager.findFragmentById(R.id.frame_categories_fragment_search));
        assertEquals(0, frame.getChildCount());
        assertTrue(activity.searchEdit.isEnabled());

        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.navigationView.isShown());
        // With the drawer open, Back closes the drawer rather than finishing the activity.
        activity.onBackPressed();
        assertFalse(activity.navigationView.isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void drawerOpensHiddenTasksAndRatesTheApp() {
        open();
        openDrawerAndTap(R.string.menu_hidden_tasks);
        assertEquals(HiddenTasks.class.getName(), nextStarted().getComponent().getClassName());

        openDrawerAndTap(R.string.menu_rate_app);
        FirebaseAnalytics.LoggedEvent event = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
        assertEquals("rate", event.name);
        assertEquals(UID, event.params.getString(s(R.string.user_id_sign_event)));
        // Rating logs a "rate" event with the user id, then tries the store's market link first.
        assertEquals("market://details?id=" + context().getPackageName(), nextStarted().getDataString());

        // No store app: the store's web page opens in a browser.
        String web = "http://play.google.com/store/apps/details?id=" + context().getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // checkActivities(true) makes starting an intent that resolves to no activity fail, so the
        // market link fails and the screen falls back to the web page, which the browser entry
        // resolves.
        shadowOf((android.app.Application) context()).checkActivities(true);
        openDrawerAndTap(R.string.menu_rate_app);
        assertEquals(web, nextStarted().getDataString());
    }

    @Test
    public void shareOpensAChooserAndTheReceiverLogsTheChosenApp() throws Exception {
        open();
        openDrawerAndTap(R.string.menu_share_app);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the store's https web link, not the market link used for rating.
        assertEquals("https://play.google.com/store/apps/details?id=" + context().getPackageName(),
                shared.getStringExtra(Intent.EXTRA_TEXT));

        PackageInfo mail = new PackageInfo();
        mail.packageName = "org.example.mail";
        mail.applicationInfo = new ApplicationInfo();
        mail.applicationInfo.packageName = mail.packageName;
        mail.applicationInfo.nonLocalizedLabel = "Mail";
        // Installs a package labelled "Mail" so the receiver can turn the chosen component's
        // package into a label.
        shadowOf(context().getPackageManager()).installPackage(mail);
        // What the chooser sends back: the app's pending intent filled in with the chosen component.
        RoboIntentSender sender = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        Intent sent = new Intent(shadowOf(sender.getPendingIntent()).getSavedIntent());
        assertEquals(ApplicationSelectorReceiver.class.getName(), sent.getComponent().getClassName());
        // fillIn adds the chosen component to the saved intent, as the system chooser does before
        // sending it.
        sent.fillIn(new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName(mail.packageName, "Compose")), 0);
        new ApplicationSelectorReceiver().onReceive(context(), sent);
        FirebaseAnalytics.LoggedEvent event = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
        assertEquals("share", event.name);
        // The receiver logs a "share" event named after the chosen app's label.
        assertEquals("Mail", event.params.getString(FirebaseAnalytics.Param.ITEM_NAME));
    }

    @Test
    public void signOutAsksThenSignsOutClearsTheTokenAndGoesToMain() {
        String token = s(R.string.firebase_node_user) + "/" + UID + "/" + s(R.string.firebase_user_token);
        // A stored token, so the test can check that sign-out removes it.
        FirebaseDatabase.getInstance().d(token).k("token1");
        open();
        openDrawerAndTap(R.string.menu_sign_out);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(s(R.string.dialog_are_you_sure), shadowOf(dialog).getMessage().toString());
        // Choosing the negative button in the "are you sure" dialog leaves the user signed in.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNotNull(FirebaseAuth.getInstance().f);

        openDrawerAndTap(R.string.menu_sign_out);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().f);
        // Confirming signs out, deletes the stored token node, starts MainActivity and finishes
        // the profile screen.
        assertNull(TestSupport.read(token));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstOpenTourEndsAndClearsItsFlagInsteadOfTheWelcome() {
        android.content.SharedPreferences prefs = context().getSharedPreferences(s(R.string.prefs_quick_tour), Context.MODE_PRIVATE);
        // With the flag removed the tour runs; the new-user extra is set too, to show that the
        // tour takes the welcome's place.
        prefs.edit().remove(s(R.string.is_first_time_open_profile_user)).commit();
        controller = Robolectric.buildActivity(ProfileUser.class, new Intent(context(), ProfileUser.class)
                .putExtra(s(R.string.check_is_new_user_sign), true));
        activity = open();
        assertNull(onScreen(s(R.string.welcome_after_sign_in)));
        // The overlay is the grandparent view of the tour text, and tapping it moves on to the
        // next step.
        View overlay = (View) onScreen(s(R.string.profile_quick_tour_add_task)).getParent().getParent();
        overlay.performClick();
        assertNotNull(onScreen(s(R.string.profile_quick_tour_search_edit)));
        overlay.performClick();
        // The second tap ends the tour after the search-field step and writes false to the flag.
        assertNull(onScreen(s(R.string.profile_quick_tour_search_edit)));
        assertFalse(prefs.getBoolean(s(R.string.is_first_time_open_profile_user), true));
    }

    @Test
    public void newUserSeesTheWelcomeAndMadeByMeLogsLinkedIn() {
        controller = Robolectric.buildActivity(ProfileUser.class, new Intent(context(), ProfileUser.class)
                .putExtra(s(R.string.check_is_new_user_sign), true));
        activity = open();
        // With the tour already seen, the new-user extra makes the welcome message appear.
        assertNotNull(onScreen(s(R.string.welcome_after_sign_in)));
        activity.findViewById(R.id.made_by_me).performClick();
        FirebaseAnalytics.LoggedEvent event = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
        // Tapping made_by_me logs the show_linkedin_event name along with the user id.
        assertEquals(s(R.string.show_linkedin_event), event.name);
        assertEquals(UID, event.params.getString(s(R.string.user_id_sign_event)));
    }
}
