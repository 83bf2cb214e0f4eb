package com.dorvotia.common.activities

import com.dorvotia.common.api.BaseUrl
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * Chat events of the signed-in user over STOMP 1.2 on a WebSocket at `<webapp host>/stomp`.
 * Each collect of [events] connects (the JWT goes in the Authorization header of the upgrade),
 * sends CONNECT and SUBSCRIBE to [DESTINATION], and turns each MESSAGE frame into an [Event];
 * cancelling the collect sends DISCONNECT and closes the socket. A MESSAGE body is JSON:
 * `{"type": "message_sent" | "message_read_changed" | "flirt_request", "match_id": "..."}`.
 */
class ChatlyStomp(private val jwt: String?, private val client: OkHttpClient = OkHttpClient()) {

    sealed class Event {
        data class MessageSent(val matchId: String?) : Event()
        data class MessageReadChanged(val matchId: String?) : Event()
        data class FlirtRequest(val matchId: String?) : Event()
    }

    val events: Flow<Event> = callbackFlow {
        val url = BaseUrl.webappBaseUrl.replaceFirst("http", "ws") + "stomp"
        val request = Request.Builder().url(url).apply {
            jwt?.takeIf { it.isNotEmpty() }?.let { header("Authorization", "Bearer $it") }
        }.build()
        val socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(frame("CONNECT", "accept-version" to "1.2", "host" to request.url.host))
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val (command, headers, body) = parseFrame(text) ?: return
                when (command) {
                    "CONNECTED" -> webSocket.send(frame("SUBSCRIBE", "id" to "0", "destination" to DESTINATION))
                    "MESSAGE" -> toEvent(body)?.let { trySend(it) }
                    "ERROR" -> close(IllegalStateException(headers["message"] ?: body))
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                close()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // The server is unreachable or dropped the socket: the flow ends without events.
                close()
            }
        })
        awaitClose {
            socket.send(frame("DISCONNECT"))
            socket.close(1000, null)
        }
    }

    companion object {
        const val DESTINATION = "/user/queue/chat"

        fun frame(command: String, vararg headers: Pair<String, String>, body: String = ""): String =
            buildString {
                append(command).append('\n')
                headers.forEach { (name, value) -> append(name).append(':').append(value).append('\n') }
                append('\n').append(body).append('\u0000')
            }

        /** (command, headers, body), or null for a heart-beat. */
        fun parseFrame(text: String): Triple<String, Map<String, String>, String>? {
            val frame = text.trimStart('\n', '\r').substringBefore('\u0000')
            if (frame.isEmpty()) return null
            val head = frame.substringBefore("\n\n")
            val lines = head.lines()
            val headers = lines.drop(1).filter { ':' in it }
                .associate { it.substringBefore(':') to it.substringAfter(':') }
            return Triple(lines.first().trim(), headers, frame.substringAfter("\n\n", ""))
        }

        fun toEvent(body: String): Event? {
            val json = runCatching { JSONObject(body) }.getOrNull() ?: return null
            val matchId = json.optString("match_id").takeIf { it.isNotEmpty() }
            return when (json.optString("type")) {
                "message_sent" -> Event.MessageSent(matchId)
                "message_read_changed" -> Event.MessageReadChanged(matchId)
                "flirt_request" -> Event.FlirtRequest(matchId)
                else -> null
            }
        }
    }
}
