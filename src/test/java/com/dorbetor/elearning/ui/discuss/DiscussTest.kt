/*
 * Checks DiscussViewModel's send handling and DiscussAdapter's rows on their own, with no screens
 * and no server. The view model's repository gets a Retrofit client for a local address. The tests
 * read the pending request in _addChat and build its multipart body instead of sending it. The
 * adapter test lays out a real RecyclerView so view holders are created and bound.
 */
package com.dorbetor.elearning.ui.discuss

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.data.repo.DiscussRepo
import com.dorbetor.elearning.data.request.discuss.AddChatRq
import com.dorbetor.elearning.data.response.discuss.ChatContent
import com.dorbetor.elearning.data.response.discuss.DiscussItem
import com.dorbetor.elearning.data.response.discuss.Sound
import com.dorbetor.elearning.data.restclient.ChatListRestApi
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscussTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val viewModel = DiscussViewModel(
        DiscussRepo(Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ChatListRestApi::class.java))
    )

    /**
     * Writes the pending request's multipart body into an okio Buffer and reads it back as UTF-8
     * text; null when no request is pending.
     */
    private fun sent(): String? = viewModel._addChat.value?.buildMultipartBody()?.let { body ->
        Buffer().also { body.writeTo(it) }.readUtf8()
    }

    @Test
    fun emptyOrNullTextIsNotSent() {
        // Both an empty string and the literal text null leave no pending request.
        viewModel.doOnClick("text", "", "", "", "")
        viewModel.doOnClick("text", "null", "", "", "")
        assertNull(viewModel._addChat.value)
    }

    @Test
    fun textIsSentAsTextPartAndVoiceAsSoundWithDuration() {
        viewModel.doOnClick("text", "Hello", "", "", "")
        val text = sent()!!
        assertTrue(text.contains("name=\"text\"") && text.contains("Hello"))
        // A voice send gives a sound part named after the path's last segment, plus a duration
        // part, even when no file exists at that path.
        viewModel.doOnClick("voice", "", "", "/missing/1.wav", "7")
        val parts = viewModel._addChat.value!!.buildMultipartBody().parts
        assertEquals(listOf("form-data; name=\"sound\"; filename=\"1.wav\"", "form-data; name=\"duration\""),
            parts.map { it.headers!!["Content-Disposition"] })
    }

    @Test
    fun ownRowsUseTheSenderLayoutAndVoiceShowsItsLength() {
        val adapter = DiscussAdapter(AppExecutors(), context)
        // Rows from senderId take view type 0 and the sender layout; all others take type 1 and
        // the receive layout.
        adapter.senderId = "u1"
        adapter.submitList(listOf(
            DiscussItem("m1", "u1", "2021-05-01T08:30:00", "u1", ChatContent("Hi", 1)),
            DiscussItem("m2", "u1", "2021-05-01T03:30:00", "admin", ChatContent(null, 3, null, Sound("a.wav", 125)), 1)
        ))
        assertEquals(listOf(0, 1), (0..1).map { adapter.getItemViewType(it) })
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // Measuring and laying out at a fixed 1080 by 1920 makes the list create and bind its view
        // holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val mine = list.findViewHolderForAdapterPosition(0) as DiscussAdapter.SendViewHolder
        assertEquals("Hi", mine.binding.tvSenderText.text.toString())
        // The stored 08:30 shows as 03:30:PM, seven hours later, in 12-hour form.
        assertEquals("03:30:PM", mine.binding.tvSenderDate.text.toString())
        val admin = list.findViewHolderForAdapterPosition(1) as DiscussAdapter.ReceiveViewHolder
        assertEquals(View.VISIBLE, admin.binding.lyReceiveVoice.visibility)
        // A 125-second sound shows as 02:05, in minutes and seconds.
        assertEquals("02:05", admin.binding.tvDurationReceive.text.toString())
    }
}
