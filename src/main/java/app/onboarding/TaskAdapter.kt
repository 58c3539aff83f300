/*
 * Binds TaskItem rows into a RecyclerView and filters them by a search query. Status, importance
 * and repetition labels are compared with the same string resource in both English and Arabic, so
 * a task saved in either language gets the same colors and icons. Two lists are kept: tasks holds
 * what is shown, and tasksFull is a copy that the filter reads. TaskFilter clears tasks and
 * refills it with the matches, while updateTasks swaps in a new list and copies it again. A tap on
 * a row hands that row's TaskItem to onItemClick.
 */
package app.onboarding

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.TaskItem
import com.belvarex.fullmangement.Helpful.AppHelpers
import com.belvarex.fullmangement.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class TaskAdapter(private val context: Context, listTasks: MutableList<TaskItem>) : RecyclerView.Adapter<TaskAdapter.TaskViewHolder>(), Filterable {
    /**
     * Built once per adapter from the done label in both languages; every bind compares the task
     * state with these two strings.
     */
    private val doneStatusAr: String = AppHelpers.localizedString(R.string.done_sta_tsk, this.context.getString(R.string.language_code_ar), this.context)
    private val doneStatusEn: String = AppHelpers.localizedString(R.string.done_sta_tsk, this.context.getString(R.string.language_code_en), this.context)
    /**
     * Called with the tapped task; while it is null, taps do nothing.
     */
    @JvmField var onItemClick: ((TaskItem) -> kotlin.Unit)? = null
    /**
     * The list passed in is used as is, not copied, so filtering clears and refills the caller's
     * list too.
     */
    private var tasks: MutableList<TaskItem>? = listTasks
    internal var tasksFull: MutableList<TaskItem>? = null
    /**
     * Highest position that has played the slide-in animation, with -1 meaning none yet. Rows at
     * or below it bind without animating, so scrolling back up does not replay it.
     */
    private var lastAnimatedPosition: Int = -1

    /**
     * Puts day-month-year on the first line and 24-hour time on an indented second line.
     * Locale.ENGLISH keeps the digits and format the same whatever the device language.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy\n      HH:mm", Locale.ENGLISH)



    init {
        // This is a copy, not the same list. Filtering reads this snapshot, which updateTasks takes
        // again, while tasks is cleared and refilled with the results.
        tasksFull = ArrayList(listTasks)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): TaskViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.row_item_task, viewGroup, false)
        return TaskViewHolder(view)
    }

    override fun onBindViewHolder(tasksHolder: TaskViewHolder, i: Int) {
        // Position i must be inside tasks; the item!! further down throws otherwise.
        val item = tasks?.get(i)
        val impLabel= item?.i
        val date = item?.geteDS()

        val itemDate = date?.let { dateFormat.format(Date(it)) }
        // High importance shows a red circle and medium an orange one. Anything else hides the
        // button with INVISIBLE, which keeps its space in the row.
        if (impLabel == AppHelpers.localizedString(R.string.high_importance, this.context.getString(R.string.language_code_en), this.context) || impLabel == AppHelpers.localizedString(R.string.high_importance, this.context.getString(R.string.language_code_ar), this.context)) {
            tasksHolder.importanceButton.visibility = View.VISIBLE
            tasksHolder.importanceButton.setImageResource(R.drawable.cirecle_red)
        } else if (impLabel == AppHelpers.localizedString(R.string.medium_importance, this.context.getString(R.string.language_code_en), this.context) || impLabel == AppHelpers.localizedString(R.string.medium_importance, this.context.getString(R.string.language_code_ar), this.context)) {
            tasksHolder.importanceButton.visibility = View.VISIBLE
            tasksHolder.importanceButton.setImageResource(R.drawable.circle_orange)
        } else
            tasksHolder.importanceButton.visibility = View.INVISIBLE

        tasksHolder.nameView.text = item?.getnT()
        // Only the part of the id before the first underscore is shown: "ab_12" shows "ab", and an
        // id with no underscore is shown whole.
        tasksHolder.idView.text = item?.id?.substringBefore("_")
        tasksHolder.dateView.text = itemDate
        tasksHolder.stateView.text=item?.getsT()
        // Whole minutes until due, truncated toward zero. A task due 59,999 ms from now gives 0
        // and is already shown red. Done tasks and tasks with no end date are never red.
        if (item!!.geteDS()?.let { (it - Date().time) / 60000 <= 0 } == true &&  item.getsT() != doneStatusEn && item.getsT() != doneStatusAr)
            tasksHolder.dateView.setTextColor(Color.parseColor("#FF0000"))  //red
        else
            tasksHolder.dateView.setTextColor(Color.parseColor("#808080"))
        // Done tasks are green, in-progress tasks blue, and any other state grey.
        if (item.getsT() == doneStatusEn || item.getsT() == doneStatusAr)
            tasksHolder.stateView.setTextColor(Color.parseColor("#FF0BB119"))  //green
        else if (item.getsT() == AppHelpers.localizedString(R.string.in_progress_sta_tsk, this.context.getString(R.string.language_code_en), this.context) ||
            item.getsT() == AppHelpers.localizedString(R.string.in_progress_sta_tsk, this.context.getString(R.string.language_code_ar), this.context))
            tasksHolder.stateView.setTextColor(Color.parseColor("#FF13D3F1"))  //in_progress
        else
            tasksHolder.stateView.setTextColor(Color.parseColor("#808080"))
        // The repeat icon is hidden only for the not-repeat label; any other value, null included,
        // shows it.
        if (item.r == AppHelpers.localizedString(R.string.not_repeat_repetition, this.context.getString(R.string.language_code_en), this.context) || item.r == AppHelpers.localizedString(R.string.not_repeat_repetition, this.context.getString(R.string.language_code_ar), this.context))
            tasksHolder.repeatButton.visibility = View.INVISIBLE
        else
            tasksHolder.repeatButton.visibility = View.VISIBLE

            // Apply slide-in animation to the item view
            if (i > lastAnimatedPosition) {
                // Despite the indent, this check sits outside the else and runs for every bound
                // row.
                val animation = AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left)
                tasksHolder.itemView.startAnimation(animation)
                lastAnimatedPosition = i
            }

    }

    override fun onViewRecycled(holder: TaskViewHolder) {
        // Clear the animation when a view is recycled
        holder.rowLayout.clearAnimation()
    }

    override fun getItemCount(): Int = tasks?.size ?: 0

    override fun getFilter(): Filter = TaskFilter()

    /**
     * The new list becomes the shown list as is, and tasksFull becomes a fresh copy of it. Null
     * clears both, and the adapter then reports 0 items.
     */
    fun updateTasks(tasks: MutableList<TaskItem>?) {
        this.tasks = tasks
        tasksFull = tasks?.let { ArrayList(it) }
        notifyDataSetChanged()
    }

    inner class TaskFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence?): Filter.FilterResults {
            val filteredList: MutableList<TaskItem>? = when {
                // A null or blank query returns the whole snapshot. publishResults copies it into
                // tasks, and because tasksFull is a separate list, clearing tasks first leaves it
                // intact.
                charSequence.isNullOrBlank() -> tasksFull
                else -> {
                    // The query is lowercased with the device locale and trimmed of leading and
                    // trailing spaces and control characters. For example, " Rep " becomes "rep",
                    // which matches a name "Report" or an id starting with "rep".
                    val filterPattern = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                    // Every item's id must be non-null, and its name too unless the id already
                    // matched, or the !! throws. Filter runs this step on a worker thread.
                    tasksFull?.filter { item ->
                        item.id?.lowercase(Locale.getDefault())!!.startsWith(filterPattern) ||
                                item.getnT()?.lowercase(Locale.getDefault())!!.startsWith(filterPattern)
                    }?.toMutableList()
                }
            }

            return Filter.FilterResults().apply {
                values = filteredList
            }
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: Filter.FilterResults?) {
            // Runs on the main thread. Clearing and refilling the same list object keeps anyone
            // holding that list in step with what is shown.
            tasks?.clear()
            tasks?.addAll(filterResults?.values as List<TaskItem>)
            notifyDataSetChanged()
        }
    }

    inner class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The row layout must contain each of these ids, or the !! throws when the holder is
         * created.
         */
        val nameView: TextView = itemView.findViewById(R.id.list_name_task)!!
        val idView: TextView = itemView.findViewById(R.id.list_id_task)!!
        val dateView: TextView = itemView.findViewById(R.id.list_date_after)!!
        val stateView: TextView = itemView.findViewById(R.id.list_state_task)!!
        val importanceButton: ImageButton = itemView.findViewById(R.id.img_circle_imp)!!
        val repeatButton: ImageButton = itemView.findViewById(R.id.img_repeat_task)!!
        val rowLayout: RelativeLayout = itemView.findViewById(R.id.relative_row)!!

        init {
            // Each holder sets its listener once, when it is created, not on every bind.
            itemView.setOnClickListener {
                // The position is read at click time, so it reflects changes made since the row
                // was bound. A row being removed has no position and the tap is ignored.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION)
                    onItemClick?.invoke(tasks?.get(bindingAdapterPosition)!!)
            }
        }
    }
}
