/*
 * Wraps a single Socket.IO client for the app as an injected singleton. initSocket must run first:
 * it discards any earlier socket, cleans the token, builds the options and registers logging
 * handlers. connect, on, emit and disconnect then act on that one instance. Before initSocket, or
 * after disconnectAndClear, the socket is null, so these calls do nothing and isConnected returns
 * false.
 */
package com.dorsanex.chat.socket

import android.util.Log
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class SocketManager @Inject constructor() {

    /**
     * Null until initSocket succeeds, and null again after disconnectAndClear or a failed re-init.
     */
    private var socket: Socket? = null

    /**
     * [serverRootUrl] = server root; the Socket.IO HTTP path is /socket.io.
     * [token] = JWT, optionally with a "Bearer " prefix which is stripped
     * before it is sent as the `token` auth field.
     */

    @Throws(URISyntaxException::class)
    fun initSocket(serverRootUrl: String, token: String) {

        // Drop any previous socket before re-initializing, so the old instance
        // and its connect/disconnect handlers don't linger.
        if (socket != null) {
            Log.d(TAG, "[DEBUG] Clearing existing socket before re-init")
            socket?.disconnect()
            socket = null
        }

        // Trims, removes one leading "Bearer " and trims again, so "  Bearer abc " becomes "abc".
        // removePrefix is case-sensitive, so "bearer abc" is kept whole.
        val tokenClean = token.trim()
            .removePrefix("Bearer ")
            .trim()

        val options = IO.Options().apply {
            auth = mapOf("token" to tokenClean)
            path = "/socket.io"
            // Transports are given in this order: websocket, then polling.
            transports = arrayOf(
                "websocket",
                "polling"
            )
            // Allows up to 5 reconnection attempts, with delays from 1000 ms up to a cap of 5000
            // ms, and a 20000 ms connection timeout.
            reconnection = true
            reconnectionAttempts = 5
            reconnectionDelay = 1000
            reconnectionDelayMax = 5000
            timeout = 20000
        }

        Log.d(
            TAG,
            "[DEBUG] Socket auth set from Android: token length=${tokenClean.length} path=/socket.io"
        )

        // By this point the old socket is already null, so a failure here leaves no socket and
        // rethrows the error to the caller.
        try {
            socket = IO.socket(serverRootUrl, options)
        } catch (e: Exception) {
            Log.e(TAG, "[DEBUG] IO.socket failed: ${e.message}")
            throw e
        }

        val tokenPresent = tokenClean.isNotBlank()
        // A 40-character token logs its first 10 and last 6 characters plus len=40. Tokens of 12
        // characters or fewer log only "***", because the first 10 plus the last 6 would cover all
        // of a short token.
        val tokenMasked = when {
            tokenClean.isBlank() -> "blank"
            tokenClean.length <= 12 -> "***"
            else -> "${tokenClean.take(10)}...${tokenClean.takeLast(6)} (len=${tokenClean.length})"
        }
        Log.d(
            TAG,
            "[DEBUG] initSocket serverRoot=$serverRootUrl tokenPresent=$tokenPresent tokenMasked=$tokenMasked"
        )

        // These handlers are registered before connect(), so even the first connection events
        // reach them.
        socket?.on(Socket.EVENT_CONNECT) {
            Log.d(TAG, "[DEBUG] ★ Socket CONNECTED (Android ↔ Server OK)")
        }
        socket?.on(Socket.EVENT_DISCONNECT) {
            Log.d(TAG, "[DEBUG] Socket DISCONNECTED")
        }
        socket?.on(Socket.EVENT_CONNECT_ERROR) {
            Log.e(TAG, "[DEBUG] Socket CONNECT_ERROR: ${it.getOrNull(0)}")
        }
    }

    fun connect() {
        Log.d(TAG, "[DEBUG] connect() called – connecting to server...")
        socket?.connect()
    }

    fun isConnected(): Boolean = socket?.connected() == true

    /**
     * Binds the listener to the current socket instance only, so listeners must be registered
     * again after a re-init.
     */
    fun on(event: String, callback: (Array<Any>) -> Unit) {
        socket?.on(event) { args -> callback(args) }
    }

    fun emit(event: String, data: JSONObject) {
        // Nothing is queued: if the socket is null or disconnected, the event is dropped and a
        // warning is logged. Only the first 80 characters of the payload are logged.
        val connected = socket?.connected() == true
        if (connected) {
            socket?.emit(event, data)
            val payloadStr = data.toString()
            Log.d(TAG, "[DEBUG] emit: $event payload=${payloadStr.take(80)}")
        } else {
            Log.w(TAG, "[DEBUG] emit SKIPPED (socket=${if (socket == null) "null" else "disconnected"}): $event")
        }
    }

    /**
     * Keeps the instance, so a later connect() reuses the same token and listeners.
     */
    fun disconnect() {
        Log.d(TAG, "[DEBUG] disconnect() called")
        socket?.disconnect()
    }

    /**
     * Disconnects the socket and clears the instance so the
     * next [initSocket] starts fresh with any new credentials.
     */

    fun disconnectAndClear() {
        Log.d(TAG, "[DEBUG] disconnectAndClear() – socket cleared")
        socket?.disconnect()
        socket = null
    }

    companion object {
        private const val TAG = "SocketManager"
    }
}
