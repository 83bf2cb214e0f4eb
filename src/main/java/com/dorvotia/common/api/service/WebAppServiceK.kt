/*
 * Declares the Retrofit endpoints for the main app backend: missions, Instagram linking, saved
 * locations, daily picks, likes and visitors, conversations and icebreakers, dating actions,
 * blocking and reporting, experiment config and user settings. Suspend methods return the decoded
 * body directly and throw when the call fails. Methods returning Call leave it to the caller to
 * execute or enqueue the request. v3 routes carry the user id in the path after a literal "fb"
 * prefix, while v4 routes mostly take no user id. Several methods share the update_settings
 * endpoint, and each sends only its own fields.
 */
package com.dorvotia.common.api.service

import com.dorvotia.common.feature_debug.api.InternalUserModel
import com.dorvotia.common.model.ChatRoomWyrUpdateResultModel
import com.dorvotia.common.model.ClaimRewardRq
import com.dorvotia.common.model.ConversationList
import com.dorvotia.common.model.DatingActionRq
import com.dorvotia.common.model.DatingRoom
import com.dorvotia.common.model.DeleteUserFieldRs
import com.dorvotia.common.model.DpsRs
import com.dorvotia.common.model.FlagrConfigItemModel
import com.dorvotia.common.model.FlagrConfigRq
import com.dorvotia.common.model.Friend
import com.dorvotia.common.model.HistoryFlirtModel
import com.dorvotia.common.model.IceBreakerGameAnswerRq
import com.dorvotia.common.model.IgConnectionRq
import com.dorvotia.common.model.IgConnectionRs
import com.dorvotia.common.model.Location
import com.dorvotia.common.model.LocationUpdateWrapper
import com.dorvotia.common.model.MissionsRs
import com.dorvotia.common.model.SendDatingIceBreakerRq
import com.dorvotia.common.model.SendDatingMessageRs
import com.dorvotia.common.model.SendFlirtRq
import com.dorvotia.common.model.SendLikeRs
import com.dorvotia.common.model.SkipProfileRs
import com.dorvotia.common.model.SlowModeRs
import com.dorvotia.common.model.SnapMatchChatRoomGameModel
import com.dorvotia.common.model.UpdateUserHighlightsRq
import com.dorvotia.common.model.User
import com.dorvotia.common.model.Visitor
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface WebAppServiceK {
   /**
    * The path joins the literal "fb" with the id, so id "123" requests
    * v3/users/fb123/slow_mode_config.
    */
   @GET("v3/users/fb{id}/slow_mode_config")
   suspend fun checkSlowMode(
      @Path("id") id: String
   ): SlowModeRs

   @GET("v3/missions")
   fun getMissionList(): Call<MissionsRs>

   /**
    * Uses the same path as getMissionList but with POST, and returns the mission list again after
    * the claim.
    */
   @POST("v3/missions")
   suspend fun claimReward(@Body rq: ClaimRewardRq): MissionsRs

   @GET("v4/users/instagram")
   suspend fun checkIgConnectionStatus(): IgConnectionRs

   /**
    * Retrofit leaves out a query parameter whose value is null, so a null targetId sends no
    * target_internal_id at all.
    */
   @GET("v4/users/instagram/public")
   suspend fun loadMoreIgPhotos(@Query("target_internal_id") targetId: String?): IgConnectionRs

   @POST("v4/users/instagram")
   suspend fun connectIgAccount(@Body rq: IgConnectionRq): IgConnectionRs

   /**
    * Has no return type, so any response body is ignored; only failure is reported, by throwing.
    */
   @DELETE("v4/users/instagram")
   suspend fun disconnectIgAccount()

   @GET("v4/users/internal_users")
   suspend fun getInternalUserList(): List<InternalUserModel>

   @GET("v3/users/fb{fb_id}/location")
   suspend fun getSavedLocationList(@Path("fb_id") id: String): List<Location>

   /**
    * Reads and writes the saved locations through the same path, and this POST returns the
    * resulting location list.
    */
   @POST("v3/users/fb{fb_id}/location")
   suspend fun updateSavedLocation(
      @Path("fb_id") id: String,
      @Body rq: LocationUpdateWrapper
   ): List<Location>

   /**
    * Hits the same endpoint as updateSavedLocation, but returns a Call so it can be run outside a
    * coroutine.
    */
   @POST("v3/users/fb{fb_id}/location")
   fun removeExtraLocationsInBackground(@Path("fb_id") id: String, @Body rq: LocationUpdateWrapper): Call<List<Location>>

   /**
    * A null filterId or modifiers is dropped from the query. The Boolean flags are sent as "true"
    * or "false".
    */
   @GET("v4/users/picks")
   suspend fun getDps(
      @Query("interested_in") interestedGender: String,
      @Query("loc_lng") locLng: Double,
      @Query("loc_lat") locLat: Double,
      @Query("min_age") minAge: Int,
      @Query("max_age") maxAge: Int,
      @Query("picks_filter") filterId: String?,
      @Query("modifier") modifiers: String?,
      @Query("include_image_meta") enableImageMeta: Boolean,
      @Query("end_of_batch") endOfBatch: Boolean
   ): DpsRs

   /**
    * Pages by offset and limit, the same scheme getVisitorList uses, whereas getLikeList pages by
    * page number.
    */
   @GET("v4/users/likes")
   suspend fun getInboundingLikeList(@Query("offset") offset: Int, @Query("limit") limit: Int): List<Visitor>

   @GET("v4/users/visitors")
   suspend fun getVisitorList(@Query("offset") offset: Int, @Query("limit") limit: Int): List<Visitor>

   @GET("v4/users/my_likes")
   suspend fun getLikeList(@Query("page") pageNumber: Int): DpsRs

   /**
    * Returns a Call, unlike most profile methods here, so the caller decides whether to block or
    * enqueue.
    */
   @POST("v4/users/skip/{profileId}")
   fun markProfileSkipped(@Path("profileId") profileId: String): Call<SkipProfileRs>

   @GET("v4/users/{internal_id}")
   suspend fun getProfileByInternalId(@Path("internal_id") internalId: String): Friend

   @GET("v4/users/user_flirt_messages")
   fun getHistoryFlirt(@Query("limit") limit: Int): Call<List<HistoryFlirtModel>>

   @GET("v4/users/bangs")
   suspend fun getConversationList(): ConversationList

   /**
    * The same conversation id may need a different type value, and both are sent together.
    */
   @GET("v4/users/bangs/{conversation_id}")
   suspend fun getDatingRoom(
      @Path("conversation_id") conversationId: String,
      @Query("type") conversationType: String
   ): DatingRoom

   /**
    * Sends convo_type and message as a form-encoded body, not JSON.
    */
   @FormUrlEncoded
   @POST("v4/users/bangs/{bang_id}/add_message")
   suspend fun sendDatingMessage(
      @Path("bang_id") conversationId: String,
      @Field("convo_type") conversationType: String,
      @Field("message") message: String
   ): SendDatingMessageRs

   @GET("v3/icebreakers")
   suspend fun getIceBreakerGames(): SnapMatchChatRoomGameModel

   /**
    * The Long id is written into the path as its decimal text.
    */
   @PUT("v3/icebreakers/{gameProgressId}")
   suspend fun replyAIceBreakerGame(
      @Path("gameProgressId") gameProgressId: Long,
      @Body rq: IceBreakerGameAnswerRq
   ): ChatRoomWyrUpdateResultModel

   /**
    * Posts to the same add_message path as sendDatingMessage, but sends a body serialised by the
    * converter instead of form fields.
    */
   @POST("v4/users/bangs/{bang_id}/add_message")
   suspend fun sendDatingIceBreaker(
      @Path("bang_id") conversationId: String,
      @Body rq: SendDatingIceBreakerRq
   ): SendDatingMessageRs

   /**
    * The crush, bang and hang methods share a path shape keyed by the friend's internal id and all
    * return SendLikeRs.
    */
   @POST("v4/users/crush/{friend_internal_id}")
   suspend fun sendFlirt(
      @Path("friend_internal_id") friendInternalId: String,
      @Body body: SendFlirtRq
   ): SendLikeRs

   @POST("v4/users/bang/{friend_internal_id}")
   suspend fun sendBang(
      @Path("friend_internal_id") friendInternalId: String,
      @Body body: DatingActionRq
   ): SendLikeRs

   @POST("v4/users/hang/{friend_internal_id}")
   suspend fun sendHang(
      @Path("friend_internal_id") friendInternalId: String,
      @Body body: DatingActionRq
   ): SendLikeRs


   /**
    * Deletes every match for the given user id and returns the server's reply as a plain string
    * map.
    */
   @DELETE("v3/users/fb{id}/bangs/delete_all")
   suspend fun resetMatches(@Path("id") id: String): Map<String, String>

   /**
    * Returns nothing, so success is only shown by the call not throwing.
    */
   @DELETE("v4/users/block/{friend_uid}")
   suspend fun block(@Path("friend_uid") targetId: String)

   /**
    * The three fields go as a form-encoded body on a PUT.
    */
   @FormUrlEncoded
   @PUT("v4/users/report_profile")
   suspend fun reportUser(
      @Field("reported_fb_id") reportedId: String,
      @Field("reason") reason: String,
      @Field("source") source: String
   )


   /**
    * Uses POST even though it fetches data, because the request carries a FlagrConfigRq body.
    */
   @POST("v3/users/fb{id}/experiment_config")
   suspend fun getFlagrConfig(
      @Path("id") id: String,
      @Body rq: FlagrConfigRq
   ): List<FlagrConfigItemModel>


   /**
    * Returns the full User object that the update_settings calls below also return.
    */
   @GET("v3/users/fb{id}/settings")
   suspend fun getUser(@Path("id") id: String): User


   /**
    * update current location info (latitude, longitude, location name) to user's object
    */
   @POST("v3/users/fb{id}/update_settings")
   suspend fun updateUserCurrentLocation(
      @Path("id") id: String,
      @Query("loc_lat") lat: Double,
      @Query("loc_lng") lng: Double,
      @Query("loc_name") locationName: String,
      @Query("public_version") publicVersion: String,
   ): User

   /**
    * update profile photos and bio to user's object
    */
   @POST("v3/users/fb{id}/update_settings")
   suspend fun updateUserPhotosAndBio(
      @Path("id") id: String,
      @Query("profile_pic_url") leadingPictureUrl: String,
      @Query("profile_pics") otherPictureUrls: String,
      @Query("about_me") bio: String,
   ): User

   /**
    * Each update_settings variant sends only its own query fields, so the other settings are not
    * part of the request.
    */
   @POST("v3/users/fb{id}/update_settings")
   suspend fun updateUserWork(
      @Path("id") id: String,
      @Query("work") work: String
   ): User

   /**
    * A null enable3Some drops the threesomes parameter, while partner and partnerOptions are still
    * sent.
    */
   @POST("v3/users/fb{id}/update_settings")
   suspend fun updateUser3Some(
      @Path("id") id: String,
      @Query("threesomes") enable3Some: Boolean?,
      @Query("partner") partner: String,
      @Query("partner_options") partnerOptions: String,
   ): User

   /**
    * The height is sent in whole inches.
    */
   @POST("v3/users/fb{id}/update_settings")
   suspend fun updateUserHeight(
      @Path("id") id: String,
      @Query("height_in_inches") heightInInches: Int
   ): User

   /**
    * Unlike the other update_settings calls, this one sends its data as a request body.
    */
   @POST("v3/users/fb{id}/update_settings")
   suspend fun updateUserHighlights(
      @Path("id") id: String,
      @Body rq: UpdateUserHighlightsRq
   ): User

   /**
    * Kotlin callers that omit a flag send false for it. Passing null drops that query parameter
    * entirely.
    */
   @DELETE("v3/users/fb{id}/delete_settings")
   suspend fun deleteUserFields(
      @Path("id") id: String,
      @Query("work") deleteWork: Boolean? = false,
      @Query("height_in_inches") deleteHeight: Boolean? = false
   ): DeleteUserFieldRs

   /**
    * Returns the server's reply as a map of names to Boolean values.
    */
   @POST("v3/users/fb{id}/generate_visitors")
   suspend fun addRandomVisitors(@Path("id") id: String): Map<String, Boolean>


}
