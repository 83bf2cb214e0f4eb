/*
 * Declares the main web API as Retrofit suspend functions: Retrofit builds each request from the
 * method's annotations, fills @Path values into the URL, appends @Query values as parameters,
 * serializes @Body objects with the configured converter and decodes the response into the
 * declared return type. Paths are relative, so they resolve against the base URL of the Retrofit
 * instance that creates this interface. Many v3 paths put an account id right after a literal fb
 * prefix. Methods with no return type discard the response body, and with suspend functions an
 * error status is thrown as an exception instead of being returned.
 */
package com.dorvotia.common.api.service

import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.feature_rating.model.RatingPromptApiRs
import com.dorvotia.common.model.ClaimRewardRq
import com.dorvotia.common.model.DatingActionRq
import com.dorvotia.common.model.DpsRs
import com.dorvotia.common.model.FcmMessageIdRq
import com.dorvotia.common.model.FlagrConfigItemModel
import com.dorvotia.common.model.FlagrConfigRq
import com.dorvotia.common.model.FreshFacesRs
import com.dorvotia.common.model.HistoryFlirtModel
import com.dorvotia.common.model.LikedHistoryRs
import com.dorvotia.common.model.LivenessVerificationRs
import com.dorvotia.common.model.Location
import com.dorvotia.common.model.LocationUpdateWrapper
import com.dorvotia.common.model.MessageThreadApiRs
import com.dorvotia.common.model.MissionsRs
import com.dorvotia.common.model.PaywallDisplaySettingsRs
import com.dorvotia.common.model.PurchaseApiRq
import com.dorvotia.common.model.PurchaseApiRs
import com.dorvotia.common.model.PurchaseFlirtsApiRs
import com.dorvotia.common.model.RemainingFlirtsRs
import com.dorvotia.common.model.RequestAsuRq
import com.dorvotia.common.model.SendFlirtRq
import com.dorvotia.common.model.SendIceBreakerGameRq
import com.dorvotia.common.model.SendMessageRs
import com.dorvotia.common.model.SendTextMessageRq
import com.dorvotia.common.model.SkipProfileRq
import com.dorvotia.common.model.SkipProfileRs
import com.dorvotia.common.model.UpdateAccountBioRq
import com.dorvotia.common.model.UpdateAccountDtxRq
import com.dorvotia.common.model.UpdateAccountEthnicityRq
import com.dorvotia.common.model.UpdateAccountGenderPreferenceRq
import com.dorvotia.common.model.UpdateAccountGroupPlaySettingsRq
import com.dorvotia.common.model.UpdateAccountHeightRq
import com.dorvotia.common.model.UpdateAccountHighlightsRq
import com.dorvotia.common.model.UpdateAccountIntentionsRq
import com.dorvotia.common.model.UpdateAccountLocationAndDeviceInfoRq
import com.dorvotia.common.model.UpdateAccountLocationRq
import com.dorvotia.common.model.UpdateAccountPicturesRq
import com.dorvotia.common.model.UpdateAccountRelationshipStatusRq
import com.dorvotia.common.model.UpdateAccountSexualityRq
import com.dorvotia.common.model.hot_picks.HotPicksApiRs
import com.dorvotia.common.model.hot_picks.SkipHotPicksProfileRq
import com.dorvotia.common.model.hot_picks.VisitHotPicksProfileRq
import com.dorvotia.common.model.ice_breaker.IceBreakerMenuRs
import com.dorvotia.common.model.ice_breaker.ReplyIceBreakerGameRq
import com.dorvotia.common.model.ice_breaker.ReplyIceBreakerGameRs
import com.dorvotia.common.model.matches.MatchesApisRs
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.model.send_like_rs.SendLikeRs
import com.dorvotia.common.model.visitors.DeclineVisitorRq
import com.dorvotia.common.model.visitors.FilteredVisitorsRq
import com.dorvotia.common.model.visitors.VisitorsRq
import com.dorvotia.common.model.visitors.VisitorsRs
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

internal interface WebAppService {

    /**
     * The response is a JSON object decoded into a map of names to flags, and the request has no
     * body.
     */
    @POST("v4/users/generate_visitors")
    suspend fun addRandomVisitorsV4(): Map<String, Boolean>

    /**
     * The id goes straight after the literal "fb", so an id of 123 requests
     * v3/users/fb123/settings; the same pattern holds for every fb{id} and fb{fb_id} path below.
     */
    @GET("v3/users/fb{id}/settings")
    suspend fun asyncAccount(@Path("id") id: String): Account

    @GET("v4/flirts")
    suspend fun asyncAccountRemainingFlirts(): RemainingFlirtsRs

    /**
     * Blocking is a DELETE on the friend's path segment, and no response body is read.
     */
    @DELETE("v4/users/block/{friend_uid}")
    suspend fun block(@Path("friend_uid") targetId: String)

    @POST("v3/missions")
    suspend fun claimReward(@Body rq: ClaimRewardRq): MissionsRs

    /**
     * There is no body and no result, so a call either completes or throws.
     */
    @DELETE("v3/users/clear_config_presets")
    suspend fun clearConfigPresets()

    @POST("v4/decline_visitors")
    suspend fun declineVisitor(@Body rq: DeclineVisitorRq)

    /**
     * Deletion is sent as a POST to the fb-prefixed account path, not as an HTTP DELETE.
     */
    @POST("v3/users/fb{id}/delete")
    suspend fun deleteAccount(@Path("id") id: String)

    @GET("v4/users/bangs")
    suspend fun getAllMatches(): MatchesApisRs

    /**
     * Each argument becomes one query parameter, with Booleans sent as true or false. The two
     * nullable parameters are left out of the URL when null. maxDistanceKm is a Number, so its
     * string form decides what is sent: 50 goes out as 50 and 50.0 as 50.0.
     */
    @GET("v4/users/picks")
    suspend fun getDps(
        @Query("interested_in") interestedGender: String,
        @Query("loc_lng") locLng: Double,
        @Query("loc_lat") locLat: Double,
        @Query("min_age") minAge: Int,
        @Query("max_age") maxAge: Int,
        @Query("picks_filter") filterId: String,
        @Query("modifier") modifiers: String,
        @Query("end_of_batch") endOfBatch: Boolean,
        @Query("review_mode") enableReviewMode: Boolean,
        @Query("max_distance_km") maxDistanceKm: Number?,
        @Query("auto_expand_distance") autoExpandDistance: Boolean?,
    ): DpsRs

    /**
     * Sent as POST so that the FlagrConfigRq can travel in the body even though a list of config
     * items comes back.
     */
    @POST("v3/users/fb{id}/experiment_config")
    suspend fun getFlagrConfig(
        @Path("id") id: String,
        @Body rq: FlagrConfigRq,
    ): List<FlagrConfigItemModel>

    /**
     * Its path, v4/users/matches/list, differs from getMatchesWhichHasNoMessage's v4/matches/list,
     * although both return MatchesApisRs.
     */
    @GET("v4/users/matches/list")
    suspend fun getFlirtRequestList(
        @Query("flirts_only") flirtsOnly: Boolean,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): MatchesApisRs

    @GET("v4/filters/fresh_faces")
    suspend fun getFreshFacesProfileList(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("max_distance_km") maxDistanceKm: Int,
        @Query("min_age") minAge: Int,
        @Query("max_age") maxAge: Int,
    ): FreshFacesRs

    /**
     * limit is passed through unchanged as a query parameter, and the response is decoded as a
     * JSON list.
     */
    @GET("v4/users/user_flirt_messages")
    suspend fun getHistoryFlirt(@Query("limit") limit: Int): List<HistoryFlirtModel>

    @GET("v4/filters/hot_users")
    suspend fun getHotPicks(
        @Query("min_age") minAge: Int,
        @Query("max_age") maxAge: Int,
    ): HotPicksApiRs

    @GET("v3/icebreakers")
    suspend fun getIceBreakerGames(): IceBreakerMenuRs

    /**
     * pageNumber and limit are sent as page and per_page, matching the paging parameters of the
     * other list calls.
     */
    @GET("v4/users/my_likes")
    suspend fun getLikedHistory(
        @Query("page") pageNumber: Int,
        @Query("per_page") limit: Int,
    ): LikedHistoryRs

    /**
     * Conversations and the two match-list calls share MatchesApisRs, so callers tell the results
     * apart by which method they called, not by the response type.
     */
    @GET("v4/conversations")
    suspend fun getMatchesWhichHasMessages(
        @Query("page") page: Int,
        @Query("per_page") itemsPerPage: Int,
    ): MatchesApisRs

    @GET("v4/matches/list")
    suspend fun getMatchesWhichHasNoMessage(
        @Query("page") page: Int,
        @Query("per_page") itemsPerPage: Int,
    ): MatchesApisRs

    /**
     * The match id is a path segment, and msg_before is optional: null leaves it out, while an id
     * such as 4812 adds msg_before=4812 next to limit.
     */
    @GET("v4/users/bangs/{match_id}/show_with_paging")
    suspend fun getMessageThreadWithPagination(
        @Path("match_id") matchId: String,
        @Query("limit") limit: Int,
        @Query("msg_before") firstMessageIdInBatch: Long?,
    ): MessageThreadApiRs

    @GET("v3/missions")
    suspend fun getMissionList(): MissionsRs

    @GET("v4/users/paywall_display_settings")
    suspend fun getPaywallDisplaySettings(): PaywallDisplaySettingsRs

    /**
     * This path takes the internal id as it is, with no fb prefix, unlike the v3 account paths.
     */
    @GET("v4/users/{internal_id}")
    suspend fun getProfileByInternalId(@Path("internal_id") internalId: String): Profile

    /**
     * Purchases are read per account through the fb-prefixed path, while purchaseFlirts below
     * carries no id in its URL.
     */
    @GET("v3/users/fb{id}/purchases")
    suspend fun getPurchases(@Path("id") id: String): PurchaseApiRs

    @GET("v4/rating_prompt")
    suspend fun getRatingPrompt(): RatingPromptApiRs

    /**
     * Shares its path with updateSavedLocation, which POSTs a change and gets back the same
     * List<Location> type.
     */
    @GET("v3/users/fb{fb_id}/location")
    suspend fun getSavedLocationList(@Path("fb_id") id: String): List<Location>

    /**
     * The v4 and v5 visitor calls both POST their criteria as a body and return VisitorsRs; they
     * differ only in path and request type.
     */
    @POST("v4/users/visitors/list")
    suspend fun getVisitors(@Body rq: VisitorsRq): VisitorsRs

    @POST("v5/users/visitors")
    suspend fun getVisitorsWithFilters(@Body rq: FilteredVisitorsRq): VisitorsRs

    @POST("v4/filters/hot_users/skip")
    suspend fun markHotPicksProfileSkipped(@Body rq: SkipHotPicksProfileRq)

    @POST("v4/users/profile_visits")
    suspend fun markHotPicksProfileVisited(@Body rq: VisitHotPicksProfileRq)

    /**
     * The skipped profile is named in the path, and any further detail goes in the SkipProfileRq
     * body.
     */
    @POST("v4/users/skip/{profileId}")
    suspend fun markProfileSkipped(
        @Path("profileId") profileId: String,
        @Body body: SkipProfileRq,
    ): SkipProfileRs

    @POST("v4/rating_prompt/mark_as_seen")
    suspend fun markRatingPromptSeen()

    /**
     * Subscription purchases go to the fb-prefixed v3 path with the PurchaseApiRq body and return
     * PurchaseApiRs, while flirt purchases reuse the same request type but return
     * PurchaseFlirtsApiRs.
     */
    @POST("v3/users/fb{fb_id}/googleplay")
    suspend fun purchaseASubscription(
        @Path("fb_id") id: String,
        @Body rq: PurchaseApiRq,
    ): PurchaseApiRs

    @POST("v4/googleplay/flirts")
    suspend fun purchaseFlirts(@Body rq: PurchaseApiRq): PurchaseFlirtsApiRs

    /**
     * The Long progress id is written into the path as decimal digits, and the reply travels in
     * the body.
     */
    @PUT("v3/icebreakers/{gameProgressId}")
    suspend fun replyIceBreakerGame(
        @Path("gameProgressId") gameProgressId: Long,
        @Body rq: ReplyIceBreakerGameRq,
    ): ReplyIceBreakerGameRs

    @FormUrlEncoded
    @PUT("v4/users/report_profile")
    suspend fun reportUser(
        @Field("reported_fb_id") reportedId: String,
        @Field("reason") reason: String,
        @Field("source") source: String,
    )

    @POST("v4/already_suggested_users")
    suspend fun requestAsu(@Body rq: RequestAsuRq)

    /**
     * The result is decoded as a JSON object with string values.
     */
    @DELETE("v3/users/fb{id}/bangs/delete_all")
    suspend fun resetMatches(@Path("id") id: String): Map<String, String>

    /**
     * bang, crush and hang share the v4/users/<action>/{friend_internal_id} shape and all return
     * SendLikeRs; bang and hang send the same DatingActionRq body, while crush sends SendFlirtRq.
     */
    @POST("v4/users/bang/{friend_internal_id}")
    suspend fun sendBang(
        @Path("friend_internal_id") profileInternalId: String,
        @Body body: DatingActionRq,
    ): SendLikeRs

    @POST("v3/users/ack")
    suspend fun sendFcmMessageId(@Body rq: FcmMessageIdRq)

    @POST("v4/users/crush/{friend_internal_id}")
    suspend fun sendFlirt(
        @Path("friend_internal_id") profileInternalId: String,
        @Body body: SendFlirtRq,
    ): SendLikeRs

    @POST("v4/users/hang/{friend_internal_id}")
    suspend fun sendHang(
        @Path("friend_internal_id") profileInternalId: String,
        @Body body: DatingActionRq,
    ): SendLikeRs

    /**
     * sendIceBreakerGame and sendTextMessage post to the same add_message path, so only the body
     * type sets what kind of message is sent.
     */
    @POST("v4/users/bangs/{match_id}/add_message")
    suspend fun sendIceBreakerGame(
        @Path("match_id") matchId: String,
        @Body rq: SendIceBreakerGameRq,
    ): SendMessageRs

    @POST("v4/users/bangs/{match_id}/add_message")
    suspend fun sendTextMessage(
        @Path("match_id") matchId: String,
        @Body rq: SendTextMessageRq,
    ): SendMessageRs

    /**
     * Every method from here through updateAccountSexuality posts to the same update_settings path
     * and differs only in the body type; each returns the Account from the response.
     */
    @POST("v3/users/fb{id}/update_settings")
    suspend fun updateAccountBio(
        @Path("id") id: String,
        @Body rq: UpdateAccountBioRq,
    ): Account

    @POST("v3/users/fb{id}/update_settings")
    suspend fun updateAccountDeviceLocation(
        @Path("id") id: String,
        @Body rq: UpdateAccountLocationRq,
    ): Account

    @POST("v3/users/fb{id}/update_settings")
    suspend fun updateAccountDeviceLocationAndInfo(
        @Path("id") id: String,
        @Body rq: UpdateAccountLocationAndDeviceInfoRq,
    ): Account

    @POST("v3/users/fb{id}/update_settings")
    suspend fun updateAccountDtx(
        @Path("id") id: String,
        @Body rq: UpdateAccountDtxRq,
    ): Account

    @POST("v3/users/fb{id}/update_settings")
    suspend fun updateAccountEthnicity(
        @Path("id") id: String,
        @Body rq: UpdateAccountEthnicityRq,
    ): Account

    @POST("v3/users/fb{id}/update_settings")
    suspend fun updateAccountGenderPreference(
        @Path("id") id: String,
        @Body rq: UpdateAccountGenderPreferenceRq,
    ): Account

    @POST("v3/users/fb{id}/update_settings")
    suspend fun updateAccountGroupPlaySettings(
        @Path("id") id: String,
        @Body rq: UpdateAccountGroupPlaySettingsRq,
    ): Account

    @POST("v3/users/fb{id}/update_settings")
    suspend fun updateAccountHeight(
        @Path("id") id: String,
        @Body rq: UpdateAccountHeightRq,
    ): Account

    @POST("v3/users/fb{id}/update_settings")
    suspend fun updateAccountHighlights(
        @Path("id") id: String,
        @Body rq: UpdateAccountHighlightsRq,
    ): Account

    @POST("v3/users/fb{id}/update_settings")
    suspend fun updateAccountIntentions(
        @Path("id") id: String,
        @Body rq: UpdateAccountIntentionsRq,
    ): Account

    @POST("v3/users/fb{id}/update_settings")
    suspend fun updateAccountPictures(
        @Path("id") id: String,
        @Body rq: UpdateAccountPicturesRq,
    ): Account

    @POST("v3/users/fb{id}/update_settings")
    suspend fun updateAccountRelationshipStatus(
        @Path("id") id: String,
        @Body rq: UpdateAccountRelationshipStatusRq,
    ): Account

    @POST("v3/users/fb{id}/update_settings")
    suspend fun updateAccountSexuality(
        @Path("id") id: String,
        @Body rq: UpdateAccountSexualityRq,
    ): Account

    /**
     * A POST here returns the full location list, so callers get the updated list without a
     * separate GET.
     */
    @POST("v3/users/fb{fb_id}/location")
    suspend fun updateSavedLocation(
        @Path("fb_id") id: String,
        @Body rq: LocationUpdateWrapper,
    ): List<Location>

    @Multipart
    @POST("v4/down/pictures/photo_verified")
    suspend fun verifyPhotoFromLivenessVerification(
        @Part imageBody: MultipartBody.Part,
    ): LivenessVerificationRs
}
