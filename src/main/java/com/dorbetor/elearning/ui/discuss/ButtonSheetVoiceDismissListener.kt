/*
 * When the dialog it is attached to closes, clears DiscussFragment's mBottomSheetDialog so the
 * fragment no longer holds that dismissed dialog.
 */
package com.dorbetor.elearning.ui.discuss

import android.content.DialogInterface

class ButtonSheetVoiceDismissListener(private val fragment: DiscussFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.mBottomSheetDialog = null
    }
}
