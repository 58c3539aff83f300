/*
 * A single static, argument-free hook: reset reads and changes nothing, so calling it any number
 * of times, in any state, has no effect.
 */
package com.belvarex.fullmangement;

/**
 * Called by ActivityFilter.onBackPressed before it cancels. Leaving the filter with Back has
 * nothing to reset here: the filter's state lives in ActivityFilter's own fields, which go with the
 * activity, and in the default preferences, which onPause writes again right afterwards and onStart
 * reads only when the screen is reopened from a filtered list. AllTasks restores its full list
 * itself when it receives RESULT_CANCELED. So reset() deliberately does nothing.
 */
public final class FilterCleanup {
    public static void reset() {
    }
}
