/*
 * Tests PosNegDialog and PosNegSingletonDialog shown from a plain AppCompatActivity set up by
 * Robolectric. fragments is a getter, so each read lists the PosNegDialog fragments attached at
 * that moment. Showing and dismissing are committed as fragment transactions, so the main looper
 * is idled before each check.
 */
package com.dorbetor.elearning.ui.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PosNegDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Being a getter, fragments is read fresh on every access, which lets the test see the dialog
     * appear and then go away.
     */
    private val fragments get() = activity.supportFragmentManager.fragments.filterIsInstance<PosNegDialog>()

    @Test
    fun showsItsTextsAndRunsTheTappedButton() {
        var negative = 0
        PosNegDialog.Builder(activity.supportFragmentManager).apply {
            title = "Delete"
            message = "Delete this video?"
        }.setTextBtnPos("Yes").setWithBtnNeg("No").setOnNegClickListener { negative++ }.show()
        // The show is committed asynchronously, and idling attaches the dialog so its binding
        // exists.
        shadowOf(Looper.getMainLooper()).idle()

        val binding = fragments.single().binding
        assertEquals("Delete", binding.tvTitle.text)
        assertEquals("Delete this video?", binding.tvMsg.text)
        assertEquals(View.VISIBLE, binding.btnNegative.visibility)

        // The tap runs the negative listener and dismisses the dialog. The second idle applies the
        // removal before fragments is checked.
        binding.btnNegative.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, negative)
        assertTrue(fragments.isEmpty())
    }

    @Test
    fun theSingletonDialogIsShownOnceAndItsTitleHiddenWhenAbsent() {
        // show is called twice, but single() below still finds exactly one dialog.
        repeat(2) {
            PosNegSingletonDialog.Builder(activity.supportFragmentManager).setMessage("Session expired").show(false)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val binding = fragments.single().binding
        // No title was set, so the title view is GONE. With show(false), the negative button is
        // INVISIBLE rather than gone.
        assertEquals(View.GONE, binding.tvTitle.visibility)
        assertEquals(View.INVISIBLE, binding.btnNegative.visibility)
    }
}
