/*
 * Runs the real network stack from RestApiModule against a MockWebServer and checks how BillerRepo
 * turns each kind of reply into a Resource. setUp starts the server, points RestConstant.BASE_URL
 * at it and records every RxBus event into events. The lazy repo is built only on the first fetch,
 * so it is built after that URL is set. fetchBillers queues exactly one reply and then calls
 * getBiller. It polls the returned LiveData until the value is neither null nor Loading.
 */
package com.dorbetor.elearning.data.network

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.preference.UserPreference_Factory
import com.dorbetor.elearning.data.repo.BillerRepo_Factory
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.data.type.Status
import com.dorbetor.elearning.hilt.module.RestApiModule
import com.dorbetor.elearning.util.constants.RestConstant
import com.dorbetor.elearning.util.rxbus.RxBus
import com.dorbetor.elearning.util.rxbus.RxEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkRequestTest {
    private val server = MockWebServer()
    private val events = mutableListOf<Any>()

    @Before
    fun setUp() {
        server.start()
        RestConstant.BASE_URL = server.url("/").toString()
        // Listens for Any, so every event type is kept. Tests pick out the one they expect with
        // filterIsInstance.
        RxBus.listen(Any::class.java).subscribe { events.add(it) }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Wires the repo by hand through the generated factories: preference, then OkHttp client, then
     * Retrofit with Gson, then the biller API, then the repo.
     */
    private val repo by lazy {
        val module = RestApiModule()
        val preference = UserPreference_Factory.newInstance(ApplicationProvider.getApplicationContext<Application>())
        val retrofit = module.provideRetrofit(module.provideOkHttpClient(preference), module.provideGson())
        BillerRepo_Factory.newInstance(module.provideBillerApi(retrofit))
    }

    private fun fetchBillers(response: MockResponse): Resource<*> {
        server.enqueue(response)
        // Each call consumes the reply queued just before it, so two fetches in one test pair with
        // their replies in order.
        val live = runBlocking { repo.getBiller(CoroutineScope(Dispatchers.IO), "wa", 1) }
        return awaitFinal(live)
    }

    /**
     * observeForever keeps the LiveData active, as a screen would. Idling the main looper delivers
     * values posted from the IO scope. Polls every 10 ms for up to 10 s and fails with "no result"
     * if no final value arrives.
     */
    private fun awaitFinal(live: LiveData<out Resource<*>>): Resource<*> {
        live.observeForever { }
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = live.value
            if (value != null && value !is Resource.Loading) return value
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    private fun json(body: String) = MockResponse().setBody(body)

    @Test
    fun successCarriesTheDataAndSendsTheQuery() {
        // Status 0 yields Success with the parsed list. The path check shows the search "wa" and
        // page 1 go out as the s and page query parameters on /biller.
        val result = fetchBillers(json("""{"status":0,"msg":"ok","data":[{"code":"12","name":"Water","logo":"l"}]}"""))
        assertTrue(result is Resource.Success)
        assertEquals("Water", (result.data as List<*>).map { (it as com.dorbetor.elearning.data.response.biller.BillerRes).name }.single())
        assertEquals("/biller?s=wa&page=1", server.takeRequest().path)
    }

    @Test
    fun failingStatusShowsTheServerMessage() {
        // Status 1 gives ERROR with the generic try-again title and the server's msg as the
        // description.
        val result = fetchBillers(json("""{"status":1,"msg":"Not found","data":null}"""))
        assertEquals(Status.ERROR, result.status)
        assertEquals(R.string.pls_try_again, result.messageTitle)
        assertEquals("Not found", result.messageDes)
    }

    @Test
    fun status2PublishesTheStatusEvent() {
        // Status 2 gives the session-expired title and publishes exactly one EventStatus2 carrying
        // the server's msg.
        val result = fetchBillers(json("""{"status":2,"msg":"Signed in elsewhere","data":null}"""))
        assertEquals(R.string.session_expired, result.messageTitle)
        assertEquals("Signed in elsewhere", events.filterIsInstance<RxEvent.EventStatus2>().single().msg)
    }

    @Test
    fun http401PublishesSessionExpired() {
        // An HTTP 401 needs no body: it yields Unauthorized and exactly one EventSessionExpired.
        val result = fetchBillers(MockResponse().setResponseCode(401))
        assertTrue(result is Resource.Unauthorized)
        assertEquals(1, events.filterIsInstance<RxEvent.EventSessionExpired>().size)
    }

    @Test
    fun serverErrorsShowCannotConnectOrTheServerMessage() {
        // For a 500, the body's msg is ignored: the description is cannot_connect and statusCode
        // keeps 500. For a 404, the body's msg is shown instead.
        val result = fetchBillers(MockResponse().setResponseCode(500).setBody("""{"status":1,"msg":"boom"}"""))
        assertEquals(R.string.cannot_connect, result.messageDes)
        assertEquals(500, result.statusCode)
        val other = fetchBillers(MockResponse().setResponseCode(404).setBody("""{"status":1,"msg":"No route"}"""))
        assertEquals("No route", other.messageDes)
    }
}
