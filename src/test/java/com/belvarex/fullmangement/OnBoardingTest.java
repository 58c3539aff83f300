/*
 * Walks the four-page onboarding slider with the Next button and checks the dot indicator, the Get
 * Started button's appearance and the move on to MainActivity. assertDots checks that exactly the
 * current page's dot is drawn in the highlight colour. The test taps Next three times, checking
 * the page and dots after each tap, then taps Get Started.
 */
package com.belvarex.fullmangement;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvarex.fullmangement.Helpful.OnBoarding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.belvarex.fullmangement.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    /**
     * Exactly one of the four dots, the one at the current index, uses green_light; the others
     * must use any other colour.
     */
    private static void assertDots(OnBoarding screen, int current) {
        ViewGroup dots = screen.findViewById(R.id.dots);
        assertEquals(4, dots.getChildCount());
        int coloured = context().getColor(R.color.green_light);
        for (int i = 0; i < 4; i++) {
            int colour = ((TextView) dots.getChildAt(i)).getCurrentTextColor();
            if (i == current) {
                assertEquals(coloured, colour);
            } else {
                assertNotEquals(coloured, colour);
            }
        }
    }

    @Test
    public void pagesThroughToGetStarted() {
        OnBoarding screen = Robolectric.buildActivity(OnBoarding.class,
                new Intent(context(), OnBoarding.class)).setup().get();
        View next = screen.findViewById(R.id.next_btn);
        View getStarted = screen.findViewById(R.id.get_started_btn);
        assertEquals(4, ((ViewGroup) screen.findViewById(R.id.slider)).getChildCount());
        assertDots(screen, 0);
        // Get Started stays invisible, though still laid out, until the last page.
        assertEquals(View.INVISIBLE, getStarted.getVisibility());

        // Three taps move from page 0 to page 3; the page index must match after each tap.
        for (int page = 1; page <= 3; page++) {
            next.performClick();
            assertEquals(page, screen.viewPager.getCurrentItem());
            assertDots(screen, page);
        }
        // On the last page Next disappears entirely and Get Started shows with an animation
        // attached.
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, getStarted.getVisibility());
        assertTrue(getStarted.getAnimation() != null);

        getStarted.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Get Started starts MainActivity and finishes onboarding, so Back cannot return to it.
        assertTrue(screen.isFinishing());
    }
}
