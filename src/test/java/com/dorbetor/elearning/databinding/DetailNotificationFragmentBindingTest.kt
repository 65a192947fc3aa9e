/*
 * Inflates the notification detail layout with DataBindingUtil, without a fragment, and sets its
 * variables directly. The assertions check that the PDF link's visibility follows isPdfFile, that
 * the photo's visibility follows isEmptyPhoto, and that the title is bound.
 */
package com.dorbetor.elearning.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailNotificationFragmentBindingTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val binding: DetailNotificationFragmentBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.detail_notification_fragment, null, false
    )

    @Test
    fun viewPdfLinkShowsOnlyWhenThePdfIsPresentAndPhotoHidesWhenAbsent() {
        binding.isPdfFile = true
        binding.isEmptyPhoto = false
        binding.title = "Exam week"
        // Variable changes reach the views only when pending bindings run, so each group of
        // assertions follows this call.
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.tvViewPdf.visibility)
        assertEquals(View.GONE, binding.ivPhotoDetailNotification.visibility)
        assertEquals("Exam week", binding.tvTitleDetailNotification.text.toString())

        // Both flags are flipped in one pass, so each view must switch its visibility back, not
        // just keep its first state.
        binding.isPdfFile = false
        binding.isEmptyPhoto = true
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.tvViewPdf.visibility)
        assertEquals(View.VISIBLE, binding.ivPhotoDetailNotification.visibility)
    }
}
