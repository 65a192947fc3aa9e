/*
 * Drives the discuss tab end to end under Robolectric, against a server started before each test
 * and stopped after it. Each test signs in as D2001 through the screens and then pages and
 * refreshes the chat, sends text, photos and voice clips, or plays a received clip. Results are
 * checked on two sides. The DiscussAdapter's current list and views show what the screen holds,
 * and the server's chat/read endpoint shows what was stored. Waits go through AppRunner.waitFor on
 * a condition, except where the main looper clock is moved on by a set amount so the chronometer
 * and the playback countdown tick.
 */
package com.dorbetor.elearning.ui.discuss

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.R
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.ui.cropphoto.CropPhotoActivity
import com.dorbetor.elearning.ui.main.MainActivity
import com.dorbetor.elearning.ui.viewphoto.ViewPhotoActivity
import com.dorbetor.elearning.util.constants.RestConstant
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DiscussJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppRunner.startServer()
    }

    @After
    fun tearDown() = server.stop()

    /** Signs in as D2001 (seeded with two admin messages) through the screens and opens the discuss tab. */
    private fun openDiscuss(beforeTap: (MainActivity) -> Unit = {}): MainActivity {
        // The cast assumes sign-in lands on MainActivity, and waiting for the home text means the
        // first screen has loaded before anything else runs.
        val main = AppRunner.signIn("D2001") as MainActivity
        AppRunner.waitFor { "Sales skills" in AppRunner.texts(main) }
        // Runs before the tab is tapped, so a test can check state that opening the tab changes,
        // such as the unread badge.
        beforeTap(main)
        main.findViewById<View>(R.id.nav_discuss).performClick()
        // Elvis binds tighter than the comparison, so a missing list or adapter counts as zero
        // rows and the wait goes on.
        AppRunner.waitFor { main.findViewById<RecyclerView>(R.id.rvDisplayChat)?.adapter?.itemCount ?: 0 > 0 }
        return main
    }

    /**
     * The cast holds only once the discuss tab has been opened and its list has an adapter.
     */
    private fun adapter(main: MainActivity) = main.findViewById<RecyclerView>(R.id.rvDisplayChat).adapter as DiscussAdapter

    /**
     * Gives one entry per chat row, in list order; a row whose content has no text gives null.
     */
    private fun chatTexts(main: MainActivity) = adapter(main).currentList.map { it.content?.text }

    /**
     * The DiscussFragment sits one level down, in the child fragment manager of a top-level
     * fragment; first() throws if it is not there yet.
     */
    private fun fragment(main: MainActivity) = main.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<DiscussFragment>().first()

    /**
     * Reads a bundled test resource from the server's files folder; the !! makes a missing
     * resource fail at once.
     */
    private fun resource(name: String) = javaClass.getResourceAsStream("/stubserver/files/$name")!!.readBytes()

    /** The user's chat as the server holds it, newest first. */
    private fun serverChat(): List<JSONObject> {
        // Reads page one only, so size checks on this list count at most that page; token-u2 is
        // sent as the signed-in user's token throughout these tests.
        val connection = URL(server.baseUrl() + "chat/read?p=1").openConnection().apply { setRequestProperty("xtoken", "token-u2") }
        val data = JSONObject(connection.getInputStream().reader().readText()).getJSONArray("data")
        return (0 until data.length()).map { data.getJSONObject(it) }
    }

    @Test
    fun openingTheTabLoadsTheChatPagesOlderOnScrollResetsTheBadgeAndShowsLiveMessages() {
        (1..25).forEach { server.adminChat("D2001", "note $it") }
        // Twenty-five admin notes plus the two seeded messages make 27 unread, and the badge must
        // show 27 before the tab opens.
        val main = openDiscuss { main ->
            val badge = main.findViewById<BottomNavigationView>(R.id.botNavView).getBadge(R.id.nav_discuss)!!
            assertTrue(badge.isVisible)
            assertEquals(27, badge.number)
        }
        // The first page holds the newest 20 of the 27, notes 6 to 25, with the oldest at the top;
        // notes 1 to 5 and the two seeded messages are left on the older page.
        assertEquals((6..25).map { "note $it" }, chatTexts(main))
        // Seeing the newest note means the list has scrolled to its bottom, and opening the tab
        // has hidden the badge.
        AppRunner.waitFor { "note 25" in AppRunner.texts(main) }
        assertFalse(main.findViewById<BottomNavigationView>(R.id.botNavView).getBadge(R.id.nav_discuss)!!.isVisible)

        // The user scrolls up to the top of the shown page.
        main.findViewById<RecyclerView>(R.id.rvDisplayChat).scrollBy(0, -10_000)
        // Reaching the top loads the older page, which brings the list to all 27 with the oldest
        // seeded message first.
        AppRunner.waitFor { chatTexts(main).size == 27 }
        assertEquals("Your new lessons are ready.", chatTexts(main)[0])

        // A refresh shows the newest page again, and scrolling up pages in the older one again.
        fragment(main).onRefresh()
        // The refresh drops the list back to the newest 20, and scrolling up must page the older
        // messages in again, so paging state resets with a refresh.
        AppRunner.waitFor { chatTexts(main).size == 20 && "note 25" in AppRunner.texts(main) }
        main.findViewById<RecyclerView>(R.id.rvDisplayChat).scrollBy(0, -10_000)
        AppRunner.waitFor { chatTexts(main).size == 27 }

        // A message posted on the server while the tab is open reaches the screen with no refresh
        // or scroll.
        server.adminChat("D2001", "Hello from the admin")
        AppRunner.waitFor { "Hello from the admin" in AppRunner.texts(main) }
    }

    @Test
    fun aTypedMessageIsStoredAndShownAndAnEmptyOneSendsNothing() {
        val main = openDiscuss()
        // Tapping send with the field empty: once the main looper has run, the server still holds
        // only the two seeded messages.
        main.findViewById<View>(R.id.ivSendChat).performClick()
        AppRunner.idle()
        assertEquals(2, serverChat().size)

        main.findViewById<EditText>(R.id.tdMessage).setText("When is the exam?")
        main.findViewById<View>(R.id.ivSendChat).performClick()
        AppRunner.waitFor { chatTexts(main).last() == "When is the exam?" }
        // The server lists newest first, so index 0 is the message just sent; the input field is
        // cleared after sending.
        assertEquals("When is the exam?", serverChat()[0].getJSONObject("content").getString("text"))
        assertEquals("", main.findViewById<EditText>(R.id.tdMessage).text.toString())

        // A second send from the cleared field shows that sending works more than once.
        main.findViewById<EditText>(R.id.tdMessage).setText("And where?")
        main.findViewById<View>(R.id.ivSendChat).performClick()
        AppRunner.waitFor { chatTexts(main).last() == "And where?" }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedAndCroppedPhotoIsStoredShownAndOpensFullScreen() {
        val main = openDiscuss()
        // galleryPicture gives a content Uri for the bundled image; NATIVE graphics mode lets the
        // crop screen decode and draw real bitmaps.
        val picked = AppRunner.galleryPicture(resource("img/user1.png"))
        main.findViewById<View>(R.id.ivGalleryChat).performClick()
        AppRunner.pickAndCrop(main, picked)

        // The two seeded rows plus the photo make three, and the last row carries content type 2,
        // the type this test expects of a photo.
        AppRunner.waitFor { adapter(main).currentList.size == 3 }
        assertEquals(2, adapter(main).currentList.last().content?.type)
        val photo = serverChat()[0].getJSONObject("content").getJSONObject("photo")
        // The photo name the server stored must be the one the row holds.
        assertEquals(photo.getString("name"), adapter(main).currentList.last().content?.photo?.name)

        // Position 2 is the new row, and it binds as a SendViewHolder because the signed-in user
        // sent it.
        val row = main.findViewById<RecyclerView>(R.id.rvDisplayChat).findViewHolderForAdapterPosition(2) as DiscussAdapter.SendViewHolder
        row.binding.lySenderPhoto.performClick()
        val viewer = AppRunner.follow() as ViewPhotoActivity
        // The viewer gets the server's files/img URL for the stored name, with the stored width as
        // the w query value.
        assertEquals("${server.baseUrl()}files/img/${photo.getString("name")}?w=${photo.getInt("width")}", viewer.intent.getStringExtra("url"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedPhotoThatNeedsTheStoragePermissionIsCroppedAndSentOnceTheUserAllowsIt() {
        val main = openDiscuss()
        val picked = AppRunner.galleryPicture(resource("img/user1.png"))
        // The picked Uri's content is read from this cache file, which is named after the Uri's
        // last segment.
        val file = File(main.cacheDir, "media-${picked.lastPathSegment}.jpg")
        // The picture opens only with the storage permission, which the user has not given yet.
        shadowOf(main.application).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Until the permission is granted, opening the picture throws SecurityException, so the
        // fragment cannot read it right after the pick.
        shadowOf(main.contentResolver).registerInputStreamSupplier(picked) {
            if (main.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) file.inputStream()
            else throw SecurityException("no storage permission")
        }
        main.findViewById<View>(R.id.ivGalleryChat).performClick()
        // Robolectric only records started activities, so the picker's result is handed back by
        // hand with the picked Uri.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The permission is granted first and the result is then delivered with request code 201,
        // so the fragment's next attempt can open the picture.
        fragment(main).onRequestPermissionsResult(201, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))

        // After the permission result, the fragment starts the crop screen. The test launches that
        // screen itself from the same intent and returns its result the same way.
        val cropRequest = shadowOf(main).nextStartedActivityForResult
        val crop = AppRunner.launch(CropPhotoActivity::class.java, cropRequest.intent)
        // Choosing works only once the picture has been drawn into the crop view.
        AppRunner.waitFor { crop.findViewById<ImageView>(R.id.cropImage).drawable != null }
        crop.findViewById<View>(R.id.ivChooseCropImage).performClick()
        AppRunner.waitFor { crop.isFinishing }
        shadowOf(main).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        AppRunner.waitFor { adapter(main).currentList.size == 3 }
        assertEquals(2, adapter(main).currentList.last().content?.type)
    }

    /** The media store of a device with no room for a new image, or one that keeps no file path for it. */
    class MediaStoreWithoutRoom : ContentProvider() {
        override fun onCreate() = true
        /**
         * When full is set, insert returns null and the crop screen gets no Uri to write to.
         * Otherwise insert returns id 100 under the given Uri and registers an output stream that
         * writes into a discarded in-memory buffer.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = if (full) null else ContentUris.withAppendedId(uri, 100).also {
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { ByteArrayOutputStream() }
        }
        /**
         * Every query returns one row whose DATA column is null, so a lookup of the inserted
         * image's file path finds none.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.ImageColumns.DATA)).apply { addRow(arrayOf<Any?>(null)) }
        override fun getType(uri: Uri) = "image/jpeg"
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0

        companion object {
            /**
             * Lives in the companion, so it is shared by every instance and outlasts a test; it
             * starts true and the test sets it before each crop.
             */
            var full = true
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCropTheMediaStoreCannotTakeKeepsTheCropScreenOpenAndOneWithoutAFilePathHandsBackNone() {
        val picked = AppRunner.galleryPicture(resource("img/user1.png"))
        // Registered under the media authority, the one MediaStore uses, so the crop screen's
        // inserts and queries reach this provider.
        Robolectric.setupContentProvider(MediaStoreWithoutRoom::class.java, "media")
        // Each call launches a new crop screen on the same picture, waits for the picture to draw,
        // then taps choose.
        fun crop() = AppRunner.launch(CropPhotoActivity::class.java, Intent().putExtra("image_uri", picked.toString())).also {
            AppRunner.waitFor { it.findViewById<ImageView>(R.id.cropImage).drawable != null }
            it.findViewById<View>(R.id.ivChooseCropImage).performClick()
        }
        // With no room, insert returns null. The crop's static image is still set, yet once the
        // looper has run the screen stays open.
        MediaStoreWithoutRoom.full = true
        val noRoom = crop()
        AppRunner.waitFor { CropPhotoActivity.myImage != null }
        AppRunner.idle()
        assertFalse(noRoom.isFinishing)

        // With room but no file path, the screen finishes and the stored file path stays null.
        MediaStoreWithoutRoom.full = false
        val noPath = crop()
        AppRunner.waitFor { noPath.isFinishing }
        assertNull(RestConstant.mCurrentFilePath)
    }

    /** Taps the microphone, waits [seconds] and a half (the chronometer ticks each second) and taps stop; returns the clip. */
    private fun record(main: MainActivity, seconds: Long): File {
        // The microphone tap opens a dialog sheet, which the test takes as the latest dialog.
        main.findViewById<View>(R.id.ivVoidChat).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The system shows the sheet's window (Robolectric leaves a new window app-invisible, so the
        // chronometer would not tick), and the microphone's clip is where the recorder writes it.
        ReflectionHelpers.callInstanceMethod<Any>(sheet.window!!.decorView.parent, "dispatchAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        // The !! holds only when the tap has made a recorder with a file name; the sample sound is
        // written there so the sent clip has real bytes.
        val clip = File(fragment(main).mVoiceRecorder!!.mFileNameRecorder!!).apply { writeBytes(resource("sound/hello.wav")) }
        // Running half a second past the last tick keeps clear of the tick boundary. For 3 seconds
        // the clock runs 3500 ms, which gives three ticks and not four.
        ShadowLooper.idleMainLooper(seconds * 1000 + 500, TimeUnit.MILLISECONDS)
        sheet.findViewById<View>(R.id.ivStopVoice).performClick()
        return clip
    }

    @Test
    fun aRecordedVoiceClipIsStoredAndShownAndAClipUnderTwoSecondsSendsNothing() {
        val main = openDiscuss()
        // Recording needs RECORD_AUDIO to be granted before the tap.
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // One second is under the two-second minimum, so a toast with the app's warning text
        // appears and the server keeps only its two seeded messages.
        record(main, 1)
        AppRunner.idle()
        assertEquals("\u179f\u17c6\u179b\u17c1\u1784\u1785\u17b6\u1794\u17cb\u1796\u17b8\u17e2\u179c\u17b7\u1793\u17b6\u1791\u17b8\u17a1\u17be\u1784\u1791\u17c5",
            ShadowToast.getTextOfLatestToast())
        assertEquals(2, serverChat().size)

        // A three-second clip is stored with duration 3 on both sides, and the local clip file is
        // gone once it has been sent.
        val clip = record(main, 3)
        AppRunner.waitFor { adapter(main).currentList.last().content?.sound?.duration == 3 }
        assertEquals(3, serverChat()[0].getJSONObject("content").getJSONObject("sound").getInt("duration"))
        assertFalse(clip.exists())
    }

    @Test
    fun aVoiceMessageIsDownloadedAndPlayedWithItsCountdownThenPlaysAtOnceFromTheCache() {
        // A 4 s clip the user sent earlier from another device.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "chat/add").header("xtoken", "token-u2")
            .post(MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sound", "clip.wav", resource("sound/hello.wav").toRequestBody())
                .addFormDataPart("duration", "4").build()).build()).execute().close()
        // The clip is posted before sign-in, so it is the newest message: the last row, at
        // position 2 after the two seeded ones.
        val main = openDiscuss()
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The media player stands in for decoding: any file plays for 4 s.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        val players = mutableListOf<MediaPlayer>()
        // Every MediaPlayer the app creates is collected, so the test can tell when playback
        // begins and how many players were made.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val name = adapter(main).currentList.last().content!!.sound!!.name!!
        // A downloaded clip is kept under its server name in the Chat Voice folder inside the
        // public Music directory.
        val cached = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Chat Voice/$name")
        val row = main.findViewById<RecyclerView>(R.id.rvDisplayChat).findViewHolderForAdapterPosition(2) as DiscussAdapter.SendViewHolder

        row.binding.lySenderVoice.performClick()
        // The first tap creates no player straight away, because the clip is downloaded first; the
        // cached bytes must equal the uploaded file.
        assertTrue(players.isEmpty())
        AppRunner.waitFor { players.isNotEmpty() }
        assertTrue(cached.readBytes().contentEquals(resource("sound/hello.wav")))
        assertTrue(players[0].isPlaying)
        // left holds the countdown once playback has started. For 00:04, '4' minus '1' is 3, so
        // one second later it reads 00:03. The check holds only for single-digit seconds.
        val left = row.binding.tvSenderDuration.text.toString()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // One second later the countdown shows one second less.
        assertEquals("00:0${left.last() - '1'}", row.binding.tvSenderDuration.text.toString())
        // Four more seconds take playback past its 4 s end, and the label goes back to the clip's
        // full length.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals("00:04", row.binding.tvSenderDuration.text.toString())

        // The second tap plays from the cache, so a second player is already playing without any
        // wait.
        row.binding.lySenderVoice.performClick()
        assertTrue(players[1].isPlaying)
    }
}
