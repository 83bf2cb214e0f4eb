/*
 * Converts an album JSON object into flat album models. Gson reparses it into FacebookAlbumRs, and
 * each album that is kept gets a name, the most square cover URL and its photo URLs.
 */
package com.dorvotia.common.feature_select_facebook_photo.model

import com.dorvotia.common.log.LogUtil
import com.google.gson.Gson
import org.json.JSONObject

data class FacebookAlbumDataModel(
    val albumId: String,
    val albumName: String,
    val coverUrl: String,
    val photoList: List<String>
) {
    companion object {
        fun createDataList(jsonObject: JSONObject): List<FacebookAlbumDataModel> {
            // A parse failure is logged and ends in an empty list rather than an exception.
            val rs = try {
                Gson().fromJson(jsonObject.toString(), FacebookAlbumRs::class.java)
            } catch (e: Exception) {
                LogUtil.e("GsonUtil", e.message, e)
                null
            }
            return rs?.albumData?.albumList
                ?.filter {
                    // An album needs an id, and a missing count is treated as zero, so an album
                    // without a count is dropped.
                    it.albumId != null && (it.photosInAlbumCount ?: 0) > 0
                }?.map {
                    FacebookAlbumDataModel(
                        albumId = it.albumId!!,
                        albumName = it.albumName ?: "",
                        coverUrl = it.getCoverPhotoUrl(),
                        photoList = it.getPhotosInAlbum(),
                    )

                }
                ?: listOf()


        }
    }
}
