/*
 * Shares one PosNegDialog subclass instance through the static INSTANCE in Builder's companion.
 * Builder.show creates it when INSTANCE is null, sets its cancelability and adds it to the
 * fragment manager unless it is already added. dismiss, onDismiss and onDetach each reset
 * INSTANCE, so the next show builds a fresh dialog.
 */
package com.dorbetor.elearning.ui.dialog

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager

class PosNegSingletonDialog : PosNegDialog() {
    override fun dismiss() {
        super.dismiss()
        // Reset at three points because the dialog can go away by an explicit dismiss, by the user
        // cancelling, or by being detached.
        Builder.INSTANCE = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Builder.INSTANCE = null
    }

    override fun onDetach() {
        super.onDetach()
        Builder.INSTANCE = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    data class Builder(val fragmentManager: FragmentManager) :
        PosNegDialog.Builder(fragmentManager) {
        companion object {

            @Volatile
            @JvmField
            var INSTANCE: PosNegSingletonDialog? = null
        }

        override fun show(cancelable: Boolean) {
            synchronized(this) {
                if (INSTANCE == null) {
                    synchronized(this) {
                        INSTANCE = PosNegSingletonDialog()
                        INSTANCE = super.buildPosNegSingleton()
                    }
                }
                INSTANCE?.isCancelable = cancelable
                // A destroyed fragment manager cannot run transactions, so the show is skipped.
                if (!fragmentManager.isDestroyed) {
                    // Flushing pending transactions first makes isAdded reflect earlier adds, so
                    // the same fragment is not added twice.
                    fragmentManager.executePendingTransactions()
                    val transaction = fragmentManager.beginTransaction()
                    // Only add the shared dialog if it is not already attached
                    if (!INSTANCE?.isAdded!!) {
                        transaction.add(INSTANCE!!, INSTANCE!!.tag)
                    }
                    // This commit does not throw when called after state is saved, but the add can
                    // then be lost on restore.
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }
}
