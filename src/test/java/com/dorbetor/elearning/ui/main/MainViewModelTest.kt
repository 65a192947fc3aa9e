/*
 * Checks that MainViewModel uploads the picture found at imageUri once _uploadPhoto turns true,
 * through a real Retrofit stack aimed at a MockWebServer. The test first shows that observing
 * changePhoto alone sends nothing. It then sets imageUri and the trigger and polls the main looper
 * until changePhoto holds a result. A second upload, of a file whose name has no extension, checks
 * the content type the part is sent with.
 */
package com.dorbetor.elearning.ui.main

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.data.preference.UserPreference_Factory
import com.dorbetor.elearning.data.repo.MainRepo_Factory
import com.dorbetor.elearning.data.response.ChangePhotoResponse
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.hilt.module.RestApiModule
import com.dorbetor.elearning.util.constants.RestConstant
import java.io.File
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
class MainViewModelTest {
    private val server = MockWebServer()
    /**
     * The Robolectric application; its cacheDir holds the files this test writes.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        server.start()
        RestConstant.BASE_URL = server.url("/").toString()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun uploadPhotoSendsTheFileAtImageUriAsTheNewPhoto() {
        val module = RestApiModule()
        val preference = UserPreference_Factory.newInstance(context)
        val retrofit = module.provideRetrofit(module.provideOkHttpClient(preference), module.provideGson())
        val viewModel = MainViewModel(MainRepo_Factory.newInstance(preference, module.provideCredentialRestApi(retrofit)))
        // The bytes are not a real image; only the part's name, filename and type are asserted.
        val photo = File(context.cacheDir, "me.jpg").apply { writeText("jpeg") }
        server.enqueue(MockResponse().setBody("""{"status":0,"msg":"ok","data":{"photo":"p.jpg"}}"""))

        viewModel.changePhoto.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        // With an observer but no trigger, the server sees no request, so the upload waits for
        // _uploadPhoto.
        assertEquals(0, server.requestCount)

        // Parsing a bare file path gives a Uri with no scheme, only a path.
        viewModel.imageUri = Uri.parse(photo.path)
        // Setting value directly works because the Robolectric test thread is the main thread.
        viewModel._uploadPhoto.value = true
        var result: Resource<ChangePhotoResponse>? = null
        val end = System.currentTimeMillis() + 10_000
        // Copies changePhoto.value into result on each pass and stops at the first value that is
        // neither null nor Loading, or after ten seconds.
        while ((result == null || result is Resource.Loading) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            result = viewModel.changePhoto.value
            Thread.sleep(10)
        }
        assertTrue(result is Resource.Success)
        assertEquals("p.jpg", result?.data?.photo)
        val request = server.takeRequest()
        assertEquals("/user/change-photo", request.path)
        // The multipart part is named image and carries the file's own name.
        assertTrue(request.body.readUtf8().contains("name=\"image\"; filename=\"me.jpg\""))

        // A crop saved under a name without an image extension is still sent as the JPEG it is.
        server.enqueue(MockResponse().setBody("""{"status":0,"msg":"ok","data":{"photo":"p2.jpg"}}"""))
        viewModel.imageUri = Uri.parse(File(context.cacheDir, "1700000000000").apply { writeText("jpeg") }.path)
        viewModel._uploadPhoto.value = true
        // The second wait gets its own ten seconds past the first deadline. For example, if the
        // first upload took 2 s, this loop may run about 18 s more.
        while (server.requestCount < 2 && System.currentTimeMillis() < end + 10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // takeRequest hands back the next unread request, here the second upload, since the first
        // one was already taken.
        assertTrue(server.takeRequest().body.readUtf8().contains("Content-Type: image/jpeg"))
    }
}
