package com.dorbetor.elearning.base.activity

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.dorbetor.elearning.ui.dialog.PosNegDialog

abstract class BaseBasicActivity : AppCompatActivity()
{
    /**
     * Falls back to a new View when nothing has focus, so a null currentFocus never throws.
     */
    open fun hideKeyboard() {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            (currentFocus ?: View(applicationContext)).windowToken, 0
        )
    }

    /**
     * A null message shows no toast.
     */
    fun showToast(message: String?) {
        message?.let {
            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun showDialogMessage() = PosNegDialog.Builder(supportFragmentManager)
}
