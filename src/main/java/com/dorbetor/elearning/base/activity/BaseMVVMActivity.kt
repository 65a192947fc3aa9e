/*
 * Adds data binding, loading and error display, and session-expiry handling to the basic activity.
 * onCreate inflates the subclass layout bound to this lifecycle. handleLoadingRequest turns each
 * Resource state into a loading dialog, an error dialog or a toast. While resumed, the screen
 * listens on RxBus for two events, and each shows a session-expired dialog whose button clears the
 * stored user and opens login. onPause drops those subscriptions.
 */
package com.dorbetor.elearning.base.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.ui.dialog.LoadingDialog
import com.dorbetor.elearning.ui.dialog.PosNegSingletonDialog
import com.dorbetor.elearning.ui.login.LoginActivity
import com.dorbetor.elearning.util.rxbus.RxBus
import com.dorbetor.elearning.util.rxbus.RxEvent

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.launch

/**
 * Subclasses supply getLayoutId(); binding is usable only after super.onCreate has run.
 */
abstract class BaseMVVMActivity<T : ViewDataBinding> : BaseBasicActivity() {
    /**
     * Layout inflated by onCreate; it must be a data-binding layout that produces T.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Set while a loading dialog is showing and cleared by that dialog's dismiss listener.
     */
    var loadingDialog: LoadingDialog? = null
    var sessionDisposable: Disposable? = null
    var errorDisposable: Disposable? = null

    lateinit var binding: T
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lifecycle owner lets LiveData in binding expressions update the views.
        // executePendingBindings applies the first values now instead of on the next frame.
        binding = DataBindingUtil.setContentView<T>(this, getLayoutId()).apply {
            lifecycleOwner = this@BaseMVVMActivity
            executePendingBindings()
        }
    }

    /**
     * onResume subscribes to the bus again, so the subscriptions end here: only the screen in
     * front shows the session dialogs.
     */
    override fun onPause() {
        super.onPause()
        sessionDisposable?.dispose()
        sessionDisposable = null
        errorDisposable?.dispose()
        errorDisposable = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Loading opens a dialog and any other state closes it. An Error first shows its message in a
     * dialog when isShow is true, or as a toast otherwise.
     */
    fun handleLoadingRequest(
        resource: Resource<*>,
        isShow: Boolean = true
    ) {
        when (resource) {
            is Resource.Loading -> {
                // A dialog still showing for an earlier request is dismissed first; its reference
                // is about to be replaced, and no later state could dismiss it.
                loadingDialog?.dismiss()
                loadingDialog = LoadingDialog
                    .newInstance(R.string.loading)
                    .apply {
                        show(supportFragmentManager, tag)
                        dismissListener = {
                            loadingDialog = null
                        }
                    }
            }
            else -> {
                if (resource is Resource.Error) {
                    // messageDes is either ready text or a string resource id; any other type
                    // fails the cast and throws.
                    var message = if (resource.messageDes is String) resource.messageDes
                    else getString(resource.messageDes as Int)
                    when (isShow) {
                        true -> showDialogMessage()
                            .setMessage(message)
                            .setTextBtnPos(getString(R.string.ok))
                            .show()
                        else -> showToast(message)
                    }
                }
                // Runs for every state other than Loading, so each Loading needs a later state to
                // close its dialog.
                loadingDialog?.dismiss()
            }
        }
    }

    // clears the stored user and returns to the login screen
    private fun logout() {
        val userPreference = UserPreference(applicationContext)
        lifecycleScope.launch { userPreference.clearUser() }
        // On the login screen itself the user is only cleared and no screen is started.
        if (this !is LoginActivity) {
            Intent(
                applicationContext,
                LoginActivity::class.java
            ).run {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(this)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Both subscriptions are stored so onPause can dispose them. Without this, each resume
        // would add another listener and the dialog would show more than once.
        errorDisposable = RxBus.listen(RxEvent.EventStatus2::class.java).subscribe {
            (
                PosNegSingletonDialog
                    .Builder(supportFragmentManager)
                    .setTitle(getString(R.string.session_expired))
                    .setMessage(it.msg)
                    .setOnPosClickListener {
                        logout()
                    }
                    .show(false)
                )
        }

        // Same dialog as above, but with a fixed message in place of the event text.
        sessionDisposable = RxBus.listen(RxEvent.EventSessionExpired::class.java).subscribe {
            (
                PosNegSingletonDialog
                    .Builder(supportFragmentManager)
                    .setTitle(getString(R.string.session_expired))
                    .setMessage(getString(R.string.pls_sign_in_again))
                    .setOnPosClickListener {
                        logout()
                    }
                    .show(false)
                )
        }
    }

}
