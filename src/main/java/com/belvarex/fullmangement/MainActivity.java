/*
 * The starting screen, which routes the user on launch. On the first launch it clears a preference
 * flag and opens OnBoarding. On later launches it opens ProfileUser when auth.f is non-null, and
 * otherwise starts a sign-in activity built from idpConfigs, MyTheme and uiConfig.
 * onActivityResult handles that sign-in. When the response's i flag is true, it collects creation
 * time, name, email and provider into a map and gives it to SignUpTokenListener once the
 * instance-id task completes. Otherwise it stores the push token under userRef and opens the
 * profile. onCreate and onResume both query appUpdateManager, and the newUser field decides
 * whether openProfile adds the new-user extra.
 */
package com.belvarex.fullmangement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AppUpdateListener;
import app.listeners.SignUpTokenListener;

import b.e.a.a.c_2;
import b.e.a.a.g_2;
import b.h.a.e.a.a.r;
import b.h.a.e.a.a.u;
import b.h.a.e.a.h.d_2;
import b.h.d.l.k0.m0;
import b.h.d.l.k0.o0;
import b.h.d.l.s;
import b.h.d.l.t;
import b.h.d.o.f_2;
import b.h.d.o.i_2;
import b.h.d.u.v;

import com.facebook.login.LoginManager;
import com.firebase.ui.auth.KickoffActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.belvarex.fullmangement.Helpful.OnBoarding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**************************************************************************************
 * Main activity class representing starting page
 **************************************************************************************/

public final class MainActivity extends AppCompatActivity {
    /**
     * The preferences file named by prefs_quick_tour, which holds the first-launch flag.
     */
    public SharedPreferences prefs;
    public FirebaseAnalytics analytics;
    public FirebaseAuth auth;
    /**
     * Obtained in onCreate from firebase_node_user; the returning-user callback writes the push
     * token beneath it.
     */
    public f_2 userRef;
    /**
     * Read only by openProfile; it stays false on the route from onCreate and is set in
     * onActivityResult.
     */
    public boolean newUser;
    /**
     * Holds the value taken from the instance-id task result in the returning-user callback.
     */
    public String pushToken;
    /**
     * Passed to startActivityForResult for sign-in and matched again in onActivityResult.
     */
    public final int signInRequestCode = 1010;
    public final int updateRequestCode = 1111;
    /**
     * Three provider entries; onCreate copies them into a fresh list and rejects any duplicate.
     */
    public final List<c_2.a> idpConfigs =
            CollectionsKt.listOf(
                    new c_2.a[]{
                            new c_2.a.c_3().a(), new c_2.a.d_2().a(), new c_2.a.e_2().a()});
    public final b.e.a.a.a uiConfig;

    public b.h.a.e.a.a.b_2 appUpdateManager;

    public MainActivity() {
        // custom sign-in layout with one button per provider
        b.e.a.a.a config = new b.e.a.a.a(null);
        config.e = R.layout.activity_main;
        HashMap<String, Integer> buttonIds = new HashMap<>();
        buttonIds.put("google.com", R.id.btn_main_signup_google);
        buttonIds.put("password", R.id.btn_main_signup_email);
        buttonIds.put("facebook.com", R.id.btn_main_signup_facebook);
        if (buttonIds.isEmpty()) {
            throw new IllegalArgumentException("Must configure at least one button.");
        }
        // Each key must appear in c_2.c or c_2.d, or the constructor throws, so a key such as
        // "google" instead of "google.com" stops the activity from being created.
        for (String provider : buttonIds.keySet()) {
            if (!c_2.c.contains(provider) && !c_2.d.contains(provider)) {
                throw new IllegalArgumentException("Unknown provider: " + provider);
            }
        }
        // The finished config, with layout e and this button map g, becomes the last argument of
        // the sign-in request built in onCreate.
        config.g = buttonIds;
        uiConfig = config;
    }


   /**
    * When app open we first check if user is new to app we open
    * OnBoarding Activity then we check if user has account then open Profile activity
    * else we open {@link KickoffActivity} from firebase UI
    */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creates instance of the manager.
        u updateComponent;
        // Locking on the class lets only one thread create the shared component; later calls reuse
        // the value stored in b.h.a.e.a.a.t.a.
        synchronized (b.h.a.e.a.a.t.class) {
            if (b.h.a.e.a.a.t.a == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to the activity itself when getApplicationContext returns null.
                Context context = applicationContext == null ? this : applicationContext;
                b.h.a.e.a.a.h_2 updateModule = new b.h.a.e.a.a.h_2(context);
                LoginManager.a.i(updateModule, b.h.a.e.a.a.h_2.class);
                b.h.a.e.a.a.t.a = new u(updateModule);
            }
            updateComponent = b.h.a.e.a.a.t.a;
        }
        appUpdateManager = updateComponent.f.a();
        // Fails with NullPointerException here rather than at the first use of the manager.
        Intrinsics.checkNotNull(appUpdateManager);
        appUpdateManager
                .a()
                .c(
                        d_2.a, new AppUpdateListener<>(this));


        analytics = FirebaseAnalytics.getInstance(this);

        auth = FirebaseAuth.getInstance();
        userRef = i_2.b().d(getString(R.string.firebase_node_user));

        prefs = getSharedPreferences(getString(R.string.prefs_quick_tour), MODE_PRIVATE);

        // The default true makes a missing key count as a first launch; the flag is stored as
        // false before OnBoarding starts, so the next launch takes the else branch.
        if (prefs.getBoolean(getString(R.string.is_first_time_open_app), true)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(getString(R.string.is_first_time_open_app), false);
            editor.apply();

            Intent intent = new Intent(this, OnBoarding.class);
            // CLEAR_TASK empties the task before OnBoarding starts, so pressing back there does
            // not return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            if (this.auth.f != null) {
                openProfile();
            } else {

                c_2 authUi = c_2.b();
                List<c_2.a> list= new ArrayList<>();
                c_2.a();
                List<c_2.a> configs=idpConfigs;
                LoginManager.a.K(configs, "idpConfigs cannot be null");
                // A list whose only entry has e equal to "anonymous" is rejected before any UI is
                // built.
                if (configs.size() == 1 && configs.get(0).e.equals("anonymous")) {
                    throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
                }
                list.clear();

                // contains relies on the equals of c_2.a, and a repeated entry throws with its e
                // value in the message.
                for (c_2.a idpConfig : configs) {
                    if (list.contains(idpConfig)) {
                        throw new IllegalArgumentException("Each provider can only be set once. " + idpConfig.e + " was set twice.");
                    }

                    list.add(idpConfig);
                }
                b.h.d.d_2 firebaseApp = authUi.a_5;
                firebaseApp.a();
                Context themeContext = firebaseApp.a_5;
                Object[] formatArgs = new Object[0];

                try {
                    // The theme id must resolve to a resource of type "style"; a missing id
                    // (NotFoundException) and a wrong type both end in the same
                    // IllegalArgumentException.
                    if (!"style".equals(themeContext.getResources().getResourceTypeName(R.style.MyTheme))) {
                        throw new IllegalArgumentException(String.format("theme identifier is unknown or not a style definition", formatArgs));
                    }
                } catch (Resources.NotFoundException e) {
                    throw new IllegalArgumentException(String.format("theme identifier is unknown or not a style definition", formatArgs));
                }

                b.e.a.a.a uiSettings=uiConfig;
                // An empty list gets one default c_2.a.c_3 entry, so the request never carries
                // zero providers.
                if (list.isEmpty()) {
                    list.add((new c_2.a.c_3()).a());
                }


                authUi.a_5.a();
                Context context = authUi.a_5.a_5;
                authUi.a_5.a();
                b.e.a.a.r.a.b_2 request = new b.e.a.a.r.a.b_2(authUi.a_5.b_4, list, R.style.MyTheme, -1, null, null, false, false, false, false, null, uiSettings);
                // signInRequestCode lets onActivityResult tell this result apart from the update
                // flow's.
                startActivityForResult(KickoffActivity.N(context, request), signInRequestCode);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // resume the immediate update flow when the update info reports status 3
        appUpdateManager
                .a()
                .c(
                        d_2.a,
                        new b.h.a.e.a.h.b_2() {
                            @Override
                            public void d(Object result) {
                                b.h.a.e.a.a.a appUpdateInfo = (b.h.a.e.a.a.a) result;

                                if (((r) appUpdateInfo).c == 3) {
                                    try {
                                        b.h.a.e.a.a.b_2 manager = MainActivity.this.appUpdateManager;
                                        Intrinsics.checkNotNull(manager);
                                        manager.b(
                                                appUpdateInfo,
                                                1,
                                                MainActivity.this,
                                                updateRequestCode);
                                    } catch (IntentSender.SendIntentException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
    }

    /**
     * make a receiving result from firebase UI
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set before any check, so every result, including cancelled ones, marks the user as new
        // for openProfile, unless the sign-in turns out to be a returning user's.
        newUser=true;

        // Results that are not OK or that carry another request code end here, with newUser left
        // true.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == signInRequestCode) {

                g_2 response = data != null ? (g_2) data.getParcelableExtra("extra_idp_response") : null;
                // Throws NullPointerException when data is null or lacks the "extra_idp_response"
                // extra.
                Objects.requireNonNull(response);
                if (response.i) {
                    FirebaseAuth auth = this.auth;
                    String provider = null;
                    t result = null;
                    if (auth != null) {
                        s currentUser = auth.f;
                        if (currentUser != null) {
                            // The result is read from the task at once with getResult, without
                            // waiting on a listener.
                            result = (t) FirebaseAuth.getInstance(currentUser.n1()).h(currentUser, false).getResult();

                        }
                        if (result != null) {
                            provider = result.a();


                        }
                    }
                    // Throws when auth, auth.f or the task result was null, since provider then
                    // stays null.
                    Objects.requireNonNull(provider);
                    // Keeps the text before the first dot: "google.com" becomes "google", and
                    // "password" is unchanged.
                    if (StringsKt.contains(provider, ".", false)) {
                        provider = provider.substring(0, StringsKt.indexOf(provider, ".", 0, false));
                        Intrinsics.checkNotNullExpressionValue(provider, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    }
                    // Keys come from string resources; a value is null when auth or auth.f is
                    // null.
                    HashMap<String, Object> map = new HashMap<>();

                    String USER_CREATED_TIME = getString(R.string.firebase_user_created_time);
                    Intrinsics.checkNotNullExpressionValue(USER_CREATED_TIME, "getString(R.string.firebase_user_created_time)");
                    FirebaseAuth temp =this.auth;
                    s user;
                    o0 info;
                    Long time = null;
                    if (temp != null) {
                        user = temp.f;
                        if (user != null) {
                            m0 info1= (m0) user;
                            info = info1.m;
                            if (info != null) {
                                time=info.f;
                            }
                        }
                    }

                    map.put(USER_CREATED_TIME, time);


                    String USER_NAME = getString(R.string.firebase_user_name);
                    Intrinsics.checkNotNullExpressionValue(USER_NAME, "getString(R.string.firebase_user_name)");
                    FirebaseAuth temp3=this.auth;
                    s user3;
                    String name = null;
                    if (temp3 != null) {
                        user3 = temp3.f;
                        if (user3 != null) {
                            m0 info1= (m0) user3;
                            // Unlike the creation-time read above, this has no null check on
                            // info1.f.
                            name =info1.f.g;
                        }
                    }
                    map.put(USER_NAME, name);

                    String USER_EMAIL = getString(R.string.firebase_user_email);
                    Intrinsics.checkNotNullExpressionValue(USER_EMAIL, "getString(R.string.firebase_user_email)");
                    FirebaseAuth temp2=this.auth;
                    String email = null;
                    s user2;
                    if (temp2 != null) {
                        user2 = temp2.f;
                        if (user2 != null) {
                            m0 info1= (m0) user2;
                            email =info1.f.j;
                        }
                    }
                    map.put(USER_EMAIL, email);

                    String USER_PROVIDER = getString(R.string.firebase_user_provider);
                    Intrinsics.checkNotNullExpressionValue(USER_PROVIDER, "getString(R.string.firebase_user_provider)");
                    map.put(USER_PROVIDER, provider);

                    // The provider goes under FirebaseAnalytics.Param.METHOD; SignUpTokenListener
                    // receives this activity, the map and the bundle.
                    Bundle bundle=new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.METHOD, provider);
                    FirebaseInstanceId instanceId = FirebaseInstanceId.g();
                    Intrinsics.checkNotNullExpressionValue(instanceId, "FirebaseInstanceId.getInstance()");
                    // A listener tied to the activity is removed when the activity stops, so it is
                    // not called after that.
                    instanceId.h().addOnCompleteListener(
                                this,
                                new SignUpTokenListener<>(this, map, bundle));
                } else {
                    // This branch only refreshes the push token under the user's node before
                    // opening the profile, as a returning user.
                    newUser = false;
                    FirebaseInstanceId instanceId = FirebaseInstanceId.g();
                    Intrinsics.checkNotNullExpressionValue(instanceId, "FirebaseInstanceId.getInstance()");
                    Task<v> task = instanceId.h();
                    task.addOnCompleteListener(this, new OnCompleteListener<v>() {
                        @Override
                        public final void onComplete(Task<v> task) {
                            Intrinsics.checkNotNullParameter(task, "task");
                            // The token is stored only when this check passes; the profile opens
                            // either way.
                            if (task.isSuccessful()) {
                                Object result=task.getResult();
                                Intrinsics.checkNotNullExpressionValue(result, "task.result");
                                pushToken =((v) result).a();

                                f_2 temp = MainActivity.this.userRef;
                                // With a null userRef the write is skipped, but the profile still
                                // opens.
                                if (temp != null) {
                                    FirebaseAuth temp2 = MainActivity.this.auth;
                                    // Both checks throw NullPointerException if the user
                                    // disappeared between sign-in and this callback.
                                    Intrinsics.checkNotNull(temp2);
                                    s firebaseUser = temp2.f;
                                    Intrinsics.checkNotNull(firebaseUser);
                                    Intrinsics.checkNotNullExpressionValue(firebaseUser, "mAuth!!.currentUser!!");
                                    // The token goes two levels below userRef: first a child keyed
                                    // by the user's f.e, then one named by firebase_user_token.
                                    temp.i(((m0) firebaseUser).f.e)
                                            .i(getString(R.string.firebase_user_token))
                                            .k(pushToken);
                                }
                            }
                            openProfile();
                        }
                    });
                }

            }
        }
    }

    public final void openProfile() {
        Intent intent = new Intent(this, ProfileUser.class);

        // The extra is added only when newUser is true; otherwise ProfileUser receives no such
        // key.
        if (newUser){
            intent.putExtra(getString(R.string.check_is_new_user_sign), true);
        }
        // CLEAR_TASK empties the current task, so this activity is removed even though finish is
        // not called here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        // Only defers to the superclass.
        super.onPause();
    }
}
