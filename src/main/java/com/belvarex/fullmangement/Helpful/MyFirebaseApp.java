/*
 * Prepares the app process: after the base context is attached it installs MultiDex, and on
 * creation it applies the device's default language through LocaleHelper. When auth.c() is
 * non-null, it also turns on persistence through FirebaseDatabase.b() and then runs a call chain
 * keyed by the tasks-node string and auth.c().h1().
 */
package com.belvarex.fullmangement.Helpful;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.locale.helper.LocaleHelper;
import com.belvarex.fullmangement.R;

import java.util.Locale;

public class MyFirebaseApp extends Application {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String languageToLoad  = Locale.getDefault().getLanguage();
        LocaleHelper.setLocale(this,languageToLoad);

        FirebaseAuth auth=FirebaseAuth.getInstance();
        if (auth.c()!=null){
            FirebaseDatabase.b().setPersistenceEnabled(true);
            FirebaseDatabase.b()
                    .c()
                    .i(getString(R.string.firebase_node_tasks))
                    .e()
                    .f(auth.c().h1())
                    .d(true);
        }
    }
}
