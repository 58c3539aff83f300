// Stand-in for androidx.activity.OnBackPressedDispatcher (the compat activity's field i).
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** onBackPressed(): runs the activity's default back behaviour. */
    public void b() {
        fallback.run();
    }
}
