// Stand-in for com.firebase.ui.auth.KickoffActivity: shows the app's picker layout and signs in the local account.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

import b.e.a.a.g_2;
import b.e.a.a.r.a.b_2;

public class KickoffActivity extends Activity {
    private static final String EXTRA_FLOW_PARAMS = "extra_flow_params";

    /** createIntent */
    public static Intent N(Context context, b_2 flowParams) {
        return new Intent(context, KickoffActivity.class).putExtra(EXTRA_FLOW_PARAMS, flowParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        b_2 params = (b_2) getIntent().getSerializableExtra(EXTRA_FLOW_PARAMS);
        setTheme(params.themeId);
        super.onCreate(savedInstanceState);
        // Back leaves the picker with this result.
        setResult(RESULT_CANCELED);
        b.e.a.a.a layout = params.authMethodPickerLayout;
        setContentView(layout.e);
        for (Map.Entry<String, Integer> button : layout.g.entrySet()) {
            final String providerId = button.getKey();
            findViewById(button.getValue()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signIn(providerId);
                }
            });
        }
    }

    private void signIn(String providerId) {
        // Signs in at once through FirebaseAuth.signInLocalAccount, while FirebaseUI's activity
        // runs the chosen provider's own sign-in flow.
        boolean isNewUser = FirebaseAuth.getInstance().signInLocalAccount(providerId);
        setResult(RESULT_OK, new Intent().putExtra("extra_idp_response", new g_2(isNewUser)));
        finish();
    }
}
