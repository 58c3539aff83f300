// Stand-in for com.google.firebase.auth.FirebaseAuth: signs in local accounts on this device.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

import b.h.d.d_2;
import b.h.d.l.k0.j0;
import b.h.d.l.k0.m0;
import b.h.d.l.k0.o0;
import b.h.d.l.s;
import b.h.d.l.t;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final d_2 app;
    /** accounts signed in before, by uid (their user info and creation time) */
    private final Map<String, m0> accounts = new HashMap<>();
    private j0 localAccount;

    /** currentUser */
    public s f;

    private FirebaseAuth(d_2 app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(d_2.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(d_2 app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    /** getCurrentUser */
    public s c() {
        return f;
    }

    public s getCurrentUser() {
        return f;
    }

    /** signOut */
    public void f() {
        // Only the field is cleared; the real signOut also removes the stored user and notifies
        // auth-state listeners.
        f = null;
    }

    /** getAccessToken(user, forceRefresh): a completed task whose result names the sign-in provider */
    public Task<t> h(s user, boolean forceRefresh) {
        // The result is built only from the user's provider id, and forceRefresh is ignored; the
        // real call gets an ID token from the server.
        return Tasks.forResult(new t(((m0) user).getProviderId()));
    }

    /**
     * Test and start hook: the account (uid of letters and digits, display name, email) that the
     * next sign-in uses, whichever provider is chosen.
     */
    public static void setLocalAccount(String uid, String displayName, String email) {
        checkUid(uid);
        getInstance().localAccount = new j0(uid, displayName, email);
    }

    /** Test and start hook: signs the given account in at once with that provider id. */
    public static m0 signInDirectly(String uid, String displayName, String email, String providerId) {
        checkUid(uid);
        FirebaseAuth auth = getInstance();
        auth.signIn(new j0(uid, displayName, email), providerId);
        return (m0) auth.f;
    }

    /**
     * Signs the local account in with the given provider id; returns true on that account's first
     * sign-in.
     */
    public boolean signInLocalAccount(String providerId) {
        if (localAccount == null) {
            throw new IllegalStateException("No local account set");
        }
        return signIn(localAccount, providerId);
    }

    private boolean signIn(j0 info, String providerId) {
        m0 known = accounts.get(info.e);
        boolean isNew = known == null;
        o0 metadata = isNew ? new o0(System.currentTimeMillis()) : known.m;
        m0 user = new m0(app, info, metadata, providerId);
        accounts.put(info.e, user);
        f = user;
        return isNew;
    }

    private static void checkUid(String uid) {
        if (uid == null || !uid.matches("[A-Za-z0-9]+")) {
            throw new IllegalArgumentException("uid must be letters and digits: " + uid);
        }
    }
}
