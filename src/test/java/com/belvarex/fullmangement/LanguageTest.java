/*
 * Checks the language switch made from the profile drawer: choosing another language stores it for
 * the user, applies it and restarts the profile screen in it. setUp records the default locale and
 * opens a fully set-up ProfileUser, and pickLanguage replays the drawer, dialog and OK taps. The
 * After method puts back the process-wide locale state, because it would otherwise leak into the
 * next test.
 */
package com.belvarex.fullmangement;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

import static com.belvarex.fullmangement.TestSupport.UID;
import static com.belvarex.fullmangement.TestSupport.context;
import static com.belvarex.fullmangement.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /**
     * Database path where the chosen language code is stored for the signed-in user.
     */
    private final String languagePath = "users/" + UID + "/language";
    /**
     * Saved before any test changes the default locale, so restoreLocale can put it back.
     */
    private Locale initialLocale;
    private ProfileUser activity;

    @Before
    public void setUp() {
        initialLocale = Locale.getDefault();
        TestSupport.signedInWithToursSeen();
        activity = Robolectric.buildActivity(ProfileUser.class, new Intent(context(), ProfileUser.class)).setup().get();
        idle();
    }

    @After
    public void restoreLocale() {
        // The locale manager lives for the process; the next test's application starts it afresh.
        b.j.a.a.e = null;
        // Without this, a test that switched to Arabic would leave every later test resolving
        // strings in Arabic.
        Locale.setDefault(initialLocale);
    }

    /** Opens the drawer, taps "change language", picks the item and confirms with OK. */
    private void pickLanguage(int item) {
        // Tapping home opens the drawer, which has to be open before the change-language entry can
        // be found as a shown view.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        ProfileUserTest.find(activity.getWindow().getDecorView(), activity.getString(R.string.menu_change_language)).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Item 0 is the language in use and item 1 is Arabic, as the two tests show.
        shadowOf(dialog).clickOnItem(item);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void pickingTheOtherLanguageSavesAppliesAndReopensTheProfileInIt() {
        pickLanguage(1);
        assertEquals("ar", TestSupport.read(languagePath));
        assertEquals("ar", b.j.a.a.e.b.getLocale().getLanguage());
        // Applying a new language finishes the current screen and starts ProfileUser again, so the
        // old instance must be finishing.
        assertTrue(activity.isFinishing());
        Intent reopened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileUser.class.getName(), reopened.getComponent().getClassName());

        // The restarted intent is built into a new activity to check that it now reads its strings
        // in Arabic.
        ProfileUser arabic = Robolectric.buildActivity(ProfileUser.class, reopened).setup().get();
        idle();
        assertEquals("ar", arabic.languageCode);
        // The expected label is resolved through an Arabic configuration, so the test does not
        // depend on the Arabic string's text.
        Configuration ar = new Configuration(context().getResources().getConfiguration());
        ar.setLocale(new Locale("ar"));
        String arabicLabel = context().createConfigurationContext(ar).getString(R.string.category_all_tasks_label_profile);
        // The count suffix is "(0) " because no tasks were seeded.
        assertEquals(arabicLabel + "(0) ", arabic.allTasksText.getText().toString());
    }

    @Test
    public void pickingTheCurrentLanguageSaysItIsAlreadyUsed() {
        pickLanguage(0);
        assertNotNull(ProfileUserTest.find(activity.getWindow().getDecorView(), activity.getString(R.string.message_when_select_language_already_used)));
        // Picking the current language writes nothing and keeps the screen open; only the "already
        // used" message is shown.
        assertNull(TestSupport.read(languagePath));
        assertFalse(activity.isFinishing());
    }
}
