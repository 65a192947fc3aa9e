package com.dorbetor.elearning.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.dorbetor.elearning.R

object AlertDialogHelper {

    /**
     * Asks to confirm a delete: yes runs onDelete, no runs onCancel.
     */
    fun showAskDelete(activity: Activity, onCancel: () -> Unit, onDelete: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.delete_msg)
            .setPositiveButton(R.string.yes) { _, _ -> onDelete() }
            .setNegativeButton(R.string.no) { _, _ -> onCancel() }
            .show()
    }
}
