// Stand-in for com.google.firebase.iid.FirebaseInstanceId: a token made once per install.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;

import b.h.d.d_2;
import b.h.d.u.v;

public class FirebaseInstanceId {
    private static final String PREFS = "com.google.firebase.iid";
    private static final String KEY_TOKEN = "token";
    private static FirebaseInstanceId instance;

    private final d_2 app;

    private FirebaseInstanceId(d_2 app) {
        this.app = app;
    }

    /** getInstance */
    public static synchronized FirebaseInstanceId g() {
        d_2 app = d_2.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseInstanceId(app);
        }
        return instance;
    }

    /** getInstanceId: the token of this install, made and kept on first use */
    public Task<v> h() {
        SharedPreferences prefs = app.a_5.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            // The token is made on the device from random bytes and kept in shared preferences;
            // the real instance ID comes from the Firebase servers.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return Tasks.forResult(new v(token));
    }
}
