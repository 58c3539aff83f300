/*
 * Covers MainActivity's launch routing: onboarding on the very first open, the profile screen for
 * a signed-in user, and sign-in through the auth picker otherwise. launch builds and sets up
 * MainActivity, then drains the looper. signIn takes the picker start MainActivity requested, runs
 * the real picker activity, taps a button or presses Back, and feeds the picker's result back into
 * MainActivity. The tests then read the stored user node, the last analytics event and the next
 * started activity to tell a new user, a returning user and a cancelled sign-in apart.
 */
package com.belvarex.fullmangement;

import android.content.Context;
import android.content.Intent;

import com.belvarex.fullmangement.Helpful.OnBoarding;
import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static com.belvarex.fullmangement.TestSupport.context;
import static com.belvarex.fullmangement.TestSupport.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context(), MainActivity.class)).setup().get();
        TestSupport.idle();
        return main;
    }

    /**
     * Reads the first-open flag with a default of true, so a missing flag counts as a first open.
     */
    private static boolean firstOpenFlag() {
        return context().getSharedPreferences(context().getString(R.string.prefs_quick_tour), Context.MODE_PRIVATE)
                .getBoolean(context().getString(R.string.is_first_time_open_app), true);
    }

    /** Opens the sign-in picker MainActivity started, taps a button (or Back) and hands its result back. */
    private static void signIn(MainActivity main, int buttonId) {
        // MainActivity must have asked for the picker with a result, using its own
        // signInRequestCode; otherwise the result handed back later would not reach the sign-in
        // handler.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(KickoffActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(main.signInRequestCode, request.requestCode);
        // The same picker start is also queued as a plain started activity; draining it here means
        // later getNextStartedActivity calls see only the start that follows sign-in.
        shadowOf(main).getNextStartedActivity();
        KickoffActivity picker = Robolectric.buildActivity(KickoffActivity.class, request.intent).setup().get();
        // A buttonId of 0 stands for Back, which cancels the picker without choosing a provider.
        if (buttonId == 0) {
            picker.onBackPressed();
        } else {
            picker.findViewById(buttonId).performClick();
        }
        assertTrue(picker.isFinishing());
        // The picker's own result code and data go back under the original request intent, the
        // same path a real activity result takes.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        TestSupport.idle();
    }

    @Test
    public void firstOpenShowsOnboardingThenASignedInUserGoesToProfile() {
        // With the database cleared, nothing marks the app as opened before, so the first launch
        // takes the onboarding branch.
        FirebaseDatabase.clearAll();
        MainActivity first = launch();
        assertEquals(OnBoarding.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertFalse(firstOpenFlag());
        // Onboarding is the only start: the first launch does not also try sign-in or the profile
        // screen.
        assertNull(shadowOf(first).getNextStartedActivity());

        FirebaseAuth.signInDirectly(TestSupport.UID, "Test User", "user@example.com", "google.com");
        // The application's onCreate runs again so that startup code sees the directly signed-in
        // account before the second launch.
        RuntimeEnvironment.getApplication().onCreate();
        Intent profile = shadowOf(launch()).getNextStartedActivity();
        assertEquals(ProfileUser.class.getName(), profile.getComponent().getClassName());
        // A user who is already signed in goes straight to the profile screen without the new-user
        // extra.
        assertFalse(profile.hasExtra(context().getString(R.string.check_is_new_user_sign)));
    }

    @Test
    public void newUserSignsUpThroughThePicker() {
        TestSupport.signedInWithToursSeen();
        FirebaseAuth.getInstance().f();
        FirebaseAuth.setLocalAccount("newcomer7", "New Comer", "new@example.com");
        MainActivity main = launch();
        signIn(main, R.id.btn_main_signup_facebook);

        // A first sign-up writes name, email, provider, creation time and the messaging token
        // under the new account's node.
        Map<?, ?> user = (Map<?, ?>) read("users/newcomer7");
        assertEquals("New Comer", user.get("name"));
        assertEquals("new@example.com", user.get("email"));
        assertEquals("facebook", user.get("provider"));
        // The creation time is stored as a Long.
        assertTrue(user.get("created_time") instanceof Long);
        assertEquals(FirebaseInstanceId.g().h().getResult().a(), user.get("token"));
        // The last logged event must be the sign_up event, with the provider that was tapped as
        // its method.
        FirebaseAnalytics.LoggedEvent event = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
        assertEquals("sign_up", event.name);
        assertEquals("facebook", event.params.getString(FirebaseAnalytics.Param.METHOD));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileUser.class.getName(), profile.getComponent().getClassName());
        // The new-user extra is true here, which is what lets the profile screen show its welcome.
        assertTrue(profile.getBooleanExtra(context().getString(R.string.check_is_new_user_sign), false));
    }

    @Test
    public void returningUserOnlyRefreshesTokenAndCancelDoesNothing() {
        TestSupport.signedInWithToursSeen();
        FirebaseAuth.getInstance().f();
        FirebaseAuth.setLocalAccount(TestSupport.UID, "Test User", "user@example.com");

        MainActivity cancelled = launch();
        // Pressing Back in the picker leaves MainActivity open, writes no users node and starts
        // nothing.
        signIn(cancelled, 0);
        assertNull(FirebaseAuth.getInstance().f);
        assertNull(read("users"));
        assertNull(shadowOf(cancelled).getNextStartedActivity());
        assertFalse(cancelled.isFinishing());

        MainActivity main = launch();
        signIn(main, R.id.btn_main_signup_google);
        Map<?, ?> user = (Map<?, ?>) read("users/" + TestSupport.UID);
        // A known account only refreshes its token: the stored node has exactly one child, and no
        // sign_up event is logged.
        assertEquals(1, user.size());
        assertEquals(FirebaseInstanceId.g().h().getResult().a(), user.get("token"));
        assertTrue(FirebaseAnalytics.events.stream().noneMatch(e -> e.name.equals("sign_up")));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileUser.class.getName(), profile.getComponent().getClassName());
        assertFalse(profile.hasExtra(context().getString(R.string.check_is_new_user_sign)));
    }
}
