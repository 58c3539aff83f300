/*
 * Shows the signed-in user's tasks in a RecyclerView with search, filtering through
 * ActivityFilter, and swipe-to-delete or hide behind a confirm dialog handled by
 * AllTasksSwipeDialogListener. onCreate wires the views, swipe helper, scroll listener and add
 * button, then attaches AllTasksDataListener to a query built from the tasks reference and user
 * id. tasks is the list the adapter shows and swipes index into, and allTasks is copied back into
 * it when a filter is cleared or cancelled. isFiltered, the two filter menu items and the toolbar
 * title follow which list is shown, and categoryCode is both the ActivityFilter request code and
 * the title selector.
 */
package com.belvarex.fullmangement.categories

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.tasks.databinding.ListTasksBinding
import app.tasks.AddTaskClickListener
import app.tasks.AllTasksDataListener
import app.tasks.AllTasksScrollListener
import app.tasks.AllTasksTourListener
import app.model.TaskItem
import app.onboarding.TaskAdapter

import b.h.d.o.f_2
import b.h.d.o.x.r0

import com.belvarex.fullmangement.Helpful.AppHelpers
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.belvarex.fullmangement.ActivityFilter
import com.belvarex.fullmangement.R


import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator
import java.util.ArrayList
import java.util.Collections
import java.util.Date

class AllTasks : AppCompatActivity() {
    @JvmField var adapter: TaskAdapter? = null
    @JvmField var addButton: FloatingActionButton? = null
    var coordinatorLayout: CoordinatorLayout? = null
    /**
     * List the adapter shows; swipe handlers read and remove rows from it by adapter position, and
     * a filter result replaces the whole reference.
     */
    @JvmField var tasks: MutableList<TaskItem>? = null
    /**
     * Unfiltered list: copied into tasks when a filter is cleared or cancelled, and sent to
     * ActivityFilter on Back while filtered.
     */
    @JvmField var allTasks: MutableList<TaskItem>? = null
    @JvmField var recyclerView: RecyclerView? = null
    var tasksReference: f_2? = null
    var filterMenuItem: MenuItem? = null
    var clearFilterMenuItem: MenuItem? = null
    @JvmField var binding: ListTasksBinding? = null
    @JvmField var quickTourPrefs: SharedPreferences? = null
    @JvmField var doneStatusAr: String? = null
    @JvmField var doneStatusEn: String? = null
    @JvmField var userId: String? = null
    /**
     * Set true by an OK result from ActivityFilter and false by clear or cancel; while true, Back
     * reopens the filter instead of closing.
     */
    var isFiltered: Boolean = false
    /**
     * Read from the launching intent in onCreate, defaulting to 1; 2, 3 and 4 pick specific
     * toolbar titles, and any other value picks the all-tasks title.
     */
    @JvmField var categoryCode: Int = 0
    @JvmField var startTime: Long = Date().time


    // no drag, swipe left to delete and right to hide
    val swipeCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
        // Paints orange-red with a delete icon under a left swipe and sky blue with a hide icon
        // under a right swipe, drawn on the canvas before super offsets the row by dX.
        override fun onChildDraw(
            canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
        ) {
            val decorator = RecyclerViewSwipeDecorator.Builder(
                canvas, recyclerView, viewHolder, dX, dY, actionState,
                isCurrentlyActive
            )
            decorator.addSwipeLeftBackgroundColor(ContextCompat.getColor(this@AllTasks, R.color.orange_red))
            decorator.addSwipeLeftActionIcon(R.drawable.ic_delete)
            decorator.addSwipeRightBackgroundColor(ContextCompat.getColor(this@AllTasks, R.color.deep_sky_blue))
            decorator.addSwipeRightActionIcon(R.drawable.hide_imogi)
            decorator.create().decorate()
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }

        // No move is ever accepted; with drag directions set to 0, the callback only handles
        // swipes.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
            // The same position reads the task here and later removes it in the dialog listener,
            // so tasks must be in the adapter's order.
            val position = viewHolder.bindingAdapterPosition
            val taskItem: TaskItem? = this@AllTasks.tasks?.get(position)
            // LEFT leads to action 0 (delete) and RIGHT to action 1 (hide) in
            // AllTasksSwipeDialogListener.
            if (i == ItemTouchHelper.LEFT) {
                val dialog: DialogInterface.OnClickListener = AllTasksSwipeDialogListener(0, position, this@AllTasks, taskItem)
                AlertDialog.Builder(this@AllTasks).apply {
                    // message of the dialog
                    setMessage(getString(R.string.dialog_do_you_want_delete_task))
                    setPositiveButton(R.string.ok_button, dialog)
                    setNegativeButton(R.string.cancel_button, dialog)
                }.create().apply {
                    // Back or a tap outside acts as Cancel and brings the row back.
                    setOnCancelListener { dialog.onClick(it, DialogInterface.BUTTON_NEGATIVE) }
                    show()
                    // Colours are set after show() because AlertDialog creates its buttons only
                    // when shown; the right-swipe dialog keeps the default colours.
                    getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED)
                    getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
                }
            } else if (i == ItemTouchHelper.RIGHT) {
                val dialog: DialogInterface.OnClickListener = AllTasksSwipeDialogListener(1, position, this@AllTasks, taskItem)
                val builder = AlertDialog.Builder(this@AllTasks).apply {
                    setMessage(R.string.dialog_do_you_want_hide_task)
                }
                builder.setPositiveButton(R.string.ok_button, dialog)
                builder.setNegativeButton(R.string.cancel_button, dialog)
                // show() returns the dialog, so the cancel listener is attached after display;
                // cancelling runs the Cancel branch, which redraws every row so the swiped one
                // returns.
                builder.show().setOnCancelListener { dialog.onClick(it, DialogInterface.BUTTON_NEGATIVE) }
            }
        }
    }

    /**
     * While filtered, Back reopens ActivityFilter with the full list under the same request code
     * instead of closing; the result comes back through onActivityResult.
     */
    override fun onBackPressed() {
        if (isFiltered) {
            val intent = Intent(this, ActivityFilter::class.java)
            intent.putParcelableArrayListExtra(
                getString(R.string.firebase_node_tasks),
                allTasks as ArrayList<TaskItem>?
            )
            intent.putExtra(
                getString(R.string.flag_which_category),
                isFiltered
            )
            intent.putExtra(getString(R.string.request_code_string), categoryCode)
            startActivityForResult(intent, categoryCode)
        } else
            super.onBackPressed()
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListTasksBinding.inflate(layoutInflater)
        setContentView(binding?.rootView)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        tasksReference = b.h.d.o.i_2.b().d(getString(R.string.firebase_node_tasks))
        // userId is null when nobody is signed in, and that null is still passed into the query
        // below.
        userId = FirebaseAuth.getInstance().currentUser?.uid
        tasks = ArrayList()
        allTasks = ArrayList()
        quickTourPrefs = getSharedPreferences(
            getString(R.string.prefs_quick_tour),
            MODE_PRIVATE
        )
        recyclerView = binding?.recyclerTask

        addButton = binding?.floatingActionButton
        coordinatorLayout = binding?.coordinatorLayout
        doneStatusAr = AppHelpers.localizedString(R.string.done_sta_tsk, getString(R.string.language_code_ar), this)
        doneStatusEn = AppHelpers.localizedString(R.string.done_sta_tsk, getString(R.string.language_code_en), this)
        // Without the extra, the category is 1, which gets the all-tasks title.
        categoryCode = intent.getIntExtra(
            getString(R.string.category_selected_from_profile_user), 1
        )
        addButton!!.setOnClickListener(AddTaskClickListener(this))
        ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView)
        this.recyclerView!!.addOnScrollListener(AllTasksScrollListener(this))
        // The query and AllTasksDataListener are registered only when the tasks reference was
        // obtained; the listener receives this activity.
        if (tasksReference != null) {
            val query = tasksReference!!.e().f(userId)
            query.a(r0(query.a_5, AllTasksDataListener(this), query.c()))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_list_tasks, menu)
        val searchItem = menu?.findItem(R.id.tasks_search_action)
        filterMenuItem = menu?.findItem(R.id.filter_action)
        clearFilterMenuItem = menu?.findItem(R.id.clear_filter)
        // Clear-filter starts hidden and is shown only once a filter result arrives.
        clearFilterMenuItem?.isVisible = false
        // Posted to run after menu creation returns, so the filter_action view can exist in the
        // toolbar when findViewById runs.
        Handler().post {
            val view = findViewById<View>(R.id.filter_action)
            // The tour runs only while the first-time flag is true, which is also the default when
            // the flag was never stored.
            if (quickTourPrefs?.getBoolean(
                    getString(R.string.is_first_time_open_list_tasks),
                    true
                ) == true) {
                // Skipped only when the list is known to be empty: null or 3 tasks shows the tour,
                // while 0 tasks does not.
                if (tasks == null || tasks?.size != 0) {
                    // quick tour pointing at the filter action
                    val sequence = b.f.a.d_2(this)
                    val target: b.f.a.c_2 = b.f.a.g_2(
                        view, getString(R.string.list_tasks_quick_tour_title_filter),
                        getString(
                            R.string.list_tasks_quick_tour_desc_filter
                        )
                    )
                    target.i = R.color.green
                    target.f(0.96f)
                    target.j = R.color.white
                    target.g(20)
                    target.l = R.color.white
                    target.b(18)
                    target.m = R.color.white
                    target.l = R.color.white
                    target.m = R.color.white
                    target.k = R.color.black
                    target.w = true
                    target.y = true
                    target.z = true
                    target.d_5 = 35
                    Collections.addAll(sequence.c, target)
                    sequence.e = AllTasksTourListener(this)
                    sequence.b()
                }
            }
        }
        // The menu must give tasks_search_action a SearchView action view, because this cast has
        // no fallback.
        val searchView = searchItem?.actionView as SearchView
        val searchTextView = ArrayList<View>()
        AppHelpers.collectViews(searchView, TextView::class.java, searchTextView)
        for (view in searchTextView) {
            (view as TextView).setTextColor(Color.WHITE)
        }
        // Each text change runs a new TaskFilter over the query, and nothing is filtered until
        // adapter is set; returning false leaves default handling in place.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                val taskAdapter = adapter
                if (taskAdapter != null) {
                    val filter = taskAdapter.TaskFilter()
                    filter.filter(newText)
                }
                return false
            }

            override fun onQueryTextSubmit(query: String?) = false
        })
        return true
    }

    /**
     * Home goes through onBackPressed so a filtered view reopens the filter; the filter and
     * clear-filter branches fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // app icon in action bar clicked
                this.onBackPressed()
                return true
            }
            R.id.filter_action -> {
                val intent = Intent(this, ActivityFilter::class.java)
                Log.i("TAGKt", "onOptionsItemSelected: list task size: ${tasks?.size}")
                // Sends the list currently shown, keyed by the tasks node name, with categoryCode
                // as the request code.
                intent.putParcelableArrayListExtra(
                    getString(R.string.firebase_node_tasks),
                    tasks as ArrayList<TaskItem>?
                )
                intent.putExtra(getString(R.string.request_code_string), categoryCode)
                startActivityForResult(intent, categoryCode)
            }
            R.id.clear_filter -> {
                // Refills tasks in place from allTasks, which must be non-null; after a filter,
                // this clears the returned result list rather than allTasks.
                tasks?.clear()
                if (tasks != null) {
                    tasks?.addAll(allTasks!!)
                }
                adapter?.updateTasks(tasks)
                adapter?.notifyDataSetChanged()
                updateToolbarTitle()
                isFiltered = false
                filterMenuItem?.isVisible = true
                clearFilterMenuItem?.isVisible = false
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The label is chosen by categoryCode and followed by the adapter's row count. For example,
     * category 3 with 5 rows gives the due-date label followed by (5), and with no adapter the
     * count prints as null.
     */
    fun updateToolbarTitle() {
        when (categoryCode) {
            2 -> supportActionBar?.setTitle(getString(R.string.category_before_due_date_profile) + "(" + adapter?.itemCount + ")")
            3 -> supportActionBar?.setTitle(getString(R.string.category_due_date_tasks_profile) + "(" + adapter?.itemCount + ")")
            4 -> supportActionBar?.setTitle(getString(R.string.category_done_tasks_profile) + "(" + adapter?.itemCount + ")")
            else -> supportActionBar?.setTitle(getString(R.string.category_all_tasks_label_profile) + "(" + adapter?.itemCount + ")")
        }
    }

    /**
     * Only results whose request code equals categoryCode are handled, and super is called only
     * for those.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == categoryCode) {
            if (resultCode == Activity.RESULT_OK) {
                isFiltered = true
                // tasks now points at the returned list, so it differs from allTasks until the
                // filter is cleared or cancelled.
                tasks = data?.getParcelableArrayListExtra<TaskItem>(getString(R.string.firebase_node_tasks))
                // An empty result shows a message but still goes to the adapter, so the list is
                // emptied.
                if (tasks!!.size <= 0) {
                    AppHelpers.showMessage(
                        coordinatorLayout,
                        R.color.orange_red,
                        getString(R.string.there_is_no_tasks_match_filter),
                        this,
                        false
                    )
                }
                adapter!!.updateTasks(tasks)
                supportActionBar!!.setTitle(
                    getString(R.string.filtered_results_title_toolbar) + "(" + adapter?.itemCount + ")"
                )
            } else if (resultCode == Activity.RESULT_CANCELED) {
                isFiltered = false // list of tasks on adapter take all tasks ask again, so we do not make query again
                // Cancel restores the full list in place without a new query.
                tasks?.clear()
                if (tasks != null) {
                    tasks?.addAll(allTasks!!)
                }
                adapter?.updateTasks(tasks)
                // to update title tool bar number
                updateToolbarTitle()
            }
            // Exactly one of filter and clear-filter is visible, following isFiltered; other
            // result codes keep the previous state.
            if (isFiltered) {
                filterMenuItem?.isVisible = false
                clearFilterMenuItem?.isVisible = true
            } else {
                filterMenuItem?.isVisible = true
                clearFilterMenuItem?.isVisible = false
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
