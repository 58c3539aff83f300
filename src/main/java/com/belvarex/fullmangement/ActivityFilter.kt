/*
 * Shows a filter screen for a list of TaskItem objects passed in by the launching intent, and
 * returns the subset that passes the chosen filters as the activity result. onCreate builds the
 * view binding by hand, copies its views into fields and wires the clicks. Labels and arrow
 * buttons expand or collapse the importance, state and repetition check groups, and the floating
 * button runs filterTasks. filterTasks combines a free-text search, the checked boxes of each
 * group and an optional due-date range from the radio group, then finishes with RESULT_OK, while
 * back and the toolbar home button finish with RESULT_CANCELED. onPause writes the whole form to
 * the default shared preferences, and onStart reads it back only when the intent flag stored in
 * from_category is true.
 */
package com.belvarex.fullmangement

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import app.tasks.databinding.ActivityFilterBinding
import app.tasks.databinding.ToolbarBinding
import app.model.TaskItem
import com.belvarex.fullmangement.Helpful.AppHelpers
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as its own click listener; onClick dispatches on the view id to toggle the collapsible
 * check groups and the custom-date panel.
 */
class ActivityFilter():AppCompatActivity(),View.OnClickListener {

    private  var text_importance_dialog: TextView? =null
    private var text_state_task_dialog: TextView? =null
    private var text_repetition_dialog: TextView? = null
    private  var img_btn_end_date_filter: ImageButton? = null
    private  var img_btn_start_date_filter: ImageButton? = null
    private var img_btn_import_filter: ImageButton? = null
    private var img_btn_state_task_filter: ImageButton? = null
    private var img_btn_repeat_filter: ImageButton? = null
    private var radio_group_filter_end_date:RadioGroup? = null
    private var edit_search_all_dialog: EditText? = null
    private var check_imp_normal: CheckBox? = null
    private  var check_imp_high: CheckBox? = null
    private var check_state_task_not_start: CheckBox? = null
    private var check_state_task_in_progress: CheckBox? = null
    private var check_state_task_done: CheckBox? = null
    private var check_repetition_no_thing: CheckBox? = null
    private var check_repetition_daily: CheckBox? = null
    private var check_repetition_wekly: CheckBox? = null
    private var check_repetition_monthly: CheckBox? = null
    private var check_repetition_yearly: CheckBox? = null
    private var floating_button_filter_tasks: FloatingActionButton? =null
    private var tasks: MutableList<TaskItem>? = null // All tasks passed in through the intent
    /**
     * Range bounds set by filterTasks for the week, month and custom modes, and compared
     * inclusively against each task's date.
     */
    private var toDate: Date? = null
    private var fromDate: Date? = null
    private var  from_category:Boolean = false
    /**
     * Recomputed for each task inside filterTasks; every branch of the date switch assigns it, so
     * the !! read in the final test never sees null.
     */
    private var matches_date: Boolean? = null
    private var search_all_filter: String? = null // Search text, also restored from shared preferences in onStart
    private var from_date_filter: String? = null // Restored from shared preferences in onStart to fill from_date_text
    private var to_date_filter: String? = null // Restored from shared preferences in onStart to fill to_date_text
    private var importance_category_fire_task: String? = null // Saved and restored with the filter preferences
    private var state_task_category_fire_task: String? = null // Saved and restored with the filter preferences
    private var repetition_category_fire_task: String? = null // Saved and restored with the filter preferences
    /**
     * Read from the intent in onCreate; values 1 to 4 pick a toolbar title, and any other value
     * keeps the default title set before.
     */
    private var request_code: Int = 0
    /**
     * Set by filterTasks from the checked date radio button: 1 today, 2 tomorrow, 3 this week, 4
     * this month, 5 custom range. It stays 0 when no button is checked, which makes every per-task
     * date match false, though nothing_selected then overrides it.
     */
    private var date_mode = 0
    /**
     * Passed to every AppHelpers.pickDateTimeOnClick call for the two date fields.
     */
    private val DATE_DIALOG_REQUEST_CODE = 1
    private var binding: ActivityFilterBinding? = null
    private  var linear_check_importance: LinearLayout? = null
    private var linear_repetition_task:LinearLayout? = null
    private var linear_check_state_task:LinearLayout? = null
    private var linear_filter_due_date:LinearLayout? = null
    private  var text_from_date: TextView? = null
    private var text_to_date: TextView? = null
    /**
     * Created with the activity instance and reused by filterTasks, which may move it to tomorrow
     * or to the start of the week or month before task dates are compared; the today mode compares
     * against the day of this stored instant.
     */
    var calendar = Calendar.getInstance()
    /**
     * Custom from and to dates are parsed with this pattern, so the text in text_from_date and
     * text_to_date must match it, line break included, or the custom filter is refused.
     */
    var dateTimeFormat =  SimpleDateFormat("dd-MM-yyyy\n, HH:mm a", Locale.ENGLISH)
    /**
     * Date-only pattern; formatting two dates with it and comparing the strings tests whether they
     * fall on the same calendar day in the default time zone.
     */
    var dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

    /**
     * Builds the screen and reads the intent extras; it must run before any click handler, since
     * those dereference the view fields with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is later cast to LinearLayout for the binding and
        // set as the content view.
        val parent = layoutInflater.inflate(R.layout.activity_actvity_filter,null, false)

        // Look up a required view, failing with its resource name when it is missing
        fun <T : View> requireView(id: Int): T = parent.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Every required view is looked up before the binding is built, so a layout missing any
        // one of them fails here with that view's resource name.
        val checkImpHigh = requireView<CheckBox>(R.id.check_imp_high)
        val checkImpNormal = requireView<CheckBox>(R.id.check_imp_normal)
        val checkRepetitionDaily = requireView<CheckBox>(R.id.check_repetition_daily)
        val checkRepetitionMonthly = requireView<CheckBox>(R.id.check_repetition_monthly)
        val checkRepetitionNoThing = requireView<CheckBox>(R.id.check_repetition_no_thing)
        val checkRepetitionWekly = requireView<CheckBox>(R.id.check_repetition_wekly)
        val checkRepetitionYearly = requireView<CheckBox>(R.id.check_repetition_yearly)
        val checkStateTaskDone = requireView<CheckBox>(R.id.check_state_task_done)
        val checkStateTaskInProgress = requireView<CheckBox>(R.id.check_state_task_in_progress)
        val checkStateTaskNotStart = requireView<CheckBox>(R.id.check_state_task_not_start)
        val editSearchAllDialog = requireView<EditText>(R.id.edit_search_all_dialog)
        val floatingButtonFilterTasks = requireView<FloatingActionButton>(R.id.floating_button_filter_tasks)
        val imgBtnArrowFromTo = requireView<ImageButton>(R.id.img_btn_arrow_from_to)
        val imgBtnEndDateFilter = requireView<ImageButton>(R.id.img_btn_end_date_filter)
        val imgBtnImportFilter = requireView<ImageButton>(R.id.img_btn_import_filter)
        val imgBtnRepeatFilter = requireView<ImageButton>(R.id.img_btn_repeat_filter)
        val imgBtnStartDateFilter = requireView<ImageButton>(R.id.img_btn_start_date_filter)
        val imgBtnStateTaskFilter = requireView<ImageButton>(R.id.img_btn_state_task_filter)
        val linearCheckImportance = requireView<LinearLayout>(R.id.linear_check_importance)
        val linearCheckStateTask = requireView<LinearLayout>(R.id.linear_check_state_task)
        val linearFilterDueDate = requireView<LinearLayout>(R.id.linear_filter_due_date)
        val linearRepetitionTask = requireView<LinearLayout>(R.id.linear_repetition_task)
        val radioBtnFilterCustomDate = requireView<RadioButton>(R.id.radio_btn_filter_custom_date)
        val radioBtnFilterToday = requireView<RadioButton>(R.id.radio_btn_filter_today)
        val radioBtnFilterTomorrow = requireView<RadioButton>(R.id.radio_btn_filter_tomorrow)
        val radioBtnFilterWithinMonth = requireView<RadioButton>(R.id.radio_btn_filter_within_month)
        val radioBtnFilterWithinWeek = requireView<RadioButton>(R.id.radio_btn_filter_within_week)
        val radioGroupFilterEndDate = requireView<RadioGroup>(R.id.radio_group_filter_end_date)
        val textFromDate = requireView<TextView>(R.id.text_from_date)
        val textImportanceDialog = requireView<TextView>(R.id.text_importance_dialog)
        val textRepetitionDialog = requireView<TextView>(R.id.text_repetition_dialog)
        val textStateTaskDialog = requireView<TextView>(R.id.text_state_task_dialog)
        val textToDate = requireView<TextView>(R.id.text_to_date)
        val toolbarView = requireView<View>(R.id.toolbar_filter)
        // The included toolbar gets its own binding, built from the root view found above.
        val toolbarBinding = ToolbarBinding.bind(toolbarView)

        // The binding is built through its constructor with positional arguments, so they must
        // stay in the order that constructor declares; many share a type, so swapping two of them
        // would still compile.
        binding = ActivityFilterBinding(parent as LinearLayout,
            checkImpHigh, checkImpNormal, checkRepetitionDaily, checkRepetitionMonthly,
            checkRepetitionNoThing, checkRepetitionWekly, checkRepetitionYearly,
            checkStateTaskDone, checkStateTaskInProgress, checkStateTaskNotStart,
            editSearchAllDialog, floatingButtonFilterTasks,
            imgBtnArrowFromTo, imgBtnEndDateFilter, imgBtnImportFilter, imgBtnRepeatFilter,
            imgBtnStartDateFilter, imgBtnStateTaskFilter,
            linearCheckImportance, linearCheckStateTask, linearFilterDueDate, linearRepetitionTask,
            radioBtnFilterCustomDate, radioBtnFilterToday, radioBtnFilterTomorrow,
            radioBtnFilterWithinMonth, radioBtnFilterWithinWeek, radioGroupFilterEndDate,
            textFromDate, textImportanceDialog, textRepetitionDialog, textStateTaskDialog,
            textToDate, toolbarBinding)
        setContentView(binding!!.rootLayout)
        // Keeps the keyboard hidden when the screen opens, even though the search field is
        // present.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // The title set next is replaced further down when request_code is 1 to 4.
        val toolbar: Toolbar? = binding?.toolbarFilter?.toolbar
        // Init Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.toolbar_label_tasks_filter_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The binding's views are copied into nullable fields that the other methods read.
        linear_check_importance = binding?.linearCheckImportance
        linear_check_state_task = binding?.linearCheckStateTask
        linear_repetition_task = binding?.linearRepetitionTask
        linear_filter_due_date = binding?.linearFilterDueDate
        edit_search_all_dialog = binding?.editSearchAllDialog
        // text views
        text_importance_dialog = binding?.textImportanceDialog
        text_state_task_dialog = binding?.textStateTaskDialog
        text_repetition_dialog = binding?.textRepetitionDialog
        text_to_date = binding?.textToDate
        text_from_date = binding?.textFromDate
        // image buttons
        img_btn_end_date_filter= binding?.imgBtnEndDateFilter
        img_btn_start_date_filter= binding?.imgBtnStartDateFilter
        img_btn_import_filter= binding?.imgBtnImportFilter
        img_btn_state_task_filter = binding?.imgBtnStateTaskFilter
        img_btn_repeat_filter = binding?.imgBtnRepeatFilter
        // Use floating action as apply button
        floating_button_filter_tasks = binding?.floatingButtonFilterTasks
        check_imp_normal = binding?.checkImpNormal
        check_imp_high = binding?.checkImpHigh
        check_state_task_not_start= binding?.checkStateTaskNotStart
        check_state_task_in_progress= binding?.checkStateTaskInProgress
        check_state_task_done = binding?.checkStateTaskDone
        check_repetition_no_thing = binding?.checkRepetitionNoThing
        check_repetition_daily = binding?.checkRepetitionDaily
        check_repetition_wekly = binding?.checkRepetitionWekly
        check_repetition_monthly =binding?.checkRepetitionMonthly
        check_repetition_yearly = binding?.checkRepetitionYearly
        radio_group_filter_end_date = binding?.radioGroupFilterEndDate
        val rad1 = binding?.radioBtnFilterToday
        val rad2 = binding?.radioBtnFilterTomorrow
        val rad3= binding?.radioBtnFilterWithinMonth
        // This button comes from the local lookup rather than the binding, so it is non-null and
        // is called below without a safe call.
        val rad4= radioBtnFilterWithinWeek
        val rad5 = binding?.radioBtnFilterCustomDate

        // When this flag is true, onStart restores the previously saved filter form from shared
        // preferences; otherwise the form opens with its layout defaults.
        from_category=intent.getBooleanExtra(resources.getString(R.string.flag_which_category), false)

        // request code picks the toolbar title
        request_code = intent.getIntExtra(getString(R.string.request_code_string), 0)

        // filterTasks reads this list with !!, so the launching intent must supply it under this
        // key before the apply button is pressed.
        tasks = intent.getParcelableArrayListExtra<TaskItem>(resources.getString(R.string.firebase_node_tasks))
        val tasksImportanceList = ArrayList<TaskItem>()
        val tasksRepList = ArrayList<TaskItem>()
        val tasksStateList = ArrayList<TaskItem>()

        // All three groups start with the expand-more arrow; onClick swaps it to expand-less when
        // the group is shown.
        img_btn_import_filter?.setBackgroundResource(R.drawable.ic_expand_more)
        img_btn_state_task_filter?.setBackgroundResource(R.drawable.ic_expand_more)
        img_btn_repeat_filter?.setBackgroundResource(R.drawable.ic_expand_more)

        // label text views click listener
        text_importance_dialog?.setOnClickListener(this)
        text_state_task_dialog?.setOnClickListener(this)
        text_repetition_dialog?.setOnClickListener(this)
        // images buttons click listeners
        img_btn_import_filter?.setOnClickListener(this)
        img_btn_state_task_filter?.setOnClickListener(this)
        img_btn_repeat_filter?.setOnClickListener(this)
        // radio buttons click listeners
        rad5?.setOnClickListener(this)
        rad1?.setOnClickListener(this)
        rad2?.setOnClickListener(this)
        rad3?.setOnClickListener(this)
        rad4.setOnClickListener(this)
        // The group itself is registered too, but onClick has no case for its id, so a click on it
        // does nothing there.
        radio_group_filter_end_date?.setOnClickListener(this)

        // title depends on the request code
        when (request_code) {
            1 -> supportActionBar?.setTitle(R.string.filtered_all_tasks )

            2 -> supportActionBar?.setTitle(R.string.filtered_before_due_date_tasks )
            3 -> supportActionBar?.setTitle(R.string.filtered_due_date_tasks)

            4 -> supportActionBar?.setTitle(R.string.filtered_done_tasks)
        }

        // Pick the arrow drawable by the app language
        if (resources.getConfiguration().locale.language == getString(R.string.language_code_en)) {
            // The arrow between the two date fields points left to right for English and right to
            // left for every other language code.
            binding?.imgBtnArrowFromTo?.setImageResource(R.drawable.ic_arrow_from_left_to_right)
        } else {
            binding?.imgBtnArrowFromTo?.setImageResource(R.drawable.ic_arrow_from_right_to_left)
        }

            // Each date text view and the image button beside it are registered the same way, with
            // the button passing its paired text view as the target, so both views of a pair act
            // on the same field.
            AppHelpers.pickDateTimeOnClick(text_to_date, this, text_to_date, DATE_DIALOG_REQUEST_CODE)
            AppHelpers.pickDateTimeOnClick(text_from_date, this, text_from_date, DATE_DIALOG_REQUEST_CODE)
            AppHelpers.pickDateTimeOnClick(img_btn_end_date_filter, this, text_to_date, DATE_DIALOG_REQUEST_CODE)
            AppHelpers.pickDateTimeOnClick(img_btn_start_date_filter, this, text_from_date, DATE_DIALOG_REQUEST_CODE)
            // set floating action button to apply filter................................
            floating_button_filter_tasks?.setOnClickListener(object : View.OnClickListener {
                // Applying runs filterTasks on this activity, which finishes the screen unless a
                // custom date fails to parse.
                override fun onClick(view: View) {
                    filterTasks(this@ActivityFilter)
                }
            })
    }

    /**
     * Computes the filtered list in one pass over tasks and returns it as the result. A task is
     * kept only when it passes the search, the date test and every check group. Within each group,
     * a task passes when no box in that group is checked, or when its value matches the label of a
     * checked box. The only caller passes this activity, so filter's fields and the unqualified
     * fields are the same views.
     */
    private fun filterTasks(filter:ActivityFilter){

        // Collects the kept tasks in the order they appear in tasks.
        val temp_task_all = ArrayList<TaskItem>()
        // trim with it <= ' ' removes leading and trailing spaces and control characters.
        search_all_filter = filter.edit_search_all_dialog!!.text.toString().trim { it <= ' ' }

        // An empty search lets every task past the text test.
        val empty_search = search_all_filter!!.length == 0

        // These flags are true when the box is NOT checked, which means that option adds no
        // requirement; the final test ORs each one in.
        val importance_normal = !filter.check_imp_normal!!.isChecked
        val importance_high = !filter.check_imp_high!!.isChecked

        val state_not_start = !filter.check_state_task_not_start!!.isChecked
        val state_done = !filter.check_state_task_done!!.isChecked
        val state_in_progress = !filter.check_state_task_in_progress!!.isChecked

        val repetition_no_thing = !filter.check_repetition_no_thing!!.isChecked
        val repetition_daily = !filter.check_repetition_daily!!.isChecked
        val repetition_wekly = !filter.check_repetition_wekly!!.isChecked
        val repetition_monthly = !filter.check_repetition_monthly!!.isChecked
        val repetition_yearly = !filter.check_repetition_yearly!!.isChecked

        val nothing_selected = radio_group_filter_end_date!!.checkedRadioButtonId == -1 // if user not select any radio button then its filter will ignored
        if (!nothing_selected) {
            when (filter.radio_group_filter_end_date!!.checkedRadioButtonId) {
                R.id.radio_btn_filter_today -> {
                    date_mode = 1
                }

                R.id.radio_btn_filter_tomorrow -> {
                    date_mode = 2
                    // Moves the shared calendar one day ahead, so the per-task check compares
                    // against tomorrow's date.
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }

                R.id.radio_btn_filter_within_week -> {
                    date_mode = 3
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.clear(Calendar.MINUTE)
                    calendar.clear(Calendar.SECOND)
                    calendar.clear(Calendar.MILLISECOND)
                    // Moves to the first day of the current week as the locale defines it, at
                    // midnight; for example, with Monday as the first day and now Thursday 14:37,
                    // fromDate becomes Monday 00:00.
                    calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)

                    fromDate = Date(calendar.timeInMillis)
                    // 7 days × 24 h × 3,600 s × 1,000 ms less 1 ms = 604,799,999, so toDate is the
                    // end of the week's last day, six days after fromDate.
                    val weekInMilis = 604799999L  // seven days less one millisecond
                    val toDateMillis = (calendar.timeInMillis + weekInMilis)
                    toDate = Date(toDateMillis)
                }

                R.id.radio_btn_filter_within_month -> {
                    date_mode = 4
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.clear(Calendar.MINUTE)
                    calendar.clear(Calendar.SECOND)
                    calendar.clear(Calendar.MILLISECOND)
                    // Day 1 of the month at midnight gives the inclusive lower bound.
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    fromDate = Date(calendar.timeInMillis)
                    // The calendar is reset to now for the upper bound, at the end of its day.
                    calendar.time=Date()
                    calendar.set(Calendar.HOUR_OF_DAY, 23)
                    calendar.set(Calendar.MINUTE, 59)
                    calendar.set(Calendar.SECOND, 59)
                    calendar.set(Calendar.MILLISECOND, 999)
                    // Going to day 1 of next month and then back one day gives the last day of the
                    // current month, whatever its length. For example, from day 15 at 14:37 this
                    // yields the last day of the month at 23:59:59.999.
                    calendar.add(Calendar.MONTH, 1)
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.add(Calendar.DAY_OF_MONTH, -1)

                    toDate = Date(calendar.timeInMillis)
                }

                R.id.radio_btn_filter_custom_date -> {
                    date_mode = 5
                    // Unlike the other modes this one leaves calendar untouched; returning from
                    // the catch keeps the activity open with the form unchanged.
                    try {
                        // Both texts are parsed with dateTimeFormat. If either fails, the screen
                        // stays open and asks for a date.
                        fromDate = dateTimeFormat.parse(text_from_date!!.text.toString())
                        toDate = dateTimeFormat.parse(text_to_date!!.text.toString())
                    } catch (e: ParseException) {
                        Toast.makeText(filter, R.string.hint_choose_date, Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            }
        }

        // tasks must be non-null here; a null list from the intent would throw at this !!.
        for (task in tasks!!) {
            val uniqueKey = task.id
            val importanceTask = task.i
            val nameTask = task.getnT()
            val reminder_task = task.r
            val stateTask = task.getsT()
            // Compared below by calendar day for modes 1 and 2 and by range for modes 3 to 5.
            val date = Date(task.geteDS())

            // A box matches when its visible label equals the task's value ignoring case, so the
            // labels must spell the stored values; for example, a label High matches a stored
            // value high.
            var importance_normal_checked = check_imp_normal!!.text.toString().equals(importanceTask, true)
            var importance_high_checked = check_imp_high!!.text.toString().equals(importanceTask, true)

            var state_not_start_checked = check_state_task_not_start!!.text.toString().equals(stateTask, true)
            var state_done_checked = check_state_task_done!!.text.toString().equals(stateTask, true)
            var state_in_progress_checked = check_state_task_in_progress!!.text.toString().equals(stateTask, true)

            var repetition_no_thing_checked= check_repetition_no_thing!!.text.toString().equals(reminder_task, true)
            var repetition_daily_checked = check_repetition_daily!!.text.toString().equals(reminder_task, true)
            var repetition_wekly_checked = check_repetition_wekly!!.text.toString().equals(reminder_task, true)
            var repetition_monthly_checked = check_repetition_monthly!!.text.toString().equals(reminder_task, true)
            var repetition_yearly_checked = check_repetition_yearly!!.text.toString().equals(reminder_task, true)

            // A match on an unchecked box is discarded, so only checked boxes can count as
            // matches.
            if (importance_normal) {
                importance_normal_checked = false
            }
            if (importance_high) {
                importance_high_checked = false
            }
            if (state_done) {
                state_done_checked = false
            }
            if (state_not_start) {
                state_not_start_checked = false
            }
            if (state_in_progress) {
                state_in_progress_checked = false
            }
            if (repetition_no_thing) {
                repetition_no_thing_checked = false
            }
            if (repetition_daily) {
                repetition_daily_checked = false
            }
            if (repetition_wekly) {
                repetition_wekly_checked = false
            }
            if (repetition_monthly) {
                repetition_monthly_checked = false
            }
            if (repetition_yearly) {
                repetition_yearly_checked = false
            }

            // If the task matched any checked box in a group, every flag of that group is set
            // true, so all of that group's terms in the final test pass. Example: only High is
            // checked and the task value is high, so both importance terms become true. With the
            // value normal, normal_checked was cleared above, nothing is widened, and the High
            // term fails.
            if (importance_high_checked || importance_normal_checked) {
                importance_high_checked = true
                importance_normal_checked = true
            }
            if (state_done_checked || state_not_start_checked || state_in_progress_checked) {
                state_done_checked = true
                state_not_start_checked = true
                state_in_progress_checked = true
            }
            if (repetition_no_thing_checked || repetition_daily_checked || repetition_wekly_checked || repetition_monthly_checked || repetition_yearly_checked ) {
                repetition_no_thing_checked = true
                repetition_daily_checked = true
                repetition_wekly_checked = true
                repetition_monthly_checked = true
                repetition_yearly_checked = true

            }
            // contains is case-sensitive, while the repetition comparison ignores case; the search
            // matches name text anywhere, but repetition only as the whole value.
            val search_title = nameTask.contains(search_all_filter!!) || reminder_task.equals(search_all_filter, true) // Match search with name or repetition
            // The text test also passes on a case-sensitive substring of the state, on the whole
            // importance value ignoring case, or on an exact id.
            val importance_new = search_title || stateTask.contains(search_all_filter!!) || importanceTask.equals(search_all_filter, true) || uniqueKey == search_all_filter // search by unique key

            // Alias of the shared calendar, already moved forward for the tomorrow mode.
            val input = calendar

            // match the task date against the selected date mode
            when (date_mode) {
                // Both dates are reduced to day strings, so the time of day is ignored; a task due
                // at 18:00 matches an input at 09:00 on the same day.
                1, 2 -> {                                 // mode 1 means Today check
                    // mode 2 means tomorrow
                    val newDateAddTimeZone = dateFormat.format(date)
                    val equalDateAddTimeZone = dateFormat.format(input.time)
                    matches_date = newDateAddTimeZone==  equalDateAddTimeZone
                }

                // The range test is inclusive at both ends: dates equal to fromDate or toDate
                // pass.
                3,4,5-> {   // mode 3 means within week , mode 4 means with in month and last one in date picker
                    matches_date = !date.before(fromDate) && !date.after(toDate)
                }

                else -> matches_date = false
            }
            // Unless the search is empty, tasks failing the text test are dropped before the other
            // filters are checked.
            if (importance_new || empty_search) {

                // With no date button checked, the date result is ignored. Each group term is true
                // when its box is unchecked or when the task matched a checked box of that group,
                // so the whole condition requires every group to pass.
                if ((this!!.matches_date!! || nothing_selected) &&
                    (importance_normal_checked || importance_normal)  &&
                    (importance_high_checked || importance_high) &&
                    (state_not_start_checked || state_not_start) &&
                    (state_done_checked || state_done) &&
                    (state_in_progress_checked || state_in_progress) &&
                    (repetition_no_thing_checked|| repetition_no_thing)&&
                    (repetition_daily_checked|| repetition_daily)&&
                    (repetition_wekly_checked|| repetition_wekly)&&
                    (repetition_monthly_checked|| repetition_monthly)&&
                    (repetition_yearly_checked|| repetition_yearly)) {
                    temp_task_all.add(task)
                }
            }
        }

        // The filtered list goes back under the same key the input list arrived with, and the
        // activity closes with RESULT_OK.
        val intent = Intent()
        intent.putParcelableArrayListExtra(filter.getString(R.string.firebase_node_tasks), temp_task_all)
        filter.setResult(Activity.RESULT_OK, intent)
        filter.finish()

    }

    /**
     * Each check group can be toggled from both its label and its arrow button, with the same
     * effect. A hidden group is shown, its arrow changes to expand-less and the label turns red. A
     * shown group is hidden, the arrow goes back, and the label takes the other color.
     */
    override  fun onClick(v:View){

        val id = v.id

        when (id) {
            // isShown is false whenever the panel or any ancestor is not visible, so a tap on a
            // hidden panel shows it.
            R.id.text_importance_dialog -> if(!linear_check_importance!!.isShown) {
                linear_check_importance!!.visibility=View.VISIBLE
                img_btn_import_filter!!.setBackgroundResource(R.drawable.ic_expand_less)
                text_importance_dialog!!.setTextColor(Color.RED)
            } else {
                linear_check_importance!!.visibility=View.GONE
                img_btn_import_filter!!.setBackgroundResource(R.drawable.ic_expand_more)
                text_importance_dialog!!.setTextColor(Color.parseColor("#196920"))
            }

            R.id.text_state_task_dialog -> if(!linear_check_state_task!!.isShown) {
                linear_check_state_task!!.visibility=View.VISIBLE
                img_btn_state_task_filter!!.setBackgroundResource(R.drawable.ic_expand_less)
                text_state_task_dialog!!.setTextColor(Color.RED)
            } else {
                linear_check_state_task!!.visibility=View.GONE
                img_btn_state_task_filter!!.setBackgroundResource(R.drawable.ic_expand_more)
                text_state_task_dialog!!.setTextColor(Color.parseColor("#196920"))
            }

            R.id.text_repetition_dialog -> if(!linear_repetition_task!!.isShown) {
                linear_repetition_task!!.visibility=View.VISIBLE
                img_btn_repeat_filter!!.setBackgroundResource(R.drawable.ic_expand_less)
                text_repetition_dialog!!.setTextColor(Color.RED)
            } else {
                linear_repetition_task!!.visibility=View.GONE
                img_btn_repeat_filter!!.setBackgroundResource(R.drawable.ic_expand_more)
                text_repetition_dialog!!.setTextColor(Color.parseColor("#196920"))
            }
            R.id.img_btn_import_filter -> if(!linear_check_importance!!.isShown) {
                linear_check_importance!!.visibility=View.VISIBLE
                img_btn_import_filter!!.setBackgroundResource(R.drawable.ic_expand_less)
                text_importance_dialog!!.setTextColor(Color.RED)
            } else {
                linear_check_importance!!.visibility=View.GONE
                img_btn_import_filter!!.setBackgroundResource(R.drawable.ic_expand_more)
                text_importance_dialog!!.setTextColor(Color.parseColor("#196920"))
            }

            R.id.img_btn_state_task_filter -> if(!linear_check_state_task!!.isShown()) {
                linear_check_state_task!!.visibility=View.VISIBLE
                img_btn_state_task_filter!!.setBackgroundResource(R.drawable.ic_expand_less)
                text_state_task_dialog!!.setTextColor(Color.RED)
            } else {
                linear_check_state_task!!.visibility=View.GONE
                img_btn_state_task_filter!!.setBackgroundResource(R.drawable.ic_expand_more)
                text_state_task_dialog!!.setTextColor(Color.parseColor("#196920"))
            }

            R.id.img_btn_repeat_filter -> if(!linear_repetition_task!!.isShown) {
                linear_repetition_task!!.visibility=View.VISIBLE
                img_btn_repeat_filter!!.setBackgroundResource(R.drawable.ic_expand_less)
                text_repetition_dialog!!.setTextColor(Color.RED)
            } else {
                linear_repetition_task!!.visibility=View.GONE
                img_btn_repeat_filter!!.setBackgroundResource(R.drawable.ic_expand_more)
                text_repetition_dialog!!.setTextColor(Color.parseColor("#196920"))
            }

            // The four fixed date choices hide the custom from-to panel, while the custom choice
            // toggles it. A second tap on the custom button therefore hides the panel, and that
            // button stays checked.
            R.id.radio_btn_filter_today, R.id.radio_btn_filter_tomorrow, R.id.radio_btn_filter_within_week, R.id.radio_btn_filter_within_month -> if (linear_filter_due_date!!.isShown)
                linear_filter_due_date!!.visibility=View.GONE

            R.id.radio_btn_filter_custom_date -> if(!linear_filter_due_date!!.isShown) {
                linear_filter_due_date!!.visibility=View.VISIBLE
            } else
                linear_filter_due_date!!.visibility=View.GONE
        }
    }
   /**
    * Returns RESULT_CANCELED with an empty intent, so the caller receives no list; onPause still
    * runs as the activity finishes and saves the form.
    */
   public override  fun onBackPressed() {

        FilterCleanup.reset()

        val intent = Intent()
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }
    override fun onOptionsItemSelected(item:MenuItem):Boolean{
            when (item.itemId) {
                // The toolbar's up arrow takes the same path as back, cancelling the filter.
                android.R.id.home -> {
                    onBackPressed()
                    return true
                }

                else -> return super.onOptionsItemSelected(item)
            }
    }

    /**
     * Saves the whole form on every pause, including when the activity finishes after applying or
     * cancelling, so onStart can restore it the next time from_category is set.
     */
    override fun onPause() {
        super.onPause()

        val editor = PreferenceManager.getDefaultSharedPreferences(this)
            .edit()

        // clear empties the whole default preferences file, not only these keys, before the puts
        // take effect; apply writes asynchronously.
        editor.clear()

        // search_all_filter is only updated when the filter is applied or restored, so text typed
        // but not applied is not saved.
        editor.putString(getString(R.string.search_all_filter), search_all_filter)
        // These three strings are only assigned in onStart, so they carry back whatever was last
        // read from preferences, or null.
        editor.putString(getString(R.string.importance_fire_task), importance_category_fire_task)
        editor.putString(getString(R.string.state_task_fire_task), state_task_category_fire_task)
        editor.putString(getString(R.string.repetition_fire_task), repetition_category_fire_task)
        editor.putBoolean(getString(R.string.chk_imp_medium_filter), check_imp_normal!!.isChecked)
        editor.putBoolean(getString(R.string.chk_imp_high_filter), check_imp_high!!.isChecked)
        editor.putBoolean(getString(R.string.chk_state_tsk_not_sta_filter), check_state_task_not_start!!.isChecked)
        editor.putBoolean(getString(R.string.chk_state_tsk_done_filter), check_state_task_done!!.isChecked)
        editor.putBoolean(getString(R.string.chk_state_tsk_underway_filter), check_state_task_in_progress!!.isChecked)
        editor.putBoolean(getString(R.string.chk_repeat_no_thing_filter), check_repetition_no_thing!!.isChecked)
        editor.putBoolean(getString(R.string.chk_repeat_daily_filter), check_repetition_daily!!.isChecked)
        editor.putBoolean(getString(R.string.chk_repeat_weekly_filter), check_repetition_wekly!!.isChecked)
        editor.putBoolean(getString(R.string.chk_repeat_monthly_filter), check_repetition_monthly!!.isChecked)
        editor.putBoolean(getString(R.string.chk_repeat_yearly_filter), check_repetition_yearly!!.isChecked)
        // With no checked button the id is -1, findViewById returns null for it, and
        // indexOfChild(null) gives -1, the same value onStart treats as nothing selected.
        // Otherwise the button's position among the group's children is stored.
        val radioId = radio_group_filter_end_date!!.checkedRadioButtonId
        val radioButton = radio_group_filter_end_date!!.findViewById<View>(radioId)
        val idx = radio_group_filter_end_date!!.indexOfChild(radioButton)
        editor.putInt(getString(R.string.rad_group_date_filter), idx)
        // The date texts are saved as displayed and put back unchanged in onStart.
        editor.putString(getString(R.string.from_date_filter), text_from_date!!.text.toString())
        editor.putString(getString(R.string.to_date_filter), text_to_date!!.text.toString())

        editor.apply()
    }
    /**
     * Runs after onCreate and again whenever the activity returns from being stopped; since
     * onPause always saves before that, each later restore brings back the state just saved.
     */
    override fun onStart() {
        super.onStart()

        if (from_category) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(this)
            search_all_filter = preferences.getString(getString(R.string.search_all_filter), null)
            importance_category_fire_task = preferences.getString(getString(R.string.importance_fire_task), null)
            state_task_category_fire_task = preferences.getString(getString(R.string.state_task_fire_task), null)
            repetition_category_fire_task = preferences.getString(getString(R.string.repetition_fire_task), null)
            from_date_filter = preferences.getString(getString(R.string.from_date_filter), null)
            to_date_filter = preferences.getString(getString(R.string.to_date_filter), null)
            val chk_imp_medium_saved = preferences.getBoolean(getString(R.string.chk_imp_medium_filter), false)
            val chk_imp_high_saved = preferences.getBoolean(getString(R.string.chk_imp_high_filter), false)
            val chk_state_not_started_saved =preferences.getBoolean(getString(R.string.chk_state_tsk_not_sta_filter), false)
            val chk_state_done_saved = preferences.getBoolean(getString(R.string.chk_state_tsk_done_filter), false)
            val chk_state_underway_saved =
                preferences.getBoolean(getString(R.string.chk_state_tsk_underway_filter), false)
            val chk_repeat_nothing_saved =
                preferences.getBoolean(getString(R.string.chk_repeat_no_thing_filter), false)
            val chk_repeat_daily_saved =
                preferences.getBoolean(getString(R.string.chk_repeat_daily_filter), false)
            val chk_repeat_weekly_saved =
                preferences.getBoolean(getString(R.string.chk_repeat_weekly_filter), false)
            val chk_repeat_monthly_saved =
                preferences.getBoolean(getString(R.string.chk_repeat_monthly_filter), false)
            // This value has no checkbox on this screen; it only decides whether the repetition
            // group is expanded.
            val chk_repeat_ev_three_month_saved =
                preferences.getBoolean(getString(R.string.chk_repeat_ev_three_month_filter), false)
            val chk_repeat_yearly_saved =
                preferences.getBoolean(getString(R.string.chk_repeat_yearly_filter), false)

            // With no saved value this is -1, so no date button is checked.
            val rad_group_date = preferences.getInt(getString(R.string.rad_group_date_filter), -1)

            check_imp_normal!!.isChecked = chk_imp_medium_saved
            check_imp_high!!.isChecked = chk_imp_high_saved

            // A group is expanded only when at least one of its boxes was saved as checked.
            if (chk_imp_medium_saved || chk_imp_high_saved) {
                linear_check_importance!!.visibility=View.VISIBLE

            }
            check_state_task_not_start!!.isChecked= chk_state_not_started_saved
            check_state_task_done!!.isChecked= chk_state_done_saved
            check_state_task_in_progress!!.isChecked= chk_state_underway_saved

            if (chk_state_not_started_saved || chk_state_done_saved || chk_state_underway_saved) {
                linear_check_state_task!!.visibility=View.VISIBLE

            }
            check_repetition_no_thing!!.isChecked= chk_repeat_nothing_saved
            check_repetition_daily!!.isChecked= chk_repeat_daily_saved
            check_repetition_wekly!!.isChecked= chk_repeat_weekly_saved
            check_repetition_monthly!!.isChecked= chk_repeat_monthly_saved
            check_repetition_yearly!!.isChecked= chk_repeat_yearly_saved

            if (chk_repeat_nothing_saved || chk_repeat_daily_saved || chk_repeat_weekly_saved || chk_repeat_monthly_saved || chk_repeat_ev_three_month_saved || chk_repeat_yearly_saved) {
                linear_repetition_task!!.visibility=View.VISIBLE

            }
            // The search text is restored to the field, and filterTasks rereads it from there when
            // the filter is applied.
            edit_search_all_dialog!!.setText(search_all_filter)

            text_from_date!!.text = from_date_filter
            text_to_date!!.text = to_date_filter

            // The saved value is the child position stored by onPause; the child at that index
            // must be a RadioButton for this cast.
            if (rad_group_date!=(-1)) {
                val idx = radio_group_filter_end_date!!.getChildAt(rad_group_date)
                (idx as RadioButton).isChecked = true
            }
            // Index 4 is treated as the custom-date button, so the custom panel is shown only when
            // that button is the fifth child of the group.
            val checkAnotherDate = rad_group_date== 4
            if (checkAnotherDate) {
                linear_filter_due_date!!.visibility=View.VISIBLE

            }
        }
    }

}
