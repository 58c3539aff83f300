/*
 * Logs an analytics share event for each extra in the received broadcast whose value is a
 * ComponentName, using that package's app label as the item name. Each key runs in its own try, so
 * a bad value is printed and skipped while the remaining keys are still logged.
 */
package com.belvarex.fullmangement.Helpful

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.belvarex.fullmangement.R

class ApplicationSelectorReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // The non-null assertion sits outside the try, so the broadcast must carry extras.
        for (key in intent.extras!!.keySet()) {
            try {
                val component = intent.extras!!.get(key) as ComponentName?
                val pm = context.packageManager
                // The label is cast to String, and any lookup or cast failure for a key lands in
                // the catch.
                val applicationName = pm.getApplicationLabel(
                    pm.getApplicationInfo(
                        component!!.packageName,
                        PackageManager.GET_META_DATA
                    )
                ) as String
                val bundle = Bundle()
                bundle.putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    context.getString(R.string.share_app_event)
                )
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, applicationName)
                firebaseAnalytics.logEvent("share", bundle)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
