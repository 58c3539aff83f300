/*
 * Static helpers shared by the task screens; they keep no state, so the order of calls between
 * them never matters. Message display is the hub: deleteTask and hideTask write to the tasks node
 * and then report through showMessage, and AddTask's form checks call showMessage directly. The
 * picker helpers turn a click into a date, then a time, then formatted text, and the localized
 * lookups build a throwaway context on each call.
 */
package com.belvarex.fullmangement.Helpful;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import app.onboarding.SnackbarFinishCallback;

import com.belvarex.fullmangement.R;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The app's small helper functions, all static and kept together under one class: the message bar,
 * deleting and hiding a task, strings in a named language, date arithmetic, the end-date pickers,
 * spinner filling, view collection and the network check, plus compareValues and sortWith.
 */
public final class AppHelpers {

    /**
     * compareValues: two nullable values, a null sorts before any value and two nulls are equal.
     */
    public static <T extends Comparable<? super T>> int compareValues(T a, T b) {
        // Same reference or both null gives 0 before compareTo is reached.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        // Both non-null: their natural order decides.
        return a.compareTo(b);
    }

    /**
     * sortWith: sorts the list in place, so every holder of the same list sees the new order.
     */
    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        // Collections.sort is stable, so elements the comparator calls equal keep their earlier
        // order.
        Collections.sort(list, comparator);
    }

    /**
     * Shows message on a bar over anchor, coloured colorRes. With finishAfter true the activity
     * behind context finishes once the bar is dismissed (after its duration or a tap), so the
     * message is read before the screen closes.
     */
    public static final void showMessage(View anchor, int colorRes, String message, Context context, boolean finishAfter) {
        // LENGTH_LONG sets how long the bar stays, and so how long a finishAfter screen stays open
        // without a tap.
        Snackbar snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
        // Resolved through context, so colorRes must be a colour resource id like
        // R.color.orange_red.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, colorRes));
        snackbar.addCallback(new SnackbarFinishCallback(finishAfter, context));
        snackbar.show();
    }

    /**
     * Removes tasks/taskId and shows the deleted message on anchor; with finishAfter true the
     * activity finishes once the message is dismissed.
     */
    public static final void deleteTask(Context context, String taskId, View anchor, boolean finishAfter) {
        b.h.d.o.i_2.b().d(context.getString(R.string.firebase_node_tasks)).i(taskId).k(null);
        // Shown as soon as the removal call returns; nothing here waits for the database.
        showMessage(anchor, R.color.colorPrimary, context.getString(R.string.task_deleted_successfully), context, finishAfter);
    }

    /**
     * Hides a task: sets its archived child (archive_task_fire_task) to true and shows the moved
     * message on anchor.
     */
    public static final void hideTask(Context context, String taskId, View anchor) {
        b.h.d.o.i_2.b().d(context.getString(R.string.firebase_node_tasks)).i(taskId)
                .i(context.getString(R.string.archive_task_fire_task)).k(Boolean.TRUE);
        showMessage(anchor, R.color.colorPrimary, context.getString(R.string.task_moved_to_hidden_tasks), context, false);
    }

    /**
     * The string resource as translated into languageCode, whatever the current UI language.
     */
    public static final String localizedString(int stringRes, String languageCode, Context context) {
        // A copy, so the context's own configuration and UI language stay as they were.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(languageCode));
        // Each call builds a new context; only its resources are used, then it is dropped.
        return context.createConfigurationContext(configuration).getResources().getString(stringRes);
    }

    /**
     * The string array resource as translated into languageCode, whatever the current UI language.
     */
    public static final String[] localizedStringArray(int arrayRes, String languageCode, Context context) {
        // Same steps as localizedString, ending in getStringArray.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(languageCode));
        return context.createConfigurationContext(configuration).getResources().getStringArray(arrayRes);
    }

    /**
     * dateMillis plus days whole days of 86,400,000 ms each.
     */
    public static final Long addDays(Long dateMillis, int days) {
        // days times 86400000L is long arithmetic: 30 days adds 2,592,000,000 ms, past int's
        // limit. Negative days move back; a null dateMillis throws NullPointerException on
        // unboxing.
        return Long.valueOf(dateMillis.longValue() + days * 86400000L);
    }

    /**
     * A click on clickable opens a date picker, then a time picker, and writes the chosen moment
     * into target: mode 0 as "dd-MM-yyyy , HH:mm" (EditTask, AddTask), mode 1 as
     * "dd-MM-yyyy\n, HH:mm a" (ActivityFilter). Both in Locale.ENGLISH, as the readers parse them.
     */
    public static final void pickDateTimeOnClick(TextView clickable, Context context, TextView target, int mode) {
        // Two overloads because ImageButton is not a TextView; both go through pickOnClick.
        pickOnClick(clickable, context, target, mode);
    }

    /**
     * Same as the TextView form for an image button.
     */
    public static final void pickDateTimeOnClick(ImageButton clickable, Context context, TextView target, int mode) {
        pickOnClick(clickable, context, target, mode);
    }

    private static void pickOnClick(View clickable, Context context, TextView target, int mode) {
        // A null view is skipped, so callers may pass a field that was never set.
        if (clickable != null) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pickDateTime(context, target, mode);
                }
            });
        }
    }

    /**
     * Both pickers open on the current date and time.
     */
    private static void pickDateTime(Context context, TextView target, int mode) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Hour and minute stay at now until the time picker overwrites them; month is
                // 0-based, as DatePicker gives it.
                calendar.set(year, month, day);
                // The time picker opens only after a date is set, in 24-hour mode matching HH;
                // cancelling either dialog leaves target unchanged.
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        // Any mode other than 1 uses the mode 0 pattern.
                        String pattern = mode == 1 ? "dd-MM-yyyy\n, HH:mm a" : "dd-MM-yyyy , HH:mm";
                        target.setText(new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Puts items into spinner and selects the entry equal to selected; with no equal entry the
     * first stays selected.
     */
    public static final void fillSpinner(Context context, String[] items, String selected, Spinner spinner) {
        // A null spinner is ignored, so the method can be called for an optional view.
        if (spinner == null) {
            return;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // indexOf compares with equals; null or an unmatched value gives -1, leaving the first
        // entry selected.
        int position = Arrays.asList(items).indexOf(selected);
        if (position >= 0) {
            spinner.setSelection(position);
        }
    }

    /**
     * Adds every descendant of root that is an instance of type to out, depth first.
     */
    public static final <T> void collectViews(View root, Class<T> type, List<? super T> out) {
        // Only containers are searched, and root itself is never added, just its descendants.
        if (!(root instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                out.add(type.cast(child));
            }
            // Recursion follows the add, so a parent appears in out before its own children.
            collectViews(child, type, out);
        }
    }

    /**
     * True when there is an active network and it is connected.
     */
    public static final boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network still connecting counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
