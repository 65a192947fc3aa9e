/*
 * Checks SocketIo against the socket endpoint of StubServer. Messages the server pushes must reach
 * the OnSocketListener on the main thread, and a "sent" event must be relayed back. Each test
 * instance starts a server and connects with token "token-u1" while it is built. connect waits for
 * the connect event and then briefly for the room join, so pushes are not missed. awaitMessages
 * idles the main looper, which runs the listener callbacks.
 */
package com.dorbetor.elearning.util.socket

import android.app.Application
import android.os.Looper
import com.dorbetor.elearning.data.response.discuss.DiscussItem
import com.dorbetor.elearning.stubserver.StubServer
import com.dorbetor.elearning.util.constants.RestConstant
import com.google.gson.Gson
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocketIoTest {
    private val server = StubServer.start(0, 0)
    private val received = mutableListOf<JSONObject?>()
    private val socketIo = connect("token-u1")

    private fun connect(token: String): SocketIo {
        // Set before SocketIo is constructed.
        RestConstant.SOCKET_URL = server.socketUrl()
        val connected = CountDownLatch(1)
        return SocketIo(token).apply {
            // Registered before waiting so the connect event cannot slip past; the latch is
            // released from the socket's own thread.
            mSocket!!.once(Socket.EVENT_CONNECT) { connected.countDown() }
            onReceiving(object : SocketIo.OnSocketListener {
                override fun setSocketListener(mJsonObject: JSONObject?) {
                    // A failure here is thrown while the main looper is idled inside
                    // awaitMessages.
                    assertTrue(Looper.myLooper() == Looper.getMainLooper())
                    received.add(mJsonObject)
                }
            })
            assertTrue(connected.await(10, TimeUnit.SECONDS))
            Thread.sleep(300) // the server puts the connection in the user's room
        }
    }

    @After
    fun tearDown() {
        socketIo.mSocket?.close()
        server.stop()
    }

    private fun awaitMessages(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (received.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun adminMessageArrivesOnTheMainThread() {
        server.adminChat("D1001", "Hello from admin")
        awaitMessages(1)
        val item = Gson().fromJson(received.single().toString(), DiscussItem::class.java)
        assertEquals("Hello from admin", item.content?.text)
        // The pushed payload carries the chat user u1 and is_admin 1.
        assertEquals("u1", item.chat_user_id)
        assertEquals(1, item.is_admin)
    }

    @Test
    fun sentItemIsRelayedBackAsMessage() {
        // adminChat returns the JSON of the message it pushed, whose _id is compared with the
        // relayed copy.
        val item = Gson().fromJson(server.adminChat("D1001", "Relay me"), DiscussItem::class.java)
        awaitMessages(1)
        // The form DiscussFragment emits after chat/add.
        socketIo.mSocket!!.emit("sent", JSONObject().put("data_object", JSONObject(Gson().toJson(item))))
        awaitMessages(2)
        // The first message is the admin push and the second is the relay, which must carry the
        // same _id.
        assertEquals(2, received.size)
        assertEquals(item._id, received[1]!!.getString("_id"))
    }
}
