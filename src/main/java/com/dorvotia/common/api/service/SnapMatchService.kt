/*
 * Retrofit interface for the match feature's backend: login, browsing a pool of profiles, quota,
 * blocking and skipping users, chat requests, rooms with paged messages, and icebreaker games.
 * Every call is a suspend function, so callers run it from a coroutine and get either the parsed
 * body or a thrown exception when the call fails.
 */
package com.dorvotia.common.api.service

import com.dorvotia.common.model.ChatRoomWyrUpdateResultModel
import com.dorvotia.common.model.IceBreakerGameAnswerRq
import com.dorvotia.common.model.SnapMatchChatRoomGameModel
import com.dorvotia.common.model.SnapMatchLoginRq
import com.dorvotia.common.model.SnapMatchMessage
import com.dorvotia.common.model.SnapMatchMessageListRs
import com.dorvotia.common.model.SnapMatchProfile
import com.dorvotia.common.model.SnapMatchQuotaRs
import com.dorvotia.common.model.SnapMatchRequest
import com.dorvotia.common.model.SnapMatchRequestRq
import com.dorvotia.common.model.SnapMatchRoom
import com.dorvotia.common.model.SnapMatchSkipRs

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SnapMatchService {

    @POST("login")
    suspend fun login(
        @Body rq: SnapMatchLoginRq
    ): SnapMatchProfile

    /**
     * Retrofit leaves a null country out of the query string, while the other filters are always
     * sent; hot goes out as "true" or "false".
     */
    @GET("users")
    suspend fun getPoolList(
        @Query("limit") limit: Int,
        @Query("gender") interestedGender: String,
        @Query("country") country: String?,
        @Query("age_min") minAge: Int,
        @Query("age_max") maxAge: Int,
        @Query("hot") hotProfiles: Boolean
    ): List<SnapMatchProfile>

    /**
     * Paths that begin with a slash resolve from the host root of the base URL, while those
     * without one (login, users, requests, icebreakers) are appended to the base URL's path; the
     * two forms reach the same place only when the base URL has no path.
     */
    @GET("/quota")
    suspend fun getQuota(): SnapMatchQuotaRs

    /**
     * Returns Unit, so only the HTTP status matters, and a non-2xx response throws.
     */
    @POST("/users/{userId}/block")
    suspend fun blockProfile(@Path("userId") userId: String)

    @POST("/users/{userId}/skip")
    suspend fun skipUser(
        @Path("userId") skipUserId: Long
    ): SnapMatchSkipRs

    @GET("requests")
    suspend fun getRequestList(@Query("type") type: String): List<SnapMatchRequest>

    @POST("/requests/{requestId}/accept")
    suspend fun acceptRequest(@Path("requestId") requestId: Long): SnapMatchRoom

    @POST("/requests")
    suspend fun sendRequest(
        @Body rq: SnapMatchRequestRq
    ): SnapMatchRequest

    @POST("/requests/{requestId}/decline")
    suspend fun declineRequest(@Path("requestId") requestId: Long): SnapMatchRoom

    @GET("/rooms")
    suspend fun getRoomList(): List<SnapMatchRoom>

    /**
     * A null messageId drops max_message_id from the request, and limit is sent exactly as given.
     */
    @GET("/rooms/{roomId}")
    suspend fun getMessageList(
        @Path("roomId") roomId: Long,
        @Query("max_message_id") messageId: Long?,
        @Query("limit") limit: Int
    ): SnapMatchMessageListRs

    /**
     * The message body reuses SnapMatchRequestRq, the same type that sendRequest posts.
     */
    @POST("/rooms/{roomId}/send_message")
    suspend fun sendMessage(
        @Path("roomId") roomId: Long,
        @Body rq: SnapMatchRequestRq
    ): SnapMatchMessage

    @GET("icebreakers")
    suspend fun getIceBreakerGames(): SnapMatchChatRoomGameModel

    /**
     * Sends an answer for one game progress with PUT; the progress is named in the path by
     * gameProgressId.
     */
    @PUT("icebreakers/{gameProgressId}")
    suspend fun replyAIceBreakerGame(
        @Path("gameProgressId") gameProgressId: Long,
        @Body rq: IceBreakerGameAnswerRq
    ): ChatRoomWyrUpdateResultModel
}
