/*
 * Handles the buttons of the confirm dialogs that AllTasks opens after a swipe: action 0 deletes
 * and 1 hides. OK removes the row at position from the owner's tasks, notifies the adapter, then
 * passes the task id to AppHelpers.deleteTask or hideTask. Cancel redraws every row so the swiped
 * one slides back.
 */
package com.belvarex.fullmangement.categories

import android.content.DialogInterface

import app.model.TaskItem
import com.belvarex.fullmangement.Helpful.AppHelpers

/**
 * owner must be an AllTasks, and position must still index its tasks list when a button is
 * pressed; any action other than 0 or 1 throws on click.
 */
class AllTasksSwipeDialogListener(
    private val action: Int, private val position: Int, private val owner: Any?, private val task: Any?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> when (which) {
                DialogInterface.BUTTON_NEGATIVE -> {
                    (owner as AllTasks).adapter?.notifyDataSetChanged()
                }
                DialogInterface.BUTTON_POSITIVE -> {
                    // delete action
                    (owner as AllTasks).tasks?.removeAt(position)
                    owner.adapter?.notifyItemRemoved(position)
                    AppHelpers.deleteTask(
                        owner, (task as TaskItem?)?.id, owner.coordinatorLayout,
                        false
                    )
                }
            }
            1 -> when (which) {
                DialogInterface.BUTTON_NEGATIVE -> {
                    (owner as AllTasks).adapter?.notifyDataSetChanged()
                }
                DialogInterface.BUTTON_POSITIVE -> {
                    // hide action
                    (owner as AllTasks).tasks?.removeAt(position)
                    owner.adapter?.notifyItemRemoved(position)
                    AppHelpers.hideTask(
                        owner, (task as TaskItem?)?.id, owner.coordinatorLayout
                    )
                }
            }
            else -> throw NullPointerException()
        }
    }
}
