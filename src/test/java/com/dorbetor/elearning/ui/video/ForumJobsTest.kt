/*
 * Tests a lesson's forum and its comment screen end to end against a stub server. Each test opens
 * the forum tab of the video screen, then compares the list, read through ForumAdapter, with the
 * server, read through ask. Posts and comments are seeded over HTTP with other users' tokens, and
 * gallery picks are answered through Robolectric's shadow activity results. Date checks reach into
 * the server's private store by reflection. The tall screen qualifier lets more rows be laid out
 * at once, which row needs. tearDown clears the static player.
 */
package com.dorbetor.elearning.ui.video

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.AppRunner
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.response.comment.CommentItem
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.ui.cropphoto.CropPhotoActivity
import com.dorbetor.elearning.ui.video.VideoJobsTest.Companion.ask
import com.dorbetor.elearning.ui.video.VideoJobsTest.Companion.find
import com.dorbetor.elearning.ui.video.VideoJobsTest.Companion.openLesson
import com.dorbetor.elearning.ui.video.VideoJobsTest.Companion.row
import com.dorbetor.elearning.ui.video.VideoJobsTest.Companion.tap
import com.dorbetor.elearning.ui.video.comment.CommentActivity
import com.dorbetor.elearning.ui.video.comment.CommentAdapter
import com.dorbetor.elearning.ui.video.forum.ForumAdapter
import com.dorbetor.elearning.ui.video.forum.ForumFragment
import com.dorbetor.elearning.ui.viewphoto.ViewPhotoActivity
import com.dorbetor.elearning.util.exo.ExoplayerManager
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class ForumJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppRunner.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
        // ExoplayerManager.player is static, so releasing and clearing it keeps one test's player
        // out of the next.
        ExoplayerManager.player?.release()
        ExoplayerManager.player = null
    }

    /**
     * Text of post f1, the one post lesson l4's forum starts with; tests use it to find that row
     * and to check order.
     */
    private val seeded = "How much detail should we give about fees?"

    /**
     * Page 1 of lesson l4's forum, asked with the default token, as JSON objects in the server's
     * order, newest first.
     */
    private fun postsOnServer() = ask(server, "forum?lesson_id=l4&p=1").getAsJsonArray("data").map { it.asJsonObject }

    /**
     * Signs in through openLesson, taps the forum tab label and returns the screen with its forum
     * list.
     */
    private fun openForum(): Pair<VideoActivity, RecyclerView> {
        val video = openLesson()
        tap(video, video.getString(R.string.forum))
        return video to video.findViewById(R.id.rvDisplayForum)
    }

    /**
     * Reads the texts from the adapter's current list rather than from the views, so rows scrolled
     * off screen still count; a photo-only post gives null.
     */
    private fun texts(list: RecyclerView) = (list.adapter as ForumAdapter).currentList.map { it.content?.text }

    /**
     * Presses the positive button of the latest AlertDialog, the delete confirmation, then idles
     * so the delete and the list update run.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRunner.idle()
    }

    @Test
    fun theForumListsTheLessonsPostsPageByPageAndRefreshes() {
        // Ten posts by another user (token-u3) plus the seeded one make 11. The first page shows
        // 10, with the newest, Post 10, on top.
        for (i in 1..10) ask(server, "forum/add", "token-u3", "lesson_id=l4&text=Post+$i")
        val (video, list) = openForum()
        AppRunner.waitFor { list.adapter!!.itemCount == 10 }
        assertEquals("Post 10", texts(list)[0])

        // Scrolling far past the end loads page 2, which holds only the 11th and oldest post: the
        // seeded one.
        list.scrollBy(0, 100_000)
        AppRunner.waitFor { list.adapter!!.itemCount == 11 }
        assertEquals(seeded, texts(list)[10])

        ask(server, "forum/add", "token-u3", "lesson_id=l4&text=Newest")
        // The fragment is called directly as its refresh listener, in place of a swipe; the
        // refreshed list must put the newest post first.
        val forum = video.supportFragmentManager.fragments.first { it is ForumFragment } as SwipeRefreshLayout.OnRefreshListener
        forum.onRefresh()
        AppRunner.waitFor { texts(list).firstOrNull() == "Newest" }
    }

    @Test
    fun afterADeleteLoadingMoreGoesOnFromTheSecondPage() {
        // This gives 22 posts: 20 by token-u3, Mine by token-u2 and the seeded one. Page 1 is Mine
        // and Post 20 to Post 12, and page 2 is Post 11 to Post 2, so two pages fill 20 rows.
        for (i in 1..20) ask(server, "forum/add", "token-u3", "lesson_id=l4&text=Post+$i")
        ask(server, "forum/add", "token-u2", "lesson_id=l4&text=Mine")
        val (_, list) = openForum()
        AppRunner.waitFor { list.adapter!!.itemCount == 10 }
        list.scrollBy(0, 100_000)
        AppRunner.waitFor { list.adapter!!.itemCount == 20 }

        // Back to the top, so Mine's row is laid out and its delete icon can be clicked.
        list.scrollBy(0, -100_000)
        row(list, "Mine").findViewById<View>(R.id.ivDelete).performClick()
        confirm()
        // After the delete the list shows a fresh first page; with Mine gone, the server's newest
        // ten are Post 20 to Post 11.
        AppRunner.waitFor { texts(list).size == 10 && texts(list)[0] == "Post 20" }
        list.scrollBy(0, 100_000)
        // The next load must ask for page 2, which is now Post 10 to Post 1. Row 20 being Post 1
        // shows the pages joined with no gap or repeat.
        AppRunner.waitFor { list.adapter!!.itemCount == 20 }
        assertEquals("Post 1", texts(list)[19])
    }

    @Test
    fun aPostWithTextShowsFirstAndBlankTextSendsNothing() {
        val (video, list) = openForum()
        AppRunner.waitFor { texts(list) == listOf(seeded) }
        val box = video.findViewById<EditText>(R.id.tdMessageForum)

        // A whitespace-only text is sent first. Because the list and the server end up holding
        // only the second post, the blank send made nothing.
        box.setText("   ")
        video.findViewById<View>(R.id.ivSendForum).performClick()
        box.setText("Do we explain fees twice?")
        video.findViewById<View>(R.id.ivSendForum).performClick()
        AppRunner.waitFor { texts(list) == listOf("Do we explain fees twice?", seeded) }
        // The server's posts, read from content.text, must be in the same order as the list.
        assertEquals(listOf("Do we explain fees twice?", seeded), postsOnServer().map { it["content"].asJsonObject["text"].asString })
        // The box is emptied once the post has gone through.
        AppRunner.waitFor { box.text.isEmpty() }
    }

    /**
     * Bytes of a PNG from the test resources, read again on each use; !! fails the test if the
     * resource is missing.
     */
    private val picture get() = javaClass.getResourceAsStream("/stubserver/files/img/user1.png")!!.readBytes()

    /**
     * Native graphics mode makes Robolectric decode and draw bitmaps for real, which the work on
     * the picked picture goes through.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPostWithOnlyAPhotoIsStoredAndShowsFirst() {
        val (video, list) = openForum()
        AppRunner.waitFor { texts(list) == listOf(seeded) }
        val picked = AppRunner.galleryPicture(picture)
        // The gallery button starts the pick, and pickAndCrop answers it; the preview image
        // showing marks the photo as attached.
        video.findViewById<View>(R.id.ivGalleryForum).performClick()
        AppRunner.pickAndCrop(video, picked)
        AppRunner.waitFor { video.findViewById<View>(R.id.ivForumGallery).isShown }

        // Sending with an empty box still posts because a photo is attached; the new post comes
        // first, with null text.
        video.findViewById<View>(R.id.ivSendForum).performClick()
        AppRunner.waitFor { list.adapter!!.itemCount == 2 }
        // The photo name held by the adapter must match the name the server stored for its newest
        // post.
        val photo = (list.adapter as ForumAdapter).currentList[0].content?.photo?.name
        assertEquals(photo, postsOnServer()[0]["content"].asJsonObject["photo"].asJsonObject["name"].asString)
    }

    /** Answers the gallery [screen] opened with [picked], which needs the storage permission the user then grants; returns what opens next. */
    private fun pickGrantingStorage(screen: Activity, picked: Uri): Intent {
        // Permission starts denied, so the app has to ask for it after the pick returns.
        shadowOf(screen.application).denyPermissions(READ_EXTERNAL_STORAGE)
        // The gallery request started by the click is taken and answered with RESULT_OK and the
        // picked uri.
        val gallery = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The app must ask for READ_EXTERNAL_STORAGE alone. The grant is then set on the shadow
        // and delivered as the user's answer, using the request's own code.
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(READ_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        shadowOf(screen.application).grantPermissions(READ_EXTERNAL_STORAGE)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Whatever the app starts after the grant; the callers expect the crop screen.
        return shadowOf(screen).nextStartedActivityForResult.intent
    }

    @Test
    fun aPictureThatNeedsStoragePermissionIsCroppedOnceItIsGranted() {
        val picked = AppRunner.galleryPicture(picture)
        // the picture can be read only with the storage permission
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Reading the picked uri throws SecurityException until READ_EXTERNAL_STORAGE is granted,
        // so a crop can only go ahead after the grant.
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) {
            if (app.checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) throw SecurityException()
            picture.inputStream()
        }
        val (video, list) = openForum()
        video.findViewById<View>(R.id.ivGalleryForum).performClick()
        val crop = pickGrantingStorage(video, picked)
        // The crop screen must receive the picked uri as the string extra image_uri.
        assertEquals(listOf(CropPhotoActivity::class.java.name, picked.toString()), listOf(crop.component?.className, crop.getStringExtra("image_uri")))

        // The same pick is repeated from the post's comment screen, whose gallery button must
        // follow the same permission path.
        row(list, seeded).performClick()
        val comments = AppRunner.follow() as CommentActivity
        comments.findViewById<View>(R.id.ivGallery).performClick()
        val commentCrop = pickGrantingStorage(comments, picked)
        assertEquals(listOf(CropPhotoActivity::class.java.name, picked.toString()), listOf(commentCrop.component?.className, commentCrop.getStringExtra("image_uri")))
    }

    @Test
    fun myOwnPostIsDeletedAfterConfirmingWhileOthersHaveNoDelete() {
        // Mine is posted with token-u2, the token ask uses by default, and its row is the only one
        // expected to offer delete.
        ask(server, "forum/add", "token-u2", "lesson_id=l4&text=Mine")
        val (_, list) = openForum()
        AppRunner.waitFor { texts(list) == listOf("Mine", seeded) }
        assertEquals(View.GONE, row(list, seeded).findViewById<View>(R.id.ivDelete).visibility)

        row(list, "Mine").findViewById<View>(R.id.ivDelete).performClick()
        confirm()
        AppRunner.waitFor { texts(list) == listOf(seeded) }
        // Only the seeded post is left on the server.
        assertEquals(1, postsOnServer().size)
    }

    @Test
    fun aPostsCommentsAreReadWrittenAndMyCommentDeleted() {
        // f1 starts with one comment, so this makes two rows, and the reply sent below makes
        // three.
        ask(server, "forum/comment/add", "token-u3", "forum_id=f1&text=From+Keo")
        val (_, list) = openForum()
        row(list, seeded).performClick()
        val comments = AppRunner.follow() as CommentActivity
        AppRunner.waitFor { find(comments.window.decorView, "From Keo") != null }
        val box = comments.findViewById<EditText>(R.id.tdMessageForum)
        val replies = comments.findViewById<RecyclerView>(R.id.rvUserReply)

        // Sending with an empty box shows the warning toast and adds nothing.
        comments.findViewById<View>(R.id.ivSend).performClick()
        assertEquals(comments.getString(R.string.warning_message), ShadowToast.getTextOfLatestToast())

        box.setText("Thanks!")
        comments.findViewById<View>(R.id.ivSend).performClick()
        AppRunner.waitFor { replies.adapter!!.itemCount == 3 }
        // A lambda, so each call fetches f1's comments from the server again; the newest comes
        // last.
        val onServer = { ask(server, "forum/comment?forum_id=f1&p=1").getAsJsonObject("data").getAsJsonArray("comment") }
        assertEquals("Thanks!", onServer()[2].asJsonObject["content"].asJsonObject["text"].asString)

        // Another user's comment has no delete icon.
        assertEquals(View.GONE, row(replies, "From Keo").findViewById<View>(R.id.ivDelete).visibility)
        row(replies, "Thanks!").findViewById<View>(R.id.ivDelete).performClick()
        var dialog: View? = null
        // This delete confirmation is a DialogFragment, not an AlertDialog, so its window's views
        // are searched and the confirming label is tapped.
        AppRunner.waitFor { dialog = comments.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog?.window?.decorView; dialog != null }
        tap(dialog!!, "បាទ")
        // The server drops back to two comments first, then the list follows.
        AppRunner.waitFor { onServer().size() == 2 }
        AppRunner.waitFor { replies.adapter!!.itemCount == 2 }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCommentWithAPhotoIsStoredAndItsPhotoOpensFullScreen() {
        val (_, list) = openForum()
        row(list, seeded).performClick()
        val comments = AppRunner.follow() as CommentActivity
        val replies = comments.findViewById<RecyclerView>(R.id.rvUserReply)
        // f1 starts with one comment; the photo comment makes two and is second both on the server
        // and in the list.
        AppRunner.waitFor { replies.adapter!!.itemCount == 1 }
        val picked = AppRunner.galleryPicture(picture)
        comments.findViewById<View>(R.id.ivGallery).performClick()
        AppRunner.pickAndCrop(comments, picked)

        comments.findViewById<View>(R.id.ivSend).performClick()
        AppRunner.waitFor { replies.adapter!!.itemCount == 2 }
        val onServer = ask(server, "forum/comment?forum_id=f1&p=1").getAsJsonObject("data").getAsJsonArray("comment")
        val name = onServer[1].asJsonObject["content"].asJsonObject["photo"].asJsonObject["name"].asString
        // The thumbnail of row 1, the new comment, opens the viewer. Its url extra must be the
        // server base plus files/img/ plus the stored name.
        replies.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivUserReplyThumbnail).performClick()
        val viewer = AppRunner.follow() as ViewPhotoActivity
        assertEquals(server.baseUrl() + "files/img/" + name, viewer.intent.getStringExtra("url"))
    }

    @Test
    fun thePostsPhotoOpensFullScreen() {
        val (_, list) = openForum()
        row(list, seeded).performClick()
        val comments = AppRunner.follow() as CommentActivity
        // tvThumbnailComment is an ImageView showing the post's own photo, which the server keeps
        // as forum1.png.
        val photo = comments.findViewById<ImageView>(R.id.tvThumbnailComment)
        AppRunner.waitFor { photo.isShown }
        photo.performClick()

        val viewer = AppRunner.follow() as ViewPhotoActivity
        assertEquals(server.baseUrl() + "files/img/forum1.png", viewer.intent.getStringExtra("url"))
        // The drawable appears once the image from that url has loaded; the close button must then
        // finish the viewer.
        AppRunner.waitFor { viewer.findViewById<ImageView>(R.id.ivMainImageViewer).drawable != null }
        viewer.findViewById<View>(R.id.ivClosePhoto).performClick()
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun thePostAndCommentTimesShowOnATwelveHourClock() {
        // The server's post f1 was written at 15:30.
        val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(server)
        // The store and its post method are private to StubServer, so reflection sets f1's date
        // field before the screen loads it.
        val post = store.javaClass.getDeclaredMethod("post", String::class.java).apply { isAccessible = true }.invoke(store, "f1")
        post.javaClass.getDeclaredField("date").apply { isAccessible = true }.set(post, "2021-05-01T15:30:00Z")
        val (_, list) = openForum()
        row(list, seeded).performClick()
        val comments = AppRunner.follow() as CommentActivity
        val date = comments.findViewById<TextView>(R.id.tvDateTime)
        AppRunner.waitFor { date.text.isNotEmpty() }
        // The post shows the day first, then the time on a 12-hour clock: 15:30 reads 03:30 PM.
        assertEquals("01-05-2021 03:30 PM", date.text.toString())

        // A comment dated with microseconds, as the server may send it.
        val replies = comments.findViewById<RecyclerView>(R.id.rvUserReply)
        (replies.adapter as CommentAdapter).submitList(listOf(
            Gson().fromJson("""{"_id":"k9","content":{"text":"Later"},"date":"2021-05-01T15:30:00.999999"}""", CommentItem::class.java)))
        // The comment is put straight into the adapter. Its six fractional-second digits must
        // still parse, and a reply shows only the time, 03:30 PM.
        assertEquals("03:30 PM", row(replies, "Later").findViewById<TextView>(R.id.tvDateUserReply).text.toString())
    }
}
