/*
 * Checks the login path against a MockWebServer under Robolectric. It covers three cases:
 * doLogin's result reaching the login LiveData, the repository storing the returned user in the
 * preference, and a null reference id sending nothing. setUp starts the server and points
 * RestConstant.BASE_URL at it before anything touches the lazy repo and view model, so the REST
 * stack is built against that address. Each test queues a canned JSON reply, drives the code, then
 * polls until a deadline.
 */
package com.dorbetor.elearning.ui.login

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.data.preference.UserPreference_Factory
import com.dorbetor.elearning.data.repo.CredentialRepo_Factory
import com.dorbetor.elearning.data.request.RegisterRq
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.hilt.module.RestApiModule
import com.dorbetor.elearning.util.constants.RestConstant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, reply queue and
     * request count.
     */
    private val server = MockWebServer()

    /**
     * This one instance is handed to both the OkHttp client and the repository, and the second
     * test reads the stored user back from it.
     */
    private val preference = UserPreference_Factory.newInstance(ApplicationProvider.getApplicationContext<Application>())
    /**
     * Lazy so it is built only when setUp first touches viewModel, which happens after BASE_URL is
     * set.
     */
    private val repo by lazy {
        val module = RestApiModule()
        val retrofit = module.provideRetrofit(module.provideOkHttpClient(preference), module.provideGson())
        CredentialRepo_Factory.newInstance(module.provideCredentialRestApi(retrofit), preference)
    }
    private val viewModel by lazy { LoginViewModel(repo) }

    @Before
    fun setUp() {
        server.start()
        RestConstant.BASE_URL = server.url("/").toString()
        // A forever observer keeps login active without a lifecycle owner, so the tests can read
        // login.value directly.
        viewModel.login.observeForever { }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Only the reference id varies; the five device fields stay fixed.
     */
    private fun login(refId: String?) =
        viewModel.doLogin(refId, "device", "model", "android", "player", "1.1.2")

    @Test
    fun loginSendsTheReferenceId() {
        server.enqueue(MockResponse().setBody("""{"status":0,"msg":"ok","data":{"token":"t"}}"""))
        login("R-42")
        val end = System.currentTimeMillis() + 10_000
        // The deadline is ten seconds ahead, and the loop stops at the first value that is neither
        // null nor Loading. The main looper does not run by itself here, so idle() delivers what
        // the background call posted to it, and the sleep gives that call time to finish.
        while ((viewModel.login.value == null || viewModel.login.value is Resource.Loading) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(viewModel.login.value is Resource.Success)
        // The body is multipart, so the check looks for the form part named ref_id together with
        // the value sent in it.
        val request = server.takeRequest()
        assertEquals("/user/login", request.path)
        val body = request.body.readUtf8()
        assertTrue(body.contains("name=\"ref_id\"") && body.contains("R-42"))
    }

    @Test
    fun theUserIsStoredBeforeTheMainThreadTakesTheResult() {
        server.enqueue(MockResponse().setBody("""{"status":0,"msg":"ok","data":{"_id":"u9","ref_id":"R-42","gender":"F",
            "last_name":"L","first_name":"F","photo":"p","group_type":91,"is_login":1,"token":"t"}}"""))
        // The main looper is not run, so the posted result is not applied to the LiveData.
        runBlocking { repo.onLogin(CoroutineScope(Dispatchers.IO), RegisterRq.Builder().refId("R-42").build().buildMultipartBody()) }
        val end = System.currentTimeMillis() + 10_000
        // Polls the first value of userFlow until its token is t, because the store may finish
        // after onLogin returns.
        while (runBlocking { preference.userFlow.first() }.token != "t" && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals("t", runBlocking { preference.userFlow.first() }.token)
    }

    @Test
    fun noReferenceIdSendsNothing() {
        login(null)
        // Once the looper drains, a null reference id leaves login null and the server has
        // recorded no request.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.login.value)
        assertEquals(0, server.requestCount)
    }
}
