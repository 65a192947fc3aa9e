/*
 * Binds Resource values to the shared loading_state layout and checks which of progress, error
 * texts and retry button are visible. Loading shows only progress. Error shows its title and
 * description, with Retry calling the bound RetryCallback. Success with data hides the whole
 * state. The last test checks that an item_course row binds both before and after its view count
 * is set.
 */
package com.dorbetor.elearning.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.util.callback.RetryCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingStateBindingTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val binding: LoadingStateBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.loading_state, null, false
    )

    /**
     * setResource and executePendingBindings are always paired, so views are checked only after
     * the new state is applied.
     */
    private fun show(resource: Resource<*>) {
        binding.setResource(resource)
        binding.executePendingBindings()
    }

    @Test
    fun loadingShowsProgressOnly() {
        show(Resource.Loading<Any>())
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        assertEquals(View.GONE, binding.btnRetry.visibility)
        assertEquals(View.GONE, binding.tvError.visibility)
    }

    @Test
    fun errorShowsTitleMessageAndRetryThatCallsBack() {
        var retried = 0
        // The counter proves the Retry button reaches this callback and does so once per click.
        binding.setCallback(object : RetryCallback {
            override fun retry() {
                retried++
            }
        })
        // The title is given as a string resource and the description as plain text. The view
        // shows the resolved string and the text as given.
        show(Resource.Error<Any>(R.string.pls_try_again, "Server down"))
        assertEquals(context.getString(R.string.pls_try_again), binding.tvError.text)
        assertEquals("Server down", binding.tvErrorDes.text)
        assertEquals(View.GONE, binding.progressBar.visibility)

        binding.btnRetry.performClick()
        assertEquals(1, retried)

        // This Error takes both title and description as resource ids. The description view
        // resolves the id to its string.
        show(Resource.Error<Any>(R.string.no_network_title, R.string.pls_check_network))
        assertEquals(context.getString(R.string.pls_check_network), binding.tvErrorDes.text)
    }

    @Test
    fun successWithDataHidesTheWholeState() {
        // A Success holding data hides the root view itself, not only its children.
        show(Resource.Success(listOf(1), "ok", 0))
        assertEquals(View.GONE, binding.root.visibility)
    }

    @Test
    fun aCourseRowBindsBeforeItsViewCountIsSet() {
        val row: ItemCourseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_course, null, false)
        // The first pass binds the row with its view count never set, and it must not fail.
        row.executePendingBindings()
        row.setViews(12)
        row.executePendingBindings()
        // Setting 12 and rebinding gives the text "12 views".
        assertEquals("12 views", row.tvView.text.toString())
    }
}
