/*
 * Binds notification items straight into one ListNotificationAdapter view holder, without a
 * RecyclerView, to check a row's colour and text. The same holder is reused for every bind, so
 * each test also shows that rebinding replaces what an earlier item set.
 */
package com.dorbetor.elearning.ui.notification.list

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.data.preference.UserPreference_Factory
import com.dorbetor.elearning.data.response.notification.ContentNotification
import com.dorbetor.elearning.data.response.notification.GetDataNotification
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListNotificationAdapterTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val adapter = ListNotificationAdapter(AppExecutors(), context, UserPreference_Factory.newInstance(context))
    /**
     * The FrameLayout only serves as a parent for inflation; view type 0 is asked for.
     */
    private val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as ListNotificationAdapter.NotificationViewHolder

    private fun bind(item: GetDataNotification) {
        adapter.onBindData(holder, item, 0)
        // executePendingBindings applies the data binding right away instead of on the next frame,
        // so the views can be read at once.
        holder.binding.executePendingBindings()
    }

    private fun background() = (holder.binding.clNotification.background as ColorDrawable).color

    @Test
    fun unreadRowIsGreyAndTheSameRowTurnsWhiteOnceRead() {
        bind(GetDataNotification(id = "n1", type = 1, unread = 1))
        assertEquals(context.getColor(R.color.colorGrey002), background())
        // Same id, now read: the colour follows unread, not the item's identity.
        bind(GetDataNotification(id = "n1", type = 1, unread = 0))
        assertEquals(context.getColor(R.color.white), background())
    }

    @Test
    fun rowShowsTitleTextAndTheServerDateToTheMinute() {
        bind(GetDataNotification("n2", 1, 0, "Exam week", "2021-05-01T08:30:15.000000", ContentNotification("Bring your card", null, null)))
        assertEquals("Exam week", holder.binding.tvTitleNotificationList.text.toString())
        assertEquals("Bring your card", holder.binding.tvDescription.text.toString())
        // Seconds and the fraction are dropped, so 08:30:15.000000 shows as 08:30.
        assertEquals("2021-05-01 08:30", holder.binding.tvNotificationDateList.text.toString())
        bind(GetDataNotification("n2", 1, 0, "Exam week", "2021-05-01T08:30:15.999999", null))
        // .999999 still shows 08:30, so the time is cut off rather than rounded. The item here has
        // null content.
        assertEquals("2021-05-01 08:30", holder.binding.tvNotificationDateList.text.toString())

        bind(GetDataNotification("n3", 1, 0, "No date", null, null))
        // A null date leaves the date text empty.
        assertEquals("", holder.binding.tvNotificationDateList.text.toString())
    }
}
