/*
 * Shows the signed-in user's home screen, with a navigation drawer, four task-category labels, a
 * search field and an add-task button. onCreate binds every required view into a
 * DrawerLayoutBinding, then caches its views in fields and wires the toolbar, drawer menu and
 * click listeners. It shows either a first-run quick tour or a welcome snackbar. onStart supplies
 * the fragment manager, which onClick uses to add a TaskSearchFragment and onBackPressed uses to
 * remove it again. onResume resets the category labels and registers a TaskCountListener, while
 * onClick starts AllTasks with an int extra that selects the category.
 */
package com.belvarex.fullmangement;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.listeners.LanguageChoiceListener;
import app.listeners.LanguageSelectListener;
import app.listeners.LinkedInClickListener;
import app.listeners.ProfileTourListener;
import app.listeners.TaskCountListener;
import app.listeners.TaskSearchFragment;
import app.tasks.databinding.DrawerLayoutBinding;
import app.tasks.databinding.ToolbarBinding;
import app.model.TaskItem;

import b.f.a.c_2;
import b.f.a.d_2;
import b.f.a.g_2;
import b.h.a.c.b.a.d.e_2;
import b.h.a.c.h.b.k_2;
import b.h.d.l.k0.m0;
import b.h.d.l.s;

import com.belvarex.fullmangement.Helpful.AppHelpers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.belvarex.fullmangement.Helpful.ApplicationSelectorReceiver;
import com.belvarex.fullmangement.categories.AllTasks;
import com.belvarex.fullmangement.categories.HiddenTasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class ProfileUser extends AppCompatActivity implements View.OnClickListener {
    public final long createdTime = new Date().getTime();
    public DrawerLayout drawerLayout;
    public DrawerLayoutBinding layoutBinding;
    public NavigationView navigationView;
    public TextView headerText;
    /**
     * Both references are built in onCreate from node names kept in string resources. onResume
     * queries tasksReference, and sign-out writes through userReference.
     */
    public b.h.d.o.f_2 tasksReference;
    public b.h.d.o.f_2 userReference;
    /**
     * Read once in onCreate from the signed-in user. It stays null when the auth instance or its
     * user field is null, and sign-out then fails on requireNonNull.
     */
    public String userId;
    public EditText searchEdit;
    public FloatingActionButton addTaskButton;
    public CoordinatorLayout coordinatorLayout;
    /**
     * These three values are filled in onCreate but never read within this class.
     */
    public String arabicLanguageLabel;
    public String secondaryLabel;
    public String languageCode;
    public FirebaseAuth auth;
    public FirebaseAnalytics firebaseAnalytics;
    public String userName;
    public FragmentManager fragmentManager;
    /**
     * onClick gates the due-date, before-date and completed categories on their counts being
     * nonzero, but not the all-tasks category. No code in this class assigns these fields, so they
     * start at zero.
     */
    public int allTasksCount;
    public int completedCount;
    public int dueDateCount;
    public int beforeDateCount;
    public TextView allTasksText;
    public TextView completedTasksText;
    public TextView dueDateTasksText;
    public TextView beforeDateTasksText;
    /**
     * A new transaction is begun for each add or remove, because a FragmentTransaction can be
     * committed only once.
     */
    public FragmentTransaction fragmentTransaction;
    /**
     * Final and initially empty. The list object is shared, but its contents can change.
     */
    public final List<TaskItem> categories = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // fragmentManager is null until the first onStart, and then no fragment is found. A
        // non-null result means the search fragment added by onClick is still showing.
        final Fragment fragment = fragmentManager == null ? null : fragmentManager.findFragmentById(R.id.frame_categories_fragment_search);
        if (fragment == null) {
            final DrawerLayout drawerLayout = this.drawerLayout;
            // Throws NullPointerException if onCreate never assigned the drawer.
            Objects.requireNonNull(drawerLayout);
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                final DrawerLayout openDrawerLayout = this.drawerLayout;
                if (openDrawerLayout != null) {
                    openDrawerLayout.closeDrawer(Gravity.START);
                }
            } else {
                // Only when no search fragment is showing and the drawer is closed does back get
                // its default handling.
                getOnBackPressedDispatcher().onBackPressed();
            }
            return;
        }
        // The field was disabled when the fragment was added, so it is re-enabled before the
        // fragment is removed.
        if (searchEdit != null) {
            searchEdit.setEnabled(true);
        }
        fragmentTransaction = fragmentManager == null ? null : fragmentManager.beginTransaction();
        if (fragmentTransaction != null) {
            fragmentTransaction.remove(fragment);
        }
        if (fragmentTransaction != null) {
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated without a parent. Its root must be a RelativeLayout, because the
        // binding constructor below casts it and would throw ClassCastException otherwise.
        final View root = layoutInflater.inflate(R.layout.activity_profile_user, null, false);
        // Binds the required views, remembering the id of the first one that is missing
        DrawerLayoutBinding inflate = null;
        int missingId;
        // Each lookup sets missingId before it runs, so a break leaves inflate null and missingId
        // naming the first absent view. If navigation_categories is absent, for example, the seven
        // lookups before it succeed and the exception reports that id.
        bind:
        {
            missingId = R.id.clayout;
            final CoordinatorLayout clayout = (CoordinatorLayout) root.findViewById(R.id.clayout);
            if (clayout == null) {
                break bind;
            }
            missingId = R.id.drawer_categories_tasks;
            final DrawerLayout drawer = (DrawerLayout) root.findViewById(R.id.drawer_categories_tasks);
            if (drawer == null) {
                break bind;
            }
            missingId = R.id.edit_categories_search_tasks;
            final EditText searchText = (EditText) root.findViewById(R.id.edit_categories_search_tasks);
            if (searchText == null) {
                break bind;
            }
            missingId = R.id.float_categories_add_task;
            final FloatingActionButton addButton = (FloatingActionButton) root.findViewById(R.id.float_categories_add_task);
            if (addButton == null) {
                break bind;
            }
            missingId = R.id.frame_categories_fragment_search;
            final FrameLayout searchFrame = (FrameLayout) root.findViewById(R.id.frame_categories_fragment_search);
            if (searchFrame == null) {
                break bind;
            }
            missingId = R.id.made_by_me;
            final TextView madeByMe = (TextView) root.findViewById(R.id.made_by_me);
            if (madeByMe == null) {
                break bind;
            }
            missingId = R.id.navigation_categories;
            final NavigationView navigation = (NavigationView) root.findViewById(R.id.navigation_categories);
            if (navigation == null) {
                break bind;
            }
            missingId = R.id.text_categories_all_tasks;
            final TextView allTasks = (TextView) root.findViewById(R.id.text_categories_all_tasks);
            if (allTasks == null) {
                break bind;
            }
            missingId = R.id.text_categories_before_date_tasks;
            final TextView beforeDate = (TextView) root.findViewById(R.id.text_categories_before_date_tasks);
            if (beforeDate == null) {
                break bind;
            }
            missingId = R.id.text_categories_completed_tasks;
            final TextView completedTasks = (TextView) root.findViewById(R.id.text_categories_completed_tasks);
            if (completedTasks == null) {
                break bind;
            }
            missingId = R.id.text_categories_duedate_tasks;
            final TextView dueDate = (TextView) root.findViewById(R.id.text_categories_duedate_tasks);
            if (dueDate == null) {
                break bind;
            }
            missingId = R.id.toolbar_categories;
            final View toolbarView = root.findViewById(R.id.toolbar_categories);
            if (toolbarView == null) {
                break bind;
            }
            // The toolbar comes from an included layout, so it gets its own binding, which is
            // nested in the drawer binding.
            final ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            inflate = new DrawerLayoutBinding((RelativeLayout) root, clayout, drawer, searchText, addButton, searchFrame,
                    madeByMe, navigation, allTasks, beforeDate, completedTasks, dueDate, toolbarBinding);
        }
        if (inflate == null) {
            // getResourceName returns the full "package:type/entry" form, so the message names the
            // view precisely.
            final String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The binding is stored before the layout is shown. The soft keyboard is kept hidden even
        // though the search field requests focus further down.
        setContentView((layoutBinding = inflate).rootView);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        final DrawerLayoutBinding layoutBinding = this.layoutBinding;
        final Toolbar toolbar;
        if (layoutBinding != null && layoutBinding.toolbar != null) {
            toolbar = layoutBinding.toolbar.toolbar;
        } else {
            toolbar = null;
        }
        setSupportActionBar(toolbar);
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.toolbar_label_profile_user_activity));
        }
        final ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        final ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            // The up arrow is replaced with a menu icon. Tapping it reaches onOptionsItemSelected,
            // which opens the drawer instead of navigating up.
            supportActionBar3.setHomeAsUpIndicator(R.drawable.ic_menu);
        }
        auth = FirebaseAuth.getInstance();
        tasksReference = b.h.d.o.i_2.b().d(getString(R.string.firebase_node_tasks));
        userReference = b.h.d.o.i_2.b().d(getString(R.string.firebase_node_user));
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        final FirebaseAuth auth = this.auth;
        final s currentUser = (auth == null) ? null : auth.f;
        // The user id is read through the signed-in user's nested fields. It is captured once here
        // and reused later, including during sign-out.
        userId = (currentUser == null) ? null : ((m0) currentUser).f.e;
        final DrawerLayoutBinding layoutBinding2 = this.layoutBinding;
        // Each binding view is cached in a field here. onClick, onResume and the listeners later
        // read only these fields.
        drawerLayout = (layoutBinding2 == null) ? null : layoutBinding2.drawerLayout;
        final DrawerLayoutBinding layoutBinding3 = this.layoutBinding;
        navigationView = (layoutBinding3 == null) ? null : layoutBinding3.navView;
        final DrawerLayoutBinding layoutBinding4 = this.layoutBinding;
        final TextView textView = (layoutBinding4 == null) ? null : layoutBinding4.textLogin;
        final DrawerLayoutBinding layoutBinding5 = this.layoutBinding;
        searchEdit = (layoutBinding5 == null) ? null : layoutBinding5.searchEditText;
        final DrawerLayoutBinding layoutBinding6 = this.layoutBinding;
        addTaskButton = (layoutBinding6 == null) ? null : layoutBinding6.floatingActionButton;
        final DrawerLayoutBinding layoutBinding7 = this.layoutBinding;
        coordinatorLayout = (layoutBinding7 == null) ? null : layoutBinding7.coordinatorLayout;
        final DrawerLayoutBinding layoutBinding8 = this.layoutBinding;
        completedTasksText = (layoutBinding8 == null) ? null : layoutBinding8.textView3;
        final DrawerLayoutBinding layoutBinding9 = this.layoutBinding;
        dueDateTasksText = (layoutBinding9 == null) ? null : layoutBinding9.textView4;
        final DrawerLayoutBinding layoutBinding10 = this.layoutBinding;
        beforeDateTasksText = (layoutBinding10 == null) ? null : layoutBinding10.textView2;
        final DrawerLayoutBinding layoutBinding11 = this.layoutBinding;
        allTasksText = (layoutBinding11 == null) ? null : layoutBinding11.textView;
        final NavigationView navigationView = this.navigationView;
        // The header layout is inflated into the drawer at runtime, and the header text view is
        // looked up inside it.
        final View headerView = (navigationView == null) ? null : navigationView.inflateHeaderView(R.layout.header_layout);
        headerText = ((headerView == null) ? null : (TextView) headerView.findViewById(R.id.text_layout1));
        final EditText searchEdit = this.searchEdit;
        if (searchEdit != null) {
            // The search field and all four category labels share this activity's onClick, which
            // tells them apart by view id.
            searchEdit.setOnClickListener(this);
        }
        final TextView allTasksText = this.allTasksText;
        if (allTasksText != null) {
            allTasksText.setOnClickListener(this);
        }
        final TextView dueDateTasksText = this.dueDateTasksText;
        if (dueDateTasksText != null) {
            dueDateTasksText.setOnClickListener(this);
        }
        final TextView beforeDateTasksText = this.beforeDateTasksText;
        if (beforeDateTasksText != null) {
            beforeDateTasksText.setOnClickListener(this);
        }
        final TextView completedTasksText = this.completedTasksText;
        if (completedTasksText != null) {
            completedTasksText.setOnClickListener(this);
        }
        final EditText searchEdit2 = this.searchEdit;
        if (searchEdit2 != null) {
            searchEdit2.requestFocus();
        }
        Locale locale;
        // From API 24 the configuration holds a locale list, and its first entry is used. Older
        // versions expose a single locale. For a device set to en_US, languageCode becomes "en".
        if (Build.VERSION.SDK_INT >= 24) {
            final Resources resources2 = getResources();
            locale = resources2.getConfiguration().getLocales().get(0);
        } else {
            final Resources resources3 = getResources();
            locale = resources3.getConfiguration().locale;
        }
        languageCode = locale.getLanguage();
        arabicLanguageLabel = AppHelpers.localizedString(R.string.done_sta_tsk, getString(R.string.language_code_ar), this);
        secondaryLabel = AppHelpers.localizedString(R.string.done_sta_tsk, getString(R.string.language_code_en), this);
        // This extra marks a fresh sign-in. It matters only when the quick tour is not shown.
        final boolean booleanExtra = getIntent().getBooleanExtra(getString(R.string.check_is_new_user_sign), false);
        boolean showQuickTour = false;
        // The preference file is opened in mode 0 (MODE_PRIVATE). A key that was never stored
        // returns the default true, so the tour runs on first open. Nothing in this class writes
        // the key.
        if (getSharedPreferences(getString(R.string.prefs_quick_tour), 0).getBoolean(getString(R.string.is_first_time_open_profile_user), true)) {
            showQuickTour = true;
        }
        if (showQuickTour) {
            final d_2 tourSequence = new d_2(this);
            // The two targets are added in array order, the add button first and then the search
            // field. tourSequence.c therefore receives them in that order.
            final c_2[] tourTargets = new c_2[2];
            final DrawerLayoutBinding layoutBinding12 = this.layoutBinding;
            final c_2 addTaskTarget = new g_2((layoutBinding12 == null) ? null : layoutBinding12.floatingActionButton, getString(R.string.profile_quick_tour_add_task), getString(R.string.profile_quick_tour_add_task_desc));
            addTaskTarget.k = android.R.color.black;
            addTaskTarget.i = R.color.green;
            addTaskTarget.j = R.color.white;
            addTaskTarget.z = true;
            addTaskTarget.l = android.R.color.white;
            addTaskTarget.m = android.R.color.white;
            addTaskTarget.g(28);
            addTaskTarget.b(22);
            final Typeface default_BOLD = Typeface.DEFAULT_BOLD;
            // This check keeps a null typeface from being assigned to the target's g and h fields.
            if (default_BOLD == null) {
                throw new IllegalArgumentException("Cannot use a null typeface");
            }
            addTaskTarget.g = default_BOLD;
            addTaskTarget.h = default_BOLD;
            addTaskTarget.d_5 = 35;
            tourTargets[0] = addTaskTarget;
            final DrawerLayoutBinding layoutBinding13 = this.layoutBinding;
            // The search target uses a transparent value for i, while the add-task target uses
            // green there.
            final c_2 searchTarget = c_2.d((layoutBinding13 == null) ? null : layoutBinding13.searchEditText, getString(R.string.profile_quick_tour_search_edit));
            searchTarget.k = android.R.color.black;
            searchTarget.i = android.R.color.transparent;
            searchTarget.j = R.color.white;
            searchTarget.l = android.R.color.white;
            searchTarget.m = android.R.color.white;
            searchTarget.f(0.76f);
            searchTarget.g(22);
            final Typeface default_BOLD2 = Typeface.DEFAULT_BOLD;
            if (default_BOLD2 == null) {
                throw new IllegalArgumentException("Cannot use a null typeface");
            }
            searchTarget.g = default_BOLD2;
            searchTarget.h = default_BOLD2;
            tourTargets[1] = searchTarget;
            Collections.addAll(tourSequence.c, tourTargets);
            // The listener receives this activity. The sequence is started only after its targets
            // and listener are set.
            tourSequence.e = new ProfileTourListener(this);
            tourSequence.b();
        } else {
            // The welcome snackbar appears only on a fresh sign-in and only when the tour is
            // skipped, so the two never overlap.
            if (booleanExtra) {
                final CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
                Objects.requireNonNull(coordinatorLayout);
                final Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.welcome_after_sign_in, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
                snackbar.show();
            }
        }
        if (textView != null) {
            // LinkMovementMethod lets link spans in the text respond to taps. The click listener
            // added next also handles taps on the whole view.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (textView != null) {
            textView.setOnClickListener(new LinkedInClickListener(this));
        }
        // Setting the header text to null leaves the header label empty when no user is signed in.
        String headerTextValue = null;
        final FirebaseAuth auth2 = this.auth;
        if (auth2 != null) {
            final s signedInUser = auth2.f;
            if (signedInUser != null) {
                headerTextValue = ((m0) signedInUser).f.g;
            }
        }
        final TextView headerText = this.headerText;
        if (headerText != null) {
            headerText.setText(headerTextValue);
        }
        final NavigationView navigationView2 = this.navigationView;
        if (navigationView2 != null) {
            navigationView2.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public final boolean onNavigationItemSelected(final MenuItem menuItem) {
                    // Five menu ids are handled. Unknown ids fall through to the shared tail,
                    // which still checks the item and closes the drawer.
                    switch (menuItem.getItemId()) {
                        case R.id.change_language_btn: {
                            showLanguageDialog(ProfileUser.this);
                            break;
                        }
                        case R.id.hidden_tasks: {
                            startActivity(new Intent(ProfileUser.this, HiddenTasks.class));
                            break;
                        }
                        case R.id.rate_app_btn: {
                            rateApp(ProfileUser.this);
                            break;
                        }
                        case R.id.share_app_btn: {
                            shareApp(ProfileUser.this);
                            break;
                        }
                        case R.id.sign_out: {
                            // One listener serves both dialog buttons. Only which == -1
                            // (DialogInterface.BUTTON_POSITIVE) acts, so Cancel (-2) just
                            // dismisses the dialog.
                            final DialogInterface.OnClickListener signOutListener = new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(final DialogInterface dialogInterface, final int which) {
                                    if (which == -1) {
                                        final FirebaseAuth auth = ProfileUser.this.auth;
                                        if (auth != null) {
                                            // Sign-out runs in a fixed order: it signs out of
                                            // FirebaseAuth and the sign-in client, clears the
                                            // stored token for the user, then opens MainActivity
                                            // and finishes this screen.
                                            auth.f();
                                        }
                                        final e_2 signInClient = new e_2(ProfileUser.this, b.h.a.c.b.a.d.f_2.i);
                                        final b.h.a.c.b.a.d.d_2 signInApi = b.h.a.c.b.a.a.g;
                                        final b.h.a.c.e.n.d_2 apiClient = signInClient.g;
                                        if (signInApi == null) {
                                            throw new NullPointerException();
                                        }
                                        b.h.a.c.e.p.r.i(apiClient, "client must not be null");
                                        b.h.a.c.e.p.q.a(apiClient.b(new k_2(apiClient)));
                                        final b.h.d.o.f_2 reference = ProfileUser.this.userReference;
                                        if (reference != null) {
                                            final String id = ProfileUser.this.userId;
                                            // userId was captured in onCreate, so the path written
                                            // below does not depend on the sign-out that just ran.
                                            Objects.requireNonNull(id);
                                            // The child path is the user id followed by the token
                                            // key from resources, and null is passed to k on that
                                            // path.
                                            reference.i(id).i(ProfileUser.this.getString(R.string.firebase_user_token)).k(null);
                                        }
                                        ProfileUser.this.startActivity(new Intent(ProfileUser.this, MainActivity.class));
                                        // finish removes this activity, so pressing back from
                                        // MainActivity cannot return to the signed-out profile.
                                        ProfileUser.this.finish();
                                    }
                                }
                            };
                            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProfileUser.this);
                            final String string = ProfileUser.this.getString(R.string.dialog_are_you_sure);
                            final AlertDialog.Builder message = alertDialogBuilder.setMessage(string);
                            final AlertDialog.Builder positiveButton = message.setPositiveButton(R.string.ok_button, signOutListener);
                            positiveButton.setNegativeButton(R.string.cancel_button, signOutListener);
                            final AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                            // getButton returns the buttons only after show() has created the
                            // dialog. Cancel (-2) is tinted black and OK (-1) red.
                            alertDialog.getButton(-2).setTextColor(Color.BLACK);
                            alertDialog.getButton(-1).setTextColor(Color.RED);
                            break;
                        }
                        default:
                            break;
                    }
                    // Every item, handled or not, is marked checked, the drawer closes, and
                    // returning true reports the selection as handled.
                    menuItem.setChecked(true);
                    final DrawerLayout drawer = ProfileUser.this.drawerLayout;
                    Objects.requireNonNull(drawer);
                    drawer.closeDrawers();
                    return true;
                }
            });
        }
        final ImageButton addTaskButton = this.addTaskButton;
        if (addTaskButton != null) {
            addTaskButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    // The floating button always opens AddTask, with no extras.
                    ProfileUser.this.startActivity(new Intent(ProfileUser.this, AddTask.class));
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The manager is assigned here rather than in onCreate. Any click or back press before the
        // first onStart therefore finds it null and skips all fragment work.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        final TextView completedTasksText = this.completedTasksText;
        if (completedTasksText != null) {
            // substringBefore keeps everything before the first "(" and returns the label
            // unchanged when there is none. For example, "Completed (3)" becomes "Completed " with
            // the trailing space kept.
            String label = String.valueOf(completedTasksText.getText());
            completedTasksText.setText(StringsKt.substringBefore(label, "(", label));
        }
        final TextView dueDateTasksText = this.dueDateTasksText;
        if (dueDateTasksText != null) {
            String label = String.valueOf(dueDateTasksText.getText());
            dueDateTasksText.setText(StringsKt.substringBefore(label, "(", label));
        }
        final TextView beforeDateTasksText = this.beforeDateTasksText;
        if (beforeDateTasksText != null) {
            String label = String.valueOf(beforeDateTasksText.getText());
            beforeDateTasksText.setText(StringsKt.substringBefore(label, "(", label));
        }
        final TextView allTasksText = this.allTasksText;
        if (allTasksText != null) {
            String label = String.valueOf(allTasksText.getText());
            allTasksText.setText(StringsKt.substringBefore(label, "(", label));
        }
        final b.h.d.o.f_2 tasksReference = this.tasksReference;
        if (tasksReference != null) {
            // e(), f(userId) and b(...) are chained on tasksReference with a TaskCountListener
            // bound to this activity. This runs on every resume, after the labels are reset.
            tasksReference.e().f(userId).b(new TaskCountListener(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The home button opens the drawer. It throws IllegalArgumentException if the layout has
        // no drawer at the start.
        if (menuItem.getItemId() == android.R.id.home) {
            final DrawerLayout drawerLayout = this.drawerLayout;
            Objects.requireNonNull(drawerLayout);
            drawerLayout.openDrawer(Gravity.START);
            return true;
        }
        // Items other than home are left to the default handling.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onClick(final View view) {
        // The intent is built up front but started only if a category extra was set. The extras
        // are 1 for all tasks, 2 for before-date, 3 for due-date and 4 for completed.
        final Intent intent = new Intent(this, AllTasks.class);
        // A null view yields null, which matches no branch, so nothing happens.
        final Integer value = (view == null) ? null : view.getId();
        if (value != null && value == R.id.edit_categories_search_tasks) {
            // The search fragment is added to the same frame that onBackPressed checks when
            // deciding whether to remove it.
            fragmentTransaction = ((fragmentManager == null) ? null : fragmentManager.beginTransaction());
            final TaskSearchFragment taskSearchFragment = new TaskSearchFragment();
            if (fragmentTransaction != null) {
                fragmentTransaction.add(R.id.frame_categories_fragment_search, taskSearchFragment);
            }
            if (fragmentTransaction != null) {
                fragmentTransaction.commit();
            }
            final EditText searchEdit = this.searchEdit;
            if (searchEdit != null) {
                searchEdit.clearFocus();
            }
            final EditText searchEdit2 = this.searchEdit;
            if (searchEdit2 != null) {
                // A disabled view gets no clicks, so a second tap cannot stack another search
                // fragment until back re-enables the field.
                searchEdit2.setEnabled(false);
            }
        } else {
            if (value != null && value == R.id.text_categories_all_tasks) {
                intent.putExtra(getString(R.string.category_selected_from_profile_user), 1);
            } else if (value != null && value == R.id.text_categories_duedate_tasks) {
                if (dueDateCount != 0) {
                    intent.putExtra(getString(R.string.category_selected_from_profile_user), 3);
                } else {
                    // With dueDateCount at 0, a message is shown and no extra is put. getIntExtra
                    // then returns its default 0, so AllTasks is not started.
                    AppHelpers.showMessage(coordinatorLayout, R.color.colorPrimary, getString(R.string.no_tasks_to_show_it), this, false);
                }
            } else if (value != null && value == R.id.text_categories_before_date_tasks) {
                if (beforeDateCount != 0) {
                    intent.putExtra(getString(R.string.category_selected_from_profile_user), 2);
                } else {
                    AppHelpers.showMessage(coordinatorLayout, R.color.colorPrimary, getString(R.string.no_tasks_to_show_it), this, false);
                }
            } else if (value != null && value == R.id.text_categories_completed_tasks) {
                if (completedCount != 0) {
                    intent.putExtra(getString(R.string.category_selected_from_profile_user), 4);
                } else {
                    AppHelpers.showMessage(coordinatorLayout, R.color.colorPrimary, getString(R.string.no_tasks_to_show_it), this, false);
                }
            }
        }
        // A zero or absent extra means no category was chosen, or its count was zero.
        if (intent.getIntExtra(getString(R.string.category_selected_from_profile_user), 0) != 0) {
            startActivity(intent);
        }
    }

    /**
     * An analytics event tagged with the user id is logged first, then the store listing is
     * opened.
     */
    public static final void rateApp(final ProfileUser profileUser) {
        final Bundle bundle = new Bundle();
        bundle.putString(profileUser.getString(R.string.user_id_sign_event), profileUser.userId);
        final FirebaseAnalytics firebaseAnalytics = profileUser.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a(profileUser.getString(R.string.rate_app_event), bundle);
        }
        try {
            profileUser.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + profileUser.getPackageName())));
        } catch (ActivityNotFoundException ex) {
            profileUser.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + profileUser.getPackageName())));
        }
    }

    public static final void shareApp(final ProfileUser profileUser) {
        final Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // The shared text is the store web link built from this package name, and the subject
        // comes from resources.
        final String string = "https://play.google.com/store/apps/details?id=" + profileUser.getPackageName();
        intent.putExtra("android.intent.extra.SUBJECT", profileUser.getString(R.string.title_message_when_share_app));
        intent.putExtra("android.intent.extra.TEXT", string);
        // The broadcast PendingIntent targets ApplicationSelectorReceiver with request code 0.
        // From API 22, the chooser sends through its IntentSender once the user picks a target.
        final PendingIntent broadcast = PendingIntent.getBroadcast(profileUser, 0, new Intent(profileUser, ApplicationSelectorReceiver.class), 134217728);
        Intent createChooser;
        if (Build.VERSION.SDK_INT >= 22) {
            final String string2 = profileUser.getString(R.string.share_app_by);
            createChooser = Intent.createChooser(intent, string2, broadcast.getIntentSender());
        } else {
            // Before API 22 the chooser has no callback, so the receiver is never notified.
            createChooser = Intent.createChooser(intent, profileUser.getString(R.string.share_app_by));
        }
        profileUser.startActivity(createChooser);
    }

    public static final void showLanguageDialog(final ProfileUser profileUser) {
        // These are two fixed display labels in the order English first. LanguageChoiceListener
        // receives this same array.
        final String[] items = { "English", "\u0627\u0644\u0639\u0631\u0628\u064a\u0629" };
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(profileUser);
        alertDialogBuilder.setTitle(R.string.dialog_title_switch_language);
        // A checked index of -1 leaves no item preselected. The choice listener and the OK
        // listener each receive the activity.
        alertDialogBuilder.setSingleChoiceItems(items, -1, new LanguageChoiceListener(profileUser, items));
        alertDialogBuilder.setPositiveButton(profileUser.getString(R.string.ok_button), new LanguageSelectListener(profileUser));
        final AlertDialog create = alertDialogBuilder.create();
        create.show();
    }
}
