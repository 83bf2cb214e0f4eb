/*
 * Stands in for the webapp host with the JDK HttpServer on a free loopback port. Server threads
 * push each request into a blocking queue, which next() drains in arrival order. Tests fill
 * replies before the call they want to shape. repository() must be called before db is read,
 * because it creates the in-memory Room database that db wraps, along with a Retrofit client
 * pointed at this server.
 */
package com.dorvotia.common.feature_picks

import android.content.Context
import androidx.room.Room
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.api.service.WebAppService
import com.dorvotia.common.api.service.WebappPhoneNumberCheckService
import com.dorvotia.common.database.AppDatabase
import com.dorvotia.common.database.AppDbHelper
import com.dorvotia.common.feature_config_presets.ConfigPresetsPreferences
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.InstantLoginPreferences
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Test helper: a local HTTP server in place of the webapp host. It records each request as
 * "METHOD path body" and answers with the (code, JSON) given for the first matching path prefix,
 * else 200 "{}"; [repository] builds the app's WebAppRepository against it.
 */
class RecordingWebApp {
    /**
     * Keys are path prefixes without a leading slash. mutableMapOf keeps insertion order, so the
     * first added prefix that matches wins.
     */
    val replies = mutableMapOf<String, Pair<Int, String>>()
    /**
     * The queue is blocking so that next() can wait for a request sent from another thread.
     */
    private val requests = LinkedBlockingQueue<String>()
    /**
     * Port 0 lets the OS choose a free port, which the Retrofit base URL reads back later.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            val body = exchange.requestBody.readBytes().decodeToString()
            // trim drops the trailing space when the body is empty, giving for example "GET
            // v4/users/picks".
            requests.add("${exchange.requestMethod} $path $body".trim())
            val (code, reply) = replies.entries.firstOrNull { path.startsWith(it.key) }?.value ?: (200 to "{}")
            val bytes = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The content length is the byte count and not the character count.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /** The next recorded request, waiting up to 5 s for it. */
    fun next(): String? = requests.poll(5, TimeUnit.SECONDS)

    /**
     * Stops at once, without waiting for exchanges still in progress.
     */
    fun stop() = server.stop(0)

    /**
     * Reading this before repository() throws UninitializedPropertyAccessException on roomDb.
     */
    val db: AppDbHelper by lazy { AppDbHelper(roomDb) }
    private lateinit var roomDb: AppDatabase

    fun repository(context: Context, pref: AppPref): WebAppRepository {
        // Main-thread queries are allowed because the tests call repository code directly on the
        // test thread.
        roomDb = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // The base URL ends in "/" because Retrofit requires it.
        val retrofit = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return WebAppRepository(
            context,
            retrofit.create(WebAppService::class.java),
            retrofit.create(WebappPhoneNumberCheckService::class.java),
            db,
            pref,
            ConfigPresetsPreferences(context),
            InstantLoginPreferences(context.getSharedPreferences("instant_login_test", Context.MODE_PRIVATE)),
        )
    }
}
