package com.dorbetor.elearning.util.socket

import android.os.Handler
import android.os.Looper
import com.dorbetor.elearning.util.constants.RestConstant
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject

/**
 * The live chat socket of the user with this token; "message" brings one chat item.
 */
class SocketIo(token: String) {

    var mSocket: Socket? = IO.socket("${RestConstant.SOCKET_URL}?token=$token")

    // The item is handed over on the main thread, where the listener touches views.
    fun onReceiving(listener: OnSocketListener) {
        mSocket?.on("message") { args ->
            Handler(Looper.getMainLooper()).post { listener.setSocketListener(args.getOrNull(0) as? JSONObject) }
        }
        mSocket?.connect()
    }

    interface OnSocketListener {
        fun setSocketListener(mJsonObject: JSONObject?)
    }
}
