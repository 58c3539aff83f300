/*
 * Routes the unsaved-changes dialog buttons built in EditTask.onBackPressed: kind 0 runs saveTask
 * on the target activity, and kind 1 finishes it without saving.
 */
package com.belvarex.fullmangement;

import android.content.DialogInterface;

public final class EditTaskDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                EditTask.saveTask((EditTask) this.target);
                return;
            case 1:
                ((EditTask) this.target).finish();
                return;
            default:
                // Only kinds 0 and 1 are created, and any other kind throws NullPointerException.
                throw null;
        }
    }

    public EditTaskDialogListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
