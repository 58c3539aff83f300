// Stand-in for androidx.activity.OnBackPressedDispatcher (the compat activity's back dispatcher).
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** Runs the activity's default back behaviour. */
    public void onBackPressed() {
        // Always runs the fallback; the androidx dispatcher first offers the press to enabled
        // callbacks.
        fallback.run();
    }
}
