/*
 * Shows the signed-in user's hidden tasks in a swipeable, searchable list, where a left swipe asks
 * to delete a task and a right swipe asks to show it in the main list again. onCreate sets up the
 * view binding, builds a query on tasksReference keyed by userId, and hands this activity to
 * HiddenTasksDataListener. The search listener and the swipe callback both work on the shared
 * taskList and adapter. onCreate creates taskList empty and never assigns adapter, so those paths
 * only have an effect once both have content. A one-time quick tour is scheduled when the stored
 * flag reads true and the list has items.
 */
package com.belvarex.fullmangement.categories

import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.model.TaskItem
import app.onboarding.TaskAdapter
import app.tasks.HiddenTasksDataListener
import app.tasks.HiddenTasksSnackbarListener
import app.tasks.HiddenTasksTourRunnable
import app.tasks.databinding.ListTasksBinding
import b.h.d.l.k0.m0
import b.h.d.o.f_2
import b.h.d.o.i_2
import b.h.d.o.x.r0
import com.belvarex.fullmangement.Helpful.AppHelpers
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.FirebaseAuth
import com.belvarex.fullmangement.R
import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator

class HiddenTasks : AppCompatActivity() {
    @JvmField var coordinatorLayout: CoordinatorLayout? = null
    @JvmField var binding: ListTasksBinding? = null
    /**
     * Built in onCreate from the firebase_node_tasks string resource; both the list query and the
     * show-again write start from it, and each is skipped while it is null.
     */
    var tasksReference: f_2? = null
    @JvmField var adapter: TaskAdapter? = null
    @JvmField var recyclerView: RecyclerView? = null
    /**
     * Rows backing the swipe positions: onSwiped indexes it with bindingAdapterPosition, so it
     * must stay in the same order as the adapter's items.
     */
    @JvmField var taskList: MutableList<TaskItem>? = null
    /**
     * Assigned in onCreate before its only read there, so lateinit holds as long as nothing reads
     * it earlier.
     */
    lateinit var prefs: SharedPreferences
    @JvmField var userId: String? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListTasksBinding.inflate(layoutInflater)
        setContentView(binding?.rootView)
        val toolbar = binding?.toolbar?.toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        prefs = getSharedPreferences(getString(R.string.prefs_quick_tour), MODE_PRIVATE)
        tasksReference =
            i_2.b().d(getString(R.string.firebase_node_tasks))
        val mAuth = FirebaseAuth.getInstance()
        val user = mAuth.f
        // userId stays null when there is no current user, and the query below is then built with
        // null.
        userId = if (user != null) (user as m0).f.e else null
        val graphList: MutableList<Any> =
            ArrayList<Any>()
        taskList = ArrayList<TaskItem>()
        recyclerView = binding?.recyclerTask
        coordinatorLayout = binding?.coordinatorLayout
        val fab = binding?.floatingActionButton
        // The layout's floating action button is hidden, so this screen offers no add action.
        fab?.setVisibility(View.GONE)
        // swipeCallback is declared further down, but as a property initializer it is already set
        // when onCreate runs, so attaching the helper here is valid.
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(recyclerView)
        tasksReference?.let { ref ->
            val databaseQuery = ref.e().f(userId)
            val dataListener = HiddenTasksDataListener(this@HiddenTasks)
            databaseQuery.a(r0(databaseQuery.a_5, dataListener, databaseQuery.c()))
        }
        // The default of true means the tour counts as due until this key is stored as false.
        val isFirstTimeOpened = prefs.getBoolean(
            getString(R.string.is_first_time_open_hidden_task),
            true
        )
        // Both handlers post to the main looper. The outer check runs after 1000 ms and reads
        // taskList at that moment. If the list has items, the tour starts 500 ms later, about 1.5
        // s after onCreate.
        Handler().postDelayed(
            Runnable {
                val showTour = isFirstTimeOpened
                if (showTour && taskList
                        ?.isNotEmpty() == true
                ) {
                    Handler().postDelayed(HiddenTasksTourRunnable(this@HiddenTasks),500)
                }
            },1000
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_list_tasks, menu)
        // Both items come from menu_list_tasks. The filter action is hidden on this screen, and
        // only search stays usable.
        val search = menu?.findItem(R.id.tasks_search_action)
        val filterItem = menu?.findItem(R.id.filter_action)
        filterItem?.setVisible(false)
        val searchView = search?.getActionView() as SearchView
        val textViews: MutableList<TextView> =
            ArrayList<TextView>()
        // Each TextView that collectViews places in textViews is turned white, which recolours the
        // search text to match the toolbar.
        AppHelpers.collectViews(searchView,
            TextView::class.java, textViews
        )
        for (tv in textViews) {
            tv.setTextColor(Color.WHITE)
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(s: String?): Boolean {
                // Filtering happens only once adapter is set; text typed before that is not
                // applied later.
                adapter?.also {
                    it.TaskFilter().filter(s)
                }
                // Returning false leaves the SearchView's own handling of the change in place.
                return false
            }

            override fun onQueryTextSubmit(s: String?): Boolean {
                return false
            }
        })
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's Up arrow is sent to the back dispatcher, so it behaves like the Back key.
        if (id == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // no drag directions; swipe left or right
    val swipeCallback: ItemTouchHelper.SimpleCallback = object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        ) {
            // Only LEFT and RIGHT are handled, and any other value is ignored. The swiped
            // position is captured now and used later by the dialog listener.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.bindingAdapterPosition
                // The task is read before the dialog opens, so the listener still holds this
                // item's id after the row is removed from taskList.
                val task = taskList?.get(position)
                // swiped left: delete the task
                if (direction == ItemTouchHelper.LEFT) {
                    val deleteAlertBuilder = AlertDialog.Builder(this@HiddenTasks)
                    val dialogClickListener =
                        DialogInterface.OnClickListener { _, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // Removing from taskList and then notifying the same position
                                // keeps list and adapter in step. For example, confirming on row 2
                                // of 5 drops index 2, and the old rows 3 and 4 move up to 2 and 3.
                                taskList?.removeAt(position)
                                adapter?.notifyItemRemoved(position)
                                // Deletion through AppHelpers uses the captured id. If task was
                                // null, null is passed on.
                                AppHelpers.deleteTask(
                                    this@HiddenTasks,
                                    task?.getId(), coordinatorLayout, false
                                )
                            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                // ItemTouchHelper leaves a swiped row slid off screen, and a full
                                // refresh redraws it in place when the user cancels.
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    deleteAlertBuilder.setMessage(getString(R.string.dialog_do_you_want_delete_task))
                    deleteAlertBuilder.setPositiveButton(
                        R.string.ok_button,
                        dialogClickListener
                    )
                    deleteAlertBuilder.setNegativeButton(
                        R.string.cancel_button,
                        dialogClickListener
                    )
                    val alertDialog = deleteAlertBuilder.create()
                    // Back or a tap outside acts as Cancel and brings the row back.
                    alertDialog.setOnCancelListener { dialogClickListener.onClick(it, DialogInterface.BUTTON_NEGATIVE) }
                    alertDialog.show()
                    // AlertDialog returns its buttons only after show(), which is why the red and
                    // black colours are set after the dialog is displayed.
                    val positiveButton = alertDialog.getButton(
                        DialogInterface.BUTTON_POSITIVE)
                    positiveButton.setTextColor(Color.RED)
                    val negativeButton = alertDialog.getButton(
                        DialogInterface.BUTTON_NEGATIVE)
                    negativeButton.setTextColor(Color.BLACK)
                // swiped right: show the task in the list again
                } else if (direction == ItemTouchHelper.RIGHT) {
                    val deleteAlertBuilder = AlertDialog.Builder(this@HiddenTasks)
                    val dialogClickListener =
                        DialogInterface.OnClickListener { _, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // The row leaves this hidden list at once, before the remote write
                                // below finishes.
                                taskList?.removeAt(position)
                                adapter?.notifyItemRemoved(position)
                                val taskId = task?.getId()
                                // A null id skips the remote write completely, but the row has
                                // already been removed locally.
                                if (taskId != null) {
                                    // The message under this branch appears only when AppHelpers.isNetworkConnected
                                    // returns false for this activity.
                                    if (!AppHelpers.isNetworkConnected(this@HiddenTasks)) {
                                        AppHelpers.showMessage(
                                            coordinatorLayout, R.color.colorPrimary,
                                            getString(R.string.show_task_in_list_tasks), this@HiddenTasks, false
                                        )
                                    }
                                    // The chain built from taskId, the archive_task_fire_task
                                    // resource and false yields a task-like result. Its completion
                                    // goes to HiddenTasksSnackbarListener on the main thread, and
                                    // ?.run skips that when the chain yields null.
                                    tasksReference?.let { ref ->
                                        ref.i(taskId)
                                        .i(getString(R.string.archive_task_fire_task)).k(false)?.run {
                                            addOnCompleteListener(TaskExecutors.MAIN_THREAD, HiddenTasksSnackbarListener<Void>(this@HiddenTasks))
                                        }
                                    }
                                }
                            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    deleteAlertBuilder.setMessage(R.string.dialog_do_you_want_show_task_after_hide)
                    deleteAlertBuilder.setPositiveButton(
                        R.string.ok_button,
                        dialogClickListener
                    )
                    deleteAlertBuilder.setNegativeButton(
                        R.string.cancel_button,
                        dialogClickListener
                    )
                    // show() returns the created dialog, so the cancel handling is attached to the
                    // displayed dialog. Unlike the delete dialog, its buttons keep their default
                    // colours.
                    deleteAlertBuilder.show().setOnCancelListener { dialogClickListener.onClick(it, DialogInterface.BUTTON_NEGATIVE) }
                }
            }

            // This runs on every frame of a swipe. Left or right decoration is chosen by the sign
            // of dX, and dX 0 paints neither side.
            override fun onChildDraw(
                c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
            ) {
                val decorator = RecyclerViewSwipeDecorator.Builder(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
                // The orange-red and delete-icon pair and the sky-blue and show-icon pair match
                // the two swipe outcomes handled in onSwiped.
                decorator.addSwipeLeftBackgroundColor(ContextCompat.getColor(
                    this@HiddenTasks,
                    R.color.orange_red
                ))
                decorator.addSwipeLeftActionIcon(R.drawable.ic_delete)
                decorator.addSwipeRightBackgroundColor(ContextCompat.getColor(
                    this@HiddenTasks,
                    R.color.deep_sky_blue
                ))
                decorator.addSwipeRightActionIcon(R.drawable.show)
                // Only the right-side icon is tinted white; the delete icon keeps its drawable's
                // own colours.
                decorator.setSwipeRightActionIconTint(ContextCompat.getColor(
                    recyclerView.context,
                    android.R.color.white
                ))
                // The decoration is painted on the canvas before super applies the dX translation
                // to the row.
                decorator.create().decorate()
                super.onChildDraw(
                    c, recyclerView, viewHolder, dX,
                    dY, actionState, isCurrentlyActive
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Drag directions are 0, so moves never start; returning false also reports that
                // no move took place.
                return false
            }
        }
}
