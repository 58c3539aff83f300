/*
 * Shows the signed-in user's tasks in a searchable list and lets each row be swiped left to delete
 * it or right to hide it, each after a confirming dialog. onCreateView inflates the layout and
 * opens the keyboard. It reads the user id and chains e(), f(userId) and b() on the tasks node
 * reference, handing b a TaskListListener for this fragment. It also hooks a TaskSearchWatcher to
 * the search field. The swipe handler finds the swiped task in tasks by position, removes it from
 * tasks and from the adapter's full copy, then calls AppHelpers. swipeCallback is a property, so
 * it already exists when onCreateView attaches it to the list.
 */
package app.listeners

import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.model.TaskItem
import app.onboarding.TaskAdapter
import com.belvarex.fullmangement.Helpful.AppHelpers
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.belvarex.fullmangement.R
import app.tasks.databinding.RecyclerLayoutBinding
import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator

class TaskSearchFragment : Fragment() {

    /**
     * Uid of the signed-in user, set in onCreateView before it is passed into the database chain.
     */
    @JvmField var userId: String? = null
    @JvmField var adapter: TaskAdapter? = null
    var dbReference : DatabaseReference? = null
    /**
     * Swiped rows are looked up here by adapter position, so this list must keep the same order as
     * the adapter's rows; each onCreateView starts it as a fresh empty list.
     */
    @JvmField var tasks: MutableList<TaskItem>? = null
    @JvmField var recyclerView: RecyclerView? = null
    var searchInput: EditText? =null
    var binding:RecyclerLayoutBinding?  = null
     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View? {
        binding = RecyclerLayoutBinding.inflate(inflater, container, false)
        // Forces the soft keyboard up so the search field, focused below, can take input at once.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        dbReference = FirebaseDatabase.getInstance().getReference(getString(R.string.firebase_node_tasks))
        val firebaseAuth = FirebaseAuth.getInstance()
        // Throws if no user is signed in, so a signed-in user is a precondition for building this
        // view.
        userId = firebaseAuth.currentUser!!.uid // Set the userId variable
        tasks = mutableListOf()
        recyclerView = binding?.recyclerView
        dbReference?.e()?.f(userId)?.b(TaskListListener(this))
        searchInput = binding?.searchEditText
        searchInput?.requestFocus()
        searchInput?.addTextChangedListener(TaskSearchWatcher(this))
        // From here on, swipes on the list are handled by swipeCallback.
        ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView)
         return binding?.rootView
    }
    /**
     * Drag directions are 0, so rows cannot be dragged. 12 is ItemTouchHelper.LEFT (4) plus RIGHT
     * (8), so both swipe directions are on.
     */
    val swipeCallback: ItemTouchHelper.SimpleCallback = object : ItemTouchHelper.SimpleCallback(0, 12) {
        // No reordering: a move is never accepted.
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, viewHolder1: RecyclerView.ViewHolder): Boolean {
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
            // The position is read once, at swipe time, and captured by the dialog listener below,
            // so OK removes the row that was swiped.
            val position = viewHolder.bindingAdapterPosition
            // The task and its id are taken before the dialog opens; the delete and hide calls
            // later use this stored id.
            val task = tasks?.get(position)
            val taskId = task?.id
            if (i == ItemTouchHelper.LEFT) {
                val deleteListener = DialogInterface.OnClickListener { _, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            // The entry leaves the list before the adapter is notified, so the
                            // item count already matches when the row animates out. It also
                            // leaves the adapter's full copy, which the next search reads.
                            tasks?.removeAt(position)
                            adapter?.tasksFull?.remove(task)
                            adapter?.notifyItemRemoved(position)
                            AppHelpers.deleteTask(activity, taskId, binding?.coordinatorLayout, false)
                            Toast.makeText(activity, getString(R.string.task_deleted_successfully), Toast.LENGTH_SHORT).show()
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            // The swiped row has slid out of view; rebinding every row draws it
                            // back in place.
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }

                val builder = AlertDialog.Builder(requireActivity())
                builder.apply {
                    setMessage(getString(R.string.dialog_do_you_want_delete_task))
                    setPositiveButton(R.string.ok_button, deleteListener)
                    setNegativeButton(R.string.cancel_button, deleteListener)
                }.show().apply {
                    // Back or a tap outside acts as Cancel and brings the row back.
                    setOnCancelListener { deleteListener.onClick(it, DialogInterface.BUTTON_NEGATIVE) }
                    // getButton only returns the buttons once the dialog is shown, which is why
                    // the colors are set in the apply that follows show().
                    this.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED)
                    this.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
                }
            } else if (i == ItemTouchHelper.RIGHT) {
                val hideListener = DialogInterface.OnClickListener { _, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            // Same order as the delete branch: the list, then the full copy, then
                            // the notify, then AppHelpers.hideTask with the stored id.
                            tasks?.removeAt(position)
                            adapter?.tasksFull?.remove(task)
                            adapter?.notifyItemRemoved(position)
                            AppHelpers.hideTask(activity, taskId, binding?.coordinatorLayout)
                            Toast.makeText(activity, getString(R.string.task_moved_to_hidden_tasks), Toast.LENGTH_SHORT).show()
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }

                // As with delete, Back or a tap outside counts as Cancel and restores the row;
                // this dialog keeps the default button colors.
                val builder = AlertDialog.Builder(requireActivity())
                builder.apply {
                    setMessage(getString(R.string.dialog_do_you_want_hide_task))
                    setPositiveButton(R.string.ok_button, hideListener)
                    setNegativeButton(R.string.cancel_button, hideListener)
                }.show().setOnCancelListener { hideListener.onClick(it, DialogInterface.BUTTON_NEGATIVE) }
            }
        }

        // v is the horizontal offset, negative while swiping left and positive while swiping
        // right; the decorator picks the left or right color and icon from its sign.
        override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, v: Float, v1: Float, i: Int, b: Boolean) {
            RecyclerViewSwipeDecorator.Builder(
                    canvas,
                    recyclerView,
                    viewHolder,
                    v,
                    v1,
                    i,
                    b
            ).apply {
                addSwipeLeftBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.orange_red))
                addSwipeLeftActionIcon(R.drawable.ic_delete)
                addSwipeRightBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.deep_sky_blue))
                addSwipeRightActionIcon(R.drawable.hide_imogi)
            }.create().decorate()
            // The background and icon are drawn first, and the default drawing then moves the row
            // over them by the offset.
            super.onChildDraw(canvas, recyclerView, viewHolder, v, v1, i, b)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
