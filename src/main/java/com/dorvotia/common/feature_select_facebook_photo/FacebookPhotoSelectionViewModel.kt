/*
 * Fetches the user's Facebook albums through the Graph API and publishes the outcome as an
 * IoStatus in LiveData. loginToFacebookIfNeeded should run first, because requestAlbumList uses
 * the stored access token. The request callback goes through checkError and then posts either Fail
 * or Success. getPhotosInAlbum later reads the last posted Success to find one album's photos
 * without another request.
 */
package com.dorvotia.common.feature_select_facebook_photo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvotia.common.api.io.IoException
import com.dorvotia.common.api.io.IoSource
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.feature_login.helper.getFacebookAccessToken
import com.dorvotia.common.feature_login.helper.isValid
import com.dorvotia.common.feature_select_facebook_photo.model.FacebookAlbumDataModel
import com.dorvotia.common.managers.AppLoginHelper
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

class FacebookPhotoSelectionViewModel @Inject constructor(
    private val appLoginHelper: AppLoginHelper
) : ViewModel() {

    /**
     * Written only through postValue in updateWithError and updateWithSuccess; observers get the
     * read-only albumListLiveData.
     */
    private val mutableAlbumListLiveData =
        MutableLiveData<IoStatus<List<FacebookAlbumDataModel>>>()

    val albumListLiveData
        get() = mutableAlbumListLiveData as LiveData<IoStatus<List<FacebookAlbumDataModel>>>

    fun loginToFacebookIfNeeded(
        activity: AppCompatActivity,
        userCanceledCallback: () -> Unit,
        signInSucceedCallback: () -> Unit,
        failedCallback: () -> Unit
    ) {
        // A token that fails isValid counts as absent, so the success callback fires at once, with
        // no login UI, only for a usable token.
        val fbToken = getFacebookAccessToken().takeIf { it.isValid() }
        if (fbToken != null) {
            signInSucceedCallback()
            return
        }

        viewModelScope.launch {
            // Set by the success lambda and read after loginWithFacebook returns, so
            // failedCallback is not also called once success was reported.
            var signedIn = false
            val result =
                appLoginHelper.loginWithFacebook(activity, {
                    signedIn = true
                    signInSucceedCallback()
                }, true)
            // A user cancel goes to userCanceledCallback; any other result without a sign-in goes
            // to failedCallback.
            when(result) {
                AppLoginHelper.LoginResult.USER_CANCELED_LOGIN -> {
                    userCanceledCallback()
                }
                else -> if (!signedIn) failedCallback()
            }
        }
    }

    fun requestAlbumList() {
        val request = GraphRequest.newMeRequest(
            getFacebookAccessToken()
        ) { response, error ->
            val checkedError = checkError(response, error)
            if (checkedError != null) {
                updateWithError(checkedError)
                return@newMeRequest
            }

            // Non-null here because checkError returns null only when both the JSON object and the
            // response are non-null.
            val albumList = FacebookAlbumDataModel.createDataList(response!!)
            updateWithSuccess(albumList)
        }
        val parameters = Bundle()
        // One call asks for each album's id, name, count, cover images and photo sources.
        parameters.putString("fields", "albums.fields(id,name,count,cover_photo.fields(images),photos.fields(source))")
        request.parameters = parameters

        try {
            request.executeAsync()
        } catch (e: Exception) {
            viewModelScope.launch {
                // With both arguments null, checkError returns the default exception, so a request
                // that fails to start still posts a Fail.
                val checkedError = checkError(null, null)
                if (checkedError != null) {
                    updateWithError(checkedError)
                }
            }
        }
    }

    /**
     * Returns the default exception if either argument is null. If the response carries an error,
     * it returns an IoException with that error's code and message, using an empty message when
     * none is given. Otherwise it returns null, which callers treat as success.
     */
    private fun checkError(response: JSONObject?, error: GraphResponse?): IoException? {
        if (response == null || error == null) {
            return IoException.defaultException()
        }

        if (error.error != null) {
            val errorCode = error.error!!.errorCode
            val errorMessage = error.error!!.errorMessage ?: ""
            return IoException(errorCode, errorMessage)
        }

        return null
    }

    private fun updateWithError(error: IoException) {
        mutableAlbumListLiveData.postValue(
            IoStatus.Fail(error)
        )
    }

    private fun updateWithSuccess(data: List<FacebookAlbumDataModel>) {
        mutableAlbumListLiveData.postValue(
            IoStatus.Success(
                data = data,
                source = IoSource.API
            )
        )
    }

    /**
     * Returns an empty list when the last value is not a Success or no album has this id, for
     * example before requestAlbumList has delivered.
     */
    fun getPhotosInAlbum(albumId: String): List<String> =
        (albumListLiveData.value as? IoStatus.Success)?.data?.firstOrNull {
            it.albumId == albumId
        }?.photoList ?: listOf()
}
