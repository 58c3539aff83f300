/*
 * Checks which store states make MainActivity start an update flow. openApp signs in, launches and
 * idles MainActivity, then returns the flows b_2 recorded.
 */
package com.belvarex.fullmangement;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import b.h.a.e.a.a.b_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private static List<b_2.StartedFlow> openApp() {
        TestSupport.signedInWithToursSeen();
        Robolectric.buildActivity(MainActivity.class,
                new Intent(TestSupport.context(), MainActivity.class)).setup();
        TestSupport.idle();
        return b_2.getStartedFlows();
    }

    /**
     * The started flow must be the only one, with update type 1 and request code 1111.
     */
    private static void assertImmediateFlow(List<b_2.StartedFlow> flows) {
        assertEquals(1, flows.size());
        assertEquals(1, flows.get(0).appUpdateType);
        assertEquals(1111, flows.get(0).requestCode);
    }

    @Test
    public void availableUpdateStartsTheImmediateFlow() {
        b_2.setStoreState(2, true);
        assertImmediateFlow(openApp());
    }

    @Test
    public void updateInProgressIsResumed() {
        // State 3 with the flag true gives the same flow as state 2.
        b_2.setStoreState(3, true);
        assertImmediateFlow(openApp());
    }

    @Test
    public void noUpdateOrNoImmediateAllowedStartsNothing() {
        // No flow starts without a setStoreState call, and none starts with state 2 and the flag
        // false.
        assertTrue(openApp().isEmpty());
        b_2.setStoreState(2, false);
        assertTrue(openApp().isEmpty());
    }
}
