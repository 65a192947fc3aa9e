/*
 * Gives activities shared helpers for hiding the soft keyboard, showing short toasts and building
 * a PosNegDialog. It also switches to the main or login screen in a fresh task and finishes the
 * current one.
 */
package com.dorbetor.elearning.base.activity

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.dorbetor.elearning.ui.dialog.PosNegDialog
import com.dorbetor.elearning.ui.login.LoginActivity
import com.dorbetor.elearning.ui.main.MainActivity

abstract class BaseBasicActivity : AppCompatActivity()
{
    open fun hideKeyboard() {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new unattached View supplies the token, which is null, so the
        // call hides nothing instead of failing.
        inputMethodManager.hideSoftInputFromWindow(
            (currentFocus ?: View(applicationContext)).windowToken, 0
        )
    }

    fun showToast(message: String?) {
        // A null message shows nothing.
        message?.let {
            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Callers still set the text and call show on the returned builder.
     */
    fun showDialogMessage() = PosNegDialog.Builder(supportFragmentManager)

    fun startMainActivity() = startClearTask(MainActivity::class.java)

    fun startLoginActivity() = startClearTask(LoginActivity::class.java)

    /**
     * Opens the screen as the only one in a new task, so Back cannot return here.
     */
    private fun startClearTask(activity: Class<*>) {
        startActivity(Intent(applicationContext, activity).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
        finish()
    }
}
