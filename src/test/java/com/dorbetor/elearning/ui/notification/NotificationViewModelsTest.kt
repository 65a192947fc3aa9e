/*
 * Checks the list and detail notification view models against a MockWebServer: the path and query
 * each one requests, and how the JSON reply maps onto GetDataNotification. load observes a
 * LiveData, fires a trigger and pumps the main looper until a new value arrives. It returns that
 * value's data on Success and fails the test on any other value that is not Loading.
 */
package com.dorbetor.elearning.ui.notification

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.data.preference.UserPreference_Factory
import com.dorbetor.elearning.data.repo.DetailNotificationRepo_Factory
import com.dorbetor.elearning.data.repo.ListNotificationRepo_Factory
import com.dorbetor.elearning.data.response.notification.GetDataNotification
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.hilt.module.RestApiModule
import com.dorbetor.elearning.ui.notification.detail.DetailNotificationViewModel
import com.dorbetor.elearning.ui.notification.list.ListNotificationViewModel
import com.dorbetor.elearning.util.constants.RestConstant
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationViewModelsTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RestConstant.BASE_URL = server.url("/").toString()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Lazy so Retrofit is built after setUp has pointed BASE_URL at the server.
     */
    private val api by lazy {
        val module = RestApiModule()
        val preference = UserPreference_Factory.newInstance(ApplicationProvider.getApplicationContext<Application>())
        module.provideNotificationApi(module.provideRetrofit(module.provideOkHttpClient(preference), module.provideGson()))
    }

    /**
     * The value held before the trigger is kept and compared by identity, so an earlier result is
     * not taken as the answer. In the detail test, the second load waits past the n1 Success still
     * held by the LiveData.
     */
    private fun <T> load(live: LiveData<Resource<T>>, trigger: () -> Unit): T? {
        live.observeForever { }
        val stale = live.value
        trigger()
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = live.value?.takeIf { it !== stale }
            if (value is Resource.Success) return value.data
            // Includes messageDes so a failed load says why it failed.
            if (value != null && value !is Resource.Loading) throw AssertionError("failed: ${value.messageDes}")
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    /**
     * Builds one notification as JSON. A pdf of "a" becomes "pdf":"a", while null is interpolated
     * as the literal null, giving "pdf":null.
     */
    private fun item(id: String, pdf: String?) =
        """{"_id":"$id","type":1,"unread":1,"title":"T $id","date":"2021-05-01T08:30:00.000000","content":{"text":"x","photo":null,"pdf":${pdf?.let { "\"$it\"" }}}}"""

    @Test
    fun refreshAndLoadMoreSendTheirPageAsPAndReadTheIdFromUnderscoreId() {
        val vm = ListNotificationViewModel(ListNotificationRepo_Factory.newInstance(api))
        server.enqueue(MockResponse().setBody("""{"status":0,"msg":"","data":[${item("n1", null)}]}"""))
        // Trigger value 1 is sent as p=1, and the id is read from the _id field.
        assertEquals("n1", load(vm.getNotificationList) { vm._notificationList.value = 1 }!!.single().id)
        assertEquals("/notification?p=1", server.takeRequest().path)

        server.enqueue(MockResponse().setBody("""{"status":0,"msg":"","data":[]}"""))
        // An empty data array comes back as an empty list, with the page sent as p=2.
        assertEquals(emptyList<GetDataNotification>(), load(vm.getInfiniteScrollList) { vm._infiniteScrollList.value = 2 })
        assertEquals("/notification?p=2", server.takeRequest().path)
    }

    @Test
    fun detailReadsTheNotificationByIdAndCarriesItsPdfOnlyWhenSent() {
        val vm = DetailNotificationViewModel(DetailNotificationRepo_Factory.newInstance(api))
        server.enqueue(MockResponse().setBody("""{"status":0,"msg":"","data":${item("n1", "http://h/files/pdf/n1.pdf")}}"""))
        // The detail id is sent as the id query of notification/read, and the pdf string comes
        // back unchanged.
        assertEquals("http://h/files/pdf/n1.pdf", load(vm.getNotificationData) { vm._notificationData.value = "n1" }!!.content!!.pdf)
        assertEquals("/notification/read?id=n1", server.takeRequest().path)

        server.enqueue(MockResponse().setBody("""{"status":0,"msg":"","data":${item("n2", null)}}"""))
        // When the reply sends pdf as null, content.pdf is null.
        assertNull(load(vm.getNotificationData) { vm._notificationData.value = "n2" }!!.content!!.pdf)
    }
}
